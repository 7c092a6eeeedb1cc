/*
 * Keeps references to the thirteen named views of the data_view_vehicle_documnets layout and to
 * its LinearLayout root. inflate builds the layout and passes the root to bind, which also works
 * on a tree that already exists. bind looks up each child by id in a fixed order and builds the
 * binding only if all thirteen are found. The first missing id stops the search and is named in a
 * NullPointerException.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public final class DataViewVehicleDocumnetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addExpiryTv;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final MaterialRippleLayout addImageButton;

  @NonNull
  public final LinearLayout expairLayout;

  @NonNull
  public final TextView expairyInTv;

  @NonNull
  public final LinearLayout expairyLyt;

  @NonNull
  public final MaterialRippleLayout moreButton;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Typed as SquareImageView, so the view at product_img must be of that class or a subclass; any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView productImg;

  /**
   * Typed as MaterialRippleLayout, not TextView, so the view at renew_tv must be of that class.
   */
  @NonNull
  public final MaterialRippleLayout renewTv;

  @NonNull
  public final MaterialRippleLayout shareButton;

  /**
   * Unlike topLayout in the header binding, this is looked up by id at top_layout rather than
   * taken from the root.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  /**
   * The child arguments are positional: five MaterialRippleLayout and four TextView arguments
   * share a type. Exchanging two of the same type compiles but binds the wrong views, so the order
   * must match the call in bind.
   */
  private DataViewVehicleDocumnetsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addExpiryTv, @NonNull ImageView addImage,
      @NonNull MaterialRippleLayout addImageButton, @NonNull LinearLayout expairLayout,
      @NonNull TextView expairyInTv, @NonNull LinearLayout expairyLyt,
      @NonNull MaterialRippleLayout moreButton, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull SquareImageView productImg,
      @NonNull MaterialRippleLayout renewTv, @NonNull MaterialRippleLayout shareButton,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.addExpiryTv = addExpiryTv;
    this.addImage = addImage;
    this.addImageButton = addImageButton;
    this.expairLayout = expairLayout;
    this.expairyInTv = expairyInTv;
    this.expairyLyt = expairyLyt;
    this.moreButton = moreButton;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.productImg = productImg;
    this.renewTv = renewTv;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVehicleDocumnetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVehicleDocumnetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being added. addView then attaches it only
    // on request, and at that point parent must be non-null.
    View root = inflater.inflate(R.layout.data_view_vehicle_documnets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleDocumnetsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Example: if every view up to more_button
    // is present but name_tv is absent, the break leaves id at R.id.name_tv. The message then
    // names name_tv, and number_tv through top_layout are never looked up.
    missingId: {
      id = R.id.add_expiry_tv;
      TextView addExpiryTv = rootView.findViewById(id);
      if (addExpiryTv == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_image_button;
      MaterialRippleLayout addImageButton = rootView.findViewById(id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.expair_layout;
      LinearLayout expairLayout = rootView.findViewById(id);
      if (expairLayout == null) {
        break missingId;
      }

      id = R.id.expairy_in_tv;
      TextView expairyInTv = rootView.findViewById(id);
      if (expairyInTv == null) {
        break missingId;
      }

      id = R.id.expairy_lyt;
      LinearLayout expairyLyt = rootView.findViewById(id);
      if (expairyLyt == null) {
        break missingId;
      }

      id = R.id.more_button;
      MaterialRippleLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.product_img;
      SquareImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.renew_tv;
      MaterialRippleLayout renewTv = rootView.findViewById(id);
      if (renewTv == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // All thirteen children were found; the remaining requirement is that the root is a
      // LinearLayout, or this cast throws ClassCastException.
      return new DataViewVehicleDocumnetsBinding((LinearLayout) rootView, addExpiryTv, addImage,
          addImageButton, expairLayout, expairyInTv, expairyLyt, moreButton, nameTv, numberTv,
          productImg, renewTv, shareButton, topLayout);
    }
    // getResourceName turns the stored int id into a full resource name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
