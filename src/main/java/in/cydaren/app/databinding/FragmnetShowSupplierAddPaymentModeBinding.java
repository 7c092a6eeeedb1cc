/*
 * Holds typed references to two MaterialButton children and one MaterialRippleLayout child of a
 * layout rooted in a FrameLayout. Either inflate overload reads the layout and hands the root to
 * bind. Bind searches the tree once per id, in a fixed order, and builds the binding only if all
 * three are found. Otherwise it throws, naming the first id that was missing. Callers then read
 * the public fields instead of repeating lookups.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * A view binding class for the layout {@code fragmnet_show_supplier_add_payment_mode}.
 */
public final class FragmnetShowSupplierAddPaymentModeBinding implements ViewBinding {
  /**
   * This is returned unchanged by getRoot, so the caller receives the same object that bind
   * checked and cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Button with id {@code btn_enter_payment_already_made}.
   */
  @NonNull
  public final MaterialButton btnEnterPaymentAlreadyMade;

  /**
   * Button with id {@code btn_pay_online_and_get_rewards}.
   */
  @NonNull
  public final MaterialButton btnPayOnlineAndGetRewards;

  /**
   * Material ripple layout with id {@code close_button}.
   */
  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Reached only from bind, after each argument has been checked against null, which is what keeps
   * the NonNull annotations on the public fields true.
   */
  private FragmnetShowSupplierAddPaymentModeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnEnterPaymentAlreadyMade,
      @NonNull MaterialButton btnPayOnlineAndGetRewards,
      @NonNull MaterialRippleLayout closeButton) {
    this.rootView = rootView;
    this.btnEnterPaymentAlreadyMade = btnEnterPaymentAlreadyMade;
    this.btnPayOnlineAndGetRewards = btnPayOnlineAndGetRewards;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetShowSupplierAddPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetShowSupplierAddPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; adding it is a separate step below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragmnet_show_supplier_add_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetShowSupplierAddPaymentModeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // A single break from any failed lookup skips the constructor call. Control then falls to the
    // code after the block, where id still names the view that was not found.
    missingId: {
      id = R.id.btn_enter_payment_already_made;
      MaterialButton btnEnterPaymentAlreadyMade = rootView.findViewById(id);
      if (btnEnterPaymentAlreadyMade == null) {
        break missingId;
      }

      id = R.id.btn_pay_online_and_get_rewards;
      MaterialButton btnPayOnlineAndGetRewards = rootView.findViewById(id);
      if (btnPayOnlineAndGetRewards == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Example: if btn_pay_online_and_get_rewards is absent, the first lookup has succeeded,
      // close_button is never searched, and the thrown message names
      // btn_pay_online_and_get_rewards.
      return new FragmnetShowSupplierAddPaymentModeBinding((FrameLayout) rootView,
          btnEnterPaymentAlreadyMade, btnPayOnlineAndGetRewards, closeButton);
    }
    // Turns the numeric id into its resource name so the exception text is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
