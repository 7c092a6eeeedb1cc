package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of the diesel cashback ladder; status "IN_RANGE" marks the step reached.
 */
public class CashbackStepper {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("status")
    @Expose
    private String status;

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }
}
