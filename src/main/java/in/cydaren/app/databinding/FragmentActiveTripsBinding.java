/*
 * Binds a RelativeLayout-rooted fragment layout to typed fields, one per child view it needs, plus
 * a second reference to the root. The views include buttons, progress bars, a list with
 * swipe-to-refresh, and several empty-state and intro views. inflate produces the view tree and
 * passes its root to bind. bind resolves twenty-one children by id in a fixed order and takes the
 * root directly. It builds the binding only when all twenty-one are present; on the first missing
 * one it throws, naming that id. The fields are final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

/**
 * Each public field is fixed when bind creates the binding. Callers read views through these
 * fields rather than searching the tree again.
 */
public final class FragmentActiveTripsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCreateFirstTrip;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout emptyImageLyt;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout emptyLayoutButton;

  @NonNull
  public final ConstraintLayout emptyLayoutFullscreen;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final ImageView emptyVideoIv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final NestedScrollView introLayout;

  @NonNull
  public final ImageView ivBalanceEmptyState;

  @NonNull
  public final ImageView ivTripEmptyState;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView and getRoot(); it is not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepOneDescription;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvStepTwoDescription;

  /**
   * Private so that only bind constructs instances. The parameter order must match the argument
   * order at the call in bind, since several parameters share a type and a swap would compile
   * unnoticed.
   */
  private FragmentActiveTripsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCreateFirstTrip, @NonNull RippleBackground content,
      @NonNull LinearLayout emptyImageLyt, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout emptyLayoutButton, @NonNull ConstraintLayout emptyLayoutFullscreen,
      @NonNull LinearLayout emptyResultLayout, @NonNull ImageView emptyVideoIv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull FloatingActionButton fabTop,
      @NonNull NestedScrollView introLayout, @NonNull ImageView ivBalanceEmptyState,
      @NonNull ImageView ivTripEmptyState, @NonNull ProgressBar loadMoreProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepOneDescription,
      @NonNull TextView tvStepTwo, @NonNull TextView tvStepTwoDescription) {
    this.rootView = rootView;
    this.btnCreateFirstTrip = btnCreateFirstTrip;
    this.content = content;
    this.emptyImageLyt = emptyImageLyt;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutButton = emptyLayoutButton;
    this.emptyLayoutFullscreen = emptyLayoutFullscreen;
    this.emptyResultLayout = emptyResultLayout;
    this.emptyVideoIv = emptyVideoIv;
    this.fab = fab;
    this.fabTop = fabTop;
    this.introLayout = introLayout;
    this.ivBalanceEmptyState = ivBalanceEmptyState;
    this.ivTripEmptyState = ivTripEmptyState;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvStepOne = tvStepOne;
    this.tvStepOneDescription = tvStepOneDescription;
    this.tvStepTwo = tvStepTwo;
    this.tvStepTwoDescription = tvStepTwoDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting LayoutParams. Attaching is left
    // to the explicit addView below, so the returned view is always the fragment root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_active_trips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTripsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup writes id before searching, so a break out of this labelled block leaves id
    // naming the view that was not found. The only way to reach the code after the block is such a
    // break, because success returns from inside it. For example, if fab_top is absent, the first
    // nine views are found, id equals R.id.fab_top, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_create_first_trip;
      // The variable's type fixes the class that findViewById returns. A view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      MaterialButton btnCreateFirstTrip = rootView.findViewById(id);
      if (btnCreateFirstTrip == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_image_lyt;
      LinearLayout emptyImageLyt = rootView.findViewById(id);
      if (emptyImageLyt == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout_button;
      RelativeLayout emptyLayoutButton = rootView.findViewById(id);
      if (emptyLayoutButton == null) {
        break missingId;
      }

      id = R.id.empty_layout_fullscreen;
      ConstraintLayout emptyLayoutFullscreen = rootView.findViewById(id);
      if (emptyLayoutFullscreen == null) {
        break missingId;
      }

      id = R.id.empty_result_layout;
      LinearLayout emptyResultLayout = rootView.findViewById(id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = R.id.empty_video_iv;
      ImageView emptyVideoIv = rootView.findViewById(id);
      if (emptyVideoIv == null) {
        break missingId;
      }

      // findViewById can also match the root itself. If several views in the tree share an id, the
      // first one found in the search is used.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      NestedScrollView introLayout = rootView.findViewById(id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.iv_balance_empty_state;
      ImageView ivBalanceEmptyState = rootView.findViewById(id);
      if (ivBalanceEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_trip_empty_state;
      ImageView ivTripEmptyState = rootView.findViewById(id);
      if (ivTripEmptyState == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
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

      // No lookup is needed here because the root field is the root view itself. It can never
      // cause a missing-view break, but it throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups continue after the root assignment in the same order as the fields, so a failure
      // here still reports the swipe refresh layout's own id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_one_description;
      TextView tvStepOneDescription = rootView.findViewById(id);
      if (tvStepOneDescription == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_two_description;
      TextView tvStepTwoDescription = rootView.findViewById(id);
      if (tvStepTwoDescription == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, so every argument is non-null.
      // rootView and root are passed as the same object.
      return new FragmentActiveTripsBinding((RelativeLayout) rootView, btnCreateFirstTrip, content,
          emptyImageLyt, emptyLayout, emptyLayoutButton, emptyLayoutFullscreen, emptyResultLayout,
          emptyVideoIv, fab, fabTop, introLayout, ivBalanceEmptyState, ivTripEmptyState,
          loadMoreProgress, progressBar, recyclerView, root, swipeRefreshLayout, tvStepOne,
          tvStepOneDescription, tvStepTwo, tvStepTwoDescription);
    }
    // getResourceName turns the numeric id left by the failing lookup into its readable resource
    // name. The NullPointerException reflects that the lookup for that id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
