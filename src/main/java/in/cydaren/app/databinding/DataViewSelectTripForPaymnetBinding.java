/*
 * Gives typed access to the views of one row layout whose root is a LinearLayout. inflate builds
 * the view tree from R.layout.data_view_select_trip_for_paymnet and passes its root to bind. bind
 * finds each child by id, fails on the first one that is absent, and only then calls the private
 * constructor. Callers read the public fields to fill the row, and getRoot returns the view to
 * place in a parent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * The constructor is private and only bind calls it, so every instance holds non-null references
 * to all ten public views.
 */
public final class DataViewSelectTripForPaymnetBinding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind stores the root it was given in both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final View dotSeperator;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final ImageView ivArrowSeperator;

  /**
   * Not found by id: it is the root cast to LinearLayout, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView vehicleNumberTv;

  private DataViewSelectTripForPaymnetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView cardView, @NonNull TextView dateTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull View dotSeperator,
      @NonNull TextView endLocationTv, @NonNull ImageView ivArrowSeperator,
      @NonNull LinearLayout parentLayout, @NonNull TextView startLocationTv,
      @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.dateTv = dateTv;
    this.detailsView = detailsView;
    this.dotSeperator = dotSeperator;
    this.endLocationTv = endLocationTv;
    this.ivArrowSeperator = ivArrowSeperator;
    this.parentLayout = parentLayout;
    this.startLocationTv = startLocationTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSelectTripForPaymnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, and nothing is
    // attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSelectTripForPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the root rather than the parent; a
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.data_view_select_trip_for_paymnet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DataViewSelectTripForPaymnetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    missingId: {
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

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.dot_seperator;
      View dotSeperator = rootView.findViewById(id);
      if (dotSeperator == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_seperator;
      ImageView ivArrowSeperator = rootView.findViewById(id);
      if (ivArrowSeperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and the lookups of
      // start_location_tv and vehicle_number_tv then never run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      return new DataViewSelectTripForPaymnetBinding((LinearLayout) rootView, amountTv, cardView,
          dateTv, detailsView, dotSeperator, endLocationTv, ivArrowSeperator, parentLayout,
          startLocationTv, vehicleNumberTv);
    }
    // id still holds the id that failed. If date_tv is absent, amount_tv and card_view were found,
    // and the message names date_tv as a string of the form package:id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
