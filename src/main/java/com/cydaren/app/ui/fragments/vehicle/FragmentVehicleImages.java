/*
 * Shows one vehicle document's photos in a bottom sheet with a paging viewer and a horizontal
 * thumbnail strip, and lets the user step through, download, share, delete or add photos. setPager
 * turns the current Document into two parallel lists: imageUrls feeds the pager, and attachments
 * feeds the strip with a dummy add item first. Adding runs uploadPOD → uploadImage →
 * createFuelExpenses, and deleting runs calldeleteImage → getDocumentDetails. Each path replaces
 * or refetches the document, tells listSelection with (-1, null), rebuilds the pager and refits
 * the sheet height. Network callbacks check isActive before touching views, because replies can
 * land after the view is gone.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.vehicle.VehicleImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.Image;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetVechicleDetailResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the strip's VehicleImageListener. The strip reads the shown page through getCurrentPos,
 * reports taps through selectedImage, and asks for an upload through uploadPOD.
 */
public class FragmentVehicleImages extends BottomSheetDialogFragment implements VehicleImagesAdapter.VehicleImageListener {


    /**
     * Request code handed to MarshMelloPermissionManager when checking storage read/write
     * permission before a download or share.
     */
    private static final int MARSHMELLO_PERMISSION_READ_WRITE = 943;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.left_nav)
    ImageButton leftNav;
    @BindView(R.id.share_button)
    MaterialRippleLayout shareButton;
    @BindView(R.id.download_button)
    MaterialRippleLayout downloadButton;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.right_nav)
    ImageButton rightNav;
    @BindView(R.id.number_tv)
    TextView numberTv;
    Context context;
    SharedPrefUtils sharedPref;
    ArrayList<String> imageUrls;
    boolean pagerInitialized = true;
    @BindView(R.id.expairy_in_tv)
    TextView expairyInTv;
    @BindView(R.id.expair_layout)
    LinearLayout expairLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Remote key of the photo being uploaded, built in uploadImage as
     * "Production/<USERID>/<millis>.jpg".
     */
    String uploadPath;
    boolean uploading = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set true in onCreateView and false in onDestroyView. Every async callback checks it so a
     * late reply does not touch views that no longer exist.
     */
    boolean isActive = true;
    /**
     * Pager index of the photo on screen. It is kept in step by the nav buttons, selectedImage and
     * setPager, and returned to the strip through getCurrentPos.
     */
    public int currentPos = 0;
    /**
     * Picks the branch in checkPermissions: true downloads downloadUrl, false shares the current
     * pager image.
     */
    boolean downloading = false;
    /**
     * URL captured when the download button is pressed, so downloadImage fetches the photo that
     * was on screen at that moment.
     */
    String downloadUrl;
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    @BindView(R.id.empty_lyt)
    LinearLayout emptyLyt;
    @BindView(R.id.empty_add_pod_button)
    MaterialRippleLayout emptyAddPodButton;
    @BindView(R.id.empty_message_tv)
    TextView emptyMessageTv;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    @BindView(R.id.frame_fragment1)
    FrameLayout frameFragment1;
    /**
     * Strip items: index 0 is always the dummy add item and the real photos follow, so pager index
     * i is attachments index i + 1. Rebuilt from scratch by setPager.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    Attachment currentAttachment;
    VehicleImagesAdapter adapter;
    ImageCaptureActivity activity;
    Document document;
    ListItemSelection listSelection;
    SharedPrefUtils appSharedPref;
    String vehicleId;
    Truck truck;
    boolean loading = false;
    ListItemSelection itemSelection;
    /**
     * Page the pager opens on when setPager attaches a new adapter.
     */
    int initialPosition;
    /**
     * True while getDocumentDetails has a request in flight; every callback of that request sets
     * it back to false.
     */
    boolean detailsLoading = false;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * document and truck were the caller's, so the sheet closes; the document's row opens it again.
     */
    public FragmentVehicleImages() {
    }

    public FragmentVehicleImages(Document document, ListItemSelection listSelection, String vehicleId, Truck truck) {
        this.itemSelection = itemSelection;
        this.document = document;
        this.truck = truck;
        this.listSelection = listSelection;
        this.vehicleId = vehicleId;

    }

    /**
     * Lets the strip ask which page is showing, for example to mark the matching thumbnail after
     * notifyDataSetChanged.
     */
    @Override
    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without a listener the sheet cannot report changes, so it closes at once.
        if (listSelection == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragmnet_vehicle_documnet_images, null);
        ButterKnife.bind(this, v);
        isActive = true;
        context = getActivity();
        sharedPref = SharedPrefUtils.getInstance(context);
        appSharedPref = SharedPrefUtils.getInstance(context);
        // The cast requires the host to be ImageCaptureActivity. Its window size,
        // openAddImageLayout, DownloadManager lookup and runOnUiThread are all used later.
        activity = (ImageCaptureActivity) context;
        return v;

    }

    /**
     * The sheet is refitted each time it starts, because the dialog and its bottom-sheet container
     * only exist from this point on.
     */
    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onDestroyView() {
        isActive = false;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int heightInt = displaymetrics.heightPixels;
        // Both frames get 60% of the screen height, with integer division first. For example 2340
        // px gives 2340 / 100 = 23, then 23 * 60 = 1380 px, not 1404.
        int fragmentHeight = ((heightInt / 100) * 60);
        frameFragment.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragmentHeight));
        frameFragment1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragmentHeight));
        emptyMessageTv.setText("Upload your " + document.getDocumentName() + "\nphoto here for future reference");
        // The expiry badge shows only when the alert text is non-blank. Its colours depend on the
        // status: "Expired" and "Expiring" (case-insensitive) each get their own background and
        // text colour, and any other or null status gets the neutral pair.
        if (document.getExpiryAlert() != null && document.getExpiryAlert().trim().length() > 0) {
            expairLayout.setVisibility(View.VISIBLE);
            expairyInTv.setText(document.getExpiryAlert());
            if (document.getStatus() != null && document.getStatus().equalsIgnoreCase("Expired")) {
                expairLayout.setBackgroundResource(R.drawable.rounded_f9d3d4);
                expairyInTv.setTextColor(context.getResources().getColor(R.color.color_de1c22));
            } else if (document.getStatus() != null && document.getStatus().equalsIgnoreCase("Expiring")) {
                expairLayout.setBackgroundResource(R.drawable.rounded_ffe1be);
                expairyInTv.setTextColor(context.getResources().getColor(R.color.color_e86825));
            } else {
                expairLayout.setBackgroundResource(R.drawable.rounded_f1f1f1_4dp);
                expairyInTv.setTextColor(context.getResources().getColor(R.color.color_656565));
            }
        }
        expairyInTv.setText(document.getExpiryAlert());
        numberTv.setVisibility(View.GONE);

        // The document number row is hidden first and shown only when the number is non-blank.
        if (document.getDocumentId() != null && document.getDocumentId().trim().length() > 0) {
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText(document.getDocumentId());
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Logs one view event each time the sheet's view is built.
        sendEvent("Image View", document, context, truck);
        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one page. At page 0 it stays on 0, so currentPos never goes negative.
                int noOfImages = viewpager.getCurrentItem();
                if (noOfImages > 0) {
                    noOfImages--;
                    viewpager.setCurrentItem((noOfImages));
                    currentPos = noOfImages;
                } else if (noOfImages == 0) {
                    viewpager.setCurrentItem(noOfImages);
                    currentPos = 0;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                setLeftTabEnable();
                setRightTabEnable();

            }
        });
        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward one page with no upper check here. setRightTabEnable hides this
                // button on the last page, so the click only arrives when a next page exists.
                int noOfImages = viewpager.getCurrentItem();
                noOfImages = noOfImages + 1;
                viewpager.setCurrentItem(noOfImages);
                currentPos = noOfImages;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                setLeftTabEnable();
                setRightTabEnable();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The current page indexes straight into imageUrls. If there are no photos,
                    // get throws and the empty catch turns the click into a no-op.
                    downloadUrl = imageUrls.get(viewpager.getCurrentItem());
                    downloading = true;
                    checkPermissions();
                } catch (Exception e) {
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share and download share the permission check; this flag tells checkPermissions
                // to take the share branch.
                downloading = false;
                checkPermissions();
            }

        });
        emptyAddPodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPOD(v);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Utils.showCustomDialog(context, null, getResources().getString(R.string.are_you_sure_you_want_to_delete), (getResources().getString(R.string.no)), getResources().getString(R.string.yes), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean status) {
                        if (status) {
                            // index 0 of attachments is the dummy "add" item
                            if (attachments.size() > viewpager.getCurrentItem() + 1) {
                                // Only the server id is sent. The local lists are rebuilt from a
                                // fresh fetch once the server confirms.
                                calldeleteImage("" + attachments.get(viewpager.getCurrentItem() + 1).getId());
                            }
                        }
                    }
                });

            }
        });
        // The pager and strip are built last, after all click handlers are wired. The nav state is
        // then set from the resulting page count.
        setPager();
        setLeftTabEnable();
        setRightTabEnable();


    }

    /**
     * Called by the strip with a position, which is used directly as the pager page. The nav
     * arrows are then refreshed for the new page.
     */
    @Override
    public void selectedImage(int currentPos) {
        this.currentPos = currentPos;
        viewpager.setCurrentItem(currentPos);
        setLeftTabEnable();
        setRightTabEnable();
    }


    /**
     * Deletes one photo of this document on the server by document id and image id. The progress
     * bar stays up until one of the four callbacks hides it.
     */
    private void calldeleteImage(String iamgeId) {
        try {
            HashMap<String, Object> fields = new HashMap<>();
            progressBar.setVisibility(View.VISIBLE);
            Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPref).delete_document_image("" + document.getId(), iamgeId);
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                        // HTTP success alone is not enough: the body's own status code must be 200
                        // or 202. Any other code only shows the server message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Tells the caller's list that the document changed before the
                            // refetch, then rebuilds this sheet from the server's copy in
                            // getDocumentDetails.
                            listSelection.selectedPosition(-1, null);
                            getDocumentDetails();
                            sendEvent("Image Deleted", document, context, truck);
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Makes the sheet open at its full content height. It sets the status bar translucent, lets
     * the container wrap its content, clears the parent background, and sets the peek height to
     * the measured view height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the container view that the Material bottom-sheet dialog places
        // the content in. Wrap content lets it shrink or grow with the photo count.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real height. Before
        // that the measured height can still be 0.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    /**
     * Hides and disables the right arrow on the last page. With no photos, size - 1 is -1, which
     * never equals a pager index, so the else branch runs, but setPager hides the whole top layout
     * in that case.
     */
    private void setRightTabEnable() {
        if (imageUrls.size() - 1 == viewpager.getCurrentItem()) {
            rightNav.setEnabled(false);
            rightNav.setVisibility(View.GONE);
        } else {
            rightNav.setEnabled(true);
            rightNav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides and disables the left arrow on the first page, so leftNav's click never has to go
     * below 0.
     */
    private void setLeftTabEnable() {
        if (viewpager.getCurrentItem() == 0) {
            leftNav.setEnabled(false);
            leftNav.setVisibility(View.GONE);
        } else {
            leftNav.setEnabled(true);
            leftNav.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Does nothing more unless the permission manager reports read/write granted. When granted, it
     * either downloads downloadUrl or shares the current pager image through ImageShare.
     */
    private void checkPermissions() {

        boolean isPermissionReadWrite = MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, MARSHMELLO_PERMISSION_READ_WRITE);
        if (isPermissionReadWrite) {
            if (downloading)
                downloadImage();
            else {
                // ImageShare gets the current page's URL. Its callback hides the progress bar and
                // logs a trip_image_share event with an empty payload, but only while the view is
                // alive.
                ImageShare imageShare = new ImageShare(context, imageUrls.get(viewpager.getCurrentItem()), new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment media) {
                        if (isActive) {
                            progressBar.setVisibility(View.GONE);

                            try {
                                JSONObject obj = new JSONObject();
                                Utils.trackEvent(FragmentVehicleImages.this.context, "trip_image_share", obj, null, null, null);
                            } catch (Exception r) {

                            }

                        }
                    }
                }, null, null);
            }
        }
    }

    /**
     * Rebuilds every list from the current document: new imageUrls, new attachments with the dummy
     * at index 0, then one entry in each list per image whose S3 link is non-blank. Images with a
     * null or blank link are skipped in both lists, so the two stay aligned with an offset of one.
     */
    private void setPager() {

        imageUrls = new ArrayList<String>();
        attachments = new ArrayList<Attachment>();
        currentAttachment = new Attachment();
        currentAttachment.setDummy(true);
        currentAttachment.setUploading(uploading);
        attachments.add(currentAttachment);
        pagerInitialized = true;
        titleTv.setText(document.getDocumentName());
        if (document.getImages() != null) {
            for (int i = 0; i < document.getImages().size(); i++) {
                if (document.getImages().get(i).getS3Link() != null && document.getImages().get(i).getS3Link().trim().length() > 0) {
                    currentAttachment = new Attachment();
                    currentAttachment.setId(BigInteger.valueOf(document.getImages().get(i).getId()));
                    currentAttachment.setUrl(document.getImages().get(i).getS3Link());
                    attachments.add(currentAttachment);
                    imageUrls.add(document.getImages().get(i).getS3Link());
                }
            }
        }
        // With at least one photo, the sheet gets a fresh pager adapter and strip adapter. With
        // none, only the empty layout with its add button is shown and the top layout is hidden.
        if (imageUrls.size() > 0) {
            viewpager.setAdapter(new TouchImageAdapter(context, imageUrls));
            viewpager.setCurrentItem(initialPosition);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new VehicleImagesAdapter(context, this);
            adapter.setList(attachments);
            BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, adapter);
            emptyLyt.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            // Read back from the pager rather than copied from initialPosition, so currentPos
            // matches the page the pager actually settled on.
            currentPos = viewpager.getCurrentItem();
            adapter.notifyDataSetChanged();

        } else {
            emptyLyt.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
        }
        setLeftTabEnable();
        setRightTabEnable();

    }

    /**
     * Logs an analytics event with the document's id, number, expiry status and date. The name is
     * "Single Truck " + config name + " " + event, for example "Single Truck Insurance Image
     * View", or "Single Truck Document " + event when there is no config. Any exception is
     * swallowed, so logging never interrupts the caller.
     */
    public static void sendEvent(String event, Document document, Context context, Truck truck) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("document_id", document.getId());
            obj.put("document_number", document.getDocumentId());
            obj.put("expiry_status", document.getStatus());
            obj.put("expiry_date", document.getExpiryDate());
            if (document.getConfig() != null) {
                Utils.trackEvent(context, "Single Truck " + document.getConfig().getName() + " " + event, obj, null, null, truck);
            } else {
                Utils.trackEvent(context, "Single Truck Document " + event, obj, null, null, truck);

            }
        } catch (Exception r) {

        }

    }

    /**
     * Queues downloadUrl with the system DownloadManager as "<millis>.jpg" under the app's folder
     * in the public Pictures directory. Each download gets a new name, so repeated downloads do
     * not overwrite each other.
     */
    private void downloadImage() {
        String timeStamp = System.currentTimeMillis() + ".jpg";
        // mkdir creates only the last folder level, so this relies on the public Pictures
        // directory already existing.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CydaRen/");
        if (!file.exists()) {
            file.mkdir();

        }
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi or mobile data but not roaming. The notification is shown while downloading
        // and stays after completion, with the title set to the file name.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(timeStamp)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "CydaRen" + File.separator + timeStamp);
        downloadManager.enqueue(request);
    }

    /**
     * Opens the host's add-image layout; the picked Attachment is passed on to uploadImage.
     */
    @Override
    public void uploadPOD(View view) {
        activity.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment media) {
                uploadImage(media);
            }
        }, view);
    }

    /**
     * A null attachment is ignored. Otherwise the local file is uploaded under uploadPath, and on
     * success its remote path is attached to the document.
     */
    private void uploadImage(Attachment attachment) {

        if (attachment != null) {
            uploadPath = System.currentTimeMillis() + ".jpg";
            progressBar.setVisibility(View.VISIBLE);
            // Key layout is "Production/<USERID>/<millis>.jpg", for example
            // "Production/42/<millis>.jpg". The user id falls back to an empty string, which gives
            // "Production//<millis>.jpg".
            uploadPath = "Production" + "/" + sharedPref.getValue("USERID", "") + "/" + uploadPath;
            SingeImageUploader singeImageUploader = new SingeImageUploader(context, attachment.getFile().getPath(), uploadPath, new ImageUploaderInterface() {
                @Override
                public void onComplete(boolean status, String path) {
                    // The uploader may report from another thread, so the result is moved to the
                    // UI thread before views are touched. On failure only the progress bar is
                    // hidden.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isActive) {
                                if (status) {
                                    createFuelExpenses(path);
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            });
            singeImageUploader.startSync();
        }
    }

    /**
     * Attaches an uploaded photo to this document. The body is {vehicleId, documents: {id,
     * fleetOwnerId, documentId, attachments: [{s3Link: url}]}}, and the local attachments list
     * here shadows the field of the same name.
     */
    private void createFuelExpenses(String url) {
        try {

            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> newRequestFields = new HashMap<String, Object>();
            HashMap<String, Object> documentParam = new HashMap<String, Object>();
            HashMap<String, Object> vehicleParam = new HashMap<String, Object>();
            newRequestFields.put("vehicleId", vehicleId);
            documentParam.put("id", document.getId());
            documentParam.put("fleetOwnerId", sharedPref.getValue("FLEET_OWNER_ID", 0));
            documentParam.put("documentId", document.getDocumentId());
            ArrayList<HashMap<String, Object>> attachments = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> imageAttachment = new HashMap<String, Object>();
            imageAttachment.put("s3Link", url);
            attachments.add(imageAttachment);
            documentParam.put("attachments", attachments);
            newRequestFields.put("documents", documentParam);
            Call<GetVechicleDetailResponse> call = RetrofitWebConnector.getConnector(sharedPref).vehicle_document_update(newRequestFields);
            call.enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVechicleDetailResponse response) {
                    if (isActive) {
                        // As with delete, the body status must be 200 or 202. Other codes hide the
                        // progress bar and show the server message.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            progressBar.setVisibility(View.GONE);
                            try {

                                // Sets REFRESH_NEED in shared preferences. The document is
                                // replaced with the server's copy and the caller is notified. The
                                // pager is then rebuilt, and the sheet refitted because the photo
                                // count changed.
                                sharedPref.saveValue("REFRESH_NEED", true);
                                document = response.getResponse().getDocuments();
                                listSelection.selectedPosition(-1, null);
                                setPager();
                                scrollAllView();
                                sendEvent("Image Added", document, context, truck);
                            } catch (Exception r) {

                            }
                        } else {
                            if (isActive) {
                                progressBar.setVisibility(View.GONE);
                            }
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetVechicleDetailResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    if (isActive) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

            });

        } catch (Exception r) {

            String s = r.getMessage();
            if (s == null)
                s = "";
        }
    }

    /**
     * Refetches this document by vehicle id and document id and rebuilds the pager from the reply.
     * It is used after a delete so the lists match the server.
     */
    private void getDocumentDetails() {
        try {
            detailsLoading = true;
            HashMap<String, Object> documentParam = new HashMap<String, Object>();
            // vehicleId is held as a String and converted to a long for this request only.
            documentParam.put("vehicleId", Utils.convertStingToLong(vehicleId));
            documentParam.put("id", document.getId());
            Call<GetVechicleDetailResponse> call = RetrofitWebConnector.getConnector(sharedPref).getDocumentDetails(documentParam);
            call.enqueue(new RetroCustumCallBack<GetVechicleDetailResponse>(context, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetVechicleDetailResponse response) {
                    detailsLoading = false;
                    if (isActive) {
                        // A non-200/202 body code shows the message and passes the status to
                        // Utils.onSuccessCode. The sheet keeps its old contents in that case.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            document = response.getResponse().getDocuments();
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
                    // Each failure path clears detailsLoading too, so the flag never stays set
                    // after the call ends.
                    detailsLoading = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    detailsLoading = false;
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                    detailsLoading = false;
                }

            });
        } catch (Exception r) {

        }
    }


}
