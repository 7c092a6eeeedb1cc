/*
 * Gson model for the two upper-case keys BANK and BRANCH, mapped to same-named fields. A missing
 * key leaves its field null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBankDetails {


    @Expose
    @SerializedName("BANK")
    private String BANK;

    @Expose
    @SerializedName("BRANCH")
    private String BRANCH;

    /**
     * The getter names keep the upper-case spelling of the fields.
     */
    public String getBANK() {
        return BANK;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public void setBANK(String BANK) {
        this.BANK = BANK;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }
}
