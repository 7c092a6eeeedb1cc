/*
 * List entry for one document type, holding its display name, its type name and its status counts.
 * The holders read the counts by index: 0 for expired, 1 for expiring soon and 2 for all ok. The
 * array therefore needs at least three entries.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import com.cydaren.app.ui.fragments.truckDocuments.models.VehicleDocument;

public class DocumentItem implements ListItem {
    private String displayName;
    private String name;
    private int[] counts = null;

    public DocumentItem(String displayName, String name, int[] counts) {
        this.displayName = displayName;
        this.name = name;
        this.counts = counts;
    }

    public int[] getCounts() {
        return counts;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the three fields straight from the response model; the counts array is passed by
     * reference, not copied.
     */
    public static DocumentItem fromResponse(VehicleDocument vehicleDocument) {
        DocumentItem item = new DocumentItem(vehicleDocument.getDisplayName(),vehicleDocument.getName(),vehicleDocument.getCounts());
        return item;
    }}
