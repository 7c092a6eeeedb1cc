/*
 * Pager adapter for a looping banner carousel in which each page's layout is picked by a string
 * key from viewTypeList. The key list is repeated LOOP_COUNT times so paging appears to cycle, and
 * the page position modulo the list size picks the key. Page width and height are computed once
 * from the screen width and cached. Text from setConfigs fills the sync-progress and contact-info
 * pages. Button taps report the page's key to the listener.
 */
package com.cydaren.app.ui.directory.rcv;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.ContactSyncPopupConfig;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.directory.profile.models.network.ContactPermissionDialogConfig;
import com.cydaren.app.ui.directory.references.ReferencesActivity;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewDirectoriesDiscoverMutualContactsBinding;
import in.cydaren.app.databinding.ItemContactSyncBannerBinding;
import in.cydaren.app.databinding.ItemDirectoryUsersBannerBinding;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * Width-to-height ratio of a page. For example, a width of 1032 px gives round(1032 / 3.375) =
     * 306 px of height.
     */
    private static final double RATIO = 3.375;
    /**
     * With more than one key the pager has this many copies of the list, for example 3 keys give
     * 57 pages.
     */
    private static final int LOOP_COUNT = 19;
    private ContactSyncPopupConfig contactSyncConfig;
    private String usersFromContactsConfig;
    private List<String> viewTypeList;
    private int width;
    private int height;

    public static final String CONNECT_ITEM = "connect_item";
    public static final String TRUCK_AVAILABILITY_ITEM = "truck_availability_item";
    public static final String CONTACT_SYNC_IN_PROGRESS = "contact_sync_in_progress";
    public static final String CONTACT_INFO_ITEM = "contact_info_item";
    private final AdapterItemClickListener<String> itemClickListener;

    public BannerAdapter(AdapterItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // config text set later also reaches pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages, a single key gives exactly 1 page with no looping, and two or
        // more keys give size times LOOP_COUNT.
        return viewTypeList != null && viewTypeList.size() > 1 ? viewTypeList.size() * LOOP_COUNT : viewTypeList != null ? viewTypeList.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The size is worked out on the first page only and reused for all later pages.
        if (width == 0 && height == 0) {
            width = container.getContext().getResources().getDisplayMetrics().widthPixels - container.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
            // Math.round returns a long here, which is turned into a string and then converted
            // back to an int.
            height = Utils.convertStingToInt((Math.round(width / RATIO)) + "");
        }
        View view = null;
        // The modulo maps looped positions back to a key, for example position 4 with 3 keys reads
        // key index 1.
        String viewType = viewTypeList.get(position % viewTypeList.size());
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        if (viewType.equals(CONNECT_ITEM)) {
            DataViewDirectoriesDiscoverMutualContactsBinding mBinding = DataViewDirectoriesDiscoverMutualContactsBinding.inflate(inflater, container, false);
            view = mBinding.getRoot();
            // The title, description and image are filled in when the config callback runs. If the
            // config has no contact-permission banner, the layout's default content stays.
            SharedPrefUtils.getDirectoryConfig(container.getContext(), config -> {
                ContactPermissionDialogConfig item = config.getDirectoryContactPermissionBanner();
                if (item == null) return;
                mBinding.tvTitle.setText(item.getTitle());
                mBinding.tvDescription.setText(item.getDescription());
                ImageUtils.setImage(container.getContext(), item.getImage(), mBinding.iv, 300);
            });
            // The tap reports the page's key, not its position, so every looped copy of a page
            // reports the same value.
            mBinding.connectButton.setOnClickListener(v -> itemClickListener.onItemClick(viewType));
        } else if (viewType.equals(TRUCK_AVAILABILITY_ITEM)) {
            DataViewDirectoriesDiscoverMutualContactsBinding mBinding = DataViewDirectoriesDiscoverMutualContactsBinding.inflate(inflater, container, false);
            view = mBinding.getRoot();
            mBinding.iv.setImageResource(R.drawable.ic_truck_directory);
            mBinding.tvBtnLabel.setText(R.string.banner_btn_label_truck_availability);
            mBinding.tvDescription.setText(R.string.banner_description_truck_location);
            mBinding.tvTitle.setText(R.string.banner_title_truck_location);
            mBinding.connectButton.setOnClickListener(v -> itemClickListener.onItemClick(viewType));
        } else if (viewType.equals(CONTACT_SYNC_IN_PROGRESS)) {
            ItemContactSyncBannerBinding mBinding = ItemContactSyncBannerBinding.inflate(inflater, container, false);
            view = mBinding.getRoot();
            // Without a config from setConfigs, the layout's own text is shown.
            if (contactSyncConfig != null) {
                mBinding.tvTitle.setText(contactSyncConfig.getText());
                mBinding.tvDescription.setText(contactSyncConfig.getSubtext());
            }
        } else if (viewType.equals(CONTACT_INFO_ITEM)) {
            ItemDirectoryUsersBannerBinding mBinding = ItemDirectoryUsersBannerBinding.inflate(inflater, container, false);
            view = mBinding.getRoot();
            mBinding.getRoot().setOnClickListener(v -> container.getContext().startActivity(new Intent(container.getContext(), ReferencesActivity.class)));
            // The mutual-connection text is read from the application object's contactUploadResult
            // each time this page is built.
            mBinding.tvConnections.setText(((FullTruckload) container.getContext().getApplicationContext()).contactUploadResult.getMutualConnection());
            if (usersFromContactsConfig != null)
                mBinding.tvHeader.setText(usersFromContactsConfig);
        }
        // A key that matches none of the four constants leaves view null and falls through to the
        // base PagerAdapter implementation.
        if (view != null) {
            // Every page gets the same cached pixel size, whatever its layout.
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            container.addView(view);
            return view;
        }
        return super.instantiateItem(container, position);
    }

    public void setConfigs(ContactSyncPopupConfig config, String headerText) {
        this.contactSyncConfig = config;
        this.usersFromContactsConfig = headerText;
        notifyDataSetChanged();
    }

    public void setViewTypeList(List<String> stringList) {
        // No refresh is triggered here, so the caller sets the adapter on the pager afterwards, as
        // BannerVH.bind does, to make the pager read the new count.
        this.viewTypeList = stringList;
    }
}
