/*
 * Fills the fragment's view fields from an inflated root view, and later empties them again. The
 * constructor finds each id under source and stores it in the matching field with the expected
 * widget type; unbind then drops every one of those references. The calls must come in order:
 * construct once, then unbind at most once, since the fragment is held only between the two.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ExportLedgerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings are already
   * cleared, which unbind checks before doing anything.
   */
  private ExportLedgerFragment target;

  @UiThread
  public ExportLedgerFragment_ViewBinding(ExportLedgerFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // its view is not of the given class, so the layout must hold all seventeen ids; the quoted
    // string only feeds that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // clearB and the date range, trips and parties buttons are typed as ripple wrappers, so the
    // views behind these ids in the layout must be that wrapper class, not plain views.
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", MaterialRippleLayout.class);
    target.dateRangeButton = Utils.findRequiredViewAsType(source, R.id.date_range_button, "field 'dateRangeButton'", MaterialRippleLayout.class);
    target.tripsButton = Utils.findRequiredViewAsType(source, R.id.trips_button, "field 'tripsButton'", MaterialRippleLayout.class);
    target.partiesButton = Utils.findRequiredViewAsType(source, R.id.parties_button, "field 'partiesButton'", MaterialRippleLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    target.timeLyt = Utils.findRequiredViewAsType(source, R.id.time_lyt, "field 'timeLyt'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tripsTv = Utils.findRequiredViewAsType(source, R.id.trips_tv, "field 'tripsTv'", TextView.class);
    target.tripsLyt = Utils.findRequiredViewAsType(source, R.id.trips_lyt, "field 'tripsLyt'", LinearLayout.class);
    target.partiesTv = Utils.findRequiredViewAsType(source, R.id.parties_tv, "field 'partiesTv'", TextView.class);
    target.partiesLyt = Utils.findRequiredViewAsType(source, R.id.parties_lyt, "field 'partiesLyt'", LinearLayout.class);
  }

  /**
   * A second call throws because the first one leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be reset through it after the shared
    // reference is cleared.
    ExportLedgerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed while the fragment object lives on; any later use
    // of these fields in the fragment sees null.
    target.titleTv = null;
    target.clearB = null;
    target.dateRangeButton = null;
    target.tripsButton = null;
    target.partiesButton = null;
    target.webView = null;
    target.progressBar = null;
    target.frameFragment = null;
    target.btnSave = null;
    target.bottamLayout = null;
    target.timeLyt = null;
    target.emptyIv = null;
    target.timeTv = null;
    target.tripsTv = null;
    target.tripsLyt = null;
    target.partiesTv = null;
    target.partiesLyt = null;
  }
}
