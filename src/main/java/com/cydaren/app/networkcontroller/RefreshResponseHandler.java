/*
 * Retrofit callback that retries a call once after an expired-session reply. On HTTP 440 it asks
 * the token endpoint for a new access token using the stored refresh token. It saves that token
 * under ACCESS_TOKEN and re-enqueues a clone of the original call with this same handler. A plain
 * HTTP 200 goes to handleSuccess, which subclasses override.
 */
package com.cydaren.app.networkcontroller;

import com.cydaren.app.datamodels.reponse.GetAccessTokenResponse;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshResponseHandler<T> implements Callback<T> {
    private final SharedPrefUtils mSharedPrefUtils;
    /**
     * Shared by the original and the retried call because both use this instance: a second 440
     * finds it at 1, skips the refresh, fails the 200 check and is dropped.
     */
    private int retryCount;
    /**
     * Holds this so the anonymous token callback can re-enqueue the outer handler; inside that
     * callback, this would be the inner Callback.
     */
    private final RefreshResponseHandler responseHandler = this;

    public RefreshResponseHandler(SharedPrefUtils sharedPrefUtils){
        this.mSharedPrefUtils = sharedPrefUtils;
    }

    @Override
    public void onResponse(final Call<T> originalCall, Response<T> response) {

        Integer succesCode = response.code();
        if(succesCode  == 440){
            if(retryCount == 0){
                try{
                    retryCount = retryCount+1;
                    Call<GetAccessTokenResponse> call = RetrofitWebConnector.getConnector(null)
                            .generate_access_token("Bearer "+ mSharedPrefUtils.getValue("REFRESH_TOKEN", ""),
                                    mSharedPrefUtils.getValue("GOOGLE_ADD_ID",""),
                                    mSharedPrefUtils.getValue("GOOGLE_ADD_ID",""));
                    call.enqueue(new Callback<GetAccessTokenResponse>() {
                        @Override
                        public void onResponse(Call<GetAccessTokenResponse> call, Response<GetAccessTokenResponse> response) {
                            if (response.isSuccessful()) {

                                GetAccessTokenResponse getAccessTokenResponse = response.body();
                                if(getAccessTokenResponse != null && getAccessTokenResponse.getAccessToken() !=null
                                        &&getAccessTokenResponse.getAccessToken().trim().length()>0){
                                    mSharedPrefUtils.saveValue("ACCESS_TOKEN", getAccessTokenResponse.getAccessToken());
                                    // A clone is needed because a Retrofit Call can be executed
                                    // only once.
                                    originalCall.clone().enqueue(responseHandler);
                                }else {
                                    // no access token
                                    if (getAccessTokenResponse != null && getAccessTokenResponse.getStatus() != null && getAccessTokenResponse.getStatus().getCode() == 455) {
                                        // Status 455 in a reply without a token starts
                                        // CommonWebServices.refresh_token instead of a retry.
                                        new CommonWebServices().refresh_token(mSharedPrefUtils, mSharedPrefUtils.getContext(), null);
                                    }
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<GetAccessTokenResponse> call, Throwable t) {

                        }
                    });
                }catch (Exception e){
                    return;
                }
                return;
            }
        }


        if (response.isSuccessful() && succesCode == 200) {
            handleSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }

    protected void handleSuccess(T response) {

    }

}
