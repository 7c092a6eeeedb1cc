/*
 * Holds the state for one driver, party or supplier details screen: the entity summary, a paged
 * transaction list and a delete-done flag, each exposed as LiveData. The public getters pick the
 * matching API call and pass it to a private runner. The runner posts loading as true on the
 * executor, enqueues the call, and on success posts the result. pageNo and isLastPage are shared
 * across calls: each list response moves them forward, and resetPagination must run before a
 * reload so the next request asks for page one again.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.events.EntityAddEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.Transaction;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionListDTO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class Controller extends BaseController {

    /**
     * Used both as the page size sent to the server and to work out how many already held items to
     * keep when a page arrives.
     */
    private final int PAGE_SIZE=10;
    private final MutableLiveData<ArrayList<Transaction>> transactionListingLiveData=new MutableLiveData<>();
    private final MutableLiveData<EntityDTO> entityDetailsLiveData=new MutableLiveData<>();
    /**
     * Starts as false, so an observer's first delivery carries false and only a successful delete
     * makes it true.
     */
    public final MutableLiveData<Boolean> deleteEntityDoneLiveData=new MutableLiveData<>(false);
    private final Context mActivityContext;
    /**
     * The next page to request; it only moves forward when a response shows that more pages
     * remain.
     */
    private int pageNo=1;
    private boolean isLastPage=false;
    private final long mEntityId;


    public Controller(Context context,long entityId) {
        // The base controller gets the application context, while the activity context is kept for
        // the response handlers.
        super(context.getApplicationContext());
        mActivityContext =context;
        mEntityId=entityId;

    }

    /**
     * Shared by the driver, party and supplier detail getters; only a successful response replaces
     * the held entity.
     */
    private void getEntityDetails(Call<BaseResponse<EntityDTO>> call) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<EntityDTO, BaseResponse<EntityDTO>>(mActivityContext,loading) {
                @Override
                protected void onDataReceived(EntityDTO data) {
                    entityDetailsLiveData.postValue(data);
                }
            });
        });
    }

    private void getTransactionListing(Call<BaseResponse<TransactionListDTO>> call) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            call.enqueue(new RetrofitResponseHandler<TransactionListDTO, BaseResponse<TransactionListDTO>>(mActivityContext,loading) {
                @Override
                protected void onDataReceived(TransactionListDTO data) {
                        // With PAGE_SIZE 10, if page 3 arrives while 25 items are held, the list
                        // keeps the first min(25, 20) = 20 items and appends the new page, so a
                        // repeated page replaces its earlier copy.
                        ArrayList<Transaction> list;
                        // Pages are appended to the list already held, so after a refresh this
                        // relies on resetPagination having set an empty list first.
                        // a first page starts the list: the page asked for again (the details'
                        // answer ends the shared loading) no longer shows every entry twice
                        if(transactionListingLiveData.getValue()==null || data.getCurrentPageNo()<=1)
                            list=new ArrayList<>();
                        // and a next page follows the pages before it (asked for twice as the list reloads)
                        else list=new ArrayList<>(transactionListingLiveData.getValue().subList(0, (int) Math.min(transactionListingLiveData.getValue().size(), (data.getCurrentPageNo()-1)*PAGE_SIZE)));
                        // Example: current 2 of max 3 is not the last page, so pageNo becomes 3;
                        // current 3 of max 3 is the last page, so pageNo stays where it was.
                        isLastPage = data.getCurrentPageNo() >= data.getMaxPage();
                        if (!isLastPage)
                            pageNo = (int) data.getCurrentPageNo() + 1;
                        for (TransactionDTO item:data.getTransactions()) {
                            list.add(Transaction.from(item));
                        }
                        // A new list object is posted each time; the held list is never changed in
                        // place.
                        transactionListingLiveData.postValue(list);
                }
            });
        });
    }

    /**
     * The activity builds this call for its own entity type. Unlike the two loaders, this method
     * does not post loading as true before enqueuing.
     */
    public void deleteEntity(Call<BaseResponse<Void>> call) {
        appExecutor.execute(() -> {
            call.enqueue(new RetrofitResponseHandler<Void, BaseResponse<Void>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(Void data) {
                    deleteEntityDoneLiveData.postValue(true);
                    // Tells every subscriber on the default bus that an entity changed;
                    // separately, the done flag lets the details screen close itself.
                    EventBus.getDefault().post(new EntityAddEditDeleteEvent());
                }
            });
        });
    }

    public void getDriverDetails() {
        getEntityDetails(apiService.getDriverSimpleKhata(mEntityId));
    }

    /**
     * Reads pageNo when the call is made, so the page requested depends on earlier responses and
     * on resetPagination.
     */
    public void getDriverTransactions() {
        getTransactionListing(apiService.getDriverTransactions(mEntityId,pageNo,PAGE_SIZE));
    }

    public LiveData<EntityDTO> getEntityDetailsLiveData() {
        return entityDetailsLiveData;
    }

    public void getPartyDetails() {
        getEntityDetails(apiService.getPartySimpleKhata(mEntityId));
    }

    public void getPartyTransactions() {
        getTransactionListing(apiService.getPartyTransactions(mEntityId,pageNo,PAGE_SIZE));
    }

    public void getSupplierDetails() {
        getEntityDetails(apiService.getSupplierSimpleKhata(mEntityId));
    }

    public void getSupplierTransactions() {
        getTransactionListing(apiService.getSupplierTransactions(mEntityId,pageNo,PAGE_SIZE));
    }

    public LiveData<ArrayList<Transaction>> getTransactionListingLiveData() {
        return transactionListingLiveData;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
    /**
     * Uses setValue, so it must be called on the main thread. Observers get the empty list at
     * once, before any new page arrives. isLastPage keeps its old value until the next list
     * response.
     */
    public void resetPagination() {
        pageNo = 1;
        transactionListingLiveData.setValue(new ArrayList<>());
    }
}
