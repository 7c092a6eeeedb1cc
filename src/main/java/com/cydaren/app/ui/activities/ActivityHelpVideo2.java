/*
 * Plays help videos grouped by category, taking the categories from the config JSON cached in
 * shared preferences. onCreate fixes selectedLanguage, then setViews builds the toolbar, the
 * language toggle, the feedback buttons and one pager tab per category, and shows the first video
 * of the first category. setClickVideo puts a chosen video into the header and into currentVideo,
 * which playVideo and sendFeedback both read. The language toggle rebuilds the activity with the
 * other language written into its intent.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cydaren.app.datamodels.CategoryVideo;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.LanguageVideo;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.datamodels.reponse.GetFeedBackResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.FragmentHelpVideo;
import com.cydaren.app.ui.fragments.FragmentYoutube;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityHelpVideo2Binding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Help videos: the chosen video on top (play, thumbs up/down feedback) and one tab per category of
 * the config's help_video_playlist_3, each a FragmentHelpVideo list. Rows call setClickVideo.
 * Videos are shown in Hindi when selectedLanguage is "hi" and the video has a Hindi version;
 * the optional "language" extra sets it, otherwise the app language does.
 */
public class ActivityHelpVideo2 extends BaseActivity {

    private ActivityHelpVideo2Binding binding;
    private final ArrayList<CategoryVideo> categories = new ArrayList<>();
    private Video currentVideo;
    public String selectedLanguage = "en";

    /**
     * Picks the Hindi version only when Hindi is selected and one exists; in every other case it
     * returns the English version, which may be null.
     */
    private Video languageVersion(LanguageVideo video) {
        if (selectedLanguage.equalsIgnoreCase("hi") && video.getHi() != null)
            return video.getHi();
        return video.getEn();
    }

    /**
     * Shows the video in the header and, with play set, opens the player.
     */
    public void setClickVideo(LanguageVideo video, boolean play) {
        currentVideo = languageVersion(video);
        // With no version to show, the header keeps its previous content.
        if (currentVideo == null)
            return;
        binding.titleTv.setText(currentVideo.getTitle());
        binding.descriptionTv.setText(currentVideo.getDescription());
        ImageUtils.setImage(mContextActivity, currentVideo.getPrimary_thumbnail(), binding.videoIv, 600);
        // The feedback buttons come back for each new video, replacing any earlier thank-you
        // state.
        binding.feedBackLayout.setVisibility(View.VISIBLE);
        binding.feedBackSuccessLayout.setVisibility(View.GONE);
        if (play)
            playVideo();
    }

    private void playVideo() {
        // A video without a valid id opens nothing.
        if (currentVideo != null && StringUtils.isValidString(currentVideo.getVideo_id())) {
            FragmentYoutube fragmentYoutube = new FragmentYoutube(currentVideo.getVideo_id(), currentVideo.getTitle());
            fragmentYoutube.show(getSupportFragmentManager(), fragmentYoutube.getTag());
        }
    }

    private void sendFeedback(String value) {
        if (currentVideo == null)
            return;
        HashMap<String, Object> params = new HashMap<>();
        // The feedback is keyed by the video id, with the value "Helpful" or "Not helpful" coming
        // from the thumbs buttons.
        params.put("category", "Help Video");
        params.put("key", currentVideo.getVideo_id());
        params.put("value", value);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).feedback(params).enqueue(new RetroCustumCallBack<GetFeedBackResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetFeedBackResponse response) {
                // The buttons swap for the success layout only on status 200 and only while the
                // screen is shown; otherwise they stay, so the user can try again.
                if (isOnScreen && response.getStatus().getCode() == 200) {
                    binding.feedBackLayout.setVisibility(View.GONE);
                    binding.feedBackSuccessLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    private void setViews() {
        binding.messageTitle.setText(R.string.help_video);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.languageTv.setText(selectedLanguage.equalsIgnoreCase("hi") ? "हिंदी" : "English");
        // The screen is built again in the other language.
        binding.languageButtonCustom.setOnClickListener(v -> {
            // Writing the other language into the intent before recreate lets onCreate read it
            // again. "hi" becomes "en", and anything else becomes "hi".
            getIntent().putExtra("language", selectedLanguage.equalsIgnoreCase("hi") ? "en" : "hi");
            recreate();
        });
        binding.palayButton.setOnClickListener(v -> playVideo());
        binding.thumbsUpButton.setOnClickListener(v -> sendFeedback("Helpful"));
        binding.thumbsDownButton.setOnClickListener(v -> sendFeedback("Not helpful"));

        String response = mSharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        // A missing config, or one without help_video_playlist_3 categories, leaves categories
        // empty, so the pager has no tabs and the feedback layout is hidden.
        if (StringUtils.isValidString(response)) {
            Config config = GsonUtility.fromStrToObj(response, Config.class);
            if (config != null && config.getHelp_video_playlist_3() != null && config.getHelp_video_playlist_3().getCategories() != null)
                categories.addAll(config.getHelp_video_playlist_3().getCategories());
        }
        // Only the visible page is resumed. Each page is created from its category key, and tab
        // titles come from getPageTitle once setupWithViewPager links the tabs.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return FragmentHelpVideo.newInstance(categories.get(position).getKey());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The first video of the first category is shown until a row is tapped.
        if (!categories.isEmpty() && categories.get(0).getVideos() != null && !categories.get(0).getVideos().isEmpty())
            setClickVideo(categories.get(0).getVideos().get(0), false);
        else
            binding.feedBackLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpVideo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String language = getIntent().getStringExtra("language");
        // The extra wins over the saved app language, and any value other than "hi", ignoring
        // case, keeps English; for example, no extra and a saved "HI" give "hi".
        if (!StringUtils.isValidString(language))
            language = mSharedPrefUtils.getValue("LANGUAGE", "");
        if ("hi".equalsIgnoreCase(language))
            selectedLanguage = "hi";
        // setViews runs after the language is settled because the toggle label and the first
        // header video depend on it.
        setViews();
    }
}
