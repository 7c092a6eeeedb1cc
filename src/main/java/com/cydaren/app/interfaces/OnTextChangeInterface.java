/*
 * Single callback receiving the changed text as a String through afterTextChanged.
 */
package com.cydaren.app.interfaces;

public interface OnTextChangeInterface {

    void afterTextChanged(String s);

}
