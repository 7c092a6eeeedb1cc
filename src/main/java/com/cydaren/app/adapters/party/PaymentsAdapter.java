/*
 * Lists a party's payments, one row per PartyPayment, from a copy of the list taken at
 * construction; with no method to replace it, the rows stay fixed for the adapter's life. Each row
 * reuses the revenue summary layout, hiding its separator dot and city and showing only the
 * formatted payment date and the amount.
 */
package com.cydaren.app.adapters.party;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewRevenueSummeryBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentVH> {

    private final ArrayList<PartyPayment> mList;

    public PaymentsAdapter(List<PartyPayment> list) {
        // Copying means later additions or removals in the caller's list never show up here.
        mList = new ArrayList<>(list);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentVH holder, int position) {
        final PartyPayment partyPayment = mList.get(position);
        holder.bind(partyPayment);
    }

    @NonNull
    @Override
    public PaymentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final PaymentVH vh = PaymentVH.inflate(parent);
        return vh;
    }

    public static class PaymentVH extends RecyclerView.ViewHolder {

        private final DataViewRevenueSummeryBinding mBinding;

        private PaymentVH(DataViewRevenueSummeryBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public static PaymentVH inflate(ViewGroup parent) {
            // Inflates the row without attaching it to parent, since RecyclerView attaches the
            // holder's view itself.
            return new PaymentVH(DataViewRevenueSummeryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(PartyPayment payment) {
            mBinding.seperatorDot.setVisibility(View.GONE);
            mBinding.cityTv.setVisibility(View.GONE);
            mBinding.dateTv.setText(DateUtils.getFormattedDate(payment.getPaymentDate()));
            Utils.setPrice(mBinding.amountTv, payment.getAmount(), mBinding.amountTv.getContext());
        }
    }
}
