/*
 * Connects FragmentSelectParties's eight BindView fields to views in its inflated sheet layout,
 * and clears them again. The constructor runs when onCreateView calls ButterKnife.bind, so the
 * fields are set before onViewCreated uses them. unbind reverses this once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentSelectParties_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind detectable.
   */
  private FragmentSelectParties target;

  /**
   * Each lookup throws and names the field if the id is missing under source or the view has
   * another type. A layout change that breaks a binding therefore fails at bind time.
   */
  @UiThread
  public FragmentSelectParties_ViewBinding(FragmentSelectParties target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.searchRt = Utils.findRequiredViewAsType(source, R.id.search_rt, "field 'searchRt'", EditText.class);
    target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    target.selectAllB = Utils.findRequiredViewAsType(source, R.id.select_all_b, "field 'selectAllB'", MaterialRippleLayout.class);
  }

  /**
   * Clears target first so a repeated call throws. It then nulls every field so the fragment holds
   * no views from a discarded layout. Overrides must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectParties target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.clearB = null;
    target.recyclerView = null;
    target.frameFragment = null;
    target.btnSave = null;
    target.searchRt = null;
    target.selectAllTv = null;
    target.selectAllB = null;
  }
}
