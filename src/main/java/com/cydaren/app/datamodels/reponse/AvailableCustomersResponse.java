/*
 * Gson model holding a Status plus three lists: customers holds Customer items, while response and
 * suppliers both hold Vendor items. The two Vendor lists come from different JSON keys and are
 * kept apart, so a payload that fills only one leaves the other null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Vendor;

import java.util.ArrayList;

public class AvailableCustomersResponse {
    @Expose
    @SerializedName("customers")
    private ArrayList<Customer> customers;

    /**
     * Holds Vendor items under the generic key response. It is independent of the suppliers list,
     * even though both share the same element type.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<Vendor> response;

    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("suppliers")
    private ArrayList<Vendor> suppliers;

    /**
     * The getters return the stored list reference, so edits by the caller change this object.
     */
    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public ArrayList<Vendor> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<Vendor> getSuppliers() {
        return suppliers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public void setResponse(ArrayList<Vendor> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setSuppliers(ArrayList<Vendor> suppliers) {
        this.suppliers = suppliers;
    }
}
