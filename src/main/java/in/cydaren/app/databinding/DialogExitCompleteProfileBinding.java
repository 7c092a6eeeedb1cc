/*
 * Wraps the exit-profile dialog layout in an object holding its image, message and two buttons,
 * each found by id once. inflate with only an inflater delegates with a null parent and no
 * attaching; the full inflate builds the view tree and passes its root to bind. bind looks up
 * btn_dismiss, btn_exit, iv and tv_text in that order and builds the binding only when all four
 * exist, otherwise it throws.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds dialog_exit_complete_profile: an image, the message and the stay and exit buttons.
 */
public final class DialogExitCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvText;

  private DialogExitCompleteProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnExit, @NonNull ImageView iv,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnExit = btnExit;
    this.iv = iv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogExitCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_exit_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCompleteProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // Because each id is stored before its lookup, the failing id survives the break; if
    // btn_dismiss is found but btn_exit is absent, id is R.id.btn_exit when the block ends.
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      MaterialButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogExitCompleteProfileBinding((LinearLayout) rootView, btnDismiss, btnExit, iv,
          tvText);
    }
    // Reached only through a break, since the block otherwise returns, so on the success path none
    // of the public fields can be null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
