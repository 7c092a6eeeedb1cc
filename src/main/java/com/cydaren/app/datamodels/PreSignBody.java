/*
 * Holds the form fields of a presigned upload read from JSON: date, policy, credential, key,
 * algorithm, ACL, signature and content type, all as Strings.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSignBody {

    /**
     * The JSON keys contain hyphens, which Java names can't, so SerializedName maps for example
     * x-amz-date to x_amz_date and Content-Type to Content_Type.
     */
    @Expose
    @SerializedName("x-amz-date")
    private String x_amz_date ;

    @Expose
    @SerializedName("policy")
    private String policy ;

    @Expose
    @SerializedName("x-amz-credential")
    private String x_amz_credential ;

    @Expose
    @SerializedName("key")
    private String key ;

    @Expose
    @SerializedName("x-amz-algorithm")
    private String x_amz_algorithm ;

    @Expose
    @SerializedName("acl")
    private String acl ;

    @Expose
    @SerializedName("x-amz-signature")
    private String x_amz_signature ;

    @Expose
    @SerializedName("Content-Type")
    private String Content_Type ;

    /**
     * Most fields have only getters, so outside Gson's reflective filling only the content type
     * and the date can be set on an instance.
     */
    public String getAcl() {
        return acl;
    }

    public String getContent_Type() {
        return Content_Type;
    }

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public String getX_amz_algorithm() {
        return x_amz_algorithm;
    }

    public String getX_amz_credential() {
        return x_amz_credential;
    }

    public String getX_amz_date() {
        return x_amz_date;
    }

    public String getX_amz_signature() {
        return x_amz_signature;
    }

    public void setContent_Type(String content_Type) {
        Content_Type = content_Type;
    }

    public void setX_amz_date(String x_amz_date) {
        this.x_amz_date = x_amz_date;
    }
}
