/*
 * Turns the fragment_truck layout into one object that holds its RelativeLayout root and eleven
 * required child views as final fields. Both inflate overloads end in bind. bind looks each child
 * up by id in a fixed order and passes them all to the private constructor. If any lookup yields
 * null, bind throws instead of returning a partly filled binding. No field is reassigned after
 * construction, so a caller can read the views for as long as it keeps the binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public final class FragmentTruckBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the ViewBinding root and the views found by bind
   * share this one tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout emptyImageLyt;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout emptyLayoutButton;

  @NonNull
  public final ImageView emptyVideoIv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final NestedScrollView introLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, after every argument has passed its null check; that check is what
   * keeps the NonNull annotations on the fields true.
   */
  private FragmentTruckBinding(@NonNull RelativeLayout rootView, @NonNull RippleBackground content,
      @NonNull LinearLayout emptyImageLyt, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout emptyLayoutButton, @NonNull ImageView emptyVideoIv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull NestedScrollView introLayout,
      @NonNull ProgressBar loadMoreProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.emptyImageLyt = emptyImageLyt;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutButton = emptyLayoutButton;
    this.emptyVideoIv = emptyVideoIv;
    this.fab = fab;
    this.introLayout = introLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced without a
   * check.
   */
  @NonNull
  public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is needed because with true the inflater returns parent rather than the
    // layout's own root, and bind must receive the layout root. Supplying parent still lets the
    // inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are searched for only inside rootView's subtree, so ids such as progress_bar that
   * other layouts reuse do not clash here. A child found with the wrong class fails with a
   * ClassCastException at its assignment, not with the exception below.
   */
  @NonNull
  public static FragmentTruckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the id that failed, which skips the
    // return.
    missingId: {
      // Order matters for reporting: when several views are missing, only the first in this
      // sequence, starting with content, is named.
      id = R.id.content;
      RippleBackground content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_image_lyt;
      LinearLayout emptyImageLyt = rootView.findViewById(R.id.empty_image_lyt);
      if (emptyImageLyt == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout_button;
      RelativeLayout emptyLayoutButton = rootView.findViewById(R.id.empty_layout_button);
      if (emptyLayoutButton == null) {
        break missingId;
      }

      id = R.id.empty_video_iv;
      ImageView emptyVideoIv = rootView.findViewById(R.id.empty_video_iv);
      if (emptyVideoIv == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      NestedScrollView introLayout = rootView.findViewById(R.id.intro_layout);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(R.id.load_more_progress);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new FragmentTruckBinding((RelativeLayout) rootView, content, emptyImageLyt,
          emptyLayout, emptyLayoutButton, emptyVideoIv, fab, introLayout, loadMoreProgress,
          progressBar, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the int into package:type/entry form. For example, a tree without fab
    // arrives here with id equal to R.id.fab, and the message ends in id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
