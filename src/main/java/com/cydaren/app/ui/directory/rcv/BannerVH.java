/*
 * Holder for the directory's banner carousel row. It is bound with a list of banner keys, passes
 * them to a BannerAdapter on its ViewPager, drives auto-scroll and keeps a tab indicator in step
 * with the current page. The constructor starts a remote config fetch whose result fills the
 * adapter's text when it arrives. A banner tap stops cycling before forwarding the key to the
 * outer listener. Once the user touches the pager, isBannerTouched keeps auto-scroll off for all
 * later binds of this holder.
 */
package com.cydaren.app.ui.directory.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cydaren.app.datamodels.ContactSyncPopupConfig;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.databinding.ItemCarouselDirectoryBinding;

import java.util.List;

public class BannerVH extends BaseVH<List<String>> {
    private final AdapterItemClickListener<String> itemClickListener;
    private final ItemCarouselDirectoryBinding mBinding;
    private ContactSyncPopupConfig contactSyncConfig;
    private String usersFromContactsConfig;
    private BannerAdapter bannerAdapter;
    private boolean isBannerTouched;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BannerVH(@NonNull ItemCarouselDirectoryBinding binding, @NonNull AdapterItemClickListener<String> itemClickListener) {
        super(binding.getRoot());
        mBinding = binding;
        this.itemClickListener = itemClickListener;
        // The callback can run before or after bannerAdapter is assigned below. In the later case
        // it pushes the config itself, and the null check skips that push in the early case.
        CommonWebServices.config(binding.getRoot().getContext(), config -> {
            contactSyncConfig = config.getContactSyncPopupConfig();
            // The banner header is the first line of the configured text
            String bannerText = config.getUsersFromContactsBanner();
            // If the config has no users_from_contacts_banner value, the header stays null.
            int lineEnd = bannerText != null ? bannerText.indexOf("\n") : -1;
            // For example, "Connect\nSee who" gives "Connect", and text with no line break is used
            // whole.
            usersFromContactsConfig = lineEnd >= 0 ? bannerText.substring(0, lineEnd) : bannerText;
            if (bannerAdapter != null) {
                bannerAdapter.setConfigs(contactSyncConfig, usersFromContactsConfig);
            }
        }, new String[]{"users_from_contacts_banner", "contact_syncing_popup"});
        bannerAdapter = new BannerAdapter(item -> {
            mBinding.bannerViewPager.stopAutoScroll();
            mBinding.bannerViewPager.setCycle(false);
            itemClickListener.onItemClick(item);
        });
        // This covers a callback that already ran before the adapter existed, when the push inside
        // it was skipped.
        if (StringUtils.isValidString(usersFromContactsConfig)) {
            bannerAdapter.setConfigs(contactSyncConfig, usersFromContactsConfig);
        }
    }


    public static BannerVH inflate(ViewGroup parent, AdapterItemClickListener<String> itemClickListener) {
        return new BannerVH(ItemCarouselDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), itemClickListener);
    }

    @Override
    public void bind(List<String> items) {

        // Auto-scroll runs only with more than one key and before any touch. Otherwise it is
        // stopped, so a recycled holder bound with a single key does not keep cycling.
        if (!isBannerTouched && items != null && items.size() > 1) {
            mBinding.bannerViewPager.startAutoScroll();
            mBinding.bannerViewPager.setInterval(2500L);
            mBinding.bannerViewPager.setCycle(true);
        } else {
            mBinding.bannerViewPager.stopAutoScroll();
            mBinding.bannerViewPager.setCycle(false);
        }
        // Returning false leaves the touch to the pager, so swiping still works after auto-scroll
        // is stopped.
        mBinding.bannerViewPager.setOnTouchListener((v, event) -> {
            if (!isBannerTouched) {
                isBannerTouched = true;
                mBinding.bannerViewPager.stopAutoScroll();
            }
            return false;
        });
        bannerAdapter.setViewTypeList(items);
        // The adapter is set again after the key list changes so the pager reads the new count and
        // rebuilds its pages.
        mBinding.bannerViewPager.setAdapter(bannerAdapter);

        mBinding.tabLayout.removeAllTabs();
        if (items.size() > 1) {
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                // There is one tab per distinct key, not per looped page.
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab());
            }
        } else {
            mBinding.tabLayout.setVisibility(View.GONE);
        }
        // The listener from the previous bind is removed before a new one is added.
        if (pageChangeListener != null) {
            mBinding.bannerViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps a looped page to its tab, for example page 40 with 3 keys
                // selects tab 1.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position % items.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mBinding.bannerViewPager.addOnPageChangeListener(pageChangeListener);
    }
}
