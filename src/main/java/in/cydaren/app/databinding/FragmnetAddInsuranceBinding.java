/*
 * Binds the nine views of the fragmnet_add_insurance layout to final fields, including two
 * CustomEditTextNew inputs, two CustomDropDownNew fields and a RecyclerView, so callers reach them
 * without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads or passes an existing root to bind. Both routes end in bind, which checks each
 * id in order and throws for the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Holds nothing beyond the root and the nine view references. Each is set once in the constructor
 * and never reassigned, since all fields are final.
 */
public final class FragmnetAddInsuranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew insurancePolicyEt;

  @NonNull
  public final CustomDropDownNew insuranceProviderEt;

  @NonNull
  public final CustomEditTextNew insuredAmountEt;

  @NonNull
  public final CustomDropDownNew insuredOnEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private FragmnetAddInsuranceBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew insurancePolicyEt,
      @NonNull CustomDropDownNew insuranceProviderEt, @NonNull CustomEditTextNew insuredAmountEt,
      @NonNull CustomDropDownNew insuredOnEt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.insurancePolicyEt = insurancePolicyEt;
    this.insuranceProviderEt = insuranceProviderEt;
    this.insuredAmountEt = insuredAmountEt;
    this.insuredOnEt = insuredOnEt;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmnet_add_insurance, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent dereferences null and throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null check breaks out here with id left at the failing lookup, so only the first
    // missing view in this order is reported.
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

      id = R.id.insurance_policy_et;
      CustomEditTextNew insurancePolicyEt = rootView.findViewById(id);
      if (insurancePolicyEt == null) {
        break missingId;
      }

      id = R.id.insurance_provider_et;
      CustomDropDownNew insuranceProviderEt = rootView.findViewById(id);
      if (insuranceProviderEt == null) {
        break missingId;
      }

      id = R.id.insured_amount_et;
      CustomEditTextNew insuredAmountEt = rootView.findViewById(id);
      if (insuredAmountEt == null) {
        break missingId;
      }

      id = R.id.insured_on_et;
      CustomDropDownNew insuredOnEt = rootView.findViewById(id);
      if (insuredOnEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the FrameLayout cast can still fail
      // with ClassCastException if the root is of another type.
      return new FragmnetAddInsuranceBinding((FrameLayout) rootView, btnSave, closeButton,
          insurancePolicyEt, insuranceProviderEt, insuredAmountEt, insuredOnEt, progressBar,
          recyclerView, titleTv);
    }
    // getResourceName maps the int id back to its package:id/name form. For example, a layout
    // lacking recyclerView leaves id equal to R.id.recyclerView, the message ends in
    // id/recyclerView, and title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
