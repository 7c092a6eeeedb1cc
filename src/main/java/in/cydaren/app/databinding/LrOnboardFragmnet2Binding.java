/*
 * Binds the lr_onboard_fragmnet2 layout: a FrameLayout root with a MaterialRippleLayout close
 * button and a WebView. Both inflate overloads inflate that layout and pass it to bind. bind looks
 * up close_button and then web_view under the root. It throws a NullPointerException naming the
 * first id it cannot find. When both are found it returns a binding holding the root and the two
 * views.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class LrOnboardFragmnet2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final WebView webView;

  private LrOnboardFragmnet2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout closeButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrOnboardFragmnet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrOnboardFragmnet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attaching waits for addView below. That call
    // runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.lr_onboard_fragmnet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrOnboardFragmnet2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Because id is set before each lookup, a break to the throw reports exactly the view that was
    // null. The return inside the block is reached only when close_button and web_view are both
    // present.
    missingId: {
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrongly typed root surfaces as ClassCastException
      // only after both children were found.
      return new LrOnboardFragmnet2Binding((FrameLayout) rootView, closeButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
