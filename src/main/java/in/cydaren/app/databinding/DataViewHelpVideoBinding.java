/*
 * Binds the data_view_help_video layout, a LinearLayout root holding a ripple container, three
 * text views and a rounded image. inflate builds the tree and calls bind, which looks up each
 * child by id and throws with the resource name of the first missing one. Otherwise the private
 * constructor stores all five, and getRoot returns the root.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class DataViewHelpVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundedImageView videoIv;

  /**
   * Private, so every instance comes from bind with arguments already checked.
   */
  private DataViewHelpVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView durationTv,
      @NonNull TextView nameTv, @NonNull RoundedImageView videoIv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.detailsView = detailsView;
    this.durationTv = durationTv;
    this.nameTv = nameTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is added to it below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_help_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHelpVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order des_tv, details_view, duration_tv, name_tv, video_iv. If
    // only video_iv is absent, four lookups succeed and id is R.id.video_iv at the break.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      RoundedImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DataViewHelpVideoBinding((LinearLayout) rootView, desTv, detailsView, durationTv,
          nameTv, videoIv);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the id entry of
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
