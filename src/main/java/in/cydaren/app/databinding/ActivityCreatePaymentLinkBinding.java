/*
 * Binds the views of the activity_create_payment_link layout to typed fields, so callers reach
 * them without repeated lookups. A caller can use either inflate overload, both of which end in
 * bind, or pass an already inflated root straight to bind. bind finds each of the twenty-nine
 * child views by ID and wraps the custom_tool_bar view in a CustomToolBarWhiteBinding. It then
 * hands them and the root to the private constructor, so every public field is set once and is
 * final. The root must be a LinearLayout, and any absent ID stops construction with an exception
 * rather than leaving a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityCreatePaymentLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final MaterialRippleLayout addBankAccount;

  @NonNull
  public final TextView addBankAccountTv;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final ImageView approveIv;

  @NonNull
  public final LinearLayout balancePendingLayout;

  @NonNull
  public final TextView balancePendingTv;

  /**
   * The field name follows the banck_account_layout ID as written, so renaming that ID in the
   * layout means renaming this field and its lookup in bind as well.
   */
  @NonNull
  public final LinearLayout banckAccountLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout changeButton;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final MaterialButton confirmBt;

  /**
   * Holds the nested binding for the toolbar view, not the View itself, so callers reach the
   * toolbar's own children through this object.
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
  public final TextView ifscCodeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * The scrolling container is a child found inside the root, so the root LinearLayout returned by
   * getRoot is not the view that scrolls.
   */
  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView vehicleNumberTv;

  /**
   * Private, so instances come only from bind, whose null checks have already run on every
   * argument by the time this is reached.
   */
  private ActivityCreatePaymentLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull MaterialRippleLayout addBankAccount, @NonNull TextView addBankAccountTv,
      @NonNull CustomEditTextNew amountEt, @NonNull ImageView approveIv,
      @NonNull LinearLayout balancePendingLayout, @NonNull TextView balancePendingTv,
      @NonNull LinearLayout banckAccountLayout, @NonNull TextView bankNameTv,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout changeButton,
      @NonNull TextView cityTv, @NonNull MaterialButton confirmBt,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull TextView driverNameTv,
      @NonNull TextView endLocationTv, @NonNull TextView endTimeTv, @NonNull TextView errorAmountTv,
      @NonNull LinearLayout errorLayout, @NonNull TextView hiredTv, @NonNull TextView ifscCodeTv,
      @NonNull TextView nameTv, @NonNull TextView partyBalanceTv, @NonNull TextView partyNameTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull NestedScrollView topLayout, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.addBankAccount = addBankAccount;
    this.addBankAccountTv = addBankAccountTv;
    this.amountEt = amountEt;
    this.approveIv = approveIv;
    this.balancePendingLayout = balancePendingLayout;
    this.balancePendingTv = balancePendingTv;
    this.banckAccountLayout = banckAccountLayout;
    this.bankNameTv = bankNameTv;
    this.btnGetStarted = btnGetStarted;
    this.changeButton = changeButton;
    this.cityTv = cityTv;
    this.confirmBt = confirmBt;
    this.customToolBar = customToolBar;
    this.driverNameTv = driverNameTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.errorAmountTv = errorAmountTv;
    this.errorLayout = errorLayout;
    this.hiredTv = hiredTv;
    this.ifscCodeTv = ifscCodeTv;
    this.nameTv = nameTv;
    this.partyBalanceTv = partyBalanceTv;
    this.partyNameTv = partyNameTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.topLayout = topLayout;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind or inflated, so installing it on screen shows
    // exactly the views these fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityCreatePaymentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePaymentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. The parent, when given, only supplies layout params. Attaching is
    // done separately below so that root stays the binding's root either way.
    View root = inflater.inflate(R.layout.activity_create_payment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required ID is checked against the freshly inflated tree, so a layout missing a view
    // fails here rather than later.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too. findViewById searches the root and all its
   * descendants, so views inside nested containers such as the scroll view are still found.
   */
  @NonNull
  public static ActivityCreatePaymentLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID that failed,
    // and only reaching the return inside the block avoids the throw. For example, if amount_et is
    // absent, the four earlier lookups succeed, id equals R.id.amount_et at the break, and the
    // exception message names that view.
    missingId: {
      id = R.id.account_is_not_verified_tv;
      TextView accountIsNotVerifiedTv = rootView.findViewById(id);
      if (accountIsNotVerifiedTv == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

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

      id = R.id.approve_iv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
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

      id = R.id.banck_account_layout;
      LinearLayout banckAccountLayout = rootView.findViewById(id);
      if (banckAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialRippleLayout changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      MaterialButton confirmBt = rootView.findViewById(id);
      if (confirmBt == null) {
        break missingId;
      }

      // Looked up as a plain View because this ID marks an included layout's root. Its children
      // are resolved by the nested binding rather than here.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The nested bind runs before driver_name_tv is looked up, so anything it throws surfaces
      // before the remaining IDs are checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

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

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      // The scroll view is itself required, so a layout variant without it fails binding even if
      // all the text views are present.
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

      // The root must be a LinearLayout. A root of any other type passes every lookup above and
      // then throws ClassCastException at this cast.
      return new ActivityCreatePaymentLinkBinding((LinearLayout) rootView, accountIsNotVerifiedTv,
          accountNumberTv, addBankAccount, addBankAccountTv, amountEt, approveIv,
          balancePendingLayout, balancePendingTv, banckAccountLayout, bankNameTv, btnGetStarted,
          changeButton, cityTv, confirmBt, binding_customToolBar, driverNameTv, endLocationTv,
          endTimeTv, errorAmountTv, errorLayout, hiredTv, ifscCodeTv, nameTv, partyBalanceTv,
          partyNameTv, startLocationTv, startTimeTv, topLayout, vehicleNumberTv);
    }
    // Resolves the numeric ID to its resource name, for example an entry named like
    // in.cydaren.app:id/amount_et, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here makes a layout that lacks a required view fail at bind time, rather than
    // producing a null field that would only fail at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
