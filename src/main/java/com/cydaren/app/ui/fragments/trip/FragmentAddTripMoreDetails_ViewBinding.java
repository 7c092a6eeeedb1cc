/*
 * Binds seven fields of the fragment from its layout on construction: the title, the close and
 * save buttons, and four input fields for start km, note, LR number and material. unbind nulls
 * exactly the same seven, then the target, so the fragment keeps no views after teardown. A field
 * added to one list must be added to the other.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentAddTripMoreDetails to its layout and clears them on unbind.
 */
public class FragmentAddTripMoreDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private FragmentAddTripMoreDetails target;

  @UiThread
  public FragmentAddTripMoreDetails_ViewBinding(FragmentAddTripMoreDetails target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    // The input fields are looked up as CustomEditTextNew, so the layout must declare that type at
    // these ids or the required lookup fails.
    target.startKmEt = Utils.findRequiredViewAsType(source, R.id.start_km_et, "field 'startKmEt'", CustomEditTextNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.lrNumEt = Utils.findRequiredViewAsType(source, R.id.lr_num_et, "field 'lrNumEt'", CustomEditTextNew.class);
    target.materialEt = Utils.findRequiredViewAsType(source, R.id.material_et, "field 'materialEt'", CustomEditTextNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddTripMoreDetails target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.startKmEt = null;
    target.noteEt = null;
    target.btnSave = null;
    target.lrNumEt = null;
    target.materialEt = null;
  }
}
