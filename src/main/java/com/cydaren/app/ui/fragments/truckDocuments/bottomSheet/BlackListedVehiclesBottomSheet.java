/*
 * Lists blacklisted vehicles in a bottom sheet that cannot be dragged, taking its data from the
 * Controller owned by the VehicleDocumentsFragment that shows it.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.truckDocuments.Controller;
import com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.BlackListAdapter;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetBlacklistBinding;

public class BlackListedVehiclesBottomSheet extends BaseBottomSheetDialogFragment {

    private Controller mController;
    private BottomSheetBlacklistBinding mBinding;
    private BlackListAdapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs the sheet to be shown through that fragment's child fragment manager, as
        // getBlackListedVehicles does; any other parent throws a ClassCastException, and having no
        // parent fragment throws a NullPointerException.
        mController = ((VehicleDocumentsFragment) getParentFragment()).getController();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetBlacklistBinding.inflate(inflater);
        mAdapter = new BlackListAdapter();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BottomSheetDialog) getDialog()).getBehavior().setDraggable(false);
        mBinding.btnExit.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        mBinding.rvBlacklist.setAdapter(mAdapter);
        // Null lists are skipped, keeping the rows already shown; a non-null list replaces the
        // data and scrollAllView runs after it.
        mController.getBlackListedVehicles().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                mAdapter.setData(list);
                scrollAllView();
            }
        });
    }
}
