/*
 * Lets a user with no truck enter one vehicle number and go straight to its FASTag screen.
 * addTruck normalises and checks the number, then posts it as a SELF-owned truck. It uses
 * simple_truck_create or create_truck depending on Utils.isSimpleKhataUser. On success it updates
 * two shared-preference values, opens ActivityVehicleFasTagHistory for the new truck's id, and
 * closes. isOnProcess, shared with the callbacks, blocks a second submit while a request is in
 * flight.
 */
package com.cydaren.app.ui.activities.fastag;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFasttagIntroBinding;

import java.util.HashMap;

/**
 * FASTag recharge for a user without trucks: the intro (help video) and a truck number; Get started
 * adds the truck as an own truck and opens its FASTag.
 */
public class ActivityFasTagIntro extends BaseActivity {

    ActivityFasttagIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFasttagIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // pageName is the key given to getHelpVideo when the intro layout is tapped.
        pageName = "fastag_intro";
        binding.customToolBar.messageTitle.setText(R.string.fastag);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.vehicleEt.setISvehicele();
        binding.introVideoLayout.setOnClickListener(v -> getHelpVideo(pageName, mContextActivity, true));
        binding.btnGetStarted.setOnClickListener(v -> addTruck());
    }

    private void addTruck() {
        // Spaces are removed and letters upper-cased before checking, so "mh 12 ab 1234" is sent
        // as "MH12AB1234". Other separators such as dashes are kept.
        String number = binding.vehicleEt.getText().toUpperCase().replaceAll(" ", "");
        // Only the length is checked. "MH 12" becomes "MH12", four characters, and is rejected
        // with the error shown on the field.
        if (number.length() < 6) {
            binding.vehicleEt.setError(R.string.please_enter_full_register_number);
            binding.vehicleEt.setErrorEnabled(true);
            return;
        }
        // The length check runs first, so a short number still shows its error while a request is
        // pending. A second valid tap does nothing until a callback clears the flag.
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("vehicleNumber", number);
        // The same number goes under both keys, the ownership is fixed as SELF, and the fleet
        // owner id falls back to 0 when none is stored.
        body.put("truckNumber", number);
        body.put("vehicleDocuments", new String[]{});
        body.put("ownershipType", "SELF");
        body.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        (Utils.isSimpleKhataUser(mContextActivity) ? RetrofitWebConnector.getConnector(mSharedPrefUtils).simple_truck_create(body)
                : RetrofitWebConnector.getConnector(mSharedPrefUtils).create_truck(body)).enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(CreateTruckResponse response) {
                // The flag is cleared before the isOnScreen check, so it resets even when the
                // reply arrives after the screen has gone.
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                // Both 200 and 202 in the body's status mean the truck exists. The new id must be
                // present, because it is the one value the next screen needs.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    // The stored count is raised to at least 1 and never lowered: 0 becomes 1, and
                    // 3 stays 3.
                    mSharedPrefUtils.saveValue("SELF_TRUCKS_COUNT", Math.max(1, mSharedPrefUtils.getValue("SELF_TRUCKS_COUNT", 0)));
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    Intent intent = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
                    // The id is sent as a string, because the history screen reads "vehicleId"
                    // with getString.
                    intent.putExtra("vehicleId", "" + response.getResponse().getId());
                    startActivity(intent);
                    // Closing here means Back from the FASTag screen skips this intro.
                    finish();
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
                // super handles the failed status first, then the flag is cleared so the user can
                // submit again.
                super.onSuccessStatusNon200(statusCode, message);
                isOnProcess = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
