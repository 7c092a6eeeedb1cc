/*
 * Shows a mixed list of BankDetails as UPI rows or bank-account rows and keeps one selected row by
 * its index in sellectPos. getItemViewType returns 1 for entries whose acc_type is UPI and 2 for
 * all others. onCreateViewHolder inflates the matching view-binding layout, and onBindViewHolder
 * dispatches on the holder's type to bindUpiLayout or bindBankLayout. Both bind methods show
 * verification state and route taps to selectNewBank, which moves the selection only to a verified
 * entry with a SUCCESS badge. setData swaps in a new list and moves the selection to its first
 * default entry.
 */
package com.cydaren.app.adapters.payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.BankDetails;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPaymentBankAccountBinding;
import in.cydaren.app.databinding.DataViewPaymentUpiBinding;

import java.util.ArrayList;

public class PaymentBankAccountSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<BankDetails> bankDetailsArrayList = new ArrayList<>();
    /**
     * Selected row index. It starts at 0 and keeps its value after a setData whose list has no
     * default entry.
     */
    public int sellectPos=0;
    Context context;
    /**
     * Shared between onBindViewHolder and the bind methods. bindBankLayout reads it without
     * setting it, so it depends on onBindViewHolder assigning it for the same position first.
     */
    BankDetails currentBankDetails;
    public PaymentBankAccountSelectionAdapter(Context context) {
        this.context=context;
    }

    /**
     * Holds the view binding for a bank-account row. The binding's root view becomes the holder's
     * itemView.
     */
    public static class BankViewHolder extends RecyclerView.ViewHolder  {
        DataViewPaymentBankAccountBinding binding;

        public BankViewHolder(DataViewPaymentBankAccountBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Same shape as BankViewHolder, for the UPI row layout.
     */
    public static  class UpiViewHolder extends RecyclerView.ViewHolder {
        DataViewPaymentUpiBinding binding;
        public UpiViewHolder(DataViewPaymentUpiBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    private void selectNewBank(int position){
        // A verified entry with a null badge type is not selected.
        if(bankDetailsArrayList.get(position).isBroker_verification_status() && "SUCCESS".equalsIgnoreCase(bankDetailsArrayList.get(position).getVerification_badge_type())) {
            sellectPos=position;
            // Rebinds all rows so the previously selected one is redrawn unchecked.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bankDetailsArrayList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // A null or non-UPI acc_type falls to type 2, e.g. "upi" gives 1 while "SAVINGS" or null
        // gives 2. onCreateViewHolder must use the same numbers.
        if(bankDetailsArrayList.get(position).getAcc_type() !=null &&
                bankDetailsArrayList.get(position).getAcc_type().equalsIgnoreCase("UPI")){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        currentBankDetails = bankDetailsArrayList.get(position);

        // The cast relies on onCreateViewHolder having built a UpiViewHolder for type 1 and a
        // BankViewHolder for any other type.
        if(holder.getItemViewType()==1)
            bindUpiLayout((UpiViewHolder) holder,position);
        else
            bindBankLayout((BankViewHolder)holder,position);

    }

    private void bindUpiLayout(UpiViewHolder holder, final int position){
        // Assigned again here, so this method gets the right entry whether or not its caller set
        // the field.
        currentBankDetails = bankDetailsArrayList.get(position);
        if(currentBankDetails.isIs_default()){
            holder.binding.radioButton.setChecked(true);
        }else {
            holder.binding.radioButton.setChecked(false);
        }

        // Verified entries get the verified icon on the right of the UPI text and a usable radio.
        // Unverified ones get the other icon, the not-verified label, and a radio that is hidden
        // and disabled, so only detailsView can still be tapped.
        if(currentBankDetails.isBroker_verification_status()) {
            holder.binding.upiIdTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.account_verify_image,0);
            holder.binding.accountIsNotVerifiedTv.setVisibility(View.GONE);
            holder.binding.radioButton.setVisibility(View.VISIBLE);
            holder.binding.radioButton.setEnabled(true);
        }else {
            holder.binding.upiIdTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.account_unverify_image,0);
            holder.binding.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
            holder.binding.radioButton.setVisibility(View.GONE);
            holder.binding.radioButton.setEnabled(false);
        }

        holder.binding.upiIdTv.setText(currentBankDetails.getUpiAddress());


        // The selection index decides the final checked state, replacing the value set from
        // is_default above.
        if(position == sellectPos)
            holder.binding.radioButton.setChecked(true);
        else
            holder.binding.radioButton.setChecked(false);


        // A tap here fires even on an unverified row, but selectNewBank ignores it unless the
        // entry is verified with a SUCCESS badge.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNewBank(position);
            }
        });

        holder.binding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNewBank(position);
            }
        });
    }

    private void bindBankLayout(BankViewHolder holder, final int position){
        // Reads currentBankDetails as onBindViewHolder left it for this position.
        if(currentBankDetails.isIs_default()){
            holder.binding.radioButton.setChecked(true);
        }else {
            holder.binding.radioButton.setChecked(false);
        }

        // Same verification display as the UPI row, with the icon on the right of the holder name.
        if(currentBankDetails.isBroker_verification_status()) {
            holder.binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.account_verify_image,0);
            holder.binding.accountIsNotVerifiedTv.setVisibility(View.GONE);
            holder.binding.radioButton.setVisibility(View.VISIBLE);
            holder.binding.radioButton.setEnabled(true);
        }else {
            holder.binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.account_unverify_image,0);
            holder.binding.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
            holder.binding.radioButton.setVisibility(View.GONE);
            holder.binding.radioButton.setEnabled(false);
        }

        holder.binding.ifscCodeTv.setText(currentBankDetails.getIfscCode());
        holder.binding.nameTv.setText(currentBankDetails.getAccHolderName());
        holder.binding.accountNumberTv.setText(currentBankDetails.getAccNumber());


        // Keeps only the text before the first "(", e.g. "State Bank (Pune)" shows "State Bank ".
        // Names without "(" are shown unchanged.
        if(currentBankDetails.getBankName()!=null && currentBankDetails.getBankName().contains("(")){
            holder.binding.bankNameTv.setText(currentBankDetails.getBankName().split("\\(")[0]);
        }else {
            holder.binding.bankNameTv.setText(currentBankDetails.getBankName());
        }

        if(position == sellectPos)
            holder.binding.radioButton.setChecked(true);
        else
            holder.binding.radioButton.setChecked(false);


        // position is captured at bind time. notifyDataSetChanged in setData and selectNewBank
        // rebinds every row, which keeps it current.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNewBank(position);
            }
        });

        holder.binding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNewBank(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

       // Type numbers match getItemViewType: 1 builds the UPI layout and any other value builds
       // the bank layout. Both are inflated with the parent for layout params but not attached.
       if(i==1) {
           return new UpiViewHolder(DataViewPaymentUpiBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
       }
       return new BankViewHolder(DataViewPaymentBankAccountBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setData(ArrayList<BankDetails> bankDetailsArrayList) {
        // Stores the caller's list reference, so the adapter and the caller share one list.
        this.bankDetailsArrayList=bankDetailsArrayList;

        // The first default entry becomes the selection. An empty list, or one with no default,
        // leaves sellectPos unchanged.
        if(bankDetailsArrayList.size()>0){
            for(int i=0;i<this.bankDetailsArrayList.size();i++){
                if(this.bankDetailsArrayList.get(i).isIs_default()){
                    sellectPos=i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
