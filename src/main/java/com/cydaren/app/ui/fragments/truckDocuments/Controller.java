/*
 * Backs the truck documents screen: it loads the vehicle document listing into list rows, adds a
 * truck with a document fetch, deletes documents, opens document PDFs and tracks a server-side
 * document refresh. Results reach observers through LiveData fields, and `loading` is switched on
 * and off around most requests. The constructor starts three requests: the listing, the polling
 * config and the current refresh status. While the server reports REFRESHING,
 * `getTruckDocRefreshStatus` and `setRefreshStatusPoll` call each other through the main handler,
 * bounded by a shared counter and the config fetched in the background. Methods that call
 * `loading.setValue` must run on the main thread, because `LiveData.setValue` only accepts
 * main-thread calls.
 */
package com.cydaren.app.ui.fragments.truckDocuments;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.TruckDocPollConfig;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.ui.fragments.truckDocuments.models.BlacklistedVehicle;
import com.cydaren.app.ui.fragments.truckDocuments.models.ChallansByVehicle;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocumentResponse;
import com.cydaren.app.ui.fragments.truckDocuments.models.RefreshStatusDTO;
import com.cydaren.app.ui.fragments.truckDocuments.models.TruckWIthDocResult;
import com.cydaren.app.ui.fragments.truckDocuments.models.VehicleDocument;
import com.cydaren.app.ui.fragments.truckDocuments.models.VehicleDocumentsResponse;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.BlackListItem;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.ChallanItem;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.DocumentItem;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.ListItem;
import com.cydaren.app.ui.fragments.truckDocuments.rcv.VehicleChallanItem;
import com.cydaren.app.ui.vahanInfo.models.VahanInfoResponse;
import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

public class Controller extends BaseController {

    /**
     * Polling limit and interval from remote config. The config callback writes it and
     * `setRefreshStatusPoll` reads it, both under the lock on this; it is null until that callback
     * has run.
     */
    private TruckDocPollConfig pollConfig;
    /**
     * Holds "requestInProgress" while a truck is being added, then "success" or "failure".
     */
    private final MutableLiveData<TruckWIthDocResult> truckCreationResultWithDoc = new MutableLiveData<>();
    /**
     * Rows for the document list, in the order built by `fetchVehicleDocumentList`.
     */
    private final MutableLiveData<List<ListItem>> vehicleDocumentsLiveData = new MutableLiveData<>();
    /**
     * Set by the last successful detail fetch; null before one completes.
     */
    private ArrayList<ReminderConfig> reminderConfigs;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<List<BlacklistedVehicle>> blackListedVehicles = new MutableLiveData<>();
    private final MutableLiveData<List<DetailedVehicleDocument>> documentDetails = new MutableLiveData<>();
    /**
     * Set to true after a successful delete; nothing in this class sets it back to false.
     */
    public final MutableLiveData<Boolean> refreshList = new MutableLiveData<>(false);
    public final MutableLiveData<RefreshStatusDTO> refreshDocStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> countOfTrucksLiveData = new MutableLiveData<>(null);
    /**
     * Kept for toasts, preferences and callbacks, while the base class receives the application
     * context.
     */
    private final Context activityContext;
    public String truckNumber;
    /**
     * Counts successful status responses over the whole life of the controller. It is only ever
     * incremented, so once it reaches the limit no more polls are scheduled, even after a new
     * refresh is started.
     */
    private final AtomicInteger pollCount = new AtomicInteger(0);
    /**
     * Passed unchanged to the listing endpoint on every fetch.
     */
    boolean showAllDocuments;

    public Controller(final Context context, Integer countOfTrucks, boolean allDocuments) {
        super(context.getApplicationContext());
        this.activityContext = context;
        showAllDocuments = allDocuments;
        // Uses `postValue`, so this line works from any thread. The next call still needs the main
        // thread, because it uses `setValue`.
        countOfTrucksLiveData.postValue(countOfTrucks);
        fetchVehicleDocumentList();
        fetchPollConfig();
        getTruckDocRefreshStatus();
    }

    private void fetchPollConfig() {
        // The config request runs on the executor, so the poll config can arrive after the first
        // status response. Until then `setRefreshStatusPoll` uses its defaults.
        appExecutor.execute(() -> CommonWebServices.config(activityContext, (configResponse) -> {
            // Same lock as the read in `setRefreshStatusPoll`, so the reader never sees a
            // half-published reference across threads.
            synchronized (this) {
                pollConfig = configResponse.getTruckDocsRefreshPolling();
            }
        }, new String[]{"truck_docs_refresh_polling"}));
    }

    /**
     * Fetches the refresh status once, publishes it, and chains a delayed repeat while the status
     * is REFRESHING. A status other than REFRESHING stops the chain.
     */
    private void getTruckDocRefreshStatus() {
        appExecutor.execute(() -> {
            apiService.getDocumentsRefreshStatus().enqueue(new RetroCustumCallBack<BaseResponse<RefreshStatusDTO>>(activityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<RefreshStatusDTO> res) {
                    // Accepts codes from 200 to 298. Other codes, a null body or a failure are
                    // silently dropped, and the polling chain ends there.
                    if (res.getStatus().getCode() < 299 && res.getStatus().getCode() > 199) {
                        refreshDocStatusLiveData.postValue(res.getResponse());
                        // Counted before the REFRESHING check, so the first response also uses up
                        // one slot of the limit.
                        pollCount.addAndGet(1);
                        if (StringUtils.compareCaseInsensitive(res.getResponse().getStatus(), "REFRESHING")) {
                            setRefreshStatusPoll();
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<BaseResponse<RefreshStatusDTO>> call, Throwable t) {

                }
            });

        });
    }

    // Schedules another status check until the configured poll limit is reached
    private void setRefreshStatusPoll() {
        // Copies the config under the lock so that the limit and the interval below come from the
        // same snapshot.
        TruckDocPollConfig config;
        synchronized (this) {
            config = pollConfig;
        }
        // With no config yet, the limit is 10 and the delay is 5000 ms. A config with interval 3
        // gives 3 × 1000 = 3000 ms. Once 10 responses have been counted, 10 >= 10 and nothing more
        // is scheduled.
        int limit = config == null ? 10 : config.getLimit();
        if (pollCount.get() >= limit) return;
        // The delayed task goes through `getTruckDocRefreshStatus`, so the next request is again
        // dispatched on `appExecutor`, not on the handler's thread.
        mainHandler.postDelayed(() -> {
            getTruckDocRefreshStatus();
        },
                config != null ? config.getInterval() * 1000L : 5000L);
    }

    /**
     * Stores the truck number on the public field before the request, so it is set even if the
     * call fails.
     */
    public void addTruckWithDocuments(String truckNumber) {
        this.truckNumber = truckNumber;
        appExecutor.execute(() -> {
            // Posted before the request is sent, so observers can show progress straight away.
            truckCreationResultWithDoc.postValue(new TruckWIthDocResult("requestInProgress", null));
            final Map<String, Object> map = CollectionUtils.mapOf("truckNumber", truckNumber);
            apiService.createVehicleWithDocFetch(map).enqueue(new RetroCustumCallBack<VahanInfoResponse>(activityContext, false, false, "", "") {

                @Override
                protected void onSuccessStatus200(VahanInfoResponse res) {
                    // Accepts codes from 200 to 299. Any 2xx is a success, and important dates are
                    // attached only when the body carries a response object.
                    if (res.getStatus().getCode() > 199 && res.getStatus().getCode() < 300) {

                        if (res.getResponse() == null) {
                            truckCreationResultWithDoc.postValue(new TruckWIthDocResult("success", null));
                        } else {
                            truckCreationResultWithDoc.postValue(new TruckWIthDocResult("success", ImportantDates.from(res.getResponse())));
                        }

                    } else if (res.getStatus().getCode() == 422) {
                        truckCreationResultWithDoc.postValue(new TruckWIthDocResult("success", null));
                    } else {
                        truckCreationResultWithDoc.postValue(new TruckWIthDocResult("failure", null));
                        // Only this branch shows the server's message. The other failure callbacks
                        // defer to the base class or show nothing.
                        BaseUtitlity.showToast(activityContext, res.getStatus().getMessage());
                    }

                }

                @Override
                public void onFailure(Call<VahanInfoResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    truckCreationResultWithDoc.postValue(new TruckWIthDocResult("failure", null));
                }

                @Override
                protected void onSuccessStatus200Null() {
                    truckCreationResultWithDoc.postValue(new TruckWIthDocResult("failure", null));
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    truckCreationResultWithDoc.postValue(new TruckWIthDocResult("failure", null));
                }
            });
        });
    }

    /**
     * Remembers the dismissal in preferences, then moves the banner row from the top of the
     * current list to its end as a non-cancellable item. This matches the layout
     * `fetchVehicleDocumentList` builds once the flag is set.
     */
    public void blacklistBannerDismissed() {
        SharedPrefUtils.getInstance(activityContext).saveValue("TRUCK_DOC_BLACKLIST_BANNER_DISMISSED", true);
        try {
            // Assumes the first row is the banner. A null list, an empty list or a different first
            // row throws, and the exception is swallowed, leaving only the preference change.
            BlackListItem blackListItem = ((BlackListItem) vehicleDocumentsLiveData.getValue().get(0));
            // The list is changed in place without a new `setValue`, so observers are not notified
            // by this method.
            vehicleDocumentsLiveData.getValue().remove(0);
            blackListItem.setCancellable(false);
            vehicleDocumentsLiveData.getValue().add(blackListItem);
        } catch (Exception ex) {
        }

    }

    /**
     * Deletes one document by id, sent as a string, and on success reloads the listing.
     */
    public void deleteDocument(long docId) {
        loading.setValue(true);
        apiService.delete_document(docId + "").enqueue(new RetroCustumCallBack<GeneralResponse>(activityContext, false, false, "", "") {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse res) {
                loading.setValue(false);
                // Only 200 and 202 count as success. The reload and the REFRESH_NEED preference
                // flag follow, so other screens can see that data changed.
                if (res.getStatus().getCode() == 200 || res.getStatus().getCode() == 202) {
                    refreshList.setValue(true);
                    fetchVehicleDocumentList();
                    SharedPrefUtils.getInstance(activityContext).saveValue("REFRESH_NEED", true);
                } else {
                    Toast.makeText(context, res.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a PDF link for a single document type of one vehicle, then downloads or shares the
     * file through the given context.
     */
    public void fetchDocumentPDFURL(Context context, String vehicleId, String documentType, boolean isDownload) {
        loading.setValue(true);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("vehicleId", vehicleId);
        // The API takes an array of types; here it always has exactly one element.
        map.put("documentTypes", new String[]{documentType});
        apiService.vehicle_document_book_pdf(map, vehicleId).enqueue(new RetroCustumCallBack<PDFResponse>(activityContext, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse res) {
                if (res.getStatus().getCode() == 200 || res.getStatus().getCode() == 202) {
                    // On success `loading` stays true until `PDFDownload` or `PDFShare` calls
                    // `selectedIage`. If neither calls back, the indicator stays on.
                    if (isDownload)
                        new PDFDownload(context, res.getResponse().getS3Link(), new ImageSelectInterFace() {
                            @Override
                            public void selectedIage(Attachment attachment) {
                                loading.setValue(false);
                            }
                        }, null);
                    else
                        new PDFShare(context, res.getResponse().getS3Link(), new ImageSelectInterFace() {
                            @Override
                            public void selectedIage(Attachment attachment) {
                                loading.setValue(false);
                            }
                        }, null);
                } else {
                    loading.setValue(false);
                    BaseUtitlity.showToast(context, res.getStatus().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PDFResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);

            }

            @Override
            protected void onSuccessStatusNon200(int code, String message) {
                super.onSuccessStatusNon200(code, message);
                loading.setValue(false);

            }
        });


    }

    /**
     * Loads per-vehicle details for one document type, together with its reminder configs.
     */
    public void fetchDocumentTypeDetails(String docType) {
        loading.setValue(true);
        apiService.getDetailedDocument(docType).enqueue(new RetroCustumCallBack<DetailedVehicleDocumentResponse>(activityContext, false, false, null, null) {

            @Override
            protected void onSuccessStatus200(DetailedVehicleDocumentResponse res) {
                loading.setValue(false);
                if (res.getStatus().getCode() == 200 && res.getResponse() != null) {
                    // Stored before `documentDetails` is set, because `setValue` notifies active
                    // observers synchronously. An observer calling `getReminderConfigs` then sees
                    // the configs that match these details.
                    reminderConfigs = res.getResponse().getReminderConfigs();
                    documentDetails.setValue(res.getResponse().getVehicles());
                }

            }

            @Override
            public void onFailure(Call<DetailedVehicleDocumentResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }
        });
    }

    /**
     * Rebuilds the whole list from the listing response. Each call replaces the LiveData value
     * with a new `ArrayList`.
     */
    public void fetchVehicleDocumentList() {
        loading.setValue(true);
        apiService.getVehicleDocumentsListing(showAllDocuments).enqueue(new RetroCustumCallBack<VehicleDocumentsResponse>(activityContext, false, false, null, null) {

            // A fresh callback object is created per fetch, so this count starts at zero on every
            // call.
            private int countOfBlackListed = 0;

            // Combines the blacklisted count and the current truck count into one property object.
            // It runs on every outcome, with a count of zero when the fetch failed or returned
            // nothing.
            private void trackTabClicked() {
                Utils.getJSONWithProp(Utils.getJSONWithProp("count_of_blacklisted_trucks", countOfBlackListed),
                        "count_of_trucks", countOfTrucksLiveData.getValue());
            }

            @Override
            protected void onSuccessStatus200(VehicleDocumentsResponse res) {
                loading.setValue(false);
                if (res.getStatus().getCode() == 200 && res.getResponse() != null) {
                    List<ListItem> list = new ArrayList<>();
                    if (res.getResponse().getChallans() != null) {
                        List<VehicleChallanItem> vehicleChallanItemList = new ArrayList<>();
                        // Skips vehicles whose challan list is null or empty. A vehicle is flagged
                        // as blacklisted when any blacklist status is present.
                        for (Map.Entry<String, ChallansByVehicle> entry : res.getResponse().getChallans().getChallansByVehicle().entrySet()) {
                            if (entry.getValue().getChallans() != null && !entry.getValue().getChallans().isEmpty()) {
                                vehicleChallanItemList.add(new VehicleChallanItem(entry.getKey(), entry.getValue().getVehicleId(), entry.getValue().getChallans(), entry.getValue().getBlacklistStatus() != null));
                            }
                        }
                        // The challan summary row always comes first. It carries null instead of
                        // an empty list when no vehicle has challans.
                        list.add(new ChallanItem(res.getResponse().getChallans().getPendingCount(),
                                res.getResponse().getChallans().getSettledCount(),
                                vehicleChallanItemList.isEmpty() ? null : vehicleChallanItemList));
                    }
                    // One row per document, in the order the server sent them.
                    for (VehicleDocument document : res.getResponse().getDocuments()) {
                        list.add(DocumentItem.fromResponse(document));
                    }
                    // Example: challans present, three documents, two blacklisted vehicles and the
                    // banner not dismissed gives [Blacklist(2, cancellable), Challan, Doc, Doc,
                    // Doc]. Once dismissed, the list becomes [Challan, Doc, Doc, Doc, Blacklist(2,
                    // fixed)].
                    if (res.getResponse().getBlacklistedVehicles() != null && res.getResponse().getBlacklistedVehicles().size() != 0) {
                        if (!SharedPrefUtils.getInstance(activityContext).getBoolean("TRUCK_DOC_BLACKLIST_BANNER_DISMISSED", false)) {
                            list.add(0, new BlackListItem(res.getResponse().getBlacklistedVehicles().size(), true));
                        } else
                            list.add(new BlackListItem(res.getResponse().getBlacklistedVehicles().size(), false));
                        blackListedVehicles.setValue(res.getResponse().getBlacklistedVehicles());
                        countOfBlackListed += res.getResponse().getBlacklistedVehicles().size();
                    }
                    vehicleDocumentsLiveData.setValue(list);
                }
                // Runs even when the status code check above fails and no list is published.
                trackTabClicked();
            }

            @Override
            public void onFailure(Call<VehicleDocumentsResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
                trackTabClicked();
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
                trackTabClicked();
            }
        });
    }

    public APIService getApiService() {
        return apiService;
    }

    public LiveData<List<BlacklistedVehicle>> getBlackListedVehicles() {
        return blackListedVehicles;
    }

    public LiveData<List<DetailedVehicleDocument>> getDocumentTypeDetails() {
        return documentDetails;
    }

    public ArrayList<ReminderConfig> getReminderConfigs() {
        return reminderConfigs;
    }

    public SharedPrefUtils getSharedPrefUtils() {
        return SharedPrefUtils.getInstance(activityContext);
    }


    public LiveData<TruckWIthDocResult> getTruckCreationResultWithDoc() {
        return truckCreationResultWithDoc;
    }

    public LiveData<List<ListItem>> getVehicleDocumentsLiveData() {
        return vehicleDocumentsLiveData;
    }

    @Override
    public LiveData<Boolean> isLoading() {
        return loading;
    }

    /**
     * Reloads the listing, and checks the refresh status only when no poll chain should be
     * running. A REFRESHING status means a chain is already scheduled, so starting another would
     * double the requests.
     */
    public void refreshData() {
        fetchVehicleDocumentList();
        if (refreshDocStatusLiveData.getValue() == null ||
                !StringUtils.compareCaseInsensitive(refreshDocStatusLiveData.getValue().getStatus(), "REFRESHING"))
            getTruckDocRefreshStatus();
    }

    /**
     * Asks the server to start a document refresh and publishes the status it returns. A failure
     * or a null body is ignored.
     */
    public void refreshTruckDoc() {
        appExecutor.execute(() -> {
            apiService.refreshTruckDocuments().enqueue(new RetroCustumCallBack<BaseResponse<RefreshStatusDTO>>(activityContext, false, false, "", "") {
                @Override
                protected void onSuccessStatus200(BaseResponse<RefreshStatusDTO> res) {
                    if (res.getStatus().getCode() < 299 && res.getStatus().getCode() > 199) {
                        refreshDocStatusLiveData.postValue(res.getResponse());
                        // Schedules a status check whatever status came back, but only when
                        // `pollCount` is still under the limit. This call itself does not increase
                        // the count.
                        setRefreshStatusPoll();
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }

                @Override
                public void onFailure(Call<BaseResponse<RefreshStatusDTO>> call, Throwable t) {

                }
            });

        });
    }
}
