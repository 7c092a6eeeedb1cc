/*
 * Binds a card with an image view, imageView3, and two text views, tv_expiry_label and
 * tv_vehicle_number, found once under the card. Callers inflate or bind through the static
 * methods, which give back a binding with all three fields set or throw a NullPointerException
 * naming the first missing id. The tv_vehicle_number id is also used by the blacklist item
 * binding, and each lookup searches only its own root.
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

public final class ItemChallanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvExpiryLabel;

  @NonNull
  public final TextView tvVehicleNumber;

  private ItemChallanBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView3,
      @NonNull TextView tvExpiryLabel, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvExpiryLabel = tvExpiryLabel;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallanBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the card no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent; attaching is separate so that bind gets the card
    // itself rather than the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_challan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Three lookups run in this order; a null result breaks out with id still set to that
      // lookup's id.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_expiry_label;
      TextView tvExpiryLabel = rootView.findViewById(id);
      if (tvExpiryLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The card root must be a MaterialCardView, or this cast throws a ClassCastException.
      return new ItemChallanBinding((MaterialCardView) rootView, imageView3, tvExpiryLabel,
          tvVehicleNumber);
    }
    // Example: if imageView3 and tv_expiry_label are found but tv_vehicle_number is not, id holds
    // tv_vehicle_number here, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
