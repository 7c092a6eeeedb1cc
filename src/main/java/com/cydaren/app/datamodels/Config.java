/*
 * Holds the app-wide settings that Gson fills from one JSON object, each field bound to a fixed
 * key by its SerializedName and read back through a plain getter or written through a plain
 * setter. Gson creates the object through its implicit no-argument constructor, so the field
 * initializers run first and any key missing from the JSON keeps its initial value: true for the
 * two enable flags that have initializers, 1 for the banner field, and false, 0 or null elsewhere.
 * Nested settings parse into objects of their own types, list settings into ArrayList and keyed
 * settings into HashMap. Only one getter transforms its value; every other accessor hands the
 * stored reference straight through.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.BusinessCard;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.FilterEmptyStateConfig;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.exitPopup.models.ExitPopupConfig;
import com.cydaren.app.ui.fragments.trip.filter.models.response.TabResponse;
import com.cydaren.app.ui.homeV2.model.preference.HomePreferencePopupConfig;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.ui.tripCostEstimator.models.TripCostDieselPriceConfig;
import com.cydaren.app.ui.tripCostEstimator.models.TripCostFeedbackConfig;
import com.cydaren.app.ui.vahanInfo.models.AddTruckNudgeConfig;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The accessors come first and the mapped fields follow. Getter names match neither the field
 * names nor the JSON keys consistently: getORG_ID reads orgId, bound to "ORG_ID", and
 * getOnboarding_testimonial_gif reads the "onboarding_testimonial" key. To trace a value from the
 * JSON, look up the SerializedName on the field, not the accessor name. Fields without the private
 * modifier are package-private, so other classes in com.cydaren.app.datamodels can read or
 * overwrite them without going through a setter.
 */
public class Config {

    /**
     * Returns the raw text of the "appUpdateMode" key, or null when the key is absent; nothing in
     * this class limits which strings may appear.
     */
    public String getAppUpdateMode() {
        return appUpdateMode;
    }

    public void setAppUpdateMode(String appUpdateMode) {
        this.appUpdateMode = appUpdateMode;
    }

    /**
     * Returns the list Gson built, not a copy, so adding or removing cards through it changes what
     * every later caller of this getter sees.
     */
    public ArrayList<BusinessCard> getBusiness_card() {
        return businessCard;
    }

    public void setBusiness_card(ArrayList<BusinessCard> businessCard) {
        this.businessCard = businessCard;
    }

    /**
     * The "button_debounce_time" key is stored as text and converted on every call by
     * Utils.convertStingToInt, so a stored "500" comes back as 500. What null or non-numeric text
     * yields depends entirely on that helper, because this method adds no check of its own. The
     * setter takes the raw String while this getter returns int, so a round trip puts text in and
     * gets a number out.
     */
    public int getButtonDebounceTime() {
        return Utils.convertStingToInt(buttonDebounceTime);
    }

    public void setButtonDebounceTime(String buttonDebounceTime) {
        this.buttonDebounceTime = buttonDebounceTime;
    }

    /**
     * The field is declared as HashMap, so Gson builds a HashMap, and iterating over it need not
     * follow the order of the keys in the JSON. Look document types up by key rather than by
     * position. The same holds for the user and vehicle document type maps.
     */
    public HashMap<String, DocumentType> getCOMPANY_DOCUMENT_TYPES() {
        return companyDocumentTypes;
    }

    public void setCOMPANY_DOCUMENT_TYPES(HashMap<String, DocumentType> company_document_types) {
        this.companyDocumentTypes = company_document_types;
    }

    /**
     * Bound to the "contact_syncing_popup" key. This and the two popup configs below share one
     * type but come from three separate keys, so any of them can be null while the others are
     * present.
     */
    public ContactSyncPopupConfig getContactSyncPopupConfig() {
        return contactSyncPopupConfig;
    }

    public void setContactSyncPopupConfig(ContactSyncPopupConfig contactSyncPopupConfig) {
        this.contactSyncPopupConfig = contactSyncPopupConfig;
    }

    /**
     * Bound to "contact_synced_popup"; null when that key is absent, whatever the other two popup
     * keys hold.
     */
    public ContactSyncPopupConfig getContactSyncedPopup() {
        return contactSyncedPopup;
    }

    public void setContactSyncedPopup(ContactSyncPopupConfig contactSyncedPopup) {
        this.contactSyncedPopup = contactSyncedPopup;
    }

    /**
     * Bound to "contact_synced_popup_empty_state", a separate key from the plain synced popup, so
     * both can be set independently.
     */
    public ContactSyncPopupConfig getContactSyncedPopupEmptyState() {
        return contactSyncedPopupEmptyState;
    }

    public void setContactSyncedPopupEmptyState(ContactSyncPopupConfig contactSyncedPopupEmptyState) {
        this.contactSyncedPopupEmptyState = contactSyncedPopupEmptyState;
    }

    /**
     * Maps each string key to a list of contacts. Both the map and the lists inside it are the
     * parsed instances returned by reference, so changes made through them persist in this object.
     */
    public HashMap<String, ArrayList<WhatsAppContact>> getContacts_write_list() {
        return contactsWriteList;
    }

    public void setContacts_write_list(HashMap<String, ArrayList<WhatsAppContact>> contacts_write_list) {
        this.contactsWriteList = contacts_write_list;
    }

    /**
     * Bound to the "deeplinks_handler" key but typed as UpdatePopupConfig. The shape of that class
     * therefore decides how this key parses, and changing UpdatePopupConfig also changes what this
     * key accepts.
     */
    public UpdatePopupConfig getDeeplinksHandler() {
        return deeplinksHandler;
    }

    public void setDeeplinksHandler(UpdatePopupConfig deeplinksHandler) {
        this.deeplinksHandler = deeplinksHandler;
    }

    /**
     * Bound to "diesel_price_list_in_trip_cost_calculator"; the whole nested object is null when
     * that key is absent.
     */
    public TripCostDieselPriceConfig getDieselPriceListInTripCostCalculator() {
        return dieselPriceListInTripCostCalculator;
    }

    public void setDieselPriceListInTripCostCalculator(final TripCostDieselPriceConfig dieselPriceList) {
        this.dieselPriceListInTripCostCalculator = dieselPriceList;
    }

    public DirectoryFrontendConfig getDirectoryFrontendConfig() {
        return directoryFrontendConfig;
    }

    public void setDirectoryFrontendConfig(DirectoryFrontendConfig directoryFrontendConfig) {
        this.directoryFrontendConfig = directoryFrontendConfig;
    }

    public DirectoryOnboardingFlowConfig getDirectoryOnboardingFlow() {
        return directoryOnboardingFlow;
    }

    public void setDirectoryOnboardingFlow(DirectoryOnboardingFlowConfig directoryOnboardingFlow) {
        this.directoryOnboardingFlow = directoryOnboardingFlow;
    }

    /**
     * One of three ExpensesType lists, bound to "EXPENSE_TYPES". The others are
     * TRIP_CHARGE_TYPE_LIST and TRIP_DEDUCTION_TYPE_LIST. They are separate from the plain string
     * lists TRIP_EXPENSE_TYPE and TRIP_DEDUCTION_TYPE, and each list is filled only from its own
     * key.
     */
    public ArrayList<ExpensesType> getEXPENSE_TYPES() {
        return expenseTypes;
    }

    public void setEXPENSE_TYPES(ArrayList<ExpensesType> expense_types) {
        this.expenseTypes = expense_types;
    }

    /**
     * Pattern text is kept as a raw string and is never compiled or checked in this class. A
     * malformed pattern fails only where a caller compiles it, and an absent key gives null rather
     * than a permissive default.
     */
    public String getEmailIdRegex() {
        return emailIdRegex;
    }

    public void setEmailIdRegex(String emailIdRegex) {
        this.emailIdRegex = emailIdRegex;
    }

    /**
     * Bound to "event_tracking". Null when that key is absent, so callers have to handle a missing
     * tracking block themselves.
     */
    public EventTacking getEvent_tracking() {
        return eventTracking;
    }

    public void setEvent_tracking(EventTacking event_tracking) {
        this.eventTracking = event_tracking;
    }

    /**
     * Raw pattern text from the "ewayBillNumberRegex" key, returned uncompiled, like the other
     * regex getters.
     */
    public String getEwayBillNumberRegex() {
        return ewayBillNumberRegex;
    }

    public void setEwayBillNumberRegex(String ewayBillNumberRegex) {
        this.ewayBillNumberRegex = ewayBillNumberRegex;
    }

    public ExitPopupConfig getExitAppPopup() {
        return exitAppPopup;
    }

    public void setExitAppPopup(ExitPopupConfig exitPopupConfig) {
        this.exitAppPopup = exitPopupConfig;
    }

    public FastagConfig getFastag_config() {
        return fastagConfig;
    }

    public void setFastag_config(FastagConfig fastag_config) {
        this.fastagConfig = fastag_config;
    }

    public FilterEmptyStateConfig getFilterEmptyState() {
        return filterEmptyState;
    }

    public void setFilterEmptyState(FilterEmptyStateConfig filterEmptyState) {
        this.filterEmptyState = filterEmptyState;
    }

    public FreshChatConfig getFresh_chat_config() {
        return freshChatConfig;
    }

    public void setFresh_chat_config(FreshChatConfig fresh_chat_config) {
        this.freshChatConfig = fresh_chat_config;
    }

    public FuelCardConfig getFuel_card() {
        return fuelCard;
    }

    public void setFuel_card(FuelCardConfig fuel_card) {
        this.fuelCard = fuel_card;
    }

    /**
     * Raw pattern text from the "gstRegex" key; null when the key is absent.
     */
    public String getGstRegex() {
        return gstRegex;
    }

    public void setGstRegex(String gstRegex) {
        this.gstRegex = gstRegex;
    }

    public HelpCenterConfig getHelpCenterConfig() {
        return helpCenterConfig;
    }

    public void setHelpCenterConfig(HelpCenterConfig helpCenterConfig) {
        this.helpCenterConfig = helpCenterConfig;
    }

    /**
     * Both help-center number getters read separate keys, "helpCenterContactNumber" and
     * "helpCenterNumber", so either can be set without the other.
     */
    public String getHelpCenterContactNumber() {
        return helpCenterContactNumber;
    }

    public void setHelpCenterContactNumber(String helpCenterContactNumber) {
        this.helpCenterContactNumber = helpCenterContactNumber;
    }

    public String getHelpCenterNumber() {
        return helpCenterNumber;
    }

    public void setHelpCenterNumber(String helpCenterNumber) {
        this.helpCenterNumber = helpCenterNumber;
    }

    public HelpVideo getHelp_video_playlist_3() {
        return helpVideoPlaylist3;
    }

    public void setHelp_video_playlist_3(HelpVideo help_video_playlist_3) {
        this.helpVideoPlaylist3 = help_video_playlist_3;
    }

    /**
     * The values are typed Object, so Gson falls back to its generic forms: JSON objects become
     * maps, arrays become lists and numbers become Double. A value written as 3 therefore reads
     * back as 3.0, and casting it to Integer throws ClassCastException.
     */
    public HashMap<String, Object> getHelp_videos() {
        return helpVideos;
    }

    public void setHelp_videos(HashMap<String, Object> helpVideos) {
        this.helpVideos = helpVideos;
    }

    /**
     * The three home carousels come from "home_marketing_carousel", "_2" and "_3". They share the
     * HomePageBanner type with home_page_banner, and each one is null when its own key is absent.
     */
    public HomePageBanner getHomeMarketingCarousel() {
        return homeMarketingCarousel;
    }

    public HomePageBanner getHomeMarketingCarousel2() {
        return homeMarketingCarousel2;
    }

    public HomePageBanner getHomeMarketingCarousel3() {
        return homeMarketingCarousel3;
    }

    public void setHomeMarketingCarousel(HomePageBanner homeMarketingCarousel) {
        this.homeMarketingCarousel = homeMarketingCarousel;
    }

    public void setHomeMarketingCarousel2(HomePageBanner homeMarketingCarousel2) {
        this.homeMarketingCarousel2 = homeMarketingCarousel2;
    }

    public void setHomeMarketingCarousel3(HomePageBanner homeMarketingCarousel3) {
        this.homeMarketingCarousel3 = homeMarketingCarousel3;
    }

    public HomePreferencePopupConfig getHomePreferencePopupConfig() {
        return homePreferencePopupConfig;
    }

    public void setHomePreferencePopupConfig(HomePreferencePopupConfig homePreferencePopupConfig) {
        this.homePreferencePopupConfig = homePreferencePopupConfig;
    }

    public HomePageBanner getHome_page_banner() {
        return homePageBanner;
    }

    public void setHome_page_banner(HomePageBanner home_page_banner) {
        this.homePageBanner = home_page_banner;
    }

    public String getIntroVideoId() {
        return introVideoId;
    }

    public void setIntroVideoId(String introVideoId) {
        this.introVideoId = introVideoId;
    }

    public InvoiceConfig getInvoice_config() {
        return invoiceConfig;
    }

    public void setInvoice_config(InvoiceConfig invoice_config) {
        this.invoiceConfig = invoice_config;
    }

    /**
     * The khata carousels follow the same three-key pattern as the home ones, each bound to its
     * own "khata_marketing_carousel" key with an optional "_2" or "_3" suffix.
     */
    public HomePageBanner getKhata_marketing_carousel() {
        return khataMarketingCarousel;
    }

    public HomePageBanner getKhata_marketing_carousel2() {
        return khataMarketingCarousel2;
    }

    public HomePageBanner getKhata_marketing_carousel3() {
        return khataMarketingCarousel3;
    }

    public void setKhata_marketing_carousel(HomePageBanner khata_marketing_carousel) {
        this.khataMarketingCarousel = khata_marketing_carousel;
    }

    public void setKhata_marketing_carousel2(HomePageBanner khata_marketing_carousel2) {
        this.khataMarketingCarousel2 = khata_marketing_carousel2;
    }

    public void setKhata_marketing_carousel3(HomePageBanner khata_marketing_carousel3) {
        this.khataMarketingCarousel3 = khata_marketing_carousel3;
    }

    /**
     * Reads 0 when "minimum" is absent, because an int field cannot be null. A value Gson cannot
     * read as a number makes the whole parse throw instead of leaving only this field unset.
     */
    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    /**
     * Reads the orgId field, bound to "ORG_ID"; null when that key is absent.
     */
    public ORG getORG_ID() {
        return orgId;
    }

    public void setORG_ID(ORG org_id) {
        this.orgId = org_id;
    }

    /**
     * The accessor name ends in "_gif", but the field is bound to the "onboarding_testimonial"
     * key. The list is returned by reference.
     */
    public ArrayList<Testimonial> getOnboarding_testimonial_gif() {
        return onboardingTestimonial;
    }

    public void setOnboarding_testimonial_gif(ArrayList<Testimonial> onboarding_testimonial_gif) {
        this.onboardingTestimonial = onboarding_testimonial_gif;
    }

    public OnlinePaymentsConfig getOnline_payments_config() {
        return onlinePaymentsConfig;
    }

    public void setOnline_payments_config(OnlinePaymentsConfig online_payments_config) {
        this.onlinePaymentsConfig = online_payments_config;
    }

    /**
     * Raw pattern text from the "panRegex" key, returned uncompiled.
     */
    public String getPanRegex() {
        return panRegex;
    }

    public void setPanRegex(String panRegex) {
        this.panRegex = panRegex;
    }

    /**
     * Party and supplier SMS templates share the Template type but come from different keys. This
     * one is "party_trip_sms_config"; the supplier one is "supplier_market_trip_sms_config".
     */
    public Template getParty_trip_sms_config() {
        return party_trip_sms_config;
    }

    public void setParty_trip_sms_config(final Template template) {
        this.party_trip_sms_config = template;
    }

    public PaymentCancelRetryConfig getPayment_cancel_retry_config() {
        return paymentCancelRetryConfig;
    }

    public void setPayment_cancel_retry_config(PaymentCancelRetryConfig paymentCancelRetryConfig) {
        this.paymentCancelRetryConfig = paymentCancelRetryConfig;
    }

    /**
     * The payments carousels come from "payments_marketing_carousel" and its "_2" and "_3"
     * variants, each null when its own key is absent.
     */
    public HomePageBanner getPayments_marketing_carousel() {
        return paymentsMarketingCarousel;
    }

    public HomePageBanner getPayments_marketing_carousel2() {
        return paymentsMarketingCarousel2;
    }

    public HomePageBanner getPayments_marketing_carousel3() {
        return paymentsMarketingCarousel3;
    }

    public void setPayments_marketing_carousel(HomePageBanner payments_marketing_carousel) {
        this.paymentsMarketingCarousel = payments_marketing_carousel;
    }

    public void setPayments_marketing_carousel2(HomePageBanner payments_marketing_carousel2) {
        this.paymentsMarketingCarousel2 = payments_marketing_carousel2;
    }

    public void setPayments_marketing_carousel3(HomePageBanner payments_marketing_carousel3) {
        this.paymentsMarketingCarousel3 = payments_marketing_carousel3;
    }

    public PgPageConfig getPg_page_config() {
        return pg_page_config;
    }

    public void setPg_page_config(PgPageConfig pg_page_config) {
        this.pg_page_config = pg_page_config;
    }

    /**
     * Declared as List but filled by Gson with an ArrayList from the
     * "trip_cost_estimator_popular_cities" key. It is null, not empty, when that key is absent.
     */
    public List<PlaceDTO> getPopularCities() {
        return popularCities;
    }

    public void setPopularCities(List<PlaceDTO> popularCities) {
        this.popularCities = popularCities;
    }

    public String getPostTruckShareMessage() {
        return postTruckShareMessage;
    }

    public void setPostTruckShareMessage(String postTruckShareMessage) {
        this.postTruckShareMessage = postTruckShareMessage;
    }

    /**
     * Returns the parsed "post_truck_states_list" by reference; null when the key is absent.
     */
    public ArrayList<String> getPostTruckStatesList() {
        return postTruckStatesList;
    }

    public void setPostTruckStatesList(ArrayList<String> postTruckStatesList) {
        this.postTruckStatesList = postTruckStatesList;
    }

    /**
     * Despite the accessor name, this list comes from the "campaign_events_query_params" key.
     */
    public ArrayList<String> getPushNotificationQueryParams() {
        return pushNotificationQueryParams;
    }

    public void setPushNotificationQueryParams(ArrayList<String> pushNotificationQueryParams) {
        this.pushNotificationQueryParams = pushNotificationQueryParams;
    }

    public QrModel getQr_login_config() {
        return qrLoginConfig;
    }

    public void setQr_login_config(QrModel qr_login_config) {
        this.qrLoginConfig = qr_login_config;
    }

    /**
     * Like minimum, reads 0 when "recommended" is absent.
     */
    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Bound to "referral_config_v3". Only this versioned key is read; other referral keys in the
     * JSON bind to nothing.
     */
    public ReferralConfig getReferral_config_v3() {
        return referralConfigV3;
    }

    public void setReferral_config_v3(ReferralConfig referral_config_v3) {
        this.referralConfigV3 = referral_config_v3;
    }

    public SecurityFaqs getSecurity_faqs() {
        return securityFaqs;
    }

    public void setSecurity_faqs(SecurityFaqs securityFaqs) {
        this.securityFaqs = securityFaqs;
    }

    /**
     * An int field that reads 1 when "showTransportPayBanner" is absent, because the initializer
     * survives parsing. An explicit 0 or any other number passes through unchanged, with no
     * conversion to boolean here.
     */
    public int getShowTransportPayBanner() {
        return showTransportPayBanner;
    }

    public void setShowTransportPayBanner(int showTransportPayBanner) {
        this.showTransportPayBanner = showTransportPayBanner;
    }

    public SimTrackingConfig getSim_tracking_config() {
        return simTrackingConfig;
    }

    public void setSim_tracking_config(SimTrackingConfig simTrackingConfig) {
        this.simTrackingConfig = simTrackingConfig;
    }

    public SupplierPayoutWithoutTrip getSupplier_payout_without_trip() {
        return supplier_payout_without_trip;
    }

    public void setSupplier_payout_without_trip(SupplierPayoutWithoutTrip supplier_payout_without_trip) {
        this.supplier_payout_without_trip = supplier_payout_without_trip;
    }

    /**
     * Bound to "supplier_market_trip_sms_config", which differs from both the field and accessor
     * names.
     */
    public Template getSupplier_trip_sms_config() {
        return supplier_trip_sms_config;
    }

    public void setSupplier_trip_sms_config(Template supplier_sms_template) {
        this.supplier_trip_sms_config = supplier_sms_template;
    }

    public String getSupportChatType() {
        return supportChatType;
    }

    public void setSupportChatType(String supportChatType) {
        this.supportChatType = supportChatType;
    }

    /**
     * Returns the parsed language list by reference; null when "supported_languages" is absent.
     */
    public ArrayList<Language> getSupported_languages() {
        return supportedLanguages;
    }

    public void setSupported_languages(ArrayList<Language> supported_languages) {
        this.supportedLanguages = supported_languages;
    }

    public ArrayList<ExpensesType> getTRIP_CHARGE_TYPE_LIST() {
        return tripChargeTypeList;
    }

    public void setTRIP_CHARGE_TYPE_LIST(ArrayList<ExpensesType> trip_charge_types) {
        this.tripChargeTypeList = trip_charge_types;
    }

    /**
     * A plain string list from "TRIP_DEDUCTION_TYPE", separate from the ExpensesType list under
     * TRIP_DEDUCTION_TYPE_LIST.
     */
    public ArrayList<String> getTRIP_DEDUCTION_TYPE() {
        return tripDeductionType;
    }

    public void setTRIP_DEDUCTION_TYPE(ArrayList<String> trip_deduction_type) {
        this.tripDeductionType = trip_deduction_type;
    }

    public ArrayList<ExpensesType> getTRIP_DEDUCTION_TYPE_LIST() {
        return tripDeductionTypeList;
    }

    public void setTRIP_DEDUCTION_TYPE_LIST(ArrayList<ExpensesType> trip_deduction_types) {
        this.tripDeductionTypeList = trip_deduction_types;
    }

    /**
     * A plain string list from "TRIP_EXPENSE_TYPE", separate from the ExpensesType lists.
     */
    public ArrayList<String> getTRIP_EXPENSE_TYPE() {
        return tripExpenseType;
    }

    public void setTRIP_EXPENSE_TYPE(ArrayList<String> TRIP_EXPENSE_TYPE) {
        this.tripExpenseType = TRIP_EXPENSE_TYPE;
    }

    /**
     * A two-level map read from "tests": the outer keys map to inner maps of string keys and
     * string values. Both levels are HashMaps, so no order is kept.
     */
    public HashMap<String, HashMap<String, String>> getTests() {
        return tests;
    }

    public void setTests(HashMap<String, HashMap<String, String>> tests) {
        this.tests = tests;
    }

    /**
     * Bound to "tollguru_vehicle_types"; returned by reference.
     */
    public ArrayList<VehicleTypeTollGuru> getTollguruVehicleTypes() {
        return tollguruVehicleTypes;
    }

    public void setTollguruVehicleTypes(ArrayList<VehicleTypeTollGuru> tollguruVehicleTypes) {
        this.tollguruVehicleTypes = tollguruVehicleTypes;
    }

    /**
     * The tools carousels follow the same three-key pattern, bound to "tools_marketing_carousel",
     * "_2" and "_3".
     */
    public HomePageBanner getTools_marketing_carousel() {
        return toolsMarketingCarousel;
    }

    public HomePageBanner getTools_marketing_carousel2() {
        return toolsMarketingCarousel2;
    }

    public HomePageBanner getTools_marketing_carousel3() {
        return toolsMarketingCarousel3;
    }

    public void setTools_marketing_carousel(HomePageBanner tools_marketing_carousel) {
        this.toolsMarketingCarousel = tools_marketing_carousel;
    }

    public void setTools_marketing_carousel2(HomePageBanner tools_marketing_carousel2) {
        this.toolsMarketingCarousel2 = tools_marketing_carousel2;
    }

    public void setTools_marketing_carousel3(HomePageBanner tools_marketing_carousel3) {
        this.toolsMarketingCarousel3 = tools_marketing_carousel3;
    }

    /**
     * Bound to "tpbook_pro_config"; null when that key is absent.
     */
    public ProConfig getTpbook_pro_config() {
        return tpbookProConfig;
    }

    public void setTpbook_pro_config(ProConfig tpbook_pro_config) {
        this.tpbookProConfig = tpbook_pro_config;
    }

    public TransportPayBanner getTransportPay_banner() {
        return transportPayBanner;
    }

    public void setTransportPay_banner(TransportPayBanner transportPayBanner) {
        this.transportPayBanner = transportPayBanner;
    }

    /**
     * Bound to "transportPay_value_sell". Keys are matched case-sensitively, so the mixed casing
     * in the JSON has to be exactly this.
     */
    public ArrayList<TransportPayEducation> getTransportPay_value_sell() {
        return transportPayValueSell;
    }

    public void setTransportPay_value_sell(ArrayList<TransportPayEducation> transportPayValueSell) {
        this.transportPayValueSell = transportPayValueSell;
    }

    public TripCostFeedbackConfig getTripCostCalculatorPopup() {
        return tripCostCalculatorPopup;
    }

    public void setTripCostCalculatorPopup(TripCostFeedbackConfig tripCostCalculatorPopup) {
        this.tripCostCalculatorPopup = tripCostCalculatorPopup;
    }

    public TripFilterKeyMappingConfig getTripFilterKeyMapping() {
        return tripFilterKeyMapping;
    }

    public void setTripFilterKeyMapping(TripFilterKeyMappingConfig tripFilterKeyMapping) {
        this.tripFilterKeyMapping = tripFilterKeyMapping;
    }

    /**
     * Returns the parsed tab list from "trip_filters_config", which works alongside the separate
     * "trip_filter_key_mapping" object; each is null when its own key is absent.
     */
    public ArrayList<TabResponse> getTripFiltersConfig() {
        return tripFiltersConfig;
    }

    public void setTripFiltersConfig(ArrayList<TabResponse> tripFiltersConfig) {
        this.tripFiltersConfig = tripFiltersConfig;
    }

    public BillingTypes getTrip_billing_types() {
        return tripBillingTypes;
    }

    public void setTrip_billing_types(BillingTypes trip_billing_types) {
        this.tripBillingTypes = trip_billing_types;
    }

    /**
     * Plain text from "trip_menu_display_mode"; nothing here limits the allowed values.
     */
    public String getTrip_menu_display_mode() {
        return tripMenuDisplayMode;
    }

    public void setTrip_menu_display_mode(final String trip_menu_display_mode) {
        this.tripMenuDisplayMode = trip_menu_display_mode;
    }

    /**
     * Bound to "truck_docs_refresh_polling"; null when absent.
     */
    public TruckDocPollConfig getTruckDocsRefreshPolling() {
        return truckDocsRefreshPolling;
    }

    public void setTruckDocsRefreshPolling(TruckDocPollConfig truckDocsRefreshPolling) {
        this.truckDocsRefreshPolling = truckDocsRefreshPolling;
    }

    public HashMap<String, DocumentType> getUSER_DOCUMENT_TYPES() {
        return userDocumentTypes;
    }

    public void setUSER_DOCUMENT_TYPES(HashMap<String, DocumentType> userDocumentTypes) {
        this.userDocumentTypes = userDocumentTypes;
    }

    /**
     * Reads the field bound to "upi_id_regex", a key that differs from the accessor name.
     */
    public String getUpiRegex() {
        return upiRegex;
    }

    public void setUpiRegex(String upiRegex) {
        this.upiRegex = upiRegex;
    }

    public UserPaymentValidationConfig getUser_payment_validation_config() {
        return userPaymentValidationConfig;
    }

    public void setUser_payment_validation_config(UserPaymentValidationConfig userPaymentValidationConfig) {
        this.userPaymentValidationConfig = userPaymentValidationConfig;
    }

    public String getUsersFromContactsBanner() {
        return usersFromContactsBanner;
    }

    public void setUsersFromContactsBanner(String usersFromContactsBanner) {
        this.usersFromContactsBanner = usersFromContactsBanner;
    }

    /**
     * Raw string list from "VEHICLE_BODY_TYPES", separate from VEHICLE_TYPES.
     */
    public ArrayList<String> getVEHICLE_BODY_TYPES() {
        return vehicleBodyTypes;
    }

    public void setVEHICLE_BODY_TYPES(ArrayList<String> vehicleBodyTypes) {
        this.vehicleBodyTypes = vehicleBodyTypes;
    }

    public HashMap<String, DocumentType> getVEHICLE_DOCUMENT_TYPES() {
        return vehicleDocumentTypes;
    }

    public void setVEHICLE_DOCUMENT_TYPES(HashMap<String, DocumentType> vehicleDocumentTypes) {
        this.vehicleDocumentTypes = vehicleDocumentTypes;
    }

    public ArrayList<String> getVEHICLE_TYPES() {
        return vehicleTypes;
    }

    public void setVEHICLE_TYPES(ArrayList<String> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    public AddTruckNudgeConfig getVahanInfoEmptyState() {
        return vahanInfoEmptyState;
    }

    public void setVahanInfoEmptyState(AddTruckNudgeConfig vahanInfoEmptyState) {
        this.vahanInfoEmptyState = vahanInfoEmptyState;
    }

    /**
     * Unlike the button debounce time, this delay stays as text and is returned unconverted, so
     * callers parse it themselves and must handle null when "vahan_info_popup_delay" is absent.
     */
    public String getVahanInfoPopupDelay() {
        return vahanInfoPopupDelay;
    }

    public void setVahanInfoPopupDelay(String vahanInfoPopupDelay) {
        this.vahanInfoPopupDelay = vahanInfoPopupDelay;
    }

    /**
     * Bound to the capitalised "VehicleRegex" key. Gson matches keys case-sensitively, so a JSON
     * key spelled "vehicleRegex" would leave this null.
     */
    public String getVehicleRegex() {
        return vehicleRegex;
    }

    public void setVehicleRegex(String vehicleRegex) {
        this.vehicleRegex = vehicleRegex;
    }

    public WalletConfig getWalletConfig() {
        return walletConfig;
    }

    public void setWalletConfig(WalletConfig walletConfig) {
        this.walletConfig = walletConfig;
    }

    /**
     * The UPI payout info and pgc objects come from two separate keys, and either can be null
     * without the other.
     */
    public WalletUPIPayoutInfo getWallet_UPI_payout_info() {
        return wallet_UPI_payout_info;
    }

    public void setWallet_UPI_payout_info(WalletUPIPayoutInfo wallet_UPI_payout_info) {
        this.wallet_UPI_payout_info = wallet_UPI_payout_info;
    }

    public WalletUPIPayoutPgc getWallet_UPI_payout_pgc() {
        return wallet_UPI_payout_pgc;
    }

    public void setWallet_UPI_payout_pgc(WalletUPIPayoutPgc wallet_UPI_payout_pgc) {
        this.wallet_UPI_payout_pgc = wallet_UPI_payout_pgc;
    }

    /**
     * Plain text from "wallet_terminology"; null when absent.
     */
    public String getWallet_terminology() {
        return wallet_terminology;
    }

    public void setWallet_terminology(String wallet_terminology) {
        this.wallet_terminology = wallet_terminology;
    }

    /**
     * Has no initializer, so it reads false when "disableFuelFunctionality" is absent.
     */
    public boolean isDisableFuelFunctionality() {
        return disableFuelFunctionality;
    }

    public void setDisableFuelFunctionality(boolean disableFuelFunctionality) {
        this.disableFuelFunctionality = disableFuelFunctionality;
    }

    /**
     * Reads true when "enableLanguageSelection" is absent, because of the field initializer; only
     * an explicit false turns it off.
     */
    public boolean isEnableLanguageSelection() {
        return enableLanguageSelection;
    }

    public void setEnableLanguageSelection(boolean enableLanguageSelection) {
        this.enableLanguageSelection = enableLanguageSelection;
    }

    /**
     * Defaults to true when its key is absent, while enableUXCAM below defaults to false, so the
     * two analytics flags behave in opposite ways when the JSON omits them.
     */
    public boolean isEnableSmartlook() {
        return enableSmartlook;
    }

    public void setEnableSmartlook(boolean enableSmartlook) {
        this.enableSmartlook = enableSmartlook;
    }

    /**
     * Has no initializer, so it is false unless the JSON sets "enableUXCAM" to true.
     */
    public boolean isEnableUXCAM() {
        return enableUXCAM;
    }

    public void setEnableUXCAM(boolean enableUXCAM) {
        this.enableUXCAM = enableUXCAM;
    }

    /**
     * Here the setter comes before its getter. Both work on isLoadboardEnabled, which is bound to
     * "is_loadboard_enabled".
     */
    public void setIs_loadboard_enabled(boolean is_loadboard_enabled) {
        this.isLoadboardEnabled = is_loadboard_enabled;
    }

    /**
     * Reads false when "is_loadboard_enabled" is absent, since the field has no initializer.
     */
    public boolean isIs_loadboard_enabled() {
        return isLoadboardEnabled;
    }

    @Expose
    @SerializedName("upi_id_regex")
    String upiRegex;
    @Expose
    @SerializedName("panRegex")
    String panRegex;
    @Expose
    @SerializedName("minimum")
    int minimum;
    @Expose
    @SerializedName("recommended")
    int recommended;
    @Expose
    @SerializedName("gstRegex")
    String gstRegex;
    @Expose
    @SerializedName("referralCode")
    String referralCode;
    @Expose
    @SerializedName("helpCenterContactNumber")
    String helpCenterContactNumber;
    @Expose
    @SerializedName("helpCenterNumber")
    String helpCenterNumber;
    /**
     * The key starts with a capital V, unlike the field name.
     */
    @Expose
    @SerializedName("VehicleRegex")
    String vehicleRegex;
    @Expose
    @SerializedName("emailIdRegex")
    String emailIdRegex;
    @Expose
    @SerializedName("ewayBillNumberRegex")
    String ewayBillNumberRegex;
    @Expose
    @SerializedName("supportChatType")
    String supportChatType;
    @Expose
    @SerializedName("VEHICLE_TYPES")
    ArrayList<String> vehicleTypes;
    @Expose
    @SerializedName("VEHICLE_BODY_TYPES")
    ArrayList<String> vehicleBodyTypes;
    @Expose
    @SerializedName("fastag_config")
    FastagConfig fastagConfig;
    @Expose
    @SerializedName("TRIP_EXPENSE_TYPE")
    ArrayList<String> tripExpenseType;
    @Expose
    @SerializedName("fresh_chat_config")
    FreshChatConfig freshChatConfig;
    @Expose
    @SerializedName("USER_DOCUMENT_TYPES")
    HashMap<String, DocumentType> userDocumentTypes;
    @Expose
    @SerializedName("COMPANY_DOCUMENT_TYPES")
    HashMap<String, DocumentType> companyDocumentTypes;
    @Expose
    @SerializedName("VEHICLE_DOCUMENT_TYPES")
    HashMap<String, DocumentType> vehicleDocumentTypes;
    @Expose
    @SerializedName("TRIP_DEDUCTION_TYPE")
    ArrayList<String> tripDeductionType;
    @Expose
    @SerializedName("sim_tracking_config")
    SimTrackingConfig simTrackingConfig;
    @Expose
    @SerializedName("TRIP_DEDUCTION_TYPE_LIST")
    ArrayList<ExpensesType> tripDeductionTypeList;
    @Expose
    @SerializedName("EXPENSE_TYPES")
    ArrayList<ExpensesType> expenseTypes;
    @Expose
    @SerializedName("TRIP_CHARGE_TYPE_LIST")
    ArrayList<ExpensesType> tripChargeTypeList;
    @Expose
    @SerializedName("fuel_card")
    FuelCardConfig fuelCard;
    @Expose
    @SerializedName("qr_login_config")
    QrModel qrLoginConfig;
    /**
     * The field name and getter talk about push notifications, but the JSON key is
     * "campaign_events_query_params".
     */
    @Expose
    @SerializedName("campaign_events_query_params")
    ArrayList<String> pushNotificationQueryParams;
    @Expose
    @SerializedName("tpbook_pro_config")
    ProConfig tpbookProConfig;
    /**
     * Private, unlike most fields, so code in the package has to use the accessors for this
     * template.
     */
    @Expose
    @SerializedName("supplier_market_trip_sms_config")
    private Template supplier_trip_sms_config;
    @Expose
    @SerializedName("party_trip_sms_config")
    private Template party_trip_sms_config;
    @Expose
    @SerializedName("payment_cancel_retry_config")
    PaymentCancelRetryConfig paymentCancelRetryConfig;
    @Expose
    @SerializedName("invoice_config")
    InvoiceConfig invoiceConfig;
    @Expose
    @SerializedName("online_payments_config")
    OnlinePaymentsConfig onlinePaymentsConfig;
    @Expose
    @SerializedName("ORG_ID")
    ORG orgId;
    /**
     * Bound to "onboarding_testimonial", without the "_gif" suffix that the accessors use.
     */
    @Expose
    @SerializedName("onboarding_testimonial")
    ArrayList<Testimonial> onboardingTestimonial;
    @Expose
    @SerializedName("trip_filter_key_mapping")
    TripFilterKeyMappingConfig tripFilterKeyMapping;
    @Expose
    @SerializedName("referral_config_v3")
    ReferralConfig referralConfigV3;
    @Expose
    @SerializedName("security_faqs")
    SecurityFaqs securityFaqs;
    @Expose
    @SerializedName("home_page_banner")
    HomePageBanner homePageBanner;
    @Expose
    @SerializedName("transportPay_banner")
    TransportPayBanner transportPayBanner;
    @Expose
    @SerializedName("transportPay_value_sell")
    ArrayList<TransportPayEducation> transportPayValueSell;
    @Expose
    @SerializedName("home_marketing_carousel")
    HomePageBanner homeMarketingCarousel;
    @Expose
    @SerializedName("home_marketing_carousel_2")
    HomePageBanner homeMarketingCarousel2;
    @Expose
    @SerializedName("home_marketing_carousel_3")
    HomePageBanner homeMarketingCarousel3;
    @Expose
    @SerializedName("payments_marketing_carousel")
    HomePageBanner paymentsMarketingCarousel;
    @Expose
    @SerializedName("payments_marketing_carousel_2")
    HomePageBanner paymentsMarketingCarousel2;
    @Expose
    @SerializedName("payments_marketing_carousel_3")
    HomePageBanner paymentsMarketingCarousel3;
    @Expose
    @SerializedName("tools_marketing_carousel")
    HomePageBanner toolsMarketingCarousel;
    @Expose
    @SerializedName("tools_marketing_carousel_2")
    HomePageBanner toolsMarketingCarousel2;
    @Expose
    @SerializedName("tools_marketing_carousel_3")
    HomePageBanner toolsMarketingCarousel3;
    @Expose
    @SerializedName("khata_marketing_carousel")
    HomePageBanner khataMarketingCarousel;
    @Expose
    @SerializedName("khata_marketing_carousel_2")
    HomePageBanner khataMarketingCarousel2;
    @Expose
    @SerializedName("khata_marketing_carousel_3")
    HomePageBanner khataMarketingCarousel3;
    @Expose
    @SerializedName("event_tracking")
    EventTacking eventTracking;
    /**
     * This initializer runs before parsing, so it stays true unless the JSON supplies a value.
     */
    @Expose
    @SerializedName("enableSmartlook")
    boolean enableSmartlook = true;
    @Expose
    @SerializedName("enableLanguageSelection")
    boolean enableLanguageSelection = true;
    @Expose
    @SerializedName("enableUXCAM")
    boolean enableUXCAM;
    @Expose
    @SerializedName("is_loadboard_enabled")
    boolean isLoadboardEnabled;
    /**
     * Values are untyped Object, so their runtime types are Gson's generic forms rather than model
     * classes.
     */
    @Expose
    @SerializedName("help_videos")
    HashMap<String, Object> helpVideos;
    @Expose
    @SerializedName("business_card")
    ArrayList<BusinessCard> businessCard;
    @Expose
    @SerializedName("contacts_write_list")
    HashMap<String, ArrayList<WhatsAppContact>> contactsWriteList;
    /**
     * Starts at 1, so a config without this key behaves as if the value were 1.
     */
    @Expose
    @SerializedName("showTransportPayBanner")
    int showTransportPayBanner = 1;
    @Expose
    @SerializedName("tollguru_vehicle_types")
    ArrayList<VehicleTypeTollGuru> tollguruVehicleTypes;
    @Expose
    @SerializedName("wallet_UPI_payout_info")
    private WalletUPIPayoutInfo wallet_UPI_payout_info;
    @Expose
    @SerializedName("wallet_UPI_payout_pgc")
    private WalletUPIPayoutPgc wallet_UPI_payout_pgc;
    @Expose
    @SerializedName("wallet_terminology")
    private String wallet_terminology;
    /**
     * The field is named for a home preference popup, but it is bound to the
     * "user_try_first_config" key.
     */
    @Expose
    @SerializedName("user_try_first_config")
    HomePreferencePopupConfig homePreferencePopupConfig;
    @Expose
    @SerializedName("help_video_playlist_3")
    HelpVideo helpVideoPlaylist3;
    /**
     * Bound to "contact_syncing_popup" (syncing, not sync), a key spelled differently from the
     * field name.
     */
    @Expose
    @SerializedName("contact_syncing_popup")
    private ContactSyncPopupConfig contactSyncPopupConfig;
    @Expose
    @SerializedName("contact_synced_popup")
    private ContactSyncPopupConfig contactSyncedPopup;
    @Expose
    @SerializedName("contact_synced_popup_empty_state")
    private ContactSyncPopupConfig contactSyncedPopupEmptyState;
    /**
     * Kept as text exactly as received; the int view exists only through getButtonDebounceTime.
     */
    @Expose
    @SerializedName("button_debounce_time")
    private String buttonDebounceTime;
    @Expose
    @SerializedName("disableFuelFunctionality")
    boolean disableFuelFunctionality;
    @Expose
    @SerializedName("tests")
    HashMap<String, HashMap<String, String>> tests;
    @Expose
    @SerializedName("supported_languages")
    ArrayList<Language> supportedLanguages;
    @Expose
    @SerializedName("introVideoId")
    String introVideoId;
    @Expose
    @SerializedName("walletConfig")
    WalletConfig walletConfig;
    @Expose
    @SerializedName("trip_cost_calculator_popup")
    TripCostFeedbackConfig tripCostCalculatorPopup;
    /**
     * Stored as text with no numeric getter, unlike the button debounce time.
     */
    @Expose
    @SerializedName("vahan_info_popup_delay")
    private String vahanInfoPopupDelay;
    @Expose
    @SerializedName("vahan_info_empty_state")
    AddTruckNudgeConfig vahanInfoEmptyState;
    @Expose
    @SerializedName("helpCenterConfig")
    HelpCenterConfig helpCenterConfig;
    @Expose
    @SerializedName("user_payment_validation_config")
    UserPaymentValidationConfig userPaymentValidationConfig;
    @Expose
    @SerializedName("trip_menu_display_mode")
    String tripMenuDisplayMode;
    @Expose
    @SerializedName("appUpdateMode")
    String appUpdateMode;
    @Expose
    @SerializedName("deeplinks_handler")
    UpdatePopupConfig deeplinksHandler;
    @Expose
    @SerializedName("post_truck_states_list")
    private ArrayList<String> postTruckStatesList;
    @Expose
    @SerializedName("post_truck_share_message")
    private String postTruckShareMessage;
    @Expose
    @SerializedName("users_from_contacts_banner")
    private String usersFromContactsBanner;
    @Expose
    @SerializedName("exit_app_popup")
    ExitPopupConfig exitAppPopup;
    @Expose
    @SerializedName("trip_billing_types")
    BillingTypes tripBillingTypes;
    @Expose
    @SerializedName("trip_filters_config")
    ArrayList<TabResponse> tripFiltersConfig;
    @Expose
    @SerializedName("filter_empty_state")
    FilterEmptyStateConfig filterEmptyState;
    @Expose
    @SerializedName("truck_docs_refresh_polling")
    TruckDocPollConfig truckDocsRefreshPolling;
    /**
     * Declared as List, so Gson picks ArrayList as the concrete type when it fills this field.
     */
    @Expose
    @SerializedName("trip_cost_estimator_popular_cities")
    List<PlaceDTO> popularCities;
    @Expose
    @SerializedName("diesel_price_list_in_trip_cost_calculator")
    TripCostDieselPriceConfig dieselPriceListInTripCostCalculator;
    @Expose
    @SerializedName("supplier_payout_without_trip")
    private SupplierPayoutWithoutTrip supplier_payout_without_trip;
    @Expose
    @SerializedName("pg_page_config")
    private PgPageConfig pg_page_config;
    @Expose
    @SerializedName("directory_onboarding_flow")
    DirectoryOnboardingFlowConfig directoryOnboardingFlow;

    /**
     * Bound to "directory_frontend", a key that drops the "Config" suffix the field name has.
     */
    @Expose
    @SerializedName("directory_frontend")
    DirectoryFrontendConfig directoryFrontendConfig;
}
