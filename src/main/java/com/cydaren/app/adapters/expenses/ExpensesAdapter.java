/*
 * Shows CommonExpense items in rows inflated from DataViewCommonExpensesBinding, and picks the row
 * layout from the expenseType string given at construction. bindCustomerLayout fills each row with
 * an icon, then a truck, trip or default arrangement, then the amount, a click handler and the
 * expense name with an optional tick. A tap reports the row position and clicked view to the
 * ListItemSelection listener. setData copies the incoming list and redraws all rows.
 */
package com.cydaren.app.adapters.expenses;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.CommonExpense;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewCommonExpensesBinding;

import java.util.ArrayList;

public class ExpensesAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<CommonExpense> items = new ArrayList<>();

    ListItemSelection selectionListener;

    /**
     * expenseType is compared case-insensitively with "truck" and "trip", and any other value gets
     * the default arrangement. A null value would throw NullPointerException on the first bind.
     */
    public ExpensesAdapter(Context context, ListItemSelection listItemSelection,String expenseType) {
        this.context = context;
        this.selectionListener = listItemSelection;
        this.expenseType = expenseType;
    }

    String expenseType;

    Context context;


    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {

        // Both optional layouts start hidden, and each branch below shows only the one it uses.
        holder.binding.topSecondLayout.setVisibility(View.GONE);
        holder.binding.secondLayout.setVisibility(View.GONE);
        ImageUtils.setImage(context,items.get(position).getIconUrl(),holder.binding.imageIv,240);

        // Truck rows show the date in dateTv and, in secondTv, the vehicle number formatted by
        // Utils.getTruckString, with dark text for the number and gray for the date.
        if(expenseType.equalsIgnoreCase("truck")){
            holder.binding.topSecondLayout.setVisibility(View.GONE);
            holder.binding.secondLayout.setVisibility(View.VISIBLE);
            holder.binding.dateTv.setText(items.get(position).getExpenseDate());
            holder.binding.secondTv.setText(Utils.getTruckString(items.get(position).getVehicleNumber()));
            holder.binding.secondTv.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
            holder.binding.dateTv.setTextColor(context.getResources().getColor(R.color.color_656565));

        }else if(expenseType.equalsIgnoreCase("trip")){
            // Trip rows move the date up into topDateTv and reuse dateTv for the route, which is
            // parsed as HTML.
            holder.binding.topSecondLayout.setVisibility(View.VISIBLE);
            holder.binding.secondLayout.setVisibility(View.GONE);
            holder.binding.topDateTv.setText(items.get(position).getExpenseDate());
            // With no route, dateTv is cleared so a recycled row shows no earlier text.
            if(items.get(position).getTripRoute()!=null){
                holder.binding.dateTv.setText(Html.fromHtml(items.get(position).getTripRoute()));
            }else{
                holder.binding.dateTv.setText("");
            }
            holder.binding.dateTv.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        }else{

            // Default rows leave secondLayout hidden as set above, put the date in dateTv and put
            // the description in secondTv.
            holder.binding.topSecondLayout.setVisibility(View.GONE);
            holder.binding.dateTv.setText(items.get(position).getExpenseDate());
            // A null description clears the note a recycled row last had.
            holder.binding.secondTv.setText(items.get(position).getExpenseDescription());
            holder.binding.dateTv.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
            holder.binding.secondTv.setTextColor(context.getResources().getColor(R.color.color_656565));

        }

        // The amount is written the same way for every expense type.
        Utils.setPrice(holder.binding.amountTv, items.get(position).getAmount(), context);

        // The captured bind-time position goes to the listener together with the clicked view.
        holder.binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, v);
            }
        });

        // The tick goes in the right-hand (end) drawable slot of the name. Passing all zeros
        // removes it, so a recycled row never keeps a tick from an earlier item.
        if (items.get(position).isBrokerEnabled()) {
            holder.binding.expensesNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_online, 0);
        } else {
            holder.binding.expensesNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.binding.expensesNameTv.setText(items.get(position).getExpenseName());
    }




    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast always holds because onCreateViewHolder builds only SimpleViewHolder, whatever
        // the viewType.
        final SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
        bindCustomerLayout(simpleViewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SimpleViewHolder(DataViewCommonExpensesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setData(ArrayList<CommonExpense> items) {
        // Copying keeps later changes to the caller's list out of the adapter until setData is
        // called again. A null argument throws here.
        this.items = new ArrayList<>(items);
        // Any exception from notifyDataSetChanged is caught and dropped, and the new items stay in
        // place.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the inflated row binding so that each bind reaches its views through fields
         * instead of id lookups.
         */
        DataViewCommonExpensesBinding binding;

        public SimpleViewHolder(DataViewCommonExpensesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }
}
