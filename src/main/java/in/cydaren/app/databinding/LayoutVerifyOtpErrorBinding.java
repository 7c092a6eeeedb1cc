/*
 * Wraps the layout_verify_otp_error layout, whose root is itself the TextView, so rootView and
 * tvContent refer to the same object. The inflate overloads inflate that layout and pass it to
 * bind, which checks only for null and for the root's type.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class LayoutVerifyOtpErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutVerifyOtpErrorBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyOtpErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyOtpErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_verify_otp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyOtpErrorBinding bind(@NonNull View rootView) {
    // bind makes no findViewById call that would fail first, so a null root is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root cast to TextView. A root of any other type throws
    // ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new LayoutVerifyOtpErrorBinding((TextView) rootView, tvContent);
  }
}
