/*
 * Holds typed references to the views of the trip filter bottom sheet layout, whose root is a
 * MaterialCardView. The inflate overloads build the view tree from
 * R.layout.bottom_sheet_trip_filter and pass it to bind. bind looks up thirteen child ids in a
 * fixed order and either returns a binding holding all of them or throws, naming the first id it
 * could not find. Every field is final, so the references stay fixed for the life of the binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.cydaren.app.R;

public final class BottomSheetTripFilterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to MaterialCardView and exposed only through getRoot. Unlike the
   * public fields, it is not found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnRemoveFilters;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Typed as plain View, so whatever view class the layout places at divider3 is accepted without
   * a cast failure.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerPseudoShadow;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TextView tvSelectedTrips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTripCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomSheetTripFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bottomCard, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnRemoveFilters, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull View dividerPseudoShadow,
      @NonNull ConstraintLayout layoutButton, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView rvSelection, @NonNull RecyclerView rvTabs,
      @NonNull TextView tvSelectedTrips, @NonNull TextView tvTitle, @NonNull TextView tvTripCount) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btnApply = btnApply;
    this.btnRemoveFilters = btnRemoveFilters;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.dividerPseudoShadow = dividerPseudoShadow;
    this.layoutButton = layoutButton;
    this.progressBar = progressBar;
    this.rvSelection = rvSelection;
    this.rvTabs = rvTabs;
    this.tvSelectedTrips = tvSelectedTrips;
    this.tvTitle = tvTitle;
    this.tvTripCount = tvTripCount;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to MaterialCardView, so callers can use
   * card methods without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTripFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTripFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets the inflater build layout params
    // suited to parent without adding the view; attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_trip_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTripFilterBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_card;
      // findViewById searches rootView and its descendants. The assignment casts to the declared
      // type, so a view of another class at this id throws ClassCastException instead of breaking
      // out.
      MaterialCardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        // Breaking leaves id holding bottom_card, so the error below names it. All later lookups
        // are skipped, so only the first missing view is ever reported.
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_remove_filters;
      MaterialButton btnRemoveFilters = rootView.findViewById(id);
      if (btnRemoveFilters == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_pseudo_shadow;
      View dividerPseudoShadow = rootView.findViewById(id);
      if (dividerPseudoShadow == null) {
        break missingId;
      }

      id = R.id.layout_button;
      ConstraintLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_selection;
      RecyclerView rvSelection = rootView.findViewById(id);
      if (rvSelection == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv_selected_trips;
      TextView tvSelectedTrips = rootView.findViewById(id);
      if (tvSelectedTrips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_count;
      TextView tvTripCount = rootView.findViewById(id);
      if (tvTripCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout root to be a
      // MaterialCardView, otherwise a ClassCastException is thrown.
      return new BottomSheetTripFilterBinding((MaterialCardView) rootView, bottomCard, btnApply,
          btnRemoveFilters, closeButton, divider3, dividerPseudoShadow, layoutButton, progressBar,
          rvSelection, rvTabs, tvSelectedTrips, tvTitle, tvTripCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if only tv_trip_count
    // were absent, the message would end in id/tv_trip_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
