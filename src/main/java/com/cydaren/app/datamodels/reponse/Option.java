/*
 * Maps the JSON key "FO" to a list of strings. The field is package-private, so classes in this
 * package can reach it without the accessors.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Option {

    /**
     * Stays null when "FO" is absent from the reply.
     */
    @SerializedName("FO")
    @Expose
    ArrayList<String> FO;

    public ArrayList<String> getFO() {
        return FO;
    }

    public void setFO(ArrayList<String> FO) {
        this.FO = FO;
    }

}
