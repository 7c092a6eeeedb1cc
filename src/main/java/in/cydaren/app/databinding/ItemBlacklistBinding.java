/*
 * Binds a card row with two text views, tv_reason and tv_vehicle_number, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads end in bind, which either returns an
 * instance with every field set or throws, so an instance never holds a null view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvVehicleNumber;

  private ItemBlacklistBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvReason,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // instead of the card, and bind needs the card itself as its root.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; any other root type fails this cast with a
      // ClassCastException.
      return new ItemBlacklistBinding((MaterialCardView) rootView, tvReason, tvVehicleNumber);
    }
    // Reached only after a null lookup. For example, if tv_reason is found but tv_vehicle_number
    // is not, id still holds the second id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
