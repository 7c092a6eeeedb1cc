/*
 * Represents one journey, a group of trips with their vehicle, driver, vendor, customers, ELRs,
 * pods and money figures, as read by Gson. Beyond the JSON fields, it carries header, dummy and
 * month values that are set through setters. Its helpers answer trip-status questions, turn the
 * vendor balance into a range label, and split the journey into per-trip TripELRItem and
 * TripPodItem lists by matching trip ids. SupplierData.fromJourney reads its vendor and
 * vendorTransactions.
 */
package com.cydaren.app.ui.journey.models.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.IconInfo;
import com.cydaren.app.datamodels.TripPod;
import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.models.TripPodItem;
import com.cydaren.app.ui.journey.models.response.trip.TransactionTypeDTO;
import com.cydaren.app.ui.journey.models.response.trip.TransactionsListDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Journey {

  /**
   * The labels use Indian digit grouping, so 1,00,000 is one hundred thousand, matching the 100000
   * limit in getSupplierBalanceBucket.
   */
  private static final String SUPPLIER_BALANCE_BUCKET_1 = "0 - 5,000";
  private static final String SUPPLIER_BALANCE_BUCKET_2 = "5,001 - 20,000";
  private static final String SUPPLIER_BALANCE_BUCKET_3 = "20,001 - 50,000";
  private static final String SUPPLIER_BALANCE_BUCKET_4 = "50,001 - 1,00,000";
  private static final String SUPPLIER_BALANCE_BUCKET_5 = "Above 1,00,000";

  @SerializedName("expenses")
  @Expose
  private TransactionTypeDTO expenses;

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("vehicle")
  @Expose
  private VehicleDTO vehicle;
  @SerializedName("driver")
  @Expose
  private DriverDTO driver;

  @SerializedName("vendorTransactions")
  @Expose
  private TransactionsListDTO vendorTransactions;

  @SerializedName("vendor")
  @Expose
  private VendorDTO vendor;

  @SerializedName("customers")
  @Expose
  private List<CustomerDTO> customers;

  @SerializedName("amounts")
  @Expose
  private Amounts amounts;

  @SerializedName("elrs")
  @Expose
  private List<ElrDTO> elrs;

  @SerializedName("pods")
  @Expose
  private List<PodDTO> pods;

  @SerializedName("showELROnboarding")
  @Expose
  private boolean showELROnboarding;

  @SerializedName("iconInfo")
  @Expose
  private IconInfo iconInfo;

  @SerializedName("trips")
  @Expose
  private List<TripDTO> trips;

  private boolean isHeader;

  private boolean isDummy;

  private String month;

  /**
   * Each of these three returns true when CollectionUtils.find locates at least one trip passing
   * its status test; here, a trip whose status is anything other than STARTED.
   */
  public boolean atLeastOneLoadInComplete() {
    return CollectionUtils.find(trips, tripDTO ->
        !Utils.TRIP_STATUS.STARTED.equalsName(tripDTO.getStatus())) != null;
  }

  public boolean atLeastOneLoadInStarted() {
    return CollectionUtils.find(trips, tripDTO ->
        Utils.TRIP_STATUS.STARTED.equalsName(tripDTO.getStatus())) != null;
  }

  /**
   * True when some trip's status is not PAYMENT_RECEIVED.
   */
  public boolean atLeastOneLoadUnsettled() {
    return CollectionUtils.find(trips, tripDTO ->
        !Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripDTO.getStatus())) != null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    Journey journey = (Journey) o;
    // customers, trips and id are compared with equals directly, so they must be non-null on this
    // object; the other eight fields go through Objects.equals. showELROnboarding, iconInfo,
    // isHeader, isDummy and month are not compared.
    return customers.equals(journey.customers)
        && trips.equals(journey.trips)
        && Objects.equals(elrs, journey.elrs)
        && id.equals(journey.id)
        && Objects.equals(vehicle, journey.vehicle)
        && Objects.equals(driver, journey.driver)
        && Objects.equals(expenses, journey.expenses)
        && Objects.equals(vendor, journey.vendor)
        && Objects.equals(vendorTransactions, journey.vendorTransactions)
        && Objects.equals(amounts, journey.amounts)
        && Objects.equals(pods, journey.pods);
  }

  public Amounts getAmounts() {
    return amounts;
  }

  public List<CustomerDTO> getCustomers() {
    return customers;
  }

  public DriverDTO getDriver() {
    return driver;
  }

  public List<ElrDTO> getElrs() {
    return elrs;
  }

  public TransactionTypeDTO getExpenses() {
    return expenses;
  }

  public IconInfo getIconInfo() {
    return iconInfo;
  }

  public String getId() {
    return id;
  }

  public String getMonth() {
    return month;
  }

  public List<PodDTO> getPods() {
    return pods;
  }

  @Nullable
  public String getSupplierBalanceBucket() {
    if (vendor == null) {
      return null;
    }

    // Uses the absolute balance, so -7000 and 7000 both give "5,001 - 20,000", and 150000 passes
    // every range to reach the last label. The result is null only when there is no vendor.
    double balance = Math.abs(vendor.getVendorBalance());

    if (balance >= 0 && balance <= 5000) {
      return SUPPLIER_BALANCE_BUCKET_1;
    } else if (balance >= 5001 && balance <= 20000) {
      return SUPPLIER_BALANCE_BUCKET_2;
    } else if (balance >= 20001 && balance <= 50000) {
      return SUPPLIER_BALANCE_BUCKET_3;
    } else if (balance >= 50001 && balance <= 100000) {
      return SUPPLIER_BALANCE_BUCKET_4;
    }

    return SUPPLIER_BALANCE_BUCKET_5;
  }

  public List<TripDTO> getTrips() {
    return trips;
  }

  public VehicleDTO getVehicle() {
    return vehicle;
  }

  public VendorDTO getVendor() {
    return vendor;
  }

  public TransactionsListDTO getVendorTransactions() {
    return vendorTransactions;
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so the two stay consistent.
    return Objects.hash(customers, trips, elrs, id, vehicle, driver,
        expenses, vendorTransactions, vendor, amounts, pods);
  }

  public boolean isDummy() {
    return isDummy;
  }

  public boolean isHeader() {
    return isHeader;
  }

  /**
   * A market journey is one whose vehicle has ownership type HIRED, in any case; a missing vehicle
   * or ownership type gives false.
   */
  public boolean isMarketJourney() {
    return getVehicle() != null
        && getVehicle().getOwnershipType() != null &&
        getVehicle().getOwnershipType().equalsIgnoreCase("HIRED");
  }

  /**
   * The same test as 1 or 0.
   */
  public int isMarketJourneyAsInt() {
    return isMarketJourney() ? 1 : 0;
  }

  public boolean isShowELROnboarding() {
    return showELROnboarding;
  }

  public void setAmounts(Amounts amounts) {
    this.amounts = amounts;
  }

  public void setCustomers(List<CustomerDTO> customers) {
    this.customers = customers;
  }

  public void setDriver(DriverDTO driver) {
    this.driver = driver;
  }

  public void setDummy(boolean dummy) {
    isDummy = dummy;
  }

  public void setElrs(List<ElrDTO> elrs) {
    this.elrs = elrs;
  }

  public void setExpenses(TransactionTypeDTO expenses) {
    this.expenses = expenses;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  public void setIconInfo(IconInfo iconInfo) {
    this.iconInfo = iconInfo;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Formats the first trip's start date with "MMMM yyyy", giving the full month name and year;
   * trips must be non-null and non-empty.
   */
  public void setMonth() {
    this.setMonth(DateUtils.convertEpochStringToDate(trips.get(0).getStartDate(), "MMMM yyyy"));
  }

  public void setMonth(String month) {
    this.month = month;
  }

  public void setPods(List<PodDTO> pods) {
    this.pods = pods;
  }

  public void setShowELROnboarding(boolean showELROnboarding) {
    this.showELROnboarding = showELROnboarding;
  }

  public void setTrips(List<TripDTO> trips) {
    this.trips = trips;
  }

  public void setVehicle(VehicleDTO vehicle) {
    this.vehicle = vehicle;
  }

  public void setVendor(VendorDTO vendor) {
    this.vendor = vendor;
  }

  public void setVendorTransactions(TransactionsListDTO vendorTransactions) {
    this.vendorTransactions = vendorTransactions;
  }

  /**
   * Builds one TripELRItem per trip, in trip order, attaching the ELR whose tripId equals the
   * trip's id; a trip without one gets an item with a null ELR.
   */
  public ArrayList<TripELRItem> toTripElrItemList() {

    final ArrayList<TripELRItem> temp = new ArrayList<>();
    for (TripDTO tripDTO : trips) {
      ElrDTO elr = CollectionUtils.find(elrs, elrDTO -> elrDTO.getTripId() == tripDTO.getId());
      TripELRItem elrItem = new TripELRItem();
      elrItem.setTrip(tripDTO);
      if (elr != null) {
        elrItem.setElrDTO(elr);
      }
      temp.add(elrItem);
    }
    return temp;
  }

  /**
   * Builds one TripPodItem per trip, in order. When a PodDTO carries the trip's id, only TripPod
   * entries whose link passes StringUtils.isValidString are kept; when none matches, the item's
   * pod list stays null.
   */
  public ArrayList<TripPodItem> toTripPodItemList() {
    final ArrayList<TripPodItem> temp = new ArrayList<>();
    for (TripDTO tripDTO : trips) {
      PodDTO pod = CollectionUtils.find(pods, podDTO -> podDTO.getTripId() == tripDTO.getId());
      TripPodItem podItem = new TripPodItem();
      podItem.setTrip(tripDTO);
      if (pod != null) {
        List<TripPod> tripPodList = CollectionUtils.filter(pod.getTripPodList(), item -> StringUtils.isValidString(item.getPodLink()));
        podItem.setPodList(tripPodList);
      }
      temp.add(podItem);
    }
    return temp;
  }
}
