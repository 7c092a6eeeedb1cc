/*
 * Adapts the shared edit sheet to suppliers. It supplies the title, the name validation and
 * success messages and the supplier edit endpoint, logs supplier-named analytics events, and sets
 * the name hint after the base view setup. SupplierDetailsActivity opens it from its edit action.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class EditSupplierBottomSheet extends EditEntityBottomSheet {

    @Override
    protected int getTitleRes() {
        return R.string.edit_vendor;
    }

    @Override
    protected int getNameErrorRes() {
        return R.string.supplier_name_validation_simple_khata;
    }

    @Override
    protected String getAckMessage() {
        return getString(R.string.supplier_edit_ack_simple_khata);
    }

    @Override
    protected Call<BaseResponse<EntityDTO>> buildEditCall(HashMap<String, String> body) {
        // The body holds only the changed fields, and the id comes from the entity set through
        // setEntity.
        return apiService.editSupplierSimpleKhata(entityDto.getId(), body);
    }

    @Override
    protected void trackEdited(EntityDTO entityDTO) {
        // Uses the entity returned by the server, so the event carries the saved name and number
        // rather than those the form opened with.
        JSONObject hashMap = Utils.getJSONWithProp("supplier_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "supplier_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "supplier_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Supplier edited", hashMap);
    }

    @Override
    protected void trackEditForm(EntityDTO entityDTO) {
        JSONObject hashMap = Utils.getJSONWithProp("supplier_id", entityDTO.getId());
        Utils.getJSONWithProp(hashMap, "supplier_name", entityDTO.getName());
        Utils.getJSONWithProp(hashMap, "supplier_contact_number", entityDTO.getContactNumber());
        Utils.trackEvent(getContext(), "SK - Edit Supplier form", hashMap);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base setup runs first, wiring and filling the fields, and then the hint is set on
        // the name field.
        super.onViewCreated(view, savedInstanceState);
        sheetBinding.nameEt.setHinText(R.string.vendor_name);
    }
}
