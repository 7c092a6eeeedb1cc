/*
 * Binds three fields of the fragment from its layout on construction: the title, the close button
 * and the save button. unbind nulls all three and the target, so the fragment keeps no views once
 * its view is destroyed.
 */
package com.cydaren.app.ui.fragments.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentPartyCollectionReminder to its layout and clears them on unbind.
 */
public class FragmentPartyCollectionReminder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null and uses that null to detect a repeated call.
   */
  private FragmentPartyCollectionReminder target;

  @UiThread
  public FragmentPartyCollectionReminder_ViewBinding(FragmentPartyCollectionReminder target,
      View source) {
    this.target = target;

    // Every lookup here is required: if an id is missing or its view is another type, binding
    // fails and the message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPartyCollectionReminder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.btnSave = null;
  }
}
