/*
 * Binds the six views of an image-thumbnail row to the holder's fields and releases them on
 * unbind. Each id is resolved in the row view with a typed lookup. unbind may run only once,
 * because it nulls target first and a later call throws IllegalStateException.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public class VehicleImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleImagesAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleImagesAdapter$SimpleViewHolder_ViewBinding(VehicleImagesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Types must match the layout: SquareImageView for the thumbnail, ImageButton for delete,
    // ProgressBar for the spinner and RelativeLayout for the three containers. A missing id or
    // wrong type fails when the holder is created.
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.productImgLine = Utils.findRequiredViewAsType(source, R.id.product_img_line, "field 'productImgLine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleImagesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
    target.progressBar = null;
    target.productImgLine = null;
  }
}
