/*
 * Shows a PDF balance report for one driver on a shared report screen, filling in that screen's
 * hooks: the filter header, the request parameters, and the preview and download calls. The driver
 * id comes from the launching bundle or, when the screen is opened by a deep link, from the URL
 * path. viewInitialized then fetches the driver's details in the background and keeps them in
 * driverInfo. Page-view, download, share and date-filter events are tracked with those details
 * attached. Picking a date range stores the new start and end strings and calls getData;
 * buildRequestParams reads those strings as epoch values.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
 * Each of the three URL forms carries the driver id as the {driver_id} path segment, which
 * viewInitialized reads back as a string extra.
 */
@DeepLink({
        "cargoapp://app.cargoledger.example/sk-drivers-pdf-preview/{driver_id}",
        "https://app.cargoledger.example/sk-drivers-pdf-preview/{driver_id}",
        "http://app.cargoledger.example/sk-drivers-pdf-preview/{driver_id}"
})
public class DriverReportActivity extends GenericReportsActivity {

    // Callers use this bundle key to pass the driver id as a long. The same string constant is
    // also the lock object that guards driverInfo.
    public static final String DRIVER_ARG = "driverIdArg";
    private long driverId;

    private LayoutDateFilterBinding filterBinding;
    // Both start with VehicleBookDateFilter's defaults, so params can be built before the user
    // ever opens the range picker.
    private String startDateTime = VehicleBookDateFilter.getDefaultStart(), endDateTime = VehicleBookDateFilter.getDefaultEnd();
    // Stays null until the details call returns code 200; every tracking method skips its event
    // while it is null.
    private EntityDTO driverInfo;

    private void dateRangePrompt() {
        // The picker callback copies the button's chosen times into the fields before getData
        // runs, so any params built after that use the new range.
        filterBinding.btnDateFilter.dataRangeSelection((int positionSelected, View selectedView) -> {
            startDateTime = filterBinding.btnDateFilter.startDateTime;
            endDateTime = filterBinding.btnDateFilter.endDateTime;
            // Fetch data based on selected date range
            getData();
            // Tracking comes after the refetch starts and is skipped if the driver details have
            // not loaded.
            trackDateFilterChange();
        });
    }

    private void getEntityDetails() {
        // The call is built on appExecutor and enqueued, so this method returns at once and
        // driverInfo is filled in later by the callback.
        appExecutor.execute(() -> {
            Call<BaseResponse<EntityDTO>> call = apiService.getDriverSimpleKhata(driverId);
            call.enqueue(new RetroCustumCallBack<BaseResponse<EntityDTO>>(this, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<EntityDTO> baseResponse) {
                    // Only code 200 is handled. Any other code leaves driverInfo null, so the
                    // download, share and filter events are not sent.
                    switch (baseResponse.getStatus().getCode()) {
                        case 200:
                            JSONObject trackingJO = Utils.getJSONWithProp("driver_id", baseResponse.getResponse().getId());
                            Utils.getJSONWithProp(trackingJO, "driver_name", baseResponse.getResponse().getName());
                            Utils.getJSONWithProp(trackingJO, "driver_balance", baseResponse.getResponse().getBalance());
                            Utils.getJSONWithProp(trackingJO, "driver_contact_number", baseResponse.getResponse().getContactNumber());
                            Utils.trackEvent(mContextActivity, "SK - Single Driver Report PDF Preview Page", trackingJO);
                            // The write takes the same DRIVER_ARG lock that the tracking methods
                            // read under.
                            synchronized (DRIVER_ARG) {
                                driverInfo = baseResponse.getResponse();
                            }
                            break;
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        });
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();
        showBanner = false;
        if (intentBundle != null) {
            // Bundle.getLong gives 0 when the key is absent, so driverId is 0 if no id was passed.
            driverId = intentBundle.getLong(DRIVER_ARG);
        }
        // This check runs second, so an id from the deep-link path overrides the bundle value; the
        // path segment is a string and goes through Utils.convertStingToLong.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            driverId = Utils.convertStingToLong(getIntent().getExtras().getString("driver_id"));
        }
        // The details are fetched only after both checks above have set driverId.
        getEntityDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the shared toolbar the driver report title once super.onCreate has returned.
        binding.customToolBar.messageTitle.setText(R.string.driver_balance_report_title_simple_khata);
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup parent) {
        // The binding is kept in filterBinding because dateRangePrompt reads the chosen times back
        // from its filter button.
        filterBinding = LayoutDateFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        filterBinding.btnDateFilter.dateRangeButton.setOnClickListener(view -> dateRangePrompt());
        return filterBinding;
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        // Each call returns a new map holding only the two date entries taken from the current
        // start and end strings.
        HashMap<String, Object> postParam = new HashMap<>();
        getStartDateRange(postParam);
        return postParam;
    }

    // Puts startDateEpoch and endDateEpoch into postParam, each converted from its stored string
    // by Utils.convertStingToLong.
    private void getStartDateRange(HashMap<String, Object> postParam) {
        HashMap<String, Object> dateJson = new HashMap<>();
        dateJson.put("startDateEpoch", Utils.convertStingToLong(startDateTime));
        dateJson.put("endDateEpoch", Utils.convertStingToLong(endDateTime));
        postParam.putAll(dateJson);
    }

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> postParam) {
        // The download call takes only the params map, while the preview call below also takes
        // driverId.
        return apiService.driverSimpleKhataReportDownload(postParam);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> postParam) {
        return apiService.driverSimpleKhataReportPreview(driverId, postParam);
    }

    @Override
    protected void onDownloadClicked(int positionSelected) {
        // The download, share and filter-change events carry the same four driver properties and
        // differ only in event name.
        synchronized (DRIVER_ARG) {
            if (driverInfo != null) {
                JSONObject trackingJO = Utils.getJSONWithProp("driver_id", driverInfo.getId());
                Utils.getJSONWithProp(trackingJO, "driver_name", driverInfo.getName());
                Utils.getJSONWithProp(trackingJO, "driver_balance", driverInfo.getBalance());
                Utils.getJSONWithProp(trackingJO, "driver_contact_number", driverInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Driver Report PDF Download", trackingJO);
            }
        }
    }

    @Override
    protected void onShareClicked(int positionSelected) {
        synchronized (DRIVER_ARG) {
            if (driverInfo != null) {
                JSONObject trackingJO = Utils.getJSONWithProp("driver_id", driverInfo.getId());
                Utils.getJSONWithProp(trackingJO, "driver_name", driverInfo.getName());
                Utils.getJSONWithProp(trackingJO, "driver_balance", driverInfo.getBalance());
                Utils.getJSONWithProp(trackingJO, "driver_contact_number", driverInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Driver Report PDF Share", trackingJO);
            }
        }
    }

    private void trackDateFilterChange() {
        synchronized (DRIVER_ARG) {
            if (driverInfo != null) {
                JSONObject trackingJO = Utils.getJSONWithProp("driver_id", driverInfo.getId());
                Utils.getJSONWithProp(trackingJO, "driver_name", driverInfo.getName());
                Utils.getJSONWithProp(trackingJO, "driver_balance", driverInfo.getBalance());
                Utils.getJSONWithProp(trackingJO, "driver_contact_number", driverInfo.getContactNumber());
                Utils.trackEvent(mContextActivity, "SK - Single Driver Report PDF Preview Page - Date filter changed", trackingJO);
            }
        }
    }

}
