package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.ListMultiSelectAdapter;
import com.cydaren.app.datamodels.GenericOption;
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentListItemSelectBinding;

import java.util.ArrayList;

/**
 * Bottom sheet with a multi-choice list. The choices are kept on the options themselves; save
 * tells the listener (position -1) to read them.
 */
public class FragmentListItemMultiSelect extends BottomSheetDialogFragment {

    public final ArrayList<GenericOption> optionArrayList;
    private final ListItemSelection listener;
    private final String title;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its options and
     * listener were the caller's, so the sheet closes; the caller's field opens it again.
     */
    public FragmentListItemMultiSelect() {
        this(new ArrayList<>(), null, null);
    }

    public FragmentListItemMultiSelect(ArrayList<GenericOption> options, ListItemSelection listener, String title) {
        this.optionArrayList = options;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentListItemSelectBinding binding = FragmentListItemSelectBinding.inflate(inflater, container, false);
        binding.titleTv.setText(title);
        binding.clearB.setOnClickListener(v -> dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ListMultiSelectAdapter(getContext(), this));
        binding.btnSave.setOnClickListener(v -> {
            listener.selectedPosition(-1, v);
            dismiss();
        });
        return binding.getRoot();
    }
}
