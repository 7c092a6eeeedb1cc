/*
 * Holds typed references to the views of the data_view_truck layout under a LinearLayout root:
 * text views, status and location images, three LinearLayout sections and a MaterialRippleLayout
 * from the materialripple library. inflate creates the view tree and hands it to bind. bind finds
 * twelve children by id in a fixed order, reuses the root itself as parentLayout, and throws
 * naming the first id it cannot find. A holder is built only when every lookup succeeds.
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

import in.cydaren.app.R;

/**
 * Created only through bind, as the constructor is private. The fields are final and never
 * reassigned.
 */
public final class DataViewTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableTv;

  @NonNull
  public final TextView destinationTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final ImageView locationDot;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final LinearLayout onTripTv;

  @NonNull
  public final LinearLayout originDetailsLayout;

  @NonNull
  public final TextView originTv;

  /**
   * Refers to the same object as rootView and getRoot. bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView selfTv;

  @NonNull
  public final ImageView vehicleStatusIv;

  private DataViewTruckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout availableTv,
      @NonNull TextView destinationTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull TextView hiredTv, @NonNull ImageView locationDot, @NonNull TextView numberTv,
      @NonNull TextView numberTv1, @NonNull LinearLayout onTripTv,
      @NonNull LinearLayout originDetailsLayout, @NonNull TextView originTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView selfTv,
      @NonNull ImageView vehicleStatusIv) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.destinationTv = destinationTv;
    this.detailsView = detailsView;
    this.hiredTv = hiredTv;
    this.locationDot = locationDot;
    this.numberTv = numberTv;
    this.numberTv1 = numberTv1;
    this.onTripTv = onTripTv;
    this.originDetailsLayout = originDetailsLayout;
    this.originTv = originTv;
    this.parentLayout = parentLayout;
    this.selfTv = selfTv;
    this.vehicleStatusIv = vehicleStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout size attributes are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.data_view_truck, parent, false);
    // Adding the root by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so the failure path below can report exactly which
      // id was absent.
      id = R.id.available_tv;
      // available_tv is cast to LinearLayout, as is on_trip_tv. A view of another class under
      // either id throws ClassCastException here instead of the missing-view error.
      LinearLayout availableTv = (LinearLayout) rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      TextView destinationTv = (TextView) rootView.findViewById(id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      // findViewById searches the root and its descendants. The view under details_view must be a
      // MaterialRippleLayout for the cast to hold.
      MaterialRippleLayout detailsView = (MaterialRippleLayout) rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = (TextView) rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.location_dot;
      ImageView locationDot = (ImageView) rootView.findViewById(id);
      if (locationDot == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = (TextView) rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      id = R.id.on_trip_tv;
      LinearLayout onTripTv = (LinearLayout) rootView.findViewById(id);
      if (onTripTv == null) {
        break missingId;
      }

      id = R.id.origin_details_layout;
      LinearLayout originDetailsLayout = (LinearLayout) rootView.findViewById(id);
      if (originDetailsLayout == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      TextView originTv = (TextView) rootView.findViewById(id);
      if (originTv == null) {
        break missingId;
      }

      // Not a lookup: id keeps R.id.origin_tv, which was already found, so this step can never
      // lead to the missing-view exception.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.self_tv;
      TextView selfTv = (TextView) rootView.findViewById(id);
      if (selfTv == null) {
        break missingId;
      }

      id = R.id.vehicle_status_iv;
      ImageView vehicleStatusIv = (ImageView) rootView.findViewById(id);
      if (vehicleStatusIv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is passed twice, once as rootView
      // and once as parentLayout.
      return new DataViewTruckBinding((LinearLayout) rootView, availableTv, destinationTv,
          detailsView, hiredTv, locationDot, numberTv, numberTv1, onTripTv, originDetailsLayout,
          originTv, parentLayout, selfTv, vehicleStatusIv);
    }
    // Example: if location_dot is absent, the four earlier lookups pass, id holds
    // R.id.location_dot, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
