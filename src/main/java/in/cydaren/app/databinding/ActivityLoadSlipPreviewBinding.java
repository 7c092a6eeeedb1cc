/*
 * Gives typed access to the activity_load_slip_preview layout. Its RelativeLayout root holds
 * download and share buttons, an included toolbar, a ProgressBar, a top LinearLayout and a
 * WebView. The inflate overloads create the tree and delegate to bind, which resolves the six ids
 * in the order listed and constructs the binding only when none is null. A failed lookup ends in a
 * NullPointerException whose message carries the resource name of the missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityLoadSlipPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Binding of the included toolbar view; callers reach the toolbar's children through it rather
   * than by searching this root.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActivityLoadSlipPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnShare,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.customToolBar = customToolBar;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadSlipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is attached and no parent contributes layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadSlipPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView below does that instead, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_load_slip_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadSlipPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported. If both btn_share and web_view are
    // missing, the break happens at btn_share and the message names it.
    missingId: {
      id = R.id.btn_download;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root is that type; any other
      // root type throws ClassCastException.
      return new ActivityLoadSlipPreviewBinding((RelativeLayout) rootView, btnDownload, btnShare,
          binding_customToolBar, progressBar, topLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
