/*
 * Ties the header holder of the driver balance list to its twelve views: two heading labels and
 * their row, the search box with its clear and search icons and its layout, the balance label,
 * amount and card, the PDF button and the pay layout. The constructor finds each view by id in the
 * inflated header and writes it into the holder's package-visible fields. unbind nulls the same
 * twelve fields. Every lookup is required, so the header layout must contain all twelve ids or
 * construction throws.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class DriverBalanceAdapterV2$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept here until unbind; null afterwards marks the binding as released.
   */
  private DriverBalanceAdapterV2.HeaderHolder target;

  @UiThread
  public DriverBalanceAdapterV2$HeaderHolder_ViewBinding(DriverBalanceAdapterV2.HeaderHolder target,
      View source) {
    this.target = target;

    target.partyNameHeadingTv = Utils.findRequiredViewAsType(source, R.id.party_name_heading_tv, "field 'partyNameHeadingTv'", TextView.class);
    target.profiltHeadingTv = Utils.findRequiredViewAsType(source, R.id.profilt_heading_tv, "field 'profiltHeadingTv'", TextView.class);
    target.hedingStringLayout = Utils.findRequiredViewAsType(source, R.id.heding_string_layout, "field 'hedingStringLayout'", LinearLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceAmountTv = Utils.findRequiredViewAsType(source, R.id.balance_amount_tv, "field 'balanceAmountTv'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", MaterialCardView.class);
    target.viewPdfButton = Utils.findRequiredViewAsType(source, R.id.view_pdf_button, "field 'viewPdfButton'", MaterialRippleLayout.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBalanceAdapterV2.HeaderHolder target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.partyNameHeadingTv = null;
    target.profiltHeadingTv = null;
    target.hedingStringLayout = null;
    target.inputSearch = null;
    target.clearB = null;
    target.searchIv = null;
    target.searchLayout = null;
    target.balanceTv = null;
    target.balanceAmountTv = null;
    target.balanceLayout = null;
    target.viewPdfButton = null;
    target.payLayout = null;
  }
}
