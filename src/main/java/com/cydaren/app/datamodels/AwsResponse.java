/*
 * Gson target for bucket and identity-pool settings plus credentials. The fields are private with
 * no accessors, so only reflection reads or fills them.
 */
package com.cydaren.app.datamodels;

import android.net.Credentials;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwsResponse {

    @SerializedName("bucketName")
    @Expose
    private String bucketName;
    @SerializedName("bucketRegion")
    @Expose
    private String bucketRegion;
    @SerializedName("cognitoPoolId")
    @Expose
    private String cognitoPoolId;
    @SerializedName("cognitoPoolRegion")
    @Expose
    private String cognitoPoolRegion;
    @SerializedName("credentials")
    @Expose
    private Credentials credentials;

}
