/*
 * Single callback whose method, tripLineItem, receives one TripLineItem object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.TripLineItem;

public interface LineItemSelectInterface  {

    void tripLineItem(TripLineItem tripLineItem);

}
