/*
 * Shows a list of image URLs in a swipeable pager inside a bottom sheet, with arrows to step
 * between pages and buttons to download or share the current image. The constructor stores the
 * list, the start index and other values. onCreateView binds the views and keeps the host
 * activity. onViewCreated sizes the pager area and wires the pager and buttons, and onStart sizes
 * the sheet to its content. Download and share both go through checkPermissions, which reads the
 * downloadRequested flag that the tapped button sets just before the call.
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
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.custom_views.TouchImageView;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The host must be a BaseActivity, because onCreateView casts to it and both onViewCreated and
 * downloadImage use that cast reference.
 */
public class FragmentDisplayImages extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.left_nav)
    ImageButton leftNav;
    @BindView(R.id.right_nav)
    ImageButton rightNav;
    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;
    @BindView(R.id.download_button)
    MaterialRippleLayout downloadButton;
    @BindView(R.id.share_button)
    MaterialRippleLayout shareButton;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    Context hostContext;
    SharedPrefUtils sharedPrefs;
    BaseActivity activity;
    /**
     * Cleared in onDestroy; the share callback checks it so that a result arriving after the sheet
     * is destroyed leaves the progress bar alone.
     */
    boolean isActive = true;
    /**
     * Set by the tapped button right before checkPermissions, which reads it to pick download
     * (true) or share (false).
     */
    boolean downloadRequested = false;
    /**
     * Shared by the adapter and both arrow helpers; page indexes run from 0 to size minus 1.
     */
    ArrayList<String> imageUrls;
    int startPosition;
    ListItemSelection selectionListener;
    boolean flagOption;
    Trip trip;
    /**
     * Captured by the download button from the page on screen at tap time, and read by
     * downloadImage; share does not use it.
     */
    String currentImageUrl;

    /**
     * Lets Android rebuild the fragment; it sets none of the image state, which only the other
     * constructor supplies.
     */
    public FragmentDisplayImages() {

    }

    /**
     * Keeps the caller's list instance as is; position is the page shown first.
     */
    public FragmentDisplayImages(ArrayList<String> imageUrls, ListItemSelection selectionListener, int position, boolean flagOption, Trip trip) {
        this.imageUrls = imageUrls;
        this.selectionListener = selectionListener;
        this.startPosition = position;
        this.flagOption = flagOption;
        this.trip = trip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_display_images, null);
        ButterKnife.bind(this, view);
        // hostContext and activity are the same object; the cast throws ClassCastException if the
        // host is not a BaseActivity.
        hostContext = getActivity();
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        activity = (BaseActivity) hostContext;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Makes the sheet wrap its content and open at full height. It sets the sheet container's
     * height to WRAP_CONTENT and makes the container's background transparent. After layout it
     * sets the peek height to the measured content height. It needs both the dialog and the view,
     * which exist when called from onStart.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // design_bottom_sheet is the container the Material bottom sheet dialog puts the content
        // in; the height change applies on the next layout.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted because getMeasuredHeight is still 0 before layout; the parent's layout params
        // carry the BottomSheetBehavior, and a peek height equal to the content height shows the
        // whole sheet at once.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Called here because the dialog and the view both exist by onStart.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Gives the pager frame 65 percent of screen height, with integer division first: 2340 px
        // gives 2340/100 = 23, then 23 * 65 = 1495 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height / 100) * 65);
        frameFragment.setLayoutParams(layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The adapter gets the same list instance, so the right arrow's size check matches the
        // page count.
        viewpager.setAdapter(new TouchImageAdapter(hostContext, imageUrls));
        // Opens at the index passed to the constructor; ViewPager clamps it into the list's range.
        viewpager.setCurrentItem(startPosition);
        // Swipes and arrow taps both end here, keeping arrow visibility in step with the page.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setLeftTabEnable();
                setRightTabEnable();
            }
        });

        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 2 a tap goes to 1; at page 0 the else branch sets 0 again, so the
                // pager stays put.
                int tabPosition = viewpager.getCurrentItem();
                if (tabPosition > 0) {
                    tabPosition = tabPosition - 1;
                    viewpager.setCurrentItem(tabPosition);
                } else if (tabPosition == 0) {
                    viewpager.setCurrentItem(tabPosition);
                }
                setLeftTabEnable();
                setRightTabEnable();
            }
        });

        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound check: ViewPager clamps an index past the end to the last page,
                // where this arrow is already hidden.
                int tabPosition = viewpager.getCurrentItem() + 1;
                viewpager.setCurrentItem(tabPosition);
                setLeftTabEnable();
                setRightTabEnable();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The lookup runs inside the try, so any exception skips the flag and the
                    // permission check, and the tap does nothing.
                    currentImageUrl = imageUrls.get(viewpager.getCurrentItem());
                    downloadRequested = true;
                    checkPermissions();
                } catch (Exception e) {

                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share reads the current page itself in checkPermissions, so currentImageUrl is
                // left unchanged.
                downloadRequested = false;
                checkPermissions();
            }
        });

        // Sets arrow visibility for the start page, since the setCurrentItem above ran before the
        // page listener was added.
        setLeftTabEnable();
        setRightTabEnable();
    }

    /**
     * Runs the action chosen by downloadRequested only when the permission helper returns true;
     * when it returns false, nothing else happens in this call.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 943)) {
            if (downloadRequested) {
                downloadImage();
            } else {
                // The progress bar stays visible until the ImageShare callback hides it, and the
                // callback hides it only while the sheet is still active.
                progressBar.setVisibility(View.VISIBLE);
                ImageShare imageShare = new ImageShare(hostContext, imageUrls.get(viewpager.getCurrentItem()), new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment image) {
                        if (isActive) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                JSONObject eventProperties = new JSONObject();
                                // Logs a share event with an empty properties object; any
                                // exception from tracking is caught, so it cannot stop the
                                // callback.
                                Utils.trackEvent(hostContext, "trip_image_share", eventProperties, null, null, null);
                            } catch (Exception e) {

                            }
                        }

                    }
                }, null, null);
            }
        }
    }

    /**
     * Queues currentImageUrl with the system DownloadManager, which fetches it in the background
     * over Wi-Fi or mobile data but not while roaming, and shows a notification when done. The
     * file name is the current millisecond count plus .jpg, so 1234567890123 gives
     * 1234567890123.jpg.
     */
    private void downloadImage() {
        long timeInMillis = System.currentTimeMillis();
        String fileName = timeInMillis + ".jpg";
        // The CydaRen folder under Pictures is made if missing; DownloadManager writes the
        // file to the same path.
        File downloadsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "CydaRen" + "/");
        // mkdir creates only the last folder level, under the public Pictures directory.
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdir();
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(currentImageUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // The MIME type is fixed to image/jpeg whatever the URL serves.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(fileName).setMimeType("image/jpeg").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "CydaRen" + File.separator + fileName);
        // enqueue returns at once and its id is not kept, so this sheet gets no completion event.
        manager.enqueue(request);
    }

    /**
     * Hides and disables the left arrow on page 0, since there is no earlier image.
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

    private void setRightTabEnable() {
        // The last index is size minus 1, so 3 URLs give 2 and the right arrow hides on that page;
        // with one URL, both arrows are hidden from the start.
        if (((imageUrls.size() - 1)) == viewpager.getCurrentItem()) {
            rightNav.setEnabled(false);
            rightNav.setVisibility(View.GONE);
        } else {
            rightNav.setEnabled(true);
            rightNav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one zoomable image view per page from the URL list; the pager keeps only nearby pages
     * and calls destroyItem for the rest.
     */
    class TouchImageAdapter extends PagerAdapter {
        private final ArrayList<String> images;
        Context context;

        public TouchImageAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new view is made every time, so an image is loaded again when the user returns to
            // its page.
            TouchImageView img = new TouchImageView(container.getContext());
            String imagePath = images.get(position);
            // A null entry, or any load error or OutOfMemoryError, leaves an empty view on that
            // page while paging goes on.
            if (imagePath != null) {
                try {
                    ImageUtils.setFullImage(context, imagePath, img);
                } catch (Exception | OutOfMemoryError e) {

                }
            }
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object that instantiateItem returns, so an identity
            // check is enough.
            return view == object;
        }
    }

}
