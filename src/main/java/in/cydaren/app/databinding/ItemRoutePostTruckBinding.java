/*
 * Binds the route post truck row, whose LinearLayout root contains a ripple container, a name
 * text, a time text and a checkbox. Either inflate overload builds the row from its layout and
 * passes the root to bind. bind resolves the four children in order: details_view, name_tv,
 * radio_button, then time_tv. It returns the holder once all are found and throws on the first one
 * missing. The caller owns the returned views and wires listeners and text onto them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ItemRoutePostTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as CheckBox despite the field name, so the radio_button view in the layout must be a
   * CheckBox or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView timeTv;

  private ItemRoutePostTruckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv,
      @NonNull CheckBox radioButton, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
    this.radioButton = radioButton;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutePostTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePostTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach false so the root is measured against it, and
    // attaching is done separately with addView.
    View root = inflater.inflate(R.layout.item_route_post_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePostTruckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup. A break leaves id holding the
    // ID that could not be found.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new ItemRoutePostTruckBinding((LinearLayout) rootView, detailsView, nameTv,
          radioButton, timeTv);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
