/*
 * Binds one home-page banner carousel row. It sets up auto-scrolling, sizes the pager from the
 * banner's aspect ratio, and installs an adapter for the banner's items. Auto-scroll runs only
 * when it is enabled, the banner has more than one item, and this holder's pager has not been
 * touched. The first touch stops it, and because that flag lives on the holder, auto-scroll stays
 * off on later binds of the same holder. Banners with several items get right padding so the next
 * slide shows at the edge, and their height is computed from a narrower width.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.adapters.home.HomePageBannerAdapter;
import com.cydaren.app.datamodels.HomePageBanner;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewHomeConfigBannerListBinding;

public class BannerVH extends RecyclerView.ViewHolder {
    /**
     * The parent adapter returns this view type for every section whose type is not basic,
     * deeplinked or unnamed.
     */
    public static final int BANNER_ITEM_TYPE = 438;
    private final DataViewHomeConfigBannerListBinding mBinding;

    private BannerVH(DataViewHomeConfigBannerListBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static BannerVH inflate(ViewGroup parent) {
        return new BannerVH(DataViewHomeConfigBannerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    /**
     * This is the width-to-height ratio used until a banner supplies a positive width and height.
     * A computed ratio stays on the holder, so it carries over to later binds of banners that have
     * no dimensions.
     */
    private double ratio = 3.375;
    private boolean isBannerTouched;

    public void bind(HomePageBanner item) {

        if (!isBannerTouched && item!=null && item.getIsAutoSlideEnabled() == 1 &&
                item.getItems().size() > 1) {
            mBinding.bannerViewPager.startAutoScroll();
            // An auto-slide time of zero or less falls back to an interval of 2500.
            if (item.getAutoSlideTime() > 0) {
                mBinding.bannerViewPager.setInterval(item.getAutoSlideTime());
            } else {
                mBinding.bannerViewPager.setInterval(2500);
            }
            mBinding.bannerViewPager.setCycle(true);
        } else {
            mBinding.bannerViewPager.stopAutoScroll();
            mBinding.bannerViewPager.setCycle(false);
        }

        if (item.getHeight() > 0 && item.getWidth() > 0) {
            ratio = (double) item.getWidth() / (double) item.getHeight();
        }
        // The listener returns false, so the touch still reaches the pager and swiping keeps
        // working after auto-scroll is stopped.
        mBinding.bannerViewPager.setOnTouchListener((view, motionEvent) -> {
            if (!isBannerTouched) {
                isBannerTouched = true;
                mBinding.bannerViewPager.stopAutoScroll();
            }
            return false;
        });
        HomePageBannerAdapter adapter = new HomePageBannerAdapter(getContext(), item.getItems(), ratio,true);
        adapter.setCarouselName(item.getCarouselName());
        mBinding.bannerViewPager.setAdapter(adapter);

        // With several items, clipping is turned off and right padding is added so part of the
        // next slide stays visible. A single item fills the width with no padding.
        if (item.getItems().size() > 1) {
            mBinding.bannerViewPager.setClipToPadding(false);
            mBinding.bannerViewPager.setPadding(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_48), 0);
        } else {
            mBinding.bannerViewPager.setClipToPadding(true);
            mBinding.bannerViewPager.setPadding(0, 0, 0, 0);
        }

        int maxWidth = getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
        // The height is the available width divided by the ratio, rounded. For example, with a
        // screen 1080 px wide, dp_56 resolving to 168 px, two items and the default ratio, the
        // height is round(912 / 3.375) = 270 px. A single item uses the screen width minus dp_16
        // instead.
        int height = Utils.convertStingToInt("" + Math.round((item.getItems().size() > 1 ? (getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.dp_56)) : maxWidth) / ratio));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mBinding.bannerViewPager.setLayoutParams(params);
        // The layout is shown when the banner has items and hidden otherwise.
        if (item.getItems().size() > 0) {
            mBinding.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.bannerLayout.setVisibility(View.GONE);
        }
    }
}
