/*
 * Gives typed access to the views of the activity_truck_hire_cost layout, so callers use fields
 * instead of repeated findViewById calls. Callers either use inflate, which inflates the layout
 * and passes the new tree to bind, or call bind directly on a view tree that is already inflated.
 * bind looks up every required view by id in a fixed order and builds an instance only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing id. The
 * outer RelativeLayout is reachable both through getRoot and through the public root field, and
 * both refer to the same view object.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing
 * this concrete layout. Because the constructor is private, bind is the only way to create an
 * instance.
 */
public final class ActivityTruckHireCostBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public root field, because bind passes
   * the same cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout addAdvanceButton;

  @NonNull
  public final MaterialRippleLayout addChargesButton;

  @NonNull
  public final MaterialRippleLayout addDeductionButton;

  @NonNull
  public final MaterialRippleLayout addPaymentButton;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final RecyclerView advanceRecyclerView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView billingTypeFreightAmount;

  @NonNull
  public final TextView billingTypeFreightTv;

  @NonNull
  public final LinearLayout billingTypeLyt;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout chargesLayout;

  @NonNull
  public final RecyclerView chargesRecyclerView;

  @NonNull
  public final RecyclerView deductionRecyclerView;

  @NonNull
  public final LinearLayout deductionsLayout;

  @NonNull
  public final MaterialRippleLayout editButtonHire;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout paymentsLayout;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields, this view is not found by id: bind casts the passed root view itself,
   * so it is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialRippleLayout saveHire;

  @NonNull
  public final MaterialRippleLayout settleAmountButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * The three CustomEditTextNew fields come from a class imported from com.cydaren.app, which is
   * outside this binding's in.cydaren.app package.
   */
  @NonNull
  public final CustomEditTextNew totalBillingCountEt;

  @NonNull
  public final CustomEditTextNew totalBillingTypeEt;

  @NonNull
  public final CustomEditTextNew truckHireCostEt;

  /**
   * tuckNumber and tuckNumber1 are two separate TextViews, bound to the ids tuck_number and
   * tuck_number1.
   */
  @NonNull
  public final TextView tuckNumber;

  @NonNull
  public final TextView tuckNumber1;

  @NonNull
  public final TextView vendorBalanceAmountTv;

  @NonNull
  public final TextView vendorNameTv;

  /**
   * Parameters are positional and many share a type, such as the seven MaterialRippleLayouts and
   * six RecyclerViews. The argument order in bind must therefore match this list exactly, because
   * swapping two arguments of the same type would still compile and would wire the wrong view to a
   * field.
   */
  private ActivityTruckHireCostBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout addAdvanceButton,
      @NonNull MaterialRippleLayout addChargesButton,
      @NonNull MaterialRippleLayout addDeductionButton,
      @NonNull MaterialRippleLayout addPaymentButton, @NonNull LinearLayout advanceLayout,
      @NonNull RecyclerView advanceRecyclerView, @NonNull LinearLayout balanceLayout,
      @NonNull TextView billingTypeFreightAmount, @NonNull TextView billingTypeFreightTv,
      @NonNull LinearLayout billingTypeLyt, @NonNull LinearLayout bottamLayout,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout chargesLayout,
      @NonNull RecyclerView chargesRecyclerView, @NonNull RecyclerView deductionRecyclerView,
      @NonNull LinearLayout deductionsLayout, @NonNull MaterialRippleLayout editButtonHire,
      @NonNull TextView infoButton, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout paymentsLayout, @NonNull RecyclerView paymentsRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull MaterialRippleLayout saveHire, @NonNull MaterialRippleLayout settleAmountButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView topLayout,
      @NonNull CustomEditTextNew totalBillingCountEt,
      @NonNull CustomEditTextNew totalBillingTypeEt, @NonNull CustomEditTextNew truckHireCostEt,
      @NonNull TextView tuckNumber, @NonNull TextView tuckNumber1,
      @NonNull TextView vendorBalanceAmountTv, @NonNull TextView vendorNameTv) {
    this.rootView = rootView;
    this.addAdvanceButton = addAdvanceButton;
    this.addChargesButton = addChargesButton;
    this.addDeductionButton = addDeductionButton;
    this.addPaymentButton = addPaymentButton;
    this.advanceLayout = advanceLayout;
    this.advanceRecyclerView = advanceRecyclerView;
    this.balanceLayout = balanceLayout;
    this.billingTypeFreightAmount = billingTypeFreightAmount;
    this.billingTypeFreightTv = billingTypeFreightTv;
    this.billingTypeLyt = billingTypeLyt;
    this.bottamLayout = bottamLayout;
    this.btnSave = btnSave;
    this.chargesLayout = chargesLayout;
    this.chargesRecyclerView = chargesRecyclerView;
    this.deductionRecyclerView = deductionRecyclerView;
    this.deductionsLayout = deductionsLayout;
    this.editButtonHire = editButtonHire;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.paymentsLayout = paymentsLayout;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.saveHire = saveHire;
    this.settleAmountButton = settleAmountButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.totalBillingCountEt = totalBillingCountEt;
    this.totalBillingTypeEt = totalBillingTypeEt;
    this.truckHireCostEt = truckHireCostEt;
    this.tuckNumber = tuckNumber;
    this.tuckNumber1 = tuckNumber1;
    this.vendorBalanceAmountTv = vendorBalanceAmountTv;
    this.vendorNameTv = vendorNameTv;
  }

  /**
   * Gives the outermost view of the layout, for example the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container, and
   * the returned tree is not attached anywhere.
   */
  @NonNull
  public static ActivityTruckHireCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckHireCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_truck_hire_cost, parent, false);
    // Attaching by hand keeps root pointing at the inflated view, which bind needs. If
    // attachToParent is true while parent is null, the addView call throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every id below; only the root's own class is fixed. A
   * root that is not a RelativeLayout causes a ClassCastException at the cast rather than the
   * missing-view exception.
   */
  @NonNull
  public static ActivityTruckHireCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The only normal exit is the return at the end of the block. Each break skips it and falls
    // through to the throw below, and id still holds the value of the failed lookup.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: only the
      // first missing one is named.
      id = R.id.add_advance_button;
      MaterialRippleLayout addAdvanceButton = rootView.findViewById(id);
      if (addAdvanceButton == null) {
        break missingId;
      }

      id = R.id.add_charges_button;
      MaterialRippleLayout addChargesButton = rootView.findViewById(id);
      if (addChargesButton == null) {
        break missingId;
      }

      id = R.id.add_deduction_button;
      MaterialRippleLayout addDeductionButton = rootView.findViewById(id);
      if (addDeductionButton == null) {
        break missingId;
      }

      id = R.id.add_payment_button;
      MaterialRippleLayout addPaymentButton = rootView.findViewById(id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.advance_layout;
      LinearLayout advanceLayout = rootView.findViewById(id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advance_recyclerView;
      RecyclerView advanceRecyclerView = rootView.findViewById(id);
      if (advanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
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

      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.charges_layout;
      LinearLayout chargesLayout = rootView.findViewById(id);
      if (chargesLayout == null) {
        break missingId;
      }

      id = R.id.charges_recyclerView;
      RecyclerView chargesRecyclerView = rootView.findViewById(id);
      if (chargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.deduction_recyclerView;
      RecyclerView deductionRecyclerView = rootView.findViewById(id);
      if (deductionRecyclerView == null) {
        break missingId;
      }

      id = R.id.deductions_layout;
      LinearLayout deductionsLayout = rootView.findViewById(id);
      if (deductionsLayout == null) {
        break missingId;
      }

      id = R.id.edit_button_hire;
      MaterialRippleLayout editButtonHire = rootView.findViewById(id);
      if (editButtonHire == null) {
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

      id = R.id.payments_layout;
      LinearLayout paymentsLayout = rootView.findViewById(id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = R.id.payments_recyclerView;
      RecyclerView paymentsRecyclerView = rootView.findViewById(id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it has no null check and cannot trigger the
      // missing-id path.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.save_hire;
      MaterialRippleLayout saveHire = rootView.findViewById(id);
      if (saveHire == null) {
        break missingId;
      }

      id = R.id.settle_amount_button;
      MaterialRippleLayout settleAmountButton = rootView.findViewById(id);
      if (settleAmountButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.truck_hire_cost_et;
      CustomEditTextNew truckHireCostEt = rootView.findViewById(id);
      if (truckHireCostEt == null) {
        break missingId;
      }

      id = R.id.tuck_number;
      TextView tuckNumber = rootView.findViewById(id);
      if (tuckNumber == null) {
        break missingId;
      }

      id = R.id.tuck_number1;
      TextView tuckNumber1 = rootView.findViewById(id);
      if (tuckNumber1 == null) {
        break missingId;
      }

      id = R.id.vendor_balance_amount_tv;
      TextView vendorBalanceAmountTv = rootView.findViewById(id);
      if (vendorBalanceAmountTv == null) {
        break missingId;
      }

      id = R.id.vendor_name_tv;
      TextView vendorNameTv = rootView.findViewById(id);
      if (vendorNameTv == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null, which makes the @NonNull fields hold.
      return new ActivityTruckHireCostBinding((RelativeLayout) rootView, addAdvanceButton,
          addChargesButton, addDeductionButton, addPaymentButton, advanceLayout,
          advanceRecyclerView, balanceLayout, billingTypeFreightAmount, billingTypeFreightTv,
          billingTypeLyt, bottamLayout, btnSave, chargesLayout, chargesRecyclerView,
          deductionRecyclerView, deductionsLayout, editButtonHire, infoButton, infoLayout,
          paymentsLayout, paymentsRecyclerView, recyclerView, root, saveHire, settleAmountButton,
          swipeRefreshLayout, topLayout, totalBillingCountEt, totalBillingTypeEt, truckHireCostEt,
          tuckNumber, tuckNumber1, vendorBalanceAmountTv, vendorNameTv);
    }
    // getResourceName gives the full name in the form package:type/entry. For example, if
    // add_advance_button is found but add_charges_button is not, id equals R.id.add_charges_button
    // and the name ends in id/add_charges_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch another exception
    // type will not handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
