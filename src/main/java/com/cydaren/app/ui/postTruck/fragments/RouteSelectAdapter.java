/*
 * Binds each GenericOption in the fragment's optionArrayList to a row with a radio button and a
 * name, reading the list through the fragment instead of keeping its own copy. Tapping either the
 * radio button or the details area flips that option's selected flag, then asks the fragment to
 * re-check its save button, then redraws every row. A tap never clears the other options, so
 * several can be selected at once.
 */
package com.cydaren.app.ui.postTruck.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.cydaren.app.databinding.ItemRoutePostTruckBinding;

public class RouteSelectAdapter extends RecyclerView.Adapter<RouteSelectAdapter.SimpleViewHolder> {

    Context context;

    FragmentRouteSelection fragment;

    public RouteSelectAdapter(Context context, FragmentRouteSelection fragment) {

        this.context = context;
        this.fragment = fragment;

    }

    @Override
    public int getItemCount() {
        // The count comes from the fragment's list, so the adapter always reflects that list's
        // current size.
        return fragment.optionArrayList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        if (fragment.optionArrayList.get(position).isSelected()) {
            holder.binding.radioButton.setChecked(true);
        } else
            holder.binding.radioButton.setChecked(false);

        holder.binding.nameTv.setText(fragment.optionArrayList.get(position).getOptionDisplayText());
        // Cleared on every bind so a recycled row never shows time text from an earlier use.
        holder.binding.timeTv.setText("");
        // Toggles rather than sets, so a second tap on a checked radio button unchecks it again.
        holder.binding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (fragment.optionArrayList.get(position).isSelected()) {
                    fragment.optionArrayList.get(position).setSelected(false);

                } else {
                    fragment.optionArrayList.get(position).setSelected(true);
                }


                // The fragment recounts the flags here, so the save button turns off as soon as
                // the last selected option is unchecked.
                fragment.selectionMade();
                // A full refresh rebinds every row so each radio button matches the flag it shows.
                notifyDataSetChanged();
            }
        });

        // Repeats the radio button's toggle so the whole details area works as a tap target.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fragment.optionArrayList.get(position).isSelected()) {
                    fragment.optionArrayList.get(position).setSelected(false);

                } else {
                    fragment.optionArrayList.get(position).setSelected(true);
                }


                fragment.selectionMade();
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(ItemRoutePostTruckBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private ItemRoutePostTruckBinding binding;

        public SimpleViewHolder(ItemRoutePostTruckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
