/*
 * Models one section inside a bottom tab. Gson fills the annotated fields from snake_case keys,
 * plus navigationType from a camelCase key, and int flags default to 0 when their key is missing.
 * The wallet, payment banner, balance and banner fields carry no Gson annotations, so a Gson that
 * reads only exposed fields skips them and they are filled through their setters. Each section
 * holds its own list of SectionItem entries.
 */
package com.cydaren.app.ui.homeV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.HomePageBanner;
import com.cydaren.app.datamodels.reponse.PaymentBanner;
import com.cydaren.app.datamodels.reponse.Wallet;

import java.util.List;

public class Section {

    @Expose
    @SerializedName("expand_section")
    private int expandSection;
    /**
     * Null until set, either by a JSON items array or by setItems.
     */
    @Expose
    @SerializedName("items")
    private List<SectionItem> items = null;
    /**
     * Defaults to 0 when items_per_row is absent, so a caller using it as a column count must
     * handle zero.
     */
    @Expose
    @SerializedName("items_per_row")
    private int itemsPerRow;
    @Expose
    @SerializedName("section_deeplink")
    private String sectionDeeplink;
    @Expose
    @SerializedName("section_display_name")
    private String sectionDisplayName;
    @Expose
    @SerializedName("section_key")
    private String sectionKey;
    @Expose
    @SerializedName("section_type")
    private String sectionType;
    /**
     * An int flag like expandSection; a missing key reads as 0.
     */
    @Expose
    @SerializedName("show_section")
    private int showSection;

    /**
     * Package-private, unlike the other fields, and read from a camelCase JSON key instead of a
     * snake_case one.
     */
    @SerializedName("navigationType")
    @Expose
    String navigationType;

    private Wallet wallet;
    private PaymentBanner paymentBanner;
    private String partyBalance;
    private String walletBalance;

    /**
     * Same as the fields above: unannotated, so it is null until setBannerItem is called.
     */
    private HomePageBanner bannerItem;

    public HomePageBanner getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(HomePageBanner bannerItem) {
        this.bannerItem = bannerItem;
    }

    public PaymentBanner getPaymentBanner() {
        return paymentBanner;
    }

    public void setPaymentBanner(PaymentBanner paymentBanner) {
        this.paymentBanner = paymentBanner;
    }

    public String getPartyBalance() {
        return partyBalance;
    }

    public void setPartyBalance(String partyBalance) {
        this.partyBalance = partyBalance;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(String navigationType) {
        this.navigationType = navigationType;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public int getExpandSection() {
        return expandSection;
    }

    public void setExpandSection(int expandSection) {
        this.expandSection = expandSection;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public int getItemsPerRow() {
        return itemsPerRow;
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public String getSectionDeeplink() {
        return sectionDeeplink;
    }

    public void setSectionDeeplink(String sectionDeeplink) {
        this.sectionDeeplink = sectionDeeplink;
    }

    public String getSectionDisplayName() {
        return sectionDisplayName;
    }

    public void setSectionDisplayName(String sectionDisplayName) {
        this.sectionDisplayName = sectionDisplayName;
    }

    public String getSectionKey() {
        return sectionKey;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public int getShowSection() {
        return showSection;
    }

    public void setShowSection(int showSection) {
        this.showSection = showSection;
    }

}
