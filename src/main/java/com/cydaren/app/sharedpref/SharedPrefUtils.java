/*
 * Stores app settings in an ObscuredSharedPreferences subclass reached through one lazily created
 * shared instance, with typed getValue and saveValue overloads keyed by the string constants in
 * KEY. On top of that store sit loaders for JSON blobs: a Config kept in a static field after its
 * first parse, a home config read again on each call, a directory front-end config, and three enum
 * lists. The JSON reads and writes run off the calling thread, on an Rx io scheduler or the
 * application's executor, and results come back through listener callbacks rather than return
 * values. The enum loaders read their list from preferences first and call the getEnums API only
 * when the stored string is blank, saving a non-null list so the next read is served locally.
 * cacheEnums fills those same keys ahead of time.
 */
package com.cydaren.app.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.reponse.GetHomeConfigResponse;
import com.cydaren.app.interfaces.ConfigFetchListener;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.GetHomeConfigInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.utility.GsonUtility;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Extends ObscuredSharedPreferences, so getInt, getString, edit and the other storage calls below
 * go through that superclass and whatever storage it wraps.
 */
public class SharedPrefUtils extends ObscuredSharedPreferences {


    /**
     * Context handed to the constructor, kept as given and returned by getContext. For the shared
     * instance it is the context of whichever caller reached getInstance first.
     */
    private final Context mContext;
    /**
     * Shared instance, created on the first getInstance call and never replaced after that.
     */
    private static SharedPrefUtils mSharedPrefObj;
    /**
     * In-memory Config shared by getConfig(Context, ...), getConfig() and setConfig. Once it is
     * non-null, getConfig(Context, ...) answers from it without reading preferences again.
     */
    private static Config mConfig;

    /**
     * Public, so code can build instances beside the shared one. Each instance passes the context
     * to the superclass constructor.
     */
    public SharedPrefUtils(Context context) {
        super(context);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Fetches the enums of the given type on the application executor. When the body's status code
     * is 200, it writes each non-null list (truck types, states, work experience, personas) as
     * JSON under its KEY. These are the same keys the get...EnumConfig loaders read, so a later
     * call to those loaders is answered from preferences. The listener, if any, receives the whole
     * EnumResponse after the writes.
     */
    public static void cacheEnums(Context context, String enumType, ConfigFetchListener<EnumResponse> confListener) {
        // The cast requires the context's application object to be FullTruckload; any other
        // Application class throws ClassCastException here.
        FullTruckload appController = (FullTruckload) context.getApplicationContext();
        appController.getAppExecutor().execute(() -> {
            // enqueue only schedules the request, so the executor task ends at once and the
            // callback below runs later, when the response arrives.
            appController.getAPIService().getEnums(enumType).enqueue(new RetroCustumCallBack<BaseResponse<EnumResponse>>
                    (context, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<EnumResponse> response) {
                    SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(context);
                    // A transport-level 200 can still carry a different status code in the body.
                    // In that case nothing is stored and the listener is not called.
                    if (response.getStatus().getCode() == 200) {
                        if (response.getResponse().getTruckTypes() != null) {
                            // Each list is stored as a JSON string via GsonUtility.toString. This
                            // is the form the enum loaders parse back with a List<EntityEnumDTO>
                            // type token.
                            sharedPrefUtils.saveValue(KEY.TRUCK_ENUMS, GsonUtility.toString(response.getResponse().getTruckTypes()));
                        }
                        if (response.getResponse().getStates() != null) {
                            sharedPrefUtils.saveValue(KEY.STATE_ENUMS, GsonUtility.toString(response.getResponse().getStates()));
                        }
                        if (response.getResponse().getWorkExperience() != null) {
                            sharedPrefUtils.saveValue(KEY.WORK_EXP_ENUMS, GsonUtility.toString(response.getResponse().getWorkExperience()));
                        }
                        if (response.getResponse().getPersonas() != null) {
                            sharedPrefUtils.saveValue(KEY.PERSONA_ENUMS, GsonUtility.toString(response.getResponse().getPersonas()));

                        }
                        // Reached only after every saveValue call above has returned, so the
                        // listener can read the stored keys straight away.
                        if (confListener != null) {
                            confListener.onConfigFetched(response.getResponse());
                        }
                    }
                }

                // An empty 200 body saves nothing and leaves the listener uncalled.
                @Override
                protected void onSuccessStatus200Null() {

                }

                // Network failures and non-200 HTTP codes get only the superclass handling. The
                // listener receives no call on these paths.
                @Override
                public void onFailure(Call<BaseResponse<EnumResponse>> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                }
            });
        });
    }

    /**
     * A config listener that receives the value through onFinish.
     */
    public interface QueryFinishListener<T> extends ConfigFetchListener<T> {
        /**
         * The only method an implementer must write, which lets the interface be given as a
         * lambda.
         */
        void onFinish(T result);

        /**
         * Routes the inherited callback to onFinish, so any loader that takes a
         * ConfigFetchListener can be handed a QueryFinishListener.
         */
        @Override
        default void onConfigFetched(T configVal) {
            onFinish(configVal);
        }
    }

    /**
     * Preference key names. Constant names and stored strings differ in places: for example,
     * DEVICE_ID is stored as "DEVICEID" and lastEvent as "last_event_name". Go by the string value
     * when matching data written elsewhere.
     */
    public static interface KEY {
        String SAVED_CONTACT_ALREADY = "SAVED_CONTACT_ALREADY";
        String CONTACT_UPLOADED = "CONTACT_UPLOADED";
        String EMAIL = "EMAIL";
        String LR_CREATED_ALREADY = "LR_CREATED_ALREADY";
        String SELECTED_SHOP_SETIP = "SELECTED_SHOP_SETIP";
        String SYNC_DATE = "SYNC_DATE";
        String SMS_SYNCED_TO_BE = "SMS_SYNCED_TO_BE";
        String LIST_USERS = "LIST_USERS";
        String REFERRAL_LINK = "REFERRAL_LINK";
        String IS_WALLET_ELIGIBLE = "isWalletEligible";
        String SIGIN_IN = "SIGININ_VALUE";
        String PAY_MENT_SUCCESS = "PAY_MENT_SUCCESS";
        String USER_OBJECT = "USER_OBJECT";
        String AWS_CRED = "AWS_CRED";
        String DIFFERANCE = "DIFFERANCE";
        String NETWORK_CHANGECALL_TIME = "NETWORK_CHANGECALL_TIME";
        String NETWORK_TYPE = "NETWORK_TYPE";
        String EXPECTED_QUERY_PARAMS = "expectedQueryParams";
        String TOKEN_ID = "TOKEN_ID";
        String ANDROID_ID = "ANDROID_ID";
        String DEVICE_ID = "DEVICEID";
        String aaid = "aaid";
        String TASK_COMPLETED_DATE = "TASK_COMPLETED_DATE";
        String KycUserTransactionLimit = "KycUserTransactionLimit";
        String USER_KYC_VERIFED = "USER_KYC_VERIFED";
        String MANUAL_KYC_URL = "MANUAL_KYC_URL";
        String LOCATION_MANDOTARY = "LOCATION_MANDOTARY";
        String WHATS_APP_GROUP_JOIN_MESSAGE = "WHATS_APP_GROUP_JOIN_MESSAGE";
        String TODAY_TASKS = "TODAY_TASKS";
        String MY_LOCATION = "MY_LOCATION";

        String IS_ADDING_PRODUCT_FIRST_TIME = "IS_ADDING_PRODUCT_FIRST_TIME";
        String DRIVER_PAYMENT_INTRO_DONE = "DRIVER_PAYMENT_INTRO_DONE";
        String PAYMENT_INTRO_DONE = "PAYMENT_INTRO_DONE";


        String NEW_TOKEN_BASE_AUTH = "NEW_TOKEN_BASE_AUTH";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String COMPANY_ID = "COMPANY_ID";
        String COMPANY_NAME = "COMPANY_NAME";
        String MOBILE_NUMBER = "MOBILENUMBER";
        String SHEET_ID = "SHEET_ID";
        String REMINDER_CONFIRMATION_PROMPT_SUPPRESSED = "reminderConfirmationPromptSuppressed";
        String SHOW_PAYMENT_BANNER = "SHOW_PAYMENT_BANNER";
        String BUSINESS_CARD_SELECTED_POSTION = "BUSINESS_CARD_SELECTED_POSTION";
        String PAYMENTS_WHITE_LISTED = "PAYMENTS_WHITE_LISTED";
        String TRIP_DELETED = "TRIP_DELETED";
        String BRANCH_LIST = "BRANCH_LIST";
        String BRACH_NAME = "BRACH_NAME";
        /**
         * Holds the same string as UUID below, so both constants read and write one stored entry.
         */
        String MOBILE_IME = "MOBILEIME";
        String MY_CITY = "MYCITY";
        String MY_CITY_ID = "MYCITY_ID";
        String ONE_SIGNEL_ID = "ONE_SIGNEL_ID";
        String FLEET_OWNER_ID = "FLEET_OWNER_ID";
        String CONTACT_NUMBER = "CONTACT_NUMBER";
        String USER_NAME = "USER_NAME";
        /**
         * Stored as "DEVICE_TOKEN", not under the constant's own name.
         */
        String GCM_DEVICE_TOKEN = "DEVICE_TOKEN";
        /**
         * Same stored string as MOBILE_IME, so a write through either name overwrites the value
         * read through the other.
         */
        String UUID = "MOBILEIME";
        String CONNECTION_STARTED = "CONNECTION_STARTED";
        String ALARAM_STARTED = "ALARAM_STARTED";
        String CONTACT_SYNC_TIME = "CONTACT_SYNC_TIME";
        String SERVERUPDATEVERSION = "SERVERUPDATEVERSION";
        /**
         * Stored as "TOKEN_EXPAIR_TIME_VAL", not under the constant's own name.
         */
        String TOKEN_EXPAIR_TIME = "TOKEN_EXPAIR_TIME_VAL";
        String APP_LOCK_ENABLED = "APP_LOCK_ENABLED";
        String XMPP_PASSWORD = "XMPPPASSWORD";
        String LANGUAGE = "LANGUAGE";
        String LAST_LOGIN = "LAST_LOGIN";
        String GOOGLE_ADD_ID = "GOOGLE_ADD_ID";
        /**
         * Same stored string as USERPINCODE, so UPDATETIME and USERPINCODE share one entry.
         */
        String UPDATETIME = "USERPINCODE";
        String USERPINCODE = "USERPINCODE";
        String PARTNER_ID = "PARTNER_ID";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String KYC_VERIFY = "KYC_VERIFY";
        /**
         * Stored as "TOKENGENERATED".
         */
        String IS_GCM_TOKEN_GENERETED = "TOKENGENERATED";
        String PUSH_TOKNE_REGISTERED = "PUSH_TOKNE_REGISTERED";
        String PUSH_TOKNE_REGISTERED_WITH_OUT_USER = "PUSH_TOKNE_REGISTERED_WITH_OUT_USER";
        String SMACK_ACCOUNT = "SMACKACCOUNT";
        String TODAY_TRIP_STARTED = "TODAY_TRIP_STARTED";
        /**
         * Distinct from REFRESH_NEEDED below; each name is its own entry.
         */
        String REFRESH_NEED = "REFRESH_NEED";
        String REFRESH_NEEDED = "REFRESH_NEEDED";
        String REFRESH_TOKEN = "REFRESH_TOKEN";
        String TODAY_DRS = "TODAY_DRS";
        String TODAY_CARD_PAYMENTS = "TODAY_CARD_PAYMENTS";
        String USER_GENDER = "USER_GENDER";
        String FCM_TOKEN = "FCM_TOKEN";
        String USER_ROLE = "USER_ROLE";
        String USER_LEVEL = "USER_LEVEL";
        String LAST_CHANGE_CONNECTION = "LAST_CHANGE_CONNECTION";
        String MOBILE_NUMBER_UPDATE_REFERESH_NEED = "MOBILE_NUMBER_UPDATE_REFERESH_NEED";

        String CHAT_SYNC_LAST_TIME_USER_THREAD = "CHAT_SYNC_LAST_TIME_USER_THREAD";

        String SELF_TRUCKS_COUNT = "SELF_TRUCKS_COUNT";
        String TRIPS_COUNT = "TRIPS_COUNT";
        String P2P_PAYMENTS_COUNT = "P2P_PAYMENTS_COUNT";

        String REFRESH_NEED_TRUCK = "REFRESH_NEED_TRUCK";
        String REFRESH_NEED_TRIP = "REFRESH_NEED_TRIP";
        String REFRESH_NEED_LEDGER = "REFRESH_NEED_LEDGER";
        String HOME_GRID_REFRESH_NEED = "HOME_GRID_REFRESH_NEED";

        String USER_ID = "USERID";
        String CITIES = "CITIES";
        String TRAINS = "TRAINS";
        String USER_PROFILE_RESPONSE = "USERPROFILE";
        String USER_IMAGE = "USER_IMAGE";
        String IS_PROFILE_COMPLETED = "isProfileCompleted";

        String VENDOR_PAYMENT_INTRO_DONE = "VENDOR_PAYMENT_INTRO_DONE";
        String SHOP_PAYMENT_INTRO_DONE = "SHOP_PAYMENT_INTRO_DONE";

        String LOCATION_SELECTED = "LOCATION_SELECTED";
        String LOCATION_ID = "LOCATION_ID";
        String LOCATION_CUSTOMER_ID = "LOCATION_CUSTOMER_ID";
        String IS_SELLER = "isSeller";
        String DRIVER_NEW_TAG = "DRIVER_NEW_TAG";
        String TRIP_NEW_TAG = "TRIP_NEW_TAG";
        String REFERRAL_INTRO_DONE = "REFERRAL_INTRO_DONE";

        String TRIPID = "TRIPID";
        String SKIP_USER = "SKIP_USER";
        String LOG_FILE_SYNC = "LOG_FILE_SYNC";

        /**
         * JSON that getConfig(Context, ...) parses into the in-memory Config. This class only
         * reads it.
         */
        String CONFIG_RESPONSE = "CONFIG_RESPONSE";

        /**
         * The four enum keys that cacheEnums writes as JSON arrays. STATE_ENUMS, PERSONA_ENUMS and
         * TRUCK_ENUMS are also read and refilled by the three get...EnumConfig loaders;
         * WORK_EXP_ENUMS has no loader in this class.
         */
        String STATE_ENUMS = "stateEnums";
        String WORK_EXP_ENUMS = "workExpEnums";
        String PERSONA_ENUMS = "personaEnums";
        String TRUCK_ENUMS = "truckEnums";

        String FUEL_INTRO = "FUEL_INTRO";
        String FASTAG_INTRO = "FASTAG_INTRO";

        String INTRO_VIDEO_OPENED = "INTRO_VIDEO_OPENED";
        String VIDEO_FIRST = "VIDEO_FIRST";
        String LANGUAG_SELCTION_DONE = "LANGUAG_SELCTION_DONE";

        String SELECTED_INTEREST = "SELECTED_INTEREST";
        String SELECTED_POLICY = "SELECTED_POLICY";
        String SELECTED_PERSON = "SELECTED_PERSON";
        String SUB_SCRIPTION_TYPE = "SUB_SCRIPTION_TYPE";
        String SUB_SCRIPTION_STATUS = "SUB_SCRIPTION_STATUS";

        String CUSTOM_PG_FLOW = "CUSTOM_PG_FLOW";
        /**
         * JSON of a GetHomeConfigResponse, written by saveHomeConfig and read by getHomeConfig.
         */
        String HOME_CONFIG = "HOME_CONFIG";
        String CONTACT_INFO_TEXT = "contactInfoText";
        String ENABLED_MIXPENAL = "ENABLED_MIXPENAL";
        String ENABLED_SMART_LOOK = "ENABLED_SMART_LOOK";
        String ENABLED_SMART_LOOK_KEY = "ENABLED_SMART_LOOK_KEY";
        String ENABLED_SMARTLOCK = "ENABLED_SMARTLOCK";
        String ENABLED_SEGMENT = "ENABLED_SEGMENT";
        String ENABLED_moengage = "ENABLED_moengage";
        String ENABLED_UX_CAM = "ENABLED_UX_CAM";
        String ENABLED_IXTELIN = "ENABLED_IXTELIN";
        String OCR_ENABLED = "OCR_ENABLED";
        String BRANCH_LINK_PROPERTIES = "BRANCH_LINK_PROPERTIES";
        String BRANCH_LINK_ATTRIBUTION_PROPERTIES = "BRANCH_LINK_ATTRIBUTION_PROPERTIES";
        String SIM_TRACKIN_REFRESH_NEED = "SIM_TRACKIN_REFRESH_NEED";
        String WALLET_REFRESH_NEED = "WALLET_REFRESH_NEED";
        String SHEET_COLUMNS = "SHEET_COLUMNS";
        String FUEL_FAV_REFRESH_NEED = "FUEL_FAV_REFRESH_NEED";
        String FRESH_CHAT_FIRBASE_KEY_SENT = "FRESH_CHAT_FIRBASE_KEY_SENTT";
        String TRIP_OFFLINE_DATA = "TRIP_OFFLINE_DATA";

        String SENT_InstallReferrer = "SENT_InstallReferrer";
        String CARD_PAYMENT_ALLOWED = "CARD_PAYMENT_ALLOWED";
        String USER_TOKEN = "userToken";
        String USER_ENGAGEMENT_STATUS = "userEngagementStatus";
        String SUPPLIER_SEND_SMS_ENABLED = "SUPPLIER_SEND_SMS_ENABLED";
        String PARTY_SEND_SMS_ENABLED = "PARTY_SEND_SMS_ENABLED";

        String CATEGORYS = "CATEGORYS";
        String SELECTED_DIRECTORY_TYPE = "SELECTED_DIRECTORY_TYPE";
        /**
         * JSON of a DirectoryFrontendConfig, read by getDirectoryConfig. Nothing in this class
         * writes it.
         */
        String DIRECTORY_FRONTEND_CONFIG = "DIRECTORY_FRONTEND_CONFIG";
        String CONTACT_SYNC_WORKER_ID = "contactSyncWorkerId";
        String DEEPLINK_HANDLER_CONFIG = "deeplinkHandlerConfig";
        String POST_TRUCK_SAMPLE_SHOWN = "postTruckSampleShown";
        String DIRECTORY_INTRO_VIDEO_SHOWN = "directoryIntroVideoShown";
        String TRIP_TOTAL_COUNT = "TRIP_TOTAL_COUNT";
        String TRIP_COST_FEEDBACK_DONE = "tripCostFeedbackDone";
        String SUPPORT_CHAT_TYPE = "SUPPORT_CHAT_TYPE";
        String OLD_USER_ID = "OLD_USER_ID";
        String TRUCK_DOC_BLACKLIST_BANNER_DISMISSED =  "TRUCK_DOC_BLACKLIST_BANNER_DISMISSED";

        String allow_short_code_booking = "allow_short_code_booking";
        String amozonaws = "amozonaws";
        String amozonaws_login = "amozonaws_login";
        String appUpdateMode = "appUpdateMode";
        String app_is_in_foreground = "app_is_in_foreground";
        String blockSuspiciousUndel = "blockSuspiciousUndel";
        String callLogForPOD = "callLogForPOD";
        String chatCompulsoryVersion = "chatCompulsoryVersion";
        String count_of_vehicles_analysed = "count_of_vehicles_analysed";
        String currency = "currency";
        String currency_unicode = "currency_unicode";
        String cus_code = "cus_code";
        String cus_iv = "cus_iv";
        String customer_org_id = "customer_org_id";
        String customfilter = "customfilter";
        String disableFuelFunctionality = "disableFuelFunctionality";
        String edit = "edit";
        String emailIdRegex = "emailIdRegex";
        String enableLanguageSelection = "enableLanguageSelection";
        String ewayBillNumberRegex = "ewayBillNumberRegex";
        String fav_creation_allowed_in_booking = "fav_creation_allowed_in_booking";
        String gstRegex = "gstRegex";
        String helpCenterContactNumber = "helpCenterContactNumber";
        String helpCenterNumber = "helpCenterNumber";
        String howUpiWorks = "howUpiWorks";
        String iS_SIMPLE_KHATA_USER = "iS_SIMPLE_KHATA_USER";
        String iS_diagnostics = "iS_diagnostics";
        String introVideoId = "introVideoId";
        String isRescheduleDisabled = "isRescheduleDisabled";
        String is_dashboard_enabled = "is_dashboard_enabled";
        String is_loadboard_enabled = "is_loadboard_enabled";
        String is_otp_verification_mandatory = "is_otp_verification_mandatory";
        String is_sim_tracking_enabled = "is_sim_tracking_enabled";
        String is_verified = "is_verified";
        String lastEvent = "last_event_name";
        String lastKnownMobile = "lastKnownMobile";
        String minimum_refresh_frequency_minutes = "minimum_refresh_frequency_minutes";
        String notify_status_time = "notify_status_time";
        String odometerReading = "odometerReading";
        String panRegex = "panRegex";
        String portablegps = "portablegps";
        String shift_end_time = "shift_end_time";
        String test_a_b = "test_a_b";
        String testimonial_a_b = "testimonial_a_b";
        String transactionLimit = "transactionLimit";
        String transportBannereColour = "transportBannereColour";
        String transportBannereText = "transportBannereText";
        String transportBannereTextColour = "transportBannereTextColour";
        String trip_manual_refresh_limit = "trip_manual_refresh_limit";
        String trip_menu_display_mode = "trip_menu_display_mode";
        String upiIdRegex = "upiIdRegex";
        String userCode = "userCode";
        String userHasCreatedTrip = "userHasCreatedTrip";
        String userIv = "userIv";
        String vehicleRegex = "vehicleRegex";
        String voice_otp_number = "voice_otp_number";
        String wallet_terminology = "wallet_terminology";
        String whiteListedUserTransactionLimit = "whiteListedUserTransactionLimit";

    }

    /**
     * Static shortcut through the shared instance. The default passed is the empty string,
     * returned when the key has not been stored.
     */
    public static String getUserName(Context context) {
        return SharedPrefUtils.getInstance(context).getValue(KEY.USER_NAME, "");
    }

    public static String getUserID(Context context) {
        return SharedPrefUtils.getInstance(context).getValue(KEY.USER_ID, "");
    }

    /**
     * Reads KEY.USER_TOKEN, stored as "userToken". This is a separate entry from TOKEN_ID and
     * ACCESS_TOKEN.
     */
    public static String getUserTokken(Context context) {
        return SharedPrefUtils.getInstance(context).getValue(KEY.USER_TOKEN, "");
    }

    /**
     * The getValue overloads are picked by the default's static type. getValue(k, 0) reads an int,
     * getValue(k, 0L) a long, getValue(k, 0f) a float, getValue(k, "") a String, and getValue(k,
     * false) a boolean.
     */
    public int getValue(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public float getValue(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed on the call to getBoolean, so passing null throws
     * NullPointerException.
     */
    public boolean getValue(String key, Boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    /**
     * Each save opens a fresh editor, puts one key and commits it. Storing several values
     * therefore costs one commit per key.
     */
    public void saveValue(String key, String value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putString(key, value);
        editor.commit();

    }

    public void saveValue(String key, int value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putInt(key, value);
        editor.commit();

    }

    public void saveValue(String key, float value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putFloat(key, value);
        editor.commit();

    }

    /**
     * Unboxes the value, so a null Boolean throws NullPointerException before anything is written.
     */
    public void saveValue(String key, Boolean value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putBoolean(key, value);
        editor.commit();

    }

    /**
     * The second argument is the default returned when the key is absent. A long-typed argument
     * such as 0L is needed to reach this overload instead of the int one.
     */
    public long getValue(String key, long mimImpressionTrackTime) {
        return getLong(key, mimImpressionTrackTime);
    }

    /**
     * Pairs with getValue(String, long). A value saved here must be read back through the long
     * overload.
     */
    public void saveValue(String key, long value) {
        SharedPreferences.Editor editor = this.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * To get a singleton sharepreference object
     *
     * @param context Application context
     * @return SharedPrefUtils singleton object
     */
    public static synchronized SharedPrefUtils getInstance(Context context) {
        // Synchronized, so two threads racing on first use still get one instance. The first
        // caller's context is kept and contexts passed on later calls are ignored, which is why
        // the javadoc asks for the application context.
        if (mSharedPrefObj == null) {
            mSharedPrefObj = new SharedPrefUtils(context);
        }
        return mSharedPrefObj;
    }

    /**
     * Gives the listener the Config. It comes from memory when mConfig is set, otherwise from
     * parsing KEY.CONFIG_RESPONSE on an Rx io thread. In the memory case the listener runs
     * synchronously on the caller's thread; in the parse case it runs on the io thread, and
     * mConfig keeps the parsed value for later calls.
     */
    public static void getConfig(Context context, final GetConfigInterface confListener) {
        if (mConfig == null) {
            // defer postpones the work until subscription, and subscribeOn(Schedulers.io()) moves
            // that subscription, with the preference read and the parse, off the calling thread.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    // Any exception thrown during the read or parse is swallowed, and the listener
                    // is then never called.
                    try {
                        String response = SharedPrefUtils.getInstance(context).getValue(KEY.CONFIG_RESPONSE, "");
                        if (response != null) {
                            // The anonymous TypeToken subclass captures Config as a runtime Type
                            // for the parser.
                            Type type = new TypeToken<Config>() {
                            }.getType();
                            // Assigned before the listener runs, so getConfig() called from inside
                            // onComplete already sees the new value.
                            mConfig = GsonUtility.getInstance().fromJson(response, type);
                            if (confListener != null) {
                                confListener.onComplete(mConfig);
                            }
                        }
                    } catch (Exception e) {

                    }

                    // The emitted value carries nothing. The Observable only exists to run call()
                    // on the io scheduler, and the subscriber ignores every event.
                    return Observable.just(null);
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<String>() {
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
            if (confListener != null) {
                confListener.onComplete(mConfig);
            }
        }
    }

    /**
     * Unlike getConfig, keeps no in-memory copy. Each call reads and parses KEY.HOME_CONFIG again
     * on an Rx io thread and hands the result to the listener on that thread.
     */
    public static void getHomeConfig(Context context, final GetHomeConfigInterface confListener) {

        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // An exception from the read or parse is swallowed, and the listener gets no call.
                try {
                    String response = SharedPrefUtils.getInstance(context).getValue(KEY.HOME_CONFIG, "");
                    // A blank stored string (empty or whitespace only) skips parsing and reports
                    // null, the same as when nothing has been saved yet.
                    if (response != null && response.trim().length() > 0) {
                        Type type = new TypeToken<GetHomeConfigResponse>() {
                        }.getType();
                        GetHomeConfigResponse homeConfigResponse = GsonUtility.getInstance().fromJson(response, type);
                        if (confListener != null) {
                            confListener.onComplete(homeConfigResponse);
                        }

                    } else {
                        confListener.onComplete(null);
                    }
                } catch (Exception e) {
                }

                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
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

    }

    /**
     * Serializes the response with GsonUtility.fromObjToStr and writes it under KEY.HOME_CONFIG on
     * an Rx io thread. The method returns before the write runs and no callback signals
     * completion, so a getHomeConfig started right after may still read the previous value.
     */
    public static void saveHomeConfig(Context context, GetHomeConfigResponse response) {

        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                try {
                    SharedPrefUtils.getInstance(context).saveValue(KEY.HOME_CONFIG, GsonUtility.fromObjToStr(response));
                } catch (Exception e) {
                }

                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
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

    }

    /**
     * Returns the in-memory Config only, without touching preferences. It is null until
     * getConfig(Context, ...) has parsed one or setConfig has set it.
     */
    public static Config getConfig() {
        return mConfig;
    }

    /**
     * Replaces the in-memory Config that getConfig(Context, ...) answers from. KEY.CONFIG_RESPONSE
     * is not updated, so after a process restart the stored JSON is parsed again.
     */
    public static void setConfig(Config config) {
        mConfig = config;
    }

    /**
     * Reads KEY.DIRECTORY_FRONTEND_CONFIG on the application executor. A parsed config is posted
     * to uiHandler, so the listener runs there. A blank stored string instead calls the listener
     * with null directly on the executor thread.
     */
    public static void getDirectoryConfig(Context context, ConfigFetchListener<DirectoryFrontendConfig> configFetchListener) {
        FullTruckload appController = (FullTruckload) context.getApplicationContext();
        appController.getAppExecutor().execute(() -> {
            DirectoryFrontendConfig mdirectoryFrontEnd = null;
            // Exceptions from the read or parse are swallowed, and the listener then gets no call.
            try {
                String directoryFrontEnd = SharedPrefUtils.getInstance(context).getValue(KEY.DIRECTORY_FRONTEND_CONFIG, "");
                if (directoryFrontEnd != null && directoryFrontEnd.trim().length() > 0) {
                    Type type = new TypeToken<DirectoryFrontendConfig>() {
                    }.getType();
                    mdirectoryFrontEnd = GsonUtility.getInstance().fromJson(directoryFrontEnd, type);
                    if (configFetchListener != null) {
                        // Copied into a final local because the lambda below can only capture
                        // effectively final variables, and mdirectoryFrontEnd is reassigned.
                        DirectoryFrontendConfig finalMdirectoryFrontEnd = mdirectoryFrontEnd;
                        appController.uiHandler.post(() -> {
                            configFetchListener.onConfigFetched(finalMdirectoryFrontEnd);
                        });
                    }

                } else {
                    configFetchListener.onConfigFetched(null);
                }
            } catch (Exception e) {

            }

        });
    }

    /**
     * Cache-first loader for the persona list. A non-blank KEY.PERSONA_ENUMS is parsed on the
     * application executor and posted to uiHandler. Otherwise getEnums("personas") is called, and
     * its result is both stored and passed to the listener. getTrucksEnumConfig and
     * getStatesEnumConfig follow the same steps with their own key and enum type.
     */
    public static void getPersonaEnumConfig(Context context, ConfigFetchListener<List<EntityEnumDTO>> packageFetchListener) {
        FullTruckload appController = (FullTruckload) context.getApplicationContext();
        appController.getAppExecutor().execute(() -> {
            try {
                String enumPersonaStr = SharedPrefUtils.getInstance(context).getValue(KEY.PERSONA_ENUMS, "");
                if (enumPersonaStr != null && enumPersonaStr.trim().length() > 0) {
                    Type type = new TypeToken<List<EntityEnumDTO>>() {
                    }.getType();
                    // The anonymous TypeToken keeps the generic element type, so the JSON array
                    // comes back as a List of EntityEnumDTO.
                    List<EntityEnumDTO> enumPersonaDTOList = GsonUtility.getInstance().fromJson(enumPersonaStr, type);
                    if (packageFetchListener != null) {
                        appController.uiHandler.post(() -> {
                            packageFetchListener.onConfigFetched(enumPersonaDTOList);
                        });
                    }
                } else {
                    // On this network path the listener is called from the Retrofit callback
                    // rather than through uiHandler.
                    appController.getAPIService().getEnums("personas").enqueue(new RetroCustumCallBack<BaseResponse<EnumResponse>>(context, false, false, "", "") {
                        @Override
                        protected void onSuccessStatus200(BaseResponse<EnumResponse> response) {
                            // A body status other than 200 gives the listener null and stores
                            // nothing.
                            if (response.getStatus().getCode() == 200) {
                                // A null list is not stored, so a later cache read still finds a
                                // blank value and fetches again.
                                if (response.getResponse().getPersonas() != null) {
                                    SharedPrefUtils.getInstance(context).saveValue(KEY.PERSONA_ENUMS, GsonUtility.toString(response.getResponse().getPersonas()));
                                }
                                if (packageFetchListener == null) {
                                    return;
                                }
                                // A null personas list reaches the listener as null.
                                packageFetchListener.onConfigFetched(response.getResponse().getPersonas());
                            } else {
                                if (packageFetchListener == null) {
                                    return;
                                }
                                packageFetchListener.onConfigFetched(null);
                            }
                        }

                        // An empty 200 body also reports null, and nothing is stored, so the next
                        // call fetches again.
                        @Override
                        protected void onSuccessStatus200Null() {
                            if (packageFetchListener == null) {
                                return;
                            }
                            packageFetchListener.onConfigFetched(null);
                        }

                        // Transport failures and non-200 HTTP codes get only the superclass
                        // handling. The listener is not called on these paths, so a caller waiting
                        // on it gets no answer.
                        @Override
                        public void onFailure(Call<BaseResponse<EnumResponse>> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                        }

                    });

                }
            } catch (Exception e) {

            }

        });
    }

    /**
     * Same flow as getPersonaEnumConfig, using KEY.TRUCK_ENUMS for the stored list and
     * "truckTypes" as the enum type of the request.
     */
    public static void getTrucksEnumConfig(Context context, ConfigFetchListener<List<EntityEnumDTO>> packageFetchListener) {
        FullTruckload appController = (FullTruckload) context.getApplicationContext();
        appController.getAppExecutor().execute(() -> {
            try {
                String enumTruckStr = SharedPrefUtils.getInstance(context).getValue(KEY.TRUCK_ENUMS, "");
                // Example: a stored "[]" is non-blank, so it is parsed to an empty list and posted
                // without any network call. Only an empty or whitespace-only string triggers the
                // fetch.
                if (enumTruckStr != null && enumTruckStr.trim().length() > 0) {
                    Type type = new TypeToken<List<EntityEnumDTO>>() {
                    }.getType();
                    List<EntityEnumDTO> enumTruckDTOList = GsonUtility.getInstance().fromJson(enumTruckStr, type);
                    if (packageFetchListener != null) {
                        appController.uiHandler.post(() -> {
                            packageFetchListener.onConfigFetched(enumTruckDTOList);
                        });
                    }
                } else {
                    // Reached only when nothing usable is stored. The request names the
                    // "truckTypes" enum type.
                    appController.getAPIService().getEnums("truckTypes").enqueue(new RetroCustumCallBack<BaseResponse<EnumResponse>>(context, false, false, "", "") {
                        @Override
                        protected void onSuccessStatus200(BaseResponse<EnumResponse> response) {
                            if (response.getStatus().getCode() == 200) {
                                // Saved before the listener check, so later reads can use this
                                // value without a network call; a null list is not stored.
                                if (response.getResponse().getTruckTypes() != null) {
                                    SharedPrefUtils.getInstance(context).saveValue(KEY.TRUCK_ENUMS, GsonUtility.toString(response.getResponse().getTruckTypes()));
                                }
                                if (packageFetchListener == null) {
                                    return;
                                }
                                packageFetchListener.onConfigFetched(response.getResponse().getTruckTypes());
                            } else {
                                if (packageFetchListener == null) {
                                    return;
                                }
                                packageFetchListener.onConfigFetched(null);
                            }
                        }

                        // Every null result on this path comes from one of three cases: an empty
                        // 200 body here, a body code other than 200 above, or a null truck list.
                        @Override
                        protected void onSuccessStatus200Null() {
                            if (packageFetchListener == null) {
                                return;
                            }
                            packageFetchListener.onConfigFetched(null);
                        }

                        // Failures and non-200 HTTP codes never reach the listener.
                        @Override
                        public void onFailure(Call<BaseResponse<EnumResponse>> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                        }

                    });

                }
            } catch (Exception e) {

            }

        });
    }

    /**
     * States counterpart of the two loaders above, using KEY.STATE_ENUMS and the enum type
     * "states".
     */
    public static void getStatesEnumConfig(Context context, ConfigFetchListener<List<EntityEnumDTO>> packageFetchListener) {
        FullTruckload appController = (FullTruckload) context.getApplicationContext();
        appController.getAppExecutor().execute(() -> {
            try {
                String enumStatesStr = SharedPrefUtils.getInstance(context).getValue(KEY.STATE_ENUMS, "");
                // Whitespace is trimmed only for this test; the stored string itself is parsed as
                // is.
                if (enumStatesStr != null && enumStatesStr.trim().length() > 0) {
                    Type type = new TypeToken<List<EntityEnumDTO>>() {
                    }.getType();
                    List<EntityEnumDTO> enumStatesDTOList = GsonUtility.getInstance().fromJson(enumStatesStr, type);
                    if (packageFetchListener != null) {
                        appController.uiHandler.post(() -> {
                            packageFetchListener.onConfigFetched(enumStatesDTOList);
                        });
                    }
                } else {
                    // Runs getEnums from inside the executor task. enqueue returns at once, so the
                    // executor thread is freed before the response arrives.
                    appController.getAPIService().getEnums("states").enqueue(new RetroCustumCallBack<BaseResponse<EnumResponse>>(context, false, false, "", "") {
                        @Override
                        protected void onSuccessStatus200(BaseResponse<EnumResponse> response) {
                            if (response.getStatus().getCode() == 200) {
                                // A null states list is not stored, just as for personas.
                                if (response.getResponse().getStates() != null) {
                                    SharedPrefUtils.getInstance(context).saveValue(KEY.STATE_ENUMS, GsonUtility.toString(response.getResponse().getStates()));
                                }
                                if (packageFetchListener == null) {
                                    return;
                                }
                                // A null states list is passed to the listener as null.
                                packageFetchListener.onConfigFetched(response.getResponse().getStates());
                            } else {
                                if (packageFetchListener == null) {
                                    return;
                                }
                                packageFetchListener.onConfigFetched(null);
                            }
                        }

                        // With an empty body the listener gets null and nothing is stored, so the
                        // next call fetches again.
                        @Override
                        protected void onSuccessStatus200Null() {
                            if (packageFetchListener == null) {
                                return;
                            }
                            packageFetchListener.onConfigFetched(null);
                        }

                        // The listener is not called for transport failures or non-200 HTTP codes.
                        @Override
                        public void onFailure(Call<BaseResponse<EnumResponse>> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                        }

                    });

                }
            } catch (Exception e) {

            }

        });
    }

}
