/*
 * Completion callback carrying a boolean status and a message string.
 */
package com.cydaren.app.interfaces;

public interface ImageUploaderInterface {
    void onComplete(boolean status, String message);
}
