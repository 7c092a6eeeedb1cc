/*
 * Adds a load to an existing journey by reusing the trip-creation form of ActivityCreateTrip.
 * onCreate seeds the launching intent with customer and truck JSON and an origin before the base
 * form starts, then locks the vehicle, supplier and driver fields and hides the supplier amount.
 * submitTrip turns the form into a parameter map and posts it with addLoad under the journey's id.
 * On a 200 or 202 status it sets refresh flags, posts a LoadAddDeleteEvent and replaces this
 * screen with JourneyDetailsActivity. The inherited isOnProcess flag is cleared on every callback
 * path and on any exception while the request is built.
 */
package com.cydaren.app.ui.journey;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AddLoadActivity extends ActivityCreateTrip {

    /**
     * Intent key for the JourneyEditScreenData extra; the journey it carries gives the truck for
     * the form and the id the load is added under.
     */
    public static final String JOURNEY_ARG = "journeyArg";
    /**
     * Intent key for an optional origin string; when the extra is absent, origin is null.
     */
    public static final String ORIGIN_SUGGESTION_ARG = "originSuggestionArg";

    private JourneyEditScreenData journey;

    public AddLoadActivity() {
        super();
    }

    /**
     * Clears any error shown on the origin field before putting origin into it; it is called only
     * after super.onCreate, once the form is set up.
     */
    private void setOrigin() {
        binding.originEt.setErrorEnabled(false);
        binding.originEt.setText(origin);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These extras are written before super.onCreate runs, so they are already in the intent
        // when the base form's setup can read them.
        journey = (JourneyEditScreenData) getIntent().getSerializableExtra(JOURNEY_ARG);
        getIntent().putExtra("customer", GsonUtility.fromObjToStr(customer));
        Truck truck = Truck.fromJourney(journey);
        getIntent().putExtra("truck", GsonUtility.fromObjToStr(truck));
        origin = getIntent().getStringExtra(ORIGIN_SUGGESTION_ARG);

        super.onCreate(savedInstanceState);

        binding.customToolBar.messageTitle.setText(R.string.add_load);

        // The vehicle field shows the truck built from the journey; it, the supplier and driver
        // fields are locked, and the supplier amount is hidden.
        binding.vehicleEt.disableInput();
        binding.supplierEt.disableInput();
        binding.driverEt.disableInput();
        binding.supplierAmountLayout.setVisibility(View.GONE);

        binding.btnGetStarted.setText(R.string.save_load);

        setOrigin();
    }

    @Override
    protected boolean isSupplierAmountValid() {
        return true;
    }

    @Override
    protected void submitTrip() {
        try {

            HashMap<String, Object> params = new HashMap<String, Object>();

            params.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            params.put("customerId", customer.getCustomerId());
            params.put("material", binding.materialEt.getText());

            params.put("lrNumber", binding.lrNumEt.getText());
            // Blank or whitespace-only LR text is replaced by defaultLrNumber; for example "  "
            // trims to length 0 and the value put just above is overwritten.
            if (binding.lrNumEt.getText().trim().length() <= 0)
                params.put("lrNumber", defaultLrNumber);

            // With no note yet, a new one gets today's value from Utils.setCalenderToStart, turned
            // from milliseconds into epoch seconds; an existing note keeps its date and only takes
            // the typed text.
            if (note == null) {
                note = new Note();
                Calendar mCalNoteDate = Calendar.getInstance();
                mCalNoteDate.setTimeInMillis(Utils.setCalenderToStart(mCalNoteDate));
                note.setNoteReceivedDate(mCalNoteDate.getTimeInMillis() / 1000L);
            }
            note.setNote(binding.noteEt.getText());
            note.setS3Link("");

            ArrayList<Note> noteArrayList = new ArrayList<Note>();
            noteArrayList.add(note);
            params.put("notes", noteArrayList);

            params.put("sourceLocation", origin);
            params.put("destinationLocation", destination);
            params.put("billingType", billingType);

            // A null billingType throws here and ends in the catch below. Any type other than
            // Fixed, in any letter case, sends units and unit price as text, plus totalAmount from
            // billingTotal as a float; Fixed sends the total field's text instead.
            if (!billingType.equalsIgnoreCase("Fixed")) {
                HashMap billingDetails = new HashMap<String, String>();

                billingDetails.put("totalUnits", binding.totalBillingCountEt.getText());
                billingDetails.put("unitPrice", binding.totalBillingTypeEt.getText());

                params.put("billingDetails", billingDetails);
                params.put("totalAmount", Utils.convertStingToFloat(billingTotal));
            } else {
                params.put("totalAmount", binding.totalEt.getText());
            }

            // A blank start reading is sent as an explicit null value; the end reading is sent
            // only while its field is visible, so a hidden end field leaves the key out entirely.
            if (binding.startKmEt1.getText().trim().length() > 0) {
                params.put("startOdometerReading", binding.startKmEt1.getText());
            } else {
                params.put("startOdometerReading", null);
            }

            if (binding.endKmEt.getVisibility() == View.VISIBLE) {
                if (binding.endKmEt.getText().trim().length() > 0) {
                    params.put("endOdometerReading", binding.endKmEt.getText());
                } else {
                    params.put("endOdometerReading", null);
                }
            }

            params.put("tripStartDate", startDate.getTimeInMillis() / 1000L);

            // The SMS switch states are saved as defaults only when the matching party has a
            // non-blank mobile number.
            if (customer.getMobileNumber() != null && customer.getMobileNumber().trim().length() > 0)
                mSharedPrefUtils.saveValue("PARTY_SEND_SMS_ENABLED", binding.sendSmsSw.isChecked());

            if (vendor != null && vendor.getMobileNumber() != null && vendor.getMobileNumber().trim().length() > 0)
                mSharedPrefUtils.saveValue("SUPPLIER_SEND_SMS_ENABLED", binding.sendSmsSupplierSw.isChecked());


            // Each checked switch adds a one-item event array; the supplier event also needs a
            // vendor to be set.
            if (vendor != null && binding.sendSmsSupplierSw.isChecked()) {
                String[] tripEvents = {"ADD_TRIP_SUPPLIER"};
                params.put("sendSupplierSMSEvents", tripEvents);
            }
            if (binding.sendSmsSw.isChecked()) {
                String[] tripEvents = {"ADD_TRIP"};
                params.put("sendCustomerSMSEvents", tripEvents);
            }

            // tripStartDate was already put above; this overwrites it with the day value from
            // Utils.setCalenderToStart, using a separate Calendar so startDate itself is not
            // changed.
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTimeInMillis(startDate.getTimeInMillis());
            startDateCal.setTimeInMillis(Utils.setCalenderToStart(startDateCal));
            params.put("tripStartDate", startDateCal.getTimeInMillis() / 1000L);

            params.put("note", binding.noteEt.getText());


            APIService mAPIService = ((FullTruckload) getApplication()).getAPIService();

            // The load is added under journey.getId(); each override below resets isOnProcess.
            mAPIService.addLoad(journey.getId(), params).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int nonErrorCode, String message) {
                    super.onSuccessStatusNon200(nonErrorCode, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {

                    isOnProcess = false;

                    // A result that arrives once isOnScreen is false only clears the flag and is
                    // otherwise dropped.
                    if (isOnScreen) {
                        // Only 200 and 202 count as success: the three refresh flags are raised,
                        // listeners get a LoadAddDeleteEvent with the journey id, and
                        // JourneyDetailsActivity opens with isFromLoadCreation true before this
                        // activity finishes. Other codes show the server message and pass the
                        // status to Utils.onSuccessCode.
                        if (response.getStatus().getCode() == 200 ||
                                response.getStatus().getCode() == 202) {

                            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                            mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                            mSharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);

                            EventBus.getDefault().post(new LoadAddDeleteEvent(journey.getId()));

                            Bundle mExtras = new Bundle();
                            mExtras.putBoolean("isFromLoadCreation", true);
                            mExtras.putString("journeyIdArg", journey.getId());

                            Intent intent = new Intent(mContextActivity, JourneyDetailsActivity.class);
                            intent.putExtras(mExtras);

                            startActivity(intent);
                            finish();

                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building the params, such as a null value dereferenced above,
            // so isOnProcess does not stay true.
            isOnProcess = false;
            Log.e("AddLoadActivity", "Could not build add-load request", e);
        }
    }

}
