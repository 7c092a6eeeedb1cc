/*
 * Wraps the fragment_company_details layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout, which then hands the new tree to
 * bind, or call bind on a view they already hold. bind resolves every required id and passes the
 * views to the private constructor. The object keeps no state beyond those references, and getRoot
 * returns the FrameLayout at the top of the tree.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Each public field is set once in the constructor and is non-null for the life of the binding,
 * because bind refuses to build an instance while any lookup fails.
 */
public final class FragmentCompanyDetailsBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the top-level view only through getRoot, which returns it typed
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew companyAddressEt1;

  @NonNull
  public final CustomEditTextNew companyAddressEt2;

  @NonNull
  public final CustomEditTextNew companyNameEt;

  @NonNull
  public final CustomEditTextNew emailEt;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

  @NonNull
  public final ProgressBar gstProgressBar;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew panEt;

  @NonNull
  public final CustomEditTextNew pincodeEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew stateEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; the argument
   * order must match the call at the end of bind.
   */
  private FragmentCompanyDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balancePendingLyt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew companyAddressEt1,
      @NonNull CustomEditTextNew companyAddressEt2, @NonNull CustomEditTextNew companyNameEt,
      @NonNull CustomEditTextNew emailEt, @NonNull CustomEditTextNew gstNumberEt,
      @NonNull ProgressBar gstProgressBar, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew panEt, @NonNull CustomEditTextNew pincodeEt,
      @NonNull ProgressBar progressBar, @NonNull CustomDropDownNew stateEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.balancePendingLyt = balancePendingLyt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.companyAddressEt1 = companyAddressEt1;
    this.companyAddressEt2 = companyAddressEt2;
    this.companyNameEt = companyNameEt;
    this.emailEt = emailEt;
    this.gstNumberEt = gstNumberEt;
    this.gstProgressBar = gstProgressBar;
    this.mobileEt = mobileEt;
    this.panEt = panEt;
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
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attach is always
    // false here, so attaching happens only through the addView below and only when asked for.
    View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in a fixed order and id always holds the last one tried, so a break names
    // the first missing view. If balance_pending_lyt is found but btn_save is not, id is
    // R.id.btn_save when the block is left.
    missingId: {
      id = R.id.balance_pending_lyt;
      LinearLayout balancePendingLyt = rootView.findViewById(id);
      if (balancePendingLyt == null) {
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

      id = R.id.company_address_et1;
      CustomEditTextNew companyAddressEt1 = rootView.findViewById(id);
      if (companyAddressEt1 == null) {
        break missingId;
      }

      id = R.id.company_address_et2;
      CustomEditTextNew companyAddressEt2 = rootView.findViewById(id);
      if (companyAddressEt2 == null) {
        break missingId;
      }

      id = R.id.company_name_et;
      CustomEditTextNew companyNameEt = rootView.findViewById(id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      CustomEditTextNew emailEt = rootView.findViewById(id);
      if (emailEt == null) {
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

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.pan_et;
      CustomEditTextNew panEt = rootView.findViewById(id);
      if (panEt == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView itself is not a FrameLayout.
      return new FragmentCompanyDetailsBinding((FrameLayout) rootView, balancePendingLyt, btnSave,
          closeButton, companyAddressEt1, companyAddressEt2, companyNameEt, emailEt, gstNumberEt,
          gstProgressBar, mobileEt, panEt, pincodeEt, progressBar, stateEt, titleTv);
    }
    // getResourceName gives the full package:type/entry name, so the btn_save case above yields a
    // name ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at once as one unchecked exception carrying that name, rather than as a
    // null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
