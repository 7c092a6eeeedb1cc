/*
 * Records one expense against a trip (journey) chosen by the user and posts it to the server as a
 * vehicle expense. Picking a trip goes through JourneyListActivity and then getJourney, which
 * fills the trip card and the payment modes and decides whether the pass-to-party switch shows.
 * The expense type comes from ActivityTripExpenseSelect and the shop from ActivityShops, each
 * returned through an activity-result launcher. The fields journey, load, expenseType,
 * selectedShop, truck and the adapter's paymentMode hold the form's state. Every change to that
 * state calls changeDoneButtonBackground, which re-runs checkDoneButton, and Save then calls
 * either createTransaction or displayErrors.
 */
package com.cydaren.app.ui.activities.expenses.trip;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.expenses.ExpensesPaymentModeAdapter;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.activities.trip.ActivityTripExpenseSelect;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAddignDriverToVehicle;
import com.cydaren.app.ui.journey.list.JourneyListActivity;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.ui.journey.profit.LoadSelectionAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreateCommonTripExpensesBinding;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityAddTripExpense extends BaseActivity
{
    private APIService apiService;
    /**
     * Inflated in onCreate before setViews runs; every method reaches the views through it.
     */
    ActivityCreateCommonTripExpensesBinding tripExpenseBinding;
    /**
     * Its public paymentMode string is the one place the chosen payment mode lives.
     * setPaymentMode, checkDoneButton, displayErrors and setPaymentModeBody all branch on it.
     */
    ExpensesPaymentModeAdapter paymentModeAdapter;
    /**
     * Normalised to the start of the picked day, and sent in seconds by createTransaction.
     */
    Calendar expenseCalendar;
    /**
     * The trip inside the journey that the charge is billed to. It is null unless pass-to-party is
     * on and a load was picked, or auto-picked because the journey has one trip; checkDoneButton
     * needs it whenever the switch is on.
     */
    private Load load;
    /**
     * Stays null until getJourney succeeds; the checks below treat null as "no trip chosen yet".
     */
    private Journey journey;
    /**
     * Built only in setTripDetails and only when a load is unsettled, so it can still be null when
     * handed to loadEt.setAdapter.
     */
    private LoadSelectionAdapter mAutoCompleteAdapter;
    /**
     * Null until a type comes back from the selection screen; the form cannot be saved without it.
     */
    ExpensesType expenseType;
    /**
     * Required only in credit mode; its id becomes shopId in the request.
     */
    ShopContactItem selectedShop = null;
    /**
     * Read from the intent extras; when true, a successful save also opens ActivityExpenses before
     * this screen finishes.
     */
    boolean openDetailsPage = false;
    /**
     * Filled asynchronously by getVehicle when paid_by_driver is chosen, then handed to the
     * driver-assignment sheet.
     */
    private Truck truck;

    @Override
    protected int contentViewId()
    {
        // Returns -1; onCreate sets the layout itself from the view binding instead.
        return -1;
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> pickExpense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK)
                {
                    Intent data = result.getData();
                    if (null!=data)
                    {
                        // The selection screen returns the type as a JSON string under
                        // "expenses_type".
                        String expenseStr = data.getExtras().getString("expenses_type");
                        if (expenseStr!=null){
                            expenseType= GsonUtility.getInstance().fromJson(expenseStr, new TypeToken<ExpensesType>() {}.getType());
                            tripExpenseBinding.expenseTypeEt.setText(expenseType.getDisplay());
                            tripExpenseBinding.expenseTypeEt.setErrorEnabled(false);
                            // setPassToParty runs first because a new type resets the switch and
                            // may turn it on by default. checkParty then applies that state to the
                            // charged-amount field and the load dropdown.
                            setPassToParty();
                            checkParty();
                        }
                        // Runs even when no type was returned, so the button tint always matches
                        // the current state.
                        changeDoneButtonBackground();
                    }
                }
            });

    private final ActivityResultLauncher<Intent> pickTrip = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK)
                {
                    Intent data = result.getData();
                    if (null!=data)
                    {
                        // Only the id of the returned JourneyEditScreenData is used; the full
                        // journey is fetched again.
                        JourneyEditScreenData tmpJourney = (JourneyEditScreenData) data.getExtras().getSerializable("result");
                        if (null!=tmpJourney)
                        {
                            // The switch and the load are cleared before the fetch, so no load
                            // from the previous trip stays attached to the new journey.
                            tripExpenseBinding.passToPartySw.setChecked(false);
                            resetLoad();
                            getJourney(tmpJourney.getId());
                        }
                        changeDoneButtonBackground();
                    }
                }
            });

    private final ActivityResultLauncher<Intent> pickShop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK)
                {
                    Intent data = result.getData();
                    if (null!=data)
                    {
                        // The shop screen returns the picked ShopContactItem under
                        // "shopContactResult".
                        selectedShop = (ShopContactItem) data.getSerializableExtra("shopContactResult");
                        tripExpenseBinding.shopEt.setText(selectedShop.getName());
                        tripExpenseBinding.shopEt.setErrorEnabled(false);
                        changeDoneButtonBackground();
                    }
                }
            });

    @Override
    protected void viewInitialized()
    {

    }

    /**
     * Wires every listener and sets the initial form state. onCreate calls it once, after the
     * binding and apiService exist.
     */
    void setViews()
    {
        if (null != tripExpenseBinding && null!=tripExpenseBinding.customToolBar)
        {
            if (null != intentBundle)
            {
                // intentBundle holds the launching intent's extras; a missing key leaves the flag
                // false.
                openDetailsPage = intentBundle.getBoolean("openDetailsPage");
            }
            tripExpenseBinding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.add_trip_expense));
            tripExpenseBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(tripExpenseBinding.customToolBar.toolbar);
            // Tapping a payment mode updates which extra field is visible (shop, driver or
            // transaction id) and re-checks the form.
            paymentModeAdapter = new ExpensesPaymentModeAdapter(this, new ListItemSelection()
            {
                @Override
                public void selectedPosition(int position, View view)
                {
                    Utils.hideSoftKeyboard(mContextActivity);
                    setPaymentMode();
                    changeDoneButtonBackground();
                }
            });

            tripExpenseBinding.expenseTypeEt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle bundle = new Bundle();
                    // Asks the selection screen to leave the truck hire cost type out of its list.
                    bundle.putBoolean("hideTruckHireCost", true);
                    Intent intent = new Intent(mContextActivity, ActivityTripExpenseSelect.class);
                    intent.putExtras(bundle);
                    pickExpense.launch(intent);
                }
            });

            tripExpenseBinding.passToPartySw.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Turning the switch on copies the expense amount, formatted with the currency
                    // symbol, into the charged-to-party field.
                    if (tripExpenseBinding.passToPartySw.isChecked())
                        tripExpenseBinding.amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + tripExpenseBinding.expenseAmountEt.getText()));
                    // checkParty can turn the switch back off when the journey has no unsettled
                    // load.
                    checkParty();
                    changeDoneButtonBackground();
                }
            });

            tripExpenseBinding.btnSelectTrip.setOnClickListener(v -> openTripSelect());

            tripExpenseBinding.tripCard.changeTripButton.setOnClickListener(v -> openTripSelect());

            tripExpenseBinding.expenseAmountEt.setOnTextChangeInterface(new OnTextChangeInterface()
            {
                @Override
                public void afterTextChanged(String stringLeft)
                {
                    tripExpenseBinding.expenseAmountEt.setErrorEnabled(false);
                    // While the switch is on, the charged amount mirrors every edit to the expense
                    // amount and overwrites any manual value. For example, typing 1500 sets it to
                    // the formatted 1500, and clearing the amount sets it to "0".
                    if (tripExpenseBinding.passToPartySw.isChecked())
                        if (stringLeft.toString().trim().length() > 0)
                            tripExpenseBinding.amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal("" + tripExpenseBinding.expenseAmountEt.getText()));
                        else
                            tripExpenseBinding.amountChanrgedToPartyEt.setText("0");
                    changeDoneButtonBackground();
                }
            });

            // Defaults the expense date to now; the date field shows it at once.
            expenseCalendar = Calendar.getInstance();
            tripExpenseBinding.expenseAmountEt.setIsPrice();
            tripExpenseBinding.amountChanrgedToPartyEt.setIsPrice();


            tripExpenseBinding.receiveDateEt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection()
                    {
                        @Override
                        public void selectedCalender(Calendar calender)
                        {
                            // Utils.setCalenderToStart returns millis for the start of the picked
                            // day, so the calendar never carries a time of day.
                            expenseCalendar.setTimeInMillis(Utils.setCalenderToStart(calender));
                            tripExpenseBinding.receiveDateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));
                        }
                    }, expenseCalendar, Calendar.getInstance(), null, false);

                    fragmentDateSelection.show(getSupportFragmentManager(), fragmentDateSelection.getTag());
                }
            });
            tripExpenseBinding.receiveDateEt.setText(Utils.getDateList(expenseCalendar.getTimeInMillis()));

            tripExpenseBinding.driverEt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Acts only when a journey is loaded and it has no driver (driverId 0). The
                    // sheet gets the truck fetched by getVehicle.
                    if (null != journey && journey.getDriver().getDriverId() == 0)
                    {
                        FragmnetAddignDriverToVehicle fragmnetBankDetails = new FragmnetAddignDriverToVehicle(truck, new AddTruckInterFace()
                        {
                            @Override
                            public void onSelect(Truck truck)
                            {
                                // After a driver is assigned, the journey is fetched again so the
                                // driver name and the paid_by_driver check see the new driver.
                                getJourney(journey.getId());
                            }
                        });
                        fragmnetBankDetails.show(getSupportFragmentManager(), fragmnetBankDetails.getTag());
                    }
                }
            });

            tripExpenseBinding.shopEt.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(mContextActivity, ActivityShops.class);
                    Bundle bundle = new Bundle();
                    // The shop screen receives the current amount and expense type as extras.
                    bundle.putString("expenseAmount", tripExpenseBinding.expenseAmountEt.getText());
                    bundle.putString("expenseType", tripExpenseBinding.expenseTypeEt.getSelectedValue());
                    intent.putExtras(bundle);
                    pickShop.launch(intent);
                }
            });

            tripExpenseBinding.btnSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Invalid forms go to displayErrors, which marks only the shop and driver
                    // errors.
                    if (checkDoneButton())
                        createTransaction();
                    else
                        displayErrors();
                }
            });
            Utils.trackEvent(mContextActivity, "Expenses page - Add Trip Expense initiated", null, null, null, null);
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, tripExpenseBinding.recyclerView, paymentModeAdapter);
            // Applies the adapter's initial mode; with no journey yet, checkDoneButton is false
            // and the button starts grey.
            setPaymentMode();
            checkParty();
            changeDoneButtonBackground();
        }
    }

    /**
     * Shared by the select-trip button and the change-trip button on the trip card.
     */
    private void openTripSelect()
    {
        Intent intent = new Intent(mContextActivity, JourneyListActivity.class);
        pickTrip.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, and apiService must be set before any listener
        // can start a request.
        tripExpenseBinding = ActivityCreateCommonTripExpensesBinding.inflate(getLayoutInflater());
        setContentView(tripExpenseBinding.getRoot());
        apiService = ((FullTruckload) getApplication()).getAPIService();
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's back arrow arrives as android.R.id.home and closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs a non-null journey with at least one trip, since the card reads trip 0. It restricts
     * payment modes to these four. tvMoreLoads shows the count of the other trips: 3 trips gives
     * "+2" and is visible, while 1 trip gives "+0" and is hidden.
     */
    private void setTripDetails()
    {
        tripExpenseBinding.passToPartySw.setEnabled(journey.atLeastOneLoadUnsettled());
        paymentModeAdapter.setPaymentModeS(new String[]{"cash","credit","paid_by_driver","online"});
        tripExpenseBinding.tripCardLayout.setVisibility(View.VISIBLE);
        tripExpenseBinding.btnSelectTrip.setVisibility(View.GONE);
        tripExpenseBinding.driverEt.setErrorEnabled(false);
        tripExpenseBinding.tripCard.tvPartyName.setText(journey.getTrips().get(0).getCustomer().getName());
        Utils.setCapitalize(tripExpenseBinding.tripCard.tvStartLocation, journey.getTrips().get(0).getStartLocation());
        Utils.setCapitalize(tripExpenseBinding.tripCard.tvEndLocation, journey.getTrips().get(0).getDestinationLocation());
        Utils.setVehicleNumber(journey.getVehicle().getVehicleNumber(), tripExpenseBinding.tripCard.truckNumberTv,tripExpenseBinding.tripCard.truckSubNumberTv);
        tripExpenseBinding.tripCard.tvMoreLoads.setText(getString(R.string.hidden_loads_template, String.format("+%d", journey.getTrips().size() - 1)));
        ViewUtils.setVisibility(tripExpenseBinding.tripCard.tvMoreLoads, journey.getTrips().size() - 1 > 0);
        changeDoneButtonBackground();
        if (journey!=null && journey.atLeastOneLoadUnsettled())
        {
            tripExpenseBinding.tilLoad.setVisibility(View.VISIBLE);
            // only loads whose payment has not been received yet can be billed
            mAutoCompleteAdapter = new LoadSelectionAdapter(ActivityAddTripExpense.this, CollectionUtils.filter(journey.getTrips(), dto -> !Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(dto.getStatus())), (tripStatus, trip) -> {
                // Picking an entry turns that trip into the load to bill and shows it in the
                // field.
                load = Load.fromTripDTO(trip);
                tripExpenseBinding.loadEt.dismissDropDown();
                setLoadRelatedViews();
            });
            tripExpenseBinding.loadEt.setAdapter(mAutoCompleteAdapter);
        }
    }

    /**
     * Hides all three extra fields first, then shows at most one for the mode; cash shows none.
     */
    private void setPaymentMode()
    {
        tripExpenseBinding.driverEt.setVisibility(View.GONE);
        tripExpenseBinding.shopEt.setVisibility(View.GONE);
        tripExpenseBinding.transactionIdEt.setVisibility(View.GONE);

        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit"))
        {
            tripExpenseBinding.shopEt.setVisibility(View.VISIBLE);
        }
        else if (paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver"))
        {
            tripExpenseBinding.driverEt.setVisibility(View.VISIBLE);
            // Fetches the vehicle so that truck is ready if the driver sheet has to be opened.
            getVehicle(""+journey.getVehicle().getVehicleId());
        } else if(paymentModeAdapter.paymentMode.equalsIgnoreCase("online"))
        {
            tripExpenseBinding.transactionIdEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when every rule holds: credit has a shop, paid_by_driver has a journey with a
     * driver, and a journey and a type are set. The amount must lie in (0, 2500000], so "0" and
     * "2500001" fail and "2500000" passes. With the switch on, the charged amount must be above 0
     * and a load must be chosen.
     */
    private boolean checkDoneButton()
    {
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && selectedShop == null)
            return false;
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver") && (null == journey || journey.getDriver().getDriverId() == 0))
            return false;
        if (journey == null || expenseType == null || Utils.convertStingToFloat(tripExpenseBinding.expenseAmountEt.getText().trim()) <= 0 || Utils.convertStingToFloat(tripExpenseBinding.expenseAmountEt.getText().trim()) > 2500000
                || (tripExpenseBinding.passToPartySw.isChecked() &&
                (Utils.convertStingToFloat(tripExpenseBinding.amountChanrgedToPartyEt.getText().trim()) <= 0 || null==load)))
            return false;
        return true;
    }

    private void setLoadRelatedViews()
    {
        // Passing false as the filter flag sets the text without opening the suggestion list.
        tripExpenseBinding.loadEt.setText(load.getCustomer().getName(), false);
        // The hint becomes "start - end" for the load; Locale.ROOT keeps the format independent of
        // the device locale.
        tripExpenseBinding.tilLoad.setHint(String.format(Locale.ROOT,"%s - %s",load.getStartLocation(),load.getEndLocation()));
        changeDoneButtonBackground();
    }

    /**
     * With the switch on, it enables the charged amount and shows the load dropdown when a load is
     * unsettled. A single-trip journey picks its only trip automatically. Without an unsettled
     * load (or a journey), the switch is forced back off. With the switch off, the charged amount
     * is disabled and set to "0" and the load is cleared.
     */
    private void checkParty()
    {
        if (tripExpenseBinding.passToPartySw.isChecked())
        {
            tripExpenseBinding.amountChanrgedToPartyEt.inputEt.setEnabled(true);
            tripExpenseBinding.amountChanrgedToPartyEt.setEnabledColor();
            if (null != journey && journey.atLeastOneLoadUnsettled())
            {
                tripExpenseBinding.tilLoad.setVisibility(View.VISIBLE);
                tripExpenseBinding.loadEt.setAdapter(mAutoCompleteAdapter);
                if (journey.getTrips().size() == 1)
                {
                    load = Load.fromTripDTO(journey.getTrips().get(0));
                    setLoadRelatedViews();
                }
            } else {
                tripExpenseBinding.passToPartySw.setChecked(false);
                resetLoad();
            }
        }
        else
        {
            tripExpenseBinding.amountChanrgedToPartyEt.setDisableColor();
            tripExpenseBinding.amountChanrgedToPartyEt.inputEt.setEnabled(false);
            tripExpenseBinding.amountChanrgedToPartyEt.setText("0");
            resetLoad();
        }
        changeDoneButtonBackground();
    }

    /**
     * Hides the dropdown, restores the default hint that setLoadRelatedViews replaced, and drops
     * the chosen load.
     */
    private void resetLoad()
    {
        tripExpenseBinding.tilLoad.setVisibility(View.GONE);
        tripExpenseBinding.tilLoad.setHint(R.string.pass_to_party_bill_load_selection_label);
        tripExpenseBinding.loadEt.setText("");
        load = null;
    }

    /**
     * The switch is shown only for chargeable expense types on a trip that still has an unsettled
     * load, and starts on for a type chargeable by default. Otherwise it is hidden and the load is
     * cleared.
     */
    private void setPassToParty()
    {
        // Cleared first, so that a type picked earlier cannot leave it on, and the default below
        // is kept.
        if (null!=journey) {
            tripExpenseBinding.passToPartySw.setChecked(false);
            resetLoad();
        }
        if (null!=expenseType && expenseType.isIs_chargeable() && null != journey && journey.atLeastOneLoadUnsettled())
        {
            tripExpenseBinding.passToPartySw.setVisibility(View.VISIBLE);
            // The adapter may still be null here if setTripDetails found nothing unsettled; this
            // branch only runs when a load is unsettled.
            tripExpenseBinding.loadEt.setAdapter(mAutoCompleteAdapter);
            if (expenseType.isIs_chargeable_default())
            {
                tripExpenseBinding.passToPartySw.setChecked(true);
                if (tripExpenseBinding.passToPartySw.isChecked())
                    tripExpenseBinding.amountChanrgedToPartyEt.setText(Utils.getPriceWithSymboal(""+tripExpenseBinding.expenseAmountEt.getText()));
            }
        }
        else
        {
            tripExpenseBinding.passToPartySw.setVisibility(View.GONE);
            tripExpenseBinding.tilLoad.setVisibility(View.GONE);
            resetLoad();
        }
        // Applies the switch state just set to the charged amount and the load dropdown.
        checkParty();
        changeDoneButtonBackground();
    }

    /**
     * Chooses only the tint: colorSecondary when checkDoneButton passes, grey otherwise. The
     * button stays clickable in both cases, which lets Save reach displayErrors.
     */
    private void changeDoneButtonBackground()
    {
        if (checkDoneButton())
        {
            tripExpenseBinding.btnSave.setEnabled(true);
            tripExpenseBinding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            tripExpenseBinding.btnSave.setEnabled(true);
            tripExpenseBinding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }
    /**
     * Fetches the full journey. isOnProcess is set for the duration and cleared in each callback,
     * and updates are skipped once the screen has left (isOnScreen false).
     */
    private void getJourney(String journeyId)
    {
        isOnProcess = true;
        try
        {
            apiService.getJourneyDetails(journeyId).enqueue(new RetroCustumCallBack<JourneyResponse>(mContextActivity, true, true, "", "")
            {
                @Override
                protected void onSuccessStatus200(JourneyResponse journeyResponse)
                {
                    isOnProcess = false;
                    if (isOnScreen)
                    {
                        // The body's own status code decides success; both 200 and 202 are
                        // accepted.
                        if (journeyResponse.getStatus().getCode() == 200 || journeyResponse.getStatus().getCode() == 202)
                        {
                            journey = journeyResponse.getResponse();
                            // A driverId of 0 means no driver, so the field is emptied.
                            if (journey.getDriver().getDriverId() != 0)
                                tripExpenseBinding.driverEt.setText(journey.getDriver().getDriverName());
                            else
                                tripExpenseBinding.driverEt.setText("");
                            // setTripDetails must run first: it builds the load adapter that
                            // setPassToParty and checkParty hand to the dropdown.
                            setTripDetails();
                            setPassToParty();
                        }
                        else
                        {
                            // Any other body status shows its message and is passed to
                            // Utils.onSuccessCode.
                            BaseUtitlity.showToast(mContextActivity, journeyResponse.getStatus().getMessage());
                            Utils.onSuccessCode(journeyResponse.getStatus(), mContextActivity);
                        }
                    }
                }
                @Override
                protected void onSuccessStatus200Null()
                {
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<JourneyResponse> call, Throwable t)
                {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message)
                {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }
            });
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Sets truck only when the body code is 200; otherwise truck keeps its earlier value.
     */
    public void getVehicle(String vehicleId)
    {
        try
        {
            apiService.getVehicle(vehicleId).enqueue(new RetroCustumCallBack<CreateTruckResponse>(this, true, false, "", "")
            {
                @Override
                protected void onSuccessStatus200(CreateTruckResponse createTruckResponse)
                {
                    if (createTruckResponse.getStatus().getCode() == 200)
                        truck = createTruckResponse.getResponse();
                }
                @Override
                protected void onSuccessStatus200Null()
                {
                }
            });
        } catch (Exception e)
        {
        }
    }

    /**
     * Shows at most one error, checking the shop before the driver. The other failing conditions
     * in checkDoneButton produce no message here.
     */
    private void displayErrors()
    {
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && selectedShop == null)
        {
            tripExpenseBinding.shopEt.setErrorEnabled(true);
            tripExpenseBinding.shopEt.setError(mContextActivity.getResources().getString(R.string.please_select_shop));
        }
        else if (paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver") && (null == journey || journey.getDriver().getDriverId() == 0))
        {
            tripExpenseBinding.driverEt.setErrorEnabled(true);
            tripExpenseBinding.driverEt.setError(mContextActivity.getResources().getString(R.string.please_select_driver));
        }
    }

    /**
     * Builds the request body from the form and posts it for the journey's vehicle. A new random
     * formId is generated on each call. The amount is sent as the raw field text, and the date in
     * seconds: 86,400,000 ms becomes 86400.
     */
    private void createTransaction()
    {
        try
        {
            HashMap<String, Object> map = new HashMap<>();
            map.put("formId", UUID.randomUUID());
            map.put("type", expenseType.getValue());
            map.put("journeyId", journey.getId());
            map.put("amount", tripExpenseBinding.expenseAmountEt.getText());
            map.put("description", tripExpenseBinding.noteEt.getText());
            map.put("expenseDate", expenseCalendar.getTimeInMillis()/1000l);
            map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", ""));
            // billableAmount and tripId are sent only when the switch is on and a load is chosen;
            // otherwise billableAmount is explicitly null and tripId is left out.
            if (tripExpenseBinding.passToPartySw.isChecked() && tripExpenseBinding.amountChanrgedToPartyEt.getText().trim().length()>=0 && null!=load)
            {
                map.put("billableAmount", Utils.convertStingToDouble(tripExpenseBinding.amountChanrgedToPartyEt.getText()));
                map.put("tripId", load.getId());
            } else {
                map.put("billableAmount", null);
            }
            // Both isBillable and billable carry the same switch state.
            map.put("isBillable", tripExpenseBinding.passToPartySw.isChecked());
            map.put("billable", tripExpenseBinding.passToPartySw.isChecked());

            // Adds the payment-mode keys, including paymentMethod.
            setPaymentModeBody(map);

            apiService.createVehicleExpense(journey.getVehicle().getVehicleId(), map).enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(mContextActivity, true, true, "", "")
            {
                @Override
                protected void onSuccessStatus200(CreateTripTransactionResponse createTripTransactionResponse)
                {
                    try
                    {
                        if (isOnScreen)
                        {
                            // As with the journey fetch, body codes 200 and 202 both count as
                            // success.
                            if (createTripTransactionResponse.getStatus().getCode() == 200 || createTripTransactionResponse.getStatus().getCode() == 202)
                            {
                                mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                                try
                                {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("amount", tripExpenseBinding.expenseAmountEt.getText());
                                    jsonObject.put("note", tripExpenseBinding.noteEt.getText());
                                    jsonObject.put("type", expenseType.getValue());
                                    jsonObject.put("expense_payment_method", paymentModeAdapter.paymentMode);
                                } catch (Exception e)
                                {
                                }
                                // The expenses screen opens in "trips" mode on the first trip's
                                // start date. That date string is read as seconds and multiplied
                                // by 1000, so "86400" becomes 86,400,000 ms.
                                if (openDetailsPage){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("openMode","trips");
                                    bundle.putLong("selectedDate", Utils.convertStingToLong(journey.getTrips().get(0).getStartDate()) * 1000l);
                                    Intent intent = new Intent(mContextActivity, ActivityExpenses.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                // The caller gets RESULT_OK with the same date in milliseconds,
                                // then this screen closes.
                                Bundle bundle = new Bundle();
                                bundle.putLong("selectedDate", Utils.convertStingToLong(journey.getTrips().get(0).getStartDate()) * 1000l);
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                            }
                            else
                            {
                                // A non-success body status only shows its message; the form stays
                                // open for another try.
                                BaseUtitlity.showToast(mContextActivity, createTripTransactionResponse.getStatus().getMessage());
                            }
                        }
                    }
                    catch (Exception e) { }
                }

                @Override
                public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t)
                {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message)
                {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200Null()
                {
                }
            });
        } catch (Exception e)
        {
        }
    }

    /**
     * paidByDriver defaults to false and becomes true only in paid_by_driver mode. Credit adds
     * shopId when a shop is set, and online adds paymentData only for a non-empty transaction id.
     * Cash adds no extra keys.
     */
    private void setPaymentModeBody(HashMap<String, Object> map)
    {
        map.put("paidByDriver", false);

        switch (paymentModeAdapter.paymentMode)
        {
            case "paid_by_driver":
                map.put("paidByDriver", true);
                break;
            case "credit":
                if (null != selectedShop)
                    map.put("shopId", selectedShop.getId());
                break;
            case "online":
                if(!tripExpenseBinding.transactionIdEt.inputEt.getText().toString().isEmpty())
                    map.put("paymentData", tripExpenseBinding.transactionIdEt.inputEt.getText().toString());
                break;
        }
        // paymentMethod carries the mode string for every mode, cash included.
        map.put("paymentMethod", paymentModeAdapter.paymentMode);
    }
}
