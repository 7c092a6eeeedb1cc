/*
 * Links each view field of the customer settings activity to its layout view by id, and clears
 * those links again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one fills every field from the given root view. findRequiredViewAsType fails when
 * an id is missing or its view has another type. unbind nulls all twelve fields and the target, so
 * a second call throws.
 */
package com.cydaren.app.ui.activities.party;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.cydaren.app.R;

  public class ActivityCustomerSettings_ViewBinding implements Unbinder {
   /**
    * Held until unbind; null means the bindings are already cleared.
    */
   private ActivityCustomerSettings target;

    @UiThread
    public ActivityCustomerSettings_ViewBinding(ActivityCustomerSettings target) {
        // Uses the whole window as the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
      }

    @UiThread
    public ActivityCustomerSettings_ViewBinding(ActivityCustomerSettings target, View source) {
      this.target = target;

      // The quoted text names the field in the error raised when this view is missing or has the
      // wrong type.
      target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
      target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
      target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
      target.sendSmsSw = Utils.findRequiredViewAsType(source, R.id.send_sms_sw, "field 'sendSmsSw'", SwitchMaterial.class);
      target.includeBankAccountDetailsSw = Utils.findRequiredViewAsType(source, R.id.include_bank_account_details_sw, "field 'includeBankAccountDetailsSw'", SwitchMaterial.class);
      target.daysValueTv = Utils.findRequiredViewAsType(source, R.id.days_value_tv, "field 'daysValueTv'", TextView.class);
      target.daysValueButton = Utils.findRequiredViewAsType(source, R.id.days_value_button, "field 'daysValueButton'", MaterialRippleLayout.class);
      target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
      target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
      target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      ActivityCustomerSettings target = this.target;
      // A second unbind fails here instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is dropped first, so any later unbind call sees null and throws.
      this.target = null;

      // Nulling each field drops the activity's references to its views once unbound.
      target.messageTitle = null;
      target.messageRightTitle = null;
      target.subMessageTitle = null;
      target.toolbar = null;
      target.detailsView = null;
      target.sendSmsSw = null;
      target.includeBankAccountDetailsSw = null;
      target.daysValueTv = null;
      target.daysValueButton = null;
      target.root = null;
      target.topLayout = null;
      target.btnSave = null;
    }
  }
