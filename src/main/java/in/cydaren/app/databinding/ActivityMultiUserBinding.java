/*
 * Binds the views of the activity_multi_user layout to typed final fields, with the included
 * toolbar exposed as its own nested CustomToolBarWhiteBinding. The inflate overloads build the
 * tree and pass it to bind. bind looks up each required view by id in a fixed order and stops at
 * the first one missing with a NullPointerException naming it. When every lookup succeeds, it
 * passes the views to the private constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityMultiUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout with a different
   * root type throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addStaffButton;

  /**
   * Holds a binding, not a view: bind builds it from the view found under custom_tool_bar, so
   * toolbar children are reached through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id; bind stores the root here, so root and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMultiUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton addStaffButton,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ProgressBar loadMoreProgress,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addStaffButton = addStaffButton;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.fab = fab;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, and
    // the returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_multi_user, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_staff_button;
      ExtendedFloatingActionButton addStaffButton = rootView.findViewById(id);
      if (addStaffButton == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null. Any exception thrown from this
      // nested bind leaves the method directly, without reaching the missing-id message below.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMultiUserBinding((RelativeLayout) rootView, addStaffButton,
          binding_customToolBar, emptyLayout, fab, loadMoreProgress, recyclerView, root,
          swipeRefreshLayout);
    }
    // getResourceName maps the id to a "package:type/entry" name, so a missing fab gives a message
    // ending in ":id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
