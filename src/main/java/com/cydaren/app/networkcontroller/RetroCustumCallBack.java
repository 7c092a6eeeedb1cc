/*
 * Base Retrofit callback that turns each reply into one of a few outcomes and reports failures.
 * The constructor can show the progress dialog from RestServiceDialog, and both onResponse and
 * onFailure dismiss it first. HTTP 440 triggers one token refresh and a retry of a cloned call;
 * 499 opens the maintenance screen; 465 starts an app update; a successful 200 goes to
 * onSuccessStatus200 or onSuccessStatus200Null. Any other reply takes a message from the error
 * body, calls the non-200 hooks and sends a report through CommonWebServices.error. Subclasses
 * supply the two abstract 200 handlers.
 */
package com.cydaren.app.networkcontroller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.cydaren.app.datamodels.reponse.GetAccessTokenResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityMaintenance;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetroCustumCallBack<T> extends RestServiceDialog implements Callback<T> {
 
    String requestUrl = "";
    String name = "";

    long startTime = 0;
    SharedPrefUtils prefUtils;


    public RetroCustumCallBack(Context context, boolean showDialog, boolean isCancellable, String serviceUrl,String name) {
        super(context, isCancellable);
        if(showDialog){
            setDialog();
        }
        retryCallback = this;
        prefUtils = SharedPrefUtils.getInstance(context);
        requestUrl = serviceUrl;
        this.name = name ;
        startTime = Utils.getRealTimeCalender().getTimeInMillis();
    }


    private void errorMessagesToast(Call<T> call, Throwable t) {
        if (t != null) {
            // UnknownHostException and SocketTimeoutException are subclasses of IOException, so
            // they are tested before the generic IOException branch, or their own messages would
            // never show.
            if (t instanceof UnknownHostException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            } else if (t instanceof SocketTimeoutException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.time_out_error));
            } else if (t instanceof IOException) {
                BaseUtitlity.showSnackWithButton(context, "Failed to connect to our server. Please check your internet connection");
            } else {
                t.getMessage();
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            }

            String exceptionMessage = t.getMessage();

            // The report has a null status because no HTTP reply was received.
            HashMap<String, Object> params = new HashMap<>();
            params.put("requestPath", call.request().url().toString());
            params.put("requestMethod", call.request().method());
            params.put("requestData", call.request().body());
            params.put("message", exceptionMessage);
            params.put("status", null);

            CommonWebServices.error(prefUtils,context,params);
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        stopDialog();

        t.printStackTrace();
        errorMessagesToast(call,t);
        
    }

    /**
     * Points at this so the anonymous token callback below can re-enqueue the outer instance.
     */
    RetroCustumCallBack retryCallback;
    /**
     * Limits each instance to one refresh; the retried clone uses this same instance, so a second
     * 440 skips the block and is handled as a non-200 reply.
     */
    int retryCount = 0;
    @Override
    public void onResponse(final Call<T> originalCall, Response<T> response) {
        stopDialog();
        boolean isSuccess = response.isSuccessful();
        Integer successCode = response.code();
        String serverMessage = response.message();

        if(successCode  == 440){
            if(retryCount == 0){
                try{
                    retryCount = retryCount+1;
                    Call<GetAccessTokenResponse> call = RetrofitWebConnector.getConnector(null)
                            .generate_access_token("Bearer "+ prefUtils.getValue("REFRESH_TOKEN", ""),
                                    prefUtils.getValue("GOOGLE_ADD_ID",""),
                                    prefUtils.getValue("GOOGLE_ADD_ID",""));
                    call.enqueue(new Callback<GetAccessTokenResponse>() {
                        @Override
                        public void onResponse(Call<GetAccessTokenResponse> call, Response<GetAccessTokenResponse> response) {
                            if (response.isSuccessful()) {

                                GetAccessTokenResponse getAccessTokenResponse = response.body();
                                if(getAccessTokenResponse != null && getAccessTokenResponse.getAccessToken() !=null
                                        &&getAccessTokenResponse.getAccessToken().trim().length()>0){

                                    prefUtils.saveValue("ACCESS_TOKEN", getAccessTokenResponse.getAccessToken());
                                    // A Retrofit Call runs only once, so a clone carries the
                                    // retry.
                                    originalCall.clone().enqueue(retryCallback);
                                }else {
                                    // The status is read only when a body is present.
                                    if (getAccessTokenResponse != null && getAccessTokenResponse.getStatus() != null) {
                                        Utils.onSuccessCode(getAccessTokenResponse.getStatus(), context);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAccessTokenResponse> call, Throwable t) {
                            // A failed refresh is reported as a failure of the original call, with
                            // the same snackbar and error report.
                            RetroCustumCallBack.this.onFailure(originalCall, t);
                        }
                    });
                }catch (Exception e){
                    return;
                }
                return;
            }
        }

        if (successCode == 499) {
            // The screen switch runs 50 ms later on a Handler; NEW_TASK and CLEAR_TASK replace the
            // whole task with the maintenance activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, ActivityMaintenance.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }, 50);
        } else if (successCode == 465) {
            // Inside a BaseActivity its own update check runs; other contexts open the update flow
            // directly, with true passed to Utils.openUpdate.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).checkAppUpdate();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> Utils.openUpdate(context, true), 50);
            }
        } else if (isSuccess && successCode == 200) {
            // Reached only for exactly 200; a 201 or 204 is also successful but falls to the final
            // branch and is reported as an error.
            T body = response.body();
            if (body != null) {
                String requestConnector = "";
                 requestUrl = response.raw().request().url().toString();
                if(requestUrl != null && requestUrl.trim().length()>0){
                    requestConnector = "";
                    if(prefUtils != null)
                        requestConnector = prefUtils.getValue("NETWORK_TYPE","");

                    if(requestConnector.trim().length() == 0)
                        requestConnector = "SERVER-RESPONSE";
                }
                onSuccessStatus200(body);
            } else {
                onSuccessStatus200Null();
            }
        } else {
            // Starts as the HTTP reason phrase, then is replaced by status.message from a JSON
            // error body, or by null when there is no error body.
            String message = serverMessage;
            try {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    String errorBody = responseBody.string();
                    // Expects a body like {"status":{"message":...}}; a body that is not a JSON
                    // object throws IllegalStateException, which is ignored and leaves the reason
                    // phrase.
                    JsonObject status = JsonParser.parseString(errorBody).getAsJsonObject().getAsJsonObject("status");
                    if (status != null && status.get("message") != null) {
                        message = status.get("message").getAsString();
                    }
                }else {
                    message = null;
                }
            }catch (JsonSyntaxException | IOException e){
                // Malformed JSON or a failed read of the body is recorded to Crashlytics, and the
                // reply is still handled below with the reason phrase.
                FirebaseCrashlytics.getInstance().recordException(e);
            }catch (IllegalStateException ise){
            }
            // Both hooks run before the report, non200Process first; each receives the HTTP code,
            // not a code from the body.
            non200Process(successCode);
            onSuccessStatusNon200(successCode, message);
            HashMap<String, Object> params = new HashMap<>();
            params.put("requestPath", originalCall.request().url().toString());
            params.put("requestMethod", originalCall.request().method());
            params.put("requestData", originalCall.request().body());
            params.put("message", message);
            params.put("status", successCode);

            CommonWebServices.error(prefUtils,context,params);
        }

    }

    /**
     * Empty hook for subclasses, called for every reply that reaches the final branch.
     */
    public void non200Process(int code){

    }

    protected void onSuccessStatusNon200(int statusCode,String message) {
        return;
    }

    /**
     * Called for HTTP 200 with a non-null body.
     */
    protected abstract void onSuccessStatus200(T body);

    /**
     * Called for HTTP 200 whose body is null.
     */
    protected abstract void onSuccessStatus200Null();

}
