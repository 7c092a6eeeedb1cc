/*
 * Gives typed, final references to the activity_web_view layout's nested
 * CustomToolBarWhiteBinding, progress bar and web view. Its root field and getRoot refer to the
 * same RelativeLayout, so that view is reachable both ways. Either inflate overload creates the
 * layout and passes its root to bind, which resolves the ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object as rootView, because bind casts the root and passes it for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull WebView webView) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.progressBar = progressBar;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so there is no null check, and a root of
      // another type throws ClassCastException here once the two lookups before it have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      // Checked last, so an absent web_view is reported only when the tool bar and progress bar
      // were both found.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, binding_customToolBar,
          progressBar, root, webView);
    }
    // id holds the id whose lookup failed, rendered by getResourceName in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
