/*
 * Gives typed, final references to the fifteen required views of the activity_wallet_recharge
 * layout, with the tool bar held as a CustomToolBarWhiteBinding instead of a raw view. Control
 * flows from either inflate overload into bind, which looks up each id beneath the root in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. Only a fully
 * resolved tree produces an instance, and no field is reassigned afterwards, so callers may keep
 * the references for as long as the view tree lives.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * The private constructor means every instance has passed bind; getRoot exposes the LinearLayout
 * at the top of the tree.
 */
public final class ActivityWalletRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout accountNumberCopy;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout button100;

  @NonNull
  public final MaterialRippleLayout button1000;

  @NonNull
  public final MaterialRippleLayout button500;

  /**
   * Binding over the view with id custom_tool_bar; its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView doNotSupportWalletPaymentsTv;

  @NonNull
  public final MaterialRippleLayout helpB;

  @NonNull
  public final MaterialRippleLayout ifscCodeCopy;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final MaterialRippleLayout nameCopy;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Performs no checks of its own and simply stores each argument, so the non-null promise on the
   * fields holds only because bind refuses to call it until every lookup succeeds.
   */
  private ActivityWalletRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout accountNumberCopy, @NonNull TextView accountNumberTv,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout button100,
      @NonNull MaterialRippleLayout button1000, @NonNull MaterialRippleLayout button500,
      @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull TextView doNotSupportWalletPaymentsTv, @NonNull MaterialRippleLayout helpB,
      @NonNull MaterialRippleLayout ifscCodeCopy, @NonNull TextView ifscCodeTv,
      @NonNull EditText inputAmount, @NonNull MaterialRippleLayout nameCopy,
      @NonNull TextView nameTv, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.accountNumberCopy = accountNumberCopy;
    this.accountNumberTv = accountNumberTv;
    this.btnSave = btnSave;
    this.button100 = button100;
    this.button1000 = button1000;
    this.button500 = button500;
    this.customToolBar = customToolBar;
    this.doNotSupportWalletPaymentsTv = doNotSupportWalletPaymentsTv;
    this.helpB = helpB;
    this.ifscCodeCopy = ifscCodeCopy;
    this.ifscCodeTv = ifscCodeTv;
    this.inputAmount = inputAmount;
    this.nameCopy = nameCopy;
    this.nameTv = nameTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the written order, so the error names the first gap: with both button_100 and
    // top_layout absent, the break fires while id still holds button_100, and top_layout is never
    // looked up.
    missingId: {
      id = R.id.account_number_copy;
      MaterialRippleLayout accountNumberCopy = rootView.findViewById(id);
      if (accountNumberCopy == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_100;
      MaterialRippleLayout button100 = rootView.findViewById(id);
      if (button100 == null) {
        break missingId;
      }

      id = R.id.button_1000;
      MaterialRippleLayout button1000 = rootView.findViewById(id);
      if (button1000 == null) {
        break missingId;
      }

      id = R.id.button_500;
      MaterialRippleLayout button500 = rootView.findViewById(id);
      if (button500 == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Kept untyped since only the nested binding is stored; the null check precedes bind so a
      // missing include is reported under this id.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.do_not_support_wallet_payments_tv;
      TextView doNotSupportWalletPaymentsTv = rootView.findViewById(id);
      if (doNotSupportWalletPaymentsTv == null) {
        break missingId;
      }

      id = R.id.help_b;
      MaterialRippleLayout helpB = rootView.findViewById(id);
      if (helpB == null) {
        break missingId;
      }

      id = R.id.ifsc_code_copy;
      MaterialRippleLayout ifscCodeCopy = rootView.findViewById(id);
      if (ifscCodeCopy == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.name_copy;
      MaterialRippleLayout nameCopy = rootView.findViewById(id);
      if (nameCopy == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with a
      // ClassCastException, not with the missing-view message.
      return new ActivityWalletRechargeBinding((LinearLayout) rootView, accountNumberCopy,
          accountNumberTv, btnSave, button100, button1000, button500, binding_customToolBar,
          doNotSupportWalletPaymentsTv, helpB, ifscCodeCopy, ifscCodeTv, inputAmount, nameCopy,
          nameTv, topLayout);
    }
    // Reached only by a break; id holds the last id tried, which getResourceName renders in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
