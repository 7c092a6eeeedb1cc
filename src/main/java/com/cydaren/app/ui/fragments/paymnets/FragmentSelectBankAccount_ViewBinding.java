/*
 * Fills the nine view fields of FragmentSelectBankAccount from its inflated layout and clears them
 * again; ButterKnife.bind in onCreateView creates it. Each lookup is required, so a missing id or
 * a wrong view type fails the bind instead of leaving a field null. unbind nulls every field and
 * the target.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class FragmentSelectBankAccount_ViewBinding implements Unbinder {
  private FragmentSelectBankAccount target;

  @UiThread
  public FragmentSelectBankAccount_ViewBinding(FragmentSelectBankAccount target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'buttonAdd'", MaterialRippleLayout.class);
    target.buttonAddTv = Utils.findRequiredViewAsType(source, R.id.button_add_tv, "field 'buttonAddTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectBankAccount target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.recyclerView = null;
    target.topLayout = null;
    target.progressBar = null;
    target.btnSave = null;
    target.root = null;
    target.buttonAdd = null;
    target.buttonAddTv = null;
  }
}
