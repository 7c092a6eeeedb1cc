/*
 * Loads the FASTag expense report for a date range one page at a time. It publishes the rows
 * through a LiveData list whose first item is a synthetic header holding the total consumed amount
 * and total count. refreshData resets paging, empties the list and calls loadData. loadData keeps
 * one page request open at a time; on success it appends the rows, updates or inserts the header,
 * and moves pageNo on. The fragment writes fromTime and toTime directly before refreshing, and
 * reads hasMore to decide whether scrolling should ask for more.
 */
package com.cydaren.app.ui.sms_expenses.reports;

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
      * This is the next page to request. It starts at 1, and after each successful page it becomes
      * the server's current page plus one.
      */
     private int pageNo = 1;
     private int totalCount = 0;
    /**
     * Becomes false once the server reports the last page; loadData then does nothing until
     * refreshData sets it back.
     */
    boolean hasMore = true;
    long fromTime = 0;
    long toTime = 0;
    /**
     * Set on the first successful response, so the screen can tell a load still in progress from a
     * finished load that came back empty.
     */
    boolean loaded = false;
    /**
     * Holds the call currently awaited. Each callback compares its own call with this field and
     * returns if they differ, which is how answers for a range left behind by refreshData are
     * dropped.
     */
    private Call<GetFastagVehicleResponse> pendingCall;



    private final MutableLiveData<List<ExpenseTrackerVehicle>> vehicleList = new MutableLiveData<>(new ArrayList<ExpenseTrackerVehicle>());

    public LiveData<List<ExpenseTrackerVehicle>> getVehicleList() {
        return vehicleList;
    }


    Context context3;
    public Controller(Context context) {
        super(context.getApplicationContext());

        context3 = context;
        DataFilter filter= Utils.last30Days();

        fromTime = filter.getFrom();
        toTime = filter.getTo();
    }

    public void loadData(){

        // Only one page request is kept in flight, so repeated scroll events do not request
        // the same page twice.
        if (!hasMore || pendingCall != null) return;

        loading.setValue(true);
        // Both range bounds are divided by 1000 before sending, and each page asks for 10 rows.
        Call<GetFastagVehicleResponse> apiCall = apiService.fastag_expense_tracker_reports(fromTime/1000, toTime/1000, pageNo, 10);
        pendingCall = apiCall;


        apiCall.enqueue(new RetroCustumCallBack<GetFastagVehicleResponse>(context, false, false, "", "") {

            @Override
            protected void onSuccessStatus200(GetFastagVehicleResponse response) {

                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);
                loaded =true;
                if (response.getStatus().getCode() == 200) {
                    // New rows are appended to the list already held, and a copy is then made so
                    // that setValue publishes a new list object.
                    vehicleList.getValue().addAll(response.getResponse().getFastagDetails());

                    ArrayList<ExpenseTrackerVehicle> nV = new ArrayList<>(vehicleList.getValue());


                    // A header is added or updated only when the server reports at least one
                    // record, so a fresh load with a total of 0 leaves the list without a header.
                    if (response.getResponse().getTotalCount()>0){

                        // The first row is a header carrying the totals; update it or insert one
                        if (nV.size() > 0 && nV.get(0).isHearder()) {
                            if (nV.size()>0 || nV.get(0).isHearder() ){
                                nV.get(0).setConsumedAmount(response.getResponse().getTotalAmountConsumed());
                                nV.get(0).setCount(response.getResponse().getTotalCount()+"");
                            }
                        }else{
                            ExpenseTrackerVehicle vehicle =new ExpenseTrackerVehicle();
                            vehicle.setHearder(true);
                            vehicle.setConsumedAmount(response.getResponse().getTotalAmountConsumed());
                            vehicle.setCount(response.getResponse().getTotalCount()+"");
                            nV.add(0,vehicle);
                        }

                    }


                    vehicleList.setValue(nV);


                    // Example: with current page 2 and max page 3, pageNo becomes 3 and hasMore
                    // stays true; with current page 3, hasMore turns false.
                    pageNo = response.getResponse().getCurrentPageNo() + 1;
                    if (response.getResponse().getCurrentPageNo() >= response.getResponse().getMaxPage()) {
                        hasMore = false;
                    } else
                        hasMore = true;
                } else {
                    // A non-200 code inside the body only shows the message; the list, pageNo and
                    // hasMore stay as they were, so the same page is asked for again next time.
                    BaseUtitlity.showToast(context3, response.getStatus().getMessage());
                }

            }

            @Override
            public void onFailure(Call<GetFastagVehicleResponse> call, Throwable t) {
                // Failure paths only clear the pending marker and the loading flag, so the next
                // loadData retries the same page.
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
            protected void onSuccessStatusNon200(final int errorCode, final String status_msg) {
                super.onSuccessStatusNon200(errorCode, status_msg);
                if (apiCall != pendingCall) return;
                pendingCall = null;
                loading.setValue(false);

            }


        });



    }

    public void refreshData(){
        hasMore = true;
        pageNo =1;
        // Dropping the pending call lets the new request go out at once, and makes any late answer
        // to the old one fail the identity check.
        pendingCall = null;
        // The list is cleared in place, so observers see no change until the next successful page
        // publishes a new list built from empty.
        vehicleList.getValue().clear();
        loadData();
    }



}
