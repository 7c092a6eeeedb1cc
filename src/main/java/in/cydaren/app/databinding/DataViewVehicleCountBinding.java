/*
 * Keeps references to the two named children of the data_view_vehicle_count layout and to its
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind finds
 * details_view and then name_tv, and throws a NullPointerException that names the first one
 * missing.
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

public final class DataViewVehicleCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at details_view must be a MaterialRippleLayout; any other class there makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  private DataViewVehicleCountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVehicleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVehicleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView does it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.data_view_vehicle_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Both children exist at this point, but the root must still be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DataViewVehicleCountBinding((LinearLayout) rootView, detailsView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
