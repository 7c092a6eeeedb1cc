/*
 * Holds one entity row as parsed from JSON by Gson, mapping the keys balance, contactNumber, id
 * and name onto fields with plain getters and setters. getDriver turns it into a new Driver
 * carrying the id as text, the name and the contact number; the balance is not carried over.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Driver;

public class EntityDTO {

    @SerializedName("balance")
    @Expose
    private long balance;

    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;

    public long getBalance() {
        return balance;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new Driver on each call; the long id is turned into text by string concatenation,
     * so 42 becomes "42".
     */
    public Driver getDriver() {
        Driver driver = new Driver();
        driver.setId("" + id);
        driver.setName(name);
        driver.setMobileNumber(contactNumber);
        return driver;
    }
}
