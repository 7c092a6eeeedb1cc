/*
 * Pairs a list of CalendarDate entries with a default value that its getter rescales on every
 * read.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CalendarDate;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class PastEmis {
    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    /**
     * For input that is not blank after trimming, the getter passes the untrimmed string to
     * Utils.convertStingToLong and multiplies the result by 1000. If that call returns 5, this
     * returns "5000"; null or blank input gives null. The setter stores the raw string, so passing
     * this result back in scales it a second time.
     */
    public String getDefaultValue() {
        if(defaultValue!=null&&defaultValue.trim().length()>0){
            return ""+Utils.convertStingToLong(defaultValue)*1000;
        }
        else{
            return null;
        }
    }

    @SerializedName("emiDates")
    @Expose
    private ArrayList<CalendarDate> emiDates;

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ArrayList<CalendarDate> getEmiDates() {
        return emiDates;
    }

    public void setEmiDates(ArrayList<CalendarDate> emiDates) {
        this.emiDates = emiDates;
    }
}
