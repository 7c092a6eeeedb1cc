/*
 * Specializes RetroCustumCallBack for replies wrapped in BaseResponse, whose inner status code
 * decides success. It reports progress through a loading LiveData that the success, failure and
 * error paths set to false.
 */
package com.cydaren.app.networkcontroller;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.base.BaseResponse;

import retrofit2.Call;

/**
 * Class to handle the response for an api call
 */
public abstract class RetrofitResponseHandler<T, S extends BaseResponse<T>> extends RetroCustumCallBack<S> {
    private final MutableLiveData<Boolean> loading;

    public RetrofitResponseHandler(Context context, MutableLiveData<Boolean> loading) {
        // No dialog, not cancellable, and an empty URL and name; progress is shown through loading
        // instead.
        super(context, false, false,"","");
        this.loading = loading;
    }

    @Override
    protected void onSuccessStatus200(S body) {
        loading.postValue(false);
        // Body codes 200 through 298 count as success: 201 passes, while 299 fails the < 299 test
        // and is treated as an error code.
        if (body != null && body.getStatus() != null && body.getStatus().getCode() > 199 && body.getStatus().getCode() < 299) { // success with code
            onDataReceived(body.getResponse());
        } else if (body != null && body.getStatus() != null) { // different code received
            onSuccessStatusNon200(body.getStatus().getCode(), body.getStatus().getMessage());
        } else {
            onSuccessStatus200Null();
        }

    }

    @Override
    public void onFailure(Call<S> call, Throwable t) {
        super.onFailure(call, t);
        loading.postValue(false);
    }

    protected abstract void onDataReceived(T response);

    @Override
    protected void onSuccessStatus200Null() {
        loading.postValue(false);
    }

    @Override
    protected void onSuccessStatusNon200(int statusCode, String message) {
        loading.postValue(false);
        // Also reached from the parent for non-200 HTTP replies, where message may be null when
        // there was no error body.
        BaseUtitlity.showToast(context, message);
    }

}
