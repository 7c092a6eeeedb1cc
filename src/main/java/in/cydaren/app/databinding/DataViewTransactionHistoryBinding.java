/*
 * Wraps one inflated transaction-history row and exposes its nine required child views as final
 * fields, so callers reach them without repeated lookups. Both inflate methods load the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. The instance holds no mutable state: each field is
 * set once in the constructor and points at a view inside the tree returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView bulkPaymentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialRippleLayout parentLayout;

  @NonNull
  public final ImageView profileIv;

  /**
   * A nested list inside the row; this class only holds the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout transactionStatusLayout;

  @NonNull
  public final TextView transactionStatusTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked as non-null.
   */
  private DataViewTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView bulkPaymentTv, @NonNull TextView dateTv,
      @NonNull TextView nameTv, @NonNull MaterialRippleLayout parentLayout,
      @NonNull ImageView profileIv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout transactionStatusLayout, @NonNull TextView transactionStatusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bulkPaymentTv = bulkPaymentTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.profileIv = profileIv;
    this.recyclerView = recyclerView;
    this.transactionStatusLayout = transactionStatusLayout;
    this.transactionStatusTv = transactionStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. Passing false keeps inflate returning the row's
    // own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.data_view_transaction_history, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTransactionHistoryBinding bind(@NonNull View rootView) {
    // Every required view must be found; the first missing one is reported by name.
    int id;
    // id is assigned before each search, so breaking out of this labeled block leaves id holding
    // the view that was not found. For example, if both bulk_payment_tv and date_tv are absent,
    // the checks stop at bulk_payment_tv and only that name is reported.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bulk_payment_tv;
      TextView bulkPaymentTv = rootView.findViewById(id);
      if (bulkPaymentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // parentLayout is found by ID like the other views, not taken from the root. A view with
      // this ID but of another class throws ClassCastException on assignment instead of counting
      // as missing.
      MaterialRippleLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transaction_status_layout;
      LinearLayout transactionStatusLayout = rootView.findViewById(id);
      if (transactionStatusLayout == null) {
        break missingId;
      }

      id = R.id.transaction_status_tv;
      TextView transactionStatusTv = rootView.findViewById(id);
      if (transactionStatusTv == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The cast of rootView happens
      // after the lookups, so a missing view is reported before a wrong root type could surface.
      return new DataViewTransactionHistoryBinding((LinearLayout) rootView, amountTv,
          bulkPaymentTv, dateTv, nameTv, parentLayout, profileIv, recyclerView,
          transactionStatusLayout, transactionStatusTv);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
