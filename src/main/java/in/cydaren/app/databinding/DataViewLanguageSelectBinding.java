/*
 * Wraps the data_view_language_select layout and gives typed access to its card, ripple container,
 * done view, icon and name text views, and the LinearLayout root. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. bind searches for five
 * children by ID in a fixed order and casts the root for parentLayout. An absent child ends the
 * search with a NullPointerException naming that ID, so a returned instance never holds a null
 * field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Typed as LinearLayout, so the view found at done_iv must be a LinearLayout or its assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout doneIv;

  @NonNull
  public final TextView iconTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardLayout, @NonNull MaterialRippleLayout detailsView,
      @NonNull LinearLayout doneIv, @NonNull TextView iconTv, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.iconTv = iconTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and false gives the root the parent's layout params without
    // attaching it. addView below attaches only on request, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.data_view_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewLanguageSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // For example, if card_layout, details_view and done_iv resolve but icon_tv is missing, id
      // is R.id.icon_tv at the break, and name_tv is never searched.
      id = R.id.card_layout;
      MaterialCardView cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.done_iv;
      LinearLayout doneIv = rootView.findViewById(id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      TextView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws a ClassCastException
      // instead of the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewLanguageSelectBinding((LinearLayout) rootView, cardLayout, detailsView,
          doneIv, iconTv, nameTv, parentLayout);
    }
    // id holds whichever ID was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
