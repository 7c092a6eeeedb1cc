/*
 * Looks up eight child views of an inflated layout, including text inputs, a drop-down and ripple
 * layouts, and stores them with the FrameLayout root as final fields. The one-argument inflate
 * calls the three-argument one, which inflates the layout and passes its root to bind; bind can
 * also wrap a view inflated elsewhere. Any missing view makes bind throw, so no partly filled
 * instance is ever returned.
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

public final class FragmentAddShopTransactionPurchageBinding implements ViewBinding {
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
   * Private, leaving bind as the only constructor caller, after all eight views are confirmed
   * present.
   */
  private FragmentAddShopTransactionPurchageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAddShopTransactionPurchageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddShopTransactionPurchageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind; a true
    // attachToParent then relies on a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_shop_transaction_purchage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddShopTransactionPurchageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this block early keeps the ID of the view not
    // found; the eight checks stop at the first failure.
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

      // The cast fails with ClassCastException when the view given to bind is not a FrameLayout.
      return new FragmentAddShopTransactionPurchageBinding((FrameLayout) rootView, amountEt,
          btnSave, closeButton, dateEt, deleteButton, progressBar, reasonEt, titleTv);
    }
    // For example, if every view up to progress_bar is found but reason_et is missing, id is
    // R.id.reason_et, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
