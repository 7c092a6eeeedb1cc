/*
 * Holds one user profile as Gson decodes it from JSON. It covers identity, company, contact
 * details, a profile picture, persona ids, the home place, the cities and states served, the
 * trucks, and the years of work experience. It also carries flags that say which profile sections
 * are complete, whether the user is verified, and whether calling is allowed or a call can be
 * requested. The getters and setters only read and write the fields, with no checks. Any missing
 * boolean reads false, a missing long reads 0, and a missing list or object stays null.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import java.util.List;

public class UserProfileResponse {
    @SerializedName("availableForCalls")
    @Expose
    private boolean availableForCalls;
    /**
     * The explicit null means a cities key absent from the JSON leaves the list null. Callers of
     * getCities must check for null before they iterate.
     */
    @SerializedName("cities")
    @Expose
    private List<PlaceDTO> cities = null;
    @SerializedName("canRequestCall")
    @Expose
    private boolean canRequestCall;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * The three completion flags each track one section: basic details, routes and trucks. Their
     * setters keep the Is prefix, as in setIsBasicCompleted, while the getters drop it, as in
     * isBasicCompleted.
     */
    @SerializedName("isBasicCompleted")
    @Expose
    private boolean isBasicCompleted;
    @SerializedName("isRoutesCompleted")
    @Expose
    private boolean isRoutesCompleted;
    @SerializedName("isTrucksCompleted")
    @Expose
    private boolean isTrucksCompleted;
    @SerializedName("isVerified")
    @Expose
    private boolean isVerified;
    @SerializedName("mutualConnection")
    @Expose
    private String mutualConnection;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("persona")
    @Expose
    private List<Long> persona = null;
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;
    @SerializedName("refreshContacts")
    @Expose
    private boolean refreshContacts;
    /**
     * Only carried here as a flag. Whether a truck count is shown is decided by whoever reads
     * isShowTruckCount.
     */
    @SerializedName("showTruckCount")
    @Expose
    private boolean showTruckCount;

    @SerializedName("states")
    @Expose
    private List<String> states = null;

    /**
     * A single PlaceDTO, separate from the cities list. It stays null when the JSON has no source
     * key.
     */
    @SerializedName("source")
    @Expose
    private PlaceDTO source;

    @SerializedName("trucks")
    @Expose
    private List<TruckSelectionDTO> trucks = null;

    /**
     * A long, not a label, so it reads 0 when the key is absent. Zero therefore cannot be told
     * apart from a missing value.
     */
    @SerializedName("workExperience")
    @Expose
    private long workExperience;

    public List<PlaceDTO> getCities() {
        return cities;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getMutualConnection() {
        return mutualConnection;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Long> getPersona() {
        return persona;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public PlaceDTO getSource() {
        return source;
    }

    public List<String> getStates() {
        return states;
    }

    public List<TruckSelectionDTO> getTrucks() {
        return trucks;
    }

    public long getWorkExperience() {
        return workExperience;
    }

    public boolean isAvailableForCalls() {
        return availableForCalls;
    }

    public boolean isBasicCompleted() {
        return isBasicCompleted;
    }

    public boolean isCanRequestCall() {
        return canRequestCall;
    }

    public boolean isRefreshContacts() {
        return refreshContacts;
    }

    public boolean isRoutesCompleted() {
        return isRoutesCompleted;
    }

    public boolean isShowTruckCount() {
        return showTruckCount;
    }

    public boolean isTrucksCompleted() {
        return isTrucksCompleted;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAvailableForCalls(boolean availableForCalls) {
        this.availableForCalls = availableForCalls;
    }

    public void setCanRequestCall(boolean canRequestCall) {
        this.canRequestCall = canRequestCall;
    }

    public void setCities(List<PlaceDTO> cities) {
        this.cities = cities;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setIsBasicCompleted(boolean isBasicCompleted) {
        this.isBasicCompleted = isBasicCompleted;
    }

    public void setIsRoutesCompleted(boolean isRoutesCompleted) {
        this.isRoutesCompleted = isRoutesCompleted;
    }

    public void setIsTrucksCompleted(boolean isTrucksCompleted) {
        this.isTrucksCompleted = isTrucksCompleted;
    }

    public void setMutualConnection(String mutualConnection) {
        this.mutualConnection = mutualConnection;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersona(List<Long> persona) {
        this.persona = persona;
    }


    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRefreshContacts(boolean refreshContacts) {
        this.refreshContacts = refreshContacts;
    }

    public void setShowTruckCount(boolean showTruckCount) {
        this.showTruckCount = showTruckCount;
    }

    public void setSource(PlaceDTO source) {
        this.source = source;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public void setTrucks(List<TruckSelectionDTO> trucks) {
        this.trucks = trucks;
    }

    /**
     * Assigns isVerified without this. That works because the parameter is named verified, so the
     * field is not shadowed.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setWorkExperience(long workExperience) {
        this.workExperience = workExperience;
    }
}
