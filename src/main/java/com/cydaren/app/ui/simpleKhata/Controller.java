/*
 * Loads paged lists of drivers, parties or suppliers into one shared LiveData. Each getX call
 * first fetches a sparkline summary. If the summary count is above zero, or a search query is
 * given, it posts a list holding one summary Entity and then requests the listing page at pageNo.
 * Each listing reply appends its entities to that list. loadMoreData asks for the page that
 * earlier replies moved pageNo to. listingGeneration drops listing replies that belong to a list a
 * later summary has already replaced.
 */
package com.cydaren.app.ui.simpleKhata;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.EntityListingDTO;
import com.cydaren.app.ui.simpleKhata.models.response.SparklineDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;

public class Controller extends BaseController {

    /**
     * The activity context goes to each RetrofitResponseHandler; the base class gets the
     * application context.
     */
    private final Context mActivityContext;
    /**
     * Number of entities asked for per listing request.
     */
    private final int PAGE_SIZE = 10;
    private final MutableLiveData<ArrayList<Entity>> entityListingLiveData = new MutableLiveData<>();
    /**
     * Next page to request. It starts at 1, is moved forward by listing replies and is set back
     * only by resetPagination.
     */
    private int pageNo = 1;
    private boolean isLastPage = false;
    /**
     * Advanced whenever a new summary row starts the list; listing replies from an earlier list are
     * dropped.
     */
    private int listingGeneration = 0;


    public Controller(Context context) {
        super(context.getApplicationContext());
        mActivityContext = context;
    }

    private void getEntityListing(Call<BaseResponse<EntityListingDTO>> call) {
        loading.postValue(true);
        // The generation is captured when the request is sent. If a summary reply raises
        // listingGeneration from 2 to 3 meanwhile, this generation-2 reply is ignored.
        final int generation = listingGeneration;
        call.enqueue(new RetrofitResponseHandler<EntityListingDTO, BaseResponse<EntityListingDTO>>(mActivityContext, loading) {
            @Override
            protected void onDataReceived(EntityListingDTO data) {
                if (generation != listingGeneration) return;
                // Unless a first page trims it, entities are appended to the same list object the
                // LiveData already holds, and that list is posted again.
                ArrayList<Entity> currEntityList = entityListingLiveData.getValue();
                // a first page follows the summary row alone: asked for again before its answer
                // (pulled down as the tab loads), it no longer lists every entity twice
                if (data.getCurrentPageNo() <= 1 && currEntityList.size() > 1) currEntityList = new ArrayList<>(currEntityList.subList(0, 1));
                // With current page 2 of 5, isLastPage is false and pageNo becomes 3. With page 5
                // of 5, isLastPage is true and pageNo stays 5.
                isLastPage = (data.getCurrentPageNo() >= data.getMaxPage());
                if (!isLastPage) {
                    pageNo = (int) data.getCurrentPageNo() + 1;
                }
                // Each DTO becomes an Entity and goes after the summary row, in reply order.
                for (EntityDTO en : data.getEntities()) {
                    currEntityList.add(Entity.from(en));
                }
                entityListingLiveData.postValue(currEntityList);
            }
        });
    }

    /**
     * Sends page pageNo without resetting it; resetPagination sets it back to 1.
     */
    public void getDrivers(@Nullable String query) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.getDriverSparkline().enqueue(new RetrofitResponseHandler<SparklineDTO, BaseResponse<SparklineDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(SparklineDTO data) {
                    // Raised on every summary reply, including the empty case, so any listing
                    // reply still pending from before is dropped.
                    listingGeneration++;
                    // A zero count with no query posts an empty list and sends no listing request.
                    // A query keeps the summary row even when nothing matches.
                    if (data.getTotalCount() > 0 || StringUtils.isValidString(query)) {
                        // The first row is a summary built from the balance and total count;
                        // DRIVER_MODE matches the driver id used by loadMoreData.
                        entityListingLiveData.postValue(CollectionUtils.arrayListOf(new Entity(data.getBalance(), data.getTotalCount(), Entity.DRIVER_MODE)));
                        getEntityListing(apiService.getDriverListing(pageNo, PAGE_SIZE, query));
                    } else {
                        entityListingLiveData.postValue(new ArrayList<>());
                    }
                }
            });
        });
    }

    public LiveData<ArrayList<Entity>> getEntityListingLiveData() {
        return entityListingLiveData;
    }

    /**
     * Same flow as getDrivers, using the party sparkline and party listing.
     */
    public void getParties(@Nullable String query) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.getPartiesSparkline().enqueue(new RetrofitResponseHandler<SparklineDTO, BaseResponse<SparklineDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(SparklineDTO data) {
                    listingGeneration++;
                    if (data.getTotalCount() > 0 || StringUtils.isValidString(query)) {
                        // PARTY_MODE matches the party id used by loadMoreData.
                        entityListingLiveData.postValue(CollectionUtils.arrayListOf(new Entity(data.getBalance(), data.getTotalCount(), Entity.PARTY_MODE)));
                        getEntityListing(apiService.getPartyListing(pageNo, PAGE_SIZE, query));
                    } else {
                        entityListingLiveData.postValue(new ArrayList<>());
                    }
                }
            });
        });
    }

    /**
     * Same flow as getDrivers, using the supplier sparkline and supplier listing.
     */
    public void getSuppliers(@Nullable String query) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.getSupplierSparkline().enqueue(new RetrofitResponseHandler<SparklineDTO, BaseResponse<SparklineDTO>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(SparklineDTO data) {
                    listingGeneration++;
                    if (data.getTotalCount() > 0 || StringUtils.isValidString(query)) {
                        // SUPPLIER_MODE falls to the supplier branch of loadMoreData.
                        entityListingLiveData.postValue(CollectionUtils.arrayListOf(new Entity(data.getBalance(), data.getTotalCount(), Entity.SUPPLIER_MODE)));
                        getEntityListing(apiService.getSupplierListing(pageNo, PAGE_SIZE, query));
                    } else {
                        entityListingLiveData.postValue(new ArrayList<>());
                    }
                }
            });
        });
    }

    /**
     * Reflects only the most recent listing reply.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    // Any tabId other than parties or drivers lists suppliers.
    public void loadMoreData(@Nullable String query, int tabId) {
        // Sends pageNo as the last reply left it. That reply moves it forward only when more pages
        // remain, which isLastPage reports.
        if (tabId == Entity.PARTY_MODE) {
            getEntityListing(apiService.getPartyListing(pageNo, PAGE_SIZE, query));
        } else if (tabId == Entity.DRIVER_MODE) {
            getEntityListing(apiService.getDriverListing(pageNo, PAGE_SIZE, query));
        } else {
            getEntityListing(apiService.getSupplierListing(pageNo, PAGE_SIZE, query));
        }
    }

    /**
     * Only the page number is reset; isLastPage, the generation and the posted list are left as
     * they are.
     */
    public void resetPagination() {
        pageNo = 1;
    }
}
