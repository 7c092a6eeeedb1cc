/*
 * Callback passing a Deduction, its position and a string-keyed map of extra values.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Deduction;

import java.util.HashMap;

public interface AddDeductionInterface {

    void onSelect(Deduction deduction, int position, HashMap<String,Object> data);


}
