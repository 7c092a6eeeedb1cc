/*
 * Search criteria for the directory: free text, origin and destination places, a truck type id
 * with its display name, a persona, and a verified-only switch. Its from/to and truck-type fields
 * have the shape that ActivityDirectoryFilter returns.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectoryFilter {

    /**
     * A nested Place, so the origin keeps its type ("city" or "state"), its id and its name.
     */
    @SerializedName("from")
    @Expose
    Place from;

    @SerializedName("searchText")
    @Expose
    String searchText;

    @SerializedName("to")
    @Expose
    Place to;

    /**
     * The id of the truck type; truckTypeName holds the label shown for it.
     */
    @SerializedName("truckType")
    @Expose
    String truckType;

    @SerializedName("truckTypeName")
    @Expose
    String truckTypeName;

    @SerializedName("persona")
    @Expose
    String persona;

    /**
     * A primitive boolean, so it is false unless the JSON or setShowVerifiedUsers sets it.
     */
    @SerializedName("showVerifiedUsers")
    @Expose
    boolean showVerifiedUsers;

    public DirectoryFilter(){
    }

    public Place getFrom() {
        return from;
    }

    public String getPersona() {
        return persona;
    }

    public String getSearchText() {
        return searchText;
    }

    public Place getTo() {
        return to;
    }

    public String getTruckType() {
        return truckType;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public boolean isShowVerifiedUsers() {
        return showVerifiedUsers;
    }

    public void setFrom(Place from) {
        this.from = from;
    }

    public void setPersona(String persona) {
        this.persona = persona;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setShowVerifiedUsers(boolean showVerifiedUsers) {
        this.showVerifiedUsers = showVerifiedUsers;
    }

    public void setTo(Place to) {
        this.to = to;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }
}
