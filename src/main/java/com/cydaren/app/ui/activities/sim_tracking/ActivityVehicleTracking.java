/*
 * Shows a vehicle's SIM-based location tracking by fetching its location history from the server,
 * listing the points through an adapter and plotting them as markers on a Google Map. onCreate
 * inflates the binding and calls setViews, which reads the vehicle id, wires every button and
 * starts a one-minute polling loop; onMapReady then triggers the first history load. Each
 * successful history response rewrites the shared fields historyResponse, locationPoints,
 * remainingAttempts and truck, and checkButton reads them to style the status badge and to enable
 * or disable manual refresh. A manual refresh asks the server for a fresh position and then
 * reloads history. A pending or rejected status hands over to the status screen, and an expired
 * status offers restarting tracking through the create dialog.
 */
package com.cydaren.app.ui.activities.sim_tracking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydaren.app.adapters.TripHistoryAdapter;
import com.cydaren.app.datamodels.SimTrack;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GetHistoryResponse;
import com.cydaren.app.datamodels.reponse.HistoryResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.MySupportMapFragment;
import com.cydaren.app.ui.fragments.sim_tracking.FragmentSimTrackingCreate;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVehicleTrackingBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Three URL forms that carry a vehicle_id path parameter open this activity; setViews reads that
 * parameter only when the is_deep_link_flag extra is true.
 */
@DeepLink({"fleetapp://app.fleet-tracker.example/sim-tracking-vehicles/{vehicle_id}" , "https://app.fleet-tracker.example/sim-tracking-vehicles/{vehicle_id}"  , "http://app.fleet-tracker.example/sim-tracking-vehicles/{vehicle_id}" })
public class ActivityVehicleTracking extends BaseActivity implements OnMapReadyCallback {

    // View binding created in onCreate; nearly every method dereferences it, so none of them may
    // run before onCreate.
    ActivityVehicleTrackingBinding binding;
    TripHistoryAdapter tripHistoryAdapter;
    // Rebuilt from each successful history response and passed to the create dialog in openTrack
    // as the preselected vehicle and driver; it stays null until the first such response.
    Truck truck;
    // Latest history payload. It is null before the first successful load, and the call, edit and
    // share handlers do nothing while it is null.
    HistoryResponse historyResponse;
    // Newest plotted point, set by setPoints and used by the map button to open an external map.
    // An empty point list leaves the previous value in place.
    SimTrack lastTrack;
    private GoogleMap mMap;
    String vehicleId;
    long setupTimeMillis = 0L;
    // Manual refresh budget, computed as the configured limit minus the hits the server reports.
    // At zero or below, checkButton disables the save button and a click shows a toast. For
    // example, a limit of 5 with 3 hits gives 2.
    int remainingAttempts = 0;
    boolean historyLoaded = false;
    // Makes startTimerForAnimation request a fresh location at most once per activity instance.
    boolean autoLocationRequested = false;
    // Points from the last history response, newest first after the reversal in getHistory; the
    // zoom-out button and the animation timer plot this list again.
    ArrayList<SimTrack> locationPoints = new ArrayList<>();

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }


    @Override
    public void onBackPressed() {
        // The system back key and the toolbar home item both go through onBackClicked, which only
        // finishes the activity.
        onBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews runs, because setViews returns early while
        // binding is null.
        binding = ActivityVehicleTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.call_button_menu, menu);
        return true;
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Enables the zoom controls, shows the zoom-out button when the camera moves
     * and loads the tracking history.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap has to be assigned before getHistory, since setPoints returns without drawing while
        // mMap is null.
        mMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The zoom-out button appears on a camera move only once zoomOutEnabled is true. setPoints
        // keeps it false for 2.5 s, so its own camera fit does not reveal the button.
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                if (zoomOutEnabled) {
                    binding.buttonZoomOut.setVisibility(View.VISIBLE);
                }
            }
        });
        // First history load. Passing true also makes a successful response scroll the top layout
        // back to the top.
        getHistory(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackClicked();
                break;
            case R.id.action_call:
                // The dialer needs the driver number from the history response, so this item does
                // nothing before the first successful load.
                if (historyResponse != null)
                    openDailer(mContextActivity, historyResponse.getDriverNumber(), "vehicle-tracking", "driver");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Requests the history for vehicleId. A response with code 200 or 202 and a non-null point
    // list rebuilds the shared state, the views and the map. isOnProcess is set here and cleared
    // again in every callback path.
    private void getHistory(boolean toload) {
        isOnProcess = true;

        try {

            Call<GetHistoryResponse> itemCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).simtrack_history(vehicleId);
            itemCall.enqueue(new RetroCustumCallBack<GetHistoryResponse>(mContextActivity, toload, true, "", "") {
                @Override
                public void onFailure(Call<GetHistoryResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetHistoryResponse response) {
                    isOnProcess = false;

                    // Responses that arrive after the screen is no longer shown are dropped, so
                    // views of a screen that was left are not touched.
                    if (!isOnScreen)
                        return;

                    // Codes 200 and 202 both count as success; any other code shows the server
                    // message and is passed on to Utils.onSuccessCode.
                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                        if (response.getResponse().getLocation_points() != null) {
                            // The configured limit defaults to 0 when the preference is absent.
                            // With a limit of 10 and 4 reported hits this gives 6; with no limit
                            // stored it turns negative, and manual refresh is blocked.
                            remainingAttempts = mSharedPrefUtils.getValue("trip_manual_refresh_limit", 0) - response.getResponse().getNumberOfLocationHits();
                            historyResponse = response.getResponse();
                            // A fresh Truck is built from the response so the restart dialog opens
                            // with the current vehicle and driver. Its id is parsed from the
                            // vehicleId string.
                            truck = new Truck();
                            truck.setDriverNumber(historyResponse.getDriverNumber());
                            truck.setDriverId(historyResponse.getDriverId());
                            truck.setDriverName(historyResponse.getDriverName());
                            truck.setVehicleNumber(historyResponse.getVehicleNumber());
                            truck.setId(Utils.convertStingToLong(vehicleId));
                            binding.topLayout.setVisibility(View.VISIBLE);
                            binding.customToolBar.messageTitle.setText(Utils.getFormatedVehicleNumber(historyResponse.getVehicleNumber()));
                            response.getResponse().getTrackingStatus().equalsIgnoreCase("tracking");
                            binding.bottamLayout.setVisibility(View.VISIBLE);
                            binding.simTrackCompleteTv.setVisibility(View.GONE);
                            binding.lastLocationTimeTv.setVisibility(View.VISIBLE);
                            binding.lastDriverLocation.setText(mContextActivity.getResources().getString(R.string.last_driver_location));
                            // The list is reversed in place so index 0 holds the newest point.
                            // setPoints, checkButton's countdown and the share button all treat
                            // index 0 as the latest position.
                            Collections.reverse(response.getResponse().getLocation_points());
                            locationPoints = response.getResponse().getLocation_points();
                            // checkButton runs before the adapter and the map are updated; it only
                            // needs historyResponse and remainingAttempts, which are already set
                            // above.
                            checkButton();
                            tripHistoryAdapter.setData(response.getResponse().getLocation_points());
                            setPoints(response.getResponse().getLocation_points());

                            if (toload)
                                binding.topLayout.scrollTo(0, 0);

                            if (!historyLoaded) {
                                historyLoaded = true;
                            }

                            // After 400 ms the points are plotted again, and one automatic
                            // location request may be made when tracking has no points yet.
                            startTimerForAnimation();
                            // A pending or rejected status replaces this screen with the status
                            // screen. The extras carry the vehicle id and whether a driver change
                            // led here.
                            if (historyResponse.getTrackingStatus().equalsIgnoreCase("pending") || historyResponse.getTrackingStatus().equalsIgnoreCase("rejected")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vehicleId", "" + vehicleId);
                                bundle.putBoolean("fromCreate", driverChanged);
                                Intent intent = new Intent(mContextActivity, ActivitySimTrackingStatus.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            } else if (historyResponse.getTrackingStatus().equalsIgnoreCase("expired")) {
                                if (driverChanged) {
                                    openTrack();
                                }
                            }
                            // driverChanged is cleared after a handled response, so the next poll
                            // repeats neither the redirect nor the dialog.
                            driverChanged = false;
                        } else {
                            // A null point list leaves all previous state and views as they were.
                            BaseUtitlity.showToast(mContextActivity, "Location not available");
                        }
                        driverChanged = false;
                    } else {
                        BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // Asks the server to fetch a fresh position for the vehicle. The response body is not read: on
    // code 200 or 202 the history is reloaded with toload true, so the new point and the updated
    // hit count come from getHistory.
    private void getLocation() {
        isOnProcess = true;
        try {
            Call<GetHistoryResponse> itemCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).simtrack_vehicle_location("" + vehicleId);
            itemCall.enqueue(new RetroCustumCallBack<GetHistoryResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GetHistoryResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GetHistoryResponse response) {
                    isOnProcess = false;

                    if (!isOnScreen)
                        return;

                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                        getHistory(true);
                    } else {
                        BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // Reads the vehicle id, sizes the map, sets up the toolbar, adapter and map fragment, attaches
    // every click listener and starts polling.
    void setViews() {
        if (binding == null) return;
        if (binding.customToolBar == null) return;
        setupTimeMillis = Utils.getRealTimeCalender().getTimeInMillis();
        // Placeholder text; checkButton overwrites it once history has loaded.
        binding.remaingCountTv.setText("Auto Refresh at 6 AM and 6 PM. This is not counted for the Refresh Limit");
        // Bundle extras are read first. When the intent comes from a deep link, its vehicle_id
        // replaces the bundle value.
        if (intentBundle != null) {
            vehicleId = intentBundle.getString("vehicleId");
            driverChanged = intentBundle.getBoolean("isDriverChanged");
        }

        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                vehicleId = getIntent().getExtras().getString("vehicle_id");
            }
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // The map takes 40 percent of the screen height using integer division. For 2340 px, 2340
        // / 100 = 23 and 23 * 40 = 920 px, slightly below the exact 936.
        binding.mapLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height / 100) * 40)));

        // The preferences instance is assigned here, before getHistory or any button handler uses
        // it for the connector or for stored limits.
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.customToolBar.messageTitle.setText(getResources().getString(R.string.loaction_tracking));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
        binding.customToolBar.buttonToolBarTv.setText(mContextActivity.getResources().getString(R.string.edit));
        binding.topLayout.setVisibility(View.GONE);
        binding.bottamLayout.setVisibility(View.GONE);
        tripHistoryAdapter = new TripHistoryAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, tripHistoryAdapter);
        MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // A touch on the map stops topLayout from intercepting the gesture, so a drag pans the
            // map instead of scrolling the container.
            mapFragment.setListener(new MySupportMapFragment.OnTouchListener() {
                @Override
                public void onTouch() {
                    binding.topLayout.requestDisallowInterceptTouchEvent(true);
                }
            });
        }
        // Map loading is asynchronous. onMapReady receives the map later and starts the first
        // history load.
        mapFragment.getMapAsync(this);
        binding.mapButton.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {

                                                     try {
                                                         // The analytics event is best effort; a JSON failure
                                                         // is swallowed and the map action still runs.
                                                         JSONObject jsonObject = new JSONObject();
                                                         jsonObject.put("vehicle_id", vehicleId);
                                                         if (historyResponse != null) {
                                                             jsonObject.put("vehicle_number", historyResponse.getVehicleNumber());
                                                         }
                                                         Utils.trackEvent(mContextActivity, "SIM tracking - Maps CTA clicked", jsonObject);
                                                     } catch (Exception e) {

                                                     }

                                                     // Create a Uri from an intent string. Use the result to create an Intent.
                                                     if (lastTrack == null) {
                                                         // Before any point has been plotted, lastTrack is
                                                         // null and the button does nothing.
                                                         return;
                                                     }
                                                     // A geo URI whose query is the newest point's
                                                     // latitude and longitude followed by an empty label,
                                                     // opened with ACTION_VIEW by whatever map app
                                                     // handles it.
                                                     Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + lastTrack.getLatitude()+","+lastTrack.getLongitude()+ "()");
                                                     Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                                     startActivity(mapIntent);
                                                 }
                                             }

        );

        // The zoom-out button starts hidden and is shown by the camera-move listener only after
        // setPoints has enabled it.
        binding.buttonZoomOut.setVisibility(View.GONE);

        binding.btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTrack();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual refresh is allowed only while attempts remain. checkButton also disables
                // the button in that case and during the minimum interval after the newest point.
                if (remainingAttempts > 0) {
                    getLocation();
                } else {
                    BaseUtitlity.showToast(mContextActivity, "You have reached the maximum attempts");
                }
            }
        });

        binding.buttonZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fits the camera to all current points again and hides the button until the next
                // delay has passed.
                setPoints(locationPoints);
            }
        });

        binding.simTrackShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The newest point, first after the reversal in getHistory, as the last location shows.
                if (historyResponse == null || historyResponse.getLocation_points() == null || historyResponse.getLocation_points().isEmpty())
                    return;
                // The shared text is the newest point's address followed by a Google Maps search
                // link built from its coordinates.
                SimTrack lastTrack = historyResponse.getLocation_points().get(0);
                shareMessageLink(lastTrack.getAddress() + " https://www.google.com/maps/search/?api=1&query=" + lastTrack.getLatitude() + "," + lastTrack.getLongitude());
            }
        });

        // The edit button opens the create dialog in edit mode, prefilled with this vehicle and
        // its current driver, and stores a refresh flag in preferences.
        binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyResponse != null) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    Truck truck = new Truck();
                    truck.setId(Utils.convertStingToLong(vehicleId));
                    truck.setVehicleNumber(historyResponse.getVehicleNumber());
                    truck.setDriverId(historyResponse.getDriverId());
                    truck.setDriverName(historyResponse.getDriverName());
                    FragmentSimTrackingCreate simCreate = new FragmentSimTrackingCreate(new AddTruckInterFace() {
                        @Override
                        public void onSelect(Truck item) {
                            // Picking the same driver id changes nothing. A different driver sets
                            // driverChanged and reloads history, so the next response can redirect
                            // or reopen the dialog based on the new status.
                            if (historyResponse.getDriverId() != item.getDriverId()) {
                                mSharedPrefUtils.saveValue("SIM_TRACKIN_REFRESH_NEED", true);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    Utils.trackEvent(mContextActivity, "SIM tracking - Driver changed", jsonObject);
                                } catch (Exception e) {

                                }
                                driverChanged = true;
                                getHistory(true);
                            }
                        }
                    }, truck, true);
                    simCreate.show(getSupportFragmentManager(), simCreate.getTag());
                }
            }
        });
        // Polling starts here, independently of the map. Polls that finish before the map is ready
        // still update state and views, but setPoints draws nothing.
        startTimer();
    }

    // Rebuilds the views from the stored historyResponse and locationPoints without a network
    // call. For any status other than tracking it hides the refresh area and labels the point as a
    // destination. historyResponse must be non-null.
    private void setHistory() {
        binding.topLayout.setVisibility(View.VISIBLE);
        if (!historyResponse.getTrackingStatus().equalsIgnoreCase("tracking")) {
            binding.bottamLayout.setVisibility(View.GONE);
            binding.simTrackCompleteTv.setVisibility(View.VISIBLE);
            binding.lastLocationTimeTv.setVisibility(View.GONE);
            binding.lastDriverLocation.setText(mContextActivity.getResources().getString(R.string.destination_location));
        } else {
            binding.bottamLayout.setVisibility(View.VISIBLE);
            binding.simTrackCompleteTv.setVisibility(View.GONE);
            binding.lastLocationTimeTv.setVisibility(View.VISIBLE);
            binding.lastDriverLocation.setText(mContextActivity.getResources().getString(R.string.last_driver_location));
        }

        checkButton();
        tripHistoryAdapter.setData(locationPoints);
        setPoints(locationPoints);
    }

    // Layout inflater for the marker views, fetched again on every setPoints call.
    LayoutInflater inflater;

    // Clears the map, fills the last-location texts from index 0, adds one marker per point and
    // fits the camera to them.
    private void setPoints(ArrayList<SimTrack> simTracks) {

        // Before the map is ready, or with a null list, nothing is cleared or drawn, and lastTrack
        // and the texts keep their values.
        if (mMap == null) return;
        if (simTracks == null) return;
        mMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (simTracks.size() > 0) {
            lastTrack = simTracks.get(0);
            binding.lastLocationTv.setText(lastTrack.getAddress());
            // The device epoch string is parsed to a long and shown as a relative time.
            binding.lastLocationTimeTv.setText(Utils.timeAgo(Utils.convertStingToLong(lastTrack.getDevice_time_epoch()), mContextActivity));
        } else {
            binding.lastLocationTimeTv.setText("");
            binding.lastLocationTv.setText("");
        }
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < simTracks.size(); i++) {
            View mView;
            // Index 0 gets the end marker and the last index the start marker. With a single point
            // the end branch wins, so no start marker appears.
            if (i == 0) {
                //latlong for end point
                mView = inflater.inflate(R.layout.map_end_point, null);
            } else if (i == simTracks.size() - 1) {
                //latlong for start point
                mView = inflater.inflate(R.layout.map_strat_point, null);
            } else {
                //latlong for middle point
                mView = inflater.inflate(R.layout.map_center_point, null);
                TextView textView = mView.findViewById(R.id.number_tv);
                // Middle markers are numbered from the start upward. With 5 points, indexes 1, 2
                // and 3 get labels 3, 2 and 1, so the number grows toward the newest point.
                textView.setText("" + (simTracks.size() - (i + 1)));
            }
            // The anchor at 0.5, 0.5 centres the icon on the coordinate.
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Utils.convertStingToDouble(simTracks.get(i).getLatitude()), Utils.convertStingToDouble(simTracks.get(i).getLongitude())))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(mView))));

            builder.include(new LatLng(Utils.convertStingToDouble(simTracks.get(i).getLatitude()), Utils.convertStingToDouble(simTracks.get(i).getLongitude())));
        }
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // an empty list ends here and the camera stays where it was.
        try {
            LatLngBounds bounds = builder.build();
            // One point gives bounds with no extent, so the camera is also zoomed to level 17
            // around that point; the second animation replaces the first.
            if (simTracks.size() == 1) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Utils.convertStingToDouble(simTracks.get(0).getLatitude()), Utils.convertStingToDouble(simTracks.get(0).getLongitude())), 17f));
            } else {
                // 60 px of padding keeps the edge markers inside the view.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
            }
        } catch (Exception e) {
        }

        // The button is hidden and the listener locked while the fit animates. After 2500 ms, if
        // the screen is still shown, a later camera move by the user reveals the button.
        zoomOutEnabled = false;
        binding.buttonZoomOut.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    binding.buttonZoomOut.setVisibility(View.GONE);
                    zoomOutEnabled = true;
                }
            }
        }, 2500);
    }

    // Every 60 s it reloads history silently and refreshes the countdown in checkButton, then
    // schedules itself again. Once isOnScreen is false the chain stops.
    private void startTimer() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isOnScreen) {
                    getHistory(false);
                    checkButton();
                    startTimer();
                }
            }
        }, (60 * 1000));
    }

    // Called after each successful history load. After 400 ms it replots locationPoints and may
    // request one automatic location fix.
    private void startTimerForAnimation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isOnScreen) {
                    // A fix is requested only once, only when there are no points and only while
                    // the status is tracking. getLocation then reloads history, which schedules
                    // this method again, but the flag stops a second request.
                    if (!autoLocationRequested && locationPoints != null && locationPoints.size() <= 0 && historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("tracking")) {
                        autoLocationRequested = true;
                        getLocation();
                    }
                    setPoints(locationPoints);
                }
            }
        }, (400));
    }

    private void onBackClicked() {
        finish();
    }

    // Offers the message as plain text to any app that can send it. If no app handles it, the
    // exception is caught and nothing is shown.
    private void shareMessageLink(String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                String have_not_havign_default_app_error = ex.getMessage();
            }
        } catch (Exception px) {
            px.printStackTrace();
        }
    }

    // Set from the isDriverChanged extra and whenever a driver is chosen in either dialog.
    // getHistory reads it to choose between redirecting and reopening the dialog, then clears it.
    boolean driverChanged = false;

    // Shows the create dialog in non-edit mode, preselected with truck; choosing a driver starts
    // tracking for it.
    private void openTrack() {
        FragmentSimTrackingCreate simCreate = new FragmentSimTrackingCreate(new AddTruckInterFace() {
            @Override
            public void onSelect(Truck item) {
                driverChanged = true;
                startTracking(item);
            }
        }, truck, false);
        try {
            // DialogFragment.show throws IllegalStateException after the activity state has been
            // saved; the dialog is then skipped.
            simCreate.show(getSupportFragmentManager(), simCreate.getTag());
        } catch (IllegalStateException e) {
        }
    }

    // Starts tracking for the chosen vehicle and driver, but only when Utils.checkInternet reports
    // a connection. On code 200 or 202 it sets a refresh flag and reloads history. driverChanged
    // is still true at that point, so a pending or rejected status leads to the status screen.
    private void startTracking(Truck truck) {

        if (Utils.checkInternet(mContextActivity)) {
            Call<CreateTruckResponse> itemCall = null;
            try {

                HashMap<String, Object> itemParam = new HashMap<>();
                itemParam.put("vehicleId", truck.getId());
                itemParam.put("driverId", truck.getDriverId());

                itemCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).sim_track_start(itemParam);

                itemCall.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (!isOnScreen)
                            return;
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int status, String message) {
                        super.onSuccessStatusNon200(status, message);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        isOnProcess = false;

                        if (!isOnScreen)
                            return;

                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            mSharedPrefUtils.saveValue("SIM_TRACKIN_REFRESH_NEED", true);
                            getHistory(true);

                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    // Styles the status badge and the refresh controls from historyResponse and remainingAttempts.
    // It runs after each history load, on each poll and on resume, and returns early when the
    // screen is not shown or nothing has loaded yet.
    private void checkButton() {
        if (!isOnScreen)
            return;

        if (historyResponse == null) {
            return;
        }

        if (historyResponse != null) {
            binding.customToolBar.messageRightTitle.setTextSize(mContextActivity.getResources().getDimension(R.dimen.dp_3));
            binding.customToolBar.messageRightTitle.setPadding(2, 2, 2, 2);
            binding.customToolBar.messageRightTitle.setVisibility(View.VISIBLE);
            binding.customToolBar.messageRightTitle.setText(Utils.capitalize(historyResponse.getTrackingStatus()));
            // Expired, pending, rejected and tracking each get their own text colour and
            // background. Any other status falls back to the pending style.
            if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("expired")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#606060"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_efefef);
            } else
                if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("pending")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#e86825"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_ffe1be);
            } else
                    if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("rejected")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#d71e1d"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_fce9e9);
            } else
                        if (historyResponse.getTrackingStatus() != null && historyResponse.getTrackingStatus().equalsIgnoreCase("tracking")) {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#2c5de5"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_edf1fd);
            } else {
                binding.customToolBar.messageRightTitle.setTextColor(Color.parseColor("#e86825"));
                binding.customToolBar.messageRightTitle.setBackgroundResource(R.drawable.rounded_ffe1be);
            }

            binding.customToolBar.subMessageTitle.setText(historyResponse.getDriverName() + " - " + historyResponse.getDriverNumber());
            binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);
        }

        // An expired status swaps the refresh button for an enabled restart button and shows the
        // re-approval note instead of the attempts counter.
        if (historyResponse != null && historyResponse.getTrackingStatus().equalsIgnoreCase("expired")) {
            binding.btnTrack.setEnabled(true);
            binding.btnSave.setVisibility(View.GONE);
            binding.btnTrack.setVisibility(View.VISIBLE);
            binding.btnTrack.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            binding.btnTrack.setText(mContextActivity.getResources().getString(R.string.restart_tracking));
            binding.remaingCountTv.setVisibility(View.GONE);
            binding.reApprovalTv.setVisibility(View.VISIBLE);
        } else {
            binding.btnSave.setVisibility(View.VISIBLE);
            binding.btnTrack.setVisibility(View.GONE);
            binding.btnSave.setEnabled(true);
            binding.reApprovalTv.setVisibility(View.GONE);
            binding.remaingCountTv.setVisibility(View.VISIBLE);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
            // While attempts remain, the text shows hits out of limit, and the minimum-interval
            // check below may still disable the button.
            if (remainingAttempts > 0) {
                binding.remaingCountTv.setText(Html.fromHtml("<font color=\"#990b1323\">" + historyResponse.getNumberOfLocationHits() + "/" + mSharedPrefUtils.getValue("trip_manual_refresh_limit", 0) + " attempts done </font>"));
                if (historyResponse.getLocation_points() != null && historyResponse.getLocation_points().size() > 0) {

                    // Disable manual refresh until the minimum refresh interval since the latest point has passed
                    Calendar calendar = Calendar.getInstance();
                    long currentTimeInMillis = calendar.getTimeInMillis(); // Get current time in milliseconds from epoch
                    long timeStampInMillis = Utils.convertStingToLong(historyResponse.getLocation_points().get(0).getDevice_time_epoch()); // Get the timestamp in milliseconds from epoch
                    long differenceInMillis = currentTimeInMillis - timeStampInMillis;

                    // The interval counts from the newest point's device time, not from the last
                    // click. With a 15 minute minimum and a point 6 minutes old, 360000 < 900000,
                    // so 540000 ms remain; 540000 / 1000 / 60.0 = 9.0, shown as "Resets in 9 min".
                    // The first division is integer, so leftover milliseconds are dropped before
                    // converting to minutes.
                    if(differenceInMillis < (mSharedPrefUtils.getValue("minimum_refresh_frequency_minutes", 0) * 60 * 1000)) {
                        long remainingMillis = mSharedPrefUtils.getValue("minimum_refresh_frequency_minutes", 0) * 60000 - differenceInMillis ;
                        binding.btnSave.setEnabled(false);
                        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_cc_0033cc)));
                        double minutes = remainingMillis / 1000 / 60.0;
                        binding.remaingCountTv.setText(Html.fromHtml("<font color=\"#990b1323\">" + historyResponse.getNumberOfLocationHits() + "/" + mSharedPrefUtils.getValue("trip_manual_refresh_limit", 0) + " attempts done " + "</font><font color=\"#067bc2\">" + "Resets in " + Math.round(minutes) + " min" + "</font>"));
                    }
                }
            } else {
                // With no attempts left, the button is disabled and the text points to the
                // scheduled automatic refreshes.
                binding.remaingCountTv.setText(historyResponse.getNumberOfLocationHits() + "/" + mSharedPrefUtils.getValue("trip_manual_refresh_limit", 0) + " attempts exhausted. We will automatically refresh location at 6 AM and 6 PM.");
                binding.btnSave.setEnabled(false);
                binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_cc_0033cc)));
            }
        }
    }

    // Renders a marker layout into the bitmap used as its map icon. The view is measured and laid
    // out at full screen size and drawn onto a fixed 100 by 100 ARGB bitmap, so anything outside
    // that top-left square is cut off.
    Bitmap viewToBitmap(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int pixels = 13 * 4;
        view.setLayoutParams(new ViewGroup.LayoutParams(pixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }
    // Gate for the camera-move listener. setPoints sets it false during its own camera animation
    // and sets it true 2.5 s later.
    boolean zoomOutEnabled = false;

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the badge, buttons and countdown are refreshed from the stored response
        // without a network call.
        checkButton();
    }




    // Measures the diagonal between the southwest and northeast corners with
    // Location.distanceBetween and reports whether it is below the threshold; corners 30 m apart
    // with a threshold of 50 give true.
    private boolean areBoundsTooSmall(LatLngBounds bounds, int minDistanceInMeter) {
        float[] result = new float[1];
        Location.distanceBetween(bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude, result);
        return result[0] < minDistanceInMeter;
    }
}
