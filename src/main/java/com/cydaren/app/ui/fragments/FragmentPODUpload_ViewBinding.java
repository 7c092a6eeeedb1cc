/*
 * Copies the fragment's five bound views out of the inflated layout and clears them again. The
 * constructor looks up each id and fails if a view is missing or has the wrong type. unbind nulls
 * every field and may be called only once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;

import in.cydaren.app.R;

public class FragmentPODUpload_ViewBinding implements Unbinder {
  /**
   * Once unbind has run, a null value here marks the bindings as cleared.
   */
  private FragmentPODUpload target;

  @UiThread
  public FragmentPODUpload_ViewBinding(FragmentPODUpload target, View source) {
    this.target = target;

    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDown.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPODUpload target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateEt = null;
    target.recyclerView = null;
    target.btnGetStarted = null;
    target.progressBar = null;
    target.dateLayout = null;
  }
}
