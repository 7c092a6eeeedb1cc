/*
 * Connects the widgets of a header row's layout to the fields of CustomerAdapterV2.HeaderHolder,
 * and later releases them. The constructor looks up each widget by id in the source view and
 * stores it on the holder. If an id is missing or has the wrong type, ButterKnife's lookup throws
 * an exception. unbind sets the same fields back to null. The calls must come in that order, and
 * unbind may run only once per binding object.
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

public class CustomerAdapterV2$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null means the bindings have already been
   * released.
   */
  private CustomerAdapterV2.HeaderHolder target;

  @UiThread
  public CustomerAdapterV2$HeaderHolder_ViewBinding(CustomerAdapterV2.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id. The quoted field name appears in the
    // exception message if the view is missing.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAdapterV2.HeaderHolder target = this.target;
    // A second unbind call fails here instead of quietly nulling fields on a holder that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call is detected even though the
    // holder itself stays alive.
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
  }
}
