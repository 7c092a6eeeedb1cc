/*
 * Carries a Gson-read list of LineItem rows plus an overall figure kept as text, and the accessors
 * only read or replace the two fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.LineItem;

import java.util.ArrayList;

public class CostItem {
    /**
     * Gson fills this from either the "costItems" or the "revenueItems" key, but writes it back
     * only under "costItems".
     */
    @SerializedName(value="costItems", alternate={"revenueItems"})
    @Expose
    private ArrayList<LineItem> items;

    @SerializedName("overall")
    @Expose
    private String overall;

    public ArrayList<LineItem> getItems() {
        return items;
    }

    public String getOverall() {
        return overall;
    }

    public void setItems(ArrayList<LineItem> items) {
        this.items = items;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }
}
