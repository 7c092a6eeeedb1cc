/*
 * Declares an empty class with no fields, so it carries no data.
 */
package com.cydaren.app.datamodels;

public class GetVendorsResponse {

}
