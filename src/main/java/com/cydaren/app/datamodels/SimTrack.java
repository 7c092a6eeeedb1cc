/*
 * Holds one tracked position read from JSON: an id, latitude and longitude kept as strings, a
 * status, an address and a device time. getDevice_time_epoch is the only getter that transforms,
 * scaling stored seconds to milliseconds.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

public class SimTrack implements Serializable {

    /**
     * id : ibscsTRIXRlWch8KYdGD2Ln4MOZYS2LmfaUKO1kRAf
     * latitude : 12.195373
     * longitude : 79.818832
     * status : CC
     * deviceTimeEpoch : 1603163475
     * address : CC,Mandya,57-day-1
     */

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("latitude")
    String latitude;
    @Expose
    @SerializedName("longitude")
    String longitude;
    @Expose
    @SerializedName("status")
    String status;
    /**
     * Gson reads the time from deviceTimeEpoch or device_time_epoch and writes it as
     * deviceTimeEpoch.
     */
    @Expose
    @SerializedName(value = "deviceTimeEpoch",alternate = "device_time_epoch")
    private String device_time_epoch;
    @Expose
    @SerializedName("address")
    String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the similar getters in Shop and ShopTransaction, a null or whitespace-only value
     * yields null here, not the stored text; otherwise the parsed value times 1000L is returned as
     * a string, so "1603163475" gives "1603163475000".
     */
    public String getDevice_time_epoch() {
        if(device_time_epoch!=null&&device_time_epoch.trim().length()>0)
            return Utils.convertStingToLong(device_time_epoch)*1000L+"";

        return null;
    }

    public void setDevice_time_epoch(String device_time_epoch) {
        this.device_time_epoch = device_time_epoch;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
