/*
 * Wraps one private SharedPreferences file, "apx_prefs", with typed getters and setters. Until
 * initialize is called, setters do nothing and getters return the caller's fallback;
 * incrementCounter returns 1 and getSessionIds returns an empty list. Writes use apply, so
 * in-memory reads see them at once while the disk write happens asynchronously. Session ids are
 * kept as a JSON array string under "<process name>_session_ids".
 */
package com.ixtelin.androidsdk.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtelin.androidsdk.core.SDKController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPreferencesWrapper {

    /**
     * Null until initialize; every method checks it first.
     */
    private SharedPreferences prefs;

    public void initialize(Context context) {
        prefs = context.getSharedPreferences("apx_prefs", Context.MODE_PRIVATE);
    }


    public void setString(String key, String value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String fallback) {
        if (prefs == null) {
            return fallback;
        }
        return prefs.getString(key, fallback);
    }

    @Deprecated
    public ArrayList<String> getSessionIds() {
        ArrayList<String> previousSessionIds = new ArrayList<>();
        if (prefs == null) {
            return previousSessionIds;
        }
        String processName = SDKController.getInstance().getProcessName();
        // A missing key reads as "[]" and yields an empty list; on a parse error the stack trace
        // is printed and ids read before the error are still returned.
        String sessionIds = prefs.getString(processName + "_session_ids", "[]");
        try {
            JSONArray sessionIdsJson = new JSONArray(sessionIds);
            for (int i = 0; i < sessionIdsJson.length(); i++) {
                previousSessionIds.add(sessionIdsJson.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return previousSessionIds;
    }

    @Deprecated
    void removeSessionId(String sessionId) {
        if (prefs == null) {
            return;
        }
        if (sessionId == null) {
            return;
        }
        String processName = SDKController.getInstance().getProcessName();
        String sessionIds = prefs.getString(processName + "_session_ids", "[]");
        try {
            JSONArray sessionIdsJson = new JSONArray(sessionIds);
            ArrayList<String> previousSessionIds = new ArrayList<>();
            for (int i = 0; i < sessionIdsJson.length(); i++) {
                String prevSessionId = sessionIdsJson.getString(i);
                if (!sessionId.equals(prevSessionId)) {
                    previousSessionIds.add(prevSessionId);
                }
            }

            SharedPreferences.Editor set = prefs.edit();
            set.putString(processName + "_session_ids", previousSessionIds.toString());
            set.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setLong(String key, long value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * An absent counter reads as 0, so the first call stores and returns 1, the next stores and
     * returns 2.
     */
    public long incrementCounter(String counterId) {
        if (prefs == null) {
            return 1;
        }
        long val = prefs.getLong(counterId, 0);
        SharedPreferences.Editor editor = prefs.edit();
        val += 1;
        editor.putLong(counterId, val);
        editor.apply();
        return val;
    }

    public long getLong(String key, long defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        return prefs.getLong(key, defaultVal);
    }

    public void setBoolean(String key, boolean value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        return prefs.getBoolean(key, defaultVal);
    }

    public void removeKey(String key) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

}
