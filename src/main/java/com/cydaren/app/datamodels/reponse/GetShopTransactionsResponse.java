/*
 * Gson reads the "response" key into a ShopTransactions payload and the "status" key into a
 * Status; callers pull both out through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetShopTransactionsResponse {

    @SerializedName("response")
    @Expose
    private ShopTransactions response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ShopTransactions getResponse() {
        return response;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param response The response
     */
    public void setResponse(ShopTransactions response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
