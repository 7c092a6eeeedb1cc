/*
 * Gives typed access to the views of the crop-image layout: a crop view, a touch image view,
 * download and share buttons in a bottom layout, and the white toolbar. inflate builds the view
 * tree and bind resolves each view by id. If a view is absent, bind throws a NullPointerException
 * naming the first one; otherwise the private constructor stores the views in final fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.cydaren.app.ui.custom_views.TouchImageView;

import in.cydaren.app.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Same object as rootView. bind sets it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TouchImageView touchImageView;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull CropImageView cropImageView,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull RelativeLayout root,
      @NonNull TouchImageView touchImageView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.cropImageView = cropImageView;
    this.customToolBar = customToolBar;
    this.root = root;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for that
    // parent, while the addView below decides attachment. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set, so the throw below
    // reports that view and later ones are not searched. For example, an absent btn_share leaves
    // id at R.id.btn_share.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped in its own binding before the next lookup reassigns
      // id.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      // A root that is not a RelativeLayout fails here with ClassCastException, before
      // touchImageView is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.touchImageView;
      TouchImageView touchImageView = rootView.findViewById(id);
      if (touchImageView == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((RelativeLayout) rootView, bottamLayout, btnDownload,
          btnShare, cropImageView, binding_customToolBar, root, touchImageView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
