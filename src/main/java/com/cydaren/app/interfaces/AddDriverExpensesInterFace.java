/*
 * Single callback delivering an ExpensesType from the reponse model package.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.reponse.ExpensesType;

public interface AddDriverExpensesInterFace {

    void onSelect(ExpensesType expensesType);

}
