/*
 * Builds a list with a header row at index 0 followed by the server's suggested trips, and
 * pre-selects each trip with a positive suggested amount. Taps come back through the adapter
 * callback: they reverse the trips, open an amount sheet, or toggle a trip. Every change goes
 * through remainingFor, which sums the amounts held by selected trips, and checkMessage, which
 * shows how much of paymentAmount is linked. isOnProcess is set while the suggestion or the save
 * is in flight, and save refuses to run then. save sends only the selected trips that hold
 * positive amounts.
 */
package com.cydaren.app.ui.activities.party;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.party.ChooseTripAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.party.FragmentChoosePayment;
import com.cydaren.app.ui.fragments.party.OpeningBalanceAmountBottomSheet;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Second step of recording a party (or supplier) payment: the party's open trips with the server's
 * suggested split of the amount; the user ticks trips and edits their amounts, then the payment is
 * saved with that split. Takes "customerId" + "customer" or "vendorId" + "vendor", "PartyPayment"
 * (the payment typed on the first step, as JSON), "paymentAmount" and, for an invoice, "invoiceId".
 * Returns RESULT_OK once the payment is saved.
 */
public class ActivityChooseTrips extends BaseActivity {

    TextView messageTitle;
    TextView messageRightTitle;
    TextView subMessageTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    MaterialButton btnSave;
    RelativeLayout root;
    ImageView messageIcon;
    TextView messageTv;
    LinearLayout messageLayout;

    ChooseTripAdapter tripAdapter;
    /**
     * After a suggestion loads, index 0 is the header row; every loop and subList below skips it
     * or keeps it by that position.
     */
    ArrayList<TripLineItem> tripLineItems = new ArrayList<>();
    PartyPayment partyPayment;
    Customer customer;
    Vendor vendor;
    /**
     * Used only when vendorId is not valid; Bundle.getLong gives 0 when the extra is absent.
     */
    long customerId;
    String vendorId;
    String invoiceId;
    /**
     * Parsed from the "paymentAmount" string extra; every allocation check compares against it.
     */
    float paymentAmount;
    /**
     * True when StringUtils.isValidString accepts vendorId. It selects the vendor endpoints,
     * request keys and sheet options throughout.
     */
    boolean isVendorPayment;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Its amount sheets are not put back after a recreate (each had its trip from this page, and closed
        // the app without it): the page suggests the trips anew from its extras.
        super.onCreate(null);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_choose_trips;
    }

    @Override
    protected void viewInitialized() {
        if (intentBundle != null) {
            vendorId = intentBundle.getString("vendorId");
            isVendorPayment = StringUtils.isValidString(vendorId);
            customerId = intentBundle.getLong("customerId");
            customer = GsonUtility.fromStrToObj(intentBundle.getString("customer"), Customer.class);
            vendor = GsonUtility.fromStrToObj(intentBundle.getString("vendor"), Vendor.class);
            partyPayment = GsonUtility.fromStrToObj(intentBundle.getString("PartyPayment"), PartyPayment.class);
            paymentAmount = Utils.convertStingToFloat(intentBundle.getString("paymentAmount"));
            invoiceId = intentBundle.getString("invoiceId");
        }
        // A missing or unreadable payment extra leaves an empty PartyPayment, so the adapter and
        // save can read it without a null check.
        if (partyPayment == null) {
            partyPayment = new PartyPayment();
        }
        messageTitle.setText(R.string.choose_trips_header);
        // The name comes from the vendor or customer object that matches the mode, and is null
        // when that object was not passed.
        String partyName = isVendorPayment ? (vendor != null ? vendor.getName() : null) : (customer != null ? customer.getName() : null);
        subMessageTitle.setText(partyName);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);

        // Positions index tripLineItems directly because the header shares the list. A negative
        // position reverses the order, a non-null label goes to editAmount, and a null label goes
        // to selectTrip.
        tripAdapter = new ChooseTripAdapter(mContextActivity, (position, label) -> {
            if (position < 0) {
                reverseOrder();
            } else if (label != null) {
                editAmount(position);
            } else {
                selectTrip(position);
            }
        }, partyPayment, partyName, !isVendorPayment, isVendorPayment, false);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, tripAdapter);
        btnSave.setOnClickListener(v -> save());
        getSuggestion();
    }

    private void getSuggestion() {
        // Set before the request so save cannot run until the suggestion has been handled; every
        // callback below clears it.
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        if (isVendorPayment) {
            body.put("vendorId", vendorId);
        } else {
            body.put("customerId", customerId);
        }
        // The server splits this amount across the trips; invoiceId is added only when one was
        // passed.
        body.put("paymentAmount", paymentAmount);
        if (StringUtils.isValidString(invoiceId)) {
            body.put("invoiceId", invoiceId);
        }
        // Vendors use the vendor suggestion endpoint and customers use the customer one.
        Call<GetSuggestedTripsResponse> call = isVendorPayment
                ? RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorPaymentSuggestion(body)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerPaymentEditSuggestion(body);
        call.enqueue(new RetroCustumCallBack<GetSuggestedTripsResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetSuggestedTripsResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // Both 200 and 202 count as success, here and in save.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    // The list is rebuilt with a new header at index 0, so a reload discards
                    // earlier selections and amounts.
                    tripLineItems = new ArrayList<>();
                    TripLineItem header = new TripLineItem();
                    header.setHeader(true);
                    tripLineItems.add(header);
                    if (response.getResponse() != null) {
                        tripLineItems.addAll(response.getResponse());
                    }
                    for (TripLineItem item : tripLineItems) {
                        // Example: a trip suggested "400" becomes selected with 400 entered, while
                        // a trip suggested "0" or a dummy row stays unselected.
                        if (!item.isHeader() && !item.isDummy() && Utils.convertStingToFloat(item.getSuggestedAttributionAmount()) > 0) {
                            item.setEnteredAMount(item.getSuggestedAttributionAmount());
                            item.setSelected(true);
                        }
                        // Rows tied to an opening balance are flagged so that editAmount opens the
                        // opening-balance sheet for them.
                        if (StringUtils.isValidString(item.getOpeningBalanceId())) {
                            item.setOpeningBalance(true);
                        }
                    }
                    tripAdapter.setList(tripLineItems, -1);
                    checkMessage();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GetSuggestedTripsResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });
    }

    /** The amount of the payment not yet given to trips other than the one at skip. */
    private float remainingFor(int skip) {
        // Example: a payment of 1000 with selected trips holding 400 and 300. Skipping the 300
        // trip gives 1000 - 400 = 600, and skipping -1 gives 300. Unselected rows and the header
        // are not counted, and the result goes negative when the trips hold more than the payment.
        float allocated = 0;
        for (int i = 0; i < tripLineItems.size(); i++) {
            if (i != skip && tripLineItems.get(i).isSelected() && !tripLineItems.get(i).isHeader()) {
                allocated += Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
            }
        }
        return paymentAmount - allocated;
    }

    /** Ticking a trip gives it its balance, or what is left of the payment if that is less. */
    private void selectTrip(int position) {
        TripLineItem item = tripLineItems.get(position);
        if (item.isSelected()) {
            // Unselecting clears the amount so it no longer counts in remainingFor.
            item.setSelected(false);
            item.setEnteredAMount("");
        } else {
            // The row's own amount is left out, so only the other trips limit it.
            float rem = remainingFor(position);
            item.setSelected(true);
            // Example: with a payment of 1000, 700 already on other trips and a trip balance of
            // 500, this enters min(300, 500) = 300, stored as the text "300.0".
            item.setEnteredAMount("" + Math.min(rem, Utils.convertStingToFloat(item.getTripBalance())));
        }
        tripAdapter.setList(tripLineItems, -1);
        checkMessage();
    }

    private void editAmount(int position) {
        TripLineItem item = tripLineItems.get(position);
        // What the other selected trips leave of the payment is passed to the sheet as its
        // maximum.
        float max = remainingFor(position);
        if (item.isOpeningBalance()) {
            // Opening-balance rows use their own sheet; both sheets report back through
            // amountEdited with this position.
            OpeningBalanceAmountBottomSheet sheet = new OpeningBalanceAmountBottomSheet(item, lineItem -> amountEdited(position, lineItem), max);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        } else {
            FragmentChoosePayment sheet = new FragmentChoosePayment(item, lineItem -> amountEdited(position, lineItem), max, false, false, isVendorPayment);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }
    }

    private void amountEdited(int position, TripLineItem lineItem) {
        // Only the entered amount is copied back; the row's selection stays as it was.
        tripLineItems.get(position).setEnteredAMount(lineItem.getEnteredAMount());
        tripAdapter.setList(tripLineItems, -1);
        checkMessage();
    }

    /** The sort button of the header flips the order of the trips. */
    private void reverseOrder() {
        // Only rows after the header are reversed, and the header goes back at index 0. Amounts
        // and selections move with their rows, so the message needs no update.
        ArrayList<TripLineItem> trips = new ArrayList<>(tripLineItems.subList(1, tripLineItems.size()));
        Collections.reverse(trips);
        tripLineItems = new ArrayList<>(tripLineItems.subList(0, 1));
        tripLineItems.addAll(trips);
        tripAdapter.setList(tripLineItems, -1);
    }

    /**
     * Passing -1 skips no row, so this is the total held by all selected trips.
     */
    private float allocated() {
        return paymentAmount - remainingFor(-1);
    }

    private void checkMessage() {
        float allocated = allocated();
        messageLayout.setVisibility(View.VISIBLE);
        // Amounts are compared in hundredths after rounding, so float noise counts as exact:
        // 299.99998 × 100 rounds to 30000, the same as 300 × 100.
        if (Math.round(allocated * 100d) == Math.round(paymentAmount * 100d)) {
            messageTv.setText(Utils.getPrice(allocated, this) + " has been fully allocated");
            messageIcon.setImageResource(R.drawable.check_circle_px_1);
            messageLayout.setBackgroundResource(R.drawable.rounded_d6f3e2_no_line);
        } else {
            // Any other total, above or below the payment, shows the linked-out-of-total text in
            // the alert style.
            messageTv.setText(Utils.getPrice(allocated, this) + "/" + Utils.getPrice(paymentAmount, this) + " linked");
            messageIcon.setImageResource(R.drawable.choose_trip_icons_alert);
            messageLayout.setBackgroundResource(R.drawable.rounded_fad1b7);
        }
    }

    /** The first step gives the date in seconds, in milliseconds or as display text (then: now). */
    private long paymentDateSeconds() {
        long date = Utils.convertStingToLong(partyPayment.getPaymentDate());
        if (date <= 0) {
            return Calendar.getInstance().getTimeInMillis() / 1000;
        }
        // Values above 100000000000 are treated as milliseconds and divided by 1000: 1700000000000
        // becomes 1700000000, while 1700000000 is kept as it is.
        return date > 100000000000L ? date / 1000 : date;
    }

    private void save() {
        // Blocks a second tap while a save is pending, and blocks saving before the suggestion has
        // arrived.
        if (isOnProcess) {
            return;
        }
        // Only over-allocation is refused; a payment linked to less than its amount is still sent.
        if (Math.round(allocated() * 100d) > Math.round(paymentAmount * 100d)) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.amount_warning));
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        if (isVendorPayment) {
            body.put("vendorId", vendorId);
        } else {
            body.put("customerId", customerId);
        }
        body.put("amount", paymentAmount);
        body.put("paymentMode", partyPayment.getPaymentMode());
        // A null paymentData is sent as an empty string.
        body.put("paymentData", partyPayment.getPaymentData() == null ? "" : partyPayment.getPaymentData());
        body.put("paymentDate", paymentDateSeconds());
        body.put("description", partyPayment.getDescription());
        body.put("isAdvance", false);
        body.put("receivedByDriver", partyPayment.isPaidToDriver());
        if (partyPayment.getDriverId() != null) {
            body.put("driverId", partyPayment.getDriverId());
        }
        if (StringUtils.isValidString(invoiceId)) {
            body.put("invoiceId", invoiceId);
        }
        // Only selected, non-header trips with a positive amount are sent; opening-balance rows
        // also carry their openingBalanceId alongside the tripId.
        ArrayList<HashMap<String, Object>> tripsAttributed = new ArrayList<>();
        for (TripLineItem item : tripLineItems) {
            if (!item.isHeader() && item.isSelected() && Utils.convertStingToFloat(item.getEnteredAMount()) > 0) {
                HashMap<String, Object> attributed = new HashMap<>();
                if (StringUtils.isValidString(item.getOpeningBalanceId())) {
                    attributed.put("openingBalanceId", item.getOpeningBalanceId());
                }
                attributed.put("tripId", item.getTripId());
                attributed.put("attributionAmount", Utils.convertStingToFloat(item.getEnteredAMount()));
                tripsAttributed.add(attributed);
            }
        }
        body.put("tripsAttributed", tripsAttributed);
        Call<GeneralResponse> call;
        // Vendor payments always use the create endpoint. A customer payment that already has an
        // id goes to the customerPaymentCreate overload that takes the id; otherwise a new payment
        // is created.
        if (isVendorPayment) {
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendorPaymentCreate(body);
        } else if (partyPayment.getId() != null) {
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).customerPaymentCreate(body, partyPayment.getId());
        } else {
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).customerPaymentCreate(body);
        }
        isOnProcess = true;
        call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    // These flags ask ledger screens to reload on resume;
                    // ActivityOtherKhataPayments reads REFRESH_NEED in onResume.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                    Utils.trackEvent(mContextActivity, isVendorPayment ? "single supplier payment successful" : "Single Party Payment Create", null, null, customer, null);
                    // RESULT_OK tells the caller that the payment was saved.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, and only the up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
