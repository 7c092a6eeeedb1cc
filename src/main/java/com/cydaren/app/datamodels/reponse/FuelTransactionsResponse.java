/*
 * Holds a vehicle and driver record with card details, a balance, a list of transaction logs,
 * media links and paging counts, all filled by Gson from JSON. Several number-like values are
 * Strings: balance, countOfRecharges and countOfConsumptions. Callers must parse these before
 * doing arithmetic. The paging values are ints that default to 0 when absent. The accessors only
 * read and write fields, so nothing checks that a field is present or consistent with the others.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Transaction;

import java.util.ArrayList;

public class FuelTransactionsResponse
{

    /**
     * Identifiers are Strings, so a numeric id is kept exactly as sent, with no range limit and no
     * leading zeros lost.
     */
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("carrierId")
    @Expose
    private String carrierId;
    @SerializedName("driverId")
    @Expose
    private String driverId;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    /**
     * A String keeps the number as sent, including any leading "+" or "0".
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    /**
     * Kept as the text from the JSON, or null if absent. For example, "1250.50" would need
     * Double.parseDouble or BigDecimal before use, and a non-numeric value would throw at that
     * point.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Gson builds each Transaction element from the JSON array. A missing key leaves null, and
     * getTransactionLogs returns this same list.
     */
    @SerializedName("transactionLogs")
    @Expose
    private ArrayList<Transaction> transactionLogs;
    @SerializedName("brokerName")
    @Expose
    private String brokerName;
    @SerializedName("cashBackText")
    @Expose
    private String cashBackText;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("findFuelBunksUrl")
    @Expose
    private String findFuelBunksUrl;
    /**
     * This count and countOfConsumptions are Strings, so "3" must go through Integer.parseInt
     * before it can be compared. A null or non-numeric value throws there.
     */
    @SerializedName("countOfRecharges")
    @Expose
    private String countOfRecharges;
    @SerializedName("countOfConsumptions")
    @Expose
    private String countOfConsumptions;
    /**
     * Gson fills this nested object recursively from its own JSON object, or leaves null if the
     * key is absent. The video link below, by contrast, is a plain String.
     */
    @SerializedName("s3UrlForImage")
    @Expose
    private S3UrlForImage s3UrlForImage;

    @SerializedName("s3LinkForVideo")
    @Expose
    private String s3LinkForVideo;

    /**
     * This value, maxPage, currentPageSize and totalCount are ints that default to 0 when the JSON
     * omits them. The class keeps no relation between them.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("maxPage")
    @Expose
    private int maxPage;

    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    /**
     * Gson maps this field by its annotation to "isGoodsVehicle". The accessors follow bean
     * naming, so the setter is setGoodsVehicle without the "is" prefix, but Gson uses neither
     * accessor.
     */
    @SerializedName("isGoodsVehicle")
    @Expose
    private boolean isGoodsVehicle;


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<Transaction> getTransactionLogs() {
        return transactionLogs;
    }

    public void setTransactionLogs(ArrayList<Transaction> transactionLogs) {
        this.transactionLogs = transactionLogs;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getCashBackText() {
        return cashBackText;
    }

    public void setCashBackText(String cashBackText) {
        this.cashBackText = cashBackText;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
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

    public S3UrlForImage getS3UrlForImage() {
        return s3UrlForImage;
    }

    public void setS3UrlForImage(S3UrlForImage s3UrlForImage) {
        this.s3UrlForImage = s3UrlForImage;
    }

    public String getS3LinkForVideo() {
        return s3LinkForVideo;
    }

    public void setS3LinkForVideo(String s3LinkForVideo) {
        this.s3LinkForVideo = s3LinkForVideo;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
    public boolean isGoodsVehicle() {
        return isGoodsVehicle;
    }

    public void setGoodsVehicle(boolean goodsVehicle) {
        isGoodsVehicle = goodsVehicle;
    }
}
