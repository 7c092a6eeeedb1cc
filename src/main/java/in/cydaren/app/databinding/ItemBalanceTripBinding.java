/*
 * Binds the balance trip item, a MaterialCardView root holding an ImageView and five TextViews.
 * inflate builds the card and passes it to bind. bind checks each id in field order and throws
 * NullPointerException for the first one missing. An instance is built only when all six children
 * are found.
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

public final class ItemBalanceTripBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private ItemBalanceTripBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView3, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDestination, @NonNull TextView tvOrigin,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvOrigin = tvOrigin;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView below attaches
    // the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so on a missing child the card stays in parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemBalanceTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block separates the success path, which returns inside it, from the error path
    // after it.
    missingId: {
      // This id is reused before every lookup; if imageView3 and tv_amount are found but tv_date
      // is not, id ends as tv_date and the message names it.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root cast happens only after every lookup returned a view, so a missing child is
      // reported before a wrong root type.
      return new ItemBalanceTripBinding((MaterialCardView) rootView, imageView3, tvAmount, tvDate,
          tvDestination, tvOrigin, tvVehicleNumber);
    }
    // Turns the failing id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
