/*
 * Wraps one inflated fragment_expenses layout, whose root is a LinearLayout, and exposes thirteen
 * required views: search input and icons, a pull-to-refresh container holding a RecyclerView, two
 * progress bars, an empty-state group with its image and texts, and a floating button. inflate
 * builds the tree and hands its root to bind. bind resolves each id in a fixed order and returns a
 * binding only when none is missing, otherwise throwing with the name of the first absent view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.cydaren.app.R;

public final class FragmentExpensesBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other bindings here, this root is a LinearLayout; bind
   * casts to that type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  /**
   * A child view found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptySubTitleTv;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentExpensesBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearB,
      @NonNull LinearLayout empty, @NonNull ImageView emptyIv, @NonNull TextView emptySubTitleTv,
      @NonNull TextView emptyTitleTv, @NonNull FloatingActionButton fabTop,
      @NonNull EditText inputSearch, @NonNull ProgressBar loadMoreProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.empty = empty;
    this.emptyIv = emptyIv;
    this.emptySubTitleTv = emptySubTitleTv;
    this.emptyTitleTv = emptyTitleTv;
    this.fabTop = fabTop;
    this.inputSearch = inputSearch;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout params, and the addView below attaches
    // the root so it is added once.
    View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind, so a missing id throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all of its descendants, so these views may sit at any
    // depth. id is set before each lookup, so a break leaves it at the first missing view. For
    // example, if load_more_progress is absent, the first seven lookups pass and the message names
    // load_more_progress.
    missingId: {
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_sub_title_tv;
      TextView emptySubTitleTv = rootView.findViewById(id);
      if (emptySubTitleTv == null) {
        break missingId;
      }

      id = R.id.empty_title_tv;
      TextView emptyTitleTv = rootView.findViewById(id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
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

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentExpensesBinding((LinearLayout) rootView, clearB, empty, emptyIv,
          emptySubTitleTv, emptyTitleTv, fabTop, inputSearch, loadMoreProgress, progressBar,
          recyclerView, searchIv, searchLayout, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // A dropped or renamed id in the layout therefore fails here, at bind time, rather than at a
    // later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
