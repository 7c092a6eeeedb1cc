/*
 * Describes one document kind by its name and type strings, together with the minimum and maximum
 * number of images it takes, all bound to JSON keys for Gson.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentType {
    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("type")
    String type;
    /**
     * Both counts are ints that read as 0 when their key is absent, and nothing here enforces
     * minImageCount <= maxImageCount.
     */
    @Expose
    @SerializedName("maxImageCount")
    int maxImageCount;
    @Expose
    @SerializedName("minImageCount")
    int minImageCount;

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getMinImageCount() {
        return minImageCount;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setMinImageCount(int minImageCount) {
        this.minImageCount = minImageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
