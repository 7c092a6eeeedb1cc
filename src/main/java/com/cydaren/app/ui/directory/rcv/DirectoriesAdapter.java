/*
 * Feeds a RecyclerView with a mixed list of Directory entries, where each entry's type code picks
 * its row layout: a person row, a complete-profile banner, a verify banner, a BannerVH row or an
 * empty-state row. setData stores a copy of the list and re-reads the READ_CONTACTS permission
 * into a flag that decides whether mutual-connection counts are shown. Most row taps go back
 * through ListItemSelection with the bound position and the tapped view, the call button goes to
 * directoryClickListener, and BannerVH is handed bannerClickListener. Several holders fill their
 * text and images from the config that SharedPrefUtils.getDirectoryConfig passes to a callback.
 */
package com.cydaren.app.ui.directory.rcv;

import static android.Manifest.permission.READ_CONTACTS;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.models.DirectoryStateConfig;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewDirectoriesCompleteProfileBinding;
import in.cydaren.app.databinding.DataViewDirectoriesDiscoverMutualContactsBinding;
import in.cydaren.app.databinding.DataViewDirectoriesEmptyViewBinding;
import in.cydaren.app.databinding.DataViewDirectoriesItemBinding;
import in.cydaren.app.databinding.DataViewDirectoriesVerifyAdharBinding;

import java.util.ArrayList;

public class DirectoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that Directory.getType is expected to return; onCreateViewHolder maps each
     * one to a layout, and any other value gets the person-row layout.
     */
    public static final int DIRECTORY_ITEM = 0;
    public static final int DIRECTORY_CREATE_PROFILE = 1;
    public static final int DIRECTORY_VERIFY_AADHAR = 2;
    public static final int DIRECTORY_BANNER = 3;
    public static final int DIRECTORY_EMPTY_VIEW = 4;

    /**
     * Starts empty so getItemCount is 0 until setData is called; setData replaces it with a new
     * ArrayList, so later changes to the caller's list do not reach the adapter.
     */
    ArrayList<Directory> directories = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    AdapterItemClickListener<Directory> directoryClickListener;
    AdapterItemClickListener<String> bannerClickListener;
    /**
     * Cached result of the READ_CONTACTS check, refreshed only here and in setData, so a grant
     * made in between shows up only after the next setData.
     */
    boolean hasContactsPermission = false;

    public DirectoriesAdapter(Context context, ListItemSelection selectionListener,  AdapterItemClickListener<Directory> directoryClickListener, AdapterItemClickListener<String> bannerClickListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        this.directoryClickListener = directoryClickListener;
        this.bannerClickListener = bannerClickListener;

        hasContactsPermission = MarshMelloPermissionManager.checkPermissionAllowed(context, READ_CONTACTS);
    }


    @Override
    public int getItemCount() {
        // Every entry, banners and empty state included, is one row.
        return directories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row layout comes from the data rather than the position, so banners and the empty
        // view can sit anywhere in the list.
        return directories.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, not view type; anything that matches none of the four
        // classes is cast to DirectoryItemHolder, which holds because onCreateViewHolder uses that
        // holder for every unlisted type.
        if (holder instanceof CreateProfileHolder){
            bindCompleteProfileLayout(((CreateProfileHolder)holder),position);
        }else if (holder instanceof VerifyAadharHolder){
            bindVerifyAadharProfileLayout(((VerifyAadharHolder)holder),position);
        }else if(holder instanceof BannerVH){
            BannerVH bannerVH = (BannerVH) holder;
            // BannerVH gets only the entry's banner types and does its own binding.
            bannerVH.bind(directories.get(position).getBannerTypes());
        }else if(holder instanceof DirectoryEmptyItemHolder){
            bindDirectoryEmptyLayout(((DirectoryEmptyItemHolder)holder),position);
        }else{
            bindDirectoryItemLayout(((DirectoryItemHolder)holder),position);
        }
    }

    /**
     * The empty row fills its header, description and image from the config's empty-state section;
     * if that section is null, the texts and image keep whatever the holder constructor set.
     */
    private void bindDirectoryEmptyLayout(DirectoryEmptyItemHolder holder, int position) {

        holder.binding.btnNotifyMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                selectionListener.selectedPosition(position,v);
            }
        });
        SharedPrefUtils.getDirectoryConfig(context, cfg-> {
            DirectoryStateConfig directoryEmptyState = cfg.getDirectoryEmptyState();
            if (directoryEmptyState == null) {
                return;
            }
            holder.binding.emptyTitleTv.setText(directoryEmptyState.getHeader());
            holder.binding.emptyMessageTv.setText(directoryEmptyState.getDescription());
            ImageUtils.setImage(context, directoryEmptyState.getImage(), holder.binding.imageIv, 300);
        });

    }

    /**
     * Fills one person row; every optional view is set to VISIBLE or GONE in both branches so a
     * recycled holder keeps nothing from its previous entry.
     */
    private void bindDirectoryItemLayout(DirectoryItemHolder holder, int position) {

        // A picture counts only if it is non-null and not blank after trim; "  " falls to the
        // name-icon branch.
        if(directories.get(position).getProfilePicture()!=null && directories.get(position).getProfilePicture().trim().length()>0){
            ImageUtils.setImage(context,directories.get(position).getProfilePicture(),holder.binding.profileIv,100);
            holder.binding.profileIv.setVisibility(View.VISIBLE);
            holder.binding.profileName.setVisibility(View.GONE);
        }else {
            holder.binding.profileIv.setVisibility(View.GONE);
            holder.binding.profileName.setVisibility(View.VISIBLE);
            Utils.setProfileNameIcon(holder.binding.profileName,directories.get(position).getName());
        }

        holder.binding.nameTv.setText(directories.get(position).getName());

        holder.binding.cityTv.setText(directories.get(position).getSource());

        // A verified entry shows the verified text and its container; the badge image stays hidden
        // in both cases.
        if(directories.get(position).isVerified()){
            holder.binding.verifiedBadgeIv.setVisibility(View.GONE);
            holder.binding.verifiedTv.setVisibility(View.VISIBLE);
            holder.binding.verifiedLyt.setVisibility(View.VISIBLE);
        }else {
            holder.binding.verifiedBadgeIv.setVisibility(View.GONE);
            holder.binding.verifiedTv.setVisibility(View.GONE);
            holder.binding.verifiedLyt.setVisibility(View.GONE);
        }

        holder.binding.ownerTypeTv.setText(directories.get(position).getPersonas());
        holder.binding.locationTv.setText(directories.get(position).getRoutes());

        // Unlike the picture check there is no trim, so a string of spaces still shows the
        // vehicle-type view.
        if(directories.get(position).getTrucks()!=null && directories.get(position).getTrucks().length()>0){
            holder.binding.vehicleTypeTv.setText(directories.get(position).getTrucks());
            holder.binding.vehicleTypeTv.setVisibility(View.VISIBLE);
        }else{
            holder.binding.vehicleTypeTv.setVisibility(View.GONE);
        }

        // Needs both a positive count and the cached permission; a count of 3 with permission
        // shows "3 Mutual Connections", and 0 or no permission hides the line.
        if (directories.get(position).getMutualConnectionsCount()>0 && hasContactsPermission){
            holder.binding.mutualConnectionsTv.setText(directories.get(position).getMutualConnectionsCount() + " Mutual Connections");
            holder.binding.mutualConnectionsTv.setVisibility(View.VISIBLE);
        }else {
            holder.binding.mutualConnectionsTv.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the entry's id on the tapped view as its tag so the selection listener can
                // read the id from the view as well as the position.
                v.setTag(directories.get(position).getId());
                selectionListener.selectedPosition(position,v);
            }
        });

        if (directories.get(position).isAvailableForCall()){
            holder.binding.callButton.setVisibility(View.VISIBLE);
        }else {
            holder.binding.callButton.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden; it hands the whole Directory entry
        // rather than its position.
        holder.binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directoryClickListener.onItemClick(directories.get(position));
            }
        });
    }

    private void bindVerifyAadharProfileLayout(VerifyAadharHolder holder, int position) {

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position,v);
            }
        });

    }

    private void bindCompleteProfileLayout(CreateProfileHolder holder, int position) {

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position,v);
            }
        });

    }

    /**
     * Inflates against the parent without attaching, as RecyclerView needs, and chooses the
     * binding by type code; BannerVH builds its own view and is given the banner listener.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == DIRECTORY_CREATE_PROFILE){
            return new CreateProfileHolder(DataViewDirectoriesCompleteProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else if(viewType == DIRECTORY_VERIFY_AADHAR){
            return new VerifyAadharHolder(DataViewDirectoriesVerifyAdharBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else if(viewType == DIRECTORY_BANNER){
            return BannerVH.inflate(parent,bannerClickListener);
        } else if (viewType == DIRECTORY_EMPTY_VIEW) {
            return new DirectoryEmptyItemHolder(DataViewDirectoriesEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        } else{
            return new DirectoryItemHolder(DataViewDirectoriesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }


    public static class CreateProfileHolder extends RecyclerView.ViewHolder {
        DataViewDirectoriesCompleteProfileBinding binding;
        /**
         * Kept from the config callback; the holder only uses it to load the banner image.
         */
        private String imgUrl;

        public CreateProfileHolder(DataViewDirectoriesCompleteProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            getBanner();
        }

        /**
         * Runs once per holder, at creation rather than on each bind, since the banner image is
         * the same for every row of this type; a null banner section leaves the image view as
         * inflated.
         */
        private void getBanner() {
            SharedPrefUtils.getDirectoryConfig(binding.iv.getContext(), config -> {
                if(config.getDirectoryIncompleteProfileBanner() == null) {
                    return;
                }
                imgUrl = config.getDirectoryIncompleteProfileBanner().getImage();
                ImageUtils.setImage(binding.getRoot().getContext(), imgUrl, binding.iv, 1000);
            });

        }
    }

    public static class VerifyAadharHolder extends RecyclerView.ViewHolder {
        DataViewDirectoriesVerifyAdharBinding binding;
        private String imgUrl;

        public VerifyAadharHolder(DataViewDirectoriesVerifyAdharBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            getBanner();
        }

        /**
         * Same pattern as the complete-profile banner, but reads the config's verify-banner
         * section.
         */
        private void getBanner() {
            SharedPrefUtils.getDirectoryConfig(binding.iv.getContext(), config -> {
                if (config.getDirectoryVerifyBanner() == null) {
                    return;
                }
                imgUrl = config.getDirectoryVerifyBanner().getImage();
                ImageUtils.setImage(binding.getRoot().getContext(), imgUrl, binding.iv, 1000);
            });
        }
    }

    public static class DirectoryItemHolder extends RecyclerView.ViewHolder {
        DataViewDirectoriesItemBinding binding;

        public DirectoryItemHolder(DataViewDirectoriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class DiscoverMutualContactsHolder extends RecyclerView.ViewHolder {
        DataViewDirectoriesDiscoverMutualContactsBinding binding;

        private ContactPermissionDialogConfig mConfig;

        public DiscoverMutualContactsHolder(DataViewDirectoriesDiscoverMutualContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            getBanner();
        }

        private void getBanner() {
            SharedPrefUtils.getDirectoryConfig(binding.getRoot().getContext(), cfg -> {
                // The section is stored even when null, so mConfig reflects the latest callback.
                mConfig = cfg.getDirectoryContactPermissionBanner();
                if (mConfig == null){
                    return;
                }

                binding.tvTitle.setText(mConfig.getTitle());
                binding.tvDescription.setText(mConfig.getDescription());
            });
        }
    }

    public static class DirectoryEmptyItemHolder extends RecyclerView.ViewHolder {
        DataViewDirectoriesEmptyViewBinding binding;

        /**
         * Filled from the config's state section when the holder is created;
         * bindDirectoryEmptyLayout may later overwrite the same views from the empty-state
         * section.
         */
        private DirectoryStateConfig emptyStateConfig;

        public DirectoryEmptyItemHolder(DataViewDirectoriesEmptyViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            SharedPrefUtils.getDirectoryConfig(binding.getRoot().getContext(), cfg -> {
                emptyStateConfig = cfg.getDirectoryStateConfig();
                if (emptyStateConfig == null) return;

                binding.emptyTitleTv.setText(emptyStateConfig.getHeader());
                binding.emptyMessageTv.setText(emptyStateConfig.getDescription());

                // The image width is 232 dp turned into pixels for the screen density, e.g. 464 px
                // at density 2.0.
                ImageUtils.setImage(emptyStateConfig.getBackgroundImage(), binding.imageIv, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 232, binding.getRoot().getResources().getDisplayMetrics()) );
            });

        }
    }

    public void setData(ArrayList<Directory> directoryPeople) {
        // Copies the incoming list; it is shallow, so the Directory objects themselves are shared
        // with the caller.
        this.directories = new ArrayList<>(directoryPeople);

        try {
            // Re-reading permission before the refresh lets every rebound row use the current
            // grant when deciding on mutual connections.
            hasContactsPermission = MarshMelloPermissionManager.checkPermissionAllowed(context, READ_CONTACTS);
            DirectoriesAdapter.this.notifyDataSetChanged();
        } catch (Exception e ) {

        }

    }

}
