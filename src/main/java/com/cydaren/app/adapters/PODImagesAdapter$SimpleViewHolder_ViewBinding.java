/*
 * Looks up the five views of an image row holder by id in the given root view and stores them in
 * the holder's fields, and unbind later clears them again. The constructor must run before unbind,
 * and unbind may run only once.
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

public class PODImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private PODImagesAdapter.SimpleViewHolder target;

  @UiThread
  public PODImagesAdapter$SimpleViewHolder_ViewBinding(PODImagesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // another type.
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PODImagesAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
    target.progressBar = null;
  }
}
