/*
 * Central SDK object. On construction it checks that LeapAUI is present; if so, it registers
 * itself as the static instance, initialises Storage and SdkConfig, and hooks an ActivityTracker
 * that feeds a MasterManager into the application's lifecycle callbacks. start saves a non-empty
 * API key and then starts the manager, going through Bootstrap's ready callback on debuggable
 * builds. The static accessors read the instance set in setup, so they need a construction that
 * reached setup.
 */
package is.leap.android.creator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import is.leap.android.creator.utils.AppUtils;
import is.leap.android.creator.managers.MasterManager;

public class Sdk implements Bootstrap.ReadyCallback {
    private String packageName;
    private Application application;
    private static Sdk instance;
    private MasterManager masterManager;
    private ActivityTracker activityTracker;
    private Handler mainHandler;

    public static String apiKey;

    public Sdk(Application application, Context appContext) {
        if (!AppUtils.isLeapAuiPresent()) {
            Toast.makeText(application, "LeapAUI not integrated. LeapCreator won't work", Toast.LENGTH_SHORT).show();
            // Returning here skips setup, leaving instance, handler and managers unset.
            return;
        }

        setup(application, appContext);
    }


    private void setup(Application application, Context context) {
        Logger.logMessage("Leap Creator SDK Version : 1.5.2");
        Logger.logMessage("Leap Creator SDK Build Type : release");

        instance = this;

        this.application = application;

        // Storage must be initialised before setApiKey calls Storage.getInstance, which throws
        // otherwise.
        Storage.init(application);

        SdkConfig.loadAppInfo(application);

        this.packageName = application.getPackageName();

        // Handler bound to the main looper, shared through getMainHandler.
        mainHandler = new Handler(Looper.getMainLooper());

        this.masterManager = new MasterManager(application);
        this.activityTracker = new ActivityTracker(masterManager);
        application.registerActivityLifecycleCallbacks(activityTracker);
    }

    public static void disconnect() {
        getInstance().masterManager.disconnect();
    }

    public static Activity getCurrentActivity() {
        return instance.activityTracker.getCurrentActivity();
    }

    public static Sdk getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return instance.mainHandler;
    }

    private void startManager() {
        masterManager.start(null);
    }

    public void reset() {
        SdkConfig.enabled = false;
        masterManager.reset();
    }

    public Application getApplication() {
        return application;
    }

    public String getPackageName() {
        return packageName;
    }

    public void start(String apiKey) {
        setApiKey(apiKey);

        // On a debuggable app notifyReady calls onReady straight away, which may apply Bootstrap's
        // pending key before starting; otherwise the manager starts with no pending-key step.
        if (AppUtils.isDebuggable(application)) {
            Bootstrap.notifyReady(application, getMainHandler(), this);
        } else startManager();
    }

    public void setApiKey(String apiKey) {
        // A null or empty key leaves both the static field and the stored key unchanged.
        if (null == apiKey || apiKey.isEmpty()) {
            return;
        }

        this.apiKey = apiKey;
        Storage.getInstance().setApiKey(apiKey);
    }


    @Override
    public void onReady() {
        if (Bootstrap.hasPendingApiKey) {
            setApiKey(Bootstrap.pendingApiKey);
        }
        startManager();
    }

    public void startManagerWithKey(String apiKey) {
        masterManager.start(apiKey);
    }
}
