/*
 * Renders each connection as a card with a picture or name icon, verification, personas, routes,
 * trucks, a mutual count and a call button, and sends card and call taps to the activity.
 * ListAdapter diffs submitted lists off the main thread, using the id for identity and equals for
 * content, so only changed rows rebind.
 */
package com.cydaren.app.ui.directory.references;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewDirectoriesItemBinding;

public class ReferencesAdapter extends ListAdapter<Directory, BaseVH<Directory>> {
    private static final DiffUtil.ItemCallback<Directory> sDIFF_UTIL = new DiffUtil.ItemCallback<Directory>() {
        @Override
        public boolean areItemsTheSame(@NonNull Directory oldItem, @NonNull Directory newItem) {
            // Rows match by id, so a card whose fields change is updated in place rather than
            // removed and reinserted.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Directory oldItem, @NonNull Directory newItem) {
            // Any difference under Directory.equals rebinds the row.
            return oldItem.equals(newItem);
        }
    };

    private final ReferencesActivity parentActivity;

    public ReferencesAdapter(ReferencesActivity parentActivity) {
        super(sDIFF_UTIL);
        this.parentActivity = parentActivity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Directory> holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public BaseVH<Directory> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets method references to the activity, so taps reach navigateProfileDetails
        // and callUser.
        return new DirectoryItemHolder(DataViewDirectoriesItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false),
                parentActivity::navigateProfileDetails, parentActivity::callUser);
    }

    private static class DirectoryItemHolder extends BaseVH<Directory> {
        private final DataViewDirectoriesItemBinding mBinding;
        private final Context mContext;
        private final boolean isContactPermissionsGiven;
        private final AdapterItemClickListener<Directory> profileDetailsListener;
        private final AdapterItemClickListener<Directory> callListener;

        public DirectoryItemHolder(DataViewDirectoriesItemBinding binding,
                                   AdapterItemClickListener<Directory> profileDetailsListener,
                                   AdapterItemClickListener<Directory> callListener) {
            super(binding.getRoot());
            mBinding = binding;
            this.profileDetailsListener = profileDetailsListener;
            this.callListener = callListener;
            mContext = binding.getRoot().getContext();
            // Checked once when the holder is built, not on each bind. Recycled holders keep the
            // permission state from their creation.
            isContactPermissionsGiven = MarshMelloPermissionManager
                    .checkPermissionAllowed(mContext,Manifest.permission.READ_CONTACTS);
        }

        @Override
        public void bind(Directory data) {

            // A picture string that is blank after trimming counts as missing and falls back to
            // the name-based icon view.
            if (data.getProfilePicture() != null && data.getProfilePicture().trim().length() > 0) {
                ImageUtils.setImage(mContext, data.getProfilePicture(), mBinding.profileIv, 100);
                mBinding.profileIv.setVisibility(View.VISIBLE);
                mBinding.profileName.setVisibility(View.GONE);
            } else {
                mBinding.profileIv.setVisibility(View.GONE);
                mBinding.profileName.setVisibility(View.VISIBLE);
                Utils.setProfileNameIcon(mBinding.profileName, data.getName());
            }
            mBinding.nameTv.setText(data.getName());
            mBinding.cityTv.setText(data.getSource());

            if (data.isVerified()) {
                mBinding.verifiedBadgeIv.setVisibility(View.GONE);
                mBinding.verifiedTv.setVisibility(View.VISIBLE);
                mBinding.verifiedLyt.setVisibility(View.VISIBLE);
            } else {
                mBinding.verifiedBadgeIv.setVisibility(View.GONE);
                mBinding.verifiedTv.setVisibility(View.GONE);
                mBinding.verifiedLyt.setVisibility(View.GONE);
            }


            mBinding.ownerTypeTv.setText(data.getPersonas());
            mBinding.locationTv.setText(data.getRoutes());
            // Null or empty trucks text hides the field, so a recycled view does not keep showing
            // the previous row's value.
            if (data.getTrucks() != null && data.getTrucks().length() > 0) {
                mBinding.vehicleTypeTv.setText(data.getTrucks());
                mBinding.vehicleTypeTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.vehicleTypeTv.setVisibility(View.GONE);
            }
            // Shown only for a positive count with contacts permission. A count of 3 gives "3
            // Mutual Connections", while 0 or no permission hides it.
            if (data.getMutualConnectionsCount() > 0 && isContactPermissionsGiven) {
                mBinding.mutualConnectionsTv.setText(data.getMutualConnectionsCount() + " Mutual Connections");
                mBinding.mutualConnectionsTv.setVisibility(View.VISIBLE);
            } else
                mBinding.mutualConnectionsTv.setVisibility(View.GONE);

            // Listeners are set on every bind so a recycled holder acts on the item it shows now.
            // The view tag is set to the id before the listener runs.
            mBinding.getRoot().setOnClickListener(view -> {
                view.setTag(data.getId());
                profileDetailsListener.onItemClick(data);
            });

            // Only visibility follows the item, since the call listener is attached either way.
            if (data.isAvailableForCall()) {
                mBinding.callButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.callButton.setVisibility(View.GONE);
            }
            mBinding.callButton.setOnClickListener(view -> callListener.onItemClick(data));

        }
    }

}
