/*
 * Callback whose single method, named onCreate, takes an LR; it is not an Activity lifecycle hook.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.LR;

public interface AddELRInteface {

    void onCreate(LR lr);

}
