/*
 * Holds references to the two required views of the fragment_enquiry_message layout, a cancel
 * button and a text view. inflate builds the tree and bind checks both ids, throwing with the name
 * of the first one that is absent.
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

public final class FragmentEnquiryMessageBinding implements ViewBinding {
  /**
   * Layout root, cast to FrameLayout by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView smsText;

  private FragmentEnquiryMessageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentEnquiryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.fragment_enquiry_message, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnquiryMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If button_cancel is missing, id still holds it at the break and sms_text is never looked up;
    // if only sms_text is missing, the message names sms_text.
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

      // Built only after both lookups returned a view.
      return new FragmentEnquiryMessageBinding((FrameLayout) rootView, buttonCancel, smsText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
