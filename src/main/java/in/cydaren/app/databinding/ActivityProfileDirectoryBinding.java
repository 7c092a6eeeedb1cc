/*
 * Holds typed references to the views of the profile directory layout: a progress block held
 * through its own binding, a swipe-refresh container and a recycler list. Callers either use one
 * of the two inflate methods, which inflate the layout and end in bind, or call bind on a view
 * tree they already have. bind fails fast if any of the three IDs is absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityProfileDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvProfile;

  private ActivityProfileDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView rvProfile) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.layoutSwipe = layoutSwipe;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after any break out of the labeled block the error
    // below names the first view that was not found.
    int id;
    missingId: {
      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = rootView.findViewById(id);
      if (rvProfile == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityProfileDirectoryBinding((ConstraintLayout) rootView,
          binding_layoutProgress, layoutSwipe, rvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
