/*
 * Binds the customer-info layout for an invoice to typed references for thirteen children under a
 * FrameLayout root. Both inflate overloads end in bind. bind resolves each child by id in
 * declaration order and builds one holder, or throws naming the first id it cannot resolve. The
 * layout has two progress bars, gstProgressBar and progressBar, held in separate fields and looked
 * up under different ids.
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

public final class FragmentAddCustomerInfoToInvoiceBinding implements ViewBinding {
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

  /**
   * Declared as CustomEditTextNew, so company_name_tv must resolve to that type; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditTextNew companyNameTv;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

  /**
   * Found under gst_progress_bar, a different id from the progress_bar lookup that fills
   * progressBar.
   */
  @NonNull
  public final ProgressBar gstProgressBar;

  @NonNull
  public final TextView hintTv;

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
   * Private; bind passes the root and then the thirteen children in field order.
   */
  private FragmentAddCustomerInfoToInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew addressEt1, @NonNull CustomEditTextNew addressEt2,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew companyNameTv, @NonNull CustomEditTextNew gstNumberEt,
      @NonNull ProgressBar gstProgressBar, @NonNull TextView hintTv,
      @NonNull CustomEditTextNew pincodeEt, @NonNull ProgressBar progressBar,
      @NonNull CustomDropDownNew stateEt, @NonNull TextView syncButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressEt1 = addressEt1;
    this.addressEt2 = addressEt2;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.companyNameTv = companyNameTv;
    this.gstNumberEt = gstNumberEt;
    this.gstProgressBar = gstProgressBar;
    this.hintTv = hintTv;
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
  public static FragmentAddCustomerInfoToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerInfoToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root itself comes back; adding it to parent
    // happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_customer_info_to_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means a failed lookup throws while the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerInfoToInvoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it names the id that failed.
    int id;
    missingId: {
      // Checks run in field order starting from address_et1, so when several ids are missing only
      // the earliest is reported.
      id = R.id.address_et1;
      CustomEditTextNew addressEt1 = rootView.findViewById(id);
      if (addressEt1 == null) {
        break missingId;
      }

      id = R.id.address_et2;
      CustomEditTextNew addressEt2 = rootView.findViewById(id);
      if (addressEt2 == null) {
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

      id = R.id.company_name_tv;
      CustomEditTextNew companyNameTv = rootView.findViewById(id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.gst_number_et;
      CustomEditTextNew gstNumberEt = rootView.findViewById(id);
      if (gstNumberEt == null) {
        break missingId;
      }

      id = R.id.gst_progress_bar;
      ProgressBar gstProgressBar = rootView.findViewById(id);
      if (gstProgressBar == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.pincode_et;
      CustomEditTextNew pincodeEt = rootView.findViewById(id);
      if (pincodeEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_et;
      CustomDropDownNew stateEt = rootView.findViewById(id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = rootView.findViewById(id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out; the FrameLayout cast can still
      // throw.
      return new FragmentAddCustomerInfoToInvoiceBinding((FrameLayout) rootView, addressEt1,
          addressEt2, btnSave, closeButton, companyNameTv, gstNumberEt, gstProgressBar, hintTv,
          pincodeEt, progressBar, stateEt, syncButton, titleTv);
    }
    // Example: if the eleven ids through state_et resolve but sync_button does not, the break
    // leaves id at R.id.sync_button, title_tv is never looked up, and the message carries
    // sync_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
