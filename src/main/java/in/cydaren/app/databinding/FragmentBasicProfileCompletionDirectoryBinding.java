/*
 * Binds the fragment_basic_profile_completion_directory layout, whose root is a ScrollView, to
 * twenty-one typed fields covering text inputs, a drop-down, a checkbox, a chip group, images,
 * nested containers, a RecyclerView and labels. The inflate overloads inflate the layout and
 * delegate to bind. bind searches the whole tree for each id in turn and throws on the first one
 * it cannot find. Views inside nested containers such as layoutBusinessCard are still found
 * straight from the root, because findViewById searches every descendant regardless of depth. The
 * resulting object only holds references; it sets no text, listeners or adapters.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentBasicProfileCompletionDirectoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnProfilePhotoEdit;

  @NonNull
  public final MaterialCheckBox cbCallAvailability;

  @NonNull
  public final CustomDropDownNew etCity;

  @NonNull
  public final CustomEditTextNew etCompanyName;

  @NonNull
  public final CustomEditTextNew etName;

  @NonNull
  public final ChipGroup groupExperience;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Declared as ShapeableImageView rather than ImageView, so the view under iv_profile_photo must
   * be that class or a subclass; a plain ImageView there fails the cast in bind.
   */
  @NonNull
  public final ShapeableImageView ivProfilePhoto;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutBusinessCard;

  @NonNull
  public final HorizontalScrollView layoutExperience;

  /**
   * Only the reference is kept here. Nothing in this class attaches a layout manager or adapter,
   * and a RecyclerView lays out no items until both are set.
   */
  @NonNull
  public final RecyclerView rvRoles;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvExperienceHeader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRoles;

  @NonNull
  public final TextView tvWorkHeader;

  @NonNull
  public final TextView tvWorkMandatoryLabel;

  /**
   * Eight TextView, three ImageView and two CustomEditTextNew parameters share types, so a
   * transposed argument still compiles and silently crosses two fields. The call in bind must keep
   * this exact order; it follows the field declarations.
   */
  private FragmentBasicProfileCompletionDirectoryBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnProfilePhotoEdit, @NonNull MaterialCheckBox cbCallAvailability,
      @NonNull CustomDropDownNew etCity, @NonNull CustomEditTextNew etCompanyName,
      @NonNull CustomEditTextNew etName, @NonNull ChipGroup groupExperience,
      @NonNull ImageView imageView30, @NonNull ImageView ivInfo,
      @NonNull ShapeableImageView ivProfilePhoto, @NonNull FrameLayout layoutAvatar,
      @NonNull ConstraintLayout layoutBusinessCard, @NonNull HorizontalScrollView layoutExperience,
      @NonNull RecyclerView rvRoles, @NonNull TextView tvCompanyName,
      @NonNull TextView tvExperienceHeader, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRoles, @NonNull TextView tvWorkHeader,
      @NonNull TextView tvWorkMandatoryLabel) {
    this.rootView = rootView;
    this.btnProfilePhotoEdit = btnProfilePhotoEdit;
    this.cbCallAvailability = cbCallAvailability;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.groupExperience = groupExperience;
    this.imageView30 = imageView30;
    this.ivInfo = ivInfo;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layoutAvatar = layoutAvatar;
    this.layoutBusinessCard = layoutBusinessCard;
    this.layoutExperience = layoutExperience;
    this.rvRoles = rvRoles;
    this.tvCompanyName = tvCompanyName;
    this.tvExperienceHeader = tvExperienceHeader;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRoles = tvRoles;
    this.tvWorkHeader = tvWorkHeader;
    this.tvWorkMandatoryLabel = tvWorkMandatoryLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicProfileCompletionDirectoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the ScrollView comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicProfileCompletionDirectoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only provides layout params and the
    // result is the ScrollView itself. The addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_basic_profile_completion_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicProfileCompletionDirectoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, survives the break for
    // the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // btn_profile_photo_edit, cb_call_availability and et_city are present but et_company_name is
    // not, id is left at R.id.et_company_name and the seventeen later lookups never run. A present
    // view of the wrong class fails at its cast instead of the null check.
    missingId: {
      id = R.id.btn_profile_photo_edit;
      ImageView btnProfilePhotoEdit = (ImageView) rootView.findViewById(id);
      if (btnProfilePhotoEdit == null) {
        break missingId;
      }

      id = R.id.cb_call_availability;
      MaterialCheckBox cbCallAvailability = (MaterialCheckBox) rootView.findViewById(id);
      if (cbCallAvailability == null) {
        break missingId;
      }

      id = R.id.et_city;
      CustomDropDownNew etCity = (CustomDropDownNew) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      CustomEditTextNew etCompanyName = (CustomEditTextNew) rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditTextNew etName = (CustomEditTextNew) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.group_experience;
      ChipGroup groupExperience = (ChipGroup) rootView.findViewById(id);
      if (groupExperience == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = (ImageView) rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ShapeableImageView ivProfilePhoto = (ShapeableImageView) rootView.findViewById(id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      // layout_avatar is expected to be a FrameLayout; a different container class at that id
      // throws ClassCastException here.
      FrameLayout layoutAvatar = (FrameLayout) rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_business_card;
      ConstraintLayout layoutBusinessCard = (ConstraintLayout) rootView.findViewById(id);
      if (layoutBusinessCard == null) {
        break missingId;
      }

      id = R.id.layout_experience;
      // layout_experience must be a HorizontalScrollView; the chip group found above is looked up
      // separately by its own id, whether or not it sits inside this container.
      HorizontalScrollView layoutExperience = (HorizontalScrollView) rootView.findViewById(id);
      if (layoutExperience == null) {
        break missingId;
      }

      id = R.id.rv_roles;
      RecyclerView rvRoles = (RecyclerView) rootView.findViewById(id);
      if (rvRoles == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_experience_header;
      TextView tvExperienceHeader = (TextView) rootView.findViewById(id);
      if (tvExperienceHeader == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_roles;
      TextView tvRoles = (TextView) rootView.findViewById(id);
      if (tvRoles == null) {
        break missingId;
      }

      id = R.id.tv_work_header;
      TextView tvWorkHeader = (TextView) rootView.findViewById(id);
      if (tvWorkHeader == null) {
        break missingId;
      }

      id = R.id.tv_work_mandatory_label;
      TextView tvWorkMandatoryLabel = (TextView) rootView.findViewById(id);
      if (tvWorkMandatoryLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. rootView must be a ScrollView or this
      // cast throws ClassCastException, even though every child was found.
      return new FragmentBasicProfileCompletionDirectoryBinding((ScrollView) rootView,
          btnProfilePhotoEdit, cbCallAvailability, etCity, etCompanyName, etName, groupExperience,
          imageView30, ivInfo, ivProfilePhoto, layoutAvatar, layoutBusinessCard, layoutExperience,
          rvRoles, tvCompanyName, tvExperienceHeader, tvLocation, tvName, tvPhone, tvRoles,
          tvWorkHeader, tvWorkMandatoryLabel);
    }
    // The full resource name, package:id/entry, identifies which required view the inflated tree
    // lacked; for the example above it ends with id/et_company_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
