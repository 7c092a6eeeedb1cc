/*
 * Holds typed references to the views of the data_view_wallet_transaction_history layout, whose
 * root must be a LinearLayout. The inflate overloads create the tree and hand its root to bind.
 * bind resolves eighteen children by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names its resource. The root is stored twice, as the private rootView
 * returned by getRoot and as the public parentLayout field, so both refer to the same object.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewWalletTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView debitAmount;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView doneIv;

  /**
   * Typed as plain View, so a widget of any class with id dot_iv passes the lookup; only its
   * absence makes it fail.
   */
  @NonNull
  public final View dotIv;

  @NonNull
  public final LinearLayout entityLayout;

  @NonNull
  public final TextView entityNameTv;

  @NonNull
  public final TextView expendEntityNameTv;

  @NonNull
  public final ImageView expendIv;

  /**
   * Also a plain View, so its lookup is as loosely typed as dotIv's.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * The root layout itself.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final LinearLayout transactionStatusLayout;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * bind passes the same object as rootView and parentLayout; the constructor does no checks of
   * its own.
   */
  private DataViewWalletTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView creditAmount,
      @NonNull TextView dateTv, @NonNull TextView debitAmount,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView doneIv, @NonNull View dotIv,
      @NonNull LinearLayout entityLayout, @NonNull TextView entityNameTv,
      @NonNull TextView expendEntityNameTv, @NonNull ImageView expendIv, @NonNull View lineView,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout paymentLayout,
      @NonNull LinearLayout purchaseLayout, @NonNull LinearLayout transactionStatusLayout,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.creditAmount = creditAmount;
    this.dateTv = dateTv;
    this.debitAmount = debitAmount;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.dotIv = dotIv;
    this.entityLayout = entityLayout;
    this.entityNameTv = entityNameTv;
    this.expendEntityNameTv = expendEntityNameTv;
    this.expendIv = expendIv;
    this.lineView = lineView;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.paymentLayout = paymentLayout;
    this.purchaseLayout = purchaseLayout;
    this.transactionStatusLayout = transactionStatusLayout;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewWalletTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewWalletTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind requires. The parent only supplies layout params here, and it must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.data_view_wallet_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewWalletTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The breaks in this labeled block skip the constructor, and id keeps the last id tried so the
    // error path can name it.
    missingId: {
      id = R.id.constraintLayout2;
      // The typed assignment casts the found view, so a view of a different class under this id
      // throws ClassCastException before the null check.
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      TextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      TextView debitAmount = rootView.findViewById(id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = rootView.findViewById(id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.dot_iv;
      View dotIv = rootView.findViewById(id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.entity_layout;
      LinearLayout entityLayout = rootView.findViewById(id);
      if (entityLayout == null) {
        break missingId;
      }

      id = R.id.entity_name_tv;
      TextView entityNameTv = rootView.findViewById(id);
      if (entityNameTv == null) {
        break missingId;
      }

      id = R.id.expend_entity_name_tv;
      TextView expendEntityNameTv = rootView.findViewById(id);
      if (expendEntityNameTv == null) {
        break missingId;
      }

      id = R.id.expend_iv;
      ImageView expendIv = rootView.findViewById(id);
      if (expendIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, so this step can never break out. The cast
      // throws ClassCastException when the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.payment_layout;
      LinearLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.transaction_status_layout;
      LinearLayout transactionStatusLayout = rootView.findViewById(id);
      if (transactionStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views.
      return new DataViewWalletTransactionHistoryBinding((LinearLayout) rootView,
          constraintLayout2, creditAmount, dateTv, debitAmount, detailsView, doneIv, dotIv,
          entityLayout, entityNameTv, expendEntityNameTv, expendIv, lineView, nameLayout, nameTv,
          parentLayout, paymentLayout, purchaseLayout, transactionStatusLayout, tvTypeLabel);
    }
    // For example, if every lookup through name_tv succeeds but payment_layout is absent, id is
    // R.id.payment_layout and the message ends with in.cydaren.app:id/payment_layout. The
    // parentLayout step in between cannot fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
