/*
 * Singleton wrapper over a private SharedPreferences file that holds the unique id and the API
 * key. init must be called before getInstance, which throws otherwise. Repeated init calls keep
 * the first instance.
 */
package is.leap.android.creator;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static Storage instance;
    private final SharedPreferences prefs;

    private Storage(Context context) {
        prefs = context.getSharedPreferences("leap_creator_shared_pref", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new Storage(context);
        }
    }

    private String getString(String key, String defaultValue) {
        // Any read failure, such as a value of another type stored under the key, yields the
        // default instead of throwing.
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public static synchronized Storage getInstance() {
        if (instance == null) {
            throw new RuntimeException("Make sure to call init at-least once.");
        }
        return instance;
    }

    public void setUniqueId(String uniqueId) {
        putString("leap_unique_id", uniqueId);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        edit().putString(key, value).apply();
    }

    public String getUniqueId() {
        return getString("leap_unique_id", null);
    }

    public void setApiKey(String key) {
        putString("leap_api_key", key);
    }

    public String getApiKey() {
        return getString("leap_api_key", null);
    }
}
