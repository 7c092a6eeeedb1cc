/*
 * Fetches a server-rendered report for one truck, shows it in a WebView, and downloads or shares
 * the PDF at the returned link. onCreate settles truckId, mode and month from the extras or the
 * deep link, fetches the truck for the header when none was passed, and wires the date filter to
 * fetch again. getData builds the request body according to mode and picks one of three endpoints.
 * The reply either fills an empty state or renders its HTML template, and it stores s3Link,
 * without which the download and share buttons do nothing.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTripBookPdfBinding;

import java.util.HashMap;

import retrofit2.Call;

/**
 * PDF of one truck's trip book, P&L or documents ("mode": "tripbook", "pnl" or "document", or
 * read from the deep link) for the chosen date range: a preview, then download or share.
 * "month" carries the month of the book, or the document type in document mode.
 */
public class ActivityTripBookPDF extends BaseActivity {

    ActivityTripBookPdfBinding binding;
    Truck truck;
    Long truckId;
    /**
     * Anything other than "document" or "pnl" gets the trip book title and the trip book endpoint.
     */
    String mode = "tripbook";
    /**
     * When null, the request carries only the date range; in document mode a non-null value is
     * sent as the single document type.
     */
    String month;
    /**
     * Null until a successful reply sets it; the download and share taps are ignored while it is
     * null.
     */
    String s3Link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripBookPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.fromStrToObj(truckStr, Truck.class);
                if (truck != null)
                    truckId = truck.getId();
            }
            // The default "tripbook" is replaced only when a "mode" extra is present.
            if (intentBundle.getString("mode") != null)
                mode = intentBundle.getString("mode");
            month = intentBundle.getString("month");
            // A deep link replaces truckId and mode; month is still whatever the extras held.
            if (intentBundle.getBoolean("is_deep_link_flag", false)) {
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
                String uri = intentBundle.getString("deep_link_uri", "");
                // "/documents/" is tested before "/pnl/"; a URI with neither, or a missing URI
                // read as empty, falls to "tripbook".
                mode = uri.contains("/documents/") ? "document" : uri.contains("/pnl/") ? "pnl" : "tripbook";
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.messageTitle.setText(mode.equals("document") ? getString(R.string.documents) : mode.equals("pnl") ? getString(R.string.profit_and_loss_report) : "Trip Book");
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        if (truck != null)
            setTruck();
        else // opened by its link, which carries the truck's id alone: read the truck, as the trip book does
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "").enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    // truck is assigned inside the test, so setTruck runs only with a non-null
                    // truck and only while the screen is showing.
                    if (isOnScreen && response.getStatus().getCode() == 200 && (truck = response.getResponse()) != null)
                        setTruck();
                }

                @Override
                protected void onSuccessStatus200Null() {
                }
            });
        binding.statusTypeLyt.setVisibility(View.GONE);
        // a month's PDF (its month wins over a range) offers no date range
        binding.dateFilterButton.setVisibility(mode.equals("document") || month != null ? View.GONE : View.VISIBLE);
        // Each range choice fetches again; getData reads the start and end from this button's own
        // fields.
        binding.dateFilterButton.setOnClickListener(v -> binding.dateFilterButton.dataRangeSelection((position, view) -> getData()));
        binding.btnGetStarted.setOnClickListener(v -> {
            if (s3Link != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The progress bar shown for the download is hidden again by the download's
                // callback.
                new PDFDownload(mContextActivity, s3Link, attachment -> binding.progressBar.setVisibility(View.GONE), "pdf");
            }
        });
        binding.btnGetStartedWhatsApp.setOnClickListener(v -> {
            if (s3Link != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                new PDFShare(mContextActivity, s3Link, attachment -> binding.progressBar.setVisibility(View.GONE), "pdf");
            }
        });
        getData();
    }

    private void setTruck() {
        Utils.setVehicleNumber(truck.getVehicleNumber(), binding.truckNumber1, binding.truckNumber2);
        if (truck.getVehicleBodyType() != null) {
            binding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
            binding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", truckId);
        Call<PDFResponse> call;
        // Document mode sends no date range; a non-null month is wrapped as a one-element
        // documentTypes array.
        if (mode.equals("document")) {
            if (month != null)
                map.put("documentTypes", new String[]{month});
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_document_book_pdf(map, truckId + "");
        } else {
            // The button's start and end strings are converted to longs and sent as epochs; a set
            // month is sent alongside them.
            map.put("startTimeEpoch", Utils.convertStingToLong(binding.dateFilterButton.startDateTime));
            map.put("endTimeEpoch", Utils.convertStingToLong(binding.dateFilterButton.endDateTime));
            if (month != null)
                map.put("month", month);
            call = mode.equals("pnl")
                    ? RetrofitWebConnector.getConnector(mSharedPrefUtils).vehicle_pnl_pdf(map, truckId + "")
                    : RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_book_pdf(map, truckId + "");
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                if (!isOnScreen)
                    return;
                binding.progressBar.setVisibility(View.GONE);
                // Both 200 and 202 are accepted; any other code, or a missing body, shows the
                // server's message and leaves the previous preview as it was.
                if ((response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) || response.getResponse() == null) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    return;
                }
                s3Link = response.getResponse().getS3Link();
                // Emptiness is decided only by the presence of an empty-state title; an empty
                // reply hides the preview and the download and share bar.
                boolean empty = response.getResponse().getEmptyStateTitle() != null;
                binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.webView.setVisibility(empty ? View.GONE : View.VISIBLE);
                binding.bottamLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    binding.emptyTv.setText(response.getResponse().getEmptyStateTitle());
                    Utils.setText(binding.emptySubTv, response.getResponse().getEmptyStateBody());
                    if (response.getResponse().getIcon() != null)
                        ImageUtils.setImage(mContextActivity, response.getResponse().getIcon(), binding.emptyIv, 600);
                } else if (response.getResponse().getRenderTemplate() != null) {
                    binding.webView.getSettings().setUseWideViewPort(true);
                    binding.webView.getSettings().setBuiltInZoomControls(true);
                    // The HTML is loaded as a string with an empty base URL, with wide viewport
                    // and built-in zoom turned on first.
                    binding.webView.loadDataWithBaseURL("", response.getResponse().getRenderTemplate(), "text/html", "UTF-8", "");
                }
            }

            // Every other outcome only hides the progress bar; s3Link and the views keep their
            // last values.
            @Override
            protected void onSuccessStatus200Null() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PDFResponse> c, Throwable t) {
                super.onFailure(c, t);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
