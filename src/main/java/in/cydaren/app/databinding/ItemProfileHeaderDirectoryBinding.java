/*
 * Binds a profile header layout, rooted in a FrameLayout, to typed references for fifteen required
 * child views. These include buttons, images, text views, a ripple container, a plain divider view
 * and a constraint guideline. The two inflate overloads hand the inflated root to bind. bind
 * checks the children one by one and returns a complete instance only when all of them are
 * present; otherwise it reports the first missing id in an exception. The constructor is private,
 * so every instance comes from bind with no null fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import in.cydaren.app.R;

public final class ItemProfileHeaderDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnEdit;

  /**
   * Held as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View divider;

  /**
   * Found by the same findViewById lookup as the other children, so it must be a descendant of the
   * root, or the root itself.
   */
  @NonNull
  public final MaterialRippleLayout followerLabelLayout;

  /**
   * A Guideline takes part in layout but draws nothing. It still counts as required: if it is
   * absent, bind throws.
   */
  @NonNull
  public final Guideline guidelineVerticalHalfwidth;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ShapeableImageView imageViewProfilePhoto;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoles;

  /**
   * The lookup types this field as ImageView, so the layout must place an image view under this
   * id.
   */
  @NonNull
  public final ImageView tvVerifiedTag;

  /**
   * Argument order matches the field order and the order of the lookups in bind.
   */
  private ItemProfileHeaderDirectoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnEdit, @NonNull View divider,
      @NonNull MaterialRippleLayout followerLabelLayout, @NonNull Guideline guidelineVerticalHalfwidth,
      @NonNull ImageView imageViewMask, @NonNull ShapeableImageView imageViewProfilePhoto,
      @NonNull ImageView ivExit, @NonNull TextView textViewLocation, @NonNull TextView tvCompany,
      @NonNull TextView tvContacts, @NonNull TextView tvExperience, @NonNull TextView tvName,
      @NonNull TextView tvRoles, @NonNull ImageView tvVerifiedTag) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnEdit = btnEdit;
    this.divider = divider;
    this.followerLabelLayout = followerLabelLayout;
    this.guidelineVerticalHalfwidth = guidelineVerticalHalfwidth;
    this.imageViewMask = imageViewMask;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.ivExit = ivExit;
    this.textViewLocation = textViewLocation;
    this.tvCompany = tvCompany;
    this.tvContacts = tvContacts;
    this.tvExperience = tvExperience;
    this.tvName = tvName;
    this.tvRoles = tvRoles;
    this.tvVerifiedTag = tvVerifiedTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated FrameLayout, which bind casts.
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_profile_header_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each of the fifteen lookups sets id before it searches, so after any break, id names
      // exactly the view that was not found.
      id = R.id.btn_call;
      MaterialButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // Because this is typed as View, any view type with this id satisfies the check; only
      // absence breaks out.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follower_label_layout;
      MaterialRippleLayout followerLabelLayout = rootView.findViewById(id);
      if (followerLabelLayout == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_halfwidth;
      Guideline guidelineVerticalHalfwidth = rootView.findViewById(id);
      if (guidelineVerticalHalfwidth == null) {
        break missingId;
      }

      id = R.id.image_view_mask;
      ImageView imageViewMask = rootView.findViewById(id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.image_view_profile_photo;
      // A ShapeableImageView is also an ImageView, but the local type here requires that exact
      // material class. A plain ImageView with this id would fail with a ClassCastException.
      ShapeableImageView imageViewProfilePhoto = rootView.findViewById(id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      TextView textViewLocation = rootView.findViewById(id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_roles;
      TextView tvRoles = rootView.findViewById(id);
      if (tvRoles == null) {
        break missingId;
      }

      id = R.id.tv_verified_tag;
      ImageView tvVerifiedTag = rootView.findViewById(id);
      if (tvVerifiedTag == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout root to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ItemProfileHeaderDirectoryBinding((FrameLayout) rootView, btnCall, btnEdit,
          divider, followerLabelLayout, guidelineVerticalHalfwidth, imageViewMask,
          imageViewProfilePhoto, ivExit, textViewLocation, tvCompany, tvContacts, tvExperience,
          tvName, tvRoles, tvVerifiedTag);
    }
    // getResourceName gives the package, type and entry name of the id. For example, if tv_roles
    // is the first absent view, the message ends with its tv_roles entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
