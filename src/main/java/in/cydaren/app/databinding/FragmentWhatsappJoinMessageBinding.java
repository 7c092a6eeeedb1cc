/*
 * Binds three views of the layout resource fragment_whatsapp_join_message: a proceed button, a
 * ripple layout used as a close control, and a title TextView, with the FrameLayout root. inflate
 * creates the hierarchy and delegates to bind. bind resolves the three ids in order and builds the
 * instance through the private constructor only when all three are present. If one is missing, it
 * throws a NullPointerException naming that id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentWhatsappJoinMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every field holds a view that was found under the root.
   */
  private FragmentWhatsappJoinMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonProceed, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.closeButton = closeButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsappJoinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy whose XML root layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsappJoinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root itself, which bind needs; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_whatsapp_join_message, parent, false);
    // A true value with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsappJoinMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups search only rootView's subtree, so ids such as close_button and title_tv, which
      // other layouts here also use, resolve to this layout's views alone.
      id = R.id.button_proceed;
      MaterialButton buttonProceed = rootView.findViewById(id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentWhatsappJoinMessageBinding((FrameLayout) rootView, buttonProceed,
          closeButton, titleTv);
    }
    // For example, if title_tv is absent, both earlier lookups succeed, id keeps the title_tv
    // value, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
