/*
 * Shows a loading slip preview: the JSON string in the intent bundle's "response" extra is parsed
 * into a PDFObject, its render template is displayed as HTML in a WebView, and two buttons offer
 * download and share. Both buttons record which action was chosen in shareMode and then go through
 * checkPermissions. When the read/write permission check passes, it either hands the object's S3
 * link to PDFShare or passes it to downloadImage, which uses PDFDownload. When the check fails,
 * nothing more happens until onRequestPermissionsResult sees the permissions granted and calls
 * checkPermissions again, reusing the last shareMode. The progress bar is shown when each task
 * starts and hidden by the WebView's page-finished callback or by the download and share
 * callbacks.
 */
package com.cydaren.app.ui.activities.loading_slip;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.reponse.PDFObject;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityLoadSlipPreviewBinding;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class ActivityLoadSlipPreview extends BaseActivity {
    ActivityLoadSlipPreviewBinding loadSlipBinding;
    PDFObject pdfObject;
    /**
     * Selects the branch in checkPermissions; it keeps the last button's choice, so a later
     * permission result repeats that same action.
     */
    boolean shareMode = false;

    private void checkPermissions() {
        // The request code given here comes back in onRequestPermissionsResult, where
        // checkAllPermissionInResult receives it together with the grant results.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(ActivityLoadSlipPreview.this, 2325)) {
            loadSlipBinding.progressBar.setVisibility(View.VISIBLE);
            if (shareMode) {
                new PDFShare(mContextActivity, pdfObject.getS3Link(), new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment attachment) {
                        // The callback can arrive after the user has left the screen, so the view
                        // is touched only while isOnScreen is still true.
                        if (isOnScreen) {
                            loadSlipBinding.progressBar.setVisibility(View.GONE);
                            JSONObject mainObj;
                            try {
                                mainObj = new JSONObject();
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }, null);
            } else {
                // Progress is set visible here and again inside downloadImage, so the bar shows
                // whichever way downloadImage is reached.
                downloadImage(pdfObject.getS3Link());
            }
        }
    }

    /**
     * Shows the progress bar, then passes the URL with the "pdf" argument to PDFDownload; the
     * callback's attachment is not read, only used as the signal to hide the bar.
     */
    private void downloadImage(String url) {
        loadSlipBinding.progressBar.setVisibility(View.VISIBLE);
        new PDFDownload(mContextActivity, url, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                if (isOnScreen) {
                    loadSlipBinding.progressBar.setVisibility(View.GONE);
                }

            }
        }, "pdf");
    }

    private void loadData(String renderTemplate) {
        try {
            loadSlipBinding.webView.setVisibility(View.VISIBLE);
            // Form data, history and cache are cleared first so the new template is not shown
            // alongside or replaced by earlier content.
            loadSlipBinding.webView.clearFormData();
            loadSlipBinding.webView.clearHistory();
            loadSlipBinding.webView.clearCache(true);
            loadSlipBinding.webView.getSettings().setJavaScriptEnabled(true);// enable javascript
            loadSlipBinding.webView.getSettings().setSupportZoom(true); // to add support zoom
            loadSlipBinding.webView.getSettings().setBuiltInZoomControls(true);// to display zoom control
            loadSlipBinding.webView.getSettings().setDisplayZoomControls(false); // hide zoom
            // control
            loadSlipBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            // A wide viewport with an initial scale of 1 percent opens the page at the smallest
            // zoom WebView allows, so the full slip width fits before the user zooms in with the
            // built-in pinch controls.
            loadSlipBinding.webView.getSettings().setUseWideViewPort(true);
            loadSlipBinding.webView.setInitialScale(1);
            loadSlipBinding.progressBar.setVisibility(View.VISIBLE);
            // The bar turned on above stays visible until this client reports that the page has
            // finished.
            loadSlipBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        loadSlipBinding.progressBar.setVisibility(View.GONE);
                    } catch (Exception ignore) {
                    }
                }
            });
            // The template is an HTML string from the server response, rendered in place as UTF-8
            // text instead of being fetched from a URL.
            loadSlipBinding.webView.loadDataWithBaseURL("", renderTemplate,
                    "text/html", "UTF-8", "");
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews runs, since setViews reads every view through it.
        loadSlipBinding = ActivityLoadSlipPreviewBinding.inflate(getLayoutInflater());
        setContentView(loadSlipBinding.getRoot());
        setViews();
    }

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar back arrow closes the screen; the item still goes to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result that grants all requested permissions restarts the action chosen before
        // the request.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(ActivityLoadSlipPreview.this, requestCode,
                permissions, grantResults)) {
            checkPermissions();
        }
    }

    void setViews() {
        if (loadSlipBinding != null && loadSlipBinding.customToolBar != null) {
            Utils.trackEvent(mContextActivity, "Loading Slip preview page", null);
            loadSlipBinding.customToolBar.messageTitle.setText(mContextActivity.getResources()
                    .getString(R.string.loading_slip));
            loadSlipBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(loadSlipBinding.customToolBar.toolbar);
            // Without a bundle no template is loaded and neither button gets a listener, so the
            // screen stays empty.
            if (intentBundle != null) {
                String responseJson = intentBundle.getString("response");
                // A missing or blank "response" leaves pdfObject null, and the check below then
                // closes the activity.
                if (responseJson != null && responseJson.trim().length() > 0) {
                    Type listType = new TypeToken<PDFObject>() {
                    }.getType();
                    pdfObject = GsonUtility.getInstance().fromJson(responseJson, listType);
                }
                if (pdfObject == null) {
                    finish();
                    // finish() does not stop this method, so the return keeps loadData from
                    // dereferencing a null pdfObject.
                    return;
                }
                loadData(pdfObject.getRenderTemplate());
                loadSlipBinding.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareMode = false;
                        Utils.trackEvent(mContextActivity, "Loading Slip downloaded", null);
                        checkPermissions();
                    }
                });
                loadSlipBinding.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareMode = true;
                        Utils.trackEvent(mContextActivity, "Loading Slip shared", null);
                        checkPermissions();
                    }
                });
            }
        }
    }


}
