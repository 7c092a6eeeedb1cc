/*
 * Gives typed access to the views of the payment-methods layout, so callers do not have to look
 * each one up. An instance comes from either inflate overload, which inflates the layout and
 * passes its root to bind, or from bind called on a root that is already inflated. bind resolves
 * each required child by id in a fixed order and throws at the first one that is absent, so every
 * field of a built instance is set. parentLayout and the private root field refer to the same
 * object.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentConfigPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonMore;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView convenienceFeeTv;

  /**
   * This field is not looked up by id: bind assigns the root view itself, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContactInsuranceLabel;

  private DataViewPaymentConfigPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonMore, @NonNull MaterialCardView cardView,
      @NonNull TextView convenienceFeeTv, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull TextView tvContactInsuranceLabel) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.cardView = cardView;
    this.convenienceFeeTv = convenienceFeeTv;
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
  public static DataViewPaymentConfigPaymentMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, so bind
    // searches the right tree; attaching is done by hand below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.data_view_payment_config_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigPaymentMethodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the first is reported. For example, with card_view and title_tv both missing, id still holds
    // R.id.card_view at the break and the message names card_view.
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

      id = R.id.convenience_fee_tv;
      TextView convenienceFeeTv = (TextView) rootView.findViewById(id);
      if (convenienceFeeTv == null) {
        break missingId;
      }

      // The root is used as parentLayout without a lookup; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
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

      return new DataViewPaymentConfigPaymentMethodsBinding((LinearLayout) rootView, buttonMore,
          cardView, convenienceFeeTv, parentLayout, recyclerView, titleTv, tvContactInsuranceLabel);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // text says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
