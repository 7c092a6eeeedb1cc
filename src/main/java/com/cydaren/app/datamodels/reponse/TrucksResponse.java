/*
 * Carries one page of vehicles with their types, paging counters and fleet counts, as Gson maps it
 * from JSON. Several keys accept alternate names, so the same class can read bodies that label the
 * vehicle list or the page count differently. Counts come in mixed types, some ints and some
 * strings. All members are plain accessors with no checks between fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.VehicleType;

import java.util.ArrayList;

public class TrucksResponse {

    /**
     * Filled from "trucks", "vehicles" or "vehicleList". For {"vehicles":[...]}, Gson uses that
     * array, and if two of these keys appear, the later one wins. On output the key is always
     * "trucks".
     */
    @SerializedName(value = "trucks", alternate = {"vehicles", "vehicleList"})
    @Expose
    private ArrayList<Truck> vehicles;

    @SerializedName("vehicleTypes")
    @Expose
    private ArrayList<VehicleType> vehicleTypes;

    /**
     * Read from "maxPageCount" or "maxPage" and written as "maxPageCount". It is 0 when neither
     * key is present.
     */
    @SerializedName(value = "maxPageCount", alternate = "maxPage")
    @Expose
    private int maxPage;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;

    /**
     * The available and on-trip totals are strings, unlike totalCount, so they must be parsed
     * before any arithmetic with it.
     */
    @SerializedName("totalAvailableVehicle")
    @Expose
    private String totalAvailableVehicle;

    @SerializedName("totalOnTripVehicle")
    @Expose
    private String totalOnTripVehicle;

    /**
     * The hired count is an int but the self count is a String. Adding them, for example 3 and
     * "5", first needs Integer.parseInt on the second, which throws on non-numeric text.
     */
    @SerializedName("hired_vehicle_count")
    @Expose
    private int hired_vehicle_count;
    @SerializedName("self_vehicle_count")
    @Expose
    private String self_vehicle_count;


    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public int getHired_vehicle_count() {
        return hired_vehicle_count;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public String getSelf_vehicle_count() {
        return self_vehicle_count;
    }

    public String getTotalAvailableVehicle() {
        return totalAvailableVehicle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalOnTripVehicle() {
        return totalOnTripVehicle;
    }

    public ArrayList<VehicleType> getVehicleTypes() {
        return vehicleTypes;
    }

    public ArrayList<Truck> getVehicles() {
        return vehicles;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setHired_vehicle_count(int hired_vehicle_count) {
        this.hired_vehicle_count = hired_vehicle_count;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setSelf_vehicle_count(String self_vehicle_count) {
        this.self_vehicle_count = self_vehicle_count;
    }

    public void setTotalAvailableVehicle(String totalAvailableVehicle) {
        this.totalAvailableVehicle = totalAvailableVehicle;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalOnTripVehicle(String totalOnTripVehicle) {
        this.totalOnTripVehicle = totalOnTripVehicle;
    }

    public void setVehicleTypes(ArrayList<VehicleType> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    public void setVehicles(ArrayList<Truck> vehicles) {
        this.vehicles = vehicles;
    }
}
