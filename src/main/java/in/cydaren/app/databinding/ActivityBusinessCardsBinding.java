/*
 * Holds typed references to the twenty-one views of the activity_business_cards layout, under a
 * LinearLayout root. Both inflate methods inflate without attaching, attach by hand if asked, and
 * hand the root to bind. bind looks each view up by id, one after another in a fixed order. It
 * stops at the first id that finds nothing and reports that id in a NullPointerException. The
 * custom_tool_bar view is the only one wrapped in a nested binding rather than kept as a plain
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityBusinessCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomDropDownNew cityEt;

  @NonNull
  public final CustomEditTextNew companyName;

  /**
   * A CustomToolBarWhiteBinding, not a View: bind builds it from the custom_tool_bar view once
   * that view is found.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageView imageViewEdit;

  /**
   * Typed as RelativeLayout, and bind looks it up as one, whatever its name suggests.
   */
  @NonNull
  public final RelativeLayout imageViewProfilePhoto;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final RoundedImageView profilePhotoIcon;

  @NonNull
  public final RoundedImageView profilePhotoIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCompanyTypes;

  @NonNull
  public final ConstraintLayout shareImage;

  /**
   * Typed as LinearLayout, not TextView; bind assigns the imageView_address lookup to a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout textViewAddress;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewCompany;

  @NonNull
  public final TextView textViewMobileNumber;

  @NonNull
  public final TextView textViewMyWork;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so each field of
   * a built instance is non-null.
   */
  private ActivityBusinessCardsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomDropDownNew cityEt,
      @NonNull CustomEditTextNew companyName, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ImageView imageViewCard, @NonNull ImageView imageViewEdit,
      @NonNull RelativeLayout imageViewProfilePhoto, @NonNull CustomEditTextNew nameEt,
      @NonNull RoundedImageView profilePhotoIcon, @NonNull RoundedImageView profilePhotoIv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCompanyTypes, @NonNull ConstraintLayout shareImage,
      @NonNull LinearLayout textViewAddress, @NonNull TextView textViewCity,
      @NonNull TextView textViewCompany, @NonNull TextView textViewMobileNumber,
      @NonNull TextView textViewMyWork, @NonNull TextView textViewName,
      @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cityEt = cityEt;
    this.companyName = companyName;
    this.customToolBar = customToolBar;
    this.imageViewCard = imageViewCard;
    this.imageViewEdit = imageViewEdit;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.nameEt = nameEt;
    this.profilePhotoIcon = profilePhotoIcon;
    this.profilePhotoIv = profilePhotoIv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvCompanyTypes = rvCompanyTypes;
    this.shareImage = shareImage;
    this.textViewAddress = textViewAddress;
    this.textViewCity = textViewCity;
    this.textViewCompany = textViewCompany;
    this.textViewMobileNumber = textViewMobileNumber;
    this.textViewMyWork = textViewMyWork;
    this.textViewName = textViewName;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root itself; parent, if
    // given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_business_cards, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById infers its return type from the variable, so a view with this id but another
      // class fails with ClassCastException here rather than the missing-view error.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        // A break carries id out of the block, so the throw below names exactly the view that was
        // not found.
        break missingId;
      }

      id = R.id.city_et;
      CustomDropDownNew cityEt = rootView.findViewById(id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.company_name;
      CustomEditTextNew companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Reached only with a non-null view. The nested binding is built before the remaining
      // lookups, so it is created, then discarded, when a later id such as top_layout is missing.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.imageView_card;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_edit;
      ImageView imageViewEdit = rootView.findViewById(id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageView_profile_photo;
      RelativeLayout imageViewProfilePhoto = rootView.findViewById(id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.profile_photo_icon;
      RoundedImageView profilePhotoIcon = rootView.findViewById(id);
      if (profilePhotoIcon == null) {
        break missingId;
      }

      id = R.id.profile_photo_iv;
      RoundedImageView profilePhotoIv = rootView.findViewById(id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_company_types;
      RecyclerView rvCompanyTypes = rootView.findViewById(id);
      if (rvCompanyTypes == null) {
        break missingId;
      }

      id = R.id.share_image;
      ConstraintLayout shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.textView_address;
      LinearLayout textViewAddress = rootView.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_city;
      TextView textViewCity = rootView.findViewById(id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textView_company;
      TextView textViewCompany = rootView.findViewById(id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.textView_mobileNumber;
      TextView textViewMobileNumber = rootView.findViewById(id);
      if (textViewMobileNumber == null) {
        break missingId;
      }

      id = R.id.textView_myWork;
      TextView textViewMyWork = rootView.findViewById(id);
      if (textViewMyWork == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Several parameters share a type: two CustomEditTextNew, two ImageView, two
      // RoundedImageView, two RecyclerView and five TextView. Swapping arguments of the same type
      // still compiles, so this order must match the constructor exactly.
      return new ActivityBusinessCardsBinding((LinearLayout) rootView, btnSave, cityEt, companyName,
          binding_customToolBar, imageViewCard, imageViewEdit, imageViewProfilePhoto, nameEt,
          profilePhotoIcon, profilePhotoIv, progressBar, recyclerView, rvCompanyTypes, shareImage,
          textViewAddress, textViewCity, textViewCompany, textViewMobileNumber, textViewMyWork,
          textViewName, topLayout);
    }
    // Example: if city_et and top_layout are both absent, the block breaks at the second lookup
    // with id equal to R.id.city_et. The nineteen later lookups never run, and the message names
    // only city_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
