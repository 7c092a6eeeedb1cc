/*
 * Binds the attachment item layout of the simple khata screen: a LinearLayout root with an image,
 * a delete button and two RelativeLayout containers. inflate builds the tree and hands it to bind.
 * bind looks up the four children in field order and throws on the first one absent. It constructs
 * the binding only when all four are present.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public final class ItemAttachmentSimpleKhataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SquareImageView is a view class of this app; findViewById returns it like any other view, so
   * its id must be on an element of that class in the layout.
   */
  @NonNull
  public final SquareImageView firstProductImg;

  @NonNull
  public final ImageButton productImage1Delete;

  @NonNull
  public final RelativeLayout productImgLine;

  @NonNull
  public final RelativeLayout viewPodImage;

  /**
   * Reachable only from bind, which guarantees that none of the four view arguments is null.
   */
  private ItemAttachmentSimpleKhataBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView firstProductImg, @NonNull ImageButton productImage1Delete,
      @NonNull RelativeLayout productImgLine, @NonNull RelativeLayout viewPodImage) {
    this.rootView = rootView;
    this.firstProductImg = firstProductImg;
    this.productImage1Delete = productImage1Delete;
    this.productImgLine = productImgLine;
    this.viewPodImage = viewPodImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching by hand below and not attaching at all both
    // end in bind.
    View root = inflater.inflate(R.layout.item_attachment_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentSimpleKhataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks here to the throw; the return inside the block is the
    // only normal exit.
    missingId: {
      // The order of these assignments decides which id is reported: when several views are
      // missing, the message names the first in this sequence, for example first_product_img
      // before view_pod_image.
      id = R.id.first_product_img;
      SquareImageView firstProductImg = rootView.findViewById(id);
      if (firstProductImg == null) {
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

      id = R.id.view_pod_image;
      RelativeLayout viewPodImage = rootView.findViewById(id);
      if (viewPodImage == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new ItemAttachmentSimpleKhataBinding((LinearLayout) rootView, firstProductImg,
          productImage1Delete, productImgLine, viewPodImage);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
