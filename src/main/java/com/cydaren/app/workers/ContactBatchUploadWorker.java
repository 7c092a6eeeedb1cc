package com.cydaren.app.workers;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.events.ContactsSyncEvent;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.models.ContactSyncResponseDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Uploads the phone's contacts (name and 10-digit number) to the directory in batches, so the
 * server can find the user's connections. The last batch's answer (the mutual connections) is
 * the work's output under "contactInfoResult", which FullTruckload reads when the work
 * succeeds. CONTACT_UPLOADED is set once all batches went through, with the user they went up
 * for (the server keeps each user's contacts); UpgradeReceiver clears it after an app update, and
 * enqueueIfNeeded then uploads again, as it does for another user signed in on this phone.
 */
public class ContactBatchUploadWorker extends Worker {

    static final int BATCH_SIZE = 500;
    /** The user (USERID) whose contacts the last upload sent. */
    static final String UPLOADED_FOR = "CONTACT_UPLOADED_USERID";

    public ContactBatchUploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Starts an upload when contacts may be read and have not been uploaded for the signed-in user
     * since the last app update. Like the directory screens, it replaces an upload still queued.
     */
    public static void enqueueIfNeeded(Context context) {
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        if (prefs.getValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, Boolean.FALSE) && prefs.getValue("USERID", "").equals(prefs.getValue(UPLOADED_FOR, ""))
                || !MarshMelloPermissionManager.checkPermissionAllowed(context, Manifest.permission.READ_CONTACTS)) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ContactBatchUploadWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("contactSyncUniqueness", ExistingWorkPolicy.REPLACE, request);
        prefs.saveValue("contactSyncWorkerId", request.getId().toString());
        ((FullTruckload) context.getApplicationContext()).fetchContactSyncWorkerStatus();
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        String user = prefs.getValue("USERID", "");
        List<HashMap<String, String>> contacts = readContacts(context);
        ContactSyncResponseDTO result = null;
        try {
            int from = 0;
            do {
                int to = Math.min(from + BATCH_SIZE, contacts.size());
                HashMap<String, Object> body = new HashMap<>();
                body.put("contacts", new ArrayList<>(contacts.subList(from, to)));
                body.put("isLastBatch", to >= contacts.size());
                Response<BaseResponse<ContactSyncResponseDTO>> response =
                        RetrofitWebConnector.getConnector(prefs).upload_contacts(body).execute();
                if (!response.isSuccessful() || response.body() == null || response.body().getStatus() == null
                        || response.body().getStatus().getCode() < 200 || response.body().getStatus().getCode() > 298) {
                    return Result.failure();
                }
                result = response.body().getResponse();
                from = to;
            } while (from < contacts.size());
        } catch (Exception e) {
            return Result.failure();
        }
        prefs.saveValue(SharedPrefUtils.KEY.CONTACT_UPLOADED, Boolean.TRUE);
        prefs.saveValue(UPLOADED_FOR, user);
        Utils.trackEvent(context, "Contacts Synced", Utils.getJSONWithProp("contacts_count", contacts.size()));
        EventBus.getDefault().post(new ContactsSyncEvent());
        return Result.success(new Data.Builder()
                .putString("contactInfoResult", GsonUtility.fromObjToStr(result != null ? result : new ContactSyncResponseDTO()))
                .build());
    }

    /**
     * One entry per distinct 10-digit number, with the contact's display name.
     */
    private static List<HashMap<String, String>> readContacts(Context context) {
        LinkedHashMap<String, HashMap<String, String>> byNumber = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = Utils.getMobileNumber(cursor.getString(1));
                if (number.length() != 10 || byNumber.containsKey(number)) {
                    continue;
                }
                HashMap<String, String> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                contact.put("mobileNumber", number);
                byNumber.put(number, contact);
            }
        } catch (SecurityException ignored) {
            // No contacts permission: nothing to upload.
        }
        return new ArrayList<>(byNumber.values());
    }
}
