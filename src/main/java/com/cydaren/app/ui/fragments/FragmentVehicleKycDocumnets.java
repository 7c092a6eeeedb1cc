/*
 * Shows a bottom sheet that pages through the images of one document, belonging either to a truck
 * or to a user, and lets the user delete the shown image, download it, or add a new one. The
 * argument constructor hands in the document, its type and its owner. onViewCreated wires the
 * buttons and calls setImages, which finds the owner's current document for that type, rebuilds
 * the pager and sets the arrow and remove controls. Adding goes through the host activity's
 * picker, a single-image upload, then a save call whose response replaces truck or user before
 * setImages runs again. The network callbacks and onDestroy share isAttached and hasChanged to
 * decide whether to touch views and whether to notify the listener.
 */
package com.cydaren.app.ui.fragments;

import android.annotation.SuppressLint;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.DocumentType;
import com.cydaren.app.datamodels.Image;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.CreateTruckResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.UpdateUserResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.custom_views.TouchImageView;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The lint check is silenced because the sheet is built through the argument constructor below
 * rather than from a Bundle of arguments.
 */
@SuppressLint("ValidFragment")

public class FragmentVehicleKycDocumnets extends BottomSheetDialogFragment {


    /**
     * Given a height of three quarters of the screen in onViewCreated.
     */
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Deletes the page currently shown, and is hidden whenever the image list is empty.
     */
    @BindView(R.id.remove_tv)
    TextView removeTv;
    /**
     * Shows one page per image, so its current item is also the index into images for delete,
     * download and the arrows.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    /**
     * Both arrows are hidden on single-image documents; each is also hidden at its own end of the
     * list.
     */
    @BindView(R.id.left_nav)
    ImageButton leftNav;
    @BindView(R.id.right_nav)
    ImageButton rightNav;
    @BindView(R.id.download_button)
    MaterialRippleLayout downloadButton;
    /**
     * Its click opens the activity's add-image layout and uploads the attachment chosen there.
     */
    @BindView(R.id.share_button)
    MaterialRippleLayout shareButton;
    /**
     * Shown when an upload starts and hidden by whichever upload or save outcome ends it.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set before checkPermissions; while true, granted access leads to downloadImage instead of
     * sharePicture.
     */
    boolean downloadPending = false;
    Context context;
    ImageCaptureActivity activity;
    SharedPrefUtils sharedPrefUtils;
    /**
     * The S3 link of the page shown when download was pressed, read later by downloadImage.
     */
    String downloadUrl;
    boolean pendingFlag = false;
    /**
     * Starts true and turns false in onDestroy; every network callback checks it before touching
     * views.
     */
    boolean isAttached = true;
    /**
     * Set only after a delete or save succeeds while the sheet is open; onDestroy reads it.
     */
    boolean hasChanged = false;
    ListItemSelection selectionListener;
    /**
     * setImages moves the pager back to this index after every rebuild.
     */
    int initialPosition;
    boolean selectedFlag;
    /**
     * A non-null truck selects the vehicle endpoints, events and document list everywhere; null
     * means a user document.
     */
    Truck truck;
    User user;
    DocumentType documentType;
    /**
     * setImages may replace this with the matching entry from truck or user; delete and save send
     * its id.
     */
    Document document;
    /**
     * The list the pager, arrows and download read; setImages reassigns it from document.
     */
    ArrayList<Image> images;
    String uploadPath;

    /**
     * Leaves every reference null, while view setup reads documentType and document, which only
     * the argument constructor sets.
     */
    public FragmentVehicleKycDocumnets() {
    }

    /**
     * document must be non-null, because its images are read at once; the listener later receives
     * -1 and null when images changed.
     */
    public FragmentVehicleKycDocumnets(ListItemSelection selectionListener, Truck truck, User user,
                                       Document document, DocumentType documentType) {
        this.selectionListener = selectionListener;
        this.initialPosition = initialPosition;
        this.selectedFlag = selectedFlag;
        this.truck = truck;
        this.user = user;
        this.documentType = documentType;
        this.document = document;
        images = document.getImages();


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applying the style in onCreate gives the dialog the custom bottom-sheet theme before it
        // is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragmnet_vehicle_kyc_documnet, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The host must be an ImageCaptureActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (ImageCaptureActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        // A -1 position with no item tells the listener only that the document's images changed
        // during this sheet, so it can reload; it fires only after a delete or upload succeeded.
        // A request still running then tells the listener itself once it succeeds.
        isAttached = false;
        if (hasChanged)
            selectionListener.selectedPosition(-1, null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because scrollAllView needs both the dialog and the view, which exist by
        // then.
        scrollAllView();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int mScreenHeight = displayMetrics.heightPixels;
        // Integer division happens first: a 1930-pixel screen gives 1930 / 100 = 19, then 19 * 75
        // = 1425 pixels.
        frameFragment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mScreenHeight / 100 * 75));
        titleTv.setText(documentType.getName());
        // A JSON or tracking exception is ignored so the rest of the view setup still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("document_name", documentType.getName());
            if (this.truck != null)
                Utils.trackEvent(context, "Single Vehicle Documents Child Pag", jsonObject, null, null, truck);
            else
                Utils.trackEvent(context, "Single User Documents Child Pag", jsonObject, null, null, null);
        } catch (Exception e) {

        }
        removeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete targets the page in view; an empty or null image list makes the tap
                // do nothing.
                if (document.getImages() != null && document.getImages().size() > 0) {
                    deleteImage(viewpager.getCurrentItem());
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentVehicleKycDocumnets.this.dismiss();
            }
        });
        // Builds the adapter before the page listener is added, so setImages adjusts the arrows
        // itself rather than relying on onPageSelected.
        setImages();
        // Keeps the arrows in step when the user swipes instead of tapping them.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setLeftTabEnable();
                setRightTabEnable();
            }
        });
        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewpager.getCurrentItem();
                // At page 0 the pager stays on page 0; only later pages step back by one.
                if (currentItem > 0) {
                    currentItem--;
                    viewpager.setCurrentItem(currentItem);
                } else if (currentItem == 0) {
                    viewpager.setCurrentItem(currentItem);
                }
                setLeftTabEnable();
                setRightTabEnable();


            }
        });
        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewpager.getCurrentItem();
                // ViewPager clamps the index to the page count, so with 3 images on page 2 the
                // request for page 3 stays on page 2.
                currentItem++;
                viewpager.setCurrentItem(currentItem);
                setLeftTabEnable();
                setRightTabEnable();

            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An out-of-range index or missing list throws here; the catch swallows it and
                    // nothing is downloaded.
                    downloadUrl = images.get(viewpager.getCurrentItem()).getS3Link();
                    downloadPending = true;
                    checkPermissions();
                } catch (Exception e) {

                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.openAddImageLayout(new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment attachment) {
                        // The picker hands back the chosen attachment, and its local file is
                        // uploaded straight away.
                        uploadImages(attachment);
                    }
                }, view);
            }
        });
    }

    private void uploadImages(Attachment image) {
        progressBar.setVisibility(View.VISIBLE);
        uploadPath = System.currentTimeMillis() + ".jpg";
        // The object key is "Production/" plus the stored user id plus the millisecond time plus
        // ".jpg"; for id "57" and time 1000 it is "Production/571000.jpg".
        uploadPath = "Production" + "/" + sharedPrefUtils.getValue("USERID", "") + uploadPath;
        // On success the callback's path is saved as the image's S3 link; on failure it goes to
        // checkUploadMessage instead.
        SingeImageUploader singeImageUploader = new SingeImageUploader(context, image.getFile().getPath(), uploadPath, new ImageUploaderInterface() {
            @Override
            public void onComplete(final boolean isSuccess, final String path) {
                try {
                    // The upload callback can arrive after the sheet is gone: the photo is saved
                    // all the same, the failure message is skipped, and both move to the main thread.
                    if (isAttached || isSuccess) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isSuccess) {
                                    if (truck != null)
                                        saveVehicleDocument(path);
                                    else
                                        saveUserDocument(path);
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    Utils.checkUploadMessage(path, context);
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        });
        // Starts the transfer; the spinner shown above stays up until a save outcome or the upload
        // failure hides it.
        singeImageUploader.startSync();
    }


    private void checkPermissions() {
        // Goes on only when the permission helper, given the activity and code 943, returns true.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 943))
            if (downloadPending) {
                downloadImage();
            } else
                sharePicture();
    }

    /**
     * position is the pager index; truck decides between the vehicle and user delete endpoints,
     * and the local list changes only after the server accepts.
     */
    private void deleteImage(final int position) {
        try {
            Call<GeneralResponse> call = null;
            if (truck != null)
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_image(truck.getId(),
                        document.getId(), images.get(position).getId());
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_image_user(
                        document.getId(), images.get(position).getId());
            // Each outcome hides the spinner only while attached, since the views may be gone by
            // the time a reply arrives.
            call.enqueue(new RetroCustumCallBack<GeneralResponse>(context, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (isAttached)
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                hasChanged = true;
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("document_name", documentType.getName());
                                if (truck != null)
                                    Utils.trackEvent(context, "Vehicle Documents Deleted ", jsonObject, null, null, truck);
                                else
                                    Utils.trackEvent(context, "User Documents Deleted ", jsonObject, null, null, null);
                            } catch (Exception e) {

                            }
                            // Removes the image from the document's own list, then rebuilds the
                            // pager; when this was the last image, setImages dismisses the sheet.
                            document.getImages().remove(position);
                            setImages();
                            // Measures again so the peek height fits the new content.
                            scrollAllView();
                        } else {
                            // Any other status shows the server's message and keeps the image in
                            // place.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    // A sheet closed meanwhile only tells the listener of the change, as onDestroy
                    // would have.
                    else if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        selectionListener.selectedPosition(-1, null);
                }
            });
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    private void sharePicture() {
        // Hands the current page's link to ImageShare; its callback hides the spinner and logs a
        // share event only while attached.
        new ImageShare(context, images.get(viewpager.getCurrentItem()).getS3Link(), new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment image) {
                if (isAttached) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        Utils.trackEvent(context, "trip_image_share", jsonObject, null, null,
                                null);
                    } catch (Exception e) {

                    }
                }
            }
        }, null, null);
    }

    private void scrollAllView() {
        // getDialog and getView must both be non-null, which holds from onStart on and during
        // later successful changes.
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // Lets the sheet wrap its content instead of keeping a fixed height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting waits for layout, so getMeasuredHeight returns the real content height rather
        // than 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                // BottomSheetDialog attaches a BottomSheetBehavior to this parent; the cast relies
                // on that.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
                // A peek height equal to the content height makes the collapsed sheet show the
                // whole view.
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    private void downloadImage() {
        // The millisecond time gives each saved file its own name, also used as the notification
        // title.
        String imageName = System.currentTimeMillis() + ".jpg";
        // The folder is created ahead so the download has a place under Pictures/CydaRen.
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CydaRen/");
        if (!direct.exists()) {
            direct.mkdir();
        }
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // Downloads over Wi-Fi or mobile data but not while roaming, notifies after completion,
        // and saves as Pictures/CydaRen/<millis>.jpg.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(imageName)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "CydaRen" + File.separator + imageName);

        // The returned download id is not kept; the system service carries out the transfer in the
        // background.
        dm.enqueue(request);
    }

    /**
     * The document is looked up by type, compared case-insensitively; the last match wins, and
     * with no match the current document is kept.
     */
    private void setImages() {
        if (truck != null) {
            if (truck != null && truck.getVehicle_documents() != null)
                for (int i = 0; i < truck.getVehicle_documents().size(); i++) {
                    if (truck.getVehicle_documents().get(i).getDocumentType().equalsIgnoreCase(
                            documentType.getType()))
                        document = truck.getVehicle_documents().get(i);
                }
        } else {
            if (user != null && user.getUserDocuments() != null)
                for (int i = 0; i < user.getUserDocuments().size(); i++) {
                    if (user.getUserDocuments().get(i).getDocumentType().equalsIgnoreCase(
                            documentType.getType()))
                        document = user.getUserDocuments().get(i);
                }
        }
        // Re-reads images from the possibly replaced document, so a new truck or user from a save
        // shows its new images.
        images = document.getImages();
        // A new adapter is built on each call instead of notifying the old one, because each
        // adapter holds the list it was given.
        TouchImageAdapter adapter = new TouchImageAdapter(context, images);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(initialPosition);
        if (images.size() <= 0)
            removeTv.setVisibility(View.GONE);
        else
            removeTv.setVisibility(View.VISIBLE);
        // Example: one image shows the remove text but hides both arrows; three images show the
        // arrows, then the end checks below adjust them.
        if (images.size() <= 1) {
            rightNav.setVisibility(View.GONE);
            leftNav.setVisibility(View.GONE);
        } else {
            rightNav.setVisibility(View.VISIBLE);
            leftNav.setVisibility(View.VISIBLE);
        }
        // Dismissing on an empty list closes the sheet after its last image is deleted.
        if (images.size() <= 0)
            dismiss();
        // Re-applied after the pager moves, because the visibility set just above ignores the
        // current page.
        setLeftTabEnable();
        setRightTabEnable();

    }

    private void setLeftTabEnable() {
        // Page 0 has nothing to its left, so the left arrow is disabled and hidden.
        if (viewpager.getCurrentItem() == 0) {
            leftNav.setEnabled(false);
            leftNav.setVisibility(View.GONE);
        } else {
            leftNav.setEnabled(true);
            leftNav.setVisibility(View.VISIBLE);
        }
    }

    private void setRightTabEnable() {
        // Example: with 4 images on page 3, 4 - 1 equals 3, so the right arrow is disabled and
        // hidden.
        if (images.size() - 1 == viewpager.getCurrentItem()) {
            rightNav.setEnabled(false);
            rightNav.setVisibility(View.GONE);
        } else {
            rightNav.setEnabled(true);
            rightNav.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Creates one zoomable page per image of the list it was given, and removes a page's view when
     * the pager drops it.
     */
    class TouchImageAdapter extends PagerAdapter {
        Context context;

        public TouchImageAdapter(Context context, ArrayList<Image> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * Shadows the outer images field, so the adapter counts and loads only the list handed to
         * its constructor.
         */
        private final ArrayList<Image> images;

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new zoomable view per page, loaded from the image's S3 link; a page without a link
            // stays empty.
            TouchImageView img = new TouchImageView(container.getContext());
            String url = images.get(position).getS3Link();
            if (url != null) {
                try {
                    // Exceptions and out-of-memory errors during loading are swallowed, leaving
                    // that page blank rather than closing the sheet.
                    ImageUtils.setFullImage(context, url, img);
                } catch (Exception e) {

                } catch (OutOfMemoryError e) {

                }

            }
            // The view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Sends
     * {"vehicleDocuments":[{"documentType","id","documentEntityType":"VEHICLE","images":[{"s3Link","type":"front"}]}]};
     * every upload is sent with type "front".
     */
    private void saveVehicleDocument(String s3Link) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> documentEntry = new HashMap<>();
            documentEntry.put("documentType", documentType.getType());
            documentEntry.put("id", document.getId());
            documentEntry.put("documentEntityType", "VEHICLE");
            ArrayList<HashMap<String, Object>> images = new ArrayList<>();
            HashMap<String, Object> imageEntry = new HashMap<>();
            imageEntry.put("s3Link", s3Link);
            imageEntry.put("type", "front");
            images.add(imageEntry);
            documentEntry.put("images", images);
            ArrayList<HashMap<String, Object>> data = new ArrayList<>();
            data.add(documentEntry);
            map.put("vehicleDocuments", data);

            // The truck id goes in the call, and the reply carries the updated truck.
            RetrofitWebConnector.getConnector(sharedPrefUtils).documents_vehicle(map, truck.getId()).enqueue(new RetroCustumCallBack<CreateTruckResponse>(context, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTruckResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200(CreateTruckResponse response) {
                    if (isAttached)
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                hasChanged = true;
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("document_name", documentType.getName());
                                Utils.trackEvent(context, "Vehicle Documents Uploaded", jsonObject, null, null, truck);
                            } catch (Exception e) {

                            }
                            // Replaces the truck with the server's copy, so setImages takes the
                            // document and its images, new one included, from it.
                            truck = response.getResponse();
                            setImages();
                            scrollAllView();
                        } else {
                            // A status other than 200 or 202 shows the server's message and hides
                            // the spinner; the upload stays unsaved.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            progressBar.setVisibility(View.GONE);
                        }
                    // A sheet closed meanwhile only tells the listener of the change, as onDestroy
                    // would have.
                    else if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        selectionListener.selectedPosition(-1, null);
                }
            });
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    /**
     * Builds the same body as the vehicle save, but keyed "userDocuments" with entity type "USER"
     * and no truck id.
     */
    private void saveUserDocument(String s3Link) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> documentEntry = new HashMap<>();
            documentEntry.put("documentType", documentType.getType());
            documentEntry.put("id", document.getId());
            documentEntry.put("documentEntityType", "USER");
            ArrayList<HashMap<String, Object>> images = new ArrayList<>();
            HashMap<String, Object> imageEntry = new HashMap<>();
            imageEntry.put("s3Link", s3Link);
            imageEntry.put("type", "front");
            images.add(imageEntry);
            documentEntry.put("images", images);
            ArrayList<HashMap<String, Object>> data = new ArrayList<>();
            data.add(documentEntry);
            map.put("userDocuments", data);

            RetrofitWebConnector.getConnector(sharedPrefUtils).documents_user(map).enqueue(new RetroCustumCallBack<UpdateUserResponse>(context, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(UpdateUserResponse response) {
                    if (isAttached)
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            try {
                                progressBar.setVisibility(View.GONE);
                                hasChanged = true;
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("document_name", documentType.getName());
                                // truck is null on this path, because the save runs only when no
                                // truck was given.
                                Utils.trackEvent(context, "User Documents Uploaded", jsonObject, null, null, truck);
                            } catch (Exception e) {

                            }
                            // Replaces the user with the server's copy, so setImages finds the
                            // updated document and images on it.
                            user = response.getResponse();
                            setImages();
                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            progressBar.setVisibility(View.GONE);
                        }
                    // A sheet closed meanwhile only tells the listener of the change, as onDestroy
                    // would have.
                    else if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        selectionListener.selectedPosition(-1, null);
                }

                @Override
                public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    if (isAttached)
                        progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }
}
