/*
 * Shows one party's ledger: it loads the party from the server, fills the header (name, balance,
 * collection reminder) and builds a tabbed pager of trips, passbook payments and, when the app
 * config allows it, invoices. The party id comes from the launching bundle or from a deep link,
 * whose suffix becomes a pending action applied once the first load has built the tabs. Child
 * screens for payments, invoices and trips report back through activity results, an event bus
 * event or shared-preference flags, and each route ends in reloading the party and the visible
 * tab. Edits made here set hasChanges, so going back returns RESULT_OK to the caller.
 */
package com.cydaren.app.ui.activities.party;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.events.TripAddEditEvent;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityShareTransporterReport;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.invoices.ActivityCreateInvoice;
import com.cydaren.app.ui.activities.reports.PassbookReportActivity;
import com.cydaren.app.ui.activities.reports.TripBalanceReportActivity;
import com.cydaren.app.ui.fragments.FragmentAddCustomer;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.party.FragmentPartyCollectionReminder;
import com.cydaren.app.ui.fragments.party.FragmentPartyInvoices;
import com.cydaren.app.ui.fragments.party.FragmentPartyPayments;
import com.cydaren.app.ui.fragments.party.FragmentPartyTrips;
import com.cydaren.app.ui.fragments.party.ReportChooserBottomSheet;
import com.cydaren.app.ui.fragments.party.openingBalance.AddOpeningBalanceBottomSheet;
import com.cydaren.app.ui.fragments.party.openingBalance.EditOpeningBalanceSheet;
import com.cydaren.app.ui.fragments.party.openingBalance.OpeningBalanceDetailsBottomSheet;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityPartyDetailsBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each deep link pattern carries a customer_id path value; the optional suffixes help, reminders,
 * edit, invoices and payments are read back from the URI in setViews and turned into a pending
 * action.
 */
@DeepLink({"tpbook://app.freightledger.example/parties/{customer_id}",
        "https://app.freightledger.example/parties/{customer_id}",
        "http://app.freightledger.example/parties/{customer_id}",
        "tpbook://app.freightledger.example/parties/{customer_id}/help",
        "http://app.freightledger.example/parties/{customer_id}/help",
        "https://app.freightledger.example/parties/{customer_id}/help",
        "tpbook://app.freightledger.example/parties/{customer_id}/reminders",
        "https://app.freightledger.example/parties/{customer_id}/reminders",
        "http://app.freightledger.example/parties/{customer_id}/reminders",
        "tpbook://app.freightledger.example/parties/{customer_id}/edit",
        "https://app.freightledger.example/parties/{customer_id}/edit",
        "http://app.freightledger.example/parties/{customer_id}/edit",
        "tpbook://app.freightledger.example/parties/{customer_id}/invoices",
        "https://app.freightledger.example/parties/{customer_id}/invoices",
        "http://app.freightledger.example/parties/{customer_id}/invoices",
        "tpbook://app.freightledger.example/parties/{customer_id}/payments",
        "https://app.freightledger.example/parties/{customer_id}/payments",
        "http://app.freightledger.example/parties/{customer_id}/payments"})
public class ActivityPartyDetailsPage extends ImageCaptureActivity implements ReportChooserBottomSheet.ReportChooserListener {

    // Party id as a string, taken from the bundle's long "customerId" or from a deep link's
    // "customer_id" extra; every request and child fragment for this page is keyed by it.
    String partyCustomerId;
    // Action named by the deep link suffix, held until setTabs runs after the first successful
    // load, then cleared so it is applied only once.
    String pendingTabAction;

    ActivityPartyDetailsBinding binding;

    public Customer customer;

    SharedPrefUtils sharedPrefs;

    public int tripsCount = 0;

    SectionsPagerAdapter sectionsAdapter;

    // Falls back to "Party Ledger" when the launching bundle has no "pageMode" value.
    public String pageMode = "Party Ledger";

    // Kept by the global layout listener in setViews; while true, hideFabLayout leaves the action
    // layout alone, so fragments cannot show it over the keyboard.
    boolean keyboardShown = false;

    // onCreate sets the content view itself through view binding.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void selectedImage(Attachment attachment) {


    }

    // Expands the collapsing app bar with animation, bringing the header back into view.
    public void scrollToTop() {

        binding.appbar.setExpanded(true, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tabs are not restored after a recreate: getItem builds them for the fields that reload them,
        // where the restored ones, made before the party loaded, stayed empty.
        super.onCreate(null);
        binding = ActivityPartyDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setViews();

        registerEventBus();
    }


    // Until getCustomer succeeds, only the plain menu is inflated; the success path calls
    // invalidateOptionsMenu, which re-enters here with customerLoaded true and inflates the full
    // party menu. The WhatsApp item is hidden in either case.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (customerLoaded) {
            getMenuInflater().inflate(R.menu.customer_deatils_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.red_youtub_menu, menu);

        }

        MenuItem waItem = menu.findItem(R.id.action_whats_app);
        if (waItem != null) {
            waItem.setVisible(false);
        }

        MenuItem videoItem = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, videoItem);

        return true;
    }

    // A trip added or edited for this same party only marks the page; the reload happens in
    // checkRefreshNeed when the page resumes. The event's numeric id is compared as a string with
    // partyCustomerId.
    @Subscribe
    public void onMessageEvent(final TripAddEditEvent event) {
        if (partyCustomerId.equals(String.valueOf(event.getCustomerId()))) {
            isInitialized = true;
        }
    }

    // The overflow item opens a popup anchored to its own view; Home finishes through onFinish so
    // the result code matches a back press.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_more: {
                menuOptions(findViewById(R.id.action_more));
                break;
            }
            case android.R.id.home: {
                onFinish();

                break;
            }
            default: {
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    // RESULT_OK tells the caller to reload only when something changed here: a refresh, an invoice
    // or payment saved, or a deletion (which sets its own result).
    private void onFinish() {
        if (hasChanges)
            setResult(RESULT_OK);
        finish();
    }

    // Builds the party actions popup each time it opens, so item visibility follows the customer
    // loaded at that moment.
    private void menuOptions(View contentRoot) {
        PopupMenu popup = new PopupMenu(mContextActivity, contentRoot);
        popup.getMenuInflater().inflate(R.menu.customer_menu, popup.getMenu());

        MenuItem editItem = popup.getMenu().findItem(R.id.action_edit);
        if (editItem != null && allowEditDelete) {
            editItem.setVisible(true);
        } else if (editItem != null) {
            editItem.setVisible(false);
        }

        MenuItem deleteItem = popup.getMenu().findItem(R.id.action_delete);

        if (deleteItem != null && allowEditDelete) {
            deleteItem.setVisible(true);
        } else if (deleteItem != null) {
            deleteItem.setVisible(false);
        }

        MenuItem callItem = popup.getMenu().findItem(R.id.action_call);

        // Calling is offered only when the party has a mobile number that is not blank after
        // trimming.
        if (callItem != null && customer != null && customer.getMobileNumber() != null && customer.getMobileNumber().trim().length() > 0) {
            callItem.setVisible(true);
        } else if (callItem != null) {
            callItem.setVisible(false);
        }

        // Exactly one of the add and edit opening balance items stays visible once the customer is
        // loaded, chosen by whether it has an opening balance; with no customer both keep their
        // inflated visibility.
        MenuItem addOpneingBalance = popup.getMenu().findItem(R.id.add_opening_balance);
        if (addOpneingBalance != null) {
            if (customer != null && customer.getOpeningBalance() != null) {
                addOpneingBalance.setVisible(false);
            }

        }

        MenuItem editOpeningBalance = popup.getMenu().findItem(R.id.edit_opening_balance);
        if (editOpeningBalance != null) {
            if (customer != null && customer.getOpeningBalance() == null) {
                editOpeningBalance.setVisible(false);
            }

        }

        // Delete asks for confirmation first and only calls delteParty on the positive button; the
        // other items act at once.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.action_delete) {
                    Utils.showCustomDialog(mContextActivity, null,
                            getResources().getString(R.string.delete_party_message), getResources().getString(R.string.cancel),
                            getResources().getString(R.string.delete), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean isClickdon) {
                                    if (isClickdon) {
                                        delteParty();
                                    }

                                }
                            });

                } else if (item.getItemId() == R.id.action_edit) {
                    OpenEditCustomer();
                } else if (item.getItemId() == R.id.action_call) {
                    if (customer != null) {
                        openDailer(mContextActivity, customer.getMobileNumber(), "single-party", "party");
                    }

                } else if (item.getItemId() == R.id.action_party_details) {
                    gotoSettings();
                } else if (item.getItemId() == R.id.add_opening_balance) {
                    addOpeningBalance();
                } else if (item.getItemId() == R.id.edit_opening_balance) {
                    editOpeningBalance();
                }

                return true;
            }
        });

        popup.show();
    }


    // Requires partyCustomerId to be a decimal number, because Long.parseLong throws otherwise;
    // the report screens read it under "customerIdArg", not "customerId".
    @Override
    public void onPassbook() {
        Bundle parameters = new Bundle();
        parameters.putLong("customerIdArg", Long.parseLong(partyCustomerId));
        startActivity(new Intent(mContextActivity, PassbookReportActivity.class).putExtras(parameters));
    }

    // Same id handling as onPassbook, opening the trip balance report instead.
    @Override
    public void onTripBalance() {
        Bundle parameters = new Bundle();
        parameters.putLong("customerIdArg", Long.parseLong(partyCustomerId));
        startActivity(new Intent(mContextActivity, TripBalanceReportActivity.class).putExtras(parameters));
    }

    // Needs customer to be loaded, since its server id is used; any exception thrown while
    // building or sending the request is swallowed, so the page simply stays open.
    private void delteParty() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).deleteParty(customer.getCustomerId())
                    .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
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
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(GeneralResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                // Both 200 and 202 in the response body count as a successful
                                // delete; any other code only shows the server message.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    try {
                                        JSONObject temp = new JSONObject();
                                        temp.put("customer_id", customer.getCustomerId());
                                        Utils.trackEvent(mContextActivity, "Party Delete", new JSONObject(), null, customer, null);
                                    } catch (Exception e) {
                                    }

                                    // Flags the ledger list for reload and returns RESULT_OK, then
                                    // closes, since the party no longer exists.
                                    sharedPrefs.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    // Opens the add-customer dialog in edit mode with the loaded customer; on save it flags the
    // ledger for reload and, when an entry comes back, refetches the party so the header shows the
    // edited data.
    private void OpenEditCustomer() {

        FragmentAddCustomer addFragment = new FragmentAddCustomer(customer, new AddCustomerInterface() {
            @Override
            public void onSelect(Customer entry) {
                sharedPrefs.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                if (entry != null) {
                    getCustomer();
                }

            }
        }, false);
        addFragment.show(getSupportFragmentManager(), addFragment.getTag());

    }

    // Full reload after outside changes: marks hasChanges, sets the ledger, truck and home grid
    // refresh flags, clears REFRESH_NEED so checkRefreshNeed does not fire again for the same
    // request, refetches the party and reloads only the tab in view.
    public void refresh() {
        hasChanges = true;
        sharedPrefs.saveValue("REFRESH_NEED", Boolean.FALSE);
        sharedPrefs.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
        sharedPrefs.saveValue("REFRESH_NEED_TRUCK", Boolean.TRUE);
        sharedPrefs.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
        getCustomer();
        // Tab positions follow the adapter: 0 trips, 1 passbook payments, 2 invoices; a fragment
        // not yet made by getItem is skipped.
        if (binding.viewPager.getCurrentItem() == 0) {
            if (tripsFragment != null) {

                tripsFragment.getFirstCall();
            }
        } else if (binding.viewPager.getCurrentItem() == 1) {
            if (paymentsFragment != null) {

                paymentsFragment.getFirstCall();
            }
        } else if (binding.viewPager.getCurrentItem() == 2) {
            if (invoicesFragment != null) {

                invoicesFragment.firstCall();
            }
        }

    }

    // Checked by menuOptions to show or hide both the edit and delete items.
    boolean allowEditDelete = true;


    // Used to hide or show the bottom action layout; it does nothing while the page is off screen
    // or the keyboard is up, and switches only between VISIBLE and GONE, so an INVISIBLE layout is
    // left as it is.
    public void hideFabLayout(boolean isHide) {
        if (isOnScreen && !keyboardShown) {
            if (isHide) {
                if (binding.fabLayout.getVisibility() == View.VISIBLE) {
                    binding.fabLayout.setVisibility(View.GONE);
                }

            } else {
                if (binding.fabLayout.getVisibility() == View.GONE) {
                    binding.fabLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Becomes true on the first successful load and never goes back to false, switching
    // onCreateOptionsMenu to the full menu.
    private boolean customerLoaded=false;
    // Loads the party and drives the header; on success it copies customerId into id when the
    // server left id null, builds the tabs the first time only, then updates the reminder line,
    // the buttons and the menu. Failure paths only clear isOnProcess.
    public void getCustomer() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs).getCustomer("" + partyCustomerId)
                    .enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int code, String message) {
                            super.onSuccessStatusNon200(code, message);
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatus200(CustomerCreateResponse response) {
                            isOnProcess = false;
                            // The body's own status code must be 200 as well as the HTTP call
                            // succeeding, and the page must still be on screen, or the result is
                            // dropped.
                            if (isOnScreen && response.getStatus().getCode() == 200) {
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    Utils.trackEvent(mContextActivity, "Single Party View", jsonObject, null, null, null);

                                } catch (Exception e) {

                                }
                                customerLoaded=true;
                                customer = response.getResponse();
                                if (customer.getId() == null) {
                                    customer.setId(customer.getCustomerId());
                                }
                                binding.messageTitle.setText(customer.getName());
                                Utils.setPrice(binding.balanceAmountTv, customer.getPartyBalance(), mContextActivity);
                                // setTabs runs only on the first successful load, so later reloads
                                // keep the same tabs and pageCount, and the pending deep link
                                // action is applied once.
                                if (sectionsAdapter == null) {
                                    setTabs();
                                }

                                setReminderText();
                                checkFabs();
                                invalidateOptionsMenu();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    // A balance of zero or below hides both the add payment and create invoice buttons; a positive
    // balance shows add payment, and create invoice only when the invoices tab exists. The
    // floating button's label follows the tab: on tab 2 it reads add invoice, matching its click
    // handler.
    private void checkFabs() {
        if (Utils.convertStingToDouble(customer.getPartyBalance()) <= 0) {
            binding.fabAddPaymnet.setVisibility(View.GONE);
            binding.createInvoiceButton.setVisibility(View.GONE);
        } else {
            binding.fabAddPaymnet.setVisibility(View.VISIBLE);
            if (pageCount == 3) {
                binding.createInvoiceButton.setVisibility(View.VISIBLE);
            }

        }



        if (binding.viewPager.getCurrentItem() == 2) {
            binding.fabAddPaymnet.setText(mContextActivity.getResources().getString(R.string.add_invoice));
        } else {
            binding.fabAddPaymnet.setText(mContextActivity.getResources().getString(R.string.add_paymnet));

        }

    }

    Config appConfig;

    // Config arrives through a callback, so it is handed to the UI thread and kept only if the
    // page is still showing; it must arrive before the first customer load finishes for setTabs to
    // see it.
    private void loadConfig() {
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config config) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            appConfig = config;
                        }

                    }
                });

            }
        });
    }

    // Shows the reminder date only when the party has reminder notifications on; an inactive
    // reminder is drawn in red, otherwise the colour is reset to dark blue grey so a reload clears
    // an earlier red.
    private void setReminderText() {
        if (!customer.isShowReminderNotification()) {
            binding.dueOnTv.setVisibility(View.GONE);
            binding.dueOnDateTv.setVisibility(View.GONE);
        } else {
            binding.dueOnTv.setVisibility(View.VISIBLE);
            binding.dueOnDateTv.setVisibility(View.VISIBLE);
            binding.dueOnDateTv.setText(customer.getReminderDate());
            binding.dueOnDateTv.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey));

            if (!customer.getIsActiveReminder()) {
                binding.dueOnDateTv.setTextColor(Color.RED);

            }
        }
    }

    // Reads the party id and title from the launching bundle, then lets a deep link override the
    // id, wires every button and the keyboard listener, and finally starts the first load.
    // sharedPrefs is set before getCustomer because the request needs it.
    void setViews() {
        if (binding != null) {

            sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
            loadConfig();
            binding.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.toolbar);
            pageName = "party_details";
            isCrop = true;

            // The long id is stored as a string, so a missing extra becomes "0".
            if (intentBundle != null) {
                partyCustomerId = "" + intentBundle.getLong("customerId");

                String customerName = intentBundle.getString("customerName");
                if (customerName != null && customerName.trim().length() > 0) {
                    binding.messageTitle.setText(customerName);
                }

                pageMode = intentBundle.getString("pageMode");
                if (pageMode == null) {
                    pageMode = "Party Ledger";
                }
            }
            // A deep link supplies the id as a string extra, replacing any bundle value. The
            // suffix is matched by substring on the whole URI, in the order help, reminders, edit,
            // invoices, payments, and the first match wins; help plays at once while the others
            // wait for setTabs.
            if (getIntent() != null && getIntent().getBooleanExtra(DeepLink.IS_DEEP_LINK, false)) {
                Bundle extras = getIntent().getExtras();
                partyCustomerId = extras.getString("customer_id");
                String uri=extras.getString(DeepLink.URI);
                if(uri!=null&&uri.contains("help")){
                    getHelpVideo(pageName,mContextActivity,true);
                }else if(uri!=null&&uri.contains("reminders")){

                    pendingTabAction="reminders";
                } else if(uri!=null&&uri.contains("edit")){
                    pendingTabAction="edit";

                } else if(uri!=null&&uri.contains("invoices")){
                    pendingTabAction="invoices";

                } else if(uri!=null&&uri.contains("payments")){
                    pendingTabAction="payments";
                }

            }


            // Toggles the second row of action buttons and swaps its label and arrow icon to
            // match.
            binding.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.buttonsLayoutSecondRow.getVisibility() == View.VISIBLE) {
                        binding.buttonsLayoutSecondRow.setVisibility(View.GONE);
                        binding.moreMenuTv.setText(mContextActivity.getResources().getString(R.string.view_more_actions));
                        binding.moreMenuIv.setImageResource(R.drawable.round_expand_more_white_24);
                    } else {
                        binding.buttonsLayoutSecondRow.setVisibility(View.VISIBLE);
                        binding.moreMenuTv.setText(mContextActivity.getResources().getString(R.string.view_less_actions));
                        binding.moreMenuIv.setImageResource(R.drawable.round_expand_less_white_24);
                    }
                }
            });
            binding.settingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoSettings();
                }
            });

            binding.createInvoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoCreateInvoice();

                }
            });
            binding.viewPdfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseReport();
                }
            });

            binding.monthlyBalanceButton.setOnClickListener(view -> {
                Intent i = new Intent(mContextActivity, ActivityPartyMonthlyBalance.class);
                Bundle b = new Bundle();
                b.putLong("customerId", Utils.convertStingToLong(partyCustomerId));
                i.putExtras(b);
                startActivity(i);
            });

            binding.reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReminder();
                }
            });
            // On the invoices tab the same button creates an invoice; on any other tab it adds a
            // payment, whose result comes back as request 5656.
            binding.fabAddPaymnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.viewPager.getCurrentItem() == 2) {
                        gotoCreateInvoice();
                    } else {
                        addPayment(null);
                    }
                }
            });
            // Starts trip creation with the party serialized as JSON, so the new trip is preset to
            // it; the event bus is registered again so a TripAddEditEvent for this party marks the
            // page for reload on resume.
            binding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    if (customer != null) {
                        bundle.putString("customer", GsonUtility.fromObjToStr(customer));
                    }
                    bundle.putString("mode", "single_party_view");
                    Utils.gotoAddTrip(bundle, mContextActivity, 999);


                    screenAnimation();

                    registerEventBus();


                }
            });

            // Detects the soft keyboard by how much of the root view's height the visible frame
            // has lost. Example: root height 2000 and visible bottom 1200 give 800, above 15%
            // (300), so the actions hide; a 100 pixel navigation bar stays under 300 and counts as
            // closed.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.getRoot().getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    binding.fabLayout.setVisibility(View.GONE);

                    keyboardShown = true;
                } else {
                    // keyboard is closed
                    binding.fabLayout.setVisibility(View.VISIBLE);
                    keyboardShown = false;
                }
            });


            // The first load; it goes on to build the tabs, so nothing that reads pageCount or the
            // tab fragments has any content before it succeeds.
            getCustomer();

        }

    }

    // Number of tabs; 2 is trips and passbook, and setTabs raises it to 3 when the config enables
    // invoices.
    int pageCount = 2;

    // Builds the pager once, with its tab count fixed from the config at that moment, hooks the
    // tab strip and the page listener, then applies any pending deep link action now that the
    // customer and pager both exist.
    private void setTabs() {

        pageCount = 2;

        binding.createInvoiceButton.setVisibility(View.GONE);

        // Invoices are shown only when the config is already loaded and its invoice setting equals
        // 1; a null config or a missing section keeps two tabs.
        if (appConfig != null && appConfig.getInvoice_config() != null && appConfig.getInvoice_config().getShowInvoice() == 1) {
            pageCount = 3;

        }

        sectionsAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(sectionsAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // This replaces the page listener set through setOnPageChangeListener; the tab listener
        // added just above stays in effect through addOnPageChangeListener.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int tabPosition) {


                // Each tab switch closes the keyboard and reloads the newly selected tab, so a tab
                // always shows fresh data when it is opened; position 0 and any other value go to
                // trips.
                Utils.hideSoftKeyboard(mContextActivity);

                if (tabPosition == 1) {
                    if (paymentsFragment != null) {

                        paymentsFragment.getFirstCall();
                    }
                } else if(tabPosition == 2){
                    if (invoicesFragment != null) {

                        invoicesFragment.firstCall();
                    }
                }
                else {
                    if (tripsFragment != null) {

                        tripsFragment.getFirstCall();
                    }
                }


                // Updates button visibility and the floating button label for the new tab.
                checkFabs();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Edit and reminders need the loaded customer, which is why they wait until here; payments
        // jumps straight to tab 1, and invoices is ignored when only two tabs exist.
        if(pendingTabAction!=null&&pendingTabAction.trim().length()>0){
            if(pendingTabAction.equalsIgnoreCase("edit")){
                OpenEditCustomer();
            } else  if(pendingTabAction.equalsIgnoreCase("payments")){
                binding.viewPager.setCurrentItem(1);
            } else  if(pendingTabAction.equalsIgnoreCase("invoices")){
                if(pageCount>2){
                    // after the pager's first layout, which makes its pages: picked before, the tab
                    // (which loads when picked) did not yet exist and stayed blank
                    binding.viewPager.post(() -> binding.viewPager.setCurrentItem(2));
                }

            }else  if(pendingTabAction.equalsIgnoreCase("reminders")){
                openReminder();
            }
            pendingTabAction=null;
        }




    }

    // Serves the tab fragments; they are kept in the activity's fields and made lazily, each with
    // partyCustomerId, so the same instances can be reloaded directly from refresh and
    // onActivityResult.
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * Position 1 is payments and 2 is invoices; 0 and any other position return trips. A
         * fragment is built only the first time, and later calls return the same instance.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                if (paymentsFragment == null) {
                    paymentsFragment = FragmentPartyPayments.newInstance(partyCustomerId);

                }

                return paymentsFragment;
            }else if (position == 2) {
                if (invoicesFragment == null) {
                    invoicesFragment = FragmentPartyInvoices.newInstance(partyCustomerId);
                }
                return invoicesFragment;
            } else {
                if (tripsFragment == null) {
                    tripsFragment = FragmentPartyTrips.newInstance(partyCustomerId);
                }
                return tripsFragment;
            }


        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem; the count never exceeds 3, so the index
            // stays in range.
            String pageTitle[] = new String[]{mContextActivity.getResources().getString(R.string.trips), mContextActivity.getResources().getString(R.string.passbook), mContextActivity.getResources().getString(R.string.invoices)};
            return pageTitle[position];
        }
    }


    FragmentPartyPayments paymentsFragment;

    // The argument is not read; the payment screen gets only the party id, and a saved payment
    // returns as request 5656.
    private void addPayment(PartyPayment paymentToEdit) {

        Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
        Bundle parameters = new Bundle();
        parameters.putLong("customerId", Utils.convertStingToLong(partyCustomerId));

        intent.putExtras(parameters);
        startActivityForResult(intent, 5656);

    }


    // Back takes the same path as the toolbar Home button, so the result code is decided in one
    // place.
    @Override
    public void onBackPressed() {
        onFinish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkRefreshNeed();
    }

    // Reloads on resume only when the REFRESH_NEED preference is set or a trip event for this
    // party arrived; isInitialized is cleared afterwards so the same event is not applied twice.
    private void checkRefreshNeed() {
        if (!isOnScreen)
            return;
        if (sharedPrefs.getValue("REFRESH_NEED", Boolean.FALSE) || isInitialized) {
            refresh();
            isInitialized = false;
        }
    }


    FragmentPartyTrips tripsFragment;

    FragmentPartyInvoices invoicesFragment;


    private void gotoSettings() {

        Intent i = new Intent(mContextActivity, ActivityCustomerSettings.class);
        Bundle parameters = new Bundle();
        parameters.putLong("customerId", Utils.convertStingToLong(partyCustomerId));
        parameters.putString("mode", "party_header");
        i.putExtras(parameters);
        startActivity(i);

    }

    // Does nothing until the customer is loaded; the invoice screen receives the party's id and
    // name as strings, and its success comes back as request 93.
    private void gotoCreateInvoice() {
        if (customer != null) {
            try {
                JSONObject temp = new JSONObject();
                temp.put("mode", "Party page");

            } catch (Exception e) {
            }

            Bundle b = new Bundle();
            b.putString("customerId", customer.getCustomerId() + "");
            b.putString("customerName", customer.getName() + "");
            b.putString("mode", "Party page");

            Intent intent = new Intent(mContextActivity, ActivityCreateInvoice.class);
            intent.putExtras(b);
            startActivityForResult(intent, 93);


        }

    }

    // Logs two analytics events, then opens the share report screen, which reads the id under
    // "customer_id".
    private void gotoPDFPage() {

        try {
            JSONObject temp = new JSONObject();
            temp.put("page", "Party");
            Utils.trackEvent(mContextActivity, "Single party share initiated", temp, null, customer, null);
            Utils.trackEvent(mContextActivity, "Single Party PDF View", temp, null, customer, null);
        } catch (Exception e) {
        }

        Bundle parameters = new Bundle();
        parameters.putLong("customer_id", Utils.convertStingToLong(partyCustomerId));
        Intent i = new Intent(mContextActivity, ActivityShareTransporterReport.class);
        i.putExtras(parameters);
        startActivity(i);

    }

    // Shows the report picker; its choice comes back through onPassbook or onTripBalance on this
    // activity.
    private void chooseReport(){
        ReportChooserBottomSheet reportChooserBottomSheet = new ReportChooserBottomSheet();
        reportChooserBottomSheet.setListener(this);
        reportChooserBottomSheet.show(getSupportFragmentManager(), reportChooserBottomSheet.getTag());
    }

    public void addOpeningBalance() {
        AddOpeningBalanceBottomSheet openingBalanceBottomSheet = new AddOpeningBalanceBottomSheet();
        openingBalanceBottomSheet.show(getSupportFragmentManager(), openingBalanceBottomSheet.getTag());
    }

    public void editOpeningBalance() {
        EditOpeningBalanceSheet openingBalanceSheet = new EditOpeningBalanceSheet();
        openingBalanceSheet.show(getSupportFragmentManager(), openingBalanceSheet.getTag());
    }


    public void setTripsCount(int tripsCount) {
        this.tripsCount = tripsCount;

    }


    public void closeExpanded() {
        binding.appbar.setExpanded(false);


    }


    public void openingBalanceDetails() {

        OpeningBalanceDetailsBottomSheet openingBalanceDetailsBottomSheet = new OpeningBalanceDetailsBottomSheet();
        openingBalanceDetailsBottomSheet.show(getSupportFragmentManager(), openingBalanceDetailsBottomSheet.getTag());


    }

    // Request 93 is an invoice saved and 5656 a payment saved; both mark hasChanges and bring
    // their tab into view.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 93 && resultCode == RESULT_OK) {
            hasChanges = true;
            // Switching tabs fires onPageSelected, which already reloads the tab; the direct
            // reload is needed only when the tab was already current, because then no page change
            // fires.
            if (binding.viewPager.getCurrentItem() != 2) {
                binding.viewPager.setCurrentItem(2);
            } else {

                if (invoicesFragment != null) {

                    invoicesFragment.firstCall();
                }
            }
        } else if (requestCode == 5656 && resultCode == RESULT_OK) {
            hasChanges = true;
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            } else {

                if (paymentsFragment != null) {

                    paymentsFragment.getFirstCall();
                }
            }
        }
    }

    // With no reminder set yet, an explanation sheet comes first and its dismiss callback opens
    // the date picker; cancelling it stops there. An existing reminder goes straight to the
    // picker.
    private void openReminder() {
        //customer reminder
        if (customer == null || customer.getReminderDate() == null) {
            FragmentPartyCollectionReminder fragment = new FragmentPartyCollectionReminder(new DialogInterface() {
                @Override
                public void dismiss() {
                    openReminderDateSelection();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(getSupportFragmentManager(), fragment.getTag());

        } else {
            openReminderDateSelection();
        }


    }


    // Sends the chosen reminder date, creating a reminder when the party has none and updating it
    // otherwise, then reloads the party so the header shows the new date.
    private void reminderCreation(Calendar date) {
        isOnProcess = true;
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("customerId", partyCustomerId);
            // The server takes seconds, so milliseconds are divided by 1000 with truncation; for
            // example 86,400,500 ms becomes 86,400.
            params.put("reminderDate", date.getTimeInMillis() / 1000);
            Call<GeneralResponse> call;
            // The same check as openReminder picks the create or update endpoint, so both agree on
            // whether a reminder exists.
            if (customer == null || customer.getReminderDate() == null) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).customerReminder(params);
            } else {
                call = RetrofitWebConnector.getConnector(sharedPrefs).customerReminderUpdate(params);
            }


            call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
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
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Read before getCustomer replaces customer, so the logged event tells
                            // whether this call created the reminder or changed it.
                            String reminderDate = customer != null ? customer.getReminderDate() : null;
                            try {
                                if (reminderDate == null) {

                                    JSONObject details = new JSONObject();
                                    details.put("reminder_selected_date", Utils.getDateList(date.getTimeInMillis()));
                                    Utils.trackEvent(mContextActivity, "Single Party Reminder Created", details, null, customer, null);
                                } else {

                                    JSONObject details = new JSONObject();
                                    details.put("reminder_selected_date", Utils.getDateList(date.getTimeInMillis()));
                                    Utils.trackEvent(mContextActivity, "Single Party Reminder Updated", details, null, customer, null);

                                }
                            } catch (Exception e) {
                            }
                            // Reload so setReminderText shows the new date and its active colour.
                            getCustomer();

                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }

                    }
                }
            });
        } catch (Exception e) {
        }

    }


    // A non-numeric or missing id is converted by Utils.convertStingToLong rather than through
    // Long.parseLong.
    public long getCustomerId() {
        return Utils.convertStingToLong(partyCustomerId);
    }


    // The picker opens on the party's current reminder date if one is set, otherwise on tomorrow,
    // computed from the current time plus one day.
    private void openReminderDateSelection() {

        Calendar previousDate = null;
        if (customer != null && customer.getReminderDate() != null && customer.getReminderDate().length() > 0) {
            previousDate = Calendar.getInstance();
            previousDate.setTimeInMillis(Utils.getStringTODate(customer.getReminderDate()));
        }
        Calendar defaultDAte = Calendar.getInstance();
        defaultDAte.add(Calendar.DAY_OF_MONTH, 1);


        FragmentDateSelection fragment = new FragmentDateSelection(mContextActivity.getResources().getString(R.string.collection_reminders_full), new CalenderSelection() {
            @Override
            public void selectedCalender(Calendar selectedDate) {
                // The picked date is moved to the start value from Utils.setCalenderToStart before
                // sending, so the reminder does not carry the time of day it was picked.
                selectedDate.setTimeInMillis(Utils.setCalenderToStart(selectedDate));
                reminderCreation(selectedDate);

            }
        }, previousDate == null ? defaultDAte : previousDate, null, defaultDAte, false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }


    // Set by refresh and by saved invoices or payments; onFinish returns RESULT_OK only when it is
    // true.
    private boolean hasChanges = false;

}
