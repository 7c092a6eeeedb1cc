/*
 * Holds three profit figures from the hired, own and overall JSON keys, each kept as a String;
 * overall is taken as sent and not derived from the other two here.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profit {

    @Expose
    @SerializedName("hired")
    private String hired ;

    @Expose
    @SerializedName("own")
    private String own ;

    @Expose
    @SerializedName("overall")
    private String overall ;

    public String getHired() {
        return hired;
    }

    public String getOverall() {
        return overall;
    }

    public String getOwn() {
        return own;
    }

    public void setHired(String hired) {
        this.hired = hired;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public void setOwn(String own) {
        this.own = own;
    }
}
