/*
 * Gives typed access to thirteen required views of the fragment_directory layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. The
 * three-argument one can also add the tree to a parent by hand. bind finds each view by id in a
 * fixed order and leaves a labelled block at the first null, which turns into a
 * NullPointerException naming that id. Only when all thirteen are found does the private
 * constructor run, so every public field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.cydaren.app.R;

public final class FragmentDirectoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast to reach
   * constraint-specific APIs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final ExtendedFloatingActionButton fabCreateProfile;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final TextView filterCountTv;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar loadMoreProgress;

  /**
   * This and recyclerView3 have the same type but separate ids. Each is looked up on its own, and
   * either one missing stops the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The argument order matches the lookup order in bind. Only bind calls this, after every value
   * has been checked for null.
   */
  private FragmentDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTripFilter, @NonNull ImageView clearB,
      @NonNull ExtendedFloatingActionButton fabCreateProfile, @NonNull FloatingActionButton fabTop,
      @NonNull TextView filterCountTv, @NonNull LinearLayout filterLayout,
      @NonNull EditText inputSearch, @NonNull ProgressBar loadMoreProgress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView3,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnTripFilter = btnTripFilter;
    this.clearB = clearB;
    this.fabCreateProfile = fabCreateProfile;
    this.fabTop = fabTop;
    this.filterCountTv = filterCountTv;
    this.filterLayout = filterLayout;
    this.inputSearch = inputSearch;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.recyclerView3 = recyclerView3;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent is passed only so the root's layout
    // params are built for it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, since addView is called on
      // it without a check.
      parent.addView(root);
    }
    // Both inflate paths end here, so missing views are reported the same way in each.
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break id names the view that failed.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below the root.
      id = R.id.btn_trip_filter;
      MaterialButton btnTripFilter = rootView.findViewById(id);
      if (btnTripFilter == null) {
        // The first missing view ends the search, and later ids are neither looked up nor
        // reported.
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.fab_create_profile;
      ExtendedFloatingActionButton fabCreateProfile = rootView.findViewById(id);
      if (fabCreateProfile == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.filter_count_tv;
      TextView filterCountTv = rootView.findViewById(id);
      if (filterCountTv == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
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

      // This is the last required lookup. Passing it means all thirteen views exist.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type throws ClassCastException
      // at this cast.
      return new FragmentDirectoryBinding((ConstraintLayout) rootView, btnTripFilter, clearB,
          fabCreateProfile, fabTop, filterCountTv, filterLayout, inputSearch, loadMoreProgress,
          recyclerView, recyclerView3, searchIv, searchLayout, swipeRefreshLayout);
    }
    // Reached only through a break. If search_iv is absent while the earlier ids are present, for
    // example, id holds R.id.search_iv, and getResourceName gives the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
