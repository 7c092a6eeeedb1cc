/*
 * Holds typed references to the views of the fuel card passbook header: its action buttons, the
 * transaction history row and a nested card binding. Both inflate overloads inflate the layout and
 * pass its root to bind, and a caller holding an existing root can call bind directly. bind looks
 * up each required child by ID. It builds one immutable holder, or throws a NullPointerException
 * naming the first child it could not find. The root must be a LinearLayout, and it also serves as
 * topLayout.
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

public final class DataViewMarketFuelCardPassbookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialRippleLayout contactSupportButton;

  /**
   * Nested binding for the included card layout, built from the view with ID fuel_card instead of
   * being stored as a raw view.
   */
  @NonNull
  public final MarketFuelCardBinding fuelCard;

  @NonNull
  public final MaterialRippleLayout helpButton;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout transactionHistoryLyt;

  @NonNull
  public final TextView transactionHistoryTv;

  @NonNull
  public final MaterialRippleLayout viewPinButton;

  private DataViewMarketFuelCardPassbookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialRippleLayout contactSupportButton,
      @NonNull MarketFuelCardBinding fuelCard, @NonNull MaterialRippleLayout helpButton,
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
  public static DataViewMarketFuelCardPassbookHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewMarketFuelCardPassbookHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the parent only supplies layout parameters. When
    // attachToParent is true the view is added by the next step, so parent must not be null then.
    View root = inflater.inflate(R.layout.data_view_market_fuel_card_passbook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewMarketFuelCardPassbookHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the view that was not found.
    // For example, if help_button is absent, id equals R.id.help_button and the thrown message
    // names that resource.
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
      // Found as a plain View and handed to MarketFuelCardBinding.bind. That nested binding is
      // built before the remaining checks run, so it is discarded if a later child is missing.
      View fuelCard = rootView.findViewById(id);
      if (fuelCard == null) {
        break missingId;
      }
      MarketFuelCardBinding binding_fuelCard = MarketFuelCardBinding.bind(fuelCard);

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

      // No lookup or null check: the root itself is the top layout, so topLayout and rootView are
      // the same object. A root that is not a LinearLayout fails with ClassCastException, not the
      // missing-view exception.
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

      return new DataViewMarketFuelCardPassbookHeaderBinding((LinearLayout) rootView, buttonsLayout,
          contactSupportButton, binding_fuelCard, helpButton, shareButton, topLayout,
          transactionHistoryLyt, transactionHistoryTv, viewPinButton);
    }
    // Reached only by a break. The numeric ID is turned into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
