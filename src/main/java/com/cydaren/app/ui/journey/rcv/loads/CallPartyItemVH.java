/*
 * Shows one customer's name in the call-party bottom sheet list. Tapping the row closes the sheet
 * and opens the phone dialer with that customer's number. The listener is set again on each bind,
 * so a recycled row dials the customer it now shows.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.CallPartyBottomSheet;
import com.cydaren.app.ui.journey.models.response.CustomerDTO;

import in.cydaren.app.databinding.ItemContactPartyBinding;

public class CallPartyItemVH extends RecyclerView.ViewHolder {
    private final ItemContactPartyBinding mBinding;
    private final CallPartyBottomSheet bottomSheet;

    private CallPartyItemVH(ItemContactPartyBinding mBinding, CallPartyBottomSheet bottomSheet) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        this.bottomSheet = bottomSheet;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static CallPartyItemVH inflate(ViewGroup parent, CallPartyBottomSheet bottomSheet) {
        ItemContactPartyBinding binding = ItemContactPartyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallPartyItemVH(binding, bottomSheet);
    }

    private void startDialer(String phone) {
        // ACTION_DIAL only prefills the dialer and the user still places the call, so no call
        // permission is needed.
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse("tel:" + phone));
        getContext().startActivity(dial);
    }

    public void bind(CustomerDTO cust) {
        mBinding.getRoot().setOnClickListener(v -> {
            // The sheet is dismissed first, so it is closing as the dialer activity opens from the
            // row view's context.
            bottomSheet.dismiss();
            startDialer(cust.getCustomerNumber());
        });
        mBinding.tvPartyName.setText(cust.getCustomerName());
    }

}
