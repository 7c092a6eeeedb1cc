/*
 * Callback passing a PaymentMethod together with a boolean flag named clear.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.PaymentMethod;

public interface PaymentMethodInterface {

    void onSelect(PaymentMethod paymentMode, boolean clear);

}
