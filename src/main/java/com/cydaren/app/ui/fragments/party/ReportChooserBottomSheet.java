/*
 * Bottom sheet that offers two reports, passbook and trip balance. Tapping either one tells the
 * listener set through setListener and then dismisses the sheet, while both close buttons only
 * dismiss. It also shows an animated "new" tag loaded from a GIF resource.
 */
package com.cydaren.app.ui.fragments.party;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetReportChooserBinding;

import pl.droidsonroids.gif.GifDrawable;

public class ReportChooserBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set only through setListener and kept in a plain field, so a sheet that Android recreates
     * has no listener and report taps just dismiss.
     */
    private ReportChooserListener mListener;

    private BottomSheetReportChooserBinding mBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetReportChooserBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.btnClose.setOnClickListener(v -> dismiss());

        mBinding.closeButton.setOnClickListener(v -> dismiss());

        mBinding.tvPassbook.setOnClickListener(v -> {
            // The null check lets the sheet work without a listener. The sheet dismisses either
            // way.
            if (null != mListener) mListener.onPassbook();
            dismiss();
        });

        mBinding.tvTripBalance.setOnClickListener(v -> {
            if (null != mListener) mListener.onTripBalance();
            dismiss();
        });

        // If the GIF cannot be loaded, the exception is swallowed and the tag shows no image, but
        // the sheet still opens.
        try {
            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.new_tag_gif);
            mBinding.newTag.setImageDrawable(drawable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Must be called before the user taps a report for the choice to reach the caller.
     */
    public void setListener(ReportChooserListener listener) {
        mListener = listener;
    }

    public interface ReportChooserListener {
        void onPassbook();

        void onTripBalance();
    }

}
