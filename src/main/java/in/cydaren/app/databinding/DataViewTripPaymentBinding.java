/*
 * Binds the trip payment row layout, whose five text views show amount, customer name, date, name
 * and a view-trip control. inflate builds the layout and passes its root to bind. bind looks up
 * each id under that root and throws, naming the id, if any is absent. Otherwise it wraps them in
 * an instance whose fields never change.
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

public final class DataViewTripPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView viewTripB;

  private DataViewTripPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView customerNameTv, @NonNull TextView dateTv, @NonNull TextView nameTv,
      @NonNull TextView viewTripB) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.customerNameTv = customerNameTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.viewTripB = viewTripB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true calls addView on it, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.data_view_trip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in the order amount_tv, customer_name_tv, date_tv, name_tv, view_trip_b; the
    // first null result breaks out with its id kept.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.view_trip_b;
      TextView viewTripB = rootView.findViewById(id);
      if (viewTripB == null) {
        break missingId;
      }

      // All five lookups succeeded; the unchecked cast makes a root that is not a LinearLayout
      // throw ClassCastException.
      return new DataViewTripPaymentBinding((LinearLayout) rootView, amountTv, customerNameTv,
          dateTv, nameTv, viewTripB);
    }
    // The id from the failed step is converted with getResourceName, giving a package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
