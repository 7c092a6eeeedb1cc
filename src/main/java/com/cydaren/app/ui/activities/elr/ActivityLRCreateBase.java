/*
 * Base for one LR step screen: subclasses supply step(), showLR() and nextStep(), and
 * viewInitialized reads the extras, draws the "n/4" progress and loads the LR. saveLR adds trip_id
 * to the subclass's request, calls create_lr while no LR id is known and update_lr after, and
 * keeps any id returned. next() then opens the next step, or ActivityLRPdf after the last one
 * while creating; when editing it only finishes, back to the status screen. isOnProcess makes
 * saveLR ignore a save while a load or save is pending.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.datamodels.LR;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Shared part of the four e-LR steps (company, consignor/consignee, load, insurance): reads
 * "tripId", "lrId" and "isCreate", loads the trip's LR with next_lr_info, saves a step with
 * update_lr (create_lr while the LR has no id) and then opens the next step while creating, or
 * returns to the status screen while editing. The view fields are bound by each step's
 * ButterKnife binding.
 */
public abstract class ActivityLRCreateBase extends BaseActivity {

    TextView titleStatus;
    TextView subMessageTitle;
    Toolbar toolbar;
    View lineView1;
    View lineView2;
    View lineView3;
    View lineView4;
    SwipeRefreshLayout swipeRefreshLayout;

    String tripId;
    /**
     * Null until an LR exists; filled from the loaded or the saved LR.
     */
    String lrId;
    boolean isCreate;
    LR lr;

    /** 1 to 4. */
    protected abstract int step();

    /** Shows the loaded LR. */
    protected abstract void showLR();

    /** The step after this one while creating, or null after the last step. */
    protected abstract Class<?> nextStep();

    @Override
    protected void viewInitialized() {
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            lrId = intentBundle.getString("lrId");
            isCreate = intentBundle.getBoolean("isCreate");
        }
        // A deep link takes the trip from "trip_id" and forces create mode; lrId keeps whatever
        // the extras gave.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            tripId = getIntent().getStringExtra("trip_id");
            isCreate = true;
        }
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        // Step 3 shows "3/4".
        titleStatus.setText(step() + "/4");
        View[] lines = {lineView1, lineView2, lineView3, lineView4};
        // Lines with index below step() get the highlight colour: at step 2, the first and second
        // lines.
        for (int i = 0; i < lines.length; i++) {
            lines[i].setBackgroundColor(getResources().getColor(i < step() ? R.color.royal : R.color.colour_b2b3bb));
        }
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once and the reload runs as a normal load.
            swipeRefreshLayout.setRefreshing(false);
            loadLR();
        });
        loadLR();
    }

    void loadLR() {
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).next_lr_info(tripId).enqueue(new RetroCustumCallBack<CreateLRResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateLRResponse response) {
                isOnProcess = false;
                if (isOnScreen) {
                    // Both 200 and 202 count as success.
                    if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                        lr = response.getResponse();
                        // A passed-in lrId is kept when the loaded LR has no id.
                        if (lr.getId() != null) {
                            lrId = lr.getId();
                        }
                        showLR();
                    } else {
                        BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    }
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    /**
     * Saves the step's fields and moves on.
     */
    void saveLR(HashMap<String, Object> request) {
        // A second save while the first is pending, or while loadLR runs, is dropped.
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        // The caller's map is changed in place.
        request.put("trip_id", tripId);
        (lrId == null ? RetrofitWebConnector.getConnector(mSharedPrefUtils).create_lr(request)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).update_lr(lrId, request)).enqueue(new RetroCustumCallBack<CreateLRResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateLRResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.TRUE);
                    // the trip page (JourneyDetailsActivity) reloads on an edited trip's event, not on the flag
                    EventBus.getDefault().post(new TripAddEditEvent(0L, TripAddEditEvent.TRIP_EDITED));
                    // The id from create_lr is kept, so later saves and the next step update this
                    // LR instead of creating another.
                    if (response.getResponse() != null && response.getResponse().getId() != null) {
                        lrId = response.getResponse().getId();
                    }
                    next();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    void next() {
        // In edit mode nextStep is not consulted.
        Class<?> next = isCreate ? nextStep() : null;
        Intent intent = new Intent(mContextActivity, next != null ? next : (isCreate ? ActivityLRPdf.class : ActivityELRStatus.class));
        intent.putExtra("tripId", tripId);
        intent.putExtra("lrId", lrId);
        intent.putExtra("isCreate", isCreate);
        // Creating with a next step starts it; creating at the last step starts ActivityLRPdf;
        // editing starts nothing and finish returns to the screen below.
        if (next != null || isCreate) {
            startActivity(intent);
        }
        finish();
    }

    /** While creating, Back (the step's, the toolbar's, the phone's) goes to the step before, with the LR as saved. */
    @Override
    public void onBackPressed() {
        // Index step() - 2 is the step before: step 2 reopens company, step 4 reopens load.
        Class<?>[] steps = {ActivityLRCreateCompanyDetails.class, ActivityLRCreateConsignorDetails.class, ActivityLRCreateLoadDetails.class};
        // Step 1, or any step while editing, is a plain back.
        if (isCreate && step() > 1) {
            startActivity(new Intent(mContextActivity, steps[step() - 2]).putExtra("tripId", tripId).putExtra("lrId", lrId).putExtra("isCreate", true));
        }
        // The current step always closes, whether or not the step before was opened.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
