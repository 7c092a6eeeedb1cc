/*
 * Shows a bottom sheet with one name field for creating an insurance provider on the server.
 * onCreateView inflates and binds the views, and onViewCreated wires the buttons. A save tap
 * validates the trimmed name before createProvider sends it. A successful reply hands the created
 * provider to the listener and dismisses the sheet, while the other callback outcomes hide the
 * progress bar and leave the sheet open. The alive flag is cleared in onDestroy and checked by
 * every callback, so replies that arrive after onDestroy skip the view updates.
 */
package com.cydaren.app.ui.fragments.elr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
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
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.reponse.CreateInsuranceProvideResponse;
import com.cydaren.app.interfaces.AddProviderInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddInsuranceProvider extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    Context context;
    BaseActivity baseActivity;
    SharedPrefUtils prefs;
    AddProviderInterface listener;
    /**
     * Set to false in onDestroy; once it is false, every network callback returns without touching
     * the UI.
     */
    boolean alive = true;
    Insurance insurance;

    /**
     * Empty constructor for system recreation; insurance and listener stay null then, and a
     * successful save only dismisses the sheet.
     */
    public FragmentAddInsuranceProvider() {

    }

    public FragmentAddInsuranceProvider(Insurance insurance, AddProviderInterface listener) {
        this.insurance = insurance;
        this.listener = listener;
    }

    private boolean checkDoneButton() {
        // Validity depends on the trimmed length, so "  " fails and " ABC " passes.
        if (nameEt.getText().trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void createProvider() {
        try {
            // The visible progress bar also marks a request in flight: the save click handler
            // ignores taps while it shows.
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> likedProfile = new HashMap<>();
            // The request body carries only the trimmed name, under the "name" key.
            likedProfile.put("name", nameEt.getText().trim());
            Call<CreateInsuranceProvideResponse> call = RetrofitWebConnector.getConnector(prefs).insurance_providers(likedProfile);
            call.enqueue(new RetroCustumCallBack<CreateInsuranceProvideResponse>(context, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(CreateInsuranceProvideResponse pojoBuyerSearchResult) {
                    if (alive) {
                        // The body's own status code decides success: 200 and 202 both count, and
                        // any other code shows the server's message as a toast.
                        if (pojoBuyerSearchResult.getStatus().getCode() == 200
                                || pojoBuyerSearchResult.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject addParams = new JSONObject();
                                Utils.trackEvent(context, "Single Trip LR Insurance Provider Create", addParams, null, null, null);
                                if (listener != null) {
                                    // The caller receives the created provider from the response;
                                    // with no listener the sheet just closes.
                                    listener.onSelect(pojoBuyerSearchResult.getResponse());
                                }
                                FragmentAddInsuranceProvider.this.dismiss();
                            } catch (Exception ex) {
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            BaseUtitlity.showToast(context, pojoBuyerSearchResult.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateInsuranceProvideResponse> call, Throwable t) {
                    // The base class handles the failure first; this override only hides the
                    // progress bar so that save can be tapped again.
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
                protected void onSuccessStatusNon200(int statusCode, String msg) {
                    super.onSuccessStatusNon200(statusCode, msg);
                    if (alive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void displayErrors() {
        // Only an empty or blank name sets an error here, and this method never clears it.
        if (nameEt.getText().trim().length() <= 0) {
            nameEt.setErrorEnabled(true);
            nameEt.setError(context.getResources().getString(R.string.pls_add_category_name));
        }
        // Running scrollAllView again recomputes the peek height after the error text changes the
        // sheet's layout.
        scrollAllView();
    }

    /**
     * Lets the bottom sheet wrap its content and fully expand to the view's height.
     */
    private void scrollAllView() {
        // Called from onStart and displayErrors, both after the dialog and the view exist.
        final Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Posted so it runs after layout has set the measured height; the whole view then shows in
        // the collapsed state.
        view.post(() -> bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the dialog is built so that it applies to the sheet window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife fills the @BindView fields from
        // it; those fields are usable only after this bind.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_product, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        prefs = SharedPrefUtils.getInstance(context);
        // The cast requires the host activity to be a BaseActivity.
        baseActivity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared here, not on dismiss, so pending callbacks stop updating views once
        // the fragment is destroyed.
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden at start because its visibility also gates the save button.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject addParams = new JSONObject();
            Utils.trackEvent(context, "Single Trip LR Insurance Provider Create Initiated", addParams, null, null, null);
        } catch (Exception ex) {
        }
        titleTv.setText("Add New Insurance Provider");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request runs, so a double tap sends one create call,
                // not two.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (checkDoneButton()) {
                    createProvider();
                } else {
                    displayErrors();
                }
            }
        });
        // Sets plain text with each word capitalised, applied to the custom field's inner
        // EditText.
        nameEt.inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and consumes the action; it does not save. Other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(nameEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });
    }
}
