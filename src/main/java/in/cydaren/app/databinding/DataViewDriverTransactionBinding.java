/*
 * Binds the driver-transaction row layout, whose LinearLayout root holds a name, truck number and
 * date, a ripple details area, a done icon, and dot and line views. It also holds two mirrored
 * groups, plus and minus, each with an amount, a from-a-trip text and a containing LinearLayout.
 * Both inflate overloads hand the new root to bind, which finds each child once and stores it in a
 * final field. parentLayout is not a child but the root itself, so it and getRoot refer to the
 * same object.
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

/**
 * A view binding class for the layout data_view_driver_transaction.xml.
 */
public final class DataViewDriverTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView doneIv;

  /**
   * Typed as plain View, like lineView, so bind accepts any widget under this id without a cast.
   */
  @NonNull
  public final View dotIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView minusAmount;

  @NonNull
  public final TextView minusFromATripTv;

  @NonNull
  public final LinearLayout minusLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * The same LinearLayout that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView plusAmount;

  @NonNull
  public final TextView plusFromATripTv;

  @NonNull
  public final LinearLayout plusLayout;

  @NonNull
  public final TextView truckNumberTv;

  private DataViewDriverTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull ImageView doneIv, @NonNull View dotIv, @NonNull View lineView,
      @NonNull TextView minusAmount, @NonNull TextView minusFromATripTv,
      @NonNull LinearLayout minusLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView plusAmount,
      @NonNull TextView plusFromATripTv, @NonNull LinearLayout plusLayout,
      @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.dotIv = dotIv;
    this.lineView = lineView;
    this.minusAmount = minusAmount;
    this.minusFromATripTv = minusFromATripTv;
    this.minusLayout = minusLayout;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.plusAmount = plusAmount;
    this.plusFromATripTv = plusFromATripTv;
    this.plusLayout = plusLayout;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the new root; a given parent only
    // provides layout params until addView runs.
    View root = inflater.inflate(R.layout.data_view_driver_transaction, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverTransactionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break reports the view that was actually
    // missing.
    int id;
    // Thirteen lookups run in order, and the first null one leaves this block, skipping the rest.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = (MaterialRippleLayout) rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = (ImageView) rootView.findViewById(id);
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

      id = R.id.minus_amount;
      TextView minusAmount = (TextView) rootView.findViewById(id);
      if (minusAmount == null) {
        break missingId;
      }

      id = R.id.minus_from_a_trip_tv;
      TextView minusFromATripTv = (TextView) rootView.findViewById(id);
      if (minusFromATripTv == null) {
        break missingId;
      }

      id = R.id.minus_layout;
      LinearLayout minusLayout = (LinearLayout) rootView.findViewById(id);
      if (minusLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup and no update to id happen here: the root is cast and reused, so this step
      // cannot trigger the missing-view path. A view missing after it is still reported under its
      // own id.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.plus_amount;
      TextView plusAmount = (TextView) rootView.findViewById(id);
      if (plusAmount == null) {
        break missingId;
      }

      id = R.id.plus_from_a_trip_tv;
      TextView plusFromATripTv = (TextView) rootView.findViewById(id);
      if (plusFromATripTv == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      LinearLayout plusLayout = (LinearLayout) rootView.findViewById(id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = (TextView) rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as parentLayout.
      return new DataViewDriverTransactionBinding((LinearLayout) rootView, dateTv, detailsView,
          doneIv, dotIv, lineView, minusAmount, minusFromATripTv, minusLayout, nameTv, parentLayout,
          plusAmount, plusFromATripTv, plusLayout, truckNumberTv);
    }
    // Example: with every view present except truck_number_tv, only the last lookup fails, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
