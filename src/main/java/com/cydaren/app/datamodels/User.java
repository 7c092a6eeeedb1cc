/*
 * Models a user profile that Gson reads from and writes back to JSON, with a getter and setter for
 * each field that read or replace it without checks. Several fields accept more than one JSON key
 * on input through @SerializedName alternates, so payloads that spell the same value differently
 * fill one field. Output always uses the primary name. Nested lists, maps and objects are held by
 * reference, so getters hand out the stored instances and changes made through them show up here.
 * Primitive flags and counts fall back to false or zero when a key is absent, while strings,
 * collections and the boxed Long stay null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.CrmCreds;
import com.cydaren.app.ui.directory.profile.models.network.TruckSelectionDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class User {

    /**
     * Package-private rather than private, so classes in this package can read or assign it
     * directly, bypassing the accessors. Filled from either user_documents or userDocuments; if
     * one payload carries both keys, Gson keeps whichever it reads last.
     */
    @Expose
    @SerializedName(value = "user_documents", alternate = "userDocuments")
    ArrayList<Document> userDocuments;


    @Expose
    @SerializedName("role")
    private String role;

    /**
     * Input may carry this as directoryProfileId or profileId, but output always writes
     * directoryProfileId.
     */
    @Expose
    @SerializedName(value = "directoryProfileId", alternate = "profileId")
    private String profileId;


    @Expose
    @SerializedName("user_joined_at")
    private String user_joined_at;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * The JSON key carries the is prefix while the field does not; isProfileCompleted reads it and
     * setProfileCompleted writes it.
     */
    @Expose
    @SerializedName("isProfileCompleted")
    private boolean profileCompleted;

    @Expose
    @SerializedName("smsConsent")
    private boolean smsConsent;

    @Expose
    @SerializedName("whatsappConsent")
    private boolean whatsappConsent;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Read from gst_number or gst, written back as gst_number.
     */
    @Expose
    @SerializedName(value = "gst_number", alternate = "gst")
    private String gst_number;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("signupDate")
    private String signupDate;

    @Expose
    @SerializedName("signupWeek")
    private String signupWeek;

    /**
     * Bound to the key signedUpDate, not signupTimestamp. As a primitive long, an absent key
     * yields 0, so callers cannot tell a missing value from zero.
     */
    @Expose
    @SerializedName("signedUpDate")
    private long signupTimestamp;

    @Expose
    @SerializedName("city_name")
    private String city_name;

    @Expose
    @SerializedName("state_name")
    private String state_name;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    /**
     * Like gst_number and both address lines, this is read from either the snake_case or the
     * camelCase spelling and written in snake_case.
     */
    @Expose
    @SerializedName(value = "pan_number", alternate = "panNumber")
    private String pan_number;

    @Expose
    @SerializedName(value = "address_line_1", alternate = "addressLine1")
    private String address_line_1;

    @Expose
    @SerializedName(value = "address_line_2", alternate = "addressLine2")
    private String address_line_2;

    /**
     * The Java name imageUrl matches neither JSON key: input may use s3ProfileLink or
     * profilePicture, and output writes s3ProfileLink.
     */
    @Expose
    @SerializedName(value = "s3ProfileLink", alternate = "profilePicture")
    private String imageUrl;

    @Expose
    @SerializedName("refreshContacts")
    private boolean refreshContacts;

    /**
     * Accepts four spellings on input (phoneNumber, contactNumber, mobileNumber or
     * contact_number), and only phoneNumber is written on output.
     */
    @Expose
    @SerializedName(value = "phoneNumber", alternate = {"contactNumber", "mobileNumber", "contact_number"})
    private String phoneNumber;

    @Expose
    @SerializedName("user_org_id")
    private String user_org_id;

    /**
     * The keys state, state_name and states are held in three separate fields, and nothing here
     * keeps them consistent with each other.
     */
    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("workExperience")
    private long workExperience;

    /**
     * Bound to the key hasTrip. getHasCreatedTrip and isHasCreatedTrip both return it, and
     * getHasCreatedTripInt gives it as 1 or 0.
     */
    @Expose
    @SerializedName("hasTrip")
    private boolean hasCreatedTrip;

    @Expose
    @SerializedName("hasCreatedOwnTruck")
    private boolean hasCreatedOwnTruck;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    /**
     * No range is enforced, so any float from the JSON passes through unchanged.
     */
    @Expose
    @SerializedName("percentageComplete")
    private float percentageComplete;

    /**
     * Gson builds a HashMap for this, matching the declared type, and leaves it null when the key
     * is absent.
     */
    @Expose
    @SerializedName("leapProperties")
    private HashMap<String, Integer> leapProperties;

    /**
     * Kept as the raw integer rather than a boolean, so getIsTestUser returns whatever number
     * arrived, or 0 when absent.
     */
    @Expose
    @SerializedName("isTestUser")
    private int isTestUser;

    @Expose
    @SerializedName("crmCreds")
    private CrmCreds crmCreds;

    @Expose
    @SerializedName("showTruckCounts")
    private boolean showTruckCounts;

    @Expose
    @SerializedName("notificationConsent")
    private boolean notificationConsent;

    @Expose
    @SerializedName("userLanguage")
    private String userLanguage;

    @Expose
    @SerializedName("acquisitionSource")
    private String acquisitionSource;

    @Expose
    @SerializedName("engagementStatus")
    private String engagementStatus;

    @Expose
    @SerializedName("isVerified")
    private boolean isVerified;

    @Expose
    @SerializedName("roles")
    private ArrayList<Role> roles;

    /**
     * Boxed, so an absent or null key leaves it null, unlike the primitive long fields that fall
     * back to 0.
     */
    @Expose
    @SerializedName("entityId")
    private Long entityId;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("companyTypes")
    private ArrayList<String> companyTypes;

    /**
     * A count carried as a string; nothing here parses it into a number.
     */
    @Expose
    @SerializedName("number_of_vehicles")
    private String number_of_vehicles;

    @Expose
    @SerializedName("profileAttributes")
    private ArrayList<VehicleAttribute> profileAttributes;

    /**
     * Gson builds each element from the nested object's own fields; the list stays null when the
     * key is absent.
     */
    @Expose
    @SerializedName("truckTypes")
    private ArrayList<TruckSelectionDTO> truckTypes;
    @Expose
    @SerializedName("isKYCVerified")
    private boolean isKYCVerified;
    @Expose
    @SerializedName("isPaymentsWhitelisted")
    private boolean isPaymentsWhitelisted;

    /**
     * Built by Gson from a nested JSON object; stays null when the key is absent.
     */
    @Expose
    @SerializedName("sourceLocation")
    private PlaceDTO sourceLocation;

    /**
     * cities, personas and states are explicitly initialized to null, which matches the default.
     * Gson constructs this class through its implicit no-argument constructor, so the initializers
     * run first. Any value present in the JSON then replaces them.
     */
    @Expose
    @SerializedName("cities")
    private List<PlaceDTO> cities = null;
    @Expose
    @SerializedName("personas")
    private List<Long> personas = null;
    @SerializedName("states")
    @Expose
    private List<String> states = null;

    public String getAcquisitionSource() {
        return acquisitionSource;
    }

    public String getAddress_line_1() {
        return address_line_1;
    }

    public String getAddress_line_2() {
        return address_line_2;
    }

    public List<PlaceDTO> getCities() {
        return cities;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public ArrayList<String> getCompanyTypes() {
        return companyTypes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CrmCreds getCrmCreds() {
        return crmCreds;
    }

    public String getEngagementStatus() {
        return engagementStatus;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getGst_number() {
        return gst_number;
    }

    /**
     * Returns the same field as isHasCreatedOwnTruck.
     */
    public boolean getHasCreatedOwnTruck() {
        return hasCreatedOwnTruck;
    }

    /**
     * Maps true to 1 and false to 0; a user whose hasCreatedOwnTruck is true gives 1.
     */
    public int getHasCreatedOwnTruckInt() {
        return hasCreatedOwnTruck ? 1 : 0;
    }

    public boolean getHasCreatedTrip() {
        return hasCreatedTrip;
    }

    /**
     * Same 1-or-0 mapping, applied to hasCreatedTrip.
     */
    public int getHasCreatedTripInt() {
        return hasCreatedTrip ? 1 : 0;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored number as-is, so a value such as 2 comes back as 2 rather than being
     * reduced to 0 or 1.
     */
    public int getIsTestUser() {
        return isTestUser;
    }

    /**
     * Returns the stored map itself, so puts or removes by the caller change this user's data.
     */
    public HashMap<String, Integer> getLeapProperties() {
        return leapProperties;
    }

    public String getName() {
        return name;
    }

    public String getNumber_of_vehicles() {
        return number_of_vehicles;
    }

    public String getPan_number() {
        return pan_number;
    }

    public float getPercentageComplete() {
        return percentageComplete;
    }

    public List<Long> getPersonas() {
        return personas;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public ArrayList<VehicleAttribute> getProfileAttributes() {
        return profileAttributes;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getRole() {
        return role;
    }

    public ArrayList<Role> getRoles() {
        return roles;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public long getSignupTimestamp() {
        return signupTimestamp;
    }

    public String getSignupWeek() {
        return signupWeek;
    }

    public PlaceDTO getSourceLocation() {
        return sourceLocation;
    }

    public String getState() {
        return state;
    }

    public String getState_name() {
        return state_name;
    }

    public List<String> getStates() {
        return states;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<TruckSelectionDTO> getTruckTypes() {
        return truckTypes;
    }

    /**
     * Returns the live list; adding or removing entries changes this object.
     */
    public ArrayList<Document> getUserDocuments() {
        return userDocuments;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public String getUser_joined_at() {
        return user_joined_at;
    }

    public String getUser_org_id() {
        return user_org_id;
    }

    public long getWorkExperience() {
        return workExperience;
    }

    public boolean isHasCreatedOwnTruck() {
        return hasCreatedOwnTruck;
    }

    public boolean isHasCreatedTrip() {
        return hasCreatedTrip;
    }

    public boolean isKYCVerified() {
        return isKYCVerified;
    }

    public boolean isNotificationConsent() {
        return notificationConsent;
    }

    public boolean isPaymentsWhitelisted() {
        return isPaymentsWhitelisted;
    }

    /**
     * Independent of percentageComplete; nothing here ties a true flag to any particular
     * percentage.
     */
    public boolean isProfileCompleted() {
        return profileCompleted;
    }

    public boolean isRefreshContacts() {
        return refreshContacts;
    }

    public boolean isShowTruckCounts() {
        return showTruckCounts;
    }

    public boolean isSmsConsent() {
        return smsConsent;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isWhatsappConsent() {
        return whatsappConsent;
    }

    public void setAcquisitionSource(String acquisitionSource) {
        this.acquisitionSource = acquisitionSource;
    }

    public void setAddress_line_1(String address_line_1) {
        this.address_line_1 = address_line_1;
    }

    public void setAddress_line_2(String address_line_2) {
        this.address_line_2 = address_line_2;
    }

    public void setCities(List<PlaceDTO> cities) {
        this.cities = cities;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyTypes(ArrayList<String> companyTypes) {
        this.companyTypes = companyTypes;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCrmCreds(CrmCreds crmCreds) {
        this.crmCreds = crmCreds;
    }

    public void setEngagementStatus(String engagementStatus) {
        this.engagementStatus = engagementStatus;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setGst_number(String gst_number) {
        this.gst_number = gst_number;
    }

    public void setHasCreatedOwnTruck(boolean hasCreatedOwnTruck) {
        this.hasCreatedOwnTruck = hasCreatedOwnTruck;
    }

    public void setHasCreatedTrip(boolean hasCreatedTrip) {
        this.hasCreatedTrip = hasCreatedTrip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Stores any int given; no mapping to 0 or 1.
     */
    public void setIsTestUser(int isTestUser) {
        this.isTestUser = isTestUser;
    }

    /**
     * Setter names drop the is prefix: setKYCVerified, setPaymentsWhitelisted and setVerified
     * write the isKYCVerified, isPaymentsWhitelisted and isVerified fields.
     */
    public void setKYCVerified(boolean KYCVerified) {
        isKYCVerified = KYCVerified;
    }

    public void setLeapProperties(HashMap<String, Integer> leapProperties) {
        this.leapProperties = leapProperties;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationConsent(boolean notificationConsent) {
        this.notificationConsent = notificationConsent;
    }

    public void setNumber_of_vehicles(String number_of_vehicles) {
        this.number_of_vehicles = number_of_vehicles;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public void setPaymentsWhitelisted(boolean paymentsWhitelisted) {
        isPaymentsWhitelisted = paymentsWhitelisted;
    }

    public void setPercentageComplete(float percentageComplete) {
        this.percentageComplete = percentageComplete;
    }

    public void setPersonas(List<Long> personas) {
        this.personas = personas;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProfileAttributes(ArrayList<VehicleAttribute> profileAttributes) {
        this.profileAttributes = profileAttributes;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRefreshContacts(boolean refreshContacts) {
        this.refreshContacts = refreshContacts;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoles(ArrayList<Role> roles) {
        this.roles = roles;
    }

    public void setShowTruckCounts(boolean showTruckCounts) {
        this.showTruckCounts = showTruckCounts;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    /**
     * Changes only the numeric timestamp; signupDate and signupWeek are separate strings and are
     * not recomputed.
     */
    public void setSignupTimestamp(long signupTimestamp) {
        this.signupTimestamp = signupTimestamp;
    }

    public void setSignupWeek(String signupWeek) {
        this.signupWeek = signupWeek;
    }

    public void setSmsConsent(boolean smsConsent) {
        this.smsConsent = smsConsent;
    }

    public void setSourceLocation(PlaceDTO sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTruckTypes(ArrayList<TruckSelectionDTO> truckTypes) {
        this.truckTypes = truckTypes;
    }

    /**
     * Stores the passed list by reference, so later changes the caller makes to it show through
     * getUserDocuments.
     */
    public void setUserDocuments(ArrayList<Document> userDocuments) {
        this.userDocuments = userDocuments;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public void setUser_joined_at(String user_joined_at) {
        this.user_joined_at = user_joined_at;
    }

    public void setUser_org_id(String user_org_id) {
        this.user_org_id = user_org_id;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setWhatsappConsent(boolean whatsappConsent) {
        this.whatsappConsent = whatsappConsent;
    }

    public void setWorkExperience(long workExperience) {
        this.workExperience = workExperience;
    }
}
