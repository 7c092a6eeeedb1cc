/*
 * Binds the views of the invoice PDF screen to final fields: a WebView with a progress bar and an
 * empty-state image, edit and share buttons, and the toolbar. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds every view by id and throws, naming the first id
 * it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityInvoicePdfBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Holds the toolbar's own binding, built in bind from the included toolbar view.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final WebView webView;

  private ActivityInvoicePdfBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnShare, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ImageView emptyIv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.customToolBar = customToolBar;
    this.emptyIv = emptyIv;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; attaching happens in the next step and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicePdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below lands after this block, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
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
      // Runs only after the null check, so the nested bind always receives the toolbar view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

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

      // All seven lookups passed. The argument order must match the constructor, since btnEdit and
      // btnShare share a type and swapping them would still compile.
      return new ActivityInvoicePdfBinding((LinearLayout) rootView, btnEdit, btnShare,
          binding_customToolBar, emptyIv, progressBar, topLayout, webView);
    }
    // For example, a missing web_view is reported as "in.cydaren.app:id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
