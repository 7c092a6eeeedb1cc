/*
 * Shows the document book for one vehicle: it works out the vehicle id from intent extras or a
 * deep link, loads the vehicle if it was not passed in, and then loads its documents into the
 * list. The isOnProcess flag keeps a swipe refresh from starting a second load while one is
 * running. documentCount and pendingDocumentType are set by the documents load and decide whether
 * the PDF menu item shows and which document a deep link opens. Row actions open the add or renew
 * form, the images sheet, an image picker whose upload is attached through an update call, a share
 * screen, or a delete that asks first. Each success path ends by reloading the documents.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.vehicle.VehicleDocumentsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetVechicleDetailResponse;
import com.cydaren.app.datamodels.reponse.GetVehicleDocumentsResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddVehicleDocument;
import com.cydaren.app.ui.fragments.vehicle.FragmentVehicleImages;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityFuelExpensesBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Two link shapes, each on three schemes: the plain documents list, and a longer form whose
 * {value} segment names a document type and whose last segment is "new". setViews reads the
 * placeholders back from the intent extras.
 */
@DeepLink({
        "fleetdocs://deeplink.example/trucks/{truck_id}/documents",
        "https://deeplink.example/trucks/{truck_id}/documents",
        "http://deeplink.example/trucks/{truck_id}/documents",
        "fleetdocs://deeplink.example/trucks/{truck_id}/documents/{value}/new",
        "https://deeplink.example/trucks/{truck_id}/documents/{value}/new",
        "http://deeplink.example/trucks/{truck_id}/documents/{value}/new",
})
public class ActivityVehicleDocuments extends ImageCaptureActivity {

    // Bound to the fuel-expenses layout; setViews hides the parts this screen does not use, such
    // as the fab.
    ActivityFuelExpensesBinding binding;
    // Set first from the "truckId" extra, then by the passed truck's id, then by a deep link's
    // truck_id, so the last source present wins.
    Long vehicleId;
    SharedPrefUtils sharedPrefs;
    VehicleDocumentsAdapter adapter;
    // Null until it is parsed from the "truck" extra or returned by getVehicleDetails; setToolBar
    // and share read it as it stands.
    Truck truck;
    // Replaced as a whole on each successful documents load; it is public, so other classes can
    // read it.
    public ArrayList<Document> documentArrayList = new ArrayList<>();
    String s3Key;
    // Taken from the last documents response and handed to the add or renew form.
    ArrayList<ReminderConfig> reminderConfigs;
    boolean isFlagSet = false;
    // Document type from a "new" deep link; getDocuments opens the first matching document and
    // then clears it, so later refreshes do not open it again.
    String pendingDocumentType;
    // Total count from the last documents response; the PDF menu item shows only when this is
    // above zero.
    int documentCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding has to exist before setViews, which does nothing when binding is null.
        super.onCreate(savedInstanceState);
        binding = ActivityFuelExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after every documents load, because getDocuments calls
        // invalidateOptionsMenu, so the PDF item tracks the latest count. Before the first load
        // the count is 0 and the item is hidden.
        getMenuInflater().inflate(R.menu.new_pdf_menu, menu);
        MenuItem pdf = menu.findItem(R.id.action_pdf);
        if (pdf != null) {
            if (documentCount > 0) {
                pdf.setVisible(true);
            } else {
                pdf.setVisible(false);
            }
        }
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // Uses the pageName that setViews assigns.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_pdf: {
                // A null document shares the whole book, because share then adds no "month" extra.
                share(null);
                break;
            }
        }
        // The superclass is called even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    // Left empty on purpose, so the base class's hook does nothing here.
    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    // Sets up the screen once and starts loading. The id is resolved before the first request,
    // because both requests read vehicleId.
    void setViews() {

        if (binding != null) {
            pageName = "truck_document_book";
            isCrop = true;
            binding.recyclerView.setVisibility(View.GONE);
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.fab.setVisibility(View.GONE);
            sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
            setSupportActionBar(binding.toolbar);
            if (intentBundle != null) {
                vehicleId = intentBundle.getLong("truckId");
                String truckString = intentBundle.getString("truck");
                if (truckString != null && truckString.trim().length() > 0) {
                    // TypeToken supplies the generic Type that Gson needs in order to parse the
                    // JSON string back into a Truck.
                    Type type = new TypeToken<Truck>() {
                    }.getType();
                    truck = GsonUtility.getInstance().fromJson(truckString, type);
                    if (truck != null) {
                        // The parsed truck's id replaces the "truckId" extra, so the two cannot
                        // disagree.
                        vehicleId = truck.getId();
                    }
                }
            }
            // The dispatcher marks deep-link launches with this flag and puts the matched
            // placeholders and the full URI into the extras.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                Bundle bundle = getIntent().getExtras();
                // The truck_id placeholder comes in as a string and is converted to a Long here;
                // it overrides any id found above.
                vehicleId = Utils.convertStingToLong(bundle.getString("truck_id"));
                String deep_link_url = bundle.getString("deep_link_uri");
                // Only URIs ending in the "new" segment carry a document type to open. Plain
                // document-list links leave pendingDocumentType null.
                if (deep_link_url != null && "new".equals(Uri.parse(deep_link_url).getLastPathSegment())) {
                    pendingDocumentType = bundle.getString("value");
                }
            }
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Skips the refresh while a vehicle or documents request is running, so the
                    // same data is not loaded twice at once.
                    if (!isOnProcess) {
                        getDocuments();
                    }
                }
            });

            setToolBar();

            adapter = new VehicleDocumentsAdapter(mContextActivity);
            // The adapter is created without data. getDocuments later only notifies it that the
            // data changed.
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
            binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
            // With no truck in hand, the vehicle is fetched first. Its success path calls
            // getDocuments, so the two requests run one after the other and never at the same
            // time.
            if (truck == null) {
                getVehicleDetails();
            } else {
                getDocuments();
            }
            binding.fab.setVisibility(View.GONE);
        }
    }


    // Hides every vehicle header view first, then shows only what the truck supports. When called
    // again after getVehicleDetails, it fills the header in place, and a null truck leaves the
    // header empty.
    private void setToolBar() {
        binding.messageTitle.setText(mContextActivity.getResources().getString(R.string.document_book));
        binding.headerTruckBodyLayout.setVisibility(View.GONE);
        binding.truckNumber1.setVisibility(View.GONE);
        binding.truckNumber2.setVisibility(View.GONE);
        if (truck != null) {
            binding.truckNumber1.setVisibility(View.VISIBLE);
            binding.truckNumber2.setVisibility(View.VISIBLE);
            // The vehicle number is split across two text views by the helper.
            Utils.setVehicleNumber(truck.getVehicleNumber(), binding.truckNumber1, binding.truckNumber2);
            // The body-type row shows only for a non-blank value; a value made only of spaces
            // counts as blank.
            if (truck.getVehicleBodyType() != null && truck.getVehicleBodyType().trim().length() > 0) {
                binding.headerTruckBodyLayout.setVisibility(View.VISIBLE);
                binding.headerTruckBodyTv.setText(truck.getVehicleBodyType());
            }
        }
    }

    // Loads the vehicle, then passes on to getDocuments. The spinner is started here and is left
    // running on success, because the documents load takes it over.
    private void getVehicleDetails() {
        isOnProcess = true;
        try {
            binding.swipeRefreshLayout.setRefreshing(true);
            // The id is sent as a string by joining it to "", so a null id becomes the text
            // "null".
            Call<CreateTruckResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).getVehicle("" + vehicleId);
            call.enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    isOnProcess = false;
                    // Views are updated only while the screen is still showing; the busy flag is
                    // cleared either way.
                    if (isOnScreen) {
                        // Both 200 and 2002 in the body status count as success; any other code
                        // shows the server message and passes the status to the shared handler.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 2002) {
                            truck = response.getResponse();
                            setToolBar();
                            getDocuments();
                        } else {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status_message) {
                    super.onSuccessStatusNon200(statusCode, status_message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        } catch (Exception e) {
        }

    }

    // Fetches every document of the vehicle by vehicleId. On success it updates the alert banner,
    // the count, the list, the reminder configs and the menu, and it opens any document named by a
    // pending deep link.
    private void getDocuments() {
        isOnProcess = true;
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("vehicleId", vehicleId);
            Call<GetVehicleDocumentsResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).document_fetch_all(hashMap);
            call.enqueue(new RetroCustumCallBack<GetVehicleDocumentsResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVehicleDocumentsResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 2002) {
                            // The banner is hidden first and shown again only when the alert text
                            // is not empty, so an empty or missing alert hides it.
                            binding.infoLayout.setVisibility(View.GONE);
                            if (response.getResponse().getAlert() != null && response.getResponse().getAlert().length() > 0) {
                                binding.infoTv.setText(response.getResponse().getAlert());
                                binding.infoLayout.setVisibility(View.VISIBLE);
                            }

                            documentCount = response.getResponse().getTotalCount();

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("document_count", response.getResponse().getTotalCount());
                                jsonObject.put("alert_message", response.getResponse().getAlert());
                            } catch (Exception e) {

                            }

                            // The adapter is only notified below; it is not given this new list.
                            documentArrayList = response.getResponse().getDocuments();
                            reminderConfigs = response.getResponse().getReminder_config();
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            // Open the document requested through a deep link, once
                            if (pendingDocumentType != null && pendingDocumentType.length() > 0) {
                                for (int i = 0; i < documentArrayList.size(); i++) {
                                    // The type match ignores case. The loop stops at the first
                                    // match, so only one document opens even when several share a
                                    // type.
                                    if (documentArrayList.get(i).getDocumentType() != null && documentArrayList.get(i).getDocumentType().equalsIgnoreCase(pendingDocumentType)) {
                                        gotoVehicleDocumnets(documentArrayList.get(i), null);
                                        break;
                                    }
                                }
                                // Cleared whether or not a match was found. Without this, a link
                                // to a type that is missing would be searched again on every
                                // refresh.
                                pendingDocumentType = null;
                            }
                            invalidateOptionsMenu();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                        // The spinner stops after both the success branch and the error branch.
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status_message) {
                    super.onSuccessStatusNon200(statusCode, status_message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<GetVehicleDocumentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    // Opens the add or edit form as a dialog fragment. A saved document reloads the list, and a
    // vehicle change reloads the vehicle, which reloads the list in turn. The isRenwen flag is
    // passed to the form as given; goToRewen sets it true.
    public void addDocument(Document document, boolean isRenwen) {
        FragmentAddVehicleDocument dialoga = new FragmentAddVehicleDocument(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses expense) {
                getDocuments();
            }

            @Override
            public void onTruck(Truck isTruck) {
                getVehicleDetails();
            }
        }, document, vehicleId, truck, reminderConfigs, isRenwen);
        dialoga.show(this.getSupportFragmentManager(), dialoga.getTag());
    }

    // Shows a popup anchored to the row's view, built from a MenuBuilder so that its icons can be
    // forced to show. Edit opens the form in non-renew mode, share shares this one document, and
    // delete runs only after the user confirms in the dialog.
    public void clickMore(Document document, View anchorView) {

        MenuBuilder menuBuilder = new MenuBuilder(mContextActivity);
        MenuInflater inflater = new MenuInflater(ActivityVehicleDocuments.this);
        inflater.inflate(R.menu.menu_vehicle_doumnet, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(mContextActivity, menuBuilder, anchorView);
        optionsMenu.setForceShowIcon(true);

        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                if (item.getItemId() == R.id.action_edit) {
                    addDocument(document, false);
                } else if (item.getItemId() == R.id.action_share) {
                    share(document);
                } else if (item.getItemId() == R.id.action_delete) {
                    Utils.showCustomDialog(mContextActivity, "Delete ", mContextActivity.getResources().getString(R.string.are_you_sure_you_want_to_delete), getResources().getString(R.string.cancel), getResources().getString(R.string.delete), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean isOk) {
                            if (isOk) {
                                delete(document);
                            }
                        }
                    });
                }
                // Returning true consumes every item, including ones that match no branch.
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        optionsMenu.show();
    }

    // Opens the PDF screen in "document" mode with the truck serialized to JSON. When a document
    // is given, its type goes under the "month" key; with null, no filter is sent.
    public void share(Document document) {
        Bundle bundle = new Bundle();
        bundle.putString("truck", GsonUtility.fromObjToStr(truck));
        bundle.putString("mode", "document");
        if (document != null) {
            bundle.putString("month", document.getDocumentType());
        }
        Intent intent = new Intent(mContextActivity, ActivityTripBookPDF.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void goToRewen(Document document) {
        addDocument(document, true);
    }

    // Decides what tapping a document does. A document with no id is not stored yet and opens the
    // add form. A stored document that has images opens the images sheet, whose callback reloads
    // the list. A stored document without images opens the image picker, and the chosen attachment
    // is uploaded.
    public void gotoVehicleDocumnets(Document document, View images) {
        try {
            if (document.getId() == null) {
                addDocument(document, false);
                return;
            } else {
                if (document.getImages() != null && document.getImages().size() > 0) {
                    FragmentVehicleImages documentImages = new FragmentVehicleImages(document, new ListItemSelection() {
                        @Override
                        public void selectedPosition(int position, View view) {
                            getDocuments();
                        }
                    }, vehicleId + "", truck);
                    documentImages.show(this.getSupportFragmentManager(), documentImages.getTag());
                    return;
                } else {
                    // The passed view is handed to the picker as is; when a deep link calls this
                    // method, it is null.
                    this.openAddImageLayout(new ImageSelectInterFace() {
                        @Override
                        public void selectedIage(Attachment attachment) {
                            uploadImages(attachment, document);
                        }
                    }, images);

                }
            }
        } catch (Exception e) {

        }
    }


    // Uploads the chosen file, then attaches the uploaded link to the document. The key is
    // "Production/" followed by the user id and the current milliseconds with ".jpg", with no
    // separator; for example, user "42" at 1000 ms gives "Production/421000.jpg".
    private void uploadImages(Attachment attachment, Document document) {
        binding.progressBar.setVisibility(View.VISIBLE);
        s3Key = System.currentTimeMillis() + ".jpg";
        s3Key = "Production/" + sharedPrefs.getValue("USERID", "") + s3Key;
        SingeImageUploader imageUploader = new SingeImageUploader(mContextActivity, attachment.getFile().getPath(), s3Key, new ImageUploaderInterface() {
            @Override
            public void onComplete(boolean isComplete, String errorString) {
                try {
                    if (isOnScreen) {
                        // The result is moved to the UI thread before any view is touched, and it
                        // is dropped when the screen is no longer showing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.progressBar.setVisibility(View.GONE);
                                if (isComplete) {
                                    // On success the uploader's second argument carries the
                                    // uploaded link and is sent as the image URL; on failure the
                                    // same argument is the error text.
                                    createFuelExpenses(errorString, document);
                                } else {
                                    binding.progressBar.setVisibility(View.GONE);
                                    Utils.checkUploadMessage(errorString, mContextActivity);
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        });
        imageUploader.startSync();

    }

    // Sends a single image link for the document as the body {vehicleId, documents: {id,
    // fleetOwnerId, documentId, attachments: [{s3Link}]}}. On success it sets REFRESH_NEED and
    // reloads the list.
    final void createFuelExpenses(String imageUrl, Document document) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<>();
            HashMap<String, Object> body = new HashMap<>();
            HashMap<String, Object> attachments = new HashMap<>();

            body.put("vehicleId", vehicleId);

            attachments.put("id", document.getId());
            // The fleet owner id is read from shared preferences, with 0 when the key is unset.
            attachments.put("fleetOwnerId", sharedPrefs.getValue("FLEET_OWNER_ID", 0));
            attachments.put("documentId", document.getDocumentId());

            ArrayList<HashMap<String, Object>> imagesList = new ArrayList<>();
            HashMap<String, Object> item = new HashMap<>();
            item.put("s3Link", imageUrl);
            imagesList.add(item);
            attachments.put("attachments", imagesList);

            body.put("documents", attachments);

            Call<GetVechicleDetailResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).vehicle_document_update(body);
            call.enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVechicleDetailResponse response) {
                    if (isOnScreen) {
                        // This call accepts 200 or 202 in the body status; any other code shows
                        // the server message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            binding.progressBar.setVisibility(View.GONE);
                            try {
                                sharedPrefs.saveValue("REFRESH_NEED", Boolean.TRUE);
                                getDocuments();

                            } catch (Exception e) {
                            }
                        } else {
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }


                @Override
                protected void onSuccessStatus200Null() {
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status_message) {
                    super.onSuccessStatusNon200(statusCode, status_message);
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GetVechicleDetailResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Deletes the document by id; a null id is sent as the text "null".
    final void delete(Document document) {
        try {
            HashMap<String, Object> body = new HashMap<>();
            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).delete_document(document.getId() + "");
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String status_message) {
                    super.onSuccessStatusNon200(statusCode, status_message);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // After a successful delete, the list is reloaded, REFRESH_NEED is set
                            // in shared preferences, and a "Deleted" event is sent with the
                            // document and the truck.
                            getDocuments();
                            sharedPrefs.saveValue("REFRESH_NEED", Boolean.TRUE);
                            FragmentVehicleImages.sendEvent("Deleted", document, context, truck);
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception e) {
        }

    }


}
