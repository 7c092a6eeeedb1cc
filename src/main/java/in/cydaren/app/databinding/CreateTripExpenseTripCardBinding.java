/*
 * Wraps the views of the create_trip_expense_trip_card layout so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required child by id and stops at the first one that is absent;
 * if all are found, it passes the root and children to the private constructor. The fields are set
 * once and never change, so a binding stays tied to the one tree it was built from.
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

public final class CreateTripExpenseTripCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout changeTripButton;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView truckSubNumberTv;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvMoreLoads;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvStartLocation;

  private CreateTripExpenseTripCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout changeTripButton, @NonNull ImageView imageView9,
      @NonNull LinearLayout topLayout, @NonNull TextView truckNumberTv,
      @NonNull TextView truckSubNumberTv, @NonNull TextView tvEndLocation,
      @NonNull TextView tvMoreLoads, @NonNull TextView tvPartyName,
      @NonNull TextView tvStartLocation) {
    this.rootView = rootView;
    this.changeTripButton = changeTripButton;
    this.imageView9 = imageView9;
    this.topLayout = topLayout;
    this.truckNumberTv = truckNumberTv;
    this.truckSubNumberTv = truckSubNumberTv;
    this.tvEndLocation = tvEndLocation;
    this.tvMoreLoads = tvMoreLoads;
    this.tvPartyName = tvPartyName;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTripExpenseTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTripExpenseTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachToRoot stays
    // false so the inflater returns the layout root rather than the parent, which bind needs, and
    // a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.create_trip_expense_trip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTripExpenseTripCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.change_trip_button;
      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth in the layout.
      MaterialRippleLayout changeTripButton = rootView.findViewById(id);
      if (changeTripButton == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_sub_number_tv;
      TextView truckSubNumberTv = rootView.findViewById(id);
      if (truckSubNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_more_loads;
      TextView tvMoreLoads = rootView.findViewById(id);
      if (tvMoreLoads == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every field of the new binding is
      // non-null.
      return new CreateTripExpenseTripCardBinding((LinearLayout) rootView, changeTripButton,
          imageView9, topLayout, truckNumberTv, truckSubNumberTv, tvEndLocation, tvMoreLoads,
          tvPartyName, tvStartLocation);
    }
    // Turns the int id into its resource name, for example one ending in id/tv_party_name when
    // that is the first view missing, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
