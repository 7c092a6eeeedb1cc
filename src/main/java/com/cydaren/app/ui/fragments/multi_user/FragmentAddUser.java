/*
 * Shows a bottom sheet where a name and a ten-character mobile number are entered and sent to the
 * server to add a user. The sheet's controls work only if the AddDriverInterface constructor was
 * used, because onViewCreated wires them only when that listener is set. Each edit re-runs
 * changeDoneButtonBackground, which enables Save only when the name is not blank and the mobile
 * has exactly ten characters. Save calls addUser, which posts both values; on a 200 or 202 status
 * in the response body it tells the listener and dismisses. isAlive is cleared on dismiss, so
 * replies that arrive late leave the views alone.
 */
package com.cydaren.app.ui.fragments.multi_user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.reponse.GetDriverResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddUserBinding;

import java.util.HashMap;

import retrofit2.Call;

public class FragmentAddUser extends BottomSheetDialogFragment {
    Context mContext;
    BaseActivity baseActivity;
    FragmentAddUserBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared in onDismiss; every network callback checks it before touching the progress bar,
     * because the reply can arrive after the sheet has closed.
     */
    boolean isAlive = true;
    boolean isLoading = false;
    AddDriverInterface addDriverInterface;

    public FragmentAddUser() {

    }

    /**
     * Only this constructor sets the listener; an instance built with the no-argument constructor
     * gets no click or text listeners in onViewCreated, so its Save and close buttons do nothing.
     */
    public FragmentAddUser(AddDriverInterface addDriverInterface) {
        this.addDriverInterface = addDriverInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here, before the dialog is built, so the sheet's window picks up
        // the custom bottom-sheet style.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAddUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, so any code that runs after onDestroyView must not
        // use binding.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called in onStart because by then the dialog exists and the view is attached, so both
        // getDialog() and getView() can be used.
        scrollAllView();
    }

    /**
     * Sizes the sheet to its content: the container with id design_bottom_sheet is set to wrap
     * content, the parent's background is made transparent so the layout's own background shows,
     * and the peek height is set to the content height so the collapsed sheet shows everything.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View) view.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent));

        // Posted so it runs after layout, when getMeasuredHeight returns the real content height
        // rather than the value from before measuring.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            //Set the peek height
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // The host activity must be a BaseActivity; any other host makes this cast throw.
        baseActivity = (BaseActivity) mContext;
        sharedPrefUtils = SharedPrefUtils.getInstance(mContext);

        if (this.addDriverInterface != null) {
            setupUi();
        }

    }


    private void setupUi() {

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });


        binding.mobileEt.setIsMobile();


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.mobileEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });

        binding.nameEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });

        // Run once at setup so Save starts disabled and grey until both fields pass the check.
        changeDoneButtonBackground();

    }


    /**
     * isLoading is set while a request is in flight and further taps are ignored until it is
     * cleared, so a second tap does not send a duplicate request.
     */
    void addUser() {
        if (isLoading) return;
        isLoading = true;

        try {
            binding.progressBar.setVisibility(View.VISIBLE);


            // Values go out as typed; the only validation is the check in
            // changeDoneButtonBackground, which decides whether Save is enabled at all.
            HashMap<String, Object> p = new HashMap<>();
            p.put("name", binding.nameEt.getText());
            p.put("mobileNumber", binding.mobileEt.getText());


            Call<GetDriverResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).multi_user_add(p);
            call.enqueue(new RetroCustumCallBack<GetDriverResponse>(mContext, false, true, "", "") {
                @Override
                public void onFailure(Call<GetDriverResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Each callback branch clears isLoading so Save works again, whichever way the
                    // request ends.
                    isLoading = false;

                    if (isAlive)
                        binding.progressBar.setVisibility(View.GONE);
                }


                @Override
                public void onSuccessStatus200Null() {
                    isLoading = false;

                    if (isAlive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isLoading = false;

                    if (isAlive) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccessStatus200(GetDriverResponse o) {
                    try {
                        isLoading = false;

                        if (isAlive) {
                            binding.progressBar.setVisibility(View.GONE);

                            // The HTTP call can succeed while the body reports failure. Only a
                            // body code of 200 or 202 counts as success; any other code shows the
                            // body's message as a toast and keeps the sheet open.
                            if (o.getStatus().getCode() == 200 || o.getStatus().getCode() == 202) {
                                // The listener gets null rather than the new user, so it can only
                                // use this as a signal that something changed.
                                addDriverInterface.onSelect(null);
                                // isVisible guards against dismissing a sheet that is no longer
                                // shown.
                                if (isVisible() && isAlive)
                                    dismiss();

                            } else {
                                BaseUtitlity.showToast(context, o.getStatus().getMessage());
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

            });

        } catch (Exception ignored) {
            // If building or sending the request throws, the flag is cleared so another tap on
            // Save can try again.
            isLoading = false;
        }
    }


    @SuppressWarnings("ConstantConditions")
    private void changeDoneButtonBackground() {

        // Example: name "Ann" with mobile "9876543210" has 10 characters, so Save is enabled in
        // colorSecondary; a mobile of "98765", or a name of only spaces, disables it and greys it
        // out.
        if (binding.nameEt.getText().trim().length() > 0 && binding.mobileEt.getText().toString().trim().length() == 10) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(false);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }


    }

}
