/*
 * Pairs one overall Truck entry with a list of Truck line items, both read by Gson.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Truck;

import java.util.ArrayList;

public class ReportResponse {
    /**
     * The same Truck type serves for the total and for each line, and nothing here computes
     * overall from lineItems.
     */
    @SerializedName("overall")
    @Expose
    private Truck overall;

    @SerializedName("lineItems")
    @Expose
    private ArrayList<Truck> lineItems;

    public Truck getOverall() {
        return overall;
    }

    public void setOverall(Truck overall) {
        this.overall = overall;
    }

    public ArrayList<Truck> getLineItems() {
        return lineItems;
    }

    public void setLineItems(ArrayList<Truck> lineItems) {
        this.lineItems = lineItems;
    }
}
