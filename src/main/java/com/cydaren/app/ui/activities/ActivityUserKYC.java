/*
 * Lists the account's KYC document types, for either an individual or a company, and counts how
 * many already have an image. onCreate builds the rows from a cached config, then asks for the
 * current user and for a fresh config; each answer goes through setData, which rebuilds the
 * type-to-document map and the adapter rows, so the two answers may arrive in either order. A row
 * tap either starts a first-photo pick or opens the document's sheet. The saved pick reloads the
 * user through selectedImage, and the sheet's callback also reloads the user.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.VehicleKYCDocumentsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.DocumentType;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.UpdateUserResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityUserKycBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * KYC documents of the account (deep link /profile/account-kyc): as an individual (the config's
 * user document types) or a company (its company document types). Each type is marked done once
 * the user's document of that type has an image; a tap opens the document's images to add or
 * remove (FragmentVehicleKycDocumnets with the user, saved by documents_user).
 */
public class ActivityUserKYC extends ImageCaptureActivity {

    ActivityUserKycBinding binding;
    VehicleKYCDocumentsAdapter adapter;
    /**
     * Read from SharedPrefUtils, else parsed from the stored CONFIG_RESPONSE JSON, and replaced
     * when the page's own config request answers.
     */
    Config config;
    /**
     * The adapter's rows, in the iteration order of the config map's values. The list is replaced,
     * not cleared, on each setCompany, so a click position always indexes the current list.
     */
    ArrayList<DocumentType> documentTypes = new ArrayList<>();
    /**
     * Keyed by document type and rebuilt from the user's documents on every setData; when two
     * documents share a type, the later one in the user's list wins.
     */
    HashMap<String, Document> documentsByType = new HashMap<>();
    /**
     * Null until get_user answers; row taps are ignored while it is null.
     */
    User user;
    /**
     * The selected tab, kept so that the config callback rebuilds the same tab.
     */
    boolean company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserKycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        config = SharedPrefUtils.getConfig();
        // Falls back to the raw stored JSON when no parsed config is cached; with both missing,
        // config stays null and the rows are empty.
        if (config == null && StringUtils.isValidString(mSharedPrefUtils.getValue("CONFIG_RESPONSE", ""))) {
            config = GsonUtility.fromStrToObj(mSharedPrefUtils.getValue("CONFIG_RESPONSE", ""), Config.class);
        }
        adapter = new VehicleKYCDocumentsAdapter(mContextActivity, (position, view) -> {
            // The bounds check drops a click whose position is past the end of a list that
            // setCompany has since replaced with a shorter one.
            if (user != null && documentTypes.size() > position) {
                openDocument(documentTypes.get(position), view);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.individualB.setOnClickListener(v -> setCompany(false));
        binding.companyB.setOnClickListener(v -> setCompany(true));
        // Starts on the individual tab, so the rows show, all not done, before the user has
        // loaded.
        setCompany(false);
        loadUser();
        // the app's start-up config leaves the user's document types out, so the page asks for its two kinds
        CommonWebServices.config(this, fetched -> runOnUiThread(() -> {
            // Ignored once the page is off screen; a null answer keeps the cached config.
            if (isOnScreen && fetched != null) {
                config = fetched;
                // Re-applies the current tab instead of going back to individual.
                setCompany(company);
            }
        }), new String[]{"USER_DOCUMENT_TYPES", "COMPANY_DOCUMENT_TYPES"});
    }

    private void setCompany(boolean company) {
        this.company = company;
        binding.individualB.setSelected(!company);
        binding.companyB.setSelected(company);
        // An empty list stays when config or the chosen map is null, so the count reads 0/0.
        documentTypes = new ArrayList<>();
        if (config != null) {
            HashMap<String, DocumentType> types = company ? config.getCOMPANY_DOCUMENT_TYPES() : config.getUSER_DOCUMENT_TYPES();
            if (types != null) {
                documentTypes = new ArrayList<>(types.values());
            }
        }
        setData();
    }

    private void openDocument(DocumentType type, View row) {
        Document document = documentsByType.get(type.getType());
        // the document's sheet shows its photos and closes itself while it has none, so its first photo is picked here
        if (document == null || document.getImages() == null || document.getImages().isEmpty()) {
            firstPhotoOf = type.getType();
            // A type with no document yet sends a null id, so the save creates one; an existing
            // document with no images keeps its id.
            firstPhotoDocumentId = document == null ? null : document.getId();
            openAddImageLayout(null, row);
            return;
        }
        // The user argument and the null truck make this a user document; the sheet's callback
        // reloads the user so that rows and count show images added or removed there.
        FragmentVehicleKycDocumnets fragment = new FragmentVehicleKycDocumnets((position, view) -> loadUser(), null, user, document, type);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void loadUser() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_user().enqueue(new RetroCustumCallBack<GetLoginResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse response) {
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // A missing response or user shows the status message as a toast and leaves the
                // previous user and rows as they were.
                if (response.getResponse() != null && response.getResponse().getUser() != null) {
                    user = response.getResponse().getUser();
                    binding.companyName.setText(user.getCompanyName());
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
        documentsByType = new HashMap<>();
        if (user != null && user.getUserDocuments() != null) {
            for (Document document : user.getUserDocuments()) {
                documentsByType.put(document.getDocumentType(), document);
            }
        }
        int done = 0;
        for (DocumentType type : documentTypes) {
            Document document = documentsByType.get(type.getType());
            if (document != null && document.getImages() != null && !document.getImages().isEmpty()) {
                done++;
            }
        }
        // For example, 2 of 3 configured types having an image shows 2/3.
        binding.countTv.setText(done + "/" + documentTypes.size());
        // The badge needs at least one type, so 0/0 keeps it hidden.
        binding.statusIv.setVisibility(done > 0 && done == documentTypes.size() ? View.VISIBLE : View.GONE);
        adapter.setData(documentTypes, documentsByType);
    }

    /** The first photo picked for a document: uploaded, then saved as the user's document of that type (documents_user, as the sheet saves one). */
    @Override
    protected void selectedImage(Attachment attachment) {
        // Ignores picks with no file and picks made while no first-photo document is pending.
        if (attachment == null || attachment.getFile() == null || firstPhotoOf == null) {
            return;
        }
        // The photo goes under userDocuments with entity type USER; on 200 or 202 loadUser runs,
        // and its callback hides the progress bar.
        saveDocumentPhoto(attachment, binding.progressBar, "userDocuments", "USER", firstPhotoOf, firstPhotoDocumentId, body -> {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).documents_user(body).enqueue(documentPhotoSaved(binding.progressBar, UpdateUserResponse::getStatus, this::loadUser));
        });
    }
}
