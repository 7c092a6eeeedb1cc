/*
 * Single callback that passes one Customer object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Customer;

public interface AddCustomerInterface {

    void onSelect(Customer customer);

}
