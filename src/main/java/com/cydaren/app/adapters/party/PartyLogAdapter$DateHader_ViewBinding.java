/*
 * Finds the month divider row's date and revenue text views by id in the inflated layout and
 * stores them in a DateHader's fields. unbind() drops both references, and a second call throws
 * because the target has already been cleared.
 */
package com.cydaren.app.adapters.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class PartyLogAdapter$DateHader_ViewBinding implements Unbinder {
  private PartyLogAdapter.DateHader target;

  @UiThread
  public PartyLogAdapter$DateHader_ViewBinding(PartyLogAdapter.DateHader target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.revenue_tv = Utils.findRequiredViewAsType(source, R.id.revenue_tv, "field 'revenue_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLogAdapter.DateHader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.revenue_tv = null;
  }
}
