/*
 * Binds the vehicle_book_date_filter layout, whose top view is a RelativeLayout, exposing a
 * ripple-wrapped date-range button, a time row and its text view. Callers use inflate or bind.
 * bind checks each child id and throws, naming the first one that is missing.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class VehicleBookDateFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout dateRangeButtonCustom;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout timeLyt;

  @NonNull
  public final TextView timeTv;

  private VehicleBookDateFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout dateRangeButtonCustom, @NonNull RelativeLayout root,
      @NonNull LinearLayout timeLyt, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.dateRangeButtonCustom = dateRangeButtonCustom;
    this.root = root;
    this.timeLyt = timeLyt;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleBookDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleBookDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.vehicle_book_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleBookDateFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.date_range_button_custom;
      MaterialRippleLayout dateRangeButtonCustom = rootView.findViewById(id);
      if (dateRangeButtonCustom == null) {
        break missingId;
      }

      // Taken by casting rather than by findViewById, so no null check is needed. A root that is
      // not a RelativeLayout throws ClassCastException here, before time_lyt and time_tv are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.time_lyt;
      LinearLayout timeLyt = rootView.findViewById(id);
      if (timeLyt == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, as rootView and as root.
      return new VehicleBookDateFilterBinding((RelativeLayout) rootView, dateRangeButtonCustom,
          root, timeLyt, timeTv);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
