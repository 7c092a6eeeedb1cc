/*
 * Single callback passing a string-keyed map of Object values to callTripUpdate.
 */
package com.cydaren.app.interfaces;

import java.util.HashMap;

public interface SettlementInterface {

    void callTripUpdate(HashMap<String, Object> object);

}
