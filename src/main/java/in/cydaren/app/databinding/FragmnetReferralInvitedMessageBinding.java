/*
 * Binds the fragmnet_referral_invited_message layout: a FrameLayout root with a cancel button, two
 * message texts and a title. Both inflate paths feed the root into bind, which requires every
 * child before it builds the object. Unlike the invite binding, this one has no proceed button.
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

public final class FragmnetReferralInvitedMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView message1Tv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private FragmnetReferralInvitedMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull TextView message1Tv,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.message1Tv = message1Tv;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetReferralInvitedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetReferralInvitedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching waits for addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragmnet_referral_invited_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetReferralInvitedMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path with its id.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      // message1_tv and message_tv are both TextView and are separated only by id. Mixing up the
      // two ids would make bind fill each field with the other text view.
      id = R.id.message1_tv;
      TextView message1Tv = rootView.findViewById(id);
      if (message1Tv == null) {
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

      // Three of the arguments are TextView and are matched to the constructor by position, so
      // their order must follow message1Tv, messageTv, titleTv. The cast needs a FrameLayout root.
      return new FragmnetReferralInvitedMessageBinding((FrameLayout) rootView, buttonCancel,
          message1Tv, messageTv, titleTv);
    }
    // When several children are absent, only the earliest in lookup order is named. For example,
    // with message_tv and title_tv both missing, message_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
