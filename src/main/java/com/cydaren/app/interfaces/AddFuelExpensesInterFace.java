/*
 * Two separate callbacks: one delivers an Expenses object, the other a Truck object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;

public interface AddFuelExpensesInterFace {

    void onSelect(Expenses expenses);
    void onTruck(Truck truck);

}
