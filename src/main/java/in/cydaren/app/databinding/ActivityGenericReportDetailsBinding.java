/*
 * Holds typed references to the views of the activity_generic_report_details layout: a white
 * custom toolbar, a RecyclerView with a SwipeRefreshLayout, two progress bars, an empty-state
 * group and an ExtendedFloatingActionButton. Both inflate methods build the view tree and hand its
 * root to bind, which looks up each of the nine required children by id. An instance comes back
 * only when all nine are found; otherwise bind throws a NullPointerException naming the first
 * missing id. The public fields are final and set once in the constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityGenericReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding that wraps the view found under custom_tool_bar, not the raw view.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView emptyTvDescription;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * succeeded; that is what makes the non-null annotations hold.
   */
  private ActivityGenericReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull TextView emptyTvDescription,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ProgressBar loadMoreProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.emptyTvDescription = emptyTvDescription;
    this.fab = fab;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGenericReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done by hand below, which keeps the returned View the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_generic_report_details, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it was searching
    // for; only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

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

      id = R.id.empty_tv_description;
      TextView emptyTvDescription = rootView.findViewById(id);
      if (emptyTvDescription == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new ActivityGenericReportDetailsBinding((LinearLayout) rootView, binding_customToolBar,
          emptyLayout, emptyTv, emptyTvDescription, fab, loadMoreProgress, progressBar, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only through a break. Example: if empty_tv is absent, id still equals R.id.empty_tv,
    // so the message ends with the name in the form package:id/empty_tv. Lookups run in a fixed
    // order, so when several views are missing only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
