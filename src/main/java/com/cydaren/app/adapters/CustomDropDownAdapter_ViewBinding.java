/*
 * Binds a click on the text_view_place view found in the source view to target.onViewClicked()
 * through a debounced listener. The view is kept so unbind() can remove the listener. unbind()
 * nulls target first, so calling it twice throws IllegalStateException.
 */
package com.cydaren.app.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class CustomDropDownAdapter_ViewBinding implements Unbinder {
  private CustomDropDownAdapter target;

  private View textViewPlaceView;

  @UiThread
  public CustomDropDownAdapter_ViewBinding(final CustomDropDownAdapter target, View source) {
    this.target = target;

    View view;
    // Throws if the source view has no text_view_place view, so the source must contain it.
    view = Utils.findRequiredView(source, R.id.text_view_place, "method 'onViewClicked'");
    textViewPlaceView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the adapter, so the view no longer calls into
    // it.
    textViewPlaceView.setOnClickListener(null);
    textViewPlaceView = null;
  }
}
