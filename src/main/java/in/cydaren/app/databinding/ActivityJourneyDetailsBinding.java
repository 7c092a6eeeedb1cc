/*
 * Wraps the inflated journey-details layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required view by id, wraps the included toolbar in its own
 * binding, and constructs the instance only when every lookup succeeds. The root must itself be a
 * SwipeRefreshLayout, and that root also backs the swipeRefreshLayout field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

public final class ActivityJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cardTripInfo;

  @NonNull
  public final TextView hiredTv;

  /**
   * Nested binding over the included toolbar view, so the toolbar's children are reached through
   * include rather than by searching this root by id.
   */
  @NonNull
  public final CustomToolBarWhiteBinding include;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView; bind takes it by casting the root rather than through an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvTruckNumber;

  private ActivityJourneyDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cardTripInfo, @NonNull TextView hiredTv,
      @NonNull CustomToolBarWhiteBinding include, @NonNull LinearLayout layoutProgress,
      @NonNull ViewPager2 pager, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDriver, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.cardTripInfo = cardTripInfo;
    this.hiredTv = hiredTv;
    this.include = include;
    this.layoutProgress = layoutProgress;
    this.pager = pager;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvDriver = tvDriver;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies the root's layout params; attaching happens
    // separately through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that came back
    // null, which the error below reports.
    int id;
    // Lookups run in a fixed order and the first null one breaks out of this block, skipping the
    // return. For example, a missing hired_tv leaves id at R.id.hired_tv, so the exception names
    // that view and the later ids are never searched.
    missingId: {
      id = R.id.card_trip_info;
      MaterialCardView cardTripInfo = rootView.findViewById(id);
      if (cardTripInfo == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is checked for presence before its own binding is built on top of it.
      CustomToolBarWhiteBinding binding_include = CustomToolBarWhiteBinding.bind(include);

      id = R.id.layout_progress;
      LinearLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Not looked up by id; the root is cast directly, so a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      return new ActivityJourneyDetailsBinding((SwipeRefreshLayout) rootView, cardTripInfo,
          hiredTv, binding_include, layoutProgress, pager, swipeRefreshLayout, tabLayout, tvDriver,
          tvTruckNumber);
    }
    // getResourceName gives the full package:type/entry name, so a missing hired_tv yields a
    // message ending in id/hired_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
