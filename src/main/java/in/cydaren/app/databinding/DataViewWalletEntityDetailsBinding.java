/*
 * Holds typed references to the seven named views of the data_view_wallet_entity_details layout,
 * plus its LinearLayout root. inflate creates the view tree and passes its root to bind. bind
 * looks up the views by id in a fixed order and fails with a NullPointerException naming the first
 * id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewWalletEntityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Despite its name, this field is a child MaterialRippleLayout found by id, not the root; the
   * root is reachable only through getRoot.
   */
  @NonNull
  public final MaterialRippleLayout parentLayout;

  @NonNull
  public final LinearLayout transactionStatusLayout;

  @NonNull
  public final TextView transactionStatusTv;

  private DataViewWalletEntityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull ImageView doneIv,
      @NonNull TextView nameTv, @NonNull MaterialRippleLayout parentLayout,
      @NonNull LinearLayout transactionStatusLayout, @NonNull TextView transactionStatusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.doneIv = doneIv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.transactionStatusLayout = transactionStatusLayout;
    this.transactionStatusTv = transactionStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewWalletEntityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewWalletEntityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent.
    // Attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.data_view_wallet_entity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewWalletEntityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to that lookup's id.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = rootView.findViewById(id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      MaterialRippleLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DataViewWalletEntityDetailsBinding((LinearLayout) rootView, amountTv, dateTv,
          doneIv, nameTv, parentLayout, transactionStatusLayout, transactionStatusTv);
    }
    // Builds the message from the resource name of the first missing id. For example, it gives
    // in.cydaren.app:id/name_tv when amount_tv, date_tv and done_iv were found but name_tv was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
