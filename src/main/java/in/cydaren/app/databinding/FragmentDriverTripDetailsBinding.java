/*
 * Holds typed references to the views of the fragment_driver_trip_details layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the tree and pass it to bind. bind looks up
 * seventeen child views by ID in a fixed order and builds the binding only if all of them are
 * present; otherwise it throws, naming the first one that is missing. Every public field of a
 * returned instance is therefore non-null, and getRoot returns the root that bind was given.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class FragmentDriverTripDetailsBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. It is distinct from the public field named root below,
   * which is a RelativeLayout found by ID inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final MaterialButton btnAssignDriver;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fabDriverBalance;

  @NonNull
  public final ExtendedFloatingActionButton fabDriverBalanceMinus;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it must be present like any other
   * entry.
   */
  @NonNull
  public final Group groupEmptyDriver;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * This is a second ConstraintLayout, found by ID beneath the root, and it is not the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutDriver;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a child found through R.id.root, not the binding's root. Code that needs the top
   * of the tree should call getRoot instead.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAssignDriverDescription;

  /**
   * The constructor only copies the references. Its callers are responsible for passing non-null
   * views, and bind does this by checking each one first.
   */
  private FragmentDriverTripDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableTv, @NonNull MaterialButton btnAssignDriver,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fabDriverBalance,
      @NonNull ExtendedFloatingActionButton fabDriverBalanceMinus, @NonNull Group groupEmptyDriver,
      @NonNull ImageView ivIndicator, @NonNull ConstraintLayout layoutDriver,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView messageTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAssignDriverDescription) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.btnAssignDriver = btnAssignDriver;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fabDriverBalance = fabDriverBalance;
    this.fabDriverBalanceMinus = fabDriverBalanceMinus;
    this.groupEmptyDriver = groupEmptyDriver;
    this.ivIndicator = ivIndicator;
    this.layoutDriver = layoutDriver;
    this.loadMoreProgress = loadMoreProgress;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAssignDriverDescription = tvAssignDriverDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which is what
    // bind needs. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_driver_trip_details, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTripDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the ID of the most recent lookup, so it names the missing view when a break
    // jumps out of this block.
    missingId: {
      id = R.id.available_tv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.btn_assign_driver;
      MaterialButton btnAssignDriver = rootView.findViewById(id);
      if (btnAssignDriver == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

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

      id = R.id.fab_driver_balance;
      ExtendedFloatingActionButton fabDriverBalance = rootView.findViewById(id);
      if (fabDriverBalance == null) {
        break missingId;
      }

      id = R.id.fab_driver_balance_minus;
      ExtendedFloatingActionButton fabDriverBalanceMinus = rootView.findViewById(id);
      if (fabDriverBalanceMinus == null) {
        break missingId;
      }

      id = R.id.group_empty_driver;
      Group groupEmptyDriver = rootView.findViewById(id);
      if (groupEmptyDriver == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      ConstraintLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The IDs are used exactly as declared, including the camelCase ones here and at
      // swipeRefreshLayout, so they must match the layout's ID spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_assign_driver_description;
      TextView tvAssignDriverDescription = rootView.findViewById(id);
      if (tvAssignDriverDescription == null) {
        break missingId;
      }

      // This return runs only after all seventeen lookups succeed. A root of any type other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentDriverTripDetailsBinding((ConstraintLayout) rootView, availableTv,
          btnAssignDriver, emptyIv, emptyLayout, emptyTv, fabDriverBalance, fabDriverBalanceMinus,
          groupEmptyDriver, ivIndicator, layoutDriver, loadMoreProgress, messageTitle, progressBar,
          recyclerView, root, swipeRefreshLayout, tvAssignDriverDescription);
    }
    // For example, if progress_bar is missing, every earlier lookup passed, id equals
    // R.id.progress_bar, and the message ends with a name of the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
