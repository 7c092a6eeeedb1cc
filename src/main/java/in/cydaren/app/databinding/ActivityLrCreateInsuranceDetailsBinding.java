/*
 * Gives typed access to the views of the activity_lr_create_insurance_details layout. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each required
 * child view by id and, only if all are found, builds an instance through the private constructor.
 * If any lookup fails, it throws an exception naming the missing id instead of returning a partly
 * filled object. Instances hold no state beyond these view references, which are fixed at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Instances come only from bind, so each final view field below is non-null for the object's
 * lifetime and points into the same view tree as rootView.
 */
public final class ActivityLrCreateInsuranceDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts whatever view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout addInsuranceButton;

  @NonNull
  public final MaterialRippleLayout addSignatureButton;

  @NonNull
  public final SwitchMaterial addSignatureRb;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonEdit;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CustomEditTextNew goodsInvoiceNoEt;

  @NonNull
  public final LinearLayout insuranceDetailsLayout;

  @NonNull
  public final TextView insurancePolicyNoTv;

  @NonNull
  public final TextView insuredOnTv;

  @NonNull
  public final TextView insuredValueTv;

  @NonNull
  public final CustomEditTextNew invoiceValueEt;

  @NonNull
  public final ImageView providerIv;

  @NonNull
  public final TextView providerTv;

  /**
   * Found through R.id.rist_typetv; renaming the id in the layout without changing the lookup
   * makes bind fail at that step.
   */
  @NonNull
  public final TextView ristTypetv;

  @NonNull
  public final MaterialRippleLayout signatureButtonEdit;

  @NonNull
  public final ImageView signatureIv;

  @NonNull
  public final LinearLayout signatureLayout;

  /**
   * Unlike most ids looked up here, this one is camelCase (R.id.swipeRefreshLayout), so the lookup
   * must match that exact spelling in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialRippleLayout termsAndConditionsButtonEdit;

  @NonNull
  public final TextView termsAndConditionsTv;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditTextNew waybillEt;

  /**
   * Stores references without checking them; bind has already rejected missing views, and the
   * argument order must match the order of the lookup results passed in bind.
   */
  private ActivityLrCreateInsuranceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addInsuranceButton,
      @NonNull MaterialRippleLayout addSignatureButton, @NonNull SwitchMaterial addSignatureRb,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout buttonEdit, @NonNull LinearLayout buttonsLayout,
      @NonNull CustomEditTextNew goodsInvoiceNoEt, @NonNull LinearLayout insuranceDetailsLayout,
      @NonNull TextView insurancePolicyNoTv, @NonNull TextView insuredOnTv,
      @NonNull TextView insuredValueTv, @NonNull CustomEditTextNew invoiceValueEt,
      @NonNull ImageView providerIv, @NonNull TextView providerTv, @NonNull TextView ristTypetv,
      @NonNull MaterialRippleLayout signatureButtonEdit, @NonNull ImageView signatureIv,
      @NonNull LinearLayout signatureLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialRippleLayout termsAndConditionsButtonEdit,
      @NonNull TextView termsAndConditionsTv, @NonNull NestedScrollView topLayout,
      @NonNull CustomEditTextNew waybillEt) {
    this.rootView = rootView;
    this.addInsuranceButton = addInsuranceButton;
    this.addSignatureButton = addSignatureButton;
    this.addSignatureRb = addSignatureRb;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.buttonEdit = buttonEdit;
    this.buttonsLayout = buttonsLayout;
    this.goodsInvoiceNoEt = goodsInvoiceNoEt;
    this.insuranceDetailsLayout = insuranceDetailsLayout;
    this.insurancePolicyNoTv = insurancePolicyNoTv;
    this.insuredOnTv = insuredOnTv;
    this.insuredValueTv = insuredValueTv;
    this.invoiceValueEt = invoiceValueEt;
    this.providerIv = providerIv;
    this.providerTv = providerTv;
    this.ristTypetv = ristTypetv;
    this.signatureButtonEdit = signatureButtonEdit;
    this.signatureIv = signatureIv;
    this.signatureLayout = signatureLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsAndConditionsButtonEdit = termsAndConditionsButtonEdit;
    this.termsAndConditionsTv = termsAndConditionsTv;
    this.topLayout = topLayout;
    this.waybillEt = waybillEt;
  }

  /**
   * Returns the same LinearLayout instance on every call, the view to place in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLrCreateInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent LayoutParams to apply to
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrCreateInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below instead, so the inflated root,
    // not the parent, is what gets bound. The parent is still passed so its LayoutParams type is
    // used for the root.
    View root = inflater.inflate(R.layout.activity_lr_create_insurance_details, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent view in the fixed order below. For example, if provider_iv and
   * waybill_et were both missing, only provider_iv is named, because the block is left at that
   * earlier check.
   */
  @NonNull
  public static ActivityLrCreateInsuranceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every break leaves this labeled block and skips the return, so control reaches the error
    // path with id still holding the id that failed.
    missingId: {
      id = R.id.add_insurance_button;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // id; a view with the id but of another type fails with ClassCastException at this
      // assignment instead.
      MaterialRippleLayout addInsuranceButton = rootView.findViewById(id);
      if (addInsuranceButton == null) {
        break missingId;
      }

      id = R.id.add_signature_button;
      MaterialRippleLayout addSignatureButton = rootView.findViewById(id);
      if (addSignatureButton == null) {
        break missingId;
      }

      id = R.id.add_signature_rb;
      SwitchMaterial addSignatureRb = rootView.findViewById(id);
      if (addSignatureRb == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialRippleLayout buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.goods_invoice_no_et;
      CustomEditTextNew goodsInvoiceNoEt = rootView.findViewById(id);
      if (goodsInvoiceNoEt == null) {
        break missingId;
      }

      id = R.id.insurance_details_layout;
      LinearLayout insuranceDetailsLayout = rootView.findViewById(id);
      if (insuranceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.insurance_policy_no_tv;
      TextView insurancePolicyNoTv = rootView.findViewById(id);
      if (insurancePolicyNoTv == null) {
        break missingId;
      }

      id = R.id.insured_on_tv;
      TextView insuredOnTv = rootView.findViewById(id);
      if (insuredOnTv == null) {
        break missingId;
      }

      id = R.id.insured_value_tv;
      TextView insuredValueTv = rootView.findViewById(id);
      if (insuredValueTv == null) {
        break missingId;
      }

      id = R.id.invoice_value_et;
      CustomEditTextNew invoiceValueEt = rootView.findViewById(id);
      if (invoiceValueEt == null) {
        break missingId;
      }

      id = R.id.provider_iv;
      ImageView providerIv = rootView.findViewById(id);
      if (providerIv == null) {
        break missingId;
      }

      id = R.id.provider_tv;
      TextView providerTv = rootView.findViewById(id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.rist_typetv;
      TextView ristTypetv = rootView.findViewById(id);
      if (ristTypetv == null) {
        break missingId;
      }

      id = R.id.signature_button_edit;
      MaterialRippleLayout signatureButtonEdit = rootView.findViewById(id);
      if (signatureButtonEdit == null) {
        break missingId;
      }

      id = R.id.signature_iv;
      ImageView signatureIv = rootView.findViewById(id);
      if (signatureIv == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      LinearLayout signatureLayout = rootView.findViewById(id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_button_edit;
      MaterialRippleLayout termsAndConditionsButtonEdit = rootView.findViewById(id);
      if (termsAndConditionsButtonEdit == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_tv;
      TextView termsAndConditionsTv = rootView.findViewById(id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.waybill_et;
      CustomEditTextNew waybillEt = rootView.findViewById(id);
      if (waybillEt == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. If rootView is not a LinearLayout, the cast throws
      // ClassCastException here even though every child was found.
      return new ActivityLrCreateInsuranceDetailsBinding((LinearLayout) rootView,
          addInsuranceButton, addSignatureButton, addSignatureRb, btnBack, btnSave, buttonEdit,
          buttonsLayout, goodsInvoiceNoEt, insuranceDetailsLayout, insurancePolicyNoTv,
          insuredOnTv, insuredValueTv, invoiceValueEt, providerIv, providerTv, ristTypetv,
          signatureButtonEdit, signatureIv, signatureLayout, swipeRefreshLayout,
          termsAndConditionsButtonEdit, termsAndConditionsTv, topLayout, waybillEt);
    }
    // getResourceName turns the numeric id into the package:type/entry form. When the waybill
    // lookup fails, for instance, the name ends in id/waybill_et.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. Callers get this exception rather than a null
    // binding, so code using the fields never needs null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
