/*
 * Shows one driver transaction in a bottom sheet: its amount, date and notes, plus the trip and
 * vehicle it belongs to when those are present. The caller passes the transaction, its driver and
 * a SearchInterface through the three-argument constructor. onCreateView inflates and binds the
 * layout and stores the hosting activity, onViewCreated fills the views and wires the click
 * handlers, and onStart resizes the sheet. Edit and delete clicks are only reported back through
 * the SearchInterface before the sheet closes, while the truck and trip links open other screens.
 * The truck shown comes from the trip's vehicle first, and the transaction's own vehicle info
 * overrides it.
 */
package com.cydaren.app.ui.fragments.driver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.DriverTransaction;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import javax.annotation.Nullable;

import org.json.JSONObject;

public class FragmentDriverTransaction extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.party_name_tv)
    TextView partyNameTv;
    @BindView(R.id.party_call_button)
    MaterialRippleLayout partyCallButton;
    @BindView(R.id.party_layout)
    LinearLayout partyLayout;
    @BindView(R.id.truck_number_tv)
    TextView truckNumberTv;
    @BindView(R.id.truck_last_number_tv)
    TextView truckLastNumberTv;
    @BindView(R.id.truck_number_line)
    View truckNumberLine;
    @BindView(R.id.truck_number_layout)
    LinearLayout truckNumberLayout;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.hired_tv)
    TextView hiredTv;
    @BindView(R.id.button_view_truck)
    MaterialRippleLayout buttonViewTruck;
    @BindView(R.id.truck_info_layout)
    LinearLayout truckInfoLayout;
    @BindView(R.id.start_location_tv)
    TextView startLocationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_location_tv)
    TextView endLocationTv;
    @BindView(R.id.current_tip_layout)
    LinearLayout currentTipLayout;
    @BindView(R.id.tip_card)
    MaterialCardView tipCard;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.notes_tv)
    TextView notesTv;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.tv_hidden_load_count)
    TextView tvHiddenLoadCount;
    @BindView(R.id.tv_view_trip)
    TextView tvViewTrip;
    SearchInterface searchInterface;
    SharedPrefUtils sharedPrefs;
    /**
     * Source of every value shown; when it is null or has no id, the sheet dismisses itself in
     * onViewCreated.
     */
    DriverTransaction driverTransaction;
    /**
     * For which driver the transaction
     */
    Driver driver;
    /**
     * Filled in onViewCreated from the trip's vehicle and then from the transaction's vehicle
     * info; the truck click listeners read it when they fire.
     */
    Truck truck;
    boolean active = true;
    /**
     * Set in onCreateView by casting the host activity, so the host must be a BaseActivity; it is
     * used for the dialer and for trip navigation.
     */
    BaseActivity activity;
    Context context;

    /**
     * The framework uses this empty constructor when it re-creates the fragment; every field stays
     * null then, so onViewCreated dismisses the sheet.
     */
    public FragmentDriverTransaction() {
    }

    /**
     * None of the arguments are checked here; driver is read only while building the tracked
     * event, where failures are swallowed.
     */
    public FragmentDriverTransaction(SearchInterface searchInterface, DriverTransaction driverTransaction, Driver driver) {
        this.driverTransaction = driverTransaction;
        this.searchInterface = searchInterface;
        this.driver = driver;
    }

    private void sendEvent(String msg) {
    }

    /**
     * Sizes the sheet to its content. It makes the status bar translucent, gives the bottom sheet
     * container wrap-content height, and makes its parent background transparent. After layout it
     * sets the peek height to the content's measured height, so the whole sheet shows in its
     * collapsed state. It needs both the dialog and the view, which is why it is called from
     * onStart.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the height is read after layout has run; before a measure pass
        // getMeasuredHeight can still be zero.
        view.post(() -> {
            BottomSheetBehavior b = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent())
                    .getLayoutParams()).getBehavior();
            b.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Opens truck details for the given id with request code 99, marked as coming from a driver
     * transaction, then closes the sheet. The id is unboxed for putLong, so it must not be null.
     */
    public void goToTruckDetails(Long truckID) {
        Bundle b = new Bundle();
        b.putBoolean("isTruckDetails", false);
        b.putString("mode", "driver_transaction_details");
        b.putLong("truckId", truckID);
        Intent intent = new Intent(context, ActivityTruckDetails.class);
        intent.putExtras(b);
        startActivityForResult(intent, 99);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so that the custom bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_driver_transaction_view, null);
        ButterKnife.bind(this, contentView);
        // context and activity are captured here because onViewCreated, its listeners and
        // goToTruckDetails all rely on them afterwards.
        context = getActivity();
        activity = (BaseActivity) context;
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers re-creation through the empty constructor as well as bad input: without a
        // transaction id there is nothing to show.
        if (driverTransaction == null || driverTransaction.getId() == null) {
            dismiss();
            return;
        }

        //To track an event use below method
        try {
            // Tracking only. Any exception while building or sending the event, for example from a
            // null driver, is swallowed so that the sheet still renders.
            JSONObject eventObj = new JSONObject();
            eventObj.put("driver_id", driver.getId());
            eventObj.put("driver-name", driver.getName());
            eventObj.put("driver_status", driver.getStatus());
            eventObj.put("amount", driverTransaction.getAmount());
            eventObj.put("transaction_id", driverTransaction.getId());
            eventObj.put("reason", driverTransaction.getDisplayName());
            eventObj.put("transaction_date", Utils.getDateList(Utils.convertStingToLong(driverTransaction.getTransactionDate())));
            Utils.trackEvent(context, "View driver transaction", eventObj, null, null, null);
        } catch (Exception ex) {

        }

        titleTv.setText(driverTransaction.getDisplayName());
        sharedPrefs = SharedPrefUtils.getInstance(context);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Delete and edit are not carried out here. The sheet reports them to the caller through
        // close() and search("") and then dismisses itself.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInterface.close();
                dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInterface.search("");
                dismiss();
            }
        });

        if (driverTransaction.getAmount() != null) {
            // The amount is turned into a string by concatenation, so 1500 is passed as "1500" to
            // be formatted. A null amount shows "--".
            Utils.setPrice(amountTv, "" + driverTransaction.getAmount(), context);
        } else {
            amountTv.setText("--");
        }

        // Notes are wrapped in double quotes. Null, empty or whitespace-only notes show "--"; for
        // example, "  " trims to length 0.
        if (driverTransaction.getDescription() != null && driverTransaction.getDescription().trim().length() > 0) {
            notesTv.setText("\"" + driverTransaction.getDescription() + "\"");
        } else {
            notesTv.setText("--");
        }

        dateTv.setText(Utils.getDateList(Utils.convertStingToLong(driverTransaction.getTransactionDate())));
        // Every optional section is hidden first and then shown again only for the data present,
        // so no section stays visible without data.
        tipCard.setVisibility(View.GONE);
        partyLayout.setVisibility(View.GONE);
        currentTipLayout.setVisibility(View.GONE);
        truckInfoLayout.setVisibility(View.GONE);
        partyCallButton.setVisibility(View.GONE);
        if (driverTransaction.getTripInfo() != null) {
            tipCard.setVisibility(View.VISIBLE);
            partyLayout.setVisibility(View.VISIBLE);
            // The call button appears only when the trip has a party number, and the listener
            // reads that number again at click time.
            if (driverTransaction.getTripInfo().getPartyNumber() != null) {
                partyCallButton.setVisibility(View.VISIBLE);
                partyCallButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openDailer(context, driverTransaction.getTripInfo().getPartyNumber(), "driver-details", "party");
                    }
                });
            }
            Utils.setTextWithNA(partyNameTv, driverTransaction.getTripInfo().getPartyName());
            Utils.setTextWithNA(startLocationTv, driverTransaction.getTripInfo().getStartLocation());
            Utils.setTextWithNA(endLocationTv, driverTransaction.getTripInfo().getDestinationLocation());
            startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(driverTransaction.getTripInfo().getStartDate())));
            currentTipLayout.setVisibility(View.VISIBLE);

            if (driverTransaction.getTripInfo().getVehicle() != null) {
                // If transaction has vehicle then replace it with main vehicle.
                truck = driverTransaction.getTripInfo().getVehicle();
            }

            // With a valid journey id, both the card and the View trip text open the trip.
            // Otherwise only the card is disabled, and no navigation listener is attached.
            if (StringUtils.isValidString(driverTransaction.getTripInfo().getJourneyId())) {
                tipCard.setEnabled(true);
                tipCard.setOnClickListener(navigateToTrip);
                tvViewTrip.setOnClickListener(navigateToTrip);
            } else {
                tipCard.setEnabled(false);
            }
            // Loads after the first are shown as a count: a load count of 3 gives "+2", while 0 or
            // 1 hides the label.
            if (driverTransaction.getTripInfo().getLoadCount() > 1) {
                tvHiddenLoadCount.setVisibility(View.VISIBLE);
                tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template,
                        "+" + (driverTransaction.getTripInfo().getLoadCount() - 1)));
            } else {
                tvHiddenLoadCount.setVisibility(View.GONE);
            }
        }
        if (driverTransaction.getVehicleInfo() != null) {
            // If vehicle info property exists means it should overwrite existing truck.
            truck = driverTransaction.getVehicleInfo();
        }

        // The card is made visible here as well. So a transaction with vehicle info but no trip
        // still shows the card, with only the truck block inside it.
        if (truck != null) {
            Utils.setVehicleNumber(truck.getVehicleNumber(), truckNumberTv, truckLastNumberTv);
            typeTv.setText(truck.getVehicleBodyType());
            tipCard.setVisibility(View.VISIBLE);
            truckInfoLayout.setVisibility(View.VISIBLE);
            // The match is case-insensitive, so "hired" and "Hired" also show the label.
            if (truck.getOwnershipType() != null && truck.getOwnershipType().equalsIgnoreCase("HIRED")) {
                hiredTv.setVisibility(View.VISIBLE);
            } else {
                hiredTv.setVisibility(View.GONE);
            }

            // Both listeners read the truck field at click time and open truck details for its id.
            buttonViewTruck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTruckDetails(truck.getId());
                }
            });
            truckNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToTruckDetails(truck.getId());
                }
            });
        }
    }

    /**
     * Closes the sheet, then opens trip details with the journey id and load id from the trip
     * info. isFromDriver is true only when the host is ActivityDriverDetails. The listener is
     * attached only when the journey id is valid, so the trip info is non-null here.
     */
    private final View.OnClickListener navigateToTrip = view -> {
        dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("journeyIdArg", driverTransaction.getTripInfo().getJourneyId());
        bundle.putString("loadIdArg", driverTransaction.getTripInfo().getId());
        bundle.putBoolean("isFromDriver", activity instanceof ActivityDriverDetails);
        Utils.gotoTripDetails(bundle, activity, -231);
    };
}
