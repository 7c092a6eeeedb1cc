/*
 * Static helpers that send Retrofit requests to the backend and either save the results through
 * SharedPrefUtils or pass them to callback interfaces. Every request is queued with enqueue, so
 * each method returns before any response arrives. The response handlers are subclasses of
 * RetroCustumCallBack, which sends network failures, null bodies, non-200 HTTP codes and 200
 * replies to separate hooks; most hooks here call the base version first and then signal the
 * caller. The largest path is config: it asks for a long list of config keys, writes each one into
 * preferences on an RxJava io thread, and then calls either ConfigInterface.appUpdate or refresh.
 * String keys in SharedPrefUtils, plus the static config set through SharedPrefUtils.setConfig,
 * are the only state these methods share.
 */
package com.cydaren.app.networkcontroller;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.ConfigResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.GetSubScriptionResponse;
import com.cydaren.app.datamodels.reponse.GetTransactionLimitResponse;
import com.cydaren.app.interfaces.ConfigFetchListener;
import com.cydaren.app.interfaces.GetTransactionLimitInterface;
import com.cydaren.app.modules.interfaces.ConfigInterface;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.workers.ContactBatchUploadWorker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Has no fields. Most methods are static, but getTransactionLimit and refresh_token are instance
 * methods, so calling them needs an instance of this class.
 */
public class CommonWebServices {

    /**
     * Fetches remote config and saves it into preferences. The ConfigInterface, which may be null,
     * gets exactly one of appUpdate or refresh for each response on the paths below. After the
     * request is queued, subscription status, push-token and contact-upload work start at once,
     * without waiting for the config reply.
     */
    public static void config(final SharedPrefUtils prefUtils, final Context context, final ConfigInterface configInterface) {
        final SharedPrefUtils sharedPrefUtils = prefUtils;
        try {
            // These are the query parameters of the config request. filteredKeys names the config
            // entries being requested, and getTests is always sent as true.
            HashMap<String, Object> querryParams = new HashMap<>();
            // Each name in this array is a config entry asked of the server. The success handler
            // below reads several of them through ConfigResponse getters, such as event tracking,
            // online payments, sim tracking, tests, minimum and recommended.
            querryParams.put("filteredKeys",
                    new String[]{
                            "VEHICLE_TYPES",
                            "supported_languages",
                            "home_page_banner",
                            "fastag_config",
                            "invoice_config",
                            "deeplinks_handler",
                            "tools_marketing_carousel",
                            "tools_marketing_carousel_2",
                            "tools_marketing_carousel_3",
                            "home_marketing_carousel",
                            "home_marketing_carousel_2",
                            "home_marketing_carousel_3",
                            "online_payments_config",
                            "trip_billing_types",
                            "WhatsApp_groups",
                            "referralCode",
                            "fresh_chat_config",
                            "tests",
                            "campaign_events_query_params",
                            "tpbook_pro_config",
                            "referral_config_v3",
                            "contacts_write_list",
                            "TRIP_CHARGE_TYPE_LIST",
                            "TRIP_DEDUCTION_TYPE_LIST",
                            "EXPENSE_TYPES",
                            "is_loadboard_enabled",
                            "sim_tracking_config",
                            "VEHICLE_BODY_TYPES",
                            "TRIP_DEDUCTION_TYPE",
                            "VEHICLE_DOCUMENT_TYPES",
                            "COMPANY_DOCUMENT_TYPES",
                            "khata_marketing_carousel",
                            "khata_marketing_carousel_2",
                            "khata_marketing_carousel_3",
                            "payments_marketing_carousel",
                            "payments_marketing_carousel_2",
                            "payments_marketing_carousel_3",
                            "ewayBillNumberRegex",
                            "enableSmartlook",
                            "ORG_ID",
                            "helpCenterConfig",
                            "enableUXCAM",
                            "trip_menu_display_mode",
                            "disableFuelFunctionality",
                            "appUpdateMode",
                            "event_tracking",
                            "helpCenterNumber",
                            "helpCenterContactNumber",
                            "enableLanguageSelection",
                            "trip_filters_config",

                            "showTransportPayBanner",
                            "introVideoId",
                            "VehicleRegex",
                            "gstRegex",
                            "transportPay_banner",
                            "exit_app_popup",
                            "panRegex",
                            "emailIdRegex",
                            "help_video_playlist_3",
                            "business_card",
                            "upi_id_regex",
                            "fuel_card",
                            "minimum",
                            "recommended",
                            "user_payment_validation_config",
                            "supportChatType",
                            "homepage_primary_cta",
                            "user_try_first_config",
                            "walletConfig",
                            "payment_cancel_retry_config",
                            "button_debounce_time",
                            "pg_page_config",
                            "wallet_terminology",
                            "party_trip_sms_config",
                            "convenience_fee_config",
                            "supplier_market_trip_sms_config",
                            "supplier_payout_without_trip",
                            "wallet_UPI_payout_info",
                            "wallet_UPI_payout_pgc",
                    });
            querryParams.put("getTests", true);
            // The call is asynchronous. Control goes straight on to subscription_status below, and
            // the overridden hooks run later, when the response or failure arrives.
            RetrofitWebConnector.getConnector(prefUtils).config(querryParams).enqueue(new RetroCustumCallBack<ConfigResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    // The base onFailure runs first. refresh is then the signal to the caller on
                    // every failure path, so the caller can go on even when no config arrived.
                    super.onFailure(call, t);
                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }

                @Override
                protected void onSuccessStatus200(final ConfigResponse response) {
                    // Values are saved only when the body carries a status object with code 200
                    // and a non-null response. Any other status goes to the else branch, which
                    // hands the status to Utils.onSuccessCode and calls refresh.
                    if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                        // defer builds the work lazily, and subscribeOn(Schedulers.io()) runs the
                        // whole block on an io thread. As a result, every preference write and the
                        // appUpdate and refresh calls made inside it happen off the thread that
                        // delivered the response.
                        rx.Observable.defer(new Func0<rx.Observable<String>>() {
                            @Override
                            public rx.Observable<String> call() {
                                try {

                                    // When the event-tracking section is present, its flags are
                                    // copied from the server. When it is absent, fixed defaults
                                    // are written instead: three flags true and two false.
                                    if (response.getResponse().getEvent_tracking() != null) {
                                        sharedPrefUtils.saveValue("ENABLED_MIXPENAL", response.getResponse().getEvent_tracking().isMixpanel());
                                        sharedPrefUtils.saveValue("ENABLED_MIXPENAL", response.getResponse().getEvent_tracking().isMixpanelEnabled());
                                        sharedPrefUtils.saveValue("ENABLED_moengage", response.getResponse().getEvent_tracking().isMoengage());
                                        sharedPrefUtils.saveValue("ENABLED_IXTELIN", response.getResponse().getEvent_tracking().isIxtelin());
                                        sharedPrefUtils.saveValue("ENABLED_SEGMENT", response.getResponse().getEvent_tracking().isSegment());

                                        // The nested status flag and its key are stored only when
                                        // that sub-section exists and its status is true.
                                        // Otherwise only the flag is saved as false, and the
                                        // previously stored key is left in place.
                                        if (response.getResponse().getEvent_tracking().getSmartlook() != null && response.getResponse().getEvent_tracking().getSmartlook().isStatus()) {
                                            sharedPrefUtils.saveValue("ENABLED_SMART_LOOK", response.getResponse().getEvent_tracking().getSmartlook().isStatus());
                                            sharedPrefUtils.saveValue("ENABLED_SMART_LOOK_KEY", response.getResponse().getEvent_tracking().getSmartlook().getKey());
                                        } else {
                                            sharedPrefUtils.saveValue("ENABLED_SMART_LOOK", false);
                                        }

                                    } else {
                                        sharedPrefUtils.saveValue("ENABLED_MIXPENAL", true);
                                        sharedPrefUtils.saveValue("ENABLED_moengage", true);
                                        sharedPrefUtils.saveValue("ENABLED_IXTELIN", true);
                                        sharedPrefUtils.saveValue("ENABLED_SEGMENT", false);
                                        sharedPrefUtils.saveValue("ENABLED_SMART_LOOK", false);
                                    }

                                    // Transaction limits come from online payments config when it
                                    // is present. When it is missing, the fallback is 10000 for
                                    // the plain limit and 50000 for both the whitelisted and the
                                    // KYC limits. howUpiWorks has no fallback, so an earlier value
                                    // stays.
                                    if (response.getResponse().getOnline_payments_config() != null) {
                                        sharedPrefUtils.saveValue("transactionLimit", response.getResponse().getOnline_payments_config().getTransactionLimit());
                                        sharedPrefUtils.saveValue("whiteListedUserTransactionLimit", response.getResponse().getOnline_payments_config().getWhiteListedUserTransactionLimit());
                                        sharedPrefUtils.saveValue("KycUserTransactionLimit", response.getResponse().getOnline_payments_config().getKycUserTransactionLimit());
                                        sharedPrefUtils.saveValue("howUpiWorks", response.getResponse().getOnline_payments_config().getHowUpiWorks());
                                    } else {
                                        sharedPrefUtils.saveValue("transactionLimit", 10000);
                                        sharedPrefUtils.saveValue("whiteListedUserTransactionLimit", 50000);
                                        sharedPrefUtils.saveValue("KycUserTransactionLimit", 50000);
                                    }

                                    // The deeplink handler config is kept as a Gson JSON string.
                                    // An empty string marks that the response had none.
                                    if (response.getResponse().getDeeplinksHandler() != null) {
                                        sharedPrefUtils.saveValue("deeplinkHandlerConfig", GsonUtility.toString(response.getResponse().getDeeplinksHandler()));
                                    } else {
                                        sharedPrefUtils.saveValue("deeplinkHandlerConfig", "");
                                    }

                                    // When the banner is missing, only its text is cleared to an
                                    // empty string. Both colour keys keep whatever an earlier
                                    // response stored.
                                    if (response.getResponse().getTransportPay_banner() != null) {
                                        sharedPrefUtils.saveValue("transportBannereText", response.getResponse().getTransportPay_banner().getText());
                                        sharedPrefUtils.saveValue("transportBannereColour", response.getResponse().getTransportPay_banner().getColor());
                                        sharedPrefUtils.saveValue("transportBannereTextColour", response.getResponse().getTransportPay_banner().getTextColour());
                                    } else {
                                        sharedPrefUtils.saveValue("transportBannereText", "");
                                    }

                                    // When sim tracking config is missing, tracking is disabled
                                    // and both numeric settings are reset to 0. Readers therefore
                                    // see 0 rather than stale limits.
                                    if (response.getResponse().getSim_tracking_config() != null) {
                                        sharedPrefUtils.saveValue("is_sim_tracking_enabled", response.getResponse().getSim_tracking_config().isIs_sim_tracking_enabled());
                                        sharedPrefUtils.saveValue("trip_manual_refresh_limit", response.getResponse().getSim_tracking_config().getTrip_manual_refresh_limit());

                                        sharedPrefUtils.saveValue("minimum_refresh_frequency_minutes", response.getResponse().getSim_tracking_config().getMinimum_refresh_frequency_minutes());
                                    } else {
                                        sharedPrefUtils.saveValue("is_sim_tracking_enabled", false);
                                        sharedPrefUtils.saveValue("trip_manual_refresh_limit", 0);
                                        sharedPrefUtils.saveValue("minimum_refresh_frequency_minutes", 0);
                                    }

                                    // The push notification query params are stored as a JSON
                                    // string, or as an empty string when absent, following the
                                    // same pattern as the deeplink config.
                                    if (response.getResponse().getPushNotificationQueryParams() != null) {
                                        sharedPrefUtils.saveValue("expectedQueryParams", GsonUtility.toString(response.getResponse().getPushNotificationQueryParams()));
                                    } else {
                                        sharedPrefUtils.saveValue("expectedQueryParams", "");
                                    }

                                    // This banner setting is an int, and only exactly 1 turns it
                                    // on. For example, 0 or 2 both store false.
                                    if (response.getResponse().getShowTransportPayBanner() == 1) {
                                        sharedPrefUtils.saveValue("SHOW_PAYMENT_BANNER", true);
                                    } else {
                                        sharedPrefUtils.saveValue("SHOW_PAYMENT_BANNER", false);
                                    }
                                    // The flag is reset to false before the tests are checked. A
                                    // user who was in the simple_khata variant on an earlier fetch
                                    // and no longer is therefore ends up with false.
                                    sharedPrefUtils.saveValue("iS_SIMPLE_KHATA_USER", false);
                                    if (response.getResponse().getTests() != null) {
                                        // Tests map each test name to a map of strings, read here
                                        // through its variantKey entry. The whole map is saved as
                                        // JSON; when tests are absent, an empty map is saved, so
                                        // readers always find valid JSON.
                                        sharedPrefUtils.saveValue("test_a_b", GsonUtility.fromObjToStr(response.getResponse().getTests()));
                                        // The flag is set only when the simple_khata test exists
                                        // and its variantKey equals simple_khata, ignoring case.
                                        // For example, "SIMPLE_KHATA" matches, while "control"
                                        // leaves the flag false.
                                        if (response.getResponse().getTests() != null && response.getResponse().getTests().containsKey("simple_khata") && response.getResponse().getTests().get("simple_khata").get("variantKey").equalsIgnoreCase("simple_khata")) {
                                            sharedPrefUtils.saveValue("iS_SIMPLE_KHATA_USER", true);
                                        }
                                    } else {
                                        sharedPrefUtils.saveValue("test_a_b", GsonUtility.fromObjToStr(new HashMap<String, HashMap<String, String>>()));
                                    }
                                    // The support chat type falls back to an empty string when
                                    // absent, so readers never get a stale type from an earlier
                                    // response.
                                    if (response.getResponse().getSupportChatType() != null) {
                                        sharedPrefUtils.saveValue("SUPPORT_CHAT_TYPE", response.getResponse().getSupportChatType());
                                    } else {
                                        sharedPrefUtils.saveValue("SUPPORT_CHAT_TYPE", "");
                                    }
                                    // From here, several values are written straight from the
                                    // getters, without a fallback branch. Each response overwrites
                                    // the previous stored value with whatever this response holds.
                                    sharedPrefUtils.saveValue("disableFuelFunctionality", response.getResponse().isDisableFuelFunctionality());

                                    sharedPrefUtils.saveValue("ENABLED_UX_CAM", response.getResponse().isEnableUXCAM());

                                    sharedPrefUtils.saveValue("ENABLED_UX_CAM", response.getResponse().isEnableUXCAM());
                                    sharedPrefUtils.saveValue("enableLanguageSelection", response.getResponse().isEnableLanguageSelection());

                                    sharedPrefUtils.saveValue("vehicleRegex",response.getResponse().getVehicleRegex());
                                    sharedPrefUtils.saveValue("introVideoId", response.getResponse().getIntroVideoId());
                                    // This server value is overwritten further down: it becomes
                                    // "Immediate" or "Flexible" when an update prompt is issued,
                                    // or an empty string when refresh is called.
                                    sharedPrefUtils.saveValue("appUpdateMode", response.getResponse().getAppUpdateMode());
                                    sharedPrefUtils.saveValue("is_loadboard_enabled", response.getResponse().isIs_loadboard_enabled());

                                    // The manual KYC URL is written only when present and is never
                                    // cleared. A response without it keeps the URL saved from an
                                    // earlier fetch.
                                    if (response.getResponse().getUser_payment_validation_config() != null && response.getResponse().getUser_payment_validation_config().getManualKycUrl() != null) {
                                        sharedPrefUtils.saveValue("MANUAL_KYC_URL", response.getResponse().getUser_payment_validation_config().getManualKycUrl());
                                    }
                                    // The org id value is turned into a String by concatenation
                                    // before saving, so a value of 42 is stored as "42".
                                    if (response.getResponse().getORG_ID() != null)
                                        sharedPrefUtils.saveValue("customer_org_id", "" + response.getResponse().getORG_ID().getValue());

                                    // The WhatsApp entry goes to helpCenterNumber and the call
                                    // entry to helpCenterContactNumber. Neither is cleared when
                                    // the section is absent.
                                    if (response.getResponse().getHelpCenterConfig() != null) {
                                        sharedPrefUtils.saveValue("helpCenterNumber", response.getResponse().getHelpCenterConfig().getWhatsapp());
                                        sharedPrefUtils.saveValue("helpCenterContactNumber", response.getResponse().getHelpCenterConfig().getCall());
                                    }
                                    sharedPrefUtils.saveValue("gstRegex", response.getResponse().getGstRegex());
                                    sharedPrefUtils.saveValue("panRegex", response.getResponse().getPanRegex());
                                    sharedPrefUtils.saveValue("upiIdRegex", response.getResponse().getUpiRegex());
                                    sharedPrefUtils.saveValue("emailIdRegex", response.getResponse().getEmailIdRegex());
                                    sharedPrefUtils.saveValue("ewayBillNumberRegex", response.getResponse().getEwayBillNumberRegex());
                                    sharedPrefUtils.saveValue("trip_menu_display_mode", response.getResponse().getTrip_menu_display_mode());
                                    // The full config is kept twice: once as a JSON string in
                                    // preferences and once in SharedPrefUtils' static config. Code
                                    // that changes one should keep both in step.
                                    sharedPrefUtils.saveValue("CONFIG_RESPONSE", GsonUtility.fromObjToStr(response.getResponse()));
                                    SharedPrefUtils.setConfig(response.getResponse());
                                    sharedPrefUtils.saveValue("ENABLED_SMARTLOCK", response.getResponse().isEnableSmartlook());
                                    sharedPrefUtils.saveValue("wallet_terminology", response.getResponse().getWallet_terminology());
                                    // This flag decides the final signal. When an update prompt is
                                    // issued, refresh is skipped; otherwise refresh is called and
                                    // appUpdateMode is cleared.
                                    boolean isUpdateFound = false;
                                    // The version check runs only when a listener is given and
                                    // both minimum and recommended are above 0. If either is 0, no
                                    // prompt is shown and refresh follows. The installed
                                    // versionCode comes from PackageManager; a lookup failure
                                    // lands in the catch below.
                                    if (configInterface != null && response.getResponse().getMinimum() > 0 && response.getResponse().getRecommended() > 0) {
                                        // version code of this build
                                        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

                                        // Below minimum means a forced update. For example, with
                                        // versionCode 120, minimum 125 and recommended 130, this
                                        // branch runs and calls appUpdate(true). A versionCode of
                                        // 127 falls to the recommended branch instead.
                                        if (versionCode < response.getResponse().getMinimum()) {
                                            sharedPrefUtils.saveValue("appUpdateMode", "Immediate");
                                            configInterface.appUpdate(true);
                                            isUpdateFound = true;
                                        } else if (versionCode < response.getResponse().getRecommended()) {
                                            // This holds the milliseconds elapsed since the
                                            // recommended prompt was last shown. It stays 0 when
                                            // no timestamp was ever stored.
                                            Long timeLastTimeDialogShown = 0l;
                                            if (sharedPrefUtils != null) {
                                                Long tempLastTimeDialogShown = sharedPrefUtils.getValue("recommendedVersionTIMEDIFF", 0L);
                                                if (tempLastTimeDialogShown > 0) {
                                                    timeLastTimeDialogShown = Utils.getRealTimeCalender().getTimeInMillis() - tempLastTimeDialogShown;
                                                }
                                            }
                                            // The flexible prompt is shown again only if it was
                                            // never shown, or if more than two days (172,800,000
                                            // ms) have passed. For example, with the prompt shown
                                            // one day ago, the elapsed time is 86,400,000, no
                                            // prompt appears and refresh runs. A clock set back
                                            // gives a negative value and also prompts.
                                            if (timeLastTimeDialogShown <= 0 || timeLastTimeDialogShown > TimeUnit.DAYS.toMillis(2)) {
                                                if (sharedPrefUtils != null) {
                                                    Calendar calendar = Utils.getRealTimeCalender();
                                                    // The timestamp is saved before appUpdate is called,
                                                    // so another config fetch within two days skips the
                                                    // prompt.
                                                    sharedPrefUtils.saveValue("recommendedVersionTIMEDIFF", calendar.getTimeInMillis());
                                                }
                                                sharedPrefUtils.saveValue("appUpdateMode", "Flexible");
                                                configInterface.appUpdate(false);
                                                isUpdateFound = true;
                                            }

                                        }
                                    }
                                    // Runs when no prompt was issued. The empty appUpdateMode
                                    // replaces the server value saved above, so a non-empty mode
                                    // remains only after a prompt, or when no listener was passed.
                                    if (configInterface != null && !isUpdateFound) {
                                        configInterface.refresh();
                                        sharedPrefUtils.saveValue("appUpdateMode", "");
                                    }


                                } catch (Exception e) {
                                    // Any exception stops the saves at the step that threw, and
                                    // the remaining keys keep their old values. For example, a
                                    // failed package lookup or a simple_khata entry without a
                                    // variantKey ends up here. refresh still runs, so the caller
                                    // is not left without a signal.
                                    if (configInterface != null) {
                                        configInterface.refresh();
                                    }
                                }

                                // Emits a single null item only to complete the deferred stream.
                                // All the real work has already been done as side effects above.
                                return rx.Observable.just(null);
                            }
                        }).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<String>() {
                                    // The subscriber exists only to start the deferred work.
                                    // Items, completion and errors are all ignored, so nothing
                                    // from the stream reaches the caller.
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(String s) {

                                    }
                                });

                    } else {
                        // This branch covers a reply with HTTP 200 whose body status is missing or
                        // not 200. Utils.onSuccessCode handles that status before the caller is
                        // told to refresh.
                        Utils.onSuccessCode(response.getStatus(), context);
                        if (configInterface != null) {
                            configInterface.refresh();
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    // Non-200 HTTP codes get the base class handling first, then the same refresh
                    // signal as every other failure path.
                    super.onSuccessStatusNon200(errorBody, failureMessege);

                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }

            });
        } catch (Exception e) {
        }

        // These three calls run right after the request is queued, not after the config reply.
        // subscription_status itself calls registerPushToken and uploadContacts again, so each
        // runs twice per config call.
        subscription_status(prefUtils, context);
        registerPushToken(prefUtils, context);
        uploadContacts(context);

    }

    /**
     * Loads the current user and saves their details. The ConfigInterface gets refresh on failures
     * and, on success, through the callback passed to Utils.saveUserDetails.
     */
    public static void getUser(final SharedPrefUtils prefUtils, final Context context, final ConfigInterface configInterface) {
        final SharedPrefUtils sharedPrefUtils = prefUtils;
        try {
            RetrofitWebConnector.getConnector(prefUtils).get_user().enqueue(new RetroCustumCallBack<GetLoginResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }

                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    // Both 200 and 201 body codes count as success here, unlike config, which
                    // accepts only 200.
                    if (response.getStatus() != null && (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 201)) {
                        // With a success code but no user in the body, nothing is saved and
                        // refresh is not called on this path.
                        if (response.getResponse() != null && response.getResponse().getUser() != null) {
                            // refresh is passed as a callback, so it runs whenever saveUserDetails
                            // invokes it, not here. The lambda returns null because the callback's
                            // interface requires a return value.
                            Utils.saveUserDetails(response.getResponse().getUser(), sharedPrefUtils, context, () -> {
                                if (configInterface != null) {
                                    configInterface.refresh();
                                }
                                return null;
                            });
                            // These two values are written right after saveUserDetails is invoked,
                            // without depending on its callback.
                            sharedPrefUtils.saveValue("userEngagementStatus", response.getResponse().getUser().getEngagementStatus());
                            sharedPrefUtils.saveValue("userHasCreatedTrip", response.getResponse().getUser().getHasCreatedTripInt());
                        }
                    } else {
                        // A body status other than 200 or 201 is passed to Utils.onSuccessCode,
                        // and then refresh is called.
                        Utils.onSuccessCode(response.getStatus(), context);
                        if (configInterface != null) {
                            configInterface.refresh();
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);

                    if (configInterface != null) {
                        configInterface.refresh();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the config endpoint only for tests and reports the variantKey of the test named
     * abTestName, or null. Every path calls onConfigFetched once, but only one branch checks the
     * listener for null, so the listener must not be null.
     */
    public static void getUserAB(final SharedPrefUtils prefUtils, final Context context, final ConfigFetchListener<String> configFetchListener, String abTestName) {
        try {
            HashMap<String, Object> querryParams = new HashMap<>();
            querryParams.put("filteredKeys", new String[]{"tests"});
            querryParams.put("getTests", true);
            RetrofitWebConnector.getConnector(prefUtils).config(querryParams).enqueue(new RetroCustumCallBack<ConfigResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    configFetchListener.onConfigFetched(null);
                }

                @Override
                protected void onSuccessStatus200(final ConfigResponse response) {
                    if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                        if (response.getResponse().getTests() != null) {
                            // Looks up the named test in the tests map. For example, with tests
                            // {"x": {"variantKey": "B"}}, an abTestName of "x" yields "B", while
                            // "y" gives a null map, and the listener receives null.
                            HashMap<String, String> map = response.getResponse().getTests().get(abTestName);
                            if (configFetchListener != null && map != null) {
                                configFetchListener.onConfigFetched(map.get("variantKey"));
                            } else {
                                configFetchListener.onConfigFetched(null);
                            }
                        } else {
                            configFetchListener.onConfigFetched(null);
                        }
                    } else {
                        // The listener is told first, and only then is the status handed to
                        // Utils.onSuccessCode.
                        configFetchListener.onConfigFetched(null);
                        Utils.onSuccessCode(response.getStatus(), context);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    configFetchListener.onConfigFetched(null);
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);
                    configFetchListener.onConfigFetched(null);
                }

            });
        } catch (Exception e) {
            // An exception while building or queuing the request is recorded with Crashlytics, and
            // the listener still gets null, so it is never left waiting.
            FirebaseCrashlytics.getInstance().recordException(e);
            configFetchListener.onConfigFetched(null);
        }

    }

    public static void passDiveApps(final SharedPrefUtils prefUtils, Context context) {
    }

    public static void registerPushToken(final SharedPrefUtils prefUtils, final Context context) {

        // prefUtils must be non-null here. The variant without a user below checks for null first,
        // but this one does not.
        final Boolean isTokenRegistered = prefUtils.getValue("PUSH_TOKNE_REGISTERED", false);
        if (isTokenRegistered == false) {
            prefUtils.getValue("SIGININ_VALUE", false);
        }
    }

    /**
     * Same flow as registerPushToken, but it tracks the registration flag under a separate key for
     * the case without a user. It does nothing when prefUtils is null.
     */
    public static void registerPushTokenNoUser(SharedPrefUtils prefUtils, final Context context) {
        if (prefUtils != null){
            final Boolean isTokenRegistered = prefUtils.getValue("PUSH_TOKNE_REGISTERED_WITH_OUT_USER", false);
            if (isTokenRegistered == false) {
                prefUtils.getValue("SIGININ_VALUE", false);
            }
        }

    }

    /**
     * Fetches the subscription state. When the body status is 200 and a response is present, it
     * stores the status and the type, each as an empty string when missing. It then starts the
     * push-token and contact-upload steps without waiting for the reply.
     */
    public static void subscription_status(final SharedPrefUtils prefUtils, final Context context) {
        final SharedPrefUtils sharedPrefUtils = prefUtils;
        try {
            RetrofitWebConnector.getConnector(prefUtils).subscription_status().enqueue(new RetroCustumCallBack<GetSubScriptionResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetSubScriptionResponse response) {
                    // A missing field is stored as an empty string rather than skipped, so values
                    // from an earlier fetch do not linger.
                    if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                        if (response.getResponse().getStatus() != null) {
                            sharedPrefUtils.saveValue("SUB_SCRIPTION_STATUS", response.getResponse().getStatus());
                        } else {
                            sharedPrefUtils.saveValue("SUB_SCRIPTION_STATUS", "");
                        }
                        if (response.getResponse().getSubscriptionType() != null) {
                            sharedPrefUtils.saveValue("SUB_SCRIPTION_TYPE", response.getResponse().getSubscriptionType());
                        } else {
                            sharedPrefUtils.saveValue("SUB_SCRIPTION_TYPE", "");
                        }
                    } else {
                        // A body status other than 200 goes only to Utils.onSuccessCode. Both
                        // stored values are left unchanged in that case.
                        Utils.onSuccessCode(response.getStatus(), context);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<GetSubScriptionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);
                }

            });
        } catch (Exception e) {
        }

        // Runs right after the request is queued. When called from config, this is the second call
        // to each of these two methods.
        registerPushToken(prefUtils, context);
        uploadContacts(context);
    }

    /**
     * Whether and when contacts are uploaded is decided by
     * ContactBatchUploadWorker.enqueueIfNeeded. This method only delegates to it.
     */
    public static void uploadContacts(final Context context) {
        ContactBatchUploadWorker.enqueueIfNeeded(context);
    }

    /**
     * Sends the caller's map as the update. The method adds the stored USERID under "id", which is
     * an empty string if none is stored, so the caller's map is changed. A null map throws on put,
     * the catch swallows it, and nothing is sent. The response is ignored beyond the base class
     * handling.
     */
    public static void updateUser(final SharedPrefUtils prefUtils, final Context context, HashMap<String, Object> querryParams) {
        try {
            querryParams.put("id", prefUtils.getValue("USERID", ""));

            RetrofitWebConnector.getConnector(prefUtils).update_user(querryParams).enqueue(new RetroCustumCallBack<GetLoginResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {

                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Fetches only the keys in mustHaveConfigs, through the API service of the application object.
     * That cast requires the application class to be FullTruckload; otherwise the exception is
     * recorded with Crashlytics. The listener is called only on a 200 body status with a response,
     * and failures never reach it.
     */
    public static void config(Context context, ConfigFetchListener<Config> configFetchListener, String[] mustHaveConfigs) {
        final SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(context);
        try {
            HashMap<String, Object> querryParams = new HashMap<>();
            querryParams.put("filteredKeys", mustHaveConfigs);
            ((FullTruckload) context.getApplicationContext()).getAPIService().config(querryParams).enqueue(new RetroCustumCallBack<ConfigResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(final ConfigResponse response) {
                    // When present, the directory frontend config is saved as JSON before the
                    // listener gets the full Config object.
                    if (response.getStatus() != null && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                        if (response.getResponse().getDirectoryFrontendConfig() != null) {
                            sharedPrefUtils.saveValue("DIRECTORY_FRONTEND_CONFIG", GsonUtility.toString(response.getResponse().getDirectoryFrontendConfig()));
                        }
                        if (configFetchListener != null) {
                            configFetchListener.onConfigFetched(response.getResponse());
                        }
                    } else {
                        // A body status other than 200 goes to Utils.onSuccessCode, and the
                        // listener is not called.
                        Utils.onSuccessCode(response.getStatus(), context);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Fetches the user's transaction limit and marks whether KYC is verified before handing the
     * result to the listener. Other body codes, null bodies and failures produce no callback.
     */
    public void getTransactionLimit(final SharedPrefUtils prefUtils, final Context context, final GetTransactionLimitInterface userInterface) {
        try {
            RetrofitWebConnector.getConnector(prefUtils).user_transaction_limit().enqueue(new RetroCustumCallBack<GetTransactionLimitResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetTransactionLimitResponse response) {
                    // Body code 45 still counts as a usable limit response, but one whose KYC is
                    // not verified. Code 200 means verified. For example, code 45 with a response
                    // body leads to setKYCVerified(false) and then onComplete.
                    if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 45) && response.getResponse() != null) {
                        if (response.getStatus().getCode() == 45) {
                            response.getResponse().setKYCVerified(false);
                        } else {
                            response.getResponse().setKYCVerified(true);
                        }
                        if (userInterface != null) {
                            userInterface.onComplete(response.getResponse());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<GetTransactionLimitResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);
                }

            });
        } catch (Exception e) {
        }

    }

    /**
     * Refreshes the session tokens. On a 200 body status with a user present, it saves access
     * token, token id, refresh token and expiry, then saves the user details. After that, it
     * signals the dialog interface with clickonButton(true) from the saveUserDetails callback.
     */
    public void refresh_token(final SharedPrefUtils prefUtils, final Context context, final CustomDialoInterface customDialoInterface) {
        final SharedPrefUtils sharedPrefUtils = prefUtils;
        try {
            RetrofitWebConnector.getConnector(prefUtils).refresh_token().enqueue(new RetroCustumCallBack<GetLoginResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    if (response.getStatus().getCode() == 200 && response.getResponse() != null && response.getResponse().getUser() != null) {
                        // The tokens and expiry are written before saveUserDetails is invoked, so
                        // they are already stored by the time its callback reaches clickonButton.
                        sharedPrefUtils.saveValue("ACCESS_TOKEN", response.getResponse().getToken().getAccessToken());
                        sharedPrefUtils.saveValue("TOKEN_ID", response.getResponse().getToken().getTokenId());
                        sharedPrefUtils.saveValue("REFRESH_TOKEN", response.getResponse().getToken().getRefreshToken());
                        sharedPrefUtils.saveValue("TOKEN_EXPAIR_TIME_VAL", response.getResponse().getExpiryTime());
                        Utils.saveUserDetails(response.getResponse().getUser(), sharedPrefUtils, context, () -> {
                            if (customDialoInterface != null) {
                                customDialoInterface.clickonButton(true);
                            }
                            return null;
                        });
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int errorBody, String failureMessege) {
                    super.onSuccessStatusNon200(errorBody, failureMessege);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Sends the error map with a plain Retrofit Callback whose handlers are empty. The response
     * and any failure are ignored, and none of the RetroCustumCallBack handling used elsewhere
     * runs.
     */
    public static void error(final SharedPrefUtils prefUtils, final Context context, HashMap<String, Object> querryParams) {
        try {
            RetrofitWebConnector.getConnector(prefUtils).error(querryParams).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }

    }
}
