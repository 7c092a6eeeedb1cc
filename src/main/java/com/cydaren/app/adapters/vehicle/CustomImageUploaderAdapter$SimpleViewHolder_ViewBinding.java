/*
 * Finds the five views of one image slot in a CustomImageUploaderAdapter row and stores them in
 * the holder's fields. unbind later sets those fields back to null. The constructor fills the
 * holder, and unbind may run only once per instance; a second call throws.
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

public class CustomImageUploaderAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CustomImageUploaderAdapter.SimpleViewHolder target;

  @UiThread
  public CustomImageUploaderAdapter$SimpleViewHolder_ViewBinding(
      CustomImageUploaderAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from source or
    // the view has another type. A layout change therefore shows up when the row is bound, not
    // later as a null field.
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomImageUploaderAdapter.SimpleViewHolder target = this.target;
    // After the first unbind, target is null, so any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to this row's views.
    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
    target.progressBar = null;
  }
}
