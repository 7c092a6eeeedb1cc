/*
 * Shop report that needs only a shopId from the launch intent. It sends no body params and has no
 * filter view. Share and download taps also log an analytics event, built from shop details and
 * transaction counts that are passed in as intent extras.
 */
package com.cydaren.app.ui.activities.reports;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ShopReportActivity extends GenericReportsActivity {

    /**
     * Intent extra keys. Only SHOP_ARG feeds the requests; the rest are used only for tracking.
     */
    public static final String SHOP_ARG = "shopIdArg";
    public static final String SHOP_NAME_ARG = "shopNameArg";
    public static final String SHOP_CONTACT_NUMBER_ARG = "shopContactNumberArg";
    public static final String COUNT_TRANSACTIONS_ARG = "transactionCountArg";
    public static final String COUNT_VERIFIED_TRANSACTIONS_ARG = "verifiedTransactionCountArg";
    public static final String COUNT_TRIP_TRANSACTIONS_ARG = "tripTransactionCountArg";
    public static final String COUNT_TRUCK_TRANSACTIONS_ARG = "truckTransactionCountArg";
    public static final String SHOP_BALANCE_BUCKET_ARG = "shopBalanceBucketArg";

    private String shopId;

    @Override
    protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> requestParams) {
        // The base request params, including the pdfId added by getUrl, are ignored; only shopId
        // identifies the report.
        return apiService.shopReportDownload(shopId);
    }

    @Override
    protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> requestParams) {
        return apiService.shopReportPreview(shopId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.customToolBar.messageTitle.setText(R.string.shop_report);
    }

    @Override
    protected void viewInitialized() {
        super.viewInitialized();

        // shopId stays null when the extra is absent.
        if (intentBundle != null && intentBundle.getString(SHOP_ARG) != null) {
            shopId = intentBundle.getString(SHOP_ARG);
        }
    }

    @Override
    protected void onShareClicked(int index) {
        // Builds the same properties as onDownloadClicked; only the event name differs.
        // Bundle.getInt returns 0 for missing counts.
        JSONObject obj = Utils.getJSONWithProp("shop_id", shopId);
        Utils.getJSONWithProp(obj, "shop_name", intentBundle.getString(SHOP_NAME_ARG));
        Utils.getJSONWithProp(obj, "shop_contact_number", intentBundle.getString(SHOP_CONTACT_NUMBER_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions", intentBundle.getInt(COUNT_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_verified_transactions", intentBundle.getInt(COUNT_VERIFIED_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions_from_a_trip", intentBundle.getInt(COUNT_TRIP_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions_from_a_truck", intentBundle.getInt(COUNT_TRUCK_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "shop_balance_bucket", intentBundle.getString(SHOP_BALANCE_BUCKET_ARG));
        Utils.trackEvent(this, "Shop Report Shared", obj);
    }

    @Override
    protected void onDownloadClicked(int index) {
        JSONObject obj = Utils.getJSONWithProp("shop_id", shopId);
        Utils.getJSONWithProp(obj, "shop_name", intentBundle.getString(SHOP_NAME_ARG));
        Utils.getJSONWithProp(obj, "shop_contact_number", intentBundle.getString(SHOP_CONTACT_NUMBER_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions", intentBundle.getInt(COUNT_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_verified_transactions", intentBundle.getInt(COUNT_VERIFIED_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions_from_a_trip", intentBundle.getInt(COUNT_TRIP_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "count_of_transactions_from_a_truck", intentBundle.getInt(COUNT_TRUCK_TRANSACTIONS_ARG));
        Utils.getJSONWithProp(obj, "shop_balance_bucket", intentBundle.getString(SHOP_BALANCE_BUCKET_ARG));
        // Logged before the link is fetched, so it is recorded even if the download later fails.
        Utils.trackEvent(this, "Shop Report Downloaded", obj);
    }

    @Override
    protected HashMap<String, Object> buildRequestParams() {
        // With null, getUrl sends an empty map apart from pdfId, and getData passes null to
        // createPreviewCall, which ignores it.
        return null;
    }

    @Override
    protected ViewBinding inflateFilterLayout(ViewGroup filterCont) {
        // No filter view is added, so filterLayout stays empty.
        return null;
    }
}
