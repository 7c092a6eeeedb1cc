/*
 * Loads one vehicle's FASTag transaction history from the API in pages of 10 into LiveData, with
 * one header entry first that, once page 1 has loaded, carries the vehicle's tag details. loadData
 * asks for the next page and allows one request at a time through pendingCall; refreshData resets
 * paging and empties the list before it asks for page 1 again. A response to a request that is no
 * longer pending is dropped, so a reply that arrives after a refresh cannot add to the reset list.
 * Loading state goes out through the inherited loading LiveData.
 */
package com.cydaren.app.ui.sms_expenses.trucks.details;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.VehicleFatagInfo;
import com.cydaren.app.datamodels.reponse.GetFastagTransactionHistoryResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.sms_expenses.trucks.modles.FastagTransactionHistory;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * The next page to request; after each success it is set to the server's current page plus
     * one, and refreshData sets it back to 1.
     */
    private int pageNo = 1;
    private int totalCount = 0;
    /**
     * Read directly by the activity's scroll listener to decide whether to ask for more.
     */
    boolean hasMorePages = true;
    Context activityContext;
    String vehicleId;
    /**
     * The page-view event is sent once per Controller, on the first successful response, and
     * refreshData does not send it again.
     */
    boolean isPageTracked=false;
    private Call<GetFastagTransactionHistoryResponse> pendingCall;
    /**
     * The current list is changed in place by addAll and clear, so getValue is never null here.
     */
    private final MutableLiveData<List<FastagTransactionHistory>> transactionHistoryList = new MutableLiveData<>(new ArrayList<>());


    public Controller(Context context,String vehicleId) {
        // The base class gets the application context, while the activity context is kept for
        // toasts.
        super(context.getApplicationContext());
        this.activityContext = context;
        this.vehicleId=vehicleId;
    }

    public LiveData<List<FastagTransactionHistory>> getTransactionHistoryList() {
        return transactionHistoryList;
    }


    /**
     * Returns early once the last page is reached, or while a request is still in flight. Every
     * callback path clears the loading flag.
     */
    public void loadData() {
        if (!hasMorePages || pendingCall != null) {
            return;
        }
        loading.setValue(true);

        // The API is asked for page pageNo with 10 entries per page.
        Call<GetFastagTransactionHistoryResponse> apiCall = apiService.fastag_expense_tracker_vehicle_detials(vehicleId, pageNo, 10);
        pendingCall = apiCall;
        apiCall.enqueue(new RetroCustumCallBack<GetFastagTransactionHistoryResponse>(context, false, false, "", "") {

            @Override
            protected void onSuccessStatus200(GetFastagTransactionHistoryResponse response) {
                // This and each check like it drop a callback whose request was replaced;
                // refreshData sets pendingCall to null, so an older call never matches again.
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
                if (response.getStatus().getCode() == 200) {
                    // Worked example: page 1 gives 10 rows, and a header is added to make 11; for
                    // page 2 the 10 new rows join that same list, entry 0 is already the header,
                    // and the result is 21.
                    transactionHistoryList.getValue().addAll(response.getResponse().getFastagTransactionHistory());
                    List<FastagTransactionHistory> pages = new ArrayList<>(transactionHistoryList.getValue());

                    // Entry 0 always ends up as the header, even when the response has no rows.
                    if (pages.size() > 0) {
                        if (!pages.get(0).isHeader()) {
                            FastagTransactionHistory transactionHistory = new FastagTransactionHistory();
                            transactionHistory.setHeader(true);
                            pages.add(0, transactionHistory);
                        }
                    } else {
                        FastagTransactionHistory transactionHistory = new FastagTransactionHistory();
                        transactionHistory.setHeader(true);
                        pages.add(0, transactionHistory);
                    }
                    if(!isPageTracked){
                        isPageTracked=true;
                        try {
                            JSONObject object = new JSONObject();
                            object.put("count_of_recharges", response.getResponse().getTotalCount());
                            object.put("count_of_consumptions",response.getResponse().getTotalconsumptions());
                            Utils.trackEvent(context, "Auto-FASTag Single FASTag Page", object);


                        } catch (Exception e) {

                        }
                    }

                    // pageNo still holds the page that was requested, because it is only advanced
                    // further down.
                    if (pageNo == 1) {
                        VehicleFatagInfo vehicleInfoFatagInfo = new VehicleFatagInfo();
                        vehicleInfoFatagInfo.setVehicleNumber(response.getResponse().getVehicleNumber());
                        vehicleInfoFatagInfo.setBankName(response.getResponse().getFastagBankName());
                        vehicleInfoFatagInfo.setStatus(response.getResponse().getFastagStatus());
                        vehicleInfoFatagInfo.setBankIconUrl(response.getResponse().getBankIconUrl());
                        vehicleInfoFatagInfo.setBalanceAmount(response.getResponse().getFastagBalance());
                        vehicleInfoFatagInfo.setSMSRecharge(true);
                        vehicleInfoFatagInfo.setBalanceFetchedAt(response.getResponse().getBalanceLastFetchedDate());
                        vehicleInfoFatagInfo.setId(vehicleId);
                        // The recharge limits are fixed here at 1 to 1000000 and are not read from
                        // the response.
                        vehicleInfoFatagInfo.setMinRechargeAmount(1f);
                        vehicleInfoFatagInfo.setMaxRechargeAmount(1000000f);
                        pages.get(0).setVehicleFatagInfo(vehicleInfoFatagInfo);
                    }




                    transactionHistoryList.setValue(pages);
                    // If the server reports page 3 of 3, pageNo becomes 4 and hasMorePages false;
                    // page 2 of 3 keeps it true.
                    pageNo = response.getResponse().getCurrentPageNo() + 1;
                    if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                        hasMorePages = false;
                    } else {
                        hasMorePages = true;
                    }

                } else {
                    // A body whose status code is not 200 leaves the list, pageNo and hasMorePages
                    // as they were.
                    BaseUtitlity.showToast(activityContext, response.getStatus().getMessage());
                }


            }




            @Override
            public void onFailure(Call<GetFastagTransactionHistoryResponse> call, Throwable t) {
                // The base handler runs even for a stale call; only the state clean-up is skipped.
                super.onFailure(call, t);
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatusNon200(int code, String message) {
                super.onSuccessStatusNon200(code, message);
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
            }
        });

    }

    /**
     * Resets paging and empties the list in place, then loads page 1. Observers see nothing until
     * the response arrives, because the LiveData value is not set here.
     */
    public void refreshData() {

        hasMorePages = true;
        pageNo = 1;
        // Dropping the pending call lets loadData start at once and marks any reply still in
        // flight as stale.
        pendingCall = null;
        transactionHistoryList.getValue().clear();

        loadData();

    }

}
