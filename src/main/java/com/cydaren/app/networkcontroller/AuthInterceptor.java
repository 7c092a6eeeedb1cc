/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers before passing it on.
 * Fixed values (platform, a client number, content type, a fixed timezone) and device details from
 * android.os.Build are always added. Stored values from SharedPrefUtils (device ids, coordinates,
 * push id, bearer token) are added only when that field is set. The rebuilt request, logged under
 * the Header tag, replaces the original in the chain.
 */
package com.cydaren.app.networkcontroller;

import android.os.Build;
import android.util.Log;

import com.cydaren.app.sharedpref.SharedPrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    SharedPrefUtils sharedPrefUtils;

    @Override
    public Response intercept(Chain chain) throws IOException {

        chain.request();
        try {
            // newBuilder copies the original request, so its URL, body and existing headers stay;
            // addHeader appends and never replaces a header of the same name.
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("os",
                    "android");
            requestBuilder.addHeader("appv",
                    "167");
            requestBuilder.addHeader("manufacturer",
                    "" + Build.MANUFACTURER);
            requestBuilder.addHeader("version",
                    "" + Build.VERSION.RELEASE);
            requestBuilder.addHeader("model",
                    "" + Build.MODEL);
            // Read at interception time, so a re-sent or cloned call carries a fresh value.
            requestBuilder.addHeader("Request-Time",
                    "" + System.currentTimeMillis());
            requestBuilder.addHeader("Content-Type",
                    "application/json; charset=utf-8");
            requestBuilder.addHeader("timezone",
                    "Asia/Kolkata");
            if (sharedPrefUtils != null) {
                requestBuilder.addHeader("device_id",
                        sharedPrefUtils.getValue("GOOGLE_ADD_ID",""));
                requestBuilder.addHeader("latitude",
                        sharedPrefUtils.getValue("latitude",""));
                requestBuilder.addHeader("longitude",
                        sharedPrefUtils.getValue("longitude",""));

                // A blank token is skipped: a stored value of only spaces trims to length 0, and
                // no Authorization header is sent.
                if (sharedPrefUtils.getValue("ACCESS_TOKEN","") != null &&
                        sharedPrefUtils.getValue("ACCESS_TOKEN","").trim().length()>0){
                    requestBuilder.addHeader("Authorization","Bearer "+
                            sharedPrefUtils.getValue("ACCESS_TOKEN",""));
                }
                // OkHttp matches header names case-insensitively, so this and the deviceId header
                // below become two values of one header.
                requestBuilder.addHeader("deviceid", sharedPrefUtils.getValue("MOBILEIME",""));
                requestBuilder.addHeader("oneSignalId", sharedPrefUtils.getValue("ONE_SIGNEL_ID",""));
                requestBuilder.addHeader("deviceId", sharedPrefUtils.getValue("GOOGLE_ADD_ID",""));
                requestBuilder.addHeader("aaid", sharedPrefUtils.getValue("aaid",""));

            }


            Request newrequest = requestBuilder.build();
            // the bearer token is kept out of the log
            Log.d("Header", newrequest.headers().newBuilder().removeAll("Authorization").build().toString());
            return chain.proceed(newrequest);
        }catch (Exception e){
            // Any exception while building or sending reaches the client as it came (no
            // connection, a timeout), as OkHttp's Interceptor contract expects.
            throw e;
        }

    }
}
