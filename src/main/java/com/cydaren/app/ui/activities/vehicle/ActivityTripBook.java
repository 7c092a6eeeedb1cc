/*
 * Pages through the journeys of one truck and shows their trips, adding one TripAdapter per
 * journey to a single ConcatAdapter. onCreate settles truckId from the extras or the deep link,
 * fetches the truck for the header when none was passed, and loads page one without waiting for
 * that fetch. firstCall resets paging and bumps requestSeq; getData loads one page at a time under
 * isOnProcess, which the scroll listener also reads. Each callback drops its result when a newer
 * load has started since its request was sent. TripAdapter is given this activity, and returning
 * from the trip progress screen reloads the book from page one.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.vehicle.TripAdapter;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyListResponse;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;

/**
 * Trip book of one truck ("truckId"/"truck" extras or the truck_id deep-link value): the trips of
 * its journeys, newest first. A trip opens its journey; its status button opens the trip's
 * progress steps.
 */
public class ActivityTripBook extends BaseActivity {

    /**
     * The layout is shared with another screen, so onCreate hides its fabs, its body-type header
     * and its empty icon.
     */
    ActivityFuelExpensesBinding binding;
    /**
     * Holds one TripAdapter per journey that has trips; every adapter is removed when a page
     * numbered 1 or less arrives.
     */
    ConcatAdapter adapter = new ConcatAdapter();
    Long truckId;
    Truck truck;
    /**
     * Next page to request, 1-based; after each response it is set from the server's page number
     * rather than counted up locally.
     */
    int pageNo = 1;
    /**
     * Turns false once the server's current page reaches its max page, which stops the scroll
     * listener from asking for more.
     */
    boolean hasMorePages = true;
    /**
     * Load generation: each firstCall increments it, and every callback compares it with the value
     * captured when its request was sent.
     */
    int requestSeq;
    /**
     * Running count of trips over all loaded pages; it is reset with the list on page one and
     * drives the empty layout.
     */
    int tripCount;

    /**
     * Registered as a field initializer so it exists before the activity starts; any result,
     * including a cancelled one, reloads the book.
     */
    private final ActivityResultLauncher<Intent> tripProgress = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> firstCall());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "truck_trip_book";
        if (intentBundle != null) {
            // Bundle.getLong gives 0 when the key is missing; the value is then replaced by the
            // parsed truck's id or the deep-link id.
            truckId = intentBundle.getLong("truckId");
            String truckStr = intentBundle.getString("truck");
            if (truckStr != null && truckStr.trim().length() > 0) {
                truck = GsonUtility.fromStrToObj(truckStr, Truck.class);
                if (truck != null)
                    truckId = truck.getId();
            }
            // A deep link's truck_id wins over both extras, because it is applied last.
            if (intentBundle.getBoolean("is_deep_link_flag", false))
                truckId = Utils.convertStingToLong(intentBundle.getString("truck_id"));
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.messageTitle.setText("Trip Book");
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.fabRecharge.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.emptyTv.setText(R.string.no_trips_of_this_truck);
        binding.emptyIv.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // isLoading shares isOnProcess with getData, so scrolling cannot ask for a second page
        // while one is still in flight.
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
        binding.swipeRefreshLayout.setOnRefreshListener(this::firstCall);
        // Only the header waits on the truck fetch; the list needs truckId alone, so firstCall
        // runs either way.
        if (truck != null)
            setToolBar();
        else
            getVehicle();
        firstCall();
    }

    private void setToolBar() {
        Utils.setVehicleNumber(truck.getVehicleNumber(), binding.truckNumber1, binding.truckNumber2);
        binding.truckNumber1.setVisibility(View.VISIBLE);
        binding.truckNumber2.setVisibility(View.VISIBLE);
        if (truck.getVehicleBodyType() != null) {
            binding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
            binding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
        }
    }

    private void getVehicle() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(truckId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        // The header is filled only while the screen is showing and the body
                        // carries code 200 with a truck.
                        if (isOnScreen && response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            truck = response.getResponse();
                            setToolBar();
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    /**
     * isOnProcess is forced false so a pull-to-refresh can start even while an older page is
     * loading. Bumping requestSeq makes that older response return early. Example: page 2 is in
     * flight with seq 3 and the user refreshes; seq becomes 4, page 1 is requested, and the page-2
     * reply sees 3 != 4 and touches nothing.
     */
    private void firstCall() {
        pageNo = 1;
        isOnProcess = false;
        requestSeq++;
        getData();
    }

    private void getData() {
        if (isOnProcess)
            return;
        // Offline, the spinners are cleared and no request is sent; isOnProcess stays false, so a
        // later scroll or refresh can try again.
        if (!Utils.checkInternet(mContextActivity)) {
            done();
            return;
        }
        isOnProcess = true;
        // Captured per request so that each callback can tell whether a newer firstCall has
        // replaced its load.
        final int seq = requestSeq;
        if (pageNo == 1)
            binding.swipeRefreshLayout.setRefreshing(true);
        else
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        // Asks for page pageNo with a size argument of 10, filtered to this truck.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getJourneyList(pageNo, 10, truckId)
                .enqueue(new RetroCustumCallBack<JourneyListResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(JourneyListResponse response) {
                        if (seq != requestSeq)
                            return;
                        // Runs before the screen and status checks, so isOnProcess is cleared even
                        // when the body is then ignored.
                        done();
                        if (!isOnScreen || response.getStatus().getCode() != 200 || response.getResponse() == null)
                            return;
                        // Removal walks from the last index down because each removal shortens the
                        // list returned by the next getAdapters call; walking upward would skip
                        // adapters.
                        if (response.getResponse().getCurrentPageNo() <= 1) {
                            for (int i = adapter.getAdapters().size() - 1; i >= 0; i--)
                                adapter.removeAdapter(adapter.getAdapters().get(i));
                            tripCount = 0;
                        }
                        // One trip list per journey, so every trip knows its journey.
                        if (response.getResponse().getJourneys() != null) {
                            for (Journey journey : response.getResponse().getJourneys()) {
                                // A journey with no trips gets no adapter and adds nothing to
                                // tripCount.
                                if (journey.getTrips() != null && !journey.getTrips().isEmpty()) {
                                    adapter.addAdapter(new TripAdapter(journey.getId(), journey.getTrips(), ActivityTripBook.this));
                                    tripCount += journey.getTrips().size();
                                }
                            }
                        }
                        // Example: currentPageNo 2 and maxPage 3 give pageNo 3 with hasMorePages
                        // true; the reply for page 3 then sets hasMorePages false.
                        pageNo = response.getResponse().getCurrentPageNo() + 1;
                        hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                        binding.emptyLayout.setVisibility(tripCount == 0 ? View.VISIBLE : View.GONE);
                    }

                    // Every end path checks the sequence before calling done, so a stale reply
                    // cannot clear the isOnProcess that belongs to a newer load.
                    @Override
                    protected void onSuccessStatus200Null() {
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        // The base handling runs for every reply, stale or not; only this screen's
                        // state waits on the sequence check.
                        super.onSuccessStatusNon200(statusCode, message);
                        if (seq != requestSeq)
                            return;
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<JourneyListResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (seq != requestSeq)
                            return;
                        done();
                    }
                });
    }

    /**
     * isOnProcess is always cleared, but the spinner views are touched only while the screen is
     * showing.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the journey with the given trip selected, through Utils.gotoTripDetails;
     * "isFromVehicle" marks that it was opened from a truck.
     */
    public void navigateToJourneyDetails(String journeyId, String tripId) {
        Bundle bundle = new Bundle();
        bundle.putString(JourneyDetailsActivity.JOURNEY_ID_ARG, journeyId);
        bundle.putString(JourneyDetailsActivity.LOAD_ID_ARG, tripId);
        bundle.putBoolean("isFromVehicle", true);
        Utils.gotoTripDetails(bundle, mContextActivity, -1);
    }

    /**
     * The status button of a trip: opens its progress steps, where the next step is done; the book
     * reloads on return.
     */
    public void getTrip(String tripId) {
        Intent intent = new Intent(mContextActivity, ActivityTripProgress.class);
        intent.putExtra("tripId", tripId);
        tripProgress.launch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the call still falls through to the base handling.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
