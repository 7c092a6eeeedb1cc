/*
 * Lists customers with a check box each and keeps a shared list of chosen customer ids in step
 * with taps. The fragment passes in its id list, and the adapter stores and changes that list
 * directly, so the fragment sees every toggle. setCustomersList supplies the rows and redraws. A
 * tap on a row or on its check box toggles that customer's id, asks the fragment to refresh its
 * select-all state, then redraws every row so the check marks follow the list.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.ui.fragments.FragmentSelectParties;

import in.cydaren.app.R;

import java.util.ArrayList;

public class CustomerSelectionFragmentAdapter extends RecyclerView.Adapter<CustomerSelectionFragmentAdapter.SimpleViewHolder> {
    /**
     * This is the same list object the caller passed to the constructor; no copy is made.
     */
    public ArrayList<Long> selectedCustomerIds;
    FragmentSelectParties fragment;
    ArrayList<Customer> customers;
    Context context;

    public CustomerSelectionFragmentAdapter(Context context, ArrayList<Long> selectedCustomerIds , FragmentSelectParties fragment) {
        this.context = context;
        this.selectedCustomerIds = selectedCustomerIds;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // customers stays null until setCustomersList runs, so that call must come before the list
        // asks for a count.
        return customers.size();
    }

    public void setCustomersList(ArrayList<Customer> customers) {
        this.customers = customers;
        this.notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.radio_button)
        CheckBox radioButton;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;



        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {



        holder.nameTv.setText(customers.get(position).getName());
        // The check mark is set in both branches because a recycled holder keeps the previous
        // row's checked state.
        if (selectedCustomerIds.contains(customers.get(position).getCustomerId())) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.detailsView.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                // An id already present is removed and a missing one is added, so two taps on the
                // same row leave the list as it was.
                if (selectedCustomerIds.contains(customers.get(position).getCustomerId())) {
                    selectedCustomerIds.remove(customers.get(position).getCustomerId());
                } else {

                    selectedCustomerIds.add(customers.get(position).getCustomerId());
                }

                // This runs after the list change, so the fragment reads the updated selection.
                fragment.setSelectALL();

                notifyDataSetChanged();
            }
        });
        holder.radioButton.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                if (selectedCustomerIds.contains(customers.get(position).getCustomerId())) {
                    selectedCustomerIds.remove(customers.get(position).getCustomerId());
                } else {
                    selectedCustomerIds.add(customers.get(position).getCustomerId());
                }
                fragment.setSelectALL();
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_view_customer_selection_fragment, viewGroup, false);
        return new SimpleViewHolder(view);
    }


}
