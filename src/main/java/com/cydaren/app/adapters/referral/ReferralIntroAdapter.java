/*
 * Supplies four referral intro pages to a ViewPager, each a FragmentReferralIntro built with its
 * page index, and gives every page an empty title.
 */
package com.cydaren.app.adapters.referral;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cydaren.app.ui.fragments.referral.FragmentReferralIntro;

public class ReferralIntroAdapter extends FragmentPagerAdapter {

    public ReferralIntroAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to themselves; any other position, including 3, gets page 3.
        if (position == 0)
            return FragmentReferralIntro.newInstance(0);
        else if (position == 1)
            return FragmentReferralIntro.newInstance(1);
        else if (position == 2)
            return FragmentReferralIntro.newInstance(2);
        return FragmentReferralIntro.newInstance(3);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Empty titles, so an attached tab strip shows no text.
        return "";
    }
}
