/*
 * Holds typed references to every view of the reports layout, so callers avoid repeated lookups by
 * id. An instance comes only from bind, which finds each required child by id and passes them to
 * the private constructor. The two inflate overloads build the tree from R.layout.activity_reports
 * and then call bind. The toolbar is held as a nested CustomToolBarBinding rather than a raw view.
 * Every field is final and set once in the constructor.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * A nested binding for the included toolbar, not a view; bind builds it from the view with id
   * custom_tool_bar.
   */
  @NonNull
  public final CustomToolBarBinding customToolBar;

  @NonNull
  public final MaterialRippleLayout dateRangeButton;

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
  public final MaterialRippleLayout partiesButton;

  @NonNull
  public final LinearLayout partiesLyt;

  @NonNull
  public final TextView partiesTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout timeLyt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MaterialRippleLayout tripsButton;

  @NonNull
  public final LinearLayout tripsLyt;

  @NonNull
  public final TextView tripsTv;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only through bind or inflate, which pass an argument only after
   * finding it in the tree.
   */
  private ActivityReportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnShare, @NonNull CustomToolBarBinding customToolBar,
      @NonNull MaterialRippleLayout dateRangeButton, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout filterLayout,
      @NonNull MaterialRippleLayout partiesButton, @NonNull LinearLayout partiesLyt,
      @NonNull TextView partiesTv, @NonNull ProgressBar progressBar, @NonNull LinearLayout timeLyt,
      @NonNull TextView timeTv, @NonNull MaterialRippleLayout tripsButton,
      @NonNull LinearLayout tripsLyt, @NonNull TextView tripsTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.customToolBar = customToolBar;
    this.dateRangeButton = dateRangeButton;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.filterLayout = filterLayout;
    this.partiesButton = partiesButton;
    this.partiesLyt = partiesLyt;
    this.partiesTv = partiesTv;
    this.progressBar = progressBar;
    this.timeLyt = timeLyt;
    this.timeTv = timeTv;
    this.tripsButton = tripsButton;
    this.tripsLyt = tripsLyt;
    this.tripsTv = tripsTv;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a hierarchy or pass it to setContentView.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create layout
    // parameters suited to it. With attachToRoot true, inflate would return the parent, so
    // attachment is left to addView below and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root LinearLayout of this layout. Children are looked up in a fixed
   * order, and the first one not found ends the search and leads to the exception at the end.
   */
  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was missing.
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

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // Only the include's root is found here, as a plain View; its inner views are left to
      // CustomToolBarBinding.bind.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

      id = R.id.date_range_button;
      MaterialRippleLayout dateRangeButton = rootView.findViewById(id);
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

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.parties_button;
      MaterialRippleLayout partiesButton = rootView.findViewById(id);
      if (partiesButton == null) {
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

      id = R.id.time_lyt;
      LinearLayout timeLyt = rootView.findViewById(id);
      if (timeLyt == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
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

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityReportsBinding((LinearLayout) rootView, bottamLayout, btnDownload,
          btnShare, binding_customToolBar, dateRangeButton, emptyIv, emptyLayout, emptySubTv,
          emptyTv, fab, filterLayout, partiesButton, partiesLyt, partiesTv, progressBar, timeLyt,
          timeTv, tripsButton, tripsLyt, tripsTv, webView);
    }
    // Example: if both btn_share and web_view are absent, the search stops at btn_share and id
    // holds R.id.btn_share. The message names only that view, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as this exception, so no @NonNull field can ever hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
