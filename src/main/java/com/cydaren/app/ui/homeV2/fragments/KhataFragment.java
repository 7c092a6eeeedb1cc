/*
 * Shows the Khata tab's items through KhataAdapter and refreshes a party balance on each resume.
 * onResume finds the section typed "primary" and stores its position. The balance request writes
 * into that section when it returns, then redraws the adapter. The adapter is created in
 * onViewCreated, which runs before onResume, so the callback can notify it.
 */
package com.cydaren.app.ui.homeV2.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.homeV2.fragments.rcv.KhataAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;

import java.util.HashMap;

public class KhataFragment extends BaseHomeFragment {

    private KhataAdapter mAdapter;
    /**
     * Position of the "primary" section within sections, or -1 when there is none. It is
     * recomputed on every resume before the request is sent.
     */
    private int primaryWidgetIndex;


    private void getData() {
        ((FullTruckload) getContext().getApplicationContext()).getAPIService()
                .getPartyBalance()
                .enqueue(new RetroCustumCallBack<BaseResponse<HashMap<String, Long>>>(getContext(), false, false, "", "") {
                    @Override
                    protected void onSuccessStatus200(BaseResponse<HashMap<String, Long>> response) {

                        // A body status other than 200 leaves the previously shown balance
                        // unchanged.
                        if (response.getStatus().getCode() != 200) {
                            return;
                        }

                        // If the map has no such key, String.valueOf(null) yields the four-letter
                        // text "null", and that text is stored as the balance.
                        String partyBalance = String.valueOf(response.getResponse().get("totalPartyBalance"));
                        sections.get(primaryWidgetIndex).setPartyBalance(partyBalance);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onSuccessStatus200Null() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sections == null) return;

        primaryWidgetIndex = CollectionUtils.findIndex(sections, section -> StringUtils.compareCaseInsensitive(section.getSectionType(), "primary"));

        // No primary section means nowhere to put the balance, so no request is made.
        if (primaryWidgetIndex == -1) {
            return;
        }

        getData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built from the tab item, not from the sections list that the balance
        // callback edits in place.
        mAdapter = new KhataAdapter(bottomTabItem, activity);
        BaseUtitlity.setVerticalLayoutManager(activity, binding.recyclerView3, mAdapter);
    }
}
