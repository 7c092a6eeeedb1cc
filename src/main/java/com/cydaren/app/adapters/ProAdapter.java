/*
 * Shows pro items in a RecyclerView, each with a title, a description, an image and a check box.
 * The constructor reads the item list once, from a JSON config string stored in shared
 * preferences. The list stays empty if the parsed config, its pro config or its item list is null.
 * The adapter keeps no checked state of its own: each bind asks the hosting ActivityPro's
 * selectedPros map whether the row's position is a key. Taps report the position back through
 * setSelectedPro.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ProModel;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityPro;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ProAdapter extends RecyclerView.Adapter<ProAdapter.SimpleViewHolder> {
    Context context;
    ActivityPro activity;
    /**
     * Backs getItemCount and onBindViewHolder. It is public, so code outside the adapter can
     * replace or change it.
     */
    public ArrayList<ProModel> proModels=new ArrayList<>();

    public ProAdapter(Context context) {
        this.context = context;
        String jsonString=SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE","");
        if(jsonString!=null)
        {
            // An anonymous TypeToken subclass carries the Config type to Gson for parsing.
            Config response=GsonUtility.getInstance().fromJson(jsonString, new TypeToken<Config>() {
            }.getType());
            if(response!=null&&response.getTpbook_pro_config()!=null&&
                    response.getTpbook_pro_config().getItems()!=null)
            {
                // Copies the items into a new list, so later changes to the config's list do not
                // reach this adapter.
                proModels=new ArrayList<>(response.getTpbook_pro_config().getItems());

            }
        }
        // The context must be an ActivityPro; any other context throws ClassCastException here,
        // after the list is already loaded.
        activity=(ActivityPro)context;
    }

    @Override
    public int getItemCount() {
        return proModels.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // All three calls index proModels by the same position, so the list must not shrink
        // between the count and the bind.
        holder.nameTv.setText(proModels.get(position).getTitle());
        holder.desTv.setText(proModels.get(position).getDescription());
        ImageUtils.setImage(context,proModels.get(position).getImage(),holder.image,400);

        // Sets the box both ways because holders are recycled; a reused row would otherwise keep
        // the previous row's check.
        if(activity.selectedPros.containsKey(position))
            holder.ceckBox.setChecked(true);
        else
            holder.ceckBox.setChecked(false);
        // The listener captures the position from bind time. The adapter does not rebind itself
        // after a tap, so the check mark changes only when the rows are rebound.
        holder.ceckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setSelectedPro(position);
            }
        });


        // A tap on the details area does the same as a tap on the check box.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setSelectedPro(position);

            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_pro, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.cashfree.pg.R.id.image)
        ImageView image;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.des_tv)
        TextView desTv;
        @BindView(R.id.ceck_box)
        MaterialCheckBox ceckBox;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
