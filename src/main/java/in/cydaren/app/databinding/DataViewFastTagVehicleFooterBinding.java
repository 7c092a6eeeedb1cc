/*
 * Binds the data_view_fast_tag_vehicle_footer layout, whose LinearLayout root is the only view it
 * exposes. inflate inflates the layout and passes the root to bind, which looks up no children and
 * only checks the root for null before casting it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewFastTagVehicleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DataViewFastTagVehicleFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFastTagVehicleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFastTagVehicleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_fast_tag_vehicle_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFastTagVehicleFooterBinding bind(@NonNull View rootView) {
    // With no child lookups here, nothing else would touch rootView before the cast, and casting
    // null succeeds; this check keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new DataViewFastTagVehicleFooterBinding((LinearLayout) rootView);
  }
}
