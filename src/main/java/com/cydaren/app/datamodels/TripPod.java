/*
 * Holds a trip's id and the string from the "podLink" JSON key; Gson reads and writes it, and it
 * can be Java-serialized.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;

public class TripPod implements Serializable {

    /**
     * BigInteger keeps ids that go beyond the range of long; the field stays null when absent from
     * the JSON.
     */
    @SerializedName("id")
    @Expose
    private BigInteger id;
    @SerializedName("podLink")
    @Expose
    private String podLink;

    /**
     * @return The id
     */
    public BigInteger getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(BigInteger id) {
        this.id = id;
    }

    /**
     * @return The podLink
     */
    public String getPodLink() {
        return podLink;
    }

    /**
     * @param podLink
     * The podLink
     */
    public void setPodLink(String podLink) {
        this.podLink = podLink;
    }

}
