/*
 * Loads the data the truck-posting form needs and exposes it as LiveData for the screen to
 * observe. The constructor starts three background loads together: server config, which supplies
 * the share message template and the route list; the vehicle type list; and the saved user.
 * Results arrive on worker or callback threads, so every update uses postValue. The config and
 * vehicle type loads share the inherited loading flag. trackShare reports a finished share to the
 * server and ignores the reply.
 */
package com.cydaren.app.ui.postTruck;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.datamodels.GenericOption;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetVehicleTypeResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.ConfigInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.postTruck.models.TrackPostTruckRequestDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * Kept as the activity context because the callbacks use it for toasts and web service calls,
     * while the base class is given the application context.
     */
    private final Context mActivityContext;
    private final MutableLiveData<ArrayList<VehicleTypeModel>> truckTypesLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> shareTemplateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<GenericOption>> routeListLiveData = new MutableLiveData<>();
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    public Controller(Context activityContext) {
        super(activityContext.getApplicationContext());
        mActivityContext = activityContext;
        // Order does not matter here: each call only hands its work to appExecutor and returns.
        getConfigs();
        getTruckTypes();
        getUser();
    }

    private void getConfigs() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            // Only the two config keys named in the array are requested. The callback turns each
            // state name into a selectable option, so the route list keeps the order in which
            // config supplies it.
            CommonWebServices.config(mActivityContext, config -> {
                loading.postValue(false);
                shareTemplateLiveData.postValue(config.getPostTruckShareMessage());
                ArrayList<GenericOption> routesList = new ArrayList<>();
                for (String route : config.getPostTruckStatesList()) routesList.add(GenericOption.from(route));
                routeListLiveData.postValue(routesList);
            }, new String[]{"post_truck_states_list", "post_truck_share_message"});
        });
    }

    private void getTruckTypes() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.vehicle_truck_types().enqueue(new RetroCustumCallBack<GetVehicleTypeResponse>(mActivityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(GetVehicleTypeResponse response) {
                    loading.postValue(false);
                    // The body carries its own status code, so an HTTP 200 reply can still hold an
                    // error, and that error message is shown as a toast.
                    if (response.getStatus().getCode() == HttpURLConnection.HTTP_OK) {
                        // Drops every type whose display text equals Other, ignoring case, so the
                        // picker never offers it; for example Open, Container, OTHER becomes Open,
                        // Container.
                        response.setResponse(CollectionUtils.filter(response.getResponse(), model -> !StringUtils.compareCaseInsensitive(model.getDisplay(), "Other")));
                        truckTypesLiveData.postValue(response.getResponse());
                    } else {
                        BaseUtitlity.showToast(mActivityContext, response.getStatus().getMessage());
                    }
                }

                // Each ending path of this request resets the loading flag, otherwise the progress
                // overlay would stay visible.
                @Override
                public void onFailure(Call<GetVehicleTypeResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.postValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.postValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    loading.postValue(false);
                    BaseUtitlity.showToast(mActivityContext, message);
                }
            });
        });
    }

    private void getUser() {
        appExecutor.execute(() -> {
            try {
                // Reads the user cached as JSON under USER_OBJECT; if reading or parsing throws,
                // the user is fetched from the server instead.
                User user = GsonUtility.fromStrToObj(SharedPrefUtils.getInstance(mActivityContext).getValue("USER_OBJECT", ""), User.class);
                userLiveData.postValue(user);
            } catch (Exception e) {
                CommonWebServices.getUser(SharedPrefUtils.getInstance(mActivityContext), mActivityContext, new ConfigInterface() {
                    @Override
                    public void refresh() {
                        User user = GsonUtility.fromStrToObj(SharedPrefUtils.getInstance(mActivityContext).getValue("USER_OBJECT", ""), User.class);
                        userLiveData.postValue(user);
                    }

                    @Override
                    public void appUpdate(boolean update) {

                    }
                });
            }
        });
    }

    public LiveData<ArrayList<GenericOption>> getRouteListLiveData() {
        return routeListLiveData;
    }

    public LiveData<String> getShareTemplateLiveData() {
        return shareTemplateLiveData;
    }

    public LiveData<ArrayList<VehicleTypeModel>> getTruckTypesLiveData() {
        return truckTypesLiveData;
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Fire and forget: both success callbacks are empty, so the screen gets no feedback about this
     * request.
     */
    public void trackShare(TrackPostTruckRequestDTO trackPostTruckRequestDTO) {
        appExecutor.execute(() -> {
            apiService.trackPostTruck(trackPostTruckRequestDTO).enqueue(new RetroCustumCallBack<BaseResponse<Void>>(mActivityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<Void> response) {

                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        });
    }
}
