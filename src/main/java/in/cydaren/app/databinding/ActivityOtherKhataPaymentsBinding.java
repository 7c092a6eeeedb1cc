/*
 * Binds the views of the activity_other_khata_payments layout, with an empty-state group, a paging
 * progress bar and two extended action buttons, to typed final fields. The inflate overloads
 * create the tree and pass it to bind. bind checks each required view by id in a fixed order and
 * throws a NullPointerException naming the first missing id. When every lookup succeeds, it passes
 * the views to the private constructor. The binding then holds this single tree for its whole
 * life.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * ActivityOtherKhataPaymentsBinding is a view binding class for the layout.
 * It provides a binding for the activity_other_khata_payments.xml layout file.
 */
public final class ActivityOtherKhataPaymentsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fabPayment;

  @NonNull
  public final ExtendedFloatingActionButton fabPurchase;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind sets this to the root itself instead of finding it by id, so root and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that only bind creates instances, after it has checked every argument against null.
   */
  private ActivityOtherKhataPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fabPayment,
      @NonNull ExtendedFloatingActionButton fabPurchase, @NonNull ProgressBar loadMoreProgress,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fabPayment = fabPayment;
    this.fabPurchase = fabPurchase;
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
  public static ActivityOtherKhataPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherKhataPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false derives the root's layout params from parent without attaching,
    // and returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_other_khata_payments, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherKhataPaymentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups follow declaration order, so with fab_purchase and recycler_view both absent, the
    // exception names only fab_purchase.
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fab_payment;
      ExtendedFloatingActionButton fabPayment = rootView.findViewById(id);
      if (fabPayment == null) {
        break missingId;
      }

      id = R.id.fab_purchase;
      ExtendedFloatingActionButton fabPurchase = rootView.findViewById(id);
      if (fabPurchase == null) {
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

      // Taken straight from the argument, so this step cannot trigger the missing-id exception.
      RelativeLayout root = (RelativeLayout) rootView;

      // The swipeRefreshLayout id name is shared with other layouts, but the search is limited to
      // rootView's subtree.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityOtherKhataPaymentsBinding((RelativeLayout) rootView, emptyIv, emptyLayout,
          emptyTv, fabPayment, fabPurchase, loadMoreProgress, recyclerView, root,
          swipeRefreshLayout);
    }
    // getResourceName converts the numeric id to a "package:type/entry" name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
