/*
 * Looks up the five views of FragmentEditNote by id under the given view, checking each type, and
 * stores them in its fields. unbind clears those fields and the held target, and throws if called
 * a second time.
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
import com.google.android.material.textfield.TextInputEditText;

import in.cydaren.app.R;

public class FragmentEditNote_ViewBinding implements Unbinder {
  private FragmentEditNote target;

  @UiThread
  public FragmentEditNote_ViewBinding(FragmentEditNote target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the message names
    // the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", TextInputEditText.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.remainingCharacterCountTv = Utils.findRequiredViewAsType(source, R.id.remaining_character_count_tv, "field 'remainingCharacterCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEditNote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.noteEt = null;
    target.btnGetStarted = null;
    // After this the note box, button and counter fields are null, so the fragment's listeners
    // must not run afterwards.
    target.remainingCharacterCountTv = null;
  }
}
