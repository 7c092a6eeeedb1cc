/*
 * Connects the @BindView fields of ActivityReferralInvite to the views in its layout and clears
 * them on unbind. Besides the shared header and toolbar views, it binds the search input and its
 * clear button, the contact list, the amount and withdraw views, the scroll container, the
 * progress bar and the max-limit views. Every lookup is required, so the layout must contain all
 * twenty ids with matching view classes. The target fields are assigned directly, so they cannot
 * be private in ActivityReferralInvite.
 */
package com.cydaren.app.ui.activities.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ActivityReferralInvite_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private ActivityReferralInvite target;

  @UiThread
  public ActivityReferralInvite_ViewBinding(ActivityReferralInvite target) {
    // Uses the decor view as the search root, so it must run after ActivityReferralInvite has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityReferralInvite_ViewBinding(ActivityReferralInvite target, View source) {
    // The target is stored first so that unbind can later find and clear the same activity.
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.buttonToolBarTv = Utils.findRequiredViewAsType(source, R.id.button_tool_bar_tv, "field 'buttonToolBarTv'", TextView.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search input, its clear button and the recycler view are bound in the same way as the
    // shared header views above.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.buttonWithdraw = Utils.findRequiredViewAsType(source, R.id.button_withdraw, "field 'buttonWithdraw'", MaterialRippleLayout.class);
    target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
    // The scroll container is bound as a NestedScrollView, so the view with id top_layout must be
    // of that class or a subclass.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    // A ProgressBar, or a subclass of it, must sit under the id progress_bar, or this lookup
    // throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.maxLimitAmountTv = Utils.findRequiredViewAsType(source, R.id.max_limit_amount_tv, "field 'maxLimitAmountTv'", TextView.class);
    target.maxLimitAmountLayout = Utils.findRequiredViewAsType(source, R.id.max_limit_amount_layout, "field 'maxLimitAmountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityReferralInvite target = this.target;
    // Calling unbind a second time ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so each view reference assigned in
    // the constructor is released here.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.buttonToolBarTv = null;
    target.buttonToolBar = null;
    target.toolbar = null;
    target.inputSearch = null;
    target.clearB = null;
    target.recyclerView = null;
    target.root = null;
    target.amountTv = null;
    target.withdrawTv = null;
    target.buttonWithdraw = null;
    target.withdrawLayout = null;
    target.topLayout = null;
    target.progressBar = null;
    target.maxLimitAmountTv = null;
    target.maxLimitAmountLayout = null;
  }
}
