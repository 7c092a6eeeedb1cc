/*
 * Binds the title text and the two buttons of FragmentWhatsAppGroupMessage from its inflated
 * layout and clears them again on unbind(). The constructor throws if any of the three views is
 * missing or has another type, and unbind() throws when it is called a second time.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentWhatsAppGroupMessage_ViewBinding implements Unbinder {
  private FragmentWhatsAppGroupMessage target;

  @UiThread
  public FragmentWhatsAppGroupMessage_ViewBinding(FragmentWhatsAppGroupMessage target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWhatsAppGroupMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind() fails at the guard above.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.buttonProceed = null;
  }
}
