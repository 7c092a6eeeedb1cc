/*
 * Shows a bottom sheet form that creates or edits a vendor from a name and an optional mobile
 * number. The form is prefilled from a given Vendor, or from a contact picked in
 * ActivitySelectCustomer. On save, the input is checked first. The fields are then sent to the
 * create endpoint, or to the update endpoint when the vendor has an id. On success, analytics
 * events named with eventPrefix are tracked, the listener receives the saved vendor and the sheet
 * closes. isViewActive stops network callbacks from touching views after teardown, and saving
 * blocks duplicate requests.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.interfaces.AddVendorInterFace;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivitySelectCustomer;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmnetAddVendor extends BottomSheetDialogFragment {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set to the host activity in onCreateView; used for resources, toasts, analytics and the
     * picker intent.
     */
    Context context;
    /**
     * Cast in onCreateView, so a host that is not a BaseActivity throws a ClassCastException
     * there.
     */
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_mobile_button)
    MaterialRippleLayout addMobileButton;
    /**
     * Wall-clock start time recorded in onViewCreated; the success event reports the number of
     * seconds since then.
     */
    long viewStartTime;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    /**
     * Starts true and is set false by onDestroy, onDestroyView and onDismiss; nothing sets it
     * back, so callbacks that arrive later leave the views alone.
     */
    boolean isViewActive = true;
    ArrayList<String> mobileNumbers = new ArrayList<>();
    /**
     * Set true while a request is in flight and false on every callback path; saveVendor
     * returns early while it is true.
     */
    boolean saving = false;
    AddVendorInterFace vendorSelectListener;
    /**
     * A vendor with an id puts the form in edit mode (update call, edit title, "Supplier Update"
     * event); a null vendor creates a new one.
     */
    Vendor vendor;
    String eventPrefix;
    boolean contactPickerDisabled;
    /**
     * Taken from the constructor's otherInfo argument and sent as "mode" in every analytics event.
     */
    String entryMode;
    /**
     * Set true once a picked contact has filled the name and mobile fields.
     */
    boolean customerSelected;

    public FragmnetAddVendor() {
    }

    /**
     * Runs on every text change in either field. It also calls scrollAllView again so the sheet's
     * peek height follows the content as it changes.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        } else {
            btnSave.setEnabled(false);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_336b778c)));
        }
        scrollAllView();
    }

    /**
     * The name uses its untrimmed length while the mobile number is trimmed. The number may be
     * blank or more than 9 characters: "" passes, "98765" (5) fails and "9876543210" (10) passes.
     * A name of only spaces passes here, but the save click rejects it.
     */
    private boolean checkDoneButton() {
        return nameEt.getText().length() > 0 && (mobileEt.getText().trim().length() <= 0 || mobileEt.getText().trim().length() > 9);
    }

    /**
     * Shows the progress bar and sends the request. Every callback resets saving, and so does an
     * exception thrown while building the request. The dialog is dismissed only on a 200 or 202
     * status code while the view is still active.
     */
    private void saveVendor() {
        if (saving) {
            return;
        }
        saving = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> params = new HashMap<>();
            params.put("vendorName", nameEt.getText());
            params.put("vendorNumber", mobileEt.getText());
            // Falls back to 0 when no fleet owner id is stored.
            params.put("fleetOwnerId", sharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            Call<VendorCreateResponse> call;
            // The same params map goes to both endpoints; only update also receives the vendor id.
            if (vendor != null && vendor.getId() != null) {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_vendor(params, vendor.getId());
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_Vendor(params);
            }
            call.enqueue(new RetroCustumCallBack<VendorCreateResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(VendorCreateResponse response) {
                    saving = false;
                    if (isViewActive) {

                        progressBar.setVisibility(View.GONE);
                        // The HTTP callback is already a 200, but the body's own status code must
                        // also be 200 or 202; any other code counts as a failure.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Analytics errors are swallowed here so that the listener call and
                            // dismiss still run.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("vendor_id", response.getResponse().getId());
                                jsonObject.put("vendor_name", response.getResponse().getName());
                                jsonObject.put("vendor_mobile_number", response.getResponse().getMobileNumber());
                                jsonObject.put("created-via", "entered");
                                jsonObject.put("mode", entryMode);
                                // Whole seconds, rounded down: a gap of 95,400 ms is reported as
                                // "95".
                                long time = ((Utils.getRealTimeCalender().getTimeInMillis() - viewStartTime) / 1000);
                                jsonObject.put("vendor_creation_total_time", time + "");
                                if (vendor != null && vendor.getId() != null) {
                                    Utils.trackEvent(context, eventPrefix + "Supplier Update", jsonObject, null, null, null);
                                } else {
                                    Utils.trackEvent(context, eventPrefix + "Supplier Create", jsonObject, null, null, null);
                                }
                            } catch (Exception e) {
                            }

                            // The listener is absent when the fragment was recreated through the
                            // empty constructor, so it is only called when set.
                            if (vendorSelectListener != null) {
                                vendorSelectListener.onSelect(response.getResponse());
                            }
                            dismiss();
                        } else {
                            // The server message is used both in the failure event and in the
                            // toast, and the sheet stays open for a retry.
                            failedEvent(response.getStatus().getMessage());
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<VendorCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Reset after the base handler runs; the progress bar is hidden only if the
                    // view still exists.
                    saving = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    saving = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    saving = false;
                    if (isViewActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

            });
        } catch (Exception e) {
            // Resets the guard if building or sending the request throws, so the user can tap save
            // again.
            saving = false;
        }
    }

    /**
     * Client-side validation calls this with null, so error_message is present only when the
     * server sent a message. The event name is the same for create and edit.
     */
    private void failedEvent(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vendor_name", nameEt.getText());
            if (message != null) {
                jsonObject.put("error_message", message);
            }
            jsonObject.put("vendor_mobile_number", mobileEt.getText());
            jsonObject.put("mode", entryMode);
            Utils.trackEvent(context, eventPrefix + "Supplier Create Failed", jsonObject, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Request code 9889 must match the check in onActivityResult; the "isContactSelection" extra
     * opens the activity in contact selection mode.
     */
    private void gotoContact() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isContactSelection", true);
        Intent intent = new Intent(context, ActivitySelectCustomer.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 9889);
    }

    /**
     * Same sizing steps as in the other bottom sheets. It calls getDialog and getView without null
     * checks, so it must run only while the dialog and the view both exist.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Finds the Material design_bottom_sheet container so it can wrap its content instead of
        // using its default height.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that it runs after layout; before that, the measured height would still be 0.
        view.post(() -> {
            /** Sets the height of the collapsed state of the bottomsheet dialog to the height of the root layout */
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            BottomSheetBehavior BottomSheetBehavior = (BottomSheetBehavior) behavior;
            BottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results that have no extras.
        if (requestCode == 9889 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {

            String customer = data.getExtras().getString("customer");
            if (customer != null) {
                Type customerType = new TypeToken<Customer>() {
                }.getType();
                // The picker returns the contact as a JSON string in the "customer" extra, which
                // Gson turns back into a Customer.
                Customer dcustomer = GsonUtility.getInstance().fromJson(customer, customerType);
                if (dcustomer != null) {
                    customerSelected = true;
                    nameEt.setText(dcustomer.getName());
                    mobileEt.setText(dcustomer.getMobileNumber());

                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog attaches it later.
        View layout = View.inflate(getContext(), R.layout.fragment_add_supplier, null);
        // Fills the @BindView fields, which onViewCreated and the listeners need.
        ButterKnife.bind(this, layout);
        FragmentActivity activity = getActivity();
        context = activity;
        baseActivity = (BaseActivity) activity;
        sharedPrefUtils = SharedPrefUtils.getInstance(activity);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cleared in onDestroyView and onDismiss, because a response can arrive after any one
        // of them.
        isViewActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewActive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isViewActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so scrollAllView can size the sheet here.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // Uses Calendar.getInstance; the elapsed time is computed later from
        // Utils.getRealTimeCalender.
        viewStartTime = calendar.getTimeInMillis();
        mobileEt.setIsMobile();
        if (vendor != null && vendor.getId() != null) {
            titleTv.setText(getResources().getString(R.string.edit_vendor));
        } else {
            titleTv.setText(getResources().getString(R.string.create_vendor));

        }
        progressBar.setVisibility(View.GONE);
        // Only a given vendor prefills the fields: the name is capitalized word by word and the
        // stored number is formatted for display.
        if (vendor != null) {
            String name = vendor.getName();
            name = BaseUtitlity.getCaptalizWords(name);
            nameEt.setText(name);
            mobileEt.setText(Utils.getFormatedMobileNumber(vendor.getMobileNumber()));
        }

        // The mobile field is shown only when it already has text; otherwise the add button is
        // shown and a tap on it reveals the field.
        if (mobileEt.getText().toString().length() > 0) {
            addMobileButton.setVisibility(View.GONE);
            mobileEt.setVisibility(View.VISIBLE);
        } else {
            addMobileButton.setVisibility(View.VISIBLE);
            mobileEt.setVisibility(View.GONE);
        }
        addMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMobileButton.setVisibility(View.GONE);
                mobileEt.setVisibility(View.VISIBLE);
            }
        });
        nameEt.setHinText(context.getResources().getString(R.string.supplier_name));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mode", entryMode);
            Utils.trackEvent(context, eventPrefix + "Supplier Create Initiated ", jsonObject, null, null, null);
        } catch (Exception e) {
        }
        // Both field icons open the contact picker unless the constructor disabled it.
        nameEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!contactPickerDisabled)
                    gotoContact();
            }
        });

        mobileEt.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!contactPickerDisabled)
                    gotoContact();
            }
        });

        // Typing clears the field's error and re-evaluates whether save is enabled.
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String charSequence) {
                nameEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });

        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String charSequence) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        // NEXT moves focus to the mobile field and DONE hides the keyboard. Returning true marks
        // the action as handled, so the default behaviour is skipped.
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });
        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(context);
                    return true;
                }
                return false;
            }
        });
        // The trimmed name is required. A mobile number is optional, but a non-blank one must pass
        // Utils.checkMobile. Each failed check logs a failure event and shows an error on its
        // field.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameEt.getText().trim().length() > 0) {
                    if (mobileEt.getText().trim().length() > 0 && !Utils.checkMobile(mobileEt.getText().toString(), context)) {
                        failedEvent(null);
                        mobileEt.setErrorEnabled(true);
                        mobileEt.setError(context.getResources().getString(R.string.please_enter_valid_mobile_number));
                    } else {
                        Utils.hideSoftKeyboard(context);
                        saveVendor();
                    }

                } else {
                    failedEvent(null);
                    nameEt.setErrorEnabled(true);
                    nameEt.setError(context.getResources().getString(R.string.please_enter_supplier_name));
                }
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(true);
        }
        // This call's check decides the button's final enabled state and its tint.
        changeDoneButtonBackground();
    }

    /**
     * These values are held only in instance fields; an instance created through the empty
     * constructor has them null or false.
     */
    public FragmnetAddVendor(Vendor vendor, AddVendorInterFace vendorSelectListener, boolean contactPickerDisabled, String otherInfo, String eventPrefix) {
        this.vendorSelectListener = vendorSelectListener;
        this.vendor = vendor;
        this.eventPrefix = eventPrefix;
        this.contactPickerDisabled = contactPickerDisabled;
        this.entryMode = otherInfo;
    }

    /**
     * Orders ExpensesType items by ascending display order.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            // The subtraction gives the ordering sign: orders 3 and 5 give -2, so the item with
            // order 3 comes first.
            return o1.getDisplay_order() - o2.getDisplay_order();
        }
    }
}
