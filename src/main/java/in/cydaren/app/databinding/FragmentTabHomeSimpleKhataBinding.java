/*
 * Binds a screen made of a floating action button, a pull-to-refresh container, a list, an
 * empty-state text and an included progress layout. Inflate creates the tree and calls bind, which
 * looks up each view by id in order and throws on the first one that is absent. The included
 * layout is wrapped in its own nested binding before the holder is built, and the root is cast to
 * ConstraintLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class FragmentTabHomeSimpleKhataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentTabHomeSimpleKhataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView rvList,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.fab = fab;
    this.layoutProgress = layoutProgress;
    this.layoutSwipe = layoutSwipe;
    this.rvList = rvList;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so bind always gets the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_home_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeSimpleKhataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Looked up as a plain View because it is only handed on to LayoutProgressBinding.bind,
      // which does its own lookups inside it.
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws comes out ahead of a missing
      // layout_swipe, rv_list or tv_empty_state.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new FragmentTabHomeSimpleKhataBinding((ConstraintLayout) rootView, fab,
          binding_layoutProgress, layoutSwipe, rvList, tvEmptyState);
    }
    // Example: if fab and layout_progress are found but layout_swipe is not, id still holds the
    // layout_swipe id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
