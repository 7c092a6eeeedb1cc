package com.cydaren.app.datamodels;

import java.io.Serializable;

/**
 * The FASTag of a vehicle; no screen reads its content yet. Serializable because Truck is.
 */
public class FasTag implements Serializable {
}
