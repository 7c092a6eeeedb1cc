/*
 * Binds a transaction row layout, rooted in a ConstraintLayout, to typed references for seven
 * required child views. Callers inflate through either overload or call bind on an existing view.
 * bind resolves each child in a fixed order and either builds the instance or throws naming the
 * first missing id. All references are final and non-null once built.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ItemProfitTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialRippleLayout, so the view with this id must be that class, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout btnMore;

  /**
   * Held as a plain View, so any view type under this id passes the lookup.
   */
  @NonNull
  public final View cancelLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPaymentDone;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTransactionLabel;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ItemProfitTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout btnMore, @NonNull View cancelLine, @NonNull ImageView ivMore,
      @NonNull ImageView ivPaymentDone, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvTransactionLabel) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cancelLine = cancelLine;
    this.ivMore = ivMore;
    this.ivPaymentDone = ivPaymentDone;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvTransactionLabel = tvTransactionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemProfitTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root, which bind needs. Attaching afterward with
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the failing lookup's id.
    missingId: {
      id = R.id.btn_more;
      MaterialRippleLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      View cancelLine = rootView.findViewById(id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_payment_done;
      ImageView ivPaymentDone = rootView.findViewById(id);
      if (ivPaymentDone == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_label;
      TextView tvTransactionLabel = rootView.findViewById(id);
      if (tvTransactionLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException, not the NullPointerException below.
      return new ItemProfitTransactionBinding((ConstraintLayout) rootView, btnMore, cancelLine,
          ivMore, ivPaymentDone, tvAmount, tvDate, tvTransactionLabel);
    }
    // Builds the message from the resource name of the failing id. For example, if btn_more and
    // cancel_line are found but iv_more is not, the message names iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
