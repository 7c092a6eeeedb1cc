/*
 * Wraps one inflated item_opening_balance_monthly layout and exposes its ten required child views
 * as final fields, each typed as the layout declares it. Callers either use an inflate overload or
 * pass an existing view to bind, and both routes end in bind, the only caller of the private
 * constructor. bind looks each child up by id and, at the first null, throws a
 * NullPointerException naming that id, so any returned binding holds every view. The root view
 * must be a ConstraintLayout or the cast in bind throws ClassCastException.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ItemOpeningBalanceMonthlyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final TextView paymentsAmountTv;

  @NonNull
  public final MaterialRippleLayout paymentsDetailsView;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only stores references; it relies on bind having checked each argument for null first.
   */
  private ItemOpeningBalanceMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView9, @NonNull ImageView indicatorIv,
      @NonNull TextView paymentsAmountTv, @NonNull MaterialRippleLayout paymentsDetailsView,
      @NonNull RecyclerView rvPayments, @NonNull TextView titleTv, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.indicatorIv = indicatorIv;
    this.paymentsAmountTv = paymentsAmountTv;
    this.paymentsDetailsView = paymentsDetailsView;
    this.rvPayments = rvPayments;
    this.titleTv = titleTv;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpeningBalanceMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout params from a parent, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpeningBalanceMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching by hand below keeps root as the inflated layout instead of the parent the inflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.item_opening_balance_monthly, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpeningBalanceMonthlyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; if tv_balance is absent,
    // the three ids after it are never looked up and only tv_balance is reported.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.indicator_iv;
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.payments_amount_tv;
      TextView paymentsAmountTv = rootView.findViewById(id);
      if (paymentsAmountTv == null) {
        break missingId;
      }

      id = R.id.payments_details_view;
      MaterialRippleLayout paymentsDetailsView = rootView.findViewById(id);
      if (paymentsDetailsView == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = rootView.findViewById(id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemOpeningBalanceMonthlyBinding((ConstraintLayout) rootView, imageView9,
          indicatorIv, paymentsAmountTv, paymentsDetailsView, rvPayments, titleTv, tvBalance,
          tvBalanceLabel, tvTitle, tvTotalAmount);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
