/*
 * Displays a single supplier ledger entry by supplying the supplier endpoints, icon, colour and
 * analytics names to ActivityTransactionDetails. Loading, deletion and attachment edits all go
 * through the inherited txnController, which turns each Retrofit call into a LiveData update. The
 * edit button combines the two loaded results into an EditTxnBottomSheet opened in supplier mode.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.graphics.Color;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.TransactionRequestDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

/**
 * Any of these three links opens this screen; supplier_id and entry_id fill the path.
 */
@DeepLink({"ledgerapp://app.ledger.example/sk-suppliers/{supplier_id}/{entry_id}", "https://app.ledger.example/sk-suppliers/{supplier_id}/{entry_id}", "http://app.ledger.example/sk-suppliers/{supplier_id}/{entry_id}"})
public class SupplierTransactionActivity extends ActivityTransactionDetails {

    @Override
    protected int getCircleBgColor() {
        return Color.parseColor("#f2c7a8");
    }

    @Override
    protected int getEntityIconRes() {
        return R.drawable.ic_supplier_txn_simple_khata;
    }

    @Override
    protected void getData() {
        // The entity and transaction fetches run in parallel, and neither waits for the other.
        txnController.getEntityDetails(apiService.getSupplierSimpleKhata(entityId));
        txnController.getTransactionDetails(apiService.getSupplierTransactionSimpleKhata(entityId, transactionId));
    }

    @Override
    protected void deleteTransaction() {
        // Calling Delete Transaction API.
        txnController.deleteEntityTransaction(apiService.deleteSupplierTransactionSimpleKhata(entityId, transactionId));
    }

    // Records a share analytics event built from the entry's type and amount.
    @Override
    protected void refreshDetails(TransactionDTO transactionDTO) {
        // Track Analytics.
        JSONObject jsonObject = Utils.getJSONWithProp("entry_type", Utils.getEntryType(transactionDTO.getAmount()));
        Utils.getJSONWithProp(jsonObject, "entry_amount", transactionDTO.getAmount());
        Utils.trackEvent(this, "SK - Supplier Single Entry Page Share", jsonObject);
    }

    @Override
    protected void setViews() {
        super.setViews();

        binding.btnEdit.setOnClickListener(view -> {
            EditTxnBottomSheet bottomSheet = new EditTxnBottomSheet();
            // Both values come from earlier getData responses; getValue() returns whatever was
            // last posted.
            bottomSheet.setEntityDTO(txnController.getEntityDetailsLiveData().getValue());
            TransactionDTO transactionDTO = txnController.getTransactionDetailsLiveData().getValue();
            // The sheet receives the screen's current attachment list rather than the one from the
            // server response.
            transactionDTO.setAttachments(attachmentUrls);
            bottomSheet.setTxn(transactionDTO);

            // Selects supplier mode in the bottom sheet, where the party screen passes PARTY_MODE
            // instead.
            bottomSheet.setEntityMode(Entity.SUPPLIER_MODE);
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        });
    }

    @Override
    protected void trackTransactionView(TransactionDTO transactionDTO) {
        // Track Analytics.
        JSONObject jsonObject = Utils.getJSONWithProp("entry_type", Utils.getEntryType(transactionDTO.getAmount()));
        Utils.getJSONWithProp(jsonObject, "entry_amount", transactionDTO.getAmount());
        // True whenever attachmentUrls is non-empty.
        Utils.getJSONWithProp(jsonObject, "is_image_attached", !attachmentUrls.isEmpty());
        Utils.trackEvent(this, "SK - Supplier Single Entry Page", jsonObject);
    }

    @Override
    protected void syncAttachments() {
        TransactionRequestDTO requestDTO = new TransactionRequestDTO();
        // The request body carries only the attachment list; the other fields keep their null
        // defaults.
        requestDTO.setAttachments(attachmentUrls);
        txnController.editTransaction(apiService.editSupplierTxnSimpleKhata(entityId, transactionId, requestDTO));
    }
}
