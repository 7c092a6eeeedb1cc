/*
 * Gives typed access to the profile creation form: name and company fields, a city drop-down, a
 * call-availability check box, photo views, a save button and two included layouts, the toolbar
 * and the progress layout. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up sixteen ids in a fixed order, wraps the two included layouts in their own binding
 * classes and passes everything to the private constructor. The first missing id ends the lookup
 * with a NullPointerException that names it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityProfileCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProfilePhotoEdit;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCheckBox cbCallAvailability;

  /**
   * The included toolbar is exposed as a nested binding rather than a raw view.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew etCity;

  @NonNull
  public final CustomEditTextNew etCompanyName;

  @NonNull
  public final CustomEditTextNew etName;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ShapeableImageView ivProfilePhoto;

  /**
   * Bound from the id layout_, which has a trailing underscore that the field name lacks; search
   * for layout_ when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutBasicDetails;

  @NonNull
  public final LinearLayout layoutPhoto;

  /**
   * The included progress layout, exposed as a nested binding created by bind.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final TextView tvPhotoLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all sixteen lookups have returned views, so no argument is null.
   */
  private ActivityProfileCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnProfilePhotoEdit, @NonNull MaterialButton btnSave,
      @NonNull MaterialCheckBox cbCallAvailability, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull CustomDropDownNew etCity, @NonNull CustomEditTextNew etCompanyName,
      @NonNull CustomEditTextNew etName, @NonNull ImageView ivInfo,
      @NonNull ShapeableImageView ivProfilePhoto, @NonNull LinearLayout layout,
      @NonNull FrameLayout layoutAvatar, @NonNull ConstraintLayout layoutBasicDetails,
      @NonNull LinearLayout layoutPhoto, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull TextView tvPhotoLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProfilePhotoEdit = btnProfilePhotoEdit;
    this.btnSave = btnSave;
    this.cbCallAvailability = cbCallAvailability;
    this.customToolBar = customToolBar;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.ivInfo = ivInfo;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layout = layout;
    this.layoutAvatar = layoutAvatar;
    this.layoutBasicDetails = layoutBasicDetails;
    this.layoutPhoto = layoutPhoto;
    this.layoutProgress = layoutProgress;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the return value as the layout root while
    // giving it params suited to the parent. The manual addView attaches it only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCreateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in `id`.
    int id;
    // Lookups go from btn_profile_photo_edit to tv_title and stop at the first null, so only the
    // earliest missing view is reported. findViewById searches the whole subtree under the root.
    missingId: {
      id = R.id.btn_profile_photo_edit;
      ImageView btnProfilePhotoEdit = rootView.findViewById(id);
      if (btnProfilePhotoEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_call_availability;
      MaterialCheckBox cbCallAvailability = rootView.findViewById(id);
      if (cbCallAvailability == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after the null check, so the nested bind never sees null.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.et_city;
      CustomDropDownNew etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      CustomEditTextNew etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_name;
      CustomEditTextNew etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ShapeableImageView ivProfilePhoto = rootView.findViewById(id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      // If this view is missing, the reported name ends in id/layout_, with the underscore, which
      // is not the field name.
      id = R.id.layout_;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_basic_details;
      ConstraintLayout layoutBasicDetails = rootView.findViewById(id);
      if (layoutBasicDetails == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = rootView.findViewById(id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // As with the toolbar, the progress layout is wrapped only after its view is confirmed
      // present.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.tv_photo_label;
      TextView tvPhotoLabel = rootView.findViewById(id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is cast here, to ConstraintLayout; a different root type throws
      // ClassCastException. The other views already have their declared types.
      return new ActivityProfileCreateBinding((ConstraintLayout) rootView, btnProfilePhotoEdit,
          btnSave, cbCallAvailability, binding_customToolBar, etCity, etCompanyName, etName, ivInfo,
          ivProfilePhoto, layout, layoutAvatar, layoutBasicDetails, layoutPhoto,
          binding_layoutProgress, tvPhotoLabel, tvTitle);
    }
    // Example: if et_city is absent, id holds R.id.et_city, and the message ends with a
    // package:id/et_city name. The views checked before it have been found, and those after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
