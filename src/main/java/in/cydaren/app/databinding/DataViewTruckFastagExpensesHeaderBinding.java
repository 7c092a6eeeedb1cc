/*
 * Holds typed references to the views of the data_view_truck_fastag_expenses_header layout: a
 * MaterialRippleLayout filter button, its filter text and a titles section, all under a
 * LinearLayout root. inflate creates the tree, and bind looks up the three children in order,
 * throwing on the first id not found.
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

/**
 * Instances exist only through bind. The root and the three child fields are final.
 */
public final class DataViewTruckFastagExpensesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout filterButton;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final LinearLayout titlesLayout;

  private DataViewTruckFastagExpensesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout filterButton, @NonNull TextView filterTv,
      @NonNull LinearLayout titlesLayout) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterTv = filterTv;
    this.titlesLayout = titlesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckFastagExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout size attributes are not yet turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckFastagExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root. Attaching follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_truck_fastag_expenses_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckFastagExpensesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the id that returned
      // null.
      id = R.id.filter_button;
      MaterialRippleLayout filterButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = (TextView) rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.titles_layout;
      LinearLayout titlesLayout = (LinearLayout) rootView.findViewById(id);
      if (titlesLayout == null) {
        break missingId;
      }

      return new DataViewTruckFastagExpensesHeaderBinding((LinearLayout) rootView, filterButton,
          filterTv, titlesLayout);
    }
    // Example: if filter_tv is missing, filter_button passes, id holds R.id.filter_tv, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
