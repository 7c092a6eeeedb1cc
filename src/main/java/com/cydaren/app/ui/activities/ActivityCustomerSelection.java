package com.cydaren.app.ui.activities;

/**
 * The party picker under the name the custom-report form uses: ActivitySelectCustomer's parties
 * and contacts tabs, returning the chosen party as JSON under "customer".
 */
public class ActivityCustomerSelection extends ActivitySelectCustomer {
}
