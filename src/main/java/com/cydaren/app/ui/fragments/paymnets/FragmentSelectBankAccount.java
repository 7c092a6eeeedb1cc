/*
 * Shows a bottom sheet that lists the bank accounts of one driver, supplier, shop or other entity,
 * lets the user add an account, and sends the chosen one to the server's mark-default call. The
 * argument constructor stores the listener, trip, entity and tracking data. onCreateView then
 * binds the views, starts the fetch in getBankDetails, sets texts by entity type and wires the
 * buttons. A successful fetch fills the adapter and resizes the sheet through scrollAllView, which
 * onStart also runs. Save calls markDefault for the adapter's selected row, which logs tracking
 * events, calls the listener with null and dismisses.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.payments.PaymentBankAccountSelectionAdapter;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentAddBankDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentSelectBankAccount extends BottomSheetDialogFragment {
    Context activityContext;
    BaseActivity baseActivity;
    PaymentBankAccountSelectionAdapter bankAccountAdapter;
    AddBankDetailsInterface selectionListener;
    /**
     * entityType picks the endpoint, the texts and the event names. It is compared ignoring case
     * with DRIVER, SUPPLIER and KHATA_SHOP, and any other value takes the generic branch
     * everywhere.
     */
    String entityType, entityId, sourceRef;
    Trip trip;
    SharedPrefUtils sharedPrefs;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.button_add)
    MaterialRippleLayout buttonAdd;
    @BindView(R.id.button_add_tv)
    TextView buttonAddTv;
    /**
     * Read when the add button is clicked: true opens FragmentAddBankDetails, false opens
     * FragmentAddBankAccount.
     */
    boolean fromInvoice = false;
    boolean requestInProgress = false;
    /**
     * Cleared in onDestroy; both success callbacks check it, so a reply that arrives after the
     * sheet is gone doesn't touch the adapter, show a toast or call the listener.
     */
    boolean active = true;
    /**
     * The caller's tracking object, handed on to FragmentAddBankAccount and filled by markDefault
     * before each event; onCreateView replaces a null one with an empty object.
     */
    JSONObject trackingData;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * entity and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentSelectBankAccount() {
        // Required empty public constructor
    }

    /**
     * Loads the accounts of entityId. Each of the three known types has its own endpoint that
     * takes the id alone, while other types send the map. A body code of 200 or 202 fills the
     * adapter and resizes the sheet, and any other code shows the server's message as a toast.
     * Both add flows call this again when an added account comes back unverified, so the list
     * reloads.
     */
    private void getBankDetails() {
        requestInProgress = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            // One-element arrays; only the generic endpoint receives this map.
            map.put("entity_id", new String[]{entityId});
            map.put("entity_type", new String[]{entityType});
            Call<BankDetailsResponse> bankaccountsCall;
            if (entityType.equalsIgnoreCase("DRIVER")) {
                bankaccountsCall = RetrofitWebConnector.getConnector(sharedPrefs).getDriverBankDetails
                        (entityId);
            } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                bankaccountsCall = RetrofitWebConnector.getConnector(sharedPrefs).getVendorBankDetails
                        (entityId);
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                bankaccountsCall = RetrofitWebConnector.getConnector(sharedPrefs).getShopBankDetails
                        (entityId);
            } else {
                bankaccountsCall = RetrofitWebConnector.getConnector(sharedPrefs).getBankDetails(map);
            }
            bankaccountsCall.enqueue(new RetroCustumCallBack<BankDetailsResponse>
                    (activityContext, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(BankDetailsResponse response) {
                    requestInProgress = false;
                    if (active) {
                        // The body carries its own status code apart from the HTTP one, and 202
                        // counts as success as well as 200.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            bankAccountAdapter.setData(response.getResponse());
                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankDetailsResponse> bankDetailsResponseCall, Throwable t) {
                    super.onFailure(bankDetailsResponseCall, t);
                    requestInProgress = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInProgress = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInProgress = false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Opens the invoice-flow add dialog. An account that comes back verified goes straight to the
     * caller's listener and this sheet closes. An unverified one makes Utils.paymentVerified run
     * with false and reloads the list. A null result is ignored.
     */
    private void openOldAddBankDetails() {
        FragmentAddBankDetails addBankDetailsDialog = null;
        addBankDetailsDialog = new FragmentAddBankDetails(new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetails) {

                if (bankDetails != null) {
                    if (bankDetails.isBroker_verification_status()) {
                        selectionListener.onSelect(bankDetails);
                        dismiss();
                    } else {
                        Utils.paymentVerified(false, baseActivity, entityType, bankDetails.getAcc_type());
                        getBankDetails();
                    }
                }
            }
        }, null);
        // The child dialog is marked as invoice flow too.
        addBankDetailsDialog.setFromInvoice(true);
        addBankDetailsDialog.show(baseActivity.getSupportFragmentManager(), addBankDetailsDialog.getTag());

    }

    /**
     * setStyle has to run before the dialog is built, which is why it sits in onCreate. A null
     * listener means the empty constructor ran, so the sheet closes at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (selectionListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_select_bank_account, null);
        // Fills the @BindView fields; they stay null until this runs.
        ButterKnife.bind(this, view);

        if (trackingData == null) {
            trackingData = new JSONObject();
        }
        // The host must be a BaseActivity, or the cast throws ClassCastException; its fragment
        // manager shows both child sheets.
        activityContext = getActivity();
        baseActivity = (BaseActivity) activityContext;
        sharedPrefs = SharedPrefUtils.getInstance(activityContext);
        bankAccountAdapter = new PaymentBankAccountSelectionAdapter(activityContext);
        BaseUtitlity.setVerticalLayoutManager(activityContext, recyclerView, bankAccountAdapter);

        // Requires entityType to be set through the argument constructor; a sheet put back with
        // the empty constructor has closed in onCreate.
        getBankDetails();

        // Texts per entity type. The generic branch changes only the save button, so the title and
        // add texts keep whatever the layout sets.
        if (entityType.equalsIgnoreCase("DRIVER")) {
            buttonAddTv.setText(activityContext.getResources().getString(R.string.add_drives_bank_account));
            titleTv.setText(activityContext.getResources().getString(R.string.select_drives_bank_account));
            btnSave.setText(activityContext.getResources().getString(R.string.mark_default_driver_account));
        } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
            buttonAddTv.setText(activityContext.getResources().getString(R.string.add_suppliers_bank_account));
            titleTv.setText(activityContext.getResources().getString(R.string.select_supplier_bank_account));
            btnSave.setText(activityContext.getResources().getString(R.string.mark_default_supplier_account));
        } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
            buttonAddTv.setText(activityContext.getResources().getString(R.string.add_shop_bank_account));
            titleTv.setText(activityContext.getResources().getString(R.string.select_shop_bank_account));
            btnSave.setText(activityContext.getResources().getString(R.string.mark_default_shop_account));
        } else {
            btnSave.setText(activityContext.getResources().getString(R.string.mark_default_paymnet));
        }
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fromInvoice) {
                    openOldAddBankDetails();
                } else {
                    // Handles its result the same way as openOldAddBankDetails: a verified account
                    // goes to the listener and closes this sheet, an unverified one reloads the
                    // list.
                    FragmentAddBankAccount bottomSheetDialogFragment = new FragmentAddBankAccount
                            (trip, null, new AddBankDetailsInterface() {
                        @Override
                        public void onSelect(BankDetails bankDetails) {
                            if (bankDetails != null) {
                                if (bankDetails.isBroker_verification_status()) {
                                    selectionListener.onSelect(bankDetails);
                                    dismiss();
                                } else {
                                    Utils.paymentVerified(false, baseActivity, entityType, bankDetails.getAcc_type());
                                    getBankDetails();
                                }
                            }
                        }
                    }, entityType, entityId, sourceRef, trackingData);
                    bottomSheetDialogFragment.show(baseActivity.getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the selected position against the list size. Before the list loads, the
                // size is 0 and a position of 0 fails 0 > 0, so nothing is sent.
                if(bankAccountAdapter.bankDetailsArrayList.size() > bankAccountAdapter.sellectPos) {
                    markDefault(bankAccountAdapter.bankDetailsArrayList.get(bankAccountAdapter.sellectPos));
                }
            }
        });
        return view;
    }


    /**
     * Sends bankDetails to the mark-default call. The three known types pass only its id. Other
     * types send a map holding the fleet owner id, read from shared preferences with 0 as the
     * default, and the account id. On a 200 or 202 body code it copies account fields into
     * trackingData and sends one event for the default marking and one for the verification state.
     * It then calls the listener with null and dismisses.
     */
    public void markDefault(BankDetails bankDetails) {
        requestInProgress = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            map.put("id", bankDetails.getId());

            Call<CreateBankDetailsResponse> createCall;
            if (entityType.equalsIgnoreCase("DRIVER")) {
                createCall = RetrofitWebConnector.getConnector(sharedPrefs).markDefault
                        (bankDetails.getId());
            } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                createCall = RetrofitWebConnector.getConnector(sharedPrefs).markDefault
                        (bankDetails.getId());
            } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                createCall = RetrofitWebConnector.getConnector(sharedPrefs).markDefault
                        (bankDetails.getId());
            } else {
                createCall = RetrofitWebConnector.getConnector(sharedPrefs).markDefault(map);
            }
            createCall.enqueue(new RetroCustumCallBack<CreateBankDetailsResponse>(activityContext, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateBankDetailsResponse response) {
                    requestInProgress = false;
                    if (active) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                // UPI entries skip the bank fields; other accounts copy number,
                                // IFSC, holder name and verification state into trackingData
                                // before any event is sent.
                                if ((bankDetails.getAcc_type() != null) && (bankDetails.getAcc_type().equals("UPI"))) {

                                } else {
                                    trackingData.put("account_number", bankDetails.getAccNumber());
                                    trackingData.put("ifsc_code", bankDetails.getIfscCode());
                                    trackingData.put("account_holder_name", bankDetails.getAccHolderName());
                                    trackingData.put("verification_status", bankDetails.isBroker_verification_status());
                                }
                                if (bankDetails != null) {
                                    trackingData.put("bank_account_id", bankDetails.getId());
                                }
                                // The event name depends on UPI versus bank account and on the
                                // entity type. For UPI an unknown type sends no event, while a
                                // bank account falls back to the STP event.
                                if ((bankDetails.getAcc_type() != null) && (bankDetails.getAcc_type().equals("UPI"))) {
                                    if (entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver Payout - UPI id marked as default", trackingData, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                                        Utils.trackEvent(context, "Supplier Payout - UPI id marked as default", trackingData, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(context, "Shop Payout - UPI id marked as default", trackingData, trip, null, null);
                                    }
                                } else {
                                    if (entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver payout bank account marked default", trackingData, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                                        Utils.trackEvent(context, "single supplier payout bank account marked default", trackingData, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(context, "Shop payout bank account marked default", trackingData, trip, null, null);
                                    } else {
                                        Utils.trackEvent(context, "STP Payment Request Mark Default Bank Account", trackingData, trip, null, null);
                                    }
                                }

                                // acc_type is added only after the default event, so it shows in
                                // the verification event and in later events that share this
                                // object.
                                if (bankDetails != null) {
                                    trackingData.put("acc_type", bankDetails.getAcc_type());
                                    if (bankDetails.isBroker_verification_status()) {
                                        if (entityType.equalsIgnoreCase("DRIVER")) {
                                            Utils.trackEvent(context, "Driver payout bank account verified", trackingData, trip, null, null);
                                        } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                                            Utils.trackEvent(context, "single supplier payout bank account verified", trackingData, trip, null, null);
                                        } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                            Utils.trackEvent(context, "Shop payout bank account verified", trackingData, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP Payment Request Bank Account verified", trackingData, trip, null, null);
                                        }
                                    } else {
                                        if (entityType.equalsIgnoreCase("DRIVER")) {
                                            Utils.trackEvent(context, "Driver payout bank account verification failed", trackingData, trip, null, null);
                                        } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                                            Utils.trackEvent(context, "single supplier payout bank account verification failed", trackingData, trip, null, null);
                                        } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                            Utils.trackEvent(context, "Shop payout bank account verification failed", trackingData, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP Payment Request Bank Account unverified", trackingData, trip, null, null);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                            }

                            {
                                // The listener gets null rather than the account. This block sits
                                // outside the tracking try, so an exception while tracking still
                                // lets the sheet close.
                                selectionListener.onSelect(null);
                                dismiss();
                            }
                        } else {
                            // A non-success body code leaves the sheet open so the user can pick
                            // again.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateBankDetailsResponse> createBankDetailsRequestCall, Throwable t) {
                    super.onFailure(createBankDetailsRequestCall, t);
                    requestInProgress = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInProgress = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInProgress = false;
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    /**
     * Sizes the sheet to its content. The design bottom sheet gets WRAP_CONTENT height and the
     * container behind the view turns transparent. After layout, the peek height becomes the
     * view's measured height, so the whole list shows without dragging. Runs from onStart and
     * again after each list load, because the height changes with the item count. It needs both
     * the dialog and the view to exist.
     */
    private void scrollAllView() {

        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        ((View) view.getParent())
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));


        // Posted so it runs after the next layout pass, when getMeasuredHeight holds the real
        // height; read at once, it can still be 0.
        view.post(() -> {
            final View parent = (View) view.getParent();
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                    parent.getLayoutParams();
            final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            ((BottomSheetBehavior) behavior).setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Takes effect whenever it is called before the add button is tapped, since the flag is read
     * at click time.
     */
    public void setFromInvoice(boolean fromInvoice) {
        this.fromInvoice = fromInvoice;
    }

    /**
     * The constructor that callers use, and no argument is checked. entityType must be non-null,
     * since every path calls equalsIgnoreCase on it. trackingData may be null; onCreateView
     * replaces it.
     */
    public FragmentSelectBankAccount(Trip currentTrip, AddBankDetailsInterface
            selectionListener,
                                     String entityType, String entityId,
                                     String sourceRef, JSONObject trackingData) {
        this.selectionListener = selectionListener;
        this.trip = currentTrip;
        this.entityId = entityId;
        this.entityType = entityType;
        this.sourceRef = sourceRef;
        this.trackingData = trackingData;
    }

    /**
     * The dialog window exists by onStart, so the first resize runs here, before the list has
     * loaded.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }
}
