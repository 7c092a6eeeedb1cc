/*
 * Holds the thumbnail and URL strings of a video, mapped by Gson from video_thumbnail and
 * video_url and nested inside FuelCardConfig; both stay null when absent.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuelCardEducationPageVideo {


    @SerializedName("video_thumbnail")
    @Expose
    private String video_thumbnail;
    @SerializedName("video_url")
    @Expose
    private String video_url;

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
