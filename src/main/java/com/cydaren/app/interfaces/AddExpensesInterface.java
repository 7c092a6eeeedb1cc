/*
 * Callback delivering an Expenses item together with its integer position.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Expenses;

public interface AddExpensesInterface {

    void onSelect(Expenses expenses, int position);


}
