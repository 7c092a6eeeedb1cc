/*
 * Wraps the views of the activity_vehicle_kyc layout in one object of final fields. inflate builds
 * the view tree and passes its root to bind, which looks up all seven required views by id before
 * calling the private constructor. The first absent id ends the lookup with a
 * NullPointerException, so a returned instance never holds a null view and callers need no null
 * checks.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityVehicleKycBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView vehicleNumberFirstTv;

  @NonNull
  public final TextView vehicleNumberSecondTv;

  private ActivityVehicleKycBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView topLayout, @NonNull TextView typeTv,
      @NonNull TextView vehicleNumberFirstTv, @NonNull TextView vehicleNumberSecondTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.typeTv = typeTv;
    this.vehicleNumberFirstTv = vehicleNumberFirstTv;
    this.vehicleNumberSecondTv = vehicleNumberSecondTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the XML root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If type_tv and vehicle_number_second_tv were both missing,
    // only type_tv would be named.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // topLayout is looked up by id like the other views, not taken from the root. Because the
      // root must be a LinearLayout, a successful bind means this NestedScrollView is a different
      // view inside the tree.
      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_first_tv;
      TextView vehicleNumberFirstTv = rootView.findViewById(id);
      if (vehicleNumberFirstTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_second_tv;
      TextView vehicleNumberSecondTv = rootView.findViewById(id);
      if (vehicleNumberSecondTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after
      // every lookup has passed.
      return new ActivityVehicleKycBinding((LinearLayout) rootView, countTv, progressBar,
          recyclerView, topLayout, typeTv, vehicleNumberFirstTv, vehicleNumberSecondTv);
    }
    // getResourceName gives the full name, such as package:id/count_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
