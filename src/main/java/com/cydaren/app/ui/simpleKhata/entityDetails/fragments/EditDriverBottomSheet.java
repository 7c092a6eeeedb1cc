/*
 * Adapts the shared edit sheet to drivers. It supplies the driver title, the name validation and
 * success messages and the driver edit endpoint, and it logs driver-named analytics events when
 * the form opens and after a save. After the base view setup it also shows a warning banner and a
 * driver-name hint.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;

public class EditDriverBottomSheet extends EditEntityBottomSheet {

    @Override
    protected int getTitleRes() {
        return R.string.edit_driver;
    }

    @Override
    protected int getNameErrorRes() {
        return R.string.driver_name_validation_simple_khata;
    }

    @Override
    protected String getAckMessage() {
        return getString(R.string.driver_edit_ack_simple_khata);
    }

    @Override
    protected Call<BaseResponse<EntityDTO>> buildEditCall(HashMap<String, String> body) {
        // The body holds only the changed fields, and the id is that of the entity passed to
        // setEntity.
        return apiService.editDriverSimpleKhata(entityDto.getId(), body);
    }

    @Override
    protected void trackEdited(EntityDTO entityDTO) {
        // This gets the entity from the server response, so it logs the values after the edit,
        // while trackEditForm logs the values the form opened with.
        JSONObject hashMap = Utils.getJSONWithProp("driver_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "driver_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "driver_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Driver edited", hashMap);
    }

    @Override
    protected void trackEditForm(EntityDTO entityDTO) {
        JSONObject hashMap = Utils.getJSONWithProp("driver_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "driver_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "driver_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Edit Driver form", hashMap);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The base setup runs first: it wires and fills the fields, or dismisses the sheet when no
        // entity was set, before the lines below add to the view.
        super.onViewCreated(view, savedInstanceState);
        // Of the three edit sheets here, only this one makes the warning layout visible;
        // Html.fromHtml turns the message's bold and font tags into styled text.
        sheetBinding.warningLayout.setVisibility(View.VISIBLE);
        sheetBinding.warningMessage.setText(Html.fromHtml("Changing the Driver here will change the Driver for both <b><font color='#0b1323'>SIM Tracking</font></b> and <b><font color='#0b1323'>Diesel Card</font></b> for this Truck"));
        sheetBinding.nameEt.setHinText(R.string.driver_name);
    }

}
