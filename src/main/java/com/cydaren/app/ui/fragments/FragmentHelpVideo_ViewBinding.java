/*
 * Sets the fragment's list field from the layout's recycler_view when constructed, and clears it
 * in unbind so no view outlives the fragment's view.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentHelpVideo to its layout and clears them on unbind.
 */
public class FragmentHelpVideo_ViewBinding implements Unbinder {
  private FragmentHelpVideo target;

  @UiThread
  public FragmentHelpVideo_ViewBinding(FragmentHelpVideo target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHelpVideo target = this.target;
    // unbind may run once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
