/*
 * Holds one language option as four strings mapped by Gson: a code, a color code and two display
 * texts, one of them for an icon, all passed through unchecked accessors.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Kept as text in whatever form the JSON uses; nothing here parses or validates it.
     */
    @SerializedName("color_code")
    @Expose
    private String color_code;
    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("display_in_icon")
    @Expose
    private String display_in_icon;

    public String getCode() {
        return code;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getDisplay() {
        return display;
    }

    public String getDisplay_in_icon() {
        return display_in_icon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplay_in_icon(String display_in_icon) {
        this.display_in_icon = display_in_icon;
    }
}
