/*
 * Holds the styling and text of a banner as Gson reads them: a background color, an icon colour, a
 * text colour and the text itself, all as raw strings that are returned as stored. Nothing checks
 * the colour formats, and absent keys stay null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportPayBanner {
    /**
     * This key is spelled color, while the other two colour keys use colour; JSON that sends
     * colour here would leave this field null.
     */
    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("iconColour")
    private String iconColour;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("textColour")
    private String textColour;

    public String getColor() {
        return color;
    }

    public String getIconColour() {
        return iconColour;
    }

    public String getText() {
        return text;
    }

    public String getTextColour() {
        return textColour;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIconColour(String iconColour) {
        this.iconColour = iconColour;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }
}
