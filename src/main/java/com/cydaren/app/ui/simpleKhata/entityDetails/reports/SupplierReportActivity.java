/*
 * Shows a PDF report of one supplier's ledger for a chosen date range, filling in the hooks of the
 * shared report screen: a date filter layout, the preview and download calls, and the request
 * parameters. The supplier id comes from the launch bundle or, on deep-link launches, from the
 * link's supplier_id. After the view is set up, the supplier's details are fetched once and kept
 * in supplierInfo, which later analytics events for date changes, downloads and shares read.
 * Changing the date range updates the stored start and end strings, which buildRequestParams turns
 * into epoch values on the next request.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.reports.GenericReportsActivity;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.LayoutDateFilterBinding;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each pattern binds the trailing path segment to supplier_id, which viewInitialized reads from
 * the intent extras when the deep-link flag is set.
 */
@DeepLink({"exampleapp://app.example/sk-suppliers-pdf-preview/{supplier_id}",
        "https://app.example/sk-suppliers-pdf-preview/{supplier_id}",
        "http://app.example/sk-suppliers-pdf-preview/{supplier_id}"})
public class SupplierReportActivity extends GenericReportsActivity {

    // Key under which callers put the supplier id as a long in the launch bundle; the string
    // constant also serves as the monitor guarding supplierInfo, so all instances share one lock.
    public static final String SUPPLIER_ARG = "supplierIdArg";
    private LayoutDateFilterBinding filterBinding;
    private long supplierId;
    // Null until the details request succeeds; every reader skips its analytics event while it is
    // still null.
    private EntityDTO supplierInfo;
    private String startDateTime, endDateTime;

    // Starts with the filter's default range so the first report request has dates before the user
    // picks any.
    public SupplierReportActivity() {
        this.startDateTime = VehicleBookDateFilter.getDefaultStart();
        this.endDateTime = VehicleBookDateFilter.getDefaultEnd();
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        // Inflates the date filter into the container supplied by the report screen and keeps the
        // binding so the picker can later read the chosen range from it.
        filterBinding = LayoutDateFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        filterBinding.btnDateFilter.dateRangeButton.setOnClickListener(v -> dateRangePrompt());
        return filterBinding;
    }

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> requestParams) {
        return apiService.supplierSimpleKhataReportDownload(requestParams);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> requestParams) {
        // Preview is scoped to the current supplier by passing supplierId alongside the date
        // parameters built by buildRequestParams.
        return apiService.supplierSimpleKhataReportPreview(supplierId, requestParams);
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> request = new HashMap<>();
        getStartDateRange(request);
        return request;
    }

    private void dateRangePrompt() {
        // The picker's own callback arguments are ignored; the new range is read from the filter
        // view's fields and stored before getData runs, so the next request uses it, and only then
        // is the change tracked.
        filterBinding.btnDateFilter.dataRangeSelection((s, e) -> {
            startDateTime = filterBinding.btnDateFilter.startDateTime;
            endDateTime = filterBinding.btnDateFilter.endDateTime;
            getData();
            trackDateFilterChange();
        });
    }

    // Converts the stored date strings with Utils.convertStingToLong and adds them as
    // startDateEpoch and endDateEpoch to the given map, changing that map rather than returning a
    // new one.
    private void getStartDateRange(HashMap<String, Object> request) {
        HashMap<String, Object> dateTimes = new HashMap<>();
        dateTimes.put("startDateEpoch", Utils.convertStingToLong(startDateTime));
        dateTimes.put("endDateEpoch", Utils.convertStingToLong(endDateTime));
        request.putAll(dateTimes);
    }


    private void getEntityDetails() {
        appExecutor.execute(() -> {
            apiService.getSupplierSimpleKhata(supplierId).enqueue(new RetroCustumCallBack<BaseResponse<EntityDTO>>(this, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<EntityDTO> response) {
                    // The body's own status code is checked again, so a reply whose body carries
                    // another code leaves supplierInfo null and sends no event.
                    if (response.getStatus().getCode() == 200) {
                        JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", response.getResponse().getId());
                        Utils.getJSONWithProp(jsonObject, "supplier_name", response.getResponse().getName());
                        Utils.getJSONWithProp(jsonObject, "supplier_balance", response.getResponse().getBalance());
                        Utils.getJSONWithProp(jsonObject, "supplier_contact_number", response.getResponse().getContactNumber());
                        Utils.trackEvent(SupplierReportActivity.this.mContextActivity, "SK - Single Supplier Report PDF Preview Page", jsonObject);
                        // Written under the shared SUPPLIER_ARG lock that trackDateFilterChange,
                        // onDownloadClicked and onShareClicked take before reading it.
                        synchronized (SUPPLIER_ARG){
                            supplierInfo = response.getResponse();
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        });
    }

    private void trackDateFilterChange(){
        synchronized (SUPPLIER_ARG){
            if (supplierInfo !=null){
                JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", supplierInfo.getId());
                Utils.getJSONWithProp(jsonObject, "supplier_name", supplierInfo.getName());
                Utils.getJSONWithProp(jsonObject, "supplier_balance", supplierInfo.getBalance());
                Utils.getJSONWithProp(jsonObject, "supplier_contact_number", supplierInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Supplier Report PDF Preview Page - Date filter changed", jsonObject);
            }
        }
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        showBanner = false;
        // The bundle value is read first; a deep-link launch then overrides it with the link's
        // supplier_id string converted to a long.
        if (intentBundle != null) supplierId = intentBundle.getLong(SUPPLIER_ARG);
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false))
                supplierId = Utils.convertStingToLong(getIntent().getExtras().getString("supplier_id"));
        // Fetched only after supplierId is settled, because the request is built from it.
        getEntityDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.customToolBar.messageTitle.setText(R.string.supplier_balance_report_title_simple_khata);
    }

    // Only logs an analytics event, and only once supplier details have loaded; the type argument
    // is not used here.
    @Override
    protected void onDownloadClicked(int type) {
        synchronized (SUPPLIER_ARG){
            if (supplierInfo !=null){
                JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", supplierInfo.getId());
                Utils.getJSONWithProp(jsonObject, "supplier_name", supplierInfo.getName());
                Utils.getJSONWithProp(jsonObject, "supplier_balance", supplierInfo.getBalance());
                Utils.getJSONWithProp(jsonObject, "supplier_contact_number", supplierInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Supplier Report PDF Download", jsonObject);
            }
        }

    }

    @Override
    protected void onShareClicked(int type) {
        synchronized (SUPPLIER_ARG){
            if (supplierInfo !=null){
                JSONObject jsonObject = Utils.getJSONWithProp("supplier_id", supplierInfo.getId());
                Utils.getJSONWithProp(jsonObject, "supplier_name", supplierInfo.getName());
                Utils.getJSONWithProp(jsonObject, "supplier_balance", supplierInfo.getBalance());
                Utils.getJSONWithProp(jsonObject, "supplier_contact_number", supplierInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Supplier Report PDF Share", jsonObject);
            }
        }
    }
}
