/*
 * Single callback that passes one Product object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Product;

public interface AddProductInterface {

    void onSelect(Product product);

}
