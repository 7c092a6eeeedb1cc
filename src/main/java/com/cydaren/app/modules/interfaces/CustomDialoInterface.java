/*
 * Single-method callback that reports which dialog button was pressed, as a boolean.
 */
package com.cydaren.app.modules.interfaces;

public interface CustomDialoInterface {
    public void clickonButton(boolean isok);
}
