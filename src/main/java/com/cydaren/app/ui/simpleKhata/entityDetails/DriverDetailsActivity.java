/*
 * Driver version of the entity details screen. It fills the base activity's hooks with driver API
 * calls, the driver add-transaction and edit sheets, the delete dialog, driver analytics, and
 * routing for taps on list rows. Deep links put driver_id into the extras, and the base activity
 * reads that key when the deep-link flag is set.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditDriverBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EntityDeleteDialog;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.DriverReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.AddTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.DriverTransactionActivity;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

/**
 * The three links differ only in their scheme; the {driver_id} segment becomes the id that the
 * base activity parses.
 */
@DeepLink({"tpbook://app.fleetledger.example/sk-drivers/{driver_id}", "https://app.fleetledger.example/sk-drivers/{driver_id}", "http://app.fleetledger.example/sk-drivers/{driver_id}"})
public class DriverDetailsActivity extends EntityDetailsActivity {

    @Override
    protected void getEntityDetails() {
        controller.getDriverDetails();
    }

    @Override
    protected void loadTransactions() {
        controller.getDriverTransactions();
    }

    @Override
    protected void showAddTxnSheet(int transactionType, EntityDTO entityDTO) {
        AddTxnBottomSheet driverTxnBottomSheet = new AddTxnBottomSheet();
        // transactionType comes from the base activity's buttons, as either
        // AddTxnBottomSheet.CREDIT_MODE or DEBIT_MODE.
        driverTxnBottomSheet.setMode(transactionType);
        // entity mode for drivers
        driverTxnBottomSheet.setEntityMode(Entity.DRIVER_MODE);
        driverTxnBottomSheet.setEntityDTO(entityDTO);
        driverTxnBottomSheet.show(getSupportFragmentManager(), driverTxnBottomSheet.getTag());
    }

    @Override
    protected void showDeletePopup() {
        // The confirmed argument is not read. A successful delete sets the controller's done flag,
        // and the base observer then finishes this activity.
        new EntityDeleteDialog(confirmed -> {
            controller.deleteEntity(apiService.deleteDriverSimpleKhata(entityId));
        }, getString(R.string.driver)).showDialog(this);
    }

    @Override
    protected void showEditSheet(EntityDTO entityDTO) {
        EditDriverBottomSheet editDriverBottomSheet = new EditDriverBottomSheet();
        editDriverBottomSheet.setEntity(entityDTO);
        editDriverBottomSheet.show(getSupportFragmentManager(), editDriverBottomSheet.getTag());
    }

    @Override
    protected void trackEntityView(EntityDTO entityDTO, int totalCount) {
        // totalCount is the COUNT_TOTAL extra, clamped at zero. The base sends this event only
        // once per activity, on the first details it receives.
        JSONObject data = Utils.getJSONWithProp("count_of_driver_entries", totalCount);
        Utils.getJSONWithProp(data, "driver_id", entityDTO.getId());
        Utils.getJSONWithProp(data, "driver_name", entityDTO.getName());
        Utils.getJSONWithProp(data, "driver_contact_number", entityDTO.getContactNumber());
        Utils.getJSONWithProp(data, "driver_balance", entityDTO.getBalance());
        Utils.trackEvent(this, "SK - Single Driver Page", data);
    }

    @Override
    public void onItemClick(Long txnId) {
        // An id above zero opens that single transaction; any other id opens the driver report for
        // this entity.
        if(txnId>0) {
            Intent intent = new Intent(this, DriverTransactionActivity.class);
            intent.putExtra("transactionId", txnId);
            intent.putExtra("entityId", entityId);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, DriverReportActivity.class);
            intent.putExtra("driverIdArg", entityId);
            startActivity(intent);
        }
    }

    @Override
    protected int getTitleRes() {
        // The base activity uses this for the toolbar subtitle and for the titles of the Edit and
        // Delete menu items.
        return R.string.driver;
    }
}
