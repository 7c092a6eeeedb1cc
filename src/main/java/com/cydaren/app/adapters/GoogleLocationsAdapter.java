/*
 * Lists the places held in ActivityGoogleLocations.mPlacesList, mixing header rows and location
 * rows that are told apart by each City's isHeader flag. getItemViewType maps each entry to type 1
 * or 3, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the holder to
 * the bind method for that type. The adapter keeps no list of its own and reads the activity's
 * list on every call, so that list must be changed before the adapter is notified. Tapping a
 * location row hands its City back to the activity through selectConsignee.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.City;
import com.cydaren.app.ui.activities.ActivityGoogleLocations;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class GoogleLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ActivityGoogleLocations activity;
    /**
     * city and placeText are scratch fields overwritten on each location bind, so they only hold
     * the values of the row bound last.
     */
    City city;
    String placeText = "";

    public GoogleLocationsAdapter(Context context) {
        this.context = context;
        // Fails with ClassCastException unless the context is an ActivityGoogleLocations, whose
        // list drives every count and bind.
        activity = (ActivityGoogleLocations) context;
    }

    @Override
    public int getItemCount() {
        return activity.mPlacesList.size();
    }

    // 1 = header row, 3 = location row
    @Override
    public int getItemViewType(int position) {
        if (activity.mPlacesList.get(position).isHeader()) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is checked, so it must match what onCreateViewHolder built; any
        // type other than 1 is treated as a location row.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((GoogleLocationsAdapter.HeaderViewHolder) holder, position);
        } else {
            bindLocationLayout((GoogleLocationsAdapter.SimpleViewHolder) holder, position);
        }
    }

    private void bindLocationLayout(SimpleViewHolder holder, int position) {

        city = activity.mPlacesList.get(position);
        // placeText is reset first because it is a shared field; without this reset, a row with
        // neither district nor state would show the previous row's text.
        placeText = "";
        holder.favIcon.setVisibility(View.GONE);
        Utils.setCapitalize(holder.textViewCode, city.getName().toLowerCase());
        // District with state is preferred, and a row that has only a state uses state with
        // country. For example, district A and state B give "A B".
        if (city.getDistrict() != null && city.getState() != null) {
            placeText = city.getDistrict() + " " + city.getState();
        }else if(city.getState() != null){
            placeText = city.getState() + " " + city.getCountry();
        }
        if (placeText != null && placeText.trim().length() > 0) {
            holder.textViewPlace.setText(placeText);
            holder.textViewPlace.setVisibility(View.VISIBLE);
        } else {
            holder.textViewPlace.setVisibility(View.GONE);
        }

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; the size check skips the tap if the list
                // has since shrunk so that this index no longer exists.
                if (activity.mPlacesList.size() > position) {
                    activity.selectConsignee(activity.mPlacesList.get(position));
                }
            }
        });


        // Rows whose source is set to anything other than "popular" get the time icon; popular
        // rows and rows without a source get the map icon.
        if(city.getSource() != null && !city.getSource().equalsIgnoreCase("popular")) {
            holder.locationIv.setImageResource(R.drawable.ic_24_time);
        }else{
            holder.locationIv.setImageResource(R.drawable.ic_24_map);
        }

        // Hides the divider under the final entry only; both branches run so that recycled rows
        // are reset.
        if (position == activity.mPlacesList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    private void bindHeaderLayout(HeaderViewHolder holder, int position) {
        holder.nameTv.setText(activity.mPlacesList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the header layout; every other type, which in practice is 3, gets the
        // location layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_location, parent, false);
            return new GoogleLocationsAdapter.HeaderViewHolder(itemView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_google_location, parent, false);
            return new GoogleLocationsAdapter.SimpleViewHolder(view);
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_code)
        TextView textViewCode;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.fav_icon)
        ImageView favIcon;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.location_iv)
        ImageView locationIv;
        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
