/*
 * Shows the Pro feature list and starts the Pro plan purchase flow. onCreate fills the list
 * through ProAdapter, whose rows toggle entries in selectedPros, and shows a message based on the
 * stored SUB_SCRIPTION_STATUS. Get started asks demoRequest for a redirect URL and opens it in
 * ActivityWebView. Each onResume, including the first, calls subscription_status, stores the
 * status and type in shared preferences, and closes the screen when the plan has just turned
 * active.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.adapters.ProAdapter;
import com.cydaren.app.datamodels.ProModel;
import com.cydaren.app.datamodels.reponse.GetRequestDemoResponse;
import com.cydaren.app.datamodels.reponse.GetSubScriptionResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProBinding;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * The Pro plan: the config's Pro features (tick the ones wanted) and Get started, which asks the
 * back end for the plan page and opens it; buying happens there. Back on this screen the
 * subscription status is fetched again and stored, and an active plan closes the screen.
 */
public class ActivityPro extends BaseActivity {

    private ActivityProBinding binding;
    private ProAdapter adapter;
    /**
     * Ticked features keyed by adapter position, so tapping the same row twice adds and then
     * removes its entry.
     */
    public HashMap<Integer, ProModel> selectedPros = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        pageName = "tpbook_pro";
        adapter = new ProAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        binding.btnGetStarted.setOnClickListener(v -> getStarted());
        // Shows the stored status at once; the fetch in onResume replaces it when the server
        // answers.
        showStatus();
        Utils.trackEvent(this, "Pro page opened", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first open and again after returning from the plan web page, which is how a
        // purchase made there is noticed.
        fetchStatus();
    }

    /**
     * Ticks or unticks the feature at the position (ProAdapter rows call this).
     */
    public void setSelectedPro(int position) {
        // Position 2 tapped once stores proModels item 2 under key 2; tapped again, key 2 is
        // removed.
        if (selectedPros.containsKey(position)) {
            selectedPros.remove(position);
        } else {
            selectedPros.put(position, adapter.proModels.get(position));
        }
        // Redraws every row, since the map does not say which row changed.
        adapter.notifyDataSetChanged();
    }

    private boolean isActive() {
        // A missing value reads as an empty string, so no stored status counts as inactive; the
        // match ignores case, so "ACTIVE" also counts.
        return mSharedPrefUtils.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active");
    }

    private void showStatus() {
        if (isActive()) {
            binding.messageTv.setText("Your Pro plan is active");
        } else {
            binding.messageTv.setText("Choose the Pro features you need and get started");
        }
    }

    private void getStarted() {
        // isOnProcess blocks repeat taps while a request is pending; the callbacks below clear it.
        if (isOnProcess) {
            return;
        }
        JSONArray features = new JSONArray();
        for (ProModel pro : selectedPros.values()) {
            features.put(pro.getTitle());
        }
        // The ticked titles go only into the tracking event; demoRequest takes no arguments.
        Utils.trackEvent(this, "Pro Get Started clicked", Utils.getJSONWithProp("features", features));
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).demoRequest().enqueue(new RetroCustumCallBack<GetRequestDemoResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetRequestDemoResponse response) {
                // Cleared before the on-screen check, so the guard is released even when the user
                // has left the screen.
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // Only code 200 with a redirect URL opens the page; anything else shows the
                // server's message.
                if (response.getStatus().getCode() == 200 && response.getResponse() != null && response.getResponse().getRedirectUrl() != null) {
                    Bundle b = new Bundle();
                    b.putString("pageMode", "INTRO");
                    b.putString("loadUrl", response.getResponse().getRedirectUrl());
                    startActivity(new Intent(mContextActivity, ActivityWebView.class).putExtras(b));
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

    private void fetchStatus() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).subscription_status().enqueue(new RetroCustumCallBack<GetSubScriptionResponse>(this, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetSubScriptionResponse response) {
                // A missing status, a non-200 code or an empty response leaves the stored values
                // unchanged.
                if (response.getStatus() == null || response.getStatus().getCode() != 200 || response.getResponse() == null) {
                    return;
                }
                // Read before saving so the change from inactive to active can be seen: a stored
                // "" followed by a new "active" gives false, then true, which shows the toast and
                // closes the screen. A plan that was already active on entry only updates the
                // message.
                boolean wasActive = isActive();
                // A null status or type is stored as an empty string. Both are stored even when
                // the screen is gone, so later reads see the latest values.
                mSharedPrefUtils.saveValue("SUB_SCRIPTION_STATUS", response.getResponse().getStatus() != null ? response.getResponse().getStatus() : "");
                mSharedPrefUtils.saveValue("SUB_SCRIPTION_TYPE", response.getResponse().getSubscriptionType() != null ? response.getResponse().getSubscriptionType() : "");
                if (!isOnScreen) {
                    return;
                }
                showStatus();
                if (!wasActive && isActive()) {
                    BaseUtitlity.showToastSuccess(mContextActivity, "Your Pro plan is active");
                    finish();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }
}
