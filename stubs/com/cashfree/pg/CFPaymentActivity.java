/*
 * Stand-in for the Cashfree SDK's payment screen (see CFPaymentService). It takes no payment and
 * answers at once: RESULT_OK with the extras txStatus (CANCELLED unless a test set another),
 * txMsg, orderId and orderAmount, as the SDK's screen does when it closes.
 */
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CFPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String txStatus = getIntent().getStringExtra("txStatus");
        Intent data = new Intent();
        data.putExtra("orderId", getIntent().getStringExtra("orderId"));
        data.putExtra("orderAmount", getIntent().getStringExtra("orderAmount"));
        data.putExtra("txStatus", txStatus);
        data.putExtra("txMsg", "SUCCESS".equals(txStatus) ? "Transaction Successful" : "FAILED".equals(txStatus) ? "Payment failed"
                : "PENDING".equals(txStatus) ? "Payment pending" : "Payment cancelled");
        setResult(RESULT_OK, data);
        finish();
    }
}
