/*
 * Holds one trip as a Gson-mapped, Java-serializable model. Each field marked @Expose maps to the
 * JSON key in its @SerializedName, and several also accept an alternate key on input. Two static
 * fromJourneyLoad factories build a Trip from a journey plus one of its loads: they gather vendor,
 * driver, hire cost and notes, guarding the vendor and driver reads against missing parts, then
 * pass everything to the long constructor, which also wraps the profit into a ProfitSummary. The
 * start and completed date getters return the stored value multiplied by 1000. The two bucket
 * methods sort the party or vendor balance into fixed range labels. Unannotated fields such as
 * header, isExpanded, isEmptyState, isDummy, body and shop carry per-instance screen state beside
 * the server data, and equals and hashCode compare the same eight fields.
 */
package com.cydaren.app.datamodels;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Trip implements Serializable {


    /**
     * Vendor-side deductions. They are kept apart from the deductions list further down, which
     * Gson fills from its own key.
     */
    @Expose
    @SerializedName(value = "vendorDeductions" )
    private ArrayList<Deduction> vendorDeductions;

    boolean header;
    @Expose
    @SerializedName("customer")
    private Customer customer;

    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null; the same
     * holds for the other int and boolean fields.
     */
    @Expose
    @SerializedName(value ="totalTripCount" )
    private int totalTripCount;

    /**
     * Filled from JSON, or by the long constructor from the load's events when the trip is built
     * by fromJourneyLoad.
     */
    @Expose
    @SerializedName("tripEvents")
    private ArrayList<TripEvent> tripEvents;

    @Expose
    @SerializedName("material")
    private String material;

    /**
     * Raw value as received or passed to the constructor. getStartDate does not return it as is
     * but multiplied by 1000, so code reading this field directly gets a different number than the
     * getter.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;

    /**
     * The factories fill this from the load's trip status.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("driverName")
    private String driverName;

    @Expose
    @SerializedName("vendor")
    private Vendor vendor;

    /**
     * Input may carry either "id" or "tripId"; Gson writes it back under "id". The id is one of
     * the eight fields that equals and hashCode compare.
     */
    @Expose
    @SerializedName(value = "id", alternate = "tripId")
    private String id;

    @Expose
    @SerializedName("month")
    private String month;

    /**
     * Amounts in this class are kept as strings; this one also takes part in equals and hashCode.
     */
    @Expose
    @SerializedName("totalRemainingAmount")
    private String totalRemainingAmount;

    @Expose
    @SerializedName("driverContactNumber")
    private String driverContactNumber;

    @Expose
    @SerializedName("startLocation")
    private String startLocation;

    @Expose
    @SerializedName("totalPaidAmount")
    private String totalPaidAmount;

    @Expose
    @SerializedName("vehicleId")
    private String vehicleId;

    /**
     * Notes grouped by a string key. fromJourneyLoad fills only the "STARTED" key, with the load's
     * single note.
     */
    @Expose
    @SerializedName("notes")
    private HashMap<String,ArrayList<Note>> notes;

    @Expose
    @SerializedName("partyId")
    private String partyId;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Balance as text, parsed by getSupplierBalanceBucket and compared in equals. The factories
     * build it from the vendor's numeric balance with "" + concatenation.
     */
    @Expose
    @SerializedName("vendorBalance")
    private String vendorBalance;

    @Expose
    @SerializedName("iconInfo")
    private IconInfo iconInfo;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("destinationLocation")
    private String destinationLocation;

    /**
     * A boolean with no key in the response stays false.
     */
    @Expose
    @SerializedName("showELROnboarding")
    private boolean showELROnboarding;



    @Expose
    @SerializedName("is_trip_editable")
    private boolean is_trip_editable;

    @Expose
    @SerializedName("serialNum")
    private String serialNum;

    @Expose
    @SerializedName("journeyId")
    private String journeyId;

    @Expose
    @SerializedName("partyName")
    private String partyName;

    @Expose
    @SerializedName("paymentLink")
    private String paymentLink;

    @Expose
    @SerializedName("paymentModes")
    private String paymentModes;

    @Expose
    @SerializedName("driverId")
    private String driverId;

    /**
     * Transactions on the party side, kept apart from vendorTransactions.
     */
    @Expose
    @SerializedName("tripTransactions")
    private ArrayList<TripTransaction> tripTransactions;


    /**
     * Accepts "dueAmount" or "initailAmountRemaining" on input and is written back as "dueAmount".
     * It takes part in equals and hashCode.
     */
    @Expose
    @SerializedName(value = "dueAmount", alternate = "initailAmountRemaining")
    private String dueAmount;

    @Expose
    @SerializedName("partyNumber")
    private String partyNumber;

    @Expose
    @SerializedName("vendorTransactions")
    private ArrayList<TripTransaction> vendorTransactions;

    @Expose
    @SerializedName("vendorCharges")
    private ArrayList<Charges> vendorCharges;

    /**
     * Set by the factories only when the journey has a vendor. Through the constructor, a non-null
     * value also creates a placeholder Vendor object.
     */
    @Expose
    @SerializedName("vendorId")
    private String vendorId;
    /**
     * Compared in equals even though the factories never set it, so trips built there match on
     * this field only when both hold null.
     */
    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    @Expose
    @SerializedName("vendorAdvances")
    private ArrayList<Advance> vendorAdvances;
    @Expose
    @SerializedName("nonVendorCharges")
    private ArrayList<Expenses> nonVendorCharges;

    @Expose
    @SerializedName("expense")
    private String expense;

    /**
     * isMarketTrip reads the ownership type from here. The factories store a fresh Truck holding
     * only the ownership type and the id.
     */
    @Expose
    @SerializedName("vehicle")
    private Truck vehicle;

    /**
     * Comes from JSON, or in the factories from the vendor's own flag in the Journey version or
     * from a balance of exactly zero in the JourneyEditScreenData version.
     */
    @Expose
    @SerializedName("isVendorSettled")
    private boolean isVendorSettled;

    /**
     * getPartyBalanceBucket parses this value. The factories fill it from the load's party
     * balance.
     */
    @Expose
    @SerializedName("finalAmountRemaining")
    private String finalAmountRemaining;

    @Expose
    @SerializedName("endOdometerReading")
    private String endOdometerReading;


    /**
     * The factories store the amount of the first vendor charge typed Vehicle_Hire_Cost here, or
     * "0" when there is none.
     */
    @Expose
    @SerializedName("vehicleHireCost")
    private String vehicleHireCost;

    /**
     * The factories do not touch this field: the load's LR number goes into elr_number instead, so
     * this stays null for a trip built there.
     */
    @Expose
    @SerializedName("lrNumber")
    private String lrNumber;


    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("orderAmount")
    private String orderAmount;

    @Expose
    @SerializedName("elr_id")
    private String elr_id;

    @Expose
    @SerializedName("orderNote")
    private String orderNote;

    @Expose
    @SerializedName("advances")
    private ArrayList<Advance> advances;

    @Expose
    @SerializedName("transactionCharge")
    private String transactionCharge;

    @Expose
    @SerializedName("cfToken")
    private String cfToken;

    @Expose
    @SerializedName("completedDate")
    private String completedDate;

    @Expose
    @SerializedName("finalTotalAmount")
    private String finalTotalAmount;

    @Expose
    @SerializedName("finalTotalNonBilableAmount")
    private String finalTotalNonBilableAmount;

    @Expose
    @SerializedName("vendor_share_content")
    private String vendor_share_content;

    @Expose
    @SerializedName("party_share_content")
    private String party_share_content;

    @Expose
    @SerializedName("appId")
    private String appId;

    @Expose
    @SerializedName("notifyUrl")
    private String notifyUrl;

    @Expose
    @SerializedName("vehicle_location_url")
    private String vehicle_location_url;

    @Expose
    @SerializedName("whatsapp_message")
    private String whatsapp_message;

    @Expose
    @SerializedName("whatsapp_image")
    private String whatsapp_image;

    @Expose
    @SerializedName("party_trip_share")
    private Share party_trip_share;

    @Expose
    @SerializedName("indentId")
    private String indentId;

    /**
     * A structured status object, unlike the plain-string status field above.
     */
    @Expose
    @SerializedName("elr_status")
    private CompletionStatus elr_status;

    @Expose
    @SerializedName("trip_menu_display_mode")
    private String trip_menu_display_mode;

    @Expose
    @SerializedName("vendor_trip_share")
    private Share vendor_trip_share;

    @Expose
    @SerializedName("deductions")
    private ArrayList<Deduction> deductions;

    @Expose
    @SerializedName("expenses")
    private ArrayList<Charges> expenses;

    /**
     * A list of event names as strings, delivered as a JSON array.
     */
    @Expose
    @SerializedName("sendCustomerSMSEvents")
    private ArrayList<String> sendCustomerSMSEvents;

    @Expose
    @SerializedName("sim_tracking_status")
    private String sim_tracking_status;


    @Expose
    @SerializedName("stage")
    private String stage;

    @Expose
    @SerializedName("profit")
    private String profit;

    @Expose
    @SerializedName("activeTripsCount")
    private int activeTripsCount;


    @Expose
    @SerializedName("driver")
    private Driver driver;

    @Expose
    @SerializedName("podsCount")
    private String podsCount;

    @Expose
    @SerializedName("podImages")
    private String podImages;

    /**
     * Input may use "tripPods" or "TripPOD"; output uses "tripPods". The list is replaced by
     * setTripPods or copied in by copyPods.
     */
    @Expose
    @SerializedName(value = "tripPods", alternate = "TripPOD")
    private  ArrayList<TripPod> tripPods;

    @Expose
    @SerializedName("reminder_due_date")
    private String reminder_due_date;

    @Expose
    @SerializedName("revenue")
    private String revenue;
    @Expose
    @SerializedName("startOdometerReading")
    private String startOdometerReading;

    /**
     * A primitive count, so 0 when absent.
     */
    @Expose
    @SerializedName("loadCount")
    private int loadCount;

    @Expose
    @SerializedName("totalSettledTrips")
    int totalSettledTrips;

    /**
     * Accepts "totalAmount" or "initialTotalAmount". The factories set it to String.valueOf of the
     * load's freight total, so a double total appears in decimal form.
     */
    @Expose
    @SerializedName(value = "totalAmount", alternate = "initialTotalAmount")
    private String totalAmount;

    /**
     * Accepts "advanceAmount" or "advancePaidAmount". The factories copy the load's advances total
     * into it.
     */
    @Expose
    @SerializedName(value = "advanceAmount", alternate = "advancePaidAmount")
    private String advanceAmount;

    @Expose
    @SerializedName("billingType")
    private String billingType;

    @Expose
    @SerializedName("isELRAutoCreated")
    private boolean isELRAutoCreated;

    /**
     * Through the factories this holds the load's LR number, passed in the constructor's
     * elr_number slot.
     */
    @Expose
    @SerializedName("elr_number")
    private String elr_number;

    @Expose
    @SerializedName("billingDetails")
    private BillingDetails billingDetails;

    @Expose
    @SerializedName("vendorBillingDetails")
    private BillingDetails vendorBillingDetails;

    @Expose
    @SerializedName("vendorBillingType")
    private String vendorBillingType;

    @Expose
    @SerializedName("isDriverDeleted")
    private boolean isDriverDeleted;

    @Expose
    @SerializedName("rewardAmountUsed")
    private String rewardAmountUsed;

    /**
     * Replaced by the long constructor with a summary holding only the profit amount.
     */
    @Expose
    @SerializedName("profitSummary")
    private ProfitSummary profitSummary;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * Returns an int flag, not a boolean: 1 when the vehicle's ownership type equals "HIRED"
     * ignoring case ("hired" counts too), and 0 for any other type or when the vehicle or its type
     * is null.
     */
    public int isMarketTrip() {
        if (vehicle != null && vehicle.getOwnershipType() !=null && vehicle.getOwnershipType().equalsIgnoreCase("HIRED")){
            return 1;
        }
        return 0;
    }


    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Not exposed, so it lives only on this instance. It starts false and is flipped through
     * setExpanded.
     */
    private boolean isExpanded;

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isEmptyState() {
        return isEmptyState;
    }

    public void setEmptyState(boolean emptyState) {
        isEmptyState = emptyState;
    }

    /**
     * Screen-only flag like isExpanded, outside the JSON mapping.
     */
    private boolean isEmptyState;


    /**
     * Screen-only flag read through isDummy and setDummy; it is not part of the JSON mapping.
     */
    private boolean isDummy;


    public HashMap<String, Object> getBody() {
        return body;
    }

    public void setBody(HashMap<String, Object> body) {
        this.body = body;
    }

    private HashMap<String, Object> body;

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }


    public ArrayList<Advance> getVendorPayments() {
        return vendorPayments;
    }

    public void setVendorPayments(ArrayList<Advance> vendorPayments) {
        this.vendorPayments = vendorPayments;
    }

    /**
     * Exposed and mapped like the other fields, though it is declared between methods.
     */
    @Expose
    @SerializedName("vendorPayments")
    private ArrayList<Advance> vendorPayments;

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }



    /**
     * The transient modifier keeps the shop out of Java serialization and, by Gson's default, out
     * of JSON. A Trip passed through either arrives with shop null and needs setShop again.
     */
    private transient Shop shop;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getActiveTripsCount() {
        return activeTripsCount;
    }

    public void setActiveTripsCount(int activeTripsCount) {
        this.activeTripsCount = activeTripsCount;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public String getTrip_menu_display_mode() {
        return trip_menu_display_mode;
    }

    public void setTrip_menu_display_mode(String trip_menu_display_mode) {
        this.trip_menu_display_mode = trip_menu_display_mode;
    }



    public int getTotalTripCount() {
        return totalTripCount;
    }

    public void setTotalTripCount(int totalTripCount) {
        this.totalTripCount = totalTripCount;
    }


    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }


    /**
     * Builds a Trip for one load of a Journey. journey.getVehicle(), journey.getAmounts() and
     * load.getFreightAmount() must be non-null, and so must each scanned charge's transaction
     * type, because they are dereferenced outside any try. A missing vendor or driver only leaves
     * nulls and false values.
     */
    public static Trip fromJourneyLoad(Journey journey, Load load) {
        // Only the ownership type and id are copied onto a new Truck, which is what isMarketTrip
        // and the vehicle id need.
        Truck truck = new Truck();
        truck.setOwnershipType(journey.getVehicle().getOwnershipType());
        truck.setId(journey.getVehicle().getVehicleId());
        // Stays "0" when the journey has no vendor transactions, no charges, no list, or no charge
        // of the matching type.
        String vehicleHireCosts="0";
        if(journey.getVendorTransactions()!=null && journey.getVendorTransactions().getCharges() !=null && journey.getVendorTransactions().getCharges().getList()!=null){
            for (TripTransaction charge : journey.getVendorTransactions().getCharges().getList()) {
                // The first charge whose type matches, ignoring case, wins, and break skips any
                // later ones. For example, a list of FUEL then Vehicle_Hire_Cost "8000" gives
                // "8000".
                if(charge.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")){
                    vehicleHireCosts =charge.getAmount();
                    break;
                }
            }

        }

        String vendorId=null;
        String vendorBalance=null;
        boolean isVendorSettled=false;
        // With no vendor, vendorId becomes null and the next line throws. The catch then leaves
        // isVendorSettled false and vendorBalance null. The "" + prefix turns the id and balance
        // into text.
        try{
            vendorId= journey.getVendor()!=null?""+journey.getVendor().getVendorId():null;
            isVendorSettled= journey.getVendor().isVendorSettled();
            vendorBalance=""+journey.getVendor().getVendorBalance();
        }catch (Exception e){}

        String  driverName=null;
        String  driverId=null;
        boolean isDriverDeleted= false;
        try{
            // A missing driver throws inside the try and leaves driverName null.
            driverName= journey.getDriver().getDriverName();
        }catch (Exception e){}

        try {
            // Only a positive id is kept as text: 42 gives "42", while 0 or a negative id gives
            // null. Only NullPointerException is caught here.
            driverId=journey.getDriver().getDriverId() > 0 ? String.valueOf(journey.getDriver().getDriverId()): null;
        }  catch (NullPointerException e){

        }
        try {
            // isDriverDeleted stays false when the journey has no driver.
            isDriverDeleted = journey.getDriver().isDeleted();
        } catch (NullPointerException e){}
        HashMap<String, ArrayList<Note>> notes = new HashMap<>();
        // The note is wrapped in a new ArrayList because Collections.singletonList is fixed-size,
        // and the copy lets later code add more notes under "STARTED". A null note becomes one
        // null element, not an empty list.
        notes.put("STARTED",new ArrayList<>(Collections.singletonList(load.getNote())));
        BillingDetails vendorBillingDetails=null;
        String vendorBillingType = null;
        // The vendor's invoicing details and type are copied only when a vendor exists; otherwise
        // both stay null.
        if (journey.getVendor()!=null){
            vendorBillingDetails=journey.getVendor().getInvoicingCalc();
            vendorBillingType=journey.getVendor().getInvoicingType();
        }
        // The argument order must match the long constructor exactly. The load's party balance
        // fills finalAmountRemaining, its LR number fills elr_number, and the journey's amounts
        // supply the profit.
        return new Trip(""+load.getId(),isVendorSettled,journey.getAmounts().getProfit(),vendorId,truck,driverName,vehicleHireCosts,load.getTripStatus(),load.getPartyBalance(),vendorBalance,notes,load.getMaterial(),load.getStartLocation(),load.getEndLocation(),load.getLrNumber(),load.getBillingType(),load.getBillingDetails(),load.getOdometerStartString(),load.getOdometerEndString(),load.getTripEvents(),String.valueOf(load.getFreightAmount().getTotalAmount()),load.getAdvancesTotal(),load.getStartDate(),vendorBillingDetails, vendorBillingType, driverId, isDriverDeleted);
    }


    /**
     * Same steps as the Journey version, for JourneyEditScreenData. It differs in two places:
     * settlement is derived from a zero vendor balance, and the driverId step catches any
     * Exception.
     */
    public static Trip fromJourneyLoad(JourneyEditScreenData journey, Load load) {
        Truck truck = new Truck();
        truck.setOwnershipType(journey.getVehicle().getOwnershipType());
        truck.setId(journey.getVehicle().getVehicleId());
        String vehicleHireCosts="0";
        if(journey.getVendorTransactions()!=null && journey.getVendorTransactions().getCharges() !=null && journey.getVendorTransactions().getCharges().getList()!=null){
            for (TripTransaction charge : journey.getVendorTransactions().getCharges().getList()) {
                if(charge.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")){
                    vehicleHireCosts =charge.getAmount();
                    break;
                }
            }

        }

        String vendorId=null;
        String vendorBalance=null;
        boolean isVendorSettled=false;
        try{
            vendorId= journey.getVendor()!=null?""+journey.getVendor().getVendorId():null;
            // Settled only when the balance equals 0 exactly. Any nonzero balance, positive or
            // negative, counts as unsettled.
            isVendorSettled= journey.getVendor().getVendorBalance() == 0;
            vendorBalance=""+journey.getVendor().getVendorBalance();
        }catch (Exception e){}

        String  driverName=null;
        String  driverId=null;
        boolean isDriverDeleted= false;
        try{
            driverName= journey.getDriver().getDriverName();
        }catch (Exception e){}

        try {
            // As in the other factory, ids of 0 or less become null. Here any exception, not only
            // NullPointerException, leaves driverId null.
            driverId=journey.getDriver().getDriverId() > 0 ? String.valueOf(journey.getDriver().getDriverId()): null;
        } catch (Exception e){

        }
        try {
            isDriverDeleted = journey.getDriver().isDeleted();
        } catch (NullPointerException e){}
        HashMap<String, ArrayList<Note>> notes = new HashMap<>();
        // Copied into an ArrayList for the same reason as in the Journey version, so the "STARTED"
        // list stays modifiable.
        notes.put("STARTED",new ArrayList<>(Collections.singletonList(load.getNote())));
        BillingDetails vendorBillingDetails=null;
        String vendorBillingType = null;
        if (journey.getVendor()!=null){
            vendorBillingDetails=journey.getVendor().getInvoicingCalc();
            vendorBillingType=journey.getVendor().getInvoicingType();
        }
        // The same argument order as the Journey factory, so both produce trips with identical
        // field placement.
        return new Trip(""+load.getId(),isVendorSettled,journey.getAmounts().getProfit(),vendorId,truck,driverName,vehicleHireCosts,load.getTripStatus(),load.getPartyBalance(),vendorBalance,notes,load.getMaterial(),load.getStartLocation(),load.getEndLocation(),load.getLrNumber(),load.getBillingType(),load.getBillingDetails(),load.getOdometerStartString(),load.getOdometerEndString(),load.getTripEvents(),String.valueOf(load.getFreightAmount().getTotalAmount()),load.getAdvancesTotal(),load.getStartDate(),vendorBillingDetails, vendorBillingType, driverId, isDriverDeleted);
    }

    /**
     * Takes values already gathered by fromJourneyLoad and mostly assigns each parameter to the
     * field of the same name. The profit amount is the exception: it has no field of its own and
     * is stored inside a new ProfitSummary.
     */
    public Trip(String id, boolean isVendorSettled, double profitAmount, String vendorId, Truck vehicle, String driverName,
                String vehicleHireCost, String status, String finalAmountRemaining, String vendorBalance,
                HashMap<String, ArrayList<Note>> notes, String material, String startLocation, String destinationLocation,
                String elr_number, String billingType, BillingDetails billingDetails, String startOdometerReading,
                String endOdometerReading, ArrayList<TripEvent> tripEvents, String totalAmount, String advanceAmount,
                String startDate, BillingDetails vendorBillingDetails, String vendorBillingType, String driverId,
                boolean isDriverDeleted) {
        // the profit amount is wrapped into a profit summary
        ProfitSummary summary = new ProfitSummary();
        // The Summery holds the amount and becomes the summary's profit, so a Trip built here has
        // a non-null profit summary until setProfitSummary replaces it.
        Summery summery = new Summery();
        summery.setAmount(profitAmount);
        summary.setProfit(summery);
        this.id = id;
        this.isVendorSettled = isVendorSettled;
        this.vendorId = vendorId;
        this.vehicle = vehicle;
        this.driverName = driverName;
        this.vehicleHireCost = vehicleHireCost;
        this.status = status;
        this.finalAmountRemaining = finalAmountRemaining;
        this.vendorBalance = vendorBalance;
        this.notes = notes;
        this.material = material;
        this.startLocation = startLocation;
        this.destinationLocation = destinationLocation;
        this.elr_number = elr_number;
        this.billingType = billingType;
        this.billingDetails = billingDetails;
        this.startOdometerReading = startOdometerReading;
        this.endOdometerReading = endOdometerReading;
        this.tripEvents = tripEvents;
        this.totalAmount = totalAmount;
        this.advanceAmount = advanceAmount;
        this.startDate = startDate;
        this.profitSummary = summary;
        this.vendorBillingDetails = vendorBillingDetails;
        this.vendorBillingType = vendorBillingType;
        this.driverId = driverId;
        this.isDriverDeleted = isDriverDeleted;
        // A non-null vendorId gets an empty Vendor placeholder, so getSupplierBalanceBucket
        // returns a label rather than null for such trips. With no vendorId, vendor stays null.
        if (vendorId != null) {
            vendor = new Vendor();
        }
    }

    /**
     * A no-argument constructor leaves every field at its default. Gson uses it when creating
     * instances from JSON.
     */
    public Trip() {
    }

    /**
     * A minimal trip carrying only an id and a vendor; all other fields keep their defaults.
     */
    public Trip(String id, Vendor vendor) {
        this.id = id;
        this.vendor = vendor;
    }


    public ArrayList<TripEvent> getTripEvents() {
        return tripEvents;
    }

    public void setTripEvents(ArrayList<TripEvent> tripEvents) {
        this.tripEvents = tripEvents;
    }


    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }


    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(String paymentModes) {
        this.paymentModes = paymentModes;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }


    public ArrayList<Charges> getExpenses() {
        return expenses;
    }

    public void setExpenses(ArrayList<Charges> expenses) {
        this.expenses = expenses;
    }


    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public ArrayList<Charges> getVendorCharges() {
        return vendorCharges;
    }

    public void setVendorCharges(ArrayList<Charges> vendorCharges) {
        this.vendorCharges = vendorCharges;
    }

    public String getTransactionCharge() {
        return transactionCharge;
    }

    public void setTransactionCharge(String transactionCharge) {
        this.transactionCharge = transactionCharge;
    }


    public String getRewardAmountUsed() { return rewardAmountUsed; }

    public void setRewardAmountUsed(String rewardAmountUsed) { this.rewardAmountUsed = rewardAmountUsed;}

    public ArrayList<TripTransaction> getVendorTransactions() {
        return vendorTransactions;
    }

    public void setVendorTransactions(ArrayList<TripTransaction> vendorTransactions) {
        this.vendorTransactions = vendorTransactions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CompletionStatus getElr_status() {
        return elr_status;
    }

    public void setElr_status(CompletionStatus elr_status) {
        this.elr_status = elr_status;
    }


    public String getElr_id() {
        return elr_id;
    }

    public void setElr_id(String elr_id) {
        this.elr_id = elr_id;
    }


    public boolean isShowELROnboarding() {
        return showELROnboarding;
    }

    public void setShowELROnboarding(boolean showELROnboarding) {
        this.showELROnboarding = showELROnboarding;
    }


    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public boolean isIs_trip_editable() {
        return is_trip_editable;
    }

    public void setIs_trip_editable(boolean is_trip_editable) {
        this.is_trip_editable = is_trip_editable;
    }


    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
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

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getExpense() {
        return expense;
    }

    /**
     * Despite the parameter's name, this sets the single string field expense, not the expenses
     * list of charges.
     */
    public void setExpense(String expenses) {
        this.expense = expenses;
    }

    public ArrayList<Expenses> getNonVendorCharges() {
        return nonVendorCharges;
    }

    /**
     * The parameter named expenses fills nonVendorCharges; setExpenses is the setter for the
     * separate expenses list.
     */
    public void setNonVendorCharges(ArrayList<Expenses> expenses) {
        this.nonVendorCharges = expenses;
    }

    public ArrayList<Advance> getVendorAdvances() {
        return vendorAdvances;
    }

    public void setVendorAdvances(ArrayList<Advance> advances) {
        this.vendorAdvances = advances;
    }

    public String getDriverContactNumber() {
        return driverContactNumber;
    }

    public void setDriverContactNumber(String driverContactNumber) {
        this.driverContactNumber = driverContactNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public String getVehicleHireCost() {
        return vehicleHireCost;
    }

    public void setVehicleHireCost(String vehicleHireCost) {
        this.vehicleHireCost = vehicleHireCost;
    }

    /**
     * Returns the stored value times 1000 as a string: for example, "1500" gives "1500000". A null
     * value, or one of only spaces, gives null. How non-numeric text is converted is up to
     * Utils.convertStingToLong.
     */
    public String getStartDate() {
        if (startDate != null && startDate.trim().length() > 0) {
            return "" + Utils.convertStingToLong(this.startDate) * 1000L;
        }
        return null;
    }

    /**
     * Stores the raw value, so passing a getStartDate result back in here makes the next
     * getStartDate multiply by 1000 a second time.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public String getParty_share_content() {
        return party_share_content;
    }

    public void setParty_share_content(String party_share_content) {
        this.party_share_content = party_share_content;
    }


    public String getVendor_share_content() {
        return vendor_share_content;
    }

    public void setVendor_share_content(String vendor_share_content) {
        this.vendor_share_content = vendor_share_content;
    }

    public String getWhatsapp_message() {
        return whatsapp_message;
    }

    public void setWhatsapp_message(String whatsapp_message) {
        this.whatsapp_message = whatsapp_message;
    }

    public String getWhatsapp_image() {
        return whatsapp_image;
    }

    public void setWhatsapp_image(String whatsapp_image) {
        this.whatsapp_image = whatsapp_image;
    }

    public Share getParty_trip_share() {
        return party_trip_share;
    }

    public void setParty_trip_share(Share party_trip_share) {
        this.party_trip_share = party_trip_share;
    }

    public Share getVendor_trip_share() {
        return vendor_trip_share;
    }

    public void setVendor_trip_share(Share vendor_trip_share) {
        this.vendor_trip_share = vendor_trip_share;
    }

    public String getSim_tracking_status() {
        return sim_tracking_status;
    }

    public void setSim_tracking_status(String sim_tracking_status) {
        this.sim_tracking_status = sim_tracking_status;
    }

    public int getTotalSettledTrips() { return  totalSettledTrips; }

    public void setTotalSettledTrips( int totalSettledTrips ) {
        this.totalSettledTrips = totalSettledTrips;
    }

    /**
     * Two trips are equal when id, vehicleNumber, dueAmount, totalRemainingAmount, startLocation,
     * destinationLocation, createdAt and vendorBalance all match, with Objects.equals treating
     * null as equal to null. Fields such as status or notes are ignored, and instanceof also
     * accepts subclasses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Trip)) {
            return false;
        }
        Trip tempTrip = (Trip) obj;
        return Objects.equals(this.id, tempTrip.id) && Objects.equals(this.vehicleNumber, tempTrip.vehicleNumber) && Objects.equals(tempTrip.dueAmount, this.dueAmount) && Objects.equals(tempTrip.totalRemainingAmount, this.totalRemainingAmount) && Objects.equals(this.startLocation, tempTrip.startLocation) && Objects.equals(tempTrip.destinationLocation, this.destinationLocation) && Objects.equals(this.createdAt, tempTrip.createdAt) && Objects.equals(tempTrip.vendorBalance, this.vendorBalance);
    }

    /**
     * Hashes the same eight fields as equals, so equal trips hash alike. Changing any of them on a
     * Trip held in a HashSet, or used as a HashMap key, leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.vehicleNumber, this.dueAmount, this.totalRemainingAmount, this.startLocation, this.destinationLocation, this.createdAt, this.vendorBalance);
    }

    public Truck getVehicle() {
        return vehicle;
    }

    public void setVehicle(Truck vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVendorBalance() {
        return vendorBalance;
    }

    /**
     * Returns null when no customer is attached, even if finalAmountRemaining is set. Otherwise it
     * parses finalAmountRemaining, drops the sign, and picks a range whose upper limit is
     * inclusive. For example, "-7500" becomes 7500 and gives "5,001 - 20,000"; exactly 5000 stays
     * in "0 - 5,000"; 100000.5 gives "Above 1,00,000".
     */
    @Nullable
    public String getPartyBalanceBucket() {
        if (customer == null) return null;
        String bucket = null;
        double customerBalance = Utils.convertStingToDouble(this.finalAmountRemaining);
        // Math.abs puts a negative balance in the same bucket as its positive value, so the lower
        // check of the first range passes for any number but NaN.
        customerBalance = Math.abs(customerBalance);

        // The labels group digits in the lakh style, writing one hundred thousand as "1,00,000".
        // getSupplierBalanceBucket uses the same labels.
        if(customerBalance >= 0 && customerBalance <= 5000){
            bucket = "0 - 5,000";
        }
        else if (customerBalance > 5000 && customerBalance <= 20000){
            bucket = "5,001 - 20,000";
        }
        else if (customerBalance > 20000 && customerBalance <= 50000){
            bucket = "20,001 - 50,000";
        }
        else if (customerBalance > 50000 && customerBalance <= 100000){
            bucket = "50,001 - 1,00,000";
        }
        else bucket = "Above 1,00,000";
        return bucket;
    }

    public void setVendorBalance(String vendorBalance) {
        this.vendorBalance = vendorBalance;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletedDate() {
        if (completedDate != null && completedDate.trim().length() > 0) {
            // Same scaling as getStartDate: a stored "1500" is returned as "1500000", and null or
            // blank gives null.
            return Utils.convertStingToLong(this.completedDate) * 1000L + "";
        }
        return null;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCfToken() {
        return cfToken;

    }

    public void setCfToken(String cfToken) {
        this.cfToken = cfToken;
    }

    public String getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public void setFinalTotalAmount(String finalTotalAmount) {
        this.finalTotalAmount = finalTotalAmount;
    }

    public String getFinalTotalNonBilableAmount() {
        return finalTotalNonBilableAmount;
    }

    public void setFinalTotalNonBilableAmount(String finalTotalNonBilableAmount) {
        this.finalTotalNonBilableAmount = finalTotalNonBilableAmount;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyNumber() {
        return partyNumber;
    }

    public void setPartyNumber(String partyNumber) {
        this.partyNumber = partyNumber;
    }

    public boolean isVendorSettled() {
        return isVendorSettled;
    }

    public void setVendorSettled(boolean vendorSettled) {
        isVendorSettled = vendorSettled;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getVehicle_location_url() {
        return vehicle_location_url;
    }

    public void setVehicle_location_url(String vehicle_location_url) {
        this.vehicle_location_url = vehicle_location_url;
    }

    public String getLrNumber() {
        return lrNumber;
    }

    public void setLrNumber(String lrNumber) {
        this.lrNumber = lrNumber;
    }

    public HashMap<String, ArrayList<Note>> getNotes() {
        return notes;
    }

    public void setNotes(HashMap<String, ArrayList<Note>> notes) {
        this.notes = notes;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTotalRemainingAmount() {
        return totalRemainingAmount;
    }

    public void setTotalRemainingAmount(String totalRemainingAmount) {
        this.totalRemainingAmount = totalRemainingAmount;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this trip.
     */
    public ArrayList<TripPod> getTripPods() {
        return tripPods;
    }

    public ArrayList<TripTransaction> getTripTransactions() {
        return tripTransactions;
    }

    public void setTripTransactions(ArrayList<TripTransaction> tripTransactions) {
        this.tripTransactions = tripTransactions;
    }

    public void setTripPods(ArrayList<TripPod> tripPods) {
        this.tripPods = tripPods;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not reach this trip,
     * unlike setTripPods, which keeps the list it is given. A null argument throws
     * NullPointerException from the ArrayList constructor.
     */
    public void copyPods(List<TripPod> pods) {
        this.tripPods = new ArrayList<>(pods);
    }

    public ArrayList<Advance> getAdvances() {
        return advances;
    }

    public void setAdvances(ArrayList<Advance> advances) {
        this.advances = advances;
    }

    public ArrayList<String> getSendCustomerSMSEvents() {
        return sendCustomerSMSEvents;
    }

    public void setSendCustomerSMSEvents(ArrayList<String> sendCustomerSMSEvents) {
        this.sendCustomerSMSEvents = sendCustomerSMSEvents;
    }

    public ArrayList<Deduction> getVendorDeductions() {
        return vendorDeductions;
    }

    public void setVendorDeductions(ArrayList<Deduction> vendorDeductions) {
        this.vendorDeductions = vendorDeductions;
    }

    public ArrayList<Deduction> getDeductions() {
        return deductions;
    }

    public void setDeductions(ArrayList<Deduction> deductions) {
        this.deductions = deductions;
    }

    public String getReminder_due_date() {
        return reminder_due_date;
    }

    public void setReminder_due_date(String reminder_due_date) {
        this.reminder_due_date = reminder_due_date;
    }

    public String getFinalAmountRemaining() {
        return finalAmountRemaining;
    }

    public void setFinalAmountRemaining(String finalAmountRemaining) {
        this.finalAmountRemaining = finalAmountRemaining;
    }

    public String getPodsCount() {
        return podsCount;
    }

    public void setPodsCount(String podsCount) {
        this.podsCount = podsCount;
    }

    public String getPodImages() {
        return podImages;
    }

    public void setPodImages(String podImages) {
        this.podImages = podImages;
    }

    public String getStartOdometerReading() {
        return startOdometerReading;
    }

    public void setStartOdometerReading(String startOdometerReading) {
        this.startOdometerReading = startOdometerReading;
    }

    public String getEndOdometerReading() {
        return endOdometerReading;
    }

    public void setEndOdometerReading(String endOdometerReading) {
        this.endOdometerReading = endOdometerReading;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public BillingDetails getBillingDetails() {
        return billingDetails;
    }

    public void setBillingDetails(BillingDetails billingDetails) {
        this.billingDetails = billingDetails;
    }

    public String getBillingType() {
        return billingType;
    }

    /**
     * Stores the given text as billingType, which the factories fill from the load's billing type.
     */
    public void setBillingType(String billing_type) {
        this.billingType = billing_type;
    }

    public boolean isELRAutoCreated() {
        return isELRAutoCreated;
    }

    public String getElr_number() {
        return elr_number;
    }

    public void setELRAutoCreated(boolean ELRAutoCreated) {
        isELRAutoCreated = ELRAutoCreated;
    }

    public void setElr_number(String elr_number) {
        this.elr_number = elr_number;
    }

    public BillingDetails getVendorBillingDetails() {
        return vendorBillingDetails;
    }

    public String getVendorBillingType() {
        return vendorBillingType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isDriverDeleted() {
        return isDriverDeleted;
    }

    public void setVendorBillingDetails(BillingDetails vendorBillingDetails) {
        this.vendorBillingDetails = vendorBillingDetails;
    }

    public void setVendorBillingType(String vendorBillingType) {
        this.vendorBillingType = vendorBillingType;
    }

    public void setDriverDeleted(boolean driverDeleted) {
        isDriverDeleted = driverDeleted;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * Returns null only when vendor is null. The Vendor object and the vendorBalance string are
     * separate, so a trip holding just the placeholder Vendor from the constructor still gets a
     * label computed from vendorBalance.
     */
    @Nullable
    public String getSupplierBalanceBucket() {
        if (vendor == null) return null;
        String bucket = null;
        // Parses through getVendorBalance and Utils.convertStingToDouble. The local variable
        // shadows the field of the same name for the rest of the method.
        double vendorBalance = Utils.convertStingToDouble(getVendorBalance());
        vendorBalance = Math.abs(vendorBalance);

        // The ranges and labels match getPartyBalanceBucket: for example, a balance of "-20000"
        // becomes 20000 and falls in "5,001 - 20,000", since each upper limit is inclusive.
        if (vendorBalance >= 0 && vendorBalance <= 5000) {
            bucket = "0 - 5,000";
        } else if (vendorBalance > 5000 && vendorBalance <= 20000) {
            bucket = "5,001 - 20,000";
        } else if (vendorBalance > 20000 && vendorBalance <= 50000) {
            bucket = "20,001 - 50,000";
        } else if (vendorBalance > 50000 && vendorBalance <= 100000) {
            bucket = "50,001 - 1,00,000";
        } else bucket = "Above 1,00,000";
        return bucket;
    }

    public IconInfo getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(IconInfo iconInfo) {
        this.iconInfo = iconInfo;
    }

    /**
     * Holds the ProfitSummary built by the long constructor, or whatever Gson or setProfitSummary
     * supplied.
     */
    public ProfitSummary getProfitSummary() {
        return profitSummary;
    }

    public void setProfitSummary(ProfitSummary profitSummary) {
        this.profitSummary = profitSummary;
    }
}
