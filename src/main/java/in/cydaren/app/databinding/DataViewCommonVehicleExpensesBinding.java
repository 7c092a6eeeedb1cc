/*
 * Binds a layout whose root is a LinearLayout to four views found by ID: a ripple layout, a plain
 * View, a TextView and a LinearLayout. Inflating goes through bind, and bind returns a binding
 * only when all four lookups succeed; otherwise it throws, naming the first missing ID.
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

public final class DataViewCommonVehicleExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewCommonVehicleExpensesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCommonVehicleExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCommonVehicleExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here, and attaching is done separately;
    // a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.data_view_common_vehicle_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCommonVehicleExpensesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the ID that failed. If details_view is found
    // but line_view is not, the exception names line_view.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Unlike the other fields, this one is found by ID; findViewById also matches the root
      // itself, so it may be the root or a descendant.
      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      return new DataViewCommonVehicleExpensesBinding((LinearLayout) rootView, detailsView,
          lineView, nameTv, parentLayout);
    }
    // The integer ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
