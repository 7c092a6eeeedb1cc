/*
 * Declares an empty class with no fields, accessors or behaviour of its own.
 */
package com.cydaren.app.datamodels.reponse;

public class GetVehicleExpenses {

}
