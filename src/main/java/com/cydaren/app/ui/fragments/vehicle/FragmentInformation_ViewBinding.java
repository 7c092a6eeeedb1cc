/*
 * Fills FragmentInformation's view fields when ButterKnife.bind(this, view) runs in onCreateView,
 * and clears them in unbind. findRequiredViewAsType throws if an id is missing or its view has
 * another type, so the layout must hold each of the five ids with the type shown.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentInformation_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FragmentInformation target;

  @UiThread
  public FragmentInformation_ViewBinding(FragmentInformation target, View source) {
    this.target = target;

    // titleTv is bound here, although onViewCreated writes text only into messageTv and headingTv.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.headingTv = Utils.findRequiredViewAsType(source, R.id.heading_tv, "field 'headingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInformation target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.messageTv = null;
    target.btnSave = null;
    target.headingTv = null;
  }
}
