/*
 * Declares an empty public class with no fields, state or methods.
 */
package com.cydaren.app.adapters.fuel_cards;

public class FuelCardRechargeSuccess {
}
