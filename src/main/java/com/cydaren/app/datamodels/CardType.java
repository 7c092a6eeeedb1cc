package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type of a card number, "debit" or "credit".
 */
public class CardType {

    @SerializedName("cardType")
    @Expose
    private String cardType;

    public String getCardType() {
        return cardType;
    }
}
