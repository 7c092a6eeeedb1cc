/*
 * Base activity that signs a user in with a Truecaller profile. Subclasses call initTrueCallerSdk
 * to register sdkCallback, then requestTrueCallerProfile. onActivityResult hands request code 100
 * to the SDK, which answers through sdkCallback. A shared profile with a valid number leads to
 * getKey. getKey fetches a server key and passes it to updateTrueProfile, which posts the login;
 * TrueCallerLoginCallback handles the reply. That callback returns here through the config
 * runnables into updateUser, which saves the user and lets navigateNext pick the next screen. The
 * inherited isOnProcess flag is set as each request starts and cleared in its failure callbacks,
 * and isOnScreen gates each UI step.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.profileCreation.persona.PersonaSelectionActivity;
import com.cydaren.app.utility.Utils;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

import retrofit2.Call;

public abstract class TrueCallerInitActivity extends BaseActivity {
    /**
     * Set by requestTrueCallerProfile from the SDK's isUsable result; TrueCallerLoginCallback
     * sends it in analytics as isTrueCallerEnabled.
     */
    protected boolean trueCallerEnabled=false;
    /**
     * True from a profile request until an SDK callback answers; each of the three callback
     * branches sets it back to false.
     */
    protected boolean profileRequested=false;
    /**
     * Flow start time in milliseconds. TrueCallerLoginCallback subtracts it from the current time
     * and divides by 1000 for its timing properties, so 45000 ms elapsed gives 45.
     */
    protected long startTime;
    /**
     * First network step after a profile is shared. It uses the "key" entry of the first returned
     * map only while the activity is still shown, so an empty list or a missing key ends the flow
     * with isOnProcess already cleared.
     */
    private void getKey(TrueProfile profile){
        isOnProcess=true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getTrueCallerKey().enqueue(new RetroCustumCallBack<ArrayList<HashMap<String, Object>>>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(ArrayList<HashMap<String, Object>> response) {
                    isOnProcess=false;
                    // The screen is checked again because the reply can arrive after the activity
                    // has left the screen.
                    if (isOnScreen && response!=null && response.size()>0){
                        if(response.get(0).containsKey("key")){
                            updateTrueProfile(profile,response.get(0).get("key").toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String message) {
                    super.onSuccessStatusNon200(responseCode, message);
                    isOnProcess=false;
                }
            });
        }catch (Exception ignored){

        }
    }

    /**
     * Builds the login body from the Truecaller profile, adding the fetched key to the profile's
     * payload and signature as given. The number is normalized once by Utils.getMobileNumber, and
     * the same value goes to the callback for analytics.
     */
    private void updateTrueProfile(TrueProfile profile,String key){
        isOnProcess=true;
        try {
            HashMap<String, Object> params =new HashMap<>();
            params.put("name", profile.firstName);
            params.put("companyName", profile.companyName);
            params.put("imageUrl", profile.avatarUrl);
            String mobileNumber=Utils.getMobileNumber(profile.phoneNumber);
            params.put("number", mobileNumber);
            params.put("payload", profile.payload);
            params.put("signature", profile.signature);
            params.put("key", key);
            // The activity is passed as owner so the callback can reach its flags, prefs and
            // updateUser after the reply.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).trueCallerLogin(params).enqueue(new TrueCallerLoginCallback(this,mContextActivity, true, true, "", "",mobileNumber));
        }catch (Exception ignored){

        }
    }

    /**
     * Reached from RefreshRunnable after config. It sends a fixed "en" language and the stored
     * USERID, which is empty when unset. On a 200 body, navigateNext is passed as the completion
     * callback to saveUserDetails, and isOnProcess stays set.
     */
    final void updateUser() {
        isOnProcess = true;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userLanguage", "en");
            params.put("id", (mSharedPrefUtils.getValue("USERID", "")));
            RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(params).enqueue(new RetroCustumCallBack<GetLoginResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    // On a non-200 body code nothing navigates, the server message shows and
                    // isOnProcess is cleared.
                    if (response.getStatus().getCode() == 200) {
                        User userDetails = response.getResponse().getUser();
                        Utils.saveUserDetails(userDetails, mSharedPrefUtils, TrueCallerInitActivity.this, ()->navigateNext());
                    } else {
                        isOnProcess = false;
                        BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String message) {
                    super.onSuccessStatusNon200(responseCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Chooses the next screen from the stored profile-completed check. A complete profile opens
     * the home page; otherwise it caches the listed enum groups and opens persona selection. It
     * finishes in both cases so this activity leaves the back stack.
     */
    private String navigateNext() {
        if (Utils.checkProfileCompleted(mSharedPrefUtils)) {
            Utils.gotoHomePage(null, TrueCallerInitActivity.this, -1);
        } else {
            SharedPrefUtils.cacheEnums(TrueCallerInitActivity.this, "truckTypes,personas,workExperiences,states", null);
            Intent intent = new Intent(TrueCallerInitActivity.this, PersonaSelectionActivity.class);
            // Forwards this activity's incoming data URI to the persona screen.
            intent.setData(getIntent().getData());
            startActivity(intent);
        }
        finish();
        return null;
    }

    /**
     * Asks the SDK for a profile only when it reports itself usable; otherwise it only clears
     * trueCallerEnabled and requests nothing.
     */
    protected void requestTrueCallerProfile(){
        if (TruecallerSDK.getInstance().isUsable()) {
            trueCallerEnabled=true;
            profileRequested=true;
            TruecallerSDK.getInstance().getUserProfile(this);
        }else{
            trueCallerEnabled=false;
        }
    }

    /**
     * Subclasses show or hide their loading state; the success and failure callbacks call it with
     * false once the SDK answers.
     */
    protected abstract void setLoading(boolean enabled);

    /**
     * Called when the SDK fails to share a profile or requires verification, so the subclass can
     * continue without Truecaller.
     */
    protected abstract void onTrueCallerFallback();
    /**
     * The single callback given to the SDK in initTrueCallerSdk. Success and failure are moved
     * onto the UI thread and dropped once the activity is off screen.
     */
    private final ITrueCallback sdkCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(@NonNull final TrueProfile trueProfile) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        profileRequested=false;
                        setLoading(false);
                        String mobileNumber = Utils.getMobileNumber(trueProfile.phoneNumber);
                        if(Utils.checkMobile(mobileNumber, mContextActivity)){
                            // A number that passes checkMobile also needs at least 10 characters
                            // after trimming. A 10-digit number goes on to getKey, while a 9-digit
                            // one shows the invalid-number toast.
                            if (mobileNumber.trim().length() >= 10) {
                                getKey(trueProfile);
                            }else{
                                BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.invalid_mobile_number));
                            }
                        }
                    }
                }
            });
        }





        @Override
        public void onFailureProfileShared(@NonNull final TrueError trueError) {
            // isOnScreen is checked before posting and again inside the runnable, since the
            // activity can leave the screen in between.
            if(isOnScreen) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            profileRequested = false;
                            setLoading(false);
                            // Handle Failure
                            onTrueCallerFallback();
                        }
                    }
                });
            }
        }

        @Override
        public void onVerificationRequired(TrueError error) {
            // Resets the request flag and goes straight to the fallback, with no UI-thread hop, no
            // isOnScreen check and no setLoading call.
            profileRequested=false;
            onTrueCallerFallback();
        }
    };
    /**
     * Registers sdkCallback using fixed consent, title, footer and option values. It must run
     * before requestTrueCallerProfile, since that relies on TruecallerSDK.getInstance.
     */
    protected void initTrueCallerSdk(){
        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, sdkCallback)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .sdkOptions(16)
                .build();
        TruecallerSDK.init(trueScope);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        // Truecaller profile share request
        if (requestCode == 100)
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        else super.onActivityResult(requestCode, resultCode, data);
    }
}
