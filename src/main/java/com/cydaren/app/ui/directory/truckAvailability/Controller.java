/*
 * Loads a paged list of the user's trucks into LiveData and sends requests that turn a truck's
 * availability on or off. getData runs on appExecutor and asks for PAGE_SIZE trucks at the current
 * pageNo. Each response either starts a fresh list, for page 1, or is appended to the current one,
 * and pageNo moves on unless the server reports the last page. resetPagination sets the page back
 * to 1 and bumps a generation counter, so responses to requests made earlier are dropped. Building
 * the controller starts the first unfiltered page load and a help-center config fetch at once.
 */
package com.cydaren.app.ui.directory.truckAvailability;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.truckAvailability.models.TruckAvailabilityResponse;
import com.cydaren.app.ui.directory.truckAvailability.models.TruckDTO;
import com.cydaren.app.ui.directory.truckAvailability.models.request.TruckAvailabilityDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Controller extends BaseController {
    /**
     * Kept for the response handlers and the config call, while the base class is given the
     * application context.
     */
    private final Context mActivityContext;

    /**
     * Starts as an empty list and is only ever posted non-null lists, so the copies made from
     * getValue() in the response handlers have a list to copy.
     */
    private final MutableLiveData<ArrayList<TruckDTO>> trucksLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Posted true when setTruckAvailability succeeds; the activity's observer posts it back to
     * false after handling it.
     */
    public final MutableLiveData<Boolean> truckMadeAvailable = new MutableLiveData<>(false);
    private final int PAGE_SIZE = 10;
    /**
     * Set from each listing response and read by the activity's pagination scroll listener to stop
     * asking for more pages.
     */
    private boolean isLastPage = false;
    /**
     * Filled in asynchronously from the config response and stays null until then, or if the
     * config has no help-center section.
     */
    public String helpCenterWhatsAppNumber;

    /**
     * One-based number of the next page to request.
     */
    private int pageNo = 1;

    /**
     * Changes on every resetPagination, so a response to a request made before the reset is
     * ignored.
     */
    private volatile int requestGeneration = 0;


    public Controller(Context mActivityContext) {
        super(mActivityContext.getApplicationContext());
        this.mActivityContext = mActivityContext;
        getData(null);
        getHelpCenterConfig();
    }

    private void getHelpCenterConfig()
    {
        // Only the "helpCenterConfig" key is requested.
        appExecutor.execute(() -> CommonWebServices.config(mActivityContext, config-> {
            if (config != null && config.getHelpCenterConfig() != null)
                helpCenterWhatsAppNumber = config.getHelpCenterConfig().getCallForLoads();
        }, new String[]{"helpCenterConfig"}));
    }

    public void getData(String query) {
        // The generation is captured when getData is called, not when the task runs, so a reset
        // between the call and the executor picking it up still marks this request as stale.
        final int generation = requestGeneration;
        appExecutor.execute(() -> {
            loading.postValue(true);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", PAGE_SIZE);
            // pageNo is read when the task runs, so it reflects any reset or increment that
            // happened before then.
            hashMap.put("pageNo", pageNo);
            if (StringUtils.isValidString(query))
                hashMap.put("searchText", query);

            apiService.getTruckAvailabilityListing(hashMap)
                                .enqueue(new RetrofitResponseHandler<TruckAvailabilityResponse, BaseResponse<TruckAvailabilityResponse>>(mActivityContext, loading) {
                                    @Override
                                    protected void onDataReceived(TruckAvailabilityResponse data) {
                                        // A response to a request made before the latest
                                        // resetPagination is ignored and does not overwrite the
                                        // newer list.
                                        if (generation != requestGeneration)
                                            return;
                                        ArrayList<TruckDTO> list;
                                        // Page 1 replaces the list, which clears old results after
                                        // a reset or a new search. Later pages copy the current
                                        // list rather than changing the LiveData's value in place.
                                        // For example, page 2 of 10 after a first page of 10 posts
                                        // a list of 20.
                                        if(pageNo == 1)
                                            list = new ArrayList<>();
                                        else
                                            list = new ArrayList<>(trucksLiveData.getValue());

                                        // With currentPageNo 2 and maxPageCount 3, this is not the
                                        // last page and pageNo becomes 3. With currentPageNo 3 it
                                        // is the last page and pageNo stays at 3.
                                        isLastPage = data.getCurrentPageNo() >= data.getMaxPageCount();
                                        if (!isLastPage) pageNo++;
                                        list.addAll(data.getTrucks());
                                        trucksLiveData.postValue(list);
                                    }
                                });
        });
    }

    public LiveData<ArrayList<TruckDTO>> getTrucksLiveData() {
        return trucksLiveData;
    }

    public boolean isLastPage()
    {
        return isLastPage;
    }

    /**
     * Does not fetch by itself; every caller follows it with getData.
     */
    public void resetPagination() {
        this.pageNo = 1;
        this.requestGeneration++;
    }

    public void setTruckAvailability(long id, PlaceDTO city) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            // Marks the truck available at the chosen city.
            apiService.setTruckAvailability(id, TruckAvailabilityDTO.makeRequest(true, city))
                                .enqueue(new RetrofitResponseHandler<Void, BaseResponse<Void>>(mActivityContext, loading) {
                                    @Override
                                    protected void onDataReceived(Void data) {
                                        truckMadeAvailable.postValue(true);
                                    }
                                });
        });
    }

    public void setTruckNotAvailable(long id) {
        appExecutor.execute(() -> {
            loading.postValue(true);
            // Marks the truck unavailable with no city.
            apiService.setTruckAvailability(id, TruckAvailabilityDTO.makeRequest(false, null))
                                .enqueue(new RetrofitResponseHandler<Void, BaseResponse<Void>>(mActivityContext, loading) {
                                    @Override
                                    protected void onDataReceived(Void data) {
                                        // Updates the list locally instead of reloading it. The
                                        // matching truck is replaced by copy(false, null) in a new
                                        // list, so the adapter's equals check sees the change. If
                                        // the id is no longer in the list, nothing is posted.
                                        ArrayList<TruckDTO> list = new ArrayList<>(trucksLiveData.getValue());

                                        int index = CollectionUtils.findIndex(list, truck -> id == truck.getId());
                                        if(index > -1)
                                        {
                                            list.set(index, list.get(index).copy(false, null));
                                            trucksLiveData.postValue(list);
                                        }
                                    }
                                });
        });
    }
}
