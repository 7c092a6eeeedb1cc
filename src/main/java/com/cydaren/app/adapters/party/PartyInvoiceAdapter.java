/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.cydaren.app.adapters.party;

public class PartyInvoiceAdapter {
}
