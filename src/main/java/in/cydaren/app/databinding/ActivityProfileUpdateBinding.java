/*
 * Holds typed references to the twenty-four views of the profile update screen besides its root:
 * text fields, two drop-downs, a card preview with its text views, images, a progress bar, several
 * containers and a get-started button. Callers get an instance either from inflate, which inflates
 * the layout and passes its root to bind, or from bind on an existing tree. bind searches the tree
 * for each ID in the same order as the fields. It returns the object only when every view is
 * found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * The LinearLayout root of the tree, returned by getRoot. bind requires the view passed to it to
   * be of this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so the references stay fixed for
   * the life of this binding and callers read them directly.
   */
  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final LinearLayout busineesCardLayout;

  @NonNull
  public final TextView busineesCompanyTv;

  @NonNull
  public final TextView busineesMobileTv;

  @NonNull
  public final TextView busineesNameTv;

  @NonNull
  public final ImageView businessProfileIv;

  @NonNull
  public final TextView businessProfileTv;

  /**
   * cityEt and stateEt are held as CustomDropDownNew while the other fields ending in Et are
   * CustomEditTextNew. The type a field declares is the type bind casts the found view to at that
   * ID.
   */
  @NonNull
  public final CustomDropDownNew cityEt;

  @NonNull
  public final CustomEditTextNew companyAddressEt1;

  @NonNull
  public final CustomEditTextNew companyAddressEt2;

  @NonNull
  public final CustomEditTextNew companyEt;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final LinearLayout gstLayou;

  @NonNull
  public final CustomEditTextNew gstNumberEt;

  @NonNull
  public final ProgressBar gstProgressBar;

  @NonNull
  public final RelativeLayout imageEdit;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final CustomEditTextNew panEt;

  @NonNull
  public final CustomEditTextNew pincodeEt;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final CustomDropDownNew stateEt;

  @NonNull
  public final TextView tellAboutTv;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the tree.
   * The argument order here must match the call at the end of bind.
   */
  private ActivityProfileUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull LinearLayout busineesCardLayout,
      @NonNull TextView busineesCompanyTv, @NonNull TextView busineesMobileTv,
      @NonNull TextView busineesNameTv, @NonNull ImageView businessProfileIv,
      @NonNull TextView businessProfileTv, @NonNull CustomDropDownNew cityEt,
      @NonNull CustomEditTextNew companyAddressEt1, @NonNull CustomEditTextNew companyAddressEt2,
      @NonNull CustomEditTextNew companyEt, @NonNull LinearLayout customFieldsLayout,
      @NonNull LinearLayout gstLayou, @NonNull CustomEditTextNew gstNumberEt,
      @NonNull ProgressBar gstProgressBar, @NonNull RelativeLayout imageEdit,
      @NonNull CustomEditTextNew nameEt, @NonNull CustomEditTextNew panEt,
      @NonNull CustomEditTextNew pincodeEt, @NonNull RoundedImageView profileIv,
      @NonNull RelativeLayout shareLayout, @NonNull CustomDropDownNew stateEt,
      @NonNull TextView tellAboutTv, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.busineesCardLayout = busineesCardLayout;
    this.busineesCompanyTv = busineesCompanyTv;
    this.busineesMobileTv = busineesMobileTv;
    this.busineesNameTv = busineesNameTv;
    this.businessProfileIv = businessProfileIv;
    this.businessProfileTv = businessProfileTv;
    this.cityEt = cityEt;
    this.companyAddressEt1 = companyAddressEt1;
    this.companyAddressEt2 = companyAddressEt2;
    this.companyEt = companyEt;
    this.customFieldsLayout = customFieldsLayout;
    this.gstLayou = gstLayou;
    this.gstNumberEt = gstNumberEt;
    this.gstProgressBar = gstProgressBar;
    this.imageEdit = imageEdit;
    this.nameEt = nameEt;
    this.panEt = panEt;
    this.pincodeEt = pincodeEt;
    this.profileIv = profileIv;
    this.shareLayout = shareLayout;
    this.stateEt = stateEt;
    this.tellAboutTv = tellAboutTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false and attaching happens below, so bind
    // always receives the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that the code after the labeled block knows
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_get_started;
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of another class at this ID throws
      // ClassCastException instead of reaching the null check.
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.businees_card_layout;
      LinearLayout busineesCardLayout = rootView.findViewById(id);
      if (busineesCardLayout == null) {
        break missingId;
      }

      id = R.id.businees_company_tv;
      TextView busineesCompanyTv = rootView.findViewById(id);
      if (busineesCompanyTv == null) {
        break missingId;
      }

      id = R.id.businees_mobile_tv;
      TextView busineesMobileTv = rootView.findViewById(id);
      if (busineesMobileTv == null) {
        break missingId;
      }

      id = R.id.businees_name_tv;
      TextView busineesNameTv = rootView.findViewById(id);
      if (busineesNameTv == null) {
        break missingId;
      }

      id = R.id.business_profile_iv;
      ImageView businessProfileIv = rootView.findViewById(id);
      if (businessProfileIv == null) {
        break missingId;
      }

      id = R.id.business_profile_tv;
      TextView businessProfileTv = rootView.findViewById(id);
      if (businessProfileTv == null) {
        break missingId;
      }

      id = R.id.city_et;
      CustomDropDownNew cityEt = rootView.findViewById(id);
      if (cityEt == null) {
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

      id = R.id.company_et;
      CustomEditTextNew companyEt = rootView.findViewById(id);
      if (companyEt == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = rootView.findViewById(id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      // Each block follows the same three steps: set id, look up, break on null. A view added to
      // the layout needs the same block, a field, a constructor parameter and a place in the call
      // below.
      id = R.id.gst_layou;
      LinearLayout gstLayou = rootView.findViewById(id);
      if (gstLayou == null) {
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

      id = R.id.image_edit;
      RelativeLayout imageEdit = rootView.findViewById(id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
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

      id = R.id.profile_iv;
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.state_et;
      CustomDropDownNew stateEt = rootView.findViewById(id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.tell_about_tv;
      TextView tellAboutTv = rootView.findViewById(id);
      if (tellAboutTv == null) {
        break missingId;
      }

      // Found by ID like the rest, so the scroll view may sit anywhere in the tree, not only
      // directly under the root.
      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root is cast here, so a root that
      // is not a LinearLayout fails only after every lookup has passed.
      return new ActivityProfileUpdateBinding((LinearLayout) rootView, btnGetStarted,
          busineesCardLayout, busineesCompanyTv, busineesMobileTv, busineesNameTv,
          businessProfileIv, businessProfileTv, cityEt, companyAddressEt1, companyAddressEt2,
          companyEt, customFieldsLayout, gstLayou, gstNumberEt, gstProgressBar, imageEdit, nameEt,
          panEt, pincodeEt, profileIv, shareLayout, stateEt, tellAboutTv, topLayout);
    }
    // After a break, id still holds the last ID assigned, which is the one whose lookup returned
    // null. For example, if pan_et is absent, bind stops there and the message names pan_et, even
    // if pincode_et is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
