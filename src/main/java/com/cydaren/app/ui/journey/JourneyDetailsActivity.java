/*
 * Shows one journey, a vehicle run carrying one or more loads, and serves as the hub for every
 * action on it. The Controller holds the Journey in LiveData. The journey observer in setObservers
 * rebuilds the tabs and header on each emission. Most actions open a dialog fragment whose refresh
 * callback calls loadJourneyDetails, which closes the loop back to that observer. Direct network
 * edits (status changes, transaction deletes, notes) reload the journey when the response code is
 * 200 or 202. EventBus handlers mark the data stale through the inherited isInitialized flag so
 * onResume reloads it, and they count deleted loads so the screen can close once every load is
 * gone.
 */
package com.cydaren.app.ui.journey;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Collections2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripPod;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.events.DriverEditDeleteEvent;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.events.TruckEditDeleteEvent;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetTripTransaction;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.elr.ActivityELRStatus;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateCompanyDetails;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.ui.activities.elr.ActivityLRPdf;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingVehicles;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.fragments.FragmentChangeVehicleType;
import com.cydaren.app.ui.fragments.FragmentCompleteTrip;
import com.cydaren.app.ui.fragments.FragmentEditNote;
import com.cydaren.app.ui.fragments.FragmentMarkPaymentDue;
import com.cydaren.app.ui.fragments.FragmentPODImages;
import com.cydaren.app.ui.fragments.FragmentPODReceived;
import com.cydaren.app.ui.fragments.FragmentSettled;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense;
import com.cydaren.app.ui.fragments.trip.FragmentUpdateFrightAmount;
import com.cydaren.app.ui.fragments.trip.FragmnetAddTripPayment;
import com.cydaren.app.ui.fragments.trip.FragmnetUpdateHireCost;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddFuelExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.models.TripPodItem;
import com.cydaren.app.ui.journey.models.response.ElrDTO;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.more.LoadElrBottomSheet;
import com.cydaren.app.ui.journey.more.LoadPodBottomSheet;
import com.cydaren.app.ui.journey.more.LoadShareBottomSheet;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityJourneyDetailsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Every pattern routes to this activity. When the launching intent carries is_deep_link_flag,
 * onCreate takes journeyId from the trip_id extra and loadId from load_id, but the latter only
 * when the URI contains "loads". A URI containing "help" shows the help video. URIs ending in
 * supplier-tab, profit-tab or more-tab select that tab once the journey first loads.
 */
@DeepLink({"fleetapp://app.haulage-demo.example/trips/{trip_id}", "https://app.haulage-demo.example/trips/{trip_id}",
        "http://app.haulage-demo.example/trips/{trip_id}", "fleetapp://app.haulage-demo.example/trips/{trip_id}/documents",
        "https://app.haulage-demo.example/trips/{trip_id}/documents",
        "http://app.haulage-demo.example/trips/{trip_id}/documents", "fleetapp://app.haulage-demo.example/trips/{trip_id}/help",
        "https://app.haulage-demo.example/trips/{trip_id}/help", "http://app.haulage-demo.example/trips/{trip_id}/help",
        "fleetapp://app.haulage-demo.example/stp/{trip_id}/more-tab",
        "fleetapp://app.haulage-demo.example/stp/{trip_id}/profit-tab",
        "fleetapp://app.haulage-demo.example/stp/{trip_id}/supplier-tab", "fleetapp://app.haulage-demo.example/stp/{trip_id}",
        "https://app.haulage-demo.example/stp/{trip_id}/more-tab", "https://app.haulage-demo.example/stp/{trip_id}/profit-tab",
        "https://app.haulage-demo.example/stp/{trip_id}/supplier-tab", "https://app.haulage-demo.example/stp/{trip_id}",
        "http://app.haulage-demo.example/stp/{trip_id}/more-tab", "http://app.haulage-demo.example/stp/{trip_id}/profit-tab",
        "http://app.haulage-demo.example/stp/{trip_id}/supplier-tab", "http://app.haulage-demo.example/stp/{trip_id}",
        "fleetapp://app.haulage-demo.example/trips/{trip_id}/loads/{load_id}",
        "https://app.haulage-demo.example/trips/{trip_id}/loads/{load_id}",
        "http://app.haulage-demo.example/trips/{trip_id}/loads/{load_id}"})
public class JourneyDetailsActivity extends ImageCaptureActivity implements
        FragmentAddTripExpense.ExpenseTypeSelectionListener {

    // Tags attached to each tab by the TabLayoutMediator in setTabLayout. TabSelectionListener
    // reads them back and returns early when a tab has no tag.
    private static final String LOAD_TAB = "LOAD_TAB";
    private static final String PROFIT_TAB = "PROFIT_TAB";
    private static final String SUPPLIER_TAB = "SUPPLIER_TAB";
    private static final String DRIVER_TAB = "DRIVER_TAB";
    private static final String MORE_TAB = "MORE_TAB";
    // Extra keys for the journey and load ids. The same journey key is also written when opening
    // JourneyEditActivity and ActivitySupplierPayment.
    public static final String JOURNEY_ID_ARG = "journeyIdArg";
    public static final String LOAD_ID_ARG = "loadIdArg";

    // Request codes handled in onActivityResult. An OK result for the edit request can ask for a
    // tab rebuild, and an OK result for the supplier payment request closes this screen.
    private static final int EDIT_TRIP_REQ = 32342;
    private static final int SUPPLIER_PAYMENT_REQ = 32542;

    private ActivityJourneyDetailsBinding mBinding;

    // Boolean extra read from the edit screen's result. When it is true, setTabLayout builds a new
    // adapter on the next journey emission instead of keeping the current one.
    public static final String TRUCK_CHANGED = "truckChanged";
    // Counts loads deleted while this screen was open. Each deletion is counted through a
    // LoadAddDeleteEvent with LOAD_DELETE_EVENT, and checkTripRefreshNeed compares the count with the
    // journey's load count.
    private int deletedLoadCount;
    // Created in onCreate before setObservers runs. Nearly every method reads the journey through
    // mController.getJourneyDetails().getValue() without a null check, so those methods need a
    // loaded journey.
    private Controller mController;
    // Comes from the JOURNEY_ID_ARG extra, or from trip_id when launched by deep link. It is also
    // compared with LoadAddDeleteEvent journey ids so that events for other journeys are ignored.
    private String journeyId;
    // When true, a successful status update returns RESULT_OK and finishes. Tapping the truck
    // number also finishes instead of opening truck details.
    private boolean isFromVehicleCreation = false;
    // Set when opened from the vehicle screen. It turns off the truck-number link in the header.
    private boolean isFromVehicle = false;
    private boolean isFromTripCreation;
    private boolean isFromLoadCreation;
    // Set when opened from the driver screen. It turns off the driver-name link in the header.
    private boolean isFromDriver = false;
    // setTabLayout keeps the existing adapter unless this is true. It is set by a TRUCK_CHANGED
    // edit result or by a LoadAddDeleteEvent for this journey, and cleared after each rebuild.
    private boolean needTabRefresh = false;
    // Assigned only when the POD picker is shown for several loads. While it is non-null, each
    // journey emission pushes the fresh POD list into the sheet and calls uploadPOD.
    public LoadPodBottomSheet loadPodBottomSheet;

    // Load id from the LOAD_ID_ARG extra, or from the load_id deep link segment.
    public String loadId;
    // Kept across emissions so setTabLayout can tell whether tabs already exist, and can detach
    // the old mediator before attaching a new one.
    private FragmentStateAdapter mTabAdapter;
    private TabLayoutMediator mTabMediator;

    // Copied from the deep_link_uri extra in setObservers. It is cleared after the first delayed
    // tab selection, so later reloads leave the user's chosen tab alone.
    String deepLinkUri;

    // Launches the payment education screen for first-time senders. Only an OK result continues to
    // the supplier payment screen, so backing out of the education screen sends nothing.
    private final ActivityResultLauncher<Intent> gotoSupplierPay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    gotoSupplierPay();
                }
            });
    // Kept so that a rebuild removes the old listener before adding a new one, which leaves
    // exactly one listener attached to the TabLayout.
    private TabSelectionListener tabSelectionListener;

    // Sends the status chosen in one of the status dialogs. isOnProcess stays true until any of
    // the four callbacks clears it. On success it flags REFRESH_NEED and REFRESH_NEED_LEDGER in
    // preferences, reloads the journey and returns to the first tab.
    private void callStatusAPI(Trip trip, HashMap<String, Object> param) {
        try {
            SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(this);
            isOnProcess = true;
            mController.getApiService().updateTripStatus(param, trip.getId()).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, true, true, "", "") {

                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(final CreateTripResponse mResponse) {
                    isOnProcess = false;
                    // Responses that arrive after the screen has left view are dropped, apart from
                    // clearing isOnProcess.
                    if (isOnScreen) {
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            sharedPrefUtils.saveValue("REFRESH_NEED", true);
                            sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                            try {
                                // Matches the updated load inside the cached journey by converting
                                // the trip's string id to long. If no load matches, reading its
                                // status throws inside the try, which skips the vehicle-creation
                                // finish while the reload below still runs.
                                TripDTO trip1 = CollectionUtils.find(mController.getJourneyDetails().getValue().getTrips(), obj -> obj.getId() == Utils.convertStingToLong(trip.getId()));
                                JSONObject jsonObject = Utils.getJSONWithProp("current_status", trip1.getStatus());
                                Utils.getJSONWithProp(jsonObject, "selected_status", param.get("status"));
                                Utils.getJSONWithProp(jsonObject, "trip_party_balance", trip1.getBalanceAmount());
                                // When the screen was opened from vehicle creation, the caller
                                // gets RESULT_OK. The reload and tab reset below still run before
                                // the activity is destroyed.
                                if (isFromVehicleCreation) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } catch (Exception ignored) {

                            }
                            mController.loadJourneyDetails();
                            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                        } else {
                            BaseUtitlity.showToast(mContextActivity, mResponse.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // Runs on every resume. count is the number of loads in the cached journey, or 0 when nothing
    // is loaded. For example, with two loads and two LOAD_DELETE_EVENTs counted, 2 == 2 finishes
    // the screen. With one of two deleted, it reloads instead, clears isInitialized and resets the
    // counter.
    private void checkTripRefreshNeed() {
        int count = 0;
        if (mController.getJourneyDetails() != null && mController.getJourneyDetails().getValue() != null
        && ((Journey) mController.getJourneyDetails().getValue()).getTrips() != null) {
            count = ((Journey) mController.getJourneyDetails().getValue()).getTrips().size();
        }
        // The deletedLoadCount > 0 guard keeps an empty or unloaded journey (count 0) from closing
        // the screen when nothing was deleted.
        if (deletedLoadCount > 0 && deletedLoadCount == count) {
            finish();
        } else if (isInitialized) {
            mController.loadJourneyDetails();
            isInitialized = false;
            deletedLoadCount = 0;
        }
    }

    // Picks the delete endpoint in a fixed order. A customer payment id wins first and cancels the
    // payment request. Next, a vendor id selects the vendor endpoint for the parent type.
    // Otherwise the party endpoints keyed by trip id are used. Type comparison ignores case, so
    // "advance" matches ADVANCE.
    private void deleteCharge(TripTransaction transaction) {
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(this);
        Call deleteCall = null;
        if (StringUtils.isValidString(transaction.getCustomerPaymentId())) {
            deleteCall = mController.getApiService().delete_customer_payment_link(transaction.getCustomerPaymentId());
        } else if (StringUtils.isValidString(transaction.getVendorId())) {
            // Vendor CHARGES and vendor EXPENSE both go to the vendor expense endpoint, with the
            // id converted to long.
            if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "CHARGES")) {
                deleteCall = mController.getApiService().delete_vendor_expense_trip(Utils.convertStingToLong(transaction.getId() + ""));
            } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "DEDUCTION")) {
                deleteCall = mController.getApiService().delete_vendor_deduction_trip(transaction.getId());
            } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "PAYMENT")) {
                deleteCall = mController.getApiService().delete_vendor_payment_trip(transaction.getId());
            } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "ADVANCE")) {
                deleteCall = mController.getApiService().delete_vendor_advance_trip(transaction.getId());
            } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "EXPENSE")) {
                deleteCall = mController.getApiService().delete_vendor_expense_trip(Utils.convertStingToLong(transaction.getId() + ""));
            }
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "CHARGES")) {
            deleteCall = mController.getApiService().delete_party_charge(transaction.getTripId(), transaction.getId() + "");
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "DEDUCTION")) {
            deleteCall = mController.getApiService().delete_deduction_trip(transaction.getTripId(), transaction.getId());
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "PAYMENT")) {
            deleteCall = mController.getApiService().delete_payment_trip(transaction.getTripId(), transaction.getId());
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "ADVANCE")) {
            deleteCall = mController.getApiService().delete_advance_trip(transaction.getTripId(), transaction.getId());
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "EXPENSE")) {
            // A party-side EXPENSE with no vendor id also goes to the vendor expense endpoint.
            deleteCall = mController.getApiService().delete_vendor_expense_trip(Utils.convertStingToLong(transaction.getId() + ""));
        }
        // A parent type outside the five handled ones leaves deleteCall null, so nothing is sent
        // and no callback runs.
        if (deleteCall == null) {
            return;
        }
        deleteCall.enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(mContextActivity, true, true, "", "") {


            @Override
            public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            protected void onSuccessStatusNon200(int code, String status) {
                super.onSuccessStatusNon200(code, status);
            }

            @Override
            protected void onSuccessStatus200Null() {

            }

            @Override
            protected void onSuccessStatus200(final CreateTripTransactionResponse mResponse) {
                // On a 200 or 202 code, REFRESH_NEED is flagged, an analytics event is sent, and
                // the journey is reloaded. Any other code shows the server's message as a toast.
                if (isOnScreen) {
                    if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                        sharedPrefUtils.saveValue("REFRESH_NEED", true);
                        try {
                            JSONObject object = new JSONObject();
                            object.put("transaction_id", transaction.getId());
                            
                            // The load is found from the transaction's tripInfo id. Without
                            // tripInfo both load and trip stay null, and the event is tracked
                            // without trip context.
                            Load load = null;
                            if (transaction.getTripInfo() != null && StringUtils.isValidString(transaction.getTripInfo().getId())) {
                                load = Load.fromTripDTO(CollectionUtils.find(mController.getJourneyDetails().getValue().getTrips(), load1 -> load1.getId() == Utils.convertStingToLong(transaction.getTripInfo().getId())));
                            }
                            Trip trip = null;
                            if (load != null) {
                                trip = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
                            }


                            // The event name follows the same customer payment, vendor, then party
                            // precedence that chose the endpoint above.
                            if (transaction.getCustomerPaymentId() != null && transaction.getCustomerPaymentId().trim().length() > 0) {
                                object.put("payment_request_amount", transaction.getAmount());
                                Utils.trackEvent(mContextActivity, "STP Payment Request Cancelled", object, trip, null, null);
                            } else if (transaction.getVendorId() != null && transaction.getVendorId().trim().length() > 0) {
                                if (transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                                    Utils.trackEvent(context, "STP Vendor Charges Deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                                    Utils.trackEvent(context, "STP Vendor Deduction Deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                                    Utils.trackEvent(context, "STP Vendor Advance Deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                                    Utils.trackEvent(context, "STP Vendor Expenses Deleted", object, trip, null, null);
                                }
                            } else {
                                if (transaction.getTransactionParentType().equalsIgnoreCase("CHARGES")) {
                                    Utils.trackEvent(context, "STP charges deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                                    Utils.trackEvent(context, "STP deductions deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                                    Utils.trackEvent(context, "STP advance deleted", object, trip, null, null);
                                } else if (transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                                    Utils.trackEvent(context, "STP expenses deleted", object, trip, null, null);
                                }
                            }
                        } catch (Exception e) {
                            // Analytics failures are recorded in Crashlytics and do not stop the
                            // journey reload that follows.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        mController.loadJourneyDetails();
                    } else {
                        BaseUtitlity.showToast(context, mResponse.getStatus().getMessage());
                    }
                }
            }
        });
    }

    // Fetches a multi-trip party payment and opens ActivityAddPayment with it serialized to JSON
    // under "PartyPayment". It uses request code 3223, so an OK result there reloads this journey
    // in onActivityResult.
    private void getPayment(long customerId, String id) {
        isOnProcess = true;
        try {
            mController.getApiService().getCustomerPayment(customerId + "", id).enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(final GetPartyPaymentResponse mResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            Intent Intent = new Intent(mContextActivity, ActivityAddPayment.class);
                            Bundle Bundle = new Bundle();
                            Bundle.putString("PartyPayment", GsonUtility.fromObjToStr(mResponse.getResponse()));
                            Bundle.putLong("customerId", customerId);
                            Intent.putExtras(Bundle);
                            startActivityForResult(Intent, 3223);

                        } else {
                            BaseUtitlity.showToast(mContextActivity, mResponse.getStatus().getMessage());
                            Utils.onSuccessCode(mResponse.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    // Opens the journey editor. Its result comes back under EDIT_TRIP_REQ and may set
    // needTabRefresh.
    private void gotoEdit() {
        Intent Intent = new Intent(this, JourneyEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JOURNEY_ID_ARG, journeyId);
        Intent.putExtras(bundle);
        startActivityForResult(Intent, EDIT_TRIP_REQ);
    }

    // Passes the first load's id as "tripId" together with the journey id, so the journey must be
    // loaded with at least one load. An OK result under SUPPLIER_PAYMENT_REQ closes this screen.
    private void gotoSupplierPay() {
        Journey journey = mController.getJourneyDetails().getValue();
        Bundle bundle = new Bundle();
        bundle.putString("tripId", String.valueOf(journey.getTrips().get(0).getId()));
        bundle.putString(JOURNEY_ID_ARG, String.valueOf(journey.getId()));
        Intent Intent = new Intent(mContextActivity, ActivitySupplierPayment.class);
        Intent.putExtras(bundle);
        startActivityForResult(Intent, SUPPLIER_PAYMENT_REQ);
    }

    // Starts the SIM tracking list after sending a view event. The remaining manual refresh count
    // is the preference limit minus the vehicle's location hits, for example 10 - 3 = 7. Any
    // exception from a missing vehicle or tracking block is swallowed so navigation still happens.
    private void gotoVehicleTracking() {
        Journey journey = mController.getJourneyDetails().getValue();

        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(this);
        try {
            JSONObject object = new JSONObject();
            int trip_manual_refresh_limit = sharedPrefUtils.getValue("trip_manual_refresh_limit", 0);
            object.put("current_location_address", trip_manual_refresh_limit - journey.getVehicle().getTracking().getNumber_of_location_hits());
            trackSTPView("STP Single Trip Tracking View", journey);
        } catch (Exception ignored) {

        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContextActivity, ActivitySimTrackingVehicles.class);
        startActivity(intent);
    }

    // Builds the popup from the journey cached at the moment of the tap, and the click handlers
    // keep using that same journey. It does nothing when no journey has loaded yet. Each call item
    // is hidden first and shown again only when a valid number exists, so the visibility does not
    // depend on the menu resource's defaults.
    private void menuOptions(View anchor) {
        Journey journey = mController.getJourneyDetails().getValue();
        if (journey != null) {
            PopupMenu popupMenu = new PopupMenu(mContextActivity, anchor);
            popupMenu.getMenuInflater().inflate(R.menu.trip_menu_options, popupMenu.getMenu());

            MenuItem callDriverItem = popupMenu.getMenu().findItem(R.id.action_call_driver);
            if (callDriverItem != null) {
                callDriverItem.setVisible(false);
            }
            if (callDriverItem != null && journey.getDriver() != null && StringUtils.isValidString(journey.getDriver().getDriverNumber())) {
                callDriverItem.setVisible(true);
            }

            MenuItem partyShareItem = popupMenu.getMenu().findItem(R.id.action_party_share);
            if (partyShareItem != null) {
                // Share items appear only when at least one load carries the matching share
                // object. This is why the single-share branch below can take the result of find
                // without a null check.
                partyShareItem.setVisible(!CollectionUtils.filter(journey.getTrips(), trip -> trip.getPartyTripShare() != null).isEmpty());
            }

            MenuItem vendorShareItem = popupMenu.getMenu().findItem(R.id.action_vendor_share);
            if (vendorShareItem != null) {
                vendorShareItem.setVisible(!CollectionUtils.filter(journey.getTrips(), trip -> trip.getVendorTripShare() != null).isEmpty());
            }

            // Delete is always offered, and the click handler decides between deleting outright
            // and opening the editor.
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);

            MenuItem callVendorItem = popupMenu.getMenu().findItem(R.id.action_call_vendor);
            if (callVendorItem != null) {
                callVendorItem.setVisible(false);
            }
            if (callVendorItem != null && journey.getVendor() != null && StringUtils.isValidString(journey.getVendor().getVendorNumber())) {
                callVendorItem.setVisible(true);
            }

            MenuItem callPartyItem = popupMenu.getMenu().findItem(R.id.action_call_party);
            if (callPartyItem != null) {
                callPartyItem.setVisible(false);
            }
            if (callPartyItem != null && journey.getCustomers() != null && Collections2.filter(journey.getCustomers(),
                    customer -> StringUtils.isValidString(customer.getCustomerNumber())).size() > 0) {
                callPartyItem.setVisible(true);
            }

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.action_delete) {
                    // A journey with a single load is deleted outright, otherwise loads are removed from the edit screen
                    if (journey.getTrips().size() == 1) {
                        Utils.showCustomDialog(mContextActivity, null,
                                getResources().getString(R.string.delete_trip_message),
                                getString(R.string.cancel),
                                getString(R.string.delete),
                                isConfirmed -> {
                                    if (isConfirmed) {
                                        deleteTrip(String.valueOf(journey.getTrips().get(0).getId()));
                                    }
                                });
                    } else {
                        // With several loads, removing them is left to the edit screen.
                        gotoEdit();
                    }
                } else if (menuItem.getItemId() == R.id.action_edit) {
                    gotoEdit();
                } else if (menuItem.getItemId() == R.id.action_call_driver) {
                    if (journey.getDriver() != null && StringUtils.isValidString(journey.getDriver().getDriverNumber())) {
                        openDailer(mContextActivity, journey.getDriver().getDriverNumber(), "trip-details", "driver");
                    }
                } else if (menuItem.getItemId() == R.id.action_call_vendor) {
                    // Calling the vendor also requires a vehicle on the journey, unlike the
                    // visibility check above.
                    if (journey.getVehicle() != null && journey.getVendor() != null
                            && StringUtils.isValidString(journey.getVendor().getVendorNumber())) {
                        openDailer(mContextActivity, journey.getVendor().getVendorNumber(), "trip-details", "vendor");
                    }
                } else if (menuItem.getItemId() == R.id.action_call_party) {
                    openCallPartyBottomSheet(journey);
                } else if (menuItem.getItemId() == R.id.action_party_share) {
                    // With more than one shareable load, a bottom sheet lets the user pick which
                    // load to share. With exactly one, its share_content is sent straight to the
                    // share chooser.
                    if (CollectionUtils.filter(journey.getTrips(), trip -> trip.getPartyTripShare() != null).size() > 1) {
                        LoadShareBottomSheet shareBottomSheet = new LoadShareBottomSheet();
                        shareBottomSheet.setPartyShare(true);
                        shareBottomSheet.setJourney(journey);
                        shareBottomSheet.show(getSupportFragmentManager(), shareBottomSheet.getTag());
                    } else {
                        shareLoad(CollectionUtils.find(journey.getTrips(), trip -> trip.getPartyTripShare() != null)
                                .getPartyTripShare().getShare_content());
                    }
                } else if (menuItem.getItemId() == R.id.action_vendor_share) {
                    if (CollectionUtils.filter(journey.getTrips(), trip -> trip.getVendorTripShare() != null).size() > 1) {
                        LoadShareBottomSheet shareBottomSheet = new LoadShareBottomSheet();
                        shareBottomSheet.setPartyShare(false);
                        shareBottomSheet.setJourney(journey);
                        shareBottomSheet.show(getSupportFragmentManager(), shareBottomSheet.getTag());
                    } else {
                        shareLoad(CollectionUtils.find(journey.getTrips(), trip -> trip.getVendorTripShare() != null)
                                .getVendorTripShare().getShare_content());
                    }
                }
                return true;
            });
            popupMenu.show();
        }
    }

    // Builds the Trip from the first load only. The given hire-cost transaction, which may be
    // null, is passed to the dialog. Saving flags HOME_GRID_REFRESH_NEED and reloads the journey.
    private void opeAddHireCost(TripTransaction vehicleHireCost) {
        Journey journey = mController.getJourneyDetails().getValue();
        Trip trip = Trip.fromJourneyLoad(journey, Load.fromTripDTO(journey.getTrips().get(0)));
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        FragmnetUpdateHireCost updateFrightAmount = new FragmnetUpdateHireCost(trip, new AddTripTransactionInterFace() {
            @Override
            public void refresh() {
                prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                mController.loadJourneyDetails();
            }

            @Override
            public void onSelect(TripTransaction transaction) {

            }
        }, vehicleHireCost);
        updateFrightAmount.show(getSupportFragmentManager(), updateFrightAmount.getTag());
    }

    private void openCallPartyBottomSheet(Journey journey) {
        CallPartyBottomSheet bottomSheet = new CallPartyBottomSheet();
        bottomSheet.setJourney(journey);
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    // Reads the deep link extra with getExtras() dereferenced directly, so the launching intent
    // must carry extras. All observers are bound to this activity's lifecycle.
    private void setObservers() {
        deepLinkUri = getIntent().getExtras().getString("deep_link_uri");
        mController.isLoading().observe(this, isLoading -> {
            ViewUtils.setVisibility(mBinding.layoutProgress, isLoading);
        });

        mController.getJourneyDetails().observe(this, journey -> {
            // The swipe spinner is stopped even for a null emission, so a failed pull-to-refresh
            // does not spin forever.
            mBinding.swipeRefreshLayout.setRefreshing(false);
            if (journey == null) {
                return;
            }
            // Tabs are set up before the header, and both use the new journey. setTabLayout does
            // nothing on later emissions unless needTabRefresh is set.
            setTabLayout(journey);
            setTripHeader(journey);

            // An open multi-load POD sheet receives the refreshed POD list and continues its
            // upload after each reload.
            if (loadPodBottomSheet != null) {
                loadPodBottomSheet.setLoadList(mController.getJourneyDetails().getValue().toTripPodItemList());
                loadPodBottomSheet.uploadPOD();
            }
            // For deep link tab redirection
            if (deepLinkUri != null) {
                // The selection runs 500 ms later and re-checks deepLinkUri, because an earlier
                // posted run may already have consumed it. The supplier tab at index 2 is chosen
                // only when the journey has a vendor, and the more tab is always the last tab.
                mBinding.tabLayout.postDelayed(() -> {
                    if (deepLinkUri != null && deepLinkUri.endsWith("supplier-tab") && journey.getVendor() != null) {
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(2));
                    } else if (deepLinkUri != null && deepLinkUri.endsWith("profit-tab")) {
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1));
                    } else if (deepLinkUri != null && deepLinkUri.endsWith("more-tab")) {
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(mBinding.tabLayout.getTabCount() - 1));
                    }
                    deepLinkUri = null;
                }, 500);
            }
        });
        // An empty load list means the journey has no loads left, so the screen closes.
        mController.loadsLiveData.observe(this, trips -> {
            if (trips.isEmpty()) {
                finish();
            }
        });


        // Each trip published here opens the matching status dialog once. Resetting the value to
        // null keeps LiveData from redelivering the same trip to a later observer and reopening
        // the dialog.
        mController.tripLiveData.observe(this, trip -> {
            if (trip == null) return;
            updateTripStatus(trip);
            mController.tripLiveData.setValue(null);
        });
    }

    // Builds the adapter on the first journey, or again when needTabRefresh is set, and otherwise
    // keeps the existing tabs. Tab labels come from the journey passed at build time. Position 0
    // is the loads tab, with a plural count from the number of loads. Position 2 is supplier on a
    // market journey and driver otherwise, position 3 is more, and any other position gets the
    // profit label.
    private void setTabLayout(Journey journey) {
        if (mTabAdapter != null && !needTabRefresh) {
            return;
        }
        mTabAdapter = new JourneyDetailsTabAdapter(this, journey.isMarketJourney());
        // The previous mediator is detached before the new adapter is set, so two mediators never
        // drive the same TabLayout.
        if (mTabMediator != null) {
            mTabMediator.detach();
        }
        mBinding.pager.setAdapter((JourneyDetailsTabAdapter) mTabAdapter);

        mTabMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.pager,
                (tab, position) -> {
                    if (position == 0) {
                        tab.setText(getResources().getQuantityString(R.plurals.loads_tab_label, journey.getTrips().size()));
                        tab.setTag(LOAD_TAB);
                    } else if (position == 2 && journey.isMarketJourney()) {
                        tab.setText(R.string.tab_supplier_trip_details);
                        tab.setTag(SUPPLIER_TAB);
                    } else if (position == 2) {
                        tab.setText(R.string.tab_driver_trip_details);
                        tab.setTag(DRIVER_TAB);
                    } else if (position == 3) {
                        tab.setText(R.string.tab_more_trip_details);
                        tab.setTag(MORE_TAB);
                    } else {
                        tab.setText(R.string.tab_profit_trip_details);
                        tab.setTag(PROFIT_TAB);
                    }
                });
        mTabMediator.attach();
        if (tabSelectionListener != null) {
            mBinding.tabLayout.removeOnTabSelectedListener(tabSelectionListener);
        }
        // The anonymous subclass fills in the listener's empty trackSTPView hooks by forwarding
        // them to the activity's methods of the same name.
        tabSelectionListener = new TabSelectionListener(journey) {
            @Override
            public void trackSTPView(String event, Journey journey, JSONObject object) {
                JourneyDetailsActivity.this.trackSTPView(event, journey, object);
            }

            @Override
            public void trackSTPView(String eventName, Journey journey) {
                JourneyDetailsActivity.this.trackSTPView(eventName, journey);
            }
        };
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectionListener);
        needTabRefresh = false;
    }

    // Selection listener that holds the journey it was built with. onTabSelected only reads the
    // tab's tag and returns when it is null. The two trackSTPView methods are empty hooks that
    // setTabLayout overrides.
    private static class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        Journey journey;

        public TabSelectionListener(Journey journey) {
            this.journey = journey;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Object tabTag = tab.getTag();
            if (tabTag == null) return;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        public void trackSTPView(String event, Journey journey, JSONObject object){}
        public void trackSTPView(String event, Journey journey){}
    }

    // Fills the header from the journey. A market journey shows the vendor name, which links to
    // supplier details. Otherwise it shows the driver name, which links to driver details unless
    // the driver is missing, deleted or this screen was opened from the driver. The vehicle must
    // be non-null, and a market journey must have a vendor, since both are read directly.
    private void setTripHeader(Journey journey) {
        mBinding.tvTruckNumber.setText(Utils.getTruckString(journey.getVehicle().getVehicleNumber()));
        if (journey.isMarketJourney()) {
            mBinding.hiredTv.setVisibility(View.VISIBLE);
            mBinding.tvDriver.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.trip_party, 0, 0, 0);
            mBinding.tvDriver.setVisibility(View.VISIBLE);
            mBinding.tvDriver.setText(StringUtils.trimLength(journey.getVendor().getVendorName()));
            mBinding.tvDriver.setOnClickListener(view -> {
                if (journey.getVendor() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vendorId", journey.getVendor().getVendorId() + "");
                    bundle.putString("vendorName", journey.getVendor().getVendorName());
                    Intent Intent = new Intent(mContextActivity, ActivitySupplierDetails.class);
                    Intent.putExtras(bundle);
                    startActivityForResult(Intent, 3223);
                }
            });
        } else {
            mBinding.hiredTv.setVisibility(View.GONE);
            mBinding.tvDriver.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.group_13_driver, 0, 0, 0);
            // The driver line is made visible first and then hidden again when there is no usable
            // name.
            mBinding.tvDriver.setVisibility(View.VISIBLE);
            if (journey.getDriver() != null && StringUtils.isValidString(journey.getDriver().getDriverName())) {
                mBinding.tvDriver.setVisibility(View.VISIBLE);
                mBinding.tvDriver.setText(StringUtils.trimLength(journey.getDriver().getDriverName()));
            } else {
                mBinding.tvDriver.setVisibility(View.GONE);
            }
            // A disabled link gets a null click listener and the grey colour, and an active link
            // gets the secondary colour, so the colour always tells the user whether the name is
            // tappable.
            if (journey.getDriver() == null || journey.getDriver().isDeleted() || isFromDriver) {
                mBinding.tvDriver.setOnClickListener(null);
                mBinding.tvDriver.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey));
            } else {
                mBinding.tvDriver.setOnClickListener(view -> {
                    if (!journey.getDriver().isDeleted()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("driverId", String.valueOf(journey.getDriver().getDriverId()));
                        bundle.putString("mode", "single_trip_view");
                        Intent Intent = new Intent(mContextActivity, ActivityDriverDetails.class);
                        Intent.putExtras(bundle);
                        startActivityForResult(Intent, 3223);
                    }
                });
                mBinding.tvDriver.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            }
        }
        if (journey.getVehicle().isDeleted() || isFromVehicle) {
            mBinding.tvTruckNumber.setOnClickListener(null);
            mBinding.tvTruckNumber.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey));
        } else {
            // From vehicle creation, tapping the truck simply returns to the caller instead of
            // stacking another truck details screen.
            mBinding.tvTruckNumber.setOnClickListener(view -> {
                if (isFromVehicleCreation) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTruckDetails", false);
                    bundle.putString("mode", "single_trip_view");
                    bundle.putLong("truckId", journey.getVehicle().getVehicleId());
                    Intent intent = new Intent(mContextActivity, ActivityTruckDetails.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            mBinding.tvTruckNumber.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        }
        // The toolbar edit button is revealed only once a journey has been drawn.
        mBinding.include.buttonToolBar.setVisibility(View.VISIBLE);
    }

    // Opens a new-expense dialog for the whole journey with no transaction. It passes this
    // activity as the expense-type listener, so the dialog can call back into goToHireTruck,
    // gotoTruckUpdate or openFuelModel.
    public void addExpense() {
        try {
            SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
            FragmentAddTripExpense updateFrightAmount = new FragmentAddTripExpense(mController.getJourneyDetails().getValue(), new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            }, null, this);
            updateFrightAmount.show(getSupportFragmentManager(), updateFrightAmount.getTag());
        } catch (Exception e) {
        }
    }

    // Tracks the event, then opens an empty note editor. The saved note goes to createNote for the
    // given load.
    public void addNote(Load load) {
        Utils.trackEvent(mContextActivity, "Notes added", null, null, null, null);
        FragmentEditNote noteFragment = new FragmentEditNote(null, note -> createNote(note, load));
        noteFragment.show(getSupportFragmentManager(), noteFragment.getTag());
    }

    // The three supplier entry points always act on the journey's first load, and each passes
    // false to mark the supplier side rather than the party side.
    public void addSupplierAdvance(TripTransaction transaction) {
        goToAddAdvance(transaction, false, Load.fromTripDTO(mController.getJourneyDetails().getValue().getTrips().get(0)));
    }

    public void addSupplierCharge(TripTransaction transaction) {
        goToAddCharge(transaction, false, Load.fromTripDTO(mController.getJourneyDetails().getValue().getTrips().get(0)));
    }

    public void addSupplierPayment(TripTransaction transaction) {
        gotAddPayment(transaction, false, Load.fromTripDTO(mController.getJourneyDetails().getValue().getTrips().get(0)));
    }

    // A note without an id is created with its received date in epoch seconds, for example
    // 1,700,000,000,123 ms / 1000 = 1,700,000,000. It is wrapped in a one-item "notes" list
    // alongside tripStatus STARTED. A note with an id is edited in place. Either way, success
    // reloads the journey.
    public void createNote(Note note, Load load) {
        try {
            Call<GeneralResponse> addnote;
            if (note.getId() == null) {
                HashMap<String, Object> param = new HashMap<>();
                note.setNoteReceivedDate(Calendar.getInstance().getTimeInMillis() / 1000);
                List<Note> noteList = new ArrayList<>();
                noteList.add(note);
                param.put("notes", noteList);
                param.put("tripStatus", "STARTED");

                addnote = mController.getApiService().noteCreate(param, load.getId());
            } else {
                addnote = mController.getApiService().noteEdit(note, load.getId(), note.getId());
            }
            addnote.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {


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
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(final GeneralResponse mResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            mController.loadJourneyDetails();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, mResponse.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    // Deletes one load of the journey. On success, LOAD_DELETE_EVENT is posted so listening screens
    // refresh and count the deletion, and this screen finishes with RESULT_OK.
    public void deleteTrip(String loadId) {
        // Runs without setting isOnProcess, and only the two success callbacks clear it.
        mController.getApiService().deleteTrip( journeyId, loadId)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(JourneyDetailsActivity.this, true, false, "", "") {
                    private final SharedPrefUtils mSharedPrefUtils = SharedPrefUtils.getInstance(JourneyDetailsActivity.this);

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200(final GeneralResponse mResponse) {
                        isOnProcess = false;
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            // Both preference flags are saved before the event is posted and the
                            // screen finishes, so they are already stored when the screen closes.
                            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                            mSharedPrefUtils.saveValue("TRIP_DELETED", true);
                            // EventBus delivers on the posting thread, so if this activity is
                            // still registered, its own LoadAddDeleteEvent handler counts this
                            // deletion before finish runs.
                            EventBus.getDefault().post(new LoadAddDeleteEvent(journeyId, LoadAddDeleteEvent.LOAD_DELETE_EVENT));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            BaseUtitlity.showToast(JourneyDetailsActivity.this, mResponse.getStatus().getMessage());
                        }
                    }
                });
    }

    // Entry point from the expense details sheet: deletion goes straight to deleteCharge, and
    // anything else opens the expense editor.
    public void editExpense(TripTransaction expense, boolean isDelete) {
        if (isDelete) {
            deleteCharge(expense);
        } else {
            goToEditExpenses(expense);
        }
    }

    public void editNote(Note note, Load load) {
        try {
            FragmentEditNote noteFragment = new FragmentEditNote(note, newNote -> createNote(newNote, load));
            noteFragment.show(getSupportFragmentManager(), noteFragment.getTag());
        } catch (Exception e) {
        }
    }

    // Gives attached fragments and sheets access to the same Controller and journey LiveData that
    // this screen observes.
    public Controller getController() {
        return mController;
    }

    // Fetches a vendor expense by id. isDetails true opens the read-only fuel view, and false
    // opens the add/edit fuel dialog, both through a 100 ms delayed post.
    public void getExpenses(String id, final boolean isDetails) {
        isOnProcess = true;
        try {
            mController.getApiService().vendor_expense(id).enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(final GetFuelExpenseResponse mResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            if (isDetails) {
                                openFuelDetails(mResponse.getResponse());
                            } else {
                                openFuelModel(mResponse.getResponse());
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, mResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    // The result is not returned here. It arrives through the tripLiveData observer, which opens
    // the status dialog for that trip.
    public void getTripDetails(String loadId) {
        mController.getTrip(loadId);
    }

    // Builds a Trip from the journey and the given load. isPartyCharge picks the party side (true)
    // or the supplier side (false). Saving flags HOME_GRID_REFRESH_NEED and reloads the journey.
    public void goToAddAdvance(TripTransaction transaction, boolean isPartyCharge, Load load) {
        Trip trip = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        try {
            FragmentAddTripAdvance addTripAdvance = new FragmentAddTripAdvance(trip, new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            }, transaction);
            addTripAdvance.setIsPartyCharge(isPartyCharge);
            addTripAdvance.setJourney(mController.getJourneyDetails().getValue());
            addTripAdvance.show(getSupportFragmentManager(), addTripAdvance.getTag());
        } catch (Exception e) {

        }
    }

    // Same pattern as the advance dialog but without setJourney. The given transaction, if any, is
    // handed to the dialog.
    public void goToAddCharge(TripTransaction transaction, boolean isPartyCharge, Load load) {
        Trip trip = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        try {
            FragmentAddTripCharge addTripExpense = new FragmentAddTripCharge(trip, new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            }, transaction);
            addTripExpense.setIsPartyCharge(isPartyCharge);
            addTripExpense.show(getSupportFragmentManager(), addTripExpense.getTag());
        } catch (Exception e) {
        }
    }

    // Resolves the transaction's load from its tripInfo id, and leaves it null when tripInfo is
    // absent. Then it opens the expense dialog on the whole journey with that load and
    // transaction.
    public void goToEditExpenses(TripTransaction transaction) {
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        Load load = null;
        if (transaction.getTripInfo() != null && StringUtils.isValidString(transaction.getTripInfo().getId())) {
            load = Load.fromTripDTO(CollectionUtils.find(mController.getJourneyDetails().getValue().getTrips(), load1 -> load1.getId() == Utils.convertStingToLong(transaction.getTripInfo().getId())));
        }
        try {
            FragmentAddTripExpense addTripExpense = new FragmentAddTripExpense(mController.getJourneyDetails().getValue(), load, new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            }, transaction, this);
            addTripExpense.show(getSupportFragmentManager(), addTripExpense.getTag());
        } catch (Exception e) {
        }
    }

    // Fills in a missing parent type from the transaction type and a missing payment date from the
    // date first, because every branch below tests the parent type. Branch order matters: a
    // customer payment id wins, then multi-trip payments, freight, hire cost, charges, deductions
    // and vendor expenses, payments, and finally advances. A party-side EXPENSE matches no branch
    // and does nothing.
    public void goToEditTransaction(TripTransaction transaction, boolean isVendor, boolean isDelete, Load load) {
        Journey journey = mController.getJourneyDetails().getValue();
        if (transaction.getTransactionParentType() == (null)) {
            transaction.setTransactionParentType(transaction.getTransactionType());
        }
        if (transaction.getPaymentDate() == null) {
            transaction.setPaymentDate(transaction.getDate());
        }
        // A payment request can only be tracked and deleted here. Without isDelete it tracks the
        // cancel initiation and does nothing else.
        if (StringUtils.isValidString(transaction.getCustomerPaymentId())) {
            try {
                Trip trip = Trip.fromJourneyLoad(journey, load);
                trip.setCustomer(load.getCustomer());
                JSONObject object = new JSONObject();
                object.put("payment_request_amount", transaction.getAmount());
                Utils.trackEvent(mContextActivity, "STP Payment Request Cancel Initiated", object, trip, null, null);
            } catch (Exception e) {
            }
            if (isDelete) {
                deleteCharge(transaction);
            }
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "PAYMENT") && transaction.isMultiTripPayment()) {
            getPayment(transaction.getCustomerId(), transaction.getId() + "");
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "FREIGHT")) {
            openFrightAmount(load);
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionType(), "Vehicle_Hire_Cost")) {
            opeAddHireCost(transaction);
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "CHARGES") || StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "DEDUCTION")
                || isVendor && StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "EXPENSE")) {
            // Stamping the vendor id makes deleteCharge choose the vendor endpoint. For example, a
            // supplier ADVANCE being deleted goes to delete_vendor_advance_trip.
            if (isVendor) {
                transaction.setVendorId(journey.getVendor().getVendorId() + "");
            }
            if (isDelete) {
                deleteCharge(transaction);
            } else {
                goToAddCharge(transaction, !isVendor, load);
            }
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "PAYMENT")) {
            if (isVendor) {
                transaction.setVendorId(journey.getVendor().getVendorId() + "");
            }
            if (isDelete) {
                deleteCharge(transaction);
            } else {
                gotAddPayment(transaction, !isVendor, load);
            }
        } else if (StringUtils.compareCaseInsensitive(transaction.getTransactionParentType(), "ADVANCE")) {
            if (isVendor) {
                transaction.setVendorId(journey.getVendor().getVendorId() + "");
            }
            if (isDelete) {
                deleteCharge(transaction);
            } else {
                goToAddAdvance(transaction, !isVendor, load);
            }
        }
    }

    // Scans the vendor charges for a Vehicle_Hire_Cost entry, ignoring case. If several match, the
    // last one wins. When the list is missing or has no match, a null transaction goes to the hire
    // cost dialog.
    @Override
    public void goToHireTruck() {
        Journey journey = mController.getJourneyDetails().getValue();
        TripTransaction vehicle_hire_cost = null;
        if (journey != null && journey.getVendorTransactions() != null && journey.getVendorTransactions().getCharges() != null && journey.getVendorTransactions().getCharges().getList() != null) {
            for (TripTransaction transaction : journey.getVendorTransactions().getCharges().getList()) {
                if (transaction.getTransactionType() != null && transaction.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
                    vehicle_hire_cost = transaction;
                }
            }
            opeAddHireCost(vehicle_hire_cost);
        } else {
            opeAddHireCost(null);
        }
    }

    // Payment counterpart of goToAddAdvance, with the same party/supplier flag and refresh
    // callback.
    public void gotAddPayment(TripTransaction transaction, boolean isPartyCharge, Load load) {
        Trip trip = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        try {
            FragmnetAddTripPayment addTripPayment = new FragmnetAddTripPayment(trip, new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            }, transaction);
            addTripPayment.setIsPartyCharge(isPartyCharge);
            addTripPayment.setJourney(mController.getJourneyDetails().getValue());
            addTripPayment.show(getSupportFragmentManager(), addTripPayment.getTag());
        } catch (Exception e) {
        }
    }

    // Uses request code 3223, so an OK result from the party page reloads this journey.
    public void gotoCustomerDetails(String customer_name, long customerId) {
        Bundle Bundle = new Bundle();
        Bundle.putLong("customerId", customerId);
        Bundle.putString("pageMode", "single_trip_view");
        Bundle.putString("customerName", customer_name);
        Intent Intent = new Intent(this, ActivityPartyDetailsPage.class);
        Intent.putExtras(Bundle);
        startActivityForResult(Intent, 3223);
    }

    public void gotoSimTracking() {
        Journey journey = mController.getJourneyDetails().getValue();
        trackSTPView("Tab STP view - SIM tracking clicked", journey);
        Intent Intent = new Intent(mContextActivity, ActivitySimTrackingVehicles.class);
        startActivity(Intent);
    }

    // Opens the vehicle type dialog for the journey's vehicle. A change reloads the journey only
    // if the screen is still visible and the returned truck has a vendor. A missing vehicle throws
    // inside the try and no dialog opens.
    @Override
    public void gotoTruckUpdate() {
        Journey journey = mController.getJourneyDetails().getValue();
        try {
            FragmentChangeVehicleType fragmentChangeVehicleType = new FragmentChangeVehicleType(truck -> {
                if (isOnScreen && truck.getVendor() != null) {
                    mController.loadJourneyDetails();
                }
            }, String.valueOf(journey.getVehicle().getVehicleId()), Truck.fromJourney(journey));
            fragmentChangeVehicleType.show(getSupportFragmentManager(), fragmentChangeVehicleType.getTag());
        } catch (Exception ignored) {

        }
    }

    // A single load opens its LR flow directly, and several loads first show a picker sheet.
    public void loadElrBottomSheet() {
        ArrayList<TripELRItem> loadList = mController.getJourneyDetails().getValue().toTripElrItemList();
        if (loadList.size() == 1) {
            TripELRItem item = loadList.get(0);
            onlineBilty(Load.fromTripDTO(item.getTrip()), item.getElrDTO());
        } else {
            LoadElrBottomSheet bottomSheet = new LoadElrBottomSheet();
            bottomSheet.setLoadList(loadList);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

    // A single load opens its POD images directly. For several loads the sheet is kept in
    // loadPodBottomSheet so later reloads can feed it fresh POD data.
    public void loadPodSelectionBottomSheet() {
        ArrayList<TripPodItem> loadList = mController.getJourneyDetails().getValue().toTripPodItemList();
        if (loadList.size() == 1) {
            TripPodItem item = loadList.get(0);
            openPodImages(item.getTrip(), item.getPodList());
        } else {
            loadPodBottomSheet = new LoadPodBottomSheet();
            loadPodBottomSheet.setLoadList(loadList);
            loadPodBottomSheet.show(getSupportFragmentManager(), loadPodBottomSheet.getTag());
        }
    }

    // Only OK results act. Code 94, from the payment education flow, marks the intro done and
    // starts the send. The edit result only saves REFRESH_NEED and the tab rebuild flag, and needs
    // a non-null data intent. Code 3223 saves REFRESH_NEED and reloads at once. The supplier
    // payment result closes the screen.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        if (requestCode == 94 && resultCode == RESULT_OK) {
            prefUtils.saveValue("VENDOR_PAYMENT_INTRO_DONE", true);
            sendMoneyToSupplier();
        } else if (requestCode == EDIT_TRIP_REQ && resultCode == RESULT_OK) {
            prefUtils.saveValue("REFRESH_NEED", true);
            needTabRefresh = data.getBooleanExtra(TRUCK_CHANGED, false);
        } else if (requestCode == 3223 && resultCode == RESULT_OK) {
            prefUtils.saveValue("REFRESH_NEED", true);
            mController.loadJourneyDetails();
        } else if (requestCode == SUPPLIER_PAYMENT_REQ && resultCode == RESULT_OK) {
            finish();
        }
    }

    // Order matters. Extras are read first, then deep link values override journeyId and loadId.
    // Only after that is the Controller created with the final id, and the observers and EventBus
    // subscription attached.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityJourneyDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getIntent().getExtras() != null) {
            journeyId = getIntent().getStringExtra(JOURNEY_ID_ARG);
            loadId = getIntent().getStringExtra(LOAD_ID_ARG);
            isFromVehicleCreation = getIntent().getExtras().getBoolean("isFromVehicleCreation");
            isFromVehicle = intentBundle.getBoolean("isFromVehicle");
            isFromTripCreation = intentBundle.getBoolean("isFromTripCreation");
            isFromLoadCreation = intentBundle.getBoolean("isFromLoadCreation");
            isFromDriver = intentBundle.getBoolean("isFromDriver");
        }

        // pageName picks the help video both for the deep link help path and for the toolbar menu
        // item.
        pageName = "single_trip";
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            journeyId = bundle.getString("trip_id");
            String deepLinkUri = bundle.getString("deep_link_uri");
            if (deepLinkUri != null && deepLinkUri.contains("help")) {
                getHelpVideo(pageName, mContextActivity, true);
            }
            if (deepLinkUri != null && deepLinkUri.contains("loads")) {
                loadId = bundle.getString("load_id");
            }
        }
        mController = new Controller(this);
        mController.setJourneyId(journeyId);
        isCrop = true;
        mBinding.include.messageTitle.setText(getResources().getString(R.string.trip_details));
        mBinding.include.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.include.toolbar);
        mBinding.include.buttonToolBar.setOnClickListener(view -> gotoEdit());

        // Pull-to-refresh only requests a reload, and the journey observer stops the spinner.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mController.loadJourneyDetails());

        setObservers();
        registerEventBus();
    }

    // The toolbar's own edit item is hidden, since editing is reached from the toolbar button and
    // the popup menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trip_details, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        MenuItem item_trip_edit = menu.findItem(R.id.action_trip_edit);
        if (item_trip_edit != null) {
            item_trip_edit.setVisible(false);
        }
        return true;
    }

    @Subscribe
    public void onMessageEvent(TripAddEditEvent event) {
        // A TRIP_EDITED event marks the data stale; the reload happens on the next resume.
        if (event.getEvent() == TripAddEditEvent.TRIP_EDITED) {
            isInitialized = true;
        }
    }

    // The popup is anchored to the action_more view itself, so it opens below that icon.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_more) {
            menuOptions(findViewById(R.id.action_more));
        }
        return super.onOptionsItemSelected(item);
    }

    // The layout is inflated through view binding in onCreate instead of through this id.
    @Override
    protected int contentViewId() {
        return -1;
    }

    // Each return to this screen decides between closing, reloading and doing nothing, based on
    // what the event handlers recorded while it was in the background.
    @Override
    protected void onResume() {
        super.onResume();
        checkTripRefreshNeed();
    }

    @Override
    protected void selectedImage(Attachment data) {

    }

    // With no LR, an auto-created LR or an id of 0 or less, the creation flow starts. It goes to
    // onboarding when the journey asks for it, otherwise to company details with isCreate, and
    // passes lrId when an LR exists. An existing LR whose overall status is true opens its PDF,
    // and any other existing LR opens its status screen. For example, an LR with id 0 takes the
    // creation path.
    public void onlineBilty(Load load, @Nullable ElrDTO lrDTO) {
        Journey journey = mController.getJourneyDetails().getValue();
        final Bundle bundle = new Bundle();
        bundle.putString("tripId", load.getId());
        if (lrDTO == null || lrDTO.isELRAutoCreated() || lrDTO.getId() <= 0) {
            Intent intent;
            if (journey.isShowELROnboarding()) {
                intent = new Intent(mContextActivity, ActivityLROnBoarding.class);
            } else {
                intent = new Intent(mContextActivity, ActivityLRCreateCompanyDetails.class);
                bundle.putBoolean("isCreate", true);
            }
            if (lrDTO != null) {
                bundle.putString("lrId", String.valueOf(lrDTO.getId()));
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = lrDTO.getStatus() != null && lrDTO.getStatus().isOverall_status() ?
                    new Intent(mContextActivity, ActivityLRPdf.class) : new Intent(mContextActivity, ActivityELRStatus.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Opens the freight amount dialog for the given load. Saving flags HOME_GRID_REFRESH_NEED and
    // reloads the journey.
    public void openFrightAmount(Load load) {
        Trip trip = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        try {
            FragmentUpdateFrightAmount updateFrightAmount = new FragmentUpdateFrightAmount(trip, new AddTripTransactionInterFace() {
                @Override
                public void refresh() {
                    prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
                    mController.loadJourneyDetails();
                }

                @Override
                public void onSelect(TripTransaction transaction) {

                }
            });
            updateFrightAmount.show(getSupportFragmentManager(), updateFrightAmount.getTag());
        } catch (Exception e) {

        }
    }

    // Hides the keyboard, then shows the read-only fuel view 100 ms later. The isOnScreen check
    // skips the dialog if the user left during that delay.
    public void openFuelDetails(Expenses fuelModel) {
        Utils.hideSoftKeyboard(mContextActivity);
        new Handler().postDelayed(() -> {
            if (isOnScreen) {
                try {
                    FragmentViewFuelExpenses vendorExpense = new FragmentViewFuelExpenses(null, fuelModel, null, true);
                    vendorExpense.show(getSupportFragmentManager(), vendorExpense.getTag());
                } catch (Exception e) {

                }
            }
        }, 100);
    }

    // Delayed the same way as openFuelDetails. The journey id is converted to long, or stays null
    // when absent. Saving a fuel expense reloads the journey.
    @Override
    public void openFuelModel(final Expenses fuelModel) {
        Utils.hideSoftKeyboard(mContextActivity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    try {

                        Journey journey = mController.getJourneyDetails().getValue();

                        FragmentAddFuelExpenses vendorAddExpenses = new FragmentAddFuelExpenses(new AddFuelExpensesInterFace() {
                            @Override
                            public void onSelect(Expenses fuelModel1) {
                                mController.loadJourneyDetails();
                            }

                            @Override
                            public void onTruck(Truck truck) {

                            }
                        }, fuelModel, null, journey.getId() == null ? null : Utils.convertStingToLong(journey.getId()), true, Truck.fromJourney(mController.getJourneyDetails().getValue()));
                        vendorAddExpenses.show(getSupportFragmentManager(), vendorAddExpenses.getTag());
                    } catch (Exception e) {
                    }
                }
            }
        }, 100);
    }

    // Builds the Trip for the load and replaces its PODs with the given list when one is supplied.
    // callComplete opens the complete-trip dialog and returns true only while the trip is STARTED.
    // onTripUpdate reloads the journey and returns to the first tab.
    public void openPodImages(TripDTO trip, List<TripPod> pods) {
        Load load = Load.fromTripDTO(trip);
        Trip trip1 = Trip.fromJourneyLoad(mController.getJourneyDetails().getValue(), load);
        if (pods != null) {
            trip1.copyPods(pods);
        }
        try {
            FragmentPODImages podImages = new FragmentPODImages(trip1, new PodImageInterFace() {
                @Override
                public boolean callComplete() {
                    if (Utils.TRIP_STATUS.STARTED.equalsName(trip1.getStatus())) {
                        updateTripStatus(trip1);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onTripUpdate(Trip trip) {
                    mController.loadJourneyDetails();
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                }
            });
            podImages.show(getSupportFragmentManager(), podImages.getTag());
        } catch (Exception e) {
        }
    }

    // Sends a send-money event built from the first load and the vendor, so customer and vendor
    // must both be present. Users with at least one earlier P2P payment go straight to the
    // supplier payment screen. Otherwise, with a count of 0, they pass through the education
    // screen first.
    public void sendMoneyToSupplier() {
        SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(this);
        Journey journey = mController.getJourneyDetails().getValue();
        TripDTO trip = journey.getTrips().get(0);
        JSONObject jsonObject = Utils.getJSONWithProp("trip_id", journeyId);
        Utils.getJSONWithProp(jsonObject, "origin", trip.getStartLocation());
        Utils.getJSONWithProp(jsonObject, "load_id", trip.getId());
        Utils.getJSONWithProp(jsonObject, "count_of_loads", journey.getTrips().size());
        Utils.getJSONWithProp(jsonObject, "destination", trip.getDestinationLocation());
        Utils.getJSONWithProp(jsonObject, "party id", trip.getCustomer().getId());
        Utils.getJSONWithProp(jsonObject, "party name", trip.getCustomer().getName());
        Utils.getJSONWithProp(jsonObject, "trip_party_balance", trip.getBalanceAmount());
        Utils.getJSONWithProp(jsonObject, "is_market_trip", true);
        Utils.getJSONWithProp(jsonObject, "party_contact_number", trip.getCustomer().getMobileNumber());
        Utils.getJSONWithProp(jsonObject, "trip_party_balance_bucket", trip.getPartyBalanceBucket());
        Utils.getJSONWithProp(jsonObject, "supplier_name", journey.getVendor().getVendorName());
        Utils.getJSONWithProp(jsonObject, "supplier_id", journey.getVendor().getVendorId());
        Utils.getJSONWithProp(jsonObject, "supplier_contact_number", journey.getVendor().getVendorNumber());
        Utils.getJSONWithProp(jsonObject, "trip_supplier_balance_bucket", journey.getSupplierBalanceBucket());
        Utils.getJSONWithProp(jsonObject, "trip_supplier_balance", journey.getVendor().getVendorBalance());
        Utils.trackEvent(this, "Tab STP view - Send Money initiated", jsonObject);
        if (prefUtils.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
            gotoSupplierPay();
        } else {
            Intent intent = new Intent(mContextActivity, ActivityPaymentEducation.class);
            gotoSupplierPay.launch(intent);
        }
    }

    // Shares plain text through the system chooser. A device with no share target only logs the
    // ActivityNotFoundException, and any other failure is recorded as an exception.
    public void shareLoad(String link) {
        try {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.putExtra(Intent.EXTRA_TEXT, link);
            myIntent.setType("text/plain");

            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Shows an expense sheet with edit and delete enabled. The sheet calls back into this
    // activity, for example through editExpense.
    public void showExpenseDetails(TripTransaction vendorTransactions) {
        ExpenseDetailsBottomSheet bottomSheet = new ExpenseDetailsBottomSheet();
        bottomSheet.setTransaction(vendorTransactions);
        bottomSheet.setEditDeleteEnabled(true);
        bottomSheet.setParentActivity(this);
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    // Party-side overload: the settled flag and name come from the load's customer.
    public void showTransactionDetails(TripTransaction vendorTransactions, Load load) {
        showTransactionDetails(vendorTransactions, load, false);
    }

    // Uses request code 3223, so an OK result from the progress screen reloads this journey.
    public void showTripProgress(String nameValue) {
        Intent intent = new Intent(mContextActivity, ActivityTripProgress.class);
        Bundle bundle = new Bundle();
        bundle.putString("tripId", nameValue);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3223);
        screenAnimation();
    }

    // Supplier amounts are always shown against the journey's first load.
    public void showVendorTransactionDetails(TripTransaction vendorTransactions) {
        showTransactionDetails(vendorTransactions,
                Load.fromTripDTO(mController.getJourneyDetails().getValue().getTrips().get(0)), true);
    }

    // Tracks a load-level event. The load must carry a customer, and a journey must be loaded for
    // the load count and market flag.
    public void trackSTPView(String event, Load load) {
        Journey journey = mController.getJourneyDetails().getValue();
        JSONObject jsonObject = Utils.getJSONWithProp("load_id", load.getId());
        Utils.getJSONWithProp(jsonObject, "trip_id", journeyId);
        Utils.getJSONWithProp(jsonObject, "count_of_loads", journey.getTrips().size());
        Utils.getJSONWithProp(jsonObject, "origin", load.getStartLocation());
        Utils.getJSONWithProp(jsonObject, "destination", load.getEndLocation());
        Utils.getJSONWithProp(jsonObject, "party id", load.getCustomer().getCustomerId());
        Utils.getJSONWithProp(jsonObject, "party name", load.getCustomer().getName());
        Utils.getJSONWithProp(jsonObject, "trip_party_balance", load.getPartyBalance());
        Utils.getJSONWithProp(jsonObject, "is_market_trip", mController.getJourneyDetails().getValue().isMarketJourneyAsInt());
        Utils.getJSONWithProp(jsonObject, "party_contact_number", load.getCustomer().getMobileNumber());
        Utils.getJSONWithProp(jsonObject, "trip_party_balance_bucket", load.getPartyBalanceBucket());
        Utils.trackEvent(this, event, jsonObject);
    }

    // Each candidate date defaults to the current real-time calendar and is replaced by the
    // matching event's date passed through setCalenderToStart. If an event kind repeats, the last
    // occurrence wins. The current status then picks the dialog. STARTED opens complete-trip with
    // the start date, COMPLETED opens POD received with the completion date, POD_RECEIVED opens
    // payment due with the POD received date, and POD_SUBMITTED opens settle with the POD
    // submitted date and the remaining amount. Every dialog submits through callStatusAPI.
    public void updateTripStatus(Trip trip) {
        try {
            Calendar calSelectedStartDate = Utils.getRealTimeCalender();
            Calendar secondCalender = Utils.getRealTimeCalender();
            Calendar thirdCalenderRoute = Utils.getRealTimeCalender();
            Calendar forthCalendarRoute = Utils.getRealTimeCalender();

            calSelectedStartDate.setTimeInMillis(Utils.convertStingToLong(trip.getStartDate()));
            calSelectedStartDate.setTimeInMillis(Utils.setCalenderToStart(calSelectedStartDate));

            if (trip.getTripEvents() != null && trip.getTripEvents().size() > 0) {
                for (int i = 0; i < trip.getTripEvents().size(); i++) {
                    if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(trip.getTripEvents().get(i).getEvent())) {
                        secondCalender = Calendar.getInstance();
                        secondCalender.setTimeInMillis(Utils.convertStingToLong(trip.getTripEvents().get(i).getEventDate()));
                        secondCalender.setTimeInMillis(Utils.setCalenderToStart(secondCalender));
                    } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(trip.getTripEvents().get(i).getEvent())) {
                        thirdCalenderRoute = Calendar.getInstance();
                        thirdCalenderRoute.setTimeInMillis(Utils.convertStingToLong(trip.getTripEvents().get(i).getEventDate()));
                        thirdCalenderRoute.setTimeInMillis(Utils.setCalenderToStart(thirdCalenderRoute));
                    } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getTripEvents().get(i).getEvent())) {
                        forthCalendarRoute = Calendar.getInstance();
                        forthCalendarRoute.setTimeInMillis(Utils.convertStingToLong(trip.getTripEvents().get(i).getEventDate()));
                        forthCalendarRoute.setTimeInMillis(Utils.setCalenderToStart(forthCalendarRoute));
                    }
                }
            }

            // PAYMENT_RECEIVED is the final status, so no dialog opens.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())) {
                // Nothing left to update once payment is received
            } else if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(trip.getStatus())) {
                FragmentSettled addMoreExpenses = new FragmentSettled(secondCalender,
                        param -> callStatusAPI(trip, param),
                        Utils.convertStingToDouble(trip.getFinalAmountRemaining()), trip);
                addMoreExpenses.show(getSupportFragmentManager(), addMoreExpenses.getTag());
            } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(trip.getStatus())) {
                FragmentMarkPaymentDue paymentDue = new FragmentMarkPaymentDue(thirdCalenderRoute,
                        param -> callStatusAPI(trip, param), trip.getCustomer().getCustomerId() + "");
                paymentDue.show(getSupportFragmentManager(), paymentDue.getTag());
            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getStatus())) {
                FragmentPODReceived podReceived = new FragmentPODReceived(forthCalendarRoute,
                        param -> callStatusAPI(trip, param), trip.isIs_trip_editable(), trip.getCustomer().getCustomerId() + "");
                podReceived.show(getSupportFragmentManager(), podReceived.getTag());
            } else if (Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus()))
            {
                FragmentCompleteTrip newFragObj = new FragmentCompleteTrip(calSelectedStartDate,
                        param -> callStatusAPI(trip, param), false, trip);
                newFragObj.show(getSupportFragmentManager(), newFragObj.getTag());
            }
        } catch (Exception e) {
        }
    }

    // The vendor side replaces the load's settled flag and customer name with the vendor's. A
    // broker-enabled transaction with either id opens ActivityTransactionDetails, preferring the
    // numeric id over transactionId. All others open the transaction sheet with the load and side
    // attached.
    public void showTransactionDetails(TripTransaction vendorTransactions, Load load, boolean isVendorAmount) {
        boolean isTripSettled = Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(load.getTripStatus());
        String name = load.getCustomer().getName();
        if (isVendorAmount) {
            isTripSettled = mController.getJourneyDetails().getValue().getVendor().isVendorSettled();
            name = mController.getJourneyDetails().getValue().getVendor().getVendorName();
        }
        if (vendorTransactions.isBrokerEnabled() && (vendorTransactions.getId() != null || vendorTransactions.getTransactionId() != null)) {
            Bundle b = new Bundle();
            b.putString("entityType", "Vendor");
            b.putString("transactionId", vendorTransactions.getId() == null ? vendorTransactions.getTransactionId() : String.valueOf(vendorTransactions.getId()));
            Intent intent = new Intent(mContextActivity, ActivityTransactionDetails.class);
            intent.putExtras(b);
            startActivity(intent);
        } else {
            TransactionDetailsBottomSheet bottomSheet = new TransactionDetailsBottomSheet();
            bottomSheet.setTransaction(vendorTransactions);
            bottomSheet.setTripSettled(isTripSettled);
            bottomSheet.setParentActivity(this);
            bottomSheet.setPartyName(name);
            bottomSheet.setIsVendor(isVendorAmount);
            bottomSheet.setLoad(load);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

    // Marks the journey stale only when the event concerns this journey's driver, and the reload
    // happens on the next resume. A journey must be loaded with a driver when the event arrives.
    @Subscribe
    public void onMessageEvent(DriverEditDeleteEvent event) {
        if (event.getDriverId().equals(String.valueOf(mController.getJourneyDetails().getValue().getDriver().getDriverId()))) {
            isInitialized = true;
        }
    }

    // Fetches the vendor expense of one load and tags it EXPENSE before showing it. With that tag,
    // a later delete from the sheet reaches the vendor expense endpoint in deleteCharge.
    public void getExpenses(String loadId) {
        try {
            mController.getApiService().get_vendor_expense_trip(loadId).enqueue(new RetroCustumCallBack<GetTripTransaction>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(final GetTripTransaction mResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (mResponse.getStatus().getCode() == 200 || mResponse.getStatus().getCode() == 202) {
                            mResponse.getResponse().setTransactionParentType("EXPENSE");
                            showExpenseDetails(mResponse.getResponse());
                        } else {
                            BaseUtitlity.showToast(mContextActivity, mResponse.getStatus().getMessage());
                            Utils.onSuccessCode(mResponse.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTripTransaction> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    // Same staleness rule as the driver event, matched on the journey's vehicle id.
    @Subscribe
    public void onMessageEvent(TruckEditDeleteEvent event) {
        if (event.getId().equals(String.valueOf(mController.getJourneyDetails().getValue().getVehicle().getVehicleId()))) {
            isInitialized = true;
        }
    }

    // Only events for this journey mark it stale and force a tab rebuild. A delete event is
    // counted only for this journey.
    @Subscribe
    public void onMessageEvent(LoadAddDeleteEvent event) {
        if (event.getJourneyId().equals(journeyId)) {
            isInitialized = true;
            needTabRefresh = true;
            if (event.getEvent() == LoadAddDeleteEvent.LOAD_DELETE_EVENT) {
                deletedLoadCount = deletedLoadCount + 1;
            }
        }
    }

    // Only the trip id comes from the journey argument. The market flag and load count are read
    // from the Controller's cached journey.
    public void trackSTPView(String event, Journey journey) {
        JSONObject jsonObject = Utils.getJSONWithProp("trip_id", journey.getId());
        Utils.getJSONWithProp(jsonObject, "is_market_trip", mController.getJourneyDetails().getValue().isMarketJourneyAsInt());
        Utils.getJSONWithProp(jsonObject, "count_of_loads", mController.getJourneyDetails().getValue().getTrips().size());
        Utils.trackEvent(this, event, jsonObject);
    }

    // Adds the same three fields as the two-argument version to the caller's object before sending
    // it.
    public void trackSTPView(String event, Journey journey, JSONObject jsonObject) {
        Utils.getJSONWithProp(jsonObject, "trip_id", journey.getId());
        Utils.getJSONWithProp(jsonObject, "is_market_trip", mController.getJourneyDetails().getValue().isMarketJourneyAsInt());
        Utils.getJSONWithProp(jsonObject, "count_of_loads", mController.getJourneyDetails().getValue().getTrips().size());
        Utils.trackEvent(this, event, jsonObject);
    }

    @Override
    protected void viewInitialized() {

    }

    public void updateTripStatus(String loadId) {

    }
}
