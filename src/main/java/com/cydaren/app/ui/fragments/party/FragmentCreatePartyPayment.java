/*
 * Collects a payment received from a party in a bottom sheet: amount, payment mode, date, note
 * and, optionally, the driver who took the money. The amount is checked against the customer's
 * party balance. Save checks the form and, when it passes, packs the entries into a PartyPayment
 * and opens ActivityChooseTrips with request code 789. The trip allotment that screen returns is
 * handed to updateSettings, which posts the payment to the server and reports success to the
 * listener. The view listeners write shared fields (paymentMode, paymentDate, selectedDriver,
 * partyBalance), and the check, error and request-building methods read them.
 */
package com.cydaren.app.ui.fragments.party;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.AttributedTrip;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.AddAdvanceInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.driver.ActivitySelectDriverFromContacts;
import com.cydaren.app.ui.activities.party.ActivityChooseTrips;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class FragmentCreatePartyPayment extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.party_name_tv)
    TextView partyNameTv;

    @BindView(R.id.total_balance_tv)
    TextView totalBalanceTv;

    @BindView(R.id.advance_amount_et)
    CustomEditTextNew advanceAmountEt;

    @BindView(R.id.payment_mode_et)
    CustomDropDownNew paymentModeEt;

    @BindView(R.id.payment_date_et)
    CustomDropDownNew paymentDateEt;

    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;

    @BindView(R.id.received_by_driver_sw)
    SwitchMaterial receivedByDriverSw;

    @BindView(R.id.driver_et)
    CustomDropDownNew driverEt;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    Context context;
    BaseActivity activity;
    /**
     * Set to false in onDestroy; the network callback reads it, so a response that arrives after
     * the sheet is destroyed does not reach the listener.
     */
    boolean active = true;
    /**
     * The popup uses each entry's index as its menu item id, and the click handler maps the id
     * back through this same array, so menu order and the value stored in paymentMode follow this
     * order.
     */
    String[] paymentModes = new String[]{
            "Cash",
            "Cheque",
            "UPI",
            "Bank Transfer",
            "Fuel",
            "Others",
    };

    /**
     * Stays null until a mode is picked from the popup or copied from existingPayment; while it is
     * null, checkDoneButton fails.
     */
    String paymentMode;
    /**
     * Created in onViewCreated and moved to the start of its day; every later date choice is
     * copied into this same instance.
     */
    Calendar paymentDate;
    AddAdvanceInterface addAdvanceListener;
    PartyPayment existingPayment;
    Customer customer;
    /**
     * Filled from customer.getPartyBalance() in onViewCreated and used as the upper limit for the
     * amount.
     */
    float partyBalance = 0.00f;
    SharedPrefUtils sharedPrefs;
    /**
     * Set only by the driver picker result (request code 443).
     */
    Driver selectedDriver;

    public FragmentCreatePartyPayment() {}

    /**
     * The listener, payment and customer live only in fields set here, so an instance rebuilt
     * through the no-arg constructor (the phone turned) has a null customer and closes.
     */
    public FragmentCreatePartyPayment(AddAdvanceInterface addAdvanceListener, PartyPayment existingPayment, Customer customer) {
        this.addAdvanceListener = addAdvanceListener;
        this.existingPayment = existingPayment;
        this.customer = customer;
        sharedPrefs = SharedPrefUtils.getInstance(context);
    }

    /**
     * Runs after each amount or date change; it also reapplies the sheet layout through
     * scrollAllView, so the sheet height follows content that has grown, such as a new error line.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        scrollAllView();
    }

    /**
     * The form passes only when a mode is chosen, the amount is above 0, at most 2.5E06 and at
     * most partyBalance, and a driver is picked whenever the switch is on. Example: with
     * partyBalance 1000, "1200" fails the balance test, "0" fails the first amount test, and "500"
     * with mode "Cash" and the switch off passes.
     */
    private boolean checkDoneButton() {
        return paymentMode != null
                && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0)
                && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2.5E06F)
                && !(Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > partyBalance)
                && (selectedDriver != null || !receivedByDriverSw.isChecked());
    }

    /**
     * Shows the same rules as checkDoneButton as field errors. The amount rules form an else-if
     * chain, so only the first failing one is shown; an empty field gets its own message before
     * any parsing. The mode and driver errors are set on their own.
     */
    private void displayErrors() {
        if (paymentMode == null) {
            paymentModeEt.setErrorEnabled(true);
            paymentModeEt.setError("Please select payment mode");
        }
        if (advanceAmountEt.getText().trim().length() <= 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(context.getResources().getString(R.string.please_enter_advance_amount));
        } else if (Utils.convertStingToFloat(advanceAmountEt.getText().trim()) <= 0) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (advanceAmountEt.getText().trim().length() > 0
                && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > 2.5E06F) {
            advanceAmountEt.setErrorEnabled(true);
            advanceAmountEt.setError(getResources().getString(R.string.amount_warning));
        } else if (advanceAmountEt.getText().trim().length() > 0
                && Utils.convertStingToFloat(advanceAmountEt.getText().trim()) > partyBalance) {
            advanceAmountEt.setErrorEnabled(true);
            // The message ends with the balance formatted through Utils.getPrice, so the user sees
            // the limit they went over.
            advanceAmountEt.setError(getResources().getString(R.string.remaing_amount_value) + " " + Utils.getPrice(partyBalance + "", context));
        }
        if (selectedDriver == null && receivedByDriverSw.isChecked()) {
            driverEt.setErrorEnabled(true);
            driverEt.setError("Please select driver");
        }
    }

    /**
     * Depends on getDialog() and getView() being non-null, so it is called only from onStart and
     * from later UI events. It lets the sheet wrap its content and clears the background behind
     * the content view.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet =
                dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        final View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Builds the create request from the current form state plus the trips returned by
     * ActivityChooseTrips, then posts it through customerPaymentCreate. The amount goes as the raw
     * field text, and isAdvance is always false for this screen.
     */
    private void updateSettings(ArrayList<AttributedTrip> tripsAttributed) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("customerId", customer.getCustomerId());
            params.put("amount", advanceAmountEt.getText());
            params.put("paymentMode", paymentMode);
            // The date is sent in whole seconds: for example, 86,400,500 ms becomes 86,400,
            // because long division drops the remainder.
            params.put("paymentDate", paymentDate.getTimeInMillis() / 1000);
            params.put("description", noteEt.getText());
            params.put("isAdvance", false);
            params.put("receivedByDriver", receivedByDriverSw.isChecked());
            // driverId is added only when the switch is on, so a driver picked earlier and then
            // switched off is not sent.
            if (selectedDriver != null && receivedByDriverSw.isChecked()) {
                params.put("driverId", selectedDriver.getId());
            }
            // A null list leaves out the tripsAttributed key. Otherwise each trip becomes a map
            // holding tripId and its attributed amount parsed to float.
            if (tripsAttributed != null) {
                ArrayList<HashMap<String, Object>> tripsAttributedParam = new ArrayList<>();
                for (int i = 0; i < tripsAttributed.size(); i++) {
                    HashMap<String, Object> trip = new HashMap<>();
                    trip.put("tripId", tripsAttributed.get(i).getTripId());
                    trip.put("attributedAmount", Utils.convertStingToFloat(tripsAttributed.get(i).getAttributedAmount()));
                    tripsAttributedParam.add(trip);
                }
                params.put("tripsAttributed", tripsAttributedParam);
            }
            final Call<GeneralResponse> updateSettingsCall = RetrofitWebConnector.getConnector(sharedPrefs)
                    .customerPaymentCreate(params);
            updateSettingsCall.enqueue(new RetroCustumCallBack<GeneralResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse smsAlertSettingUpdateRes) {
                    // Skips all handling once the sheet is destroyed, because the listener and
                    // context may no longer be valid.
                    if (!active) {
                        return;
                    }
                    // Both 200 and 202 in the response body count as success. Any other code shows
                    // the server message as a toast and passes the status to Utils.onSuccessCode.
                    if (smsAlertSettingUpdateRes.getStatus().getCode() == 200 || smsAlertSettingUpdateRes.getStatus().getCode() == 202) {
                        addAdvanceListener.onSelect(null, 1, null);
                    } else {
                        BaseUtitlity.showToast(context, smsAlertSettingUpdateRes.getStatus().getMessage());
                        Utils.onSuccessCode(smsAlertSettingUpdateRes.getStatus(), context);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Handles two result codes: 443 returns a driver as JSON under "driver", and 789 returns the
     * trip allotment under "tripsAttributed", which triggers the actual server call. Results that
     * are not RESULT_OK are ignored, so backing out of the trips screen sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 443 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String driverJson = data.getExtras().getString("driver");
                if (driverJson != null) {
                    selectedDriver = GsonUtility.getInstance().fromJson(driverJson, new TypeToken<Driver>(){}.getType());
                }
            }
            // If the result has no driver JSON, any driver chosen earlier is kept and shown again,
            // and its field error is cleared.
            if (selectedDriver != null) {
                driverEt.setText(selectedDriver.getName());
                driverEt.setErrorEnabled(false);
                if (selectedDriver.getId() != null) {
                    driverEt.setText(selectedDriver.getName());
                }
            }
        } else if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String tripsAttributed = data.getExtras().getString("tripsAttributed");
                if (tripsAttributed != null) {
                    ArrayList<AttributedTrip> attributedTrips = GsonUtility.getInstance().fromJson(tripsAttributed, new TypeToken<ArrayList<AttributedTrip>>(){}.getType());
                    updateSettings(attributedTrips);
                }
            }
        }
    }

    /**
     * The style must be set here, before the dialog is built, for the bottom sheet theme to apply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (customer == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container passed in is not used. The
        // context is cast to BaseActivity, so the host activity must be one.
        View view = View.inflate(getContext(), R.layout.fragment_creat_party_paymnet, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    /**
     * The dialog exists by onStart, which is why the sheet layout is first adjusted here and not
     * in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();

        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // paymentDate starts at the start of today, and the date field shows it before the user
        // picks anything.
        paymentDate = Calendar.getInstance();
        partyBalance = Utils.convertStingToFloat(customer.getPartyBalance());
        paymentDate.setTimeInMillis(Utils.setCalenderToStart(paymentDate));
        paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
        paymentDateEt.setOnClickListener((v) -> {
            FragmentDateSelection dialog = new FragmentDateSelection(context.getResources().getString(R.string.date), new CalenderSelection() {
                @Override
                public void selectedCalender(Calendar calendar) {
                    // The picked calendar is moved to the start of its day and then copied into
                    // paymentDate, so the field keeps its own instance instead of holding the
                    // picker's calendar.
                    calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                    paymentDate.setTimeInMillis(calendar.getTimeInMillis());
                    paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
                    changeDoneButtonBackground();
                }
            }, paymentDate, Calendar.getInstance(), null, false);

            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        });

        // The driver field stays hidden until the switch is turned on.
        driverEt.setVisibility(View.GONE);

        btnSave.setOnClickListener((v) -> {
            // On a passing form, the entries travel to the trips screen as JSON; nothing is sent
            // to the server until that screen returns its result under code 789.
            if (checkDoneButton()) {
                PartyPayment partyPayment = new PartyPayment();
                partyPayment.setAmount(advanceAmountEt.getText());
                partyPayment.setDescription(noteEt.getText());
                partyPayment.setPaymentMode(paymentMode);
                partyPayment.setPaidToDriver(receivedByDriverSw.isChecked());
                // Here the date goes as the formatted display string, while the later server
                // request sends epoch seconds.
                partyPayment.setPaymentDate(Utils.getDateList(paymentDate.getTimeInMillis()));
                if (selectedDriver != null) {
                    partyPayment.setDriverName(selectedDriver.getName());
                }
                Intent intent = new Intent (context, ActivityChooseTrips.class);
                Bundle bundle = new Bundle();
                bundle.putLong("customerId", customer.getCustomerId());
                bundle.putString("PartyPayment", GsonUtility.fromObjToStr(partyPayment));
                bundle.putString("customer", GsonUtility.fromObjToStr(customer));
                // The trimmed amount text is passed separately so the trips screen can split it
                // across trips.
                bundle.putString("paymentAmount", advanceAmountEt.getText().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 789);
            } else {
                // On a failing form the errors are shown, and the sheet is re-laid out so the
                // added error text fits.
                displayErrors();
                scrollAllView();
            }
        });

        closeButton.setOnClickListener((v) -> {
            dismiss();
        });

        // Next moves focus to the note field, and Done hides the keyboard; any other action is
        // left to the default handling.
        advanceAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView inputTv, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(advanceAmountEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView inputTv, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        advanceAmountEt.setIsPrice();
        // Each edit clears the amount error and rechecks the form, so a stale error goes away as
        // soon as the user types.
        advanceAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                advanceAmountEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        Utils.setPrice(totalBalanceTv, customer.getPartyBalance(), context);
        partyNameTv.setText(customer.getName());

        // When editing, the mode, note, switch state and amount are copied from the existing
        // payment. The amount is shown through Utils.getPriceWithSymboal formatting.
        if (existingPayment != null) {
            paymentMode = existingPayment.getPaymentMode();
            paymentModeEt.setText(paymentMode);
            noteEt.setText(existingPayment.getDescription());
            receivedByDriverSw.setChecked(existingPayment.isPaidToDriver());
            advanceAmountEt.setText(Utils.getPriceWithSymboal("" + existingPayment.getAmount()));
            paymentDateEt.setText(Utils.getDateList(paymentDate.getTimeInMillis()));
        }

        // The picked driver comes back through onActivityResult under request code 443.
        driverEt.setOnClickListener((v) -> {
            startActivityForResult (
                    new Intent(context, ActivitySelectDriverFromContacts.class),
                    443
            );
        });

        receivedByDriverSw.setVisibility(View.VISIBLE);
        // Turning the switch off hides the driver field but keeps selectedDriver, which is then
        // not sent as driverId.
        receivedByDriverSw.setOnClickListener((v) -> {
            if (receivedByDriverSw.isChecked()) {
                driverEt.setVisibility(View.VISIBLE);
            } else {
                driverEt.setVisibility(View.GONE);
            }
        });

        // A new popup is built on each tap. Each item gets its array index as the id and index+1
        // as the order, so the click handler can read the mode straight from paymentModes.
        // Returning false leaves the click unconsumed.
        paymentModeEt.setOnClickListener((v) -> {
            PopupMenu popup = new PopupMenu(context, v);
            if (paymentModes != null && paymentModes.length > 0) {
                for (int i = 0; i < paymentModes.length; i++) {
                    popup.getMenu().add(Menu.FIRST, i, i + 1, paymentModes[i]);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        paymentMode = paymentModes[item.getItemId()];
                        paymentModeEt.setText(paymentModes[item.getItemId()]);
                        return false;
                    }
                });
                popup.show();
            }
        });
    }
}
