/*
 * Binds the item_trip_filter_checkable layout to typed fields for its check box and its trip-count
 * label. Both inflate overloads build the view tree and pass it to bind, which finds each child
 * once and throws as soon as one is absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTripFilterCheckableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final TextView tvTripCount;

  private ItemTripFilterCheckableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelection, @NonNull TextView tvTripCount) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.tvTripCount = tvTripCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripFilterCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripFilterCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_filter_checkable, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripFilterCheckableBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of the block with id still holding that view's
    // ID, so the message below names the first missing view in check order.
    missingId: {
      id = R.id.cb_selection;
      CheckBox cbSelection = rootView.findViewById(id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.tv_trip_count;
      TextView tvTripCount = rootView.findViewById(id);
      if (tvTripCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTripFilterCheckableBinding((ConstraintLayout) rootView, cbSelection,
          tvTripCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
