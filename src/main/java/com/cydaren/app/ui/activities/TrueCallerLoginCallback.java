/*
 * Handles the server reply to the Truecaller login posted by updateTrueProfile. On a 200 body with
 * a user, it stores the tokens and sign-in flags, saves the user and sends a signup or login
 * analytics event. It then calls setDialog and requests config with a TrueCallerConfigCallback,
 * whose runnables later stop that dialog. The owning activity is kept so each shown handler can
 * clear its isOnProcess flag, and the success handler also checks isOnScreen.
 */
package com.cydaren.app.ui.activities;

import android.content.Context;

import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.utility.Utils;

import org.json.JSONObject;

import retrofit2.Call;

class TrueCallerLoginCallback extends RetroCustumCallBack<GetLoginResponse> {
    /**
     * The activity that started the login. The config runnables reach its flags, prefs and
     * updateUser through this field.
     */
    final TrueCallerInitActivity owner;
    /**
     * The normalized number from the request, used here only in the analytics properties.
     */
    final String mobileNumber;
    TrueCallerLoginCallback(TrueCallerInitActivity owner, Context context, boolean progressEnabled, boolean dismissable, String ignoreUrl, String ignoreUrL2, String mobileNumber){
        super(context, progressEnabled, dismissable, ignoreUrl, ignoreUrL2);
        this.owner=owner;
        this.mobileNumber=mobileNumber;
    }

    @Override
    protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
        // Cleared before any check, so an activity that has left the screen also ends its
        // in-progress state.
        owner.isOnProcess = false;
        if (owner.isOnScreen) {
            // getResponse() is null-checked here before getUser() is read from it.
            if (getLoginResponse.getStatus().getCode() == 200 && getLoginResponse.getResponse() != null && getLoginResponse.getResponse().getUser()!=null) {
                if (getLoginResponse.getResponse() != null) {
                    owner.mSharedPrefUtils.saveValue("NEW_TOKEN_BASE_AUTH", true);
                    owner.mSharedPrefUtils.saveValue("SIGININ_VALUE", true);
                    owner.mSharedPrefUtils.saveValue("iS_diagnostics", false);
                    owner.mSharedPrefUtils.saveValue("ACCESS_TOKEN", getLoginResponse.getResponse().getToken().getAccessToken());
                    owner.mSharedPrefUtils.saveValue("TOKEN_ID", getLoginResponse.getResponse().getToken().getTokenId());
                    owner.mSharedPrefUtils.saveValue("REFRESH_TOKEN", getLoginResponse.getResponse().getToken().getRefreshToken());
                    if (getLoginResponse.getResponse().getUser() != null) {
                        owner.mSharedPrefUtils.saveValue("isProfileCompleted", getLoginResponse.getResponse().getUser().isProfileCompleted());
                        if(getLoginResponse.getResponse().getUser().getName()!=null) {
                            getLoginResponse.getResponse().getUser().getName().length();
                        }
                    }
                    User userDetails = getLoginResponse.getResponse().getUser();
                    // Passing null as the completion callback means nothing navigates here;
                    // navigation waits for config and updateUser.
                    Utils.saveUserDetails(userDetails, owner.mSharedPrefUtils,owner.mContextActivity, null);
                    // The analytics block has its own try, so an error while building the event
                    // skips only the event and not the config step below.
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("isTrueCallerEnabled", owner.trueCallerEnabled);
                        properties.put("mode", "truecaller");
                        properties.put("mobile number",mobileNumber);
                        // An empty or blank LANGUAGE preference is reported as no language change;
                        // otherwise the chosen language is sent as well.
                        if (owner.mSharedPrefUtils.getValue("LANGUAGE", "").trim().length() <= 0) {
                            properties.put("language changed", false);
                        } else {
                            properties.put("language changed", true);
                            properties.put("selected language", owner.mSharedPrefUtils.getValue("LANGUAGE", ""));
                        }
                        properties.put("company_name",getLoginResponse.getResponse().getUser().getCompanyName());
                        properties.put("profile_image_url",getLoginResponse.getResponse().getUser().getImageUrl());
                        // Both timings are whole seconds since owner.startTime by integer
                        // division, so 93500 ms elapsed gives 93.
                        properties.put("onboarding page time",(Utils.getRealTimeCalender().getTimeInMillis()-owner.startTime)/1000);

                        properties.put("total login time",(Utils.getRealTimeCalender().getTimeInMillis()-owner.startTime)/1000);
                        // A blank stored USER_NAME marks the event as signup; otherwise it is sent
                        // as login.
                        if (owner.mSharedPrefUtils.getValue("USER_NAME", "").trim().length() <= 0) {
                            Utils.trackEvent(owner.mContextActivity, "signup", properties,
                                    null, null, null);
                        } else {
                            Utils.trackEvent(owner.mContextActivity, "login", properties,
                                    null, null, null);
                        }
                    } catch (Exception ignored) {
                    }
                    CommonWebServices.passDiveApps(owner.mSharedPrefUtils, owner.mContextActivity);
                    setDialog();
                    // Config results come back through TrueCallerConfigCallback, whose runnables
                    // stop the dialog set just above before moving on.
                    CommonWebServices.config(owner.mSharedPrefUtils,owner.mContextActivity, new TrueCallerConfigCallback(this));
                }
            } else {
                // A non-200 body code only shows the server message; isOnProcess was already
                // cleared at the top.
                owner.isOnProcess = false;
                BaseUtitlity.showToast(owner.mContextActivity, getLoginResponse.getStatus().getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<GetLoginResponse> call, Throwable t) {
        super.onFailure(call, t);
        owner.isOnProcess = false;
    }

    @Override
    protected void onSuccessStatus200Null() {
        owner.isOnProcess = false;
    }

    @Override
    protected void onSuccessStatusNon200(int responseCode, String message) {
        super.onSuccessStatusNon200(responseCode, message);
        owner.isOnProcess = false;
    }
}
