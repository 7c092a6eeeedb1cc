/*
 * Binds the party log row layout to typed fields: thirteen children found by id, plus the
 * LinearLayout root, which is exposed both through getRoot and as parentLayout. Callers get an
 * instance from either inflate method, or from bind on a view they inflated themselves. Every path
 * runs bind, which checks each lookup before the private constructor stores the views. The fields
 * never change after construction, so the binding refers to one view tree for its whole life.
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

public final class DataViewPartyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView doneIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dotIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout minusLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * The same object as rootView, taken from the root in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView paymentPaidTag;

  @NonNull
  public final TextView paymnetAmount;

  @NonNull
  public final LinearLayout plusLayout;

  @NonNull
  public final TextView revenueAmount;

  @NonNull
  public final TextView revenuePaidTag;

  @NonNull
  public final TextView truckNumberTv;

  /**
   * Private, and reached only from bind after every argument has passed its null check.
   */
  private DataViewPartyLogBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView doneIv, @NonNull View dotIv,
      @NonNull View lineView, @NonNull LinearLayout minusLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView paymentPaidTag,
      @NonNull TextView paymnetAmount, @NonNull LinearLayout plusLayout,
      @NonNull TextView revenueAmount, @NonNull TextView revenuePaidTag,
      @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.dotIv = dotIv;
    this.lineView = lineView;
    this.minusLayout = minusLayout;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.paymentPaidTag = paymentPaidTag;
    this.paymnetAmount = paymnetAmount;
    this.plusLayout = plusLayout;
    this.revenueAmount = revenueAmount;
    this.revenuePaidTag = revenuePaidTag;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from any container.
   */
  @NonNull
  public static DataViewPartyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params. attachToRoot stays false so the
   * returned view is the layout root, which addView attaches when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static DataViewPartyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_party_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and search rootView's whole subtree. If two descendants share
   * an id, findViewById returns only one of them, so only that one is bound.
   */
  @NonNull
  public static DataViewPartyLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.minus_layout;
      LinearLayout minusLayout = rootView.findViewById(id);
      if (minusLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // This view is not checked for null because it is the root itself. A root that is not a
      // LinearLayout throws a ClassCastException at this cast, before the remaining lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.payment_paid_tag;
      TextView paymentPaidTag = rootView.findViewById(id);
      if (paymentPaidTag == null) {
        break missingId;
      }

      id = R.id.paymnet_amount;
      TextView paymnetAmount = rootView.findViewById(id);
      if (paymnetAmount == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      LinearLayout plusLayout = rootView.findViewById(id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.revenue_amount;
      TextView revenueAmount = rootView.findViewById(id);
      if (revenueAmount == null) {
        break missingId;
      }

      id = R.id.revenue_paid_tag;
      TextView revenuePaidTag = rootView.findViewById(id);
      if (revenuePaidTag == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      return new DataViewPartyLogBinding((LinearLayout) rootView, dateTv, detailsView, doneIv, dotIv,
          lineView, minusLayout, nameTv, parentLayout, paymentPaidTag, paymnetAmount, plusLayout,
          revenueAmount, revenuePaidTag, truckNumberTv);
    }
    // For example, a layout lacking both revenue_amount and truck_number_tv reports
    // revenue_amount, the earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
