/*
 * Gives typed access to the image, titleTv and topLayout views of the data_view_banner_item
 * layout. inflate builds the tree and calls bind, and bind checks the three IDs in order before
 * constructing the binding, throwing a NullPointerException that names the first missing ID.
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

import in.cydaren.app.R;

public final class DataViewBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  private DataViewBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.image = image;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from its XML, so a container that later adds
   * getRoot without params supplies its own default ones.
   */
  @NonNull
  public static DataViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // If image is present but title_tv is not, the block breaks with id set to R.id.title_tv and
    // the top_layout lookup never runs.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type makes bind throw
      // ClassCastException instead.
      return new DataViewBannerItemBinding((LinearLayout) rootView, image, titleTv, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
