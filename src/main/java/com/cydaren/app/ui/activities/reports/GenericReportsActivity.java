/*
 * Base screen for one report: it fetches an HTML preview, shows it in a WebView or an empty state,
 * then exports it as a PDF to share or download. Subclasses supply the request parameters, the
 * preview and download calls, and the filter view. setViews starts the preview through getData,
 * which stores a pdfId. The share and download buttons then either reuse the cached s3Link or call
 * getUrl, which sends that pdfId and caches the returned link. Both paths end in checkPermissions,
 * and isShare decides whether it shares or downloads. getData and getUrl share the isOnProcess
 * flag, so while one request is running the other is skipped.
 */
package com.cydaren.app.ui.activities.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityGenericReportsBinding;

import java.util.HashMap;

import retrofit2.Call;

public abstract class GenericReportsActivity extends BaseActivity {

    protected ActivityGenericReportsBinding binding;
    protected APIService apiService;
    protected String pdfId;
    /**
     * Chooses share over download inside checkPermissions. It is kept as a field because a
     * permission grant re-enters checkPermissions later through onRequestPermissionsResult, and
     * that call needs the choice the user made.
     */
    protected boolean isShare = false;
    /**
     * Null means no PDF link is fetched yet for the current preview. A non-null value is
     * reused by share and download without another request. It starts as null, so nothing counts
     * as "already fetched" before the first export.
     */
    protected String s3Link = null;
    /**
     * Passed unchanged to the onShareClicked, onDownloadClicked and onReportLoaded hooks; nothing
     * shown here changes it from 0.
     */
    protected int selectedIndex = 0;

    /**
     * Runs the export only when the read/write permission check passes. Otherwise it does nothing,
     * and onRequestPermissionsResult calls it again once every permission is granted. It expects
     * s3Link to be set already by getUrl or by an earlier export.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (isShare) {
                new PDFShare(mContextActivity, s3Link, new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment downloadedAttachment) {
                        // The callback can arrive after the screen is gone, so views are touched
                        // only while isOnScreen is true.
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }, null);
            } else {
                downloadImage(s3Link);
            }
        }
    }

    private void downloadImage(String s3Link) {
        binding.progressBar.setVisibility(View.VISIBLE);
        new PDFDownload(mContextActivity, s3Link, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment downloadedAttachment) {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        }, "pdf");
    }

    /**
     * Turns the current preview's pdfId into a downloadable link. It does nothing while any
     * request is in flight or when there is no internet connection.
     */
    private void getUrl() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            try {
                isOnProcess = true;
                HashMap<String, Object> jsonObject = buildRequestParams();

                // Subclasses may return null params; for ShopReportActivity this gives a map
                // holding only pdfId.
                if (jsonObject == null)
                    jsonObject = new HashMap<>();
                jsonObject.put("pdfId", pdfId);

                Call<PDFResponse> call = createDownloadCall(jsonObject);

                call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(PDFResponse commonResponse) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            // Both 200 and 202 count as success; any other status code is shown as
                            // a toast and passed to Utils.onSuccessCode.
                            if (commonResponse.getStatus().getCode() == 200 || commonResponse.getStatus().getCode() == 202) {
                                s3Link = commonResponse.getResponse().getS3Link();
                                binding.progressBar.setVisibility(View.GONE);
                                // Hides the spinner, then hands over to checkPermissions, which
                                // shows it again if permission is already granted and the export
                                // starts.
                                checkPermissions();
                            } else {
                                BaseUtitlity.showToast(context, commonResponse.getStatus().getMessage());
                                Utils.onSuccessCode(commonResponse.getStatus(), context);
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String msg) {
                        super.onSuccessStatusNon200(errorCode, msg);
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                // Clears the busy flag if building the call throws, so later taps can try again.
                isOnProcess = false;
            }
        }
    }

    private void loadData(String template) {
        try {
            binding.webView.setVisibility(View.VISIBLE);
            // Clears form data, history and cache so nothing from the previous preview carries
            // over into the new one.
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            binding.webView.clearCache(true); // This will clear cache.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            binding.webView.getSettings().setUseWideViewPort(true);
            // With a wide viewport, an initial scale of 1 percent opens a wide page zoomed out to
            // fit the screen width; built-in zoom lets the user zoom back in.
            binding.webView.setInitialScale(1);
            // The template is inline HTML, so no base URL or history URL is given.
            binding.webView.loadDataWithBaseURL("", template, "text/html", "UTF-8", "");
        } catch (Exception e) {
        }
    }

    private void setViews() {
        // Without the toolbar binding nothing can be wired, so the screen stays blank.
        if (binding == null || binding.customToolBar == null)
            return;

        // Stays hidden until a non-empty preview arrives, at which point getData shows it.
        binding.filterLayout.setVisibility(View.GONE);

        binding.customToolBar.headerLogo.setVisibility(View.GONE);
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.export_party_ledger));

        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        setStatusBarColour(mContextActivity.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.customToolBar.toolbar);

        getData();

        // Fires the subclass hook first, then reuses a link already fetched for this preview or
        // requests a new one.
        binding.btnShare.setOnClickListener(v -> {
            isShare = true;
            onShareClicked(selectedIndex);
            if (s3Link != null) {
                checkPermissions();
            } else {
                getUrl();
            }
        });

        binding.btnDownload.setOnClickListener(v -> {
            isShare = false;
            onDownloadClicked(selectedIndex);
            if (s3Link != null) {
                checkPermissions();
            } else {
                getUrl();
            }
        });
        // The returned binding is not used here, so a subclass may return null.
        inflateFilterLayout(binding.filterLayout);
    }

    /**
     * Loads or reloads the preview. It is skipped while another request is running or when
     * offline; in that case the current preview stays on screen.
     */
    protected void getData() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            binding.progressBar.setVisibility(View.VISIBLE);
            try {
                Call<PDFResponse> call = createPreviewCall(buildRequestParams());

                call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(PDFResponse commonResponse) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            if (commonResponse.getStatus().getCode() == 200 || commonResponse.getStatus().getCode() == 202) {
                                // A new preview gets a new pdfId, so any cached link is dropped
                                // and the next share or download fetches a fresh one.
                                s3Link = null;
                                pdfId = commonResponse.getResponse().getPdfId();
                                binding.progressBar.setVisibility(View.GONE);
                                // When the server sends an empty-state title, the filter, the
                                // bottom bar and the WebView are hidden, and the icon, title and
                                // body are shown in their place.
                                if (commonResponse.getResponse().getEmptyStateTitle() != null) {
                                    binding.filterLayout.setVisibility(View.GONE);
                                    binding.bottamLayout.setVisibility(View.GONE);
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.btnResetFilters.setVisibility(View.GONE);
                                    binding.webView.setVisibility(View.GONE);
                                    onEmptyStateShown();
                                    if (commonResponse.getResponse().getIcon() != null) {
                                        ImageUtils.setImage(mContextActivity, commonResponse.getResponse().getIcon(), binding.emptyIv, 600);
                                    }
                                    if (commonResponse.getResponse().getEmptyStateTitle() != null) {
                                        binding.emptyTv.setText(commonResponse.getResponse().getEmptyStateTitle());
                                    }
                                    if (commonResponse.getResponse().getEmptyStateBody() != null) {
                                        binding.emptySubTv.setText(commonResponse.getResponse().getEmptyStateBody());
                                    }
                                } else {
                                    binding.filterLayout.setVisibility(View.VISIBLE);
                                    binding.bottamLayout.setVisibility(View.VISIBLE);
                                    binding.webView.setVisibility(View.VISIBLE);
                                    binding.emptyLayout.setVisibility(View.GONE);
                                    // Loads the HTML into the WebView on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadData(commonResponse.getResponse().getRenderTemplate());
                                        }
                                    });
                                }
                                // Runs for both the empty and the filled outcome, but not for
                                // error statuses.
                                onReportLoaded(selectedIndex);
                            } else {
                                BaseUtitlity.showToast(context, commonResponse.getStatus().getMessage());
                                Utils.onSuccessCode(commonResponse.getStatus(), context);
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String msg) {
                        super.onSuccessStatusNon200(errorCode, msg);
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 reloads the preview when that result comes back.
        if (requestCode == 999) {
            getData();
        }
    }

    @Override
    protected int contentViewId() {
        // The layout is set from the view binding in onCreate instead of from this id.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showBanner = false;
        binding = ActivityGenericReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setViews starts the preview request at once. The subclasses' call factories use
        // apiService, so viewInitialized must already have set it.
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Repeats the export only when every requested permission was granted, using the stored
        // isShare and s3Link.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            checkPermissions();
        }

    }

    /**
     * Hook called on each download tap, before the link is fetched or reused; does nothing by
     * default.
     */
    protected void onDownloadClicked(int index) {

    }

    protected void onShareClicked(int index) {

    }

    protected void onReportLoaded(int index) {

    }

    @Override
    protected void viewInitialized() {
        // Shared by the subclasses' createPreviewCall and createDownloadCall.
        apiService = RetrofitWebConnector.getConnector(mSharedPrefUtils);
    }

    /**
     * The params passed here always include pdfId, because getUrl adds it.
     */
    protected abstract Call<PDFResponse> createDownloadCall(HashMap<String, Object> requestParams);


    protected abstract Call<PDFResponse> createPreviewCall(HashMap<String, Object> requestParams);

    /**
     * May return null; getUrl then uses an empty map, while getData passes null straight to
     * createPreviewCall.
     */
    protected abstract HashMap<String, Object> buildRequestParams();

    protected abstract ViewBinding inflateFilterLayout(ViewGroup filterCont);

    protected void onEmptyStateShown() {
    }
}
