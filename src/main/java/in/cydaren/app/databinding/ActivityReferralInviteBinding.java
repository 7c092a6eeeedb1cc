/*
 * Gives typed access to the referral invite layout: a RelativeLayout root holding a search field
 * with a clear icon, amount and limit texts, a withdraw area, a progress bar and a list. bind
 * checks eleven child IDs in a fixed order and stops at the first one that is missing. The root
 * view is exposed twice, through getRoot and through the public root field, and both are the same
 * object. inflate only builds the tree and delegates to bind, so every instance passes the same
 * checks.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivityReferralInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * MaterialRippleLayout comes from the materialripple library; bind casts to it, so the layout
   * must declare this exact type under button_withdraw.
   */
  @NonNull
  public final MaterialRippleLayout buttonWithdraw;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout maxLimitAmountLayout;

  @NonNull
  public final TextView maxLimitAmountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; it is taken by a cast instead of a lookup, so it can never cause
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final LinearLayout withdrawLayout;

  @NonNull
  public final TextView withdrawTv;

  private ActivityReferralInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialRippleLayout buttonWithdraw,
      @NonNull ImageView clearB, @NonNull EditText inputSearch,
      @NonNull LinearLayout maxLimitAmountLayout, @NonNull TextView maxLimitAmountTv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull NestedScrollView topLayout,
      @NonNull LinearLayout withdrawLayout, @NonNull TextView withdrawTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.buttonWithdraw = buttonWithdraw;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.maxLimitAmountLayout = maxLimitAmountLayout;
    this.maxLimitAmountTv = maxLimitAmountTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.topLayout = topLayout;
    this.withdrawLayout = withdrawLayout;
    this.withdrawTv = withdrawTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always the layout's own RelativeLayout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_referral_invite, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralInviteBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error path can report whichever lookup failed.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.button_withdraw;
      MaterialRippleLayout buttonWithdraw = (MaterialRippleLayout) rootView.findViewById(id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = (ImageView) rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.input_search;
      // Bound as a plain EditText; any subclass declared in the layout also passes this cast.
      EditText inputSearch = (EditText) rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.max_limit_amount_layout;
      LinearLayout maxLimitAmountLayout = (LinearLayout) rootView.findViewById(id);
      if (maxLimitAmountLayout == null) {
        break missingId;
      }

      id = R.id.max_limit_amount_tv;
      TextView maxLimitAmountTv = (TextView) rootView.findViewById(id);
      if (maxLimitAmountTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Placed between lookups but does no lookup. It fails only with ClassCastException if the
      // root is not a RelativeLayout; a missing top_layout is still reported only after
      // recycler_view has been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.top_layout;
      NestedScrollView topLayout = (NestedScrollView) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = (LinearLayout) rootView.findViewById(id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_tv;
      TextView withdrawTv = (TextView) rootView.findViewById(id);
      if (withdrawTv == null) {
        break missingId;
      }

      return new ActivityReferralInviteBinding((RelativeLayout) rootView, amountTv, buttonWithdraw,
          clearB, inputSearch, maxLimitAmountLayout, maxLimitAmountTv, progressBar, recyclerView,
          root, topLayout, withdrawLayout, withdrawTv);
    }
    // For example, if input_search is absent, the four earlier lookups succeed, id stays
    // R.id.input_search, and the exception message ends in id/input_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
