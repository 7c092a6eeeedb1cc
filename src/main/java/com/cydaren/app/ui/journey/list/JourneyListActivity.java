/*
 * Lists journeys one page of ten at a time and hands the tapped one back to the caller. getData is
 * the only loader: onCreate calls it for the first page, the scroll listener calls it for the next
 * page, and pull-to-refresh resets pageNo to 1 before calling it. The isOnProcess flag comes from
 * BaseActivity; it blocks overlapping requests, and done() clears it in every callback outcome. A
 * response for page 1 or lower replaces the list, and any later page is appended; each response
 * also advances pageNo and hasMorePages.
 */
package com.cydaren.app.ui.journey.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyListResponse;
import com.cydaren.app.ui.journey.rcv.JourneyAdapter;
import com.cydaren.app.utility.PaginationScrollListener;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityJourneyListingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip picker: pages through the journeys and returns the tapped one as a JourneyEditScreenData
 * under "result".
 */
public class JourneyListActivity extends BaseActivity {

    ActivityJourneyListingBinding binding;
    JourneyAdapter adapter;
    /**
     * Holds the journeys gathered over all loaded pages. On page 1 it is replaced with a new list
     * rather than cleared.
     */
    List<Journey> journeys = new ArrayList<>();
    /**
     * Next page to request, counted from 1.
     */
    int pageNo = 1;
    /**
     * Turns false once the server's current page reaches maxPage; the scroll listener then stops
     * calling loadMoreItems.
     */
    boolean hasMorePages = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJourneyListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(binding.tooBar, R.string.select_trip);
        adapter = new JourneyAdapter((status, journey) -> {
            // Only a successful callback that carries a journey ends the picker; any other status
            // keeps the list open.
            if (status == CompletionCallback.status.COMPLETE_SUCCESS && journey != null) {
                Intent intent = new Intent();
                intent.putExtra("result", JourneyEditScreenData.from(journey));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return !hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return isOnProcess;
            }

            @Override
            public void loadMoreItems() {
                getData();
            }
        });
        binding.swipeContainer.setOnRefreshListener(() -> {
            // Reset before getData so the request asks for page 1, and the response then replaces
            // the list instead of appending to it.
            pageNo = 1;
            getData();
        });
        getData();
    }

    private void getData() {
        // Drops the call while a request is in flight, so scrolling and refreshing cannot stack
        // requests.
        if (isOnProcess)
            return;
        isOnProcess = true;
        binding.swipeContainer.setRefreshing(true);
        // Requests page pageNo with a page size of 10.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getJourneyList(pageNo, 10, null)
                .enqueue(new RetroCustumCallBack<JourneyListResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(JourneyListResponse response) {
                        // done() runs first, so the spinner stops even when the body is rejected
                        // by the check below.
                        done();
                        // Once the activity is off screen, the list and adapter are left
                        // untouched.
                        if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            if (response.getResponse().getCurrentPageNo() <= 1)
                                journeys = new ArrayList<>();
                            if (response.getResponse().getJourneys() != null)
                                journeys.addAll(response.getResponse().getJourneys());
                            // The next page comes from the server's page number, not the local
                            // counter. For example, current page 2 of maxPage 3 gives pageNo 3 and
                            // hasMorePages true; page 3 of 3 gives pageNo 4 and hasMorePages
                            // false.
                            pageNo = response.getResponse().getCurrentPageNo() + 1;
                            hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                            // A new copy is passed each time, so the list the adapter holds is
                            // never the one that later pages append to.
                            adapter.submitList(new ArrayList<>(journeys));
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JourneyListResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        done();
                    }
                });
    }

    private void done() {
        isOnProcess = false;
        // The view is touched only while the activity is on screen.
        if (isOnScreen)
            binding.swipeContainer.setRefreshing(false);
    }
}
