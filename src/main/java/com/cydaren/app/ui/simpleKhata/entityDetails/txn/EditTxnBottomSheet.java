/*
 * Reuses the add-entry form to edit an existing transaction. setTxn must run before the view is
 * created: it fixes the mode from the amount's sign and copies the attachments. onViewCreated then
 * fills the form from the transaction. The form is valid only when some field differs from the
 * stored entry, and the request holds only those changed fields. It is sent to the edit endpoint
 * with the transaction id, a success reloads the host page, and tracking is switched off.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.txn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.TransactionRequestDTO;
import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

public class EditTxnBottomSheet extends AddTxnBottomSheet {

    /**
     * Read by onViewCreated, buildTxnRequest and validateForm, so it must be set first.
     */
    private TransactionDTO txn;

    /**
     * This overrides refresh, showAddedToast and getParentActivity, so all of them use this host
     * rather than the base class's field.
     */
    private ActivityTransactionDetails parentActivity;

    public void setTxn(TransactionDTO txn) {
        this.txn = txn;
        // A positive amount means credit; zero or negative means debit. For example, -300 gives
        // DEBIT_MODE, so the edit keeps the entry's direction.
        mode = txn.getAmount() > 0 ? CREDIT_MODE : DEBIT_MODE;


        // Copies the list, so adding or removing images doesn't change txn's list, which
        // validateForm and buildTxnRequest compare against.
        if (txn.getAttachments() != null && txn.getAttachments().size() > 0)
            attachmentUrls = new ArrayList<>(txn.getAttachments());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof ActivityTransactionDetails)
            parentActivity = (ActivityTransactionDetails) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the base's today-date. The base date picker reads this field when clicked, so
        // it opens on the entry's date.
        calendar = DateUtils.fromEpoch(txn.getDate());

        Utils.setCalenderToStart(calendar);

        binding.remarksEt.setHinText(R.string.remarks_edit_label_simple_khata);

        binding.amountEt.setHinText(R.string.amount);

        binding.dateEt.setText(DateUtils.getFormattedDate(calendar, "dd MMM yyyy"));

        // Shows the absolute amount; the sign is kept in mode.
        binding.amountEt.setText(String.valueOf(Math.abs(txn.getAmount())));

        binding.remarksEt.setText(txn.getRemarks());

        // The base listens only to the amount, so this listener lets a remarks-only edit enable
        // save.
        binding.remarksEt.setOnTextChangeInterface(v -> changeDoneButtonBackground());

        refreshAttachmentViews();

        changeDoneButtonBackground();

    }


    @Override
    protected TransactionRequestDTO buildTxnRequest() {

        TransactionRequestDTO txnRequest = new TransactionRequestDTO();

        if (!StringUtils.compareCaseInsensitive(Utils.getValueOrDefault(txn.getRemarks(), ""),
                binding.remarksEt.getText()))
            txnRequest.setRemarks(binding.remarksEt.getText());

        // Compares absolute values. For example, stored -500 with 700 typed sets 700 and then
        // marks it as debit.
        if (Math.abs(txn.getAmount()) !=
                Utils.convertStingToLong(binding.amountEt.getText())) {
            txnRequest.setAmount(Utils.convertStingToLong(binding.amountEt.getText()));

            if (mode == DEBIT_MODE)
                txnRequest.setAmountAsDebit();
        }

        if (txn.getDate() != (calendar.getTimeInMillis() / 1000))
            txnRequest.setDate(calendar.getTimeInMillis() / 1000);


        // List equality depends on order; a missing stored list counts as empty.
        if (!Objects.equals(attachmentUrls, Utils.getValueOrDefault(txn.getAttachments(), new ArrayList<>())))
            txnRequest.setAttachments(attachmentUrls);

        return txnRequest;
    }

    @Override
    protected void refresh() {
        // Reloads the transaction page instead of calling the entity list's refresh.
        parentActivity.getData();
    }

    @Override
    protected Call<BaseResponse<TransactionDTO>> createTxnCall(TransactionRequestDTO transactionRequestDTO, long entityId) {

        // Any mode other than supplier or party is a driver.
        if (entityMode == Entity.SUPPLIER_MODE)
            return apiService.editSupplierTxnSimpleKhata(entityId, txn.getId(), transactionRequestDTO);

        if (entityMode == Entity.PARTY_MODE)
            return apiService.editPartyTxnSimpleKhata(entityId, txn.getId(), transactionRequestDTO);

        return apiService.editDriverTxnSimpleKhata(entityId, txn.getId(), transactionRequestDTO);
    }


    @Override
    public ActivityTransactionDetails getParentActivity() {
        return parentActivity;
    }

    /**
     * The amount must pass the base range check, and at least one of amount, date, attachments or
     * remarks must differ. Remarks are compared ignoring case, so changing only "Fuel" to "fuel"
     * leaves the form invalid.
     */
    @Override
    protected boolean validateForm() {

        if (!super.validateForm())
            return false;

        // Nothing changed compared to the existing entry
        return !(Math.abs(txn.getAmount()) ==
                Utils.convertStingToLong(binding.amountEt.getText())
                && txn.getDate() == (calendar.getTimeInMillis() / 1000)
                && Objects.equals(attachmentUrls, Utils.getValueOrDefault(txn.getAttachments(), new ArrayList<>()))
                && StringUtils.compareCaseInsensitive(Utils.getValueOrDefault(txn.getRemarks(), ""),
                binding.remarksEt.getText()))
                && super.validateForm();
    }

    @Override
    protected String showAddedToast() {

        parentActivity.showTopToast(getString(R.string.transaction_edited_success_label));

        return "";
    }

    @Override
    protected String buildTitle(int amount, String entityName) {
        // Uses one fixed title, whatever the amount or entity.
        return getString(R.string.edit_entry_title_simple_khata);
    }

    // Supress tracking
    @Override
    protected void trackAddPhotoClick() {

    }

    @Override
    protected void trackTxnAdded(long amount) {

    }

    @Override
    protected void trackSheetShown() {

    }

}
