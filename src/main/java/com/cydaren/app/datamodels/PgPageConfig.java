/*
 * Holds one string read from the help_button_link JSON key, null when the key is absent; the class
 * does no checking of its format.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PgPageConfig {

    @Expose
    @SerializedName("help_button_link")
    private String help_button_link ;

    public String getHelp_button_link() {
        return help_button_link;
    }

    public void setHelp_button_link(String help_button_link) {
        this.help_button_link = help_button_link;
    }
}
