/*
 * Builds the Retrofit API service used across the app, assembling a fresh OkHttp client on each
 * call and storing the new Retrofit instance in the static retrofit field. Requests pass through a
 * chain of interceptors: optional body logging, a header interceptor that stamps device, location
 * and auth values from shared preferences, a refresh interceptor that reads signed-in responses
 * for a refreshData list and starts follow-up work, and an HTTP inspector. Passing null prefs
 * gives a client with logging off and only the fixed headers, which the image uploader uses for
 * its presigned upload. Responses are parsed with Gson limited to @Expose fields.
 */
package com.cydaren.app.networkcontroller;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.events.RefreshHomeCommandEvent;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.response.UserSKAttributesDTO;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWebConnector {
    public static Retrofit retrofit;
    private static Interceptor refreshDataInterceptor;

    /**
     * Returns a new APIService on every call; only the refresh interceptor is cached between
     * calls. With prefs null, no Chucker or refresh interceptor is added and no preference-based
     * headers are sent.
     */
    public static APIService getConnector(SharedPrefUtils prefs) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full body logging only when prefs exist and the app is built debuggable, otherwise NONE.
        // Because it is added first, this interceptor sees each request before the header
        // interceptor adds its headers.
        interceptor.setLevel(prefs != null && (prefs.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        Interceptor headerinterceptor = getHeaderInterceptor(prefs, false);
        OkHttpClient client;

        ChuckerInterceptor chuckerInterceptor = null;
        if (prefs != null) {
            chuckerInterceptor = new ChuckerInterceptor(prefs.getContext());
        }
        // Application interceptors run in the order they are added, so Chucker, added last, sees
        // the request with all headers and the raw response before the refresh interceptor
        // rebuilds it. Each timeout is 120 seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(headerinterceptor);
        if (prefs != null) {
            clientBuilder.addInterceptor(getRefreshDataInterceptor(prefs));
        }
        // Add ChuckerInterceptor in your OkHttp client
        if (chuckerInterceptor != null) {
            clientBuilder.addInterceptor(chuckerInterceptor);
        }
        client = clientBuilder.build();

        //instance of Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://maps.googleapis.com/maps/api/place/autocomplete/json/"))
                .addConverterFactory(getResponseConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();

        APIService service = retrofit.create(APIService.class);

        return service;
    }

    @NonNull
    private static Interceptor getHeaderInterceptor(SharedPrefUtils prefs, boolean isHtml) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {


                Request.Builder builderRequest = chain.request().newBuilder();

                builderRequest.addHeader("os", "android");
                builderRequest.addHeader("appv", "167");
                builderRequest.addHeader("manufacturer", Build.MANUFACTURER + "");
                builderRequest.addHeader("version", Build.VERSION.RELEASE + "");
                builderRequest.addHeader("model", Build.MODEL + "");
                // Milliseconds since the epoch, taken when the request passes through this
                // interceptor.
                builderRequest.addHeader("Request-Time", System.currentTimeMillis() + "");

                builderRequest.addHeader("x-api-version", "2021-05-2");
                if (isHtml) {
                    builderRequest.addHeader("Content-Type", "text/html");
                } else {
                    builderRequest.addHeader("Content-Type", "application/json; charset=utf-8");
                }
                builderRequest.addHeader("timezone", "Asia/Kolkata");
                // Preference-based headers are sent only when prefs exist; each value is read with
                // an empty-string default.
                if (prefs != null) {
                    builderRequest.addHeader("device_id", prefs.getValue("GOOGLE_ADD_ID", ""));
                    builderRequest.addHeader("latitude", prefs.getValue("latitude", ""));
                    builderRequest.addHeader("longitude", prefs.getValue("longitude", ""));
                    // Authorization is sent only for a token with non-whitespace content: "abc"
                    // gives "Bearer abc", while "" or "   " adds no header.
                    if (prefs.getValue("ACCESS_TOKEN", "") != null && prefs.getValue("ACCESS_TOKEN", "").trim().length() > 0) {
                        builderRequest.addHeader("Authorization", "Bearer " + prefs.getValue("ACCESS_TOKEN", ""));
                    }

                    builderRequest.addHeader("deviceid", prefs.getValue("MOBILEIME", ""));
                    builderRequest.addHeader("oneSignalId", prefs.getValue("ONE_SIGNEL_ID", ""));
                    builderRequest.addHeader("deviceId", prefs.getValue("GOOGLE_ADD_ID", ""));
                    // aaid is added only when StringUtils.isValidString accepts the stored value.
                    if (StringUtils.isValidString(prefs.getValue("aaid", ""))) {
                        builderRequest.addHeader("aaid", prefs.getValue("aaid", ""));
                    }
                }


                Request updatedRequest = builderRequest.build();
                // The access token is kept out of the log
                Log.d("Header", updatedRequest.headers().newBuilder().removeAll("Authorization").build().toString());
                return chain.proceed(updatedRequest);
            }
        };
    }

    /**
     * Synchronized lazy creation: the first call builds the interceptor and every later call
     * returns that same object, so it keeps using the prefs passed on the first call.
     */
    private static synchronized Interceptor getRefreshDataInterceptor(SharedPrefUtils prefs) {
        if (refreshDataInterceptor == null) {
            refreshDataInterceptor = chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // When the user is not signed in, the response passes through untouched and its
                // body is never read.
                if (!prefs.getValue("SIGININ_VALUE", false)) {
                    return response;
                }
                // string() consumes the body stream, which is why the response is rebuilt from
                // bodyString at the end.
                String bodyString = response.body().string();
                try {
                    JsonElement jelement = JsonParser.parseString(bodyString);
                    if (jelement.isJsonObject() && jelement.getAsJsonObject().has("refreshData")) {
                        JsonArray refresh = jelement.getAsJsonObject().getAsJsonArray("refreshData");
                        // Only the first key matched in this order is acted on: a refreshData of
                        // ["user", "homepage_v4_config"] posts the home refresh event and skips
                        // the user reload.
                        if (refresh.contains(JsonParser.parseString("homepage_v4_config"))) {
                            EventBus.getDefault().post(new RefreshHomeCommandEvent());
                        } else if (refresh.contains(JsonParser.parseString("user"))) {
                            // No callback is passed, so nothing here waits on or reacts to the
                            // user reload.
                            CommonWebServices.getUser(prefs, prefs.getContext(), null);
                        } else if (refresh.contains(JsonParser.parseString("simple-khata-user-attributes"))) {
                            ((FullTruckload) prefs.getContext().getApplicationContext()).getAppExecutor().execute(() -> {
                                ((FullTruckload) prefs.getContext().getApplicationContext()).getAPIService().getUserSkAttributes().enqueue(new RetroCustumCallBack<BaseResponse<UserSKAttributesDTO>>(prefs.getContext(), false, false, "", "") {
                                    @Override
                                    protected void onSuccessStatus200(BaseResponse<UserSKAttributesDTO> baseResponse) {
                                        // Analytics are updated only for status code 200; a
                                        // missing status or any other code drops the result.
                                        if (baseResponse.getStatus() == null || baseResponse.getStatus().getCode() != 200) {
                                            return;
                                        }
                                        UserSKAttributesDTO userSKAttributesDTO = baseResponse.getResponse();
                                        // The first call creates the JSON object holding the party
                                        // count and the later calls add to it; the six counts are
                                        // then registered as Mixpanel super properties, which are
                                        // attached to subsequently tracked events.
                                        JSONObject jsonObject = Utils.getJSONWithProp("sk_party_count", userSKAttributesDTO.getNumParties());
                                        Utils.getJSONWithProp(jsonObject, "sk_supplier_count", userSKAttributesDTO.getNumSuppliers());
                                        Utils.getJSONWithProp(jsonObject, "sk_driver_count", userSKAttributesDTO.getNumDrivers());
                                        Utils.getJSONWithProp(jsonObject, "sk_party_entry_count", userSKAttributesDTO.getNumPartyTransactions());
                                        Utils.getJSONWithProp(jsonObject, "sk_supplier_entry_count", userSKAttributesDTO.getNumSupplierTransactions());
                                        Utils.getJSONWithProp(jsonObject, "sk_driver_entry_count", userSKAttributesDTO.getNumDriverTransactions());
                                        MixpanelAPI mixpanel = MixpanelAPI.getInstance(prefs.getContext(), "YOUR_MIXPANEL_TOKEN");
                                        mixpanel.registerSuperProperties(jsonObject);
                                    }

                                    @Override
                                    protected void onSuccessStatus200Null() {

                                    }
                                });
                            });
                        }
                    }
                } catch (JsonParseException | NullPointerException e) {

                }
                // The response is rebuilt from the saved text with the original content type so
                // that downstream parsing still gets a body. This also runs when the JSON could
                // not be parsed, because parse errors and nulls inside the try are swallowed.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), bodyString))
                        .build();
            };
        }
        return refreshDataInterceptor;
    }

    /**
     * Sets Authorization to HTTP Basic credentials, replacing any existing Authorization header
     * because header() is used rather than addHeader().
     */
    public static class BasicAuthInterceptor implements Interceptor {

        private String credentials;

        public BasicAuthInterceptor(String user, String password) {
            // The credentials are encoded once at construction, and every request reuses the same
            // string.
            credentials = Credentials.basic(user, password);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request authenticatedRequest = request.newBuilder()
                    .header("Authorization", credentials).build();
            return chain.proceed(authenticatedRequest);
        }

    }

    private static Converter.Factory getResponseConverter() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return GsonConverterFactory.create(gson);
    }
}
