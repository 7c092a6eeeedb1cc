/*
 * Holds an image string, a main text and a cta text, read by Gson from image, main_text and
 * cta_text.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletUPIPayoutPgc {

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("main_text")
    String mainText;

    @Expose
    @SerializedName("cta_text")
    String ctaText;

    public String getCta_text() {
        return ctaText;
    }

    public String getImage() {
        return image;
    }

    public String getMain_text() {
        return mainText;
    }

    public void setCta_text(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMain_text(String mainText) {
        this.mainText = mainText;
    }
}
