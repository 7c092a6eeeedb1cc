/*
 * Bottom sheet that thanks the user after a referral share. When the view is created it logs a
 * tracking event, wires the cancel button to dismiss, and fills the title and body from the config
 * JSON cached in shared preferences under CONFIG_RESPONSE. onCreate sets the sheet theme,
 * onCreateView inflates and binds the layout and keeps the activity as context, and onStart sizes
 * the sheet to its content. With no cached config, the layout's own text stays.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class FragmentShareSuccess extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;

    /**
     * Needs both the dialog and the view to exist. It makes the sheet container wrap its content,
     * clears the background behind it, and after layout sets the peek height to the measured
     * height so the whole message shows.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });


    }

    /**
     * The host activity, taken in onCreateView and used for tracking and preferences.
     */
    Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bottom sheet dialog supplies the container.
        View view = View.inflate(getContext(), R.layout.fragmnet_share_success_message, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent each time the view is created, so a recreated sheet logs the event again.
        Utils.trackEvent(context,"Refer App Thank You Message",new JSONObject(),null,null,null);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The default is an empty string, so an empty value is treated as nothing cached.
        // Parsing only runs on a non-empty value.
        String response = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (response != null && !response.isEmpty()) {
            Type configType = new TypeToken<Config>() {
            }.getType();
            // Parsed with Gson using the type captured by the TypeToken; its referral_config_v3
            // section supplies the title, amount and body.
            Config config = GsonUtility.getInstance().fromJson(response, configType);
            // Every "@referral_amount" in the title is replaced with the configured amount, as
            // literal text, so a "$" or "\" in it is kept as is.
            titleTv.setText(config.getReferral_config_v3().getThank_you_title().replace("@referral_amount",config.getReferral_config_v3().getReferral_amount()));
            // The body is shown as stored, with no placeholder replacement.
            messageTv.setText(config.getReferral_config_v3().getThank_you_body());
        }

    }
}
