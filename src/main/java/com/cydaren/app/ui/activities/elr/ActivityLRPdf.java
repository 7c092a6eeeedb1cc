/*
 * Shows a trip's LR preview as server-rendered HTML in a WebView, and lets the user switch between
 * consignor and consignee versions, download or share the PDF behind it, or open the edit screen.
 * viewInitialized reads the trip id, wires the tab strip and buttons, and fetches; onResume
 * fetches again. getData lets only one request run at a time through the isOnProcess flag; every
 * callback clears it, and reissues the request if the tab changed meanwhile. A successful response
 * fills pdfUrl and renders the template. Download and share both go through checkPermissions,
 * which onRequestPermissionsResult re-enters after a grant.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.elr.RiskTypeAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

import retrofit2.Call;

@DeepLink({"tpbook://app.cargoportal.example/trips/{trip_id}/lr/share", "https://app.cargoportal.example/trips/{trip_id}/lr/share", "http://app.cargoportal.example/trips/{trip_id}/lr/share"})
public class ActivityLRPdf extends BaseActivity {
    @BindView(R.id.header_logo)
    ImageView headerLogo;
    @BindView(R.id.header_logo_circle)
    ImageView headerLogoCircle;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.message_title_count)
    TextView messageTitleCount;
    @BindView(R.id.message_left_title)
    TextView messageLeftTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.btn_get_started_whats_app)
    MaterialButton btnGetStartedWhatsApp;
    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // Taken from the "tripId" bundle entry, or from the "trip_id" extra when opened by deep link;
    // it is sent to both PDF endpoints and to each analytics event.
    String tripId;
    // Must be set before every checkPermissions call, because a later permission grant re-enters
    // checkPermissions and acts on whatever value was set last.
    boolean shareMode = false;
    // Picks the endpoint in getData: false (tab 0) fetches the consignor PDF, true fetches the
    // consignee PDF.
    boolean isConsignee = false;
    // Stays empty until a 200 or 202 response stores the S3 link, and is replaced on each later
    // successful fetch.
    String pdfUrl = "";

    // Request code 2325 ties this check to its permission result; when the check returns false
    // nothing happens here, and onRequestPermissionsResult calls back in once every permission in
    // the result is granted.
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {
            progressBar.setVisibility(View.VISIBLE);
            if (shareMode) {
                // The progress bar is hidden and the share event is logged only if the screen is
                // still visible when PDFShare reports back.
                new PDFShare(mContextActivity, pdfUrl, new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment attachment) {
                        if (isOnScreen) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject jsonbject = new JSONObject();
                                jsonbject.put("trip_id", tripId);
                                Utils.trackEvent(mContextActivity, "Single Trip LR Preview Share", jsonbject, null, null, null);
                            } catch (Exception e) {
                            }
                        }
                    }
                }, null);
            } else {
                downloadImage(pdfUrl);
            }
        }
    }

    // Shows progress until PDFDownload's callback fires; the "pdf" argument is passed through to
    // PDFDownload as given.
    private void downloadImage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        new PDFDownload(mContextActivity, url, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                if (isOnScreen) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, "pdf");

    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_pdf_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lr_share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            // Share and the in-page download button both route through checkPermissions; only
            // shareMode tells them apart.
            case R.id.action_share:
                shareMode = true;
                checkPermissions();
                break;
            // Logs the edit event, then opens ActivityELRStatus without finishing this screen;
            // onResume refetches on return, so the preview reflects any edits.
            case R.id.action_edit:
                try {
                    JSONObject jsonbject = new JSONObject();
                    jsonbject.put("trip_id", tripId);
                    Utils.trackEvent(mContextActivity, "Single Trip LR Preview Edit", jsonbject, null, null, null);
                } catch (Exception e) {
                }
                Bundle bundle = new Bundle();
                bundle.putString("tripId", tripId);
                bundle.putBoolean("isFromLRPDF", true);
                Intent i = new Intent(mContextActivity, ActivityELRStatus.class);
                i.putExtras(bundle);
                startActivity(i);
                break;
        }
        // Every case, including home after finish(), still falls through to the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reuses the current shareMode, so a grant completes whichever action (download or share)
        // was requested.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(ActivityLRPdf.this, requestCode, permissions, grantResults)) {
            checkPermissions();
        }
    }

    @Override
    protected void viewInitialized() {
        showBanner = false;
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
        }
        // For deep-link launches the "trip_id" extra, matching the {trip_id} placeholder in the
        // @DeepLink URIs, overrides any bundle value.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            tripId = getIntent().getExtras().getString("trip_id");
        }
        messageTitle.setText("LR Preview");
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        headerLogo.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(this.toolbar);
        // Switching tabs flips isConsignee and refetches; a tap during a running request is
        // fetched again once that request returns.
        RiskTypeAdapter riskTypeAdapter = new RiskTypeAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int positio, View v) {
                if (positio == 0) {
                    isConsignee = false;
                } else {
                    isConsignee = true;
                }
                getData();
            }
        }, "Consignor LR", new String[]{"Consignor LR", "Consignee LR"});
        BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerView, riskTypeAdapter);
        // This button only closes the screen; it does not share.
        btnGetStartedWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMode = false;
                checkPermissions();
            }
        });
        // If onResume also calls getData while this request is still in flight, the isOnProcess
        // guard drops that later call.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }


    // Returns at once while a request is running; the callbacks below catch tab changes made in
    // the meantime.
    private void getData() {
        if (isOnProcess) {
            return;
        }
        // With no connection nothing is shown or requested, and isOnProcess stays false, so the
        // next call tries again.
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                progressBar.setVisibility(View.VISIBLE);
                // Records which tab this request is for. Example: a consignor request is running,
                // the user taps Consignee (that getData call returns early), then the reply
                // arrives with requestedConsignee false but isConsignee true, so it is discarded
                // and the consignee PDF is fetched.
                final boolean requestedConsignee = isConsignee;
                final Call<PDFResponse> mTyresBeanCall;
                if (isConsignee) {
                    mTyresBeanCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).consignee_pdf(tripId);
                } else {
                    mTyresBeanCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).consignor_pdf(tripId);
                }
                mTyresBeanCall.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(PDFResponse mPDFBean) {
                        // Clearing the flag before the tab check lets the retry call below get
                        // past the guard.
                        isOnProcess = false;
                        // The same discard-and-refetch check guards the failure, null-body and
                        // non-200 callbacks, so a stale reply never reaches the screen.
                        if (isOnScreen && requestedConsignee != isConsignee) { getData(); return; }
                        if (isOnScreen) {
                            // Inner status codes 200 and 202 both count as success; any other code
                            // shows the server's message as a toast and passes the status to
                            // Utils.onSuccessCode.
                            if (mPDFBean.getStatus().getCode() == 200 || mPDFBean.getStatus().getCode() == 202) {
                                btnGetStartedWhatsApp.setEnabled(true);
                                btnGetStarted.setEnabled(true);
                                pdfUrl = mPDFBean.getResponse().getS3Link();
                                // Rendering is posted to the UI thread because the WebView is
                                // touched there; this works because mPDFBean is effectively final.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData(mPDFBean.getResponse().getRenderTemplate());
                                    }
                                });
                                progressBar.setVisibility(View.GONE);
                            } else {
                                BaseUtitlity.showToast(context, mPDFBean.getStatus().getMessage());
                                Utils.onSuccessCode(mPDFBean.getStatus(), context);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFResponse> call, Throwable t) {
                        // The superclass handles the failure before the flag is cleared here.
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen && requestedConsignee != isConsignee) { getData(); return; }
                        if (isOnScreen) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen && requestedConsignee != isConsignee) { getData(); return; }
                        if (isOnScreen) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statuscode, String message) {
                        super.onSuccessStatusNon200(statuscode, message);
                        isOnProcess = false;
                        if (isOnScreen && requestedConsignee != isConsignee) { getData(); return; }
                        if (isOnScreen) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                // Clears the flag when building or sending the request throws, so later fetches
                // are not blocked for good.
                isOnProcess = false;
            }
        }
    }


    // Clears any earlier form data, history and cache before each load, so switching tabs does not
    // keep the previous document's state.
    private void loadData(String renderTemplate) {
        try {
            webView.setVisibility(View.VISIBLE);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearCache(true);
            // JavaScript is enabled so scripts in the rendered template run.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons stay hidden.
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webView.getSettings().setUseWideViewPort(true);
            // With the wide viewport, an initial scale of 1 starts the page fully zoomed out so
            // its whole width fits the screen.
            webView.setInitialScale(1);
            webView.loadDataWithBaseURL("", renderTemplate, "text/html", "UTF-8", "");
        } catch (Exception e) {
        }
    }
}
