/*
 * Gives typed access to seven child views of the data_view_fuel_maintenance_book layout, rooted in
 * a LinearLayout: five text views, a LinearLayout and a MaterialRippleLayout. Instances come only
 * from inflate, which inflates the layout and then calls bind, or from bind on an existing root.
 * bind tries each id in turn and throws on the first missing one. Every field is therefore
 * non-null and fixed for the life of the holder.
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

public final class DataViewFuelMaintenanceBookBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView expensesTypeTv;

  @NonNull
  public final TextView fromATripTv;

  @NonNull
  public final LinearLayout kmsLayout;

  @NonNull
  public final TextView kmsTv;

  /**
   * A MaterialRippleLayout from the materialripple library. If top_layout is some other class in
   * the XML, bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewFuelMaintenanceBookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull TextView expensesTypeTv,
      @NonNull TextView fromATripTv, @NonNull LinearLayout kmsLayout, @NonNull TextView kmsTv,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.expensesTypeTv = expensesTypeTv;
    this.fromATripTv = fromATripTv;
    this.kmsLayout = kmsLayout;
    this.kmsTv = kmsTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelMaintenanceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelMaintenanceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false every time, so parent contributes only layout params. A true
    // attachToParent adds the view afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.data_view_fuel_maintenance_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelMaintenanceBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. If from_a_trip_tv is missing, amount_tv, date_tv
    // and expenses_type_tv are found, the fourth check breaks, and from_a_trip_tv is the id
    // reported. kms_layout, kms_tv and top_layout are then never looked up.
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

      id = R.id.expenses_type_tv;
      TextView expensesTypeTv = rootView.findViewById(id);
      if (expensesTypeTv == null) {
        break missingId;
      }

      id = R.id.from_a_trip_tv;
      TextView fromATripTv = rootView.findViewById(id);
      if (fromATripTv == null) {
        break missingId;
      }

      id = R.id.kms_layout;
      LinearLayout kmsLayout = rootView.findViewById(id);
      if (kmsLayout == null) {
        break missingId;
      }

      id = R.id.kms_tv;
      TextView kmsTv = rootView.findViewById(id);
      if (kmsTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Built only when all seven lookups succeed. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new DataViewFuelMaintenanceBookBinding((LinearLayout) rootView, amountTv, dateTv,
          expensesTypeTv, fromATripTv, kmsLayout, kmsTv, topLayout);
    }
    // getResourceName maps the saved id to its "package:id/name" string so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
