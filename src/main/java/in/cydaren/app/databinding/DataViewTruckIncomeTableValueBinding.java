/*
 * Binds a value row whose LinearLayout root holds five text views and a nested LinearLayout, and
 * exposes each as a final field. inflate builds the tree and hands its root to bind, which
 * resolves the six ids in a fixed order and stops at the first one that is absent. Callers
 * therefore get either a binding with every field set or an exception.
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

public final class DataViewTruckIncomeTableValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expensesTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final TextView profiltTv;

  @NonNull
  public final TextView revenueTv;

  @NonNull
  public final LinearLayout topLayout;

  private DataViewTruckIncomeTableValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expensesTv, @NonNull TextView numberTv, @NonNull TextView numberTv1,
      @NonNull TextView profiltTv, @NonNull TextView revenueTv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.expensesTv = expensesTv;
    this.numberTv = numberTv;
    this.numberTv1 = numberTv1;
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
  public static DataViewTruckIncomeTableValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is left
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckIncomeTableValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below,
    // so bind never receives parent.
    View root = inflater.inflate(R.layout.data_view_truck_income_table_value, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckIncomeTableValueBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.expenses_tv;
      TextView expensesTv = rootView.findViewById(id);
      if (expensesTv == null) {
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

      id = R.id.profilt_tv;
      TextView profiltTv = rootView.findViewById(id);
      if (profiltTv == null) {
        break missingId;
      }

      id = R.id.revenue_tv;
      TextView revenueTv = rootView.findViewById(id);
      if (revenueTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the view given to bind is not a LinearLayout, even when
      // all six children were found.
      return new DataViewTruckIncomeTableValueBinding((LinearLayout) rootView, expensesTv, numberTv,
          numberTv1, profiltTv, revenueTv, topLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so when revenue_tv is
    // missing the message ends with the entry revenue_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
