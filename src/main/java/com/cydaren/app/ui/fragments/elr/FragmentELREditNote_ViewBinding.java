/*
 * Binds FragmentELREditNote's title, close button, note field and save button by id, checking each
 * view's class, and nulls them on unbind. A missing or wrongly typed view throws while binding,
 * naming the field. Calling unbind twice also throws, since the target is cleared on the first
 * call.
 */
package com.cydaren.app.ui.fragments.elr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.cydaren.app.R;

public class FragmentELREditNote_ViewBinding implements Unbinder {
  private FragmentELREditNote target;

  @UiThread
  public FragmentELREditNote_ViewBinding(FragmentELREditNote target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    // The note view must be a TextInputEditText, the type the fragment reads the note from.
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", TextInputEditText.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentELREditNote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.noteEt = null;
    target.btnGetStarted = null;
  }
}
