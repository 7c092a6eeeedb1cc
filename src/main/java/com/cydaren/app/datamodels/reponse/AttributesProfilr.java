/*
 * Gson model of two attributes: a boolean from ask_whatsapp_consent and a list of CustomField from
 * custom_fields, each with a getter and setter.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CustomField;

import java.util.ArrayList;

public class AttributesProfilr {

    /**
     * An absent key leaves this false, the same as an explicit false.
     */
    @Expose
    @SerializedName("ask_whatsapp_consent")
    private boolean ask_whatsapp_consent;

    /**
     * This is null when the key is absent and an empty list when the JSON sends an empty array.
     * The getter returns either as is.
     */
    @Expose
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public boolean isAsk_whatsapp_consent() {
        return ask_whatsapp_consent;
    }

    public void setAsk_whatsapp_consent(boolean ask_whatsapp_consent) {
        this.ask_whatsapp_consent = ask_whatsapp_consent;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }
}
