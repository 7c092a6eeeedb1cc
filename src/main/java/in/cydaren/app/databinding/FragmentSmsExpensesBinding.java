/*
 * Wraps the fragment_sms_expenses layout, with typed fields for a complete button, a divider, a
 * scrollable empty-state area, a tab strip, its container and a ViewPager. Like the other
 * bindings, the inflate overloads funnel into bind, which throws NullPointerException when a
 * required view is absent. Two permission views are treated as optional: bind stores whatever
 * findViewById returns for them. Those two fields can be null on a valid instance, and callers
 * must check them before use.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

public final class FragmentSmsExpensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnComplete;

  /**
   * May be null when the bound tree has no view with btn_grant_sms_permission, because bind does
   * not reject that case.
   */
  @Nullable
  public final MaterialButton btnGrantSmsPermission;

  @Nullable
  public final LinearLayout btnGrantSmsPermissionLyt;

  @NonNull
  public final View divider3;

  @NonNull
  public final NestedScrollView emptyLayout;

  @NonNull
  public final TabLayout layoutTab;

  /**
   * Despite its name, tabLayout is a ConstraintLayout. The TabLayout widget is held in layoutTab.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSmsExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnComplete, @Nullable MaterialButton btnGrantSmsPermission,
      @Nullable LinearLayout btnGrantSmsPermissionLyt, @NonNull View divider3,
      @NonNull NestedScrollView emptyLayout, @NonNull TabLayout layoutTab,
      @NonNull ConstraintLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnGrantSmsPermission = btnGrantSmsPermission;
    this.btnGrantSmsPermissionLyt = btnGrantSmsPermissionLyt;
    this.divider3 = divider3;
    this.emptyLayout = emptyLayout;
    this.layoutTab = layoutTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the inflater leaves the view detached. addView below
    // attaches it when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsExpensesBinding bind(@NonNull View rootView) {
    // Any required view that is not found leaves the block and reports its id below;
    // the two permission views are optional and may be null.
    int id;
    missingId: {
      id = R.id.btn_complete;
      MaterialButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // The two optional lookups still assign id, but that never reaches the error path. Neither
      // has a break, and the next required lookup, divider3, overwrites id before any later break
      // can run, so the message never names an optional view.
      id = R.id.btn_grant_sms_permission;
      MaterialButton btnGrantSmsPermission = rootView.findViewById(id);

      id = R.id.btn_grant_sms_permission_lyt;
      LinearLayout btnGrantSmsPermissionLyt = rootView.findViewById(id);

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      NestedScrollView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The optional fields are passed through as
      // found, including null.
      return new FragmentSmsExpensesBinding((ConstraintLayout) rootView, btnComplete,
          btnGrantSmsPermission, btnGrantSmsPermissionLyt, divider3, emptyLayout, layoutTab,
          tabLayout, viewPager);
    }
    // Names the first missing required view in lookup order. For example, if btn_complete is
    // present but empty_layout and view_pager are absent, the message ends with empty_layout's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
