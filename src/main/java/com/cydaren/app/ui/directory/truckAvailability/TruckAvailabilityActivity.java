/*
 * Screen that lists the user's trucks with search, pull-to-refresh, scroll-driven paging and a
 * per-truck availability switch. Data comes from Controller and is drawn by TruckAdapter, and the
 * screen reacts to the controller's trucks, loading and truckMadeAvailable LiveData. Turning a
 * switch on opens a city picker, and the picked city is sent as the truck's location. On success
 * the screen shows a custom toast, clears the search and scrolls to the top. Turning a switch off
 * sends the request at once. Search text is reformatted as it is typed and debounced before the
 * list is reset and reloaded.
 */
package com.cydaren.app.ui.directory.truckAvailability;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.TruckAddEvent;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.SplashActivity;
import com.cydaren.app.ui.directory.truckAvailability.models.TruckDTO;
import com.cydaren.app.ui.fragments.trip.FragmentAddTruckTrip;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTruckAvailabilityBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen can be opened by deep link, and onCreate checks for a stored user when launched that
 * way.
 */
@DeepLink({"carrierapp://app.carrier.example/truck_current_availability/trucks", "https://app.carrier.example/truck_current_availability/trucks", "http://app.carrier.example/truck_current_availability/trucks"})
public class TruckAvailabilityActivity extends BaseActivity {
    private ActivityTruckAvailabilityBinding mBinding;
    private TruckAdapter mAdapter;
    private Controller mController;
    // Current search text with its spaces removed; it is null until the first edit.
    private String query;

    // The truck whose switch was turned on. It is held while the city picker is open and until the
    // success observer clears it.
    private TruckDTO truckToBeUpdated;
    private PlaceDTO currentLocation;
    // Set when an availability request is sent, so that the next non-empty list emission scrolls
    // back to the first row.
    private boolean scrollToTop = false;

    // On RESULT_OK the picked PlaceDTO is read from the "result" extra and sent as the truck's
    // location. Otherwise the row is rebound; the truck's data is unchanged, so its switch goes
    // back to off.
    private final ActivityResultLauncher<Intent> pickTruckLocation = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            currentLocation = (PlaceDTO) result.getData().getSerializableExtra("result");
            scrollToTop = true;
            mController.setTruckAvailability(truckToBeUpdated.getId(), currentLocation);
        }
        else
        {
            int index = CollectionUtils.findIndex(mController.getTrucksLiveData().getValue(), truck -> truck.getId() == truckToBeUpdated.getId());
            mAdapter.notifyItemChanged(index);
        }
    });
    // Debounced search. Paging is reset first so the response starts a fresh list, and an empty
    // query is sent as null so no searchText is added.
    private final Runnable searchRunnable = () -> {
        mController.resetPagination();
        if (query != null && !query.isEmpty())
            mController.getData(query);
        else
            mController.getData(null);
    };

    // Fetches the next page for the same query without resetting paging.
    private final Runnable paginatedDataRunnable = () -> {
        if (query != null && !query.isEmpty())
            mController.getData(query);
        else
            mController.getData(null);
    };

    private void openAddTruck() {
        try {
            // The add-truck sheet is shown only while isOnScreen is true, and any exception from
            // showing it is ignored.
            if(isOnScreen)
            {
                FragmentAddTruckTrip addTruckTrip = new FragmentAddTruckTrip(truckDTO -> {
                    // After a truck is added, the first unfiltered page is reloaded and a
                    // TruckAddEvent is posted for other subscribers.
                    mController.resetPagination();
                    mController.getData(null);
                    EventBus.getDefault().post(new TruckAddEvent());
                }, null, "fuel_card");
                addTruckTrip.show(getSupportFragmentManager(), addTruckTrip.getTag());
            }
        }
        catch (Exception ignored){
        }
    }

    private void setObservers() {
        mController.getTrucksLiveData().observe(this, trucks -> {
            mBinding.layoutSwipe.setRefreshing(false);
            // An empty result hides the list and header and shows the empty state. Its image
            // depends on whether a search query is active.
            if (trucks == null || trucks.isEmpty()) {
                mBinding.tvHeader.setVisibility(View.GONE);
                mBinding.layoutSwipe.setVisibility(View.GONE);
                mBinding.btnAddTruck.setVisibility(View.GONE);
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                mBinding.ivEmptyState.setImageResource(StringUtils.isNullOrEmpty(query) ? R.drawable.empty_state_truck_availability : R.drawable.results_not_found_truck_availability);
            } else {
                mBinding.tvHeader.setVisibility(View.VISIBLE);
                mBinding.layoutSwipe.setVisibility(View.VISIBLE);
                mBinding.btnAddTruck.setVisibility(View.VISIBLE);
                mBinding.groupEmptyState.setVisibility(View.GONE);
                mAdapter.submitList(trucks);
                if(scrollToTop) {
                    // The scroll is delayed because submitList applies its diff asynchronously.
                    mainHandler.postDelayed(() -> mBinding.rvTrucks.smoothScrollToPosition(0), 400);
                    scrollToTop = false;
                }
            }
        });

        // Loading drives the progress overlay. When it becomes false, the swipe spinner is also
        // stopped, which covers requests that end without a new list.
        mController.isLoading().observe(this, aBoolean -> {
            ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), aBoolean);
            if (Boolean.FALSE.equals(aBoolean))
                mBinding.layoutSwipe.setRefreshing(false);
        });

        mController.truckMadeAvailable.observe(this, truckMadeAvailable -> {
            // Skips the false value that this observer itself posts back below.
            if(!truckMadeAvailable) return;
            // Only the part of the city before the first comma is shown, so "A, B" becomes "A".
            showTruckAvailabilitySuccess(truckToBeUpdated.getTruckNumber(), currentLocation.getCity().split(",")[0]);
            // Clearing the search fires the TextWatcher, which schedules a reset and an unfiltered
            // reload.
            mBinding.inputSearch.setText("");
            // Posting false lets a later success fire the observer again.
            mController.truckMadeAvailable.postValue(false);
            truckToBeUpdated = null;
            currentLocation = null;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if(isOnScreen) mBinding.rvTrucks.smoothScrollToPosition(0);
                }
            }, 100);
        });
    }

    private void setViews() {
        setToolbarTitle(mBinding.customToolBar, R.string.title_truck_availability);

        mBinding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
        mBinding.customToolBar.buttonToolBarTv.setText(R.string.help);
        mBinding.customToolBar.buttonToolBarTv.setTextColor(Color.BLACK);
        mBinding.customToolBar.buttonToolBarTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_whatsapp_help, 0, 0, 0);
        mBinding.customToolBar.buttonToolBarTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        mBinding.customToolBar.buttonToolBar.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The number comes from the help-center config and stays null until that response
            // arrives.
            intent.setData(Uri.parse(String.format("https://api.whatsapp.com/send?phone=91%s", mController.helpCenterWhatsAppNumber)));
            startActivity(intent);
        });

        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself while it rewrites the text, since setText would
                // otherwise re-enter afterTextChanged without end.
                mBinding.inputSearch.removeTextChangedListener(this);

                // Spaces are stripped, then a space is put between each run of letters and run of
                // digits, and letters are uppercased. For example, "ab12cd 3" becomes "ab12cd3",
                // then "AB 12 CD 3".
                String inp = mBinding.inputSearch.getText().toString().replaceAll(" ", "");
                StringBuilder sb = new StringBuilder();
                boolean lastWasNumeric = false;
                boolean lastWasAlphabetic = false;

                for (int i = 0; i < inp.length(); i++) {
                    if(Character.isDigit(inp.charAt(i))) {
                        if(lastWasAlphabetic) sb.append(" ");
                        lastWasNumeric = true;
                        lastWasAlphabetic = false;
                    }
                    else {
                        if(lastWasNumeric) sb.append(" ");
                        lastWasNumeric = false;
                        lastWasAlphabetic = true;
                    }
                    sb.append(Character.toUpperCase(inp.charAt(i)));
                }

                mBinding.inputSearch.setText(sb.toString().trim());
                // Moves the cursor to the end, since setText would otherwise leave it at the
                // start.
                mBinding.inputSearch.setSelection(mBinding.inputSearch.getText().length());

                mBinding.inputSearch.addTextChangedListener(this);

                // s is the edited Editable, now holding the formatted text, and the query drops
                // its spaces again, so "AB 12 CD 3" is searched as "AB12CD3".
                if (s == null) return;
                query = s.toString().trim().replace(" ", "");
                // Each edit restarts the 500 ms timer, so only a pause in typing triggers a
                // search.
                mainHandler.removeCallbacks(searchRunnable);
                mainHandler.postDelayed(searchRunnable, 500);

                if (query.length() > 0) {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.searchIv.setVisibility(View.GONE);
                } else {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.searchIv.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(""));
        mBinding.btnAddTruck.setOnClickListener(v -> openAddTruck());
        mBinding.fabAddTruck.setOnClickListener(v -> openAddTruck());

        // Pull-to-refresh reloads from page 1 with the current query.
        mBinding.layoutSwipe.setOnRefreshListener(() -> {
            mController.resetPagination();
            mController.getData(query);
        });

        mAdapter = new TruckAdapter(this);
        mBinding.rvTrucks.setAdapter(mAdapter);
        // The scroll listener asks the controller whether paging is done or a load is running. Its
        // load requests are debounced by 100 ms, so a burst of scroll callbacks makes one request.
        mBinding.rvTrucks.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) mBinding.rvTrucks.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                return mController.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return mController.isLoading().getValue();
            }

            @Override
            public void loadMoreItems() {
                mainHandler.removeCallbacks(paginatedDataRunnable);
                mainHandler.postDelayed(paginatedDataRunnable, 100);
            }
        });
    }

    // Shows a custom toast with the segmented truck number and the city, placed 80dp above the
    // bottom edge.
    private void showTruckAvailabilitySuccess(String truckNumber, String currentCity) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.layout_success_truck_availability, findViewById(R.id.toast_container));
        TextView tvTruck = layout.findViewById(R.id.tv_truck);
        TextView tvCity = layout.findViewById(R.id.tv_current_city);

        Utils.setSegmentedVehicleNumber(truckNumber, tvTruck);
        tvCity.setText(currentCity);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.BOTTOM, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When opened by deep link, a missing stored user or profile id sends the user to the
        // splash screen and finishes this activity.
        if(getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false))
        {
            String userJsonStr = SharedPrefUtils.getInstance(this).getString("USER_OBJECT", "");
            User user = GsonUtility.fromStrToObj(userJsonStr, User.class);
            if(user == null || user.getProfileId() == null)
            {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }

        mBinding = ActivityTruckAvailabilityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Building the controller starts the first page load. Observers registered after it still
        // get the latest LiveData values.
        mController = new Controller(this);
        setViews();
        setObservers();
    }

    // Stores the truck until the city picker returns, then opens the picker with its title
    // resource and records a tracking event.
    public void setTruckAvailable(TruckDTO truck)
    {
        truckToBeUpdated = truck;
        Intent intent = new Intent(this, ActivityCitySelection.class);
        pickTruckLocation.launch(intent.putExtra("titleStringRes", R.string.city_selection_truck_availability));
        Utils.trackEvent(this, "Vehicle availability toggle switched ON", Utils.getJSONWithProp("vehicle_number", truckToBeUpdated.getTruckNumber()));
    }

    // No city is needed to turn a truck off, so the request is sent at once and the pending truck
    // is cleared.
    public void setTruckNotAvailable(TruckDTO truck)
    {
        truckToBeUpdated = truck;
        mController.setTruckNotAvailable(truckToBeUpdated.getId());
        truckToBeUpdated = null;
        Utils.trackEvent(this, "Vehicle availability toggle switched OFF", Utils.getJSONWithProp("vehicle_number", truck.getTruckNumber()));
    }
}
