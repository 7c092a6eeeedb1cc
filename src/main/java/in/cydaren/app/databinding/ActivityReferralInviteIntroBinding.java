/*
 * Binds the referral invite intro layout: a RelativeLayout root holding an AutoScrollViewPager and
 * a TabLayout. bind checks photos_viewpager first, then tab_layout. It exposes the root twice,
 * through getRoot and through the root field, and throws a NullPointerException naming the first
 * child ID it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public final class ActivityReferralInviteIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager photosViewpager;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityReferralInviteIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager photosViewpager, @NonNull RelativeLayout root,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.photosViewpager = photosViewpager;
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralInviteIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralInviteIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the layout's own root reaches bind; attaching,
    // if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_invite_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralInviteIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photos_viewpager;
      // AutoScrollViewPager is a custom view from the app's own package; if the layout declares
      // another type under this ID, this cast throws ClassCastException.
      AutoScrollViewPager photosViewpager = (AutoScrollViewPager) rootView.findViewById(id);
      if (photosViewpager == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, so this field is the same object as getRoot() and can
      // never be the missing view.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityReferralInviteIntroBinding((RelativeLayout) rootView, photosViewpager,
          root, tabLayout);
    }
    // For example, if the view pager is found but tab_layout is absent, id is still
    // R.id.tab_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
