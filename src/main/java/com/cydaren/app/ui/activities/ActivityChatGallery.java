/*
 * Shows a swipeable full-screen gallery of image paths or URLs passed in the launching bundle,
 * with a "n / total" indicator when there is more than one image. viewInitialized reads the
 * bundle, builds a TouchImageAdapter over the list and opens the chosen page. The adapter loads
 * remote images through ImageUtils, or loads files from disk when isPodConfirm or isLocalFile is
 * set. Share and download both go through checkPermissions, which onRequestPermissionsResult calls
 * again once access is granted, so isDownload and downloadUrl must be set before that first call.
 * In isPodConfirm mode the menu is hidden and confirm and cancel buttons end the activity with or
 * without RESULT_OK.
 */
package com.cydaren.app.ui.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.custom_views.ExtendedViewPager;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.custom_views.TouchImageView;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityChatGallery extends BaseActivity {
    public static final String INTENT_KEY_IMAGES = "INTENT_KEY_IMAGES";
    public final static String PROGRESS_UPDATE = "progress_update";
    public static final String INTENT_KEY_TITLE = "TITLE";
    /**
     * Start page. A missing key gives 0, and negative values are clamped to 0 in viewInitialized.
     */
    public static final String INTENT_KEY_SELECTED_POS = "INTENT_KEY_SELECTED_POS";
    public static final String INTENT_KEY_TRANSIMAGE = "INTENT_KEY_TRANSIMAGE";
    int selectedPosition = 0;
    /**
     * Replaced by the bundle's list in viewInitialized. When the bundle carries none it is reset
     * to an empty list, so later size and get calls do not hit null.
     */
    ArrayList<String> images = new ArrayList<String>();
    ArrayList<String> transitionImages = new ArrayList<String>();
    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.cancel_layout)
    MaterialRippleLayout cancelLayout;
    @BindView(R.id.confirm_layout)
    MaterialRippleLayout confirmLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.buttons_layout)
    LinearLayout buttonsLayout;
    @BindView(R.id.header_logo)
    ImageView headerLogo;
    /**
     * True only when the bundle gives more than one image. It gates both the indicator's
     * visibility and its text updates.
     */
    private boolean isMortahnOneImage;
    /**
     * Chooses between download and share in checkPermissions. The menu handler sets it just before
     * the call, so a rerun after a permission grant repeats the same action.
     */
    boolean isDownload = false;
    /**
     * Read from the bundle. When this or isLocalFile is set, no share or download menu is inflated
     * and the adapter treats each entry as a local file path.
     */
    boolean isPodConfirm;
    boolean isLocalFile;

    /**
     * URL of the page shown when download was tapped. It is captured before the permission check,
     * so a later grant downloads that same image.
     */
    String downloadUrl;

    /**
     * Runs the pending action only when the read/write check returns true. Otherwise nothing runs
     * here, and onRequestPermissionsResult calls this again for request code 943 if access is
     * granted.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {
            if (isDownload) {
                downloadImage();
            } else if (!images.isEmpty()) {
                // Shares the image on the pager's current page. The callback only records a
                // tracking event, and only while the activity is on screen; any exception from
                // building or sending it is swallowed.
                ImageShare imageShare = new ImageShare(mContextActivity, images.get(viewPager.getCurrentItem()), new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment attachment) {
                        if (isOnScreen) {
                            try {
                                JSONObject json = new JSONObject();
                                Utils.trackEvent(mContextActivity, "Single Truck Share", json, null, null, null);
                            } catch (Exception e) {
                            }
                        }
                    }
                }, null, null);
            }
        }
    }

    private void downloadImage() {
        // The name is the current millisecond time plus .jpg, so downloads started in different
        // milliseconds get different files.
        String fileName = System.currentTimeMillis() + ".jpg";

        // Prepares Pictures/CydaRen. mkdir creates only the last folder level, so this depends on
        // the public Pictures directory already existing.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CydaRen/");
        if (!dir.exists())
            dir.mkdir();

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allowed over Wi-Fi or mobile data but not while roaming. The system notification stays
        // visible after the download completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(fileName)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the same Pictures/CydaRen folder prepared above, under the timestamp name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "CydaRen" + File.separator + fileName);
        // enqueue hands the job to the system download service and returns at once. The transfer
        // then runs outside this activity.
        downloadManager.enqueue(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ActivityChatGallery_ViewBinding. Each lookup is
        // required, so the layout must already contain every bound ID.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Share and download are offered only for remote images.
        if (!isPodConfirm && !isLocalFile) {
            getMenuInflater().inflate(R.menu.chat_gallery, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == (R.id.action_share)) {
            // Clearing the flag makes checkPermissions, and any rerun after a permission grant,
            // share instead of download.
            isDownload = false;
            checkPermissions();
        } else if (item.getItemId() == (R.id.action_download)) {
            try {
                // Caught so that a tap with no adapter or an empty list, or a download that cannot
                // be queued, shows a message instead of crashing.
                downloadUrl = images.get(viewPager.getCurrentItem());
                isDownload = true;
                checkPermissions();
            } catch (Exception e) {
                BaseUtitlity.showToast(mContextActivity, "Unable to download image");
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper runs for every request code, but its result is used only for 943.
        boolean isGranted = MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults);

        if (requestCode == 943) {
            // isOnScreen skips the rerun if the result arrives while the activity is not on
            // screen.
            if (isOnScreen && isGranted) {
                checkPermissions();
            }
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void viewInitialized() {
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        // Default title. It is replaced below when the bundle gives a non-blank INTENT_KEY_TITLE.
        messageTitle.setText(getResources().getString(R.string.pod_image));
        headerLogo.setVisibility(View.GONE);
        if (null != intentBundle) {
            String title = intentBundle.getString(INTENT_KEY_TITLE);
            images = intentBundle.getStringArrayList(INTENT_KEY_IMAGES);
            transitionImages = intentBundle.getStringArrayList(INTENT_KEY_TRANSIMAGE);
            selectedPosition = intentBundle.getInt(INTENT_KEY_SELECTED_POS);
            // Missing boolean keys read as false, which gives the remote-image mode with the menu
            // shown.
            isPodConfirm = intentBundle.getBoolean("isPodConfirm");
            isLocalFile = intentBundle.getBoolean("isLocalFile");

            // Without a list, the early return skips the adapter, the indicator setup, the button
            // listeners and the buttons' visibility. The empty list keeps the menu handlers from
            // hitting null.
            if (null == images) {
                images = new ArrayList<String>();
                BaseUtitlity.showToast(mContextActivity, "no images");
                return;
            }
            if (null != title && title.trim().length() > 0)
                messageTitle.setText(title);

            if (selectedPosition < 0) selectedPosition = 0;


            viewPager.setAdapter(new TouchImageAdapter(mContextActivity, images));
            viewPager.setCurrentItem(selectedPosition);

            // For a blank list the flag stays false. For example, one image gives false and three
            // give true.
            if (!BaseUtitlity.isListBlank(images)) {
                isMortahnOneImage = images.size() > 1;
            }
            if (!isMortahnOneImage) {
                indicator.setVisibility(View.GONE);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position + 1 turns the zero-based page into a count, so the first of three
                    // pages reads "1 / 3".
                    if (isMortahnOneImage) {
                        indicator.setText((position + 1) + " / " + images.size());
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Sets visibility again from the list size. This matches the isMortahnOneImage check
            // above.
            if (images != null && images.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }
        }

        // Cancel finishes without setting a result.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm returns RESULT_OK to the caller.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // The confirm and cancel buttons show only in isPodConfirm mode.
        if (isPodConfirm) {
            buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one TouchImageView page per list entry on demand and removes each page when the pager
     * discards it.
     */
    class TouchImageAdapter extends PagerAdapter {
        private final List<String> images;
        Context context;

        public TouchImageAdapter(Context context, List<String> images) {
            this.context = context;
            // Stores the list reference it is given, which here is the activity's own list.
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final TouchImageView img = new TouchImageView(container.getContext());
            final String url = images.get(position);
            // A null entry still gets an empty page, so the page count matches the list size.
            if (url != null) {
                try {
                    // Remote entries go through ImageUtils. In isPodConfirm or isLocalFile mode
                    // the entry is opened as a file path.
                    if (!isPodConfirm && !isLocalFile) {
                        ImageUtils.setFullImage(mContextActivity, url, img);
                    } else {
                        // Above Jelly Bean, Picasso loads the file after the view is laid out.
                        // Older levels use Utils.setLocalImage with 200.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                            // Load the local file only once the view has been laid out
                            img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removing the listener first makes the load happen once.
                                    // Without it, every later layout pass would start another
                                    // load.
                                    img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    Picasso.get().load(new File(url)).placeholder(R.drawable.loading_image).into(img);
                                }
                            });

                        } else {
                            Utils.setLocalImage(mContextActivity, url, img, 200);
                        }

                    }
                } catch (Exception ex) {
                } catch (OutOfMemoryError er) {
                }
            }
            // The page must be added to the container before it is returned, because the returned
            // view is also the page's key.
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so identity comparison finds
            // the page.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

}
