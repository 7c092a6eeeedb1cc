/*
 * Binds the inflated data_view_payment_config_details_upi_card_payment_method layout to typed
 * references for a charge layout and its text view, a ripple layout, an image, a plain View named
 * line_view and a name text view, with the root LinearLayout also exposed as parentLayout. Both
 * inflate overloads end in bind, which looks up all six child ids and creates the binding only
 * when every one is found.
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
 * All references are final and set once; parentLayout and rootView hold the same object.
 */
public final class DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chargeLyt;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Private, so bind is the only place instances are made, after every argument has been checked
   * for null.
   */
  private DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargeLyt, @NonNull TextView chargeTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView image, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.chargeLyt = chargeLyt;
    this.chargeTv = chargeTv;
    this.detailsView = detailsView;
    this.image = image;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied until the caller
    // adds it with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the explicit addView below requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_payment_config_details_upi_card_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run from charge_lyt through name_tv and stop at the first null. If charge_tv is
    // missing, charge_lyt has already been found, id is left at R.id.charge_tv, and the exception
    // names charge_tv.
    missingId: {
      id = R.id.charge_lyt;
      LinearLayout chargeLyt = rootView.findViewById(id);
      if (chargeLyt == null) {
        break missingId;
      }

      id = R.id.charge_tv;
      TextView chargeTv = rootView.findViewById(id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // parent_layout is the root cast to LinearLayout rather than a looked-up child; a root of
      // another type throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding((LinearLayout) rootView,
          chargeLyt, chargeTv, detailsView, image, lineView, nameTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name of the single failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
