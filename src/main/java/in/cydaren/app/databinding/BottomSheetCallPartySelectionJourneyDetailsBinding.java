/*
 * Binds the bottom_sheet_call_party_selection_journey_details layout to five typed child views and
 * its MaterialCardView root. inflate loads the layout and hands its root to bind. bind resolves
 * each child by id, aborts on the first one that is absent, and otherwise wraps them all in a new
 * binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetCallPartySelectionJourneyDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvParties;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetCallPartySelectionJourneyDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull RecyclerView rvParties, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.rvParties = rvParties;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCallPartySelectionJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCallPartySelectionJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the inflated root rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_call_party_selection_journey_details, parent, false);
    // attachToParent true requires a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCallPartySelectionJourneyDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    // Ids that other layouts also use, such as close_button and tv_title, are searched only within
    // this rootView, so each lookup matches only this sheet's views.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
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

      id = R.id.rv_parties;
      RecyclerView rvParties = rootView.findViewById(id);
      if (rvParties == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a MaterialCardView.
      return new BottomSheetCallPartySelectionJourneyDetailsBinding((MaterialCardView) rootView, btnExit,
          closeButton, divider3, rvParties, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
