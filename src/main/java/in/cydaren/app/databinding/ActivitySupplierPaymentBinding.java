/*
 * Holds typed references to the views of the activity_supplier_payment layout, including two
 * nested bindings for included sub-layouts. inflate builds the tree and passes its root to bind.
 * bind checks each expected id in turn and throws, naming the first one that is absent; otherwise
 * it hands the views to the private constructor. The two included parts are found as plain views
 * and bound by their own binding classes before the remaining lookups run. The result only stores
 * references and changes no view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivitySupplierPaymentBinding implements ViewBinding {
  /**
   * The bound view itself, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout addBankAccount;

  @NonNull
  public final TextView addBankAccountTv;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final LinearLayout balancePendingLayout;

  @NonNull
  public final TextView balancePendingTv;

  @NonNull
  public final LinearLayout bankAccountLayout;

  /**
   * A nested binding rather than a view: the views of the included layout are reached through this
   * object's own fields.
   */
  @NonNull
  public final EntityPaymentBankAccountLayoutBinding bankOrUpi;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton confirmBt;

  /**
   * Also a nested binding, created by CustomToolBarWhiteBinding.bind from the view with the
   * custom_tool_bar id.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView errorAmountTv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView vehicleNumberTv;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private ActivitySupplierPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addBankAccount, @NonNull TextView addBankAccountTv,
      @NonNull CustomEditTextNew amountEt, @NonNull LinearLayout balancePendingLayout,
      @NonNull TextView balancePendingTv, @NonNull LinearLayout bankAccountLayout,
      @NonNull EntityPaymentBankAccountLayoutBinding bankOrUpi, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialButton confirmBt, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull TextView driverNameTv, @NonNull TextView endLocationTv, @NonNull TextView endTimeTv,
      @NonNull TextView errorAmountTv, @NonNull LinearLayout errorLayout, @NonNull TextView hiredTv,
      @NonNull TextView partyBalanceTv, @NonNull TextView partyNameTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull NestedScrollView topLayout, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.addBankAccount = addBankAccount;
    this.addBankAccountTv = addBankAccountTv;
    this.amountEt = amountEt;
    this.balancePendingLayout = balancePendingLayout;
    this.balancePendingTv = balancePendingTv;
    this.bankAccountLayout = bankAccountLayout;
    this.bankOrUpi = bankOrUpi;
    this.btnGetStarted = btnGetStarted;
    this.confirmBt = confirmBt;
    this.customToolBar = customToolBar;
    this.driverNameTv = driverNameTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.errorAmountTv = errorAmountTv;
    this.errorLayout = errorLayout;
    this.hiredTv = hiredTv;
    this.partyBalanceTv = partyBalanceTv;
    this.partyNameTv = partyNameTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.topLayout = topLayout;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  /**
   * Returns the LinearLayout at the top of the tree, the view to set as content or to attach
   * elsewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static ActivitySupplierPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to derive the root's layout params. Attaching is done
   * here with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySupplierPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all listed ids in its subtree. Otherwise a lookup breaks
   * out to the error below, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySupplierPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Setting id before each search keeps the id of the failed lookup available after the break.
    // Lookups run in listed order: if both hired_tv and top_layout are absent, hired_tv is the one
    // reported.
    missingId: {
      id = R.id.add_bank_account;
      MaterialRippleLayout addBankAccount = rootView.findViewById(id);
      if (addBankAccount == null) {
        break missingId;
      }

      id = R.id.add_bank_account_tv;
      TextView addBankAccountTv = rootView.findViewById(id);
      if (addBankAccountTv == null) {
        break missingId;
      }

      id = R.id.amount_et;
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.balance_pending_layout;
      LinearLayout balancePendingLayout = rootView.findViewById(id);
      if (balancePendingLayout == null) {
        break missingId;
      }

      id = R.id.balance_pending_tv;
      TextView balancePendingTv = rootView.findViewById(id);
      if (balancePendingTv == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      LinearLayout bankAccountLayout = rootView.findViewById(id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_or_upi;
      // Looked up as a plain View because this id marks an included layout, whose view type
      // depends on that layout's root.
      View bankOrUpi = rootView.findViewById(id);
      if (bankOrUpi == null) {
        break missingId;
      }
      // The included layout's own views are resolved by its binding class here, before the
      // remaining lookups in this method run.
      EntityPaymentBankAccountLayoutBinding bindingBankOrUpi = EntityPaymentBankAccountLayoutBinding.bind(bankOrUpi);

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      MaterialButton confirmBt = rootView.findViewById(id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Same pattern as bank_or_upi: a plain View for an included layout, handed to its binding
      // class right after the null check.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding bindingCustomToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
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

      id = R.id.error_amount_tv;
      TextView errorAmountTv = rootView.findViewById(id);
      if (errorAmountTv == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(id);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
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

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The included parts are passed as their
      // bindings, not as the raw views.
      return new ActivitySupplierPaymentBinding((LinearLayout) rootView, addBankAccount,
          addBankAccountTv, amountEt, balancePendingLayout, balancePendingTv, bankAccountLayout,
          bindingBankOrUpi, btnGetStarted, confirmBt, bindingCustomToolBar, driverNameTv,
          endLocationTv, endTimeTv, errorAmountTv, errorLayout, hiredTv, partyBalanceTv,
          partyNameTv, startLocationTv, startTimeTv, topLayout, vehicleNumberTv);
    }
    // Converts the stored id to its full resource name, so the message shows the id's name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view fails here when bind runs rather than
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
