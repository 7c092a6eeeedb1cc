/*
 * Binds the balance fragment's list, progress, empty-state and action-button views from an
 * inflated layout into the fragment's fields, and clears them again on unbind. The fragment's
 * layout must already be inflated and contain every id looked up here. The target reference is the
 * only shared state, and it records whether the binding is still live.
 */
package com.cydaren.app.ui.fragments.driver;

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

import in.cydaren.app.R;

public class FragmentDriverBalance_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FragmentDriverBalance target;

  @UiThread
  public FragmentDriverBalance_ViewBinding(FragmentDriverBalance target, View source) {
    this.target = target;

    // Each lookup is required: it fails with an exception if the id is missing or the view is not
    // of the stated class, and the quoted field name goes into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptySubText = Utils.findRequiredViewAsType(source, R.id.empty_sub_text, "field 'emptySubText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.fabPayment = Utils.findRequiredViewAsType(source, R.id.fab_payment, "field 'fabPayment'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding is marked as cleared.
    FragmentDriverBalance target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to the old view tree once its view is
    // gone.
    target.recyclerView = null;
    target.loadMoreProgress = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyIv = null;
    target.emptyText = null;
    target.emptySubText = null;
    target.emptyLayout = null;
    target.fab = null;
    target.fabPayment = null;
  }
}
