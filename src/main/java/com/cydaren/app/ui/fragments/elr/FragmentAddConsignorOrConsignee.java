/*
 * Bottom-sheet form for adding or editing one party record, switched between consignee and
 * consignor wording, endpoints and events by consigneeMode. The three-argument constructor
 * supplies the record (null to add), the mode and a listener. onCreateView binds views and caches
 * the host activity and prefs. onViewCreated sets texts, wires listeners and pre-fills fields from
 * the record. A GST number of 15 or more characters that passes the stored pattern starts a lookup
 * that fills the other fields. Save validates, copies the fields into the record and calls the
 * create or update endpoint. On success the server's record goes to the listener and the sheet
 * dismisses, while the alive flag keeps late callbacks away from views.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.datamodels.reponse.CreateConsigneeResponse;
import com.cydaren.app.datamodels.reponse.GSTResponse;
import com.cydaren.app.interfaces.AddConsigneeInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivityStateSelection;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.net.HttpURLConnection;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * When built with the no-argument constructor, consignee and listener stay null and consigneeMode
 * stays false, so the sheet shows the add-consignor form and a successful save reports to no one.
 */
public class FragmentAddConsignorOrConsignee extends BottomSheetDialogFragment {
    /**
     * Holds the only required value; checkDoneButton rejects a blank name.
     */
    @BindView(R.id.consignee_name_et)
    CustomEditTextNew consigneeNameEt;

    @BindView(R.id.consignee_address_et1)
    CustomEditTextNew consigneeAddressEt1;

    @BindView(R.id.consignee_address_et2)
    CustomEditTextNew consigneeAddressEt2;

    @BindView(R.id.pincode_et)
    CustomEditTextNew pincodeEt;

    /**
     * Shows the chosen state as text only; the value saved into the record comes from stateName.
     */
    @BindView(R.id.state_et)
    CustomDropDownNew stateEt;

    /**
     * Optional, but a non-empty trimmed value shorter than 10 characters blocks saving.
     */
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;

    /**
     * Optional; a non-empty value must match gstPattern when a pattern was loaded.
     */
    @BindView(R.id.gst_number_et)
    CustomEditTextNew gstNumberEt;

    /**
     * Shown while a lookup or save request runs and hidden again in every callback path while the
     * sheet is alive.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * The host activity, assigned in onCreateView; resources, prefs, keyboard hiding and the state
     * picker intent all go through it, so it is null before the view is created.
     */
    Context hostContext;

    private static final int DESTINATION_DROP_DOWN = 1139;


    /**
     * Cleared in onDestroy; every network callback tests it before touching views, because a
     * response can arrive after the sheet is gone.
     */
    boolean alive = true;

    /**
     * State copied into the record on save. It is filled from the existing record, the state
     * picker or the GST lookup, and stays an empty string when none of these supplied one, so a
     * new record gets "" rather than null.
     */
    String stateName = "";

    /**
     * Null when adding. It is created on the first valid save, and its id decides between the
     * update and the create endpoint. An existing record passed in is changed in place, so the
     * caller's object sees the new values.
     */
    Consignee consignee;
    /**
     * True selects consignee titles, hints, events and endpoints; false selects the consignor
     * ones.
     */
    boolean consigneeMode;

    /**
     * May be null; when set, it receives the record returned by the server after a successful
     * save.
     */
    AddConsigneeInterFace listener;

    SharedPrefUtils prefs;

    /**
     * Compiled only when the "gstRegex" preference is non-blank. While it is null, any GST text
     * counts as valid and a long enough value goes straight to the lookup.
     */
    Pattern gstPattern;

    /**
     * The host activity must extend BaseActivity, or the cast in onCreateView throws
     * ClassCastException.
     */
    BaseActivity baseActivity;

    public FragmentAddConsignorOrConsignee() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Late network callbacks read this flag and skip their view updates once it is false.
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so scrollAllView can reach its window and sheet container.
        // It runs again each time the sheet is restarted.
        scrollAllView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so no layout params from a container are applied to the root
        // view.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_consignee, null);

        ButterKnife.bind(this, view);

        // Set here rather than in the constructor because the fragment is attached to its activity
        // by now.
        hostContext = getActivity();

        prefs = SharedPrefUtils.getInstance(hostContext);
        baseActivity = (BaseActivity) hostContext;

        return view;
    }

    /**
     * Only stores the arguments; no view exists yet, so every use of them waits for onViewCreated.
     */
    public FragmentAddConsignorOrConsignee(Consignee consignee, boolean consigneeMode, AddConsigneeInterFace listener) {
        this.consignee = consignee;
        this.consigneeMode = consigneeMode;
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts hidden; only a lookup or a save shows it.
        progressBar.setVisibility(View.GONE);

        mobileEt.setIsMobile();

        // The preference is read twice with the same default; a blank or missing value leaves
        // gstPattern null.
        if (prefs.getValue("gstRegex", "") != null && prefs.getValue("gstRegex", "").trim().length() > 0) {
            gstPattern = Pattern.compile(prefs.getValue("gstRegex", ""));
        }

        gstNumberEt.setTopHinText(hostContext.getResources().getString(R.string.gst_number));
        gstNumberEt.setEditHinText("Eg: 29ABCDE1234F1Z5");

        mobileEt.setTopHinText(hostContext.getResources().getString(R.string.mobile_number));
        mobileEt.setEditHinText("Eg: 98765-43210");


        // Mode picks the wording and event family, and whether a record was passed picks add
        // versus edit.
        if (consigneeMode) {
            hintTv.setText("We will fetch consignee name and address from GST Number");

            if (consignee == null) {
                titleTv.setText(hostContext.getResources().getString(R.string.add_consignee));

                sendEvent(new JSONObject(), "Single Trip LR Add Consignee Initiated");
            } else {
                titleTv.setText(hostContext.getResources().getString(R.string.edit_consignee));

                sendEvent(new JSONObject(), "Single Trip LR Edit Consignee Initiated");
            }

            // The trailing " *" marks the name as the one required field.
            consigneeNameEt.setTopHinText(hostContext.getResources().getString(R.string.consignee_name) + " *");
            consigneeNameEt.setEditHinText(hostContext.getResources().getString(R.string.consignee_name));

            // The address hints are set only in consignee mode; consignor mode keeps whatever the
            // layout gives them.
            consigneeAddressEt1.setTopHinText(hostContext.getResources().getString(R.string.consignee_address_1));
            consigneeAddressEt2.setTopHinText(hostContext.getResources().getString(R.string.consignee_address_2));
        } else {
            hintTv.setText("We will fetch consignor name and address from GST Number");

            if (consignee == null) {
                titleTv.setText(hostContext.getResources().getString(R.string.add_consignor));

                sendEvent(new JSONObject(), "Single Trip LR Add Consignor Initiated");
            } else {
                titleTv.setText(hostContext.getResources().getString(R.string.edit_consignor));

                sendEvent(new JSONObject(), "Single Trip LR Edit Consigner Initiated");
            }

            consigneeNameEt.setTopHinText(hostContext.getResources().getString(R.string.consignor_name) + " *");

            consigneeNameEt.setEditHinText(hostContext.getResources().getString(R.string.consignor_name));
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving; field values reach the record only through the save
                // button.
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the fields into the record only when validation passes; otherwise it only
                // marks the failing fields.
                if (checkDoneButton()) {
                    if (consignee == null) {
                        // A freshly made record has no id, so the create endpoint is chosen later.
                        consignee = new Consignee();
                    }

                    consignee.setGst_number(gstNumberEt.getText());
                    consignee.setName(consigneeNameEt.getText());
                    consignee.setAddress_line_1(consigneeAddressEt1.getText());
                    consignee.setContact_number(mobileEt.getText());

                    consignee.setAddress_line_2(consigneeAddressEt2.getText());

                    // Only the visible field is reformatted; the record keeps the raw text read
                    // just above.
                    mobileEt.setText(Utils.getFormatedMobileNumber(consignee.getContact_number()));

                    consignee.setPincode(pincodeEt.getText().toString());
                    // The state comes from stateName, not from the dropdown's displayed text.
                    consignee.setState(stateName);

                    if (consigneeMode) {
                        // The mode picks which endpoint pair the record is sent to.
                        createConsignee();
                    } else {
                        createConsignor();
                    }

                } else {
                    displayErrors();
                }
            }
        });

        stateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, ActivityStateSelection.class);
                // The state picker's result comes back to onActivityResult under this same request
                // code 987.
                startActivityForResult(intent, 987);
            }
        });

        // The editor actions chain focus GST, name, first address line, second address line,
        // mobile. DONE hides the keyboard, and returning true consumes the action so the default
        // handling does not run.
        gstNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    consigneeNameEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(gstNumberEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });

        gstNumberEt.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        consigneeNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    consigneeAddressEt1.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(consigneeNameEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });

        consigneeAddressEt1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    consigneeAddressEt2.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(consigneeAddressEt1.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });

        consigneeAddressEt2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(consigneeAddressEt2.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });

        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // NEXT on the mobile field keeps focus on the mobile field, the last in the
                    // chain.
                    mobileEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mobileEt.inputEt, hostContext);
                    return true;
                }
                return false;
            }
        });


        // setFilters replaces any existing filters with AllCaps, so typed letters become uppercase
        // before the pattern check sees them.
        gstNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The visible-password variation shows the typed characters without word suggestions on
        // most keyboards.
        gstNumberEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);


        // Only non-blank stored values are copied, so empty fields keep their hints.
        if (consignee != null) {
            if (consignee.getName() != null && consignee.getName().trim().length() > 0) {
                consigneeNameEt.setText(consignee.getName());
            }

            if (consignee.getGst_number() != null && consignee.getGst_number().trim().length() > 0) {
                gstNumberEt.setText(consignee.getGst_number());
            }

            if (consignee.getAddress_line_1() != null && consignee.getAddress_line_1().trim().length() > 0) {
                consigneeAddressEt1.setText(consignee.getAddress_line_1());
            }

            if (consignee.getAddress_line_2() != null && consignee.getAddress_line_2().trim().length() > 0) {
                consigneeAddressEt2.setText(consignee.getAddress_line_2());
            }

            // stateName is set as well, so saving an edited record keeps its state without opening
            // the picker.
            if (consignee.getState() != null && consignee.getState().trim().length() > 0) {
                stateEt.setText(consignee.getState());
                stateName = consignee.getState();
            }

            // The pincode is shown only when Utils.convertStingToInt returns more than zero for
            // it; other stored values leave the field blank.
            if (consignee.getPincode() != null && consignee.getPincode().trim().length() > 0 && Utils.convertStingToInt(consignee.getPincode().trim()) > 0) {
                pincodeEt.setText(consignee.getPincode());
            }

            if (consignee.getContact_number() != null && consignee.getContact_number().trim().length() > 0) {
                // The field shows the formatted form; a save reads that text back into the record.
                mobileEt.setText(Utils.getFormatedMobileNumber(consignee.getContact_number()));
            }
        }

        // Registered after the pre-fill above, so filling an existing record's GST number starts
        // no lookup. Typing clears the error when the text is empty or matches the pattern, but
        // never sets it. From the 15th trimmed character on, each change runs checkGSTRGX, which
        // may start a lookup.
        gstNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                if (text.toString().trim().length() <= 0) {
                    gstNumberEt.setErrorEnabled(false);
                } else {
                    // With no pattern loaded, an error shown earlier stays until the text is
                    // cleared or checkGSTRGX clears it.
                    if (gstPattern != null && gstPattern.matcher(gstNumberEt.getText()).matches()) {
                        gstNumberEt.setErrorEnabled(false);
                    }
                }

                // Example: the 14th character does nothing here, while the 15th, and each later
                // edit while the trimmed length stays 15 or more, starts a check and possibly a
                // request.
                if (text.trim().length() >= 15) {
                    checkGSTRGX();
                }
            }
        });

        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                // Clears an error only when the field is empty or has 10 or more trimmed
                // characters; for example, five digits keep the error set by displayErrors.
                if (mobileEt.getText().trim().length() <= 0
                        || mobileEt.getText().trim().length() >= 10) {
                    mobileEt.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed name is non-empty, the GST text is empty or matches the
     * pattern (or no pattern exists), and the trimmed mobile is empty or at least 10 characters.
     * The GST emptiness test is not trimmed, so a space-only value still goes to the pattern
     * check.
     */
    private boolean checkDoneButton() {
        boolean isGstValid = true;
        if (gstNumberEt.getText().toString().length() > 0) {
            if (gstPattern != null && !gstPattern.matcher(gstNumberEt.getText()).matches()) {
                isGstValid = false;
            }
        }

        if (consigneeNameEt.getText().trim().length() > 0
                && isGstValid
                && !(mobileEt.getText().trim().length() > 0 && mobileEt.getText().trim().length() < 10)) {
            return true;
        }

        return false;
    }

    /**
     * Marks each failing field. The GST number is only checked here and starts no lookup, so the
     * fields the user entered are not overwritten.
     */
    private void displayErrors() {
        // Each check stands alone, so several fields can be marked in one pass.
        if (consigneeNameEt.getText().trim().length() <= 0) {
            consigneeNameEt.setErrorEnabled(true);
            if (consigneeMode) {
                consigneeNameEt.setError("Enter consignee name");
            } else {
                consigneeNameEt.setError("Enter consignor name");
            }
        }

        if (mobileEt.getText().trim().length() > 0 && mobileEt.getText().trim().length() < 10) {
            mobileEt.setErrorEnabled(true);
            mobileEt.setError(hostContext.getResources().getString(R.string.enter_valid_mobile_number));
        }

        // Its true/false result is not needed here; it only sets the GST error.
        markInvalidGST();

        // Re-runs the sizing after error texts are added, so the peek height follows the new
        // content height.
        scrollAllView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before the dialog is created, which happens after onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    private void scrollAllView() {
        // getDialog is non-null only after the dialog is created, so this may run only from
        // onStart or later.
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // The sheet container is looked up by the Material bottom sheet id so its height can be
        // changed to wrap content.
        View bottomSheetInternal = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // Let the sheet wrap its content
        bottomSheetInternal.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        // Transparent background behind the sheet
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Posted so the content has been measured before its height is read. Peek height equal to
        // the full measured height shows the whole form in the collapsed state.
        view.post(() -> {
            View parent = (View) view.getParent();

            // The sheet container's parent is a CoordinatorLayout whose behavior is a
            // BottomSheetBehavior; the casts throw if another layout is used.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();

            CoordinatorLayout.Behavior behavior = params.getBehavior();

            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Runs only from the text watcher. An invalid value gets an error and stops. A valid, or
     * unchecked, value clears the error and requests details.
     */
    private void checkGSTRGX() {
        if (markInvalidGST()) {
            return;
        }

        gstNumberEt.setErrorEnabled(false);

        if (gstNumberEt.getText().toString().length() > 0) {
            // Reads the inner edit text directly; it holds the same text the wrapper returns.
            getGStDetails(gstNumberEt.inputEt.getText().toString());
        }
    }

    /**
     * Marks a non-empty GST number that fails the stored pattern, and tells whether it did.
     */
    private boolean markInvalidGST() {
        if (gstNumberEt.getText().toString().length() > 0) {
            if (gstPattern != null && !gstPattern.matcher(gstNumberEt.getText()).matches()) {
                gstNumberEt.setError(hostContext.getResources().getString(R.string.please_enter_valid_gst_number));
                gstNumberEt.setErrorEnabled(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Success overwrites name, both address lines, state and pincode with whatever the response
     * holds, replacing the user's typing. Mobile is replaced only when the response has one.
     */
    private void getGStDetails(String gstId) {
        try {
            progressBar.setVisibility(View.VISIBLE);

            Call<GSTResponse> call = RetrofitWebConnector.getConnector(prefs).gst_info(gstId);

            call.enqueue(new RetroCustumCallBack<GSTResponse>(hostContext, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GSTResponse response) {
                    if (alive) {
                        // The body carries its own status; only 200 or 202 count as success, and
                        // any other code shows the body's message as a toast.
                        if (response.getStatus().getCode() != HttpURLConnection.HTTP_OK &&
                                response.getStatus().getCode() != HttpURLConnection.HTTP_ACCEPTED) {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        } else {
                            progressBar.setVisibility(View.GONE);

                            if (response.getResponse() != null) {
                                consigneeNameEt.setText(response.getResponse().getName());
                                consigneeAddressEt1.setText(response.getResponse().getAddress_line_1());
                                consigneeAddressEt2.setText(response.getResponse().getAddress_line_2());
                                stateEt.setText(response.getResponse().getState());
                                pincodeEt.setText(response.getResponse().getPincode());
                                // stateName is updated along with the display so a save uses the
                                // looked-up state.
                                stateName = response.getResponse().getState();

                                if (response.getResponse().getMobile_number() != null) {
                                    mobileEt.setText(Utils.getFormatedMobileNumber(response.getResponse().getMobile_number()));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GSTResponse> call, Throwable t) {
                    // The superclass handles the failure first; this only hides the progress bar.
                    super.onFailure(call, t);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // A successful HTTP response without a body changes nothing but the progress
                    // bar.
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    // An HTTP status other than 200 is left to the superclass; this only hides the
                    // progress bar.
                    super.onSuccessStatusNon200(statusCode, message);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the 987 branch below changes any state of this form.
        if (requestCode == DESTINATION_DROP_DOWN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("address")) {
                    String adress = data.getStringExtra("address");
                }
            }
        } else if (requestCode == 987) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("state")) {
                    // The stored value and the displayed text are updated together so save and
                    // display agree.
                    stateName = data.getStringExtra("state");

                    stateEt.setText(stateName);
                }
            }
        }
    }

    /**
     * Save always creates the record before calling this, so it is non-null here. A record with an
     * id goes to the update endpoint and one without to create, and the whole record is the
     * request body. Success and body-level failure both log an event named by mode and by create
     * versus update.
     */
    private void createConsignee() {
        try {
            progressBar.setVisibility(View.VISIBLE);

            Call<CreateConsigneeResponse> call = null;

            if (consignee != null && consignee.getId() != null) {
                call = RetrofitWebConnector.getConnector(prefs).update_consignee(consignee.getId(), consignee);
            } else {
                call = RetrofitWebConnector.getConnector(prefs).create_consignee(consignee);
            }

            call.enqueue(new RetroCustumCallBack<CreateConsigneeResponse>(hostContext, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateConsigneeResponse response) {
                    if (alive) {
                        // The same 200-or-202 body status test as the lookup decides success.
                        if (response.getStatus().getCode() != HttpURLConnection.HTTP_OK &&
                                response.getStatus().getCode() != HttpURLConnection.HTTP_ACCEPTED) {
                            progressBar.setVisibility(View.GONE);

                            // The id decides whether the failure event says update or create.
                            if (consignee != null && consignee.getId() != null) {
                                if (consigneeMode) {
                                    sendEvent(new JSONObject(), "Single Trip LR Consignee Update Failed");
                                } else {
                                    sendEvent(new JSONObject(), "Single Trip LR Consigner Update Failed");
                                }
                            } else {
                                if (consigneeMode) {
                                    sendEvent(new JSONObject(), "Single Trip LR Consignee Create Failed");
                                } else {
                                    sendEvent(new JSONObject(), "Single Trip LR Consigner Create Failed");
                                }
                            }

                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        } else {
                            progressBar.setVisibility(View.GONE);

                            try {
                                if (consignee != null && consignee.getId() != null) {
                                    if (consigneeMode) {
                                        sendEvent(new JSONObject(), "Single Trip LR Consignee Update");
                                    } else {
                                        sendEvent(new JSONObject(), "Single Trip LR Consigner Update");
                                    }
                                } else {
                                    if (consigneeMode) {
                                        sendEvent(new JSONObject(), "Single Trip LR Consignee Create");
                                    } else {
                                        sendEvent(new JSONObject(), "Single Trip LR Consigner Create");
                                    }
                                }

                                // The listener gets the server's record, not the local one. Any
                                // exception here is swallowed, so a throwing listener also skips
                                // dismiss.
                                if (listener != null) {
                                    listener.onSelect(response.getResponse());
                                }
                                dismiss();
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();

                            bundle.putString("vehicle", GsonUtility.fromObjToStr(response.getResponse()));

                            intent.putExtras(bundle);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateConsigneeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Mirrors createConsignee with the consignor endpoints. A body-level failure only shows the
     * message and logs no event.
     */
    private void createConsignor() {
        try {
            progressBar.setVisibility(View.VISIBLE);

            Call<CreateConsigneeResponse> call = null;

            if (consignee != null && consignee.getId() != null) {
                call = RetrofitWebConnector.getConnector(prefs).update_consignor(consignee.getId(), consignee);
            } else {
                call = RetrofitWebConnector.getConnector(prefs).create_consignor(consignee);
            }

            call.enqueue(new RetroCustumCallBack<CreateConsigneeResponse>(hostContext, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateConsigneeResponse response) {
                    if (alive) {
                        if (response.getStatus().getCode() != HttpURLConnection.HTTP_OK &&
                                response.getStatus().getCode() != HttpURLConnection.HTTP_ACCEPTED) {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        } else {
                            progressBar.setVisibility(View.GONE);

                            try {
                                // Save calls this only when consigneeMode is false, so on that
                                // path the event is always logged.
                                if (!consigneeMode) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();

                                        // The event name follows the same rule: an id means
                                        // update, none means create.
                                        Utils.trackEvent(context, (consignee != null && consignee.getId() != null) ? "Single Trip LR Consigner Update" : "Single Trip LR Consigner Create", jsonObject, null, null, null);
                                    } catch (Exception e) {
                                    }
                                }

                                if (listener != null) {
                                    listener.onSelect(response.getResponse());
                                }
                                dismiss();
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();

                            bundle.putString("vehicle", GsonUtility.fromObjToStr(response.getResponse()));

                            intent.putExtras(bundle);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateConsigneeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Wraps Utils.trackEvent so an exception from tracking is dropped and cannot interrupt the
     * form's flow.
     */
    private void sendEvent(JSONObject jsonObject, String eventName) {
        try {
            Utils.trackEvent(hostContext, eventName, jsonObject, null, null, null);
        } catch (Exception e) {

        }
    }
}
