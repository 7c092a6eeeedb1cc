/*
 * Plays a help video in a bottom sheet, with optional support and call buttons beneath it. The
 * constructor supplies the video id, the title and an optional callback. onCreateView binds the
 * views and caches the context, the preferences and the host activity. Only when a video id is
 * present, onViewCreated sizes the player frame, starts setYoutubePlayer and shows the help
 * buttons that the preferences allow. When a video ends, setYoutubePlayer reloads itself and sets
 * playlistEnded; isAlive records whether the fragment has been destroyed, for the delayed check in
 * startTimer.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentYoutube extends BottomSheetDialogFragment {
    /**
     * Cleared in onDestroy and checked by the delayed runnable in startTimer, which can fire after
     * the fragment is gone.
     */
    boolean isAlive = true;
    /**
     * Holds the player from the latest successful, non-restored initialization; it is released
     * when its playlist ends.
     */
    YouTubePlayer youTubePlayer;
    /**
     * Set once the first player's playlist ends and never reset, so every later initialization
     * also calls startTimer.
     */
    boolean playlistEnded = false;
    /**
     * Cast from the context in onCreateView; the cast throws if the fragment is attached to any
     * other kind of activity.
     */
    BaseActivity baseActivity;
    @BindView(R.id.bottam_layout)
    LinearLayout bottamLayout;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.support_b)
    MaterialRippleLayout supportB;



    /**
     * ButterKnife binds this empty handler to the support button. The button's action is set in
     * onViewCreated with setOnClickListener, which replaces any earlier listener on that view.
     */
    @OnClick(R.id.support_b)
    public void onViewClicked() {
    }


    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Both stay null with the no-argument constructor, and in that case onViewCreated leaves the
     * sheet unfilled.
     */
    String videoId, title;
    @BindView(R.id.call_us_b)
    MaterialRippleLayout callUsB;
    @BindView(R.id.clear_b)
    MaterialRippleLayout clearB;

    /**
     * Makes the sheet fit its content. The sheet container wraps its content and the parent's
     * background turns transparent. After layout, the peek height equals the content's measured
     * height, so the collapsed sheet shows it all. It is reached from onStart and from the
     * one-shot layout listener, so it can run twice on the same view.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Placed in a page's frame (ActivityPaymentIntro) the fragment has no dialog to size.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        // The container lookup may find nothing, so the height is changed only when the container
        // exists.
        if(bottomSheet != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        View contentView = getView();
        View parentView = ((View)contentView.getParent());
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        contentView.post(() -> {
            // the measured height is only known once the view has been laid out
            View parent = (View) contentView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(contentView.getMeasuredHeight());
        });

    }

    public FragmentYoutube(String videoId, String title, CustomDialoInterface callback) {
        this.videoId = videoId;
        this.title = title;
        this.callback = callback;
    }

    /**
     * Optional: the two-argument constructor leaves it null, and the clear button checks for that.
     */
    CustomDialoInterface callback;

    /**
     * Default Constructor
     */
    public FragmentYoutube() {

    }

    public FragmentYoutube(String videoId, String title) {
       this.videoId = videoId;
       this.title = title;
    }

    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_youtube, null);
        ButterKnife.bind(this, view);

        // All three are set before onViewCreated reads them; baseActivity supplies the display
        // size and the dialer.
        context = getContext();
        sharedPrefs = SharedPrefUtils.getInstance(context);
        baseActivity = (BaseActivity) context;
        return view;
    }

    @BindView(R.id.frame_fragment)
    FrameLayout frameFragment;

    @BindView(R.id.iv_thumbnail)
    ImageView thumbnailImage;

    /**
     * Puts a new player fragment into frame_fragment on each call, replacing any earlier one. Any
     * exception during setup is swallowed, so a failed setup leaves the frame empty with nothing
     * logged.
     */
    final void setYoutubePlayer(String videoId1) {
        try {
            // A fresh player fragment is created on every call. The replace transaction is
            // committed before initialize, and the player arrives later in the listener below.
            final YouTubePlayerSupportFragment youtubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_fragment, youtubePlayerSupportFragment).commit();

            youtubePlayerSupportFragment.initialize(context.getResources().getString(R.string.youtub_app_id) , new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer1, boolean wasRestored) {
                    // A restored player is left untouched, so youTubePlayer keeps its previous
                    // value and no video is cued.
                    if(!wasRestored) {
                        youTubePlayer = youTubePlayer1;
                        youTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
                        youTubePlayer.setFullscreen(false);
                        // cueVideo prepares the video without starting playback, so the user has
                        // to press play.
                        youTubePlayer.cueVideo(videoId1);
                        // True only on the reloads that follow onPlaylistEnded, which means every
                        // initialization after the first video has finished.
                        if(playlistEnded) {
                            startTimer();
                        }
                        youTubePlayer.setPlaylistEventListener(new YouTubePlayer.PlaylistEventListener() {
                            @Override
                            public void onPrevious() {

                            }

                            @Override
                            public void onNext() {
                            }

                            @Override
                            public void onPlaylistEnded() {
                                // reload the player with the same video once playback has finished
                                youTubePlayer.release();
                                // The flag is set before the recursive call, so the new player's
                                // initialization sees it and calls startTimer.
                                playlistEnded = true;
                                // Each reload replaces the frame's child fragment and creates
                                // another player for the same video id.
                                setYoutubePlayer(videoId1);
                            }

                        });
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    // Failure is only logged at debug level, and no retry is made.
                    Log.d("ERROR", result.toString());
                }
            });
        } catch (Exception  e) {

        }
    }

    SharedPrefUtils sharedPrefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the no-argument constructor videoId is null and all of the setup below is skipped,
        // leaving the bound views as the layout defines them.
        if(videoId != null) {
            // Runs scrollAllView once, after the first layout. Kept, it looped: scrollAllView's
            // addFlags lays the window out again, which called it again on every frame.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollAllView();
                }
            });
            titleTv.setText(title);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Integer division runs first, so the frame gets 70 percent of the screen height,
            // rounded down to whole hundredths. For example, 1920 px gives 1920/100 = 19, and 19
            // times 70 = 1330 px.
            frameFragment.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height/100 * 70));
            // Started only after the frame has its height, so the player fragment goes into a
            // frame that is already sized.
            setYoutubePlayer(this.videoId);
            // Hidden by default; it is shown below only when at least one help number is stored.
            bottamLayout.setVisibility(View.GONE);

            // Two preference keys decide the buttons. A blank helpCenterNumber hides the support
            // button, while the call button shows whenever this block is entered. With only
            // helpCenterContactNumber set, itemsAvailable ends at 1 and the divider stays hidden;
            // with both set, it reaches 2 and the divider shows.
            if(sharedPrefs.getValue("helpCenterNumber", "").trim().length() > 0 || sharedPrefs.getValue("helpCenterContactNumber", "").trim().length() > 0) {
                bottamLayout.setVisibility(View.VISIBLE);
                int itemsAvailable = 0;

                if(sharedPrefs.getValue("helpCenterNumber", "").trim().length() > 0) {
                    supportB.setVisibility(View.VISIBLE);
                    itemsAvailable++;
                } else {
                    supportB.setVisibility(View.GONE);
                }
                callUsB.setVisibility(View.VISIBLE);
                itemsAvailable++;

                if(itemsAvailable > 1) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }

                supportB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    Utils.openFreshChant(context);
                    }
                });
                callUsB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is read at click time, so the dialer gets the preference as
                        // it stands when the button is pressed.
                        baseActivity.openDailer(context, sharedPrefs.getValue("helpCenterContactNumber", ""), "help_video", "support");
                    }
                });
            }

            // Wired for any non-null video id, even when the help buttons are hidden.
            clearB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                    // The callback is told before dismissing. dismiss is skipped when the sheet is
                    // not visible, and any exception from either step is swallowed.
                    if(callback != null)
                        callback.clickonButton(true);
                            if(isVisible()) {
                            dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            });

        }
    }


    /**
     * Waits 900 ms on the calling thread's looper and then checks isAlive, so nothing is done for
     * a fragment destroyed in the meantime.
     */
    final void startTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAlive) {
                    YouTubePlayer player = youTubePlayer;
                }
            }
        }, 900);
    }
}
