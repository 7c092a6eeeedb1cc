/*
 * Fills in the supplier-specific parts of EntityDetailsActivity: the title, the controller calls
 * that load the supplier and its transactions, the sheets and dialog it opens, its analytics event
 * and where a list tap leads. Deep-link patterns in a custom scheme, https and http, each with a
 * supplier_id path segment, open this screen. Row taps from TxnAdapter arrive with a transaction
 * id and the header's report button sends 0, and onItemClick routes on that value.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditSupplierBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EntityDeleteDialog;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.SupplierReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.AddTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.SupplierTransactionActivity;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

@DeepLink({"exampleapp://app.example/sk-suppliers/{supplier_id}", "https://app.example/sk-suppliers/{supplier_id}", "http://app.example/sk-suppliers/{supplier_id}"})
public class SupplierDetailsActivity extends EntityDetailsActivity {

    @Override
    protected int getTitleRes() {
        return R.string.supplier;
    }

    @Override
    protected void getEntityDetails() {
        controller.getSupplierDetails();
    }

    @Override
    protected void loadTransactions() {
        controller.getSupplierTransactions();
    }

    @Override
    protected void showAddTxnSheet(int mode, EntityDTO entityDTO) {
        // The sheet gets the requested mode and the supplier entity mode, so AddTxnBottomSheet
        // knows this transaction belongs to a supplier.
        AddTxnBottomSheet addTxnBottomSheet = new AddTxnBottomSheet();
        addTxnBottomSheet.setMode(mode);
        addTxnBottomSheet.setEntityMode(Entity.SUPPLIER_MODE);
        addTxnBottomSheet.setEntityDTO(entityDTO);
        addTxnBottomSheet.show(getSupportFragmentManager(), addTxnBottomSheet.getTag());
    }

    @Override
    protected void showDeletePopup() {
        // The supplier delete request is built from this screen's entityId and passed to
        // controller.deleteEntity inside the dialog callback; the dialog is also given the
        // supplier label.
        new EntityDeleteDialog(confirmed -> controller.deleteEntity(apiService.deleteSupplierSimpleKhata(entityId)), getString(R.string.supplier)).showDialog(this);
    }

    @Override
    protected void showEditSheet(EntityDTO entityDTO) {
        EditSupplierBottomSheet editVendorBottomSheet = new EditSupplierBottomSheet();
        editVendorBottomSheet.setEntity(entityDTO);
        editVendorBottomSheet.show(getSupportFragmentManager(), editVendorBottomSheet.getTag());
    }

    @Override
    protected void trackEntityView(EntityDTO entityDTO, int entityCount) {
        // Later getJSONWithProp calls get this same object, so the event carries four properties:
        // id, name, contact number and the count passed in.
        JSONObject hashMap = Utils.getJSONWithProp("supplier_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "supplier_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "supplier_contact_number", entityDTO.getContactNumber());
        Utils.getJSONWithProp(hashMap, "count_of_suppliers", entityCount);
        Utils.trackEvent(this, "SK - Single Supplier Page", hashMap);
    }

    @Override
    public void onItemClick(Long entityId) {
        if (entityId > 0) {
            Intent intent = new Intent(this, SupplierTransactionActivity.class);
            intent.putExtra("transactionId", entityId);
            intent.putExtra("entityId", this.entityId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SupplierReportActivity.class);
            intent.putExtra("supplierIdArg", this.entityId);
            startActivity(intent);
        }
    }

}
