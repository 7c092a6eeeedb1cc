/*
 * Shows one vehicle's KYC document types from the cached config and how many of them have an
 * image. The type list is fixed in onCreate. getVehicle fetches the truck for the vehicle_id
 * extra, and setData fills the header (number, body type) and rebuilds the type-to-document map
 * and the rows. A row tap either starts a first-photo pick, saved by selectedImage through
 * documents_vehicle, or opens the document's sheet; both paths end in getVehicle so the rows
 * refresh.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.VehicleKYCDocumentsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.DocumentType;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVehicleKycBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * KYC documents of one vehicle ("vehicle_id" extra): the config's vehicle document types, each
 * marked done once the vehicle's document of that type has an image. A tap opens the document's
 * images to add, share or remove.
 */
public class ActivityVehicleKYC extends ImageCaptureActivity {

    ActivityVehicleKycBinding binding;
    VehicleKYCDocumentsAdapter adapter;
    /**
     * Set once in onCreate, in the config map's value order; empty when no config or no vehicle
     * types are cached.
     */
    ArrayList<DocumentType> documentTypes = new ArrayList<>();
    /**
     * Rebuilt from the truck's documents on each setData; a later document of the same type
     * replaces an earlier one.
     */
    HashMap<String, Document> documentsByType = new HashMap<>();
    /**
     * Null until getVehicle succeeds, so row taps are ignored before then and setData only runs
     * once it is set.
     */
    Truck truck;
    /**
     * Stays 0 when there are no extras; it is still sent to getVehicle, as "0".
     */
    long vehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleKycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null)
            vehicleId = intentBundle.getLong("vehicle_id");
        Config config = SharedPrefUtils.getConfig();
        if (config == null && StringUtils.isValidString(mSharedPrefUtils.getValue("CONFIG_RESPONSE", "")))
            config = GsonUtility.fromStrToObj(mSharedPrefUtils.getValue("CONFIG_RESPONSE", ""), Config.class);
        // Unlike the user page, this page asks for no fresh config, so if no vehicle types are
        // cached it shows 0/0.
        if (config != null && config.getVEHICLE_DOCUMENT_TYPES() != null)
            documentTypes = new ArrayList<>(config.getVEHICLE_DOCUMENT_TYPES().values());
        adapter = new VehicleKYCDocumentsAdapter(mContextActivity, (position, view) -> {
            // The bounds check drops a click whose position is past the end of the list.
            if (truck != null && documentTypes.size() > position)
                openDocument(documentTypes.get(position), view);
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        getVehicle();
    }

    private void openDocument(DocumentType type, View row) {
        Document document = documentsByType.get(type.getType());
        // the document's sheet shows its photos and closes itself while it has none, so its first photo is picked here
        if (document == null || document.getImages() == null || document.getImages().isEmpty()) {
            firstPhotoOf = type.getType();
            // A null id for a type with no document makes the save create one; an existing empty
            // document keeps its id.
            firstPhotoDocumentId = document == null ? null : document.getId();
            openAddImageLayout(null, row);
            return;
        }
        // The truck and a null user mark this as a vehicle document; the sheet's callback fetches
        // the truck again.
        FragmentVehicleKycDocumnets fragment = new FragmentVehicleKycDocumnets((position, view) -> getVehicle(), truck, null, document, type);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void getVehicle() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The id goes as text, so 42 is sent as "42".
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVehicle(vehicleId + "")
                .enqueue(new RetroCustumCallBack<CreateTruckResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(CreateTruckResponse response) {
                        if (!isOnScreen)
                            return;
                        binding.progressBar.setVisibility(View.GONE);
                        // Needs status code 200 in the body and a non-null truck; otherwise the
                        // message is shown as a toast and the last truck stays.
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                            truck = response.getResponse();
                            setData();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void setData() {
        // Utils.setVehicleNumber spreads the number over the two text views.
        Utils.setVehicleNumber(truck.getVehicleNumber(), binding.vehicleNumberFirstTv, binding.vehicleNumberSecondTv);
        binding.typeTv.setText(truck.getVehicleBodyType());
        documentsByType = new HashMap<>();
        int done = 0;
        if (truck.getVehicle_documents() != null) {
            for (Document document : truck.getVehicle_documents()) {
                documentsByType.put(document.getDocumentType(), document);
            }
        }
        for (DocumentType type : documentTypes) {
            Document document = documentsByType.get(type.getType());
            if (document != null && document.getImages() != null && !document.getImages().isEmpty())
                done++;
        }
        // Only configured types are counted, so a truck document of an unlisted type stays in the
        // map but never adds to the count.
        binding.countTv.setText(done + "/" + documentTypes.size());
        adapter.setData(documentTypes, documentsByType);
    }

    /** The first photo picked for a document: uploaded, then saved as the truck's document of that type (documents_vehicle, as the sheet saves one). */
    @Override
    protected void selectedImage(Attachment attachment) {
        // Ignores picks with no file and picks made while no first-photo document is pending.
        if (attachment == null || attachment.getFile() == null || firstPhotoOf == null) {
            return;
        }
        saveDocumentPhoto(attachment, binding.progressBar, "vehicleDocuments", "VEHICLE", firstPhotoOf, firstPhotoDocumentId, body -> {
            // The body, under vehicleDocuments with entity type VEHICLE, goes with the vehicle id;
            // on 200 or 202 getVehicle redraws the rows and hides the progress bar.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).documents_vehicle(body, vehicleId).enqueue(documentPhotoSaved(binding.progressBar, CreateTruckResponse::getStatus, this::getVehicle));
        });
    }
}
