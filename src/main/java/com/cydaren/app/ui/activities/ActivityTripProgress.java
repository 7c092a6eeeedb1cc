/*
 * Loads one trip, shows its summary and lists its progress steps through
 * TripProgressDetailsAdapter, which calls back here for uploads and deletes. An upload tile sets
 * photoForStart and opens the image picker, and selectedImage passes the photo to upload. upload
 * stores the file through SingeImageUploader under a per-user key. saveImage then records the link
 * as a START_IMAGE note or as a POD. Saves and deletes go through changeCallBack, which on success
 * marks changed, sets REFRESH_NEED and reloads the trip; leaving then returns RESULT_OK. The busy
 * flags appear on screen only because setTripDetails rebuilds the adapter.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.TripProgressDetailsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTripProgressBinding;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The steps of one trip (started, completed, POD received, POD submitted, settled) with their
 * dates, the trip-start photos and the POD photos, which can be added and deleted here. Takes
 * "tripId" (or the "trip_id" of a deep link); returns RESULT_OK when a photo was added or deleted.
 */
public class ActivityTripProgress extends ImageCaptureActivity {

    ActivityTripProgressBinding binding;
    String tripId;
    /**
     * Null until the first successful load; setUploading redraws only after it is set.
     */
    Trip trip;
    /**
     * Set by any successful save or delete and read on leaving to choose the result.
     */
    boolean changed;
    /** Read by TripProgressDetailsAdapter to show the upload tile as busy. */
    public boolean isStartImageUploading;
    /**
     * Same as isStartImageUploading, for the POD tile.
     */
    public boolean isPodImageUploading;
    /** Whether the photo being taken is a trip-start photo (else a POD), kept over the page's recreation. */
    boolean photoForStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.trip_status);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            // A deep link carries the id as "trip_id", which replaces any "tripId" value.
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                tripId = intentBundle.getString("trip_id");
            }
        }
        if (savedInstanceState != null) {
            // Restored before a photo can arrive, so selectedImage still files it under the right
            // step after recreation.
            photoForStart = savedInstanceState.getBoolean("photoForStart");
        }
        // Pull to refresh reloads the trip; both success callbacks stop the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this::getTrip);
        binding.btnGetStarted.setOnClickListener(v -> onBackPressed());
        getTrip();
    }

    // the photo comes here, also to the page made anew when the phone turned while the camera was open
    @Override
    protected void selectedImage(Attachment attachment) {
        // The kind of photo is taken from the field, not passed along, which is why it is saved
        // with the instance state.
        upload(attachment, photoForStart);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("photoForStart", photoForStart);
    }

    private void getTrip() {
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_trip(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity, trip == null, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTripResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // Also runs after the first load, where the spinner was never shown, without harm.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    // The trip is replaced whole, and setTripDetails rebuilds the whole page from
                    // it.
                    trip = response.getResponse();
                    setTripDetails();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setTripDetails() {
        // Customer, vehicle and start date may be absent; their views then keep whatever text they
        // had.
        if (trip.getCustomer() != null) {
            binding.tripDetails.partyNameTv.setText(trip.getCustomer().getName());
        }
        binding.tripDetails.startLocationTv.setText(trip.getStartLocation());
        binding.tripDetails.endLocationTv.setText(trip.getDestinationLocation());
        if (trip.getVehicle() != null) {
            binding.tripDetails.truckNumberTv.setText(trip.getVehicle().getVehicleNumber());
        }
        // the trip's driver (its truck's own may be another, or none: a hired truck)
        binding.tripDetails.driverNameTv.setText(trip.getDriverName());
        if (trip.getStartDate() != null) {
            // The start date is a string converted to a number before Utils.getDateList formats
            // it.
            binding.tripDetails.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(trip.getStartDate())));
        }
        Utils.setPrice(binding.tripDetails.freightAmountTv, trip.getTotalAmount(), mContextActivity);
        // A fresh adapter on each call picks up the current trip and both busy flags.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView,
                new TripProgressDetailsAdapter(mContextActivity, trip.getStatus(), trip));
    }

    /** Upload tile of the "started" step: a trip-start photo, saved as a note of the trip. */
    public void uploadStarImage(View view) {
        photoForStart = true;
        // The chosen photo comes back through selectedImage.
        openAddImageLayout(null, view);
    }

    /** Upload tile of the "POD received" step. */
    public void uploadPodImage(View view) {
        photoForStart = false;
        openAddImageLayout(null, view);
    }

    private void upload(Attachment attachment, boolean startImage) {
        // Without a file nothing is uploaded and no busy flag is set.
        if (attachment == null || attachment.getFile() == null) {
            return;
        }
        setUploading(startImage, true);
        // Key is "Production/", the user id, "/", the current milliseconds and ".jpg", so each
        // upload gets its own name per user.
        String key = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + System.currentTimeMillis() + ".jpg";
        // The uploader's result is moved to the UI thread before any view or flag is touched.
        new SingeImageUploader(mContextActivity, attachment.getFile().getPath(), key, (success, link) -> runOnUiThread(() -> {
            if (!isOnScreen) {
                return;
            }
            if (success) {
                saveImage(link, startImage);
            } else {
                // On failure only the busy flag is cleared; no message is shown here.
                setUploading(startImage, false);
            }
        })).startSync();
    }

    private void saveImage(String link, boolean startImage) {
        HashMap<String, Object> body = new HashMap<>();
        Call<GeneralResponse> call;
        if (startImage) {
            Note note = new Note();
            note.setS3Link(link);
            note.setNote("START_IMAGE");
            // The note date is sent in seconds, the milliseconds divided by 1000.
            note.setNoteReceivedDate(Calendar.getInstance().getTimeInMillis() / 1000);
            ArrayList<Note> notes = new ArrayList<>();
            notes.add(note);
            body.put("notes", notes);
            body.put("tripStatus", "STARTED");
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).noteCreate(body, tripId);
        } else {
            body.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // The POD link goes in as a one-element array.
            body.put("podImageS3Links", new String[]{link});
            call = RetrofitWebConnector.getConnector(mSharedPrefUtils).podCreate(body, tripId);
        }
        // The busy flag clears when the save call ends, whatever its outcome.
        call.enqueue(changeCallBack(() -> setUploading(startImage, false)));
    }

    /** Delete tap on a photo: startImage tells a trip-start photo (a note) from a POD. */
    public void deleteImage(BigInteger id, boolean startImage) {
        // The same id goes to the note delete or the POD delete endpoint, depending on startImage.
        Call<GeneralResponse> call = startImage
                ? RetrofitWebConnector.getConnector(mSharedPrefUtils).noteDelete(tripId, id)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).podDelete(tripId, id);
        // Deletes set no busy flag, so nothing needs resetting when they end.
        call.enqueue(changeCallBack(null));
    }

    private void setUploading(boolean startImage, boolean uploading) {
        if (startImage) {
            isStartImageUploading = uploading;
        } else {
            isPodImageUploading = uploading;
        }
        // Redraws only with a loaded trip on screen, since setTripDetails reads trip's fields.
        if (trip != null && isOnScreen) {
            setTripDetails();
        }
    }

    /** On success the trip is reloaded and the caller is told to refresh. */
    private RetroCustumCallBack<GeneralResponse> changeCallBack(Runnable done) {
        return new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                // done runs before the on-screen check, so busy flags reset even if the page has
                // gone.
                if (done != null) {
                    done.run();
                }
                if (!isOnScreen) {
                    return;
                }
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    changed = true;
                    // The need to refresh is also saved in shared preferences, besides the result
                    // returned on leaving.
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    getTrip();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (done != null) {
                    done.run();
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            // Without a change the result is left as set, which by Android's default is
            // RESULT_CANCELED.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is consumed; only the up arrow leads anywhere, through onBackPressed so
        // the result is set.
        return true;
    }
}
