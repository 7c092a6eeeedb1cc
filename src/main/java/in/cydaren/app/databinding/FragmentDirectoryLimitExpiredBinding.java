/*
 * Binds the fragment_directory_limit_expired layout: a skip button, a close control, an image and
 * two text views under a FrameLayout root. inflate builds the views and defers to bind, which
 * resolves the five IDs in order and either returns a fully populated binding or throws naming the
 * first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentDirectoryLimitExpiredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSkipNow;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvReason;

  private FragmentDirectoryLimitExpiredBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSkipNow, @NonNull MaterialRippleLayout closeButton,
      @NonNull ImageView imageIv, @NonNull TextView titleTv, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSkipNow = btnSkipNow;
    this.closeButton = closeButton;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryLimitExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryLimitExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root even when a parent is given; the
    // parent is used only to generate LayoutParams.
    View root = inflater.inflate(R.layout.fragment_directory_limit_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryLimitExpiredBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets each failed lookup jump straight to the shared error path below while
    // id still holds the ID that failed, e.g. R.id.image_iv if the button and close control were
    // found but the image was not.
    missingId: {
      id = R.id.btn_skip_now;
      MaterialButton btnSkipNow = rootView.findViewById(id);
      if (btnSkipNow == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new FragmentDirectoryLimitExpiredBinding((FrameLayout) rootView, btnSkipNow,
          closeButton, imageIv, titleTv, tvReason);
    }
    // getResourceName turns the int ID back into its readable resource name for the message; the
    // exception type is NullPointerException even though no null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
