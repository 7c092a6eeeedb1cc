/*
 * Lets the user choose which of one supplier's trips to pay and how much to pay on each, then
 * passes the chosen trips and their total to the payment screen. onCreate calls setViews, which
 * reads the vendor from the launch bundle or deep link, picks a transaction limit from stored
 * flags, wires the adapter and the save button, and starts two independent requests. getSuggestion
 * fills tripLineItems behind one synthetic header row and pre-selects suggested amounts, while
 * getVendor loads the vendor used for the toolbar and analytics. Each selection or amount change
 * runs checkMessage to recompute totalAllocated and restyle the save button, then pushes the list
 * back to the adapter.
 */
package com.cydaren.app.ui.activities.suppliers;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.adapters.supplier.SupplierSendMoneyAdapter;
import com.cydaren.app.datamodels.TransactionLimit;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.interfaces.GetTransactionLimitInterface;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierSendMoneyPayment;
import com.cydaren.app.ui.fragments.party.FragmentChoosePayment;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySupplierSendMoneyBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The three URI forms route here with vendor_id as a path parameter; setViews reads it from the
 * extras when is_deep_link_flag is set, and it then overrides any vendorId taken from the bundle.
 */
@DeepLink({"example-app://app.company.example/suppliers/{vendor_id}/send-money", "https://app.company.example/suppliers/{vendor_id}/send-money", "http://app.company.example/suppliers/{vendor_id}/send-money"})

public class ActivitySupplierSendMoney extends BaseActivity {
    // Inflated in onCreate before setViews runs, and every view access below goes through it.
    ActivitySupplierSendMoneyBinding binding;
    public Vendor vendor;
    SupplierSendMoneyAdapter adapter;
    // Rows shown by the adapter; after suggestions load, index 0 is a header row that every total
    // skips. Positions sent back by the adapter index into this list, so it must match what was
    // last passed to setList; sortOrder replaces the instance.
    ArrayList<TripLineItem> tripLineItems = new ArrayList<>();
    // -1 means no row is highlighted; reset after each amount edit.
    int highlightedPosition = -1;
    boolean hasInitialized = false;
    // Flipped each time the adapter reports a negative position, and read by the comparator in
    // sortOrder.
    boolean isSortAscending = false;
    // Set by checkMessage whenever the total is positive; the save button does nothing while it is
    // false.
    boolean isFullyAllocated = false;
    String vendorId;
    String vendorName;
    // Sum of entered amounts over selected, non-header rows whose amount parses above zero;
    // recomputed by checkMessage and again on save.
    float totalAllocated = 0f;
    long limitAmount;
    // Not used for any choice here; it is passed through unchanged to the payment screen.
    boolean fromDetails;
    // Filled by the getTransactionLimit callback.
    TransactionLimit transactionLimit;

    @Override
    protected int contentViewId() {
        // The layout comes from view binding in onCreate instead.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivitySupplierSendMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs binding set first, since setViews returns without doing anything when binding is
        // null.
        setViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If REFRESH_NEED is already set, the screen closes on any result. Otherwise only
        // RESULT_OK for request 999, which the save button uses, stores REFRESH_NEED and closes;
        // other results leave the screen open.
        if (mSharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) {
            finish();
        } else {
            if (requestCode == 999) {
                if (resultCode == RESULT_OK) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                    finish();
                }
            }
        }
    }

    // Runs once from onCreate. The bundle values are read before the deep-link check so that
    // vendor_id wins, and both requests start last, after the adapter exists for their callbacks.
    void setViews() {
        if (binding != null && binding.customToolBar != null) {

            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            if (intentBundle != null) {
                vendorId = intentBundle.getString("vendorId");
                vendorName = intentBundle.getString("vendorName");
                fromDetails = intentBundle.getBoolean("fromDetails");
                if (vendorName != null) {
                    binding.customToolBar.subMessageTitle.setText(vendorName);
                    binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);
                }
            }
            // Limit precedence: a KYC-verified user gets KycUserTransactionLimit (default 50000),
            // else a whitelisted user gets whiteListedUserTransactionLimit (default 50000), else
            // transactionLimit (default 10000). For example, a user who is not verified but is
            // whitelisted and has no stored value gets 50000.
            if (mSharedPrefUtils.getValue("KYC_VERIFY", Boolean.FALSE)) {
                limitAmount = mSharedPrefUtils.getValue("KycUserTransactionLimit", 50000);
            } else {
                if (mSharedPrefUtils.getValue("PAYMENTS_WHITE_LISTED", Boolean.FALSE)) {
                    limitAmount = mSharedPrefUtils.getValue("whiteListedUserTransactionLimit", 50000);
                } else {
                    limitAmount = mSharedPrefUtils.getValue("transactionLimit", 10000);
                }
            }
            // The limit text is built and formatted but the view is kept hidden.
            binding.limitMessageTv.setVisibility(View.GONE);
            binding.limitMessageTv.setText(mContextActivity.getResources().getString(R.string.the_maximum_limit_of_sending_money_is) + " " + Utils.getPrice(limitAmount + "", mContextActivity));
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                vendorId = getIntent().getExtras().getString("vendor_id");
            }
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.pay_supplier));
            setSupportActionBar(binding.customToolBar.toolbar);
            // Adapter callback: a position of 0 or more with a view opens the amount editor for
            // that row, 0 or more with a null view toggles selection through selectTrip, and a
            // negative position flips the sort direction and re-sorts.
            adapter = new SupplierSendMoneyAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    if (position >= 0) {
                        if (view != null) {
                            for (int i = 0; i < tripLineItems.size(); i++) {
                                if (tripLineItems.get(i).isSelected() && i != position) {
                                    Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
                                }
                            }
                            // The editor gets the row, a callback and the row's trip balance
                            // parsed to float. The callback copies back only the entered amount,
                            // clears the highlight and recomputes totals before rebinding.
                            FragmentChoosePayment fragmentChoosePayment = new FragmentChoosePayment(tripLineItems.get(position), new LineItemSelectInterface() {
                                @Override
                                public void tripLineItem(TripLineItem lineItem) {
                                    tripLineItems.get(position).setEnteredAMount(lineItem.getEnteredAMount());
                                    highlightedPosition = -1;
                                    checkMessage();

                                    // Records balance, new amount and trip id; a JSON error is
                                    // swallowed so the rebind below still runs.
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("trip_supplier_balance", lineItem.getTripBalance());
                                        object.put("trip_supplier_payout_amount", lineItem.getEnteredAMount());
                                        object.put("trip_id", lineItem.getTripId());
                                        sendEvent("single supplier payout trip amount changed", object);
                                    } catch (Exception e) {

                                    }
                                    adapter.setList(tripLineItems, highlightedPosition, totalAllocated);
                                }
                            }, Utils.convertStingToFloat(tripLineItems.get(position).getTripBalance()), false, true, false);
                            fragmentChoosePayment.show(getSupportFragmentManager(), fragmentChoosePayment.getTag());
                        } else {
                            selectTrip(position);
                        }
                    } else {
                        // Toggles the direction, so repeated header taps alternate between
                        // ascending and descending.
                        if (isSortAscending) {
                            isSortAscending = false;
                        } else {
                            isSortAscending = true;
                        }
                        sortOrder();
                    }

                }
            });

            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
            // Save does nothing until checkMessage has set isFullyAllocated. It collects selected,
            // non-header rows with a positive amount and recomputes the total. For example, rows
            // entered at 1200 and 800 plus a selected row left empty send two trips and
            // selectedAmount "2000.0".
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFullyAllocated) {
                        ArrayList<TripLineItem> trips = new ArrayList<>();
                        totalAllocated = 0;
                        for (int i = 0; i < tripLineItems.size(); i++) {
                            if (tripLineItems.get(i).isSelected() && !tripLineItems.get(i).isHeader() && Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
                                trips.add(tripLineItems.get(i));
                                totalAllocated = totalAllocated + Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
                            }
                        }


                        long limitAmount = ActivitySupplierSendMoney.this.limitAmount;
                        // This local copy of the field's total is what goes into the bundle.
                        float totalAllocated = ActivitySupplierSendMoney.this.totalAllocated;

                        Bundle bundle = new Bundle();
                        bundle.putString("vendorId", vendorId);
                        bundle.putString("vendorName", vendorName);
                        // The chosen rows travel as a JSON string built by GsonUtility.
                        bundle.putString("tripsAttributed", GsonUtility.fromObjToStr(trips));
                        bundle.putString("selectedAmount", totalAllocated + "");
                        bundle.putBoolean("fromDetails", fromDetails);

                        Intent intent = new Intent(mContextActivity, ActivitySupplierSendMoneyPayment.class);
                        intent.putExtras(bundle);
                        // The 999 request code is what onActivityResult checks to close this
                        // screen after a successful payment.
                        startActivityForResult(intent, 999);

                    }
                }
            });


            // Neither request waits for the other, so the vendor and the trip list can arrive in
            // either order.
            getSuggestion();
            getVendor();
        }
    }

    // Asks for suggested trips for vendorId with a payment amount of 0. isOnProcess stays true
    // while the call is in flight, and every callback path clears it.
    private void getSuggestion() {
        isOnProcess = true;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("vendorId", vendorId);
            hashMap.put("paymentAmount", 0);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorPaymentSuggestion(hashMap).enqueue(new RetroCustumCallBack<GetSuggestedTripsResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetSuggestedTripsResponse body) {
                    isOnProcess = false;
                    // Results are dropped when isOnScreen is false.
                    if (isOnScreen) {
                        // Both 200 and 202 count as success. The header is added first so the
                        // trips sit after index 0.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            TripLineItem header = new TripLineItem();
                            header.setHeader(true);
                            tripLineItems.add(header);
                            tripLineItems.addAll(body.getResponse());
                            // Pre-select every trip that has a suggested amount
                            for (int i = 0; i < tripLineItems.size(); i++) {
                                // Header and dummy rows are skipped. A suggestion that parses to 0
                                // or less leaves the row unselected; a suggestion of "500" becomes
                                // the entered amount "500" and selects the row.
                                if (!tripLineItems.get(i).isHeader() && !tripLineItems.get(i).isDummy() && Utils.convertStingToFloat(tripLineItems.get(i).getSuggestedAttributionAmount()) > 0) {
                                    tripLineItems.get(i).setEnteredAMount(tripLineItems.get(i).getSuggestedAttributionAmount());
                                    tripLineItems.get(i).setSelected(true);
                                }
                            }
                            // Totals are computed before setList so the adapter receives the
                            // current totalAllocated.
                            checkMessage();
                            adapter.setList(tripLineItems, -1, totalAllocated);
                        } else {
                            // Any other status code shows its message and is passed on to
                            // Utils.onSuccessCode.
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // An empty body leaves the list as it was.
                    isOnProcess = false;

                }


                @Override
                protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                    super.onSuccessStatusNon200(errorCode, errorMessage);
                    isOnProcess = false;

                }

                @Override
                public void onFailure(Call<GetSuggestedTripsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }


    // Sums entered amounts of selected, non-header rows that parse above zero. Any positive total
    // enables save (royal_b tint, white text, check icon); zero greys it out and clears
    // isFullyAllocated. The message text is updated, but the layout is hidden at both ends. For
    // example, selected rows at 300 and at 0 give a total of 300, which enables save.
    public void checkMessage() {
        binding.messageLayout.setVisibility(View.GONE);
        totalAllocated = 0;
        for (int i = 0; i < tripLineItems.size(); i++) {
            if (tripLineItems.get(i).isSelected() && !tripLineItems.get(i).isHeader() && Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
                totalAllocated = totalAllocated + Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
            }
        }

        if (totalAllocated > 0) {
            binding.messageTv.setText(Utils.getPrice(totalAllocated + "", mContextActivity) + " has been fully allocated");
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.royal_b)));
            binding.btnSave.setTextColor(Color.WHITE);
            binding.messageLayout.setBackgroundResource(R.drawable.rounded_d6f3e2_no_line);
            isFullyAllocated = true;
            binding.messageIcon.setImageResource(R.drawable.check_circle_px_1);
        } else {
            isFullyAllocated = false;
            binding.messageTv.setText(Utils.getPrice(totalAllocated + "", mContextActivity) + "/" + 0 + " has not been allocated yet");
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_e2e2e2)));
            binding.btnSave.setTextColor(mContextActivity.getResources().getColor(R.color.color_83878f));
            binding.messageLayout.setBackgroundResource(R.drawable.rounded_fad1b7);
            binding.messageIcon.setImageResource(R.drawable.choose_trip_icons_alert);
        }
        binding.messageLayout.setVisibility(View.GONE);
    }

    private void checkTransactionLimit() {

    }

    // Fetches the limit through CommonWebServices and stores it only while the screen is showing.
    private void getTransactionLimit() {
        new CommonWebServices().getTransactionLimit(mSharedPrefUtils, mContextActivity, new GetTransactionLimitInterface() {
            @Override
            public void onComplete(TransactionLimit limit) {
                if (isOnScreen) {
                    transactionLimit = limit;
                    checkTransactionLimit();
                }
            }
        });
    }


    // Toggles one row. Deselecting clears its amount so the totals drop it; selecting fills in the
    // full trip balance as text, so a balance of 1500 becomes "1500". The highlight is then
    // cleared by passing -1.
    public void selectTrip(int position) {
        if (tripLineItems.get(position).isSelected()) {
            tripLineItems.get(position).setSelected(false);
            tripLineItems.get(position).setEnteredAMount("");
        } else {
            JSONObject object = new JSONObject();
            tripLineItems.get(position).setSelected(true);
            tripLineItems.get(position).setEnteredAMount(tripLineItems.get(position).getTripBalance() + "");
        }
        checkMessage();
        checkTransactionLimit();
        adapter.setList(tripLineItems, -1, totalAllocated);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow logs a cancellation and finishes; the item still reaches super.
        if (item.getItemId() == android.R.id.home) {
            sendEvent("single supplier payout trip selection cancelled", null);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Logs the same cancellation event as the toolbar arrow and finishes without calling
        // super.
        sendEvent("single supplier payout trip selection cancelled", null);
        finish();
    }

    // Loads the vendor by vendorId. On success it updates the toolbar subtitle, stores vendor for
    // sendEvent, and logs the payout-start and listing-page events with the vendor's id, name,
    // balance and mobile number.
    private void getVendor() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendor("" + vendorId).enqueue(new RetroCustumCallBack<VendorCreateResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(VendorCreateResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The accepted codes here are 200 and 2002; other codes go to
                        // Utils.onSuccessCode without a toast.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 2002) {
                            vendorName = body.getResponse().getName();
                            binding.customToolBar.subMessageTitle.setText(vendorName);
                            binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);
                            // sendEvent reads this field for every later event.
                            vendor = body.getResponse();
                            if (vendor != null){
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("vendor_id" ,vendor.getId());
                                    object.put("vendor_name" ,vendor.getName());
                                    object.put("vendor_balance" ,vendor.getVendorBalance());
                                    object.put("vendor_mobile_number" ,vendor.getMobileNumber());
                                    Utils.trackEvent(mContextActivity,"single supplier payout initiated",object ,null ,null ,null);
                                    Utils.trackEvent(mContextActivity,"MT supplier trip listing page",object ,null ,null ,null);
                                    Utils.trackInternalEvent(mContextActivity,"MT supplier trip listing page",object);
                                }catch (Exception e){

                                }
                            }
                        } else {
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;

                }


                @Override
                protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                    super.onSuccessStatusNon200(errorCode, errorMessage);
                    isOnProcess = false;

                }

                @Override
                public void onFailure(Call<VendorCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    // Re-sorts the trip rows by getCreateAt in the direction set by isSortAscending. It copies out
    // the non-header rows, sorts them, then rebuilds a new list with a fresh header first and
    // rebinds with no highlight.
    private void sortOrder() {
        List<TripLineItem> list = new ArrayList<>();

        TripLineItem header = new TripLineItem();
        header.setHeader(true);

        if (tripLineItems != null && tripLineItems.size() > 0) {
            for (int i = 0; i < tripLineItems.size(); i++) {
                if (!tripLineItems.get(i).isHeader()) {
                    list.add(tripLineItems.get(i));
                }
            }
        }
        Collections.sort(list, new Comparator<TripLineItem>() {
            @Override
            public int compare(TripLineItem o1, TripLineItem o2) {
                if (isSortAscending) {
                    return o1.getCreateAt() <= o2.getCreateAt() ? 0 : 1;
                } else {
                    return o1.getCreateAt() > o2.getCreateAt() ? 0 : 1;
                }
            }
        });
        // A new list instance replaces the old one, and later adapter positions index into it.
        tripLineItems = new ArrayList<>();
        TripLineItem head = new TripLineItem();
        head.setHeader(true);
        tripLineItems.add(head);
        tripLineItems.addAll(list);
        adapter.setList(tripLineItems, -1, totalAllocated);
    }

    // Adds vendor fields, plus the ids and summed amount of the selected rows with a positive
    // amount, to the given or a new object, and sends it to both trackers. For example, selected
    // rows at 200 and 300 give two ids and a payout amount of 500.0. If vendor is still null the
    // first put throws and the event is dropped by the catch.
    private void sendEvent(String eventName, JSONObject object) {

        if (object == null) {
            object = new JSONObject();
        }
        try {
            object.put("vendor_id", vendor.getId());
            object.put("vendor_name", vendor.getName());
            object.put("vendor_balance", vendor.getVendorBalance());
            object.put("vendor_mobile_number", vendor.getMobileNumber());
            List<Object> tripIds = new ArrayList<>();
            float totalAmount = 0;
            for (int i = 0; i < tripLineItems.size(); i++) {
                if (tripLineItems.get(i).isSelected() && !tripLineItems.get(i).isHeader() && Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount()) > 0) {
                    tripIds.add(tripLineItems.get(i).getTripId());
                    totalAmount = totalAmount + Utils.convertStingToFloat(tripLineItems.get(i).getEnteredAMount());
                }
            }
            object.put("trip_id_list", tripIds);
            object.put("supplier_payout_amount", totalAmount);
            Utils.trackEvent(mContextActivity, eventName, object, null, null, null);
            Utils.trackInternalEvent(mContextActivity, eventName, object);
        } catch (Exception e) {
        }
    }
}
