/*
 * Holds typed references to the rewards layout: a ConstraintLayout root, a divider, a FrameLayout
 * container, and an included white toolbar kept as a nested CustomToolBarWhiteBinding. The inflate
 * overloads build R.layout.activity_rewards and pass its root to bind. bind looks up the three
 * children in order and either builds the binding or throws for the first one that is absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final CustomToolBarWhiteBinding layoutAppbar;

  private ActivityRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull FrameLayout frameFragment, @NonNull CustomToolBarWhiteBinding layoutAppbar) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.frameFragment = frameFragment;
    this.layoutAppbar = layoutAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; attachment
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if divider2 is found but frame_fragment is not, the break leaves id at
    // R.id.frame_fragment and the message names that view.
    missingId: {
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      View layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // Only the include's root is found here; its inner views are resolved by
      // CustomToolBarWhiteBinding.bind.
      CustomToolBarWhiteBinding binding_layoutAppbar = CustomToolBarWhiteBinding.bind(layoutAppbar);

      // rootView must be this layout's ConstraintLayout root, or the cast fails even though every
      // lookup has passed.
      return new ActivityRewardsBinding((ConstraintLayout) rootView, divider2, frameFragment,
          binding_layoutAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
