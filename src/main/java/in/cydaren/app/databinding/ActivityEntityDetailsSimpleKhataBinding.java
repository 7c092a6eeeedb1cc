/*
 * Gives typed access to the views of the activity_entity_details_simple_khata layout, whose root
 * is a ConstraintLayout. inflate builds the layout and forwards its root to bind. bind finds each
 * required view by id, wraps the two included sections in their own binding classes, and hands
 * everything to the private constructor. A missing view stops bind before any object is built and
 * raises a NullPointerException carrying that view's resource name.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityEntityDetailsSimpleKhataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view type under this id, and callers must cast
   * to use subclass methods.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ExtendedFloatingActionButton fabCredit;

  @NonNull
  public final ExtendedFloatingActionButton fabExpense;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivEmptyState;

  /**
   * Holds a binding object, not a View; the views inside the included toolbar section are reached
   * through this field's own members.
   */
  @NonNull
  public final CustomToolBarWhiteBinding layoutAppbar;

  @NonNull
  public final LinearLayout layoutFabNudge;

  /**
   * Like layoutAppbar, this is a nested binding for an included section rather than a single view.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvTxn;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvSecurityLabel;

  private ActivityEntityDetailsSimpleKhataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull ExtendedFloatingActionButton fabCredit,
      @NonNull ExtendedFloatingActionButton fabExpense, @NonNull Group groupEmpty,
      @NonNull ImageView imageView18, @NonNull ImageView ivEmptyState,
      @NonNull CustomToolBarWhiteBinding layoutAppbar, @NonNull LinearLayout layoutFabNudge,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView rvTxn, @NonNull TextView tvEmptyState,
      @NonNull TextView tvSecurityLabel) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.fabCredit = fabCredit;
    this.fabExpense = fabExpense;
    this.groupEmpty = groupEmpty;
    this.imageView18 = imageView18;
    this.ivEmptyState = ivEmptyState;
    this.layoutAppbar = layoutAppbar;
    this.layoutFabNudge = layoutFabNudge;
    this.layoutProgress = layoutProgress;
    this.layoutSwipe = layoutSwipe;
    this.rvTxn = rvTxn;
    this.tvEmptyState = tvEmptyState;
    this.tvSecurityLabel = tvSecurityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntityDetailsSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntityDetailsSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards by hand. If
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_entity_details_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntityDetailsSimpleKhataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found, and no later check runs.
    missingId: {
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.fab_credit;
      ExtendedFloatingActionButton fabCredit = rootView.findViewById(id);
      if (fabCredit == null) {
        break missingId;
      }

      id = R.id.fab_expense;
      ExtendedFloatingActionButton fabExpense = rootView.findViewById(id);
      if (fabExpense == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.iv_empty_state;
      ImageView ivEmptyState = rootView.findViewById(id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // The included section is first found as a plain View, so that its absence is reported under
      // layout_appbar. Only then is it handed to CustomToolBarWhiteBinding.bind.
      View layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_layoutAppbar = CustomToolBarWhiteBinding.bind(layoutAppbar);

      id = R.id.layout_fab_nudge;
      LinearLayout layoutFabNudge = rootView.findViewById(id);
      if (layoutFabNudge == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Same two steps as the toolbar: check the included root's id here, then wrap it in its
      // binding class.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.rv_txn;
      RecyclerView rvTxn = rootView.findViewById(id);
      if (rvTxn == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_security_label;
      TextView tvSecurityLabel = rootView.findViewById(id);
      if (tvSecurityLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityEntityDetailsSimpleKhataBinding((ConstraintLayout) rootView, divider2,
          fabCredit, fabExpense, groupEmpty, imageView18, ivEmptyState, binding_layoutAppbar,
          layoutFabNudge, binding_layoutProgress, layoutSwipe, rvTxn, tvEmptyState, tvSecurityLabel);
    }
    // getResourceName yields a package:type/entry name, so a missing rv_txn produces a message
    // ending in id/rv_txn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
