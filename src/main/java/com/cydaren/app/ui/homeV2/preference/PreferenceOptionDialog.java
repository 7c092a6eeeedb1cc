/*
 * Shows the home-tab preference choices as a dialog fragment, reading the title and options from
 * the host ActivityHome2's prefOptionsItem. onAttach records the host, onViewCreated builds a
 * horizontal list backed by PreferenceOptionsAdapter, and a tap comes back through
 * prefOptionSelected, which hands the chosen key to the activity and then closes the dialog.
 * parentActivity is set only when the host is an ActivityHome2, and onViewCreated and
 * prefOptionSelected both use it, so the dialog must be shown from that activity.
 */
package com.cydaren.app.ui.homeV2.preference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.homeV2.ActivityHome2;

import in.cydaren.app.databinding.DialogHomeTabPrefBinding;

import java.util.ArrayList;

public class PreferenceOptionDialog extends DialogFragment implements PreferenceOptionsAdapter.PreferenceSelectionListener {

    private DialogHomeTabPrefBinding mBinding;
    private ActivityHome2 parentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityHome2) {
            this.parentActivity = (ActivityHome2) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogHomeTabPrefBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the options into a new ArrayList because the adapter takes an ArrayList, so the
        // adapter holds its own list, separate from the activity's.
        PreferenceOptionsAdapter adapter = new PreferenceOptionsAdapter(new ArrayList<>(parentActivity.prefOptionsItem.getOptions()), this);
        BaseUtitlity.setHorizontalLayoutManager(parentActivity, mBinding.rvOptions, adapter);

        mBinding.tvTitle.setText(parentActivity.prefOptionsItem.getText());
    }

    @Override
    public void prefOptionSelected(String optionKey) {
        // The key reaches the activity before the dialog is dismissed.
        parentActivity.setPreferredHomeTab(optionKey);
        dismiss();
    }

}
