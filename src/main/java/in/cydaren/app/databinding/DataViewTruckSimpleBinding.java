/*
 * Binds a small layout whose LinearLayout root holds a ripple layout and two text views. inflate
 * builds the tree and passes its root to bind, which finds the three children by id and fails on
 * the first absent one. The root itself is also exposed as parentLayout.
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

public final class DataViewTruckSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewTruckSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView numberTv,
      @NonNull TextView numberTv1, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.numberTv = numberTv;
    this.numberTv1 = numberTv1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root. Attaching to parent happens
    // on the next line, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_truck_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckSimpleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      // parentLayout is rootView itself, not a looked-up child. It needs no null check, and
      // getRoot and parentLayout return the same object; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewTruckSimpleBinding((LinearLayout) rootView, detailsView, numberTv,
          numberTv1, parentLayout);
    }
    // Only the three lookups above can break to here. With details_view present and number_tv
    // absent, id holds the number_tv id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
