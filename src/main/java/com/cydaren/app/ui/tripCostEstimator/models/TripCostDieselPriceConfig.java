/*
 * Gson model for a config object. The JSON key "show_widget" is read as a long and "widget_text"
 * as a string. A missing key leaves 0 or null.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripCostDieselPriceConfig {

    @SerializedName("show_widget")
    @Expose
    private long showWidget;
    @SerializedName("widget_text")
    @Expose
    private String widgetText;

    public long getShowWidget() {
        return showWidget;
    }

    public String getWidgetText() {
        return widgetText;
    }

    public void setShowWidget(long showWidget) {
        this.showWidget = showWidget;
    }

    public void setWidgetText(String widgetText) {
        this.widgetText = widgetText;
    }
}
