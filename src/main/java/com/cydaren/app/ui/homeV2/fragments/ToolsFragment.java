/*
 * Shows the Tools tab with the shared layout and action buttons, listing its tab item through
 * PaymentsAdapter. It makes no network requests of its own.
 */
package com.cydaren.app.ui.homeV2.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.homeV2.fragments.rcv.BaseHomeAdapter;
import com.cydaren.app.ui.homeV2.fragments.rcv.PaymentsAdapter;

public class ToolsFragment extends BaseHomeFragment {

    private BaseHomeAdapter mAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // PaymentsAdapter is used here, held through its BaseHomeAdapter type.
        mAdapter = new PaymentsAdapter(activity, bottomTabItem);
        binding.recyclerView3.setAdapter(mAdapter);
    }

}
