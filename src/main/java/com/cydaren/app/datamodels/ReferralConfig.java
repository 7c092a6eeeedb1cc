/*
 * Holds a referral configuration that Gson fills from a JSON object: each field takes the value of
 * the key in its @SerializedName, and each has a getter and setter that read or write it
 * unchanged. Every value is kept as a string, including the amount and the show flag, so callers
 * parse them where they need a number or a boolean. No method checks or converts anything, and a
 * key missing from the JSON leaves its field null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralConfig {

    /**
     * invited_contact_backdrop_subtext : Expense claimed when your friend places an order
     * joined_contact_backdrop_subtext : Expense claimed when your friend onboards
     * referral_amount : 40
     * referral_body : body of share msg
     * referral_education_header : enable broker
     * referral_page_title : refer and earn
     * referral_reward_limit : referral_reward_warning
     * referral_title : millions of truck drivers are waiting for an app like this
     * referral_widget_subtext : referral_widget_subtext
     * referral_widget_text : text
     * share_image : url for image
     * share_message : message to be shared
     * show_referral : true/false
     * successful_invite_backdrop_subtext : Successful invite backdrop subtext
     * thank_you_body : Make sure your freinds fill up our onboarding forms correctly
     * thank_you_title : Thank you for spreading the word
     */
    @Expose
    @SerializedName("invited_contact_backdrop_subtext")
    private String invited_contact_backdrop_subtext;
    @Expose
    @SerializedName("joined_contact_backdrop_subtext")
    private String joined_contact_backdrop_subtext;
    /**
     * Unlike the other fields, link has no private modifier, so classes in
     * com.cydaren.app.datamodels can read and write it directly as well as through getLink and
     * setLink.
     */
    @Expose
    @SerializedName("link")
    String link;
    /**
     * The amount arrives as text, such as "40" in the sample above; nothing here parses it, so a
     * caller that adds or compares it must convert it and handle a null or non-numeric value.
     */
    @Expose
    @SerializedName("referral_amount")
    private String referral_amount;
    @Expose
    @SerializedName("referral_body")
    private String referral_body;
    @Expose
    @SerializedName("referral_education_header")
    private String referral_education_header;
    @Expose
    @SerializedName("referral_page_title")
    private String referral_page_title;
    /**
     * referral_reward_limit and referral_reward_warning are separate keys read into separate
     * fields; setting one does not touch the other.
     */
    @Expose
    @SerializedName("referral_reward_limit")
    private String referral_reward_limit;
    @Expose
    @SerializedName("referral_reward_warning")
    private String referral_reward_warning;
    @Expose
    @SerializedName("referral_title")
    private String referral_title;
    @Expose
    @SerializedName("referral_widget_subtext")
    private String referral_widget_subtext;
    @Expose
    @SerializedName("referral_widget_text")
    private String referral_widget_text;
    /**
     * share_image and share_message are independent of referral_body, and nothing here combines
     * them into one share text.
     */
    @Expose
    @SerializedName("share_image")
    private String share_image;
    @Expose
    @SerializedName("share_message")
    private String share_message;
    /**
     * show_referral is a String, not a boolean, so a JSON true or false is held as text; a check
     * against it compares strings, and a missing key leaves null rather than false.
     */
    @Expose
    @SerializedName("show_referral")
    private String show_referral;
    @Expose
    @SerializedName("successful_invite_backdrop_subtext")
    private String successful_invite_backdrop_subtext;
    @Expose
    @SerializedName("thank_you_body")
    private String thank_you_body;
    @Expose
    @SerializedName("thank_you_title")
    private String thank_you_title;
    /**
     * tnc_url, like share_image, is stored exactly as received, and nothing here checks its form.
     */
    @Expose
    @SerializedName("tnc_url")
    private String tnc_url;

    public String getInvited_contact_backdrop_subtext() {
        return invited_contact_backdrop_subtext;
    }

    public void setInvited_contact_backdrop_subtext(String invited_contact_backdrop_subtext) {
        this.invited_contact_backdrop_subtext = invited_contact_backdrop_subtext;
    }

    public String getJoined_contact_backdrop_subtext() {
        return joined_contact_backdrop_subtext;
    }

    public void setJoined_contact_backdrop_subtext(String joined_contact_backdrop_subtext) {
        this.joined_contact_backdrop_subtext = joined_contact_backdrop_subtext;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getReferral_amount() {
        return referral_amount;
    }

    public void setReferral_amount(String referral_amount) {
        this.referral_amount = referral_amount;
    }

    public String getReferral_body() {
        return referral_body;
    }

    public void setReferral_body(String referral_body) {
        this.referral_body = referral_body;
    }

    public String getReferral_education_header() {
        return referral_education_header;
    }

    public void setReferral_education_header(String referral_education_header) {
        this.referral_education_header = referral_education_header;
    }

    public String getReferral_page_title() {
        return referral_page_title;
    }

    public void setReferral_page_title(String referral_page_title) {
        this.referral_page_title = referral_page_title;
    }

    public String getReferral_reward_limit() {
        return referral_reward_limit;
    }

    public void setReferral_reward_limit(String referral_reward_limit) {
        this.referral_reward_limit = referral_reward_limit;
    }

    public String getReferral_reward_warning() {
        return referral_reward_warning;
    }

    public void setReferral_reward_warning(String referral_reward_warning) {
        this.referral_reward_warning = referral_reward_warning;
    }

    public String getReferral_title() {
        return referral_title;
    }

    public void setReferral_title(String referral_title) {
        this.referral_title = referral_title;
    }

    public String getReferral_widget_subtext() {
        return referral_widget_subtext;
    }

    public void setReferral_widget_subtext(String referral_widget_subtext) {
        this.referral_widget_subtext = referral_widget_subtext;
    }

    public String getReferral_widget_text() {
        return referral_widget_text;
    }

    public void setReferral_widget_text(String referral_widget_text) {
        this.referral_widget_text = referral_widget_text;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_message() {
        return share_message;
    }

    public void setShare_message(String share_message) {
        this.share_message = share_message;
    }

    /**
     * getShow_referral and isShow_referral both return the same field, so they never differ.
     */
    public String getShow_referral() {
        return show_referral;
    }

    public void setShow_referral(String show_referral) {
        this.show_referral = show_referral;
    }

    /**
     * Despite the is prefix this returns the raw String, so it can be null or any text, not only
     * true or false.
     */
    public String isShow_referral() {
        return show_referral;
    }

    public String getSuccessful_invite_backdrop_subtext() {
        return successful_invite_backdrop_subtext;
    }

    public void setSuccessful_invite_backdrop_subtext(String successful_invite_backdrop_subtext) {
        this.successful_invite_backdrop_subtext = successful_invite_backdrop_subtext;
    }

    public String getThank_you_body() {
        return thank_you_body;
    }

    public void setThank_you_body(String thank_you_body) {
        this.thank_you_body = thank_you_body;
    }

    public String getThank_you_title() {
        return thank_you_title;
    }

    public void setThank_you_title(String thank_you_title) {
        this.thank_you_title = thank_you_title;
    }

    public String getTnc_url() {
        return tnc_url;
    }

    public void setTnc_url(String tnc_url) {
        this.tnc_url = tnc_url;
    }
}
