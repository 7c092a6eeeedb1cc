/*
 * Describes the load on an LR as Gson maps it from snake_case JSON: weight with its unit, bag
 * count, GST percent, who pays GST and freight, and a product given both as an id and as a nested
 * Product. The accessors pass values through with no conversion or checks.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoadDetails {

    @SerializedName("product_weight_unit")
    @Expose
    private String product_weight_unit;

    /**
     * Free text as received; no set of allowed payer values is enforced.
     */
    @SerializedName("gst_paid_by")
    @Expose
    private String gst_paid_by;

    /**
     * Nested Product kept beside product_id; nothing here checks that the two refer to the same
     * product.
     */
    @SerializedName("product_details")
    @Expose
    private Product product_details;

    @SerializedName("gst_percent")
    @Expose
    private String gst_percent;

    /**
     * Held as text, so weight, bag count and GST percent must be parsed before any arithmetic, and
     * they are read together with product_weight_unit.
     */
    @SerializedName("product_weight")
    @Expose
    private String product_weight;

    @SerializedName("number_of_bags")
    @Expose
    private String number_of_bags;

    @SerializedName("freight_paid_by")
    @Expose
    private String freight_paid_by;

    @SerializedName("product_id")
    @Expose
    private String product_id;

    public String getFreight_paid_by() {
        return freight_paid_by;
    }

    public String getGst_paid_by() {
        return gst_paid_by;
    }

    public String getGst_percent() {
        return gst_percent;
    }

    public String getNumber_of_bags() {
        return number_of_bags;
    }

    public Product getProduct_details() {
        return product_details;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getProduct_weight_unit() {
        return product_weight_unit;
    }

    public void setFreight_paid_by(String freight_paid_by) {
        this.freight_paid_by = freight_paid_by;
    }

    public void setGst_paid_by(String gst_paid_by) {
        this.gst_paid_by = gst_paid_by;
    }

    public void setGst_percent(String gst_percent) {
        this.gst_percent = gst_percent;
    }

    public void setNumber_of_bags(String number_of_bags) {
        this.number_of_bags = number_of_bags;
    }

    public void setProduct_details(Product product_details) {
        this.product_details = product_details;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setProduct_weight_unit(String product_weight_unit) {
        this.product_weight_unit = product_weight_unit;
    }
}
