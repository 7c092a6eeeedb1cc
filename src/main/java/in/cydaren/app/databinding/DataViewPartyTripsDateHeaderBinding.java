/*
 * Binds the data_view_party_trips_date_header layout: a ripple button, the text view for that
 * button and a date text view, all found under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which returns the binding only when all three ids resolve.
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

public final class DataViewPartyTripsDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  @NonNull
  public final TextView buttonOldToLatestTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DataViewPartyTripsDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonOldToLatest, @NonNull TextView buttonOldToLatestTv,
      @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.buttonOldToLatest = buttonOldToLatest;
    this.buttonOldToLatestTv = buttonOldToLatestTv;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartyTripsDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyTripsDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; the root is attached to the
    // parent afterwards and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_party_trips_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartyTripsDateHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order, so when both button_old_to_latest and date_tv are absent,
      // the error reports button_old_to_latest.
      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.button_old_to_latest_tv;
      TextView buttonOldToLatestTv = rootView.findViewById(id);
      if (buttonOldToLatestTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed; any other root type
      // throws ClassCastException.
      return new DataViewPartyTripsDateHeaderBinding((LinearLayout) rootView, buttonOldToLatest,
          buttonOldToLatestTv, dateTv);
    }
    // Turns the id that failed into a name such as "in.cydaren.app:id/date_tv", so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
