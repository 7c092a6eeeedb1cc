/*
 * Binds the item_load_transaction layout, a row with an amount, a date, a label, a cancel line, a
 * payment-done image and a more button. inflate creates the view tree and passes its root to bind.
 * bind resolves seven views by id in a fixed order and, if all are present, stores them with the
 * root in an immutable holder. A missing view stops bind at the first gap with a
 * NullPointerException naming that id, so no partially filled binding is ever returned.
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

public final class ItemLoadTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ripple layout is held apart from ivMore, so a click listener and the image can be set on
   * separate views.
   */
  @NonNull
  public final MaterialRippleLayout btnMore;

  /**
   * Held as a plain View, so only generic properties such as visibility are reachable through this
   * field.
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
   * Private so that instances come only from bind, which has already confirmed that all seven
   * views exist.
   */
  private ItemLoadTransactionBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemLoadTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false, so the row has no parent layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the row's own root; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_load_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Lookups run in the order btn_more, cancel_line, iv_more, iv_payment_done, tv_amount, tv_date
    // and tv_transaction_label, so with two views missing only the earlier one is reported.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new ItemLoadTransactionBinding((ConstraintLayout) rootView, btnMore, cancelLine, ivMore,
          ivPaymentDone, tvAmount, tvDate, tvTransactionLabel);
    }
    // getResourceName turns the failed int id back into its package:type/name form for the
    // message; id is always assigned before any break, so it is defined here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
