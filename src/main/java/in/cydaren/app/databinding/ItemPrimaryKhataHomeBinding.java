/*
 * Wraps one inflated card layout and gives typed, final references to its seven required child
 * views, so callers never look them up by id themselves. Both inflate overloads end in bind, and a
 * caller holding an already inflated view can call bind directly. bind looks up each child once,
 * in a fixed order, and either returns an instance with every field set or throws. No field can be
 * null after construction, and one instance stays tied to the same view tree for its whole life.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemPrimaryKhataHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnAddButton;

  @NonNull
  public final MaterialCardView cardBalanceReport;

  @NonNull
  public final MaterialCardView cardMyTrips;

  @NonNull
  public final MaterialCardView cardPartyKhata;

  @NonNull
  public final LinearLayout layoutGridButton;

  @NonNull
  public final TextView tvBalanceLabel;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found under the root.
   */
  private ItemPrimaryKhataHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountTv, @NonNull MaterialButton btnAddButton,
      @NonNull MaterialCardView cardBalanceReport, @NonNull MaterialCardView cardMyTrips,
      @NonNull MaterialCardView cardPartyKhata, @NonNull LinearLayout layoutGridButton,
      @NonNull TextView tvBalanceLabel) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnAddButton = btnAddButton;
    this.cardBalanceReport = cardBalanceReport;
    this.cardMyTrips = cardMyTrips;
    this.cardPartyKhata = cardPartyKhata;
    this.layoutGridButton = layoutGridButton;
    this.tvBalanceLabel = tvBalanceLabel;
  }

  /**
   * Returns the same card that bind received as the layout's outermost view; this is the view a
   * caller adds to a screen or list row.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryKhataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryKhataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with false makes the inflater return the inflated card itself,
    // while the parent can still supply layout params. Attaching by hand afterward keeps root
    // equal to the card, which bind needs. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_primary_khata_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryKhataHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_add_button;
      MaterialButton btnAddButton = rootView.findViewById(id);
      if (btnAddButton == null) {
        break missingId;
      }

      id = R.id.card_balance_report;
      MaterialCardView cardBalanceReport = rootView.findViewById(id);
      if (cardBalanceReport == null) {
        break missingId;
      }

      id = R.id.card_my_trips;
      MaterialCardView cardMyTrips = rootView.findViewById(id);
      if (cardMyTrips == null) {
        break missingId;
      }

      id = R.id.card_party_khata;
      MaterialCardView cardPartyKhata = rootView.findViewById(id);
      if (cardPartyKhata == null) {
        break missingId;
      }

      id = R.id.layout_grid_button;
      LinearLayout layoutGridButton = rootView.findViewById(id);
      if (layoutGridButton == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      // The cast requires the root view to be a MaterialCardView. A layout with another root type
      // fails here with a ClassCastException, not the missing-view exception.
      return new ItemPrimaryKhataHomeBinding((MaterialCardView) rootView, amountTv, btnAddButton,
          cardBalanceReport, cardMyTrips, cardPartyKhata, layoutGridButton, tvBalanceLabel);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if amount_tv is found but btn_add_button is not, id still holds btn_add_button's id when
    // control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
