/*
 * Driver version of the shared add-entity screen. The base activity builds the form, validates the
 * name and mobile fields and sends the create request. This subclass supplies the driver endpoint,
 * the hint, title and validation strings, and the analytics events. When the server confirms the
 * new driver, a screen opened for selection returns the driver to its caller as a JSON string.
 * When the screen was opened any other way, it goes on to the driver details screen.
 */
package com.cydaren.app.ui.simpleKhata.entityCreation;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.simpleKhata.entityDetails.DriverDetailsActivity;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class DriverCreationActivity extends EntityCreationActivity {

    @Override
    protected Call<BaseResponse<EntityDTO>> createEntityRequest(HashMap<String, String> map) {
        return ((FullTruckload) getApplication()).getAPIService().addDriverSimpleKhata(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come after super.onCreate, because binding is only inflated there. The hint
        // replaces whatever the shared layout shows in the name field.
        binding.nameEt.setHinText(R.string.driver_name_hint_simple_khata);
    }

    @Override
    protected void onEntityCreated(int countTotal, EntityDTO entityDTO) {
        // isFromSelect comes from the IS_FROM_SELECT extra, which the base onCreate reads.
        if (isFromSelect) {
            Driver driver = new Driver();

            Intent resultIntent = new Intent();
            Bundle b = new Bundle();

            // The driver is serialized with GsonUtility under the key "driver", so the caller must
            // read that key and parse the string back.
            b.putString("driver", GsonUtility.fromObjToStr(entityDTO.getDriver()));
            resultIntent.putExtras(b);
            // The base class calls finish() right after this method returns, so the result reaches
            // the caller when this screen closes.
            setResult(RESULT_OK, resultIntent);

        } else {
            // The details screen gets the new id and the same count this form was opened with, not
            // a count that includes the new driver.
            Intent i = new Intent(mContextActivity, DriverDetailsActivity.class);
            i.putExtra("entityId", entityDTO.getId());
            i.putExtra(COUNT_TOTAL, countTotal);
            startActivity(i);
        }
    }

    @Override
    protected void onAddMobileClicked(int countTotal) {
        Utils.trackEvent(this, "SK - Add Driver - Add mobile number clicked",
                Utils.getJSONWithProp("count_of_drivers", Integer.valueOf(countTotal)));
    }

    @Override
    protected void trackEntityAdded(EntityDTO entity) {
        // The id, name and number are taken from the server response, not from the form fields.
        JSONObject jsonObject = Utils.getJSONWithProp("driver_id", Long.valueOf(entity.getId()));
        Utils.getJSONWithProp(jsonObject, "driver_name", entity.getName());
        Utils.getJSONWithProp(jsonObject, "driver_contact_number", entity.getContactNumber());
        Utils.trackEvent(this, "SK - Driver added", jsonObject);
    }

    @Override
    protected void trackFormOpened(int countTotal) {
        Utils.trackEvent(this, "SK - Add Driver form page",
                Utils.getJSONWithProp("count_of_drivers", Integer.valueOf(countTotal)));
    }

    @Override
    protected int getNameValidationMessage() {
        // This is the string resource shown under the name field when save is tapped with an empty
        // name.
        return R.string.driver_name_validation_simple_khata;
    }

    @Override
    protected int getTitleResId() {
        return R.string.add_driver;
    }
}
