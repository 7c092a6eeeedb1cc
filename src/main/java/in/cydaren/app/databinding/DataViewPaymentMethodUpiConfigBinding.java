/*
 * Gives typed access to the more button, card, title, label and ripple views of the UPI
 * payment-method layout. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up five ids in a fixed order and throws at the first one missing; parentLayout is the
 * root itself. Callers must therefore supply a root that is a LinearLayout and contains every
 * listed id.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentMethodUpiConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonMore;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * This field holds the view with id recycler_view, typed as MaterialRippleLayout, so calls on it
   * get the ripple layout's API, not a RecyclerView's.
   */
  @NonNull
  public final MaterialRippleLayout recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContactInsuranceLabel;

  private DataViewPaymentMethodUpiConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonMore, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout parentLayout, @NonNull MaterialRippleLayout recyclerView,
      @NonNull TextView titleTv, @NonNull TextView tvContactInsuranceLabel) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.cardView = cardView;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.tvContactInsuranceLabel = tvContactInsuranceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentMethodUpiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentMethodUpiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_payment_method_upi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentMethodUpiConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is button_more, card_view, recycler_view, title_tv, tv_contact_insurance_label,
    // and the first absent one ends the search. If recycler_view resolves to a view that is not a
    // MaterialRippleLayout, the cast throws ClassCastException instead of reaching the
    // missing-view message.
    missingId: {
      id = R.id.button_more;
      LinearLayout buttonMore = (LinearLayout) rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is used as parentLayout without a lookup; the cast fails if the layout's root is
      // not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      MaterialRippleLayout recyclerView = (MaterialRippleLayout) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_contact_insurance_label;
      TextView tvContactInsuranceLabel = (TextView) rootView.findViewById(id);
      if (tvContactInsuranceLabel == null) {
        break missingId;
      }

      return new DataViewPaymentMethodUpiConfigBinding((LinearLayout) rootView, buttonMore, cardView,
          parentLayout, recyclerView, titleTv, tvContactInsuranceLabel);
    }
    // The id left by the break is turned back into its resource name, so the exception names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
