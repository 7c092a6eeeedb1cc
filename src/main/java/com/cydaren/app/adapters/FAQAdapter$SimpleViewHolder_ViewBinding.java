/*
 * Connects a FAQAdapter.SimpleViewHolder to the views of its row layout and later releases them.
 * The constructor looks up the title, description, ripple container and divider views by id inside
 * source and stores them in the holder's fields, and unbind nulls those fields and can succeed
 * only once.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FAQAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private FAQAdapter.SimpleViewHolder target;

  @UiThread
  public FAQAdapter$SimpleViewHolder_ViewBinding(FAQAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails if source lacks the id or, for the typed lookups, if the view has
    // a different class, so the row layout must provide all four views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descriptionTv = null;
    target.topLayout = null;
    target.lineView = null;
  }
}
