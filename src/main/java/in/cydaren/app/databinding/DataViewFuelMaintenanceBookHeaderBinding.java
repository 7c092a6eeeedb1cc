/*
 * Holds typed references to the seven child views of the data_view_fuel_maintenance_book_header
 * layout, whose root is a LinearLayout. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and passes them all to the private constructor, so every
 * public field is non-null once an instance exists. A missing child stops construction with an
 * exception naming its id, so a caller never receives a partly filled binding. Callers read the
 * fields and getRoot, and the class keeps no other state.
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
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class DataViewFuelMaintenanceBookHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  @NonNull
  public final MaterialRippleLayout expensesTypeButton;

  @NonNull
  public final LinearLayout expensesTypeLyt;

  @NonNull
  public final TextView expensesTypeTv;

  @NonNull
  public final MaterialCardView metricsCard;

  @NonNull
  public final LinearLayout totalCostInfoButton;

  @NonNull
  public final TextView totalCostTv;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * null-checked there.
   */
  private DataViewFuelMaintenanceBookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull VehicleBookDateFilter dateFilterButton,
      @NonNull MaterialRippleLayout expensesTypeButton, @NonNull LinearLayout expensesTypeLyt,
      @NonNull TextView expensesTypeTv, @NonNull MaterialCardView metricsCard,
      @NonNull LinearLayout totalCostInfoButton, @NonNull TextView totalCostTv) {
    this.rootView = rootView;
    this.dateFilterButton = dateFilterButton;
    this.expensesTypeButton = expensesTypeButton;
    this.expensesTypeLyt = expensesTypeLyt;
    this.expensesTypeTv = expensesTypeTv;
    this.metricsCard = metricsCard;
    this.totalCostInfoButton = totalCostInfoButton;
    this.totalCostTv = totalCostTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelMaintenanceBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelMaintenanceBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its LayoutParams can be generated for the root, but always with attach
    // false; attaching happens below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.data_view_fuel_maintenance_book_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelMaintenanceBookHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a null result leaves the
    // block with id naming that view. If expenses_type_button is absent, for example, the date
    // filter has already been found and id is R.id.expenses_type_button at the break.
    missingId: {
      id = R.id.date_filter_button;
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.expenses_type_button;
      MaterialRippleLayout expensesTypeButton = rootView.findViewById(id);
      if (expensesTypeButton == null) {
        break missingId;
      }

      id = R.id.expenses_type_lyt;
      LinearLayout expensesTypeLyt = rootView.findViewById(id);
      if (expensesTypeLyt == null) {
        break missingId;
      }

      id = R.id.expenses_type_tv;
      TextView expensesTypeTv = rootView.findViewById(id);
      if (expensesTypeTv == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      MaterialCardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.total_cost_info_button;
      LinearLayout totalCostInfoButton = rootView.findViewById(id);
      if (totalCostInfoButton == null) {
        break missingId;
      }

      id = R.id.total_cost_tv;
      TextView totalCostTv = rootView.findViewById(id);
      if (totalCostTv == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DataViewFuelMaintenanceBookHeaderBinding((LinearLayout) rootView, dateFilterButton,
          expensesTypeButton, expensesTypeLyt, expensesTypeTv, metricsCard, totalCostInfoButton,
          totalCostTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
