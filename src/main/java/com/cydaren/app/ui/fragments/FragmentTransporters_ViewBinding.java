/*
 * Fills three fragment fields from the inflated layout on construction: the list, the spinner and
 * the create button. unbind nulls the same three and detaches this binder, so the fragment keeps
 * no views once its view is destroyed.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentTransporters to its layout and clears them on unbind.
 */
public class FragmentTransporters_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards signals that the bindings are already cleared.
   */
  private FragmentTransporters target;

  @UiThread
  public FragmentTransporters_ViewBinding(FragmentTransporters target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Each lookup is required: a missing id or a view of another type fails binding, with the
    // field name in the message.
    target.createButton = Utils.findRequiredViewAsType(source, R.id.create_button, "field 'createButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTransporters target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.createButton = null;
  }
}
