/*
 * Wraps one JSON integer, payment_cancel_wait_time, read by Gson; when the key is missing the
 * field keeps 0, and no unit is applied here.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCancelRetryConfig {

    @Expose
    @SerializedName("payment_cancel_wait_time")
    private int payment_cancel_wait_time ;

    public int getPayment_cancel_wait_time() {
        return payment_cancel_wait_time;
    }

    public void setPayment_cancel_wait_time(int payment_cancel_wait_time) {
        this.payment_cancel_wait_time = payment_cancel_wait_time;
    }
}
