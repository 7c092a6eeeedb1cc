/*
 * Shows one vehicle document in a bottom sheet: its number and name, an expiry banner, its
 * attached images in a swipeable pager with a thumbnail strip, and buttons to edit or renew,
 * delete, download and share. New images go through a chain: the host activity's picker feeds
 * uploadImage, which uploads the file to storage and passes the returned link to uploadAttachment,
 * which posts it to the document update endpoint. Each successful network reply replaces the
 * attachments on documentPreview, and setPager then rebuilds the pager and thumbnail lists from
 * it. setController must be called before the view is created, and the host must be an
 * ImageCaptureActivity. isOnScreen keeps late callbacks from touching a destroyed view.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.adapters.vehicle.VehicleImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Image;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetVechicleDetailResponse;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.truckDocuments.Controller;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddVehicleDocument;
import com.cydaren.app.ui.fragments.vehicle.FragmentVehicleImages;
import com.cydaren.app.ui.fragments.vehicle.TouchImageAdapter;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetDocumentPreviewBinding;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class DocumentDetailsBottomSheet extends BaseBottomSheetDialogFragment implements
        VehicleImagesAdapter.VehicleImageListener {
    /**
     * Argument key under which the serialized DetailedVehicleDocument is passed in; it is read
     * once in onViewCreated.
     */
    public static final String DOCUMENT_ARG = "documentArg";
    /**
     * Marked nullable, but view setup and every request read it without a check, so the
     * DOCUMENT_ARG argument has to be present.
     */
    @Nullable
    private DetailedVehicleDocument documentPreview;
    /**
     * Non-blank image links, one per pager page. Index i here matches index i + 1 in
     * attachmentArrayList, because that list starts with a placeholder.
     */
    private ArrayList<String> images;
    private BottomSheetDocumentPreviewBinding mBinding;
    /**
     * Thumbnail entries. Index 0 is always a dummy placeholder carrying the uploading flag,
     * followed by one entry per link in images.
     */
    private ArrayList<Attachment> attachmentArrayList = new ArrayList<>();
    /**
     * Page the pager is moved to after each rebuild in setPager; it keeps the int default of 0
     * unless assigned elsewhere.
     */
    private int selectedPos;
    private Attachment attachment;
    private VehicleImagesAdapter podImagesAdapter;
    private boolean isDeleteAllow = true;
    private String image_url;
    /**
     * Storage key of the most recent upload, rebuilt on every call to uploadImage.
     */
    @Nullable
    private String uniqueID;
    /**
     * Host activity cast in onCreateView. It serves as the context for request callbacks and
     * adapters, and it provides the image picker.
     */
    @Nullable
    private ImageCaptureActivity instance;
    /**
     * Copied onto the dummy thumbnail's uploading flag each time setPager rebuilds the list.
     */
    private boolean isStartImageUploading = false;
    /**
     * Pager index reported to the thumbnail adapter through getCurrentPos. Thumbnail taps and
     * pager rebuilds update it.
     */
    private int currentPos = 0;
    /**
     * Set false in onDestroyView and true again in onViewCreated. Every network callback that
     * touches mBinding checks it first, so a reply arriving after the view is gone changes
     * nothing.
     */
    private boolean isOnScreen = true;
    /**
     * Supplies the API service, shared preferences, the loading LiveData and list refresh. It is
     * injected through setController, not created here.
     */
    private Controller mController;

    /**
     * Deletes one image of this document by document id and image id. Each of the four callback
     * outcomes hides the progress bar. A body status of 200 or 202 refetches the details to
     * rebuild the pager and logs an "Image Deleted" event. Any other body status shows the server
     * message.
     */
    private void calldeleteImage(String mImageId) {
        try {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            // Appending an empty string turns the document id into the string the endpoint
            // parameter takes.
            mController.getApiService().delete_document_image(documentPreview.getId()+"",mImageId)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(instance, false, true, "", "") {
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (isOnScreen) {
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (isOnScreen) {
                            mBinding.progressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onSuccessStatusNon200(int code, String message) {
                        super.onSuccessStatusNon200(code, message);
                        if (isOnScreen) {
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200(GeneralResponse response) {
                        if(isOnScreen) {
                            mBinding.progressBar.setVisibility(View.GONE);
                            // This is the status code inside the response body, separate from the
                            // HTTP status that RetroCustumCallBack uses to choose which callback
                            // runs.
                            if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                getDocumentDetails();
                                FragmentVehicleImages.sendEvent("Image Deleted", Document.fromDetails(documentPreview), context,
                                        new Truck(documentPreview.getVehicleId(),documentPreview.getVehicleNumber()));

                            } else {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        }
                    }
                });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are sent to Crashlytics and
            // not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Refetches the document by vehicle id and document id, then replaces its attachments and
     * rebuilds the pager. Unlike the delete and upload calls, it does not change the progress bar
     * itself.
     */
    private void getDocumentDetails() {
        try {
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("vehicleId",documentPreview.getVehicleId());
            hashMap.put("id",documentPreview.getId());
            mController.getApiService().getDocumentDetails(hashMap)
                    .enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(instance, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200Null() {

                        }

                        @Override
                        protected void onSuccessStatus200(GetVechicleDetailResponse response) {
                            if (isOnScreen) {
                                // The success check here accepts 200 or 202, like the delete and
                                // upload callbacks.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    documentPreview.setAttachments(response.getResponse().getDocuments().getImages());
                                    setPager();
                                    scrollAllView();
                                } else {
                                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetVechicleDetailResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Shows the server's expiry alert text when present. Otherwise it fills a template with the
     * expiry date, which is stored as a seconds string and multiplied by 1000 into milliseconds.
     * For example, "1700000000" becomes 1700000000000L.
     */
    private void setExpiryAlert() {
        mBinding.tvExpiry.setText(documentPreview.getExpiryAlert() == null ? getString(R.string.document_expiry_template, Utils.getDateList(Utils.convertStingToLong(documentPreview.getExpiryDate()) * 1000L)) : documentPreview.getExpiryAlert());

        // An expired document gets red styling, and the share button turns into a renew button
        // that opens edit(true). onViewCreated calls this after attaching the share listener, so
        // this listener replaces it.
        if (documentPreview.getIsExpired()) {
            mBinding.tvExpiry.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.azalea));
            mBinding.tvExpiry.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_de1c22));
            mBinding.btnShare.setText(R.string.renew_now);
            mBinding.btnShare.setIcon(null);
            mBinding.btnShare.setOnClickListener(view -> edit(true));

            mBinding.btnDownload.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_f1f1f3));
            mBinding.btnDownload.setIconTintResource(R.color.dark_blue_grey);
            mBinding.btnDownload.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey));
        }
    }

    /**
     * Hides and disables the left arrow on the first page, where there is no earlier image.
     */
    private void setLeftTabEnable() {
        if (mBinding.viewpager.getCurrentItem() == 0) {
            mBinding.leftNav.setEnabled(false);
            mBinding.leftNav.setVisibility(View.GONE);
        } else {
            mBinding.leftNav.setEnabled(true);
            mBinding.leftNav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds both lists from documentPreview's attachments and skips any with a null or blank
     * link. For example, attachments A (link), B (blank) and C (link) give images [A, C] and
     * thumbnails [dummy, A, C]. The pager and thumbnails are only reset when at least one image
     * remains. The arrows are refreshed either way.
     */
    private void setPager() {
        images = new ArrayList<>();
        attachmentArrayList = new ArrayList<>();
        attachment = new Attachment();
        attachment.setDummy(true);
        attachment.setUploading(isStartImageUploading);
        attachmentArrayList.add(attachment);
        isDeleteAllow = true;
        if (documentPreview.getAttachments() != null) {
            for (int i = 0; i < documentPreview.getAttachments().size(); i++) {
                if (documentPreview.getAttachments().get(i).getS3Link() != null && documentPreview.getAttachments().get(i).getS3Link().trim().length() > 0) {
                    attachment = new Attachment();
                    attachment.setId(BigInteger.valueOf(documentPreview.getAttachments().get(i).getId()));
                    attachment.setUrl(documentPreview.getAttachments().get(i).getS3Link());
                    attachmentArrayList.add(attachment);
                    images.add(documentPreview.getAttachments().get(i).getS3Link());
                }
            }
        }

        if (images.size() > 0) {
            mBinding.btnAddPhoto.setVisibility(View.GONE);
            mBinding.frameFragment.setVisibility(View.VISIBLE);
            // A new TouchImageAdapter is built on every rebuild, so pages always reflect the
            // latest attachment list.
            mBinding.viewpager.setAdapter(new TouchImageAdapter(instance, images));
            mBinding.viewpager.setCurrentItem(selectedPos);
            podImagesAdapter = new VehicleImagesAdapter(instance, this);
            podImagesAdapter.setList(attachmentArrayList);
            BaseUtitlity.setHorizontalLayoutManager(instance, mBinding.recyclerView, podImagesAdapter);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            // Read back from the pager, not copied from selectedPos, so it holds the index the
            // pager actually accepted.
            currentPos = mBinding.viewpager.getCurrentItem();
            podImagesAdapter.notifyDataSetChanged();
        }
        setLeftTabEnable();
        setRightTabEnable();
    }


    /**
     * Hides the right arrow on the last page. With no images, size - 1 is -1, which never equals a
     * page index, so the arrow stays visible.
     */
    private void setRightTabEnable() {
        if (images.size() - 1 == mBinding.viewpager.getCurrentItem()) {
            mBinding.rightNav.setEnabled(false);
            mBinding.rightNav.setVisibility(View.GONE);
        } else {
            mBinding.rightNav.setEnabled(true);
            mBinding.rightNav.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the "view all" label with the truck number appended in a separate color. Tapping it
     * opens the vehicle's document list, passing the vehicle id as the "truckId" extra.
     */
    private void setTruckNumberString(String truckNumber) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getString(R.string.view_all_truck_docs));
        spannable.append(' ');
        SpannableString spannableString = new SpannableString(truckNumber);
        // SPAN_EXCLUSIVE_INCLUSIVE means any text later appended at the end would take the same
        // color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.append(spannableString);
        mBinding.tvViewAllDocuments.setText(spannable);
        mBinding.tvViewAllDocuments.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), ActivityVehicleDocuments.class);
            intent.putExtra("truckId", documentPreview.getVehicleId());
            startActivity(intent);
        });
    }

    /**
     * Gives the thumbnail adapter the pager index kept in currentPos.
     */
    @Override
    public int getCurrentPos() {
        return currentPos;
    }


    /**
     * Adds one uploaded link to the document. The body is {vehicleId, documents: {id,
     * fleetOwnerId, documentId, attachments: [{s3Link}]}}, and fleetOwnerId comes from preferences
     * with a default of 0. On a body status of 200 or 202 it replaces the attachments from the
     * response, rebuilds the pager and logs "Image Added". Otherwise it shows the server message.
     */
    private void uploadAttachment(String imageUrl) {
        try {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String,Object> params = new HashMap<>(),map = new HashMap<>(),params_map = new HashMap<>();
            params.put("vehicleId",documentPreview.getVehicleId());
            map.put("id",documentPreview.getId());
            map.put("fleetOwnerId",mController.getSharedPrefUtils().getValue("FLEET_OWNER_ID",0));
            map.put("documentId",documentPreview.getDocumentId());
            ArrayList<HashMap<String,Object>> attachments = new ArrayList<>();
            params_map.put("s3Link",imageUrl);
            attachments.add(params_map);
            map.put("attachments", attachments);
            params.put("documents",map);
            mController.getApiService().vehicle_document_update(params)
                    .enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(instance, false, true, "", "") {

                        @Override
                        public void onFailure(Call<GetVechicleDetailResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            if (isOnScreen) {
                                mBinding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            if (isOnScreen) {
                                mBinding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            if (isOnScreen) {
                                mBinding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccessStatus200(GetVechicleDetailResponse response) {
                            if (isOnScreen) {
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    mBinding.progressBar.setVisibility(View.GONE);
                                    try {
                                        // Saved before the attachment list is replaced, so the
                                        // flag is set even if the rebuild below throws.
                                        mController.getSharedPrefUtils().saveValue("REFRESH_NEED", true);
                                        documentPreview.setAttachments(response.getResponse().getDocuments().getImages());
                                        setPager();
                                        scrollAllView();
                                        FragmentVehicleImages.sendEvent("Image Added", response.getResponse().getDocuments(), context,
                                                new Truck(documentPreview.getVehicleId(),documentPreview.getVehicleNumber()));
                                    } catch (Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                    }
                                    // Returning here skips the error toast below, which is only
                                    // for body statuses other than 200 and 202.
                                    return;
                                }
                                if (isOnScreen) {
                                    mBinding.progressBar.setVisibility(View.GONE);
                                }
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Uploads the picked file under the key "Production/<USERID>/<millis>.jpg". For example, user
     * 42 at millis 1700000000000 gives "Production/42/1700000000000.jpg". A null attachment does
     * nothing.
     */
    private void uploadImage(Attachment selectedAttachment) {
        if (selectedAttachment != null) {
            uniqueID = System.currentTimeMillis() + ".jpg";
            mBinding.progressBar.setVisibility(View.VISIBLE);
            uniqueID = "Production/" + mController.getSharedPrefUtils().getValue("USERID", "") + "/" + uniqueID;
            // The result is posted to the UI thread before views are touched. Success passes the
            // returned link to uploadAttachment. Failure only hides the progress bar.
            new SingeImageUploader(instance, selectedAttachment.getFile().getPath(), uniqueID, (status, url) -> instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        if (status) {
                            uploadAttachment(url);
                        } else {
                            mBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            })).startSync();
        }
    }

    /**
     * Opens the add-document sheet pre-filled from this document, in renew mode when isRenew is
     * true and edit mode otherwise. When it reports a save through onSelect, this sheet closes,
     * and the controller refetches the document list and sets refreshList to true. onTruck is left
     * empty.
     */
    public void edit(boolean isRenew) {
        FragmentAddVehicleDocument addVehicleDocument = new FragmentAddVehicleDocument(new AddFuelExpensesInterFace() {
            @Override
            public void onTruck(Truck selectedTruck) {
            }

            @Override
            public void onSelect(Expenses expenses) {
                dismiss();
                mController.fetchVehicleDocumentList();
                mController.refreshList.setValue(true);
            }
        }, Document.fromDetails(documentPreview), documentPreview.getVehicleId(), new Truck(documentPreview.getVehicleId(),documentPreview.getVehicleNumber()),mController.getReminderConfigs(),isRenew);
        addVehicleDocument.show(getChildFragmentManager(), addVehicleDocument.getTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * The cast fails with ClassCastException if the sheet is hosted by any activity other than
     * ImageCaptureActivity.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetDocumentPreviewBinding.inflate(inflater);
        instance = (ImageCaptureActivity) getActivity();
        return mBinding.getRoot();
    }

    /**
     * Clearing the flag here stops pending network callbacks from touching the released binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isOnScreen = false;
    }

    /**
     * Runs scrollAllView each time the sheet starts, as it also runs after every successful pager
     * rebuild.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Locks the sheet against dragging, reads the document argument and wires the buttons. It then
     * fills the expiry banner, truck label and pager. The download and share buttons both ask the
     * controller for the document PDF, with true for download and false for share.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is cast to BottomSheetDialog to reach its behavior. This relies on the base
        // class creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        BottomSheetBehavior<?> bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setDraggable(false);
        isOnScreen = true;
        if (getArguments() != null) {
            documentPreview = (DetailedVehicleDocument) getArguments().getSerializable(DOCUMENT_ARG);
        }

        mBinding.btnDelete.setOnClickListener(view1 -> Utils.showCustomDialog(requireContext(), "Delete ",
                getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.cancel), getString(R.string.delete), confirmed -> {
                    // Deletion of the whole document goes through the controller, and the sheet
                    // closes right away without waiting for the result.
                    if (confirmed) {
                        mController.deleteDocument(documentPreview.getId());
                        dismiss();
                    }
                }));
        mBinding.btnEdit.setOnClickListener(view1 -> edit(false));
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        mBinding.tvDocumentId.setText(documentPreview.getDocumentId());
        mBinding.tvTitle.setText(documentPreview.getDocumentName());
        mBinding.btnDownload.setOnClickListener(view1 -> mController.fetchDocumentPDFURL(getActivity(),
                documentPreview.getVehicleId().toString(),documentPreview.getDocumentType(), true));

        mBinding.btnShare.setOnClickListener(view1 -> mController.fetchDocumentPDFURL(getActivity(),
                documentPreview.getVehicleId().toString(),documentPreview.getDocumentType(), false));
        mBinding.btnAddPhoto.setOnClickListener(this::uploadPOD);

        // This must run after the share listener is set, so an expired document's renew listener
        // replaces it.
        setExpiryAlert();
        setTruckNumberString(documentPreview.getVehicleNumber());
        setPager();
        setLeftTabEnable();
        setRightTabEnable();

        // Observing with the view lifecycle owner ties the loading overlay to this view and
        // detaches it when the view is destroyed.
        mController.isLoading().observe(getViewLifecycleOwner(),(isLoading)-> mBinding.layoutProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE));
    }


    /**
     * Called by the thumbnail adapter when a thumbnail is tapped. The passed position is used
     * directly as the pager page, and then the arrows are updated for that page.
     */
    @Override
    public void selectedImage(int selectPosition) {
        this.currentPos = selectPosition;
        mBinding.viewpager.setCurrentItem(selectPosition);
        setLeftTabEnable();
        setRightTabEnable();
    }


    /**
     * Must be called before the sheet's view is created, because onViewCreated and every request
     * read mController.
     */
    public void setController(Controller controller) {
        this.mController = controller;
    }

    /**
     * Opens the host activity's image picker, anchored to the tapped view. The chosen attachment
     * goes to uploadImage, which starts the upload-then-attach chain.
     */
    @Override
    public void uploadPOD(View view) {
        instance.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment file) {
                uploadImage(file);
            }
        }, view);
    }
}
