/*
 * Gives typed access to the views of the activity_entity_select layout, which is rooted at a
 * CoordinatorLayout. bind is the single path to an instance: inflate only builds the view tree and
 * delegates to it. bind checks each required id in turn before calling the private constructor.
 * The field named button wraps an included section in TransactionHistoryHeaderBinding, and root
 * repeats the layout root so it can be used like the other fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityEntitySelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a binding object rather than a view, so the included section's children are reached
   * through it.
   */
  @NonNull
  public final TransactionHistoryHeaderBinding button;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final GifImageView newTag;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabLayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEntitySelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TransactionHistoryHeaderBinding button,
      @NonNull LinearLayout headerLayout, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull TextView messageTitle, @NonNull GifImageView newTag, @NonNull CoordinatorLayout root,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabLayoutMain,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.headerLayout = headerLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.messageTitle = messageTitle;
    this.newTag = newTag;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tabLayoutMain = tabLayoutMain;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the layout's own root. With
    // attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_entity_select, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntitySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed check jump straight to the error path below, with id already set
    // to the failing id and all later lookups skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      View button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing button is reported under R.id.button here
      // rather than failing inside TransactionHistoryHeaderBinding.bind.
      TransactionHistoryHeaderBinding binding_button = TransactionHistoryHeaderBinding.bind(button);

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a CoordinatorLayout throws a ClassCastException
      // here even though the earlier checks passed.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      RelativeLayout tabLayoutMain = rootView.findViewById(id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice: once for the private field behind getRoot, and once through root
      // for the public field.
      return new ActivityEntitySelectBinding((CoordinatorLayout) rootView, appbar,
          binding_button, headerLayout, htabCollapseToolbar, messageTitle, newTag,
          root, tabLayout, tabLayoutMain, toolbar, viewPager);
    }
    // Converts the failed id to its resource name for the message, so a missing view_pager gives a
    // message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
