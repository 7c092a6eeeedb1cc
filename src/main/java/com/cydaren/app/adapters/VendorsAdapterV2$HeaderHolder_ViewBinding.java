/*
 * Connects the eleven view fields of VendorsAdapterV2.HeaderHolder to views found by id in the
 * header layout, and releases them again. These are the supplier list's header views: the search
 * box, the balance card and the report button. Each lookup requires the id to exist and the view
 * to match the field's type. unbind nulls every field it set and clears its target first, so a
 * second call throws IllegalStateException.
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

public class VendorsAdapterV2$HeaderHolder_ViewBinding implements Unbinder {
  private VendorsAdapterV2.HeaderHolder target;

  @UiThread
  public VendorsAdapterV2$HeaderHolder_ViewBinding(VendorsAdapterV2.HeaderHolder target,
      View source) {
    this.target = target;

    // If any id is missing from data_view_party_ledger_header, or resolves to another view class,
    // binding stops with an error naming the field. Each id here must therefore stay in that
    // layout.
    target.partyNameHeadingTv = Utils.findRequiredViewAsType(source, R.id.party_name_heading_tv, "field 'partyNameHeadingTv'", TextView.class);
    target.profiltHeadingTv = Utils.findRequiredViewAsType(source, R.id.profilt_heading_tv, "field 'profiltHeadingTv'", TextView.class);
    target.hedingStringLayout = Utils.findRequiredViewAsType(source, R.id.heding_string_layout, "field 'hedingStringLayout'", LinearLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceAmountTv = Utils.findRequiredViewAsType(source, R.id.balance_amount_tv, "field 'balanceAmountTv'", TextView.class);
    // balanceLayout must be a MaterialCardView and viewPdfButton a MaterialRippleLayout in the
    // layout. Changing either view's type there means changing the matching field type in
    // HeaderHolder as well.
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", MaterialCardView.class);
    target.viewPdfButton = Utils.findRequiredViewAsType(source, R.id.view_pdf_button, "field 'viewPdfButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorsAdapterV2.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any view of the header layout.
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
