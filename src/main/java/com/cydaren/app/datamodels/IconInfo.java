/*
 * Groups three icon descriptors read from the keys "simTrack", "tripShare" and "bility", and
 * implements Serializable so it can be written with Java object serialization.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Writing an instance needs every non-null icon field to be Serializable as well, or Java
 * serialization throws NotSerializableException.
 */
public class IconInfo implements Serializable {
    @Expose
    @SerializedName("simTrack")
    private SimTrackIcon simTrack;

    @Expose
    @SerializedName("tripShare")
    private TripShareIcon tripShare;

    @Expose
    @SerializedName("bility")
    private BilityIcon bility;

    public BilityIcon getBility() {
        return bility;
    }

    public SimTrackIcon getSimTrack() {
        return simTrack;
    }

    public TripShareIcon getTripShare() {
        return tripShare;
    }

    public void setBility(BilityIcon bility) {
        this.bility = bility;
    }

    public void setSimTrack(SimTrackIcon simTrack) {
        this.simTrack = simTrack;
    }

    public void setTripShare(TripShareIcon tripShare) {
        this.tripShare = tripShare;
    }

}
