/*
 * Shows a user profile as a list of mixed ProfileItem rows. getItemViewType maps each item's
 * runtime class to a numeric code, onCreateViewHolder maps that code to a holder, and
 * onBindViewHolder passes the item to that holder's bind. setData replaces the whole list and
 * redraws every row. The profile activity is handed to the holders that call back into it.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.models.ConnectContactItem;
import com.cydaren.app.ui.directory.profile.models.ContactSyncItem;
import com.cydaren.app.ui.directory.profile.models.HeaderItem;
import com.cydaren.app.ui.directory.profile.models.ProfileItem;
import com.cydaren.app.ui.directory.profile.models.RouteItem;
import com.cydaren.app.ui.directory.profile.models.TruckItem;

import in.cydaren.app.R;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<BaseVH> {
    private List<ProfileItem> mData;
    protected final UserProfileActivity profileActivity;

    public ProfileAdapter(UserProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so the count is zero and no other method
        // reads mData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order. Any item that is not one of these five classes gets 787,
        // which onCreateViewHolder turns into a VerifyVH card.
        if (mData.get(position) instanceof ConnectContactItem) {
            return 788;
        } else if (mData.get(position) instanceof HeaderItem) {
            return 789;
        } else if (mData.get(position) instanceof RouteItem) {
            return 785;
        } else if (mData.get(position) instanceof TruckItem) {
            return 786;
        } else if (mData.get(position) instanceof ContactSyncItem) {
            return 790;
        } else {
            return 787;
        }
    }

    public void setData(List<ProfileItem> mData) {
        this.mData = mData;
        // Every row is rebound on each call, because no change range is reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        holder.bind(mData.get(position));
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These codes must match those returned by getItemViewType. For example, a RouteItem gives
        // 785, which builds RouteTruckVH with the routes label and icon, and a TruckItem gives
        // 786, which builds the same class with the truck label and icon.
        if (viewType == 788) {
            return ContactVH.inflate(parent, profileActivity);
        } else if (viewType == 789) {
            return HeaderVH.inflate(parent, false,profileActivity);
        } else if (viewType == 785) {
            return RouteTruckVH.inflate(parent, R.string.routes_label_directory, R.drawable.ic_routes);
        } else if (viewType == 786) {
            return RouteTruckVH.inflate(parent, R.string.trucks_label_directory, R.drawable.ic_truck_directory);
        } else if (viewType == 790) {
            return ContactSyncVH.inflate(parent);
        } else {
            return VerifyVH.inflate(parent, profileActivity);
        }
    }

}
