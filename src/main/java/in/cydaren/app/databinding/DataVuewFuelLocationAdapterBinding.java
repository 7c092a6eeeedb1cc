/*
 * Holds typed references to the views of the data_vuew_fuel_location_adapter layout so callers
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up eleven child views by ID, stops at the first one that is absent, and
 * otherwise wraps them with the root in an instance whose fields never change afterwards. A caller
 * that already holds an inflated root can call bind directly, and getRoot hands that root back.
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

public final class DataVuewFuelLocationAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is non-null because bind casts the given
   * view to LinearLayout, and a root of any other type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final MaterialRippleLayout favButton;

  @NonNull
  public final ImageView favIv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView priceVarIv;

  @NonNull
  public final TextView priceVarTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is what
   * lets each field be marked non-null.
   */
  private DataVuewFuelLocationAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView costTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull MaterialRippleLayout favButton,
      @NonNull ImageView favIv, @NonNull TextView headerTv, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout, @NonNull ImageView priceVarIv,
      @NonNull TextView priceVarTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.detailsView = detailsView;
    this.favButton = favButton;
    this.favIv = favIv;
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

  /**
   * Passing no parent means the root's layout_ attributes from the XML are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static DataVuewFuelLocationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataVuewFuelLocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks, so parent only supplies layout
    // params here. When asked to attach, the inflater would return the parent, while bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.data_vuew_fuel_location_adapter, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataVuewFuelLocationAdapterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view. For
    // example, if cost_tv and details_view resolve but fav_button does not, the error path runs
    // with id equal to R.id.fav_button.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // remaining lookups; the return inside is reached only when all eleven views were found.
    missingId: {
      id = R.id.cost_tv;
      TextView costTv = rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.fav_button;
      MaterialRippleLayout favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.fav_iv;
      ImageView favIv = rootView.findViewById(id);
      if (favIv == null) {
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

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DataVuewFuelLocationAdapterBinding((LinearLayout) rootView, costTv, detailsView,
          favButton, favIv, headerTv, lineView, nameTv, parentLayout, priceVarIv, priceVarTv, stateTv);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
