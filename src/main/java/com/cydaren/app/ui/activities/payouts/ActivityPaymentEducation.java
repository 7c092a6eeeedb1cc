/*
 * Plays a sequence of education slides as timed stories. onCreate requests the remote config key
 * transportPay_value_sell, and its callback stores the list and calls setViews. setViews sizes the
 * StoriesProgressView to the list, starts it at counter and shows the matching
 * FragmentPaymentsEducation. The listener callbacks move counter forward or back and swap the
 * fragment, and finishing the stories or pressing save returns RESULT_OK. Touching the reverse and
 * skip areas pauses the progress for as long as they are pressed.
 */
package com.cydaren.app.ui.activities.payouts;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teresaholfeld.stories.StoriesProgressView;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.TransportPayEducation;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.ui.fragments.paymnets.FragmentPaymentsEducation;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPaymentEducationBinding;

import java.util.ArrayList;

public class ActivityPaymentEducation extends BaseActivity implements StoriesProgressView.StoriesListener {

    ActivityPaymentEducationBinding binding;
    /**
     * Replaced by the config list when one is present. Otherwise it stays empty, which gives a
     * story count of 0.
     */
    public ArrayList<TransportPayEducation> transportPayEducations = new ArrayList<>();

    /**
     * Index of the slide on screen, shared by onNext, onPrev and setViews.
     */
    private int counter = 0;


    @Override
    public void onNext() {

        // Pre-increment shows the fragment for the next index; for example, counter 0 becomes 1
        // and slide 1 is loaded.
        setFragment(++counter);

    }

    @Override
    public void onPrev() {

        // On the first slide, going back is ignored, so counter never drops below 0.
        if ((counter - 1) < 0) return;
        setFragment(--counter);
    }

    @Override
    public void onComplete() {

        // Reached when the last story ends; the caller receives RESULT_OK, just as with the save
        // button.
        setResult(Activity.RESULT_OK);
        finish();

    }


    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    /**
     * Time of the last touch-down and the hold threshold in milliseconds, used to tell a long
     * press from a tap.
     */
    long pressTime = 0L;
    long limit = 500L;

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    // Pausing on touch-down and returning false lets the view still handle the
                    // gesture as a click.
                    binding.storiesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    binding.storiesProgressView.resume();
                    // Returns true and consumes the up event when held longer than 500 ms; for
                    // example, down at 1000 and up at 1600 gives 600 > 500, so no click fires and
                    // the press only paused the story. A shorter tap returns false, and the click
                    // runs reverse or skip.
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentEducationBinding.inflate(getLayoutInflater());
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(binding.getRoot());
        loadConfig();


    }

    private void loadConfig() {

        // The callback runs later, and isOnScreen stops view setup once the screen is gone.
        // setViews still runs when the config is missing, using the current list.
        CommonWebServices.config(mContextActivity, mConfig -> {
            if (isOnScreen) {
                if (mConfig != null && mConfig.getTransportPay_value_sell() != null) {
                    transportPayEducations = mConfig.getTransportPay_value_sell();
                }
                setViews();
            }
        }, new String[]{"transportPay_value_sell"});
    }


    void setViews() {
        if (binding != null && binding.customToolBar != null) {
            // The story count must be set before startStories; an empty list gives a count of 0.
            binding.storiesProgressView.setStoriesCount(transportPayEducations.size());
            // Each slide lasts 3000 ms before onNext fires.
            binding.storiesProgressView.setStoryDuration(3000L);
            binding.storiesProgressView.setStoriesListener(this);
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.transparent));
            binding.storiesProgressView.startStories(counter);
            // counter is 0 on the first run, so slide 0 is shown.
            setFragment(counter);
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });

            binding.reverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.storiesProgressView.reverse();
                }
            });
            binding.reverse.setOnTouchListener(onTouchListener);

            binding.skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.storiesProgressView.skip();
                }
            });
            binding.skip.setOnTouchListener(onTouchListener);


        }

    }


    private void setFragment(int position) {


        try {
            // Each call builds a new fragment for the index and replaces the current one. Any
            // exception from the transaction is caught.
            Fragment mFragment = (FragmentPaymentsEducation.newInstance(position));
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, mFragment).commit();

        } catch (Exception e) {

        }

    }


    @Override
    protected void onDestroy() {
        // Destroys the progress view before the activity's own teardown; binding was set in
        // onCreate.
        binding.storiesProgressView.destroy();
        super.onDestroy();
    }


    /**
     * Pager adapter that gives one FragmentPaymentsEducation per list entry, each with an empty
     * title.
     */
    public class EducationAdapter extends FragmentPagerAdapter {
        public EducationAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return transportPayEducations.size();
        }

        public Fragment getItem(int position) {
            return FragmentPaymentsEducation.newInstance(position);
        }

        public CharSequence getPageTitle(int position) {

            return "";
        }
    }
}
