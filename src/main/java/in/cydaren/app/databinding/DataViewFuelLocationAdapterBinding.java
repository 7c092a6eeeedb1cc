/*
 * Holds the nine child views of the data_view_fuel_location_adapter layout, rooted in a
 * LinearLayout, among them an ImageView and a plain View divider. The three-argument inflate
 * creates the root and passes it to bind, and the one-argument form calls it with no parent. bind
 * resolves the ids in a fixed order and either builds the holder or throws a NullPointerException
 * that names the first absent id.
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

import in.cydaren.app.R;

public final class DataViewFuelLocationAdapterBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView headerTv;

  /**
   * Typed as plain View, so any widget carrying line_view passes bind without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  /**
   * Found by the id parent_layout, not taken from the root, so it is whichever view carries that
   * id. That is the root only if the root itself has the id.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Must be an ImageView (or a subclass); another widget under price_var_iv makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ImageView priceVarIv;

  @NonNull
  public final TextView priceVarTv;

  @NonNull
  public final TextView stateTv;

  private DataViewFuelLocationAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView costTv, @NonNull LinearLayout detailsView, @NonNull TextView headerTv,
      @NonNull View lineView, @NonNull TextView nameTv, @NonNull LinearLayout parentLayout,
      @NonNull ImageView priceVarIv, @NonNull TextView priceVarTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.detailsView = detailsView;
    this.headerTv = headerTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.priceVarIv = priceVarIv;
    this.priceVarTv = priceVarTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelLocationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelLocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, because attach is false. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_fuel_location_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelLocationAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break reports the exact view. For example, a
    // layout without name_tv passes cost_tv through line_view, then exits at the fifth check, and
    // the error names name_tv.
    missingId: {
      id = R.id.cost_tv;
      TextView costTv = rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      LinearLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.price_var_iv;
      ImageView priceVarIv = rootView.findViewById(id);
      if (priceVarIv == null) {
        break missingId;
      }

      id = R.id.price_var_tv;
      TextView priceVarTv = rootView.findViewById(id);
      if (priceVarTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      // The root is cast only now, after all children were found, so a non-LinearLayout root fails
      // here with a ClassCastException.
      return new DataViewFuelLocationAdapterBinding((LinearLayout) rootView, costTv, detailsView,
          headerTv, lineView, nameTv, parentLayout, priceVarIv, priceVarTv, stateTv);
    }
    // Resolves the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
