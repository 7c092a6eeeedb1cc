/*
 * Binds the item_load_selection_expense layout, which holds a divider and two text views. inflate
 * creates the view tree and defers to bind. bind looks up divider8, tv_origin_destination and
 * tv_party_name in that order, and then wraps them together with the root ConstraintLayout.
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

public final class ItemLoadSelectionExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can change things like visibility but not any divider-specific
   * properties.
   */
  @NonNull
  public final View divider8;

  @NonNull
  public final TextView tvOriginDestination;

  @NonNull
  public final TextView tvPartyName;

  private ItemLoadSelectionExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider8, @NonNull TextView tvOriginDestination,
      @NonNull TextView tvPartyName) {
    this.rootView = rootView;
    this.divider8 = divider8;
    this.tvOriginDestination = tvOriginDestination;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadSelectionExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadSelectionExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is this layout's own top view and not
    // the parent; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_load_selection_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadSelectionExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.tv_origin_destination;
      TextView tvOriginDestination = rootView.findViewById(id);
      if (tvOriginDestination == null) {
        break missingId;
      }

      // The same id name, tv_party_name, appears in other item layouts, but findViewById searches
      // only below this rootView, so it cannot pick up another item's view.
      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error below.
      return new ItemLoadSelectionExpenseBinding((ConstraintLayout) rootView, divider8,
          tvOriginDestination, tvPartyName);
    }
    // id still holds the lookup that failed, for example R.id.tv_origin_destination when only
    // divider8 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
