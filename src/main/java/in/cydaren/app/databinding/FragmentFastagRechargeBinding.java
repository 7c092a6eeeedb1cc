/*
 * Binds the views of the fragment_fastag_recharge layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads build the tree and pass it to bind, which looks up
 * twenty-one required ids in a fixed order and throws on the first that is missing. The root field
 * is not found by id: bind casts the root view itself, so root and getRoot return the same object.
 * Instances hold only these view references and no other state.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

@SuppressWarnings("ALL")
public final class FragmentFastagRechargeBinding implements ViewBinding {
  /**
   * Private holder for the root, reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final LinearLayout bankLogoLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout button100;

  @NonNull
  public final MaterialRippleLayout button1000;

  @NonNull
  public final MaterialRippleLayout button500;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView fastagBalanceLable;

  /**
   * Declared as a TextView, so the view with the info_button id must be a TextView or a subclass
   * of it; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final TextView maxAmountTv;

  @NonNull
  public final TextView minAmountTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, not a separate child looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CheckBox truckExpenseCb;

  @NonNull
  public final LinearLayout truckExpenseLayout;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Typed as a plain View, so any view class with the wallet_layout_line id satisfies the lookup.
   */
  @NonNull
  public final View walletLayoutLine;

  /**
   * Private, so that only bind can create an instance, after all lookups pass; root and rootView
   * arrive as the same reference.
   */
  private FragmentFastagRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTv, @NonNull ImageView bankLogo,
      @NonNull LinearLayout bankLogoLayout, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout button100, @NonNull MaterialRippleLayout button1000,
      @NonNull MaterialRippleLayout button500, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView errorTv, @NonNull TextView fastagBalanceLable,
      @NonNull TextView infoButton, @NonNull EditText inputAmount, @NonNull TextView maxAmountTv,
      @NonNull TextView minAmountTv, @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull TextView titleTv, @NonNull CheckBox truckExpenseCb,
      @NonNull LinearLayout truckExpenseLayout, @NonNull TextView vehicleNumberTv,
      @NonNull LinearLayout walletLayout, @NonNull View walletLayoutLine) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.bankLogo = bankLogo;
    this.bankLogoLayout = bankLogoLayout;
    this.btnSave = btnSave;
    this.button100 = button100;
    this.button1000 = button1000;
    this.button500 = button500;
    this.closeButton = closeButton;
    this.errorTv = errorTv;
    this.fastagBalanceLable = fastagBalanceLable;
    this.infoButton = infoButton;
    this.inputAmount = inputAmount;
    this.maxAmountTv = maxAmountTv;
    this.minAmountTv = minAmountTv;
    this.progressBar = progressBar;
    this.root = root;
    this.titleTv = titleTv;
    this.truckExpenseCb = truckExpenseCb;
    this.truckExpenseLayout = truckExpenseLayout;
    this.vehicleNumberTv = vehicleNumberTv;
    this.walletLayout = walletLayout;
    this.walletLayoutLine = walletLayoutLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the typed RelativeLayout, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentFastagRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created with no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastagRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, and with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fastag_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastagRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balance_tv;
      // Each lookup searches the root and its descendants; the first null result ends the block,
      // leaving id set to that lookup's identifier.
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      ImageView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_logo_layout;
      LinearLayout bankLogoLayout = rootView.findViewById(id);
      if (bankLogoLayout == null) {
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

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fastag_balance_lable;
      TextView fastagBalanceLable = rootView.findViewById(id);
      if (fastagBalanceLable == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.max_amount_tv;
      TextView maxAmountTv = rootView.findViewById(id);
      if (maxAmountTv == null) {
        break missingId;
      }

      id = R.id.min_amount_tv;
      TextView minAmountTv = rootView.findViewById(id);
      if (minAmountTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out; a root that is not
      // a RelativeLayout throws ClassCastException here, before title_tv and the later ids are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_expense_cb;
      CheckBox truckExpenseCb = rootView.findViewById(id);
      if (truckExpenseCb == null) {
        break missingId;
      }

      id = R.id.truck_expense_layout;
      LinearLayout truckExpenseLayout = rootView.findViewById(id);
      if (truckExpenseLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = rootView.findViewById(id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout_line;
      View walletLayoutLine = rootView.findViewById(id);
      if (walletLayoutLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; root and the cast rootView passed
      // here are the same object.
      return new FragmentFastagRechargeBinding((RelativeLayout) rootView, balanceTv, bankLogo,
          bankLogoLayout, btnSave, button100, button1000, button500, closeButton, errorTv,
          fastagBalanceLable, infoButton, inputAmount, maxAmountTv, minAmountTv, progressBar, root,
          titleTv, truckExpenseCb, truckExpenseLayout, vehicleNumberTv, walletLayout,
          walletLayoutLine);
    }
    // For example, if every view through min_amount_tv exists but progress_bar is absent, id still
    // holds progress_bar's identifier and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
