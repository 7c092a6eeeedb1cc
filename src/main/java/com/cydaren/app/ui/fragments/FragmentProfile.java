/*
 * Builds the profile screen and its menu actions. onCreateView inflates the binding and requests
 * the app config asynchronously; only when that config arrives on the UI thread does setupViews
 * read preferences, wire the buttons, set visibility from config, subscription and role values,
 * show the cached profile and fetch the user from the server. A successful user fetch runs at most
 * one deferred action named by the openMode argument (premium, staff or account reset). Network
 * results arrive through RetroCustumCallBack subclasses whose handlers act mostly while isOnScreen
 * holds. The prefs field is assigned only in setupViews, so every method reading it depends on
 * that call having run first.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.datamodels.reponse.GetResetAccountResponse;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityBankAccounts;
import com.cydaren.app.ui.activities.ActivityLanguageSelect;
import com.cydaren.app.ui.activities.ActivityProfileSettings;
import com.cydaren.app.ui.activities.ActivityProfileUpdate;
import com.cydaren.app.ui.activities.ActivityProfitAndLoss;
import com.cydaren.app.ui.activities.ActivityReports;
import com.cydaren.app.ui.activities.ActivitySetting;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.activities.multi_user.ActivityMultiUser;
import com.cydaren.app.ui.activities.party.ActivityWebQRCode;
import com.cydaren.app.ui.activities.referral.ActivityReferralInvite;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.vahanInfo.VahanInfoActivity;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentProfileBinding;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentProfile extends FragmentBase {
    /**
     * View binding created in onCreateView; every view access in this class goes through it, so no
     * method touching views may run before onCreateView.
     */
    FragmentProfileBinding binding;
    User user;
    SharedPrefUtils prefs;
    Config config;
    /**
     * Deferred action read from the openMode argument in setupViews; getUser clears it just before
     * dispatching, so each requested action fires at most once.
     */
    String pendingMode;
    /**
     * Set by casting getActivity() to BaseActivity in onCreateView and again in setupViews; a host
     * that is not a BaseActivity throws ClassCastException at that cast.
     */
    BaseActivity activity;
    /**
     * Written by shareLink and read by checkPermissions when building the share, so shareLink has
     * to run before checkPermissions for the message to be current.
     */
    String shareMessage;
    /**
     * Both appContext and hostContext receive the same getContext() value in onCreateView;
     * hostContext is also what the instanceof ActivityHome checks test to pick analytics event
     * names.
     */
    Context appContext;
    Context hostContext;
    boolean hasLoaded = false;

    /**
     * A null bundle leaves the arguments unset, so setupViews finds no openMode and getUser
     * dispatches nothing.
     */
    public static FragmentProfile newInstance(Bundle args) {
        FragmentProfile fragment = new FragmentProfile();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void checkPermissions() {
        // The share proceeds only when the permission manager reports read/write access. The
        // progress bar shown by getLinkAndShare is hidden immediately when access is missing, but
        // on the granted path only once the share callback fires while on screen.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 943)) {
            // permission is already exists...
            Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.referrer_image_share);
            new ImageShare(hostContext, "", new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            // Analytics errors are swallowed so a tracking failure cannot break
                            // the share callback.
                            JSONObject jsonObject = new JSONObject();
                            Utils.trackEvent(hostContext, "App Share", jsonObject, null, null, null);
                        } catch (Exception e) {

                        }
                    }
                }
            }, shareMessage, myBitmap);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }

    }

    private void getLinkAndShare() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // A cached REFERRAL_LINK short-circuits link generation. USERID is added as the referredBy
        // control parameter only when non-empty, so a link made without a stored user carries only
        // the campaign.
        String branchUrl = prefs.getValue("REFERRAL_LINK", "");
        String userID = prefs.getValue("USERID", "");
        if (!branchUrl.isEmpty()) {
            shareLink(branchUrl);
        } else {
            BranchUniversalObject buo = new BranchUniversalObject();
            LinkProperties lp = new LinkProperties()
                    .setCampaign("IN-APP-REFERRAL");
            if (!userID.isEmpty()) {
                lp.addControlParameter("referredBy", userID);
            }
            // The link is generated asynchronously; the listener gets the short URL or an error. A
            // null or blank URL, as on an error, falls back to a fixed store listing link, so
            // shareLink is reached either way.
            buo.generateShortUrl(getContext(), lp, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String branchUrl, BranchError error) {
                    if (branchUrl != null && branchUrl.trim().length() > 0) {
                        shareLink(branchUrl);
                    } else {
                        shareLink("https://play.google.com/store/apps/details?id=in.cydaren.app");
                    }
                }
            });
        }
    }

    private void getUser() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Fetches the current user; the result refreshes the profile views and then may run
            // the pending openMode action.
            RetrofitWebConnector.getConnector(prefs).get_user().enqueue(new RetroCustumCallBack<GetLoginResponse>(hostContext, false, true,
                    "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse addItemResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Codes 200 and 202 both count as success here and in every other handler
                        // of this class.
                        if (addItemResponse.getStatus().getCode() == 200 || addItemResponse.getStatus().getCode() == 202) {
                            if (addItemResponse.getResponse().getUser() != null) {
                                Utils.saveUserDetails(addItemResponse.getResponse().getUser(), prefs, context, null);
                            }
                            // The field is assigned even when the response user is null, but
                            // setProfileDetails then re-reads USER_OBJECT from prefs and can
                            // restore it from the stored copy.
                            user = addItemResponse.getResponse().getUser();
                            setProfileDetails();

                            // Checked with contains in a fixed order, premium first; for example
                            // an openMode of "open-premium" runs openPremium, and a value
                            // containing both words still runs only the premium branch.
                            if (pendingMode != null && pendingMode.contains("premium")) {
                                pendingMode = null;
                                openPremium();
                            } else if (pendingMode != null && pendingMode.contains("manage-staff")) {
                                pendingMode = null;
                                openStaff();
                            } else if (pendingMode != null && pendingMode.contains("reset-account")) {
                                pendingMode = null;
                                resetConformation();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }


                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    if (isOnScreen) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void goToTruckInfo() {
        // Same click, different event name depending on whether the host is ActivityHome.
        if (hostContext instanceof ActivityHome) {
            Utils.trackEvent(hostContext, "More - Vehicle Info lookup clicked - New Home Page", null, null, null, null);
        } else {
            Utils.trackEvent(hostContext, "Vehicle Info finder clicked", null, null, null, null);
        }

        Intent intent = new Intent(getContext(), VahanInfoActivity.class);
        startActivity(intent);
    }

    private void loadConfig() {
        // The config arrives through a callback; runOnUiThread moves the view work to the main
        // thread whatever thread delivers it, and the isOnScreen check skips setupViews once the
        // fragment is no longer shown.
        SharedPrefUtils.getConfig(appContext, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                // Relies on the activity field set in onCreateView before loadConfig is called;
                // exceptions thrown inside setupViews are caught and dropped here.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                FragmentProfile.this.config = config;
                                setupViews();
                            }
                        } catch (Exception exception) {

                        }
                    }
                });
            }
        });
    }

    private void log_out() {
        try {
            isOnProcess = true;

            // Local sign-out happens only in the success handler while on screen; the failure and
            // non-200 handlers just reset isOnProcess, so the stored session stays intact.
            RetrofitWebConnector.getConnector(prefs).log_out().enqueue(new RetroCustumCallBack<GeneralResponse>(hostContext, true, true,
                    "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }


                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (hostContext instanceof ActivityHome) {
                            Utils.trackEvent(hostContext, "More - Logout clicked - New Home Page", null, null, null, null);
                        } else {
                            Utils.trackEvent(context, "Logout", new JSONObject(), null, null, null);
                        }
                        // These profile values and flags are reset for any status code that
                        // reaches this handler, before the code is examined.
                        prefs.saveValue("USER_NAME", "");
                        prefs.saveValue("CONTACT_NUMBER", "");
                        prefs.saveValue("COMPANY_NAME", "");
                        prefs.saveValue("ENABLED_moengage", Boolean.TRUE);
                        prefs.saveValue("TRUCK_DOC_BLACKLIST_BANNER_DISMISSED", Boolean.FALSE);
                        prefs.saveValue("isWalletEligible", Boolean.FALSE);


                        // Both branches clear the sign-in flag and tokens and restart at
                        // LoginActivity with NEW_TASK and CLEAR_TASK, which discards the existing
                        // back stack; only a 200 or 202 code also logs out of the Branch session.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            prefs.saveValue("SIGININ_VALUE", Boolean.FALSE);
                            prefs.saveValue("TOKEN_ID", "");
                            prefs.saveValue("ACCESS_TOKEN", "");
                            Branch.getInstance().logout();
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            activity.finish();
                        } else {
                            prefs.saveValue("SIGININ_VALUE", Boolean.FALSE);
                            prefs.saveValue("TOKEN_ID", "");
                            prefs.saveValue("ACCESS_TOKEN", "");
                            startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            activity.finish();
                        }

                    }
                }
            });

        } catch (Exception e) {

        }
    }


    private void openPremium() {
        // Shows the premium sheet only when SUB_SCRIPTION_STATUS equals "active" ignoring case;
        // otherwise nothing happens. Unlike the button visibility rule, SUB_SCRIPTION_TYPE is not
        // checked here.
        if (prefs.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active")) {
            FragmentPremiumMember fragmentPremiumMember = new FragmentPremiumMember();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentPremiumMember.show(fragmentManager, fragmentPremiumMember.getTag());
        }
    }

    private void openStaff() {
        // Active subscribers go straight to ActivityMultiUser; others get an analytics event and
        // the FragmentManageStaff sheet.
        if (prefs.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active")) {
            startActivity(new Intent(hostContext, ActivityMultiUser.class));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                Utils.trackEvent(hostContext, "User Management attempted", jsonObject, null, null, null);
            } catch (Exception e) {

            }
            // The callback ignores its flag and opens ActivityWebQRCode whatever value it
            // receives.
            FragmentManageStaff fragmnetPurchase = new FragmentManageStaff(new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isclick) {
                    startActivity(new Intent(hostContext, ActivityWebQRCode.class));
                }
            });
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmnetPurchase.show(fragmentManager, fragmnetPurchase.getTag());
        }
    }

    private void resetAccount() {


        try {

            HashMap<String, Object> parm = new HashMap<>();

            // The reset request is sent with an empty parameter map.
            RetrofitWebConnector.getConnector(prefs).reset_account(parm).enqueue(new RetroCustumCallBack<GetResetAccountResponse>(hostContext, true,
                    true,
                    "", "") {

                @Override
                protected void onSuccessStatus200(GetResetAccountResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            JSONObject jsonObject = new JSONObject();
                            // Each response entry is copied into the analytics payload as a
                            // string; a null value throws inside the try, which ends the copy but
                            // keeps the entries already added, and the event is still tracked.
                            if (response.getResponse() != null && response.getResponse().size() > 0) {
                                try {
                                    Set<String> keys = response.getResponse().keySet();
                                    for (String key : keys) {
                                        jsonObject.put(key, response.getResponse().get(key).toString());
                                    }
                                } catch (Exception e) {

                                }
                            }
                            Utils.trackEvent(hostContext, "Reset Account confirmation popup - Reset anyway clicked", jsonObject, null, null, null);
                            // The result message sheet is shown only after a 200 or 202 code.
                            FragmnetAccountResetMessage fragmnetAccountResetMessage = new FragmnetAccountResetMessage();
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            fragmnetAccountResetMessage.show(fragmentManager, fragmnetAccountResetMessage.getTag());
                        } else {
                            // A non-success code inside the 200 handler shows the server message
                            // as a toast and passes the status on to Utils.onSuccessCode.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetResetAccountResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);

                    if (isOnScreen) {

                    }
                }
            });
        } catch (Exception e) {

        }

    }

    private void resetConformation() {
        if (hostContext instanceof ActivityHome) {
            Utils.trackEvent(hostContext, "More - Reset Account clicked - New Home Page", null, null, null, null);
        } else {
            Utils.trackEvent(hostContext, "Reset Account clicked", null, null, null, null);
        }


        // Red-themed confirmation dialog that guards the account reset.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(hostContext,R.style.AlertDialogTheme_Red);

        builder.setMessage(hostContext.getResources().getString(R.string.resetting_message));


        // The positive slot carries Cancel and does nothing beyond the dialog's default dismissal;
        // the destructive reset is on the negative button.
        builder.setPositiveButton(hostContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton(hostContext.getResources().getString(R.string.reset_anyway), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetAccount();
            }
        });

        // getButton returns the buttons only after the dialog is shown, so setAllCaps must follow
        // show(); turning off all-caps keeps the label text as written.
        AlertDialog alert = builder.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }


    private void selectReportType(String repostType) {
        // Matching ignores case, so "profitandloss" also opens ActivityProfitAndLoss, with an
        // empty extras bundle; a null report type throws here.
        if (repostType.equalsIgnoreCase("ProfitAndLoss")) {
            try {
                JSONObject jsonObject = new JSONObject();
                Utils.trackEvent(hostContext, "Profit And Loss Report Initiated", jsonObject, null, null, null);
            } catch (Exception e) {

            }
            Intent intent = new Intent(hostContext, ActivityProfitAndLoss.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            if (repostType.equalsIgnoreCase("vendor")) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("party name", "profile");
                    jsonObject.put("type", "vendor");
                    Utils.trackEvent(hostContext, "Export Data Initiated", jsonObject, null, null, null);
                } catch (Exception e) {

                }
            }

            Intent intent = new Intent(hostContext, ActivityReports.class);
            Bundle bundle = new Bundle();
            // isVendors is true only for "vendor" in any case; for example "Vendor" sends true and
            // tracks Export Data Initiated, while "customer" sends false with no event.
            bundle.putBoolean("isVendors", repostType.equalsIgnoreCase("vendor"));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    private void shareLink(String branchUrl) {
        // The message defaults to the bare URL. With a template such as "Join @install_link code
        // @ref_code", URL X and referral code ABC it becomes "Join X code ABC". replaceAll reads
        // its first argument as a regex and treats "$" and "\" in the replacement specially.
        shareMessage = branchUrl;
        if (config.getReferral_config_v3() != null && config.getReferral_config_v3().getShare_message() != null) {
            shareMessage = config.getReferral_config_v3().getShare_message().replaceAll("@install_link", branchUrl);
            // Without a referral code the @ref_code placeholder is left in the message as literal
            // text.
            if (config.getReferralCode() != null) {
                shareMessage = shareMessage.replaceAll("@ref_code", config.getReferralCode());
            }
        }
        if (config.getReferral_config_v3() != null && config.getReferral_config_v3().getShare_image() != null) {
            checkPermissions();
        } else {
            checkPermissions();
        }


    }

    private void updateSettings(HashMap<String, Object> map) {
        // On a 200 or 202 reply carrying a user nothing is shown; a 200 or 202 without a user
        // toasts the server message; the non-200 handler toasts the status while on screen.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs).update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(hostContext, true, true,
                    "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse addItemResponse) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (addItemResponse.getStatus().getCode() == 200 || addItemResponse.getStatus().getCode() == 202) {
                            if (addItemResponse.getResponse().getUser() != null && (addItemResponse.getStatus().getCode() == 200 || addItemResponse.getStatus().getCode() == 202)) {
                            } else {
                                BaseUtitlity.showToast(context, addItemResponse.getStatus().getMessage());
                                Utils.onSuccessCode(addItemResponse.getStatus(), context);
                            }

                        }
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
                protected void onSuccessStatusNon200(int code, String status) {
                    super.onSuccessStatusNon200(code, status);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showToast(context, status);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        appContext = getContext();
        hostContext = getContext();
        activity = (BaseActivity) getActivity();
        // Returns before the config is available; setupViews runs later from the config callback.
        loadConfig();
        return root;
    }

    void setupViews() {
        // Re-read because this runs from the config callback, after onCreateView.
        activity = (BaseActivity) getActivity();
        // The only assignment of prefs; getUser, setProfileDetails and the click handlers set
        // below all depend on it.
        prefs = SharedPrefUtils.getInstance(hostContext);

        if (getArguments() != null) {
            // Read once and then removed from the arguments bundle, so a later setupViews on the
            // same arguments finds no openMode.
            pendingMode = getArguments().getString("openMode");
            getArguments().remove("openMode");
        }


        // This listener and the language listener are wired before the null-config return, so they
        // work even without a config.
        binding.buttonWebGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(appContext, ActivityWebQRCode.class));
            }
        });

        binding.buttonLanguageGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostContext instanceof ActivityHome) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("current_language", prefs.getValue("LANGUAGE", ""));

                        Utils.trackEvent(hostContext, "More - Language clicked - New Home Page", jsonObject, null, null, null);
                    } catch (Exception e) {

                    }
                }

                // Request code 1100 is matched in onActivityResult to handle the language change.
                startActivityForResult(new Intent(appContext, ActivityLanguageSelect.class), 1100);
            }
        });

        // Progress and referral views start hidden; the referral section reappears only when the
        // config allows it.
        binding.progressBar.setVisibility(View.GONE);
        binding.referrerLayout.setVisibility(View.GONE);

        // With no config the remaining buttons stay unwired, the profile is not shown and no user
        // fetch happens.
        if (config == null) {
            return;
        }


        if (config != null) {
            // show_referral must equal "1" ignoring case; any other value, or a missing one, hides
            // the section.
            if (config.getReferral_config_v3() != null && config.getReferral_config_v3().isShow_referral() != null && config.getReferral_config_v3().isShow_referral().equalsIgnoreCase("1")) {
                binding.referrerLayout.setVisibility(View.VISIBLE);
                binding.referButton.setVisibility(View.VISIBLE);
                // This assumes the widget text and referral amount are non-null whenever
                // show_referral is "1"; otherwise replace throws here.
                binding.referTitleTv.setText(config.getReferral_config_v3().getReferral_widget_text().replace("@referral_amount", config.getReferral_config_v3().getReferral_amount()));
            } else {
                binding.referrerLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the referral block, so for these users it overrides whatever visibility that
        // block set.
        if (Utils.isSimpleKhataUser(getContext())) {
            binding.buttonWebGrid.setVisibility(View.GONE);
            binding.buttonManageStaff.setVisibility(View.GONE);
            binding.referrerLayout.setVisibility(View.GONE);
        }


        binding.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9889 makes onActivityResult refresh the profile when the editor
                // returns RESULT_OK.
                startActivityForResult(new Intent(hostContext, ActivityProfileUpdate.class), 9889);
            }
        });
        binding.buttonBankDeatilsGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hostContext instanceof ActivityHome) {
                    Utils.trackEvent(hostContext, "More - Bank Accounts clicked - New Home Page", null, null, null, null);
                }
                startActivity(new Intent(hostContext, ActivityBankAccounts.class));
            }
        });


        binding.buttonProfileSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostContext instanceof ActivityHome) {
                    Utils.trackEvent(hostContext, "More - Settings clicked - New Home Page", null, null, null, null);
                }
                startActivity(new Intent(hostContext, ActivityProfileSettings.class));
            }
        });

        // Both checks ignore case and both must pass; for example status "active" with type
        // "TRIAL" hides the button.
        if (prefs.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active") && prefs.getValue("SUB_SCRIPTION_TYPE", "").equalsIgnoreCase("PAID")) {
            binding.buttonPremium.setVisibility(View.VISIBLE);
        } else {
            binding.buttonPremium.setVisibility(View.GONE);
        }
        binding.buttonPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPremium();
            }
        });


        binding.referButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.trackEvent(hostContext, "Refer App Initiated", new JSONObject(), null, null, null);
                if (prefs.getValue("REFERRAL_INTRO_DONE", Boolean.FALSE)) {
                    startActivity(new Intent(hostContext, ActivityReferralInvite.class));
                } else {
                    startActivity(new Intent(hostContext, ActivityReferralInvite.class));
                }

            }
        });
        binding.buttonBackupGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostContext instanceof ActivityHome) {
                    Utils.trackEvent(hostContext, "More - Security & Backup clicked - New Home Page", null, null, null, null);
                }
                startActivity(new Intent(hostContext, ActivitySetting.class));
            }
        });
        binding.buttonManageStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostContext instanceof ActivityHome) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("is_premium_user", prefs.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active"));
                        Utils.trackEvent(hostContext, "More - Manage Staff clicked - New Home Page", jsonObject, null, null, null);
                    } catch (Exception e) {

                    }
                }
                openStaff();
            }
        });
        binding.buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout flow runs only when the dialog callback reports false; passDiveApps
                // is called with the prefs before the logout request.
                Utils.showCustomDialog(hostContext, null, "Are you sure you want to logout?", hostContext.getResources().getString(R.string.log_out), "Cancel", new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isclick) {
                        if (!isclick) {
                            CommonWebServices.passDiveApps(FragmentProfile.this.prefs,hostContext);
                            log_out();
                        }
                    }
                });
            }
        });
        // The key defaults to true, so the language option shows when the preference was never
        // written.
        if (prefs.getValue("enableLanguageSelection", Boolean.TRUE)) {
            binding.buttonLanguageGrid.setVisibility(View.VISIBLE);
            binding.buttonLanguageGridLine.setVisibility(View.VISIBLE);
        } else {
            binding.buttonLanguageGrid.setVisibility(View.GONE);
            binding.buttonLanguageGridLine.setVisibility(View.GONE);
        }

        // Runs after the language check, so a non-admin role hides the language option even when
        // enabled; for example enableLanguageSelection true with USER_ROLE "STAFF" hides it. An
        // empty role also counts as non-admin.
        if (!prefs.getValue("USER_ROLE", "").equalsIgnoreCase("ADMIN")) {
            binding.buttonBankDeatilsGrid.setVisibility(View.GONE);
            binding.buttonBankDeatilsGridLine.setVisibility(View.GONE);
            binding.buttonEdit.setVisibility(View.GONE);
            binding.buttonProfileSettings.setVisibility(View.GONE);

            binding.buttonLanguageGrid.setVisibility(View.GONE);
            binding.buttonLanguageGridLine.setVisibility(View.GONE);
        }

        binding.profileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(hostContext, ActivityProfileUpdate.class), 9889);

            }
        });
        binding.buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetConformation();
            }
        });


        // Shows the version label and the app_version string joined by " : ".
        binding.versionTv.setText(hostContext.getText(R.string.version) + " : " + getString(R.string.app_version));

        // Opens the privacy page in whatever app handles ACTION_VIEW for that URL.
        binding.layoutPrivacyPolicy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cydaren.in/privacy"))));

        // The cached profile is shown at once from prefs, then getUser refreshes it from the
        // server.
        setProfileDetails();

        getUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful language change the home host is recreated so its views are rebuilt;
        // any other host is finished with RESULT_OK so its caller can react.
        if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            if (hostContext instanceof ActivityHome) {
                activity.recreate();

            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }


        } else if (requestCode == 9889 && resultCode == Activity.RESULT_OK) {
            // A successful return from ActivityProfileUpdate repaints the profile from the stored
            // USER_OBJECT.
            setProfileDetails();
        }else if(requestCode==8765){
            FragmentShareSuccess fragmentShareSuccess = new FragmentShareSuccess();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentShareSuccess.show(fragmentManager, fragmentShareSuccess.getTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setProfileDetails() {
        // USER_OBJECT holds the user as JSON; a blank value keeps the current user field, while
        // malformed JSON makes Gson throw.
        String userstring = prefs.getValue("USER_OBJECT", "");
        if (userstring != null && userstring.trim().length() > 0) {
            // The TypeToken passes the User type to Gson for deserialization.
            user = GsonUtility.getInstance().fromJson(userstring, new TypeToken<User>() {
            }.getType());
        }

        // With no user from prefs or the server the views are left as they are.
        if (user != null) {
            Utils.setCapitalize(binding.nameTv, user.getName());
            Utils.setCapitalize(binding.companyName, user.getCompanyName());

            // The host's title is set to the company name as well as the company name view.
            activity.setTitle(user.getCompanyName());
            Utils.setMobileNumber(binding.mobileTv, user.getPhoneNumber());
            if (user.getImageUrl() != null && user.getImageUrl().trim().length() > 0) {
                binding.profileIv.setVisibility(View.VISIBLE);
                ImageUtils.setImage(hostContext, user.getImageUrl(), binding.profileIv, 100);
            } else {
                // The image view is made visible in both branches; an empty or blank URL shows the
                // placeholder drawable instead of loading.
                binding.profileIv.setVisibility(View.VISIBLE);
                binding.profileIv.setImageResource(R.drawable.transport_book_logo_empty);
            }

        }
    }
}
