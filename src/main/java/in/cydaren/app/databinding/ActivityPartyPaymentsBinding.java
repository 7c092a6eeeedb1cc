/*
 * Holds typed references to the views of the activity_party_payments layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads create the view tree and hand it
 * to bind, which finds each required view, casts it and passes the set to the private constructor.
 * Nine public view fields are kept besides the root. If any lookup comes back empty, bind throws
 * instead of building a binding with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityPartyPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyLogHeadTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fabAddPaymnet;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view itself, cast; it shares its object with rootView and needs no lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after all eight lookups succeeded, so no argument is null.
   */
  private ActivityPartyPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyLogHeadTv,
      @NonNull TextView emptyTv, @NonNull ExtendedFloatingActionButton fabAddPaymnet,
      @NonNull ProgressBar loadMoreProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyLogHeadTv = emptyLogHeadTv;
    this.emptyTv = emptyTv;
    this.fabAddPaymnet = fabAddPaymnet;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the add below is what attaches the
    // view, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_party_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyPaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the constructor call with id left at the failed lookup. For example, a
    // layout without R.id.empty_log_head_tv gets past the two lookups before it, then breaks and
    // reports that name.
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = (ImageView) rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_log_head_tv;
      TextView emptyLogHeadTv = (TextView) rootView.findViewById(id);
      if (emptyLogHeadTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = (TextView) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The ID is spelled as in the layout resource; changing it on one side only makes this
      // lookup fail at bind time.
      id = R.id.fab_add_paymnet;
      ExtendedFloatingActionButton fabAddPaymnet = (ExtendedFloatingActionButton) rootView.findViewById(id);
      if (fabAddPaymnet == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = (ProgressBar) rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      // Looked up after root is cast, so a non-RelativeLayout root fails with ClassCastException
      // before this check runs.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityPartyPaymentsBinding((RelativeLayout) rootView, emptyIv, emptyLayout,
          emptyLogHeadTv, emptyTv, fabAddPaymnet, loadMoreProgress, recyclerView, root,
          swipeRefreshLayout);
    }
    // Converts the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
