/*
 * Builds a log payload whose source tag is fixed by the constructor: a map of push data gives PN,
 * while a single deeplink string gives DL with a one-entry map under the deeplink key. Both fields
 * are final and there are no setters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.CollectionUtils;

import java.util.Map;

public class PushDeeplinkLogRequest {
    public static final String DEEPLINK = "DL";
    public static final String PUSH = "PN";

    private static final String DEEPLINK_FIELD = "deeplink";

    @Expose
    @SerializedName("source")
    private final String source;

    @Expose
    @SerializedName("data")
    private final Map<String, String> data;

    /**
     * Stores the caller's map by reference, so later edits to that map show up when the payload is
     * serialized.
     */
    public PushDeeplinkLogRequest(Map<String, String> data) {
        this.source = PUSH;
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getSource() {
        return source;
    }

    public PushDeeplinkLogRequest(String deeplink) {
        this.source = DEEPLINK;
        this.data = CollectionUtils.mapOf(DEEPLINK_FIELD, deeplink);
    }
}
