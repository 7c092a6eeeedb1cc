/*
 * Binds the activity_driver_pdf layout: its buttons, empty-state views, progress bar and WebView,
 * plus a nested binding for an included toolbar. inflate builds the layout and hands its root to
 * bind. bind resolves each id once, in a fixed order, and either returns a complete instance or
 * throws with the name of the first missing id. The toolbar is stored as its own binding object,
 * built from the included view, rather than as a plain view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityDriverPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Binding for the included toolbar, built in bind from the view with id custom_tool_bar. Reach
   * the toolbar's own child views through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind creates instances, after it has checked every view.
   */
  private ActivityDriverPdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv,
      @NonNull TextView emptyTv, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.customToolBar = customToolBar;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind. A parent, when given, only
    // supplies layout parameters until the root is added to it below.
    View root = inflater.inflate(R.layout.activity_driver_pdf, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverPdfBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in field-name order. That order decides which id is reported when several
      // are missing: with both btn_share and web_view absent, the message names btn_share.
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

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
      // The include is looked up as a plain View first. If it is missing, this method reports it
      // under its own id before anything is bound to it.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The include's root goes to CustomToolBarWhiteBinding.bind, and the returned binding is
      // stored instead of the raw view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_sub_tv;
      TextView emptySubTv = rootView.findViewById(id);
      if (emptySubTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout with no check. A different root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityDriverPdfBinding((LinearLayout) rootView, bottamLayout, btnDownload,
          btnShare, binding_customToolBar, emptyIv, emptyLayout, emptySubTv, emptyTv, progressBar,
          webView);
    }
    // Runs only after a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
