/*
 * Binds the party balance widget layout: an amount label, an add button and four card views, under
 * a LinearLayout root. inflate creates the tree without attaching it, optionally adds it to the
 * given parent, and passes it to bind. bind looks up six ids in a fixed order and stops at the
 * first absent one. On success every field refers to a view inside the same tree, and the holder
 * cannot be changed afterwards.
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

public final class DataViewHomeConfigPartyBalanceWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * Typed MaterialCardView. The view with id balance_report_button must be one, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView balanceReportButton;

  @NonNull
  public final MaterialButton btnAddButton;

  @NonNull
  public final MaterialCardView myTripsButton;

  @NonNull
  public final MaterialCardView partyBalanceWidgetCardView;

  @NonNull
  public final MaterialCardView partyKhataButton;

  private DataViewHomeConfigPartyBalanceWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView balanceReportButton,
      @NonNull MaterialButton btnAddButton, @NonNull MaterialCardView myTripsButton,
      @NonNull MaterialCardView partyBalanceWidgetCardView,
      @NonNull MaterialCardView partyKhataButton) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceReportButton = balanceReportButton;
    this.btnAddButton = btnAddButton;
    this.myTripsButton = myTripsButton;
    this.partyBalanceWidgetCardView = partyBalanceWidgetCardView;
    this.partyKhataButton = partyKhataButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHomeConfigPartyBalanceWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHomeConfigPartyBalanceWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_home_config_party_balance_widget, parent, false
    );
    if (attachToParent) {
      // If the inflater had attached the view itself, it would return the parent instead of the
      // layout root, and bind would search and cast the wrong view. Adding it manually keeps root
      // pointing at the layout's top element.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHomeConfigPartyBalanceWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balance_report_button;
      MaterialCardView balanceReportButton = rootView.findViewById(id);
      if (balanceReportButton == null) {
        break missingId;
      }

      // btn_add_button must resolve to a MaterialButton. A view of another type with that id
      // passes the null check only after failing the typed assignment with ClassCastException.
      id = R.id.btn_add_button;
      MaterialButton btnAddButton = rootView.findViewById(id);
      if (btnAddButton == null) {
        break missingId;
      }

      id = R.id.my_trips_button;
      MaterialCardView myTripsButton = rootView.findViewById(id);
      if (myTripsButton == null) {
        break missingId;
      }

      id = R.id.party_balance_widget_card_view;
      MaterialCardView partyBalanceWidgetCardView = rootView.findViewById(id);
      if (partyBalanceWidgetCardView == null) {
        break missingId;
      }

      id = R.id.party_khata_button;
      MaterialCardView partyKhataButton = rootView.findViewById(id);
      if (partyKhataButton == null) {
        break missingId;
      }

      return new DataViewHomeConfigPartyBalanceWidgetBinding((LinearLayout) rootView, amountTv,
          balanceReportButton, btnAddButton, myTripsButton, partyBalanceWidgetCardView,
          partyKhataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
