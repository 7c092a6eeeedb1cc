/*
 * Binds the eight views of the data_view_cash_free_payment_method layout to final fields: three
 * image views, two MaterialRippleLayout views, two text views and the plain lineView. Callers
 * obtain an instance from inflate, which creates the view tree and passes its root on, or from
 * bind with a root they already hold. bind checks every ID in a fixed order and only then calls
 * the private constructor, so no field is null and a missing view surfaces at bind time as a
 * NullPointerException rather than later in use.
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

public final class DataViewCashFreePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final MaterialRippleLayout expendButton;

  @NonNull
  public final ImageView expendIv;

  /**
   * Held as a plain View, so it offers only View methods unless cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final MaterialRippleLayout payButton;

  @NonNull
  public final TextView payButtonTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments arrive in the same order as bind's lookups; checkBoxIv, expendIv and logoIv share
   * the ImageView type, as do payButtonTv and titleTv the TextView type, so a swapped argument
   * would compile and bind the wrong view.
   */
  private DataViewCashFreePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBoxIv, @NonNull MaterialRippleLayout expendButton,
      @NonNull ImageView expendIv, @NonNull View lineView, @NonNull ImageView logoIv,
      @NonNull MaterialRippleLayout payButton, @NonNull TextView payButtonTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkBoxIv = checkBoxIv;
    this.expendButton = expendButton;
    this.expendIv = expendIv;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.payButton = payButton;
    this.payButtonTv = payButtonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false, so the root is
   * returned detached and without parent-based LayoutParams.
   */
  @NonNull
  public static DataViewCashFreePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCashFreePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching so that it returns the inflated root; with true it
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.data_view_cash_free_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCashFreePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id just before its lookup so a break always leaves id at the failing
    // view; for instance, with pay_button missing, five lookups succeed first and the exception
    // names pay_button.
    missingId: {
      id = R.id.check_box_iv;
      ImageView checkBoxIv = rootView.findViewById(id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.expend_button;
      MaterialRippleLayout expendButton = rootView.findViewById(id);
      if (expendButton == null) {
        break missingId;
      }

      id = R.id.expend_iv;
      ImageView expendIv = rootView.findViewById(id);
      if (expendIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialRippleLayout payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_tv;
      TextView payButtonTv = rootView.findViewById(id);
      if (payButtonTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's outermost element to be one;
      // otherwise ClassCastException is thrown.
      return new DataViewCashFreePaymentMethodBinding((LinearLayout) rootView, checkBoxIv,
          expendButton, expendIv, lineView, logoIv, payButton, payButtonTv, titleTv);
    }
    // getResourceName converts the int ID into "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
