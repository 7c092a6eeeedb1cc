/*
 * Holds direct, typed references to the views of one layout so callers can use fields instead of
 * looking each view up. Either inflate method builds the view tree and hands it to bind. bind
 * finds each required view under the root in a fixed order, stops at the first one that is absent,
 * and throws with that view's resource name. Only when every lookup succeeds does it build the
 * holder, whose final fields never change afterwards. The root must be a NestedScrollView, because
 * bind casts it to that type.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Every field is final and set once by the private constructor, so an instance always reflects the
 * single view tree it was bound to; a fresh tree needs a fresh bind call.
 */
public final class FragmentSupplierTripDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddAdvance;

  @NonNull
  public final MaterialButton btnAddCharge;

  @NonNull
  public final MaterialButton btnAddPayment;

  /**
   * Typed as MaterialRippleLayout, unlike the other btn fields, so callers set click handling on
   * this ripple container itself.
   */
  @NonNull
  public final MaterialRippleLayout btnEdit;

  @NonNull
  public final MaterialButton btnSendMoney;

  @NonNull
  public final ImageView divider7;

  @NonNull
  public final RecyclerView rvAdvances;

  @NonNull
  public final RecyclerView rvCharges;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvAdvanceLabel;

  @NonNull
  public final TextView tvAdvanceTotal;

  @NonNull
  public final TextView tvBalanceAmt;

  @NonNull
  public final TextView tvBalancePendingLabel;

  @NonNull
  public final TextView tvChargesLabel;

  @NonNull
  public final TextView tvChargesTotal;

  @NonNull
  public final TextView tvFreightAmount;

  @NonNull
  public final TextView tvFreightAmountLabel;

  @NonNull
  public final TextView tvPaymentsLabel;

  @NonNull
  public final TextView tvPaymentsTotal;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the arguments are stored as given, with no further checks.
   */
  private FragmentSupplierTripDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddAdvance, @NonNull MaterialButton btnAddCharge,
      @NonNull MaterialButton btnAddPayment, @NonNull MaterialRippleLayout btnEdit,
      @NonNull MaterialButton btnSendMoney, @NonNull ImageView divider7,
      @NonNull RecyclerView rvAdvances, @NonNull RecyclerView rvCharges,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvAdvanceLabel,
      @NonNull TextView tvAdvanceTotal, @NonNull TextView tvBalanceAmt,
      @NonNull TextView tvBalancePendingLabel, @NonNull TextView tvChargesLabel,
      @NonNull TextView tvChargesTotal, @NonNull TextView tvFreightAmount,
      @NonNull TextView tvFreightAmountLabel, @NonNull TextView tvPaymentsLabel,
      @NonNull TextView tvPaymentsTotal, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.btnAddAdvance = btnAddAdvance;
    this.btnAddCharge = btnAddCharge;
    this.btnAddPayment = btnAddPayment;
    this.btnEdit = btnEdit;
    this.btnSendMoney = btnSendMoney;
    this.divider7 = divider7;
    this.rvAdvances = rvAdvances;
    this.rvCharges = rvCharges;
    this.rvPayments = rvPayments;
    this.tvAdvanceLabel = tvAdvanceLabel;
    this.tvAdvanceTotal = tvAdvanceTotal;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvBalancePendingLabel = tvBalancePendingLabel;
    this.tvChargesLabel = tvChargesLabel;
    this.tvChargesTotal = tvChargesTotal;
    this.tvFreightAmount = tvFreightAmount;
    this.tvFreightAmountLabel = tvFreightAmountLabel;
    this.tvPaymentsLabel = tvPaymentsLabel;
    this.tvPaymentsTotal = tvPaymentsTotal;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that suit it, but always with attach
    // false; with attach true, inflate would return the parent, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_supplier_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierTripDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight past the constructor to the error
    // path while id still holds the failing id; control reaches the code after the block only
    // through a break, since the block ends in a return.
    missingId: {
      id = R.id.btn_add_advance;
      // findViewById searches the root and all its descendants, and the assignment casts the
      // result to the declared type, so a view with the right id but the wrong class throws
      // ClassCastException here.
      MaterialButton btnAddAdvance = rootView.findViewById(id);
      if (btnAddAdvance == null) {
        break missingId;
      }

      id = R.id.btn_add_charge;
      MaterialButton btnAddCharge = rootView.findViewById(id);
      if (btnAddCharge == null) {
        break missingId;
      }

      id = R.id.btn_add_payment;
      MaterialButton btnAddPayment = rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialRippleLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      MaterialButton btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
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

      id = R.id.tv_balance_amt;
      TextView tvBalanceAmt = rootView.findViewById(id);
      if (tvBalanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_balance_pending_label;
      TextView tvBalancePendingLabel = rootView.findViewById(id);
      if (tvBalancePendingLabel == null) {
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

      id = R.id.tv_freight_amount;
      TextView tvFreightAmount = rootView.findViewById(id);
      if (tvFreightAmount == null) {
        break missingId;
      }

      id = R.id.tv_freight_amount_label;
      TextView tvFreightAmountLabel = rootView.findViewById(id);
      if (tvFreightAmountLabel == null) {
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

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = rootView.findViewById(id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The cast needs the bound root to be a NestedScrollView; a root of another type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentSupplierTripDetailsBinding((NestedScrollView) rootView, btnAddAdvance,
          btnAddCharge, btnAddPayment, btnEdit, btnSendMoney, divider7, rvAdvances, rvCharges,
          rvPayments, tvAdvanceLabel, tvAdvanceTotal, tvBalanceAmt, tvBalancePendingLabel,
          tvChargesLabel, tvChargesTotal, tvFreightAmount, tvFreightAmountLabel, tvPaymentsLabel,
          tvPaymentsTotal, tvSupplierName);
    }
    // Example: if btn_add_advance, btn_add_charge and btn_add_payment are found but btn_edit is
    // not, id still holds the btn_edit id, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
