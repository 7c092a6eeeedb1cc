/*
 * Single callback that passes one Driver object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Driver;

public interface AddDriverInterface {

    void onSelect(Driver driver);

}
