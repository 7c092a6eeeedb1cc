/*
 * Describes one payment option whose exposed fields carry JSON keys such as display name, logo
 * URL, type, code, value, VPA, balance and card details. The other fields have no Expose
 * annotation and hold state set in code, such as selection, header or driver-list row markers and
 * a chosen amount. So one class serves both as a parsed record and as a list row whose flags the
 * setters change.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentMethod {


    /**
     * Package-private like preferrer, cc, header, driverList and selected, so code in the same
     * package can change these flags without going through the setters.
     */
    boolean addNewUPI;
    @Expose
    @SerializedName("display_name")
    private String display_name ;

    @Expose
    @SerializedName("isEnabled")
    private boolean isEnabled ;

    @Expose
    @SerializedName("logo_url")
    private String logo_url ;

    @Expose
    @SerializedName("name")
    private String name ;

    @Expose
    @SerializedName("type")
    private String type ;

    @Expose
    @SerializedName("balance")
    private String balance ;

    @Expose
    @SerializedName("code")
    private String code ;

    @Expose
    @SerializedName("value")
    private String value ;

    @Expose
    @SerializedName("vpa")
    private String vpa ;

    @Expose
    @SerializedName("creditCardDetails")
    private CreditCardDetilsConfig creditCardDetails ;

    /**
     * Without Expose these fields are left out only if Gson is built to exclude unannotated
     * fields; otherwise Gson still maps them by field name.
     */
    private ArrayList<Driver> driverArrayList ;

    private CreditCard creditCard ;


    /**
     * The initializer runs in the no-argument constructor, which Gson also uses, so -1 is the
     * value until setIcon replaces it, which keeps it apart from the int default 0.
     */
    private int icon = -1 ;

    boolean preferrer = false ;

    boolean cc  ;

    boolean header ;

    boolean driverList ;

    boolean selected ;

    /**
     * Held as a String like balance and value, so no numeric parsing or range check happens in
     * this class.
     */
    private String selectedAmount ;





    public String getBalance() {
        return balance;
    }

    public String getCode() {
        return code;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public CreditCardDetilsConfig getCreditCardDetails() {
        return creditCardDetails;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public ArrayList<Driver> getDriverArrayList() {
        return driverArrayList;
    }

    public int getIcon() {
        return icon;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getVpa() {
        return vpa;
    }

    public boolean isAddNewUPI() {
        return addNewUPI;
    }

    /**
     * The getter and setter use the upper-case CC name while the field itself is cc.
     */
    public boolean isCC() {
        return cc;
    }

    public boolean isDriverList() {
        return driverList;
    }

    /**
     * Field, getter and JSON key all use isEnabled, while the setter is named setEnabled.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isPreferrer() {
        return preferrer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddNewUPI(boolean addNewUPI) {
        this.addNewUPI = addNewUPI;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCC(boolean CC) {
        this.cc = CC;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCreditCardDetails(CreditCardDetilsConfig creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDriverArrayList(ArrayList<Driver> driverArrayList) {
        this.driverArrayList = driverArrayList;
    }

    public void setDriverList(boolean driverList) {
        this.driverList = driverList;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferrer(boolean preferrer) {
        this.preferrer = preferrer;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }
}
