/*
 * Connects FragmentVendorLedger's view fields to the widgets of an inflated layout and later
 * clears them again. The constructor looks up every view by id in source and stores it straight
 * into the fragment's package-visible fields, so the fragment can use them only after this binding
 * exists. unbind() reverses this by setting each field back to null. The binding keeps one
 * reference to its target, and that reference also guards unbind() so it can run only once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.cydaren.app.R;

public class FragmentVendorLedger_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private FragmentVendorLedger target;

  @UiThread
  public FragmentVendorLedger_ViewBinding(FragmentVendorLedger target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class, and names the field in the message. A layout that lacks any of these
    // sixteen views therefore stops the binding at construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptySubText = Utils.findRequiredViewAsType(source, R.id.empty_sub_text, "field 'emptySubText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.youtubeLayout = Utils.findRequiredViewAsType(source, R.id.youtube_layout, "field 'youtubeLayout'", LinearLayout.class);
    // Uses findRequiredView with no type, so emptyExtraLayout is held as a plain View and a widget
    // of any class with this id is accepted.
    target.emptyExtraLayout = Utils.findRequiredView(source, R.id.empty_extra_layout, "field 'emptyExtraLayout'");
    target.fabEmpty = Utils.findRequiredViewAsType(source, R.id.fab_empty, "field 'fabEmpty'", ExtendedFloatingActionButton.class);
    target.appStartMainMessage = Utils.findRequiredViewAsType(source, R.id.app_start_main_message, "field 'appStartMainMessage'", TextView.class);
    target.appStartSubMessage = Utils.findRequiredViewAsType(source, R.id.app_start_sub_message, "field 'appStartSubMessage'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
    target.fabPaySupplier = Utils.findRequiredViewAsType(source, R.id.fab_pay_supplier, "field 'fabPaySupplier'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVendorLedger target = this.target;
    // A second unbind() throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call stops at the guard above.
    this.target = null;

    // Dropping each reference lets the view hierarchy be collected while the fragment instance
    // lives on; after this the fragment must not touch these fields until a new binding is made.
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyIv = null;
    target.emptyText = null;
    target.emptySubText = null;
    target.emptyLayout = null;
    target.swipeRefreshLayout = null;
    target.loadMoreProgress = null;
    target.youtubeLayout = null;
    target.emptyExtraLayout = null;
    target.fabEmpty = null;
    target.appStartMainMessage = null;
    target.appStartSubMessage = null;
    target.fab = null;
    target.fabTop = null;
    target.fabPaySupplier = null;
  }
}
