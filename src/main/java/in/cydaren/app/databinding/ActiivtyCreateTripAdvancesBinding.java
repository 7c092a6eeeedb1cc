/*
 * Binds the views of the layout actiivty_create_trip_advances to typed, final fields so callers
 * can reach each child without their own id lookups. Callers either inflate the layout here or
 * hand an already inflated hierarchy to bind. Both paths end in bind, which looks up every
 * required id in a fixed order, casts each result to its declared type and passes them all to the
 * private constructor. If any lookup returns null, no binding is built and a NullPointerException
 * names the first missing id. getRoot then gives back the top-level LinearLayout for
 * setContentView or for adding to a parent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * The fields are set once in the constructor and never reassigned, but the views they point to
 * stay mutable and belong to the inflated hierarchy, not to this object.
 */
public final class ActiivtyCreateTripAdvancesBinding implements ViewBinding {
  /**
   * The top-level view of the hierarchy, exposed only through getRoot; it is a different object
   * from the public field root further down.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is never null on a built instance, because bind returns
   * only after every lookup has succeeded.
   */
  @NonNull
  public final MaterialRippleLayout addAdvanceButton;

  @NonNull
  public final MaterialRippleLayout addChargesButton;

  @NonNull
  public final MaterialRippleLayout addDeductionButton;

  @NonNull
  public final MaterialRippleLayout addExpensesButton;

  @NonNull
  public final MaterialRippleLayout addPaymentButton;

  @NonNull
  public final MaterialRippleLayout addTruckHireCostButton;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final RecyclerView advanceRecyclerView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final LinearLayout chargesLayout;

  @NonNull
  public final RecyclerView chargesRecyclerView;

  @NonNull
  public final RecyclerView deductionRecyclerView;

  @NonNull
  public final LinearLayout deductionsLayout;

  @NonNull
  public final LinearLayout expensesLayout;

  @NonNull
  public final RecyclerView expensesRecyclerView;

  @NonNull
  public final TextView freightAmountHdTv;

  @NonNull
  public final LinearLayout hireBalanceLayout;

  /**
   * Typed as plain View because bind reads this id without a cast, so any widget type in the
   * layout is accepted here.
   */
  @NonNull
  public final View hireCostLine;

  @NonNull
  public final RecyclerView hireCostSummeryRecyclerView;

  @NonNull
  public final MaterialRippleLayout manageTruckHireCostButton;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final LinearLayout notesLyt;

  @NonNull
  public final TextView partyBalanceHdTv;

  /**
   * A separate view from partyBalanceHdTv, with its own id ending in 1; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final TextView partyBalanceHdTv1;

  @NonNull
  public final TextView partyBalanceViewTv;

  @NonNull
  public final LinearLayout paymentsLayout;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final TextView remainingCharacterCountTv;

  /**
   * A RelativeLayout found by the id root inside the hierarchy; it is not what getRoot returns,
   * which is the LinearLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwitchMaterial sendSmsSw;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final LinearLayout topStepLayout;

  @NonNull
  public final LinearLayout tripDetailsLayout;

  @NonNull
  public final LinearLayout truckHireCostLayout;

  @NonNull
  public final TextView truckHireCostTv;

  @NonNull
  public final TextView vendorBalanceHdTv;

  @NonNull
  public final MaterialRippleLayout vendorDeleteButton;

  @NonNull
  public final MaterialRippleLayout vendorEditButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only once all 41
   * views have been found; parameter order must match the argument order in that call exactly,
   * since many neighbours share a type and a swap would still compile.
   */
  private ActiivtyCreateTripAdvancesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addAdvanceButton,
      @NonNull MaterialRippleLayout addChargesButton,
      @NonNull MaterialRippleLayout addDeductionButton,
      @NonNull MaterialRippleLayout addExpensesButton,
      @NonNull MaterialRippleLayout addPaymentButton,
      @NonNull MaterialRippleLayout addTruckHireCostButton, @NonNull LinearLayout advanceLayout,
      @NonNull RecyclerView advanceRecyclerView, @NonNull LinearLayout balanceLayout,
      @NonNull MaterialButton btnGetStarted,
      @NonNull LinearLayout chargesLayout,
      @NonNull RecyclerView chargesRecyclerView,
      @NonNull RecyclerView deductionRecyclerView,
      @NonNull LinearLayout deductionsLayout,
      @NonNull LinearLayout expensesLayout,
      @NonNull RecyclerView expensesRecyclerView,
      @NonNull TextView freightAmountHdTv,
      @NonNull LinearLayout hireBalanceLayout,
      @NonNull View hireCostLine,
      @NonNull RecyclerView hireCostSummeryRecyclerView,
      @NonNull MaterialRippleLayout manageTruckHireCostButton,
      @NonNull CustomEditTextNew noteEt,
      @NonNull LinearLayout notesLyt,
      @NonNull TextView partyBalanceHdTv,
      @NonNull TextView partyBalanceHdTv1,
      @NonNull TextView partyBalanceViewTv,
      @NonNull LinearLayout paymentsLayout,
      @NonNull RecyclerView paymentsRecyclerView,
      @NonNull TextView remainingCharacterCountTv,
      @NonNull RelativeLayout root, @NonNull SwitchMaterial sendSmsSw,
      @NonNull LinearLayout smsLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NestedScrollView topLayout,
      @NonNull LinearLayout topStepLayout,
      @NonNull LinearLayout tripDetailsLayout,
      @NonNull LinearLayout truckHireCostLayout,
      @NonNull TextView truckHireCostTv,
      @NonNull TextView vendorBalanceHdTv,
      @NonNull MaterialRippleLayout vendorDeleteButton,
      @NonNull MaterialRippleLayout vendorEditButton) {
    // Each parameter goes straight into the field of the same name with no checks, relying on bind
    // for the non-null guarantee.
    this.rootView = rootView;
    this.addAdvanceButton = addAdvanceButton;
    this.addChargesButton = addChargesButton;
    this.addDeductionButton = addDeductionButton;
    this.addExpensesButton = addExpensesButton;
    this.addPaymentButton = addPaymentButton;
    this.addTruckHireCostButton = addTruckHireCostButton;
    this.advanceLayout = advanceLayout;
    this.advanceRecyclerView = advanceRecyclerView;
    this.balanceLayout = balanceLayout;
    this.btnGetStarted = btnGetStarted;
    this.chargesLayout = chargesLayout;
    this.chargesRecyclerView = chargesRecyclerView;
    this.deductionRecyclerView = deductionRecyclerView;
    this.deductionsLayout = deductionsLayout;
    this.expensesLayout = expensesLayout;
    this.expensesRecyclerView = expensesRecyclerView;
    this.freightAmountHdTv = freightAmountHdTv;
    this.hireBalanceLayout = hireBalanceLayout;
    this.hireCostLine = hireCostLine;
    this.hireCostSummeryRecyclerView = hireCostSummeryRecyclerView;
    this.manageTruckHireCostButton = manageTruckHireCostButton;
    this.noteEt = noteEt;
    this.notesLyt = notesLyt;
    this.partyBalanceHdTv = partyBalanceHdTv;
    this.partyBalanceHdTv1 = partyBalanceHdTv1;
    this.partyBalanceViewTv = partyBalanceViewTv;
    this.paymentsLayout = paymentsLayout;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.remainingCharacterCountTv = remainingCharacterCountTv;
    this.root = root;
    this.sendSmsSw = sendSmsSw;
    this.smsLayout = smsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.topStepLayout = topStepLayout;
    this.tripDetailsLayout = tripDetailsLayout;
    this.truckHireCostLayout = truckHireCostLayout;
    this.truckHireCostTv = truckHireCostTv;
    this.vendorBalanceHdTv = vendorBalanceHdTv;
    this.vendorDeleteButton = vendorDeleteButton;
    this.vendorEditButton = vendorEditButton;
  }

  /**
   * Returns the view that was passed to bind as rootView, so after inflate it is the freshly
   * inflated top element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the top view gets no layout
   * params derived from a parent and must be attached by the caller, for example through
   * setContentView.
   */
  @NonNull
  public static ActiivtyCreateTripAdvancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView;
   * with false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActiivtyCreateTripAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when the caller asks to attach, so the inflater returns
    // the inflated top view itself rather than the parent; the parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.actiivty_create_trip_advances, parent, false);
    // Attaching here, after inflation, keeps the value handed to bind equal to the layout's own
    // top view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view hierarchy, not only one made by inflate, as long as it holds every required
   * id and its top view is a LinearLayout.
   */
  @NonNull
  public static ActiivtyCreateTripAdvancesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labelled block replaces a flag or exception per lookup: a normal finish returns from
    // inside, so code after the block runs only on a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest is reported; if both add_charges_button and note_et were missing,
      // the message would name add_charges_button.
      id = R.id.add_advance_button;
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // class, the cast throws ClassCastException instead of the NullPointerException below.
      MaterialRippleLayout addAdvanceButton = (MaterialRippleLayout) rootView.findViewById(id);
      // Only a null result leaves the block; the id assigned just above is what the error message
      // will name.
      if (addAdvanceButton == null) {
        break missingId;
      }

      id = R.id.add_charges_button;
      MaterialRippleLayout addChargesButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addChargesButton == null) {
        break missingId;
      }

      id = R.id.add_deduction_button;
      MaterialRippleLayout addDeductionButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addDeductionButton == null) {
        break missingId;
      }

      id = R.id.add_expenses_button;
      MaterialRippleLayout addExpensesButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addExpensesButton == null) {
        break missingId;
      }

      id = R.id.add_payment_button;
      MaterialRippleLayout addPaymentButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.add_truck_hire_cost_button;
      MaterialRippleLayout addTruckHireCostButton =
          (MaterialRippleLayout) rootView.findViewById(id);
      if (addTruckHireCostButton == null) {
        break missingId;
      }

      id = R.id.advance_layout;
      LinearLayout advanceLayout = (LinearLayout) rootView.findViewById(id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advance_recyclerView;
      RecyclerView advanceRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (advanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = (LinearLayout) rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = (MaterialButton) rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.charges_layout;
      LinearLayout chargesLayout = (LinearLayout) rootView.findViewById(id);
      if (chargesLayout == null) {
        break missingId;
      }

      id = R.id.charges_recyclerView;
      RecyclerView chargesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (chargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.deduction_recyclerView;
      RecyclerView deductionRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (deductionRecyclerView == null) {
        break missingId;
      }

      id = R.id.deductions_layout;
      LinearLayout deductionsLayout = (LinearLayout) rootView.findViewById(id);
      if (deductionsLayout == null) {
        break missingId;
      }

      id = R.id.expenses_layout;
      LinearLayout expensesLayout = (LinearLayout) rootView.findViewById(id);
      if (expensesLayout == null) {
        break missingId;
      }

      id = R.id.expenses_recyclerView;
      RecyclerView expensesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (expensesRecyclerView == null) {
        break missingId;
      }

      id = R.id.freight_amount_hd_tv;
      TextView freightAmountHdTv = (TextView) rootView.findViewById(id);
      if (freightAmountHdTv == null) {
        break missingId;
      }

      id = R.id.hire_balance_layout;
      LinearLayout hireBalanceLayout = (LinearLayout) rootView.findViewById(id);
      if (hireBalanceLayout == null) {
        break missingId;
      }

      id = R.id.hire_cost_line;
      // No cast here, so this lookup can fail only by returning null.
      View hireCostLine = rootView.findViewById(id);
      if (hireCostLine == null) {
        break missingId;
      }

      id = R.id.hire_cost_summery_recyclerView;
      RecyclerView hireCostSummeryRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (hireCostSummeryRecyclerView == null) {
        break missingId;
      }

      id = R.id.manage_truck_hire_cost_button;
      MaterialRippleLayout manageTruckHireCostButton =
          (MaterialRippleLayout) rootView.findViewById(id);
      if (manageTruckHireCostButton == null) {
        break missingId;
      }

      id = R.id.note_et;
      // Cast to the app's own edit text class, so the layout must use that class or a subclass for
      // this id.
      CustomEditTextNew noteEt = (CustomEditTextNew) rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.notes_lyt;
      LinearLayout notesLyt = (LinearLayout) rootView.findViewById(id);
      if (notesLyt == null) {
        break missingId;
      }

      id = R.id.party_balance_hd_tv;
      TextView partyBalanceHdTv = (TextView) rootView.findViewById(id);
      if (partyBalanceHdTv == null) {
        break missingId;
      }

      id = R.id.party_balance_hd_tv1;
      TextView partyBalanceHdTv1 = (TextView) rootView.findViewById(id);
      if (partyBalanceHdTv1 == null) {
        break missingId;
      }

      id = R.id.party_balance_view_tv;
      TextView partyBalanceViewTv = (TextView) rootView.findViewById(id);
      if (partyBalanceViewTv == null) {
        break missingId;
      }

      id = R.id.payments_layout;
      LinearLayout paymentsLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = R.id.payments_recyclerView;
      RecyclerView paymentsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.remaining_character_count_tv;
      TextView remainingCharacterCountTv = (TextView) rootView.findViewById(id);
      if (remainingCharacterCountTv == null) {
        break missingId;
      }

      // This id is looked up like any other child, and its result fills the root field rather than
      // rootView.
      id = R.id.root;
      RelativeLayout root = (RelativeLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.send_sms_sw;
      SwitchMaterial sendSmsSw = (SwitchMaterial) rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = (LinearLayout) rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      // The id is written in camel case, unlike most ids here, and must match the layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = (NestedScrollView) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_step_layout;
      LinearLayout topStepLayout = (LinearLayout) rootView.findViewById(id);
      if (topStepLayout == null) {
        break missingId;
      }

      id = R.id.trip_details_layout;
      LinearLayout tripDetailsLayout = (LinearLayout) rootView.findViewById(id);
      if (tripDetailsLayout == null) {
        break missingId;
      }

      id = R.id.truck_hire_cost_layout;
      LinearLayout truckHireCostLayout = (LinearLayout) rootView.findViewById(id);
      if (truckHireCostLayout == null) {
        break missingId;
      }

      id = R.id.truck_hire_cost_tv;
      TextView truckHireCostTv = (TextView) rootView.findViewById(id);
      if (truckHireCostTv == null) {
        break missingId;
      }

      id = R.id.vendor_balance_hd_tv;
      TextView vendorBalanceHdTv = (TextView) rootView.findViewById(id);
      if (vendorBalanceHdTv == null) {
        break missingId;
      }

      id = R.id.vendor_delete_button;
      MaterialRippleLayout vendorDeleteButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (vendorDeleteButton == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all ids before it were found.
      id = R.id.vendor_edit_button;
      MaterialRippleLayout vendorEditButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (vendorEditButton == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout only at this point, so a layout whose top element is
      // another class fails with ClassCastException after all child lookups have passed.
      return new ActiivtyCreateTripAdvancesBinding((LinearLayout) rootView, addAdvanceButton,
          addChargesButton, addDeductionButton, addExpensesButton, addPaymentButton,
          addTruckHireCostButton, advanceLayout, advanceRecyclerView, balanceLayout,
          btnGetStarted, chargesLayout, chargesRecyclerView, deductionRecyclerView,
          deductionsLayout, expensesLayout, expensesRecyclerView, freightAmountHdTv,
          hireBalanceLayout, hireCostLine, hireCostSummeryRecyclerView,
          manageTruckHireCostButton, noteEt, notesLyt, partyBalanceHdTv, partyBalanceHdTv1,
          partyBalanceViewTv, paymentsLayout, paymentsRecyclerView, remainingCharacterCountTv,
          root, sendSmsSw, smsLayout, swipeRefreshLayout, topLayout, topStepLayout,
          tripDetailsLayout, truckHireCostLayout, truckHireCostTv, vendorBalanceHdTv,
          vendorDeleteButton, vendorEditButton);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns it
    // into a readable form such as package:id/note_et, and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view is absent; the message is the fixed prefix
    // followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
