/*
 * Has no fields or methods, so every instance holds no data and differs from other types only by
 * its class.
 */
package com.cydaren.app.datamodels;

@SuppressWarnings("EmptyClass")
public class EmptyDataModel {
}
