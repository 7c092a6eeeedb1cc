/*
 * Binds the four views of an attachment image row to the fields of
 * AttachmentImagesAdapter.SimpleViewHolder, looking each one up by id in the row view. unbind
 * undoes this by clearing those fields and the holder reference, and it may run only once.
 */
package com.cydaren.app.ui.simpleKhata.rcv;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public class AttachmentImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private AttachmentImagesAdapter.SimpleViewHolder target;

  @UiThread
  public AttachmentImagesAdapter$SimpleViewHolder_ViewBinding(
      AttachmentImagesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type, so
    // the row layout must contain all four.
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.productImgLine = Utils.findRequiredViewAsType(source, R.id.product_img_line, "field 'productImgLine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentImagesAdapter.SimpleViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.productImgLine = null;
  }
}
