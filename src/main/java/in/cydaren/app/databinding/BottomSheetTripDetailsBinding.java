/*
 * Binds the bottom-sheet layout that shows a trip's details to typed fields. Among the bound views
 * are ConstraintLayout helpers: a Barrier and two Groups. inflate creates the view tree and always
 * hands its root to bind. bind resolves every required child by id in a fixed sequence and wraps
 * the included progress layout in its nested binding. It then builds the binding through the
 * private constructor. A single missing id aborts the whole bind with a NullPointerException
 * carrying that id's resource name. As a result, a binding the caller receives never has a
 * partially filled set of fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Instances come only from bind. The 35 public fields are final, so code holding a binding can use
 * any of them without null checks.
 */
public final class BottomSheetTripDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references. Changing those
   * views' visibility or text can move whatever is constrained to it.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView divider7;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling this one
   * field shows or hides those views together instead of one by one.
   */
  @NonNull
  public final Group groupPartyExpenses;

  /**
   * This works the same way as the party group but covers a separate set of referenced views. The
   * two can be shown or hidden independently.
   */
  @NonNull
  public final Group groupSupplierExpenses;

  @NonNull
  public final ImageView imageView3;

  /**
   * This holds the nested binding for the included progress layout rather than a raw View.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  /**
   * This card is a child found by id under the root. It is a different object from the root card
   * that getRoot returns, even though both are MaterialCardViews.
   */
  @NonNull
  public final MaterialCardView truckCard;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvAdvanceLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvChargesLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeductions;

  @NonNull
  public final TextView tvDeductionsLabel;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvFreightAmount;

  @NonNull
  public final TextView tvFreightAmountLabel;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvSupplierCharges;

  @NonNull
  public final TextView tvSupplierChargesLabel;

  @NonNull
  public final TextView tvSupplierDeductions;

  @NonNull
  public final TextView tvSupplierDeductionsLabel;

  @NonNull
  public final TextView tvSupplierPayment;

  @NonNull
  public final TextView tvSupplierPaymentLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruckHireCost;

  @NonNull
  public final TextView tvTruckHireCostLabel;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Only assigns the references; all checks have already been done in bind. Arguments arrive in
   * the same order bind looked them up.
   */
  private BottomSheetTripDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier2, @NonNull MaterialButton btnClose,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider,
      @NonNull ImageView divider7, @NonNull Group groupPartyExpenses,
      @NonNull Group groupSupplierExpenses, @NonNull ImageView imageView3,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull MaterialCardView truckCard,
      @NonNull TextView tvAdvance, @NonNull TextView tvAdvanceLabel, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvCharges,
      @NonNull TextView tvChargesLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDeductions, @NonNull TextView tvDeductionsLabel,
      @NonNull TextView tvDestination, @NonNull TextView tvFreightAmount,
      @NonNull TextView tvFreightAmountLabel, @NonNull TextView tvOrigin,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvSupplierCharges, @NonNull TextView tvSupplierChargesLabel,
      @NonNull TextView tvSupplierDeductions, @NonNull TextView tvSupplierDeductionsLabel,
      @NonNull TextView tvSupplierPayment, @NonNull TextView tvSupplierPaymentLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTruckHireCost,
      @NonNull TextView tvTruckHireCostLabel, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.divider = divider;
    this.divider7 = divider7;
    this.groupPartyExpenses = groupPartyExpenses;
    this.groupSupplierExpenses = groupSupplierExpenses;
    this.imageView3 = imageView3;
    this.layoutProgress = layoutProgress;
    this.truckCard = truckCard;
    this.tvAdvance = tvAdvance;
    this.tvAdvanceLabel = tvAdvanceLabel;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCharges = tvCharges;
    this.tvChargesLabel = tvChargesLabel;
    this.tvDate = tvDate;
    this.tvDeductions = tvDeductions;
    this.tvDeductionsLabel = tvDeductionsLabel;
    this.tvDestination = tvDestination;
    this.tvFreightAmount = tvFreightAmount;
    this.tvFreightAmountLabel = tvFreightAmountLabel;
    this.tvOrigin = tvOrigin;
    this.tvPayment = tvPayment;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvSupplierCharges = tvSupplierCharges;
    this.tvSupplierChargesLabel = tvSupplierChargesLabel;
    this.tvSupplierDeductions = tvSupplierDeductions;
    this.tvSupplierDeductionsLabel = tvSupplierDeductionsLabel;
    this.tvSupplierPayment = tvSupplierPayment;
    this.tvSupplierPaymentLabel = tvSupplierPaymentLabel;
    this.tvTitle = tvTitle;
    this.tvTruckHireCost = tvTruckHireCost;
    this.tvTruckHireCostLabel = tvTruckHireCostLabel;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the root card cast in bind, the same object that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static BottomSheetTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout params unset until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the new root rather than the parent. That way
    // bind always receives the layout's own top view, whether or not attaching was requested.
    View root = inflater.inflate(R.layout.bottom_sheet_trip_details, parent, false);
    // Requesting attachment with a null parent fails at addView. The root is added to the parent
    // before bind runs, so if bind throws, the parent still holds the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step records its id before calling findViewById, so a break leaves id naming exactly
    // the view that failed. For example, if barrier2 and btn_close are found but close_button is
    // absent, id is R.id.close_button and no other lookup runs.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.group_party_expenses;
      Group groupPartyExpenses = rootView.findViewById(id);
      if (groupPartyExpenses == null) {
        break missingId;
      }

      id = R.id.group_supplier_expenses;
      Group groupSupplierExpenses = rootView.findViewById(id);
      if (groupSupplierExpenses == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // The include is first found as an ordinary View by its id. Only after that is it handed to
      // the nested binding.
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Wrapping happens in sequence, before truck_card is looked up. If the include is missing,
      // this line is never reached.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      // findViewById searches the whole subtree of rootView, so this nested card is found even
      // when it sits several levels deep.
      id = R.id.truck_card;
      MaterialCardView truckCard = rootView.findViewById(id);
      if (truckCard == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = rootView.findViewById(id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tv_advance_label;
      TextView tvAdvanceLabel = rootView.findViewById(id);
      if (tvAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_charges;
      TextView tvCharges = rootView.findViewById(id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tv_charges_label;
      TextView tvChargesLabel = rootView.findViewById(id);
      if (tvChargesLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deductions;
      TextView tvDeductions = rootView.findViewById(id);
      if (tvDeductions == null) {
        break missingId;
      }

      id = R.id.tv_deductions_label;
      TextView tvDeductionsLabel = rootView.findViewById(id);
      if (tvDeductionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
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

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      TextView tvPaymentLabel = rootView.findViewById(id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_supplier_charges;
      TextView tvSupplierCharges = rootView.findViewById(id);
      if (tvSupplierCharges == null) {
        break missingId;
      }

      id = R.id.tv_supplier_charges_label;
      TextView tvSupplierChargesLabel = rootView.findViewById(id);
      if (tvSupplierChargesLabel == null) {
        break missingId;
      }

      id = R.id.tv_supplier_deductions;
      TextView tvSupplierDeductions = rootView.findViewById(id);
      if (tvSupplierDeductions == null) {
        break missingId;
      }

      id = R.id.tv_supplier_deductions_label;
      TextView tvSupplierDeductionsLabel = rootView.findViewById(id);
      if (tvSupplierDeductionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_supplier_payment;
      TextView tvSupplierPayment = rootView.findViewById(id);
      if (tvSupplierPayment == null) {
        break missingId;
      }

      id = R.id.tv_supplier_payment_label;
      TextView tvSupplierPaymentLabel = rootView.findViewById(id);
      if (tvSupplierPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_truck_hire_cost;
      TextView tvTruckHireCost = rootView.findViewById(id);
      if (tvTruckHireCost == null) {
        break missingId;
      }

      id = R.id.tv_truck_hire_cost_label;
      TextView tvTruckHireCostLabel = rootView.findViewById(id);
      if (tvTruckHireCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a MaterialCardView. Any other root type
      // fails here with ClassCastException, even though every child lookup above succeeded.
      return new BottomSheetTripDetailsBinding((MaterialCardView) rootView, barrier2, btnClose,
          closeButton, divider, divider7, groupPartyExpenses, groupSupplierExpenses, imageView3,
          binding_layoutProgress, truckCard, tvAdvance, tvAdvanceLabel, tvBalance, tvBalanceLabel,
          tvCharges, tvChargesLabel, tvDate, tvDeductions, tvDeductionsLabel, tvDestination,
          tvFreightAmount, tvFreightAmountLabel, tvOrigin, tvPayment, tvPaymentLabel,
          tvSupplierCharges, tvSupplierChargesLabel, tvSupplierDeductions,
          tvSupplierDeductionsLabel, tvSupplierPayment, tvSupplierPaymentLabel, tvTitle,
          tvTruckHireCost, tvTruckHireCostLabel, tvVehicleNumber);
    }
    // The message uses the resource's full name of the form package:id/entry. For example, a
    // missing tv_vehicle_number ends in ":id/tv_vehicle_number", which points straight at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
