/*
 * Holds a state's name, id and TIN read from JSON; Gson accepts the name under either name or
 * State and writes it as name. id is a boxed Long, so it stays null when absent.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {
    /**
     * name : Andhra Pradesh
     * TIN : 28
     */

    @Expose
    @SerializedName(value = "name",alternate = "State")
    String name;
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("TIN")
    private String TIN;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTIN() {
        return TIN;
    }

    public void setTIN(String TIN) {
        this.TIN = TIN;
    }
}
