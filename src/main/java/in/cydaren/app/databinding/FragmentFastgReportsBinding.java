/*
 * Binds the six required views of the fragment_fastg_reports layout, whose root is a
 * ConstraintLayout, to typed final fields. The inflate overloads create the tree and pass it to
 * bind. bind checks the ids in order from empty_layout to swipeRefreshLayout and either builds the
 * binding or throws naming the first missing id. The binding holds references only and adds no
 * behavior to the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

@SuppressWarnings("ALL")
public final class FragmentFastgReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView noFastagDescriptionTv;

  @NonNull
  public final TextView noFastagMessageTv;

  /**
   * Its id is recyclerView3 in camelCase, unlike the snake_case ids of most other views here, so
   * bind depends on that exact id staying in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFastgReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar loadMoreProgress,
      @NonNull TextView noFastagDescriptionTv, @NonNull TextView noFastagMessageTv,
      @NonNull RecyclerView recyclerView3, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.noFastagDescriptionTv = noFastagDescriptionTv;
    this.noFastagMessageTv = noFastagMessageTv;
    this.recyclerView3 = recyclerView3;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastgReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastgReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fastg_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastgReportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.no_fastag_description_tv;
      TextView noFastagDescriptionTv = rootView.findViewById(id);
      if (noFastagDescriptionTv == null) {
        break missingId;
      }

      id = R.id.no_fastag_message_tv;
      TextView noFastagMessageTv = rootView.findViewById(id);
      if (noFastagMessageTv == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      // Found anywhere under the root, including inside swipeRefreshLayout if the layout nests it
      // there, since findViewById searches all descendants.
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-view message.
      return new FragmentFastgReportsBinding((ConstraintLayout) rootView, emptyLayout,
          loadMoreProgress, noFastagDescriptionTv, noFastagMessageTv, recyclerView3,
          swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout alone is absent, the first five lookups pass, id holds
    // swipeRefreshLayout's identifier, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
