/*
 * Stand-in for the Cashfree SDK's Google Pay readiness callback (see com.cashfree.pg.CFPaymentService).
 */
package com.cashfree.pg.ui.gpay;

public interface GooglePayStatusListener {
    void isReady();

    void isNotReady();
}
