/*
 * Single callback delivering a list of Long ids through its customers method.
 */
package com.cydaren.app.interfaces;

import java.util.ArrayList;

public interface SelectCustomersInterface {

    void customers(ArrayList<Long> ids);

}
