/*
 * Single callback passing a string-keyed map of Object values to statusUpdate.
 */
package com.cydaren.app.interfaces;

import java.util.HashMap;

public interface TripStatusUpdateInterFace {

    void statusUpdate(HashMap<String,Object> param);

}
