package com.cydaren.app.ui.activities;

import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;

/**
 * The expense type picker under its older name: the list, search, add-type sheet and result
 * ("expenses_type") are ActivitySelectDriverExpenses'; the older SelectExpensesAdapter reports a
 * row by its index.
 */
public class ActivitySelectExpenses extends ActivitySelectDriverExpenses {

    public void select(int position) {
        if (searchExpensesArrayList.size() > position)
            select(searchExpensesArrayList.get(position));
    }
}
