/*
 * Completion callback with a status flag, a message and rows as nested Object lists.
 */
package com.cydaren.app.interfaces;

import java.util.List;

public interface FetchDataInterface {

    void onComplete(boolean status, String message, List<List<Object>> data);

}
