/*
 * Single callback that passes one Consignee object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Consignee;

public interface AddConsigneeInterFace {

    void onSelect(Consignee consignee);

}
