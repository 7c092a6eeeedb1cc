/*
 * Wraps the activity_party_gst_details layout: a save button, a progress bar, text inputs for
 * company name, two address lines, GST number, PAN and pincode, a state drop-down and a scrolling
 * top layout, under a RelativeLayout root. bind checks the ten children in field-name order and
 * returns a binding only when all are present and of the declared types. The first absent id ends
 * the search and is reported by name in a NullPointerException. The inflate overloads build the
 * tree and delegate to bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityPartyGstDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public field root is the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomEditTextNew companyAddressEt1;

  @NonNull
  public final CustomEditTextNew companyAddressEt2;

  @NonNull
  public final CustomEditTextNew companyNameEt;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

  @NonNull
  public final ProgressBar gstProgressBar;

  @NonNull
  public final CustomEditTextNew panEt;

  @NonNull
  public final CustomEditTextNew pincodeEt;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomDropDownNew stateEt;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private; it copies its arguments without checks, so only bind can vouch that none is null.
   */
  private ActivityPartyGstDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomEditTextNew companyAddressEt1,
      @NonNull CustomEditTextNew companyAddressEt2, @NonNull CustomEditTextNew companyNameEt,
      @NonNull CustomEditTextNew gstNumberEt, @NonNull ProgressBar gstProgressBar,
      @NonNull CustomEditTextNew panEt, @NonNull CustomEditTextNew pincodeEt,
      @NonNull RelativeLayout root, @NonNull CustomDropDownNew stateEt,
      @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.companyAddressEt1 = companyAddressEt1;
    this.companyAddressEt2 = companyAddressEt2;
    this.companyNameEt = companyNameEt;
    this.gstNumberEt = gstNumberEt;
    this.gstProgressBar = gstProgressBar;
    this.panEt = panEt;
    this.pincodeEt = pincodeEt;
    this.root = root;
    this.stateEt = stateEt;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyGstDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyGstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent supplies layout params only; addView then
    // attaches it, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_party_gst_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyGstDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below; a full pass returns from inside the block
    // instead.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // company_address_et1 and company_address_et2 are separate ids filling separate fields; a
      // layout that gives both inputs one id fails the second lookup or binds the same view twice.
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

      id = R.id.gst_number_et;
      CustomEditTextNew gstNumberEt = rootView.findViewById(id);
      if (gstNumberEt == null) {
        break missingId;
      }

      id = R.id.gst_progress_bar;
      // Any ProgressBar subclass under this id passes the assignment cast; another class throws
      // ClassCastException.
      ProgressBar gstProgressBar = rootView.findViewById(id);
      if (gstProgressBar == null) {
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

      // Placed between pincode_et and state_et in field-name order, so a root that is not a
      // RelativeLayout is caught only after the first eight lookups succeed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.state_et;
      // The layout must declare CustomDropDownNew or a subclass under state_et, since the generic
      // lookup casts to that type here.
      CustomDropDownNew stateEt = rootView.findViewById(id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityPartyGstDetailsBinding((RelativeLayout) rootView, btnSave,
          companyAddressEt1, companyAddressEt2, companyNameEt, gstNumberEt, gstProgressBar, panEt,
          pincodeEt, root, stateEt, topLayout);
    }
    // id holds the last id tried, e.g. R.id.top_layout if only that one was absent, and
    // getResourceName turns it into package:id/top_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
