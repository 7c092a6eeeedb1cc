/*
 * Binds the trip log row layout to typed fields, covering text views for times, locations,
 * customer, amount and totals, plus ripple-wrapped buttons. Callers get an instance from inflate,
 * which builds the layout from its resource, or from bind, which wraps a view that already exists.
 * Either way bind resolves all nineteen child ids under the root before the private constructor
 * runs, so every public field is set once and never changes. A layout missing any of these ids, or
 * whose root is not a LinearLayout, makes bind throw instead of returning a partial binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewTripLogBinding implements ViewBinding {
  /**
   * Root of the row; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView bProfitTv;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout expensesInfoButton;

  @NonNull
  public final LinearLayout profitInfoButton;

  @NonNull
  public final LinearLayout revenueInfoButton;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * MaterialRippleLayout comes from the com.balysv.materialripple library; statusButton, topLayout
   * and viewButton are the only fields of that type here.
   */
  @NonNull
  public final MaterialRippleLayout statusButton;

  @NonNull
  public final TextView statusButtonTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout summeryLayout;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final TextView totalExpensesTv;

  @NonNull
  public final TextView totalRevenueTv;

  @NonNull
  public final MaterialRippleLayout viewButton;

  private DataViewTripLogBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView bProfitTv, @NonNull TextView customerTv, @NonNull TextView endLocationTv,
      @NonNull TextView endTimeTv, @NonNull LinearLayout expensesInfoButton,
      @NonNull LinearLayout profitInfoButton, @NonNull LinearLayout revenueInfoButton,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull MaterialRippleLayout statusButton, @NonNull TextView statusButtonTv,
      @NonNull ImageView statusIv, @NonNull TextView statusTv, @NonNull LinearLayout summeryLayout,
      @NonNull MaterialRippleLayout topLayout, @NonNull TextView totalExpensesTv,
      @NonNull TextView totalRevenueTv, @NonNull MaterialRippleLayout viewButton) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bProfitTv = bProfitTv;
    this.customerTv = customerTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.expensesInfoButton = expensesInfoButton;
    this.profitInfoButton = profitInfoButton;
    this.revenueInfoButton = revenueInfoButton;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.statusButton = statusButton;
    this.statusButtonTv = statusButtonTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.summeryLayout = summeryLayout;
    this.topLayout = topLayout;
    this.totalExpensesTv = totalExpensesTv;
    this.totalRevenueTv = totalRevenueTv;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attachToRoot is false; addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_trip_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so whichever check breaks out leaves id naming that
    // view; with summery_layout absent, the earlier fifteen lookups succeed and the error names
    // summery_layout.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.b_profit_tv;
      TextView bProfitTv = rootView.findViewById(id);
      if (bProfitTv == null) {
        break missingId;
      }

      id = R.id.customer_tv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.expenses_info_button;
      LinearLayout expensesInfoButton = rootView.findViewById(id);
      if (expensesInfoButton == null) {
        break missingId;
      }

      id = R.id.profit_info_button;
      LinearLayout profitInfoButton = rootView.findViewById(id);
      if (profitInfoButton == null) {
        break missingId;
      }

      id = R.id.revenue_info_button;
      LinearLayout revenueInfoButton = rootView.findViewById(id);
      if (revenueInfoButton == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_button;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a MaterialRippleLayout throws ClassCastException here rather than a missing-view error.
      MaterialRippleLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_tv;
      TextView statusButtonTv = rootView.findViewById(id);
      if (statusButtonTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.summery_layout;
      LinearLayout summeryLayout = rootView.findViewById(id);
      if (summeryLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_expenses_tv;
      TextView totalExpensesTv = rootView.findViewById(id);
      if (totalExpensesTv == null) {
        break missingId;
      }

      id = R.id.total_revenue_tv;
      TextView totalRevenueTv = rootView.findViewById(id);
      if (totalRevenueTv == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialRippleLayout viewButton = rootView.findViewById(id);
      if (viewButton == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups returned views; the unchecked cast of rootView means
      // a non-LinearLayout root fails here, after the lookups.
      return new DataViewTripLogBinding((LinearLayout) rootView, amountTv, bProfitTv, customerTv,
          endLocationTv, endTimeTv, expensesInfoButton, profitInfoButton, revenueInfoButton,
          startLocationTv, startTimeTv, statusButton, statusButtonTv, statusIv, statusTv,
          summeryLayout, topLayout, totalExpensesTv, totalRevenueTv, viewButton);
    }
    // Only the break paths reach this point; getResourceName maps the stored id to its
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
