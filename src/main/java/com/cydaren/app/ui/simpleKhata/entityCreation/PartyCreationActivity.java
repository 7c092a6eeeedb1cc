/*
 * Party version of the shared add-entity screen. The base activity handles input, validation and
 * the create request. This subclass plugs in the party endpoint, the hint, the title, the
 * validation message and the analytics events. Unlike the driver form it ignores the select flag:
 * once creation succeeds it always opens the party details screen for the new record.
 */
package com.cydaren.app.ui.simpleKhata.entityCreation;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.entityDetails.PartyDetailsActivity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class PartyCreationActivity extends EntityCreationActivity {

    @Override
    protected Call<BaseResponse<EntityDTO>> createEntityRequest(HashMap<String, String> map) {
        return ((FullTruckload) getApplication()).getAPIService().addPartySimpleKhata(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which inflates binding.
        binding.nameEt.setHinText(R.string.party_name_hint_simple_khata);
    }

    @Override
    protected void onEntityCreated(int countTotal, EntityDTO entityDTO) {
        // This screen is opened even when the form was launched for selection, because no result
        // is set here. The base class then finishes this screen.
        Intent i = new Intent(mContextActivity, PartyDetailsActivity.class);
        i.putExtra("entityId", entityDTO.getId());
        i.putExtra(COUNT_TOTAL, countTotal);
        startActivity(i);
    }

    @Override
    protected void onAddMobileClicked(int countTotal) {
        Utils.trackEvent(this, "SK - Add Party - Add mobile number clicked",
                Utils.getJSONWithProp("count_of_parties", Integer.valueOf(countTotal)));
    }

    @Override
    protected void trackEntityAdded(EntityDTO entity) {
        // The id, name and number come from the server response, not from the form.
        JSONObject jsonObject = Utils.getJSONWithProp("party_id", Long.valueOf(entity.getId()));
        Utils.getJSONWithProp(jsonObject, "party_name", entity.getName());
        Utils.getJSONWithProp(jsonObject, "party_contact_number", entity.getContactNumber());
        Utils.trackEvent(this, "SK - Party added", jsonObject);
    }

    @Override
    protected void trackFormOpened(int countTotal) {
        Utils.trackEvent(this, "SK - Add Party form page",
                Utils.getJSONWithProp("count_of_parties", Integer.valueOf(countTotal)));
    }

    @Override
    protected int getNameValidationMessage() {
        // Shown under the name field when save is tapped with an empty name.
        return R.string.party_name_validation_simple_khata;
    }

    @Override
    protected int getTitleResId() {
        return R.string.party_creation_title_simple_khata;
    }
}
