/*
 * Bottom sheet where the user enters insurance details for an LR, which is then handed back
 * through AddELRInteface. The two-argument constructor supplies the LR and the listener.
 * onViewCreated fills the fields from the LR's existing insurance, or defaults the insured-on date
 * to the LR date or today. The provider comes from ActivitySelectInsurance via onActivityResult,
 * the risk type from RiskTypeAdapter and the date from FragmentDateSelection, each kept in a field
 * until save. Save validates the input, writes a new Insurance onto the LR, notifies the listener
 * and dismisses; scrollAllView re-fits the sheet when its content height changes.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.elr.RiskTypeAdapter;
import com.cydaren.app.datamodels.Company;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.LR;
import com.cydaren.app.interfaces.AddELRInteface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.elr.ActivitySelectInsurance;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;

import org.json.JSONObject;

public class FragmnetAddInsurance extends BottomSheetDialogFragment {
    Context context;
    AddELRInteface listener;
    SharedPrefUtils sharedPrefUtils;
    boolean active = true;
    @BindView(R.id.insurance_policy_et)
    CustomEditTextNew insurancePolicyEt;
    @BindView(R.id.insured_amount_et)
    CustomEditTextNew insuredAmountEt;
    @BindView(R.id.insured_on_et)
    CustomDropDownNew insuredOnEt;
    @BindView(R.id.insurance_provider_et)
    CustomDropDownNew insuranceProviderEt;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_tv)
    TextView titleTv;

    RiskTypeAdapter riskTypeAdapter;
    BaseActivity baseActivity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    Company company;
    /**
     * Set only by the provider picker result or by existing insurance details; save requires it to
     * be non-blank.
     */
    String provider;
    /**
     * Every branch of onViewCreated assigns it, and the date picker replaces it with the chosen
     * date.
     */
    Calendar insuredOn;
    LR lr;

    /**
     * Defaults to "High" until stored details or an adapter selection replace it.
     */
    String riskType="High";
    String pendingValue;


    public FragmnetAddInsurance() {
    }

    /**
     * Passes only with a non-blank provider and an amount that converts to a number above zero;
     * the policy number and date are not checked.
     */
    private boolean checkDoneButton() {
        return  provider != null
                && provider.trim().length() > 0
                && Utils.convertStingToLong(insuredAmountEt.getText().trim())>0
                ;
    }

    private void displayErrors()
    {
        // Each check sets its own error, so both fields can show an error at the same time.
        if(provider==null || provider.trim().length()<=0)
        {
            insuranceProviderEt.setErrorEnabled(true);
            insuranceProviderEt.setError("Please select insurance provider");
        }
        if(Utils.convertStingToLong(insuredAmountEt.getText().trim())<=0)
        {
            insuredAmountEt.setErrorEnabled(true);
            insuredAmountEt.setError("Please enter insured value");
        }


        // Error text adds height, so the sheet is re-fitted to show it.
        scrollAllView();
    }
    /**
     * Opens the sheet at its full content height; it needs both the dialog and the view, and is
     * called from onStart, after errors and after a risk type pick.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Wrapping the sheet's height lets it follow its content.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when the measured height is known; using that as the
        // peek height shows the whole sheet without dragging.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9 is the request code used when opening ActivitySelectInsurance from the provider field.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras()!=null) {
                    String insuranceS=data.getExtras().getString("insurance");
                    if(insuranceS!=null)
                    {
                        // Only the provider is taken from the returned Insurance; its other fields
                        // are ignored.
                        Insurance insurance=GsonUtility.getInstance().fromJson(insuranceS,new TypeToken<Insurance>(){}.getType());
                        if(insurance!=null)
                        {
                            provider=insurance.getProvider();
                            insuranceProviderEt.setText(provider);
                            // Clears any provider error left by an earlier failed save.
                            insuranceProviderEt.setErrorEnabled(false);
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragmnet_add_insurance, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The host must be a BaseActivity; its fragment manager shows the date picker.
        baseActivity=(BaseActivity)context;
        return view;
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
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject data = new JSONObject();
            Utils.trackEvent(context, "Single Trip LR Insurance Create Initiated", data, null, null, null);
        } catch (Exception e) {

        }

        // setAllCaps only changes how the text is displayed; the AllCaps filter is what makes the
        // saved policy number upper case.
        insurancePolicyEt.inputEt.setAllCaps(true);
        insurancePolicyEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        insurancePolicyEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkDoneButton()) {
                    // A new Insurance is built on every save, so any stored details are replaced,
                    // not merged.
                    Insurance insurance=new Insurance();
                    insurance.setProvider(provider);
                    insurance.setPolicy_number(insurancePolicyEt.getText());
                    insurance.setInsured_value(insuredAmountEt.getText());
                    insurance.setRisk_type(riskType);
                    if(insuredOn!=null) {
                        // Stored as whole seconds: 123,456,789,012 ms becomes "123456789", and the
                        // prefill below multiplies by 1000 to read it back.
                        insurance.setInsured_on("" + (insuredOn.getTimeInMillis() / 1000));
                    }
                    lr.setInsurance_details(insurance);
                    // The LR passed in at construction is changed in place and then handed to the
                    // listener.
                    listener.onCreate(lr);
                    try {
                        JSONObject data = new JSONObject();
                        Utils.trackEvent(context, "Single Trip LR Insurance Create", data, null, null, null);
                    } catch (Exception e) {

                    }
                    dismiss();

                } else {
                    displayErrors();

                }
            }
        });
        insurancePolicyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action; any other action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    insuredAmountEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(insurancePolicyEt.inputEt, context);
                    return true;
                } else {
                    return false;
                }
            }
        });

        insuredAmountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(insuredAmountEt.inputEt, context);
                    return true;
                } else {
                    return false;
                }
            }
        });
        insuredAmountEt.setIsPrice();
        // Existing details prefill every field; without them only the date gets a default.
        if(lr!=null && lr.getInsurance_details()!=null) {

            provider = lr.getInsurance_details().getProvider();
            insuranceProviderEt.setText(provider);
            // A missing stored risk type keeps the "High" default.
            if(lr.getInsurance_details().getRisk_type()!=null)
            {
                riskType=lr.getInsurance_details().getRisk_type();
            }
            insurancePolicyEt.setText(lr.getInsurance_details().getPolicy_number());
            insuredAmountEt.setText(Utils.getPriceWithSymboal(lr.getInsurance_details().getInsured_value()));

            if(lr.getInsurance_details().getInsured_on()!=null && lr.getInsurance_details().getInsured_on().trim().length()>0)
            {
                insuredOn=Calendar.getInstance();
                // The stored insured_on value is in seconds, as save writes it.
                insuredOn.setTimeInMillis(Utils.convertStingToLong(lr.getInsurance_details().getInsured_on()) * 1000);
                insuredOnEt.setText(Utils.getDateList(insuredOn.getTimeInMillis()));
            }else
            {
                insuredOn=Calendar.getInstance();
                // With no stored insured date, the LR date is used and read directly as
                // milliseconds, unlike insured_on, which is in seconds.
                insuredOn.setTimeInMillis(Utils.convertStingToLong(lr.getLr_date()));
                insuredOnEt.setText(Utils.getDateList(insuredOn.getTimeInMillis()));
            }
        }else
        {
            insuredOn=Calendar.getInstance();
            // With no insurance yet, the date is the LR date when present, else the current time
            // from Calendar.getInstance().
            if(lr.getLr_date()!=null)
            {
                insuredOn.setTimeInMillis(Utils.convertStingToLong(lr.getLr_date()));
                insuredOnEt.setText(Utils.getDateList(insuredOn.getTimeInMillis()));
            }else {
                insuredOnEt.setText(Utils.getDateList(insuredOn.getTimeInMillis()));
            }
        }

        insuredOnEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(getResources().getString(R.string.settled_on), new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar selectedDate) {
                        // The picked Calendar is reset to the millis returned by
                        // Utils.setCalenderToStart, then kept and shown.
                        selectedDate.setTimeInMillis(Utils.setCalenderToStart(selectedDate));
                        insuredOn = selectedDate;
                        insuredOnEt.setText(Utils.getDateList(selectedDate.getTimeInMillis()));
                    }
                }, insuredOn, Calendar.getInstance(),
                        null,false);

                fragmentDateSelection.show(baseActivity.getSupportFragmentManager(), fragmentDateSelection.getTag());

            }
        });
        insuranceProviderEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ActivitySelectInsurance.class);
                Bundle bundle=new Bundle();
                intent.putExtras(bundle);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult with request code 9.
                startActivityForResult(intent,9);

            }
        });

        // The adapter receives the current riskType, so a prefilled value reaches it; on each pick
        // the chosen value is read back from the adapter's paymentMode field.
        riskTypeAdapter = new RiskTypeAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {
                riskType=riskTypeAdapter.paymentMode;
                scrollAllView();

            }
        },riskType,null);
        BaseUtitlity.setHorizontalLayoutManager(context,recyclerView,riskTypeAdapter);


    }


    /**
     * The LR must be non-null because its company details are read here; the lr and listener set
     * here are what onViewCreated and save depend on.
     */
    public FragmnetAddInsurance(LR lr, AddELRInteface listener) {
        this.company = lr.getCompany_details();
        this.listener = listener;
        this.lr=lr;

    }


}
