/*
 * Sets up process-wide services when the app process starts: a default font for inflated views,
 * the default EventBus with a generated subscriber index, an optional MoEngage instance, and a
 * high-importance notification channel, all on the main thread. It then hands a batch of other SDK
 * setups to a shared thread pool and starts an ANR watchdog that reports to Crashlytics. It also
 * holds shared objects that are created on first use through synchronized getters: the executor,
 * the API service and the preferences helper. Other public fields carry app-wide state.
 * fetchContactSyncWorkerStatus reads a saved WorkManager id, watches that work on the main thread
 * and republishes its state through contactSyncProgressLiveData.
 */
package com.cydaren.app.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.multidex.MultiDexApplication;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.config.NotificationConfig;
import com.smartlook.sdk.smartlook.SmartlookBase;
import com.cydaren.app.datamodels.MyEventBusIndex;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.ContactSyncResponseDTO;
import com.cydaren.app.ui.tripCostEstimator.models.EstimationResponseDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;

import io.branch.referral.Branch;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import is.leap.android.aui.Leap;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FullTruckload extends MultiDexApplication {

    public int buttonDebounceInterval = 200;
    public String currentActivityTag;
    /**
     * Bound to the main looper, so a Runnable posted from any thread runs on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    private SharedPrefUtils mSharedPrefUtils;
    private APIService mAPIService;
    private Executor mExecutor;
    /**
     * These public fields are shared state that lives as long as the process; only
     * contactUploadResult is restored from and saved to preferences, by
     * fetchContactSyncWorkerStatus.
     */
    public User user;
    public EstimationResponseDTO estimationResponse;
    public boolean askContactPermission = true;
    public ContactSyncResponseDTO contactUploadResult;
    /**
     * Holds true while the sync work is enqueued or running and false after it succeeds. It holds
     * null when the work info is missing or the work ends failed, cancelled or blocked.
     */
    public final MutableLiveData<Boolean> contactSyncProgressLiveData = new MutableLiveData<>();
    /**
     * Both are kept so the next call to fetchContactSyncWorkerStatus can detach the previous
     * observer before it attaches a new one.
     */
    private LiveData<WorkInfo> contactSyncWorkInfoLiveData;
    private Observer<WorkInfo> contactSyncWorkInfoObserver;

    @Override
    public void onCreate() {
        super.onCreate();

        //default font for all views
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.font_medium))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Makes EventBus.getDefault() use the generated index. This must run before anything calls
        // getDefault(), because installing fails once a default instance exists.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();

        //if enabled initialize moengage
        if (SharedPrefUtils.getInstance(this).getValue("ENABLED_moengage", true)) {
            MoEngage moEngage = new MoEngage.Builder(this, getResources().getString(R.string.moengage_id))
                    .configureNotificationMetaData(new NotificationConfig(R.drawable.ic_stat_onesignal_default, R.drawable.ic_onesignal_large_icon_default))
                    .build();

            MoEngage.initialiseDefaultInstance(moEngage);
            MoESdkStateHelper.enableAdIdTracking(this);
        }

        // The channel is created synchronously here, before any background work, so it exists by
        // the time notifications can be posted.
        createLoadNotificationChannel();

        // These setups run on a pool thread, so onCreate returns without waiting for them. Code
        // that uses these SDKs right after launch can therefore run before they are initialized.
        getAppExecutor().execute(() -> {
            //initializing all third party libraries
            FirebaseApp.initializeApp(this);
            FirebaseAnalytics.getInstance(this);

            Branch.getAutoInstance(this).enableFacebookAppLinkCheck();


            String cloudKey;
            // Recording starts only when the flag is true (its default is false) and the stored
            // key is non-blank. An empty key or one made only of spaces skips recording.
            if (SharedPrefUtils.getInstance(this).getValue("ENABLED_SMART_LOOK", false)) {
                if ((cloudKey = SharedPrefUtils.getInstance(this).getValue("ENABLED_SMART_LOOK_KEY", "")) != null && cloudKey.trim().length() > 0) {
                    SmartlookBase.setupAndStartRecording(cloudKey);
                }
            }

            //ixtelin implementation
            if (SharedPrefUtils.getInstance(this).getValue("ENABLED_IXTELIN", true)) {
                IxtelinSDK.initialize(getResources().getString(R.string.ixtelin_app_id), this.getApplicationContext());
            }

            //leap implementation
            Leap.start(getString(R.string.leap_app_id));
            // Each event map from the Leap callback is sent to the backend through logLeapEvent.
            // The empty success handlers and both empty catch blocks drop results and errors, so a
            // failed log never reaches the user or stops startup.
            try {
                Leap.setLeapEventCallbacks(map -> {
                    try {
                        getAPIService().logLeapEvent(map).enqueue(new RetroCustumCallBack<GeneralResponse>(FullTruckload.this, false, false, "", "") {
                            @Override
                            protected void onSuccessStatus200(GeneralResponse response) {
                            }

                            @Override
                            protected void onSuccessStatus200Null() {
                            }
                        });
                    } catch (Exception e) {
                    }
                });
            } catch (Exception e) {
            }
        });

        // With setIgnoreDebugger(true), hangs are reported even while a debugger is attached. Any
        // exception thrown while recording to Crashlytics is swallowed inside the listener.
        new ANRWatchDog().setIgnoreDebugger(true).setANRListener(error -> {
            try {
                FirebaseCrashlytics.getInstance().recordException(error);
            } catch (Exception e) {
            }
        }).start();
    }


    /**
     * Notification channels exist only from API 26, so below that this does nothing. On later
     * launches the same id reuses the existing channel, and Android keeps the importance and sound
     * the channel first had, so editing them here does not change already-created channels.
     */
    private void createLoadNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id of the channel.
        String id = getString(R.string.load_notification_channel_id);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = getString(R.string.load_notification_channel);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.notify), audioAttributes);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Creates one pool on first call; synchronized so two threads calling at the same time cannot
     * build two pools. Core and maximum size are both the core count, and the queue is unbounded,
     * so the pool never grows past that count and extra tasks wait. With 8 cores, a ninth task
     * waits in the queue until a thread is free. The one-second keep-alive does not retire core
     * threads, because allowCoreThreadTimeOut is never enabled.
     */
    public synchronized Executor getAppExecutor() {
        if (mExecutor == null) {
            /**
             * Gets the number of available cores
             * (not always the same as the maximum number of cores)
             */
            int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
            // Sets the Time Unit to seconds
            int KEEP_ALIVE_TIME = 1;
            TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
            // Creates a thread pool manager
            mExecutor = new ThreadPoolExecutor(
                    NUMBER_OF_CORES,       // Initial pool size
                    NUMBER_OF_CORES,       // Max pool size
                    KEEP_ALIVE_TIME,
                    KEEP_ALIVE_TIME_UNIT,
                    new LinkedBlockingQueue<Runnable>());
        }
        return mExecutor;
    }

    /**
     * Built once from the preferences helper and reused by logAppEvent and the Leap event
     * callback.
     */
    public synchronized APIService getAPIService() {
        if (mAPIService == null)
            mAPIService = RetrofitWebConnector.getConnector(getSharedPrefUtils());

        return mAPIService;
    }

    /**
     * Caches the preferences singleton; onCreate calls SharedPrefUtils.getInstance directly
     * instead of using this getter.
     */
    public synchronized SharedPrefUtils getSharedPrefUtils() {
        if (mSharedPrefUtils == null) {
            mSharedPrefUtils = SharedPrefUtils.getInstance(this);
        }
        return mSharedPrefUtils;
    }

    /**
     * Sends the event asynchronously through enqueue and returns at once; both success callbacks
     * ignore the response.
     */
    public void logAppEvent(HashMap<String, Object> jsonObject) {
        getAPIService().logAppEvent(jsonObject).enqueue(new RetroCustumCallBack<BaseResponse<String>>(this, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(BaseResponse<String> response) {

            }

            @Override
            protected void onSuccessStatus200Null() {

            }
        });
    }

    /**
     * Restores the last saved sync result on the calling thread before anything else, so
     * contactUploadResult is filled even when no worker id is stored and the method returns early.
     */
    public void fetchContactSyncWorkerStatus() {
        String contactSyncWorkerId = getSharedPrefUtils().getValue("contactSyncWorkerId", "");
        String contactSyncResultString = getSharedPrefUtils().getValue("contactInfoText", "");
        if (StringUtils.isValidString(contactSyncResultString))
            contactUploadResult = GsonUtility.fromStrToObj(contactSyncResultString, ContactSyncResponseDTO.class);

        if (contactSyncWorkerId.isEmpty())
            return;

        // observeForever must be called on the main thread, hence the post. Each call replaces
        // the previous observer, and the observer is removed once the work has finished.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contactSyncWorkInfoLiveData != null)
                contactSyncWorkInfoLiveData.removeObserver(contactSyncWorkInfoObserver);
            contactSyncWorkInfoLiveData = WorkManager.getInstance(FullTruckload.this)
                    .getWorkInfoByIdLiveData(UUID.fromString(contactSyncWorkerId));
            contactSyncWorkInfoObserver = workInfo -> {
                            // Stays null unless one of the states below sets it, so failed,
                            // cancelled and blocked work all publish null.
                            Boolean progressStatus = null;
                            if (workInfo == null) {
                                contactSyncProgressLiveData.postValue(null);
                            } else {
                                if (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED) {
                                    progressStatus = true;
                                } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                    progressStatus = false;
                                    // Reads the worker output under the key contactInfoResult and
                                    // saves it again as JSON under contactInfoText on the pool,
                                    // keeping the disk write off the main thread. The next call
                                    // restores this value at its first step.
                                    contactUploadResult = GsonUtility.fromStrToObj(workInfo.getOutputData().getString("contactInfoResult"), ContactSyncResponseDTO.class);
                                    getAppExecutor().execute(() -> getSharedPrefUtils().saveValue("contactInfoText", GsonUtility.fromObjToStr(contactUploadResult)));
                                } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                                    Toast.makeText(FullTruckload.this, "Contact sync failed. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }

                            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so each of
                            // these detaches the observer.
                            if (workInfo != null && workInfo.getState() != null && workInfo.getState().isFinished()) {
                                contactSyncWorkInfoLiveData.removeObserver(contactSyncWorkInfoObserver);
                            }
                            // postValue delivers on the main thread later. When the work info is
                            // null, a second null is posted after the one posted above, and both
                            // end with the same value.
                            contactSyncProgressLiveData.postValue(progressStatus);
            };
            contactSyncWorkInfoLiveData.observeForever(contactSyncWorkInfoObserver);
        });
    }
}
