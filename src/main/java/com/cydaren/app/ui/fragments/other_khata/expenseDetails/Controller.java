/*
 * Fetches one shop transaction for the expense-details sheet and reports through two LiveData
 * fields: transactionDetails, set only on a 200 response with a body, and isLoading, set true
 * before the call and false on every outcome. The API service is built once in the constructor
 * from the shared preferences instance.
 */
package com.cydaren.app.ui.fragments.other_khata.expenseDetails;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.other_khata.expenseDetails.models.TransactionDetailsResponse;

import retrofit2.Call;

public class Controller {
    private Context mContext;
    private SharedPrefUtils mSharedPrefUtils;
    private APIService apiService;

    /**
     * Package-private so the sheet in the same package can observe them; postValue lets the
     * callback set them from any thread and delivers on the main thread.
     */
    MutableLiveData<TransactionDetailsResponse> transactionDetails = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public Controller(Context context) {

        this.mContext = context;
        this.mSharedPrefUtils = SharedPrefUtils.getInstance(mContext);
        this.apiService = RetrofitWebConnector.getConnector(mSharedPrefUtils);

    }

    public void getTransactionDetails(String shopId, String transactionId) {
        // Every answer, a failed one too, clears the loading flag.
        isLoading.postValue(true);
        // A 200 with no body posts no details, so observers keep whatever value they already had.
        apiService.getShopTransaction(shopId, transactionId).enqueue(new RetroCustumCallBack<TransactionDetailsResponse>(mContext,false,false,null,null) {
            @Override
            protected void onSuccessStatus200Null() {
                isLoading.postValue(false);
            }

            @Override
            protected void onSuccessStatus200(TransactionDetailsResponse data) {
                transactionDetails.postValue(data);
                isLoading.postValue(false);
            }

            @Override
            public void onFailure(Call<TransactionDetailsResponse> call, Throwable t) {
                // The base class's failure handling runs before the flag is cleared.
                super.onFailure(call, t);
                isLoading.postValue(false);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                isLoading.postValue(false);
            }
        });
    }
}
