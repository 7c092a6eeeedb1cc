/*
 * Binds FragmentLanguageSelection's recyclerView, closeButton and termsButton from the inflated
 * layout. Each is a required view, so a missing id or a view of the wrong type throws and names
 * the field. unbind drops the fragment and sets the three fields to null.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentLanguageSelection_ViewBinding implements Unbinder {
  private FragmentLanguageSelection target;

  @UiThread
  public FragmentLanguageSelection_ViewBinding(FragmentLanguageSelection target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.termsButton = Utils.findRequiredViewAsType(source, R.id.terms_button, "field 'termsButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLanguageSelection target = this.target;
    // Clearing target first makes unbind a one-shot call: the second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closeButton = null;
    target.termsButton = null;
  }
}
