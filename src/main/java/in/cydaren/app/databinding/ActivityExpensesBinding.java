/*
 * Binds the activity_expenses layout: inflate builds the tree, and bind finds fifteen views by id
 * under the root and passes them, with the root, to a private constructor. The layout root is
 * exposed twice: as rootView through getRoot and as the public root field. Both hold the same
 * CoordinatorLayout. No included layouts are wrapped, so every field is a plain view reference,
 * and bind throws on the first id it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

public final class ActivityExpensesBinding implements ViewBinding {
  /**
   * The layout's top view as handed to bind; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final MaterialRippleLayout leftArrowButton;

  @NonNull
  public final TextView monthNameTv;

  @NonNull
  public final MaterialRippleLayout rightArrowButton;

  /**
   * The same object as rootView, taken by cast rather than by lookup, so both names refer to one
   * view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout settingsButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  /**
   * Private, so only bind builds instances, and only once all fifteen lookups have succeeded.
   */
  private ActivityExpensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView balanceTv,
      @NonNull ImageView dotCollectionReminders, @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayout fabLayout, @NonNull LinearLayout headerLayout,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull MaterialRippleLayout leftArrowButton, @NonNull TextView monthNameTv,
      @NonNull MaterialRippleLayout rightArrowButton, @NonNull CoordinatorLayout root,
      @NonNull LinearLayout settingsButton, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.balanceTv = balanceTv;
    this.dotCollectionReminders = dotCollectionReminders;
    this.fab = fab;
    this.fabLayout = fabLayout;
    this.headerLayout = headerLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.leftArrowButton = leftArrowButton;
    this.monthNameTv = monthNameTv;
    this.rightArrowButton = rightArrowButton;
    this.root = root;
    this.settingsButton = settingsButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root's layout_ attributes are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root rather than parent, which bind needs.
    // Passing parent still generates matching layout params.
    View root = inflater.inflate(R.layout.activity_expenses, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpensesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and lands on the error below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.appbar;
      // A view found under this id but of another class throws ClassCastException at the
      // assignment instead of being reported as missing.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.dot_collection_reminders;
      ImageView dotCollectionReminders = rootView.findViewById(id);
      if (dotCollectionReminders == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(id);
      if (fabLayout == null) {
        break missingId;
      }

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

      id = R.id.left_arrow_button;
      MaterialRippleLayout leftArrowButton = rootView.findViewById(id);
      if (leftArrowButton == null) {
        break missingId;
      }

      id = R.id.month_name_tv;
      TextView monthNameTv = rootView.findViewById(id);
      if (monthNameTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_button;
      MaterialRippleLayout rightArrowButton = rootView.findViewById(id);
      if (rightArrowButton == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is the view bind was given. A
      // root that is not a CoordinatorLayout throws ClassCastException at this cast.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.settings_button;
      LinearLayout settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the root field.
      return new ActivityExpensesBinding((CoordinatorLayout) rootView, appbar, balanceTv,
          dotCollectionReminders, fab, fabLayout, headerLayout, htabCollapseToolbar,
          leftArrowButton, monthNameTv, rightArrowButton, root, settingsButton, tabLayout, toolbar,
          viewPager, viewPdfButton);
    }
    // Converts the id of the failed lookup into its resource name, for example one ending in
    // id/tab_layout, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
