/*
 * Holds direct references to the views of the trip history row layout, so callers can fill a row
 * without repeated lookups. Instances come only from bind, either directly on an existing view or
 * through inflate, which builds the layout first. The private constructor just stores what bind
 * found. bind checks every required id before constructing, so a finished binding holds no null
 * view, and a layout lacking any id fails with an exception naming the first missing one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewTripHistoryAdapterBinding implements ViewBinding {
  /**
   * The inflated row itself, handed out by getRoot; callers add this view, not a child, to a list
   * or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View botamview;

  @NonNull
  public final RelativeLayout currentPointIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View extraSpaceLyt;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Not found by id: bind fills it with the same root object cast to LinearLayout, so it and
   * getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout startPointIv;

  @NonNull
  public final View timeDot;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topView;

  private DataViewTripHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull View botamview, @NonNull RelativeLayout currentPointIv, @NonNull TextView dateTv,
      @NonNull View extraSpaceLyt, @NonNull View lineView, @NonNull TextView locationTv,
      @NonNull TextView numberTv, @NonNull LinearLayout parentLayout,
      @NonNull RelativeLayout startPointIv, @NonNull View timeDot, @NonNull TextView timeTv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.botamview = botamview;
    this.currentPointIv = currentPointIv;
    this.dateTv = dateTv;
    this.extraSpaceLyt = extraSpaceLyt;
    this.lineView = lineView;
    this.locationTv = locationTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
    this.startPointIv = startPointIv;
    this.timeDot = timeDot;
    this.timeTv = timeTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the parent only supplies layout params
    // during inflation; when attachToParent is true the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.data_view_trip_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripHistoryAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view; if date_tv and time_tv were
    // both missing, only date_tv would be reported, since its check comes first.
    missingId: {
      id = R.id.botamview;
      View botamview = rootView.findViewById(id);
      if (botamview == null) {
        break missingId;
      }

      id = R.id.current_point_iv;
      RelativeLayout currentPointIv = rootView.findViewById(id);
      if (currentPointIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.extra_space_lyt;
      View extraSpaceLyt = rootView.findViewById(id);
      if (extraSpaceLyt == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.start_point_iv;
      RelativeLayout startPointIv = rootView.findViewById(id);
      if (startPointIv == null) {
        break missingId;
      }

      id = R.id.time_dot;
      View timeDot = rootView.findViewById(id);
      if (timeDot == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new DataViewTripHistoryAdapterBinding((LinearLayout) rootView, botamview,
          currentPointIv, dateTv, extraSpaceLyt, lineView, locationTv, numberTv, parentLayout,
          startPointIv, timeDot, timeTv, topView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
