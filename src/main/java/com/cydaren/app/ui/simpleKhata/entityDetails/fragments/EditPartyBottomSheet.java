/*
 * Adapts the shared edit sheet to parties. It supplies the party title, the validation and success
 * messages, the party edit endpoint and party-named analytics events, and keeps the base view
 * setup unchanged.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.fragments;

import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class EditPartyBottomSheet extends EditEntityBottomSheet {

    @Override
    protected int getTitleRes() {
        return R.string.edit_party;
    }

    @Override
    protected int getNameErrorRes() {
        return R.string.party_name_validation_simple_khata;
    }

    @Override
    protected String getAckMessage() {
        return getString(R.string.party_edit_ack_simple_khata);
    }

    @Override
    protected Call<BaseResponse<EntityDTO>> buildEditCall(HashMap<String, String> body) {
        // The body holds only the changed fields, and the id is that of the entity passed to
        // setEntity.
        return apiService.editPartySimpleKhata(entityDto.getId(), body);
    }

    @Override
    protected void trackEdited(EntityDTO entityDTO) {
        // Logs the entity returned by the server after a save, while trackEditForm below logs the
        // one the form opened with.
        JSONObject hashMap = Utils.getJSONWithProp("party_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "party_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "party_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Party edited", hashMap);
    }

    @Override
    protected void trackEditForm(EntityDTO entityDTO) {
        JSONObject hashMap = Utils.getJSONWithProp("party_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "party_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "party_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Edit Party form", hashMap);
    }
}
