/*
 * Loads a ledger report for one party or supplier, previews its HTML and turns it into a PDF on
 * request. onCreate reads the id and mode and sets up the trip status and date range pickers; a
 * change in either reruns getData. getData posts the filters, stores the returned pdfId and drops
 * any cached pdfLink. download fetches the link for that pdfId once, then checkPermissions hands
 * it to PDFShare or PDFDownload. Both requests share isOnProcess, so a reload or link fetch
 * started while either is pending is dropped rather than queued.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityShareTrasporterReportBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The ledger report of one party (or, for a /vendors/ link, one supplier) for a date range and a
 * trip status, previewed as HTML and downloaded or shared as PDF. Takes "customer_id" (a long
 * extra, or the path value of a deep link).
 */
public class ActivityShareTransporterReport extends BaseActivity {

    ActivityShareTrasporterReportBinding binding;
    /**
     * Party or supplier id; stays 0 when the intent carries no extras.
     */
    long partyId;
    /**
     * Selects the supplier endpoints, the "vendors" body key and the supplier trip filter labels.
     */
    boolean vendorMode;
    String[] tripItems;
    /**
     * Index into tripItems, also turned by Utils.getTripFilersValues into the status sent to the
     * server.
     */
    int tripFilterIndex;
    /**
     * Id of the report produced by the last successful getData; null until then, and download does
     * nothing without it.
     */
    String pdfId;
    /** Null until the PDF link for the current pdfId is fetched. */
    String pdfLink;
    /**
     * Remembered so that a later permission grant still knows whether to share or save.
     */
    boolean isShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityShareTrasporterReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            // Deep-link values arrive as strings, hence the conversion; supplier mode is read from
            // the link path instead of an extra.
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                partyId = Utils.convertStingToLong(intentBundle.getString("customer_id"));
                String uri = intentBundle.getString("deep_link_uri");
                vendorMode = uri != null && uri.contains("/vendors/");
            } else {
                // getLong yields 0 when the extra is missing.
                partyId = intentBundle.getLong("customer_id");
                vendorMode = intentBundle.getBoolean("isVendor");
            }
        }
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(vendorMode ? "Supplier ledger" : "Party ledger");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.partiesLyt.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        // Starts at the app-wide default index, so the label array must be at least that long.
        tripFilterIndex = Utils.tripFilterDeafultPostion;
        tripItems = Utils.getTripFilers(mContextActivity, vendorMode);
        binding.tripsTv.setText(tripItems[tripFilterIndex]);
        binding.tripsButton.setOnClickListener(v -> {
            // Choosing a status updates the label and reloads the report at once.
            FragmentListItemSelect select = new FragmentListItemSelect(tripFilterIndex, (position, start, end) -> {
                tripFilterIndex = position;
                binding.tripsTv.setText(tripItems[position]);
                getData();
            }, tripItems, getResources().getString(R.string.trip_status), null, false);
            select.show(getSupportFragmentManager(), select.getTag());
        });
        // The date range widget keeps the chosen start and end on itself, and getData reads them
        // from there.
        binding.dateRangeButton.dateRangeButton.setOnClickListener(v -> binding.dateRangeButton.dataRangeSelection((position, view) -> getData()));
        binding.btnGetStarted.setOnClickListener(v -> download(false));
        binding.btnGetStartedWhatsApp.setOnClickListener(v -> download(true));
        getData();
    }

    private void getData() {
        // While any request is pending a new filter is shown on screen but not fetched; it takes
        // effect only with the next change.
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> body = new HashMap<>();
        body.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        body.put("status", Utils.getTripFilersValues(mContextActivity, tripFilterIndex, vendorMode));
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(partyId);
        // The same one-element id list goes under "vendors" or "customer" depending on the mode.
        body.put(vendorMode ? "vendors" : "customer", ids);
        body.put("defaultStatus", false);
        body.put("getTripsOnlyWithBalance", false);
        body.put("getCustomersOnlyWithBalance", false);
        HashMap<String, Object> range = new HashMap<>();
        // The range bounds are stored as strings on the widget and sent as epoch numbers.
        range.put("startTimeEpoch", Utils.convertStingToLong(binding.dateRangeButton.startDateTime));
        range.put("endTimeEpoch", Utils.convertStingToLong(binding.dateRangeButton.endDateTime));
        body.put("startDateRange", range);
        Call<PDFResponse> call = vendorMode
                ? RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf(body)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf(body);
        call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // A failing status or a missing payload shows the server message and keeps the
                // previous preview and pdfId.
                if ((response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) || response.getResponse() == null) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    return;
                }
                // A new report makes the link cached for the old one stale, so the next download
                // fetches afresh.
                pdfLink = null;
                pdfId = response.getResponse().getPdfId();
                // A non-null empty-state title means nothing to report: the preview and the action
                // buttons hide and the server's texts show.
                if (response.getResponse().getEmptyStateTitle() != null) {
                    binding.webViewLayout.setVisibility(View.GONE);
                    binding.bottamLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyTv.setText(response.getResponse().getEmptyStateTitle());
                    binding.emptySubTv.setText(response.getResponse().getEmptyStateBody());
                } else {
                    binding.webViewLayout.setVisibility(View.VISIBLE);
                    binding.bottamLayout.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                    // JavaScript lets the server's HTML run, and a wide viewport with pinch zoom
                    // fits it to the screen without on-screen zoom buttons.
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setBuiltInZoomControls(true);
                    binding.webView.getSettings().setDisplayZoomControls(false);
                    binding.webView.getSettings().setUseWideViewPort(true);
                    binding.webView.loadDataWithBaseURL("", response.getResponse().getRenderTemplate(), "text/html", "UTF-8", "");
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<PDFResponse> call, Throwable t) {
                // Clearing the flag here matters: left set, every later getData and download would
                // return early.
                super.onFailure(call, t);
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void download(boolean share) {
        isShare = share;
        // A cached link skips the request, so a second tap or the other button reuses it.
        if (pdfLink != null) {
            checkPermissions();
            return;
        }
        // Ignored while another request is pending or before any report has loaded.
        if (isOnProcess || pdfId == null) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("pdfId", pdfId);
        Call<PDFResponse> call = vendorMode
                ? RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf_download(body)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf_download(body);
        call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    // Kept so that retries after a permission grant, and later taps, use it
                    // without asking again.
                    pdfLink = response.getResponse().getS3Link();
                    checkPermissions();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                // The flag is cleared on every ending of this call, so a failed fetch can be
                // retried by tapping again.
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<PDFResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });
    }

    /** 2325 is the storage permission request; its grant comes back here. */
    private void checkPermissions() {
        // When this returns false nothing happens now; a full grant for 2325, reported to
        // onRequestPermissionsResult, calls this method again.
        if (!MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {
            return;
        }
        // The spinner is hidden by the PDFShare or PDFDownload callback when the work ends.
        binding.progressBar.setVisibility(View.VISIBLE);
        if (isShare) {
            new PDFShare(mContextActivity, pdfLink, attachment -> {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, null);
        } else {
            new PDFDownload(mContextActivity, pdfLink, attachment -> {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, "pdf");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a full grant retries; after a denial the link stays cached for the next tap.
        if (requestCode == 2325 && MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            checkPermissions();
        }
    }
}
