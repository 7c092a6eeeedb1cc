/*
 * Binds the fragment_complete_your_profile layout to six typed fields holding its required views.
 * inflate creates the tree and delegates to bind, and bind looks up each id under the root,
 * building the binding only when all are present and otherwise throwing with the missing id's
 * name.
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

public final class FragmentCompleteYourProfileBinding implements ViewBinding {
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
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentCompleteYourProfileBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the optional addView below is the only place the root joins the
    // parent; true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complete_your_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteYourProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before every lookup, so after a break it names the first missing view; if only
    // image_iv were absent, the three button and close lookups pass and id ends as R.id.image_iv.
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

      // Reached after all six views are found; casting fails with ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentCompleteYourProfileBinding((FrameLayout) rootView, btnComplete, btnSkipNow,
          closeButton, imageIv, messageTv, titleTv);
    }
    // The full resource name, in package:type/entry form, goes into an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
