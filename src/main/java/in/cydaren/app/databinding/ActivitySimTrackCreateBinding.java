/*
 * Binds the five required views of the activity_sim_track_create layout, whose root is a
 * LinearLayout, into typed final fields. inflate inflates the layout detached, adds it to a parent
 * on request and calls bind. bind checks each id in order and reaches the private constructor only
 * when all of them are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivitySimTrackCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final TextView securityMessageTv;

  /**
   * Private, so bind is the only caller, and each argument has passed its null check by then.
   */
  private ActivitySimTrackCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialRippleLayout closeButton, @NonNull FrameLayout frameFragment,
      @NonNull TextView securityMessageTv) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.frameFragment = frameFragment;
    this.securityMessageTv = securityMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimTrackCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimTrackCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflated root, not the parent, reaches bind; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sim_track_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimTrackCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block to the throw below with id still set. For
    // example, if close_button is absent, bottam_layout and btn_get_started are found, id stays at
    // R.id.close_button, and that resource name appears in the message.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.security_message_tv;
      TextView securityMessageTv = rootView.findViewById(id);
      if (securityMessageTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new ActivitySimTrackCreateBinding((LinearLayout) rootView, bottamLayout, btnGetStarted,
          closeButton, frameFragment, securityMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
