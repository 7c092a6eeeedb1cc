package com.ixtelin.androidsdk.core.utils.network;

/**
 * HTTP status code and body text of one request; code 0 means the request did not get a reply.
 */
public class NetworkResponse {

    private final int code;
    private final String responseString;

    public NetworkResponse(int code, String responseString) {
        this.code = code;
        this.responseString = responseString;
    }

    public int getCode() {
        return code;
    }

    public String getResponseString() {
        return responseString;
    }
}
