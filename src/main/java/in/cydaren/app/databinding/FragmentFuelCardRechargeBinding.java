/*
 * Collects the nineteen child views of the fragment_fuel_card_recharge layout into final fields
 * over a FrameLayout root. These include text views, an EditText, a CustomDropDownNew,
 * MaterialRippleLayout controls, two LinearLayouts and a ProgressBar. inflate builds the view tree
 * and passes it to bind, and bind can also take a root inflated elsewhere. bind resolves every ID
 * in alphabetical order of ID name and constructs the holder only after all succeed, so a
 * half-filled instance never exists.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentFuelCardRechargeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * button100, button1000 and button500 are separate ripple layouts. bind looks each up by its own
   * ID, in the order button_100, button_1000, button_500.
   */
  @NonNull
  public final MaterialRippleLayout button100;

  @NonNull
  public final MaterialRippleLayout button1000;

  @NonNull
  public final MaterialRippleLayout button500;

  @NonNull
  public final TextView cashbackEarnedTv;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew driverEt;

  @NonNull
  public final TextView errorTv;

  /**
   * A plain EditText; the holder does no parsing or checking of its text, which callers read
   * themselves.
   */
  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout marketLayout;

  @NonNull
  public final TextView maxAmountTv;

  @NonNull
  public final TextView minAmountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView thirdPointTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckNumberLabelTv;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * the parameter order matches the field order.
   */
  private FragmentFuelCardRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView balanceTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout button100, @NonNull MaterialRippleLayout button1000,
      @NonNull MaterialRippleLayout button500, @NonNull TextView cashbackEarnedTv,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew driverEt,
      @NonNull TextView errorTv, @NonNull EditText inputAmount, @NonNull LinearLayout marketLayout,
      @NonNull TextView maxAmountTv, @NonNull TextView minAmountTv, @NonNull ProgressBar progressBar,
      @NonNull TextView thirdPointTv, @NonNull TextView titleTv, @NonNull TextView truckNumberLabelTv,
      @NonNull TextView vehicleNumberTv, @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.btnSave = btnSave;
    this.button100 = button100;
    this.button1000 = button1000;
    this.button500 = button500;
    this.cashbackEarnedTv = cashbackEarnedTv;
    this.closeButton = closeButton;
    this.driverEt = driverEt;
    this.errorTv = errorTv;
    this.inputAmount = inputAmount;
    this.marketLayout = marketLayout;
    this.maxAmountTv = maxAmountTv;
    this.minAmountTv = minAmountTv;
    this.progressBar = progressBar;
    this.thirdPointTv = thirdPointTv;
    this.titleTv = titleTv;
    this.truckNumberLabelTv = truckNumberLabelTv;
    this.vehicleNumberTv = vehicleNumberTv;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the inflater can build layout params; the third argument stays false
    // so attachment happens once, through the addView below.
    View root = inflater.inflate(R.layout.fragment_fuel_card_recharge, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller asks to attach but gives a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardRechargeBinding bind(@NonNull View rootView) {
    // Holds the most recent ID looked up. After any break it is the one that failed, and the code
    // after the block turns it into a name.
    int id;
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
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

      // The result is assigned to MaterialRippleLayout through an implicit cast. A different view
      // type under button_1000 therefore throws ClassCastException instead of breaking to the
      // missing-ID path.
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

      id = R.id.cashback_earned_tv;
      TextView cashbackEarnedTv = rootView.findViewById(id);
      if (cashbackEarnedTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.input_amount;
      // If input_amount resolves to a view that is not an EditText, the implicit cast fails here
      // with ClassCastException.
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.market_layout;
      LinearLayout marketLayout = rootView.findViewById(id);
      if (marketLayout == null) {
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

      id = R.id.third_point_tv;
      TextView thirdPointTv = rootView.findViewById(id);
      if (thirdPointTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_number_label_tv;
      TextView truckNumberLabelTv = rootView.findViewById(id);
      if (truckNumberLabelTv == null) {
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

      // All nineteen lookups have succeeded by this point, yet the FrameLayout cast still throws
      // ClassCastException if the root passed to bind is of another class.
      return new FragmentFuelCardRechargeBinding((FrameLayout) rootView, balanceTv, btnSave,
          button100, button1000, button500, cashbackEarnedTv, closeButton, driverEt, errorTv,
          inputAmount, marketLayout, maxAmountTv, minAmountTv, progressBar, thirdPointTv, titleTv,
          truckNumberLabelTv, vehicleNumberTv, walletLayout);
    }
    // Example: if every ID up to min_amount_tv resolves but progress_bar does not, id holds
    // R.id.progress_bar and the message names that resource. The later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing null is dereferenced, so callers
    // handling this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
