/*
 * Shows a trip's proof-of-delivery images in a bottom sheet and lets the user page through them,
 * download, share, delete or add one. setPager builds two lists from the trip's pods: podLinks
 * feeds the full-size ViewPager, and attachments feeds the thumbnail strip behind a leading dummy
 * entry, so attachments[i + 1] always matches podLinks[i]. An add picks an image through the host
 * ImageCaptureActivity, uploads the file, then posts the returned link to the trip; a delete calls
 * the server by pod id. Both end in getTrip, which fetches the trip again, hands it to the
 * listener and rebuilds both lists. The trip must be set before onCreate, or the sheet closes at
 * once.
 */
package com.cydaren.app.ui.fragments;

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
import android.view.Window;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.PODThumbImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.PodImageInterFace;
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
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Serves as the sheet and as the thumbnail adapter's listener. The host activity must be an
 * ImageCaptureActivity, because onCreateView casts to it without a check.
 */
public class FragmentPODImages extends BottomSheetDialogFragment implements PODThumbImagesAdapter.PODListener {
    /**
     * The hosting activity, taken in onCreateView; it is the context for preferences, adapters and
     * network callbacks.
     */
    Context hostContext;
    @BindView(R.id.left_nav)
    ImageButton leftNav;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.empty_add_pod_button)
    public MaterialRippleLayout emptyAddPodButton;
    @BindView(R.id.right_nav)
    ImageButton rightNav;
    /**
     * The same host activity cast to its concrete type, used for the image picker, window metrics,
     * the UI thread and system services.
     */
    ImageCaptureActivity captureActivity;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    @BindView(R.id.frame_fragment1)
    FrameLayout frameFragment1;
    @BindView(R.id.download_button)
    MaterialRippleLayout downloadButton;
    @BindView(R.id.share_button)
    MaterialRippleLayout shareButton;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.empty_lyt)
    LinearLayout emptyLyt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Thumbnail entries: a dummy at index 0, then one entry per pod that has a non-blank link.
     * Rebuilt on every setPager call.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Scratch reference reused while filling attachments; after setPager it points at the last
     * entry added.
     */
    Attachment tempAttachment;
    PODThumbImagesAdapter thumbAdapter;
    boolean hasDummy = true;
    /**
     * Copied into the dummy thumbnail entry when setPager builds it.
     */
    boolean uploading = false;
    boolean progressEnabled = true;
    /**
     * Pager index shown when the pager is first filled; an int field starts at 0.
     */
    int startPos;
    /**
     * Pager index mirrored for outside readers; the nav buttons, selectedImage and setPager update
     * it.
     */
    public int currentPos = 0;
    /**
     * Link chosen by the download button, read later by downloadImage.
     */
    String downloadUrl;
    /**
     * Full-size image links in pager order; it holds no dummy, so its size equals the page count.
     */
    ArrayList<String> podLinks;
    SharedPrefUtils prefUtils, cachedPrefUtils;
    /**
     * Tells checkPermissions which action to run: true downloads, false shares.
     */
    boolean downloadMode = false;
    /**
     * Storage key for the next upload, built as Production/<user id>/<millis>.jpg.
     */
    String uploadFileName;
    ListItemSelection itemSelection;
    Trip trip;
    /**
     * Receives trip updates after a refresh and decides, for a started trip, whether an add may go
     * ahead.
     */
    PodImageInterFace podImageListener;

    /**
     * Leaves trip and listener null. Without a later setTrip call, onCreate dismisses the sheet.
     */
    public FragmentPODImages() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built, so the custom bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate (the phone turned), the sheet has lost its caller's
        // trip and listener: it closes, and the caller opens it again.
        if (trip == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without a parent; the dialog supplies the container.
        View contentView = View.inflate(getContext(), R.layout.fragmnet_pod_imgages, null);
        ButterKnife.bind(this, contentView);
        hostContext = getActivity();
        prefUtils = SharedPrefUtils.getInstance(hostContext);
        // Both preference handles come from the same getInstance call with the same context.
        cachedPrefUtils = SharedPrefUtils.getInstance(hostContext);
        captureActivity = (ImageCaptureActivity) hostContext;
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because the dialog and its bottom sheet view exist by onStart, so the sheet
        // can be sized and its peek height set.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // A sheet put back without its trip is closing (see onCreate); nothing here may read it.
        if (trip == null) {
            return;
        }
        // Sizes both image frames to 60% of the screen height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        captureActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        // Divides first in integer math, so a 2340 px screen gives 2340 / 100 = 23, then 23 * 60 =
        // 1380 px, not 1404.
        height = (height / 100 * 60);
        frameFragment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        frameFragment1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        closeButton.setOnClickListener(v -> dismiss());
        // At page 0 the pager stays put; in every case the thumbnails redraw so they can mark the
        // current page.
        leftNav.setOnClickListener(v -> {
            int currentItem = viewpager.getCurrentItem();
            if (currentItem > 0) {
                viewpager.setCurrentItem(--currentItem);
                currentPos = currentItem;
            } else if (currentItem == 0) {
                viewpager.setCurrentItem(currentItem);
                currentPos = 0;
            }
            if (thumbAdapter != null) {
                thumbAdapter.notifyDataSetChanged();
            }
            setLeftTabEnable();
            setRightTabEnable();
        });

        // Adds no upper-bound check; the button is hidden on the last page by setRightTabEnable.
        rightNav.setOnClickListener(v -> {
            int nextItem = viewpager.getCurrentItem() + 1;
            viewpager.setCurrentItem(nextItem);
            currentPos = nextItem;
            if (thumbAdapter != null) {
                thumbAdapter.notifyDataSetChanged();
            }
            setLeftTabEnable();
            setRightTabEnable();
        });

        // If podLinks is empty or the index is out of range, the catch swallows the error and the
        // tap does nothing.
        downloadButton.setOnClickListener(v -> {
            try {
                downloadUrl = podLinks.get(viewpager.getCurrentItem());
                downloadMode = true;
                checkPermissions();
            } catch (Exception e) {
            }
        });
        // Shares the current page's link once the storage permission check passes.
        shareButton.setOnClickListener(v -> {
            downloadMode = false;
            checkPermissions();
        });
        emptyAddPodButton.setOnClickListener(view1 -> {
            // For a started trip, callComplete on the listener decides the add: it goes ahead only
            // when that call returns false. Other statuses open the picker at once.
            if (Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus())) {
                if (!podImageListener.callComplete())
                    uploadPOD(view1);
            } else {
                uploadPOD(view1);
            }

        });
        deleteButton.setOnClickListener(v -> {
            // Deletes only after the user confirms with yes; the pod id comes from the thumbnail
            // list.
            Utils.showCustomDialog(hostContext, null, getResources().getString(R.string.are_you_sure_you_want_to_delete), getResources().getString(R.string.no), getResources().getString(R.string.yes), clickYes -> {
                if (clickYes) {
                    // index 0 of attachments is the dummy entry, so the pager position is shifted by one
                    if (attachments.size() > (viewpager.getCurrentItem() + 1))
                        calldeleteImage(attachments.get(viewpager.getCurrentItem() + 1).getId(), false);
                }
            });
        });

        // Fills the pager before the page listener is attached, so the first setCurrentItem in
        // setPager does not reach it.
        setPager();
        // Keeps the arrow buttons in step when the user swipes instead of tapping them.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setLeftTabEnable();
                setRightTabEnable();
            }
        });
        setLeftTabEnable();
        setRightTabEnable();
    }

    /**
     * Hides and disables the back arrow on the first page and shows it elsewhere.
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
     * Jumps the pager to a given page and refreshes both arrows; currentPos is updated first so
     * readers see the new page.
     */
    public void selectedImage(int currentPosition) {
        currentPos = currentPosition;
        viewpager.setCurrentItem(currentPosition);
        setLeftTabEnable();
        setRightTabEnable();
    }

    /**
     * Hides the forward arrow on the last page. With three links, pages are 0 to 2, and it hides
     * at page 2.
     */
    private void setRightTabEnable() {
        if ((podLinks.size() - 1) == viewpager.getCurrentItem()) {
            rightNav.setEnabled(false);
            rightNav.setVisibility(View.GONE);
        } else {
            rightNav.setEnabled(true);
            rightNav.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts from fresh lists each time, so calling it again after getTrip replaces the old
     * content rather than adding to it.
     */
    private void setPager() {
        podLinks = new ArrayList<>();
        attachments = new ArrayList<>();
        // The dummy entry goes only into attachments, never into podLinks; this one-step offset is
        // what the delete handler relies on.
        tempAttachment = new Attachment();
        tempAttachment.setDummy(true);
        tempAttachment.setUploading(uploading);
        attachments.add(tempAttachment);
        hasDummy = true;
        if (trip.getTripPods() != null) {
            for (int i = 0; i < trip.getTripPods().size(); i++) {
                // Pods with a null or blank link are left out of both lists together, so the
                // offset stays exactly one.
                if (trip.getTripPods().get(i).getPodLink() != null && trip.getTripPods().get(i).getPodLink().trim().length() > 0) {
                    tempAttachment = new Attachment();
                    tempAttachment.setId(trip.getTripPods().get(i).getId());
                    tempAttachment.setUrl(trip.getTripPods().get(i).getPodLink());
                    attachments.add(tempAttachment);
                    podLinks.add(trip.getTripPods().get(i).getPodLink());
                }
            }
        }

        if (!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(trip.getStatus())
                && !Utils.TRIP_STATUS.STARTED.equalsName(trip.getStatus())
                && !Utils.TRIP_STATUS.COMPLETED.equalsName(trip.getStatus())) {
            trip.getIndentId();
        }

        // With at least one link, the pager, thumbnail strip and top bar are shown; otherwise only
        // the empty layout with its add button is visible.
        if (podLinks.size() > 0) {
            viewpager.setAdapter(new TouchImageAdapter(hostContext, podLinks));
            viewpager.setCurrentItem(startPos);
            recyclerView.setVisibility(View.VISIBLE);
            thumbAdapter = new PODThumbImagesAdapter(hostContext, this);
            thumbAdapter.setList(attachments);
            BaseUtitlity.setHorizontalLayoutManager(hostContext, recyclerView, thumbAdapter);
            emptyLyt.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            // Read back from the pager, so it holds the page the pager settled on, not just
            // startPos.
            currentPos = viewpager.getCurrentItem();
            thumbAdapter.notifyDataSetChanged();
        } else {
            emptyLyt.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);

        }
        setLeftTabEnable();
        setRightTabEnable();

    }


    /**
     * Implements the thumbnail adapter's listener: opens the host's image picker, and a picked
     * image goes to uploadImage.
     */
    @Override
    public void uploadPOD(View view) {
        captureActivity.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                uploadImage(attachment);
            }
        }, view);
    }

    /**
     * Same picker flow started by the parent screen. It does nothing when the trip already has any
     * pods, even pods with blank links that setPager hides.
     */
    public void uploadPODFromParent(View view) {
        if (trip.getTripPods() != null && !trip.getTripPods().isEmpty()) {
            return;
        }
        captureActivity.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                uploadImage(attachment);
            }
        }, view);
    }


    /**
     * A null attachment is ignored. Otherwise the picked file is uploaded, then its returned path
     * is posted to the trip.
     */
    private void uploadImage(Attachment attachment) {
        if (attachment != null) {
            // The millisecond timestamp names the file, so two uploads from one user get different
            // keys unless they start in the same millisecond.
            uploadFileName = System.currentTimeMillis() + ".jpg";
            progressBar.setVisibility(View.VISIBLE);
            uploadFileName = "Production/" + prefUtils.getValue("USERID", "") + "/" + uploadFileName;
            SingeImageUploader uploader = new SingeImageUploader(hostContext, attachment.getFile().getPath(), uploadFileName, new ImageUploaderInterface() {
                @Override
                public void onComplete(boolean success, String imagePath) {
                    // The uploader may call back off the main thread, and views may only change on
                    // the UI thread. A failed upload just hides the progress bar.
                    captureActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                uploadPOD(imagePath, false);
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            // Starts the upload; the progress bar shown above stays up until the callback or the
            // post request ends.
            uploader.startSync();

        }
    }

    /**
     * Runs the download or share chosen by downloadMode, but only when the read/write permission
     * check with request code 943 returns true.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(captureActivity, 943)) {
            if (downloadMode) {
                downloadImage();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Shares the current page's link; the callback only hides the progress bar, and it
                // ignores the attachment passed to it.
                new ImageShare(hostContext, podLinks.get(viewpager.getCurrentItem()), new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment attachment) {
                        if (progressEnabled) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }, null, null);

            }
        }

    }


    /**
     * Hands the download to the system DownloadManager, which saves it as <millis>.jpg in
     * Pictures/CydaRen on shared storage.
     */
    private void downloadImage() {
        String fileName = System.currentTimeMillis() + ".jpg";
        // Creates the folder if it is missing. mkdir makes only the last level, so Pictures itself
        // must already exist.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CydaRen" + "/");
        if (!path.exists()) {
            path.mkdir();
        }
        DownloadManager mgr = (DownloadManager) captureActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);
        // Allows Wi-Fi or mobile data but not roaming, and posts a notification when the download
        // completes.
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(fileName)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "CydaRen" + File.separator + fileName);
        mgr.enqueue(request);
    }


    /**
     * Posts an image link to the trip. With noteStatus true it goes as a START_IMAGE note that
     * also sets the trip to STARTED; otherwise it goes as a pod link with the fleet owner id.
     */
    private void uploadPOD(String podImageLink, boolean noteStatus) {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            progressBar.setVisibility(View.VISIBLE);
            if (noteStatus) {
                Note note = new Note();
                note.setS3Link(podImageLink);
                note.setNote("START_IMAGE");
                // The note date is sent in whole seconds: 1500 ms becomes 1.
                note.setNoteReceivedDate(Calendar.getInstance().getTimeInMillis() / 1000);
                ArrayList<Note> noteArrayList = new ArrayList<>();
                noteArrayList.add(note);
                hashMap.put("notes", noteArrayList);
                hashMap.put("tripStatus", "STARTED");
            } else {
                // The fleet owner id comes from preferences and falls back to 0; the link is sent
                // as a one-element array.
                hashMap.put("fleetOwnerId", prefUtils.getValue("FLEET_OWNER_ID", 0));
                hashMap.put("podImageS3Links", new String[]{podImageLink});
            }

            // The flag chooses both the payload above and the endpoint, note or pod, keyed by the
            // trip id.
            Call<GeneralResponse> podCreate = noteStatus ? RetrofitWebConnector.getConnector(prefUtils).noteCreate(hashMap, trip.getId()) : RetrofitWebConnector.getConnector(prefUtils).podCreate(hashMap, trip.getId());

            podCreate.enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, true, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String mesage) {
                    super.onSuccessStatusNon200(code, mesage);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                        // The body carries its own status, and both 200 and 202 count as success.
                        // On success the trip is fetched again, and the refresh runs only while
                        // progressEnabled is true.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            getTrip();
                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

            });
        } catch (Exception ex) {
        }
    }


    /**
     * Pager adapter that makes one zoomable image view per link, rebuilt by setPager whenever the
     * links change.
     */
    class TouchImageAdapter extends PagerAdapter {
        Context viewContext;
        private final ArrayList<String> images;

        public TouchImageAdapter(Context viewContext, ArrayList<String> images) {
            this.viewContext = viewContext;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * If an image fails to load, including on OutOfMemoryError, the page stays blank instead
         * of crashing the sheet.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            TouchImageView img = new TouchImageView(container.getContext());
            String imagePath = images.get(position);
            if (imagePath != null) {
                try {
                    ImageUtils.setFullImage(viewContext, imagePath, img);
                } catch (Exception ex) {
                } catch (OutOfMemoryError ex) {
                }
            }
            // Adds the view to the pager itself; destroyItem removes it when the page leaves the
            // pager's window.
            container.addView(img, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The page key is the view itself, so an identity check matches it.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Must be called before onCreate, or the sheet dismisses itself. It does not set the listener.
     */
    public void setTrip(Trip trip) {
        this.trip = trip;
    }


    /**
     * Fetches the trip from the server and, when the body code is 200 or 202, replaces the local
     * trip, passes it to the listener and rebuilds the pager and thumbnails.
     */
    private void getTrip() {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Call<CreateTripResponse> tripResponseCall = RetrofitWebConnector.getConnector(prefUtils).get_trip(trip.getId());
            tripResponseCall.enqueue(new RetroCustumCallBack<CreateTripResponse>(hostContext, false, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String mesage) {
                    super.onSuccessStatusNon200(code, mesage);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse createTripResponse) {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                        if (createTripResponse.getStatus().getCode() == 200 || createTripResponse.getStatus().getCode() == 202) {
                            topLayout.setVisibility(View.VISIBLE);
                            // Replaces the trip that both lists are built from; setPager below
                            // reads the new pods.
                            trip = createTripResponse.getResponse();
                            podImageListener.onTripUpdate(trip);
                            setPager();
                            scrollAllView();
                        } else {
                            BaseUtitlity.showToast(context, createTripResponse.getStatus().getMessage());
                            // For any other code, shows the server's message and passes the status
                            // to the shared handler.
                            Utils.onSuccessCode(createTripResponse.getStatus(), context);
                        }
                    }
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * The usual way to build the sheet, with the trip and the listener used by the add button and
     * getTrip.
     */
    public FragmentPODImages(Trip trip, PodImageInterFace podImageListener) {
        this.itemSelection = itemSelection;
        this.trip = trip;
        this.podImageListener = podImageListener;
    }

    /**
     * Makes the sheet wrap its content and sets the peek height to that content's height, so it
     * opens fully instead of half. Any error leaves the sheet as it was.
     */
    private void scrollAllView() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                // Set before measuring, so the sheet takes its content height rather than filling
                // the screen.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                View parent = getView();
                ((View) parent.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                // Posted so it runs after layout, when getMeasuredHeight returns the real height
                // rather than 0.
                parent.post(() -> {
                    int bottomSheetH = parent.getMeasuredHeight();
                    View viewParent = (View) parent.getParent();
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) viewParent.getLayoutParams();
                    BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
                    behavior.setPeekHeight(bottomSheetH);
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Deletes a pod, or a note when noteStatus is true, by its id on this trip, then reloads the
     * trip so the deleted image leaves both lists.
     */
    private void calldeleteImage(BigInteger id, boolean noteStatus) {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            progressBar.setVisibility(View.VISIBLE);
            Call<GeneralResponse> podCreate = noteStatus ? RetrofitWebConnector.getConnector(prefUtils).noteDelete(trip.getId(), id) : RetrofitWebConnector.getConnector(prefUtils).podDelete(trip.getId(), id);
            podCreate.enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, false, true, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onSuccessStatusNon200(int code, String mesage) {
                    super.onSuccessStatusNon200(code, mesage);
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    if (progressEnabled) {
                        progressBar.setVisibility(View.GONE);
                        // Only a body code of 200 or 202 starts the reload; any other code shows
                        // the server message, and the lists stay as they were.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            getTrip();
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                        }
                    }
                }

            });
        } catch (Exception ex) {
        }
    }
}
