/*
 * Gives typed access to the data_view_fuel_card_passbook_header layout: its LinearLayout root,
 * layout and MaterialRippleLayout children, a TextView, and a nested FuelCardBinding for the
 * fuel_card subtree. inflate inflates the layout and calls bind. bind checks children in
 * declaration order, delegates the fuel_card subtree to FuelCardBinding.bind, reuses the root as
 * topLayout, and only then builds the object.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewFuelCardPassbookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialRippleLayout contactSupportButton;

  /**
   * A binding object, not a view: it wraps whatever FuelCardBinding.bind returned for the view
   * under fuel_card.
   */
  @NonNull
  public final FuelCardBinding fuelCard;

  @NonNull
  public final MaterialRippleLayout helpButton;

  @NonNull
  public final MaterialRippleLayout shareButton;

  /**
   * Same object as rootView, filled from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout transactionHistoryLyt;

  @NonNull
  public final TextView transactionHistoryTv;

  @NonNull
  public final MaterialRippleLayout viewPinButton;

  private DataViewFuelCardPassbookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialRippleLayout contactSupportButton,
      @NonNull FuelCardBinding fuelCard, @NonNull MaterialRippleLayout helpButton,
      @NonNull MaterialRippleLayout shareButton, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout transactionHistoryLyt, @NonNull TextView transactionHistoryTv,
      @NonNull MaterialRippleLayout viewPinButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.contactSupportButton = contactSupportButton;
    this.fuelCard = fuelCard;
    this.helpButton = helpButton;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
    this.transactionHistoryLyt = transactionHistoryLyt;
    this.transactionHistoryTv = transactionHistoryTv;
    this.viewPinButton = viewPinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelCardPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelCardPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView does the attaching and fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.data_view_fuel_card_passbook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelCardPassbookHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contact_support_button;
      MaterialRippleLayout contactSupportButton = rootView.findViewById(id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.fuel_card;
      // Typed as plain View because it is handed on to FuelCardBinding.bind rather than stored
      // directly.
      View fuelCard = rootView.findViewById(id);
      if (fuelCard == null) {
        break missingId;
      }
      // Runs as soon as fuel_card is found, before help_button and later children are checked, so
      // anything thrown from this nested bind surfaces ahead of a missing later id.
      FuelCardBinding binding_fuelCard = FuelCardBinding.bind(fuelCard);

      id = R.id.help_button;
      MaterialRippleLayout helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // Taken from the root, so there is no lookup and no break. id still holds share_button's id,
      // and the next step overwrites it before any check.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.transaction_history_lyt;
      LinearLayout transactionHistoryLyt = rootView.findViewById(id);
      if (transactionHistoryLyt == null) {
        break missingId;
      }

      id = R.id.transaction_history_tv;
      TextView transactionHistoryTv = rootView.findViewById(id);
      if (transactionHistoryTv == null) {
        break missingId;
      }

      id = R.id.view_pin_button;
      MaterialRippleLayout viewPinButton = rootView.findViewById(id);
      if (viewPinButton == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and topLayout; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DataViewFuelCardPassbookHeaderBinding((LinearLayout) rootView, buttonsLayout,
          contactSupportButton, binding_fuelCard, helpButton, shareButton, topLayout,
          transactionHistoryLyt, transactionHistoryTv, viewPinButton);
    }
    // Only the ids checked in this method reach here; a failure inside FuelCardBinding.bind does
    // not pass through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
