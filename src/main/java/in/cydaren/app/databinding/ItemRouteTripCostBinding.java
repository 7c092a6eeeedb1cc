/*
 * Binds a route trip cost card whose root is a MaterialCardView holding an icon and cost, distance
 * and time TextViews. Layout creation goes through inflate, which always ends in bind. bind checks
 * the four children in the order iv_fast, tv_cost, tv_distance, tv_time and builds the holder only
 * when none is missing. When one is missing it throws, naming that first missing ID. The holder
 * hands out the card root via getRoot() for adding to a list or container.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemRouteTripCostBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFast;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  private ItemRouteTripCostBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivFast,
      @NonNull TextView tvCost, @NonNull TextView tvDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFast = ivFast;
    this.tvCost = tvCost;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteTripCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteTripCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so bind always receives the card root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_route_trip_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteTripCostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching. For example, a layout lacking tv_distance
    // passes the first two checks and then breaks with id equal to R.id.tv_distance.
    missingId: {
      id = R.id.iv_fast;
      ImageView ivFast = rootView.findViewById(id);
      if (ivFast == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a MaterialCardView.
      return new ItemRouteTripCostBinding((MaterialCardView) rootView, ivFast, tvCost, tvDistance,
          tvTime);
    }
    // Uses the ID left from the failed step to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
