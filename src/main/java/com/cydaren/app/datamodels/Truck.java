/*
 * Holds one vehicle's data as Gson reads it from several JSON payloads, plus a few flags that
 * carry no Gson annotations. Instances come from two places. Gson builds them through the
 * no-argument constructor, using the @SerializedName names and their alternates. The two
 * fromJourney factories copy the vehicle id, number, ownership, vendor name and driver out of a
 * journey object into the five-argument constructor. Most members are plain field access; the
 * others derive a value on read: getVehicleType and getModel fall back between two sources,
 * isVendorDeleted builds on isMarketVehicle, and the two retry-timestamp getters rescale the
 * stored value.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.response.DriverDTO;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No field is transient, so Java serialization writes every field, including the unannotated
 * flags, as long as each referenced object is itself serializable.
 */
public class Truck implements Serializable {

    /**
     * Gson can create instances through this constructor, so the initializers on empty and header
     * run; every other field starts null, zero or false until JSON or a setter fills it.
     */
    public Truck() {
    }

    /**
     * Converts the vehicle id with Long.valueOf into a boxed Long. The vendor name is passed only
     * when the journey has a vendor; otherwise the truck's vendor stays null.
     */
    public static Truck fromJourney(Journey journey) {
        return new Truck(Long.valueOf(journey.getVehicle().getVehicleId()),
                journey.getVehicle().getVehicleNumber(),
                journey.getVehicle().getOwnershipType(),
                journey.getVendor() != null ? journey.getVendor().getVendorName() : null,
                journey.getDriver());
    }

    /**
     * Same mapping as the Journey overload, applied to the edit-screen data; the two bodies are
     * identical, so a change to one should be made to the other.
     */
    public static Truck fromJourney(JourneyEditScreenData journey) {
        return new Truck(Long.valueOf(journey.getVehicle().getVehicleId()),
                journey.getVehicle().getVehicleNumber(),
                journey.getVehicle().getOwnershipType(),
                journey.getVendor() != null ? journey.getVendor().getVendorName() : null,
                journey.getDriver());
    }

    public Truck(Long id, String vehicleNumber, String ownershipType, String vendor, DriverDTO driver) {
        // Delegates to the two-argument constructor first, so id and number are set before the
        // optional parts are added.
        this(id, vehicleNumber);
        this.ownershipType = ownershipType;
        // A Vendor is created only for a non-null name; this constructor never sets vendorId, so
        // that field stays null here.
        if (vendor != null) {
            this.vendor = new Vendor(vendor);
        }
        // All three flat driver fields are copied only when a driver with a name exists. A driver
        // whose name is null leaves all three null, even if it has an id or number. The nested
        // driver object field is not filled by this constructor.
        if (driver != null && driver.getDriverName() != null) {
            // Concatenating with "" turns the id into a string whatever its declared type, so an
            // id of 42 becomes "42".
            this.driverId = driver.getDriverId() + "";
            this.driverName = driver.getDriverName();
            this.driverNumber = driver.getDriverNumber();
        }
    }

    public Truck(Long id, String vehicleNumber) {
        this.id = id;
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Kept separate from the vendor object below; isVendorDeleted reads only this field.
     */
    @SerializedName(value = "vendorId")
    @Expose
    private String vendorId;

    @SerializedName(value = "vendor")
    @Expose
    private Vendor vendor;

    /**
     * Gson writes this field as "vehicleId" but accepts "vehicleId" or "id" on read; if both keys
     * appear, the value read last is the one kept.
     */
    @SerializedName(value = "vehicleId", alternate = "id")
    @Expose
    private Long id;

    /**
     * Four key names are accepted on read, but Gson always writes "number", so serialized output
     * can use a different key than the input did.
     */
    @SerializedName(value = "number", alternate = {"vehicleNumber", "vehicle_number","truckNumber"})
    @Expose
    private String vehicleNumber;

    @SerializedName(value = "vehicleType", alternate = "type")
    @Expose
    private String vehicleType;

    @SerializedName(value = "vehicleStartLocation", alternate = "startLocation")
    @Expose
    private String  startLocation;

    @SerializedName(value = "vehicleDestinationLocation", alternate = "destinationLocation")
    @Expose
    private String  destinationLocation;

    @SerializedName(value = "ownershipType", alternate = "ownership_type")
    @Expose
    private String  ownershipType;

    /**
     * driverId, driverName and driverNumber are flat copies; they are independent of the nested
     * driver object and nothing in this class keeps the two in step.
     */
    @SerializedName(value = "driverId")
    @Expose
    private String  driverId;

    @SerializedName(value = "driverName")
    @Expose
    private String  driverName;

    @SerializedName(value = "driverNumber", alternate = "driverContactNumber")
    @Expose
    private String  driverNumber;

    @SerializedName(value = "tripId")
    @Expose
    private String tripId;

    private int postion;

    @SerializedName(value = "model")
    @Expose
    private String model;

    @SerializedName(value = "status")
    @Expose
    private String status;

    /**
     * Filled only from the JSON "driver" key or by setDriver; the five-argument constructor leaves
     * it null.
     */
    @SerializedName(value = "driver")
    @Expose
    private Driver driver;

    /**
     * Both row flags default to false and have no JSON name; they are separate from the header
     * field read by isHeader.
     */
    private boolean isTableHeader;
    private boolean isTableFooter;

    /**
     * Package-private, and read from either "vehicle_documents" or "vehicleDocuments"; null when
     * neither key is present.
     */
    @SerializedName(value ="vehicle_documents",alternate = "vehicleDocuments")
    @Expose
    ArrayList<Document> vehicle_documents;


    /**
     * Reads the header field declared further down, not isTableHeader; the two flags are
     * independent.
     */
    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Both flags are package-private and start false under either constructor and under Gson's
     * no-argument path; empty is exposed through isEmapty and setEmapty.
     */
    boolean empty=false, header=false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Independent of isHeader; setting one flag does not change the other.
     */
    public boolean isTableHeader() {
        return isTableHeader;
    }

    public void setTableHeader(boolean tableHeader) {
        isTableHeader = tableHeader;
    }

    public boolean isTableFooter() {
        return isTableFooter;
    }

    public void setTableFooter(boolean tableFooter) {
        isTableFooter = tableFooter;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /** A truck saved from the truck form has a body type only, which then stands for its type. */
    public String getVehicleType() {
        // With vehicleType null and vehicleBodyType "Open", the result is "Open". An empty
        // vehicleType "" is not null, so it is returned and hides the body type; calling
        // setVehicleType(null) brings the fallback back.
        return vehicleType != null ? vehicleType : vehicleBodyType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public boolean isExistingVehicle() {
        return isExistingVehicle;
    }

    public void setExistingVehicle(boolean existingVehicle) {
        isExistingVehicle = existingVehicle;
    }

    /**
     * Not annotated and defaults to false; it changes only through setExistingVehicle.
     */
    private boolean isExistingVehicle;

    /**
     * These totals are kept as strings, exactly as received, and stay null when the key is
     * missing. The int counts totalVehicleCount, hired_vehicle_count and self_vehicle_count read 0
     * in that case instead.
     */
    @SerializedName(value = "totalVehicle")
    @Expose
    private String totalVehicle;

    /**
     * The Java name differs from its only JSON key "on_trip_vehicle_count", so a search by JSON
     * key will not find this field's name.
     */
    @SerializedName(value = "on_trip_vehicle_count")
    @Expose
    private String totalOnTripVehicle;

    @SerializedName(value = "totalAvailableVehicle")
    @Expose
    private String totalAvailableVehicle;

    /**
     * The JSON key keeps the "is" prefix; when the key is missing the value reads false.
     */
    @SerializedName(value = "isGoodsVehicle")
    @Expose
    private boolean isGoodsVehicle;

    public boolean isGoodsVehicle() {
        return isGoodsVehicle;
    }

    public void setGoodsVehicle(boolean goodsVehicle) {
        isGoodsVehicle = goodsVehicle;
    }


    public String getVehicleBodyType() {
        return vehicleBodyType;
    }

    public void setVehicleBodyType(String vehicleBodyType) {
        this.vehicleBodyType = vehicleBodyType;
    }

    public String getVehicleBodyTypeKey() {
        return vehicleBodyTypeKey;
    }

    public void setVehicleBodyTypeKey(String vehicleBodyTypeKey) {
        this.vehicleBodyTypeKey = vehicleBodyTypeKey;
    }

    /**
     * Besides its own getter, this value is the fallback that getVehicleType returns.
     */
    @SerializedName(value = "vehicleBodyType")
    @Expose
    private String vehicleBodyType;

    @SerializedName(value = "vehicleBodyTypeKey")
    @Expose
    private String vehicleBodyTypeKey;


    /**
     * An int, so an absent key reads as 0 rather than null; callers cannot tell "missing" from
     * "zero".
     */
    @SerializedName(value = "totalVehicleCount")
    @Expose
    private int totalVehicleCount;

    @SerializedName(value = "hired_vehicle_count")
    @Expose
    private int hired_vehicle_count;

    @SerializedName(value = "self_vehicle_count")
    @Expose
    private int self_vehicle_count;

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    /**
     * An absent key reads false, so a truck is treated as not deleted unless the payload says
     * otherwise.
     */
    @SerializedName(value = "isVehicleDeleted")
    @Expose
    private boolean isVehicleDeleted;

    public boolean isVehicleDeleted() {
        return isVehicleDeleted;
    }

    public void setVehicleDeleted(boolean vehicleDeleted) {
        isVehicleDeleted = vehicleDeleted;
    }

    /**
     * Declared boolean, so it holds only true or false, and false when the key is absent.
     */
    @SerializedName(value = "vehicle_verification_status")
    @Expose
    private boolean vehicle_verification_status;

    public boolean isVehicle_verification_status() {
        return vehicle_verification_status;
    }

    public void setVehicle_verification_status(boolean vehicle_verification_status) {
        this.vehicle_verification_status = vehicle_verification_status;
    }

    @SerializedName(value = "fuelCard")
    @Expose
    private FuelCard fuelCard;

    @SerializedName(value = "pin")
    @Expose
    private String pin;

    @SerializedName(value = "fuelCardBalance")
    @Expose
    private String fuelCardBalance;

    /**
     * Null when the payload has no "vehicleFuelCards" key, not an empty list; check for null
     * before iterating.
     */
    @SerializedName(value = "vehicleFuelCards")
    @Expose
    private ArrayList<VehicleFuelCard> vehicleFuelCards;

    /**
     * Reads the package-private empty flag, which only setEmapty or same-package code changes.
     */
    public boolean isEmapty() {
        return empty;
    }

    public void setEmapty(boolean empty) {
        this.empty = empty;
    }

    public ArrayList<VehicleFuelCard> getVehicleFuelCards() {
        return vehicleFuelCards;
    }

    public void setVehicleFuelCards(ArrayList<VehicleFuelCard> vehicleFuelCards) {
        this.vehicleFuelCards = vehicleFuelCards;
    }

    public FuelCard getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(FuelCard fuelCard) {
        this.fuelCard = fuelCard;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getTotalVehicle() {
        return totalVehicle;
    }

    public void setTotalVehicle(String totalVehicle) {
        this.totalVehicle = totalVehicle;
    }

    public String getTotalOnTripVehicle() {
        return totalOnTripVehicle;
    }

    public void setTotalOnTripVehicle(String totalOnTripVehicle) {
        this.totalOnTripVehicle = totalOnTripVehicle;
    }

    public String getTotalAvailableVehicle() {
        return totalAvailableVehicle;
    }

    public void setTotalAvailableVehicle(String totalAvailableVehicle) {
        this.totalAvailableVehicle = totalAvailableVehicle;
    }



    public boolean isVendorDeleted()
    {
        // Only hired trucks, as decided by isMarketVehicle, can be reported as vendor-deleted;
        // every other ownership type returns false.
        if(!isMarketVehicle())return  false;
        else {
            // Defers to StringUtils.isNullOrEmpty on vendorId alone; the vendor object is not
            // consulted.
            return StringUtils.isNullOrEmpty(vendorId);
        }
    }

    @SerializedName(value = "fastag")
    @Expose
    private FasTag fastag;

    @SerializedName(value = "fastagBankIconUrl")
    @Expose
    private String fastagBankIconUrl;

    @SerializedName(value = "cardNumber")
    @Expose
    private String cardNumber;

    @SerializedName(value = "carrierId")
    @Expose
    private String carrierId;

    /**
     * Defaults to false when the payload leaves the key out.
     */
    @SerializedName(value = "isFastagMapped")
    @Expose
    private boolean isFastagMapped;

    public FasTag getFastag() {
        return fastag;
    }

    public void setFastag(FasTag fastag) {
        this.fastag = fastag;
    }

    public String getFastagBankIconUrl() {
        return fastagBankIconUrl;
    }

    public void setFastagBankIconUrl(String fastagBankIconUrl) {
        this.fastagBankIconUrl = fastagBankIconUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public boolean isFastagMapped() {
        return isFastagMapped;
    }

    public void setFastagMapped(boolean fastagMapped) {
        isFastagMapped = fastagMapped;
    }

    public int getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public void setTotalVehicleCount(int totalVehicleCount) {
        this.totalVehicleCount = totalVehicleCount;
    }

    public int getHired_vehicle_count() {
        return hired_vehicle_count;
    }

    public void setHired_vehicle_count(int hired_vehicle_count) {
        this.hired_vehicle_count = hired_vehicle_count;
    }

    public int getSelf_vehicle_count() {
        return self_vehicle_count;
    }

    public void setSelf_vehicle_count(int self_vehicle_count) {
        this.self_vehicle_count = self_vehicle_count;
    }

    /**
     * Not read from JSON; the value is whatever setPostion last stored, 0 by default.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isMarketVehicle()
    {

        // ownershipType alone decides the result. It is compared with the literal "HIRED" through
        // StringUtils.compareCaseInsensitive, and for journey-built trucks it comes from the
        // journey's vehicle.
        return StringUtils.compareCaseInsensitive(ownershipType,"HIRED");
    }

    public String getModel() {
        // a "model" entry in the vehicle attributes takes precedence over the model field
        if(getVehicleAttributes()!=null) {
            // Attributes are scanned in list order and the first entry whose field name matches
            // "model", ignoring case, wins. "Model" and "MODEL" both match, and that entry's value
            // is returned even if it is null.
            for (int i = 0; i < getVehicleAttributes().size(); i++) {
                if (getVehicleAttributes().get(i).getField_name().equalsIgnoreCase("model")) {
                    return getVehicleAttributes().get(i).getField_value();
                }
            }
        }
        // Reached when the attribute list is null, empty, or has no model entry.
        return this.model;
    }

    @SerializedName(value = "expenses")
    @Expose
    private String expenses;

    @SerializedName(value = "revenue")
    @Expose
    private String revenue;

    @SerializedName(value = "profit")
    @Expose
    private String profit;

    /**
     * Java name tracking_status; Gson writes the key "trackingStatus" and also accepts
     * "tracking_status" on read.
     */
    @SerializedName(value = "trackingStatus",alternate = "tracking_status")
    @Expose
    private String tracking_status;

    @SerializedName(value = "show_tracking_widget")
    @Expose
    private boolean show_tracking_widget;

    /**
     * The list that getModel scans before it falls back to the model field.
     */
    @SerializedName(value = "vehicleAttributes")
    @Expose
    private ArrayList<VehicleAttribute> vehicleAttributes;

    public boolean isShowEMINotification() {
        return showEMINotification;
    }

    public void setShowEMINotification(boolean showEMINotification) {
        this.showEMINotification = showEMINotification;
    }

    public boolean isShowMaintenanceNotification() {
        return showMaintenanceNotification;
    }

    public void setShowMaintenanceNotification(boolean showMaintenanceNotification) {
        this.showMaintenanceNotification = showMaintenanceNotification;
    }

    public boolean isShowDocumentsNotification() {
        return showDocumentsNotification;
    }

    public void setShowDocumentsNotification(boolean showDocumentsNotification) {
        this.showDocumentsNotification = showDocumentsNotification;
    }

    /**
     * These notification flags are false when the payload omits them.
     */
    @SerializedName(value = "showEMINotification")
    @Expose
    private boolean showEMINotification;

    @SerializedName(value = "showMaintenanceNotification")
    @Expose
    private boolean showMaintenanceNotification;

    @SerializedName(value = "showDocumentsNotification")
    @Expose
    private boolean showDocumentsNotification;

    public String getExpenses() {
        return expenses;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getTracking_status() {
        return tracking_status;
    }

    public void setTracking_status(String tracking_status) {
        this.tracking_status = tracking_status;
    }

    public boolean isShow_tracking_widget() {
        return show_tracking_widget;
    }

    public void setShow_tracking_widget(boolean show_tracking_widget) {
        this.show_tracking_widget = show_tracking_widget;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes what getModel sees
     * afterwards.
     */
    public ArrayList<VehicleAttribute> getVehicleAttributes() {
        return vehicleAttributes;
    }

    public void setVehicleAttributes(ArrayList<VehicleAttribute> vehicleAttributes) {
        this.vehicleAttributes = vehicleAttributes;
    }

    /**
     * Returns the stored list itself, not a copy; null when the payload had no documents key.
     */
    public ArrayList<Document> getVehicle_documents() {
        return vehicle_documents;
    }

    public void setVehicle_documents(ArrayList<Document> vehicle_documents) {
        this.vehicle_documents = vehicle_documents;
    }

    public String getFuelCardBalance() {
        return fuelCardBalance;
    }

    public void setFuelCardBalance(String fuelCardBalance) {
        this.fuelCardBalance = fuelCardBalance;
    }


    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @SerializedName(value = "bankIconUrl")
    @Expose
    private String bankIconUrl;

    @SerializedName(value = "bankName")
    @Expose
    private String bankName;

    @SerializedName(value = "fuelBrokerId")
    @Expose
    private  String  fuelBrokerId;

    @SerializedName(value = "fuelBrokerName")
    @Expose
    private  String  fuelBrokerName;

    @SerializedName(value = "fuelBrokerIconUrl")
    @Expose
    private  String  fuelBrokerIconUrl;

    @SerializedName(value = "numberOfBunks")
    @Expose
    private  String  numberOfBunks;

    @SerializedName(value = "findFuelBunksUrl")
    @Expose
    private  String  findFuelBunksUrl;

    /**
     * Both counts are strings as received and must be parsed before any arithmetic.
     */
    @SerializedName(value = "countOfRecharges")
    @Expose
    private  String  countOfRecharges;

    @SerializedName(value = "countOfConsumptions")
    @Expose
    private  String  countOfConsumptions;

    @SerializedName(value = "cashback_text")
    @Expose
    private  String  cashback_text;

    public String getFuelBrokerId() {
        return fuelBrokerId;
    }

    public void setFuelBrokerId(String fuelBrokerId) {
        this.fuelBrokerId = fuelBrokerId;
    }

    public String getFuelBrokerName() {
        return fuelBrokerName;
    }

    public void setFuelBrokerName(String fuelBrokerName) {
        this.fuelBrokerName = fuelBrokerName;
    }

    public String getFuelBrokerIconUrl() {
        return fuelBrokerIconUrl;
    }

    public void setFuelBrokerIconUrl(String fuelBrokerIconUrl) {
        this.fuelBrokerIconUrl = fuelBrokerIconUrl;
    }

    public String getNumberOfBunks() {
        return numberOfBunks;
    }

    public void setNumberOfBunks(String numberOfBunks) {
        this.numberOfBunks = numberOfBunks;
    }

    public String getFindFuelBunksUrl() {
        return findFuelBunksUrl;
    }

    public void setFindFuelBunksUrl(String findFuelBunksUrl) {
        this.findFuelBunksUrl = findFuelBunksUrl;
    }

    public String getCountOfRecharges() {
        return countOfRecharges;
    }

    public void setCountOfRecharges(String countOfRecharges) {
        this.countOfRecharges = countOfRecharges;
    }

    public String getCountOfConsumptions() {
        return countOfConsumptions;
    }

    public void setCountOfConsumptions(String countOfConsumptions) {
        this.countOfConsumptions = countOfConsumptions;
    }

    public String getCashback_text() {
        return cashback_text;
    }

    public void setCashback_text(String cashback_text) {
        this.cashback_text = cashback_text;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * A separate string from fuelCardBalance; each has its own JSON key and neither is derived
     * from the other.
     */
    @SerializedName(value = "balance")
    @Expose
    private String balance;

    /**
     * The retry counters are ints and read 0 when the payload leaves them out.
     */
    @SerializedName(value = "total_number_of_retries")
    @Expose
    private int total_number_of_retries;

    @SerializedName(value = "number_of_retries_completed")
    @Expose
    private int number_of_retries_completed;

    @SerializedName(value = "number_of_location_hits")
    @Expose
    private int number_of_location_hits;

    public int getTotal_number_of_retries() {
        return total_number_of_retries;
    }

    public void setTotal_number_of_retries(int total_number_of_retries) {
        this.total_number_of_retries = total_number_of_retries;
    }

    public int getNumber_of_retries_completed() {
        return number_of_retries_completed;
    }

    public void setNumber_of_retries_completed(int number_of_retries_completed) {
        this.number_of_retries_completed = number_of_retries_completed;
    }

    public int getNumber_of_location_hits() {
        return number_of_location_hits;
    }

    public void setNumber_of_location_hits(int number_of_location_hits) {
        this.number_of_location_hits = number_of_location_hits;
    }

    // converts the stored seconds value to milliseconds
    public String getNext_retry_timestamp() {
        // Null, "" and whitespace-only values such as "   " all give null. The trim is used only
        // for this test; the stored string goes to the parser unchanged.
        if(next_retry_timestamp!=null && next_retry_timestamp.trim().length()>0)
        {
            // The 1000L factor makes the multiplication run in long arithmetic. A stored "1500"
            // returns "1500000", turned back into a string by concatenation.
            return (Utils.convertStingToLong(next_retry_timestamp)*1000L)+"";
        }
        return null;

    }

    /**
     * Stores the raw value unchanged. Passing the getter's result back in would scale it twice:
     * "1500" reads as "1500000", and after that round trip it reads as "1500000000". Gson reads
     * and writes the field directly, so JSON keeps the unscaled value.
     */
    public void setNext_retry_timestamp(String next_retry_timestamp) {
        this.next_retry_timestamp = next_retry_timestamp;
    }

    /**
     * Holds the unscaled string exactly as received; only the getter multiplies it.
     */
    @SerializedName(value = "next_retry_timestamp")
    @Expose
    private String next_retry_timestamp;


    @SerializedName(value = "final_retry_timestamp")
    @Expose
    private String final_retry_timestamp;

    @SerializedName(value = "provider")
    @Expose
    private String provider;

    @SerializedName(value = "lastLocation")
    @Expose
    private String lastLocation;

    @SerializedName(value = "userId")
    @Expose
    private String userId;

    @SerializedName(value = "message")
    @Expose
    private String message;

    @SerializedName(value = "sim_tracking_share_msg")
    @Expose
    private String sim_tracking_share_msg;


    // converts the stored seconds value to milliseconds
    public String getFinal_retry_timestamp() {
        // Follows the same rule as the next-retry getter. Blank or null gives null; otherwise "20"
        // returns "20000".
        if(final_retry_timestamp!=null && final_retry_timestamp.trim().length()>0)
        {
            return (Utils.convertStingToLong(final_retry_timestamp)*1000L)+"";
        }
        return null;
    }

    /**
     * Stores the raw value, so feeding the getter's scaled output back through here multiplies it
     * again on the next read.
     */
    public void setFinal_retry_timestamp(String final_retry_timestamp) {
        this.final_retry_timestamp = final_retry_timestamp;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<SimTrack> getLocation_points() {
        return location_points;
    }

    public void setLocation_points(ArrayList<SimTrack> location_points) {
        this.location_points = location_points;
    }

    /**
     * Null when the payload has no "location_points" key; the getter returns this list itself.
     */
    @SerializedName(value = "location_points")
    @Expose
    private ArrayList<SimTrack> location_points;

    public String getSim_tracking_share_msg() {
        return sim_tracking_share_msg;
    }

    public void setSim_tracking_share_msg(String sim_tracking_share_msg) {
        this.sim_tracking_share_msg = sim_tracking_share_msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<String> getVehicleDetailsDisplay() {
        return vehicleDetailsDisplay;
    }

    public void setVehicleDetailsDisplay(ArrayList<String> vehicleDetailsDisplay) {
        this.vehicleDetailsDisplay = vehicleDetailsDisplay;
    }

    /**
     * Package-private and null when the key is absent; the getter hands out this list itself.
     */
    @SerializedName(value = "vehicleDetailsDisplay")
    @Expose
    ArrayList<String> vehicleDetailsDisplay;

}
