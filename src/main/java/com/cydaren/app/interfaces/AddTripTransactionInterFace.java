/*
 * Two callbacks: onSelect delivers a TripTransaction, and refresh takes no arguments.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.TripTransaction;

public interface AddTripTransactionInterFace {

    void onSelect(TripTransaction tripTransaction);
    void refresh();

}
