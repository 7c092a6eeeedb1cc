/*
 * Buffers event, attribute and bulk writes as tagged arrays in a queue and drains them on one
 * background thread, so the event and attribute databases receive those writes in the order they
 * were queued. Each queue method adds an entry and then submits this same Runnable to a
 * single-thread executor. Whichever run executes first drains every entry present, and later runs
 * find the queue empty and return at once. Reads, deletions and cleanup call the databases
 * directly on the caller's thread. initialize must be called before any method that touches the
 * database fields, because they start out null.
 */
package com.ixtelin.androidsdk.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.Utilities;
import com.ixtelin.androidsdk.core.datahandler.databases.EventDatabase;
import com.ixtelin.androidsdk.core.datahandler.databases.UserAttributeDatabase;
import com.ixtelin.androidsdk.core.datahandler.databases.UserDatabase;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.models.StorableData;
import com.ixtelin.androidsdk.core.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues database writes and runs them on a single background thread.
 */
public class DatabaseWriter implements Runnable {

    private static final String TAG = DatabaseWriter.class.getSimpleName();

    // [type, payload, (table name)]
    private LinkedBlockingQueue<Object[]> queue;
    /**
     * Single-thread executor, so run never executes concurrently with itself and queued entries
     * are handled strictly first in, first out.
     */
    private ExecutorService executor;

    private EventDatabase eventDb;
    private UserDatabase userDb;
    /**
     * Set by initialize when the legacy user database file exists; getUserAttributes clears it
     * after merging that database once.
     */
    private boolean userDbExists;
    private UserAttributeDatabase userAttributeDb;

    /**
     * Only the queue and the executor are created here; the database fields stay null until
     * initialize is called.
     */
    public DatabaseWriter() {
        queue = new LinkedBlockingQueue<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Runs the event database's own cleanup first, then a one-time sweep of per-session database
     * files guarded by the "rm_old" flag, which defaults to true when unset.
     */
    public void cleanupSessions(Context context, String sessionId) {
        eventDb.cleanup(sessionId);
        eventDb.cleanupTables();
        eventDb.cleanupDatabase();
        if (context != null) {
            SharedPreferencesWrapper sharedPreferencesWrapper = SDKController.getInstance().getSharedPreferencesWrapper();
            if (sharedPreferencesWrapper.getBoolean("rm_old", true)) {
                try {
                    // The flag is cleared before any file is touched, so a sweep that throws part
                    // way is not retried on a later call.
                    sharedPreferencesWrapper.setBoolean("rm_old", false);
                    ArrayList<String> sessionIds = sharedPreferencesWrapper.getSessionIds();
                    for (int i = 0, sessionIdsSize = sessionIds.size(); i < sessionIdsSize; i++) {
                        String previousSessionId = sessionIds.get(i);
                        // The trailing underscore keeps session "ab" from matching files of
                        // session "abc": "ab_x.db" matches, "abc_x.db" does not.
                        String prefix = previousSessionId + "_";
                        // The directory is listed again for each stored id; listFiles returns null
                        // if the directory is missing or unreadable, and that id is then skipped.
                        File[] files = new File(context.getApplicationInfo().dataDir + "/databases/").listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.exists() && file.getName().startsWith(prefix) && file.getName().endsWith(".db")) {
                                    deleteDatabaseFile(file.getAbsolutePath());
                                }
                            }
                        }
                        // The id is dropped from the stored list even when no file matched it.
                        sharedPreferencesWrapper.removeSessionId(previousSessionId);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * On API 16 and above, SQLiteDatabase.deleteDatabase removes the database together with its
     * companion files. Below that, the main file and its -journal, -shm and -wal files are deleted
     * one by one, and each delete result is logged.
     */
    private void deleteDatabaseFile(String databaseName) {
        File databaseFile = new File(databaseName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SQLiteDatabase.deleteDatabase(databaseFile);
        } else {
            if (databaseFile.exists()) {
                Logger.d(TAG, "Del: " + databaseFile.delete());
            }
            File file = new File(databaseName + "-journal");
            if (file.exists()) {
                Logger.d(TAG, "Del: " + file.delete());
            }
            file = new File(databaseName + "-shm");
            if (file.exists()) {
                Logger.d(TAG, "Del: " + file.delete());
            }
            file = new File(databaseName + "-wal");
            if (file.exists()) {
                Logger.d(TAG, "Del: " + file.delete());
            }
        }
    }

    /**
     * Each top-level attribute key becomes its own queued DEVICE_ATTR write.
     */
    public void saveAttributes(Attributes attributes) {
        writeAttributes(attributes);
    }

    public void initialize(Context context) {
        // The legacy files are renamed before UserAttributeDatabase is constructed on
        // "apx_user.db", so the migrated data is in place when it opens.
        migrateUserDatabase(context);
        userAttributeDb = new UserAttributeDatabase(context, "apx_user.db");
        eventDb = new EventDatabase(context, "apx_database.db");
        // The legacy user database is detected only by this path under the app data directory;
        // UserDatabase is opened only if the file is present.
        File file = new File(context.getApplicationInfo().dataDir + "/ApxUserDatabases/ApxUserDB");
        userDbExists = file.exists();
        if (userDbExists) {
            userDb = new UserDatabase(context);
        }
    }

    /**
     * Renames user_info.db and its -journal, -shm and -wal files to the apx_user.db names.
     * renameTo results are ignored and any exception is swallowed, so a failed migration leaves
     * the old files and startup continues.
     */
    private void migrateUserDatabase(Context context) {
        try {
            File oldUserDb = context.getDatabasePath("user_info.db");
            if (oldUserDb != null && oldUserDb.exists()) {
                oldUserDb.renameTo(context.getDatabasePath("apx_user.db"));
            }
            oldUserDb = context.getDatabasePath("user_info.db-journal");
            if (oldUserDb != null && oldUserDb.exists()) {
                oldUserDb.renameTo(context.getDatabasePath("apx_user.db-journal"));
            }
            oldUserDb = context.getDatabasePath("user_info.db-shm");
            if (oldUserDb != null && oldUserDb.exists()) {
                oldUserDb.renameTo(context.getDatabasePath("apx_user.db-shm"));
            }
            oldUserDb = context.getDatabasePath("user_info.db-wal");
            if (oldUserDb != null && oldUserDb.exists()) {
                oldUserDb.renameTo(context.getDatabasePath("apx_user.db-wal"));
            }
        } catch (Exception ignored) {
        }
    }

    public void queueEvent(BaseIxtelinEvent event) {
        ContentValues values = Utilities.convertJSONToContentValues(event.getEventType(), event.getJSONData());
        // The table name is fixed at queue time from the current session id, so session "s1" gives
        // "events_s1" even if the session changes before the write runs.
        String tableName = "events_" + SDKController.getInstance().getSessionId();
        Object[] val = {Type.EVENT, values, tableName};
        queue.add(val);
        // One submission per entry; a single run may drain several entries, and the extra runs
        // exit at once on an empty queue.
        executor.execute(this);
    }

    public void queueMetaEvent(BaseIxtelinEvent event) {
        ContentValues values = Utilities.convertJSONToContentValues(event.getEventType(), event.getJSONData());
        // Meta events go to one fixed table whatever the current session.
        String tableName = "meta_events_table";
        Object[] val = {Type.META_EVENT, values, tableName};
        queue.add(val);
        executor.execute(this);
    }

    public void queueStoredEvent(StorableData event) {
        // Only two elements here; the target table is left to EventDatabase.insertStorableData.
        Object[] val = {Type.STORED_EVENT, event};
        queue.add(val);
        executor.execute(this);
    }

    /**
     * Queues one write per attribute
     */
    private void writeAttributes(Attributes attributes) {
        JSONObject attributeJson = attributes.getAttributes();
        try {
            JSONArray names = attributeJson.names();
            // names() returns null for an empty object, so nothing is queued.
            if (names == null) {
                return;
            }
            for (int i = 0, size = names.length(); i < size; i++) {
                String name = names.getString(i);
                // A JSONException stops the loop, but attributes queued before it stay queued.
                queueAttributeUpdate(buildAttributeValues(name, attributeJson.get(name)));
            }
        } catch (JSONException ignored) {
        }
    }

    void queueUserAttributes(JSONObject attributes) {
        // The JSONObject is stored by reference, so changes the caller makes after queueing may be
        // seen by the background write.
        Object[] val = {Type.USER_ATTRS, attributes};
        queue.add(val);
        executor.execute(this);
    }

    /**
     * Queues a single attribute write
     */
    private void queueAttributeUpdate(ContentValues values) {
        Object[] val = {Type.DEVICE_ATTR, values};
        queue.add(val);
        executor.execute(this);
    }

    void queueBulkEvents(ArrayList<ContentValues> bulkEvents) {
        // The list is stored by reference, as with queueUserAttributes.
        Object[] val = {Type.BULK_EVENTS, bulkEvents};
        queue.add(val);
        executor.execute(this);
    }

    private ContentValues buildAttributeValues(String name, Object value) {
        ContentValues values = new ContentValues();
        values.put("key", name);
        // The value is stored as a blob from Utilities.getJSONBlob under column "value", keyed by
        // the attribute name under "key".
        byte[] data = Utilities.getJSONBlob(value);
        values.put("value", data);
        return values;
    }

    @Override
    // Runs in background thread
    public void run() {
        while (true) {
            // poll returns null at once on an empty queue instead of blocking, which is what lets
            // run finish and free the executor thread.
            Object[] item = queue.poll();
            if (item == null) {
                break;
            }
            // item[0] is an autoboxed Integer set by one of the queue methods and unboxed here.
            int type = (int) item[0];
            switch (type) {
                case Type.EVENT:
                // Events and meta events share one insert path; only these entries carry a table
                // name at index 2.
                case Type.META_EVENT:
                    eventDb.insertValues((String) item[2], (ContentValues) item[1]);
                    break;

                case Type.STORED_EVENT:
                    eventDb.insertStorableData((StorableData) item[1]);
                    break;

                case Type.DEVICE_ATTR:
                    userAttributeDb.upsertAttribute((ContentValues) item[1]);
                    break;

                case Type.BULK_EVENTS:
                    eventDb.insertBulk((ArrayList<ContentValues>) item[1]);
                    break;

                case Type.USER_ATTRS:
                    userAttributeDb.insertUserAttributes((JSONObject) item[1]);
                    break;

                case Type.UPDATE_USER_ATTRS:
                    userAttributeDb.updateUserAttributes((JSONObject) item[1]);
                    break;

                default:
                    // Unknown tags are logged and skipped, and draining continues.
                    Logger.e(TAG, "Unknown type");
            }
        }
    }

    /**
     * This and the following read and delete methods bypass the queue, so they may not see writes
     * that are still pending.
     */
    public void deleteEventsInRange(long startTime, long endTime) {
        eventDb.deleteEvents(startTime, endTime);
    }

    public String[] getEventNamesInRange(String tableName, long startTime, long endTime) {
        return eventDb.getEventNames(tableName, startTime, endTime);
    }

    public JSONArray getEventsInRange(String sessionId, String eventName, long startTime, long endTime) {
        return eventDb.getEvents("events_" + sessionId, eventName, startTime, endTime);
    }

    public JSONArray getMetaEventsInRange(long startTime, long endTime) {
        // Meta-event reads always use the fixed event name "meta_app_event".
        return eventDb.getEvents("meta_events_table", "meta_app_event", startTime, endTime);
    }

    public JSONArray getEventsAsJson(String input) {
        return eventDb.queryAsJson(input);
    }

    public List<StorableData> getAllEvents() {
        // A null selection and null arguments select every row.
        return eventDb.query(null, null);
    }

    public List<StorableData> getSessionEvents() {
        String sessionId = SDKController.getInstance().getSessionId();
        // Filters on the "sid" column with the current session id read at call time.
        return eventDb.query("sid=?", new String[]{sessionId});
    }

    public long getMetaEventCount() {
        return eventDb.getRowCount("meta_events_table");
    }

    public long getEventCountForSession(String sessionId) {
        return eventDb.getRowCount("events_" + sessionId);
    }

    public TreeSet<String> getEventTableNames() {
        return eventDb.getTableNames();
    }

    public int deleteUserRows(String tableName, @Nullable long[] logicalIDs) {
        return userAttributeDb.deleteRows(tableName, logicalIDs);
    }

    public JSONObject getUserAttributes() {
        // Starts from the "user_attr" table; if the legacy database is still flagged, its
        // attributes are queued for writing into the attribute database and merged into the
        // result, overwriting keys of the same name.
        JSONObject userAttrs = userAttributeDb.getAttributesFromTable("user_attr");

        if (userDbExists) {
            Attributes attr = userDb.getAttributes();
            writeAttributes(attr);
            JSONObject attributes = attr.getAttributes();
            try {
                Iterator<String> keys = attributes.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        userAttrs.put(key, attributes.get(key));
                    }
                }
            } catch (JSONException ignored) {
            }
            // Cleared so the legacy merge happens at most once per initialize.
            userDbExists = false;
        }


        return userAttrs;
    }


    /**
     * Looks at files whose names contain the device id, excluding "apx_device" and "apx_cec", and
     * takes the text before the first underscore as the session id. A file is deleted only if it
     * does not start with the current session id, does not end in "_apx_sa" or "_apx_sag", and
     * "<id>_session" no longer exists. For "s1_app" the check is filesDirPath + "s1_session", so
     * filesDirPath must end with a separator.
     */
    public void deleteStaleSessionFiles() {
        try {
            SDKController sdkController = SDKController.getInstance();
            String filesDirPath = sdkController.getFilesDirPath();
            String currentSession = sdkController.getSessionId();
            String currentDeviceID = sdkController.getDeviceID();
            File filesDir = new File(filesDirPath);
            File[] files = filesDir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.contains(currentDeviceID) && !fileName.equals("apx_device") && !fileName.equals("apx_cec")) {
                    File sessionFile = null;
                    int idx = fileName.indexOf("_");
                    // A name with no underscore leaves sessionFile null, so that file is never
                    // deleted.
                    if (idx >= 0) {
                        String prevSessionId = fileName.substring(0, idx);
                        String fileFullName = filesDirPath + prevSessionId + "_session";
                        sessionFile = new File(fileFullName);
                    }

                    if (file.exists() && !fileName.startsWith(currentSession)) {
                        if ((!fileName.endsWith("_apx_sa")) && (!fileName.endsWith("_apx_sag"))) {
                            if (sessionFile != null && !sessionFile.exists()) {
                                deleteFile(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void removeSessionData(String sessionId) {
        // Event rows go first, then the five files "<sessionId>_session", "_app", "_sdk",
        // "_apx_sa" and "_apx_sag"; any that are missing are skipped.
        eventDb.deleteSession(sessionId);
        String basePath = SDKController.getInstance().getFilesDirPath() + sessionId + "_";
        deleteFile(basePath + "session");
        deleteFile(basePath + "app");
        deleteFile(basePath + "sdk");
        deleteFile(basePath + "apx_sa");
        deleteFile(basePath + "apx_sag");
    }

    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            boolean d = file.delete();
            Logger.d(TAG, "Deleted: " + d);
        }
    }

    /**
     * Integer tags for item[0]; run switches on them, so each value must stay distinct.
     */
    private static class Type {
        private static final int EVENT = 1;
        private static final int STORED_EVENT = 2;
        private static final int DEVICE_ATTR = 6;
        private static final int USER_ATTRS = 5;
        private static final int UPDATE_USER_ATTRS = 4;
        private static final int BULK_EVENTS = 7;
        private static final int META_EVENT = 3;
    }
}
