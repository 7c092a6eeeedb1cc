/*
 * Loads the user's profile and the "directory_frontend" config as soon as it is built, and sends
 * profile updates. Every profile the server returns goes into one LiveData. Each call is queued on
 * appExecutor, and results are posted with postValue, so observers receive them on the main
 * thread. The first fetch and every later update write to the same LiveData, so an observer cannot
 * tell which call produced a value.
 */
package com.cydaren.app.ui.directory.profile.edit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;

import java.util.HashMap;

public class Controller extends BaseController {

    private final MutableLiveData<UserProfileResponse> userProfileInfoLiveData = new MutableLiveData<>();
    private final Context mActivityContext;


    public Controller(Context context) {
        // The base class gets the application context, while the activity context is kept for the
        // response handlers and the config call.
        super(context.getApplicationContext());
        this.mActivityContext = context;

        // The fetch starts here, before any observer exists; LiveData keeps the last value, so an
        // observer added later still receives it.
        getProfile();
        getConfig();
    }

    private void getConfig() {
        appExecutor.execute(() -> {
            CommonWebServices.config(mActivityContext, null, new String[]{"directory_frontend"});
        });

    }

    private void getProfile() {
        appExecutor.execute(() -> {
            apiService.getProfile().enqueue(new RetrofitResponseHandler<UserProfileResponse, BaseResponse<UserProfileResponse>>(mActivityContext, loading) {

                @Override
                protected void onDataReceived(UserProfileResponse response) {
                    // Only this handler clears the loading flag itself before publishing the
                    // result; the update handler below does not.
                    loading.postValue(false);
                    userProfileInfoLiveData.postValue(response);
                }
            });
        });
    }

    public LiveData<UserProfileResponse> getUserProfileInfoLiveData() {
        return userProfileInfoLiveData;
    }

    /**
     * The map is sent unchanged as the request body, and the profile in the response replaces the
     * value held in userProfileInfoLiveData.
     */
    public void updateProfile(HashMap<String, Object> originalJson) {

        appExecutor.execute(() -> {
            apiService.updateProfile(originalJson).enqueue(new RetrofitResponseHandler<UserProfileResponse, BaseResponse<UserProfileResponse>>(mActivityContext, loading) {

                @Override
                protected void onDataReceived(UserProfileResponse response) {
                    userProfileInfoLiveData.postValue(response);
                }

            });

        });
    }
}
