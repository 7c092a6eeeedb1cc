/*
 * Supplies the four pages of the journey details pager: position 1 is profit, 2 is driver or
 * supplier depending on the market-trip flag, 3 is more, and 0 or any other value is loads.
 */
package com.cydaren.app.ui.journey;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cydaren.app.ui.journey.more.MoreFragment;
import com.cydaren.app.ui.journey.profit.ProfitFragment;

public class JourneyDetailsTabAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction; a market trip gets SupplierFragment instead of DriverFragment at
     * position 2.
     */
    private boolean isMarketTrip = false;
    public JourneyDetailsTabAdapter(@NonNull FragmentActivity fragmentActivity, boolean marketTrip) {
        super(fragmentActivity);
        isMarketTrip = marketTrip;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new ProfitFragment();
            case 2:
                if (!isMarketTrip)
                    return new DriverFragment();
                return new SupplierFragment();
            case 3:
                return new MoreFragment();
            default:
                return new LoadsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment, so adding a page means changing
        // both.
        return 4;
    }
}
