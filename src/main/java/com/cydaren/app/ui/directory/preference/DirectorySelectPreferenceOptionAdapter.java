/*
 * Shows a list of EntityEnumDTO options as radio buttons, with at most one row checked at a time.
 * The checked row is stored in selectedIndex on the adapter. Each view holder reads it when
 * binding and writes it when its button is clicked, and the click then rebinds every row so the
 * old choice unchecks. The owning dialog reads selectedIndex directly when saving.
 */
package com.cydaren.app.ui.directory.preference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;

import in.cydaren.app.databinding.DataViewDirectorySelectPreferenceOptionBinding;

import java.util.ArrayList;

public class DirectorySelectPreferenceOptionAdapter
        extends RecyclerView.Adapter<DirectorySelectPreferenceOptionAdapter.OptionItemVH> {


    /**
     * Index into items of the checked row. It starts at 0, so the first option is preselected, and
     * it is package-visible so the dialog in this package can read it on save.
     */
    int selectedIndex = 0;
    private final ArrayList<EntityEnumDTO> items;

    public DirectorySelectPreferenceOptionAdapter(ArrayList<EntityEnumDTO> items) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull OptionItemVH holder, int position) {

        holder.bind(position);
    }

    @NonNull
    @Override
    public DirectorySelectPreferenceOptionAdapter.OptionItemVH onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new OptionItemVH(DataViewDirectorySelectPreferenceOptionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class OptionItemVH extends RecyclerView.ViewHolder {
        private final DataViewDirectorySelectPreferenceOptionBinding mBinding;

        public OptionItemVH(DataViewDirectorySelectPreferenceOptionBinding itemBinding) {
            super(itemBinding.getRoot());
            mBinding = itemBinding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(int position) {
            if (selectedIndex == position) {
                mBinding.radioButton.setChecked(true);
            } else {
                mBinding.radioButton.setChecked(false);
            }
            mBinding.radioButton.setText(items.get(position).getKey());
            mBinding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full notifyDataSetChanged rebinds the row that was checked before, so it
                    // unchecks; the position captured here is the one this holder was last bound
                    // with.
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });


        }
    }
}
