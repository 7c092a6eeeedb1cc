/*
 * Gives typed access to nine child views of the data_view_fuel_expenses layout, rooted in a
 * LinearLayout. One of them, topLayout, is a MaterialRippleLayout from the materialripple library.
 * Both inflate methods funnel into bind, which can also be called on a root inflated elsewhere.
 * bind checks ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it, so a returned instance never holds a null field.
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

public final class DataViewFuelExpensesBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fromATripTv;

  @NonNull
  public final TextView fuelExpensesTv;

  @NonNull
  public final LinearLayout kmsLayout;

  @NonNull
  public final TextView kmsTv;

  @NonNull
  public final LinearLayout pumpNameLayout;

  @NonNull
  public final TextView pumpNameTv;

  /**
   * Typed as MaterialRippleLayout. If the top_layout view in the XML is another class, bind fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewFuelExpensesBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView dateTv, @NonNull TextView fromATripTv, @NonNull TextView fuelExpensesTv,
      @NonNull LinearLayout kmsLayout, @NonNull TextView kmsTv,
      @NonNull LinearLayout pumpNameLayout, @NonNull TextView pumpNameTv,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.fromATripTv = fromATripTv;
    this.fuelExpensesTv = fuelExpensesTv;
    this.kmsLayout = kmsLayout;
    this.kmsTv = kmsTv;
    this.pumpNameLayout = pumpNameLayout;
    this.pumpNameTv = pumpNameTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, because attach is always passed as false. Adding
    // the view is done below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.data_view_fuel_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelExpensesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when one returns null the break leaves id pointing at
    // that view. For example, with kms_tv missing, amount_tv through kms_layout are found, then
    // the block exits and kms_tv is reported. Lookups after it are never tried.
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

      id = R.id.from_a_trip_tv;
      TextView fromATripTv = rootView.findViewById(id);
      if (fromATripTv == null) {
        break missingId;
      }

      id = R.id.fuel_expenses_tv;
      TextView fuelExpensesTv = rootView.findViewById(id);
      if (fuelExpensesTv == null) {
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

      id = R.id.pump_name_layout;
      LinearLayout pumpNameLayout = rootView.findViewById(id);
      if (pumpNameLayout == null) {
        break missingId;
      }

      id = R.id.pump_name_tv;
      TextView pumpNameTv = rootView.findViewById(id);
      if (pumpNameTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after all nine children are found. A root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new DataViewFuelExpensesBinding((LinearLayout) rootView, amountTv, dateTv, fromATripTv,
          fuelExpensesTv, kmsLayout, kmsTv, pumpNameLayout, pumpNameTv, topLayout);
    }
    // Converts the id held at the break into a readable resource name such as "package:id/kms_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
