/*
 * Gives typed access to the views of the activity_trip_progress layout, so screen code can use
 * them without looking each one up again. Both inflate methods build the view tree and then pass
 * it to bind; bind can also be called directly on a tree that is already inflated. bind finds each
 * required child by ID in a fixed order and wraps the toolbar and trip-details sub-layouts in
 * their own binding objects. It then either returns an instance with every field set or throws,
 * naming the first view it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityTripProgressBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout there, so a tree whose root is another
   * view type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * This holds a binding object rather than a raw view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final CustomToolBarF1f1f3Binding customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TripDetailsLayoutBinding tripDetails;

  private ActivityTripProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull LinearLayout buttonLayout,
      @NonNull CustomToolBarF1f1f3Binding customToolBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView topLayout,
      @NonNull TripDetailsLayoutBinding tripDetails) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.buttonLayout = buttonLayout;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.tripDetails = tripDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false leave the root detached, and no parent layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. Passing
    // attachToParent true therefore requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_trip_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup leaves this labeled block through break. id then still holds the ID that
    // failed, and the code after the block uses it for the message. Because the lookups run in
    // field order, only the first missing view is ever reported.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarF1f1f3Binding binding_customToolBar = CustomToolBarF1f1f3Binding.bind(customToolBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trip_details;
      View tripDetails = rootView.findViewById(id);
      if (tripDetails == null) {
        break missingId;
      }
      TripDetailsLayoutBinding binding_tripDetails = TripDetailsLayoutBinding.bind(tripDetails);

      // This is reached only when all seven lookups return non-null views.
      return new ActivityTripProgressBinding((LinearLayout) rootView, btnGetStarted, buttonLayout,
          binding_customToolBar, recyclerView, swipeRefreshLayout, topLayout, binding_tripDetails);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
