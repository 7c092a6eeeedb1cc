/*
 * Plays the directory onboarding video and records that the intro was seen once the user leaves
 * it. The video address comes from the remote config section requested as
 * "directory_onboarding_flow". The player listeners set below then drive the screen: preparing
 * hides the loader and starts playback, and completion reveals the start button. Start and skip
 * both write the same preference flag before asking the host activity to open the directory, so
 * either way out records the intro as shown.
 */
package com.cydaren.app.ui.homeV2.fragments.directory;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.homeV2.fragments.BaseHomeFragment;

import in.cydaren.app.databinding.FragmentIntoVideoDirectoryBinding;

public class IntroVideoFragment extends BaseHomeFragment {


    private FragmentIntoVideoDirectoryBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentIntoVideoDirectoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonWebServices.config(activity, config -> {
            // Without a config or its onboarding section, no URI is set. The video is then never
            // prepared, so the loader stays visible and the completion listener never shows the
            // start button.
            if (config == null || config.getDirectoryOnboardingFlow() == null) return;
            String videoUrl = config.getDirectoryOnboardingFlow().getOnboardingVideoLink();
            mBinding.videoView.setVideoURI(Uri.parse(videoUrl));
        }, new String[]{"directory_onboarding_flow"});


        mBinding.videoView.requestFocus();
        // Playback starts only once the player reports it is prepared. That is also when the
        // loader is hidden and the view's background is cleared.
        mBinding.videoView.setOnPreparedListener(mediaPlayer -> {
            mBinding.loader.setVisibility(View.GONE);
            mBinding.videoView.setBackground(null);
            mediaPlayer.start();
        });
        mBinding.videoView.setOnCompletionListener(mediaPlayer -> {
            mBinding.btnStart.setVisibility(View.VISIBLE);
            // The start button appears only here, after the video has played to the end, and
            // playback is stopped.
            mBinding.videoView.stopPlayback();
        });

        mBinding.btnStart.setOnClickListener(v -> {
            // This is the same flag and value that skip writes, so both buttons leave the intro in
            // the same recorded state.
            SharedPrefUtils.getInstance(getContext()).saveValue("directoryIntroVideoShown",true);
            activity.navigateToDirectory();
        });
        mBinding.btnSkip.setOnClickListener(v -> {
            SharedPrefUtils.getInstance(getContext()).saveValue("directoryIntroVideoShown",true);
            activity.navigateToDirectory();
        });
    }
}
