/*
 * Binds the seven children of bottom_sheet_exit_popup, among them a RecyclerView and a
 * MaterialCardView, to non-null fields, with the root card exposed through getRoot. Callers
 * inflate through either inflate overload or pass an existing root to bind. Every path ends in
 * bind, which returns an instance only when every id resolves and otherwise throws naming the
 * missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetExitPopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by card_exit_app, separately from the root card held in rootView.
   */
  @NonNull
  public final MaterialCardView cardExitApp;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final ImageView imageView2;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvExitRecommendations;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExitLabel;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetExitPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardExitApp, @NonNull MaterialRippleLayout closeButton,
      @NonNull ImageView imageView2, @NonNull RecyclerView rvExitRecommendations,
      @NonNull TextView tvDescription, @NonNull TextView tvExitLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardExitApp = cardExitApp;
    this.closeButton = closeButton;
    this.imageView2 = imageView2;
    this.rvExitRecommendations = rvExitRecommendations;
    this.tvDescription = tvDescription;
    this.tvExitLabel = tvExitLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and has no parent layout
   * params.
   */
  @NonNull
  public static BottomSheetExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it once
   * inflation is done.
   */
  @NonNull
  public static BottomSheetExitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_exit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on each call; nothing is cached, so repeated binds over the same root
   * yield distinct objects holding the same views. Lookups run in field order, so card_exit_app is
   * reported first if several ids are absent.
   */
  @NonNull
  public static BottomSheetExitPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_exit_app;
      MaterialCardView cardExitApp = rootView.findViewById(id);
      if (cardExitApp == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rv_exit_recommendations;
      RecyclerView rvExitRecommendations = rootView.findViewById(id);
      if (rvExitRecommendations == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_exit_label;
      TextView tvExitLabel = rootView.findViewById(id);
      if (tvExitLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all seven children were found.
      return new BottomSheetExitPopupBinding((MaterialCardView) rootView, cardExitApp, closeButton,
          imageView2, rvExitRecommendations, tvDescription, tvExitLabel, tvTitle);
    }
    // Reached only by a break, so id is the lookup that failed; its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
