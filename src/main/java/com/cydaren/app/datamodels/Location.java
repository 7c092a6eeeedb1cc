/*
 * Describes one location record mapped by Gson. It holds ids linking it to an entity, an address
 * and a pincode, coordinates stored twice over, a single role plus a role list, and a short code.
 * Every accessor returns or replaces its field directly, with no checks or copies.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Location {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("entityId")
    @Expose
    private String entityId;

    @SerializedName("entityType")
    @Expose
    private String entityType;

    /**
     * Text coordinates, kept separately from the double lat and lng fields; setting one pair does
     * not update the other.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Primitive double, so a missing key leaves 0.0, which cannot be told apart from a real zero
     * coordinate.
     */
    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    /**
     * Kept as the raw text received; no date parsing happens here, unlike the date getters in
     * InvoiceTrip and LR.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("addressId")
    @Expose
    private String addressId;

    @SerializedName("pincodeId")
    @Expose
    private String pincodeId;

    @SerializedName("role")
    @Expose
    private String role;

    /**
     * Package-private, unlike the other fields, and held alongside the single role string with no
     * rule tying the two together.
     */
    @SerializedName("roles")
    @Expose
    ArrayList<String> roles;

    @SerializedName("shortCode")
    @Expose
    private String shortCode;

    public String getAddressId() {
        return addressId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLng() {
        return lng;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPincodeId() {
        return pincodeId;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object; null if
     * roles was absent.
     */
    public ArrayList<String> getRoles() {
        return roles;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPincodeId(String pincodeId) {
        this.pincodeId = pincodeId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }
}
