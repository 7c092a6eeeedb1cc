/*
 * Gives typed access to the save button, image and message text of the fragment_referral_intro
 * layout. inflate creates the layout and passes its FrameLayout root to bind. bind verifies that
 * all three views exist before building the binding, and throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentReferralIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageTv;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentReferralIntroBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView image, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.image = image;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens on the next step so that bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_referral_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, btn_save, then image, then message_tv, and the first one that
    // comes back null is the one reported.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      return new FragmentReferralIntroBinding((FrameLayout) rootView, btnSave, image, messageTv);
    }
    // Example: with image missing, id holds R.id.image when the block is left, and the message
    // ends with "<package>:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
