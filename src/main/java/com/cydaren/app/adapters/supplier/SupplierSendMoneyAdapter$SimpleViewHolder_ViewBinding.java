/*
 * Links the seventeen view fields of SupplierSendMoneyAdapter.SimpleViewHolder to the views with
 * matching ids in the trip row layout, and later clears them. Those views are the checkbox and its
 * button, the two location labels, date, vehicle number, the two amount labels, the amount entry,
 * tag, layouts, card, edit icon and edit button, and the paid label. The constructor runs on the
 * UI thread with the inflated row as source. unbind nulls each field, then a second call throws
 * IllegalStateException.
 */
package com.cydaren.app.adapters.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public class SupplierSendMoneyAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind call.
   */
  private SupplierSendMoneyAdapter.SimpleViewHolder target;

  @UiThread
  public SupplierSendMoneyAdapter$SimpleViewHolder_ViewBinding(
      SupplierSendMoneyAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. A missing id
    // or a mismatched type raises an error whose message names the quoted field.
    target.checkboxView = Utils.findRequiredViewAsType(source, R.id.checkbox_view, "field 'checkboxView'", MaterialCheckBox.class);
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.location_name_tv, "field 'locationNameTv'", TextView.class);
    target.destination_location_name_tv = Utils.findRequiredViewAsType(source, R.id.destination_location_name_tv, "field 'destination_location_name_tv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.vehicleNumberTv = Utils.findRequiredViewAsType(source, R.id.vehicle_number_tv, "field 'vehicleNumberTv'", TextView.class);
    // amount_tv and amount_tv1 are separate views. The adapter writes the trip balance to both and
    // switches which one the user sees.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.inputAmount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'inputAmount'", EditText.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.editImage = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'editImage'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.amountTv1 = Utils.findRequiredViewAsType(source, R.id.amount_tv1, "field 'amountTv1'", TextView.class);
    target.paidTv = Utils.findRequiredViewAsType(source, R.id.paid_tv, "field 'paidTv'", TextView.class);
    target.checkbox_button = Utils.findRequiredViewAsType(source, R.id.checkbox_button, "field 'checkbox_button'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // holder to work on.
    SupplierSendMoneyAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views once unbinding is done.
    target.checkboxView = null;
    target.locationNameTv = null;
    target.destination_location_name_tv = null;
    target.dateTv = null;
    target.vehicleNumberTv = null;
    target.amountTv = null;
    target.inputAmount = null;
    target.tagTv = null;
    target.tagLayout = null;
    target.inputLayout = null;
    target.parentLayout = null;
    target.cardView = null;
    target.editImage = null;
    target.editButton = null;
    target.amountTv1 = null;
    target.paidTv = null;
    target.checkbox_button = null;
  }
}
