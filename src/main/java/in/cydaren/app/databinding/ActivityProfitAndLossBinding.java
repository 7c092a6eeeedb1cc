/*
 * Holds typed references to the views of the profit-and-loss layout, so callers skip repeated
 * findViewById lookups and casts. The inflate overloads build the layout's view tree and pass its
 * root to bind. bind resolves every required child by ID, checks that each is present, and hands
 * them all to the private constructor. Once built, the instance cannot be changed: each field
 * points at one view inside the tree returned by getRoot, so the binding is tied to that one tree.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityProfitAndLossBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; bind casts it to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFiltersApplied;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same tree.
   */
  private ActivityProfitAndLossBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFiltersApplied, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.filterLayout = filterLayout;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.progressBar = progressBar;
    this.tvFiltersApplied = tvFiltersApplied;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_profit_and_loss, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitAndLossBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a view is missing, the block is left with id still
    // set to that ID, and the code after the block uses it for the message.
    int id;
    // Each missing view breaks out of this labeled block to the error path; reaching the return
    // inside means all thirteen child views were found, in the order listed.
    missingId: {
      id = R.id.bottam_layout;
      // Each cast throws ClassCastException if a view with this ID exists but has another type;
      // only a view that is absent leads to the missing-ID path.
      LinearLayout bottamLayout = (LinearLayout) rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = (MaterialButton) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = (ImageView) rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_sub_tv;
      TextView emptySubTv = (TextView) rootView.findViewById(id);
      if (emptySubTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = (TextView) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = (LinearLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = (LinearLayout) rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = (TextView) rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never trigger the missing-view error.
      return new ActivityProfitAndLossBinding((LinearLayout) rootView, bottamLayout, btnDownload,
          btnShare, emptyIv, emptyLayout, emptySubTv, emptyTv, fab, filterLayout,
          layoutFiltersApplied, progressBar, tvFiltersApplied, webView);
    }
    // getResourceName gives the full resource name, such as package:id/name; for example, if
    // btn_share is absent, the first two lookups succeed, id stays R.id.btn_share, and the message
    // ends in id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
