/*
 * Wraps an inflated trip-item row and exposes six required child views plus the root as final
 * fields. Inflation goes through bind, which checks each child by ID in order and throws on the
 * first one absent, naming it. parentLayout is not looked up: it is the root cast to LinearLayout,
 * so parentLayout and getRoot return the same view.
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

import in.cydaren.app.R;

public final class DataViewTransactionTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView truckNumberTv;

  private DataViewTransactionTripItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull TextView endLocationTv,
      @NonNull TextView hiredTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView startLocationTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.endLocationTv = endLocationTv;
    this.hiredTv = hiredTv;
    this.parentLayout = parentLayout;
    this.startLocationTv = startLocationTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTransactionTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTransactionTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind requires. Attaching is
    // done separately by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_transaction_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTransactionTripItemBinding bind(@NonNull View rootView) {
    // Every required view must be found; the first missing one is reported by name.
    int id;
    // id always holds the ID of the lookup in progress, so a break lets the code after the block
    // report that view. The root cast for parentLayout sets no ID because it cannot come back
    // null.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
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

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      // No lookup happens here; the root itself serves as parentLayout. A root that is not a
      // LinearLayout throws ClassCastException at this line, before start_location_tv and
      // truck_number_tv are checked.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      // rootView is passed both as the root and as parentLayout. Since bind is the only way to
      // build this class, the two always refer to one object.
      return new DataViewTransactionTripItemBinding((LinearLayout) rootView, amountTv, dateTv,
          endLocationTv, hiredTv, parentLayout, startLocationTv, truckNumberTv);
    }
    // Suppose every earlier view was found but truck_number_tv is absent. Then id still holds
    // truck_number_tv's ID, and its resource name becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
