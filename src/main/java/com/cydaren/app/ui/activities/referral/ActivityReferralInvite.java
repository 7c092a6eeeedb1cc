/*
 * Builds a referral screen that merges the user's referral records from the server with the
 * device's phone contacts into one searchable list. From that list the user can invite a contact,
 * share a referral link with an image to a messaging app, and withdraw a claimable reward to a
 * bank account. Loading runs as a chain: viewInitialized loads the config, setView wires the views
 * and calls getData, and getData fills referralCustomers and partyContacts before starting a
 * background contacts load; selectFilters rebuilds the shown list after each step and after each
 * search edit. Sharing runs getLinkAndShare, shareLink, checkPermissions and then whatsapp, and
 * payout runs getBankDetails, then addBankDetails or gotoConfirm, ending in another getData. The
 * inherited isOnProcess flag keeps getData from starting while a request is in flight, and
 * isOnScreen guards callbacks that touch views.
 */
package com.cydaren.app.ui.activities.referral;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.referral.ReferralInviteAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GetReferralInviterResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.fragments.other_khata.FragmentCollectAmount;
import com.cydaren.app.ui.fragments.other_khata.FragmentWithDrawSuccess;
import com.cydaren.app.ui.fragments.paymnets.FragmentAddBankAccount;
import com.cydaren.app.ui.fragments.referral.FragmentInviteMessage;
import com.cydaren.app.ui.fragments.referral.FragmentInvitedMessage;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers three URIs, one with a custom scheme and https and http forms of the same host and
 * path, that open this activity when followed.
 */
@DeepLink(value = {"tpbook://invite.example/referral", "https://invite.example/referral", "http://invite.example/referral"})
public class ActivityReferralInvite extends BaseActivity {
    // Created in setView, so it stays null until the config has loaded; selectFilters calls
    // setData on it and the search watcher checks it before filtering.
    ReferralInviteAdapter adapter;
    // Device contacts whose numbers are not in partyContacts, sorted by name;
    // getContactsIntoArrayList replaces the whole list at the end of a successful read.
    ArrayList<Customer> phoneContacts = new ArrayList<>();
    // Server referral records keyed by mobile number, rebuilt on each successful getData. If a
    // number appears in several server groups, the last put wins, so INVITED overrides JOINED,
    // which overrides REWARD_PENDING, which overrides REWARDED.
    public HashMap<String, Customer> partyContacts = new HashMap<>();
    ArrayList<Customer> filteredCustomers;
    // Copy of the list last handed to the adapter; row click positions index into it, so it has to
    // be replaced together with the adapter data in selectFilters.
    ArrayList<Customer> displayedCustomers = new ArrayList<>();
    // Taken from the server only when the withdraw panel is shown; while true, clicking any
    // already-referred row opens the thank-you dialog instead of the per-status dialogs.
    boolean maxLimitReached = false;
    // Counters added to every analytics event by sendEvent; the first four come from the server
    // group sizes, and contactsCount from the filtered phone contact list.
    int rewardedCount = 0, joinedCount = 0, invitedCount = 0, rewardPendingCount = 0, contactsCount = 0;
    // Claimable amount from the last load that showed the withdraw panel; passed as is to the
    // collect-amount dialog.
    String claimableAmount = "";
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.button_withdraw)
    MaterialRippleLayout buttonWithdraw;
    @BindView(R.id.withdraw_layout)
    LinearLayout withdrawLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.button_tool_bar_tv)
    TextView buttonToolBarTv;
    @BindView(R.id.message_title)
    TextView messageTitle;
    // Server referrals in group order REWARDED, REWARD_PENDING, JOINED, INVITED, each tagged with
    // its group name; selectFilters places them ahead of phone contacts.
    ArrayList<Customer> referralCustomers = new ArrayList<Customer>();
    // Assigned only on the UI thread in loadConfig; setView returns early while it is null, and
    // shareLink and openThanku dereference it without a null check.
    Config config;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.clear_b)
    ImageView clearB;
    @BindView(R.id.max_limit_amount_tv)
    TextView maxLimitAmountTv;
    @BindView(R.id.max_limit_amount_layout)
    LinearLayout maxLimitAmountLayout;
    // Built in getData with the total number of referrals and the claimable amount, and attached
    // to the payout events; stays null until a load succeeds.
    JSONObject referralEventData;
    // shareMessage is the text placed on the share intent; inviteeNumber selects the chat opened
    // on share, and while it is non-null a permission grant is taken as a share waiting to resume.
    String shareMessage, inviteeNumber;

    // A null toolbar means the views were not bound, so the screen closes before anything else
    // runs. The title gets a default here and the config may replace it later in setView.
    @Override
    protected void viewInitialized() {
        if (toolbar == null) {
            this.finish();
            return;
        }
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        mSharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        messageTitle.setText("Invite and Earn");
        loadConfig();
    }

    // The storage check passes the request code 943; when it fails, nothing is shared here and the
    // later grant reaches onRequestPermissionsResult, which restarts getLinkAndShare while
    // inviteeNumber is set. When it passes, the bundled image and shareMessage go to ImageShare,
    // which reports back an attachment.
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.referrer_image_share);
            if (isOnScreen) {
                // Posted to the progress bar's queue so the visibility change runs on the UI
                // thread.
                progressBar.post(() -> progressBar.setVisibility(View.VISIBLE));
            }
            new ImageShare(mContextActivity, "", new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {
                    // The callback hides the progress and shares only while the screen is visible;
                    // a null attachment ends the flow without opening any app.
                    if (isOnScreen) {
                        progressBar.setVisibility(View.GONE);
                        if (attachment != null) {
                            whatsapp(attachment.getUri());
                        }
                    }
                }
            }, shareMessage, bitmap, false);
        }
    }

    // The config may arrive off the UI thread, so it is applied inside runOnUiThread; if the
    // screen has gone, the config is dropped and setView never runs.
    private void loadConfig() {
        SharedPrefUtils.getConfig(mContextActivity, loaded -> {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        config = loaded;
                        setView();
                    }
                }
            });
        });
    }

    // Applies config text to the header, wires every listener, creates the adapter and then starts
    // getData. Returns at once without a config, so nothing is wired until one is loaded.
    private void setView() {
        if (config == null) {
            return;
        }
        // Replaces "@referral_amount" in the configured title with the configured amount, e.g.
        // "Earn @referral_amount per friend" with amount "50" becomes "Earn 50 per friend".
        if (config != null && config.getReferral_config_v3() != null && config.getReferral_config_v3().getReferral_page_title() != null) {
            messageTitle.setText(
                    config.getReferral_config_v3().getReferral_page_title().replace("@referral_amount",
                            config.getReferral_config_v3().getReferral_amount()));
        }

        if (toolbar == null) {
            this.finish();
            return;
        }
        if (config != null && config.getReferral_config_v3() != null) {
            // The T&C button appears only when the URL is non-blank; the URL is handed to the web
            // view screen under the key "loadUrl".
            if (config.getReferral_config_v3().getTnc_url() != null && config.getReferral_config_v3().getTnc_url().trim().length() > 0) {
                buttonToolBar.setVisibility(View.VISIBLE);
                buttonToolBarTv.setText("T&C");
                buttonToolBarTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
                buttonToolBarTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                buttonToolBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("loadUrl", config.getReferral_config_v3().getTnc_url());
                        Intent intent = new Intent(mContextActivity, ActivityWebView.class);
                        intent.putExtras(b);
                        startActivity(intent);
                        sendEvent("Referral Page - T&C button clicked", null);
                    }
                });
            }
        }
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        // Page name used later by onCreateOptionsMenu to choose the help video.
        pageName = "referral_invite";

        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        // Both panels stay hidden until selectFilters shows the list area and getData decides
        // whether the withdraw panel is shown.
        topLayout.setVisibility(View.GONE);
        withdrawLayout.setVisibility(View.GONE);

        // Rows with no invite type are phone contacts and start an invite once checkMobile accepts
        // the number. Referred rows open a status dialog: REWARDED shows the invited dialog, and
        // INVITED or JOINED shows the re-share dialog. REWARD_PENDING rows do nothing unless the
        // reward limit is reached.
        adapter = new ReferralInviteAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {

                // Guards against a click position that is out of range because the list was
                // replaced after the row was drawn.
                if (displayedCustomers.size() > position) {
                    if (displayedCustomers.get(position).getInviteType() == null) {
                        if (Utils.checkMobile(displayedCustomers.get(position).getMobileNumber(), mContextActivity)) {
                            inVite(displayedCustomers.get(position).getMobileNumber(), displayedCustomers.get(position).getName());
                        }
                    } else {
                        if (maxLimitReached) {
                            openThanku();
                        } else {
                            if (displayedCustomers.get(position).getInviteType().equalsIgnoreCase("REWARDED")) {
                                FragmentInvitedMessage dialogInvited = new FragmentInvitedMessage(displayedCustomers.get(position));
                                dialogInvited.show(getSupportFragmentManager(), dialogInvited.getTag());

                            } else {
                                if (displayedCustomers.get(position).getInviteType().equalsIgnoreCase("INVITED")
                                        || displayedCustomers.get(position).getInviteType().equalsIgnoreCase("JOINED")) {
                                    sendEvent("Referral Page - invited contact clicked", null);
                                    invitedShare(displayedCustomers.get(position));
                                }
                            }
                        }
                    }
                }
            }
        });
        // Every edit re-runs selectFilters against the full lists, so one search event is sent per
        // keystroke.
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter check keeps edits made before setView from filtering into a missing
                // adapter.
                if (adapter != null && s != null) {
                    if (s.toString().trim().length() > 0) {
                        clearB.setVisibility(View.VISIBLE);
                    } else {
                        clearB.setVisibility(View.GONE);
                    }
                    sendEvent("Referral Page - Contact searched", null);
                    selectFilters();
                }
            }
        });
        clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and restores the
                // unfiltered list.
                inputSearch.setText("");
            }
        });
        // The adapter is attached before getData so that results from the first load render
        // straight away.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, adapter);
        getData();
        buttonWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payout event carries referralEventData, which stays null if no load has
                // succeeded yet.
                Utils.trackEvent(mContextActivity, "Referral Reward payout initiated", referralEventData, null, null, null);
                getBankDetails();
            }
        });
    }

    // Sends the contact's number and name to create_user_refer. On a 200 or 202 status in the
    // body, it raises the local invited count before logging the event, so the event carries the
    // new count. It then reloads the referral list and starts a share aimed at this number.
    // isOnProcess, set true here, is cleared in each callback branch.
    private void inVite(String number, String name) {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("refereeNumber", number);
            map.put("name", name);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).create_user_refer(map).enqueue(
                    new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(CustomerCreateResponse model) {
                            // Cleared before getData below, otherwise getData's isOnProcess guard
                            // would skip the reload.
                            isOnProcess = false;
                            if (isOnScreen) {
                                try {
                                    if (model.getStatus().getCode() == 200 || model.getStatus().getCode() == 202) {
                                        try {
                                            JSONObject data = new JSONObject();
                                            data.put("contact_number", number);
                                            data.put("name", name);
                                            invitedCount++;
                                            sendEvent("Referral Page - Contact invited", data);
                                        } catch (Exception e) {

                                        }
                                        getData();
                                        Customer cust = new Customer();
                                        cust.setName(name);
                                        cust.setMobileNumber(number);
                                        // Set before sharing so the share intent opens this
                                        // number's chat, and so a permission grant that arrives
                                        // later resumes this share.
                                        inviteeNumber = number;
                                        cust.setInviteType("INVITED");
                                        getLinkAndShare();
                                    } else {
                                        // Any other body status shows the server's message and
                                        // nothing is shared.
                                        BaseUtitlity.showToast(context, model.getStatus().getMessage());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int statusCode, String message) {
                            super.onSuccessStatusNon200(statusCode, message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }
                    }
            );
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Opens the re-share dialog for an invited or joined contact; any button in it, positive or
    // not, aims the share at that contact's number and starts it.
    private void invitedShare(Customer customer) {
        FragmentInviteMessage dialog = new FragmentInviteMessage(customer,
                new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean positiveCicked) {
                        inviteeNumber = customer.getMobileNumber();
                        getLinkAndShare();
                    }
                }, config);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // A stored REFERRAL_LINK is used whenever it is non-empty. Otherwise a short link is generated
    // with the campaign tag and, if USERID is stored, a referredBy parameter. A null or blank
    // generated URL falls back to the fixed store listing URL. Nothing here stores the result, so
    // each share without a stored link generates a fresh one.
    private void getLinkAndShare() {
        String link = mSharedPrefUtils.getValue("REFERRAL_LINK", "");
        String refUser = mSharedPrefUtils.getValue("USERID", "");
        if (!link.isEmpty()) {
            shareLink(link);
        } else {
            BranchUniversalObject buo = new BranchUniversalObject();
            LinkProperties linkProperties = new LinkProperties();
            linkProperties.setCampaign("IN-APP-REFERRAL");
            if (!refUser.isEmpty()) {
                linkProperties.addControlParameter("referredBy", refUser);
            }
            buo.generateShortUrl(mContextActivity, linkProperties, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    if (url == null || url.trim().length() <= 0) {
                        shareLink("https://play.google.com/store/apps/details?id=in.cydaren.app");
                    } else {
                        shareLink(url);
                    }
                }
            });
        }
    }

    private void shareLink(String url) {
        // The link becomes the whole message only when no share message is configured; a
        // configured message replaces it entirely.
        shareMessage = url;
        if (config.getReferral_config_v3() != null &&
                config.getReferral_config_v3().getShare_message() != null) {
            shareMessage = config.getReferral_config_v3().getShare_message();
            // Fills the "@ref_code" placeholder, e.g. "Join with @ref_code" and code "AB12" give
            // "Join with AB12".
            if (config.getReferralCode() != null) {
                shareMessage = shareMessage.replaceAll("@ref_code", config.getReferralCode());
            }
        }
        // Both branches continue through checkPermissions, which shares the bundled image together
        // with shareMessage.
        if (config.getReferral_config_v3() != null &&
                config.getReferral_config_v3().getShare_image() != null) {
            checkPermissions();
        } else {
            checkPermissions();
        }
    }

    // Builds a send intent for the com.whatsapp package carrying the image and shareMessage, and
    // grants read access to the Uri. Any exception, such as the activity lookup failing when that
    // package is absent, is swallowed and the thank-you dialog is then not shown.
    private void whatsapp(Uri image) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_MAIN);
            // From Android 10 the attachment Uri is passed as is; on older versions it is wrapped
            // again through the app's FileProvider authority from its file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, image);

            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider
                        .getUriForFile(this, "in.cydaren.app.provider", new File(image.getPath())));

            }
            if (inviteeNumber != null && inviteeNumber.trim().length() > 0) {
                // Opens the WhatsApp chat of the invitee directly (number prefixed with country code 91)
                inviteeNumber = inviteeNumber.replace("+", "").replace(" ", "");
                shareIntent.putExtra("jid", "91" + inviteeNumber + "@s.whatsapp.net");
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/png");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
            // Shown right after launching the share, so the dialog is waiting when the user comes
            // back.
            openThanku();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Fills "@referral_amount" in the configured success subtext and shows it; it needs
    // referral_config_v3 and its subtext to be non-null.
    private void openThanku() {
        String sub_text = config.getReferral_config_v3().getSuccessful_invite_backdrop_subtext()
                .replace("@referral_amount", config.getReferral_config_v3().getReferral_amount());
        FragmentWithDrawSuccess dialog = new FragmentWithDrawSuccess(sub_text, "Thanks for inviting");
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // Loads the grouped referrals. The call is skipped with no retry when another request holds
    // isOnProcess or there is no connection.
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;

            try {

                RetrofitWebConnector.getConnector(mSharedPrefUtils).user_get_referrals().enqueue(
                        new RetroCustumCallBack<GetReferralInviterResponse>(mContextActivity, true, true, "", "") {
                            @Override
                            protected void onSuccessStatus200(GetReferralInviterResponse model) {
                                if (isOnScreen) {
                                    if (model.getStatus().getCode() == 200 || model.getStatus().getCode() == 202) {
                                        // Fresh collections on every success, so a reload never
                                        // duplicates rows from an earlier load.
                                        referralCustomers = new ArrayList<>();
                                        partyContacts = new HashMap<>();

                                        // With no referrals object in the response, the list, the
                                        // withdraw panel and the contacts load are all left
                                        // untouched.
                                        if (model.getResponse().getReferrals() != null) {
                                            if (model.getResponse().getReferrals().getREWARDED() != null) {
                                                // A group's count is overwritten only when that
                                                // group is present; an absent group keeps the count
                                                // from the previous load.
                                                rewardedCount = model.getResponse().getReferrals().getREWARDED().size();

                                                for (int i = 0; i < model.getResponse().getReferrals().getREWARDED().size(); i++) {
                                                    model.getResponse().getReferrals().getREWARDED().get(i).setInviteType("REWARDED");
                                                    referralCustomers.add(model.getResponse().getReferrals().getREWARDED().get(i));
                                                    partyContacts.put(model.getResponse().getReferrals().getREWARDED().get(i).getMobileNumber(), model.getResponse().getReferrals().getREWARDED().get(i));

                                                }
                                            }
                                            if (model.getResponse().getReferrals().getREWARD_PENDING() != null) {
                                                rewardPendingCount = model.getResponse().getReferrals().getREWARD_PENDING().size();

                                                for (int i = 0; i < model.getResponse().getReferrals().getREWARD_PENDING().size(); i++) {
                                                    model.getResponse().getReferrals().getREWARD_PENDING().get(i).setInviteType("REWARD_PENDING");
                                                    referralCustomers.add(model.getResponse().getReferrals().getREWARD_PENDING().get(i));
                                                    partyContacts.put(model.getResponse().getReferrals().getREWARD_PENDING().get(i).getMobileNumber(), model.getResponse().getReferrals().getREWARD_PENDING().get(i));

                                                }
                                            }
                                            if (model.getResponse().getReferrals().getJOINED() != null) {
                                                joinedCount = model.getResponse().getReferrals().getJOINED().size();

                                                for (int i = 0; i < model.getResponse().getReferrals().getJOINED().size(); i++) {
                                                    model.getResponse().getReferrals().getJOINED().get(i).setInviteType("JOINED");
                                                    referralCustomers.add(model.getResponse().getReferrals().getJOINED().get(i));
                                                    partyContacts.put(model.getResponse().getReferrals().getJOINED().get(i).getMobileNumber(), model.getResponse().getReferrals().getJOINED().get(i));

                                                }
                                            }
                                            if (model.getResponse().getReferrals().getINVITED() != null) {
                                                invitedCount = model.getResponse().getReferrals().getINVITED().size();

                                                for (int i = 0; i < model.getResponse().getReferrals().getINVITED().size(); i++) {
                                                    model.getResponse().getReferrals().getINVITED().get(i).setInviteType("INVITED");
                                                    referralCustomers.add(model.getResponse().getReferrals().getINVITED().get(i));
                                                    partyContacts.put(model.getResponse().getReferrals().getINVITED().get(i).getMobileNumber(), model.getResponse().getReferrals().getINVITED().get(i));

                                                }
                                            }
                                            try {
                                                referralEventData = new JSONObject();
                                                referralEventData.put("total_users_invited", referralCustomers.size());
                                                // The claimable value is put as returned; a null
                                                // leaves the key out of the JSON object.
                                                referralEventData.put("reward_amount", model.getResponse().getClaimable());
                                            } catch (Exception e) {
                                            }
                                            // The panel shows when claimable or claimed is above
                                            // zero, and the collect button only when claimable is.
                                            // For example, claimable "0" and claimed "50" show the
                                            // panel with a zero amount and no button. && binds
                                            // tighter than ||, so each null check guards only its
                                            // own comparison.
                                            maxLimitAmountLayout.setVisibility(View.GONE);
                                            if (model.getResponse().getClaimable() != null && Utils.convertStingToFloat(model.getResponse().getClaimable()) > 0 || (model.getResponse().getClaimed() != null && Utils.convertStingToFloat(model.getResponse().getClaimed()) > 0)) {
                                                withdrawLayout.setVisibility(View.VISIBLE);
                                                Utils.setPrice(amountTv, model.getResponse().getClaimable(), mContextActivity);
                                                claimableAmount = model.getResponse().getClaimable();
                                                if (model.getResponse().getClaimable() != null && Utils.convertStingToFloat(model.getResponse().getClaimable()) > 0) {
                                                    withdrawTv.setText("Collect " + Utils.getPrice(model.getResponse().getClaimable(), mContextActivity));
                                                    buttonWithdraw.setVisibility(View.VISIBLE);
                                                } else {
                                                    buttonWithdraw.setVisibility(View.GONE);
                                                }
                                                // Updated only while the panel is shown; otherwise
                                                // the value from an earlier load stays in force.
                                                maxLimitReached = model.getResponse().getMaxLimitReached();

                                                if (maxLimitReached) {
                                                    if (config.getReferral_config_v3() != null && config.getReferral_config_v3().getReferral_reward_warning() != null) {
                                                        // Replaces the placeholder and the characters just
                                                        // before it with the configured limit wrapped in
                                                        // bold tags, then renders the result as HTML.
                                                        String st = config.getReferral_config_v3().getReferral_reward_warning().
                                                                replaceAll("\u00e2\u201a\u00b9@referral_reward_limit", "<b>" + "\u00e2\u201a\u00b9" + config.getReferral_config_v3().getReferral_reward_limit() + "</b>");
                                                        maxLimitAmountTv.setText(Html.fromHtml(st));
                                                    }

                                                    maxLimitAmountLayout.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                withdrawLayout.setVisibility(View.GONE);
                                            }
                                            // Shows the referral rows right away, before the phone
                                            // contacts arrive from the background task.
                                            selectFilters();
                                            // Contacts are loaded only when the permission is
                                            // already granted. Otherwise loading continues from
                                            // onRequestPermissionsResult.
                                            if (MarshMelloPermissionManager.verifyREAD_CONTACTS(ActivityReferralInvite.this, true) == PackageManager.PERMISSION_GRANTED) {
                                                getContacts();
                                            }
                                        }
                                    } else {
                                        // A failing body status shows the server message and hands
                                        // the status to Utils.onSuccessCode.
                                        BaseUtitlity.showToast(context, model.getStatus().getMessage());
                                        Utils.onSuccessCode(model.getStatus(), mContextActivity);
                                    }
                                }
                                // Cleared even when off screen, so a later getData is not blocked.
                                isOnProcess = false;
                            }

                            @Override
                            public void onFailure(Call<GetReferralInviterResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                isOnProcess = false;
                            }

                            @Override
                            protected void onSuccessStatusNon200(int statusCode, String message) {
                                super.onSuccessStatusNon200(statusCode, message);
                                isOnProcess = false;
                            }

                            @Override
                            protected void onSuccessStatus200Null() {
                                isOnProcess = false;
                            }
                        }
                );
            } catch (Exception e) {
                e.getMessage();
            }

        }


    }

    // Reads every phone row from the contacts provider, normalises each number with
    // Utils.getMobileNumber, and keeps a row only if checkMobile accepts it and the number has not
    // been seen. A number already in partyContacts is not listed; instead its referral record
    // takes the device name from each non-blank row, so the last such row wins. The method runs on
    // a worker thread from ImageTask. Any exception leaves phoneContacts as it was.
    public void getContactsIntoArrayList() {
        ArrayList<Customer> contacts = new ArrayList<>();
        try {
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, null, null, null);

            ArrayList<String> list = new ArrayList<String>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Phone.NUMBER));

                    number = Utils.getMobileNumber(number);
                    Customer item = new Customer();
                    item.setContact(true);
                    item.setMobileNumber(number);
                    item.setName(name);
                    // A number saved on two contacts keeps only the first row read, under that
                    // row's name.
                    if (!list.contains(number) && Utils.checkMobile(number)) {
                        if (!partyContacts.containsKey(number)) {
                            list.add(number);
                            list.add(item.getName());
                            contacts.add(item);
                        } else if (name != null && name.trim().length() > 0) {
                            partyContacts.get(number).setName(name);

                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Both names are null-safe, so a contact without a display name sorts as an empty
            // name, ahead of named ones.
            Collections.sort(contacts, new Comparator<Customer>() {
                @Override
                public int compare(Customer p1, Customer p2) {
                    // Both names are upper-cased and then compared ignoring case, so the ordering
                    // is case-insensitive. A contact with a null display name is compared as an
                    // empty name.
                    String n1 = p1.getName() == null ? "" : p1.getName();
                    String n2 = p2.getName() == null ? "" : p2.getName();
                    return n1.toUpperCase().compareToIgnoreCase(n2.toUpperCase());
                }
            });
            // The list is swapped in whole after sorting, so the UI thread never sees it
            // half-built.
            phoneContacts = contacts;
            contactsCount = phoneContacts.size();
            // Logged after contactsCount is updated, so the event carries the new count.
            sendEvent("Referral Page", null);
        } catch (Exception e) {
        }
    }

    private void getContacts() {
        // Runs on the shared thread pool so the contacts query stays off the UI thread.
        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    // doInBackground fills phoneContacts on a worker thread and onPostExecute refreshes the list
    // on the UI thread; each side checks isOnScreen on its own, since the screen can close in
    // between.
    private class ImageTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            if (isOnScreen) {
                getContactsIntoArrayList();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (isOnScreen) {
                selectFilters();
            }

        }

    }

    @Override
    protected int contentViewId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_referral_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // The help video is picked by pageName, which setView sets.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen; other items go to the base handling.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // A grant for the contacts request, with no share pending, loads contacts. Any other full
    // grant while an invitee is set restarts the pending share. A denial still logs the page
    // event, and logs a contacts rejection only when no share is pending.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode,
                permissions, grantResults)) {
            // READ_CONTACTS_REQUEST together with no pending invitee means this result is for the
            // contacts permission, so contacts are loaded. Any other granted result while an
            // invitee is pending resumes the share that was waiting on the permission.
            if (inviteeNumber == null &&
                    MarshMelloPermissionManager.verifyREAD_CONTACTS(this) == PackageManager.PERMISSION_GRANTED &&
                    requestCode == MarshMelloPermissionManager.READ_CONTACTS_REQUEST) {
                try {
                    JSONObject data = new JSONObject();
                    Utils.trackEvent(mContextActivity, "Referral contacts permission success",
                            data, null, null, null);
                } catch (Exception e) {

                }
                getContacts();
            } else {
                if (inviteeNumber != null) {
                    getLinkAndShare();
                }
            }
        } else {
            sendEvent("Referral Page", null);
            if (inviteeNumber == null) {
                Utils.trackEvent(mContextActivity, "Referral contacts permission rejected",
                        null, null, null, null);
            }
        }
    }

    // bankDetailsCount holds the size of the last bank list; selectedBank is the account used for
    // payout.
    int bankDetailsCount = 0;
    BankDetails selectedBank;

    // Requests bank accounts for the stored FLEET_OWNER_ID, sent as a one-element array under
    // entity_id, and selects the first account flagged as default. selectedBank is not cleared
    // first, so an account chosen earlier stays selected when the response has no default. Without
    // a selected account the add-bank dialog opens; otherwise the confirm dialog opens.
    public void getBankDetails() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("entity_id", new String[]{mSharedPrefUtils.getString("FLEET_OWNER_ID", "")});
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getBankDetails(map)
                    .enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity,
                            true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(BankDetailsResponse model) {

                            isOnProcess = false;
                            if (isOnScreen) {
                                if (model.getStatus().getCode() == 200 ||
                                        model.getStatus().getCode() == 202) {

                                    bankDetailsCount = model.getResponse().size();
                                    // The loop stops at the first default account, so a later
                                    // default in the list is ignored.
                                    if (model.getResponse().size() > 0) {
                                        for (int i = 0; i < model.getResponse().size(); i++) {
                                            if (model.getResponse().get(i).isIs_default()) {
                                                selectedBank = model.getResponse().get(i);
                                                break;
                                            }
                                        }

                                    }
                                    if (selectedBank == null) {
                                        addBankDetails();
                                    } else {
                                        gotoConfirm();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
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
                    }
                    );
        } catch (Exception e) {
        }
    }

    // Opens the add-bank dialog for the stored owner id. On a returned account the account becomes
    // the payout account, and the confirm step opens only when its verification status is true; a
    // null result does nothing beyond the tracking event.
    private void addBankDetails() {
        FragmentAddBankAccount dialog = new FragmentAddBankAccount(null, null, new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails bankDetails) {
                Utils.trackEvent(mContextActivity, "Referral Reward Bank Account created", referralEventData, null, null, null);
                if (bankDetails != null) {
                    selectedBank = bankDetails;
                    if (bankDetails.isBroker_verification_status()) {
                        gotoConfirm();
                        Utils.paymentVerified(true, ActivityReferralInvite.this, null, null);

                    } else {
                        Utils.paymentVerified(false, ActivityReferralInvite.this, null, null);
                    }
                }
            }
        }, "FLEET_OWNER", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0) + "", null, null);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // Opens the collect dialog with the selected account and the last claimable amount; a
    // completed payout logs success and reloads so the amounts refresh.
    private void gotoConfirm() {
        FragmentCollectAmount dialog = new FragmentCollectAmount(new AddCustomerInterface() {
            @Override
            public void onSelect(Customer customer) {
                Utils.trackEvent(mContextActivity, "Referral Reward payout success", referralEventData, null, null, null);
                getData();

            }
        }, selectedBank, claimableAmount);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // Rebuilds the shown list from referralCustomers followed by phoneContacts. A non-blank search
    // keeps rows whose name or number contains it, ignoring case, e.g. "ram" matches "Ramesh" and
    // "Shriram". A blank search keeps all rows.
    private void selectFilters() {
        if (!isOnScreen) {
            return;
        }
        if (topLayout != null) {
            topLayout.setVisibility(View.VISIBLE);

            // getText is never null for an EditText, so the null check below always passes.
            String name = inputSearch.getText().toString().trim();
            filteredCustomers = new ArrayList<>();
            if (name != null && name.trim().length() > 0) {
                if (referralCustomers != null && referralCustomers.size() > 0) {
                    for (int i = 0; i < referralCustomers.size(); i++) {
                        if (referralCustomers.get(i).getName() != null && referralCustomers.get(i).getName().toLowerCase().contains(name.trim().toLowerCase()) ||
                                referralCustomers.get(i).getMobileNumber() != null && referralCustomers.get(i).getMobileNumber().toLowerCase().contains(name.trim().toLowerCase())) {

                            filteredCustomers.add(referralCustomers.get(i));
                        }
                    }
                }
                if (phoneContacts != null && phoneContacts.size() > 0) {
                    for (int i = 0; i < phoneContacts.size(); i++) {
                        if (phoneContacts.get(i).getName() != null && phoneContacts.get(i).getName().toLowerCase().contains(name.trim().toLowerCase()) ||
                                phoneContacts.get(i).getMobileNumber() != null && phoneContacts.get(i).getMobileNumber().toLowerCase().contains(name.trim().toLowerCase())) {

                            filteredCustomers.add(phoneContacts.get(i));
                        }
                    }
                }
            } else {
                if (referralCustomers != null && referralCustomers.size() > 0) {
                    filteredCustomers.addAll(referralCustomers);
                }
                if (phoneContacts != null && phoneContacts.size() > 0) {
                    filteredCustomers.addAll(phoneContacts);
                }
            }

            // The click handler reads displayedCustomers, so this copy lines positions up with
            // what the adapter shows.
            displayedCustomers = new ArrayList<>(filteredCustomers);
            adapter.setData(filteredCustomers);
        }
    }

    // Adds the five counters to the given object, creating one if it is null, and then tracks the
    // event. For example, an invite event carries the contact number and name plus the counters.
    // JSON errors are swallowed and the event is then not sent.
    private void sendEvent(String name, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        try {
            data.put("count_of_contacts_joined", joinedCount);
            data.put("count_of_contacts_invited", invitedCount);
            data.put("count_of_contacts_rewarded", rewardedCount);
            data.put("count_of_contacts_rewarded_pending", rewardPendingCount);
            data.put("count_of_contacts", contactsCount);


            Utils.trackEvent(mContextActivity, name, data, null, null, null);


        } catch (Exception e) {

        }
    }

}
