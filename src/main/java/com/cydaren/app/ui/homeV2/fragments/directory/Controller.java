/*
 * Fetches the persona list once, when the controller is constructed, and publishes only the
 * personas flagged as filters through a LiveData. The request is handed to the inherited executor
 * and queued asynchronously. The response handler receives the context passed in, not the
 * application context given to the base class, together with the inherited loading state.
 */
package com.cydaren.app.ui.homeV2.fragments.directory;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;

import java.util.ArrayList;
import java.util.List;

public class Controller extends BaseController {

    public final MutableLiveData<List<EntityEnumDTO>> rolesResponseLiveData = new MutableLiveData<>();
    Context context2;

    public Controller(Context context) {
        super(context.getApplicationContext());
        this.context2 = context;
        getRoles();
    }

    private void getRoles() {
        this.appExecutor.execute(() -> this.apiService.getEnumsWithFilter("personas",true).enqueue(new RetrofitResponseHandler<EnumResponse, BaseResponse<EnumResponse>>(context2, loading) {
            @Override
            protected void onDataReceived(EnumResponse response) {
                List<EntityEnumDTO> responseList = new ArrayList<>();
                // Keeps the personas whose isIsFilter is true, in the same order. For three
                // personas flagged true, false, true, the posted list holds the first and the
                // third; if none is flagged, an empty list is posted.
                for (EntityEnumDTO personaDTO : response.getPersonas()) {
                    if (personaDTO.isIsFilter()) {
                        responseList.add(personaDTO);
                    }
                }
                // postValue may be called from any thread, and observers receive the list on the
                // main thread.
                rolesResponseLiveData.postValue(responseList);
            }
        }));
    }

    public LiveData<List<EntityEnumDTO>> getPersonasList() {
        return rolesResponseLiveData;
    }
}
