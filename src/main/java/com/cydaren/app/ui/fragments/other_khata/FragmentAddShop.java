/*
 * Shows a bottom sheet for entering a shop's name and an optional mobile number, then creates a
 * new shop or updates an existing one through the web connector. A Shop passed to the constructor
 * switches the sheet to edit mode and pre-fills it; otherwise a contact from newInstance's
 * arguments may pre-fill it. onViewCreated wires the fields: their text changes re-tint the save
 * button, and a save tap validates the input before createCustomer sends the request. On a body
 * status of 200 or 202 the response goes to the caller's listener and the sheet closes if it is
 * still shown. The viewAlive flag lets each network callback skip view updates once the views are
 * gone.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddShop extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.mobile_et)
    CustomEditTextNew mobileEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.add_mobile_button)
    MaterialRippleLayout addMobileButton;

    /**
     * Bundle key under which newInstance stores the contact. onCreateView reads it back, so the
     * contact is restored after recreation, while the shop and listener fields are not.
     */
    private static final String CONTACT_ARG = "contactArg";
    Context activityContext;
    BaseActivity baseActivity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Starts true and is only ever cleared, in onDestroyView, onDestroy and onDismiss. Every
     * network callback checks it before touching a view.
     */
    boolean viewAlive = true;
    long startTimeMillis;
    boolean fromContact = false;
    boolean isTcParty = false;
    ArrayList<String> pendingNames = new ArrayList<>();
    boolean isSaving = false;
    AddCustomerInterface customerListener;
    private ShopContactItem contact;
    Shop shop;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * and shop were the caller's, so the sheet closes; the caller's button opens it again.
     */
    public FragmentAddShop() {
    }

    /**
     * Shop and listener are held only in fields, not arguments, so they are null after the
     * fragment is recreated from saved state, and the sheet then closes in onCreate.
     */
    public FragmentAddShop(Shop shop, AddCustomerInterface customerListener) {
        this.customerListener = customerListener;
        this.shop = shop;
    }

    /**
     * The tint only signals readiness. The button is enabled in both branches, so an incomplete
     * form can still be tapped, and the click handler then shows the field error. It also re-runs
     * scrollAllView so the sheet's peek height follows the current content height.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            btnSave.setEnabled(true);
            btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
        scrollAllView();
    }

    /**
     * Ready when the name has any character and the trimmed mobile is either empty or longer than
     * 9 characters. For example, "98765" (5 characters) fails, while an empty mobile or a 10-digit
     * one passes. The name is not trimmed here, so a name of only spaces still tints as ready.
     */
    private boolean checkDoneButton() {
        return nameEt.getText().length() > 0 && (mobileEt.getText().trim().length() <= 0 || mobileEt.getText().trim().length() > 9);
    }

    /**
     * isSaving is set here and cleared in every callback path; while it is set, a second tap is
     * ignored.
     */
    private void createCustomer() {
        if (isSaving)
            return;
        isSaving = true;
        try {
            progressBar.setVisibility(View.VISIBLE);
            scrollAllView();
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", nameEt.getText());
            params.put("contactNumber", mobileEt.getText());
            Call<CustomerCreateResponse> call;
            // A shop with an id is updated by that id. A null shop, or a shop without an id,
            // creates a new one. onViewCreated uses the same test to choose the title and the
            // analytics event.
            if (shop != null && shop.getId() != null)
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_shop(params, shop.getId());
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_shop(params);
            // Each of the four overrides clears isSaving whether or not the view still exists.
            // Each hides the progress bar only while viewAlive holds.
            call.enqueue(new RetroCustumCallBack<CustomerCreateResponse>(activityContext, true, true, "", "") {

                @Override
                public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isSaving = false;
                    if (viewAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isSaving = false;
                    if (viewAlive)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isSaving = false;
                    if (viewAlive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CustomerCreateResponse baseResponseModel) {
                    isSaving = false;
                    if (viewAlive) {
                        try {

                            progressBar.setVisibility(View.GONE);
                            // A successful HTTP call is not enough; the body's own status code
                            // decides. 200 or 202 counts as saved. Any other code shows the body's
                            // message as a toast and logs a failure event carrying that message.
                            if (baseResponseModel.getStatus().getCode() == 200 || baseResponseModel.getStatus().getCode() == 202) {
                                try {
                                    JSONObject eventData = new JSONObject();
                                    eventData.put("name", nameEt.getText());
                                    eventData.put("contact_number", mobileEt.getText());
                                    // Update events carry the existing shop id. Create events take
                                    // the id from the response only when the response object is
                                    // present.
                                    if (shop != null && shop.getId() != null) {
                                        eventData.put("shop_id", shop.getId());
                                        Utils.trackEvent(context, "Shop updated", eventData, null, null, null);
                                    } else {
                                        if (baseResponseModel.getResponse() != null) {
                                            eventData.put("shop_id", baseResponseModel.getResponse().getId());
                                        }
                                        Utils.trackEvent(context, "Shop created", eventData, null, null, null);
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    // The listener receives the response object as it is, even if
                                    // it is null. An exception thrown here is swallowed and also
                                    // skips the dismiss below.
                                    customerListener.onSelect(baseResponseModel.getResponse());
                                    if (isVisible() && viewAlive)
                                        dismiss();
                                } catch (Exception e) {
                                }
                            } else {
                                BaseUtitlity.showToast(context, baseResponseModel.getStatus().getMessage());
                                failedEvent(baseResponseModel.getStatus().getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Records a failed save for analytics. The event name depends on isTcParty and the mode on
     * fromContact. The error message is added only when one is given; the validation paths in the
     * save handler pass null.
     */
    private void failedEvent(String message) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("party name", nameEt.getText());
            if (message != null)
                eventData.put("error_message", message);
            eventData.put("party-mobile", mobileEt.getText());
            eventData.put("mode", fromContact ? "contact" : "manual");
            if (isTcParty)
                Utils.trackEvent(activityContext, "TC Party Create Failed", eventData, null, null, null);
            else
                Utils.trackEvent(activityContext, "Party Create Failed", eventData, null, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * The contact goes into the arguments Bundle, but the listener is only a field. No shop is
     * set, so a sheet built this way always opens in create mode, pre-filled from the contact when
     * there is one.
     */
    public static FragmentAddShop newInstance(ShopContactItem contact, AddCustomerInterface customerListener) {
        FragmentAddShop fragment = new FragmentAddShop();
        Bundle args = new Bundle();
        args.putSerializable(CONTACT_ARG, contact);
        fragment.setArguments(args);
        fragment.customerListener = customerListener;
        return fragment;
    }

    /**
     * Lays the sheet out as a wrap-content panel on a transparent backdrop and sets its collapsed
     * height to the whole content, so no part of the form sits below the peek. It dereferences the
     * dialog, the bottom sheet container and the view without null checks, so it must only run
     * while all three exist.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        // The view's parent is the sheet container. Making it transparent lets the layout's own
        // background show instead of the container's.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Once laid out, let the sheet peek at the full content height.
        view.post(() -> {
            View parent12 = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent12).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // The height is read inside the posted runnable, after layout has run, so it reflects
            // the measured content.
            int height = view.getMeasuredHeight();
            behavior.setPeekHeight(height);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (customerListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_create_shop, null);
        ButterKnife.bind(this, view);
        activityContext = getActivity();
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        baseActivity = (BaseActivity) activityContext;
        sharedPrefUtils = SharedPrefUtils.getInstance(activityContext);
        // Only newInstance puts a contact into the arguments. With the two-argument constructor
        // they are absent and contact stays null.
        if (getArguments() != null && getArguments().getSerializable(CONTACT_ARG) != null)
            contact = (ShopContactItem) getArguments().getSerializable(CONTACT_ARG);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewAlive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewAlive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing also clears viewAlive, so a reply that arrives after the user has closed the
        // sheet no longer updates its views.
        viewAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog by this point, so the sheet layout can be applied
        // here. Later text changes apply it again.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startTimeMillis = Calendar.getInstance().getTimeInMillis();

        mobileEt.setIsMobile();
        nameEt.setHinText(getString(R.string.shop_name_hint_mandatory));

        if (shop != null && shop.getId() != null) {
            titleTv.setText(getResources().getString(R.string.edit_shop));
            Utils.trackEvent(activityContext, "Shop edit initiated", null, null, null, null);
        } else {
            titleTv.setText(getResources().getString(R.string.add_shop));
            Utils.trackEvent(activityContext, "Shop create initiated", null, null, null, null);
        }
        progressBar.setVisibility(View.GONE);

        // A shop, even one without an id, wins over the contact for pre-filling. The name is shown
        // with capitalised words and the number through the shared formatter.
        if (shop != null) {
            nameEt.setText(BaseUtitlity.getCaptalizWords(shop.getName()));
            mobileEt.setText(Utils.getFormatedMobileNumber(shop.getNumber()));
        } else if (contact != null) {
            nameEt.setText(BaseUtitlity.getCaptalizWords(contact.getName()));
            mobileEt.setText(Utils.getFormatedMobileNumber(contact.getPhoneNumber()));
        }
        // The mobile field stays hidden behind the add button unless pre-fill gave it text.
        // Tapping the button reveals it, and nothing in this class hides it again.
        if (mobileEt.getText().toString().length() > 0) {
            addMobileButton.setVisibility(View.GONE);
            mobileEt.setVisibility(View.VISIBLE);
        } else {
            addMobileButton.setVisibility(View.VISIBLE);
            mobileEt.setVisibility(View.GONE);
        }
        addMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMobileButton.setVisibility(View.GONE);
                mobileEt.setVisibility(View.VISIBLE);
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("mode", fromContact ? "contact" : "manual");
                    Utils.trackEvent(activityContext, "TC Party Add Mobile Number", eventData, null, null, null);
                } catch (Exception e) {
                }
            }
        });

        if (isTcParty)
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("mode", fromContact ? "contact" : "manual");
                Utils.trackEvent(activityContext, "TC Party Create Intiated", eventData, null, null, null);
            } catch (Exception e) {
            }

        // Any edit clears that field's error and re-evaluates the tint, which in turn re-fits the
        // sheet's height.
        nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                nameEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                mobileEt.setErrorEnabled(false);
                changeDoneButtonBackground();
            }
        });
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // NEXT on the name field moves focus to the mobile field. DONE only hides the
                // keyboard and never triggers a save.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mobileEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(activityContext);
                    return true;
                }
                return false;
            }
        });
        mobileEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(activityContext);
                    return true;
                }
                return false;
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the real validation. The trimmed name must be non-empty, and a non-empty
                // mobile must pass Utils.checkMobile rather than the length test used for the
                // tint. On failure, the offending field is marked with an error and a failed event
                // is logged without a message.
                if (nameEt.getText().trim().length() > 0) {
                    if ((mobileEt.getText().trim().length() <= 0 || Utils.checkMobile(mobileEt.getText().toString(), activityContext))) {
                        Utils.hideSoftKeyboard(activityContext);
                        createCustomer();
                    } else {
                        failedEvent(null);
                        mobileEt.setErrorEnabled(true);
                        mobileEt.setError(activityContext.getResources().getString(R.string.please_enter_valid_mobile_number));
                    }
                } else {
                    failedEvent(null);
                    nameEt.setErrorEnabled(true);
                    nameEt.setError(activityContext.getResources().getString(R.string.please_enter_shop_name));
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sets the initial tint for whatever pre-fill produced. The text listeners were attached
        // after the setText calls above, so they only react to later edits.
        changeDoneButtonBackground();
    }
}
