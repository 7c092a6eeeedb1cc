/*
 * Single callback that passes one Vendor object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Vendor;

public interface AddVendorInterFace {

    void onSelect(Vendor vendor);

}
