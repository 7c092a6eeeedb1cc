/*
 * Holds typed references to the views of the data_view_truck_fastag_reports_header layout under a
 * LinearLayout root: amount and count text, a MaterialRippleLayout filter button with its text,
 * and metrics and titles sections. inflate creates the tree and hands it to bind. bind looks up
 * six children in a fixed order and throws naming the first id not found, so a holder is returned
 * only when all six exist.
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
 * Created only by bind. The private constructor stores the root and six children in final fields.
 */
public final class DataViewTruckFastagReportsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final MaterialRippleLayout filterButton;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final LinearLayout metricsLayout;

  @NonNull
  public final LinearLayout titlesLayout;

  private DataViewTruckFastagReportsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView countTv,
      @NonNull MaterialRippleLayout filterButton, @NonNull TextView filterTv,
      @NonNull LinearLayout metricsLayout, @NonNull LinearLayout titlesLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countTv = countTv;
    this.filterButton = filterButton;
    this.filterTv = filterTv;
    this.metricsLayout = metricsLayout;
    this.titlesLayout = titlesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckFastagReportsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout size attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckFastagReportsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root. A given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.data_view_truck_fastag_reports_header, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckFastagReportsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the failure path reports the id that was actually
      // missing.
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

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

      id = R.id.metrics_layout;
      LinearLayout metricsLayout = (LinearLayout) rootView.findViewById(id);
      if (metricsLayout == null) {
        break missingId;
      }

      id = R.id.titles_layout;
      LinearLayout titlesLayout = (LinearLayout) rootView.findViewById(id);
      if (titlesLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast needs the layout root to be a
      // LinearLayout.
      return new DataViewTruckFastagReportsHeaderBinding((LinearLayout) rootView, amountTv, countTv,
          filterButton, filterTv, metricsLayout, titlesLayout);
    }
    // Example: if metrics_layout is missing, the first four lookups pass, id holds
    // R.id.metrics_layout, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
