/*
 * Wraps the data_view_fuel_expenses_date_header layout: a LinearLayout root with a ripple
 * container, its text view and a date text view. inflate and bind behave as in the other holders:
 * three ids are checked in order, and the first one missing aborts with a NullPointerException
 * that names it.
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

public final class DataViewFuelExpensesDateHeaderBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ripple container and its label are bound separately, so a click listener goes on this
   * field while the text is set on buttonOldToLatestTv.
   */
  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  @NonNull
  public final TextView buttonOldToLatestTv;

  @NonNull
  public final TextView dateTv;

  private DataViewFuelExpensesDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonOldToLatest, @NonNull TextView buttonOldToLatestTv,
      @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.buttonOldToLatest = buttonOldToLatest;
    this.buttonOldToLatestTv = buttonOldToLatestTv;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelExpensesDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelExpensesDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent gives only layout params. When attachToParent is true
    // the view is added manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_fuel_expenses_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelExpensesDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If date_tv alone is missing, the first two checks pass,
    // the break fires on the third, and the error names date_tv.
    missingId: {
      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.button_old_to_latest_tv;
      TextView buttonOldToLatestTv = rootView.findViewById(id);
      if (buttonOldToLatestTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      return new DataViewFuelExpensesDateHeaderBinding((LinearLayout) rootView, buttonOldToLatest,
          buttonOldToLatestTv, dateTv);
    }
    // The numeric id is resolved to its entry name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
