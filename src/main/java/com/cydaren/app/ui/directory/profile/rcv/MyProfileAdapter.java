/*
 * Adapts ProfileAdapter for the user's own profile. It maps three view types to route, truck and
 * header holders with own-profile labels and icons. The header is built with own set to true,
 * which shows edit and hides call. All other view types go to ProfileAdapter.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;

import in.cydaren.app.R;

public class MyProfileAdapter extends ProfileAdapter {

    public MyProfileAdapter(UserProfileActivity c) {
        super(c);
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 785: routes, 786: trucks, 789: header
        if (viewType == 785) return RouteTruckVH.inflate(parent, R.string.my_routes_label_directory, R.drawable.ic_routes);
        if (viewType == 786) return RouteTruckVH.inflate(parent, R.string.my_trucks_label_directory, R.drawable.ic_truck_directory);
        // Passing true makes HeaderVH show the edit button and the users-from-contacts template.
        if (viewType == 789) return HeaderVH.inflate(parent, true, profileActivity);
        // Any view type not handled here falls through, so ProfileAdapter's holders are used for
        // those rows.
        return super.onCreateViewHolder(parent, viewType);
    }
}
