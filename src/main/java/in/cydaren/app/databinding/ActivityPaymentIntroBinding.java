/*
 * Binds the activity_payment_intro layout, whose root is a LinearLayout, to a button and a frame
 * container. Both inflate overloads produce the view tree and pass it to bind. bind checks the two
 * lookups and throws with the missing view's name if either fails.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityPaymentIntroBinding implements ViewBinding {
  /**
   * Cast in bind, so the layout's outermost element must be a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final FrameLayout frameFragment;

  private ActivityPaymentIntroBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root; the view is added to parent
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_payment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // For example, with btn_get_started present but frame_fragment absent, id holds
    // R.id.frame_fragment at the break and that name reaches the exception.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = (MaterialButton) rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = (FrameLayout) rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      return new ActivityPaymentIntroBinding((LinearLayout) rootView, btnGetStarted,
          frameFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
