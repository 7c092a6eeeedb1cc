/*
 * Gives typed handles to the views of the fragment_add_user_info_to_invoice layout, whose root is
 * a FrameLayout. Either inflate overload turns the layout resource into a view tree and hands it
 * to bind. A caller that already has an inflated tree can call bind directly. bind looks up each
 * of the fifteen required children by id and builds the instance only after all are found, so a
 * layout lacking any of them fails here rather than at first use. After construction no field is
 * reassigned, and every public field refers to a view inside the tree returned by getRoot.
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

public final class FragmentAddUserInfoToInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew addressEt1;

  @NonNull
  public final CustomEditTextNew addressEt2;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew companyNameTv;

  @NonNull
  public final CustomEditTextNew emailEt;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

  @NonNull
  public final ProgressBar gstProgressBar;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew pincodeEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew stateEt;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * Seven parameters are CustomEditTextNew, three are TextView and two are ProgressBar, so
   * swapping two of them would still compile and silently bind the wrong view; the call in bind
   * must keep exactly this order.
   */
  private FragmentAddUserInfoToInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew addressEt1, @NonNull CustomEditTextNew addressEt2,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew companyNameTv, @NonNull CustomEditTextNew emailEt,
      @NonNull CustomEditTextNew gstNumberEt, @NonNull ProgressBar gstProgressBar,
      @NonNull TextView hintTv, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew pincodeEt, @NonNull ProgressBar progressBar,
      @NonNull CustomDropDownNew stateEt, @NonNull TextView syncButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressEt1 = addressEt1;
    this.addressEt2 = addressEt2;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.companyNameTv = companyNameTv;
    this.emailEt = emailEt;
    this.gstNumberEt = gstNumberEt;
    this.gstProgressBar = gstProgressBar;
    this.hintTv = hintTv;
    this.mobileEt = mobileEt;
    this.pincodeEt = pincodeEt;
    this.progressBar = progressBar;
    this.stateEt = stateEt;
    this.syncButton = syncButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserInfoToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserInfoToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that parent only supplies layout params and
    // the inflater returns the layout's own root rather than the parent. Attaching is then done
    // explicitly below, which requires parent to be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_add_user_info_to_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserInfoToInvoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup came back null, for the code below to report.
    int id;
    // Each step stores the id before looking it up and breaks out on null. The checks run in field
    // order, so only the first absent view is reported even when several are gone. For example, if
    // address_et1 is found but address_et2 is not, the break leaves id at R.id.address_et2 and
    // btn_save is never searched for. A view that exists under the right id but has another class
    // fails at its cast with ClassCastException instead.
    missingId: {
      id = R.id.address_et1;
      CustomEditTextNew addressEt1 = (CustomEditTextNew) rootView.findViewById(id);
      if (addressEt1 == null) {
        break missingId;
      }

      id = R.id.address_et2;
      CustomEditTextNew addressEt2 = (CustomEditTextNew) rootView.findViewById(id);
      if (addressEt2 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      // closeButton is looked up as a MaterialRippleLayout, so the view under close_button must be
      // that class or a subclass for this cast to pass.
      MaterialRippleLayout closeButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      CustomEditTextNew companyNameTv = (CustomEditTextNew) rootView.findViewById(id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      CustomEditTextNew emailEt = (CustomEditTextNew) rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.gst_number_et;
      CustomEditTextNew gstNumberEt = (CustomEditTextNew) rootView.findViewById(id);
      if (gstNumberEt == null) {
        break missingId;
      }

      id = R.id.gst_progress_bar;
      ProgressBar gstProgressBar = (ProgressBar) rootView.findViewById(id);
      if (gstProgressBar == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = (TextView) rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = (CustomEditTextNew) rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.pincode_et;
      CustomEditTextNew pincodeEt = (CustomEditTextNew) rootView.findViewById(id);
      if (pincodeEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_et;
      CustomDropDownNew stateEt = (CustomDropDownNew) rootView.findViewById(id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = (TextView) rootView.findViewById(id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root passed to bind
      // to be a FrameLayout, otherwise it throws ClassCastException.
      return new FragmentAddUserInfoToInvoiceBinding((FrameLayout) rootView, addressEt1, addressEt2,
          btnSave, closeButton, companyNameTv, emailEt, gstNumberEt, gstProgressBar, hintTv,
          mobileEt, pincodeEt, progressBar, stateEt, syncButton, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends with id/address_et2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
