/*
 * Loads one fuel card refill transaction by id and fills the detail view. The id comes from the
 * intent bundle and is replaced by the deep-link extra when the deep link flag is set. The fetched
 * transaction is kept in a field, so the map button, wired before the request, can read its
 * location when tapped. The help button dials the help centre number taken from the stored config.
 */
package com.cydaren.app.ui.activities.fuel_cards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Transaction;
import com.cydaren.app.datamodels.reponse.GetTransactionResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelCardDieselFillDetailsBinding;

/**
 * One diesel fill made with a fuel card ("transactionId", or deep link /diesel-card/{transaction_id}):
 * amount and quantity, pump and city (open on the map), truck and driver; help calls the help
 * centre.
 */
public class ActivityFuelCardDieselFillDetails extends BaseActivity {

    ActivityFuelCardDieselFillDetailsBinding binding;
    String transactionId;
    /**
     * Null until the details request succeeds; the map button checks for this before building its
     * URI.
     */
    Transaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelCardDieselFillDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.diesel_card);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        transactionId = intentBundle != null ? intentBundle.getString("transactionId") : null;
        // Runs after the bundle is read, so a deep-link id overrides it.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            transactionId = getIntent().getStringExtra("transaction_id");
        }
        binding.btnOpenMap.setOnClickListener(v -> {
            if (transaction != null && transaction.getLocation() != null) {
                // Builds a geo URI from the coordinates, with the encoded place name as the query.
                // For lat 12.5, lng 77.1 and name "Main Rd", the result is
                // geo:12.5,77.1?q=Main%20Rd. Encoding keeps spaces and symbols in the name from
                // breaking the URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + transaction.getLocation().getLat() + "," + transaction.getLocation().getLng()
                        + "?q=" + Uri.encode(transaction.getLocation().getName()))));
            }
        });
        binding.helpCenterButton.setOnClickListener(v -> {
            Config config = SharedPrefUtils.getConfig();
            // Without a config or a help number, the tap does nothing.
            if (config != null && config.getHelpCenterNumber() != null) {
                openDailer(mContextActivity, config.getHelpCenterNumber(), "diesel_fill_details", "help");
            }
        });
        // "REFILL" is sent as the transaction type together with the id.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_card_transaction_details("REFILL", transactionId).enqueue(new RetroCustumCallBack<GetTransactionResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetTransactionResponse response) {
                if (!isOnScreen) {
                    return;
                }
                // Status codes 200 and 202 both count as success when a body is present; any other
                // case shows the server message and leaves the view empty.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    transaction = response.getResponse();
                    show();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void show() {
        Utils.setPrice(binding.amountTv, transaction.getAmount(), mContextActivity);
        binding.filledCountTv.setText(transaction.getQuantity());
        // Uses the fueled vehicle number and falls back to the transaction's vehicle number only
        // when that is null, before formatting it for display.
        binding.vehicleNumberTv.setText(Utils.getTruckString(transaction.getFueledVehicleNo() != null ? transaction.getFueledVehicleNo() : transaction.getVehicleNumber()));
        binding.driverNameTv.setText(transaction.getDriverName());
        binding.driverNumberTv.setText(transaction.getMobileNumber());
        binding.pumpNameTv.setText(transaction.getBrokerName());
        boolean hasLocation = transaction.getLocation() != null;
        // Without a location, the city text is blank and the map button is hidden, matching the
        // null check in its click handler.
        binding.pumpCityTv.setText(hasLocation ? transaction.getLocation().getName() : "");
        binding.btnOpenMap.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        // The logo block is shown only when a logo object exists, and only then is its small image
        // loaded.
        binding.brockerLogoLayout.setVisibility(transaction.getBrockerLogo() != null ? View.VISIBLE : View.GONE);
        if (transaction.getBrockerLogo() != null) {
            ImageUtils.setImage(mContextActivity, transaction.getBrockerLogo().getSmall(), binding.brockerLogo, 100);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen before super handles the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
