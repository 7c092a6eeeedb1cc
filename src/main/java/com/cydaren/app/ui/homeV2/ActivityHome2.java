/*
 * Runs the home screen: a bottom navigation bar of up to five tabs built from a server-sent tab
 * list, a shared toolbar with profile, help and notification controls, and a router that turns
 * deep-link strings into tab switches, other screens or dialogs. A Controller supplies LiveData
 * that setObservers wires up. When the tab list arrives, setBottomNavigation fills the menu, and
 * each menu selection runs navigateToFragment, which caches one fragment per tab index. Deep links
 * can come from the launch intent, onNewIntent, or deferred links from the Facebook and Branch
 * SDKs; a tab link that arrives before the tab list exists is parked in bottomTabDeeplink and used
 * when the navigation is built. EventBus events set flags that onStart reads to refetch the home
 * config or the user. An image picked through the inherited capture flow is uploaded and saved as
 * the profile photo.
 */
package com.cydaren.app.ui.homeV2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.UnClickedCountData;
import com.moengage.inbox.ui.view.InboxActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.events.RefreshHomeCommandEvent;
import com.cydaren.app.datamodels.events.UserEditEvent;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.GetRequestDemoResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.driver.bulk_payment.ActivityBulkPayoutDriverSelection;
import com.cydaren.app.ui.activities.fastag.ActivityFasTagIntro;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhata;
import com.cydaren.app.ui.activities.payment.ActivityTransactionHistory;
import com.cydaren.app.ui.activities.payouts.ActivityMoneyTransfer;
import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.activities.payouts.ActivitySelectShopToPay;
import com.cydaren.app.ui.activities.payouts.ActivitySelectVendorToPay;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.ui.activities.reports.ActivityReports;
import com.cydaren.app.ui.activities.rewards.ActivityRewards;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge;
import com.cydaren.app.ui.base.RouterActivity;
import com.cydaren.app.ui.directory.DialogContactPermissionRationale;
import com.cydaren.app.ui.exitPopup.ExitPopupBottomSheet;
import com.cydaren.app.ui.exitPopup.models.ExitPopupConfig;
import com.cydaren.app.ui.exitPopup.models.ExitPopupItem;
import com.cydaren.app.ui.fragments.home.FragmentAddTripForEmptyTrips;
import com.cydaren.app.ui.fragments.home.FragmentHelpMore;
import com.cydaren.app.ui.fragments.home.FragmentSelectAddExpenseType;
import com.cydaren.app.ui.homeV2.fragments.BaseHomeFragment;
import com.cydaren.app.ui.homeV2.fragments.KhataFragment;
import com.cydaren.app.ui.homeV2.fragments.PaymentsFragment;
import com.cydaren.app.ui.homeV2.fragments.ToolsFragment;
import com.cydaren.app.ui.homeV2.fragments.directory.DirectoriesFragment;
import com.cydaren.app.ui.homeV2.fragments.directory.IntroVideoFragment;
import com.cydaren.app.ui.homeV2.fragments.sms_expenses.SMSExpensesFragment;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.ui.homeV2.model.preference.PreferenceItem;
import com.cydaren.app.ui.homeV2.preference.PreferenceOptionDialog;
import com.cydaren.app.ui.simpleKhata.SimpleKhataFragment;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityHomeBinding;
import in.cydaren.app.databinding.HomeGridTollBarBinding;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Extends the image-capture base so a picked photo reaches selectedImage. It fills RouterActivity
 * through navigateToDeepLink, and the contact-sync parent through requestContactPermission and
 * onDismiss.
 */
public class ActivityHome2 extends ImageCaptureActivity implements RouterActivity, DialogContactPermissionRationale.ContactSyncParent {

    /**
     * The root binding, inflated in onCreate before any other view work.
     */
    protected ActivityHomeBinding binding;
    /**
     * Assigned only in setViews from binding.homeGridTollBar, so every method that uses it must
     * run after setViews.
     */
    private HomeGridTollBarBinding homeGridTollBarBinding;

    /**
     * One cached fragment per tab index, sized to the tab list in setBottomNavigation; a slot
     * stays null until its tab is first opened.
     */
    private BaseHomeFragment[] mContentFragments;

    /**
     * Storage key of the last profile image sent for upload, built in selectedImage.
     */
    private String uniqueID;

    /**
     * Key of the tab last opened by navigateToFragment; setProfileDetails passes it on so the
     * header suits the current tab.
     */
    String currentTabKey;
    /**
     * Starts as GONE so the toolbar stays hidden until setBottomNavigation sets VISIBLE; the
     * keyboard listener also restores the nav bar to this value.
     */
    private int bottomNavVisibility = View.GONE;
    /**
     * A tab deep link that is waiting for the tab list. navigateToDeepLink sets it when no config
     * is loaded yet, setBottomNavigation reads it and usually clears it, and navigateToFragment
     * hands simple khata sub-links to SimpleKhataFragment and then clears them.
     */
    private String bottomTabDeeplink;

    /**
     * Rebuilt from the stored USER_OBJECT JSON by setProfileDetails; null until a stored user is
     * found.
     */
    private User user;
    private String helpCenterNumber;

    /**
     * Set by UserEditEvent and cleared in onStart after it asks the controller for the user again.
     */
    private boolean userRefresh;
    /**
     * Comes from the config LiveData; while it is null, a back press on the home tab exits at
     * once.
     */
    private ExitPopupConfig exitPopupConfig;


    /**
     * Created in onCreate after setViews, so it is still null while the launch deep link is
     * handled.
     */
    public Controller mController;

    /**
     * Holds the item from the latest preference popup emission; it is stored just before
     * PreferenceOptionDialog is shown.
     */
    public PreferenceItem prefOptionsItem;

    protected APIService apiService;


    /**
     * Opens the empty-state add-trip sheet; the modes passed from navigateToDeepLink are invoice,
     * unpaid_trips and request_money.
     */
    private void emptyTripCreate(String mode) {
        FragmentAddTripForEmptyTrips addTrip = new FragmentAddTripForEmptyTrips(mode);
        addTrip.show(getSupportFragmentManager(), addTrip.getTag());

    }

    /**
     * True only when an exit-popup config with an item list exists and the stored counters for all
     * its item keys add up to zero, with a missing key read as 0. For two items with stored values
     * 0 and 0 the sum is 0 and the popup is shown; with 0 and 3 the sum is 3 and back leaves
     * normally. An empty item list also sums to 0 and returns true.
     */
    private boolean exitCondition() {

        if (exitPopupConfig == null || exitPopupConfig.getItems() == null)
            return false;
        int countValue = 0;

        for (ExitPopupItem popItem : exitPopupConfig.getItems()
        ) {
            countValue = countValue + mSharedPrefUtils.getValue(popItem.getItemKey(), 0);
        }
        if (countValue == 0)
            return true;

        return false;

    }

    /**
     * Builds a new fragment for a tab key, compared without case. The khata tab depends on whether
     * the user is a simple khata user. The directory tab shows the intro video until the
     * directoryIntroVideoShown preference is true. Any other key, tools included, gets
     * ToolsFragment.
     */
    private BaseHomeFragment getHomeFragment(String tabKey) {

        if (StringUtils.compareCaseInsensitive(tabKey, "khata"))
            return Utils.isSimpleKhataUser(this) ? new SimpleKhataFragment() : new KhataFragment();
        else if (StringUtils.compareCaseInsensitive(tabKey, "payments"))
            return new PaymentsFragment();
        else if (StringUtils.compareCaseInsensitive(tabKey, "directory")) {
            if (!mSharedPrefUtils.getValue("directoryIntroVideoShown", false))
                return new IntroVideoFragment();
            else
                return new DirectoriesFragment();
        } else if (StringUtils.compareCaseInsensitive(tabKey, "expense"))
            return new SMSExpensesFragment();
        else
            return new ToolsFragment();


    }

    /**
     * Each of the three payment launchers opens the education screen first. Only a RESULT_OK
     * return moves on to the matching selection screen, so leaving the education screen any other
     * way opens nothing else.
     */
    private final ActivityResultLauncher<Intent> gotoShopPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    startActivity(new Intent(mContextActivity, ActivitySelectShopToPay.class));
                }
            });

    private final ActivityResultLauncher<Intent> gotoDriverPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    startActivity(new Intent(mContextActivity, ActivityBulkPayoutDriverSelection.class));

                }
            });

    private final ActivityResultLauncher<Intent> gotoSupplierPay = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    startActivity(new Intent(mContextActivity, ActivitySelectVendorToPay.class));
                }
            });
    /**
     * Runs when the wallet recharge screen returns. A RESULT_OK with no data is ignored. Otherwise
     * REFRESH_NEED is stored as true and the payment flow starts with the trip as body, entity
     * type WALLET, an empty message and the trip's order amount as money.
     */
    private final ActivityResultLauncher<Intent> pickWalletRecharge = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    SharedPrefUtils.getInstance(mContextActivity).saveValue("REFRESH_NEED", true);
                    // The recharge screen returns the trip as JSON in the trip extra; it is parsed
                    // here and serialised again for the payment flow.
                    Trip trip = GsonUtility.getInstance().fromJson(result.getData().getExtras().getString("trip"), new TypeToken<Trip>() {
                    }.getType());

                    Bundle bundle = new Bundle();
                    bundle.putString("body", GsonUtility.fromObjToStr(trip));
                    bundle.putString("entityType", "WALLET");
                    bundle.putString("entityMessage", "");
                    bundle.putString("money", trip.getOrderAmount());

                    Intent intent = new Intent(mContextActivity, ActivityCustomPGFlow.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

    /**
     * Opens the shared list screen in drivers mode; gotoParties and gotoSuppliers differ from it
     * only in the gridPageMode extra.
     */
    private void gotoDrivers() {
        Bundle b = new Bundle();

        b.putString("gridPageMode", "drivers");
        Intent intent = new Intent(mContextActivity, ActivityParties.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void gotoParties() {
        Bundle b = new Bundle();
        b.putString("gridPageMode", "parties");
        Intent intent = new Intent(mContextActivity, ActivityParties.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void gotoSuppliers() {
        Bundle b = new Bundle();
        b.putString("gridPageMode", "suppliers");
        Intent intent = new Intent(mContextActivity, ActivityParties.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * With a null filterMode no filter extra is added, so the trips list opens unfiltered; the
     * router passes unpaid_trips, pod_due_trips or null.
     */
    private void gotoTrips(String filterMode) {

        Bundle b = new Bundle();
        b.putString("gridPageMode", "trips");
        if (filterMode != null)
            b.putString("filterMode", filterMode);

        Intent intent = new Intent(mContextActivity, ActivityParties.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Runs on each bottom-tab selection with the tab's index into the server list, which the
     * menu-id mapping in setBottomNavigation supplies. It sets up the toolbar for the tab, gets or
     * builds the tab's fragment, swaps it into fragment_container, and then decides toolbar and
     * banner visibility.
     */
    private void navigateToFragment(int selectedId, List<BottomTabItem> bottomTabItemList) {
        String bottomTabKey = bottomTabItemList.get(selectedId).getBottomTabKey();
        // Stored before the header update below so that later setProfileDetails calls restore the
        // header for this tab.
        currentTabKey = bottomTabKey;
        // The directory tab hides the bell. Every other tab shows it again and restores the
        // profile-opening click handlers, because setProfileProgress replaces those handlers while
        // the directory is open.
        if (bottomTabKey != null && bottomTabKey.equalsIgnoreCase("directory")) {
            binding.homeGridTollBar.notificationsBallIcon.setVisibility(View.GONE);
        } else {
            binding.homeGridTollBar.headerProgressBar.setVisibility(View.GONE);
            binding.homeGridTollBar.notificationsBallIcon.setVisibility(View.VISIBLE);
            binding.homeGridTollBar.headerTitleLayout.setOnClickListener(v -> {
                startActivity(new Intent(mContextActivity, ActivityProfile.class));
            });
            binding.homeGridTollBar.headerLogo.setOnClickListener(v -> {
                startActivity(new Intent(mContextActivity, ActivityProfile.class));
            });

        }
        setProfileDataForDirectory(bottomTabItemList.get(selectedId).getBottomTabKey());

        // The directory tab gets a fixed title; every other tab shows the stored company name.
        if (StringUtils.compareCaseInsensitive(bottomTabItemList.get(selectedId).getBottomTabKey(), "directory"))
            homeGridTollBarBinding.messageTitle.setText(mContextActivity.getResources().getString(R.string.transport_directory));
        else
            setMessageTitle();


        // Reuses the cached fragment for this index, except an intro-video fragment, which is
        // built again on each visit so that the directory list takes its place once the intro
        // preference is set.
        if (mContentFragments[selectedId] == null || mContentFragments[selectedId] instanceof IntroVideoFragment) {
            mContentFragments[selectedId] = getHomeFragment(bottomTabItemList.get(selectedId).getBottomTabKey());
            mContentFragments[selectedId].setBottomTabItem(bottomTabItemList.get(selectedId));
        }
        // A parked sub-link goes to the simple khata fragment and is then cleared, so it is acted
        // on only once.
        if (mContentFragments[selectedId] instanceof SimpleKhataFragment) {
            ((SimpleKhataFragment) mContentFragments[selectedId]).setDeeplink(bottomTabDeeplink);
            bottomTabDeeplink = null;
        }

        // Replace keeps only one tab fragment attached to the container at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mContentFragments[selectedId]).commit();

        // On the payments tab the header banner, whose click opens this same tab, is hidden.
        if (bottomTabItemList.get(selectedId).getBottomTabKey().equalsIgnoreCase("payments")) {
            homeGridTollBarBinding.paymentBanner.headerBannerLayout.setVisibility(View.GONE);
            binding.homeGridTollBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            // The toolbar is hidden while the directory intro video is showing and shown for every
            // other fragment.
            if (mContentFragments[selectedId] instanceof IntroVideoFragment)
                binding.homeGridTollBar.getRoot().setVisibility(View.GONE);
            else
                binding.homeGridTollBar.getRoot().setVisibility(View.VISIBLE);
            // The banner is shown only while the activity is on screen, SHOW_PAYMENT_BANNER is
            // true or unset, and the user is not a simple khata user; this branch only ever shows
            // it.
            if (isOnScreen && mSharedPrefUtils != null) {
                if (mSharedPrefUtils.getValue("SHOW_PAYMENT_BANNER", true) && !Utils.isSimpleKhataUser(this)) {
                    homeGridTollBarBinding.paymentBanner.headerBannerLayout.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Shows the sheet for choosing an expense type; the add_expenses deep link uses it.
     */
    private void openAddExpenses() {
        FragmentSelectAddExpenseType addExpenseType = new FragmentSelectAddExpenseType();
        addExpenseType.show(getSupportFragmentManager(), addExpenseType.getTag());
    }

    /**
     * Does nothing while isOnProcess is set or the device is offline. On status 200 with a
     * redirect URL, the URL opens in the in-app web view in INTRO mode. Any other status inside a
     * successful response shows the server message and passes the status to Utils.onSuccessCode.
     * Results that arrive after the activity left the screen are dropped.
     */
    private void requestDemo() {
        if (!isOnProcess && Utils.checkInternet(ActivityHome2.this)) {
            Utils.trackEvent(ActivityHome2.this, "Demo requested", null, null, null, null);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).demoRequest().enqueue(new RetroCustumCallBack<GetRequestDemoResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetRequestDemoResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {
                            if (response.getResponse() != null && response.getResponse().getRedirectUrl() != null) {
                                Bundle b = new Bundle();
                                b.putString("pageMode", "INTRO");
                                b.putString("loadUrl", response.getResponse().getRedirectUrl());
                                Intent intent = new Intent(context, ActivityWebView.class);
                                intent.putExtras(b);
                                startActivity(intent);
                            }
                        } else {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                        }


                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        }

    }

    /**
     * Runs each time the home page config LiveData emits. It shows the nav bar and toolbar, resets
     * the fragment cache to the list's size, labels and sets icons for the first five menu items,
     * hides unused ones, and installs the selection listener. It then picks the start tab, which
     * runs navigateToFragment.
     */
    private void setBottomNavigation(List<BottomTabItem> bottomTabItemList) {
        bottomNavVisibility = View.VISIBLE;
        binding.navView.setVisibility(View.VISIBLE);
        binding.homeGridTollBar.getRoot().setVisibility(View.VISIBLE);
        // Resetting the array drops every cached fragment, so after a new config each tab is built
        // again the next time it opens.
        mContentFragments = new BaseHomeFragment[bottomTabItemList.size()];
        int pos = 0;
        for (BottomTabItem item : bottomTabItemList) {


            // The menu has five fixed slots; list items after the fifth get a cache slot but no
            // menu item.
            if (pos < 5) {
                MenuItem menuItem = binding.navView.getMenu().getItem(pos);
                menuItem.setTitle(item.getBottomTabDisplayName());
                // The icon comes from an app drawable whose name is the image key when one exists.
                // If getIdentifier returns 0, or there is no key, the icon is downloaded from
                // displayIcon.
                if (StringUtils.isValidString(item.getImageKey())) {
                    int imageKey = getResources().getIdentifier(item.getImageKey(), "drawable", getPackageName());
                    if (imageKey != 0) {
                        try {
                            menuItem.setIcon(imageKey);
                        } catch (ResourceNotFoundException | IllegalArgumentException e) {
                        }
                    } else
                        setMenuIcon(item.getDisplayIcon(), binding.navView.getMenu().getItem(pos));
                } else
                    setMenuIcon(item.getDisplayIcon(), binding.navView.getMenu().getItem(pos));

            }

            pos++;


        }

        // Hides and disables the slots the list did not fill, so three tabs leave slots 3 and 4
        // hidden; an index the menu lacks is ignored.
        for (int i = pos; i < 5; i++) {
            try {

                binding.navView.getMenu().getItem(i).setEnabled(false).setVisible(false);
            } catch (IndexOutOfBoundsException e) {
            }
        }
        // Menu ids map to fixed list indexes: home 0, payments 1, khata 2, more 3, five 4, the
        // same as getBottomTabLabel. The listener keeps this call's list, so each new config
        // emission installs a fresh listener.
        binding.navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_khata:
                    navigateToFragment(2, bottomTabItemList);
                    return true;
                case R.id.navigation_more:
                    navigateToFragment(3, bottomTabItemList);
                    return true;
                case R.id.navigation_payments:
                    navigateToFragment(1, bottomTabItemList);
                    return true;
                case R.id.navigation_home:
                    navigateToFragment(0, bottomTabItemList);
                    return true;
                case R.id.navigation_five:
                    navigateToFragment(4, bottomTabItemList);
                    return true;
            }
            return false;
        });

        // The start tab is index 0 unless a parked deep link names a tab. The payments test stands
        // apart from the chain below it, so a link that also matches a later branch takes that
        // branch's index.
        int pos_firstNav = 0;

        if (bottomTabDeeplink != null) {

            if (bottomTabDeeplink.contains("/payments")) {
                // The found index becomes the tab position; getBottomTabLabel maps any value other
                // than 1 to 4 to the home slot.
                pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("payments"));
            }
            if (bottomTabDeeplink.contains("/directory")) {
                pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("directory"));
            } else if (bottomTabDeeplink.contains("/auto_fastag")) {
                pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("expense"));
            } else if (bottomTabDeeplink.contains("/khata-and-accounts") || bottomTabDeeplink.contains("/sk-parties") || bottomTabDeeplink.contains("/sk-suppliers") || bottomTabDeeplink.contains("/sk-drivers")) {
                pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("khata"));
            } else if (bottomTabDeeplink.contains("/tools")) {
                pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("tools"));
            }
            // Simple khata sub-links stay parked so navigateToFragment can pass them to
            // SimpleKhataFragment; any other parked link is used up here.
            if (!bottomTabDeeplink.contains("/sk-parties") && !bottomTabDeeplink.contains("/sk-suppliers") && !bottomTabDeeplink.contains("/sk-drivers"))
                bottomTabDeeplink = null;
        }

        // Selecting the item runs the listener above and therefore navigateToFragment for the
        // start tab.
        binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));

    }

    /**
     * Reads the unclicked inbox message count from the MoEngage helper and updates the badge on
     * the UI thread. A null result or a count of 0 hides the badge; a count of 3 shows "3".
     */
    private void setCount() {
        UnClickedCountData countData = MoEInboxHelper.getInstance().getUnClickedMessagesCount(mContextActivity);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (countData != null && countData.getCount() > 0) {
                    homeGridTollBarBinding.notificationsUnreadCountTv.setVisibility(View.VISIBLE);
                    homeGridTollBarBinding.notificationsUnreadCountTv.setText(String.valueOf(countData.getCount()));
                } else
                    homeGridTollBarBinding.notificationsUnreadCountTv.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Loads a tab icon from a URL into the menu item. An empty URL is passed to Picasso as null,
     * so no download is made. On failure the error is only logged and the current icon stays.
     */
    private void setMenuIcon(String imageUrl, MenuItem item) {

        Picasso.get().load(imageUrl.isEmpty() ? null : imageUrl).into(new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.e("HOMETABICON", "failed !");
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                BitmapDrawable resultDrawable = new BitmapDrawable(getResources(), bitmap);
                item.setIcon(resultDrawable);
                Log.i("HOMETABICON", "done !");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    /**
     * Shows the stored company name, or an empty title when none is stored; it does nothing while
     * the activity is off screen.
     */
    private void setMessageTitle() {
        if (isOnScreen) {
            if (homeGridTollBarBinding.messageTitle != null && mSharedPrefUtils != null)
                homeGridTollBarBinding.messageTitle.setText(mSharedPrefUtils.getValue("COMPANY_NAME", ""));
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private void setObservers() {

        mController.isLoading().observe(this, isLoading -> ViewUtils.setVisibility(binding.layoutProgress.getRoot(), isLoading));

        // A true value runs the update check. Setting the value back to false afterwards means the
        // stored value no longer asks for a check.
        mController.appUpdateAvailable.observe(this, mandatoryAppUpdate -> {
            if (!mandatoryAppUpdate)
                return;
            checkAppUpdate();
            mController.appUpdateAvailable.setValue(false);
        });

        // The popup item is stored before the non-cancelable dialog is shown, and the controller
        // is then told to reset the popup value.
        mController.getShowHomePreferencePopup().observe(this, prefItem -> {
            if (prefItem == null)
                return;

            ActivityHome2.this.prefOptionsItem = prefItem;

            PreferenceOptionDialog optionDialog = new PreferenceOptionDialog();
            optionDialog.setCancelable(false);
            optionDialog.show(getSupportFragmentManager(), optionDialog.getTag());

            mController.resetHomePrefPopup();

        });

        // Every emission of the tab list rebuilds the bottom navigation.
        mController.getHomePageConfigLiveData().observe(this, bottomTabList -> {
            ActivityHome2.this.setBottomNavigation(bottomTabList);
        });


        // Supplies the help number read when the help sheet opens, and the exit-popup config that
        // onBackPressed checks.
        mController.getConfigLiveData().observe(this, config -> {
            helpCenterNumber = config.getHelpCenterNumber();
            exitPopupConfig = config.getExitAppPopup();
            hideBannerIfSimpleKhata();
        });

        // The emitted user is not read here; the header is rebuilt from the copy saved in
        // preferences.
        mController.getUserLiveData().observe(this, user -> {
            setProfileDetails();
        });
    }

    /**
     * When both the user and the tab key are known, the header shows the user's photo if there is
     * a URL, otherwise a fixed placeholder on the directory tab, otherwise the upload button.
     * While on screen, the title is the directory string on that tab and the company name
     * elsewhere.
     */
    private void setProfileDataForDirectory(String tabKey) {
        if (user != null && tabKey != null) {
            homeGridTollBarBinding.headerLogo.setVisibility(View.GONE);
            homeGridTollBarBinding.uploadButton.setVisibility(View.GONE);

            if (user.getImageUrl() != null && user.getImageUrl().trim().length() > 0) {
                homeGridTollBarBinding.headerLogo.setVisibility(View.VISIBLE);
                ImageUtils.setImage(mContextActivity, user.getImageUrl(), homeGridTollBarBinding.headerLogo, 100);
            } else if (StringUtils.compareCaseInsensitive(tabKey, "directory")) {
                homeGridTollBarBinding.headerLogo.setVisibility(View.VISIBLE);
                homeGridTollBarBinding.headerLogo.setImageResource(R.drawable.group_10427);
            } else
                homeGridTollBarBinding.uploadButton.setVisibility(View.VISIBLE);

        }
        if (tabKey != null) {
            if (isOnScreen) {
                if (StringUtils.compareCaseInsensitive(tabKey, "directory"))
                    homeGridTollBarBinding.messageTitle.setText(mContextActivity.getResources().getString(R.string.transport_directory));
                else
                    homeGridTollBarBinding.messageTitle.setText(mSharedPrefUtils.getValue("COMPANY_NAME", ""));
            }
        }

    }

    /**
     * Reloads the user from the USER_OBJECT preference JSON; an empty or blank value leaves the
     * previous user in place. It picks the photo or the upload button, then
     * setProfileDataForDirectory applies the tab-specific header for currentTabKey, which is null
     * before the first tab opens.
     */
    private void setProfileDetails() {
        String userSaved = mSharedPrefUtils.getValue("USER_OBJECT", "");
        if (userSaved != null && userSaved.trim().length() > 0) {
            user = GsonUtility.getInstance().fromJson(userSaved, new TypeToken<User>() {
            }.getType());
        }
        homeGridTollBarBinding.uploadButton.setVisibility(View.GONE);
        homeGridTollBarBinding.headerLogo.setVisibility(View.GONE);

        if (user != null) {


            if (user.getImageUrl() != null && user.getImageUrl().trim().length() > 0) {
                homeGridTollBarBinding.headerLogo.setVisibility(View.VISIBLE);
                ImageUtils.setImage(mContextActivity, user.getImageUrl(), homeGridTollBarBinding.headerLogo, 100);
            } else
                homeGridTollBarBinding.uploadButton.setVisibility(View.VISIBLE);

        }
        setProfileDataForDirectory(currentTabKey);

    }

    /**
     * Must run once after setContentView. It fills homeGridTollBarBinding, handles the launch deep
     * link, and attaches the toolbar listeners, the keyboard listener and the banner click. It
     * runs before mController exists, so a tab link from the launch intent is parked in
     * bottomTabDeeplink instead of switching tabs.
     */
    private void setViews() {
        if (binding != null) {
            homeGridTollBarBinding = binding.homeGridTollBar;
            setSupportActionBar(homeGridTollBarBinding.toolbar);
            if (getIntent() != null) {
                String url = null;
                // The deep_link_uri extra is read first.
                Bundle b = getIntent().getExtras();
                if (b != null)
                    url = b.getString("deep_link_uri");
                // Utils.gotoHomePageUri passes its link as the intent data.
                if (url == null && getIntent().getData() != null)
                    url = getIntent().getData().toString();
                if (url != null && url.trim().length() > 0)
                    navigateToDeepLink(url);
            }
            homeGridTollBarBinding.uploadButton.setOnClickListener(v -> {
                Intent intent = new Intent(mContextActivity, ActivityProfile.class);
                startActivity(intent);
            });
            homeGridTollBarBinding.headerLogo.setOnClickListener(v -> {
                Intent intent = new Intent(mContextActivity, ActivityProfile.class);
                startActivity(intent);
            });
            homeGridTollBarBinding.headerTitleLayout.setOnClickListener(v -> {
                Intent intent = new Intent(mContextActivity, ActivityProfile.class);
                startActivity(intent);
            });

            // The help listener set below replaces this profile listener, so the button opens the
            // help sheet.
            homeGridTollBarBinding.buttonToolBar.setOnClickListener(v -> {
                Intent intent = new Intent(mContextActivity, ActivityProfile.class);
                startActivity(intent);

            });

            homeGridTollBarBinding.buttonToolBar.setVisibility(View.VISIBLE);
            homeGridTollBarBinding.buttonToolBarTv.setText(mContextActivity.getResources().getString(R.string.help));
            homeGridTollBarBinding.buttonToolBarTv.setBackgroundResource(R.drawable.rounded_white_283964_line);
            homeGridTollBarBinding.buttonToolBarTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_283964));
            homeGridTollBarBinding.buttonToolBarTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // helpCenterNumber is read at click time, so the sheet gets whatever number the config
            // has delivered by then.
            homeGridTollBarBinding.buttonToolBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentHelpMore fragmentHelpMore = new FragmentHelpMore(helpCenterNumber, "home");
                    fragmentHelpMore.show(getSupportFragmentManager(), fragmentHelpMore.getTag());
                }
            });
            // Request code 678 is the one onActivityResult checks to refresh the badge after the
            // inbox closes.
            homeGridTollBarBinding.notificationsBallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(ActivityHome2.this.mContextActivity, InboxActivity.class), 678);

                }
            });

            // Runs on every layout pass. With a root height of 2000 and a visible bottom of 1500
            // the difference is 500, above the 300 limit, so the nav bar is hidden.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.getRoot().getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // 0.15 ratio is perhaps enough to determine keypad height.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard opened

                    if (binding.navView.getVisibility() != View.GONE)
                        binding.navView.setVisibility(View.GONE);
                } else {
                    // Restores the stored visibility rather than VISIBLE, so the nav bar stays
                    // hidden until the tab list has arrived.
                    binding.navView.setVisibility(bottomNavVisibility);

                }
            });

            // A failure while building or sending the tracking event is ignored, and the payments
            // link still opens.
            homeGridTollBarBinding.paymentBanner.headerBannerLayout.setOnClickListener(v -> {
                try {
                    JSONObject propertie = new JSONObject();
                    propertie.put("page_name", pageName);
                    Utils.trackEvent(mContextActivity, "TransportPay banner clicked", propertie);
                } catch (Exception ignored) {
                }

                // Goes through the router, so the payments tab is selected once the tab list
                // exists, or the link is parked until it does.
                navigateToDeepLink("appscheme://app.fleetledger.example/payments");
            });

            // Sets the badge once at startup; onActivityResult updates it again after the inbox.
            setCount();
            homeGridTollBarBinding.notificationsBallIcon.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Sends the uploaded image URL as s3ProfileLink. isOnProcess is set for the call and cleared
     * in each callback here: success, null body, non-200 and failure. On code 200 or 202 with a
     * user, the user is saved, RESULT_OK is set, a profile-edit event is tracked, and the header
     * is rebuilt from the saved copy.
     */
    private void updateUser(String imageUrl) {
        isOnProcess = true;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("s3ProfileLink", imageUrl);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(params).enqueue(new RetroCustumCallBack<GetLoginResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The user object is checked before the status code, so both conditions
                        // must hold before anything is saved.
                        if (response.getResponse().getUser() != null && (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)) {
                            User user = response.getResponse().getUser();
                            Utils.saveUserDetails(user, mSharedPrefUtils, mContextActivity, null);
                            setResult(RESULT_OK);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("mode", "profile-edit");
                                jsonObject.put("name", response.getResponse().getUser().getName());
                                jsonObject.put("company_name", response.getResponse().getUser().getCompanyName());
                                Utils.trackEvent(mContextActivity, "Profile Edit", jsonObject, null, null, null);
                            } catch (Exception ignored) {
                            }
                            setProfileDetails();
                        } else
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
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
        } catch (Exception e) {
        }
    }


    /**
     * With the write-contacts permission, the contacts are saved on the background executor.
     * Without it, the rationale dialog is shown unless a fragment with its tag already exists, so
     * repeated calls do not stack dialogs. An exception from show, such as after the state has
     * been saved, is ignored.
     */
    private void writeSupportContacts() {
        if (MarshMelloPermissionManager.checkPermissionAllowed(this, Manifest.permission.WRITE_CONTACTS)) {
            appExecutor.execute(() -> Utils.saveContacts(ActivityHome2.this));
        } else if (getSupportFragmentManager().findFragmentByTag(DialogContactPermissionRationale.TAG) == null) {
            DialogContactPermissionRationale rationaleDialog = new DialogContactPermissionRationale();
            try {
                rationaleDialog.show(getSupportFragmentManager(), DialogContactPermissionRationale.TAG);
            } catch (Exception ignored) {
            }

        }

    }

    /**
     * Returns -1; onCreate sets the layout itself from the view binding.
     */
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Routes a link by the first substring test that matches, so the order of branches is part of
     * the behaviour. A null or empty link does nothing, and a link that is only the app's scheme
     * and host, with optional trailing slashes, is ignored. Tab links switch tabs when the tab
     * list is loaded and are parked otherwise. Other links open a screen, sheet or dialog at once,
     * and anything unmatched goes to the system as a view intent.
     */
    @Override
    public void navigateToDeepLink(String deepLink) {
        if (!StringUtils.isNullOrEmpty(deepLink)) {
            // matches() needs the whole string to fit: one or more word characters, then "://" and
            // the host, then only slashes. A link with any path after the host does not match and
            // is routed below.
            String rex = "(\\w)+(:\\/\\/app.fleetledger.example)(\\/*)$";
            Pattern p = Pattern.compile(rex);
            Matcher matcher = p.matcher(deepLink);
            if (matcher.matches()) {
                return;
            }
            /**
             * this is to deal with deep links that have a space between the host and the path
             * */
            deepLink = deepLink.replaceAll(" ", "");
            // When the tab list is loaded, selecting the menu item runs navigateToFragment at
            // once; otherwise setBottomNavigation picks the link up later.
            if (deepLink.contains("/payments")) {
                if (mController != null && mController.getHomePageConfigLiveData().getValue() != null) {
                    int pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("payments"));
                    binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));

                } else
                    bottomTabDeeplink = deepLink;
            } else if (deepLink.contains("/directory")) {
                if (mController != null && mController.getHomePageConfigLiveData().getValue() != null) {
                    int pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("directory"));
                    binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));
                } else
                    bottomTabDeeplink = deepLink;

            } else if (deepLink.contains("/khata-and-accounts") || deepLink.contains("/sk-drivers") || deepLink.contains("/sk-parties") || deepLink.contains("/sk-suppliers")) {
                if (mController != null && mController.getHomePageConfigLiveData().getValue() != null) {
                    int pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("khata"));

                    // The bare khata link only switches tabs. Deeper links such as /sk-parties are
                    // also parked so the simple khata fragment receives them when the selection
                    // runs navigateToFragment.
                    if (!deepLink.endsWith("/khata-and-accounts"))
                        bottomTabDeeplink = deepLink;

                    binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));
                } else
                    bottomTabDeeplink = deepLink;
            } else if (deepLink.contains("/tools")) {
                if (mController != null && mController.getHomePageConfigLiveData().getValue() != null) {
                    int pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("tools"));
                    binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));
                } else
                    bottomTabDeeplink = deepLink;
            } else if (deepLink.contains("/auto_fastag")) {
                if (mController != null && mController.getHomePageConfigLiveData().getValue() != null) {
                    int pos_firstNav = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("expense"));
                    binding.navView.setSelectedItemId(getBottomTabLabel(pos_firstNav));
                } else
                    bottomTabDeeplink = deepLink;
            } else if (deepLink.endsWith("/money-transfer")) {
                startActivity(new Intent(mContextActivity, ActivityMoneyTransfer.class));
            } else if (deepLink.contains("/rewards")) {
                Bundle b = new Bundle();
                b.putBoolean("openRewards", true);
                Intent intent = new Intent(mContextActivity, ActivityRewards.class);
                intent.putExtras(b);
                startActivity(intent);
            } else if (deepLink.contains("add_expenses")) {
                openAddExpenses();
            } else if (deepLink.contains("/profile")) {
                Intent intent = new Intent(this, ActivityProfile.class);
                startActivity(intent);
            } else if (deepLink.contains("/premium")) {
                Intent intent = new Intent(this, ActivityProfile.class);
                Bundle bundle = new Bundle();
                bundle.putString("openMode", "premium");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (deepLink.contains("/reset-account")) {
                Intent intent = new Intent(this, ActivityProfile.class);
                Bundle bundle = new Bundle();
                bundle.putString("openMode", "reset-account");
                intent.putExtras(bundle);

                startActivity(intent);
            } else if (deepLink.contains("/manage-staff")) {
                Intent intent = new Intent(this, ActivityProfile.class);
                Bundle bundle = new Bundle();
                bundle.putString("openMode", "manage-staff");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (deepLink.endsWith("/shops")) {
                startActivity(new Intent(this, ActivityOtherKhata.class));
            } else if (deepLink.contains("/invoices/empty")) {
                emptyTripCreate("invoice");
            } else if (deepLink.contains("/unpaid_trips/empty")) {
                emptyTripCreate("unpaid_trips");
            } else if (deepLink.contains("money-transfer/parties/empty")) {
                emptyTripCreate("request_money");
            } else if (deepLink.contains("unpaid_trips")) {
                gotoTrips("unpaid_trips");
            } else if (deepLink.contains("pod_due_trips")) {
                gotoTrips("pod_due_trips");
            } else if (deepLink.contains("trips")) {
                gotoTrips(null);
            } else if (deepLink.endsWith("in-app-reports")) {
                startActivity(new Intent(mContextActivity, ActivityReports.class));
            } else if (deepLink.contains("request_demo")) {
                requestDemo();
            } else if (deepLink.contains("money-transfer/drivers") || deepLink.contains("driver-bulk-payout")) {
                if (mSharedPrefUtils.getValue("P2P_PAYMENTS_COUNT", 0) > 0)
                    startActivity(new Intent(mContextActivity, ActivityBulkPayoutDriverSelection.class));
                else {
                    Intent intent1 = new Intent(mContextActivity, ActivityPaymentEducation.class);
                    gotoDriverPay.launch(intent1);
                }

            } else if (deepLink.contains("money-transfer/suppliers")) {
                if (mSharedPrefUtils.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {

                    startActivity(new Intent(mContextActivity, ActivitySelectVendorToPay.class));
                } else {
                    Intent intent = new Intent(mContextActivity, ActivityPaymentEducation.class);
                    gotoSupplierPay.launch(intent);

                }
            } else if (deepLink.contains("money-transfer/shops")) {
                if (mSharedPrefUtils.getValue("P2P_PAYMENTS_COUNT", 0) > 0) {
                    startActivity(new Intent(mContextActivity, ActivitySelectShopToPay.class));
                } else {
                    Intent intent12 = new Intent(mContextActivity, ActivityPaymentEducation.class);
                    gotoShopPay.launch(intent12);
                }
            } else if (deepLink.contains("fastag/trucks")) {
                // A stored SELF_TRUCKS_COUNT above 0 opens vehicle selection for recharge; 0 or
                // unset opens the intro screen.
                if (mSharedPrefUtils.getValue("SELF_TRUCKS_COUNT", 0) > 0) {
                    startActivity(new Intent(mContextActivity, ActivitySelectVehicleToFasTagReCharge.class));
                } else {
                    startActivity(new Intent(mContextActivity, ActivityFasTagIntro.class));
                }
            } else if (deepLink.contains("/party-ledger")) {
                gotoParties();
            } else if (deepLink.contains("/supplier-ledger")) {
                gotoSuppliers();
            } else if (deepLink.contains("/driver-ledger")) {
                gotoDrivers();
            } else if (deepLink.contains("/transaction-history")) {
                Intent intentPG = new Intent(this, ActivityTransactionHistory.class);
                startActivity(intentPG);
            } else if (deepLink.contains("/help-backdrop")) {

                FragmentHelpMore fragmentHelpMore = new FragmentHelpMore(helpCenterNumber, "home");
                fragmentHelpMore.show(getSupportFragmentManager(), fragmentHelpMore.getTag());

            } else {
                // Any link left unmatched is handed to the system to open.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(deepLink));
                startActivity(i);
            }
        }
    }

    /**
     * Maps the directory tab's index to a menu id and selects it, which runs navigateToFragment.
     * Unlike getBottomTabLabel, any index outside 0 to 3, whether the directory sits at index 4 or
     * is not in the list, selects the fifth slot.
     */
    public void navigateToDirectory() {
        int index = CollectionUtils.findIndex(mController.getHomePageConfigLiveData().getValue(), item -> item.getBottomTabKey().equalsIgnoreCase("directory"));
        int id;
        switch (index) {
            case 0:
                id = R.id.navigation_home;
                break;
            case 1:
                id = R.id.navigation_payments;
                break;
            case 2:
                id = R.id.navigation_khata;
                break;
            case 3:
                id = R.id.navigation_more;
                break;
            default:
                id = R.id.navigation_five;
        }
        binding.navView.setSelectedItemId(id);
    }

    /**
     * On the home slot, back shows the exit sheet when exitCondition holds and otherwise leaves
     * through the base behaviour. On any other slot it switches to home instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (binding.navView.getSelectedItemId() == R.id.navigation_home) {
            if (exitCondition()) {
                ExitPopupBottomSheet popupBottomSheet = new ExitPopupBottomSheet();
                popupBottomSheet.setExitConfig(exitPopupConfig);
                popupBottomSheet.show(getSupportFragmentManager(), popupBottomSheet.getTag());
            } else
                superOnBackPressed();
        } else
            binding.navView.setSelectedItemId(R.id.navigation_home);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created and set as the content before setViews, which needs its toolbar
        // views.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setStatusBarColour(mContextActivity.getResources().getColor(R.color.white));

        setContentView(view);
        setViews();
        // INVISIBLE hides the nav bar but keeps its layout space; the toolbar takes
        // bottomNavVisibility, which is still GONE here.
        binding.navView.setVisibility(View.INVISIBLE);
        binding.homeGridTollBar.getRoot().setVisibility(bottomNavVisibility);

        // Created after setViews, so links in the launch intent have already been parked, and
        // before setObservers, which needs it.
        mController = new Controller(this);

        setObservers();

        registerEventBus();

        {
            // Deferred links are fetched only when the activity was launched without a data URI,
            // so they cannot replace a link that came in the intent.
            if (getIntent().getData() == null) {
                // Routes the Facebook deferred app link when it has a target URI. Test users,
                // whose isTestUser is 1, see a toast with the link, or with null when none was
                // found; the toast is posted to the UI thread.
                AppLinkData.fetchDeferredAppLinkData(this,
                        appLinkData -> {
                            String deeplink = null;
                            if (appLinkData != null && appLinkData.getTargetUri() != null) {
                                navigateToDeepLink(appLinkData.getTargetUri().toString());
                                deeplink = appLinkData.getTargetUri().toString();

                            }

                            if (user != null && user.getIsTestUser() == 1) {
                                String finalDeeplink = deeplink;
                                runOnUiThread(() -> Toast.makeText(ActivityHome2.this, "deferred deeplink " + finalDeeplink, Toast.LENGTH_SHORT).show());
                            }
                        }
                );


                // Routes the Branch session's $canonical_url when it is present and non-empty. A
                // JSON error while reading it is reported to Crashlytics. Test users see the same
                // toast as above.
                Branch.sessionBuilder(null).withCallback((referringParams, error) -> {
                    String deeplink = null;

                    if (referringParams != null && referringParams.has("$canonical_url")) {
                        try {
                            if (referringParams.get("$canonical_url") != null && StringUtils.isValidString(referringParams.get("$canonical_url").toString())) {
                                deeplink = referringParams.get("$canonical_url").toString();
                                navigateToDeepLink(referringParams.get("$canonical_url").toString());

                            }
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    if (user != null && user.getIsTestUser() == 1) {
                        String finalDeeplink = deeplink;
                        runOnUiThread(() -> Toast.makeText(ActivityHome2.this, "deferred deeplink " + finalDeeplink, Toast.LENGTH_SHORT).show());
                    }

                });
            }
        }

        // If contacts were not saved yet and the application flag asks for it, the contact save or
        // its rationale dialog runs after 2000 ms.
        if (!mSharedPrefUtils.getBoolean("SAVED_CONTACT_ALREADY", false) && ((FullTruckload) getApplication()).askContactPermission)
            mainHandler.postDelayed(ActivityHome2.this::writeSupportContacts, 2000);

        ((FullTruckload) getApplication()).fetchContactSyncWorkerStatus();


    }


    /**
     * Sets isInitialized so the next onStart asks the controller for the home page config again.
     */
    @Subscribe
    public void onMessageEvent(RefreshHomeCommandEvent event) {
        isInitialized = true;


    }

    /**
     * For an intent delivered to a running instance, the deep link is read the same way as in
     * setViews: the deep_link_uri extra first, then the intent data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null || intent.getData() != null) {
            String url = null;
            Bundle b = intent.getExtras();
            if (b != null)
                url = b.getString("deep_link_uri");
            if (url == null && intent.getData() != null)
                url = intent.getData().toString();
            if (url != null && url.trim().length() > 0)
                navigateToDeepLink(url);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MarshMelloPermissionManager.WRITE_CONTACTS_REQUEST: {
                // If the contact-write permission is denied, or the request is cancelled (empty
                // results), nothing happens.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    // On grant, the contacts are saved on the background executor, the same as
                    // when writeSupportContacts finds the permission already held.
                    appExecutor.execute(() -> Utils.saveContacts(ActivityHome2.this));
                }
            }

            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 678) setCount(); // the inbox closed: the bell counts what is still unread
    }

    /**
     * Each return to the screen refreshes the title and the profile header from preferences and
     * asks the controller to refresh its data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setMessageTitle();
        setProfileDetails();
        mController.refreshData();


    }

    @Override
    protected void onStart() {
        super.onStart();


        // Each flag is used once and cleared, so one event causes one refetch.
        if (isInitialized) {
            mController.getHomePageConfig();
            isInitialized = false;
        }
        if (userRefresh) {
            mController.getUser();
            userRefresh = false;
        }


    }

    /**
     * Uploads a picked image as the new profile photo. The key is "Production/", then the stored
     * USERID, then the current time in milliseconds plus ".jpg"; user 42 at time 1234 gives
     * "Production/42/1234.jpg". A null attachment does nothing.
     */
    @Override
    protected void selectedImage(Attachment attachment) {

        if (attachment != null) {
            setDialog();
            uniqueID = System.currentTimeMillis() + ".jpg";
            uniqueID = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + uniqueID;
            SingeImageUploader singeImageUploader = new SingeImageUploader(mContextActivity,
                    attachment.getFile().getPath(), uniqueID, (uploadSuccess, imageUrl) -> {
                // The result is used only while the activity is on screen. The progress dialog is
                // stopped on the UI thread, and only a successful upload goes on to updateUser
                // with the returned URL.
                if (isOnScreen) {
                    runOnUiThread(() -> {
                        stopDialog();
                        if (uploadSuccess) {
                            updateUser(imageUrl);
                        }
                    });

                }

            });
            singeImageUploader.startSync();
        }

    }

    /**
     * Passes the chosen home tab to the controller.
     */
    public void setPreferredHomeTab(String tab) {
        mController.setPreferredHomeTab(tab);
    }

    /**
     * The outcome of the recharge screen is handled by the pickWalletRecharge launcher.
     */
    public void openWalletRecharge() {
        Intent intent = new Intent(mContextActivity, ActivityWalletRecharge.class);
        pickWalletRecharge.launch(intent);

    }

    /**
     * The system's answer arrives in onRequestPermissionsResult under WRITE_CONTACTS_REQUEST.
     */
    @Override
    public void requestContactPermission() {
        MarshMelloPermissionManager.verifyWRITE_CONTACTS(ActivityHome2.this);
    }

    /**
     * Shows the profile completion ring: orange below 100 percent, green at 100, with the value
     * rounded, so 87.6 shows as 88. The logo and title click handlers are replaced so both track
     * an event and report position 0 to the given selection callback; navigateToFragment puts the
     * profile handlers back on other tabs.
     */
    public void setProfileProgress(User user, ListItemSelection selection) {
        binding.homeGridTollBar.headerProgressBar.setVisibility(View.VISIBLE);
        if (user.getPercentageComplete() < 100f)
            binding.homeGridTollBar.headerProgressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#ffa552")));
        else
            binding.homeGridTollBar.headerProgressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#20C457")));
        binding.homeGridTollBar.headerProgressBar.setProgress(Math.round(user.getPercentageComplete()));
        binding.homeGridTollBar.headerLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.trackEvent(ActivityHome2.this.mContextActivity, "Directory Profile Icon Clicked", null);
                selection.selectedPosition(0, null);
            }
        });
        // Shows the photo only when the user has an image URL; otherwise the logo keeps its
        // current image.
        if (user.getImageUrl() != null && user.getImageUrl().trim().length() > 0) {

            ImageUtils.setImage(mContextActivity, user.getImageUrl(), homeGridTollBarBinding.headerLogo, 100);
        }
        binding.homeGridTollBar.headerTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.trackEvent(ActivityHome2.this.mContextActivity, "Directory Profile Icon Clicked", null);

                selection.selectedPosition(0, null);
            }
        });

    }

    /**
     * Gives access to the base back behaviour without the exit-popup check in onBackPressed.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void viewInitialized() {
    }

    /**
     * Sets userRefresh so the next onStart asks the controller for the user again.
     */
    @Subscribe
    public void onMessageEvent(UserEditEvent event) {
        userRefresh = true;
    }

    /**
     * Maps a tab position to its menu id: 1 payments, 2 khata, 3 more, 4 five. Position 0 and any
     * other value, a negative one included, select the home slot.
     */
    private int getBottomTabLabel(int pos_firstNav) {
        int selectedItemId;
        switch (pos_firstNav) {
            case 1:
                selectedItemId = R.id.navigation_payments;
                break;
            case 2:
                selectedItemId = R.id.navigation_khata;
                break;
            case 3:
                selectedItemId = R.id.navigation_more;
                break;
            case 4:
                selectedItemId = R.id.navigation_five;
                break;
            default:
                selectedItemId = R.id.navigation_home;
        }
        return selectedItemId;
    }
}
