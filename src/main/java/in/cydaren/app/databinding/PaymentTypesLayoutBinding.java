/*
 * Wraps the payment_types_layout layout, which binds no child views, so the binding only carries
 * its LinearLayout root. The root is reached through either inflate overload or directly through
 * bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class PaymentTypesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PaymentTypesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only. When attachToParent is true, it must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.payment_types_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypesLayoutBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only failure checked here. It throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PaymentTypesLayoutBinding((LinearLayout) rootView);
  }
}
