/*
 * Collects eight child views of an inflated layout by ID, among them two custom input widgets, a
 * custom drop-down and two ripple layouts, and keeps them with the FrameLayout root in final
 * fields. inflate creates the layout and delegates to bind, the single place instances are made.
 * bind checks each view in turn and throws on the first one absent, so every field of a returned
 * instance is non-null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddShopTransactionPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomEditTextNew reasonEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentAddShopTransactionPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew dateEt,
      @NonNull MaterialRippleLayout deleteButton, @NonNull ProgressBar progressBar,
      @NonNull CustomEditTextNew reasonEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.deleteButton = deleteButton;
    this.progressBar = progressBar;
    this.reasonEt = reasonEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddShopTransactionPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddShopTransactionPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the root itself; a non-null parent still
    // sets the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_add_shop_transaction_payment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddShopTransactionPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_et;
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_et;
      // Throws ClassCastException if the view under date_et is not a CustomDropDownNew, because
      // findViewById casts to the inferred type.
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_et;
      CustomEditTextNew reasonEt = rootView.findViewById(id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAddShopTransactionPaymentBinding((FrameLayout) rootView, amountEt,
          btnSave, closeButton, dateEt, deleteButton, progressBar, reasonEt, titleTv);
    }
    // id is the ID that failed, for example R.id.date_et when amount_et, btn_save and close_button
    // exist but date_et does not; getResourceName renders it as text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
