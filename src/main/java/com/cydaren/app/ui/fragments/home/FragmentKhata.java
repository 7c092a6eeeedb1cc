/*
 * Shows a four-tab ledger screen in a ViewPager: party, supplier, driver and shop pages.
 * SectionsPagerAdapter creates each page on first use and keeps it in a field, and refresh(index)
 * calls that page's refresh. A refresh happens when a page is selected, once after a deep-link
 * setup, and on resume when any of three shared-preference flags is set. The deepLinkMode argument
 * from newInstance picks the starting tab.
 */
package com.cydaren.app.ui.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.ui.fragments.FragmentPartyLedger;
import com.cydaren.app.ui.fragments.FragmentVendorLedger;
import com.cydaren.app.ui.fragments.driver.FragmentDriverBalance;
import com.cydaren.app.ui.fragments.other_khata.FragmentShops;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentKhataBinding;

public class FragmentKhata extends FragmentBase {


    FragmentKhataBinding binding;

    BaseActivity activity;
    Context context;
    FragmentPartyLedger partyLedger;
    FragmentVendorLedger vendorLedger;
    FragmentDriverBalance driverBalance;
    FragmentShops shops;
    SharedPrefUtils prefs;
    String deepLink;
    SectionsPagerAdapter pagerAdapter;


    /**
     * Only the visible page refreshes here. The other pages refresh when the user selects them.
     */
    private void checkRefreshNeed() {
        if (prefs.getValue("REFRESH_NEED_LEDGER", false) || prefs.getValue("REFRESH_NEED", false) || prefs.getValue("HOME_GRID_REFRESH_NEED", false)) {
            prefs.saveValue("REFRESH_NEED_LEDGER", false);
            prefs.saveValue("REFRESH_NEED", false);
            prefs.saveValue("HOME_GRID_REFRESH_NEED", false);
            refresh(binding.viewPager.getCurrentItem());
        }

    }

    /**
     * With a null deepLinkMode no key is written, so getString later returns null and the first
     * tab shows.
     */
    public static FragmentKhata newInstance(String deepLinkMode) {
        FragmentKhata fragmentKhata = new FragmentKhata();
        Bundle args = new Bundle();
        if (deepLinkMode != null) {
            args.putString("deepLinkMode", deepLinkMode);
        }

        fragmentKhata.setArguments(args);
        return fragmentKhata;
    }


    private void setDetails() {
        if (binding != null) {
            context = getContext();
            activity = (BaseActivity) context;
            if (getArguments() != null) {
                deepLink = getArguments().getString("deepLinkMode");
            }
            setTabs();
        }
    }


    /**
     * An offscreen limit of 4 covers all four pages, so every page fragment is created and kept,
     * and the fields get filled soon after setup.
     */
    private void setTabs() {
        pagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(4);

        // setOnPageChangeListener fills ViewPager's single legacy listener slot, apart from the
        // list used by addOnPageChangeListener, so the TabLayout listener and this one both
        // receive events.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard and refreshes the page just selected.
                Utils.hideSoftKeyboard(context);
                refresh(position);
            }
        });

        // "supplier_ledger" maps to page 1, "driver_ledger" to page 2 and "shop_ledger" to page 3,
        // ignoring case. Any other non-blank value stays on page 0 but still gets the delayed
        // refresh.
        if (deepLink != null && deepLink.trim().length() > 0) {
            if (deepLink.equalsIgnoreCase("supplier_ledger")) {
                binding.viewPager.setCurrentItem(1);
            } else if (deepLink.equalsIgnoreCase("driver_ledger")) {
                binding.viewPager.setCurrentItem(2);
            } else if (deepLink.equalsIgnoreCase("shop_ledger")) {
                binding.viewPager.setCurrentItem(3);
            }
            // The 100 ms delay lets the pager create its pages, so the refresh finds a non-null
            // field. isOnScreen is checked again because the screen may have changed by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        refresh(binding.viewPager.getCurrentItem());
                    }
                }
            }, 100);
            // Cleared after use, but setDetails reads it again from the arguments whenever the
            // view is rebuilt.
            deepLink = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentKhataBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        prefs = SharedPrefUtils.getInstance(getContext());
        // Runs after binding is assigned, because setDetails does nothing when binding is null.
        setDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    public void getFirstCall() {

    }

    public void firstCall() {


    }

    @Override
    public void onResume() {
        super.onResume();

        if (isOnScreen) {
            checkRefreshNeed();
        }
    }


    /**
     * Index 0 is party, 1 is supplier and 2 is driver. Any other index, for example 3, goes to
     * shops. Each null check skips a page that has not been created yet.
     */
    public void refresh(int index) {
        if (index == 0) {
            if (partyLedger != null) {
                partyLedger.refresh();
            }
        } else if (index == 1) {
            if (vendorLedger != null) {
                vendorLedger.refresh();
            }
        } else if (index == 2) {
            if (driverBalance != null) {
                driverBalance.refresh();
            }
        } else {
            if (shops != null) {
                shops.refresh();
            }
        }
    }

    /**
     * FragmentPagerAdapter keeps its pages in the child FragmentManager and calls getItem only
     * when no fragment exists for that position yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored field when one is set, so a page instance is reused instead of
         * rebuilt.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (partyLedger == null) {
                    partyLedger = FragmentPartyLedger.newInstance(null);
                }
                return partyLedger;
            } else if (position == 1) {
                if (vendorLedger == null) {
                    vendorLedger = FragmentVendorLedger.newInstance(null);
                }
                return vendorLedger;
            } else if (position == 2) {
                if (driverBalance == null) {
                    driverBalance = FragmentDriverBalance.newInstance(null);
                }
                return driverBalance;
            } else {
                if (shops == null) {
                    shops = FragmentShops.newInstance(null);
                }
                return shops;
            }
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page fragment does not pass through getItem, so the fields are set here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                partyLedger = (FragmentPartyLedger) fragment;
            } else if (position == 1) {
                vendorLedger = (FragmentVendorLedger) fragment;
            } else if (position == 2) {
                driverBalance = (FragmentDriverBalance) fragment;
            } else {
                shops = (FragmentShops) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count of 4 must match the four titles, the four getItem branches and the index
            // mapping in refresh.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from resources on each call. A position outside 0 to 3 would throw
            // ArrayIndexOutOfBoundsException.
            String[] titles = {context.getResources().getString(R.string.party), context.getResources().getString(R.string.supplier), context.getResources().getString(R.string.driver), context.getResources().getString(R.string.shop)};

            return titles[position];

        }
    }


}
