/*
 * Gives typed access to the views of the activity_trip_share layout: two buttons, an empty-state
 * image, a progress bar, a list and a web view. The inflate methods build the tree and hand it to
 * bind, or callers pass an already inflated tree to bind themselves. bind looks up all six
 * required children in order. It returns a fully populated instance or throws, naming the first ID
 * that is absent. This layout includes no sub-layouts, so every field holds a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityTripShareBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a tree with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnGetStartedWhatsApp;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WebView webView;

  private ActivityTripShareBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialButton btnGetStartedWhatsApp,
      @NonNull ImageView emptyIv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnGetStartedWhatsApp = btnGetStartedWhatsApp;
    this.emptyIv = emptyIv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the root itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. It is added by hand only when attachToParent is true, and
    // parent must then be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_trip_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // If a lookup returns null, break skips the constructor call and id keeps the failing ID. For
    // example, if only web_view is absent, the first five lookups succeed and the message names
    // web_view.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btn_get_started_whats_app;
      MaterialButton btnGetStartedWhatsApp = rootView.findViewById(id);
      if (btnGetStartedWhatsApp == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all six views were found.
      return new ActivityTripShareBinding((LinearLayout) rootView, btnGetStarted,
          btnGetStartedWhatsApp, emptyIv, progressBar, recyclerView, webView);
    }
    // The numeric ID is converted to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
