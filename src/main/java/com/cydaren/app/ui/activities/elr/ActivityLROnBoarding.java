/*
 * Shows the LR onboarding pager for a trip, or skips straight to company-details entry when the
 * server already has a next LR number. It opens from an intent bundle or from one of the trip deep
 * links and takes the trip id, LR id and a view-more flag from whichever is present.
 * viewInitialized then starts the next_lr_info request. Its success callback either forwards to
 * ActivityLRCreateCompanyDetails and finishes, or builds the pager. On the pager, the button moves
 * one page forward, and on the last page it opens ActivityCreateELR (unless in view-more mode) and
 * finishes.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.adapters.elr.LROnboardingAdapter;
import com.cydaren.app.datamodels.LR;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import retrofit2.Call;

@DeepLink({"tpbook://app.cydaren.in/trips/{trip_id}/lr/help",
        "https://app.cydaren.in/trips/{trip_id}/lr/help",
        "http://app.cydaren.in/trips/{trip_id}/lr/help",
        "tpbook://app.cydaren.in/trips/{trip_id}/lr",
        "https://app.cydaren.in/trips/{trip_id}/lr",
        "http://app.cydaren.in/trips/{trip_id}/lr"})
public class ActivityLROnBoarding extends BaseActivity {

    // Holds the LR from the latest successful next_lr_info response; null until then, or when the
    // response carried none.
    public LR lr;
    @BindView(R.id.header_logo)
    ImageView headerLogo;
    @BindView(R.id.header_logo_circle)
    ImageView headerLogoCircle;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.message_title_count)
    TextView messageTitleCount;
    @BindView(R.id.message_left_title)
    TextView messageLeftTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photos_viewpager)
    AutoScrollViewPager photosViewpager;
    // tripId comes from the bundle key "tripId" or the deep-link extra "trip_id"; lrId comes only
    // from the bundle and is passed on when forwarding.
    String tripId, lrId;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.verify_button)
    MaterialRippleLayout verifyButton;
    // True when opened with isViewMore or through a help deep link; it keeps the user on the pager
    // and makes the last-page button just close the screen.
    boolean viewMore = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; viewInitialized and setPager use toolbar, photosViewpager,
        // tabLayout and verifyButton, which are null until binding has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void viewInitialized() {
        // The toolbar is set as the support action bar but is GONE both before and after, so it
        // never shows on this screen.
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);

        // Bundle values are read first; the deep-link block below then overwrites tripId, so a
        // deep link's trip id wins over the bundle's.
        if (intentBundle!=null){
            tripId = intentBundle.getString("tripId");
            lrId = intentBundle.getString("lrId");
            viewMore = intentBundle.getBoolean("isViewMore");
        }

        if (getIntent() != null) {
            boolean isDeepLinkSet = getIntent().getBooleanExtra("is_deep_link_flag", false);
            // The flag is itself an extra, so getExtras is non-null whenever it is true; "trip_id"
            // is the path placeholder from the @DeepLink patterns.
            if (isDeepLinkSet) {
                Bundle bundle = getIntent().getExtras();
                tripId = bundle.getString("trip_id");
                String path = bundle.getString("deep_link_uri");
                // For example, a path ending in /trips/42/lr/help sets viewMore, while
                // /trips/42/lr leaves whatever the bundle gave.
                if (path != null && path.contains("help")) {
                    viewMore = true;
                }
            }
        }

        next_lr_info();
    }


    @Override
    protected int contentViewId() {
        return R.layout.activity_lr_onboarding;
    }

    // Maps the selected page to a status bar colour: page 0 royal, page 1 colour_067bc2, any later
    // page colour_e5446d; it runs only from onPageSelected, so it does not fire for the first page
    // shown.
    private void changeStatusBarColour(int position) {
        if (position == 0) {
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.royal));
        } else {
            if (position==1){
                setStatusBarColour(mContextActivity.getResources().getColor(R.color.colour_067bc2));
            }
            else{
                setStatusBarColour(mContextActivity.getResources().getColor(R.color.colour_e5446d));
            }
        }
    }


    // Fetches the next LR info for the trip; skips onboarding when an LR number is already available
    private void next_lr_info() {
        // isOnProcess stays true while the request is pending; each callback path below sets it
        // back to false.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils)
                    .next_lr_info(tripId)
                    .enqueue(new RetroCustumCallBack<CreateLRResponse>(mContextActivity,
                            true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(CreateLRResponse response) {
                            isOnProcess = false;

                            // Skips all UI work if the activity is no longer on screen when the
                            // reply arrives; the busy flag has already been cleared above.
                            if (isOnScreen) {
                                // The body's own status code must be 200 or 202; any other code
                                // has its message shown as a toast and is passed to
                                // Utils.onSuccessCode.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    lr = response.getResponse();
                                    // The pager is shown if viewMore is set, no LR came back, or
                                    // it has no next LR number; otherwise the user is forwarded,
                                    // for example to company details with isCreate true and lrId
                                    // taken from the intent or, if that is null, from lr.getId().
                                    if (viewMore || lr == null || lr.getNext_lr_number() == null) {
                                        setPager();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tripId", tripId);
                                        bundle.putString("lrId", lrId == null ? lr.getId() : lrId);
                                        bundle.putBoolean("isCreate", true);

                                        Intent intent = new Intent(mContextActivity, ActivityLRCreateCompanyDetails.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        // Finishing removes this screen from the back stack, so
                                        // Back from company details does not return here.
                                        finish();
                                    }

                                } else {
                                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<CreateLRResponse> call, Throwable t) {
                            // The base callback's failure handling runs first, then the busy flag
                            // is cleared.
                            super.onFailure(call, t);
                            isOnProcess = false;

                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;

                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String message) {
                            super.onSuccessStatusNon200(statusCode, message);
                            isOnProcess = false;

                        }

                    });
        } catch (Exception ignored) {

        }


    }


    private void setPager() {
        LROnboardingAdapter pagerAdapter = new LROnboardingAdapter(getSupportFragmentManager());
        photosViewpager.setAdapter(pagerAdapter);
        // Passing true keeps the tabs in step with the adapter's pages, which the button's
        // last-page test below relies on.
        tabLayout.setupWithViewPager(photosViewpager, true);

        photosViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                changeStatusBarColour(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last page when tabCount equals the selected position plus one; with 3 tabs,
                // position 2 is the last and position 1 moves to page 2.
                if (tabLayout.getTabCount() == tabLayout.getSelectedTabPosition() + 1) {
                    // In view-more mode the button only closes the screen; otherwise it first
                    // opens ActivityCreateELR for the same trip.
                    if (!viewMore) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tripId", tripId);
                        Intent intent = new Intent(mContextActivity, ActivityCreateELR.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    finish();

                } else {
                    photosViewpager.setCurrentItem(tabLayout.getSelectedTabPosition() + 1);
                }

            }
        });


    }


}
