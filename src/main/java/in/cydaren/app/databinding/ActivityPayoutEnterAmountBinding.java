/*
 * Gives typed access to the views of the payout amount-entry layout, so callers can reach them
 * without looking them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required id in a fixed order, wraps the two included sub-layouts in
 * their own binding objects and hands everything to the private constructor. bind can also be
 * called on a tree inflated elsewhere. All fields are final, so one instance stays tied to one
 * tree.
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

public final class ActivityPayoutEnterAmountBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which narrows the ViewBinding return type to LinearLayout.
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
  public final LinearLayout bankAccountLayout;

  /**
   * The included sub-layout is held as its own binding object, so its children are reached through
   * it rather than by id lookups on this root.
   */
  @NonNull
  public final EntityPaymentBankAccountLayoutBinding bankOrUpi;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * The toolbar is also an included sub-layout, wrapped in CustomToolBarWhiteBinding by bind.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView errorAmountTv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final CustomEditTextNew reasonEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Called only from bind, after every lookup has found a view, so no stored argument is null.
   */
  private ActivityPayoutEnterAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addBankAccount, @NonNull TextView addBankAccountTv,
      @NonNull CustomEditTextNew amountEt, @NonNull LinearLayout bankAccountLayout,
      @NonNull EntityPaymentBankAccountLayoutBinding bankOrUpi,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull TextView errorAmountTv, @NonNull LinearLayout errorLayout,
      @NonNull CustomEditTextNew reasonEt, @NonNull TextView titleTv,
      @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.addBankAccount = addBankAccount;
    this.addBankAccountTv = addBankAccountTv;
    this.amountEt = amountEt;
    this.bankAccountLayout = bankAccountLayout;
    this.bankOrUpi = bankOrUpi;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.errorAmountTv = errorAmountTv;
    this.errorLayout = errorLayout;
    this.reasonEt = reasonEt;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayoutEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, and the root is returned
    // detached; the caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent's type
    // while still returning the layout's own root. The root is then added by hand, so bind always
    // gets that root and not the parent. attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_payout_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutEnterAmountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in `id`.
    int id;
    // findViewById searches the root and all its descendants. Lookups run in this order and stop
    // at the first miss, so when several views are absent, only the earliest in the sequence is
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

      id = R.id.bank_account_layout;
      LinearLayout bankAccountLayout = rootView.findViewById(id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_or_upi;
      View bankOrUpi = rootView.findViewById(id);
      if (bankOrUpi == null) {
        break missingId;
      }
      // This nested bind runs only after the null check above, so it always receives a real view.
      EntityPaymentBankAccountLayoutBinding binding_bankOrUpi = EntityPaymentBankAccountLayoutBinding.bind(bankOrUpi);

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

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

      id = R.id.reason_et;
      CustomEditTextNew reasonEt = rootView.findViewById(id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new ActivityPayoutEnterAmountBinding((LinearLayout) rootView, addBankAccount,
          addBankAccountTv, amountEt, bankAccountLayout, binding_bankOrUpi, btnGetStarted,
          binding_customToolBar, errorAmountTv, errorLayout, reasonEt, titleTv, topLayout);
    }
    // Example: if amount_et is absent, id still holds R.id.amount_et at the break. getResourceName
    // turns it into a name of the form package:id/amount_et, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
