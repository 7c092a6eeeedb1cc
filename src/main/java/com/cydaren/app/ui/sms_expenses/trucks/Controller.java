/*
 * Loads FASTag vehicle expense rows page by page for a date range and publishes the growing list
 * through LiveData. loadData keeps only one request open at a time, tracked in pendingCall. Each
 * callback does nothing unless its call is still the pending one, so replies to a request dropped
 * by refreshData are ignored. A good page is appended, a header row is put at the front once, and
 * pageNo and hasMorePages advance from the reply.
 */
package com.cydaren.app.ui.sms_expenses.trucks;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.DataFilter;
import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.datamodels.reponse.GetFastagVehicleResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * Starts as an empty list, so getValue() is not null when loadData appends to it or
     * refreshData clears it.
     */
    private final MutableLiveData<List<ExpenseTrackerVehicle>> vehicleList = new MutableLiveData<>(new ArrayList());

    private int pageNo = 1;
    private int totalCount = 0;
    boolean hasMorePages=true;

    Context context4;
    long fromTimestamp=0,toTimestamp=0;
    /**
     * Set on the first 200 reply, even one whose body holds a non-200 code; the fragment reads it
     * to tell "not loaded yet" from "loaded and empty".
     */
    boolean dataLoaded=false;
    long expenseStartTimestamp=0;
    private Call<GetFastagVehicleResponse> pendingCall;

    public Controller(Context context) {
        super(context.getApplicationContext());
        this.context4 = context;
        DataFilter dataFilter = Utils.last30Days();
        fromTimestamp=dataFilter.getFrom();
        toTimestamp=dataFilter.getTo();


    }

    public LiveData<List<ExpenseTrackerVehicle>> getVehicleList() {
        return vehicleList;
    }

    public void loadData() {
        // Returns at once when the previous page was the last one, or while a request is still
        // in flight.
        if(!hasMorePages || pendingCall != null)
            return;

        loading.setValue(true);
        // the API expects seconds, the filter holds milliseconds
        Call<GetFastagVehicleResponse> apiCall = apiService.fastag_expense_tracker_vehicles(fromTimestamp/1000, toTimestamp/1000,pageNo,10);
        pendingCall = apiCall;
        apiCall.enqueue(new RetroCustumCallBack<GetFastagVehicleResponse>(context, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(GetFastagVehicleResponse response) {
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
                dataLoaded=true;
                if (response.getStatus().getCode() == 200) {
                    // Appends to the list the LiveData already holds, then copies it, so setValue
                    // hands observers a new list object.
                    vehicleList.getValue().addAll(response.getResponse().getFastagDetails());
                    ArrayList<ExpenseTrackerVehicle> viewList = new ArrayList<>(vehicleList.getValue());
                    expenseStartTimestamp=Utils.convertStingToLong(response.getResponse().getExpenseStartTimeStamp());

                    // On page 1 viewList has no header, so one goes in at index 0. viewList then
                    // becomes the LiveData value, so on page 2 addAll appends after that header,
                    // the first item is already a header, and nothing more is added. A totalCount
                    // of 0 adds no header.
                    if( response.getResponse().getTotalCount()>0 && (viewList.size() <= 0 || !viewList.get(0).isHearder())){
                        ExpenseTrackerVehicle vehicle=new ExpenseTrackerVehicle();
                        vehicle.setHearder(true);
                        viewList.add(0,vehicle);
                    }

                    vehicleList.setValue(viewList);

                    // Example: currentPageNo 3 with maxPage 3 stops paging. pageNo still becomes
                    // 4, but loadData returns early until refreshData sets it back to 1.
                    if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                        hasMorePages = false;
                    } else {
                        hasMorePages = true;
                    }
                    pageNo = response.getResponse().getCurrentPageNo() + 1;

                } else {
                    BaseUtitlity.showToast(context4, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);

            }

            @Override
            protected void onSuccessStatusNon200(int code, String msg) {
                // The base handling runs before the stale-call check, so it also runs for replies
                // that are then ignored.
                super.onSuccessStatusNon200(code, msg);
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<GetFastagVehicleResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
            }
        });

    }


    public void refreshData(){
        hasMorePages=true;
        pageNo=1;
        // Clearing pendingCall lets loadData start at once and makes the old call's callbacks
        // return early when it answers.
        pendingCall = null;
        // This also removes the header, so the next page 1 reply inserts a new one. No setValue
        // happens here, so observers see the cleared list only with the next successful reply.
        vehicleList.getValue().clear();
        loadData();
    }


}
