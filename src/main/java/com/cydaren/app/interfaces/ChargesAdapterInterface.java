/*
 * Two callbacks keyed only by an integer position: onDelete and onEdit.
 */
package com.cydaren.app.interfaces;

public interface ChargesAdapterInterface {

    void onDelete(int position);
    void onEdit(int position);

}
