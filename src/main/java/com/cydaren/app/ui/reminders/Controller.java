/*
 * Backs the reminders screen: it loads a truck's EMI record, runs three requests (expense types,
 * vehicle details, vendor expenses) whose results a MediatorLiveData joins into one completion
 * flag, and sends reminder done/undone updates. Each request is enqueued asynchronously, and its
 * callback writes to LiveData fields and clears the inherited loading flag. Reminder data from
 * outside enters through setReminderData, which a boolean gate lets through once after
 * construction and again after each successful status update. The truck flow needs
 * initiateTruckMaintenance to attach the mediator sources before the three fetches start.
 */
package com.cydaren.app.ui.reminders;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetEMIBookResponse;
import com.cydaren.app.datamodels.reponse.GetExpensesTypeResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.reminders.models.ReminderDTO;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class Controller extends BaseController {

    public final MutableLiveData<Boolean> reminderAddedLiveData = new MutableLiveData<>(false);

    /**
     * True when the last reminder data accepted by setReminderData had zero due plus overdue
     * reminders.
     */
    public final MutableLiveData<Boolean> bothRemindersEmpty = new MutableLiveData<>(false);
    public final MutableLiveData<ReminderDTO> reminderLiveData = new MutableLiveData<>();

    /**
     * Raw results of the individual fetches; they stay private and are exposed read-only through
     * the getters below.
     */
    private final MutableLiveData<EMI> emiLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ExpensesType>> expenseTypesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Truck> truckLiveData = new MutableLiveData<>();
    private final MutableLiveData<Expenses> maintenanceExpenseLiveData = new MutableLiveData<>();

    /**
     * Set to true once the expense types, truck and maintenance expense are all non-null at the
     * same time; see combineTruckExpenses.
     */
    public final MediatorLiveData<Boolean> truckDetailsFetched = new MediatorLiveData<>();

    /**
     * Set to true after a reminder status update succeeds, so observers know to reload.
     */
    public final MutableLiveData<Boolean> refreshData = new MutableLiveData<>(false);

    public LiveData<Boolean> areBothRemindersEmpty() {
        return bothRemindersEmpty;
    }

    /**
     * Fetches the EMI book for a truck, and only a body status code of 200 publishes the EMI,
     * while an HTTP non-200 shows the server message as a toast. The callback gets the application
     * context held by the base class, while the toast uses the activity context.
     */
    public void fetchTruckEmi(long truckID) {

        apiService.emi_book(truckID).enqueue(new RetroCustumCallBack<GetEMIBookResponse>(context, false, false, null, null) {
            @Override
            protected void onSuccessStatus200(GetEMIBookResponse body) {

                loading.setValue(false);
                if (body.getStatus().getCode() == 200) {
                    emiLiveData.setValue(body.getResponse());
                }

            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);

            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String res) {
                loading.setValue(false);
                BaseUtitlity.showToast(activityContext, res);
            }
        });
    }

    public LiveData<EMI> getEmiLiveData() {
        return emiLiveData;
    }

    public LiveData<ArrayList<ExpensesType>> getExpenseTypesLiveData() {
        return expenseTypesLiveData;
    }

    public LiveData<Expenses> getMaintenanceExpenseLiveData() {
        return maintenanceExpenseLiveData;
    }

    public LiveData<ReminderDTO> getReminderLiveData() {
        return reminderLiveData;
    }

    public LiveData<Truck> getTruckLiveData() {
        return truckLiveData;
    }

    /**
     * Kept separately because the base class only receives the application context; toasts and the
     * private fetchers' callbacks use this activity context.
     */
    private final Context activityContext;

    public Controller(Context context) {
        super(context.getApplicationContext());
        activityContext = context;
        // This runs after the field initializer of reminderDataGateOpen, so the gate starts open
        // and the first setReminderData call is accepted.
        reminderDataGateOpen = true;
    }

    /**
     * Loads maintenance expense types into expenseTypesLiveData, accepting a body status of 200 or
     * 202.
     */
    private void getExpensesTypes() {
        loading.setValue(true);
        try {


            Call<GetExpensesTypeResponse> call = apiService.maintenance_book_expense_types();
            call.enqueue(new RetroCustumCallBack<GetExpensesTypeResponse>(activityContext, false, false, "", "") {

                @Override
                protected void onSuccessStatus200(GetExpensesTypeResponse body) {
                    loading.setValue(false);
                    if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                        // A synthetic first entry labelled All Expenses with an empty value is
                        // prepended, so for 5 server types the list has 6 entries and index 0 is
                        // the combined option.
                        ArrayList<ExpensesType> list = new ArrayList<ExpensesType>();
                        ExpensesType all = new ExpensesType();
                        all.setValue("");
                        all.setDisplay("All Expenses");
                        list.add(all);
                        list.addAll(body.getResponse());
                        expenseTypesLiveData.setValue(list);

                    }


                }

                @Override
                public void onFailure(Call<GetExpensesTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    loading.setValue(false);

                }
            });
        } catch (Exception ex) {


        }
    }

    /**
     * Fetches one vehicle, sending the id as a string (42 becomes "42"), and only a body status of
     * 200 publishes the truck.
     */
    private void getVehicleDetails(long id) {
        loading.setValue(true);
        try {
            Call<CreateTruckResponse> _apicall = apiService.getVehicle(id + "");
            _apicall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(activityContext, false, false, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse body) {
                    loading.setValue(false);

                    if (body.getStatus().getCode() == 200) {
                        truckLiveData.setValue(body.getResponse());
                    }

                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Loads vendor expenses for the given id into maintenanceExpenseLiveData on a body status of
     * 200 or 202; any other body status shows its message as a toast.
     */
    private void getExpenses(String vid) {
        loading.setValue(true);

        try {

            Call<GetFuelExpenseResponse> call = apiService.vendor_expense(vid);

            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(activityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse body) {
                    loading.setValue(false);
                    if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                        maintenanceExpenseLiveData.setValue(body.getResponse());
                    } else {
                        BaseUtitlity.showToast(activityContext, body.getStatus().getMessage());
                    }


                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    loading.setValue(false);

                }


            });
        } catch (Exception ex) {


        }
    }

    /**
     * Sources are attached before the requests start so no response can land before it is being
     * observed. Calling this again while sources are still attached detaches them before they are
     * added to the mediator again.
     */
    public void initiateTruckMaintenance(long vid, String tid) {
        // Detaching first lets this run repeatedly, since MediatorLiveData.addSource throws
        // IllegalArgumentException when a source is already attached with a different observer,
        // and each call here creates new lambdas.
        truckDetailsFetched.removeSource(expenseTypesLiveData);
        truckDetailsFetched.removeSource(truckLiveData);
        truckDetailsFetched.removeSource(maintenanceExpenseLiveData);
        // Each source funnels into combineTruckExpenses, which acts only when all three values are
        // present, so the order in which responses arrive does not matter.
        truckDetailsFetched.addSource(expenseTypesLiveData, expenseTypes -> combineTruckExpenses());
        truckDetailsFetched.addSource(truckLiveData, truck -> combineTruckExpenses());
        truckDetailsFetched.addSource(maintenanceExpenseLiveData, maintenance -> combineTruckExpenses());

        getExpensesTypes();
        getVehicleDetails(vid);
        getExpenses(tid);
    }

    /**
     * Clearing truckLiveData first means that, while the mediator sources are attached,
     * combineTruckExpenses waits for the fresh truck instead of completing with a stale one.
     */
    public void refreshTruckData(long vehicleID) {
        truckLiveData.setValue(null);
        getVehicleDetails(vehicleID);
    }

    public boolean reminderDataGateOpen = false;

    /**
     * Accepts reminder data only while the gate is open, then closes it, so later deliveries are
     * ignored until updateReminderDoneStatus succeeds. The argument must be non-null because its
     * counts are read. Example: 0 due and 0 overdue sets bothRemindersEmpty to true; 2 due and 0
     * overdue sets it to false.
     */
    public void setReminderData(ReminderDTO reminderData) {
        if (!reminderDataGateOpen) return;

        reminderLiveData.setValue(reminderData);
        bothRemindersEmpty.setValue(reminderData.getDueCount() + reminderData.getOverdueCount() == 0);
        reminderDataGateOpen = false;

    }


    /**
     * Called on each change of the three sources and returns early until all three hold non-null
     * values.
     */
    private void combineTruckExpenses() {

        if ((expenseTypesLiveData.getValue() == null) ||
                (truckLiveData.getValue() == null)
                || (maintenanceExpenseLiveData.getValue() == null))
            return;

        // An active observer is dispatched synchronously inside setValue, before the reset below,
        // so it can still read the three values; an observer that becomes active later finds them
        // cleared.
        truckDetailsFetched.setValue(true);
        // Sources are detached before the reset so the null writes do not call back into this
        // method; initiateTruckMaintenance must run again to re-arm the mediator.
        truckDetailsFetched.removeSource(expenseTypesLiveData);
        truckDetailsFetched.removeSource(maintenanceExpenseLiveData);
        truckDetailsFetched.removeSource(truckLiveData);

        resetComponentData();
    }

    /**
     * Clears the cached results so a later round cannot complete with values left over from the
     * previous one.
     */
    private void resetComponentData() {
        expenseTypesLiveData.setValue(null);
        truckLiveData.setValue(null);
        maintenanceExpenseLiveData.setValue(null);
    }

    /**
     * Sends the done flag and the item's entity type as a map for the reminder id. A body status
     * of 200 sets refreshData and reopens the reminder-data gate so the reloaded list is accepted;
     * any other body status, or an HTTP non-200, shows the message as a toast.
     */
    public void updateReminderDoneStatus(ReminderItem item, boolean completed) {
        loading.setValue(true);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("isDone", completed);
        dataMap.put("entityType", item.getEntityType());
        apiService.updateReminderStatus(item.getId(), dataMap).
                enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, false, null, null) {
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        loading.setValue(false);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        loading.setValue(false);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        loading.setValue(false);
                        BaseUtitlity.showToast(activityContext, message);
                    }

                    @Override
                    protected void onSuccessStatus200(GeneralResponse body) {
                        loading.setValue(false);
                        if (body.getStatus().getCode() == 200) {
                            refreshData.setValue(true);
                            reminderDataGateOpen = true;    // set gate to let new data in
                        } else {
                            BaseUtitlity.showToast(activityContext, body.getStatus().getMessage());
                        }
                    }
                });

    }

}
