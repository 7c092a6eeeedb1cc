/*
 * Binds the views of the activity_lr_create_company_details layout to typed final fields, so
 * callers reach them without repeated lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the new tree to bind, or from bind directly on a
 * tree inflated elsewhere. bind finds all seventeen child views by id under the root and throws at
 * the first one that is absent, so a returned instance holds a non-null reference in every field.
 * The instance keeps no other state; its fields only point into the view tree.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class ActivityLrCreateCompanyDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; it is the same object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial addSignatureRb;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonEdit;

  @NonNull
  public final TextView companyAddressTv1;

  @NonNull
  public final TextView companyAddressTv2;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView gstNumberTv;

  @NonNull
  public final TextView logoTv;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView panNumberTv;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes every reference only
   * after checking each one for null.
   */
  private ActivityLrCreateCompanyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial addSignatureRb, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout buttonEdit, @NonNull TextView companyAddressTv1,
      @NonNull TextView companyAddressTv2, @NonNull TextView companyNameTv,
      @NonNull TextView emailTv, @NonNull TextView gstNumberTv, @NonNull TextView logoTv,
      @NonNull TextView mobileNumberTv, @NonNull TextView panNumberTv, @NonNull TextView pincodeTv,
      @NonNull RoundedImageView profileIv, @NonNull ProgressBar progressBar,
      @NonNull TextView stateTv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.addSignatureRb = addSignatureRb;
    this.btnSave = btnSave;
    this.buttonEdit = buttonEdit;
    this.companyAddressTv1 = companyAddressTv1;
    this.companyAddressTv2 = companyAddressTv2;
    this.companyNameTv = companyNameTv;
    this.emailTv = emailTv;
    this.gstNumberTv = gstNumberTv;
    this.logoTv = logoTv;
    this.mobileNumberTv = mobileNumberTv;
    this.panNumberTv = panNumberTv;
    this.pincodeTv = pincodeTv;
    this.profileIv = profileIv;
    this.progressBar = progressBar;
    this.stateTv = stateTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  /**
   * Returns the root stored by bind, which is what an activity would hand to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLrCreateCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrCreateCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater with attachToRoot false, so the parent can shape
    // the root's layout params while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.activity_lr_create_company_details, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLrCreateCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, and id
    // always holds the id of the lookup that was tried last.
    missingId: {
      // Lookups run one at a time in this order, and the first missing view stops the search, so
      // at most one absent id is reported even if several are missing.
      id = R.id.add_signature_rb;
      SwitchMaterial addSignatureRb = rootView.findViewById(id);
      if (addSignatureRb == null) {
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

      id = R.id.company_address_tv1;
      TextView companyAddressTv1 = rootView.findViewById(id);
      if (companyAddressTv1 == null) {
        break missingId;
      }

      id = R.id.company_address_tv2;
      TextView companyAddressTv2 = rootView.findViewById(id);
      if (companyAddressTv2 == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = rootView.findViewById(id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.gst_number_tv;
      TextView gstNumberTv = rootView.findViewById(id);
      if (gstNumberTv == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      TextView logoTv = rootView.findViewById(id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.mobile_number_tv;
      TextView mobileNumberTv = rootView.findViewById(id);
      if (mobileNumberTv == null) {
        break missingId;
      }

      id = R.id.pan_number_tv;
      TextView panNumberTv = rootView.findViewById(id);
      if (panNumberTv == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = rootView.findViewById(id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout, or a ClassCastException is thrown instead.
      return new ActivityLrCreateCompanyDetailsBinding((LinearLayout) rootView, addSignatureRb,
          btnSave, buttonEdit, companyAddressTv1, companyAddressTv2, companyNameTv, emailTv,
          gstNumberTv, logoTv, mobileNumberTv, panNumberTv, pincodeTv, profileIv, progressBar,
          stateTv, swipeRefreshLayout, topLayout);
    }
    // getResourceName gives the full name of the failed id; for example, if btn_save is absent the
    // message ends with a name in the form package:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
