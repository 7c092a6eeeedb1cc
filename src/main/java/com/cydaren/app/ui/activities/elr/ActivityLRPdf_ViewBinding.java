/*
 * Fills the thirteen view fields of an ActivityLRPdf by looking each one up by id in a source view
 * and checking its type, and unbind clears them. ButterKnife.bind in the activity's onCreate runs
 * the one-argument constructor. A missing or wrongly typed view makes the constructor throw.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ActivityLRPdf_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private ActivityLRPdf target;

    @UiThread
    public ActivityLRPdf_ViewBinding(ActivityLRPdf target) {
        // Uses the window's decor view as the root to search, so every id must exist somewhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityLRPdf_ViewBinding(ActivityLRPdf target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view is missing or has
        // another type.
        target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
        target.headerLogoCircle = Utils.findRequiredViewAsType(source, R.id.header_logo_circle, "field 'headerLogoCircle'", ImageView.class);
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
        target.messageTitleCount = Utils.findRequiredViewAsType(source, R.id.message_title_count, "field 'messageTitleCount'", TextView.class);
        target.messageLeftTitle = Utils.findRequiredViewAsType(source, R.id.message_left_title, "field 'messageLeftTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
        target.btnGetStartedWhatsApp = Utils.findRequiredViewAsType(source, R.id.btn_get_started_whats_app, "field 'btnGetStartedWhatsApp'", MaterialButton.class);
        target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityLRPdf target = this.target;
        // A second call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.headerLogo = null;
        target.headerLogoCircle = null;
        target.messageTitle = null;
        target.messageSubTitle = null;
        target.messageTitleCount = null;
        target.messageLeftTitle = null;
        target.toolbar = null;
        target.webView = null;
        target.progressBar = null;
        target.emptyIv = null;
        target.btnGetStartedWhatsApp = null;
        target.btnGetStarted = null;
        target.recyclerView = null;
    }
}
