/*
 * Collects a new party's name, an optional mobile number and, when a remote config test allows it,
 * an opening balance with a date. It then creates the party through the API and opens the new
 * party's details page. setViews wires the inputs: the name or mobile icon opens a contact picker
 * whose result fills both fields, text changes re-evaluate the save button, and the save click
 * validates the form before calling createCustomer. createCustomer sends the form with the fleet
 * owner id from shared preferences. On a 200 or 202 status it starts ActivityPartyDetailsPage and
 * finishes this screen. isOnProcess blocks repeat saves while a request is in flight.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCreatePartyBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

@DeepLink({"ledgerlink://portal.example/add-party", "https://portal.example/add-party",
    "http://portal.example/add-party"})
public class CreatePartyActivity extends BaseActivity {

    // Read for the fleet owner id sent with each create request, and written with the ledger
    // refresh flag when a create response arrives on screen.
    private SharedPrefUtils mSharedPrefUtils;
    // Inflated in onCreate; the launcher callback and all listeners read it, so none of them may
    // run before onCreate.
    private ActivityCreatePartyBinding mBinding;
    private APIService mApiService;
    // Opening balance date, set to the start of today by default; the date picker replaces it, and
    // createCustomer sends it in whole seconds.
    private Calendar openingBalanceCal;
    // Turned on only by setOpeningBalance; until then the opening balance fields are left out of
    // the request.
    private boolean openingBalanceEnabled = false;
    // Registered as a field initializer so it exists before the activity starts, as the result API
    // requires. The returned customer JSON fills name and mobile, and a non-empty mobile also
    // swaps the add-mobile button for the mobile field. Missing extras, a missing key or a null
    // parse leave the form unchanged.
    private final ActivityResultLauncher<Intent> pickContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> {
            Intent intent = result.getData();
            if (intent!=null&&intent.getExtras()!=null) {
                String customerString = intent.getExtras().getString("customer");
                if (customerString != null) {
                    Customer customer = GsonUtility.getInstance().fromJson(customerString, new TypeToken<Customer>() {
                    }.getType());
                    if (customer != null) {
                        mBinding.nameEt.setText(customer.getName());
                        mBinding.mobileEt.setText(customer.getMobileNumber());
                        if (mBinding.mobileEt.getText().length() > 0) {
                            mBinding.addMobileButton.setVisibility(View.GONE);
                            mBinding.mobileEt.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCreatePartyBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        // Must run before setViews and any save click, since createCustomer calls this service.
        mApiService = ((FullTruckload) getApplication()).getAPIService();
        mSharedPrefUtils = SharedPrefUtils.getInstance(this);
        setViews();
        mBinding.include2.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.include2.toolbar);
        mBinding.include2.messageTitle.setText(R.string.add_new_transporter);
        Utils.trackEvent(this, "Add Party initiated",null);

        // The config callback may arrive off the UI thread, so it is posted back and applied only
        // while the screen is still visible.
        SharedPrefUtils.getConfig(mContextActivity, config -> {
            runOnUiThread(()->{
                if(isOnScreen)
                    setOpeningBalance(config);
            });

        });

    }

    // Keeps the save button's enabled state in step with checkDoneButton after every text change.
    private void changeDoneButtonBackground() {
        mBinding.btnSave.setEnabled(checkDoneButton());
    }

    // The name must be non-empty (untrimmed), and the mobile either blank after trimming or longer
    // than nine characters. Example: an empty mobile enables the button, "98765" (5 characters)
    // disables it, and "9876543210" (10 characters) enables it. Full number validity is checked
    // only on click.
    private boolean checkDoneButton() {
        return mBinding.nameEt.getText().length() > 0 && ((mBinding.mobileEt.getText().trim().length() <= 0) ||
                (mBinding.mobileEt.getText().trim().length() > 9));
    }

    // isOnProcess is set before the request and cleared in every callback. The progress bar is
    // touched only while the screen is visible, because the views may already be gone.
    private void createCustomer() {
        isOnProcess = true;
        try {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> dataWrite = new HashMap<>();
            dataWrite.put("name", mBinding.nameEt.getText());
            dataWrite.put("contactNumber", mBinding.mobileEt.getText());
            dataWrite.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // The opening balance fields are sent only when the config test enabled them. The date
            // goes in whole seconds: for example, 86400500 ms becomes 86400.
            if(openingBalanceEnabled) {
                dataWrite.put("openingBalance",mBinding.etOpeningBalanceAmt.getText());
                dataWrite.put("openingBalanceDate",openingBalanceCal.getTimeInMillis()/1000);
            }
            mApiService.create_customer(dataWrite).enqueue(new RetroCustumCallBack<CustomerCreateResponse>(this, true, true, "", "") {
                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        mBinding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        mBinding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        mBinding.progressBar.setVisibility(View.GONE);
                    }
                }

                // The ledger refresh flag is saved before the status check, so any status that
                // arrives while the screen is visible sets it.
                @Override
                protected void onSuccessStatus200(CustomerCreateResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        try {
                            mBinding.progressBar.setVisibility(View.GONE);
                            mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
                            // Both 200 and 202 count as created. The response's id and name are
                            // passed to the details page, and this screen finishes after starting
                            // it.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("party_id", response.getResponse().getCustomerId());
                                    jsonObject.put("party_name", response.getResponse().getName());
                                    jsonObject.put("party_contact_number", response.getResponse().getMobileNumber());
                                    Utils.getJSONWithProp(jsonObject, "party_opening_balance", mBinding.etOpeningBalanceAmt.getText());
                                    Utils.trackEvent(context, "Party created", jsonObject,null,response.getResponse(),null);
                                } catch (Exception e) {
                                }

                                if (isOnScreen) {
                                    Bundle b = new Bundle();
                                    b.putLong("customerId", response.getResponse().getCustomerId());
                                    b.putString("pageMode", "single_trip_view");
                                    b.putString("customerName", response.getResponse().getName());
                                    Intent i = new Intent(mContextActivity, ActivityPartyDetailsPage.class);
                                    i.putExtras(b);
                                    startActivity(i);
                                    CreatePartyActivity.this.finish();
                                }
                            } else {
                                // Any other status code shows the server message and logs a
                                // failure event carrying that message.
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                failedEvent(response.getStatus().getMessage());
                            }
                        } catch (Exception exp) {
                        }
                    }
                }
            });
        } catch (Exception ex) {
        }
    }
    // Builds the failure event from the current form contents; a null message, as from local
    // validation, leaves error_message out.
    private void failedEvent(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("party_name", mBinding.nameEt.getText());
            if (message != null) {
                jsonObject.put("error_message", message);
            }
            jsonObject.put("party_contact_number", mBinding.mobileEt.getText());
            Utils.getJSONWithProp(jsonObject,"party_opening_balance",mBinding.etOpeningBalanceAmt.getText());
            Utils.trackEvent(this, "Add party failed", jsonObject,null,null,null);
        } catch (Exception e) {
        }
    }
    // Opens the customer picker in contact-selection mode; the pick comes back through
    // pickContact.
    private void gotoContact() {
        Bundle b = new Bundle();
        b.putBoolean("isContactSelection", true);
        Intent i = new Intent(CreatePartyActivity.this, ActivitySelectCustomer.class);
        i.putExtras(b);
        pickContact.launch(i);

    }

    // Shows the opening balance group only when the config's homepage_primary_cta test has
    // variantKey add_party, in any letter case. A missing config, tests map or test leaves the
    // feature off.
    private void setOpeningBalance(Config config) {
        if (config != null && config.getTests() != null && config.getTests().get("homepage_primary_cta") != null) {
            String variantKey = config.getTests().get("homepage_primary_cta").get("variantKey");
            if (StringUtils.compareCaseInsensitive(variantKey, "add_party")) {
                openingBalanceEnabled = true;
                mBinding.groupOpeningBalance.setVisibility(View.VISIBLE);
            }
        }
    }
    private void setViews() {

        mBinding.mobileEt.setIsMobile();
        // Truncates the calendar to the start of today, which becomes the default opening balance
        // date shown below.
        openingBalanceCal = Calendar.getInstance();
        openingBalanceCal.setTimeInMillis(Utils.setCalenderToStart(openingBalanceCal));
        mBinding.etOpeningBalanceAmt.setIsPrice();
        mBinding.etOpeningBalanceAmt.setText("0");
        mBinding.etOpeningBalanceDate.setText(Utils.getStdFormattedDate(openingBalanceCal.getTimeInMillis(),"dd MMM yyyy"));
        mBinding.etOpeningBalanceDate.setOnClickListener(v -> {
            // The picker opens at the stored date; a picked date replaces both the stored calendar
            // time and the shown text.
            FragmentDateSelection frag = new FragmentDateSelection(getString(R.string.date), cal -> {
                openingBalanceCal.setTimeInMillis(cal.getTimeInMillis());
                mBinding.etOpeningBalanceDate.setText(DateUtils.getFormattedDate(cal,"dd MMM yyyy"));
            }, openingBalanceCal, Calendar.getInstance(), null, false);
            frag.show(getSupportFragmentManager(), frag.getTag());
        });
        mBinding.nameEt.icon.setOnClickListener(v -> gotoContact());
        // Reveals the mobile field for manual entry and logs that mode.
        mBinding.addMobileButton.setOnClickListener(v -> {
            mBinding.addMobileButton.setVisibility(View.GONE);
            mBinding.mobileEt.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mode", "manual");
                Utils.trackEvent(this, "TC Party Add Mobile Number", jsonObject,null,null,null);
            } catch (Exception e) {
            }
        });
        mBinding.mobileEt.icon.setOnClickListener(v -> gotoContact());

        // Typing clears the field's error and rechecks the save button.
        mBinding.nameEt.setOnTextChangeInterface(text -> {
            mBinding.nameEt.setErrorEnabled(false);
            changeDoneButtonBackground();
        });
        mBinding.mobileEt.setOnTextChangeInterface(text -> {
            mBinding.mobileEt.setErrorEnabled(false);
            changeDoneButtonBackground();
        });
        // Next moves focus to the mobile field and Done only hides the keyboard; any other action
        // returns false, which leaves it to default handling.
        mBinding.nameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                mBinding.mobileEt.requestFocusM();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(mContextActivity);
                return true;
            }
            return false;
        });
        mBinding.mobileEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(mContextActivity);
                return true;
            }
            return false;
        });
        // Ignored while a request is running. A name of only spaces can enable the button but
        // fails here: "  " trims to length 0 and shows the name error. A non-empty mobile must
        // pass Utils.checkMobile, while a blank mobile skips that check.
        mBinding.btnSave.setOnClickListener(v -> {
            if (isOnProcess) {
                return;
            }
            if (mBinding.nameEt.getText().trim().length() > 0) {
                if (mBinding.mobileEt.getText().trim().length() > 0 && !Utils.checkMobile(mBinding.mobileEt.getText(), CreatePartyActivity.this)) {
                    failedEvent(null);
                    mBinding.mobileEt.setErrorEnabled(true);
                    mBinding.mobileEt.setError(getString(R.string.please_enter_valid_mobile_number));
                } else {
                    Utils.hideSoftKeyboard(CreatePartyActivity.this);
                    createCustomer();
                }
            } else {
                failedEvent(null);
                mBinding.nameEt.setErrorEnabled(true);
                mBinding.nameEt.setError(getString(R.string.please_enter_customer_name));
            }
        });
        // Sets the initial button state for the empty form, then shows the keyboard only if the
        // name field actually took focus.
        changeDoneButtonBackground();
        if (mBinding.nameEt.requestFocus()) {
            Utils.showSoftKeyboard(mBinding.nameEt, this);
        }
    }
    // Returns -1 because onCreate sets the content view itself from the binding.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    // The home arrow logs a cancel event with whatever the form holds, then finishes; the item is
    // still passed on to super.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            JSONObject jsonObject =  Utils.getJSONWithProp("party_name", mBinding.nameEt.getText());
            Utils.getJSONWithProp(jsonObject,"party_contact_number", mBinding.mobileEt.getText());
            Utils.getJSONWithProp(jsonObject,"party_opening_balance",mBinding.etOpeningBalanceAmt.getText());
            Utils.trackEvent(this, "Add Party cancelled", jsonObject);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
