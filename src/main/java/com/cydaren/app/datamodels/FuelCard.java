package com.cydaren.app.datamodels;

import java.io.Serializable;

/**
 * The fuel card of a vehicle; no screen reads its content yet. Serializable because Truck is.
 */
public class FuelCard implements Serializable {
}
