/*
 * Wraps the payment_banner layout, a LinearLayout root holding a LinearLayout header_banner_layout
 * and a TextView header_banner_tv. bind is the single place where these views are resolved, and
 * both inflate overloads call it after inflating. A binding therefore exists only when both
 * children are found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class PaymentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBannerLayout;

  @NonNull
  public final TextView headerBannerTv;

  private PaymentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerBannerLayout, @NonNull TextView headerBannerTv) {
    this.rootView = rootView;
    this.headerBannerLayout = headerBannerLayout;
    this.headerBannerTv = headerBannerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.payment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // header_banner_layout is checked first, so if both children are absent the exception names it
    // and not header_banner_tv.
    missingId: {
      id = R.id.header_banner_layout;
      LinearLayout headerBannerLayout = rootView.findViewById(id);
      if (headerBannerLayout == null) {
        break missingId;
      }

      id = R.id.header_banner_tv;
      TextView headerBannerTv = rootView.findViewById(id);
      if (headerBannerTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PaymentBannerBinding((LinearLayout) rootView, headerBannerLayout, headerBannerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
