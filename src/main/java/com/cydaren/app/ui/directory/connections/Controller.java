/*
 * Loads a paged directory list from the server, using the mutual-connections endpoint when a user
 * id is set and the own-contacts endpoint otherwise, and publishes the accumulated entries through
 * LiveData. Each successful page is appended, a new list copy is emitted, and the next page number
 * and last-page flag are taken from the response. refreshData clears the pages and increments a
 * generation counter, so successful responses to requests started before the refresh are dropped.
 * The inherited loading LiveData is set true when a request starts. It is set false when a current
 * response, an empty response or a failure arrives.
 */
package com.cydaren.app.ui.directory.connections;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.reponse.GetDirectoryListResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class Controller extends BaseController {
    String userId;

    public Controller(Context context, String userId) {
        // Only the application context is passed on, so the controller does not keep the activity
        // itself.
        super(context.getApplicationContext());
        this.userId = userId;
    }

    /**
     * Next page to request. It starts at 1 and then becomes the server's current page plus one,
     * e.g. after page 3 it is 4.
     */
    private int pageNo = 1;
    private boolean isLastPage = false;
    /**
     * Each request captures this value. refreshData increments it, so a success from an older
     * request no longer matches and is ignored.
     */
    private int requestGeneration = 0;
    /**
     * Starts as an empty list, so an observer's first emission is empty.
     */
    private final MutableLiveData<List<Directory>> directoryList = new MutableLiveData<>(new ArrayList<>());
    public LiveData<List<Directory>> getDirectoryList() {
        return directoryList;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void loadDirectoryList() {
        // loading is set before the call is enqueued, so the scroll listener stops asking for more
        // pages until this one is handled.
        loading.setValue(true);
        final int generation = requestGeneration;
        Map params = CollectionUtils.mapOf("pageNo", pageNo);

        Call<GetDirectoryListResponse> call;
        if (userId != null) {
            call = apiService.directory_contacts(userId, params);
        } else {
            call = apiService.user_contacts(params);
        }
        call.enqueue(new RetroCustumCallBack<GetDirectoryListResponse>(context, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(GetDirectoryListResponse body) {
                // A stale response, e.g. one captured at generation 0 arriving after a refresh
                // made it 1, is dropped without touching loading. The newer request sets loading
                // itself.
                if (generation != requestGeneration) return;
                loading.setValue(false);
                if (body.getStatus().getCode() == 200) {
                    // Entries are appended to the current list in place, then a copy is emitted as
                    // the new value.
                    directoryList.getValue().addAll(body.getResponse().getEntries());
                    ArrayList<Directory> directories = new ArrayList<>(directoryList.getValue());
                    directoryList.setValue(directories);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("page_number", body.getResponse().getCurrentPageNo());
                        Utils.trackEvent(context, userId != null ? "Directory - Mutual connections listed" : "Directory - Own Contacts Page Viewed", object);
                    } catch (Exception e) {

                    }

                    // Paging follows the server's reported current page rather than the page
                    // number that was sent.
                    pageNo = body.getResponse().getCurrentPageNo() + 1;
                    isLastPage = body.getResponse().isLastPage();
                } else {
                    // A non-200 body code leaves the page number and last-page flag unchanged and
                    // shows the server message.
                    BaseUtitlity.showToast(context, body.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<GetDirectoryListResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }
        });

    }

    /**
     * Runs on the main thread, since loadDirectoryList uses setValue. The list is cleared in place
     * without an emission, so observers keep the old items until the reload's first page arrives.
     */
    public void refreshData() {
        requestGeneration++;
        isLastPage = false;
        pageNo = 1;
        directoryList.getValue().clear();
        loadDirectoryList();
    }


}
