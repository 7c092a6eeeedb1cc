/*
 * Shows a bottom sheet where the user enters a bank account (number twice, holder name, IFSC) or a
 * UPI address for a payee. It checks the input as it is typed and, on save, sends it to the
 * server, which creates or updates the record and hands the saved record to the caller's listener.
 * The seven-argument constructor fills the fields that onViewCreated reads. Among them, entityType
 * picks the title, the analytics event names and which pair of endpoints is called. The selected
 * tab (0 for bank account, 1 for UPI) steers validation, the save buttons and the request body.
 * busy stops a second save while a request is pending, and active stops network callbacks from
 * touching views after onDestroy.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CheckBankDetails;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddBankAccount extends BottomSheetDialogFragment {

    @BindView(R.id.bank_account_layout)
    LinearLayout bankAccountLayout;

    @BindView(R.id.upi_layout)
    LinearLayout upiLayout;

    @BindView(R.id.account_number_et)
    CustomEditTextNew accountNumberEt;

    @BindView(R.id.confirm_account_number_et)
    CustomEditTextNew confirmAccountNumberEt;

    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;

    @BindView(R.id.ifsc_code_et)
    CustomEditTextNew ifscCodeEt;

    @BindView(R.id.upi_et)
    CustomEditTextNew upiEt;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.top_layout)
    NestedScrollView topLayout;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.entity_name_tv)
    TextView entityNameTv;

    @BindView(R.id.message_tv)
    TextView messageTv;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    View rootView;

    Context context;
    /**
     * Four letters, a literal 0, then six letters or digits, 11 characters in all. For example
     * "ABCD0EF1234" matches, while "ABCD1EF1234" fails at the fifth character.
     */
    Pattern ifscPattern = Pattern.compile("^[A-Za-z]{4}0[A-Z0-9a-z]{6}$");
    /**
     * Set to true by every text watcher below and reset to false after a successful save.
     */
    boolean edited = false;
    /**
     * Set to true when a lookup or save request starts and cleared in each of its callbacks and
     * catch blocks. Both save handlers return early while it is true, so a double tap sends one
     * request.
     */
    boolean busy = false;
    /**
     * Cleared in onDestroy. Network callbacks check it before touching views or calling dismiss,
     * because a response can arrive after the sheet is gone.
     */
    boolean active = true;
    String emptyText = "";
    /**
     * Filled by the IFSC lookup as "BANK(BRANCH)", or just BANK when no branch is returned. For
     * example, BANK "X" and BRANCH "Y" give "X(Y)". It is sent as bank_name in the bank-account
     * request only.
     */
    String bankName = "";

    /**
     * The record being edited, or null for a new one. When non-null, its values fill the form and
     * its id selects the update endpoints. After a successful save it is replaced by the server's
     * copy, so a second save from the same sheet updates instead of creating again.
     */
    BankDetails bankDetails;
    /**
     * Receives the record saved by the server. The sheet has nowhere to deliver a result without
     * it.
     */
    AddBankDetailsInterface addBankListener;
    Trip trip;
    String entityId;
    /**
     * One of "DRIVER", "SUPPLIER", "KHATA_SHOP", "SELF" or any other value. onViewCreated rewrites
     * "SELF" to "FLEET_OWNER", so code after that point never sees "SELF".
     */
    String entityType;
    String entityName;
    SharedPrefUtils sharedPrefs;
    /**
     * Analytics payload. The close, help and success handlers add keys to it, so onViewCreated
     * swaps a null for an empty object.
     */
    JSONObject paymentInfo;
    /**
     * True only when entityType arrived as "SELF". Because entityType is rewritten, this flag is
     * the only way later code tells that case apart, both for routing to the _other endpoints and
     * for choosing event names.
     */
    boolean testTransaction;

    @BindView(R.id.save_bank_account_layout)
    LinearLayout saveBankAccountLayout;

    @BindView(R.id.save_bank_account)
    MaterialRippleLayout saveBankAccount;

    @BindView(R.id.how_works_layout)
    LinearLayout how_works_layout;

    @BindView(R.id.how_works_button)
    MaterialRippleLayout howWorksButton;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;


    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * entity and trip were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddBankAccount() {}

    /**
     * This constructor is the only way the entity, listener and existing record are supplied.
     * After the no-argument constructor they are all null, and a sheet put back so closes.
     */
    public FragmentAddBankAccount(Trip trip, BankDetails bankDetails, AddBankDetailsInterface addBankListener,
                                  String entityType, String entityId, String entityName, JSONObject paymentInfo) {
        this.bankDetails = bankDetails;
        this.addBankListener = addBankListener;
        this.trip = trip;
        this.entityId = entityId;
        this.entityType = entityType;
        this.entityName = entityName;
        this.paymentInfo = paymentInfo;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        Use custom style for this Bottom sheet dialog fragment.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without a listener a successful save would have nowhere to go, so the sheet closes
        // before anything can be submitted.
        if (addBankListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. ButterKnife then assigns every @BindView field from this view,
        // so none of them may be used before this point.
        View contentView = View.inflate(getContext(), R.layout.fragment_add_bank_account, null);

        ButterKnife.bind(this, contentView);
        this.rootView = contentView;
        context = getActivity();
        // The shared preferences supply the UPI regex, the help page address, the user id and the
        // network connector used below.
        sharedPrefs = SharedPrefUtils.getInstance(context);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells pending network callbacks to leave the views and the dismiss call alone.
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Run here because the dialog and its window exist by onStart, which scrollAllView needs.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        // The close and help handlers write into paymentInfo, so it must not be null.
        if(paymentInfo == null) {
            paymentInfo = new JSONObject();
        }

        // With no entity type the method returns before the tabs, watchers and click handlers are
        // set up, so nothing on the sheet can be submitted.
        if(entityType == null) {
            btnSave.setVisibility(View.GONE);
            return;
        } else {
            // Both buttons are hidden first and each branch shows only the bank-account save
            // button. btnSave appears later, only when the UPI tab is selected.
            btnSave.setVisibility(View.GONE);
            saveBankAccount.setVisibility(View.GONE);
            // equalsIgnoreCase, so "driver" and "Driver" take this branch too.
            if(entityType.equalsIgnoreCase("DRIVER")) {
                saveBankAccount.setVisibility(View.VISIBLE);
                titleTv.setText(context.getString(R.string.add_drives_bank_account));
                btnSave.setText("Free " + Utils.getPrice("1", context) + " Transfer");
                entityNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_money_driver, 0, 0, 0);

                Utils.trackEvent(context, "Driver payout add bank account initiated", paymentInfo, trip, null, null);
            } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
                saveBankAccount.setVisibility(View.VISIBLE);
                titleTv.setText(context.getString(R.string.add_suppliers_bank_account));
                btnSave.setText("Free " + Utils.getPrice("1", context) + " Transfer");
                entityNameTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_money_driver, 0, 0, 0);

                Utils.trackEvent(context, "single supplier payout add bank account initiated", paymentInfo, trip, null, null);
            } else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
                saveBankAccount.setVisibility(View.VISIBLE);
                titleTv.setText(context.getString(R.string.add_shop_bank_account));
                btnSave.setText("Free " + Utils.getPrice("1", context) + " Transfer");

                Utils.trackEvent(context, "Shop payout add bank account initiated", paymentInfo, trip, null, null);
            } else if(entityType.equalsIgnoreCase("SELF")) {
                saveBankAccount.setVisibility(View.VISIBLE);
                titleTv.setText(context.getString(R.string.add_your_bank_account));
                btnSave.setText("Verify and Pay " + Utils.getPrice("1", context));
                messageTv.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
                saveBankAccount.setVisibility(View.VISIBLE);
                Utils.trackEvent(context, "STP Payment Request Bank Account initiated", paymentInfo, trip, null, null);
            }
        }

        // A null or whitespace-only name hides the label instead of showing an empty line.
        if( entityName != null && entityName.trim().length() > 0) {
            entityNameTv.setText(entityName);
            entityNameTv.setVisibility(View.VISIBLE);
        } else {
            entityNameTv.setVisibility(View.GONE);
        }

        // This runs after the UI branch above has already used "SELF". From here on, requests and
        // events carry "FLEET_OWNER", and testTransaction keeps the distinction.
        if(entityType.equalsIgnoreCase("SELF")) {
            testTransaction = true;
            entityType = "FLEET_OWNER";
            Utils.trackEvent(context, "Test transaction - bank account addition initiated", paymentInfo, trip, null, null);
        }

        upiEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        accountNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        confirmAccountNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        upiEt.setHinText("UPI ID  eg: 9999999999@ybl");
        upiEt.setTopHinText("UPI ID");

        // A regex stored in preferences replaces the default UPI check. If it is missing or blank,
        // upiPattern stays null and isUPIValid falls back to looking for "@".
        if(sharedPrefs.getValue("upiIdRegex", "") != null && sharedPrefs.getValue("upiIdRegex", "").trim().length() > 0) {
            upiPattern = Pattern.compile(sharedPrefs.getValue("upiIdRegex", ""));
        }

        // Opens the help page stored under "howUpiWorks" in the in-app web view. JSONObject.put
        // throws the checked JSONException, so logging sits in a try that must not block the page
        // from opening.
        howWorksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    paymentInfo.put("payment_type", entityType);
                    Utils.trackEvent(context, "Know how to get UPI id - clicked", paymentInfo, null, null, null);
                } catch (Exception e) {
                }

                Bundle bundle = new Bundle();
                bundle.putString("loadUrl", sharedPrefs.getValue("howUpiWorks", ""));
                Intent viewActivity = new Intent(context, ActivityWebView.class);
                viewActivity.putExtras(bundle);
                startActivity(viewActivity);
            }
        });

        // Both forms start hidden. The listener is registered before the tabs are added, because
        // adding the first tab selects it and that selection fires this listener, which shows the
        // bank form.
        upiLayout.setVisibility(View.GONE);
        bankAccountLayout.setVisibility(View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the bank form with its own save button. Position 1 shows the
                // UPI form with btnSave relabelled and logs the UPI event. The button styling is
                // then recomputed because validation depends on the tab.
                if(tabLayout.getSelectedTabPosition() == 0) {
                    bankAccountLayout.setVisibility(View.VISIBLE);
                    upiLayout.setVisibility(View.GONE);
                    btnSave.setVisibility(View.GONE);
                    saveBankAccount.setVisibility(View.VISIBLE);
                } else if(tabLayout.getSelectedTabPosition() == 1) {
                    bankAccountLayout.setVisibility(View.GONE);
                    upiLayout.setVisibility(View.VISIBLE);
                    saveBankAccount.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    btnSave.setText(context.getResources().getString(R.string.verify));
                    addUpiEvent();
                }

                changeDoneButtonBackground();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Uppercases the IFSC code as it is typed, so the regex and the lookup see capitals.
        ifscCodeEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        ifscCodeEt.inputEt.setAllCaps(true);
        ifscCodeEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // Next moves focus to the confirm field and Done hides the keyboard. Returning true
        // consumes the action, and false leaves any other action to default handling.
        accountNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    confirmAccountNumberEt.requestFocusM();
                    return true;
                } else if( actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }

                return false;
            }
        });

        tabLayout.addTab(tabLayout.newTab().setText(R.string.bank_account));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.upi_id));

        // Next moves focus on to the holder name field, the step after the confirm field.
        confirmAccountNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    nameEt.requestFocusM();
                    return true;
                } else if( actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }

                return false;
            }

        });

        ifscCodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if( actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }

                return false;
            }

        });

        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if( actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }

                return false;
            }
        });

        ifscCodeEt.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus) {
                    ifscPattern.matcher(ifscCodeEt.getText().toUpperCase()).matches();
                }
            }
        });

        // Clears both account-number errors, then flags the confirm field again if both are filled
        // and differ. For example, "123456789" against "12345678" shows the mismatch error on the
        // confirm field, not on this one.
        accountNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
                accountNumberEt.setErrorEnabled(false);
                edited = true;
                changeDoneButtonBackground();
                confirmAccountNumberEt.setErrorEnabled(false);

                if(text.toString().trim().length() > 0 && confirmAccountNumberEt.getText().trim().length() > 0 &&  !text.equalsIgnoreCase(confirmAccountNumberEt.getText().trim())){
                    confirmAccountNumberEt.setErrorEnabled(true);
                    confirmAccountNumberEt.setError(context.getResources().getString(R.string.account_numbers_not_matching));
                }
            }
        });

        // Makes the same comparison from the other side, so the mismatch error follows whichever
        // field was edited last, always shown on the confirm field.
        confirmAccountNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
                confirmAccountNumberEt.setErrorEnabled(false);
                edited = true;
                if(text.toString().trim().length() > 0 && accountNumberEt.getText().trim().length() > 0 && !text.equalsIgnoreCase(accountNumberEt.getText().trim())){
                    confirmAccountNumberEt.setErrorEnabled(true);
                    confirmAccountNumberEt.setError(context.getResources().getString(R.string.account_numbers_not_matching));
                }
                changeDoneButtonBackground();
            }
        });

        // Clears the UPI error. The following changeDoneButtonBackground call runs checkDetails,
        // which shows the error again once more than three characters are invalid, so "abc" shows
        // nothing and "abcd" without "@" is flagged.
        upiEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                upiEt.setErrorEnabled(false);
                edited = true;
                changeDoneButtonBackground();
            }
        });

        // Copies what was typed into paymentInfo and logs a cancel event for the entity type. Any
        // type other than the three named ones, including "FLEET_OWNER" from "SELF", falls to the
        // last event. The sheet closes even if logging throws.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    paymentInfo.put("account_number", accountNumberEt.getText());
                    paymentInfo.put("confirm_account_number", confirmAccountNumberEt.getText());
                    paymentInfo.put("ifsc_code", ifscCodeEt.getText());
                    paymentInfo.put("account_holder_name", nameEt.getText());

                    if(entityType.equalsIgnoreCase("DRIVER")) {
                        Utils.trackEvent(context, "Driver payout add bank account cancelled", paymentInfo, trip, null, null);
                    } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
                        Utils.trackEvent(context, "single supplier payout add bank account cancelled", paymentInfo, trip, null, null);
                    }  else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
                        Utils.trackEvent(context, "Shop payout add bank account cancelled", paymentInfo, trip, null, null);
                    } else {
                        Utils.trackEvent(context, "STP Payment Request Bank Account cancelled", paymentInfo, trip, null, null);
                    }
                } catch (Exception e) {
                }

                dismiss();
            }
        });

        // Only clears the error. checkDetails never validates the holder name, so an empty name
        // does not block saving.
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
                nameEt.setErrorEnabled(false);
                edited = true;
            }
        });

        // Flags the IFSC field while it holds text that does not match, so a half-typed "ABCD0"
        // shows the error until all 11 characters are entered. An empty field shows no error.
        ifscCodeEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                ifscCodeEt.setErrorEnabled(false);
                if(ifscCodeEt.getText().trim().length() > 0) {
                    Matcher ifscMatcher=ifscPattern.matcher(ifscCodeEt.getText());
                    if(!ifscMatcher.matches()) {
                        ifscCodeEt.setErrorEnabled(true);
                        ifscCodeEt.setError(context.getResources().getString(R.string.invalid_ifsc_code));
                    }
                }
                edited = true;
                changeDoneButtonBackground();
            }
        });

        // setFilters replaces any earlier filters, so these four fields end up with just the
        // uppercase filter. Account numbers are uppercased too, which keeps the case-insensitive
        // comparison and the later toUpperCase consistent.
        ifscCodeEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        confirmAccountNumberEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        accountNumberEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        nameEt.inputEt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        // Sets the initial button look before any text is entered.
        changeDoneButtonBackground();

        // btnSave is shown only on the UPI tab. A valid bank form goes through the IFSC lookup
        // first, and a valid UPI form is saved directly. An invalid UPI gets its error here even
        // under four characters, which checkDetails alone would not flag.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(busy) {
                    return;
                }
                if(checkDetails()) {
                    if(tabLayout.getSelectedTabPosition() == 0) {
                        getBank(true);
                    } else {
                        createBankDeatils();
                    }
                } else if(tabLayout.getSelectedTabPosition() == 1) {
                    upiEt.setErrorEnabled(true);
                    upiEt.setError(context.getResources().getString(R.string.invalid_upi_address));
                } else {
                    showErrors();
                }

                // Reapplies the sheet height after errors may have added lines to the form.
                scrollAllView();
            }
        });


        // Hides the help link while the keyboard is up. For example, a root height of 2000 with
        // r.bottom at 1200 gives a keypad height of 800, which is above the 300 threshold, so the
        // link is hidden.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                how_works_layout.setVisibility(View.GONE);
            }
            else {
                // keyboard is closed
                how_works_layout.setVisibility(View.VISIBLE);
            }
        });



        // Same save path as btnSave. This button is shown only for the bank form, so a failed
        // check always goes to showErrors, which marks the bank fields.
        saveBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(busy) {
                    return;
                }
                if(checkDetails()) {
                    if(tabLayout.getSelectedTabPosition() == 0) {
                        getBank(true);
                    } else {
                        createBankDeatils();
                    }
                } else {
                    showErrors();
                }

                scrollAllView();
            }
        });


        // Edit mode fills the form from the existing record and sets the account number into both
        // fields, so they match.
        if(bankDetails!= null) {
            titleTv.setText(context.getResources().getString(R.string.edit_bank_details));
            accountNumberEt.setText(bankDetails.getAccNumber());
            confirmAccountNumberEt.setText(bankDetails.getAccNumber());
            ifscCodeEt.setText(bankDetails.getIfscCode());
            nameEt.setText(bankDetails.getAccHolderName());

            // Once the record is verified, the account number and IFSC are locked. The holder name
            // stays editable.
            if(bankDetails.isBroker_verification_status()) {
                ifscCodeEt.inputEt.setEnabled(false);
                accountNumberEt.inputEt.setEnabled(false);
                confirmAccountNumberEt.inputEt.setEnabled(false);
                ifscCodeEt.setDisableColor();
                accountNumberEt.setDisableColor();
                confirmAccountNumberEt.setDisableColor();
            }
        }
        // Recomputed after the prefill, since the form may now be complete.
        changeDoneButtonBackground();
    }

    /**
     * Null unless preferences supply a regex in onViewCreated. isUPIValid treats null as "no
     * pattern".
     */
    Pattern upiPattern;

    /**
     * Logs that UPI entry started. A type other than the three named ones is logged only when
     * testTransaction is set, so a plain "FLEET_OWNER" sheet logs nothing here.
     */
    private void addUpiEvent() {
        if(entityType.equalsIgnoreCase("DRIVER")) {
            Utils.trackEvent(context, "Driver Payout - Add UPI id initiated", paymentInfo, trip, null, null);
        } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
            Utils.trackEvent(context, "Supplier Payout - Add UPI id initiated", paymentInfo, trip, null, null);
        } else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
            Utils.trackEvent(context, "Shop Payout - Add UPI id initiated", paymentInfo, trip, null, null);
        } else if(testTransaction) {
            Utils.trackEvent(context, "Test transaction UPI addition initiated", paymentInfo, trip, null, null);
        }
    }

    /**
     * Colours both save buttons from checkDetails but leaves btnSave enabled either way, so a tap
     * on an incomplete form still reaches the handler that shows errors. Because checkDetails sets
     * error text, calling this can also show IFSC or UPI errors.
     */
    private void changeDoneButtonBackground() {
        if(checkDetails()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            saveBankAccountLayout.setBackgroundResource(R.drawable.rounded_0033cc);
        } else {
            btnSave.setEnabled(true);
            saveBankAccountLayout.setBackgroundResource(R.drawable.rounded_dedede_8dp);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * A looser completeness check. On the bank tab it only needs the IFSC and both account numbers
     * longer than 8 trimmed characters, without any match or format check. On the UPI tab it
     * defers to isUPIValid. Any other tab position gives false.
     */
    private boolean checkDoneButton() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (ifscCodeEt.getText().trim().length() > 8 &&
                    accountNumberEt.getText().trim().length() > 8 &&
                    confirmAccountNumberEt.getText().trim().length() > 8) {
                return true;
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            return isUPIValid();
        }

        return false;
    }

    /**
     * Returns true only when the current tab's form can be submitted. On the bank tab that means
     * both account numbers are over 8 characters, they are equal ignoring case, and the IFSC
     * matches. On the UPI tab it means isUPIValid. For example, "123456789" passes the length test
     * and "12345678" fails.
     */
    private boolean checkDetails() {

        boolean correct = true;
        // check separates "nothing entered" from "entered but wrong". Both end in false, but only
        // the first clears every error.
        boolean check = true;

        if(tabLayout.getSelectedTabPosition() == 0) {
            // The emptiness test trims, but the length tests below do not, so trailing spaces
            // count toward the more-than-8 rule.
            if(accountNumberEt.getText().trim().length() > 0 ||
                    confirmAccountNumberEt.getText().trim().length() > 0 || ifscCodeEt.getText().trim().length() > 0) {

                if(accountNumberEt.getText().length() <= 8) {
                    correct = false;
                }

                if(confirmAccountNumberEt.getText().length() <= 8) {
                    correct = false;
                }

                // Compared only when both numbers are long enough, so a short field is never also
                // reported as a mismatch.
                if(accountNumberEt.getText().length() > 8 && confirmAccountNumberEt.getText().length() > 8 && !confirmAccountNumberEt.getText().equalsIgnoreCase(accountNumberEt.getText())) {
                    correct = false;
                }

                Matcher ifscMatcher=ifscPattern.matcher(ifscCodeEt.getText());
                if(!ifscMatcher.matches()) {
                    // The IFSC error is shown only when the account numbers already pass, so the
                    // IFSC field is not flagged while the user is still on the fields above it.
                    if(correct) {
                        ifscCodeEt.setErrorEnabled(true);
                        ifscCodeEt.setError(context.getResources().getString(R.string.invalid_ifsc_code));
                    }

                    correct = false;
                }
            } else {
                check = false;
                nameEt.setErrorEnabled(false);
                accountNumberEt.setErrorEnabled(false);
                confirmAccountNumberEt.setErrorEnabled(false);
                ifscCodeEt.setErrorEnabled(false);
                correct = false;
            }
        } else {
            // Clears the UPI error first. It is shown again only when the invalid text is longer
            // than three characters.
            upiEt.setErrorEnabled(false);
            if(!isUPIValid()) {
                if(upiEt.getText().trim().length() > 3) {
                    upiEt.setErrorEnabled(true);
                    upiEt.setError(context.getResources().getString(R.string.invalid_upi_address));
                }

                correct = false;
                check = false;
            }
        }

        if(check) {
            return correct;
        }

        return false;
    }

    /**
     * Marks every invalid bank field and scrolls to the first one. first makes sure only the
     * topmost invalid field wins the scroll. It returns true only when all fields pass.
     */
    private boolean showErrors() {
        boolean correct = false;
        boolean check = false;

        if(accountNumberEt.getText().trim().length() > 0 ||
                confirmAccountNumberEt.getText().trim().length() > 0 || ifscCodeEt.getText().trim().length() > 0) {
            correct = true;
            check = true;

            boolean first = false;

            if(accountNumberEt.getText().length() <= 8) {
                accountNumberEt.setErrorEnabled(true);
                accountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
                topLayout.scrollTo(0, accountNumberEt.getTop());
                first = true;
                correct = false;
            }

            if(confirmAccountNumberEt.getText().length() <= 8) {
                confirmAccountNumberEt.setErrorEnabled(true);
                confirmAccountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
                if(!first) {
                    topLayout.scrollTo(0, confirmAccountNumberEt.getTop());
                }
                first = true;

                correct = false;
            }

            if(accountNumberEt.getText().length() > 8 && confirmAccountNumberEt.getText().length() > 8 && !confirmAccountNumberEt.getText().equalsIgnoreCase(accountNumberEt.getText())) {
                confirmAccountNumberEt.setErrorEnabled(true);
                confirmAccountNumberEt.setError(context.getResources().getString(R.string.account_numbers_not_matching));
                if(!first) {
                    topLayout.scrollTo(0, confirmAccountNumberEt.getTop());
                }
                first = true;
                correct = false;
            }

            Matcher ifscMatcher=ifscPattern.matcher(ifscCodeEt.getText());
            if(!ifscMatcher.matches()) {
                ifscCodeEt.setErrorEnabled(true);
                ifscCodeEt.setError(context.getResources().getString(R.string.invalid_ifsc_code));
                if(!first) {
                    topLayout.scrollTo(0, ifscCodeEt.getTop());
                }
                first = true;
                correct = false;
            }
        } else {
            check = false;
            nameEt.setErrorEnabled(false);
            accountNumberEt.setErrorEnabled(false);
            confirmAccountNumberEt.setErrorEnabled(false);
            ifscCodeEt.setErrorEnabled(false);
            correct = false;
        }

        // When all three fields are empty, only the account number is flagged and brought into
        // view.
        if(!check) {
            topLayout.scrollTo(0, accountNumberEt.getTop());
            accountNumberEt.setErrorEnabled(true);
            accountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
        } else {
            return correct;
        }

        return false;

    }

    /**
     * Looks up the IFSC code on the server to get the bank name. When createAfterCheck is true, a
     * known code goes on to save the account, and an unknown one also shows a toast. busy is
     * cleared when the lookup ends and set again by createBankDeatils.
     */
    private void getBank(boolean createAfterCheck) {
        busy = true;
        try {

            Call<CheckBankDetails> call = RetrofitWebConnector.getConnector(sharedPrefs).get_bank(ifscCodeEt.getText().toUpperCase());
            call.enqueue(new RetroCustumCallBack<CheckBankDetails>(context, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(CheckBankDetails result) {
                    busy = false;
                    if(active) {
                        // A null result or a missing bank name counts as an unknown code, the same
                        // as a 404 below.
                        if(result != null && result.getBANK() != null) {

                            if(result.getBRANCH() != null){
                                bankName = result.getBANK() + "(" + result.getBRANCH() + ")";
                            } else {
                                bankName = result.getBANK();
                            }

                            if(createAfterCheck) {
                                createBankDeatils();
                            }
                        } else {
                            ifscCodeEt.setErrorEnabled(true);
                            ifscCodeEt.setError("Invalid IFSC code");

                            if(createAfterCheck) {
                                BaseUtitlity.showToast(context, "Invalid IFSC code");
                            }
                        }
                    }
                }

                // A transport failure only releases busy. Nothing is saved and the IFSC field is
                // left as it was.
                @Override
                public void onFailure(Call<CheckBankDetails> call, Throwable t) {
                    super.onFailure(call, t);
                    busy = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    busy = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    busy = false;
                    // Only 404 is treated as an unknown code. Other statuses just release busy.
                    if(status == 404) {
                        ifscCodeEt.setErrorEnabled(true);
                        ifscCodeEt.setError("Invalid IFSC code");

                        if(createAfterCheck) {
                            BaseUtitlity.showToast(context, "Invalid IFSC code");
                        }
                    }
                }
            });
        } catch (Exception e) {
            // If building or queuing the call throws, busy is released so the user can try again.
            busy = false;
        }
    }

    /**
     * Builds the request body for the selected tab. The bank tab sends the uppercased account
     * number and IFSC, the looked-up bank name and the holder name. The UPI tab sends the address
     * with acc_type "UPI". Both add the entity id and type and the stored user id, then create or
     * update on the endpoint chosen below.
     */
    private void createBankDeatils() {
        busy = true;

        try {
            HashMap<String,Object> map = new HashMap<>();
            if(tabLayout.getSelectedTabPosition() == 0) {
                map.put("acc_number", accountNumberEt.getText().toUpperCase());
                map.put("ifsc_code", ifscCodeEt.getText().toUpperCase());
                map.put("bank_name", bankName);
                map.put("acc_holder_name", nameEt.getText());
            } else {
                map.put("upi_address", upiEt.getText());
                map.put("acc_type", "UPI");
            }
            map.put("entity_id", entityId);
            map.put("entity_type", entityType);
            map.put("userId", sharedPrefs.getValue("USERID", ""));

            Call<CreateBankDetailsResponse> call = null;

            // The three payee types and the "SELF" test case use the _other endpoints, and every
            // other type uses the plain ones. Within each pair, an existing record is updated by
            // its id instead of created.
            if(entityType.equalsIgnoreCase("KHATA_SHOP") || entityType.equalsIgnoreCase("SUPPLIER") || entityType.equalsIgnoreCase("DRIVER") || testTransaction) {
                if(bankDetails != null) {
                    call = RetrofitWebConnector.getConnector(sharedPrefs).updatebankdetails_other(map, bankDetails.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(sharedPrefs).createbankdetails_other(map);
                }
            } else {
                if(bankDetails != null) {
                    call = RetrofitWebConnector.getConnector(sharedPrefs).updatebankdetails(map, bankDetails.getId());
                } else {
                    call = RetrofitWebConnector.getConnector(sharedPrefs).createbankdetails(map);
                }
            }

            call.enqueue(new RetroCustumCallBack<CreateBankDetailsResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateBankDetailsResponse result) {
                    busy = false;
                    if(active) {
                        // Success is decided by the status code inside the body, so only 200 or
                        // 202 there counts. Any other code shows the server's message and leaves
                        // the sheet open.
                        if (result.getStatus().getCode() == 200 || result.getStatus().getCode() == 202) {

                            bankDetails = result.getResponse();
                            try
                            {
                                // JSONObject.put throws a checked exception, so all logging sits
                                // in one try. A failure there skips the remaining events but still
                                // delivers the result below.
                                if(tabLayout.getSelectedTabPosition() == 0) {
                                    paymentInfo.put("account_number", accountNumberEt.getText());
                                    paymentInfo.put("confirm_account_number", confirmAccountNumberEt.getText());
                                    paymentInfo.put("ifsc_code", ifscCodeEt.getText());
                                    paymentInfo.put("account_holder_name", nameEt.getText());
                                    if(bankDetails != null) {
                                        paymentInfo.put("bank_account_id", bankDetails.getId());
                                    }
                                }

                                if(tabLayout.getSelectedTabPosition() == 1) {
                                    if (entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver Payout - UPI id added", paymentInfo, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("SUPPLIER")) {
                                        Utils.trackEvent(context, "Supplier Payout - UPI id added", paymentInfo, trip, null, null);
                                    } else if (entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(context, "Shop Payout - UPI id added", paymentInfo, trip, null, null);
                                    } else if(testTransaction) {
                                        Utils.trackEvent(context, "Test transaction - UPI added", paymentInfo, trip, null, null);
                                    }
                                } else {
                                    if(entityType.equalsIgnoreCase("DRIVER")) {
                                        Utils.trackEvent(context, "Driver payout bank account created", paymentInfo, trip, null, null);
                                    } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
                                        Utils.trackEvent(context, "single supplier payout bank account created", paymentInfo, trip, null, null);
                                    } else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                        Utils.trackEvent(context, "Shop payout bank account created", paymentInfo, trip, null, null);
                                    } else if(testTransaction) {
                                        Utils.trackEvent(context, "Test transaction bank account added", paymentInfo, trip, null, null);
                                    } else {
                                        // The account count is added only on the plain path, the
                                        // one where none of the named types or the test flag
                                        // applies.
                                        if(result.getResponse() != null) {
                                            paymentInfo.put("total_bank_accounts", result.getResponse().getTotalBankAccountCount());
                                        }

                                        Utils.trackEvent(context, "STP Payment Request Bank Account created", paymentInfo, trip, null, null);
                                    }
                                }

                                // The verification flag on the returned record picks between the
                                // verified and failed events for each type.
                                if(bankDetails != null) {
                                    if(bankDetails.isBroker_verification_status()) {
                                        if(entityType.equalsIgnoreCase("DRIVER")) {
                                            Utils.trackEvent(context, "Driver payout bank account verified", paymentInfo, trip, null, null);
                                        } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
                                            Utils.trackEvent(context, "single supplier payout bank account verified", paymentInfo, trip, null, null);
                                        } else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                            Utils.trackEvent(context, "Shop payout bank account verified", paymentInfo, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP Payment Request Bank Account verified", paymentInfo, trip, null, null);
                                        }
                                    } else {
                                        if(entityType.equalsIgnoreCase("DRIVER")) {
                                            Utils.trackEvent(context, "Driver payout bank account verification failed", paymentInfo, trip, null, null);
                                        } else if(entityType.equalsIgnoreCase("SUPPLIER")) {
                                            Utils.trackEvent(context, "single supplier payout bank account verification failed", paymentInfo, trip, null, null);
                                        } else if(entityType.equalsIgnoreCase("KHATA_SHOP")) {
                                            Utils.trackEvent(context, "Shop payout bank account verification failed", paymentInfo, trip, null, null);
                                        } else {
                                            Utils.trackEvent(context, "STP Payment Request Bank Account unverified", paymentInfo, trip, null, null);
                                        }
                                    }
                                }
                            }
                            catch (Exception e) {}
                            edited = false;
                            // The listener gets the server's record, which is null if the response
                            // carried none. The sheet then closes only if it is still alive and on
                            // screen.
                            addBankListener.onSelect(result.getResponse());
                            if(active) {
                                if(isVisible()) {
                                    dismiss();
                                }
                            }
                        } else {
                            BaseUtitlity.showToast(context, result.getStatus().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<CreateBankDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    busy = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    busy = false;
                }

                // Runs the base handling for the status and message, then releases busy so the
                // user can retry.
                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    busy = false;
                }
            });
        } catch (Exception e) {
            // Releases busy if building the body or queuing the call throws.
            busy = false;
        }

    }

    /**
     * With no configured pattern, any text containing "@" passes, so "a@b" is valid. With a
     * pattern, the whole trimmed text must match it, and the "@" check does not apply. Empty text
     * fails in both cases.
     */
    private boolean isUPIValid() {
        if (upiPattern == null && upiEt.getText().trim().contains("@")) {
            return true;
        }

        if (upiPattern != null && upiPattern.matcher(upiEt.getText().trim()).matches()) {
            return true;
        }

        return false;
    }

    /**
     * Makes the sheet wrap its content with a transparent backing, then sets the peek height to
     * the content's measured height, so the sheet opens showing the whole form. It does nothing
     * until the dialog and its window exist, which is why onStart and the save handlers call it.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The bottom sheet container is looked up by its id and set to wrap its content.
            dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet)
                    .getLayoutParams().height = height;

            final View view = getView();
            View parent = ((View) view.getParent());
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            // Posted so it runs after layout, when getMeasuredHeight reflects the form and any
            // error lines just added.
            view.post(() -> {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
            });
        }
    }
}
