/*
 * Holds typed references to the views of the banner list layout so callers reach them without
 * their own lookups. Both inflate overloads end in bind. bind finds each required child by id and
 * builds an immutable holder, or throws naming the first id it cannot find. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public final class DataViewHomeConfigBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  private DataViewHomeConfigBannerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull AutoScrollViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHomeConfigBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHomeConfigBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching,
    // if asked, happens in the next step, and a true attachToParent needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.data_view_home_config_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHomeConfigBannerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if banner_layout and banner_view_pager are both
      // absent, the exception names banner_layout.
      id = R.id.banner_layout;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      AutoScrollViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      return new DataViewHomeConfigBannerListBinding((LinearLayout) rootView, bannerLayout,
          bannerViewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
