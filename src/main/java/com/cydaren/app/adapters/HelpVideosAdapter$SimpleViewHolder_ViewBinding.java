/*
 * Connects a HelpVideosAdapter.SimpleViewHolder to the thumbnail, name, description, duration and
 * ripple-container views of a help-video row. Each view is looked up by id in source and checked
 * against its expected class. unbind clears all five fields and the target, and a repeated unbind
 * throws IllegalStateException.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public class HelpVideosAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private HelpVideosAdapter.SimpleViewHolder target;

  @UiThread
  public HelpVideosAdapter$SimpleViewHolder_ViewBinding(HelpVideosAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The thumbnail must be a RoundedImageView in the layout, or this typed lookup fails.
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpVideosAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what lets a second call be detected.
    this.target = null;

    target.videoIv = null;
    target.nameTv = null;
    target.desTv = null;
    target.durationTv = null;
    target.detailsView = null;
  }
}
