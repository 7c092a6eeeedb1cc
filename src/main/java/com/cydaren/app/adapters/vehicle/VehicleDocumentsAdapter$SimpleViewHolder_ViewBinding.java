/*
 * Connects each view field of a document-list row holder to its view in the row, and later
 * disconnects them. The constructor looks up all thirteen views by id in the source view and casts
 * each one to its field's type. unbind nulls the same thirteen fields and works only once per
 * binder, because it clears target before anything else.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public class VehicleDocumentsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. After that it is null, which is how a repeated
   * unbind is detected.
   */
  private VehicleDocumentsAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleDocumentsAdapter$SimpleViewHolder_ViewBinding(
      VehicleDocumentsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the id is missing
    // from source or the view has another type. So the row layout must contain every one of these
    // ids, each with a matching view class.
    target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
    target.addImageButton = Utils.findRequiredViewAsType(source, R.id.add_image_button, "field 'addImageButton'", MaterialRippleLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", MaterialRippleLayout.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", MaterialRippleLayout.class);
    target.addExpiryTv = Utils.findRequiredViewAsType(source, R.id.add_expiry_tv, "field 'addExpiryTv'", TextView.class);
    target.expairLayout = Utils.findRequiredViewAsType(source, R.id.expair_layout, "field 'expairLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.renewTv = Utils.findRequiredViewAsType(source, R.id.renew_tv, "field 'renewTv'", MaterialRippleLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", SquareImageView.class);
    target.expairyInTv = Utils.findRequiredViewAsType(source, R.id.expairy_in_tv, "field 'expairyInTv'", TextView.class);
    target.expairyLyt = Utils.findRequiredViewAsType(source, R.id.expairy_lyt, "field 'expairyLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDocumentsAdapter.SimpleViewHolder target = this.target;
    // A second unbind stops here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.addImage = null;
    target.addImageButton = null;
    target.nameTv = null;
    target.numberTv = null;
    target.shareButton = null;
    target.moreButton = null;
    target.addExpiryTv = null;
    target.expairLayout = null;
    target.topLayout = null;
    target.renewTv = null;
    target.productImg = null;
    target.expairyInTv = null;
    target.expairyLyt = null;
  }
}
