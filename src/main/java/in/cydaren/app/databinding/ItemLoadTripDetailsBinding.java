/*
 * Holds typed references to the views of the load trip details list item, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing view tree to bind. Both inflate methods end in bind, which looks up every
 * required child id in a fixed order and passes the results to the private constructor. Every
 * field is final and set once, so an instance stays tied to the view tree it was built from. An
 * instance exists only when every listed view was found; otherwise bind throws before
 * construction.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Instances come only from bind, directly or through inflate, so holding one means all of the
 * views below were present in the tree and had the declared types.
 */
public final class ItemLoadTripDetailsBinding implements ViewBinding {
  /**
   * The card that bind received, kept private and exposed through getRoot, so callers reach the
   * top of the tree without a public field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final TextView btnAddAdvance;

  @NonNull
  public final TextView btnAddCharge;

  @NonNull
  public final MaterialButton btnAddNote;

  @NonNull
  public final TextView btnAddPayment;

  /**
   * Typed as MaterialRippleLayout, not as a button, so click listeners and ripple styling are set
   * on this wrapper layout.
   */
  @NonNull
  public final MaterialRippleLayout btnEdit;

  @NonNull
  public final MaterialButton btnRequestMoney;

  @NonNull
  public final MaterialButton btnUpdateStatus;

  @NonNull
  public final MaterialButton btnViewBill;

  @NonNull
  public final ImageView divider7;

  @NonNull
  public final TextView endKmTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so setting visibility on this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupExpanded;

  /**
   * Also a ConstraintLayout Group, so toggling its visibility affects all of its referenced views
   * together.
   */
  @NonNull
  public final Group groupMaterial;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCircleRight;

  @NonNull
  public final ConstraintLayout layoutBalanceSheet;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final MaterialRippleLayout layoutFreight;

  @NonNull
  public final LinearLayout layoutReminder;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView partyBalanceTv;

  /**
   * The four RecyclerView fields each need their own adapter and layout manager, set by the
   * caller, before they show any rows.
   */
  @NonNull
  public final RecyclerView rvAdvances;

  @NonNull
  public final RecyclerView rvCharges;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView startKmTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final View topMarginExpandCollapse;

  @NonNull
  public final TextView tvAdvanceLabel;

  @NonNull
  public final TextView tvAdvanceTotal;

  @NonNull
  public final TextView tvChargesLabel;

  @NonNull
  public final TextView tvChargesTotal;

  @NonNull
  public final TextView tvExpandCollapseToggle;

  @NonNull
  public final TextView tvFreightAmount;

  @NonNull
  public final TextView tvLrNumber;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMaterialLabel;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvPaymentDueDate;

  @NonNull
  public final TextView tvPaymentsLabel;

  @NonNull
  public final TextView tvPaymentsTotal;

  @NonNull
  public final TextView tvPendingBalanceAmount;

  @NonNull
  public final TextView tvPendingBalanceLabel;

  /**
   * Stores the references without any null checks, relying on bind to have checked each one first.
   * Many parameters share the TextView type, so the order here must match the call in bind
   * exactly: swapping two of them still compiles but binds each field to the other's view.
   */
  private ItemLoadTripDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier4, @NonNull Barrier barrier5, @NonNull Barrier barrier6,
      @NonNull Barrier barrier7, @NonNull TextView btnAddAdvance, @NonNull TextView btnAddCharge,
      @NonNull MaterialButton btnAddNote, @NonNull TextView btnAddPayment,
      @NonNull MaterialRippleLayout btnEdit, @NonNull MaterialButton btnRequestMoney,
      @NonNull MaterialButton btnUpdateStatus, @NonNull MaterialButton btnViewBill,
      @NonNull ImageView divider7, @NonNull TextView endKmTv, @NonNull TextView endLocationTv,
      @NonNull TextView endTimeTv, @NonNull Group groupExpanded, @NonNull Group groupMaterial,
      @NonNull Guideline guideline3, @NonNull ImageView ivCircleRight,
      @NonNull ConstraintLayout layoutBalanceSheet, @NonNull LinearLayout layoutButton,
      @NonNull MaterialRippleLayout layoutFreight, @NonNull LinearLayout layoutReminder,
      @NonNull View lineEnd, @NonNull View lineStart, @NonNull TextView partyBalanceTv,
      @NonNull RecyclerView rvAdvances, @NonNull RecyclerView rvCharges,
      @NonNull RecyclerView rvPayments, @NonNull RecyclerView rvStatus,
      @NonNull TextView startKmTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull View topMarginExpandCollapse,
      @NonNull TextView tvAdvanceLabel, @NonNull TextView tvAdvanceTotal,
      @NonNull TextView tvChargesLabel, @NonNull TextView tvChargesTotal,
      @NonNull TextView tvExpandCollapseToggle, @NonNull TextView tvFreightAmount,
      @NonNull TextView tvLrNumber, @NonNull TextView tvMaterial,
      @NonNull TextView tvMaterialLabel, @NonNull TextView tvNotes,
      @NonNull TextView tvPartyName, @NonNull TextView tvPaymentDueDate,
      @NonNull TextView tvPaymentsLabel, @NonNull TextView tvPaymentsTotal,
      @NonNull TextView tvPendingBalanceAmount, @NonNull TextView tvPendingBalanceLabel) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.barrier7 = barrier7;
    this.btnAddAdvance = btnAddAdvance;
    this.btnAddCharge = btnAddCharge;
    this.btnAddNote = btnAddNote;
    this.btnAddPayment = btnAddPayment;
    this.btnEdit = btnEdit;
    this.btnRequestMoney = btnRequestMoney;
    this.btnUpdateStatus = btnUpdateStatus;
    this.btnViewBill = btnViewBill;
    this.divider7 = divider7;
    this.endKmTv = endKmTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.groupExpanded = groupExpanded;
    this.groupMaterial = groupMaterial;
    this.guideline3 = guideline3;
    this.ivCircleRight = ivCircleRight;
    this.layoutBalanceSheet = layoutBalanceSheet;
    this.layoutButton = layoutButton;
    this.layoutFreight = layoutFreight;
    this.layoutReminder = layoutReminder;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.partyBalanceTv = partyBalanceTv;
    this.rvAdvances = rvAdvances;
    this.rvCharges = rvCharges;
    this.rvPayments = rvPayments;
    this.rvStatus = rvStatus;
    this.startKmTv = startKmTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.topMarginExpandCollapse = topMarginExpandCollapse;
    this.tvAdvanceLabel = tvAdvanceLabel;
    this.tvAdvanceTotal = tvAdvanceTotal;
    this.tvChargesLabel = tvChargesLabel;
    this.tvChargesTotal = tvChargesTotal;
    this.tvExpandCollapseToggle = tvExpandCollapseToggle;
    this.tvFreightAmount = tvFreightAmount;
    this.tvLrNumber = tvLrNumber;
    this.tvMaterial = tvMaterial;
    this.tvMaterialLabel = tvMaterialLabel;
    this.tvNotes = tvNotes;
    this.tvPartyName = tvPartyName;
    this.tvPaymentDueDate = tvPaymentDueDate;
    this.tvPaymentsLabel = tvPaymentsLabel;
    this.tvPaymentsTotal = tvPaymentsTotal;
    this.tvPendingBalanceAmount = tvPendingBalanceAmount;
    this.tvPendingBalanceLabel = tvPendingBalanceLabel;
  }

  /**
   * Returns the same card that was passed to bind, which is the view a caller adds to a parent or
   * returns as a list row.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the inflater generates no layout params from a parent and the
   * root is left unattached.
   */
  @NonNull
  public static ItemLoadTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent without adding the view. With attach set to true, inflate would return the
    // parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_load_trip_details, parent, false);
    // Attaching is done by hand after inflation. A null parent together with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after any addView, a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the root is a MaterialCardView
   * and every id below is found somewhere in it, since findViewById checks the view itself and all
   * its descendants.
   */
  @NonNull
  public static ItemLoadTripDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id holds the one that failed. For
      // example, if barrier4 is found but barrier5 is not, the block exits with id equal to
      // R.id.barrier5 and the message names that resource. Only the first missing view in this
      // order is reported, even if several are absent.
      id = R.id.barrier4;
      Barrier barrier4 = rootView.findViewById(id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = rootView.findViewById(id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = rootView.findViewById(id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = rootView.findViewById(id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.btn_add_advance;
      TextView btnAddAdvance = rootView.findViewById(id);
      if (btnAddAdvance == null) {
        break missingId;
      }

      id = R.id.btn_add_charge;
      TextView btnAddCharge = rootView.findViewById(id);
      if (btnAddCharge == null) {
        break missingId;
      }

      id = R.id.btn_add_note;
      MaterialButton btnAddNote = rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_add_payment;
      TextView btnAddPayment = rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type without a check, so a view with this id
      // that is not a MaterialRippleLayout fails here with ClassCastException rather than with the
      // missing-view error.
      id = R.id.btn_edit;
      MaterialRippleLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_request_money;
      MaterialButton btnRequestMoney = rootView.findViewById(id);
      if (btnRequestMoney == null) {
        break missingId;
      }

      id = R.id.btn_update_status;
      MaterialButton btnUpdateStatus = rootView.findViewById(id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.btn_view_bill;
      MaterialButton btnViewBill = rootView.findViewById(id);
      if (btnViewBill == null) {
        break missingId;
      }

      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.end_km_tv;
      TextView endKmTv = rootView.findViewById(id);
      if (endKmTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.group_expanded;
      Group groupExpanded = rootView.findViewById(id);
      if (groupExpanded == null) {
        break missingId;
      }

      id = R.id.group_material;
      Group groupMaterial = rootView.findViewById(id);
      if (groupMaterial == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_circle_right;
      ImageView ivCircleRight = rootView.findViewById(id);
      if (ivCircleRight == null) {
        break missingId;
      }

      id = R.id.layout_balance_sheet;
      ConstraintLayout layoutBalanceSheet = rootView.findViewById(id);
      if (layoutBalanceSheet == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_freight;
      MaterialRippleLayout layoutFreight = rootView.findViewById(id);
      if (layoutFreight == null) {
        break missingId;
      }

      id = R.id.layout_reminder;
      LinearLayout layoutReminder = rootView.findViewById(id);
      if (layoutReminder == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id is accepted; only its presence is
      // checked.
      id = R.id.line_end;
      View lineEnd = rootView.findViewById(id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      View lineStart = rootView.findViewById(id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(id);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.rv_advances;
      RecyclerView rvAdvances = rootView.findViewById(id);
      if (rvAdvances == null) {
        break missingId;
      }

      id = R.id.rv_charges;
      RecyclerView rvCharges = rootView.findViewById(id);
      if (rvCharges == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = rootView.findViewById(id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.start_km_tv;
      TextView startKmTv = rootView.findViewById(id);
      if (startKmTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      // Also a plain View, so only the presence of the id matters here, not the view's class.
      id = R.id.top_margin_expand_collapse;
      View topMarginExpandCollapse = rootView.findViewById(id);
      if (topMarginExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_advance_label;
      TextView tvAdvanceLabel = rootView.findViewById(id);
      if (tvAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_advance_total;
      TextView tvAdvanceTotal = rootView.findViewById(id);
      if (tvAdvanceTotal == null) {
        break missingId;
      }

      id = R.id.tv_charges_label;
      TextView tvChargesLabel = rootView.findViewById(id);
      if (tvChargesLabel == null) {
        break missingId;
      }

      id = R.id.tv_charges_total;
      TextView tvChargesTotal = rootView.findViewById(id);
      if (tvChargesTotal == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse_toggle;
      TextView tvExpandCollapseToggle = rootView.findViewById(id);
      if (tvExpandCollapseToggle == null) {
        break missingId;
      }

      id = R.id.tv_freight_amount;
      TextView tvFreightAmount = rootView.findViewById(id);
      if (tvFreightAmount == null) {
        break missingId;
      }

      id = R.id.tv_lr_number;
      TextView tvLrNumber = rootView.findViewById(id);
      if (tvLrNumber == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_label;
      TextView tvMaterialLabel = rootView.findViewById(id);
      if (tvMaterialLabel == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_payment_due_date;
      TextView tvPaymentDueDate = rootView.findViewById(id);
      if (tvPaymentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_payments_label;
      TextView tvPaymentsLabel = rootView.findViewById(id);
      if (tvPaymentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_payments_total;
      TextView tvPaymentsTotal = rootView.findViewById(id);
      if (tvPaymentsTotal == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance_amount;
      TextView tvPendingBalanceAmount = rootView.findViewById(id);
      if (tvPendingBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance_label;
      TextView tvPendingBalanceLabel = rootView.findViewById(id);
      if (tvPendingBalanceLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the root is any other class than MaterialCardView, and the argument order mirrors the
      // constructor parameters one for one.
      return new ItemLoadTripDetailsBinding((MaterialCardView) rootView, barrier4, barrier5,
          barrier6, barrier7, btnAddAdvance, btnAddCharge, btnAddNote, btnAddPayment, btnEdit,
          btnRequestMoney, btnUpdateStatus, btnViewBill, divider7, endKmTv, endLocationTv,
          endTimeTv, groupExpanded, groupMaterial, guideline3, ivCircleRight, layoutBalanceSheet,
          layoutButton, layoutFreight, layoutReminder, lineEnd, lineStart, partyBalanceTv,
          rvAdvances, rvCharges, rvPayments, rvStatus, startKmTv, startLocationTv, startTimeTv,
          topMarginExpandCollapse, tvAdvanceLabel, tvAdvanceTotal, tvChargesLabel, tvChargesTotal,
          tvExpandCollapseToggle, tvFreightAmount, tvLrNumber, tvMaterial, tvMaterialLabel,
          tvNotes, tvPartyName, tvPaymentDueDate, tvPaymentsLabel, tvPaymentsTotal,
          tvPendingBalanceAmount, tvPendingBalanceLabel);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing notes view
    // produces a message ending in id/tv_notes rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that lacks any
    // required id fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
