/*
 * Holds the views of the fragment_directory_verify_aadhar layout: two MaterialButtons, a close
 * control, an image and two text views, all under a FrameLayout root. Construction runs one way:
 * inflate creates the tree, and bind resolves each of the six IDs and passes the results to the
 * private constructor, so every public field is non-null on any instance that exists.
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

public final class FragmentDirectoryVerifyAadharBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnSkipNow;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order must match the argument order in bind: btnComplete and btnSkipNow share a
   * type, as do messageTv and titleTv, so a swap would still compile.
   */
  private FragmentDirectoryVerifyAadharBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnComplete, @NonNull MaterialButton btnSkipNow,
      @NonNull MaterialRippleLayout closeButton, @NonNull ImageView imageIv,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSkipNow = btnSkipNow;
    this.closeButton = closeButton;
    this.imageIv = imageIv;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryVerifyAadharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryVerifyAadharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; inflation still succeeds, but attachToParent must then be false or
    // the addView call below fails.
    View root = inflater.inflate(R.layout.fragment_directory_verify_aadhar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root is returned after attaching, so bind searches the inflated layout and not
    // the parent's other children.
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryVerifyAadharBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and stop at the first miss, so a layout lacking both
    // image_iv and title_tv reports only image_iv.
    missingId: {
      id = R.id.btn_complete;
      MaterialButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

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

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentDirectoryVerifyAadharBinding((FrameLayout) rootView, btnComplete,
          btnSkipNow, closeButton, imageIv, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
