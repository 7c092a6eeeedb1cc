/*
 * Gson-bound pair of strings read from the JSON keys message and background_color. The accessor
 * names keep the underscore of the field.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WidgetBottom {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("background_color")
    private String background_color;

    public String getBackground_color() {
        return background_color;
    }

    public String getMessage() {
        return message;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
