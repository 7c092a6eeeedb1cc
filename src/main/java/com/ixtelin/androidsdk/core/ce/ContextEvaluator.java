/*
 * Evaluates and delivers remote configurations: a lazily created singleton owns one background
 * worker thread, a local config database and the refresh settings. getConfigFromServer reapplies
 * cached configs, asks the server to validate the cached config ids, or fetches all configs.
 * Validation replies pass through ConfigResponseCallback and ConfigResponseTask into
 * handlePullAndDrop, which deletes dropped ids and fetches only the pulled ones. Fetched configs
 * are stored by id and applied to the listener, followed by cached configs the server left out.
 * initialize must run before the database-backed methods, and getConfigFromServer calls it when
 * needed.
 */
package com.ixtelin.androidsdk.core.ce;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.Utilities;
import com.ixtelin.androidsdk.core.ce.script.ScriptExecutor;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextEvaluator {


    /**
     * Singleton created by getInstance, which also starts the worker thread behind handler.
     */
    private static ContextEvaluator   instance              = null;

    private ConfigEventDispatcher           eventDispatcher         = null;

    private ShowCountTracker                showCountTracker        = new ShowCountTracker();

    /**
     * Created and opened in initialize and null until then; only the shown-count getters check it
     * for null.
     */
    private CeDatabase                      database;

    private MacroReplacer                   macroReplacer;

    /**
     * Window in milliseconds during which getConfigFromServer reapplies cached configs instead of
     * calling the server; zero or below turns this off.
     */
    private long                            cacheHashTime;

    /**
     * When false, getConfigFromServer skips id validation and always fetches on oldActionPath;
     * loadSettings defaults it to true.
     */
    private boolean                         validateHash;

    /**
     * Minimum session-id distance used by isTime when timeDiff is -1; -1 disables it.
     */
    private int                         sessionDiff;
    /**
     * Minimum elapsed-realtime distance in milliseconds for isTime; when it is not -1 it takes
     * precedence over sessionDiff.
     */
    private long                            timeDiff;
    /**
     * Set at the start of initialize under lock, so the setup body runs only once.
     */
    private boolean                         initialized;

    /**
     * Guards initialize; it is a different monitor from the one used by the synchronized validate
     * method.
     */
    private final Object                    lock                    = new Object();

    /**
     * Posts to the CEWorker HandlerThread; every task goes to that one thread, so tasks run one at
     * a time in posting order, subject to their delays.
     */
    private static Handler                  handler                 = null;

    /*Private Utility methods*/

    private ContextEvaluator()
    {
        // Only the dispatcher is built here; the database, the macro replacer and the settings
        // wait for initialize.
        eventDispatcher = new ConfigEventDispatcher();
    }

    /**
     * Moves the legacy database file and its -journal, -shm and -wal companions to the apx_ce.db
     * names, so the CeDatabase opened right after this in initialize finds the old data. Each
     * rename is tried only if the old file exists. The result of renameTo is not checked, and any
     * exception is swallowed so initialization continues.
     */
    private void renameLegacyDatabase(Context context)
    {
        try
        {
            File f = context.getDatabasePath("helper_messages.db");
            if(f != null && f.exists())
            {
                f.renameTo(context.getDatabasePath("apx_ce.db"));
            }

            f = context.getDatabasePath("helper_messages.db" + "-journal");
            if(f != null && f.exists())
            {
                f.renameTo(context.getDatabasePath("apx_ce.db" + "-journal"));
            }

            f = context.getDatabasePath("helper_messages.db" + "-shm");
            if(f != null && f.exists())
            {
                f.renameTo(context.getDatabasePath("apx_ce.db" + "-shm"));
            }

            f = context.getDatabasePath("helper_messages.db" + "-wal");
            if(f != null && f.exists())
            {
                f.renameTo(context.getDatabasePath("apx_ce.db" + "-wal"));
            }
        }
        catch (Exception e)
        {
            //Do nothing
        }
    }

    /**
     * Applies the stored configs for the listener's action type on the calling thread; a null
     * listener, no cache, or a cached object without a configs key does nothing.
     */
    private void applyCachedConfig(final ConfigurationListener listener)
    {
        if(listener !=  null)
        {
            JSONObject cachedConfigs = database.getConfigs(listener.getActionType());
            if(cachedConfigs != null && cachedConfigs.has("configs"))
            {
                listener.applyConfig(cachedConfigs);
            }
        }
    }

    /**
     * Requests full config objects from path, resolved against the config server URL. On HTTP 200
     * it parses, stores and applies them on the worker thread; other statuses are only logged.
     */
    private void fetchConfig(String actionType, String path, final ConfigurationListener listener)
    {
        SDKController sdkController = SDKController.getInstance();

        String finalIP =  SDKController.getConfigServerUrl() + path;
        // The <app-id> and <user-id> placeholders are filled before any query suffix is appended.
        finalIP = finalIP.replace("<app-id>", sdkController.getApplicationID());
        finalIP = finalIP.replace("<user-id>", sdkController.getDeviceID());

        JSONObject userAttrs = sdkController.getUserAttributes();
        // customerId is added whenever user attributes exist, with an empty value if
        // custom_user_id is absent. It is joined with '&', so it follows whatever query the path
        // already carries.
        if(userAttrs != null)
        {
            String customerId = userAttrs.optString("custom_user_id", "");
            finalIP = finalIP + "&customerId=" + customerId;
        }


        final String event = actionType;

        sdkController.getDataFromServer(finalIP, new IxtelinNetworkCallback() {
            @Override
            public void onComplete(final NetworkResponse response)
            {
                if(response.getCode() == 200)
                {
                    ContextEvaluator.this.submitTask(
                            new Runnable() {
                                // Linear scan of the response configs by _id. A null array counts
                                // as no match, and an entry without _id throws a JSONException
                                // that ends the whole run below.
                                private boolean containsConfigId(JSONArray configs, String configId) throws JSONException {
                                    if(configs == null)
                                    {
                                        return false;
                                    }

                                    int len = configs.length();
                                    for (int a = 0; a < len; a++) {
                                        if(configs.getJSONObject(a).getString("_id").equals(configId)) {
                                            return true;
                                        }
                                    }

                                    return false;
                                }

                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        JSONObject jo = new JSONObject(response.getResponseString());
                                        // Both type and at are set to the action type before the
                                        // object reaches the listener.
                                        jo.put("type", event);
                                        jo.put("at", event);
                                        // Cached by "_id", so the next start can validate
                                        // against the server instead of pulling everything.
                                        database.saveConfigs(event, jo.optJSONArray("configs"));
                                        // The full response is applied in its own task, so it runs
                                        // after this task finishes and before the missing-config
                                        // task queued further down.
                                        ContextEvaluator.this.submitTask(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.applyConfig(jo);
                                            }
                                        }, 0);

                                        // The cache is read back after saveConfigs, so it holds
                                        // the configs just saved plus older ones, and the loop
                                        // keeps only cached entries whose _id is absent from the
                                        // response. Example: response ids {a,b} and cache {a,b,c}
                                        // give missing [c].
                                        JSONObject cachedConfigs = database.getConfigs(event);
                                        if (cachedConfigs != null && cachedConfigs.has("configs"))
                                        {
                                            // If the response has no configs array this throws and
                                            // the JSONException is swallowed, so only the first
                                            // apply stays queued.
                                            JSONArray configs = jo.getJSONArray("configs");

                                            //Cached configs might have targeting changes with ones pulled from server
                                            JSONArray cachedConfigsArray = cachedConfigs.getJSONArray("configs");
                                            final JSONArray missingConfigs = new JSONArray();
                                            for (int a = 0, len = cachedConfigsArray.length(); a < len; a++) {
                                                JSONObject config = cachedConfigsArray.getJSONObject(a);
                                                // Reading _id from an empty object would throw and
                                                // abort the whole pass.
                                                if(config.length() < 1) {
                                                    //Looks bad cached config, just skip it
                                                    continue;
                                                }

                                                String _id = config.getString("_id");
                                                if(!containsConfigId(configs, _id)) {
                                                    missingConfigs.put(config);
                                                }
                                            }

                                            // The second apply receives only a configs key,
                                            // without type or at.
                                            if(missingConfigs.length() > 0)
                                            {
                                                //Apply the configs to the listener which missed the targeting by default
                                                ContextEvaluator.this.submitTask(new Runnable() {
                                                    @Override
                                                    public void run()
                                                    {
                                                        try {
                                                            JSONObject missingConfigsObject = new JSONObject();
                                                            missingConfigsObject.put("configs", missingConfigs);
                                                            listener.applyConfig(missingConfigsObject);
                                                        }catch (JSONException e)
                                                        {
                                                            //Ignore
                                                        }
                                                    }
                                                }, 0);
                                            }
                                        }
                                    } catch(JSONException e)
                                    {
                                        //Do nothing
                                    }
                                }
                            },
                            0
                    );
                }
                else
                {
                    Logger.e("A", "Unable to get config " + event, null);
                }
            }
        });
    }

    /**
     * A null object leaves the current values. The defaults are true for validate_hash and -1 for
     * s_diff, d_diff and cs_ht_time, and -1 turns each of those checks off.
     */
    private void loadSettings(JSONObject jo){
        if (jo == null) return;
        validateHash    = jo.optBoolean("validate_hash", true);
        sessionDiff     = jo.optInt("s_diff", -1);
        timeDiff        = jo.optLong("d_diff", -1);
        //Optimization for optimized validate, if it's above zero, last fetched hash value is considered for this much time
        cacheHashTime   = jo.optLong("cs_ht_time", -1);
    }

    /**
     * Takes a validation reply with pull and drop id arrays; if either key is missing, the catch
     * logs and nothing else happens. Drops are deleted on the worker thread. Pulls trigger a fetch
     * of just those ids, and when nothing is pulled the cached configs are reapplied.
     */
    final void handlePullAndDrop(JSONObject configurations, String actionType, String path, final ConfigurationListener listener)
    {
        try {
            final JSONArray pull = configurations.getJSONArray("pull");
            final JSONArray drop = configurations.getJSONArray("drop");


            if(drop.length() > 0) {

                // Queued on the worker thread, so it runs before tasks queued later, including the
                // cached-config apply below.
                this.submitTask(new Runnable() {
                    @Override
                    public void run() {
                        database.deleteConfigs(actionType, drop);
                    }
                }, 0);
            }
            else
            {
                Logger.debug("A","Nothing to delete " + actionType);
            }

            if(pull.length() > 0) {
                String url = path;
                // Example: pull ["x","y"] turns path into path&pids=x&pids=y.
                StringBuilder pullConfiguration = new StringBuilder();
                for (int i = 0, len = pull.length(); i < len; i++) {
                    String pid = pull.getString(i);
                    pullConfiguration.append("&pids=");
                    pullConfiguration.append(pid);
                }
                url = url + pullConfiguration.toString();
                // fetchConfig applies the fetched configs, then the cached ones that this reply
                // left out.
                fetchConfig(actionType, url, listener);
            }
            else {
                Logger.debug("A","Nothing to pull " + actionType);
                this.submitTask(new Runnable() {
                    @Override
                    public void run() {
                        applyCachedConfig(listener);
                    }
                }, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("A", "Contra Failed", null);
        }
    }

    /*************************End Private Utility Methods*********************************/

    /****CStart:Static Methods****/
    public static synchronized ContextEvaluator getInstance()
    {
        // Synchronized, so the instance and its single CEWorker thread are created only once.
        if(instance == null)
        {
            instance = new ContextEvaluator();
            HandlerThread thread = new HandlerThread("CEWorker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        return instance;
    }
    /****CEnd:Static Methods****/

    /****CStart:dependency Methods****/


    void logCount(ContentValues cv)
    {
        // logCount and saveCount both pass cv to writeCount and differ only in its first argument;
        // both need initialize to have created the database.
        this.database.writeCount(1, cv);
    }

    /**
     * Compares b against a: GT is true when b > a, LT when b < a, and the other conditions follow
     * the same pattern. Example: a=5, b=7 with GT gives true. An unknown condition gives false,
     * and a null condition throws NullPointerException from the string switch.
     */
    public boolean compareDoubleValues(double a, double b, String condition)
    {
        boolean result = false;

        switch(condition)
        {
            case "GT":
                result = b > a;
                break;
            case "LT":
                result = b < a;
                break;
            case "EQ":
                result = b == a;
                break;
            case "NEQ":
                result = !(b == a);
                break;
            case "GTE":
                result = b >= a;
                break;
            case "LTE":
                result = b <= a;
                break;
        }

        return result;
    }

    public boolean compareLongValues(long a, long b, String condition)
    {
        // Both longs are widened to double and compared by the same rules.
        return this.compareDoubleValues(a, b, condition);
    }

    /**
     * EQ and NEQ compare regex to input as plain text, and R treats regex as a slash-delimited
     * pattern. Example: "/ab+c/i" loses the trailing /i, which turns on case-insensitive matching,
     * then every slash is removed to give ab+c, and find() accepts a match anywhere in input. A
     * null input is matched as the text "null", and an invalid pattern gives false.
     */
    public boolean compareStrings(String regex, String input, String condition)
    {
        boolean result = false;
        switch (condition)
        {
            case "EQ":
                result = regex.equals(input);
                break;
            case "NEQ":
                result = !regex.equals(input);
                break;
            case "R":
                try
                {
                    boolean ignoreCase = regex.endsWith("/i");
                    if(ignoreCase) regex = regex.substring(0, regex.length() - 2);
                    regex = regex.replaceAll("/", "");
                    result = Pattern.compile(regex, ignoreCase ? Pattern.CASE_INSENSITIVE : 0).
                            matcher(String.valueOf(input)).find();
                }catch (Exception e) {
                    result = false;
                }
                break;
        }

        return result;
    }

    /**
     * Returns true as soon as one of the first length entries of configuredItems matches item's
     * value at key under condition, so NEQ succeeds if any entry differs. Types s, f and l select
     * string, double or long comparison, and an unknown type goes straight to the fallback. A
     * missing key, a type mismatch or an index past the array counts as no match for that entry,
     * and length 0 returns false.
     */
    public boolean compareValues(
            JSONObject item,
            JSONArray configuredItems,
            String type,
            String condition,
            String key,
            int length)
    {


        boolean result = false;

        for(int check = 0; check < length; check++)
        {
            try
            {
                switch (type)
                {
                    case "s":
                        // The item's value is passed as the pattern argument of compareStrings,
                        // and the configured entry is passed as the input.
                        result = ContextEvaluator.getInstance().compareStrings(
                                item.getString(key),
                                configuredItems.getString(check),
                                condition
                        );
                        break;

                    case "f":
                        result = ContextEvaluator.getInstance().compareDoubleValues(
                                item.getDouble(key),
                                configuredItems.getDouble(check),
                                condition
                        );
                        break;

                    case "l":
                        result = ContextEvaluator.getInstance().compareLongValues(
                                item.getLong(key),
                                configuredItems.getLong(check),
                                condition
                        );
                        break;
                }

                // The fallback compares the raw JSON values with equals, so values of different
                // Java types never match. Example: the number 5 and the string "5" are not equal
                // here.
                if(!result)
                {
                    //lets try a generic equality test before throwing away the property check
                    switch (condition)
                    {
                        case "EQ":
                            result = (item.get(key).equals(configuredItems.get(check)));
                            break;
                        case "NEQ":
                            result = !(item.get(key).equals(configuredItems.get(check)));
                            break;
                    }
                }
            }
            catch (Exception e)
            {
                result = false;
            }

            if(result) return result;
        }

        return result;
    }

    public void deregisterFromEventFilter(String event, EventFilter listener)
    {
        eventDispatcher.removeEventFilter(event, listener);
    }

    public void evaluateScript(String script, JSONObject context, ExecutionListener listener)
    {
        // A null or blank script returns without calling the listener.
        if(script == null || script.trim().equals(""))
        {
            return;
        }

        ScriptExecutor.getInstance().execute(script, context, listener);
    }

    /**
     * Fetches configs for listener.getActionType(). actionType_old is appended to the config
     * server URL for the validate request, and when no ids are cached it becomes the full-fetch
     * path after configs/validate is replaced by configs/all. oldActionPath is used when
     * validation is off and as the base for pulled ids. On first use, settings are read from
     * config.cfg in the files directory, or an empty object is used if that file cannot be read.
     */
    public void getConfigFromServer(String actionType_old, String oldActionPath, ConfigurationListener listener)
    {
        if(!initialized)
        {
            SDKController controller = SDKController.getInstance();
            JSONObject settings = null;
            settings = Utilities.getJsonDataFromFile(controller.getFilesDirPath() + "config.cfg");
            if(settings == null) settings = new JSONObject();
            initialize(controller.getContext(), null, settings);
        }

        if(listener == null)
        {
            Logger.e("A", "Listener cannot be null");
            return;
        }

        final ConfigurationListener finalListener = listener;
        final String finalOldActionPpath = oldActionPath;
        final String actionType = listener.getActionType();

        // With validation off, every call fetches the full config on oldActionPath.
        if(!validateHash)
        {
            fetchConfig(actionType, finalOldActionPpath, finalListener);
            return;
        }

        SDKController controller = SDKController.getInstance();
        // Example: cacheHashTime 600000 and a hit saved 120000 ms ago give 120000 < 600000, so the
        // cached configs are reapplied and no request is made.
        if(cacheHashTime > 0)
        {
            //optimized validate determines time difference since last hit time and decides whether to
            //hit server or server based cached config based on above given specification in contra settings
            long savedHitTime = controller.getLong(actionType + "_leht", -1);
            if(savedHitTime > 0)
            {
                long timeDiff = System.currentTimeMillis() - savedHitTime;
                // Because of Math.abs, a saved time in the future also counts as inside the
                // window.
                if(Math.abs(timeDiff) < cacheHashTime) {
                    //Show cached configs
                    ContextEvaluator.this.submitTask(
                            new Runnable() {
                                @Override
                                public void run() {
                                    applyCachedConfig(finalListener);
                                }
                            },
                            0
                    );
                    return;
                }
            }
        }

        // The hit time is recorded before the request, so the window starts even if the request
        // later fails.
        long lastHitTime = System.currentTimeMillis();
        controller.putLong(actionType + "_leht", lastHitTime);

        String finalIP =  SDKController.getConfigServerUrl() + actionType_old;
        finalIP = finalIP.replace("<app-id>", controller.getApplicationID());
        finalIP = finalIP.replace("<user-id>", controller.getDeviceID());

        // Ids of the configs already cached for this action type; an empty set leaves nothing to
        // validate, so the else branch fetches everything.
        HashSet<String> pidSet = database.getPidSet(actionType);

        if(pidSet.size() > 0)
        {
            StringBuilder pids = new StringBuilder();
            Iterator<String> it = pidSet.iterator();
            while (it.hasNext())
            {
                pids.append(it.next());
                pids.append(",");
            }
            String str = pids.toString();
            int len = str.length();
            // Strips the trailing comma: ids a and b, in set order, give "a,b," and then "a,b".
            if(len >= 2)
            {
                str = str.substring(0, len -1);
                String pidsStr = "&pid_mid=" + str;
                finalIP = finalIP + pidsStr;
            }


            // In this method, customerId goes only on the validate request; the full-fetch branch
            // gets it from fetchConfig.
            JSONObject userAttrs = controller.getUserAttributes();
            if(userAttrs != null)
            {
                String customerId = userAttrs.optString("custom_user_id", "");
                finalIP = finalIP + "&customerId=" + customerId;
            }

            // The reply is parsed on the worker thread and passed to handlePullAndDrop, with
            // oldActionPath as the base path for pulled ids.
            controller.getDataFromServer(
                    finalIP,
                    new ConfigResponseCallback(this, actionType, oldActionPath, finalListener)
            );
        }
        else
        {
            String allConfigsPath = actionType_old.replace("configs/validate", "configs/all");
            fetchConfig(actionType, allConfigsPath, finalListener);
        }

    }

    @Nullable
    public Activity getCurrentActivity()
    {
        return eventDispatcher.getCurrentActivity();
    }

    public int getShownCountForUuid(String uuid, boolean incrementCount)
    {
        // Before initialize the database is null and 0 is returned.
        if(this.database != null)
            return this.database.getShownCount(uuid, incrementCount);

        return 0;
    }

    public int getShownCountForUuid(String uuid, boolean onlyTotal, String extraArgs)
    {
        if(this.database != null)
            return this.database.getShownCount(uuid, onlyTotal, extraArgs);

        return 0;
    }

    public int getVersion()
    {
        return 142;
    }

    /**
     * The body runs once, guarded by lock and the initialized flag; later calls do nothing, even
     * with other settings. The flag is set first, the legacy rename happens before the database is
     * opened, and settings may be null.
     */
    public void initialize(final Context context, final ConfigurationListener _listener, JSONObject settings)
    {
        final JSONObject finalSettings = settings;
        synchronized (lock)
        {
            if (!initialized)
            {
                initialized = true;
                eventDispatcher.start();
                //Upgrade from old version to new one
                renameLegacyDatabase(context);

                database = new CeDatabase(context, "apx_ce.db");
                database.open();

                macroReplacer = new MacroReplacer();

                loadSettings(settings);

                // Settings pushed later through a cfg_dl event replace the loaded ones only when
                // their enable flag is true. Either way, the listener removes itself after the
                // first cfg_dl event, so at most one update is taken.
                SDKController.getInstance().registerToEvent("cfg_dl", new EventListener() {
                    @Override
                    public void onEvent(final BaseIxtelinEvent event) {
                        if(!event.getEventType().equals("cfg_dl")) return;
                        JSONObject settings = event.getJSONData();
                        boolean isEnabled = settings.optBoolean("enable");
                        if(isEnabled) loadSettings(settings);
                        SDKController.getInstance().deregisterFromEvent("cfg_dl", this);
                    }
                });

                Logger.debug("A", "CE plugin version " + 142 + " initialized");

                try {
                    // An optional plugin class is looked up by reflection and initialized with the
                    // same context and settings. If the class or its methods are absent, or the
                    // call throws, initialization goes on silently.
                    Class titClass = Class.forName("com.ixtelin.androidsdk.plugins.ti.IxtelinTI");
                    Method m = titClass.getDeclaredMethod("getInstance");
                    Object titObject = m.invoke(titClass);
                    m = titObject.getClass().getDeclaredMethod("initialize", new Class[]{Context.class, JSONObject.class});
                    m.invoke(titObject, context, finalSettings);
                } catch (ClassNotFoundException e) {
                    //Don't do anything TI plugin is not available
                } catch (NoSuchMethodException e) {
                    //This should never happen
                } catch (IllegalAccessException e) {
                    //Don't do anything
                } catch (InvocationTargetException e) {
                    //Don't do anything
                }
            }
        }
    }

    /**
     * Checks whether enough time or enough sessions have passed since the value stored under
     * actionType + "_last_ts" or actionType + "_last_ses". If both limits are -1, or no value is
     * stored, it returns true.
     */
    public boolean isTime(String actionType)
    {
        if(timeDiff == -1 && sessionDiff == -1) return true;

        SDKController controller = SDKController.getInstance();
        long lastSeenTime, currentSessionId;
        if(timeDiff != -1)
        {
            lastSeenTime = controller.getLong(actionType + "_last_ts", -1);
            if(lastSeenTime == -1)
            {
                return true;
            }

            // Example: timeDiff 60000, a stored value of 1000 and an elapsedRealtime of 31000 give
            // 30000 < 60000, so the result is false. The stored value is compared with
            // elapsedRealtime, so it has to come from that clock.
            long eta = Math.abs(SystemClock.elapsedRealtime() - lastSeenTime);
            return !(Math.abs(eta) < timeDiff);
        }
        else
        {
            lastSeenTime = controller.getLong(actionType + "_last_ses", -1);
            if(lastSeenTime == -1)
            {
                return true;
            }

            currentSessionId = controller.getLong("session_id", -1);
            if(currentSessionId == -1) return true;

            // Example: sessionDiff 3 and a last session of 5 give false for current session 7 (2 <
            // 3) and true for current session 8.
            long eta = Math.abs(currentSessionId - lastSeenTime);
            return !(Math.abs(eta) < sessionDiff);
        }
    }

    public void parseConfiguration(JSONObject jo)
    {
        // The dispatcher is marked loaded only after the show-count tracker has taken the config.
        showCountTracker.loadConfig(jo);
        eventDispatcher.setConfigurationLoaded(true);
    }

    public void registerToEventFilter(String event, EventFilter listener)
    {
        eventDispatcher.addEventFilter(event, listener);
    }

    public String replaceAllMacros(String text)
    {
        // Requires initialize, which creates macroReplacer.
        return macroReplacer.replace(text);
    }

    public void reset()
    {
        showCountTracker.clear();
    }

    public void saveCount(ContentValues cv)
    {
        this.database.writeCount(0, cv);
    }

    public void stop()
    {
        // The static worker handler is left untouched, so submitTask still posts after stop.
        showCountTracker.stop();
        eventDispatcher.stop();
    }

    public void submitTask(final Runnable runnable, long timeout)
    {
        // When handler is null, the task is dropped without notice.
        if(handler == null) return;

        // The wrapper swallows any exception, so a failing task does not propagate out of the
        // shared worker looper, and such errors are not logged.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try
                {
                    runnable.run();
                }
                catch (Exception e)
                {
                    //Do nothing
                }
            }
        };
        // A negative timeout is clamped to 0, which means the task runs as soon as earlier posted
        // tasks finish.
        handler.postDelayed(task, timeout < 0 ? 0 : timeout);
    }

    public void updateShowCount(String uuid)
    {
        showCountTracker.increment(uuid);
    }

    /**
     * Synchronized on this instance, not on lock.
     */
    public synchronized void validate(String uuid, int shownCount)
    {
        showCountTracker.validate(uuid, shownCount);
    }
}
