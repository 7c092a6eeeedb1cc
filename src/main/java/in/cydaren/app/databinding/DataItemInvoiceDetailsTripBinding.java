/*
 * Holds one data_item_invoice_details_trip layout, a LinearLayout with five text views, as typed
 * fields. Callers reach it either through inflate or by passing an already inflated view to bind;
 * both paths end in bind, which resolves every text view by id before building the object.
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

public final class DataItemInvoiceDetailsTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView truckNumberTv;

  /**
   * All five parameters after the root are TextViews, so only argument order in bind keeps amount,
   * date, locations and truck number in their right fields.
   */
  private DataItemInvoiceDetailsTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull TextView endLocationTv,
      @NonNull TextView startLocationTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.endLocationTv = endLocationTv;
    this.startLocationTv = startLocationTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataItemInvoiceDetailsTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent LayoutParams; a caller that adds it to a parent
    // later must set those itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataItemInvoiceDetailsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the return value as the row's own
    // root, which bind then searches.
    View root = inflater.inflate(R.layout.data_item_invoice_details_trip, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataItemInvoiceDetailsTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order; the first null sends control past the return with id
    // naming that view.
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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DataItemInvoiceDetailsTripBinding((LinearLayout) rootView, amountTv, dateTv,
          endLocationTv, startLocationTv, truckNumberTv);
    }
    // Example: a missing date_tv leaves id as R.id.date_tv, so the message ends with the
    // package-qualified name containing id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
