/*
 * Holds the views of a home page item under a LinearLayout root: an image, a GIF view for the new
 * tag, and a RelativeLayout. inflate builds the tree and passes it to bind, which finds the three
 * ids in turn and returns the holder only when all are present.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class DataViewHomePageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library. The view with id new_tag must be
   * of that type for bind to succeed.
   */
  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final RelativeLayout parentLayout;

  private DataViewHomePageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull GifImageView newTag, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.image = image;
    this.newTag = newTag;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_home_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHomePageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      // parent_layout is checked last. A tree missing only this id reaches the break with id equal
      // to R.id.parent_layout.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root passed to bind becomes rootView and is what getRoot returns. The cast needs the
      // layout's top element to be a LinearLayout.
      return new DataViewHomePageItemBinding((LinearLayout) rootView, image, newTag, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
