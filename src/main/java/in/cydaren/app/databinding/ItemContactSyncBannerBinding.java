/*
 * Binds a sync banner whose LinearLayout root holds a Lottie animation view, a MaterialCardView
 * and two text views. inflate turns the layout into views and hands the root to bind. bind finds
 * all four children by ID and either returns them with the root or throws a NullPointerException
 * naming the first ID not found. The binding stores views only; it sets no text and starts no
 * animation itself.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemContactSyncBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No method in this class touches the animation, so any playback depends on the layout XML or on
   * callers.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A card found inside the root, not the root itself; a listener or style set on it does not
   * apply to the LinearLayout returned by getRoot.
   */
  @NonNull
  public final MaterialCardView layoutCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemContactSyncBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialCardView layoutCard,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.layoutCard = layoutCard;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSyncBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSyncBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below keeps the returned
    // root equal to the LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.item_contact_sync_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSyncBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if several children are absent the message names animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layout_card;
      MaterialCardView layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all lookups pass.
      return new ItemContactSyncBannerBinding((LinearLayout) rootView, animationView, layoutCard,
          tvDescription, tvTitle);
    }
    // id still holds the failed lookup's value because each break happens right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
