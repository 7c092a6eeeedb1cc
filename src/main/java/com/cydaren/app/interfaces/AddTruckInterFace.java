/*
 * Single callback that passes one Truck object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Truck;

public interface AddTruckInterFace {

    void onSelect(Truck truck);

}
