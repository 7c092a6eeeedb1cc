/*
 * Presents a bottom-sheet form for entering or editing one bank account: account number typed
 * twice, holder name, IFSC code, an optional UPI address, and passbook or cheque images. Each text
 * change calls checkDetails through changeDoneButtonBackground to tint the save button. A save tap
 * runs checkDetails again and then calls getBank(true), which looks up the bank by IFSC code. Only
 * a successful lookup calls createBankDeatils, which sends a create or an update, reports the
 * saved record to the listener and dismisses the sheet. The requestInFlight flag drops save taps
 * while either call is running. The active flag stops network and upload callbacks from touching
 * views after onDestroy. Image uploads go through ImageUploadCallback and UploadResultTask, which
 * add each uploaded image to the front of attachments.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.PODImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.reponse.CheckBankDetails;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddBankDetails extends BottomSheetDialogFragment {

    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.account_number_et)
    CustomEditTextNew accountNumberEt;
    @BindView(R.id.confirm_account_number_et)
    CustomEditTextNew confirmAccountNumberEt;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.upi_account_number_et)
    CustomEditTextNew upiAccountNumberEt;
    @BindView(R.id.ifsc_code_et)
    CustomEditTextNew ifscCodeEt;
    @BindView(R.id.bank_name_et)
    CustomEditTextNew bankNameEt;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;


    /**
     * Matches four letters, a literal 0, then six letters or digits, so 11 characters in all. For
     * example, "ABCD0123456" matches, but "ABCD1123456" fails at the fifth character.
     */
    Pattern ifscPattern = Pattern.compile("^[A-Za-z]{4}0[A-Z0-9a-z]{6}$");
    /**
     * Set to true by the text listeners and reset to false after a successful save.
     */
    boolean hasChanges = false;
    /**
     * Only used to set the starting uploading flag of the placeholder attachment.
     */
    boolean uploading = false;
    @BindView(R.id.photos_layout)
    LinearLayout photosLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ImageCaptureActivity imageCaptureActivity;
    /**
     * Must be set through setFromInvoice before onViewCreated runs, because that method reads it
     * only once to hide the photo section.
     */
    boolean fromInvoice=false;
    /**
     * Set to true when getBank or createBankDeatils starts a call, and set back to false in each
     * of their callback paths. While it is true, save taps are ignored.
     */
    boolean requestInFlight = false;
    ArrayList<Attachment> attachments;
    /**
     * Becomes false in onDestroy. Response and upload callbacks check it so they do not update
     * views of a destroyed fragment.
     */
    boolean active = true;
    /**
     * Marked as a dummy item and added last, so it always sits at the end of attachments.
     * uploadImages and UploadResultTask rely on that position.
     */
    Attachment pendingAttachment;
    PODImagesAdapter photosAdapter;
    String passbookLink = "";
    AddBankDetailsInterface bankDetailsListener;
    /**
     * Stays null when no non-blank pattern is stored. In that case validateUPI only requires an
     * '@'.
     */
    Pattern upiRegexPattern;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate, before the dialog is built, so the dialog uses the custom
        // bottom-sheet style.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    BankDetails bankDetails;
    Context context;
    String imageName;
    SharedPrefUtils sharedPrefUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.fragment_add_bank_deatils, null);
        ButterKnife.bind(this, view);
        // The host activity is used as the context for resources, toasts, preferences, network
        // callbacks and uploads.
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The stored text is compiled only when it is not blank. It must be a valid regular
        // expression, or Pattern.compile throws.
        if (sharedPrefUtils.getValue("upiIdRegex", "")!=null &&sharedPrefUtils.getValue("upiIdRegex", "").trim().length()>0){
            upiRegexPattern=Pattern.compile(sharedPrefUtils.getValue("upiIdRegex", "")) ;
        }

        // This reference is left null for any other host. Opening the image picker and posting
        // upload results both need it.
        if (context instanceof ImageCaptureActivity) {
            imageCaptureActivity = (ImageCaptureActivity) context;
        }

        return view;
    }


    /**
     * This no-argument constructor lets the system recreate the fragment. It leaves bankDetails
     * and the listener null, so the form opens in create mode.
     */
    public FragmentAddBankDetails() {
    }

    /**
     * A non-null bankDetails switches the form to edit mode: the title changes, the fields are
     * prefilled, and saving calls the update endpoint with its id.
     */
    public FragmentAddBankDetails(AddBankDetailsInterface bankDetailsListener, BankDetails bankDetails) {
        this.bankDetails = bankDetails;
        this.bankDetailsListener = bankDetailsListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because scrollAllView needs both the dialog and the fragment view to
        // exist.
        scrollAllView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt every time the view is created, so images removed or added in an
        // earlier view are not kept.
        attachments = new ArrayList<>();
        // Existing passbook/cheque images are stored as a comma separated list of links
        if (bankDetails != null && bankDetails.getImage() != null && bankDetails.getImage().trim().length() > 9) {
            // Example: "link1,,link2" splits into "link1", "" and "link2". The empty entry is
            // skipped, which leaves two attachments.
            String strings[] = bankDetails.getImage().split(",");
            for (int i = 0; i < strings.length; i++) {
                Attachment attachment;
                if (strings[i].length() > 0) {
                    attachment = new Attachment();
                    attachment.setUrl(strings[i]);
                    attachments.add(attachment);
                }

            }
        }

        ifscCodeEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ifscCodeEt.inputEt.setAllCaps(true);
        // The IFSC input is forced to upper case, and its input type is set to the
        // visible-password variation.
        ifscCodeEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // Placeholder item that opens the image picker
        pendingAttachment = new Attachment();
        pendingAttachment.setDummy(true);
        pendingAttachment.setUploading(uploading);
        // The placeholder is added after any existing images, so it stays the last item.
        attachments.add(pendingAttachment);
        photosAdapter = new PODImagesAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View imageView) {
                // A position of -1 opens the image picker, and the picked image is uploaded. Any
                // other position removes that attachment. This requires the host to be an
                // ImageCaptureActivity.
                if (position == -1) {
                    imageCaptureActivity.openAddImageLayout(new ImageSelectInterFace() {
                        @Override
                        public void selectedIage(Attachment attachment) {
                            uploadImages(attachment);
                        }
                    }, imageView);
                } else {
                    // The size check ignores a position that is no longer in the list.
                    if (attachments.size() > position) {
                        attachments.remove(position);
                    }
                    photosAdapter.setList(attachments);
                }
            }
        }, true, true);
        photosAdapter.setList(attachments);
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, photosAdapter);
        if (fromInvoice){
            photosLayout.setVisibility(View.GONE);
        }
        // The NEXT key moves focus in a fixed chain: account number, confirm account number, name,
        // IFSC code, then UPI. The DONE key hides the keyboard.
        accountNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    confirmAccountNumberEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        confirmAccountNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    nameEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        // An analytics failure is ignored so that the form still opens.
        try {
            JSONObject eventData = new JSONObject();
            Utils.trackEvent(context, "Bank Details View", eventData, null, null, null);
        } catch (Exception e) {
        }

        // The bank name field is hidden and read-only. Only an IFSC lookup fills it in and shows
        // it.
        bankNameEt.setVisibility(View.GONE);
        bankNameEt.inputEt.setEnabled(false);
        bankNameEt.setDisableColor();

        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    ifscCodeEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        ifscCodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    upiAccountNumberEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        upiAccountNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // NEXT on the UPI field is consumed, so focus does not move past the last field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                  return true;
                }
                return false;
            }
        });


        ifscCodeEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {

                // The error shows only when the text is 4 to 8 characters long. For example,
                // "ABCD01" shows it, while a text of 9 or more characters shows no error here even
                // if it fails ifscPattern.
                if ((string.toString().length() > 3 && string.trim().length() < 9)) {
                    ifscCodeEt.setErrorEnabled(true);
                    ifscCodeEt.setError(context.getResources().getString(R.string.invalid_ifsc_code));
                } else {
                    ifscCodeEt.setErrorEnabled(false);
                }
                hasChanges = true;

                changeDoneButtonBackground();

            }
        });


        // Look up the bank name once a valid IFSC code has been entered
        ifscCodeEt.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus){
                    // When the field loses focus with a valid code, the bank name is looked up
                    // without saving. The field is hidden first so an old bank name does not stay
                    // visible.
                    if (ifscPattern.matcher(ifscCodeEt.getText().toUpperCase()).matches()){
                        bankNameEt.setVisibility(View.GONE);
                        getBank(false);

                    }

                }
            }
        });
        upiAccountNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {

                // The UPI error appears only once more than 3 characters are typed, so short
                // partial input is not flagged.
                if (string.toString().length() > 3 && !validateUPI()) {
                    upiAccountNumberEt.setErrorEnabled(true);
                    upiAccountNumberEt.setError(context.getResources().getString(R.string.invalid_upi_address));
                } else {
                    upiAccountNumberEt.setErrorEnabled(false);
                }
                hasChanges = true;

                changeDoneButtonBackground();

            }
        });
        accountNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {
                changeDoneButtonBackground();
                accountNumberEt.setErrorEnabled(false);
                hasChanges = true;
                changeDoneButtonBackground();
            }
        });
        confirmAccountNumberEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {
                changeDoneButtonBackground();
                confirmAccountNumberEt.setErrorEnabled(false);
                hasChanges = true;
                // The comparison ignores case and trims the account number. The mismatch error
                // shows only when both fields have text.
                if (string.toString().trim().length() > 0 && accountNumberEt.getText().trim().length() > 0 && !string.equalsIgnoreCase(accountNumberEt.getText().trim())) {
                    confirmAccountNumberEt.setErrorEnabled(true);
                    confirmAccountNumberEt.setError(context.getResources().getString(R.string.account_numbers_not_matching));
                }


                changeDoneButtonBackground();

            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentAddBankDetails.this.dismiss();
            }
        });

        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {
                changeDoneButtonBackground();
                nameEt.setErrorEnabled(false);
                hasChanges = true;
            }
        });

        ifscCodeEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(final String string) {
                changeDoneButtonBackground();
                ifscCodeEt.setErrorEnabled(false);
                hasChanges = true;
            }
        });

        // setFilters replaces the whole filter array of each input, so only the upper-case filter
        // applies to these four fields.
        ifscCodeEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        confirmAccountNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        accountNumberEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        nameEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        changeDoneButtonBackground();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap during a lookup or save is dropped, so no duplicate request is
                // sent.
                if (requestInFlight) {
                    return;
                }
                // A valid form first runs the IFSC lookup, and the save follows only if that
                // lookup finds a bank. An invalid form marks its errors instead.
                if (checkDetails()){
                    getBank(true);
                }else {
                    showErrors();
                }
                scrollAllView();
            }
        });

        if (bankDetails != null) {
            titleTv.setText(context.getResources().getString(R.string.edit_bank_details));
            accountNumberEt.setText(bankDetails.getAccNumber());
            confirmAccountNumberEt.setText(bankDetails.getAccNumber());
            upiAccountNumberEt.setText(bankDetails.getUpiAddress());
            bankNameEt.setText(bankDetails.getBankName());
            ifscCodeEt.setText(bankDetails.getIfscCode());
            nameEt.setText(bankDetails.getAccHolderName());
            // For a verified record, the IFSC code and both account number fields are locked. The
            // name and UPI fields stay editable.
            if (bankDetails.isBroker_verification_status()) {
                ifscCodeEt.inputEt.setEnabled(false);
                accountNumberEt.inputEt.setEnabled(false);
                confirmAccountNumberEt.inputEt.setEnabled(false);

                ifscCodeEt.setDisableColor();
                accountNumberEt.setDisableColor();
                confirmAccountNumberEt.setDisableColor();
            }
        }
        // Runs again after prefilling, so the button tint matches the loaded values.
        changeDoneButtonBackground();
    }

    /**
     * The button stays enabled in both branches, and only the tint shows whether the form is
     * valid. A tap on an invalid form reaches showErrors through the click handler.
     */
    private void changeDoneButtonBackground() {
        if (checkDetails()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        }else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }

    /**
     * Returns true only when at least one of the four bank fields has text and all of these hold:
     * the account number and its confirmation are each longer than 8 characters and equal when
     * case is ignored, the name is not empty, the IFSC code matches ifscPattern, and the UPI
     * address is blank or passes validateUPI. For example, "123456789" in both account fields,
     * name "A", IFSC "ABCD0123456" and a blank UPI give true.
     */
    private boolean checkDetails() {
        boolean fields = false;

        boolean allGood = false;
        fields = true;
        if (accountNumberEt.getText().trim().length() > 0 || confirmAccountNumberEt.getText().trim().length() > 0 || nameEt.getText().trim().length() > 0 ||
                ifscCodeEt.getText().trim().length() > 0) {
            if (accountNumberEt.getText().length() > 8) {
                // allGood becomes true only here. Each later check can only set it back to false,
                // so an account number of 8 characters or fewer always fails.
                allGood = true;
            }
            if (confirmAccountNumberEt.getText().length() > 8) {
            } else {
                allGood = false;
            }
            if (accountNumberEt.getText().length() > 8 && confirmAccountNumberEt.getText().length() > 8 && !confirmAccountNumberEt.getText().equalsIgnoreCase(accountNumberEt.getText())) {
                allGood = false;
            }


            if (nameEt.getText().length() > 0) {
            } else {
                allGood = false;
            }

            if (ifscPattern.matcher(ifscCodeEt.getText()).matches()) {
            } else {
                allGood = false;
            }
        } else {
            // When all four bank fields are empty, their errors are cleared and the result is
            // false, even if a valid UPI address was entered.
            nameEt.setErrorEnabled(false);
            allGood = false;
            accountNumberEt.setErrorEnabled(false);
            confirmAccountNumberEt.setErrorEnabled(false);
            ifscCodeEt.setErrorEnabled(false);
            bankNameEt.setVisibility(View.GONE);
            fields = false;
        }
        // The UPI address is optional. A blank value clears its error and does not affect the
        // result.
        if (upiAccountNumberEt.getText().trim().length() > 0) {
            if (upiAccountNumberEt.getText().length() >= 2 && validateUPI()) {

            } else {
                allGood = false;
            }
        } else {
            upiAccountNumberEt.setErrorEnabled(false);
        }

        if (fields) {
            return allGood;
        } else {
            return false;
        }

    }

    private boolean checkDoneButton() {
        boolean doneEnabled = true;
        if (bankNameEt.getText().trim().length() > 0 && nameEt.getText().length() > 0 && ifscCodeEt.getText().trim().length() > 8
                && accountNumberEt.getText().trim().length() > 8 && confirmAccountNumberEt.getText().trim().length() > 8 &&
                upiAccountNumberEt.getText().trim().length() > 2 && upiAccountNumberEt.getText().contains("@") &&
                accountNumberEt.getText().equalsIgnoreCase(confirmAccountNumberEt.getText())
        ) {

        } else {
            doneEnabled = false;
        }
        return doneEnabled;
    }

    /**
     * Upper-cases the name, account number and IFSC code, lower-cases the UPI address, and sends
     * entity_id from the stored preference with a default of 0.
     */
    private void createBankDeatils() {
        requestInFlight = true;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("acc_holder_name", nameEt.getText().toUpperCase());
            hashMap.put("acc_number", accountNumberEt.getText().toUpperCase());
            hashMap.put("ifsc_code", ifscCodeEt.getText().toUpperCase());
            hashMap.put("bank_name", bankNameEt.getText());
            hashMap.put("upi_address", upiAccountNumberEt.getText().toLowerCase());
            hashMap.put("entity_id", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            hashMap.put("entity_type", "FLEET_OWNER");
            // Joins the non-blank URLs in list order with commas. The placeholder has no URL, so
            // it is skipped. For example, images "a" and "b" plus the placeholder give "a,b". The
            // value stays null when there are no images.
            String links = null;
            for (int i = 0; i < attachments.size(); i++) {
                if (attachments.get(i).getUrl() != null && attachments.get(i).getUrl().trim().length() > 0) {
                    if (links == null) {
                        links = attachments.get(i).getUrl();
                    } else {
                        links = links + "," + attachments.get(i).getUrl();
                    }
                }
            }
            if (passbookLink != null) {
                hashMap.put("s3_link_passbook_cheque", links);
            }
            hashMap.put("userId", sharedPrefUtils.getValue("USERID", ""));
            Call<CreateBankDetailsResponse> createBankDetailsResponseCall;
            // An existing record is updated by its id. Otherwise a new record is created.
            if (bankDetails != null) {
                createBankDetailsResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).updatebankdetails(hashMap, bankDetails.getId());
            } else {
                createBankDetailsResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).createbankdetails(hashMap);
            }
            createBankDetailsResponseCall.enqueue(new RetroCustumCallBack<CreateBankDetailsResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateBankDetailsResponse createBankDetailsResponse) {
                    requestInFlight = false;
                    if (active) {
                        // Both 200 and 202 count as success. Any other code shows the server's
                        // message and keeps the sheet open.
                        if (createBankDetailsResponse.getStatus().getCode() == 200 || createBankDetailsResponse.getStatus().getCode() == 202) {
                            // The event name depends on whether bankDetails was set before this
                            // save, that is on whether this was a create.
                            boolean wasUpdate = bankDetails != null;
                            // The server's response replaces the local record, so the listener
                            // receives the saved version.
                            bankDetails = createBankDetailsResponse.getResponse();
                            try {
                                JSONObject eventData = new JSONObject();
                                if (wasUpdate) {
                                    Utils.trackEvent(context, "Bank Details Update", eventData, null, null, null);
                                } else {
                                    Utils.trackEvent(context, "Bank Details Create", eventData, null, null, null);

                                }

                            } catch (Exception e) {
                            }
                            hasChanges = false;
                            if (bankDetailsListener != null) {
                                bankDetailsListener.onSelect(bankDetails);
                            }
                            try {
                                // Dismisses only while the sheet is visible. Any exception from
                                // dismissing is ignored.
                                if (isVisible()) {
                                    dismiss();
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            BaseUtitlity.showToast(context, createBankDetailsResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateBankDetailsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    requestInFlight = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInFlight = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInFlight = false;
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Looks up the bank for the typed IFSC code and shows the result in the bank name field. When
     * create is true, a successful lookup goes on to save. Every response path clears
     * requestInFlight.
     */
    private void getBank(boolean create) {
        requestInFlight = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).get_bank(ifscCodeEt.getText().toUpperCase()).enqueue(new RetroCustumCallBack<CheckBankDetails>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CheckBankDetails checkBankDetails) {
                    requestInFlight = false;
                    if (active) {
                        // The branch is added in parentheses when the response has one. For
                        // example, bank "X BANK" with branch "MAIN" shows "X BANK(MAIN)".
                        if (checkBankDetails != null && checkBankDetails.getBANK() != null) {
                            if (checkBankDetails.getBRANCH() != null) {
                                bankNameEt.setText(checkBankDetails.getBANK()+"("+checkBankDetails.getBRANCH()+")");
                            } else {
                                bankNameEt.setText(checkBankDetails.getBANK());
                            }
                            bankNameEt.setVisibility(View.VISIBLE);
                            if (create){
                                createBankDeatils();
                            }
                        } else {
                            // A response without a bank marks the IFSC code as invalid. The toast
                            // appears only when the lookup was started by a save.
                            ifscCodeEt.setErrorEnabled(true);
                            ifscCodeEt.setError("Invalid IFSC code");
                            if (create){
                                BaseUtitlity.showToast(context, "Invalid IFSC code");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckBankDetails> call, Throwable t) {
                    super.onFailure(call, t);
                    requestInFlight = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    requestInFlight = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    requestInFlight = false;

                    // Only a 404 is treated as an unknown IFSC code. Other status codes are
                    // handled only by the base callback.
                    if (statusCode == 404) {
                        ifscCodeEt.setErrorEnabled(true);
                        ifscCodeEt.setError("Invalid IFSC code");
                        if (create){
                            BaseUtitlity.showToast(context, "Invalid IFSC code");
                        }
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    // Expands the bottom sheet so the whole form is visible
    private void scrollAllView() {
        // Both getDialog() and getView() must be non-null, which holds from onStart onward.
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        final View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // The sheet's height is set to wrap its content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The view is measured only after a layout pass, so the peek height is set in a posted
        // task. Setting it to the full measured height opens the sheet showing the whole form.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());


            }

        });

    }

    public void setFromInvoice(boolean fromInvoice){
        this.fromInvoice=fromInvoice;
    }

    /**
     * Marks every invalid field and scrolls to the first one found, by the order of the checks.
     * When every bank field is empty it flags the account number.
     */
    private boolean showErrors() {
        // Each check sets its own error. Most checks scroll only if no earlier field has an error,
        // but a name error always scrolls to the name field, even after an earlier field has
        // scrolled.
        boolean allGood = true;
        boolean anyError = false;
        boolean allFieldsEmpty = false;
        if (accountNumberEt.getText().trim().length() > 0 || confirmAccountNumberEt.getText().trim().length() > 0 || nameEt.getText().trim().length() > 0 ||
                ifscCodeEt.getText().trim().length() > 0) {
            if (accountNumberEt.getText().length() > 8) {
            } else {
                anyError = true;
                accountNumberEt.setErrorEnabled(true);
                accountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
                topLayout.scrollTo(0, accountNumberEt.getTop());
                allGood = false;
            }
            if (confirmAccountNumberEt.getText().length() > 8) {
            } else {
                confirmAccountNumberEt.setErrorEnabled(true);
                confirmAccountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
                allGood = false;
                if (!anyError) {
                    topLayout.scrollTo(0, confirmAccountNumberEt.getTop());
                }
                anyError = true;
            }
            if (accountNumberEt.getText().length() > 8 && confirmAccountNumberEt.getText().length() > 8 && !confirmAccountNumberEt.getText().equalsIgnoreCase(accountNumberEt.getText())) {
                confirmAccountNumberEt.setErrorEnabled(true);
                confirmAccountNumberEt.setError(context.getResources().getString(R.string.account_numbers_not_matching));
                allGood = false;
                if (!anyError) {
                    topLayout.scrollTo(0, confirmAccountNumberEt.getTop());
                }
                anyError = true;
            }


            if (nameEt.getText().length() > 0) {
            } else {
                topLayout.scrollTo(0, nameEt.getTop());
                anyError = true;
                nameEt.setErrorEnabled(true);
                nameEt.setError(context.getResources().getString(R.string.invalid_name));
                allGood = false;
            }

            if (ifscPattern.matcher(ifscCodeEt.getText()).matches()) {
            } else {
                ifscCodeEt.setErrorEnabled(true);
                ifscCodeEt.setError(context.getResources().getString(R.string.invalid_ifsc_code));
                allGood = false;
                if (!anyError) {
                    topLayout.scrollTo(0, ifscCodeEt.getTop());
                }
                anyError = true;
                bankNameEt.setVisibility(View.GONE);
            }
        } else {
            nameEt.setErrorEnabled(false);
            accountNumberEt.setErrorEnabled(false);
            confirmAccountNumberEt.setErrorEnabled(false);
            ifscCodeEt.setErrorEnabled(false);
            bankNameEt.setVisibility(View.GONE);
            allFieldsEmpty = true;
        }
        // A UPI error sets allGood to false but not anyError.
        if (upiAccountNumberEt.getText().trim().length() > 0) {
            // A UPI value is checked with validateUPI, the same rule that checkDetails applies.
            if (upiAccountNumberEt.getText().length() >= 2 && validateUPI()) {

            } else {
                upiAccountNumberEt.setErrorEnabled(true);
                upiAccountNumberEt.setError(context.getResources().getString(R.string.invalid_upi_address));
                allGood = false;
                if (!anyError) {
                    topLayout.scrollTo(0, upiAccountNumberEt.getTop());
                }

            }
        } else {
            upiAccountNumberEt.setErrorEnabled(false);
        }

        // When all bank fields are empty, the account number is flagged and the result is false,
        // whatever the UPI field holds.
        if (!allFieldsEmpty) {
            return allGood;
        } else {
            topLayout.scrollTo(0, accountNumberEt.getTop());
            anyError = true;
            accountNumberEt.setErrorEnabled(true);
            accountNumberEt.setError(context.getResources().getString(R.string.invalid_account_number));
            return false;
        }

    }


    private void uploadImages(Attachment imageUri) {
        // The upload key is the current time in milliseconds plus ".jpg", prefixed with
        // "Production/" and the user id with no separator. For example, user "42" at 123 ms gives
        // "Production/42123.jpg".
        imageName = System.currentTimeMillis() + ".jpg";
        // Marks the last item, the placeholder, as uploading so the adapter can show progress
        // there.
        attachments.get(attachments.size() - 1).setUploading(true);
        photosAdapter.setList(attachments);
        imageName = "Production/" + sharedPrefUtils.getValue("USERID", "") + imageName;
        SingeImageUploader singeImageUploader = new SingeImageUploader(context, imageUri.getFile().getPath(),
                imageName, new ImageUploadCallback(this, imageUri));
        singeImageUploader.startSync();

    }

    // Uses the configured pattern when available, otherwise only requires an '@'
    private boolean validateUPI() {
        // With a configured pattern, the whole trimmed text must match, so a value with '@' can
        // still fail. Without one, an '@' anywhere in the text is enough.
        if (upiRegexPattern!=null&&upiRegexPattern.matcher(upiAccountNumberEt.getText().trim()).matches()){
            return true;
        }else if (upiRegexPattern==null &&upiAccountNumberEt.getText().contains("@")){
           return true;
        }
        return false;

    }


}
