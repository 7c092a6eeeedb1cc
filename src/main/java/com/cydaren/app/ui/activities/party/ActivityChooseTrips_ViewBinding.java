/*
 * Finds the trip-selection screen's views in a layout tree, assigns them to fields of an
 * ActivityChooseTrips, and nulls those fields on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor does the lookups. The stored target is
 * nulled by the first unbind, and a second call throws.
 */
package com.cydaren.app.ui.activities.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ActivityChooseTrips_ViewBinding implements Unbinder {
  private ActivityChooseTrips target;

  @UiThread
  public ActivityChooseTrips_ViewBinding(ActivityChooseTrips target) {
    // Uses the whole window as the search root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChooseTrips_ViewBinding(ActivityChooseTrips target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // layout mismatches show up when binding.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied, checked and cleared first, so a repeated unbind throws "Bindings
    // already cleared."
    ActivityChooseTrips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor assigned; a field added there must be cleared here
    // too.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.btnSave = null;
    target.root = null;
    target.messageIcon = null;
    target.messageTv = null;
    target.messageLayout = null;
  }
}
