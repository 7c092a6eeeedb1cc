/*
 * Binds the post-truck input form layout, meaning its ConstraintLayout root plus twenty-seven
 * child views, two of which are included sub-layouts exposed as nested bindings. inflate creates
 * the view tree and passes the root to bind. bind resolves the children by id in the same order as
 * the fields and wraps each included layout in its own binding as it reaches it. It calls the
 * private constructor only when every lookup has succeeded, so a missing view aborts the whole
 * bind with an exception naming it. Callers therefore get either every field set or no instance at
 * all.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class ActivityInputFormPostTruckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  /**
   * This is typed as a plain View, so bind accepts any widget carrying this id without a narrower
   * cast.
   */
  @NonNull
  public final View divider2;

  /**
   * The three CustomDropDownNew fields are assigned straight from findViewById, so an id bound to
   * a different widget class fails with ClassCastException inside bind.
   */
  @NonNull
  public final CustomDropDownNew etDetails;

  @NonNull
  public final CustomDropDownNew etLocation;

  @NonNull
  public final CustomDropDownNew etRoutes;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivTruckType;

  /**
   * This is an included toolbar sub-layout. bind finds its root by id and hands it to
   * CustomToolBarWhiteBinding.bind, and any exception that call throws propagates out of this
   * bind.
   */
  @NonNull
  public final CustomToolBarWhiteBinding layoutAppBar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * This is wrapped the same way as the app bar, and ActivityHomeBinding exposes the same
   * LayoutProgressBinding type for its own progress include.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutSharePreview;

  @NonNull
  public final ConstraintLayout layoutTruckDetails;

  @NonNull
  public final LinearLayout layoutWaTemplate;

  @NonNull
  public final TextView tvBodyLength;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRoutes;

  @NonNull
  public final TextView tvRoutesLabel;

  @NonNull
  public final TextView tvTruckLocation;

  @NonNull
  public final TextView tvTruckTypeCapacity;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private ActivityInputFormPostTruckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShare, @NonNull View divider2, @NonNull CustomDropDownNew etDetails,
      @NonNull CustomDropDownNew etLocation, @NonNull CustomDropDownNew etRoutes,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21,
      @NonNull ImageView ivTruckType, @NonNull CustomToolBarWhiteBinding layoutAppBar,
      @NonNull FrameLayout layoutAvatar, @NonNull LinearLayout layoutFooter,
      @NonNull ConstraintLayout layoutHeader, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull LinearLayout layoutShare, @NonNull ConstraintLayout layoutSharePreview,
      @NonNull ConstraintLayout layoutTruckDetails, @NonNull LinearLayout layoutWaTemplate,
      @NonNull TextView tvBodyLength, @NonNull TextView tvCompanyName, @NonNull TextView tvContact,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationLabel, @NonNull TextView tvMessage,
      @NonNull TextView tvRoutes, @NonNull TextView tvRoutesLabel,
      @NonNull TextView tvTruckLocation, @NonNull TextView tvTruckTypeCapacity) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.divider2 = divider2;
    this.etDetails = etDetails;
    this.etLocation = etLocation;
    this.etRoutes = etRoutes;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.ivTruckType = ivTruckType;
    this.layoutAppBar = layoutAppBar;
    this.layoutAvatar = layoutAvatar;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutProgress = layoutProgress;
    this.layoutShare = layoutShare;
    this.layoutSharePreview = layoutSharePreview;
    this.layoutTruckDetails = layoutTruckDetails;
    this.layoutWaTemplate = layoutWaTemplate;
    this.tvBodyLength = tvBodyLength;
    this.tvCompanyName = tvCompanyName;
    this.tvContact = tvContact;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvMessage = tvMessage;
    this.tvRoutes = tvRoutes;
    this.tvRoutesLabel = tvRoutesLabel;
    this.tvTruckLocation = tvTruckLocation;
    this.tvTruckTypeCapacity = tvTruckTypeCapacity;
  }

  /**
   * This narrows the View return type of ViewBinding to the concrete ConstraintLayout root, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputFormPostTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputFormPostTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding manually keeps a single bind path for
    // both cases. The parent may be null only when not attaching.
    View root = inflater.inflate(R.layout.activity_input_form_post_truck, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputFormPostTruckBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on break, it identifies the first view found
    // missing, and the final throw depends on this.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_details;
      CustomDropDownNew etDetails = rootView.findViewById(id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.et_location;
      CustomDropDownNew etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_routes;
      CustomDropDownNew etRoutes = rootView.findViewById(id);
      if (etRoutes == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.iv_truck_type;
      ImageView ivTruckType = rootView.findViewById(id);
      if (ivTruckType == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // This is looked up as a plain View because the nested binding needs the root of the
      // included layout, not a specific widget type.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it is raised even
      // if later views are also missing.
      CustomToolBarWhiteBinding binding_layoutAppBar = CustomToolBarWhiteBinding.bind(layoutAppBar);

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // This follows the same nested pattern as the app bar: the found include root goes to
      // LayoutProgressBinding.bind.
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_preview;
      ConstraintLayout layoutSharePreview = rootView.findViewById(id);
      if (layoutSharePreview == null) {
        break missingId;
      }

      id = R.id.layout_truck_details;
      ConstraintLayout layoutTruckDetails = rootView.findViewById(id);
      if (layoutTruckDetails == null) {
        break missingId;
      }

      id = R.id.layout_wa_template;
      LinearLayout layoutWaTemplate = rootView.findViewById(id);
      if (layoutWaTemplate == null) {
        break missingId;
      }

      id = R.id.tv_body_length;
      TextView tvBodyLength = rootView.findViewById(id);
      if (tvBodyLength == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = rootView.findViewById(id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_routes;
      TextView tvRoutes = rootView.findViewById(id);
      if (tvRoutes == null) {
        break missingId;
      }

      id = R.id.tv_routes_label;
      TextView tvRoutesLabel = rootView.findViewById(id);
      if (tvRoutesLabel == null) {
        break missingId;
      }

      id = R.id.tv_truck_location;
      TextView tvTruckLocation = rootView.findViewById(id);
      if (tvTruckLocation == null) {
        break missingId;
      }

      id = R.id.tv_truck_type_capacity;
      TextView tvTruckTypeCapacity = rootView.findViewById(id);
      if (tvTruckTypeCapacity == null) {
        break missingId;
      }

      // This is reached only when all twenty-seven lookups have succeeded. The root cast is the
      // last check and fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInputFormPostTruckBinding((ConstraintLayout) rootView, btnShare, divider2,
          etDetails, etLocation, etRoutes, imageView20, imageView21, ivTruckType,
          binding_layoutAppBar, layoutAvatar, layoutFooter, layoutHeader, binding_layoutProgress,
          layoutShare, layoutSharePreview, layoutTruckDetails, layoutWaTemplate, tvBodyLength,
          tvCompanyName, tvContact, tvLocation, tvLocationLabel, tvMessage, tvRoutes, tvRoutesLabel,
          tvTruckLocation, tvTruckTypeCapacity);
    }
    // getResourceName converts the stored id into its package:type/name form, so an absent
    // tv_message yields a message ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
