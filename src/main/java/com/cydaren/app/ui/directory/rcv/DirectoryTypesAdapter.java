/*
 * Shows a row of directory type chips from a list of EntityEnumDTO and remembers which one is
 * selected in shared preferences under "SELECTED_PERSON", defaulting to "0". The stored id is read
 * in the constructor and again on every setData; onBindViewHolder then disables and whitens the
 * chip whose id matches it, ignoring case. Tapping a chip saves its id, tells the selection
 * listener, and redraws every chip so exactly the new match is marked.
 */
package com.cydaren.app.ui.directory.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewDirectoryTypeBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class DirectoryTypesAdapter extends RecyclerView.Adapter<DirectoryTypesAdapter.SimpleViewHolder> {
    ArrayList<EntityEnumDTO> entities = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    /**
     * Id of the selected chip, compared with each entity's id on bind; public, so other code can
     * read or change it.
     */
    public String person;


    public DirectoryTypesAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        person = SharedPrefUtils.getInstance(context).getValue("SELECTED_PERSON", "0");
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, and re-reads the saved selection so the
     * highlight follows any change stored elsewhere.
     */
    public void setData(ArrayList<EntityEnumDTO> entities) {
        this.entities = entities;
        person = SharedPrefUtils.getInstance(context).getValue("SELECTED_PERSON", "0");
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, final int position) {

        // The selected chip is disabled as well as recoloured, so tapping it again has no visible
        // state to change.
        if (entities.get(position).getId().equalsIgnoreCase(person)) {
            holder.binding.nameTv.setEnabled(false);
            holder.binding.nameTv.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.binding.nameTv.setEnabled(true);
            holder.binding.nameTv.setTextColor(context.getResources().getColor(R.color.blACK));
        }

        holder.binding.nameTv.setText(entities.get(position).getKey());

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject params = new JSONObject();
                    params.put("chip_name", entities.get(position).getKey());
                } catch (Exception e){}

                // Update the field before saving and notifying so the full redraw below sees the
                // new selection.
                person = entities.get(position).getId();

                SharedPrefUtils.getInstance(context).saveValue("SELECTED_PERSON", person);
                selectionListener.selectedPosition(position,v);
                // A full refresh is needed because the previously selected chip, at an unknown
                // position, must be re-enabled and turned back to black.
                DirectoryTypesAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewDirectoryTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewDirectoryTypeBinding binding;

        public SimpleViewHolder(DataViewDirectoryTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
