/*
 * Binds the trip book PDF layout, whose root is a RelativeLayout, to typed fields for its app bar,
 * toolbar, date filter, status selector, empty-state views, progress bar, web view and buttons.
 * The inflate overloads inflate the layout and hand the result to bind, and bind can also be
 * called on an already inflated view. bind looks up twenty child ids in a fixed order and builds
 * the binding through the private constructor only when all of them are found. Otherwise it
 * throws, naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class ActivityTripBookPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnGetStartedWhatsApp;

  /**
   * Typed as VehicleBookDateFilter. If the view under date_filter_button is some other class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout headerTruckBodyLayout;

  @NonNull
  public final TextView headerTruckBodyTv;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Duplicates rootView publicly. No id is looked up for it; it is the binding's own top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialRippleLayout statusTypeButton;

  @NonNull
  public final LinearLayout statusTypeLyt;

  @NonNull
  public final TextView statusTypeTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView truckNumber1;

  @NonNull
  public final TextView truckNumber2;

  @NonNull
  public final WebView webView;

  private ActivityTripBookPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottamLayout,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialButton btnGetStartedWhatsApp,
      @NonNull VehicleBookDateFilter dateFilterButton, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubTv, @NonNull TextView emptyTv,
      @NonNull LinearLayout headerTruckBodyLayout, @NonNull TextView headerTruckBodyTv,
      @NonNull TextView messageTitle, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull MaterialRippleLayout statusTypeButton,
      @NonNull LinearLayout statusTypeLyt, @NonNull TextView statusTypeTv, @NonNull Toolbar toolbar,
      @NonNull TextView truckNumber1, @NonNull TextView truckNumber2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.btnGetStartedWhatsApp = btnGetStartedWhatsApp;
    this.dateFilterButton = dateFilterButton;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubTv = emptySubTv;
    this.emptyTv = emptyTv;
    this.headerTruckBodyLayout = headerTruckBodyLayout;
    this.headerTruckBodyTv = headerTruckBodyTv;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.root = root;
    this.statusTypeButton = statusTypeButton;
    this.statusTypeLyt = statusTypeLyt;
    this.statusTypeTv = statusTypeTv;
    this.toolbar = toolbar;
    this.truckNumber1 = truckNumber1;
    this.truckNumber2 = truckNumber2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripBookPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripBookPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here because attachToRoot is false, and the
    // following addView does the attaching. Calling with attachToParent true and a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_trip_book_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripBookPdfBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.date_filter_button;
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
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

      id = R.id.header_truck_body_layout;
      LinearLayout headerTruckBodyLayout = rootView.findViewById(id);
      if (headerTruckBodyLayout == null) {
        break missingId;
      }

      id = R.id.header_truck_body_tv;
      TextView headerTruckBodyTv = rootView.findViewById(id);
      if (headerTruckBodyTv == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Taking root needs no lookup, so id is not changed and still holds progress_bar's id. The
      // cast throws a ClassCastException if the passed view is not a RelativeLayout, before the
      // remaining ids are looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.status_type_button;
      MaterialRippleLayout statusTypeButton = rootView.findViewById(id);
      if (statusTypeButton == null) {
        break missingId;
      }

      id = R.id.status_type_lyt;
      LinearLayout statusTypeLyt = rootView.findViewById(id);
      if (statusTypeLyt == null) {
        break missingId;
      }

      id = R.id.status_type_tv;
      TextView statusTypeTv = rootView.findViewById(id);
      if (statusTypeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.truck_number_1;
      TextView truckNumber1 = rootView.findViewById(id);
      if (truckNumber1 == null) {
        break missingId;
      }

      id = R.id.truck_number_2;
      TextView truckNumber2 = rootView.findViewById(id);
      if (truckNumber2 == null) {
        break missingId;
      }

      // web_view is the last lookup, so a missing web view is reported only when all nineteen
      // earlier ids were found.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null, which is what keeps each NonNull field
      // filled.
      return new ActivityTripBookPdfBinding((RelativeLayout) rootView, appbar, bottamLayout,
          btnGetStarted, btnGetStartedWhatsApp, dateFilterButton, emptyIv, emptyLayout, emptySubTv,
          emptyTv, headerTruckBodyLayout, headerTruckBodyTv, messageTitle, progressBar, root,
          statusTypeButton, statusTypeLyt, statusTypeTv, toolbar, truckNumber1, truckNumber2,
          webView);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view. For example, it names empty_tv when empty_tv and web_view are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers never receive a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
