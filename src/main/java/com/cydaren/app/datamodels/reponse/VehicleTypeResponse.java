/*
 * Declares no fields, so Gson reading JSON into it ignores every key.
 */
package com.cydaren.app.datamodels.reponse;

public class VehicleTypeResponse
{
}
