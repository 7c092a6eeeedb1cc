/*
 * Pairs a status code with the ordered list of card models for the vehicle info screen.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

import java.util.List;

public class VahanResult {
    public static final int NOT_FOUND = 231;
    public static final int VALID_RESULT = 4234;
    private int status;

    /**
     * Has the same type VahanInfoAdapter.setData takes, so it can be handed over as is.
     */
    private List<VahanInfoComponent> data;

    public VahanResult(int status, List<VahanInfoComponent> data) {
        this.status = status;
        this.data = data;
    }

    public List<VahanInfoComponent> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<VahanInfoComponent> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
