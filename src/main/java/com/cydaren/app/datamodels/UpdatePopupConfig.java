/*
 * Reads one integer flag from JSON and exposes it to callers as a boolean.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePopupConfig {
    @Expose
    @SerializedName("unknown_dl_show_update_popup")
    private int unknownDlShowUpdatePopup;

    /**
     * True only for exactly 1; 0, 2, negatives and an absent key (default 0) all give false.
     */
    public boolean isUnknownDlShowUpdatePopup() {
        return unknownDlShowUpdatePopup == 1;
    }

    public void setUnknownDlShowUpdatePopup(int unknownDlShowUpdatePopup) {
        this.unknownDlShowUpdatePopup = unknownDlShowUpdatePopup;
    }
}
