/*
 * Holds typed references to the views of the data_view_trip_payment_header layout: seven
 * TextViews, including amount, notes, a paid-to-driver tag, payment date, payment method and a
 * labelled reference number, under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and throws on the first one absent, so a holder
 * exists only when every view was found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class DataViewTripPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView paidToDriverTag;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final TextView paymentMethodTv;

  @NonNull
  public final TextView tvLabelReferenceNumber;

  @NonNull
  public final TextView tvReferenceNumber;

  private DataViewTripPaymentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView notesTv, @NonNull TextView paidToDriverTag,
      @NonNull TextView paymentDateTv, @NonNull TextView paymentMethodTv,
      @NonNull TextView tvLabelReferenceNumber, @NonNull TextView tvReferenceNumber) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.notesTv = notesTv;
    this.paidToDriverTag = paidToDriverTag;
    this.paymentDateTv = paymentDateTv;
    this.paymentMethodTv = paymentMethodTv;
    this.tvLabelReferenceNumber = tvLabelReferenceNumber;
    this.tvReferenceNumber = tvReferenceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes are not applied until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.data_view_trip_payment_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripPaymentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break out of the labeled block, it names the
      // view that was not found.
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = (TextView) rootView.findViewById(id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.paid_to_driver_tag;
      TextView paidToDriverTag = (TextView) rootView.findViewById(id);
      if (paidToDriverTag == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = (TextView) rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_method_tv;
      TextView paymentMethodTv = (TextView) rootView.findViewById(id);
      if (paymentMethodTv == null) {
        break missingId;
      }

      id = R.id.tv_label_reference_number;
      TextView tvLabelReferenceNumber = (TextView) rootView.findViewById(id);
      if (tvLabelReferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_reference_number;
      TextView tvReferenceNumber = (TextView) rootView.findViewById(id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DataViewTripPaymentHeaderBinding((LinearLayout) rootView, amountTv, notesTv,
          paidToDriverTag, paymentDateTv, paymentMethodTv, tvLabelReferenceNumber,
          tvReferenceNumber);
    }
    // Example: if amount_tv is found but notes_tv is not, id still holds R.id.notes_tv, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
