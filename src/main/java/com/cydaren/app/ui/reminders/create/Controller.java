/*
 * Backs the create-reminder sheet with three server calls and exposes their outcomes as LiveData.
 * checkCustomersEmpty runs from the constructor and again on demand, and only reads the total
 * party count. fetchParties pushes matching parties into partyList. The two create methods flip
 * reminderCreated to true when the body status is 200 or 202, and show the server message
 * otherwise. Each callback clears the shared loading flag from BaseController. The application
 * context goes to the base class and to the callbacks, while the view context is kept for the
 * reminder error toasts.
 */
package com.cydaren.app.ui.reminders.create;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetCustomersResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.reminders.models.GeneralReminderRequestBody;
import com.cydaren.app.utility.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * Parties from the latest successful search, in server order; observers index into this list
     * by adapter position.
     */
    private final MutableLiveData<ArrayList<Customer>> partyList = new MutableLiveData<>();
    /**
     * Starts false, so an observer attached right away shows the content state until the count
     * arrives.
     */
    private final MutableLiveData<Boolean> customersEmpty = new MutableLiveData<>(false);
    /**
     * Starts false; nothing shown here sets it back, so a second true is needed to notify again
     * only after a new instance.
     */
    private final MutableLiveData<Boolean> reminderCreated = new MutableLiveData<>(false);
    private final Context viewContext;

    public Controller(Context viewContext) {
        super(viewContext.getApplicationContext());
        this.viewContext = viewContext;
        // Fired at construction so the sheet's empty-state observer gets a real value as soon as
        // the response lands.
        checkCustomersEmpty();
    }

    public void checkCustomersEmpty() {
        loading.setValue(true);
        // The same flag picks the endpoint here and in fetchParties; both return
        // GetCustomersResponse, so one callback handles either.
        boolean isSimpleKhataUser = Utils.isSimpleKhataUser(context);
        Call<GetCustomersResponse> partyListResponse = isSimpleKhataUser
                ? apiService.getPartyListingRemindersSK(1, 1, null)
                : apiService.list_customers(1, 1, null);
        partyListResponse.enqueue(new RetroCustumCallBack<GetCustomersResponse>(context, false, false,
                null, null) {
            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GetCustomersResponse getCustomersResponse) {
                loading.setValue(false);
                // The body's own status code is checked, separately from the HTTP status the base
                // callback handles.
                if (getCustomersResponse.getStatus().getCode() == 200) {
                    // Only the total count matters: 0 gives true and hides the party form; any
                    // other count gives false.
                    customersEmpty.setValue(getCustomersResponse.getResponse().getTotalCount() == 0);
                } else {
                    // This toast uses the application context, unlike the reminder methods, which
                    // use viewContext.
                    Toast.makeText(context, getCustomersResponse.getStatus().getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void createGeneralReminder(GeneralReminderRequestBody reminderRequestBody) {
        apiService.createGeneralReminder(reminderRequestBody)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, false,
                        null, null) {
            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse generalResponse) {
                loading.setValue(false);
                // 202 is accepted as success alongside 200; any other body code leaves
                // reminderCreated untouched and shows the server message.
                if (generalResponse.getStatus().getCode() == 200 || generalResponse.getStatus().getCode() == 202) {
                    reminderCreated.setValue(true);
                } else {
                    BaseUtitlity.showToast(viewContext, generalResponse.getStatus().getMessage());
                }
            }
        });
    }

    public void createPartyReminder(String customerId, long dueDateInSecond){
        // The map keys are the request field names; the date is in seconds, e.g. 1,700,000,000,000
        // ms from the caller arrives as 1,700,000,000.
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("customerId", customerId);
        requestBody.put("reminderDate", dueDateInSecond);
        apiService.customerReminder(requestBody)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, false, null,
                        null) {
            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse generalResponse) {
                loading.setValue(false);
                if (generalResponse.getStatus().getCode() == 200 || generalResponse.getStatus().getCode() == 202) {
                    reminderCreated.setValue(true);
                } else {
                    BaseUtitlity.showToast(viewContext, generalResponse.getStatus().getMessage());
                }
            }
        });
    }

    public void fetchParties(@NonNull String query) {
        loading.setValue(true);
        boolean isSimpleKhataUser = Utils.isSimpleKhataUser(context);
        // Uses the same endpoint choice as checkCustomersEmpty, but passes 4 instead of 1 as the
        // second argument, along with the typed query.
        Call<GetCustomersResponse> partyListResponse = isSimpleKhataUser
                ? apiService.getPartyListingRemindersSK(1, 4, query)
                : apiService.list_customers(1, 4, query);
        partyListResponse.enqueue(new RetroCustumCallBack<GetCustomersResponse>(context, false, false,
                null, null) {
            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GetCustomersResponse getCustomersResponse) {
                loading.setValue(false);
                // Any other body code leaves partyList unchanged, so the dropdown keeps no new
                // suggestions and shows no message.
                if (getCustomersResponse.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                    partyList.setValue(getCustomersResponse.getResponse().getParties());
                }
            }
        });
    }


    //********************* Data providers **************************************//

    public LiveData<ArrayList<Customer>> getPartyList() {
        return partyList;
    }

    public LiveData<Boolean> isCustomersEmpty(){
        return customersEmpty;
    }

    public LiveData<Boolean> isReminderCreationDone(){
        return reminderCreated;
    }

}
