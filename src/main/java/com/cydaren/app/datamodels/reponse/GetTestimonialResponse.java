/*
 * Gson decodes the reply's "response" array into Testimonial objects held in an ArrayList, with
 * its "status" object going to a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Testimonial;

import java.util.ArrayList;

public class GetTestimonialResponse {
    @SerializedName("response")
    @Expose
    private ArrayList<Testimonial> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ArrayList<Testimonial> getResponse() {
        // Hands out the stored list itself, so adding or removing items here changes what this
        // wrapper holds.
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
    public void setResponse(ArrayList<Testimonial> response) {
        // No copy is taken.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
