/*
 * Binds the views of the fragment_export_ledger layout to typed final fields, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required id in turn under the root and stops at the first one that is
 * absent; otherwise it passes every found view to the private constructor. An instance holds only
 * these references, all set once and never changed. Callers that already hold an inflated tree can
 * call bind directly.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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

import in.cydaren.app.R;

@SuppressWarnings("ALL")
public final class FragmentExportLedgerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its FrameLayout type; bind casts the supplied root
   * to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout clearB;

  @NonNull
  public final MaterialRippleLayout dateRangeButton;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout frameFragment;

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
  public final TextView titleTv;

  @NonNull
  public final MaterialRippleLayout tripsButton;

  @NonNull
  public final LinearLayout tripsLyt;

  @NonNull
  public final TextView tripsTv;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every view has been found, which makes each
   * argument non-null.
   */
  private FragmentExportLedgerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout clearB, @NonNull MaterialRippleLayout dateRangeButton,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout frameFragment,
      @NonNull MaterialRippleLayout partiesButton, @NonNull LinearLayout partiesLyt,
      @NonNull TextView partiesTv, @NonNull ProgressBar progressBar, @NonNull LinearLayout timeLyt,
      @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull MaterialRippleLayout tripsButton, @NonNull LinearLayout tripsLyt,
      @NonNull TextView tripsTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnSave = btnSave;
    this.clearB = clearB;
    this.dateRangeButton = dateRangeButton;
    this.emptyIv = emptyIv;
    this.frameFragment = frameFragment;
    this.partiesButton = partiesButton;
    this.partiesLyt = partiesLyt;
    this.partiesTv = partiesTv;
    this.progressBar = progressBar;
    this.timeLyt = timeLyt;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.tripsButton = tripsButton;
    this.tripsLyt = tripsLyt;
    this.tripsTv = tripsTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentExportLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container; use the three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards by hand; passing
    // parent still lets the inflater apply the parent's layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_export_ledger, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottam_layout;
      // findViewById checks the root and all its descendants, so each id must appear somewhere
      // under this root; if an id is duplicated, only one of the matches is bound.
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clear_b;
      MaterialRippleLayout clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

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

      id = R.id.frame_fragment;
      RelativeLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout, even though every child was found.
      return new FragmentExportLedgerBinding((FrameLayout) rootView, bottamLayout, btnSave,
          clearB, dateRangeButton, emptyIv, frameFragment, partiesButton, partiesLyt, partiesTv,
          progressBar, timeLyt, timeTv, titleTv, tripsButton, tripsLyt, tripsTv, webView);
    }
    // id still holds the identifier whose lookup failed, so the message names that view. For
    // example, if btn_save is absent, the lookups stop right after bottam_layout succeeds, the
    // message ends with the full resource name of btn_save, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
