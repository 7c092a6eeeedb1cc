/*
 * Shows a driver report fetched from the server and lets the user download or share it as a PDF.
 * setViews reads the driver details from the launch bundle, wires the two buttons and calls
 * getData. getData loads the report's HTML into a WebView and only then shows the button bar. A
 * button press records an analytics event, then either reuses downloadUrl or calls getUrl to fetch
 * the file link first. Both paths end in checkPermissions, which hands the link to PDFShare or
 * PDFDownload depending on shareMode. The inherited isOnProcess flag keeps getData and getUrl from
 * running at the same time.
 */
package com.cydaren.app.ui.activities.driver;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDriverPdfBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityDriverPDF extends BaseActivity {
    ActivityDriverPdfBinding binding;

    String driverId;
    /**
     * Starts as "", but getData sets it to null when the report loads, which is also when the
     * buttons appear. So the first press fetches the link, and later presses reuse the non-null
     * value.
     */
    String downloadUrl = "";
    /**
     * Extra keys the launching screen must use. A missing count reads as 0 and a missing string as
     * null.
     */
    public static final String DRIVER_ID_ARG = "driverId";
    public static final String DRIVER_CONTACT_NUMBER_ARG = "driverContactNumber";
    public static final String DRIVER_NAME_ARG = "driverName";
    public static final String COUNT_OF_TRANSACTIONS_ARG = "countOfTransactions";
    public static final String COUNT_OF_VERIFIED_TRANSACTIONS_ARG = "countOfVerifiedTransactions";
    public static final String COUNT_OF_VEHICLE_TRANSACTIONS_ARG = "countOfVehicleTransactions";
    /**
     * Set from the report response and used only in the toast shown when no download link comes
     * back.
     */
    String pdfId;
    /**
     * Set by the last button pressed and read again by checkPermissions. That includes the retry
     * after a permission grant, so the retry repeats the same action.
     */
    boolean shareMode;
    private String driverName;
    private String driverContactNumber;
    private int countOfTransactions;
    private int countOfVerifiedTransactions;
    private int countOfVehicleTransactions;

    @Override
    protected int contentViewId() {
        return -1;
    }


    /**
     * Acts only when marshMellowPermissionReadWrite returns true; otherwise it does nothing here,
     * and the action resumes from onRequestPermissionsResult. The progress bar shown here is
     * hidden by the share or download callback, and only while the screen is showing.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (shareMode)
                new PDFShare(mContextActivity, downloadUrl,
                        new ImageSelectInterFace() {
                            @Override
                            public void selectedIage(Attachment attachment) {
                                if (isOnScreen) {
                                    binding.progressBar.setVisibility(View.GONE);
                                }


                            }
                        }, null);
            else
                downloadImage(downloadUrl);
        }
    }

    /**
     * Starts a PDFDownload of the link with the "pdf" argument. The progress bar stays visible
     * until its callback fires.
     */
    private void downloadImage(String downloadUrl) {
        binding.progressBar.setVisibility(View.VISIBLE);

        new PDFDownload(mContextActivity, downloadUrl, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                if (isOnScreen) {


                    binding.progressBar.setVisibility(View.GONE);

                }


            }
        }, "pdf");
    }

    /**
     * Skipped while another request is in flight or when there is no internet. Status codes 200
     * and 202 both count as success: the pdf id is kept, the old link is cleared so the next
     * button press fetches a fresh one, and the template HTML is shown. Any other code shows the
     * server message and leaves the buttons hidden, so nothing can be downloaded from this screen.
     */
    private void getData() {
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                try {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    new HashMap<>();

                    Call<PDFResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).driver_pdf(driverId);

                    call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {

                        @Override
                        protected void onSuccessStatus200(PDFResponse response) {
                            // Every callback clears the flag first, so a later getData or getUrl
                            // call is not blocked.
                            ActivityDriverPDF.this.isOnProcess = false;


                            if (ActivityDriverPDF.this.isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {


                                    pdfId = response.getResponse().getPdfId();

                                    downloadUrl = null;

                                    // loadData changes views, so it is posted to the main thread.
                                    // On success it also hides the progress bar.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadData(response.getResponse().getRenderTemplate());
                                        }
                                    });


                                    // The buttons appear only after a successful load, so every
                                    // press follows a loaded report.
                                    binding.bottamLayout.setVisibility(View.VISIBLE);
                                } else {

                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                    binding.progressBar.setVisibility(View.GONE);
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<PDFResponse> call, Throwable t) {
                            super.onFailure(call, t);

                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                            super.onSuccessStatusNon200(errorCode, errorMessage);

                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }
                    });


                } catch (Exception es) {
                }
            }
        }
    }


    /**
     * Fetches the downloadable file link. It uses the same in-flight guard as getData, so a press
     * while another request is running is ignored. If building or enqueuing the call throws, the
     * flag is reset so the user can press again.
     */
    private void getUrl() {
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                try {


                    Call<PDFResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).driver_pdf_download(driverId);


                    binding.progressBar.setVisibility(View.VISIBLE);


                    call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {

                        @Override
                        protected void onSuccessStatus200(PDFResponse response) {
                            ActivityDriverPDF.this.isOnProcess = false;


                            if (ActivityDriverPDF.this.isOnScreen) {
                                // Treated as success only when S3Link is non-blank. A blank link
                                // shows a toast and leaves downloadUrl null, so the next press
                                // fetches again. The progress bar is hidden on that path too.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {


                                    if (response.getResponse().getS3Link() != null && response.getResponse().getS3Link().trim().length() > 0) {


                                        downloadUrl = response.getResponse().getS3Link();


                                        binding.progressBar.setVisibility(View.GONE);


                                        // The permission check then starts the share or the
                                        // download, as chosen by shareMode.
                                        checkPermissions();
                                    } else {

                                        BaseUtitlity.showToast(context, "Download url null for " + pdfId);
                                        binding.progressBar.setVisibility(View.GONE);
                                    }
                                } else {

                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                    binding.progressBar.setVisibility(View.GONE);
                                }


                            }
                        }

                        @Override
                        public void onFailure(Call<PDFResponse> call, Throwable t) {
                            super.onFailure(call, t);

                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                            super.onSuccessStatusNon200(errorCode, errorMessage);

                            ActivityDriverPDF.this.isOnProcess = false;
                            if (ActivityDriverPDF.this.isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);

                            }
                        }
                    });


                } catch (Exception es) {

                    isOnProcess = false;
                }
            }
        }
    }

    /**
     * Clears the WebView's form data, history and cache before loading, so an earlier render
     * leaves nothing behind. JavaScript and pinch zoom are on, with the on-screen zoom buttons
     * hidden. A wide viewport with an initial scale of 1 makes the page start fully zoomed out.
     * The HTML string is loaded with an empty base URL, so relative links in it have no base to
     * resolve against. Any exception is swallowed, which leaves the progress bar showing.
     */
    private void loadData(String renderTemplate) {
        try {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.setInitialScale(1);
            binding.webView.loadDataWithBaseURL("", renderTemplate, "text/html", "UTF-8", "");


            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        } catch (Exception es) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.showBanner = false;
        binding = ActivityDriverPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
    protected void viewInitialized() {

    }

    /**
     * Accepts any request code. When checkAllPermissionInResult reports success, checkPermissions
     * runs again with the current downloadUrl and shareMode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this,
                requestCode, permissions, grantResults)) {


            checkPermissions();

        }
    }

    /**
     * Returns early when there is no binding. Without a launch bundle, driverId stays null and
     * getData still sends the request with it.
     */
    void setViews() {

        if (binding == null || binding.customToolBar == null) {
            return;
        }
        if (this.intentBundle != null) {
            driverId = this.intentBundle.getString(DRIVER_ID_ARG);
            driverName = this.intentBundle.getString(DRIVER_NAME_ARG);
            driverContactNumber = this.intentBundle.getString(DRIVER_CONTACT_NUMBER_ARG);
            countOfTransactions = this.intentBundle.getInt(COUNT_OF_TRANSACTIONS_ARG);
            countOfVerifiedTransactions = this.intentBundle.getInt(COUNT_OF_VERIFIED_TRANSACTIONS_ARG);
            countOfVehicleTransactions = this.intentBundle.getInt(COUNT_OF_VEHICLE_TRANSACTIONS_ARG);
        }

        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.driver_balance));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);

        // Hidden until getData succeeds.
        binding.bottamLayout.setVisibility(View.GONE);


        // Both buttons follow the same path and differ only in shareMode and the event name.
        binding.btnShare.setOnClickListener((v) -> {
            shareMode = true;

            trackEvent("Driver Report Shared");


            if (downloadUrl != null) {
                checkPermissions();


            } else {
                getUrl();
            }
        });


        binding.btnDownload.setOnClickListener((v) -> {

            shareMode = false;
            trackEvent("Driver Report Downloaded");


            if (downloadUrl != null) {
                checkPermissions();


            } else {
                getUrl();
            }
        });
        // The report load starts as the last setup step, after both buttons are wired.
        getData();


    }

    /**
     * The two-argument getJSONWithProp returns the object that the later calls add to. Every event
     * carries the same six driver properties, taken from the launch bundle.
     */
    private void trackEvent(String name) {
        JSONObject jsonObject = Utils.getJSONWithProp("count_of_transactions", countOfTransactions);
        Utils.getJSONWithProp(jsonObject, "driver-name", driverName);
        Utils.getJSONWithProp(jsonObject, "driver_id", driverId);
        Utils.getJSONWithProp(jsonObject, "driver_contact_number", driverContactNumber);
        Utils.getJSONWithProp(jsonObject, "count_of_verified_transactions", countOfVerifiedTransactions);
        Utils.getJSONWithProp(jsonObject, "count_of_transactions_from_a_truck", countOfVehicleTransactions);
        Utils.trackEvent(mContextActivity, name, jsonObject);
    }
}
