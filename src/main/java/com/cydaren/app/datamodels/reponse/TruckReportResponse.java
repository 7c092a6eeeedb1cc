/*
 * Holds a report split three ways as Gson reads it. The "overall" part becomes a Truck, while
 * "hired" and "own" become ReportResponse objects, so the overall figures use a different type
 * from the two parts.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Truck;

public class TruckReportResponse {

    /**
     * Any of the three is null when its key is absent.
     */
    @SerializedName("overall")
    @Expose
    private Truck overall;
    @SerializedName("hired")
    @Expose
    private ReportResponse hired;
    @SerializedName("own")
    @Expose
    private ReportResponse own;

    public ReportResponse getHired() {
        return hired;
    }

    public Truck getOverall() {
        return overall;
    }

    public ReportResponse getOwn() {
        return own;
    }

    public void setHired(ReportResponse hired) {
        this.hired = hired;
    }

    public void setOverall(Truck overall) {
        this.overall = overall;
    }

    public void setOwn(ReportResponse own) {
        this.own = own;
    }
}
