/*
 * Holds typed references to the views of the data_view_truck_income_table_footer layout: expenses,
 * profilt and revenue TextViews and a top LinearLayout section, all under a LinearLayout root.
 * inflate builds the tree, and bind finds the four children by id in order, throwing on the first
 * one absent.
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

/**
 * Only bind creates instances, through the private constructor, and every field is final.
 */
public final class DataViewTruckIncomeTableFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expensesTv;

  @NonNull
  public final TextView profiltTv;

  @NonNull
  public final TextView revenueTv;

  @NonNull
  public final LinearLayout topLayout;

  private DataViewTruckIncomeTableFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expensesTv, @NonNull TextView profiltTv, @NonNull TextView revenueTv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.expensesTv = expensesTv;
    this.profiltTv = profiltTv;
    this.revenueTv = revenueTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckIncomeTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout size attributes are not yet applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckIncomeTableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root. The manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_truck_income_table_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckIncomeTableFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before every lookup, so the exception can name the view that was absent.
      id = R.id.expenses_tv;
      TextView expensesTv = (TextView) rootView.findViewById(id);
      if (expensesTv == null) {
        break missingId;
      }

      id = R.id.profilt_tv;
      TextView profiltTv = (TextView) rootView.findViewById(id);
      if (profiltTv == null) {
        break missingId;
      }

      id = R.id.revenue_tv;
      TextView revenueTv = (TextView) rootView.findViewById(id);
      if (revenueTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DataViewTruckIncomeTableFooterBinding((LinearLayout) rootView, expensesTv,
          profiltTv, revenueTv, topLayout);
    }
    // Example: if revenue_tv is absent, expenses_tv and profilt_tv pass, id holds R.id.revenue_tv,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
