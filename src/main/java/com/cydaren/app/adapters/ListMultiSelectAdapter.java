/*
 * Shows the options held in a FragmentListItemMultiSelect as rows with a radio button and lets the
 * user toggle any number of them. Selection lives in each option's selected flag inside the
 * fragment's optionArrayList, not in the adapter, so the fragment can read the choices straight
 * from its list. Each bind sets the radio button from that flag, and a tap on either the button or
 * the row flips the flag and rebinds every row.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.FragmentListItemMultiSelect;

import in.cydaren.app.databinding.DataViewSelectItemBinding;

public class ListMultiSelectAdapter extends RecyclerView.Adapter<ListMultiSelectAdapter.SimpleViewHolder> {
    Context context;
    FragmentListItemMultiSelect fragment;

    public ListMultiSelectAdapter(Context context, FragmentListItemMultiSelect fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.optionArrayList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Both states are set explicitly because a recycled holder keeps the check state of the
        // row it showed before.
        if(fragment.optionArrayList.get(position).isSelected()){
            holder.binding.radioButton.setChecked(true);
        }else {
            holder.binding.radioButton.setChecked(false);
        }
        holder.binding.nameTv.setText(fragment.optionArrayList.get(position).getOptionDisplayText());
        // The time text is always blank in this list.
        holder.binding.timeTv.setText("");


        // Tapping the radio button and tapping the row run the same toggle, and
        // notifyDataSetChanged redraws the button from the flag, so the drawn state follows the
        // list rather than the click. For example, a selected option tapped once becomes
        // unselected, and its button shows unchecked after the rebind.
        holder.binding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(fragment.optionArrayList.get(position).isSelected()){
                    fragment.optionArrayList.get(position).setSelected(false);
                }else {
                    fragment.optionArrayList.get(position).setSelected(true);
                }
                ListMultiSelectAdapter.this.notifyDataSetChanged();
            }
        });

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(fragment.optionArrayList.get(position).isSelected()){
                    fragment.optionArrayList.get(position).setSelected(false);
                }else {
                    fragment.optionArrayList.get(position).setSelected(true);
                }
                ListMultiSelectAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewSelectItemBinding binding;

        public SimpleViewHolder(DataViewSelectItemBinding dataViewSelectItemBinding) {
            super(dataViewSelectItemBinding.getRoot());
            binding = dataViewSelectItemBinding;
        }
    }
}
