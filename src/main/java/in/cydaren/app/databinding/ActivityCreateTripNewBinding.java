/*
 * Gives typed references to every view that bind needs from the activity_create_trip_new layout,
 * so callers never look views up by id themselves. The inflate methods build the view tree from
 * that layout and pass it to bind. bind looks up each required id under the given root in a fixed
 * order and stops at the first one that is missing. In that case it throws a NullPointerException
 * whose message names that id's resource. When bind succeeds, every field is non-null and stays
 * fixed for the life of the binding, the tool bar is exposed as its own nested binding, and the
 * root RelativeLayout is reachable both through getRoot and through the public root field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.FormInputLayout;

import in.cydaren.app.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private, so each one is
 * tied to a single view tree that has already been checked to hold every required view.
 */
public final class ActivityCreateTripNewBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field; getRoot returns it typed as RelativeLayout,
   * which narrows the View return type that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMoreButton;

  @NonNull
  public final TextView billingTypeFreightAmount;

  @NonNull
  public final TextView billingTypeFreightTv;

  @NonNull
  public final LinearLayout billingTypeLyt;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnGetStartedEdit;

  /**
   * Holds a nested binding built from the view with id custom_tool_bar rather than the view
   * itself, so the tool bar's children are reached through this object and not through fields of
   * this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomDropDownNew dateEt1;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CustomDropDownNew destinationEt;

  @NonNull
  public final CustomDropDownNew driverEt;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View driverLine;

  @NonNull
  public final CustomEditTextNew endKmEt;

  @NonNull
  public final LinearLayout endKmLayout;

  @NonNull
  public final FormInputLayout formInputLayout;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout infoLayoutSupplier;

  @NonNull
  public final CustomEditTextNew lrNumEt;

  @NonNull
  public final CustomEditTextNew materialEt;

  @NonNull
  public final LinearLayout moreDeatailsLayput;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CustomDropDownNew originEt;

  @NonNull
  public final LinearLayout partyBillingTypeLayout;

  @NonNull
  public final CustomDropDownNew partyEt;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the root passed in instead
   * of looking it up by id, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialCheckBox sendSmsSupplierSw;

  @NonNull
  public final MaterialCheckBox sendSmsSw;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final CustomEditTextNew startKmEt;

  @NonNull
  public final CustomEditTextNew startKmEt1;

  @NonNull
  public final LinearLayout supplierAmountLayout;

  @NonNull
  public final TextView supplierBillingTypeFreightAmount;

  @NonNull
  public final TextView supplierBillingTypeFreightTv;

  @NonNull
  public final LinearLayout supplierBillingTypeLyt;

  @NonNull
  public final CustomDropDownNew supplierEt;

  @NonNull
  public final TextView supplierInfoButton;

  @NonNull
  public final RecyclerView supplierRecyclerViewBillingType;

  @NonNull
  public final CustomEditTextNew supplierTotalBillingCountEt;

  @NonNull
  public final CustomEditTextNew supplierTotalBillingTypeEt;

  @NonNull
  public final MaterialRippleLayout swapButton;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditTextNew totalBillingCountEt;

  @NonNull
  public final CustomEditTextNew totalBillingTypeEt;

  @NonNull
  public final CustomEditTextNew totalEt;

  @NonNull
  public final CustomDropDownNew tripCompletedDateEt;

  @NonNull
  public final CustomDropDownNew tripPodReceivedDateEt;

  @NonNull
  public final CustomDropDownNew tripPodSubmittedDateEt;

  @NonNull
  public final CustomEditTextNew truckHireCostEt;

  @NonNull
  public final CustomDropDownNew vehicleEt;

  /**
   * Only bind calls this, and only after it has checked that every argument is non-null. The
   * argument order must match bind's call exactly: many parameters share a type, such as TextView
   * or CustomDropDownNew, so swapping two of them still compiles but silently wires fields to the
   * wrong views.
   */
  private ActivityCreateTripNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout addMoreButton,
      @NonNull TextView billingTypeFreightAmount, @NonNull TextView billingTypeFreightTv,
      @NonNull LinearLayout billingTypeLyt, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialButton btnGetStartedEdit,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull CustomDropDownNew dateEt,
      @NonNull CustomDropDownNew dateEt1, @NonNull LinearLayout dateLayout,
      @NonNull CustomDropDownNew destinationEt, @NonNull CustomDropDownNew driverEt,
      @NonNull View driverLine, @NonNull CustomEditTextNew endKmEt,
      @NonNull LinearLayout endKmLayout, @NonNull FormInputLayout formInputLayout,
      @NonNull TextView infoButton, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout infoLayoutSupplier, @NonNull CustomEditTextNew lrNumEt,
      @NonNull CustomEditTextNew materialEt, @NonNull LinearLayout moreDeatailsLayput,
      @NonNull CustomEditTextNew noteEt, @NonNull CustomDropDownNew originEt,
      @NonNull LinearLayout partyBillingTypeLayout, @NonNull CustomDropDownNew partyEt,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull MaterialCheckBox sendSmsSupplierSw,
      @NonNull MaterialCheckBox sendSmsSw, @NonNull TextView sendSmsTv,
      @NonNull LinearLayout smsLayout, @NonNull CustomEditTextNew startKmEt,
      @NonNull CustomEditTextNew startKmEt1, @NonNull LinearLayout supplierAmountLayout,
      @NonNull TextView supplierBillingTypeFreightAmount,
      @NonNull TextView supplierBillingTypeFreightTv,
      @NonNull LinearLayout supplierBillingTypeLyt, @NonNull CustomDropDownNew supplierEt,
      @NonNull TextView supplierInfoButton, @NonNull RecyclerView supplierRecyclerViewBillingType,
      @NonNull CustomEditTextNew supplierTotalBillingCountEt,
      @NonNull CustomEditTextNew supplierTotalBillingTypeEt,
      @NonNull MaterialRippleLayout swapButton, @NonNull NestedScrollView topLayout,
      @NonNull CustomEditTextNew totalBillingCountEt,
      @NonNull CustomEditTextNew totalBillingTypeEt, @NonNull CustomEditTextNew totalEt,
      @NonNull CustomDropDownNew tripCompletedDateEt,
      @NonNull CustomDropDownNew tripPodReceivedDateEt,
      @NonNull CustomDropDownNew tripPodSubmittedDateEt,
      @NonNull CustomEditTextNew truckHireCostEt, @NonNull CustomDropDownNew vehicleEt) {
    // Each field is assigned once here and never changes, so a binding always points at the views
    // of the tree it was built from; inflating the layout again needs a new binding.
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.billingTypeFreightAmount = billingTypeFreightAmount;
    this.billingTypeFreightTv = billingTypeFreightTv;
    this.billingTypeLyt = billingTypeLyt;
    this.btnGetStarted = btnGetStarted;
    this.btnGetStartedEdit = btnGetStartedEdit;
    this.customToolBar = customToolBar;
    this.dateEt = dateEt;
    this.dateEt1 = dateEt1;
    this.dateLayout = dateLayout;
    this.destinationEt = destinationEt;
    this.driverEt = driverEt;
    this.driverLine = driverLine;
    this.endKmEt = endKmEt;
    this.endKmLayout = endKmLayout;
    this.formInputLayout = formInputLayout;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.infoLayoutSupplier = infoLayoutSupplier;
    this.lrNumEt = lrNumEt;
    this.materialEt = materialEt;
    this.moreDeatailsLayput = moreDeatailsLayput;
    this.noteEt = noteEt;
    this.originEt = originEt;
    this.partyBillingTypeLayout = partyBillingTypeLayout;
    this.partyEt = partyEt;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.sendSmsSupplierSw = sendSmsSupplierSw;
    this.sendSmsSw = sendSmsSw;
    this.sendSmsTv = sendSmsTv;
    this.smsLayout = smsLayout;
    this.startKmEt = startKmEt;
    this.startKmEt1 = startKmEt1;
    this.supplierAmountLayout = supplierAmountLayout;
    this.supplierBillingTypeFreightAmount = supplierBillingTypeFreightAmount;
    this.supplierBillingTypeFreightTv = supplierBillingTypeFreightTv;
    this.supplierBillingTypeLyt = supplierBillingTypeLyt;
    this.supplierEt = supplierEt;
    this.supplierInfoButton = supplierInfoButton;
    this.supplierRecyclerViewBillingType = supplierRecyclerViewBillingType;
    this.supplierTotalBillingCountEt = supplierTotalBillingCountEt;
    this.supplierTotalBillingTypeEt = supplierTotalBillingTypeEt;
    this.swapButton = swapButton;
    this.topLayout = topLayout;
    this.totalBillingCountEt = totalBillingCountEt;
    this.totalBillingTypeEt = totalBillingTypeEt;
    this.totalEt = totalEt;
    this.tripCompletedDateEt = tripCompletedDateEt;
    this.tripPodReceivedDateEt = tripPodReceivedDateEt;
    this.tripPodSubmittedDateEt = tripPodSubmittedDateEt;
    this.truckHireCostEt = truckHireCostEt;
    this.vehicleEt = vehicleEt;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the tree that all the other
   * fields were found under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no container, the inflater has nothing from
   * which to build layout params for the root, so the root's layout_ attributes are not turned
   * into params until some caller adds it to a parent.
   */
  @NonNull
  public static ActivityCreateTripNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView call
   * below throws a NullPointerException. When parent is given but attachToParent is false, the
   * parent is used only to build the root's layout params.
   */
  @NonNull
  public static ActivityCreateTripNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. When LayoutInflater attaches, it returns the
    // parent rather than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_trip_new, parent, false);
    // Attaching happens after inflation but before bind. If bind then throws, the inflated tree
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Fails the same ways bind does: with a NullPointerException if the layout lacks a required
    // id, or with a ClassCastException if its root is not a RelativeLayout.
    return bind(root);
  }

  /**
   * Works on any tree, not only one that inflate produced, as long as rootView is a RelativeLayout
   * and holds each required id. findViewById checks rootView itself and then its descendants and
   * returns the first match, so if an id appears twice in the tree, the first view found is the
   * one bound.
   */
  @NonNull
  public static ActivityCreateTripNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return inside it, so
    // reaching the code after the block always means a lookup came back null. For example, if
    // date_et is found but date_et_1 is not, the break happens with id holding R.id.date_et_1, and
    // that is the name the exception reports.
    missingId: {
      id = R.id.add_more_button;
      // findViewById casts its result to the declared type. A view of some other class carrying
      // this id therefore fails with a ClassCastException, not with the missing-view message
      // below.
      MaterialRippleLayout addMoreButton = rootView.findViewById(id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.billing_type_freight_amount;
      TextView billingTypeFreightAmount = rootView.findViewById(id);
      if (billingTypeFreightAmount == null) {
        break missingId;
      }

      id = R.id.billing_type_freight_tv;
      TextView billingTypeFreightTv = rootView.findViewById(id);
      if (billingTypeFreightTv == null) {
        break missingId;
      }

      id = R.id.billing_type_lyt;
      LinearLayout billingTypeLyt = rootView.findViewById(id);
      if (billingTypeLyt == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btn_get_started_edit;
      MaterialButton btnGetStartedEdit = rootView.findViewById(id);
      if (btnGetStartedEdit == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Fetched as a plain View because only the nested binding made from it needs typed access to
      // its children.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups within the tool bar's subtree. The id variable here
      // is never set to one of those child ids, so this method's missing-view message can only
      // name views looked up directly in this method.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.date_et_1;
      CustomDropDownNew dateEt1 = rootView.findViewById(id);
      if (dateEt1 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.destination_et;
      CustomDropDownNew destinationEt = rootView.findViewById(id);
      if (destinationEt == null) {
        break missingId;
      }

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

      id = R.id.driver_line;
      // Only presence is checked, and no view class is required beyond View.
      View driverLine = rootView.findViewById(id);
      if (driverLine == null) {
        break missingId;
      }

      id = R.id.end_km_et;
      CustomEditTextNew endKmEt = rootView.findViewById(id);
      if (endKmEt == null) {
        break missingId;
      }

      id = R.id.end_km_layout;
      LinearLayout endKmLayout = rootView.findViewById(id);
      if (endKmLayout == null) {
        break missingId;
      }

      id = R.id.form_input_layout;
      FormInputLayout formInputLayout = rootView.findViewById(id);
      if (formInputLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_supplier;
      LinearLayout infoLayoutSupplier = rootView.findViewById(id);
      if (infoLayoutSupplier == null) {
        break missingId;
      }

      id = R.id.lr_num_et;
      CustomEditTextNew lrNumEt = rootView.findViewById(id);
      if (lrNumEt == null) {
        break missingId;
      }

      id = R.id.material_et;
      CustomEditTextNew materialEt = rootView.findViewById(id);
      if (materialEt == null) {
        break missingId;
      }

      // The field takes its name as it stands from the id more_deatails_layput; renaming either
      // the id or the field means changing both this lookup and the constructor call below.
      id = R.id.more_deatails_layput;
      LinearLayout moreDeatailsLayput = rootView.findViewById(id);
      if (moreDeatailsLayput == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.origin_et;
      CustomDropDownNew originEt = rootView.findViewById(id);
      if (originEt == null) {
        break missingId;
      }

      id = R.id.party_billing_type_layout;
      LinearLayout partyBillingTypeLayout = rootView.findViewById(id);
      if (partyBillingTypeLayout == null) {
        break missingId;
      }

      id = R.id.party_et;
      CustomDropDownNew partyEt = rootView.findViewById(id);
      if (partyEt == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits partway through the lookups. If rootView is not a RelativeLayout, this
      // throws a ClassCastException after the earlier lookups have passed, and that error is
      // raised instead of any missing-id error for the views checked later in the order.
      RelativeLayout root = (RelativeLayout) rootView;

      // Later lookups keep going as before; a view is reported only if every view before it in
      // this order was found.
      id = R.id.send_sms_supplier_sw;
      MaterialCheckBox sendSmsSupplierSw = rootView.findViewById(id);
      if (sendSmsSupplierSw == null) {
        break missingId;
      }

      id = R.id.send_sms_sw;
      MaterialCheckBox sendSmsSw = rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      TextView sendSmsTv = rootView.findViewById(id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.start_km_et;
      CustomEditTextNew startKmEt = rootView.findViewById(id);
      if (startKmEt == null) {
        break missingId;
      }

      id = R.id.start_km_et_1;
      CustomEditTextNew startKmEt1 = rootView.findViewById(id);
      if (startKmEt1 == null) {
        break missingId;
      }

      id = R.id.supplier_amount_layout;
      LinearLayout supplierAmountLayout = rootView.findViewById(id);
      if (supplierAmountLayout == null) {
        break missingId;
      }

      id = R.id.supplier_billing_type_freight_amount;
      TextView supplierBillingTypeFreightAmount = rootView.findViewById(id);
      if (supplierBillingTypeFreightAmount == null) {
        break missingId;
      }

      id = R.id.supplier_billing_type_freight_tv;
      TextView supplierBillingTypeFreightTv = rootView.findViewById(id);
      if (supplierBillingTypeFreightTv == null) {
        break missingId;
      }

      id = R.id.supplier_billing_type_lyt;
      LinearLayout supplierBillingTypeLyt = rootView.findViewById(id);
      if (supplierBillingTypeLyt == null) {
        break missingId;
      }

      id = R.id.supplier_et;
      CustomDropDownNew supplierEt = rootView.findViewById(id);
      if (supplierEt == null) {
        break missingId;
      }

      id = R.id.supplier_info_button;
      TextView supplierInfoButton = rootView.findViewById(id);
      if (supplierInfoButton == null) {
        break missingId;
      }

      // Uses the same null check as the other lookups, so a missing list view here is reported by
      // its id like any other view.
      id = R.id.supplier_recycler_view_billing_type;
      RecyclerView supplierRecyclerViewBillingType = rootView.findViewById(id);
      if (supplierRecyclerViewBillingType == null) {
        break missingId;
      }

      id = R.id.supplier_total_billing_count_et;
      CustomEditTextNew supplierTotalBillingCountEt = rootView.findViewById(id);
      if (supplierTotalBillingCountEt == null) {
        break missingId;
      }

      id = R.id.supplier_total_billing_type_et;
      CustomEditTextNew supplierTotalBillingTypeEt = rootView.findViewById(id);
      if (supplierTotalBillingTypeEt == null) {
        break missingId;
      }

      id = R.id.swap_button;
      MaterialRippleLayout swapButton = rootView.findViewById(id);
      if (swapButton == null) {
        break missingId;
      }

      // The scroll container is also checked only for presence; nothing here inspects its children
      // beyond the ids looked up by themselves.
      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_billing_count_et;
      CustomEditTextNew totalBillingCountEt = rootView.findViewById(id);
      if (totalBillingCountEt == null) {
        break missingId;
      }

      id = R.id.total_billing_type_et;
      CustomEditTextNew totalBillingTypeEt = rootView.findViewById(id);
      if (totalBillingTypeEt == null) {
        break missingId;
      }

      id = R.id.total_et;
      CustomEditTextNew totalEt = rootView.findViewById(id);
      if (totalEt == null) {
        break missingId;
      }

      id = R.id.trip_completed_date_et;
      CustomDropDownNew tripCompletedDateEt = rootView.findViewById(id);
      if (tripCompletedDateEt == null) {
        break missingId;
      }

      id = R.id.trip_pod_received_date_et;
      CustomDropDownNew tripPodReceivedDateEt = rootView.findViewById(id);
      if (tripPodReceivedDateEt == null) {
        break missingId;
      }

      id = R.id.trip_pod_submitted_date_et;
      CustomDropDownNew tripPodSubmittedDateEt = rootView.findViewById(id);
      if (tripPodSubmittedDateEt == null) {
        break missingId;
      }

      id = R.id.truck_hire_cost_et;
      CustomEditTextNew truckHireCostEt = rootView.findViewById(id);
      if (truckHireCostEt == null) {
        break missingId;
      }

      // This is the last lookup, so the id variable holds vehicle_et's id only when every earlier
      // view was found and this one was not.
      id = R.id.vehicle_et;
      CustomDropDownNew vehicleEt = rootView.findViewById(id);
      if (vehicleEt == null) {
        break missingId;
      }

      // Casts rootView again. It is the same object already held in root, so the private rootView
      // field and the public root field always hold the same reference.
      return new ActivityCreateTripNewBinding((RelativeLayout) rootView, addMoreButton,
          billingTypeFreightAmount, billingTypeFreightTv, billingTypeLyt, btnGetStarted,
          btnGetStartedEdit, binding_customToolBar, dateEt, dateEt1, dateLayout, destinationEt,
          driverEt, driverLine, endKmEt, endKmLayout, formInputLayout, infoButton, infoLayout,
          infoLayoutSupplier, lrNumEt, materialEt, moreDeatailsLayput, noteEt, originEt,
          partyBillingTypeLayout, partyEt, progressLayout, recyclerView, root, sendSmsSupplierSw,
          sendSmsSw, sendSmsTv, smsLayout, startKmEt, startKmEt1, supplierAmountLayout,
          supplierBillingTypeFreightAmount, supplierBillingTypeFreightTv, supplierBillingTypeLyt,
          supplierEt, supplierInfoButton, supplierRecyclerViewBillingType,
          supplierTotalBillingCountEt, supplierTotalBillingTypeEt, swapButton, topLayout,
          totalBillingCountEt, totalBillingTypeEt, totalEt, tripCompletedDateEt,
          tripPodReceivedDateEt, tripPodSubmittedDateEt, truckHireCostEt, vehicleEt);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry (for example,
    // ending in id/date_et_1), so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported per call, even if several are missing. Once the first reported
    // view is added to the layout, the next call may report the next one in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
