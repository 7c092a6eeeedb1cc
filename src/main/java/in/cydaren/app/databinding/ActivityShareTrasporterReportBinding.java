/*
 * Holds the eighteen required views of the transporter-report sharing screen under a LinearLayout
 * root. These are two buttons, a date-range filter, trips and parties selectors with their texts,
 * empty-state views, a progress bar and a WebView inside its own RelativeLayout. inflate builds
 * R.layout.activity_share_trasporter_report and passes its root to bind. bind resolves each ID in
 * turn and only then creates the object. Any absent view ends bind with a NullPointerException
 * naming that ID, so a caller never gets a partly filled binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class ActivityShareTrasporterReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnGetStartedWhatsApp;

  /**
   * Typed as the app's VehicleBookDateFilter view. The lookup in bind casts to this class, so the
   * layout must use it under R.id.date_range_button.
   */
  @NonNull
  public final VehicleBookDateFilter dateRangeButton;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final MaterialRippleLayout partiesButton;

  @NonNull
  public final LinearLayout partiesLayout;

  @NonNull
  public final LinearLayout partiesLyt;

  @NonNull
  public final TextView partiesTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRippleLayout tripsButton;

  @NonNull
  public final LinearLayout tripsLyt;

  @NonNull
  public final TextView tripsTv;

  /**
   * Exposed directly, so callers configure and load content on it through this field.
   * webViewLayout is a separate RelativeLayout field looked up under its own ID.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewLayout;

  /**
   * Private constructor taking one argument per field plus the root. Only bind calls it, and only
   * after all eighteen lookups return non-null.
   */
  private ActivityShareTrasporterReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialButton btnGetStartedWhatsApp,
      @NonNull VehicleBookDateFilter dateRangeButton, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv, @NonNull TextView emptyTv,
      @NonNull MaterialRippleLayout partiesButton, @NonNull LinearLayout partiesLayout,
      @NonNull LinearLayout partiesLyt, @NonNull TextView partiesTv,
      @NonNull ProgressBar progressBar, @NonNull MaterialRippleLayout tripsButton,
      @NonNull LinearLayout tripsLyt, @NonNull TextView tripsTv, @NonNull WebView webView,
      @NonNull RelativeLayout webViewLayout) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.btnGetStartedWhatsApp = btnGetStartedWhatsApp;
    this.dateRangeButton = dateRangeButton;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.partiesButton = partiesButton;
    this.partiesLayout = partiesLayout;
    this.partiesLyt = partiesLyt;
    this.partiesTv = partiesTv;
    this.progressBar = progressBar;
    this.tripsButton = tripsButton;
    this.tripsLyt = tripsLyt;
    this.tripsTv = tripsTv;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Returns the LinearLayout that bind received. This is the view a caller places on screen, for
   * example by passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The layout's root layout parameters
   * are then not resolved against any container.
   */
  @NonNull
  public static ActivityShareTrasporterReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTrasporterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own top view instead of parent.
    // parent still supplies layout parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_share_trasporter_report, parent, false);
    // Requires a non-null parent. With attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTrasporterReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried. Breaking out of this labeled block skips the constructor
    // and leaves id on the missing view, for example on R.id.trips_tv if every earlier lookup
    // succeeded.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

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

      id = R.id.date_range_button;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // ID throws ClassCastException here instead of reaching the null check.
      VehicleBookDateFilter dateRangeButton = rootView.findViewById(id);
      if (dateRangeButton == null) {
        break missingId;
      }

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

      id = R.id.parties_button;
      MaterialRippleLayout partiesButton = rootView.findViewById(id);
      if (partiesButton == null) {
        break missingId;
      }

      id = R.id.parties_layout;
      LinearLayout partiesLayout = rootView.findViewById(id);
      if (partiesLayout == null) {
        break missingId;
      }

      id = R.id.parties_lyt;
      LinearLayout partiesLyt = rootView.findViewById(id);
      if (partiesLyt == null) {
        break missingId;
      }

      id = R.id.parties_tv;
      TextView partiesTv = rootView.findViewById(id);
      if (partiesTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trips_button;
      MaterialRippleLayout tripsButton = rootView.findViewById(id);
      if (tripsButton == null) {
        break missingId;
      }

      id = R.id.trips_lyt;
      LinearLayout tripsLyt = rootView.findViewById(id);
      if (tripsLyt == null) {
        break missingId;
      }

      id = R.id.trips_tv;
      TextView tripsTv = rootView.findViewById(id);
      if (tripsTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Looked up by ID like the others, so the WebView must exist in the inflated tree for bind
      // to succeed.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      RelativeLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException if the layout's top view is
      // not a LinearLayout.
      return new ActivityShareTrasporterReportBinding((LinearLayout) rootView, bottamLayout,
          btnGetStarted, btnGetStartedWhatsApp, dateRangeButton, emptyIv, emptyLayout, emptySubTv,
          emptyTv, partiesButton, partiesLayout, partiesLyt, partiesTv, progressBar, tripsButton,
          tripsLyt, tripsTv, webView, webViewLayout);
    }
    // Checks run in the order above, so a layout missing several views reports only the earliest,
    // starting from bottam_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
