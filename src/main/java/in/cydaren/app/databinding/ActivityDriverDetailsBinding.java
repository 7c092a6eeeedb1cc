/*
 * Holds typed references to the views of the activity_driver_details layout so callers reach them
 * through fields instead of repeated lookups. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or from bind directly on a tree that is already
 * inflated. bind looks up every required id once, in a fixed order. It either returns an instance
 * with every field filled or throws, naming the first id it could not find. Every field is final,
 * so an instance never changes after construction.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityDriverDetailsBinding implements ViewBinding {
  /**
   * The view the layout was bound from. getRoot returns it, and the root field below holds the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fabDriverBalance;

  @NonNull
  public final ExtendedFloatingActionButton fabDriverBalanceMinus;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, typed as RelativeLayout. bind takes it from a cast rather than an id
   * lookup, so it can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and only after bind has checked that every argument
   * was found.
   */
  private ActivityDriverDetailsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout availableLayout, @NonNull TextView availableTv,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fabDriverBalance,
      @NonNull ExtendedFloatingActionButton fabDriverBalanceMinus,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView messageTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull ImageView statusIv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.availableLayout = availableLayout;
    this.availableTv = availableTv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fabDriverBalance = fabDriverBalance;
    this.fabDriverBalanceMinus = fabDriverBalanceMinus;
    this.loadMoreProgress = loadMoreProgress;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.statusIv = statusIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the bound tree, the view to put on screen or attach elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, which is what bind needs. A non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.activity_driver_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so on any break id still holds the id that failed. For
    // example, if appbar is found but available_layout is not, the error names available_layout
    // and no later ids are tried.
    missingId: {
      id = R.id.appbar;
      // findViewById checks rootView itself and all its descendants, so a matching view nested at
      // any depth is accepted.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.available_layout;
      LinearLayout availableLayout = rootView.findViewById(id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.available_tv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fab_driver_balance;
      ExtendedFloatingActionButton fabDriverBalance = rootView.findViewById(id);
      if (fabDriverBalance == null) {
        break missingId;
      }

      id = R.id.fab_driver_balance_minus;
      ExtendedFloatingActionButton fabDriverBalanceMinus = rootView.findViewById(id);
      if (fabDriverBalanceMinus == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs before the status_iv, swipeRefreshLayout and toolbar lookups. A root that
      // is not a RelativeLayout throws ClassCastException here, even if some of those later views
      // are missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the new instance is non-null.
      return new ActivityDriverDetailsBinding((RelativeLayout) rootView, appbar, availableLayout,
          availableTv, emptyIv, emptyLayout, emptyTv, fabDriverBalance, fabDriverBalanceMinus,
          loadMoreProgress, messageTitle, progressBar, recyclerView, root, statusIv,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
