/*
 * Holds typed references to the views of the layout_success_truck_availability layout, all reached
 * from one RelativeLayout root. Both inflate overloads inflate that layout and finish in bind, and
 * a caller can also hand an already inflated view straight to bind. bind looks up eight children
 * by id in a fixed order and stops at the first one it cannot find, throwing an error that names
 * that id. When all eight are present it passes them to the private constructor. Both
 * toastContainer and getRoot return the root object itself.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.DotDivider;

import in.cydaren.app.R;

public final class LayoutSuccessTruckAvailabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView buttonAccentBorder;

  @NonNull
  public final MaterialCardView buttonCardParent;

  @NonNull
  public final ConstraintLayout buttonClickParent;

  @NonNull
  public final DotDivider dot;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final RelativeLayout toastContainer;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvTruck;

  private LayoutSuccessTruckAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView buttonAccentBorder, @NonNull MaterialCardView buttonCardParent,
      @NonNull ConstraintLayout buttonClickParent, @NonNull DotDivider dot,
      @NonNull ImageView ivTick, @NonNull RelativeLayout toastContainer,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvExpiry, @NonNull TextView tvTruck) {
    this.rootView = rootView;
    this.buttonAccentBorder = buttonAccentBorder;
    this.buttonCardParent = buttonCardParent;
    this.buttonClickParent = buttonClickParent;
    this.dot = dot;
    this.ivTick = ivTick;
    this.toastContainer = toastContainer;
    this.tvCurrentCity = tvCurrentCity;
    this.tvExpiry = tvExpiry;
    this.tvTruck = tvTruck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params for
    // parent without attaching it. The attach is done by addView below, only when asked. In that
    // case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_success_truck_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessTruckAvailabilityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, and a null result breaks out of this labelled block to the throw
    // below. The error therefore names the first missing view in this order, and the return inside
    // the block is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.button_accent_border;
      MaterialCardView buttonAccentBorder = rootView.findViewById(id);
      if (buttonAccentBorder == null) {
        break missingId;
      }

      id = R.id.button_card_parent;
      MaterialCardView buttonCardParent = rootView.findViewById(id);
      if (buttonCardParent == null) {
        break missingId;
      }

      id = R.id.button_click_parent;
      ConstraintLayout buttonClickParent = rootView.findViewById(id);
      if (buttonClickParent == null) {
        break missingId;
      }

      id = R.id.dot;
      DotDivider dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as toastContainer. This cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toastContainer = (RelativeLayout) rootView;

      id = R.id.tv_current_city;
      TextView tvCurrentCity = rootView.findViewById(id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = rootView.findViewById(id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_truck;
      TextView tvTruck = rootView.findViewById(id);
      if (tvTruck == null) {
        break missingId;
      }

      return new LayoutSuccessTruckAvailabilityBinding((RelativeLayout) rootView, buttonAccentBorder,
          buttonCardParent, buttonClickParent, dot, ivTick, toastContainer, tvCurrentCity,
          tvExpiry, tvTruck);
    }
    // This is reached only through a break. For example, if tv_expiry is absent, id still holds
    // R.id.tv_expiry, so the message carries that id's resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
