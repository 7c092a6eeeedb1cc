/*
 * Gson model of a cost breakdown: four CostItem parts under officeCost, vehicleCost, own and
 * hired, plus an overall string. overall is stored as sent and is not computed from the parts.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cost {

    /**
     * CostItem carries no import here, so it resolves from this same package.
     */
    @Expose
    @SerializedName("officeCost")
    private CostItem officeCost;

    @Expose
    @SerializedName("vehicleCost")
    private CostItem vehicleCost;

    /**
     * overall is a String while the other four fields are CostItem objects, and no sum or
     * conversion takes place in this class.
     */
    @Expose
    @SerializedName("overall")
    private String overall;

    /**
     * own and hired come from keys separate from officeCost and vehicleCost. This class does not
     * relate one pair to the other.
     */
    @Expose
    @SerializedName("own")
    private CostItem own;

    @Expose
    @SerializedName("hired")
    private CostItem hired;

    public CostItem getHired() {
        return hired;
    }

    public CostItem getOfficeCost() {
        return officeCost;
    }

    public String getOverall() {
        return overall;
    }

    public CostItem getOwn() {
        return own;
    }

    public CostItem getVehicleCost() {
        return vehicleCost;
    }

    public void setHired(CostItem hired) {
        this.hired = hired;
    }

    public void setOfficeCost(CostItem officeCost) {
        this.officeCost = officeCost;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public void setOwn(CostItem own) {
        this.own = own;
    }

    public void setVehicleCost(CostItem vehicleCost) {
        this.vehicleCost = vehicleCost;
    }

}
