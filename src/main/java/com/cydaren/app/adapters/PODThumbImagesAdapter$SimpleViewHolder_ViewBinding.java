/*
 * Looks up the six views of a thumbnail POD row holder by id, including the extra productImgLine
 * layout, and stores them in the holder; unbind clears them again. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.cydaren.app.adapters;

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

public class PODThumbImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null so a repeated call can be detected.
   */
  private PODThumbImagesAdapter.SimpleViewHolder target;

  @UiThread
  public PODThumbImagesAdapter$SimpleViewHolder_ViewBinding(
      PODThumbImagesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // is not of the requested type.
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
    PODThumbImagesAdapter.SimpleViewHolder target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field, productImgLine included, leaves the holder without references to the
    // row views.
    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
    target.progressBar = null;
    target.productImgLine = null;
  }
}
