/*
 * Lists the loads of the journey shown by JourneyDetailsActivity, reading all data through that
 * activity's controller. onAttach caches the host, onCreateView builds a padded RecyclerView in
 * code, and onViewCreated observes the journey. Each journey update is converted into Load items
 * for LoadAdapter. Two activity-result launchers handle follow-up screens: an OK result from the
 * party page triggers a refetch, and an OK result from the payment intro continues to the payment
 * link screen. tripId carries the chosen load across the payment intro and is cleared once the
 * link screen starts.
 */
package com.cydaren.app.ui.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payment.ActivityPaymentIntro;
import com.cydaren.app.ui.base.LinearLayoutManagerWrapper;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.rcv.loads.LoadAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoadsFragment extends BaseFragment {
    private LoadAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Journey journey;
    private String tripId;
    /**
     * Assigned in onAttach by a cast, so the host activity must be a JourneyDetailsActivity or the
     * cast throws.
     */
    private JourneyDetailsActivity parentActivity;

    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> paymentIntro = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK continues. The intro is then marked done so requestMoney skips it
                // next time, and tripId, set before the launch, is used to open the link screen.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    SharedPrefUtils.getInstance(getContext()).saveValue("PAYMENT_INTRO_DONE", true);
                    gotoSendPaymentLink();
                }
            });

    /**
     * Passes tripId under the key "tripId", then clears it so a later request cannot reuse a stale
     * load.
     */
    private void gotoSendPaymentLink() {
        Bundle b = new Bundle();
        b.putString("tripId", tripId);
        Intent paymentRequest = new Intent(parentActivity, ActivityCreatePaymentLink.class);
        paymentRequest.putExtras(b);
        startActivity(paymentRequest);
        tripId = null;
    }

    private final ActivityResultLauncher<Intent> partyDetails =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // An OK result from the party page sets REFRESH_NEED and refetches the
                        // journey, and the observer in onViewCreated then redraws the list.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            SharedPrefUtils.getInstance(getContext()).saveValue("REFRESH_NEED", true);
                            parentActivity.getController().loadJourneyDetails();
                        }
                    });



    /**
     * Pairs a raw trip status string with a string resource id used to display it.
     */
    public static class TripStatus {
        String tripStatus;
        @StringRes
        int displayResId;

        public TripStatus(String tripStatus, int displayResId) {
            this.tripStatus = tripStatus;
            this.displayResId = displayResId;
        }

        public int getDisplay() {
            return displayResId;
        }

        public String getTripStatus() {
            return tripStatus;
        }
    }

    @Override
    protected int getLayoutid() {
        // The view is built in code in onCreateView, and this method returns -1.
        return -1;
    }

    @Override
    protected void initViewHere(View view) {
    }

    public void disableAddLoad() {
        mAdapter.setAddLoadEnabled(false);
    }

    /**
     * Opens the party page in "single_trip_view" mode through partyDetails, so returning with OK
     * refreshes the journey.
     */
    public void gotoCustomerDetails(String customerName, long customerId) {
        Bundle b = new Bundle();
        b.putLong("customerId", customerId);
        b.putString("pageMode", "single_trip_view");
        b.putString("customerName", customerName);
        Intent in = new Intent(getContext(), ActivityPartyDetailsPage.class);
        in.putExtras(b);
        partyDetails.launch(in);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parentActivity = (JourneyDetailsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.screen_back_ground_color));
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        // Converts 8 dp to pixels for the list padding. Example: on a screen with density 2.0 this
        // gives 16.0, cast to 16 px, applied on all four sides.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mRecyclerView.setPadding(size, size, size, size);
        mRecyclerView.setClipToPadding(true);
        mRecyclerView.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new LoadAdapter(parentActivity, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // update rebuilds the whole load list and keeps the journey for requestMoney's analytics.
        parentActivity.getController().getJourneyDetails().observe(getViewLifecycleOwner(), journey ->{
            this.journey = journey;
            ArrayList<Load> loads = new ArrayList<>();
            for (TripDTO tripDTO: journey.getTrips()){
                loads.add(Load.fromTripDTO(tripDTO));
            }
            mAdapter.submitData(loads, journey);
        });

        // Only a false value acts. A later true does not turn adding loads back on.
        parentActivity.getController().getAddLoadEnabled().observe(getViewLifecycleOwner(), enabled -> {
            if (enabled) {
                return;
            }
            disableAddLoad();
        });
    }

    public void requestMoney(Load load) {
        parentActivity.trackSTPView("Tab STP view - Request Money initiated", load);
        // Both branches remember the load's id first. If the intro was already completed, the link
        // screen opens directly. Otherwise the intro is shown, and its OK result continues from
        // the paymentIntro callback.
        if (((FullTruckload) parentActivity.getApplicationContext()).getSharedPrefUtils().getValue("PAYMENT_INTRO_DONE", false)) {
            tripId = load.getId();
            gotoSendPaymentLink();
        } else {
            tripId = load.getId();
            Utils.trackEvent(getContext(), "STP Payment Request Education View ",
                    new JSONObject(), Trip.fromJourneyLoad(journey, load), null, null);
            paymentIntro.launch(new Intent(getContext(), ActivityPaymentIntro.class));
        }
    }
}
