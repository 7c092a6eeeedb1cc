/*
 * List entry for a blacklist banner, holding how many vehicles are blacklisted and whether the
 * banner may be dismissed; only the dismissable flag can change after construction.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

public class BlackListItem implements ListItem {
    private int count;
    private boolean cancellable;

    public BlackListItem(int count, boolean cancellable) {
        this.cancellable = cancellable;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }
}
