package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.SelectItemAdapter;
import com.cydaren.app.interfaces.DateSelectionInterFace;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentListItemSelectBinding;

/**
 * Bottom sheet with a single-choice list. Save reports the chosen position with null dates; with
 * isDate the last item is "custom", which first asks for a date range and reports it.
 * hints, when given, are shown beside the items.
 */
public class FragmentListItemSelect extends BottomSheetDialogFragment {

    private int selectedPos;
    private final DateSelectionInterFace listener;
    private final String[] items;
    private final String title;
    private final String[] hints;
    private final boolean isDate;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its list and
     * listener were the caller's, so the sheet closes; the caller's field opens it again.
     */
    public FragmentListItemSelect() {
        this(-1, null, null, null, null, false);
    }

    public FragmentListItemSelect(int selectedPos, DateSelectionInterFace listener, String[] items, String title, String[] hints, boolean isDate) {
        this.selectedPos = selectedPos;
        this.listener = listener;
        this.items = items;
        this.title = title;
        this.hints = hints;
        this.isDate = isDate;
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
        binding.recyclerView.setAdapter(new SelectItemAdapter(getContext(), selectedPos, items, hints, (position, view) -> selectedPos = position));
        binding.btnSave.setOnClickListener(v -> save());
        return binding.getRoot();
    }

    private void save() {
        if (selectedPos < 0) {
            return;
        }
        int position = selectedPos;
        if (isDate && position == items.length - 1) {
            FragmentCustomDateRangeSelection rangeSelection = new FragmentCustomDateRangeSelection((p, start, end) -> listener.onSelected(position, start, end));
            rangeSelection.show(getParentFragmentManager(), rangeSelection.getTag());
        } else {
            listener.onSelected(position, null, null);
        }
        dismiss();
    }
}
