/*
 * Binds a toll trip cost row, a ConstraintLayout with one TextView for the cost and one for the
 * name. inflate builds the row and delegates to bind, which requires both children. It checks
 * tv_cost before tv_name and throws with the name of the first one it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTollTripCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  private ItemTollTripCostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCost,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTollTripCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTollTripCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, after inflation, so that bind receives the row itself.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_toll_trip_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTollTripCostBinding bind(@NonNull View rootView) {
    int id;
    // When both views are missing, the error names tv_cost, because it is looked up first.
    missingId: {
      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ItemTollTripCostBinding((ConstraintLayout) rootView, tvCost, tvName);
    }
    // Reached only through a break, with id at the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
