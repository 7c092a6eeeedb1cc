/*
 * Two callbacks on a ShopTransaction: onSelect and ondelete each receive the affected object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.ShopTransaction;

public interface AddShopTransactionInterface {

    void onSelect(ShopTransaction shopTransaction);

    void ondelete(ShopTransaction shopTransaction);

}
