/*
 * Declares no members, so implementing classes share only this type.
 */
package com.cydaren.app.ui.activities.party;

public interface MonthlyBalanceItem {
}
