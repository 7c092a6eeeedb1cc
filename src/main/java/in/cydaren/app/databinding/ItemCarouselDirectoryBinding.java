/*
 * Binds a ConstraintLayout that holds a banner AutoScrollViewPager and a TabLayout, finding both
 * under the root. Both inflate overloads go through bind, so the pager and tab fields of any
 * instance are both set. A missing view ends in a NullPointerException that names its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public final class ItemCarouselDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ItemCarouselDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached with no parent layout params, and the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent instead of the ConstraintLayout, so
    // the attach step below is kept separate.
    View root = inflater.inflate(R.layout.item_carousel_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      // The result is cast to AutoScrollViewPager on assignment, so a banner_view_pager of another
      // view type throws a ClassCastException here instead of reaching the missing-view path.
      AutoScrollViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a ConstraintLayout fails this cast.
      return new ItemCarouselDirectoryBinding((ConstraintLayout) rootView, bannerViewPager,
          tabLayout);
    }
    // The id from the failed lookup, banner_view_pager or tab_layout, is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
