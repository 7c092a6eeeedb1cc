/*
 * Looks up the three views of a PartyTripsAdapter.DateHader row in the inflated source view and
 * stores them in the holder's fields; unbind sets those fields back to null.
 */
package com.cydaren.app.adapters.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class PartyTripsAdapter$DateHader_ViewBinding implements Unbinder {
  private PartyTripsAdapter.DateHader target;

  @UiThread
  public PartyTripsAdapter$DateHader_ViewBinding(PartyTripsAdapter.DateHader target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw instead of leaving the field null, and the quoted field name goes into the error.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.buttonOldToLatest = Utils.findRequiredViewAsType(source, R.id.button_old_to_latest, "field 'buttonOldToLatest'", MaterialRippleLayout.class);
    target.buttonOldToLatestTv = Utils.findRequiredViewAsType(source, R.id.button_old_to_latest_tv, "field 'buttonOldToLatestTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyTripsAdapter.DateHader target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.buttonOldToLatest = null;
    target.buttonOldToLatestTv = null;
  }
}
