/*
 * Holds the state behind the vehicle-information search screen: it checks a typed vehicle number
 * against a regex, fetches registration details and turns them into an ordered list of display
 * components, and creates a truck from a number. The constructor starts three loads: the
 * empty-state config, recent searches, and the validation regex when shared preferences have none.
 * Each request runs on appExecutor, enqueues an asynchronous Retrofit call and posts its outcome
 * to LiveData that the screen observes. setQuery must run before getVahanInfo, because the fetch
 * reads the stored query. All requests except createTruck post true to the shared loading flag
 * when they start.
 */
package com.cydaren.app.ui.vahanInfo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ConfigResponse;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.vahanInfo.models.AddTruckNudgeConfig;
import com.cydaren.app.ui.vahanInfo.models.RecentSearchesDTO;
import com.cydaren.app.ui.vahanInfo.models.RecentSearchesResponse;
import com.cydaren.app.ui.vahanInfo.models.VahanInfoDTO;
import com.cydaren.app.ui.vahanInfo.models.VahanInfoResponse;
import com.cydaren.app.ui.vahanInfo.models.screen.BlacklistReason;
import com.cydaren.app.ui.vahanInfo.models.screen.ChallanItems;
import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;
import com.cydaren.app.ui.vahanInfo.models.screen.OwnerDetails;
import com.cydaren.app.ui.vahanInfo.models.screen.VahanInfoComponent;
import com.cydaren.app.ui.vahanInfo.models.screen.VahanResult;
import com.cydaren.app.ui.vahanInfo.models.screen.VehicleDetails;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;

public class Controller extends BaseController {

    /**
     * Milliseconds. A config request overwrites it when it succeeds and its response carries a
     * delay value.
     */
    public int vahanInfoPopupDelay = 2000;
    /**
     * Kept apart from the application context passed to the base class; callbacks, toasts and
     * status handling receive this one.
     */
    private final Context mActivityContext;
    /**
     * Starts false, so the number counts as invalid until setQuery runs with a pattern available.
     */
    private final MutableLiveData<Boolean> isVehicleNumberValid;
    private final MutableLiveData<VahanResult> vahanResultLiveData;
    private final MutableLiveData<AddTruckNudgeConfig> nudgeConfigLiveData;
    public final MutableLiveData<Truck> truckCreatedLiveData;
    public final MutableLiveData<Boolean> showAddTruckDialog;
    private final MutableLiveData<List<String>> recentSearchesLiveData;
    /**
     * The last number given to setQuery with spaces removed; null before the first call.
     */
    private String query;
    /**
     * Null until it is read from shared preferences or from the config response, and setQuery
     * treats null as invalid.
     */
    private Pattern vehicleRegexPattern;

    /**
     * The LiveData fields are created before the requests start, because the request callbacks
     * post to them.
     */
    public Controller(Context applicationContext) {
        super(applicationContext.getApplicationContext());
        mActivityContext = applicationContext;
        isVehicleNumberValid = new MutableLiveData<>(false);
        vahanResultLiveData = new MutableLiveData<>();
        nudgeConfigLiveData = new MutableLiveData<>();
        truckCreatedLiveData = new MutableLiveData<>();
        showAddTruckDialog = new MutableLiveData<>();
        recentSearchesLiveData = new MutableLiveData<>();
        getEmptyStateConfig();
        fetchRecentSearches();
        // A stored "vehicleRegex" value is compiled directly and skips the network request; a
        // missing or empty value triggers the fetch below, whose result is kept only in this
        // field.
        if(StringUtils.isValidString(((FullTruckload) applicationContext.getApplicationContext()).getSharedPrefUtils().getValue("vehicleRegex" , ""))) {
            vehicleRegexPattern = Pattern.compile(((FullTruckload) applicationContext.getApplicationContext()).getSharedPrefUtils().getValue("vehicleRegex" , ""));
        } else {
            appExecutor.execute(() -> {
                loading.postValue(true);
                try {
                    HashMap<String, Object> mapObject = new HashMap<>();
                    // Asks the config endpoint for the VehicleRegex key only.
                    mapObject.put("filteredKeys" , new String[] { "VehicleRegex" });
                    apiService.config(mapObject).enqueue(new RetroCustumCallBack<ConfigResponse>(applicationContext, false, false, "", "") {

                        @Override
                        protected void onSuccessStatus200(ConfigResponse configResponse) {
                            loading.postValue(false);
                            if (configResponse.getStatus() != null && configResponse.getStatus().getCode() == 200 && configResponse.getResponse() != null) {
                                vehicleRegexPattern = Pattern.compile(configResponse.getResponse().getVehicleRegex());
                                if (StringUtils.isValidString(configResponse.getResponse().getVahanInfoPopupDelay())) {
                                    vahanInfoPopupDelay = Utils.convertStingToInt(configResponse.getResponse().getVahanInfoPopupDelay());
                                }
                            } else {
                                // Responses whose body status is missing or not 200 go to
                                // Utils.onSuccessCode, and the pattern stays null.
                                Utils.onSuccessCode(configResponse.getStatus(), applicationContext);
                            }
                        }

                        @Override
                        public void onFailure(Call<ConfigResponse> call, Throwable t) {
                            loading.postValue(false);
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            loading.postValue(false);
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            loading.postValue(false);
                            super.onSuccessStatusNon200(code, message);
                        }
                    });
                } catch (Exception e) {
                    // The try covers only building and enqueueing the call; the callbacks run
                    // later and are outside it.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
        }
    }

    /**
     * Also called after each successful lookup, so the list picks up the new search. The loading
     * flag is handed to RetrofitResponseHandler, and nothing here posts false.
     */
    private void fetchRecentSearches() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.getRecentSeachesVahanInfo().enqueue(new RetrofitResponseHandler<RecentSearchesDTO, RecentSearchesResponse>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(RecentSearchesDTO data) {
                    recentSearchesLiveData.postValue(data.getTruckNumbers());
                }
            });
        });
    }

    private VahanInfoComponent getBlacklistReason(VahanInfoDTO data) {
        BlacklistReason blacklistReason = new BlacklistReason();
        blacklistReason.setReason(data.getBlacklistStatus());
        return blacklistReason;
    }

    private VahanInfoComponent getChallanItems(VahanInfoDTO data) {
        ChallanItems items = new ChallanItems();
        items.setmData(data.getChallanDetails());
        return items;
    }

    private void getEmptyStateConfig() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            try {
                HashMap<String, Object> mapObject = new HashMap<>();
                // One request fetches both the empty-state nudge config and the popup delay.
                mapObject.put("filteredKeys", new String[]{"vahan_info_empty_state", "vahan_info_popup_delay"});
                apiService.config(mapObject).enqueue(new RetroCustumCallBack<ConfigResponse>(mActivityContext, false, false, "", "") {

                    @Override
                    protected void onSuccessStatus200(ConfigResponse configResponse) {
                        loading.postValue(false);
                        if (configResponse.getStatus() != null && configResponse.getStatus().getCode() == 200 && configResponse.getResponse() != null) {
                            nudgeConfigLiveData.postValue(configResponse.getResponse().getVahanInfoEmptyState());
                            // Unlike the regex request, this assigns the delay whenever the status
                            // check passes, with no check that a delay value came back.
                            vahanInfoPopupDelay = Utils.convertStingToInt(configResponse.getResponse().getVahanInfoPopupDelay());
                        } else {
                            Utils.onSuccessCode(configResponse.getStatus(), mActivityContext);
                        }
                    }

                    @Override
                    public void onFailure(Call<ConfigResponse> call, Throwable t) {
                        loading.postValue(false);
                        super.onFailure(call, t);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        loading.postValue(false);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        loading.postValue(false);
                        super.onSuccessStatusNon200(code, message);
                    }
                });
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    private VahanInfoComponent getOwnerDetails(VahanInfoDTO data) {
        // Locale.ROOT keeps the lowercasing independent of the device language. Any missing field
        // shows as "--".
        String owneName = StringUtils.isValidString(data.getOwnerName()) ? data.getOwnerName().toLowerCase(Locale.ROOT) : "--";
        String permanentAddress = StringUtils.isValidString(data.getPermanentAddress()) ? data.getPermanentAddress() : "--";
        String presentAddress = StringUtils.isValidString(data.getPresentAddress()) ? data.getPresentAddress() : "--";
        return new OwnerDetails(owneName, permanentAddress, presentAddress);
    }

    private VahanInfoComponent getVehicleDetails(VahanInfoDTO data) {
        // Weights come in kilograms and are shown in tonnes, so "16200" becomes "16.2 Tonnes".
        // Both the gross and the unladen weight go through Utils.convertStingToInt.
        String grossVehicleWeight = StringUtils.isValidString(data.getGrossVehicleWeight()) ? Utils.convertStingToInt(data.getGrossVehicleWeight()) / 1000f + " Tonnes" : "--";
        String unloadWeight = StringUtils.isValidString(data.getUnldWt()) ? Utils.convertStingToInt(data.getUnldWt()) / 1000f + " Tonnes" : "--";
        // The fuel description appears only when the gross weight string is valid, and "--"
        // otherwise.
        String fuelTypeAndTonnage = StringUtils.isValidString(data.getGrossVehicleWeight()) ? data.getFuelDesc() : "--";
        // The financer is preferred, then fName, then "--".
        String ownerName = StringUtils.isValidString(data.getFinancer()) ? data.getFinancer() : (StringUtils.isValidString(data.getfName()) ? data.getfName() : "--");
        // Falls back to the maker description when the model is null or "NA" in any letter case.
        // Model "NA", description "ABC" and category "XYZ" give "ABC (XYZ)".
        String makerModelName = data.getMakerModel() == null || data.getMakerModel().equalsIgnoreCase("NA") ? data.getMakerDesc() : data.getMakerModel();
        // String concatenation turns a null category into the text "null".
        makerModelName = makerModelName + " (" + data.getVchCatg() + ")";
        return new VehicleDetails(makerModelName, grossVehicleWeight, unloadWeight, fuelTypeAndTonnage, ownerName);
    }

    /**
     * Unlike the other requests, this never posts true to loading; each callback still posts
     * false. A created truck is delivered through truckCreatedLiveData.
     */
    public void createTruck(String truckNumber) {
        appExecutor.execute(() -> {
            Map<String, Object> body = CollectionUtils.mapOf("truckNumber", truckNumber);
            apiService.createTruckVahanInfo(body).enqueue(new RetroCustumCallBack<CreateTruckResponse>(mActivityContext, false, false, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.postValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.postValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    loading.postValue(false);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse createTruckResponse) {
                    loading.postValue(false);
                    // Any status code from 200 to 299 in the body counts as success. For example,
                    // 201 posts the truck, while 409 shows the status message as a toast.
                    if (createTruckResponse.getStatus().getCode() > 199 && createTruckResponse.getStatus().getCode() < 300) {
                        truckCreatedLiveData.postValue(createTruckResponse.getResponse());
                    } else {
                        BaseUtitlity.showToast(mActivityContext, createTruckResponse.getStatus().getMessage());
                    }
                }
            });
        });
    }

    /**
     * The getters return the mutable fields typed as LiveData, so observers cannot post values.
     */
    public LiveData<Boolean> getIsVehicleNumberValid() {
        return isVehicleNumberValid;
    }

    public LiveData<AddTruckNudgeConfig> getNudgeConfig() {
        return nudgeConfigLiveData;
    }

    public String getQuery() {
        return query;
    }

    public LiveData<List<String>> getRecentSearchesLiveData() {
        return recentSearchesLiveData;
    }

    /**
     * Sends the query exactly as setQuery stored it, with no check of isVehicleNumberValid.
     */
    public void getVahanInfo() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            apiService.getVahanInfo(query).enqueue(new RetrofitResponseHandler<VahanInfoDTO, VahanInfoResponse>(mActivityContext, loading) {

                @Override
                protected void onDataReceived(VahanInfoDTO data) {
                    List<VahanInfoComponent> items = new ArrayList<>();
                    // add components to items in order
                    items.add(getVehicleDetails(data));
                    items.add(getBlacklistReason(data));
                    items.add(ImportantDates.from(data));
                    items.add(getChallanItems(data));
                    items.add(getOwnerDetails(data));
                    // VALID_RESULT and NOT_FOUND tag success and failure results for observers.
                    vahanResultLiveData.postValue(new VahanResult(VahanResult.VALID_RESULT, items));
                    // The response decides whether the screen should offer the add-truck dialog.
                    showAddTruckDialog.postValue(data.isShowDialog());
                    fetchRecentSearches();
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String body) {
                    // Every status other than 200 posts NOT_FOUND with no items. A 422 ends there
                    // silently, while a code such as 500 also shows the body as a toast.
                    loading.postValue(false);
                    vahanResultLiveData.postValue(new VahanResult(VahanResult.NOT_FOUND, null));
                    if (statusCode == 422) {
                        return;
                    }
                    BaseUtitlity.showToast(mActivityContext, body);
                }
            });
        });
    }

    public LiveData<VahanResult> getVahanResultLiveData() {
        return vahanResultLiveData;
    }

    public void setQuery(String query) {
        // "MH 12 AB 1234" is stored as "MH12AB1234". The argument must not be null, because
        // replace runs before the empty check, and that check reads the unstripped argument.
        this.query = query.replace(" ", "");

        // the regex may still be loading from the server
        if (StringUtils.isNullOrEmpty(query) || vehicleRegexPattern == null) {
            // setValue means setQuery must run on the main thread.
            isVehicleNumberValid.setValue(false);
            return;
        }

        // matches() requires the whole stripped number to fit the pattern, not just part of it.
        isVehicleNumberValid.setValue(vehicleRegexPattern.matcher(this.query).matches());
    }
}
