/*
 * Runs the network calls for a transaction details screen and exposes their results as LiveData.
 * Each public method takes a Retrofit call already built by the caller. Inside an appExecutor task
 * it sets the inherited loading flag, then enqueues the call with a RetrofitResponseHandler that
 * is given the activity context and loading. Received data is published with postValue, which can
 * be called from any thread. A successful delete also posts a TransactionEditDeleteEvent on the
 * default EventBus.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.events.TransactionEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TxnDetailsController extends BaseController {
    /**
     * Kept separately because the superclass gets only the application context, while the response
     * handlers receive this activity context.
     */
    private final Context mActivityContext;

    private final long mTransactionId;
    private final long mEntityId;

    /**
     * Starts false and becomes true once a delete succeeds.
     */
    public final MutableLiveData<Boolean> txnDeletedLiveData = new MutableLiveData<>(false);

    /**
     * Held privately as mutable and exposed read-only through the getters below.
     */
    private final MutableLiveData<TransactionDTO> transactionDetailsLiveData = new MutableLiveData<>();
    private final MutableLiveData<EntityDTO> entityDetailsLiveData = new MutableLiveData<>();

    /**
     * Has no initial value, so observers see nothing until an edit succeeds.
     */
    public final MutableLiveData<Boolean> attachmentSyncLiveData = new MutableLiveData<>();

    public TxnDetailsController(Context context, long txnId, long entityId) {
        super(context.getApplicationContext());

        mActivityContext = context;
        mTransactionId = txnId;
        mEntityId = entityId;
    }

    public void deleteEntityTransaction(Call<BaseResponse<Void>> call) {
        appExecutor.execute(() -> {
            // Set before enqueueing; the same loading object is also passed to the handler.
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<Void, BaseResponse<Void>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(Void response) {
                    txnDeletedLiveData.postValue(true);

                    // Sending Data to Entity Details.
                    EventBus.getDefault().post(new TransactionEditDeleteEvent());
                }
            });
        });
    }

    public void editTransaction(Call<BaseResponse<TransactionDTO>> call) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<TransactionDTO, BaseResponse<TransactionDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(TransactionDTO response) {
                    // Only the success is signalled; the returned TransactionDTO is not stored.
                    attachmentSyncLiveData.postValue(true);
                }
            });
        });
    }

    public void getEntityDetails(Call<BaseResponse<EntityDTO>> call) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<EntityDTO, BaseResponse<EntityDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(EntityDTO response) {
                    entityDetailsLiveData.postValue(response);
                }
            });
        });
    }

    public LiveData<EntityDTO> getEntityDetailsLiveData() {
        return entityDetailsLiveData;
    }

    public void getTransactionDetails(Call<BaseResponse<TransactionDTO>> call) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<TransactionDTO, BaseResponse<TransactionDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(TransactionDTO response) {
                    transactionDetailsLiveData.postValue(response);
                }
            });
        });
    }

    public LiveData<TransactionDTO> getTransactionDetailsLiveData() {
        return transactionDetailsLiveData;
    }
}
