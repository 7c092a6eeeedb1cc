/*
 * Callback delivering two long values, from and to, plus a dateType string.
 */
package com.cydaren.app.interfaces;

public interface FromToDataSelectionInterface {
    void onSelect(long from,long to,String dateType);
}
