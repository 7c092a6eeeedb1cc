/*
 * Holds typed references to the views of the data_view_shop_transaction layout, whose root must be
 * a LinearLayout. inflate creates the tree and bind resolves thirteen children by id before
 * building an instance. bind checks each lookup for null in a fixed order and stops at the first
 * gap, so a layout missing a view fails when it is bound, not when a field is first used. The root
 * is exposed both through getRoot and as parentLayout.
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

/**
 * Only bind creates instances, so all fourteen public fields are non-null. Being final, they stay
 * tied to the one view tree they were bound from.
 */
public final class DataViewShopTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final View dotIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Set from the root itself rather than from a lookup, so it and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView purchaseAmount;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView tvTypeLabel;

  private DataViewShopTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView dateTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView doneIv, @NonNull View dotIv,
      @NonNull View lineView, @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView paymentAmount,
      @NonNull LinearLayout paymentLayout, @NonNull TextView purchaseAmount,
      @NonNull LinearLayout purchaseLayout, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.dateTv = dateTv;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.dotIv = dotIv;
    this.lineView = lineView;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.paymentAmount = paymentAmount;
    this.paymentLayout = paymentLayout;
    this.purchaseAmount = purchaseAmount;
    this.purchaseLayout = purchaseLayout;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewShopTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewShopTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the inflated root; any parent
    // given is used only to create the root's layout params.
    View root = inflater.inflate(R.layout.data_view_shop_transaction, parent, false);
    // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewShopTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      // findViewById searches the root and its descendants. The assignment to ConstraintLayout is
      // a cast, so a view with this id but of another class throws ClassCastException instead of
      // breaking out.
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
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

      // No lookup is needed because rootView is non-null. The cast fails with ClassCastException
      // if the root is another view type.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.payment_amount;
      TextView paymentAmount = rootView.findViewById(id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.purchase_amount;
      TextView purchaseAmount = rootView.findViewById(id);
      if (purchaseAmount == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded; rootView and parentLayout are passed as
      // the same object.
      return new DataViewShopTransactionBinding((LinearLayout) rootView, constraintLayout2, dateTv,
          detailsView, doneIv, dotIv, lineView, nameLayout, nameTv, parentLayout, paymentAmount,
          paymentLayout, purchaseAmount, purchaseLayout, tvTypeLabel);
    }
    // If payment_amount is missing, for example, the eight lookups before it succeeded, id holds
    // R.id.payment_amount, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it and
    // no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
