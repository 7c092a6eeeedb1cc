/*
 * Shows the driver version of the single-entry page. It supplies the driver icon and colour, and
 * points every load, edit, attachment sync and delete at the driver endpoints using entityId and
 * transactionId. getData loads the driver's details and the entry itself, and txnController
 * receives each call. The edit button opens EditTxnBottomSheet in driver mode, seeded with the
 * loaded data.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.graphics.Color;
import android.view.View;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.TransactionRequestDTO;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

/**
 * Any of these URL patterns, each carrying a driver id and an entry id, opens this screen.
 */
@DeepLink({
        "exampleapp://deeplink.example/sk-drivers/{driver_id}/{entry_id}",
        "https://deeplink.example/sk-drivers/{driver_id}/{entry_id}",
        "http://deeplink.example/sk-drivers/{driver_id}/{entry_id}"
})
public class DriverTransactionActivity extends ActivityTransactionDetails {

    @Override
    protected int getCircleBgColor() {
        return Color.parseColor("#d0e2ff");
    }

    @Override
    protected int getEntityIconRes() {
        return R.drawable.ic_driver_txn_simple_khata;
    }

    @Override
    protected void setViews() {
        super.setViews();

        // Both LiveData values must already be loaded. setTxn reads the transaction's amount, so a
        // missing transaction fails there.
        binding.btnEdit.setOnClickListener(v -> {
            EditTxnBottomSheet editTxnBottomSheet = new EditTxnBottomSheet();
            editTxnBottomSheet.setEntityDTO((EntityDTO) txnController.getEntityDetailsLiveData().getValue());
            TransactionDTO transactionDTO = (TransactionDTO) txnController.getTransactionDetailsLiveData().getValue();
            // Passes in the page's current attachments; setTxn copies them, so edits made in the
            // sheet leave this list unchanged until they are saved.
            transactionDTO.setAttachments(attachmentUrls);
            editTxnBottomSheet.setTxn(transactionDTO);
            // Driver mode makes the sheet call editDriverTxnSimpleKhata.
            editTxnBottomSheet.setEntityMode(Entity.DRIVER_MODE);

            editTxnBottomSheet.show(getSupportFragmentManager(), editTxnBottomSheet.getTag());
        });

    }

    // Sends a request that carries only the attachment list, so no other field of the entry is
    // set.
    @Override
    protected void syncAttachments() {

        TransactionRequestDTO transactionRequestDTO = new TransactionRequestDTO();
        transactionRequestDTO.setAttachments(attachmentUrls);

        txnController.editTransaction(apiService.editDriverTxnSimpleKhata(entityId, transactionId,
                transactionRequestDTO));

    }

    @Override
    protected void trackTransactionView(TransactionDTO transactionDTO) {

        // The entry type comes from the sign of the amount, through Utils.getEntryType.
        JSONObject extraParams = Utils.getJSONWithProp("entry_type",
                Utils.getEntryType(transactionDTO.getAmount()));
        Utils.getJSONWithProp(extraParams, "entry_amount", transactionDTO.getAmount());
        Utils.getJSONWithProp(extraParams, "is_image_attached",
                !attachmentUrls.isEmpty());

        Utils.trackEvent(DriverTransactionActivity.this, "SK - Driver Single Entry Page",
                extraParams);
    }

    // Records the share event for the entry with its type and amount; it makes no network call.
    @Override
    protected void refreshDetails(TransactionDTO transactionDTO) {
        JSONObject extraParams = Utils.getJSONWithProp("entry_type",
                Utils.getEntryType(transactionDTO.getAmount()));
        Utils.getJSONWithProp(extraParams, "entry_amount", transactionDTO.getAmount());

        Utils.trackEvent(DriverTransactionActivity.this, "SK - Driver Single Entry Page Share",
                extraParams);
    }

    @Override
    protected void deleteTransaction() {
        txnController.deleteEntityTransaction(apiService.deleteDriverTransactionSimpleKhata(entityId, transactionId));
    }

    @Override
    protected void getData() {

        // Requests the driver's details first, then the entry; txnController handles both results.
        txnController.getEntityDetails(apiService.getDriverSimpleKhata(entityId));
        txnController.getTransactionDetails(apiService.getDriverTransactionSimpleKhata(entityId, transactionId));
    }

}
