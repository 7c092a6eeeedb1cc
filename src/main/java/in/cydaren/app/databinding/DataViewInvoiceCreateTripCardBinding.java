/*
 * Binds the trip card layout's ten views: text labels for amount, date, locations and truck
 * number, a checkbox, a card, two ripple layouts and one LinearLayout. inflate builds the tree and
 * hands it to bind, which checks nine ids in order and throws naming the first one absent. One
 * field is filled from the root itself rather than from a lookup.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public final class DataViewInvoiceCreateTripCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout amountInfoButton;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCheckBox checkboxView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView endLocationTv;

  /**
   * Refers to the same object as rootView, not to a child. Changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final TextView truckNumberTv;

  private DataViewInvoiceCreateTripCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout amountInfoButton, @NonNull TextView amountTv,
      @NonNull MaterialCardView cardView, @NonNull MaterialCheckBox checkboxView,
      @NonNull TextView dateTv, @NonNull TextView endLocationTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView startLocationTv, @NonNull MaterialRippleLayout topLayout,
      @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.amountInfoButton = amountInfoButton;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.checkboxView = checkboxView;
    this.dateTv = dateTv;
    this.endLocationTv = endLocationTv;
    this.parentLayout = parentLayout;
    this.startLocationTv = startLocationTv;
    this.topLayout = topLayout;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInvoiceCreateTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInvoiceCreateTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means root is the layout's own top element. With attachToRoot true, the
    // inflater would return the parent, and the later casts to LinearLayout would apply to the
    // wrong view.
    View root = inflater.inflate(R.layout.data_view_invoice_create_trip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInvoiceCreateTripCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // amount_info_button is checked first, so a tree missing every child reports this id.
      id = R.id.amount_info_button;
      MaterialRippleLayout amountInfoButton = rootView.findViewById(id);
      if (amountInfoButton == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The view with id checkbox_view must be a MaterialCheckBox, since the typed assignment
      // below casts it.
      id = R.id.checkbox_view;
      MaterialCheckBox checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than findViewById, so no id is assigned and this step
      // never triggers the missing-view exception. If the root is not a LinearLayout, it throws
      // ClassCastException here instead.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      return new DataViewInvoiceCreateTripCardBinding((LinearLayout) rootView, amountInfoButton,
          amountTv, cardView, checkboxView, dateTv, endLocationTv, parentLayout, startLocationTv,
          topLayout, truckNumberTv);
    }
    // For example, a card lacking only truck_number_tv arrives here after eight successful lookups
    // with id set to R.id.truck_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
