package com.cydaren.app.workers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cydaren.app.datamodels.BulkSMS;
import com.cydaren.app.datamodels.reponse.ExpenseTrackerResponse;
import com.cydaren.app.datamodels.reponse.GetExpenseTrackerResponse;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Uploads the phone's SMS inbox (received after the "timeAfter" input, in milliseconds; 0 for all)
 * in batches, so the server can read FASTag deductions and document reminders from them. The last
 * batch's answer (the trucks found) is the work's output under "data", which SMSExpensesFragment
 * shows. "isReRunBulkUpload" is passed on to the server.
 */
public class SMSUploadWorker extends Worker {

    static final int BATCH_SIZE = 500;

    public SMSUploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        List<BulkSMS> messages = readInbox(context, getInputData().getLong("timeAfter", 0));
        ExpenseTrackerResponse result = null;
        try {
            int from = 0;
            do {
                int to = Math.min(from + BATCH_SIZE, messages.size());
                HashMap<String, Object> body = new HashMap<>();
                body.put("messages", new ArrayList<>(messages.subList(from, to)));
                body.put("isReRunBulkUpload", getInputData().getBoolean("isReRunBulkUpload", false));
                body.put("isLastBatch", to >= messages.size());
                Response<GetExpenseTrackerResponse> response = RetrofitWebConnector.getConnector(prefs).upload_sms(body).execute();
                if (!response.isSuccessful() || response.body() == null || response.body().getStatus() == null
                        || response.body().getStatus().getCode() < 200 || response.body().getStatus().getCode() > 298) {
                    return Result.failure();
                }
                result = response.body().getResponse();
                from = to;
            } while (from < messages.size());
        } catch (Exception e) {
            return Result.failure();
        }
        return Result.success(new Data.Builder()
                .putString("data", GsonUtility.fromObjToStr(result != null ? result : new ExpenseTrackerResponse()))
                .build());
    }

    private static List<BulkSMS> readInbox(Context context, long timeAfter) {
        List<BulkSMS> messages = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"address", "body", "date"}, "date > ?", new String[]{String.valueOf(timeAfter)}, "date ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                BulkSMS sms = new BulkSMS();
                sms.setRecepient(cursor.getString(0));
                sms.setMessage(cursor.getString(1));
                sms.setMessageTimeStamp(cursor.getLong(2));
                messages.add(sms);
            }
        } catch (SecurityException ignored) {
            // No SMS permission: nothing to upload.
        }
        return messages;
    }
}
