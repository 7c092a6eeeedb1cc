/*
 * Binds the invoice trip details layout. Its LinearLayout root holds a save button, a
 * ripple-wrapped close control and eight text views: truck number, date, start and end locations,
 * and the freight, charges, deductions and total amounts. inflate creates the tree and bind
 * resolves each child by id in a fixed order, so the holder is either complete or never built.
 * Every field is final and non-null, so once bind returns, code that fills in the amounts can use
 * the fields without checks.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds fragment_invoice_trip_details: one trip of an invoice with its amounts.
 */
public final class FragmentInvoiceTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView chargesAmountTv;

  /**
   * The view under close_button must be a MaterialRippleLayout. In bind, findViewById's generic
   * result is cast on assignment, so any other widget type throws ClassCastException there.
   */
  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deductionsAmountTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView freightAmountTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView totalAmountAmountTv;

  @NonNull
  public final TextView truckNumberTv;

  /**
   * Takes the root plus the ten child views in bind's lookup order. It is private, so instances
   * come only from bind.
   */
  private FragmentInvoiceTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView chargesAmountTv,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView dateTv,
      @NonNull TextView deductionsAmountTv, @NonNull TextView endLocationTv,
      @NonNull TextView freightAmountTv, @NonNull TextView startLocationTv,
      @NonNull TextView totalAmountAmountTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chargesAmountTv = chargesAmountTv;
    this.closeButton = closeButton;
    this.dateTv = dateTv;
    this.deductionsAmountTv = deductionsAmountTv;
    this.endLocationTv = endLocationTv;
    this.freightAmountTv = freightAmountTv;
    this.startLocationTv = startLocationTv;
    this.totalAmountAmountTv = totalAmountAmountTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_invoice_trip_details, parent, false);
    // Adding the view after inflation keeps bind's root the layout's own LinearLayout. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceTripDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // Lookups follow the alphabetical order of the id names. If several views are missing, only
    // the first in that order is reported, for example charges_amount_tv ahead of date_tv.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.charges_amount_tv;
      TextView chargesAmountTv = rootView.findViewById(id);
      if (chargesAmountTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deductions_amount_tv;
      TextView deductionsAmountTv = rootView.findViewById(id);
      if (deductionsAmountTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.freight_amount_tv;
      TextView freightAmountTv = rootView.findViewById(id);
      if (freightAmountTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.total_amount_amount_tv;
      TextView totalAmountAmountTv = rootView.findViewById(id);
      if (totalAmountAmountTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentInvoiceTripDetailsBinding((LinearLayout) rootView, btnSave,
          chargesAmountTv, closeButton, dateTv, deductionsAmountTv, endLocationTv, freightAmountTv,
          startLocationTv, totalAmountAmountTv, truckNumberTv);
    }
    // Reached only through a break, with id left at the view that came back null. For example, a
    // layout without truck_number_tv passes the nine earlier checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
