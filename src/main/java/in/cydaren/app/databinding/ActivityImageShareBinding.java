/*
 * Holds typed references to the seven child views of the image share layout plus its LinearLayout
 * root. inflate builds the layout and hands the root to bind. bind looks up each child by id in
 * field order and either returns a fully populated instance or throws at the first missing view,
 * so no field is null after construction.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.TouchImageView;

import in.cydaren.app.R;

public final class ActivityImageShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialRippleLayout downloadButton;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final WebView webView;

  private ActivityImageShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout downloadButton,
      @NonNull FrameLayout frameFragment, @NonNull TouchImageView image,
      @NonNull ProgressBar progressBar, @NonNull MaterialRippleLayout shareButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.downloadButton = downloadButton;
    this.frameFragment = frameFragment;
    this.image = image;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater does not add the view, but the optional parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_image_share, parent, false);
    // When attachToParent is true the parent must be non-null for addView to run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null. If several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.download_button;
      MaterialRippleLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment from findViewById checks the widget type, so a view with this id of another
      // class throws ClassCastException here rather than the missing-view error.
      TouchImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a root of the wrong type fails
      // here with ClassCastException.
      return new ActivityImageShareBinding((LinearLayout) rootView, bottamLayout, downloadButton,
          frameFragment, image, progressBar, shareButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
