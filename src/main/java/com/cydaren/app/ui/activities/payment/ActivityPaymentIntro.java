package com.cydaren.app.ui.activities.payment;

import android.os.Bundle;

import com.cydaren.app.datamodels.Video;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.FragmentYoutubeIntro;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPaymentIntroBinding;

/**
 * First-use introduction of payment requests: the page's help video (when the config maps one to
 * "payment_intro") plays in the frame; Get started returns RESULT_OK, after which the callers mark
 * PAYMENT_INTRO_DONE and open the payment request.
 */
public class ActivityPaymentIntro extends BaseActivity {

    ActivityPaymentIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        pageName = "payment_intro";
        Video video = getHelpVideo(pageName, mContextActivity, false);
        if (video != null) {
            getSupportFragmentManager().beginTransaction().replace(binding.frameFragment.getId(),
                    new FragmentYoutubeIntro(video.getVideo_id(), video.getTitle(), video.getPrimary_thumbnail())).commit();
        }
        binding.btnGetStarted.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
