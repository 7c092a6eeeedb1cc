/*
 * Binds the layout fragment_simtrack_success to a holder of two child views, a MaterialButton and
 * a TextView. Inflate produces the root and bind looks up button_cancel, then sms_text. Bind
 * builds the holder only if both exist; otherwise it throws with the missing id's resource name.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentSimtrackSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView smsText;

  private FragmentSimtrackSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull TextView smsText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.smsText = smsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimtrackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimtrackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching, when asked, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simtrack_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimtrackSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.sms_text;
      TextView smsText = rootView.findViewById(id);
      if (smsText == null) {
        break missingId;
      }

      return new FragmentSimtrackSuccessBinding((FrameLayout) rootView, buttonCancel, smsText);
    }
    // Example: with button_cancel present but sms_text absent, id is R.id.sms_text at the break,
    // so the message names sms_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
