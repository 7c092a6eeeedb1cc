/*
 * Connects FragmentViewMaintenanceBook's @BindView fields to the widgets of its inflated layout
 * and releases them again. The constructor runs on the main thread when ButterKnife.bind is called
 * in onCreateView; it looks up each widget by id and assigns it to the matching field. unbind()
 * nulls the same fields and rejects a second call. The list here must match the fragment's
 * @BindView annotations and the layout's ids, or binding fails.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class FragmentViewMaintenanceBook_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It stays non-null until unbind(), which clears it to mark the
   * binding as released.
   */
  private FragmentViewMaintenanceBook target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing or the
   * widget has a different class. A layout change therefore fails at bind time rather than at
   * first use, and the fields after the failing one stay unset.
   */
  @UiThread
  public FragmentViewMaintenanceBook_ViewBinding(FragmentViewMaintenanceBook target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.expensesTypeTv = Utils.findRequiredViewAsType(source, R.id.expenses_type_tv, "field 'expensesTypeTv'", TextView.class);
    target.expensesAmountTv = Utils.findRequiredViewAsType(source, R.id.expenses_amount_tv, "field 'expensesAmountTv'", TextView.class);
    target.kmReadingTv = Utils.findRequiredViewAsType(source, R.id.km_reading_tv, "field 'kmReadingTv'", TextView.class);
    target.expensesDateTv = Utils.findRequiredViewAsType(source, R.id.expenses_date_tv, "field 'expensesDateTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    target.attachmentsTv = Utils.findRequiredViewAsType(source, R.id.attachments_tv, "field 'attachmentsTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    // Bound as a plain View with no type check, so any widget class with this id is accepted.
    target.endTimeDot = Utils.findRequiredView(source, R.id.end_time_dot, "field 'endTimeDot'");
    target.tvTruckNumber = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'tvTruckNumber'", TextView.class);
    target.currentTipLayout = Utils.findRequiredViewAsType(source, R.id.current_tip_layout, "field 'currentTipLayout'", LinearLayout.class);
    target.tipCard = Utils.findRequiredViewAsType(source, R.id.tip_card, "field 'tipCard'", MaterialCardView.class);
    target.customFields = Utils.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFields'", LinearLayout.class);
    target.tvShopNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_label, "field 'tvShopNameLabel'", TextView.class);
    // The field tvShopName is tied to shop_name_tv, while its label uses tv_shop_name_label. Field
    // names and ids do not follow one pattern, so match them by id.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'tvShopName'", TextView.class);
    target.tvHiddenLoadCount = Utils.findRequiredViewAsType(source, R.id.tv_hidden_load_count, "field 'tvHiddenLoadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a repeated call fail with
    // "Bindings already cleared." rather than silently doing nothing.
    FragmentViewMaintenanceBook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound view is null in the fragment, so code running after unbind must
    // not touch these fields.
    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.expensesTypeTv = null;
    target.expensesAmountTv = null;
    target.kmReadingTv = null;
    target.expensesDateTv = null;
    target.notesTv = null;
    target.attachmentsTv = null;
    target.recyclerView = null;
    target.btnSave = null;
    target.partyNameTv = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeDot = null;
    target.tvTruckNumber = null;
    target.currentTipLayout = null;
    target.tipCard = null;
    target.customFields = null;
    target.tvShopNameLabel = null;
    target.tvShopName = null;
    target.tvHiddenLoadCount = null;
  }
}
