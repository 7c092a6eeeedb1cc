/*
 * Binds the fragment_truck_fastag_expenses layout by finding six required views under a
 * ConstraintLayout root and storing them in final fields. Both inflate overloads lead to bind.
 * bind checks each lookup in turn and calls the private constructor only when all six are present.
 * Otherwise it throws with the resource name of the first view it could not find.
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

public final class FragmentTruckFastagExpensesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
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

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTruckFastagExpensesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTruckFastagExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTruckFastagExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not parent. The manual
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_truck_fastag_expenses, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree contains all six ids, and each view must
   * have the class declared here.
   */
  @NonNull
  public static FragmentTruckFastagExpensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // empty_layout is checked first; if it is missing, the later views are never looked up.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(R.id.load_more_progress);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.no_fastag_description_tv;
      TextView noFastagDescriptionTv = rootView.findViewById(R.id.no_fastag_description_tv);
      if (noFastagDescriptionTv == null) {
        break missingId;
      }

      id = R.id.no_fastag_message_tv;
      TextView noFastagMessageTv = rootView.findViewById(R.id.no_fastag_message_tv);
      if (noFastagMessageTv == null) {
        break missingId;
      }

      // The id is recyclerView3, not recyclerView, so a layout that uses the plain name fails at
      // this step.
      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(R.id.recyclerView3);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast is the last check, so a tree whose children are all present but whose root
      // is not a ConstraintLayout throws a ClassCastException here.
      return new FragmentTruckFastagExpensesBinding((ConstraintLayout) rootView, emptyLayout,
          loadMoreProgress, noFastagDescriptionTv, noFastagMessageTv, recyclerView3,
          swipeRefreshLayout);
    }
    // Reached only through a break, with id set to the view that returned null. For example, a
    // missing no_fastag_message_tv yields a message ending in id/no_fastag_message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
