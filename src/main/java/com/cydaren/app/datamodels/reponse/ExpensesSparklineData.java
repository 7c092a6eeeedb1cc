package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The month's expense total, as the text shown on the expenses screen.
 */
public class ExpensesSparklineData {

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
