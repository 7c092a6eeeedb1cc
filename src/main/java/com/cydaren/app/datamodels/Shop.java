/*
 * Holds one shop read from JSON, where id, name and number each accept two key spellings, plus a
 * header flag set only in code. getLastTransactionDate alone transforms its field, scaling a
 * stored seconds value to milliseconds and returning it as text.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

public class Shop {
    boolean header;

    /**
     * shopId : e08f644c221b4301add9090cf7b51c36
     * address : KA,Bengaluru,802-day-1
     * shopStatus :
     * balance : 0
     */

    @Expose
    @SerializedName(value = "id",alternate = "shopId")
    String id;

    @Expose
    @SerializedName(value = "name",alternate = "shopName")
    String name;

    @Expose
    @SerializedName("balance")
    String balance;

    @Expose
    @SerializedName("lastTransactionDate")
    String lastTransactionDate;

    @Expose
    @SerializedName(value = "number",alternate = "contactNumber")
    String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * A non-blank value is parsed with Utils.convertStingToLong and multiplied by 1000L, so
     * "1549411819" comes back as "1549411819000"; a null or whitespace-only value is returned as
     * stored, not as null.
     */
    public String getLastTransactionDate() {
        if(lastTransactionDate!=null&&lastTransactionDate.trim().length()>0)
            return Utils.convertStingToLong(lastTransactionDate)*1000L+"";


        return lastTransactionDate;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
