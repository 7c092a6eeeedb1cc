/*
 * Binds a header layout whose LinearLayout root holds a metrics layout and four text views, and
 * exposes each of them as a final field. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every child by id and returns a binding only when all of them are
 * found; otherwise it throws, naming the first missing id.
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

import in.cydaren.app.R;

public final class DataViewTruckIncomeTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout metricsLayout;

  @NonNull
  public final TextView totalExpensesTv;

  @NonNull
  public final TextView totalProfitTv;

  @NonNull
  public final TextView totalRevenueTv;

  @NonNull
  public final TextView truckType;

  private DataViewTruckIncomeTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout metricsLayout, @NonNull TextView totalExpensesTv,
      @NonNull TextView totalProfitTv, @NonNull TextView totalRevenueTv,
      @NonNull TextView truckType) {
    this.rootView = rootView;
    this.metricsLayout = metricsLayout;
    this.totalExpensesTv = totalExpensesTv;
    this.totalProfitTv = totalProfitTv;
    this.totalRevenueTv = totalRevenueTv;
    this.truckType = truckType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckIncomeTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckIncomeTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // returned view is the layout's own root. With attachment, inflate would return parent
    // instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.data_view_truck_income_table_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckIncomeTableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.metrics_layout;
      LinearLayout metricsLayout = rootView.findViewById(id);
      if (metricsLayout == null) {
        break missingId;
      }

      id = R.id.total_expenses_tv;
      TextView totalExpensesTv = rootView.findViewById(id);
      if (totalExpensesTv == null) {
        break missingId;
      }

      id = R.id.total_profit_tv;
      TextView totalProfitTv = rootView.findViewById(id);
      if (totalProfitTv == null) {
        break missingId;
      }

      id = R.id.total_revenue_tv;
      TextView totalRevenueTv = rootView.findViewById(id);
      if (totalRevenueTv == null) {
        break missingId;
      }

      id = R.id.truck_type;
      TextView truckType = rootView.findViewById(id);
      if (truckType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DataViewTruckIncomeTableHeaderBinding((LinearLayout) rootView, metricsLayout,
          totalExpensesTv, totalProfitTv, totalRevenueTv, truckType);
    }
    // Reached only by a break, so id still holds the first id in lookup order that was not found.
    // If metrics_layout and total_expenses_tv exist but total_profit_tv does not, the message
    // names total_profit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
