/*
 * A bank picker in which each row shows a bank's name and logo and reports a tap on its expand
 * button to ListItemSelection by position. The listener maps that position back to its own list.
 * setdata swaps in the caller's list and rebinds every row.
 */
package com.cydaren.app.adapters.pg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.databinding.DataViewSelectPgBankBinding;

import java.util.ArrayList;

public class PGBankSelectAdapter extends RecyclerView.Adapter<PGBankSelectAdapter.SimpleViewHolder> {


    /**
     * Empty until setdata runs, so the list shows no rows before then.
     */
    ArrayList<PaymentMethod> bankList = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;

    public PGBankSelectAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }


    @Override
    public int getItemCount() {
        return bankList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it need another
     * notify call to show.
     */
    public void setdata(ArrayList<PaymentMethod> bankList) {
        this.bankList = bankList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PGBankSelectAdapter.SimpleViewHolder holder, int position) {


        holder.bankBinding.titleTv.setText(bankList.get(position).getName());

        holder.bankBinding.expendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not the item.
                selectionListener.selectedPosition(position, v);
            }
        });

        // The logo URL is passed as-is, without the null or blank check and white fallback that
        // the other adapters use.
        ImageUtils.setImage(context, bankList.get(position).getLogo_url(), holder.bankBinding.logoIv, 100);

    }

    @Override
    public PGBankSelectAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewSelectPgBankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Holds the generated binding for one bank row.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        DataViewSelectPgBankBinding bankBinding;

        public SimpleViewHolder(DataViewSelectPgBankBinding itemBinding) {
            super(itemBinding.getRoot());
            this.bankBinding = itemBinding;
        }


    }


}
