/*
 * Marker interface implemented by the blacklist, challan and document entries; it declares no
 * methods.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

public interface ListItem {
}
