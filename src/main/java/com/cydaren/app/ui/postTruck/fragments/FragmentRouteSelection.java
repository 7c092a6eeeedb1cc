/*
 * Shows a bottom sheet that lists route options with radio buttons. Each option's selected flag
 * lives on the GenericOption objects in the shared optionArrayList, and RouteSelectAdapter reads
 * and flips those flags directly through its fragment reference. selectionMade runs after every
 * toggle and keeps the save button disabled until at least one option is selected. Confirming only
 * signals the listener with position -1 and a null item, so the caller reads the choices back from
 * the list it passed in. The clear button just closes the sheet.
 */
package com.cydaren.app.ui.postTruck.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.GenericOption;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentListItemSelectBinding;

import java.util.ArrayList;

public class FragmentRouteSelection extends BaseBottomSheetDialogFragment {

    /**
     * Public because RouteSelectAdapter reads and changes it in place, so the caller sees
     * selection changes in the same list instance it supplied.
     */
    public ArrayList<GenericOption> optionArrayList;
    FragmentListItemSelectBinding binding;
    ListItemSelection listener;
    Context activity;
    String title;

    public FragmentRouteSelection(ArrayList<GenericOption> optionArrayList, ListItemSelection listener, String title) {
        this.optionArrayList = optionArrayList;
        this.listener = listener;
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentListItemSelectBinding.inflate(inflater, container, false);
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; selectionMade reads
        // binding and so must not run after this point.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        scrollAllView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (optionArrayList != null) {
            BaseUtitlity.setVerticalLayoutManager(getContext(), binding.recyclerView, new RouteSelectAdapter(getContext(), this));
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The -1 position and null item carry no choice themselves; the chosen routes
                    // are the options whose selected flag is set in optionArrayList.
                    listener.selectedPosition(-1, null);
                    dismiss();
                }
            });

            binding.clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dismiss();
                }
            });
            binding.titleTv.setText(title);
        }

        // Runs after the listeners are wired so the save button starts enabled or disabled to
        // match flags already set on the incoming options.
        selectionMade();
        binding.btnSave.setText(R.string.confirm);
    }

    /**
     * Counts options whose isSelected is true and enables save only when the count is above zero;
     * flags false, true, false give a count of 1 and an enabled button, while an empty list gives
     * 0 and a disabled one.
     */
    public void selectionMade() {
        boolean isSelectionMade = false;
        int count = 0;

        for (GenericOption forflt : optionArrayList) {

            if (forflt.isSelected()) {
                count = count + 1;
            }
        }
        if (count > 0) {
            isSelectionMade = true;
        }
        binding.btnSave.setEnabled(isSelectionMade);

    }


}
