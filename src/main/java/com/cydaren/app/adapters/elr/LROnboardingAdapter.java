/*
 * Supplies a three-page onboarding pager: the pager asks getCount for the page total and getItem
 * for each page, which builds a fresh fragment for each index through that fragment's newInstance
 * factory with a null argument.
 */
package com.cydaren.app.adapters.elr;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaren.app.ui.fragments.elr.FragmentLROnboarding1;
import com.cydaren.app.ui.fragments.elr.FragmentLROnboarding2;
import com.cydaren.app.ui.fragments.elr.FragmentLROnboarding3;

public class LROnboardingAdapter extends FragmentPagerAdapter {

    public LROnboardingAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Indices 0 and 1 map to the first two fragments; every other index, including 2, falls to
        // the third.
        if (position == 0) {
            return FragmentLROnboarding1.newInstance(null);
        } else if (position == 1) {
            return FragmentLROnboarding2.newInstance(null);
        } else {
            return FragmentLROnboarding3.newInstance(null);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
        }
        return "";
    }
}
