/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.cydaren.app.datamodels;

public class RefreshScreenEvent {
}
