/*
 * Drives the home screen: the constructor requests the app config and the current user, and a
 * MediatorLiveData waits until both have arrived to make one decision. Depending on the user's
 * engagement status, it either emits a preference popup item taken from the config or loads the
 * tab layout directly. The tab layout comes from the network and is filtered and reshaped by
 * sanitize, which also attaches banner objects from the current config, before it is published to
 * observers. The inherited loading LiveData is raised and lowered around each request.
 * setPreferredHomeTab saves the user's choice and then reloads the tab layout.
 */
package com.cydaren.app.ui.homeV2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.GetUserOrgRevenueResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.ConfigInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.ui.homeV2.model.HomePageConfig2;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.ui.homeV2.model.SectionItem;
import com.cydaren.app.ui.homeV2.model.preference.PreferenceItem;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class Controller extends BaseController {
    /**
     * Holds the popup item to show, or null after resetHomePrefPopup. As with any
     * MediatorLiveData, changes from its sources are forwarded only while it has an active
     * observer, so combineUserAndConfig runs only while something observes
     * getShowHomePreferencePopup.
     */
    private final MediatorLiveData<PreferenceItem> showHomePreferencePopup = new MediatorLiveData<>();
    private final MutableLiveData<List<BottomTabItem>> homePageConfigLiveData = new MutableLiveData<>();
    public final MutableLiveData<Config> configLiveData = new MutableLiveData<>();
    /**
     * The application context goes to the base class, while this one is kept separately for
     * toasts, network callbacks and config loading.
     */
    private final Context activityContext;
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    /**
     * Starts as false so getCompulsoryAppUpdate reports no forced update until the config callback
     * says otherwise.
     */
    private final MutableLiveData<Boolean> compulsoryAppUpdate = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> appUpdateAvailable = new MutableLiveData<>(false);

    public Controller(Context contextBase) {
        super(contextBase.getApplicationContext());
        this.activityContext = contextBase;
        // Loading is raised at once; the user request and combineUserAndConfig lower it later.
        loading.setValue(true);

        // Either source arriving runs the same check. The check waits until both values are
        // non-null, so it does not matter which response comes back first.
        showHomePreferencePopup.addSource(userLiveData,ob -> {
           combineUserAndConfig();
        });

        showHomePreferencePopup.addSource(configLiveData,ob -> {
            combineUserAndConfig();
        });
        // Both sources are attached before either request is started, so neither posted value can
        // arrive unobserved.
        getConfig();

        getUser();
    }

    /**
     * Calls setValue, so it must run on the main thread, which is where mediator source callbacks
     * run. An engagement status of "new" or "reactivated" emits the matching popup item from the
     * config's popup settings; any other status skips the popup and loads the tab layout.
     */
    private void combineUserAndConfig() {
        if (userLiveData.getValue() == null) return;
        if (configLiveData.getValue() == null) return;
        // Loading is cleared before branching; in the third branch getHomePageConfig raises it
        // again for its own request.
        loading.setValue(false);
        if (StringUtils.compareCaseInsensitive(userLiveData.getValue().getEngagementStatus(),"new")){
            showHomePreferencePopup.setValue(configLiveData.getValue().getHomePreferencePopupConfig().getNewPreference());
        }
        else if(StringUtils.compareCaseInsensitive(userLiveData.getValue().getEngagementStatus(),"reactivated")){
            showHomePreferencePopup.setValue(configLiveData.getValue().getHomePreferencePopupConfig().getReactivatedPreference());
        }
        else{
            getHomePageConfig();
        }
        // Once both sources are removed, later user or config posts (for example the refresh after
        // an app update callback) no longer repeat this decision or re-show the popup.
        showHomePreferencePopup.removeSource(userLiveData);
        showHomePreferencePopup.removeSource(configLiveData);
    }

    /**
     * Returns a new tab list, but the tabs and sections in it are the same objects, changed in
     * place. Tabs with showTab 0 or null sections are dropped, and so are sections with
     * showSection 0. Primary and deeplinked sections are kept as they are. A banner section is
     * kept only if its key matches a known carousel that is present in the config. Any other
     * section type is treated as a grid whose items are regrouped into rows.
     */
    private List<BottomTabItem> sanitize(List<BottomTabItem> data){
        // Remove hidden Tabs and items
        List<BottomTabItem> finalTabList = new ArrayList<>();
        for(BottomTabItem tab: data){
            if(tab.getShowTab() == 0) continue;
            else if(tab.getSections() == null) continue;
            List<Section> finalSectionList = new ArrayList<>();
            for(Section section: tab.getSections()){
                if(section.getShowSection() == 0) continue;
                else if(StringUtils.compareCaseInsensitive(section.getSectionType(),"primary")) {
                    finalSectionList.add(section);
                }
                else if(StringUtils.compareCaseInsensitive(section.getSectionType(),"deeplinked")) {
                    finalSectionList.add(section);
                }
                else if(StringUtils.compareCaseInsensitive(section.getSectionType(),"banner")) {
                    // A banner is also dropped if its key matches none of the keys below or the
                    // matching carousel is null, because it then falls through without being
                    // added.
                    if(configLiveData.getValue() == null || StringUtils.isNullOrEmpty(section.getSectionKey())) continue;
                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"home_page_banner") && configLiveData.getValue().getHome_page_banner() != null){
                        // Each branch names the config's own carousel object after its key and
                        // then attaches it, so the object shared through configLiveData is changed
                        // as well.
                        configLiveData.getValue().getHome_page_banner().setCarouselName("home_page_banner");
                        section.setBannerItem(configLiveData.getValue().getHome_page_banner());
                        finalSectionList.add(section);
                        continue;
                    }
                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"home_marketing_carousel") && configLiveData.getValue().getHomeMarketingCarousel() != null){
                        configLiveData.getValue().getHomeMarketingCarousel().setCarouselName("home_marketing_carousel");
                        section.setBannerItem(configLiveData.getValue().getHomeMarketingCarousel());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"home_marketing_carousel_2") && configLiveData.getValue().getHomeMarketingCarousel2() != null){
                        configLiveData.getValue().getHomeMarketingCarousel2().setCarouselName("home_marketing_carousel_2");
                        section.setBannerItem(configLiveData.getValue().getHomeMarketingCarousel2());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"home_marketing_carousel_3") && configLiveData.getValue().getHomeMarketingCarousel3() != null){
                        configLiveData.getValue().getHomeMarketingCarousel3().setCarouselName("home_marketing_carousel_3");
                        section.setBannerItem(configLiveData.getValue().getHomeMarketingCarousel3());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"khata_marketing_carousel") && configLiveData.getValue().getKhata_marketing_carousel() != null){
                        configLiveData.getValue().getKhata_marketing_carousel().setCarouselName("khata_marketing_carousel");
                        section.setBannerItem(configLiveData.getValue().getKhata_marketing_carousel());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"khata_marketing_carousel_2") && configLiveData.getValue().getKhata_marketing_carousel2() != null){
                        configLiveData.getValue().getKhata_marketing_carousel2().setCarouselName("khata_marketing_carousel_2");
                        section.setBannerItem(configLiveData.getValue().getKhata_marketing_carousel2());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"khata_marketing_carousel_3") && configLiveData.getValue().getKhata_marketing_carousel3() != null){
                        configLiveData.getValue().getKhata_marketing_carousel3().setCarouselName("khata_marketing_carousel_3");
                        section.setBannerItem(configLiveData.getValue().getKhata_marketing_carousel3());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"payments_marketing_carousel") && configLiveData.getValue().getPayments_marketing_carousel() != null){
                        configLiveData.getValue().getPayments_marketing_carousel().setCarouselName("payments_marketing_carousel");
                        section.setBannerItem(configLiveData.getValue().getPayments_marketing_carousel());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"payments_marketing_carousel_2") && configLiveData.getValue().getPayments_marketing_carousel2() != null){
                        configLiveData.getValue().getPayments_marketing_carousel2().setCarouselName("payments_marketing_carousel_2");
                        section.setBannerItem(configLiveData.getValue().getPayments_marketing_carousel2());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"payments_marketing_carousel_3") && configLiveData.getValue().getPayments_marketing_carousel3() != null){
                        configLiveData.getValue().getPayments_marketing_carousel3().setCarouselName("payments_marketing_carousel_3");
                        section.setBannerItem(configLiveData.getValue().getPayments_marketing_carousel3());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"tools_marketing_carousel") && configLiveData.getValue().getTools_marketing_carousel() != null){
                        configLiveData.getValue().getTools_marketing_carousel().setCarouselName("tools_marketing_carousel");
                        section.setBannerItem(configLiveData.getValue().getTools_marketing_carousel());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"tools_marketing_carousel_2") && configLiveData.getValue().getTools_marketing_carousel2() != null){
                        configLiveData.getValue().getTools_marketing_carousel2().setCarouselName("tools_marketing_carousel_2");
                        section.setBannerItem(configLiveData.getValue().getTools_marketing_carousel2());
                        finalSectionList.add(section);
                        continue;
                    }

                    if(StringUtils.compareCaseInsensitive(section.getSectionKey(),"tools_marketing_carousel_3") && configLiveData.getValue().getTools_marketing_carousel3() != null){
                        configLiveData.getValue().getTools_marketing_carousel3().setCarouselName("tools_marketing_carousel_3");
                        section.setBannerItem(configLiveData.getValue().getTools_marketing_carousel3());
                        finalSectionList.add(section);
                    }
                }
                else{
                    // Items with showItem 0 are dropped, and the visible items are grouped into
                    // rows of itemsPerRow. If any item in a row has a new or coming-soon tag,
                    // every item in that row is flagged to need space. For example, with
                    // itemsPerRow 3 and items A, hidden B, tagged C, D, E: the row A, C, D is
                    // flushed after D with all three flagged, then E is flushed alone as the last
                    // item without a flag. itemsPerRow must be non-zero because it is used as a
                    // modulus.
                    List<SectionItem> refactoredList = new ArrayList<>();
                    List<SectionItem> thisRow = new ArrayList<>();
                    // rc is the index of the current item in the full list, hidden items included,
                    // so the last partial row can be detected.
                    int rc = -1;
                    // visible items in the current row
                    int rowItemCount = 0;
                    boolean thisRowNeedSpace = false;
                    for(SectionItem item: section.getItems()){
                        rc++;
                        if(item.getShowItem() != 0) {
                            rowItemCount++;
                            thisRow.add(item);

                            if (item.getShowNewTag() == 1 || item.getShowComingSoonTag() == 1) {
                                thisRowNeedSpace = true;
                            }
                        }

                        // A hidden item seen while the row is empty also meets the modulus test,
                        // but it only flushes an empty row, which adds nothing.
                        if((rowItemCount%section.getItemsPerRow()) == 0 || (rc == section.getItems().size()-1) ){
                            if(thisRowNeedSpace){
                                for(SectionItem rowItem: thisRow){
                                    rowItem.setNeedSPace(true);
                                }
                            }
                            refactoredList.addAll(thisRow);
                            thisRow = new ArrayList<>();
                            rowItemCount = 0;
                            thisRowNeedSpace = false;
                        }
                    }
                    // The section now holds only its visible items, in their original order, with
                    // the per-row space flags set.
                    section.setItems(refactoredList);
                    finalSectionList.add(section);
                }
            }
            tab.setSections(finalSectionList);
            finalTabList.add(tab);
        }

        return finalTabList;
    }

    /**
     * The field starts as false and is set from the config's app update callback.
     */
    public boolean getCompulsoryAppUpdate(){
        // Boolean.TRUE.equals turns a null value into false.
        return Boolean.TRUE.equals(compulsoryAppUpdate.getValue());
    }

    public void getConfig() {
        // The config fetch runs on appExecutor, and its callbacks use postValue, so they can
        // publish from any thread.
        appExecutor.execute(() -> {
            CommonWebServices.config(SharedPrefUtils.getInstance(context), activityContext, new ConfigInterface() {
                @Override
                public void appUpdate(boolean isCompulsory) {
                    // Any reported update marks an update as available; isCompulsory only decides
                    // whether it is forced. refresh() still runs so that the config gets
                    // published.
                    compulsoryAppUpdate.postValue(isCompulsory);
                    appUpdateAvailable.postValue(true);
                    refresh();
                }

                @Override
                public void refresh() {
                    // The button debounce interval is copied onto the application object only when
                    // it is positive and the context is that application class.
                    if(SharedPrefUtils.getConfig() != null &&
                            SharedPrefUtils.getConfig().getButtonDebounceTime() > 0 &&
                            context != null &&
                            context instanceof FullTruckload){
                        int interval = SharedPrefUtils.getConfig().getButtonDebounceTime();
                        ((FullTruckload)context).buttonDebounceInterval = interval;
                    }

                    // The loaded config is posted to configLiveData, which is one of the two
                    // inputs combineUserAndConfig waits for.
                    SharedPrefUtils.getConfig(activityContext, config -> {
                        configLiveData.postValue(config);
                    });
                }
            });
        });
    }

    public LiveData<Config> getConfigLiveData() {
        return configLiveData;
    }

    public void getHomePageConfig() {
        appExecutor.execute(() -> {
            // Loading is also handed to RetrofitResponseHandler, so the handler can lower it on
            // paths where onDataReceived is not called.
            loading.postValue(true);
            apiService.getHomePageConfig2().enqueue(new RetrofitResponseHandler<List<BottomTabItem>, HomePageConfig2>(activityContext, loading) {
                @Override
                protected void onDataReceived(List<BottomTabItem> responseData) {
                    loading.postValue(true);

                    // Sanitizing before the post means observers never receive hidden tabs,
                    // sections or items.
                    homePageConfigLiveData.postValue(sanitize(responseData));
                    loading.postValue(false);
                }
            });
        });
    }

    public LiveData<List<BottomTabItem>> getHomePageConfigLiveData() {
        return homePageConfigLiveData;
    }
    public LiveData<PreferenceItem> getShowHomePreferencePopup() {
        return showHomePreferencePopup;
    }

    public void getUser() {
        appExecutor.execute(() -> {
            loading.postValue(true);
            // A body status code of 200 or 201 counts as success: the user is saved to shared
            // preferences and posted, which triggers combineUserAndConfig. Any other code shows
            // the body's message instead.
            apiService.get_user().enqueue(new RetroCustumCallBack<GetLoginResponse>(activityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse loginParser) {
                    loading.postValue(false);
                    if (loginParser.getStatus().getCode() == 200 || loginParser.getStatus().getCode() == 201) {
                        Utils.saveUserDetails(loginParser.getResponse().getUser(), SharedPrefUtils.getInstance(context), context, null);
                        userLiveData.postValue(loginParser.getResponse().getUser());
                    } else {
                        BaseUtitlity.showToast(activityContext, loginParser.getStatus().getMessage());
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // With a null body only loading is cleared, so userLiveData stays null and the
                    // popup decision never runs.
                    loading.postValue(false);
                }
            });

        });
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public void refreshData() {
        appExecutor.execute(() -> {
            try {
                // Body status codes 200 and 202 count as success, and the vehicle and trip totals
                // are then stored under fixed preference keys.
                apiService.user_org_revenue().enqueue(new RetroCustumCallBack<GetUserOrgRevenueResponse>(activityContext, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetUserOrgRevenueResponse baseResponse) {
                        if (baseResponse.getStatus().getCode() == 200 || baseResponse.getStatus().getCode() == 202) {
                            if (baseResponse.getResponse() != null) {
                                SharedPrefUtils instance = SharedPrefUtils.getInstance(activityContext);
                                instance.saveValue("SELF_TRUCKS_COUNT", baseResponse.getResponse().getTotalVehicleCount());
                                instance.saveValue("TRIP_TOTAL_COUNT", baseResponse.getResponse().getTotalTripCount());
                                // If there are no trips and the intro-video flag is not yet set,
                                // the flag is set to true.
                                if (baseResponse.getResponse().getTotalTripCount() <= 0
                                        && !instance.getValue("INTRO_VIDEO_OPENED", false)) {
                                    instance.saveValue("INTRO_VIDEO_OPENED", true);
                                }
                            }
                        } else {
                            // The error message and code handling are posted to the main thread
                            // through mainHandler.
                            mainHandler.post(() -> {
                                BaseUtitlity.showToast(activityContext, baseResponse.getStatus().getMessage());
                                Utils.onSuccessCode(baseResponse.getStatus(), activityContext);
                            });
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {

                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        });
    }

    public void resetHomePrefPopup(){
        // setValue requires the main thread. Clearing the value to null stops a later observer
        // from receiving the old popup item again, because LiveData delivers its last value to
        // each new observer.
        showHomePreferencePopup.setValue(null);
    }

    /**
     * Sends the chosen tab under the key "primaryHomepage" and reloads the tab layout on success.
     * The popup is not shown again, because its sources were already removed.
     */
    public void setPreferredHomeTab(String item){
        appExecutor.execute(()->{
            loading.postValue(true);
            HashMap<String,String> postBody = new HashMap<>();
            postBody.put("primaryHomepage",item);

            Call<BaseResponse<Void>> call = apiService.setPreferredHomeTab(postBody);
            call.enqueue(new RetrofitResponseHandler<Void,BaseResponse<Void>>(activityContext,loading){

                @Override
                protected void onDataReceived(Void responseData) {
                    getHomePageConfig();
                }
            });
        });
    }

}
