/*
 * Single callback whose onSelect receives an Insurance object from the implementer's caller.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Insurance;

public interface AddProviderInterface {

    void onSelect(Insurance insurance);

}
