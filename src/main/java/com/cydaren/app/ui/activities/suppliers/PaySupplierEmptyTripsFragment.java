/*
 * A dialog shown when a supplier has no trips to pay, with a button that reports back to whoever
 * created it. onStart sizes the window to the screen width less a padding dimension. onViewCreated
 * blocks cancelling, sets the default HTML text, and then loadConfig replaces the title,
 * description and icon from the stored config. The add button calls the listener with true before
 * dismissing, while close only dismisses.
 */
package com.cydaren.app.ui.activities.suppliers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogPaySupplierEmptyTripsBinding;

public class PaySupplierEmptyTripsFragment extends DialogFragment {
    private DialogPaySupplierEmptyTripsBinding mBinding;
     /**
      * Null when the no-argument constructor is used, so the add button checks it before calling.
      */
     CustomDialoInterface listener;
    private Config mConfig;

    public PaySupplierEmptyTripsFragment(CustomDialoInterface listener) {
        this.listener = listener;
    }

    /**
     * Android uses this constructor when it recreates the fragment, and the listener then stays
     * null.
     */
    public PaySupplierEmptyTripsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogPaySupplierEmptyTripsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
            int newWidth = width - padding;
            dialog.getWindow().setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewUtils.setRoundedBg(Color.WHITE, 16.0F, mBinding.getRoot());
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        mBinding.btnAdd.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.clickonButton(true);
            }
            dismiss();
        });
        // Shown as HTML until the config callback, if it supplies text, replaces it.
        String des="Record a Market trip to enable the <b><font color=\"#0b1323\">‘Pay<br>Supplier’</font></b> feature";
        mBinding.tvDes.setText(Html.fromHtml(des));
        loadConfig();
    }

    /**
     * The config callback's view updates are posted with runOnUiThread. The title and description
     * from the config are parsed as HTML, and the icon is set only when present, at size 300. Any
     * exception is swallowed, leaving the default text in place.
     */
    private void loadConfig() {

        SharedPrefUtils.getConfig(getContext(),new GetConfigInterface() {
            @Override
            public void onComplete(Config mConfig) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mConfig != null) {
                                if (mConfig.getSupplier_payout_without_trip() != null) {
                                    mBinding.tvDes.setText(Html.fromHtml(mConfig.getSupplier_payout_without_trip().getSub_text()));
                                    mBinding.tvTitle.setText(Html.fromHtml(mConfig.getSupplier_payout_without_trip().getText()));
                                    if (mConfig.getSupplier_payout_without_trip().getIcon() != null)

                                        ImageUtils.setImage(mConfig.getSupplier_payout_without_trip().getIcon(), mBinding.iconIv, 300);
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                });
            }
        });

    }
}
