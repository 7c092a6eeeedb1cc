/*
 * Holds the challan records shown as one card of the vehicle info list; ChallanVH treats a null
 * list the same as an empty one.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

import com.cydaren.app.ui.vahanInfo.models.ChallanItemDTO;

import java.util.List;

public class ChallanItems implements VahanInfoComponent {

    private List<ChallanItemDTO> mData;

    public ChallanItems() {
    }

    public List<ChallanItemDTO> getmData() {
        return mData;
    }

    public void setmData(List<ChallanItemDTO> mData) {
        this.mData = mData;
    }

    public ChallanItems(List<ChallanItemDTO> mData) {
        this.mData = mData;
    }
}
