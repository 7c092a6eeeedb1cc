/*
 * Completion callback delivering a single TransactionLimit object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.TransactionLimit;

public interface GetTransactionLimitInterface {

    void onComplete(TransactionLimit transactionLimit);


}
