/*
 * Binds the item_truck_availability layout to typed fields. It is a ConstraintLayout row with a
 * truck-number label, two location labels, a DotDivider, and a LabelSwitch with its label.
 * Inflation goes through the two inflate overloads into bind, which resolves all six children once
 * so callers can reach them through fields without repeated lookups.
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

import com.cydaren.app.ui.custom_views.DotDivider;
import com.cydaren.app.ui.custom_views.LabelSwitch;

import in.cydaren.app.R;

public final class ItemTruckAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotDivider dividerDot;

  @NonNull
  public final LabelSwitch labelSwitch;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationDefault;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView tvTruckNumber;

  private ItemTruckAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotDivider dividerDot, @NonNull LabelSwitch labelSwitch,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationDefault,
      @NonNull TextView tvSwitchLabel, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.dividerDot = dividerDot;
    this.labelSwitch = labelSwitch;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationDefault = tvLocationDefault;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root, and parent-based layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below attaches the root when attachToParent
    // is true, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_truck_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id left on that view. The
    // error therefore reports only one missing view even when several are absent.
    missingId: {
      id = R.id.divider_dot;
      // findViewById searches the root and its descendants, and its result is cast by the
      // assignment. A view with this ID but another class fails with ClassCastException, not
      // through the missing-view path.
      DotDivider dividerDot = rootView.findViewById(id);
      if (dividerDot == null) {
        break missingId;
      }

      id = R.id.labelSwitch;
      LabelSwitch labelSwitch = rootView.findViewById(id);
      if (labelSwitch == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_location_default;
      TextView tvLocationDefault = rootView.findViewById(id);
      if (tvLocationDefault == null) {
        break missingId;
      }

      id = R.id.tv_switch_label;
      TextView tvSwitchLabel = rootView.findViewById(id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemTruckAvailabilityBinding((ConstraintLayout) rootView, dividerDot, labelSwitch,
          tvLocationCity, tvLocationDefault, tvSwitchLabel, tvTruckNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
