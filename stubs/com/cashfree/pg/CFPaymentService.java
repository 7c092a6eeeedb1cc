/*
 * Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg:android-sdk), which no registry
 * serves. It takes no money: each payment opens CFPaymentActivity for a result under REQ_CODE, and
 * that screen answers at once as the SDK does (RESULT_OK with the extras txStatus, txMsg, orderId,
 * orderAmount), with txStatus CANCELLED. Only a test's own call to setNextTxStatus makes the next
 * payment answer another status, such as SUCCESS.
 */
package com.cashfree.pg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cashfree.pg.ui.gpay.GooglePayStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CFPaymentService {

    /** The request code under which the payment result comes back to the calling activity. */
    public static final int REQ_CODE = 9919;

    private static final String GOOGLE_PAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";
    private static final String PHONEPE_PACKAGE = "com.phonepe.app";

    private static CFPaymentService instance;
    private static String nextTxStatus;

    private int orientation;

    public static CFPaymentService getCFPaymentServiceInstance() {
        if (instance == null) {
            instance = new CFPaymentService();
        }
        return instance;
    }

    /** For tests only: the next payment answers with this txStatus ("SUCCESS" makes it paid). */
    public static void setNextTxStatus(String txStatus) {
        nextTxStatus = txStatus;
    }

    /**
     * Tells the merchant's server the outcome at the order's notifyUrl, as the gateway does before the
     * app hears of it: the server then marks the order paid, or failed when the bank turned it down.
     * A payment cancelled at checkout, or still pending, is not told.
     */
    private static void notify(Map<String, String> params, String txStatus) {
        String url = params.get("notifyUrl");
        if (url == null) return;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String body = "{\"orderId\":\"" + params.get("orderId") + "\",\"orderAmount\":\"" + params.get("orderAmount") + "\",\"txStatus\":\"" + txStatus + "\"}";
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (java.io.IOException e) {
            // the gateway retries its notice later; the stand-in does not
        }
    }

    /** The stand-in shows no payment page, so the orientation is only kept. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void doPayment(Activity activity, Map<String, String> params, String token, String stage) {
        String txStatus = nextTxStatus != null ? nextTxStatus : "CANCELLED";
        nextTxStatus = null;
        if ("SUCCESS".equals(txStatus) || "FAILED".equals(txStatus)) notify(params, txStatus);
        Intent intent = new Intent(activity, CFPaymentActivity.class);
        intent.putExtra("orderId", params.get("orderId"));
        intent.putExtra("orderAmount", params.get("orderAmount"));
        intent.putExtra("txStatus", txStatus);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    public void upiPayment(Activity activity, Map<String, String> params, String token, String stage) {
        doPayment(activity, params, token, stage);
    }

    public void gPayPayment(Activity activity, Map<String, String> params, String token, String stage) {
        doPayment(activity, params, token, stage);
    }

    public void phonePePayment(Activity activity, Map<String, String> params, String token, String stage) {
        doPayment(activity, params, token, stage);
    }

    /** Lists the installed apps that take UPI payments, each as "id" (package) and "displayName". */
    public void getUpiClients(Context context, UPIAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        ArrayList<HashMap<String, String>> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            HashMap<String, String> app = new HashMap<>();
            app.put("id", info.activityInfo.packageName);
            app.put("displayName", String.valueOf(info.loadLabel(pm)));
            apps.add(app);
        }
        callback.onUPIAppsFetched(apps);
    }

    public void isGPayReadyForPayment(Context context, GooglePayStatusListener listener) {
        if (isInstalled(context, GOOGLE_PAY_PACKAGE)) {
            listener.isReady();
        } else {
            listener.isNotReady();
        }
    }

    public boolean doesPhonePeExist(Context context, String stage) {
        return isInstalled(context, PHONEPE_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList<HashMap<String, String>> list);
    }
}
