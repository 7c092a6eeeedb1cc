/*
 * Shows a thumbnail image in place of the YouTube player frame until the user taps it, then swaps
 * the two views and starts playback. The video id, title and callback live in fields of
 * FragmentYoutube that the constructors fill in. If there is no usable thumbnail URL, playback
 * starts as soon as the view is created.
 */
package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.utility.ImageUtils;

public class FragmentYoutubeIntro extends FragmentYoutube {

    private String thumbnailUrl;

    public FragmentYoutubeIntro() {
    }

    /**
     * Swaps the thumbnail for the player frame. Playback is only requested when the inherited
     * player already exists.
     */
    private void play() {
        thumbnailImage.setVisibility(View.GONE);
        frameFragment.setVisibility(View.VISIBLE);
        if (youTubePlayer != null) youTubePlayer.play();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        thumbnailImage.setVisibility(View.VISIBLE);
        frameFragment.setVisibility(View.GONE);
        ImageUtils.setImage(requireContext(), thumbnailUrl, thumbnailImage, 2000);


        // A URL that is null or only whitespace counts as missing, so the tap step is skipped.
        if (thumbnailUrl != null && thumbnailUrl.trim().length() > 0) {
            thumbnailImage.setOnClickListener(view1 -> {
                play();
            });
        } else {
            play();
        }

    }


    public FragmentYoutubeIntro(String videoId, String title, String thumbnailUrl, CustomDialoInterface callback){
        this.videoId = videoId;
        this.title = title;
        this.callback = callback;
        this.thumbnailUrl = thumbnailUrl;
    }

    public FragmentYoutubeIntro(String videoId, String title, String thumbnailUrl){
        this.videoId = videoId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }
}
