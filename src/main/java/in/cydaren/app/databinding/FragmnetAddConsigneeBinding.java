/*
 * Gives typed, non-null access to the twelve views of the fragmnet_add_consignee layout: six
 * CustomEditTextNew inputs, a CustomDropDownNew, two TextViews, a MaterialButton, a
 * MaterialRippleLayout and a ProgressBar, each looked up once. Both inflate overloads build the
 * view tree and pass its root to bind, which is the only caller of the private constructor. bind
 * searches the root for each id in a fixed order. It either returns a binding with every field set
 * or throws, naming the first id it could not find.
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

/**
 * The constructor is private and is reached only after every lookup in bind has succeeded, so no
 * public field of an instance is ever null.
 */
public final class FragmnetAddConsigneeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew consigneeAddressEt1;

  @NonNull
  public final CustomEditTextNew consigneeAddressEt2;

  @NonNull
  public final CustomEditTextNew consigneeNameEt;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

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
  public final TextView titleTv;

  private FragmnetAddConsigneeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew consigneeAddressEt1,
      @NonNull CustomEditTextNew consigneeAddressEt2, @NonNull CustomEditTextNew consigneeNameEt,
      @NonNull CustomEditTextNew gstNumberEt, @NonNull TextView hintTv,
      @NonNull CustomEditTextNew mobileEt, @NonNull CustomEditTextNew pincodeEt,
      @NonNull ProgressBar progressBar, @NonNull CustomDropDownNew stateEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.consigneeAddressEt1 = consigneeAddressEt1;
    this.consigneeAddressEt2 = consigneeAddressEt2;
    this.consigneeNameEt = consigneeNameEt;
    this.gstNumberEt = gstNumberEt;
    this.hintTv = hintTv;
    this.mobileEt = mobileEt;
    this.pincodeEt = pincodeEt;
    this.progressBar = progressBar;
    this.stateEt = stateEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddConsigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddConsigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type for
    // the root. Attaching is always left to the addView below, so inflate returns the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragmnet_add_consignee, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddConsigneeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The success path returns from inside this labeled block, so reaching the code after it
    // always means some lookup returned null and id still holds that lookup's id.
    missingId: {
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

      id = R.id.consignee_address_et1;
      CustomEditTextNew consigneeAddressEt1 = rootView.findViewById(id);
      if (consigneeAddressEt1 == null) {
        break missingId;
      }

      id = R.id.consignee_address_et2;
      CustomEditTextNew consigneeAddressEt2 = rootView.findViewById(id);
      if (consigneeAddressEt2 == null) {
        break missingId;
      }

      id = R.id.consignee_name_et;
      CustomEditTextNew consigneeNameEt = rootView.findViewById(id);
      if (consigneeNameEt == null) {
        break missingId;
      }

      id = R.id.gst_number_et;
      CustomEditTextNew gstNumberEt = rootView.findViewById(id);
      if (gstNumberEt == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, so a root of another type that holds every id
      // fails with ClassCastException instead of the missing-view error.
      return new FragmnetAddConsigneeBinding((FrameLayout) rootView, btnSave, closeButton,
          consigneeAddressEt1, consigneeAddressEt2, consigneeNameEt, gstNumberEt, hintTv, mobileEt,
          pincodeEt, progressBar, stateEt, titleTv);
    }
    // For example, if btn_save is found but close_button is not, id still equals R.id.close_button
    // here. The message then names close_button, and the remaining ten views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
