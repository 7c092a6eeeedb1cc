/*
 * Wraps the views of the activity_share_vendor_report layout in typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required view by id in a fixed order and calls the private
 * constructor only after all of them are found. If a view is absent, binding stops with a
 * NullPointerException naming that id, so a constructed instance never holds a null field.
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

public final class ActivityShareVendorReportBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received, cast to LinearLayout; getRoot hands it
   * out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnGetStartedWhatsApp;

  /**
   * Typed as the custom VehicleBookDateFilter view, so the element under date_range_button must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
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

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewLayout;

  /**
   * Private, so bind is the only path that builds an instance, and every argument has passed its
   * null check there by then.
   */
  private ActivityShareVendorReportBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareVendorReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as giving no parent and false, so the root comes back detached and the caller must put
    // it into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareVendorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated view when asked to attach; adding the root by hand keeps root pointing at the
    // layout's own top view for bind, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_share_vendor_report, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareVendorReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below with id still holding the view that was not found. Lookups run in
    // this order, so the first absent id is the one reported: if empty_iv is missing, the four
    // views before it are found, id is left at R.id.empty_iv, and the message names that resource.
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
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      RelativeLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityShareVendorReportBinding((LinearLayout) rootView, bottamLayout,
          btnGetStarted, btnGetStartedWhatsApp, dateRangeButton, emptyIv, emptyLayout, emptySubTv,
          emptyTv, partiesButton, partiesLayout, partiesLyt, partiesTv, progressBar, tripsButton,
          tripsLyt, tripsTv, webView, webViewLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // empty_iv yields a message ending in id/empty_iv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
