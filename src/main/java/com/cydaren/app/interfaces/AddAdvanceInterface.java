/*
 * Callback passing an Advance, its position and a map of extra data.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Advance;

import java.util.HashMap;

public interface AddAdvanceInterface {

    void onSelect(Advance advance, int position, HashMap<String,Object> data);


}
