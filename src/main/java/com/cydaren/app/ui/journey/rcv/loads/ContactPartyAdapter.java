/*
 * Adapts a list of CustomerDTO to CallPartyItemVH rows. Every row gets the same
 * CallPartyBottomSheet, so a tap can dismiss the sheet before dialing.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.CallPartyBottomSheet;
import com.cydaren.app.ui.journey.models.response.CustomerDTO;

import java.util.ArrayList;

public class ContactPartyAdapter extends RecyclerView.Adapter<CallPartyItemVH> {
    private final ArrayList<CustomerDTO> mCustomers;
    private final CallPartyBottomSheet bottomSheet;

    public ContactPartyAdapter(ArrayList<CustomerDTO> customers, CallPartyBottomSheet bottomSheet) {
        mCustomers = customers;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public int getItemCount() {
        // mCustomers must be non-null, because size() is called here without a check. The list
        // passed to the constructor is stored directly, not copied.
        return mCustomers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CallPartyItemVH holder, int position) {
        holder.bind(mCustomers.get(position));
    }

    @NonNull
    @Override
    public CallPartyItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CallPartyItemVH.inflate(parent, this.bottomSheet);
    }
}
