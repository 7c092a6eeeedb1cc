/*
 * Holds typed references to the views of the activity_scratech layout under a RelativeLayout root:
 * an amount text, a Lottie animation view, a white toolbar include, two ScratchCardLayout views, a
 * month text and a RelativeLayout with id scratchCard. bind resolves these children by id in a
 * fixed order and wraps the include in a nested binding. inflate builds the layout and delegates
 * to bind. The root is exposed both through getRoot and through the root field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import in.cydaren.app.R;

public final class ActivityScratechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * This field and successScratchCard share the ScratchCardLayout type and differ only by id:
   * failed_scratchCard and success_scratchCard.
   */
  @NonNull
  public final ScratchCardLayout failedScratchCard;

  @NonNull
  public final TextView monthTv;

  /**
   * The same object as rootView, assigned in bind by cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as RelativeLayout and found by id scratchCard; it is a different view from the two
   * ScratchCardLayout fields.
   */
  @NonNull
  public final RelativeLayout scratchCard;

  @NonNull
  public final ScratchCardLayout successScratchCard;

  private ActivityScratechBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull LottieAnimationView animationView, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ScratchCardLayout failedScratchCard, @NonNull TextView monthTv,
      @NonNull RelativeLayout root, @NonNull RelativeLayout scratchCard,
      @NonNull ScratchCardLayout successScratchCard) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.animationView = animationView;
    this.customToolBar = customToolBar;
    this.failedScratchCard = failedScratchCard;
    this.monthTv = monthTv;
    this.root = root;
    this.scratchCard = scratchCard;
    this.successScratchCard = successScratchCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scratech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if month_tv and success_scratchCard are both missing, the break at month_tv leaves
    // id = R.id.month_tv, and the later views are never looked up.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Only the include's root is found here; its inner views are left to
      // CustomToolBarWhiteBinding.bind, and any exception from that call propagates from this
      // line.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.failed_scratchCard;
      ScratchCardLayout failedScratchCard = rootView.findViewById(id);
      if (failedScratchCard == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before scratchCard and success_scratchCard are looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scratchCard;
      RelativeLayout scratchCard = rootView.findViewById(id);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.success_scratchCard;
      ScratchCardLayout successScratchCard = rootView.findViewById(id);
      if (successScratchCard == null) {
        break missingId;
      }

      return new ActivityScratechBinding((RelativeLayout) rootView, amountTv, animationView,
          binding_customToolBar, failedScratchCard, monthTv, root, scratchCard, successScratchCard);
    }
    // Reached only through a break, and every break follows an assignment to id, so id is
    // definitely assigned here as Java requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
