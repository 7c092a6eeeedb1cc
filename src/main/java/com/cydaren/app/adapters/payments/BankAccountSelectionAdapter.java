/*
 * Shows a list of BankDetails rows, each with a radio button, and tracks one selected row by its
 * index in sellectPos. setData stores the list and moves the selection to the first row flagged as
 * default. onBindViewHolder fills a recycled row from the entry at its position. Taps on a row's
 * details area or radio button go to selectNewBank, which accepts only a verified entry with a
 * SUCCESS badge and then rebinds every row so the check mark moves. Rows come from one layout, and
 * their views are bound to SimpleViewHolder fields through ButterKnife.
 */
package com.cydaren.app.adapters.payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.BankDetails;

import in.cydaren.app.R;

import java.util.ArrayList;

public class BankAccountSelectionAdapter extends RecyclerView.Adapter<BankAccountSelectionAdapter.SimpleViewHolder>{

    public ArrayList<BankDetails> bankDetailsArrayList = new ArrayList<>();
    /**
     * Index of the selected row. It starts at 0 and keeps its value across a setData whose list
     * has no default entry. In this class it is only compared with positions, never used to index
     * the list.
     */
    public int sellectPos=0;
    Context context;
    /**
     * Entry being bound. Every onBindViewHolder call overwrites it, so it only has meaning during
     * that call.
     */
    BankDetails currentBankDetails;
    public BankAccountSelectionAdapter(Context context) {
        this.context=context;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_button)
        AppCompatRadioButton radioButton;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.approve_iv)
        ImageView approveIv;

        @BindView(R.id.account_number_tv)
        TextView accountNumberTv;

        @BindView(R.id.ifsc_code_tv)
        TextView ifscCodeTv;;

        @BindView(R.id.bank_name_tv)
        TextView bankNameTv;

        @BindView(R.id.city_tv)
        TextView cityTv;

        @BindView(R.id.account_is_not_verified_tv)
        TextView accountIsNotVerifiedTv;

        @BindView(R.id.card_view)
        MaterialCardView cardView;

        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;


        public SimpleViewHolder(View view) {
            super(view);
            // Fills the @BindView fields above through the matching ViewBinding class, which
            // throws if any of those ids is missing from view.
            ButterKnife.bind(this, view);
        }
    }

    private void selectNewBank(int position){
        // Both conditions must hold for a row to be selected. A null badge type counts as not
        // SUCCESS.
        if(bankDetailsArrayList.get(position).isBroker_verification_status() && "SUCCESS".equalsIgnoreCase(bankDetailsArrayList.get(position).getVerification_badge_type())) {
            sellectPos=position;
            // A full rebind is needed because the previously selected row must also be redrawn
            // unchecked.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bankDetailsArrayList.size();
    }

    public void setData(ArrayList<BankDetails> bankDetailsArrayList) {
        // Keeps the caller's list itself, so later edits by the caller show up only after another
        // notify.
        this.bankDetailsArrayList=bankDetailsArrayList;

        // For an empty list, or when no entry is default, sellectPos keeps its previous value.
        // Otherwise the first default wins, e.g. default flags [false, true, true] give 1.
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

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentBankDetails = bankDetailsArrayList.get(position);
        // A null entry returns before touching the holder, so a recycled holder keeps whatever its
        // previous row showed.
        if(currentBankDetails==null)
            return;

        // Bank name and city share one string. "State Bank (Pune)" splits on "(" into "State Bank
        // " and "Pune)", and removing ")" leaves "Pune". A name with no "(" shows "--" in both
        // views.
        if(currentBankDetails.getBankName()!=null && currentBankDetails.getBankName().contains("(")){
            holder.bankNameTv.setText(currentBankDetails.getBankName().split("\\(")[0]);
            holder.cityTv.setText(currentBankDetails.getBankName().split("\\(")[1].replaceAll("\\)",""));
        }else {
            holder.bankNameTv.setText("--");
            holder.cityTv.setText("--");
        }
        holder.ifscCodeTv.setText(currentBankDetails.getIfscCode());
        holder.nameTv.setText(currentBankDetails.getAccHolderName());
        holder.accountNumberTv.setText(currentBankDetails.getAccNumber());

        if(currentBankDetails.isIs_default()){
            holder.radioButton.setChecked(true);
        }else {
            holder.radioButton.setChecked(false);
        }

        // Hidden first because holders are recycled. It is shown again only for an unverified
        // entry with a non-empty fail reason.
        holder.accountIsNotVerifiedTv.setVisibility(View.GONE);
        if(currentBankDetails.isBroker_verification_status()) {
            holder.approveIv.setVisibility(View.VISIBLE);
            holder.approveIv.setImageResource(R.drawable.round_action_verified_user_copy);
        }else {
            holder.approveIv.setImageResource(R.drawable.icon_color);
            if(currentBankDetails.getVerification_fail_reason()!=null && currentBankDetails.getVerification_fail_reason().length()>0){
                holder.accountIsNotVerifiedTv.setVisibility(View.VISIBLE);
                holder.accountIsNotVerifiedTv.setText(currentBankDetails.getVerification_fail_reason());
            }
        }

        // This last setChecked decides what the radio shows, so the selected index, not the
        // default flag, is what the user sees.
        if(position == sellectPos)
            holder.radioButton.setChecked(true);
        else
            holder.radioButton.setChecked(false);

        // Unverified rows get a disabled radio. A tap on detailsView still reaches selectNewBank,
        // where the verification test rejects it.
        if(currentBankDetails.isBroker_verification_status()) {
            holder.radioButton.setEnabled(true);
        }else {
            holder.radioButton.setEnabled(false);
        }

        // position is the value captured at bind time. It stays equal to the item's index because
        // each list or selection change here rebinds all rows.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    selectNewBank(position);
            }
        });

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNewBank(position);
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_select_bank_account, viewGroup, false);
        return new SimpleViewHolder(view);
    }
}
