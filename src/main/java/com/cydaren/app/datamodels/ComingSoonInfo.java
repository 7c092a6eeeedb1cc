package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Content for a coming-soon screen: image, main and sub text, plus the server_key it belongs to.
 */
public class ComingSoonInfo {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("main_text")
    private String main_text;

    /**
     * Kept as the server sends it; the model neither checks nor interprets it.
     */
    @Expose
    @SerializedName("server_key")
    private String server_key;

    @Expose
    @SerializedName("sub_text")
    private String sub_text;

    public String getImage() {
        return image;
    }

    public String getMain_text() {
        return main_text;
    }

    public String getServer_key() {
        return server_key;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMain_text(String main_text) {
        this.main_text = main_text;
    }

    public void setServer_key(String server_key) {
        this.server_key = server_key;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }
}
