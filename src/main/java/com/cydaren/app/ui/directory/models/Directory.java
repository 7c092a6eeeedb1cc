/*
 * Gson model for one directory listing. equals and hashCode cover the same twelve fields, so the
 * values work as set keys or in list-diff comparisons. Two JSON booleans map to fields named
 * without the "is" prefix.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Directory {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("source")
    @Expose
    String source;

    /**
     * The JSON key "isAvailableForCall" maps to this field, which is read through
     * isAvailableForCall().
     */
    @SerializedName("isAvailableForCall")
    @Expose
    boolean availableForCall;

    private List<String> bannerTypes;

    @SerializedName("personas")
    @Expose
    String personas;

    @SerializedName("routes")
    @Expose
    String routes;

    @SerializedName("trucks")
    @Expose
    String trucks;

    @SerializedName("isVerified")
    @Expose
    boolean verified;

    @SerializedName("profilePicture")
    @Expose
    String profilePicture;

    /**
     * A primitive int, so a missing key leaves it at 0.
     */
    @SerializedName("mutualConnectionsCount")
    @Expose
    int mutualConnectionsCount;

    /**
     * A no-argument constructor; every field keeps its default until Gson or the setters fill it.
     */
    public Directory(){

    }

    /**
     * Not annotated for JSON and set only through setType, yet it takes part in equals and
     * hashCode.
     */
    int type;

    /**
     * The getClass check means a subclass instance never equals a plain Directory. Two listings
     * with the same id but mutual counts of 3 and 4 are not equal, because every field counts.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Directory that = (Directory) o;
        // Every reference field, including id and name, uses null-tolerant comparison.
        return availableForCall == that.availableForCall &&
                verified == that.verified &&
                mutualConnectionsCount == that.mutualConnectionsCount &&
                type == that.type &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(source, that.source) &&
                Objects.equals(personas, that.personas) &&
                Objects.equals(routes, that.routes) &&
                Objects.equals(trucks, that.trucks) &&
                Objects.equals(profilePicture, that.profilePicture) &&
                Objects.equals(bannerTypes, that.bannerTypes);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal listings hash alike. bannerTypes
        // contributes through List.hashCode, which depends on element order.
        return Objects.hash(id, name, source, availableForCall, personas, routes, trucks, verified, profilePicture, mutualConnectionsCount, bannerTypes, type);
    }

    public List<String> getBannerTypes() {
        return bannerTypes;
    }

    public String getId() {
        return id;
    }

    public int getMutualConnectionsCount() {
        return mutualConnectionsCount;
    }

    public String getName() {
        return name;
    }

    public String getPersonas() {
        return personas;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRoutes() {
        return routes;
    }

    public String getSource() {
        return source;
    }

    public String getTrucks() {
        return trucks;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailableForCall() {
        return availableForCall;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAvailableForCall(boolean availableForCall) {
        this.availableForCall = availableForCall;
    }

    public void setBannerTypes(List<String> bannerTypes) {
        this.bannerTypes = bannerTypes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMutualConnectionsCount(int mutualConnectionsCount) {
        this.mutualConnectionsCount = mutualConnectionsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonas(String personas) {
        this.personas = personas;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrucks(String trucks) {
        this.trucks = trucks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
