/*
 * Binds the views of one referral-invite row to the fields of a
 * ReferralInviteAdapter.SimpleViewHolder and clears them again. The constructor finds each field
 * by its view id in the row and throws if a view is missing or has the wrong type. unbind drops
 * every reference and can run only once per instance.
 */
package com.cydaren.app.adapters.referral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ReferralInviteAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ReferralInviteAdapter.SimpleViewHolder target;

  @UiThread
  public ReferralInviteAdapter$SimpleViewHolder_ViewBinding(ReferralInviteAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a failure message names the missing view.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.inviteTv = Utils.findRequiredViewAsType(source, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    target.inviteLyt = Utils.findRequiredViewAsType(source, R.id.invite_lyt, "field 'inviteLyt'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView only has to exist, so it is fetched as a plain View with no type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.invitedTv = Utils.findRequiredViewAsType(source, R.id.invited_tv, "field 'invitedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralInviteAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder even though the local
    // copy is still used below.
    this.target = null;

    target.profileName = null;
    target.nameTv = null;
    target.numberTv = null;
    target.inviteTv = null;
    target.inviteLyt = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.invitedTv = null;
  }
}
