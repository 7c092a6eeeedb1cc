/*
 * Party version of the entity details screen. It fills the base activity's hooks with party API
 * calls, the party add-transaction and edit sheets, the delete dialog, party analytics, and
 * routing for taps on list rows. Deep links put party_id into the extras, and the base activity
 * checks that key first when the deep-link flag is set.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EditPartyBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.fragments.EntityDeleteDialog;
import com.cydaren.app.ui.simpleKhata.entityDetails.reports.PartyReportActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.AddTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.PartyTransactionActivity;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

/**
 * The three links differ only in their scheme; the {party_id} segment becomes the entity id.
 */
@DeepLink({"tpbook://app.fleetledger.example/sk-parties/{party_id}", "https://app.fleetledger.example/sk-parties/{party_id}", "http://app.fleetledger.example/sk-parties/{party_id}"})
public class PartyDetailsActivity extends EntityDetailsActivity {

    @Override
    protected void getEntityDetails() {
        controller.getPartyDetails();
    }

    @Override
    protected void loadTransactions() {
        controller.getPartyTransactions();
    }

    @Override
    protected void showAddTxnSheet(int transactionType, EntityDTO entityDTO) {
        AddTxnBottomSheet partyTxnBottomSheet = new AddTxnBottomSheet();
        // transactionType is the credit or debit mode chosen by the base activity's two buttons.
        partyTxnBottomSheet.setMode(transactionType);
        // entity mode for parties
        partyTxnBottomSheet.setEntityMode(Entity.PARTY_MODE);
        partyTxnBottomSheet.setEntityDTO(entityDTO);
        partyTxnBottomSheet.show(getSupportFragmentManager(), partyTxnBottomSheet.getTag());
    }

    @Override
    protected void showDeletePopup() {
        new EntityDeleteDialog(confirmed -> {
            // The confirmed argument is not read. A successful delete makes the base observer
            // finish this screen, and the controller posts an entity-change event.
            controller.deleteEntity(apiService.deletePartySimpleKhata(entityId));
        }, getString(R.string.party)).showDialog(this);
    }

    @Override
    protected void showEditSheet(EntityDTO entityDTO) {
        EditPartyBottomSheet editPartyBottomSheet = new EditPartyBottomSheet();
        editPartyBottomSheet.setEntity(entityDTO);
        editPartyBottomSheet.show(getSupportFragmentManager(), editPartyBottomSheet.getTag());
    }

    @Override
    protected void trackEntityView(EntityDTO entityDTO, int totalCount) {
        // Sent once per activity. count_of_parties carries the COUNT_TOTAL extra, clamped at zero
        // by the base activity.
        JSONObject data = Utils.getJSONWithProp("party_id", entityDTO.getId());
        Utils.getJSONWithProp(data, "party_name", entityDTO.getName());
        Utils.getJSONWithProp(data, "party_contact_number", entityDTO.getContactNumber());
        Utils.getJSONWithProp(data, "party_balance", entityDTO.getBalance());
        Utils.getJSONWithProp(data, "count_of_parties", totalCount);
        Utils.trackEvent(this, "SK - Single Party Page", data);
    }

    @Override
    public void onItemClick(Long txnId) {
        // An id above zero opens that transaction with its entity id; any other id opens the party
        // report under the partyIdArg key.
        if(txnId>0) {
            Intent intent = new Intent(this, PartyTransactionActivity.class);
            intent.putExtra("transactionId", txnId);
            intent.putExtra("entityId", entityId);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, PartyReportActivity.class);
            intent.putExtra("partyIdArg", entityId);
            startActivity(intent);
        }
    }

    @Override
    protected int getTitleRes() {
        // Supplies the entity name used in the subtitle, in the menu titles and in the delete
        // dialog text.
        return R.string.party;
    }
}
