/*
 * Binds the fragmnet_referral_invaite_message layout: a FrameLayout root with cancel and proceed
 * buttons, a message text and a title. Callers obtain it through inflate, or through bind when the
 * root already exists. bind checks all four children before any binding is returned, so holders
 * can use the fields without null checks.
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

public final class FragmnetReferralInvaiteMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private FragmnetReferralInvaiteMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonProceed,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonProceed = buttonProceed;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetReferralInvaiteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetReferralInvaiteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater and applied by addView below. A true value
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragmnet_referral_invaite_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetReferralInvaiteMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path with its id.
    int id;
    missingId: {
      // The two buttons share the MaterialButton type and are told apart only by id, so
      // button_cancel and button_proceed must stay distinct in the layout.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      MaterialButton buttonProceed = rootView.findViewById(id);
      if (buttonProceed == null) {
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

      // buttonCancel and buttonProceed are passed in the same order as the constructor parameters.
      // Both are MaterialButton, so swapping them would compile but would bind each field to the
      // other button.
      return new FragmnetReferralInvaiteMessageBinding((FrameLayout) rootView, buttonCancel,
          buttonProceed, messageTv, titleTv);
    }
    // Names the first missing id in lookup order: button_cancel, button_proceed, message_tv, then
    // title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
