/*
 * Hosts three listing tabs (party, supplier, driver) in a ViewPager linked to a TabLayout. The
 * inner adapter creates each TabFragment once and keeps it in the outer fields, so positions 0, 1
 * and 2 always map to the same instances. A deeplink passed to setDeeplink is read by a single
 * check posted one second after the view is created. If its suffix matches a tab, that page is
 * selected, and the deeplink is then cleared.
 */
package com.cydaren.app.ui.simpleKhata;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.homeV2.fragments.BaseHomeFragment;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentHomeSimpleKhataBinding;

public class SimpleKhataFragment extends BaseHomeFragment {

    private FragmentHomeSimpleKhataBinding mBinding;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private TabFragment mPartyKhata;
    private TabFragment mSupplierKhata;
    private TabFragment mDriverKhata;
    /**
     * Pending deeplink. Only the delayed check posted in onViewCreated reads it, so a value set
     * after that check has run stays unused until the view is created again.
     */
    private String deeplink;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHomeSimpleKhataBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(mSectionsPagerAdapter);

        mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.layoutTab));
        mBinding.layoutTab.setupWithViewPager(mBinding.viewPager);

        // A limit of 3 covers every page of this three-page adapter, so switching tabs never tears
        // down a tab's view.
        mBinding.viewPager.setOffscreenPageLimit(3);

        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Closes the soft keyboard on every page change.
                Utils.hideSoftKeyboard(getContext());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //deeplink on 0th tab by default;
        // applies the pending deeplink tab after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The suffix checks are independent. For example, a deeplink ending in /sk-suppliers
            // selects page 1, and one matching no suffix leaves the current page. The indices must
            // match the order used in getItem and pageTitles, and clearing the value keeps it from
            // being applied twice.
            if (deeplink != null) {
                if (deeplink.endsWith("/sk-suppliers")) this.mBinding.viewPager.setCurrentItem(1);
                if (deeplink.endsWith("/sk-parties")) this.mBinding.viewPager.setCurrentItem(0);
                if (deeplink.endsWith("/sk-drivers")) this.mBinding.viewPager.setCurrentItem(2);
                deeplink = null;
            }
        }, 1000);
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read when the adapter is built in onViewCreated, while the fragment is
         * attached. Their order must match the positions in getItem.
         */
        private final String[] pageTitles = {getString(R.string.party), getString(R.string.supplier), getString(R.string.driver)};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab is created lazily and cached in the outer fields, so repeated calls return
            // the same instance. Any position other than 0 or 1 gets the driver tab.
            if (position == 0) {
                if (mPartyKhata == null) {
                    mPartyKhata = TabFragment.newInstance(Entity.PARTY_MODE);
                }
                return mPartyKhata;
            }
            if (position == 1) {
                if (mSupplierKhata == null) {
                    mSupplierKhata = TabFragment.newInstance(Entity.SUPPLIER_MODE);
                }
                return mSupplierKhata;
            } else {
                if (mDriverKhata == null) {
                    mDriverKhata = TabFragment.newInstance(Entity.DRIVER_MODE);
                }
                return mDriverKhata;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 2 would throw here, which the fixed count of 3 keeps from
            // happening.
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
