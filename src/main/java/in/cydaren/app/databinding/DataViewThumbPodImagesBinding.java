/*
 * Binds the data_view_thumb_pod_images layout, exposing a SquareImageView, a delete ImageButton, a
 * ProgressBar and three RelativeLayout containers as final fields. Both inflate overloads end in
 * bind, which resolves all six children by ID in a fixed order. bind returns an instance only when
 * every lookup succeeds; otherwise it throws with the name of the first missing view. The root
 * LinearLayout is kept privately and returned by getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public final class DataViewThumbPodImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is the project's own SquareImageView, so bind needs no cast because findViewById
   * infers the target type.
   */
  @NonNull
  public final SquareImageView firstProductImg;

  @NonNull
  public final RelativeLayout imageSelectButton;

  @NonNull
  public final ImageButton productImage1Delete;

  @NonNull
  public final RelativeLayout productImgLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout viewPodImage;

  private DataViewThumbPodImagesBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView firstProductImg, @NonNull RelativeLayout imageSelectButton,
      @NonNull ImageButton productImage1Delete, @NonNull RelativeLayout productImgLine,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout viewPodImage) {
    this.rootView = rootView;
    this.firstProductImg = firstProductImg;
    this.imageSelectButton = imageSelectButton;
    this.productImage1Delete = productImage1Delete;
    this.productImgLine = productImgLine;
    this.progressBar = progressBar;
    this.viewPodImage = viewPodImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewThumbPodImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewThumbPodImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means bind always receives the
    // inflated root, never the container. The caller must pass a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_thumb_pod_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewThumbPodImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is first_product_img, image_select_button, product_image1_delete,
    // product_img_line, progress_bar, view_pod_image. For example, if only progress_bar is absent,
    // the first four succeed and id holds R.id.progress_bar at the break.
    missingId: {
      id = R.id.first_product_img;
      SquareImageView firstProductImg = rootView.findViewById(id);
      if (firstProductImg == null) {
        break missingId;
      }

      id = R.id.image_select_button;
      RelativeLayout imageSelectButton = rootView.findViewById(id);
      if (imageSelectButton == null) {
        break missingId;
      }

      id = R.id.product_image1_delete;
      ImageButton productImage1Delete = rootView.findViewById(id);
      if (productImage1Delete == null) {
        break missingId;
      }

      id = R.id.product_img_line;
      RelativeLayout productImgLine = rootView.findViewById(id);
      if (productImgLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pod_image;
      RelativeLayout viewPodImage = rootView.findViewById(id);
      if (viewPodImage == null) {
        break missingId;
      }

      // All six children are non-null at this point, which upholds the NonNull promise on every
      // public field.
      return new DataViewThumbPodImagesBinding((LinearLayout) rootView, firstProductImg,
          imageSelectButton, productImage1Delete, productImgLine, progressBar, viewPodImage);
    }
    // Reached only through a break, so id always names a view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
