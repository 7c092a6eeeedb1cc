/*
 * Single callback delivering a DriverTransaction from the reponse model package.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.reponse.DriverTransaction;

public interface AddDriverTransactionInterface {

    void onSelect(DriverTransaction driverTransaction);

}
