/*
 * Binds the R.layout.data_view_progress_item layout to typed references for two line views, two
 * status images, a status text view and topLayout. inflate builds the hierarchy and delegates to
 * bind. bind finds five children by id and fails on the first absent one with a
 * NullPointerException naming it. topLayout is not looked up at all; it is the root itself, so it
 * and getRoot always refer to the same LinearLayout.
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

public final class DataViewProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView statusImageGray;

  @NonNull
  public final TextView statusTv;

  /**
   * Holds the same object as rootView, so layout changes made through topLayout apply to the whole
   * item.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewProgressItemBinding(@NonNull LinearLayout rootView, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull ImageView statusImage, @NonNull ImageView statusImageGray,
      @NonNull TextView statusTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.statusImage = statusImage;
    this.statusImageGray = statusImageGray;
    this.statusTv = statusTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.data_view_progress_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run left_line, right_line, status_image, status_image_gray, then status_tv, and that
    // order decides which id is reported when several are absent.
    missingId: {
      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      // left_line and right_line are fetched as plain Views, so any widget type with these ids
      // passes.
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_image_gray;
      ImageView statusImageGray = rootView.findViewById(id);
      if (statusImageGray == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // Cast rather than looked up, so topLayout can never be reported missing; a non-LinearLayout
      // root throws ClassCastException here instead.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewProgressItemBinding((LinearLayout) rootView, leftLine, rightLine,
          statusImage, statusImageGray, statusTv, topLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
