/*
 * Gives typed access to the journey-listing layout, whose LinearLayout root holds a RecyclerView,
 * a SwipeRefreshLayout and an included toolbar. The inflate overloads build the tree and pass it
 * to bind. bind finds each view by id in a fixed order and returns an instance only when all three
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityJourneyListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Binding over the included toolbar, built by bind from the view found under R.id.too_bar; the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding tooBar;

  private ActivityJourneyListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull CustomToolBarWhiteBinding tooBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tooBar = tooBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only for layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_journey_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyListingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here and leaves id at the failed view. For example, a missing
    // swipe_container means too_bar is never searched and the error names swipe_container.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.too_bar;
      View tooBar = rootView.findViewById(id);
      if (tooBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_tooBar = CustomToolBarWhiteBinding.bind(tooBar);

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityJourneyListingBinding((LinearLayout) rootView, recyclerView, swipeContainer,
          binding_tooBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
