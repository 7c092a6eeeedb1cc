package com.ixtelin.androidsdk.core.pluginmanager;

import android.content.Context;
import android.util.Pair;

import com.ixtelin.androidsdk.core.datahandler.databases.IxtelinBaseSQLiteWrapper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A feature started by SDKController once the SDK configuration is loaded. initialize gets that
 * configuration and returns false when the plugin stays off.
 */
public abstract class IxtelinPlugin {

    /**
     * The plugin's own databases with their names, or null when it has none.
     */
    public abstract ArrayList<Pair<String, ? extends IxtelinBaseSQLiteWrapper>> getPluginDatabasesFrom(Context context, String ixtelinFolderPath);

    public abstract boolean initialize(Context context, JSONObject configuration);

    public boolean initialize(Context context) {
        return initialize(context, new JSONObject());
    }

    public abstract boolean start(Context context);

    public abstract boolean stop();
}
