/*
 * Collects a company's name, address, pincode, mobile, email, PAN, GST number and state in a
 * bottom sheet, then sends them with a trip id to create or update an LR record on the server.
 * Fields are prefilled from the passed LR's company details, or else from the saved mobile number
 * and company name. Typing a GST number of 15 or more characters that passes the stored pattern
 * starts a lookup whose reply overwrites the name, address, PAN, state, mobile and pincode fields.
 * Validation patterns for GST, PAN and email are read from shared preferences, and a check is
 * skipped when its pattern is absent. The `active` flag stops network callbacks that arrive after
 * onDestroy from touching views, and the state is picked in a separate activity and returned
 * through onActivityResult.
 */
package com.cydaren.app.ui.fragments.elr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.cydaren.app.datamodels.Company;
import com.cydaren.app.datamodels.LR;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.interfaces.AddELRInteface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Only the three-argument constructor supplies a trip id, an LR and a callback. With the
 * no-argument constructor those stay null, so saving sends a null trip id, always takes the create
 * path, and notifies no one.
 */
public class FragmentCompanyDetails extends BottomSheetDialogFragment {

    @BindView(R.id.company_name_et)
    CustomEditTextNew companyNameEt;
    /**
     * Set to false in onDestroy. Every network callback checks it before touching views, because
     * an enqueued request can complete after the fragment is gone.
     */
    boolean active = true;
    /**
     * Supplies the prefill values, and its id decides between the update and create calls. On
     * save, its company details object becomes the one filled and sent.
     */
    LR lr;
    @BindView(R.id.company_address_et1)
    CustomEditTextNew companyAddressEt1;
    @BindView(R.id.company_address_et2)
    CustomEditTextNew companyAddressEt2;
    @BindView(R.id.pincode_et)
    CustomEditTextNew pincodeEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    @BindView(R.id.email_et)
    CustomEditTextNew emailEt;
    @BindView(R.id.pan_et)
    CustomEditTextNew panEt;
    @BindView(R.id.gst_number_et)
    CustomEditTextNew gstNumberEt;
    @BindView(R.id.state_et)
    CustomDropDownNew stateEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.gst_progress_bar)
    ProgressBar gstProgressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    AddELRInteface addElrCallback;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Each pattern stays null when its preference string is blank. A null pattern means any
     * non-empty value for that field passes every check.
     */
    Pattern gstPattern, panPattern, emailPattern;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    /**
     * Chosen on save from the LR's company details, or a new Company if there is none, then filled
     * from the fields and sent as "company_details".
     */
    Company companyDetails;
    /**
     * Assigned in onCreateView from getActivity(), so anything that uses it is valid only after
     * the view has been created.
     */
    Context hostContext;
    SharedPrefUtils sharedPrefUtils;
    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    BaseActivity baseActivity;
    String tripId;
    @BindView(R.id.balance_pending_lyt)
    LinearLayout balancePendingLyt;
    /**
     * The state value that is actually saved. It is set by prefill, by the GST lookup and by the
     * state picker; the text in stateEt is never read back.
     */
    String stateName;

    public FragmentCompanyDetails() {
    }

    public FragmentCompanyDetails(String tripId, LR lr, AddELRInteface addElrCallback) {

        this.companyDetails = companyDetails;
        this.tripId = tripId;
        this.addElrCallback = addElrCallback;
        this.lr = lr;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then bound, so every @BindView field is set before
        // onViewCreated uses it.
        View view = View.inflate(getContext(), R.layout.fragment_company_details, null);
        ButterKnife.bind(this, view);
        hostContext = getActivity();
        // Preferences must be ready here because onViewCreated reads the regex strings and the
        // fallback prefill values from them.
        sharedPrefUtils = SharedPrefUtils.getInstance(hostContext);
        baseActivity = ((BaseActivity) hostContext);
        return view;
    }

    /**
     * Shows the GST spinner, requests registration details for the number, and fills the form from
     * the reply. A body status code of 200 or 202 counts as success, and any other code shows the
     * server message as a toast. Exceptions raised while building or enqueuing the request are
     * caught here and do nothing.
     */
    private void getGStDetails(String gstNumber) {
        try {
            gstProgressBar.setVisibility(View.VISIBLE);
            Call<GSTResponse> request = RetrofitWebConnector.getConnector(sharedPrefUtils).gst_info(gstNumber);
            request.enqueue(new RetroCustumCallBack<GSTResponse>(hostContext, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GSTResponse object) {
                    // Skips all view work once the fragment is destroyed, because the views may no
                    // longer be attached.
                    if (active) {
                        if (object.getStatus().getCode() == 200 || object.getStatus().getCode() == 202) {
                            // A success code with a null response body leaves every field as it
                            // was, but the spinners below are still hidden.
                            if (object.getResponse() != null) {
                                companyNameEt.setText(object.getResponse().getName());
                                companyAddressEt1.setText(object.getResponse().getAddress_line_1());
                                companyAddressEt2.setText(object.getResponse().getAddress_line_2());
                                panEt.setText(object.getResponse().getPan_number());
                                // stateName is set together with stateEt so the looked-up state is
                                // the value that gets saved, not only the one displayed.
                                stateEt.setText(object.getResponse().getState());
                                stateName = object.getResponse().getState();
                                // The mobile field is replaced only when the reply carries a
                                // number, so an entered number survives a reply without one. The
                                // other fields are set from the reply without such a check.
                                if (object.getResponse().getMobile_number() != null) {
                                    mobileEt.setText(Utils.getFormatedMobileNumber(object.getResponse().getMobile_number()));
                                }
                                pincodeEt.setText(object.getResponse().getPincode());
                            }
                        } else {
                            BaseUtitlity.showToast(context, object.getStatus().getMessage());
                        }
                        // Hides the save spinner as well as the GST spinner, so both are cleared
                        // on every path of this callback.
                        progressBar.setVisibility(View.GONE);
                        gstProgressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        gstProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    // The base handling runs first, then both spinners are hidden if the fragment
                    // is still active.
                    super.onSuccessStatusNon200(statusCode, message);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        gstProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GSTResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                        gstProgressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, pending callbacks from getGStDetails and createELR find active false and
        // leave the views alone.
        active = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Wires listeners, compiles the patterns, prefills the fields and registers the GST text
        // watcher last. That order matters: the prefill happens before the watcher exists, so a
        // prefilled GST number does not start a lookup.
        super.onViewCreated(view, savedInstanceState);

        progressBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        gstNumberEt.setEditHinText("Eg: 33AAGCK5803C1Z5");
        try {
            JSONObject object = new JSONObject();
            object.put("trip_id", tripId);
            Utils.trackEvent(hostContext, "Single Trip LR Edit Company Details Initiated", object, null, null, null);
        } catch (Exception ex) {

        }
        gstProgressBar.setVisibility(View.GONE);
        // A pattern is compiled only when its stored string is non-blank. Otherwise the field
        // stays null, and checkDoneButton, displayErrors and the text watchers all skip that
        // check.
        if (sharedPrefUtils.getValue("gstRegex", "") != null && sharedPrefUtils.getValue("gstRegex", "").trim().length() > 0) {
            gstPattern = Pattern.compile(sharedPrefUtils.getValue("gstRegex", ""));
        }
        if (sharedPrefUtils.getValue("panRegex", "") != null && sharedPrefUtils.getValue("panRegex", "").trim().length() > 0) {
            panPattern = Pattern.compile(sharedPrefUtils.getValue("panRegex", ""));
        }
        if (sharedPrefUtils.getValue("emailIdRegex", "") != null && sharedPrefUtils.getValue("emailIdRegex", "").trim().length() > 0) {
            emailPattern = Pattern.compile(sharedPrefUtils.getValue("emailIdRegex", ""));
        }
        stateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 987 is matched in onActivityResult, which reads the "state" extra
                // into stateName and stateEt.
                startActivityForResult(new Intent(hostContext, ActivityStateSelection.class), 987);
            }
        });
        companyNameEt.setTopHinText("Company Name *");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validation passes, copies every field into companyDetails and sends it.
                // When it fails, marks each failing field instead and sends nothing.
                if (checkDoneButton()) {
                    if (lr != null) {
                        // When lr is non-null but has no company details, companyDetails becomes
                        // null here, and the next check replaces it with a new Company.
                        companyDetails = lr.getCompany_details();
                    }
                    if (companyDetails == null) {
                        companyDetails = new Company();
                    }
                    companyDetails.setAddress_line_1(companyAddressEt1.getText());
                    companyDetails.setAddress_line_2(companyAddressEt2.getText());
                    companyDetails.setGst_number(gstNumberEt.getText());
                    companyDetails.setName(companyNameEt.getText());
                    companyDetails.setPincode(pincodeEt.getText());
                    companyDetails.setPan_number(panEt.getText());
                    companyDetails.setContact_number(mobileEt.getText());
                    // The state comes from stateName rather than stateEt, so it is null if no
                    // state was ever prefilled, looked up or picked.
                    companyDetails.setState(stateName);
                    companyDetails.setEmail(emailEt.getText());
                    createELR();
                } else {
                    displayErrors();
                }

            }
        });
        // The Next key moves focus in this chain: GST and PAN go to name, name to address 1,
        // address 1 to address 2, address 2 to pincode, and pincode to mobile. The email field
        // handles only Done. Returning true consumes the action; other actions fall through to
        // default handling.
        panEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    companyNameEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(panEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        companyNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    companyAddressEt1.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(companyNameEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Together with the AllCaps filter, this makes GST and PAN entry upper case. setFilters
        // replaces any filters the input already had.
        gstNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        gstNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        panEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        panEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        gstNumberEt.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // These text watchers only ever clear an error: empty text or a pattern match removes it.
        // A mismatch keeps the current error state, because errors are only raised by
        // displayErrors and markInvalidGST.
        emailEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                if (s.toString().trim().length() <= 0) {
                    emailEt.setErrorEnabled(false);
                } else if (emailPattern != null) {
                    if (emailPattern.matcher(emailEt.getText()).matches()) {
                        emailEt.setErrorEnabled(false);
                    }
                }

            }
        });
        panEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                if (s.toString().trim().length() <= 0) {
                    panEt.setErrorEnabled(false);
                } else if (panPattern != null) {
                    if (panPattern.matcher(panEt.getText()).matches()) {
                        panEt.setErrorEnabled(false);
                    }
                }
            }
        });
        companyAddressEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    companyAddressEt2.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(companyAddressEt1.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        companyAddressEt2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    pincodeEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(companyAddressEt2.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        pincodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(pincodeEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        emailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(emailEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Each stored value is copied only if it is non-blank, so blank saved values leave the
        // field untouched. Without LR company details, the mobile and company name come from the
        // saved preferences instead.
        if (lr != null && lr.getCompany_details() != null) {
            if (lr.getCompany_details().getName() != null && lr.getCompany_details().getName().trim().length() > 0) {
                companyNameEt.setText(lr.getCompany_details().getName());
            }
            if (lr.getCompany_details().getGst_number() != null && lr.getCompany_details().getGst_number().trim().length() > 0) {
                gstNumberEt.setText(lr.getCompany_details().getGst_number());
            }
            if (lr.getCompany_details().getEmail() != null && lr.getCompany_details().getEmail().trim().length() > 0) {
                emailEt.setText(lr.getCompany_details().getEmail());
            }
            if (lr.getCompany_details().getAddress_line_1() != null && lr.getCompany_details().getAddress_line_1().trim().length() > 0) {
                companyAddressEt1.setText(lr.getCompany_details().getAddress_line_1());
            }
            if (lr.getCompany_details().getAddress_line_2() != null && lr.getCompany_details().getAddress_line_2().trim().length() > 0) {
                companyAddressEt2.setText(lr.getCompany_details().getAddress_line_2());
            }
            if (lr.getCompany_details().getPincode() != null && lr.getCompany_details().getPincode().trim().length() > 0) {
                pincodeEt.setText(lr.getCompany_details().getPincode());
            }
            if (lr.getCompany_details().getPan_number() != null && lr.getCompany_details().getPan_number().trim().length() > 0) {
                panEt.setText(lr.getCompany_details().getPan_number());
            }
            if (lr.getCompany_details().getState() != null && lr.getCompany_details().getState().trim().length() > 0) {
                stateEt.setText(lr.getCompany_details().getState());
                stateName = lr.getCompany_details().getState();
            }
            if (lr.getCompany_details().getContact_number() != null && lr.getCompany_details().getContact_number().trim().length() > 0) {
                // The mobile number goes through the same formatting as the GST lookup result, so
                // both sources display alike.
                mobileEt.setText(Utils.getFormatedMobileNumber(lr.getCompany_details().getContact_number()));
            }
        } else {
            mobileEt.setText(sharedPrefUtils.getValue("MOBILENUMBER", ""));
            companyNameEt.setText(sharedPrefUtils.getValue("COMPANY_NAME", ""));
        }
        gstNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    companyNameEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(gstNumberEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });
        // Registered after the prefill, so only user edits (or later setText calls such as the
        // lookup result) reach this watcher.
        gstNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                if (s.toString().trim().length() <= 0) {
                    gstNumberEt.setErrorEnabled(false);
                } else if (gstPattern != null) {
                    if (gstPattern.matcher(gstNumberEt.getText()).matches()) {
                        gstNumberEt.setErrorEnabled(false);
                    }
                }
                // The lookup triggers on trimmed length. A 14-character entry starts nothing; the
                // 15th character calls checkGSTRGX; and every later edit while the length is 15 or
                // more starts another request.
                if (s.trim().length() >= 15) {
                    checkGSTRGX();
                }
            }
        });
    }

    /**
     * Stops with the error shown if the number fails the pattern. Otherwise it clears the error
     * and starts the lookup with the raw, untrimmed input text. With no stored pattern, any text
     * of 15 or more characters is looked up.
     */
    private void checkGSTRGX() {
        if (markInvalidGST()) {
            return;
        }
        if (gstNumberEt.getText().trim().length() > 0) {
            getGStDetails(gstNumberEt.inputEt.getText().toString());
        }
        gstNumberEt.setErrorEnabled(false);
    }

    /**
     * Marks a non-empty GST number that fails the stored pattern, and tells whether it did.
     */
    private boolean markInvalidGST() {
        if (gstNumberEt.getText().toString().length() > 0) {
            if (gstPattern != null) {
                if (!gstPattern.matcher(gstNumberEt.getText()).matches()) {
                    gstNumberEt.setError(hostContext.getResources().getString(R.string.please_enter_valid_gst_number));
                    gstNumberEt.setErrorEnabled(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false at the first failing rule: a trimmed mobile shorter than 10 characters, a
     * blank name, or a non-empty GST, email or PAN that does not match its pattern. For example, a
     * 9-character mobile fails at once. Address, pincode and state are not required.
     */
    private boolean checkDoneButton() {
        if (mobileEt.getText().trim().length() < 10) {
            return false;
        }
        if (companyNameEt.getText().trim().length() <= 0) {
            return false;
        }
        // The optional fields test their untrimmed length, so a value of only spaces counts as
        // entered and must match its pattern.
        if (gstNumberEt.getText().toString().length() > 0 && gstPattern != null) {
            if (!gstPattern.matcher(gstNumberEt.getText()).matches()) {
                return false;
            }
        }
        if (emailEt.getText().toString().length() > 0 && emailPattern != null) {
            if (!emailPattern.matcher(emailEt.getText()).matches()) {
                return false;
            }
        }
        if (panEt.getText().toString().length() > 0 && panPattern != null) {
            if (!panPattern.matcher(panEt.getText()).matches()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends trip_id and company_details. update_lr is called with the LR id when lr has an id;
     * otherwise create_lr is called. On a body code of 200 or 202, it flags a trip refresh,
     * notifies the callback and dismisses. Any other code shows the server message and leaves the
     * sheet open.
     */
    private void createELR() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> request = new HashMap<>();
            request.put("trip_id", tripId);
            request.put("company_details", companyDetails);
            try {
                JSONObject object = new JSONObject();
                object.put("trip_id", tripId);
                Utils.trackEvent(hostContext, "Single Trip LR Edit Company Details Initiated", object, null, null, null);
            } catch (Exception ex) {

            }
            Call<CreateLRResponse> responseCall;
            // An LR without an id takes the create path, just as a null LR does.
            if (lr != null && lr.getId() != null) {
                responseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).update_lr(lr.getId(), request);
            } else {
                responseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).create_lr(request);
            }
            responseCall.enqueue(new RetroCustumCallBack<CreateLRResponse>(hostContext, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateLRResponse object) {
                    if (active) {
                        if (object.getStatus().getCode() == 200 || object.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                // The REFRESH_NEED_TRIP flag is stored before the callback runs
                                // and the sheet closes. A failure at any point inside this block
                                // is swallowed, so the sheet may stay open.
                                sharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.TRUE);
                                try {
                                    JSONObject object1 = new JSONObject();
                                    object1.put("trip_id", tripId);
                                    Utils.trackEvent(context, "Single Trip LR Company Details Update", object1, null, null, null);
                                } catch (Exception ex) {

                                }
                                if (addElrCallback != null) {
                                    // The callback receives null rather than a response, so it
                                    // only signals completion.
                                    addElrCallback.onCreate(null);
                                }
                                dismiss();
                            } catch (Exception e) {

                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject object1 = new JSONObject();
                                object1.put("trip_id", tripId);
                                Utils.trackEvent(context, "Single Trip LR Company Details Update Failed", object1, null, null, null);
                            } catch (Exception ex) {

                            }
                            BaseUtitlity.showToast(context, object.getStatus().getMessage());
                        }
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    // An empty success body only hides the spinner; the sheet stays open and no
                    // callback fires.
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<CreateLRResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Mirrors the rules in checkDoneButton for the mobile, name, email, PAN and GST fields. The GST
     * check here only marks the error and starts no lookup.
     */
    private void displayErrors() {
        // Each rule is tested on its own, so every failing field is marked in one pass, unlike
        // checkDoneButton, which stops at the first failure.
        if (mobileEt.getText().trim().length() < 10) {
            mobileEt.setErrorEnabled(true);
            mobileEt.setError(hostContext.getResources().getString(R.string.enter_valid_mobile_number));
        }
        if (companyNameEt.getText().trim().length() <= 0) {
            companyNameEt.setErrorEnabled(true);
            companyNameEt.setError(hostContext.getResources().getString(R.string.please_enter_company_name));
        }
        if (emailEt.getText().toString().length() > 0 && emailPattern != null) {
            if (!emailPattern.matcher(emailEt.getText()).matches()) {
                emailEt.setErrorEnabled(true);
                emailEt.setError(hostContext.getResources().getString(R.string.please_enter_valid_email_id));
            }
        }
        if (panEt.getText().toString().length() > 0 && panPattern != null) {
            if (!panPattern.matcher(panEt.getText()).matches()) {
                panEt.setErrorEnabled(true);
                panEt.setError(hostContext.getResources().getString(R.string.please_enter_valid_pan_id));
            }
        }
        // The GST number is only checked here, so the fields the user entered are not overwritten.
        markInvalidGST();
        // Refits the sheet because the error text can change the content height.
        scrollAllView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and view exist by onStart, which scrollAllView needs because it uses
        // getDialog() and getView() without null checks.
        scrollAllView();
    }


    /**
     * Makes the sheet wrap its content and sets the peek height to the measured view height, so
     * the whole form shows at once. Callers must have a live dialog and view: here, onStart and
     * displayErrors.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // The design_bottom_sheet frame is provided by the BottomSheetDialog layout, so this
        // lookup depends on running inside that dialog.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the peek height is read after layout, when getMeasuredHeight is no longer
        // zero.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) parent1.getLayoutParams();
            BottomSheetBehavior behavior1 = (BottomSheetBehavior) params1.getBehavior();
            behavior1.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies its style when it creates the dialog,
        // which happens after this point.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The state is accepted only on RESULT_OK with a "state" extra. A cancelled picker leaves
        // the previous stateName and text unchanged.
        if (requestCode == 987 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("state")) {
            stateName = data.getStringExtra("state");
            stateEt.setText(stateName);
        }
    }
}
