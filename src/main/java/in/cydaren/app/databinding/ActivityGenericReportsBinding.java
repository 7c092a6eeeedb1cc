/*
 * Holds typed references to the twelve required views of the activity_generic_reports layout: a
 * custom toolbar, a WebView, a progress bar, a filter row, a bottom row with download, share and
 * reset-filters buttons, and an empty-state group with image and two texts. Inflation always goes
 * through bind, which checks each child by id in a fixed order. It returns an instance only when
 * all twelve exist, and otherwise throws a NullPointerException naming the first id it could not
 * find. Fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class ActivityGenericReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnResetFilters;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Typed as CustomToolBarBinding, unlike the CustomToolBarWhiteBinding used by the other report
   * layouts here; the view under custom_tool_bar is wrapped by that binding's own bind.
   */
  @NonNull
  public final CustomToolBarBinding customToolBar;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only checked for existence by bind; nothing here configures it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type (three
   * MaterialButton, three LinearLayout, two TextView), so a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private ActivityGenericReportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnResetFilters, @NonNull MaterialButton btnShare,
      @NonNull CustomToolBarBinding customToolBar, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv, @NonNull TextView emptyTv,
      @NonNull LinearLayout filterLayout, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnResetFilters = btnResetFilters;
    this.btnShare = btnShare;
    this.customToolBar = customToolBar;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.filterLayout = filterLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout passed to bind, which is the layout's root element.
    return rootView;
  }

  @NonNull
  public static ActivityGenericReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the unattached case: no parent, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params; attachToRoot stays false so the returned View is the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_generic_reports, parent, false);
    // A true flag with a null parent would fail here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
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

      id = R.id.btn_reset_filters;
      MaterialButton btnResetFilters = rootView.findViewById(id);
      if (btnResetFilters == null) {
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
      // Reached only when the included toolbar view exists, so the nested bind never receives
      // null.
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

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

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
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

      // The cast requires a LinearLayout root element; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityGenericReportsBinding((LinearLayout) rootView, bottamLayout, btnDownload,
          btnResetFilters, btnShare, binding_customToolBar, emptyIv, emptyLayout, emptySubTv,
          emptyTv, filterLayout, progressBar, webView);
    }
    // Only a break reaches here. Example: with btn_share absent, the first three lookups succeed,
    // id is left as R.id.btn_share, and the message ends with a name of the form
    // package:id/btn_share. Later views such as web_view are not checked, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
