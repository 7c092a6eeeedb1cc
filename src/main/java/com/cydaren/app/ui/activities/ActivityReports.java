/*
 * Shows a party or vendor ledger report that the server renders as HTML. The user can filter it by
 * trip status, date range and selected parties, and export it as a PDF to share or download.
 * setViews picks vendor or party mode from the intent and any deep link, builds the filter labels
 * and the date-range previews, wires the buttons and makes the first getData call. Each filter
 * change updates the shared filter fields and calls getData again; getData posts them and then
 * either shows an empty state or loads the returned template into the web view, keeping the
 * returned pdfId. Share and download reuse pdfLink when it is set; otherwise getUrl trades pdfId
 * for a link and hands it to checkPermissions. The inherited isOnProcess flag stops getData and
 * getUrl from starting while another request is in flight.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.SelectCustomersInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.FragmentSelectParties;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityReportsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * The registered links cover four report paths, each under three schemes. setViews later reads the
 * matched link and switches to vendor mode for the vendor-ledger and supplier-balance paths.
 */
@DeepLink({"tpbook://app.cydaren.in/export/party-ledger", "https://app.cydaren.in/export/party-ledger",
        "http://app.cydaren.in/export/party-ledger",
        "tpbook://app.cydaren.in/export/vendor-ledger", "http://app.cydaren.in/export/vendor-ledger",
        "https://app.cydaren.in/export/vendor-ledger",
        "tpbook://app.cydaren.in/in-app-reports/party-balance", "https://app.cydaren.in/in-app-reports/party-balance",
        "http://app.cydaren.in/in-app-reports/party-balance",
        "tpbook://app.cydaren.in/in-app-reports/supplier-balance", "https://app.cydaren.in/in-app-reports/supplier-balance",
        "http://app.cydaren.in/in-app-reports/supplier-balance"})
public class ActivityReports extends BaseActivity {

    ActivityReportsBinding binding;
    // Positions in TRIP_ITEMS and TIME_ITEMS. setViews replaces the trip index with the shared
    // default position. The time index 2 matches the this-month label set in setViews and the
    // this-month branch in getStartDateRange.
    int tripFilterIndex = 1, timeFilterIndex = 2;

    private String[] TRIP_ITEMS;
    private String[] TIME_ITEMS;
    // Ids chosen in the party dialog. An empty list is labelled as all parties or all vendors, and
    // getData sends it as an empty list under the vendors or customer key.
    ArrayList<Long> selectedPartyIds = new ArrayList<>();

    // Switches the labels, the trip filter lists, the request keys and the endpoints between
    // vendors and customers. It is set from the isVendors extra or from the deep link.
    boolean vendorMode = false;
    // Sent as defaultStatus. It stays true only until the user changes any filter or returns from
    // the add-trip screen. So the server-side default, and the status reset in the getData
    // callback, apply only to loads before that.
    boolean defaultFilterPending = true;


    // Set only by the custom date choice. getStartDateRange reads them when the time index matches
    // none of the fixed ranges.
    Calendar startDate, endDate;

    // Formatted range bounds written by getStartDateRange and sent with the analytics event, so
    // they must be computed before the event is built.
    String startDateText = "", endDateText = "";
    // Party list for the selection dialog. It stays null until the first fetch, which is why the
    // parties button fetches only once and afterwards opens the dialog directly.
    ArrayList<Customer> customers;
    // Chooses between sharing and downloading once a link is available. The button pressed sets it
    // just before checkPermissions or getUrl runs.
    boolean isShare = false;
    // Link to the exported file. getData resets it to null on each successful load, so the next
    // export asks getUrl for a link that matches the current pdfId.
    String pdfLink = "";
    // Export id returned by getData and posted by getUrl to obtain the file link.
    String pdfId = "";


    @Override
    protected void viewInitialized() {

    }

    // Returns -1 because onCreate inflates the layout through view binding and calls
    // setContentView itself.
    @Override
    protected int contentViewId() {
        return -1;
    }

    // Runs the export once storage permission is held. If the permission manager reports it
    // missing, this returns at once; onRequestPermissionsResult calls back here when every
    // requested permission is granted.
    private void checkPermissions() {

        if (!MarshMelloPermissionManager.marshMellowPermissionReadWrite(ActivityReports.this, 2325))
            return;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Sharing hands the link to PDFShare, whose callback hides the spinner only while the
        // screen is still shown. Downloading goes through downloadImage instead.
        if (isShare) {
            new PDFShare(mContextActivity, pdfLink, new ImageSelectInterFace() {
                @Override
                public void selectedIage(Attachment attachment) {
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }
            }, null);

        } else {
            downloadImage(pdfLink);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries the export only when every permission in this result was granted. A denial does
        // nothing further.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(ActivityReports.this, requestCode, permissions, grantResults))
            checkPermissions();
    }

    // Downloads the given url through PDFDownload with the pdf type. The callback hides the
    // spinner only while the activity is on screen, so a late callback does not touch views that
    // are gone.
    private void downloadImage(String url) {
        binding.progressBar.setVisibility(View.VISIBLE);
        new PDFDownload(mContextActivity, url, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                if (isOnScreen)
                    binding.progressBar.setVisibility(View.GONE);
            }
        }, "pdf");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the code the fab passes to Utils.gotoAddTrip. Returning from that flow reloads
        // the report with the user's filters instead of the server default.
        if (requestCode == 999) {
            defaultFilterPending = false;
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, because setViews reads the bound views.
        setViews();
    }


    void setViews() {


        // Returns early if the binding or its toolbar is missing, which leaves the screen with no
        // listeners and no first load.
        if (binding == null || binding.customToolBar == null) {
            return;
        }
        if (intentBundle != null) {

            // A false or absent isVendors extra keeps party mode unless a deep link below
            // overrides it.
            vendorMode = intentBundle.getBoolean("isVendors");

        }
        binding.filterLayout.setVisibility(View.GONE);
        binding.customToolBar.headerLogo.setVisibility(View.GONE);
        // The deep-link dispatcher marks intents with is_deep_link_flag and passes the matched
        // link as deep_link_uri. The vendor and supplier paths switch to vendor mode; party paths
        // keep whatever the isVendors extra set.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            String deep_link = getIntent().getExtras().getString("deep_link_uri");
            if (deep_link != null && deep_link.contains("vendor-ledger")) {
                vendorMode = true;
            } else if (deep_link != null && deep_link.contains("supplier-balance")) {
                vendorMode = true;
            }
        }
        if (vendorMode) {
            binding.partiesTv.setText(mContextActivity.getResources().getString(R.string.all_vendors));
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.export_vendor_ledger));


        } else {
            binding.customToolBar.messageTitle.setText(getResources().getString(R.string.export_party_ledger));

        }

        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.customToolBar.toolbar);
        // Order matters. Each position is the timeFilterIndex that getStartDateRange handles: 6 is
        // all months, and the last entry is the custom range, which the time dialog recognises as
        // length minus one.
        TIME_ITEMS = new String[]{
                mContextActivity.getResources().getString(R.string.today),
                mContextActivity.getResources().getString(R.string.this_week),
                mContextActivity.getResources().getString(R.string.this_month),
                mContextActivity.getResources().getString(R.string.last_month),
                mContextActivity.getResources().getString(R.string.last_three_months),
                mContextActivity.getResources().getString(R.string.this_year),
                mContextActivity.getResources().getString(R.string.all_months),
                mContextActivity.getResources().getString(R.string.custom)
        };
        // TRIP_ITEMS must be filled before the first getData, which indexes it with
        // tripFilterIndex.
        tripFilterIndex = Utils.tripFilterDeafultPostion;
        TRIP_ITEMS = Utils.getTripFilers(mContextActivity, vendorMode);
        binding.tripsTv.setText(TRIP_ITEMS[tripFilterIndex]);
        // Builds preview strings for the time dialog by the same rules as getStartDateRange. The
        // week runs from the calendar's first day of the week to the Saturday of the same week.
        Calendar calendar = Utils.getRealTimeCalender();
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        String week = Utils.getDateMonth(calendar.getTimeInMillis()) + " - ";
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        week = week + Utils.getDateMonth(calendar.getTimeInMillis());

        // The month preview ends today. Setting DAY_OF_MONTH to its own value leaves the date
        // unchanged, so on 15 March it reads 1 March to 15 March.
        Calendar calendar2 = Utils.getRealTimeCalender();
        calendar2.set(Calendar.DAY_OF_MONTH, 1);
        String month = Utils.getDateMonth(calendar2.getTimeInMillis()) + " - ";
        calendar2 = Utils.getRealTimeCalender();
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH));
        month = month + Utils.getDateMonth(calendar2.getTimeInMillis());

        // Last month: on 15 March the start is 1 February, and the end, taken from
        // getActualMaximum, is 28 or 29 February.
        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.MONTH, -1);
        calendar4.set(Calendar.DAY_OF_MONTH, 1);

        String lastmonth = Utils.getDateMonth(calendar4.getTimeInMillis()) + " - ";
        calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.MONTH, -1);
        calendar4.set(Calendar.DAY_OF_MONTH, calendar4.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastmonth = lastmonth + Utils.getDateMonth(calendar4.getTimeInMillis());


        // The start steps back three months but the end only one, so on 15 March the preview runs
        // from 1 December to the last day of February, leaving out the current month.
        Calendar calendar5 = Calendar.getInstance();
        calendar5.add(Calendar.MONTH, -3);
        calendar5.set(Calendar.DAY_OF_MONTH, 1);
        String threemonth = Utils.getDateMonth(calendar5.getTimeInMillis()) + " - ";
        calendar5 = Calendar.getInstance();
        calendar5.add(Calendar.MONTH, -1);
        calendar5.set(Calendar.DAY_OF_MONTH, calendar5.getActualMaximum(Calendar.DAY_OF_MONTH));
        threemonth = threemonth + Utils.getDateMonth(calendar5.getTimeInMillis());

        // The year preview runs from 1 January of the current year to today.
        Calendar calendar6 = Utils.getRealTimeCalender();
        calendar6.set(Calendar.DAY_OF_MONTH, 1);
        calendar6.set(Calendar.MONTH, Calendar.JANUARY);
        String year = Utils.getDateMonth(calendar6.getTimeInMillis()) + " - ";
        calendar6 = Utils.getRealTimeCalender();
        year = year + Utils.getDateMonth(calendar6.getTimeInMillis());
        // One entry for each TIME_ITEMS position. All months and custom have no preview, hence the
        // two empty strings.
        String[] daterange = new String[]{Utils.getDateMonth(Calendar.getInstance().getTimeInMillis()), week, month, lastmonth, threemonth, year, "", ""};


        // The first load runs with defaultFilterPending still true, so the server may apply its
        // default status.
        getData();
        binding.tripsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the status list at the current index. A choice updates the label, gives
                // the default position the neutral background and any other position the
                // highlighted one, then reloads with the user's filter.
                FragmentListItemSelect selectTimeDialog = new FragmentListItemSelect(tripFilterIndex, new DateSelectionInterFace() {
                    @Override
                    public void onSelected(int position, Calendar startTime, Calendar endTime) {
                        tripFilterIndex = position;
                        binding.tripsTv.setText(TRIP_ITEMS[tripFilterIndex]);

                        if (tripFilterIndex == Utils.tripFilterDeafultPostion) {
                            Utils.setbackground(binding.tripsLyt, R.drawable.rounded_de000000, mContextActivity);

                        } else {
                            Utils.setbackground(binding.tripsLyt, R.drawable.rounded_d6f3e2, mContextActivity);
                        }
                        defaultFilterPending = false;
                        getData();
                    }
                }, TRIP_ITEMS, mContextActivity.getResources().getString(R.string.trip_status), null, false);
                selectTimeDialog.show(getSupportFragmentManager(), selectTimeDialog.getTag());
            }
        });
        binding.timeTv.setText(getResources().getString(R.string.this_month));
        binding.dateRangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentListItemSelect selectTimeDialog = new FragmentListItemSelect(timeFilterIndex, new DateSelectionInterFace() {
                    @Override
                    public void onSelected(int position, Calendar startTime, Calendar endTime) {
                        // Every position except the last is a fixed range that getStartDateRange
                        // computes. All months (6) gets the neutral background, like the
                        // unfiltered trip state.
                        if (position != TIME_ITEMS.length - 1) {
                            timeFilterIndex = position;
                            binding.timeTv.setText(TIME_ITEMS[position]);

                            Utils.setbackground(binding.timeLyt, R.drawable.rounded_d6f3e2, mContextActivity);

                            if (timeFilterIndex == 6) {
                                Utils.setbackground(binding.timeLyt, R.drawable.rounded_de000000, mContextActivity);
                            } else {

                                Utils.setbackground(binding.timeLyt, R.drawable.rounded_d6f3e2, mContextActivity);
                            }
                            defaultFilterPending = false;
                            getData();
                        } else {
                            // Custom range: the label shows the picked start date when there is
                            // one, and the picked calendars are kept for getStartDateRange. Unless
                            // both are non-null, getStartDateRange covers just the current day.
                            timeFilterIndex = position;
                            binding.timeTv.setText(TIME_ITEMS[position]);
                            if (startTime != null) {
                                binding.timeTv.setText(Utils.getDateList(startTime.getTimeInMillis()));
                            }

                            Utils.setbackground(binding.timeLyt, R.drawable.rounded_d6f3e2, mContextActivity);

                            startDate = startTime;
                            endDate = endTime;
                            defaultFilterPending = false;
                            getData();
                        }
                    }
                }, TIME_ITEMS, mContextActivity.getResources().getString(R.string.choose_date_range), daterange, true);
                selectTimeDialog.show(getSupportFragmentManager(), selectTimeDialog.getTag());


            }
        });
        // Fetches the list once, by mode, and the fetch callbacks open the dialog. Later presses
        // reuse the cached list.
        binding.partiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customers == null) {
                    if (vendorMode) {
                        getVendors();

                    } else {
                        getCustomers();
                    }
                } else {
                    openPartySelection();

                }
            }
        });

        // Reuses a link already fetched for the current report. Otherwise getUrl fetches one and
        // continues into checkPermissions on its own.
        binding.btnShare.setOnClickListener(view -> {
            isShare = true;
            if (pdfLink != null) {
                checkPermissions();
            } else {
                getUrl();
            }
        });
        // Visible only in the empty state. It starts the add-trip flow with a mode that names the
        // empty report, and its result under 999 triggers a reload.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (vendorMode)
                    bundle.putString("mode", "empty_supplier_balance_report");
                else
                    bundle.putString("mode", "empty_party_balance_report");

                Utils.gotoAddTrip(bundle,mContextActivity,999);
            }
        });
        // Same path as share, but with isShare false, so checkPermissions downloads instead of
        // sharing.
        binding.btnDownload.setOnClickListener(view -> {

            isShare = false;
            if (pdfLink != null) {
                checkPermissions();
            } else {
                getUrl();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow set in setViews closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    // Posts the current filters to the customer or vendor pdf endpoint and shows the result. It
    // returns silently while another request runs or when there is no connection. Exceptions
    // thrown while building the request are caught here and nothing is shown.
    private void getData() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;

        try {


            HashMap<String, Object> jsonObject = new HashMap<>();
            // Must run before the analytics properties below, because it refreshes startDateText
            // and endDateText.
            getStartDateRange(jsonObject);
            JSONObject properties = new JSONObject();
            properties.put("status", TRIP_ITEMS[tripFilterIndex]);
            properties.put("Number of parties selected", selectedPartyIds.size());
            properties.put("start_date", startDateText);
            properties.put("end_date", endDateText);

            Utils.trackEvent(mContextActivity, "Export Data", properties, null, null, null);


            binding.progressBar.setVisibility(View.VISIBLE);
            jsonObject.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            // The request sends the server value for the chosen trip position, while the analytics
            // above logs its display label.
            jsonObject.put("status", Utils.getTripFilersValues(mContextActivity, tripFilterIndex, vendorMode));
            if (vendorMode) {
                jsonObject.put("vendors", selectedPartyIds);
            } else {
                jsonObject.put("customer", selectedPartyIds);
            }
            // defaultStatus lets the server choose the status on the first loads. The two balance
            // flags are always false here.
            jsonObject.put("defaultStatus", defaultFilterPending);
            jsonObject.put("getTripsOnlyWithBalance", false);
            jsonObject.put("getCustomersOnlyWithBalance", false);

            Call<PDFResponse> pdfResponseCall;
            if (vendorMode) {
                pdfResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf(jsonObject);
            } else {
                pdfResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf(jsonObject);
            }
            pdfResponseCall.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {

                @Override
                protected void onSuccessStatus200(PDFResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The body carries its own status. Codes other than 200 and 202 become a
                        // toast and go to Utils.onSuccessCode, and the previous content stays on
                        // screen.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // A successful load invalidates any earlier link and stores the new
                            // export id for getUrl.
                            pdfLink = null;
                            pdfId = response.getResponse().getPdfId();
                            binding.progressBar.setVisibility(View.GONE);
                            // If the server applied its default on an early load, the status
                            // selector moves to position 0 to match. The background check then
                            // compares 0 with the shared default position.
                            if (defaultFilterPending && response.getResponse().isDefaultFilterApplied()) {
                                tripFilterIndex = 0;
                                binding.tripsTv.setText(TRIP_ITEMS[tripFilterIndex]);
                                if (tripFilterIndex == Utils.tripFilterDeafultPostion) {
                                    Utils.setbackground(binding.tripsLyt, R.drawable.rounded_de000000, mContextActivity);

                                } else {
                                    Utils.setbackground(binding.tripsLyt, R.drawable.rounded_d6f3e2, mContextActivity);
                                }
                            }
                            // A non-null empty-state title means there is no report. The filters,
                            // export bar and web view are hidden and the fab is offered instead,
                            // with an optional icon and texts from the response.
                            if (response.getResponse().getEmptyStateTitle() != null) {

                                binding.filterLayout.setVisibility(View.GONE);
                                binding.fab.setVisibility(View.VISIBLE);
                                binding.bottamLayout.setVisibility(View.GONE);
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.webView.setVisibility(View.GONE);
                                if (response.getResponse().getIcon() != null) {
                                    ImageUtils.setImage(mContextActivity, response.getResponse().getIcon(), binding.emptyIv, 600);
                                }
                                if (response.getResponse().getEmptyStateTitle() != null) {

                                    binding.emptyTv.setText(response.getResponse().getEmptyStateTitle());
                                }
                                if (response.getResponse().getEmptyStateBody() != null) {

                                    binding.emptySubTv.setText(response.getResponse().getEmptyStateBody());
                                }
                            } else {
                                // Otherwise the template is rendered. The filter bar becomes
                                // visible only here, because setViews hides it at start.
                                binding.filterLayout.setVisibility(View.VISIBLE);
                                binding.fab.setVisibility(View.GONE);
                                binding.bottamLayout.setVisibility(View.VISIBLE);
                                binding.webView.setVisibility(View.VISIBLE);
                                binding.emptyLayout.setVisibility(View.GONE);

                                // Posts the rendering to the UI thread, because it changes the web
                                // view and its settings.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData(response.getResponse().getRenderTemplate());
                                    }
                                });
                            }
                        }
                    }
                }

                // Each failure path clears isOnProcess so the next filter change can load again.
                // It hides the spinner only if the screen is still shown.
                @Override
                public void onFailure(Call<PDFResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }


            });
        } catch (Exception e) {

        }
    }


    // Converts timeFilterIndex into start and end instants and stores them as epoch seconds under
    // startDateRange. Each branch starts from the current time. 0 is today, 1 is this week up to
    // Saturday, 2 is month to date, 3 is last month, 4 is the three months before the current one,
    // 5 is year to date, and 6 runs from 1 January 2019 to today. Any other index uses the custom
    // dates when both are set.
    private void getStartDateRange(HashMap<String, Object> jsonObject) {


        HashMap<String, Object> object = new HashMap<>();
        HashMap<String, Object> endobject = new HashMap<>();
        // Defaults used when no branch matches, such as a custom choice without dates. After the
        // clamping below, they yield just the current day.
        Calendar calendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        if (timeFilterIndex == 0) {

            calendar = Utils.getRealTimeCalender();
            endCalendar = Utils.getRealTimeCalender();
        } else if (timeFilterIndex == 1) {
            calendar = Utils.getRealTimeCalender();
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        } else if (timeFilterIndex == 2) {
            calendar = Utils.getRealTimeCalender();
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            endCalendar = Utils.getRealTimeCalender();
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH));
        } else if (timeFilterIndex == 3) {
            calendar = Utils.getRealTimeCalender();
            calendar.add(Calendar.MONTH, -1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.add(Calendar.MONTH, -1);
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (timeFilterIndex == 4) {
            calendar = Utils.getRealTimeCalender();
            calendar.add(Calendar.MONTH, -3);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.add(Calendar.MONTH, -1);
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (timeFilterIndex == 5) {
            calendar = Utils.getRealTimeCalender();
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.setTimeInMillis(calendar.getTimeInMillis());
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        } else if (timeFilterIndex == 6) {
            calendar = Utils.getRealTimeCalender();
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, 2019);
            calendar.setTimeInMillis(calendar.getTimeInMillis());
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        } else if (endDate != null && startDate != null) {
            calendar = Utils.getRealTimeCalender();
            calendar.setTimeInMillis(startDate.getTimeInMillis());
            endCalendar = Utils.getRealTimeCalender();
            endCalendar.setTimeInMillis(endDate.getTimeInMillis());
        }

        // Clamps the start to the first millisecond after midnight and the end to the last
        // millisecond of its day. Dividing by 1000 truncates, so the start goes out as the
        // midnight second and the end as 23:59:59.
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 1);
        startDateText = Utils.getDateStringList(calendar.getTimeInMillis());
        Log.d("startTimeEpoch", startDateText);
        object.put("startTimeEpoch", calendar.getTimeInMillis() / 1000);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        endDateText = Utils.getDateStringList(endCalendar.getTimeInMillis());
        Log.d("endTimeEpoch", endDateText);
        object.put("endTimeEpoch", endCalendar.getTimeInMillis() / 1000);

        // The bounds sit in a nested map under one key, beside the other filters in the request
        // body.
        jsonObject.put("startDateRange", object);

    }

    // Exchanges pdfId for a downloadable link at the current mode's endpoint, then calls
    // checkPermissions, which shares or downloads according to isShare. It shares the isOnProcess
    // guard with getData, so a press during a report load is ignored.
    private void getUrl() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;

        try {


            HashMap<String, Object> jsonObject = new HashMap<>();
            jsonObject.put("pdfId", pdfId);

            Call<PDFResponse> pdfResponseCall;
            if (vendorMode) {
                pdfResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf_download(jsonObject);
            } else {
                pdfResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf_download(jsonObject);
            }
            pdfResponseCall.enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {

                @Override
                protected void onSuccessStatus200(PDFResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Same status rule as getData: only 200 and 202 count as success.
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                            binding.progressBar.setVisibility(View.GONE);
                        } else {


                            // Caches the link so later presses skip this request until the next
                            // getData clears it.
                            pdfLink = response.getResponse().getS3Link();
                            binding.progressBar.setVisibility(View.GONE);
                            checkPermissions();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PDFResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }


            });
        } catch (Exception e) {
            // Clears the guard if building the call fails, so later export presses are not
            // blocked.
            isOnProcess = false;
        }
    }

    // Renders the server HTML in the web view. History, cache and form data are cleared first so
    // nothing from the previous report remains. JavaScript is enabled and zoom is allowed without
    // on-screen controls. A wide viewport with initial scale 1 makes the page start zoomed out to
    // its full width.
    private void loadData(String data) {

        try {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.setInitialScale(1);

            // The HTML is loaded from the string itself with an empty base URL, so no network page
            // is fetched here.
            binding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
        } catch (Exception e) {

        }

    }

    // Does nothing when the list is null or empty, so a fetch that returned no parties leaves the
    // button with no effect. The dialog starts from the current selection and returns a new id
    // list, which replaces selectedPartyIds.
    private void openPartySelection() {
        if (customers != null && customers.size() > 0) {
            FragmentSelectParties selectTimeDialog = new FragmentSelectParties(customers, selectedPartyIds, new SelectCustomersInterface() {
                @Override
                public void customers(ArrayList<Long> customerCodes) {
                    selectedPartyIds = customerCodes;
                    // One id gives a singular label and more give the count with the plural; for
                    // example, three vendors show 3 followed by the vendors string. No ids means
                    // every party, with the neutral background.
                    if (customerCodes.size() > 0) {
                        if (vendorMode) {
                            if (selectedPartyIds.size() == 1) {
                                binding.partiesTv.setText("1 " + mContextActivity.getResources().getString(R.string.vendor));
                            } else {
                                binding.partiesTv.setText(selectedPartyIds.size() + " " + mContextActivity.getResources().getString(R.string.vendors));
                            }
                        } else {
                            if (selectedPartyIds.size() == 1) {
                                binding.partiesTv.setText("1 " + mContextActivity.getResources().getString(R.string.party));
                            } else {
                                binding.partiesTv.setText(selectedPartyIds.size() + " " + mContextActivity.getResources().getString(R.string.parties));
                            }
                        }

                        Utils.setbackground(binding.partiesLyt, R.drawable.rounded_d6f3e2, mContextActivity);
                    } else {
                        if (vendorMode) {
                            binding.partiesTv.setText(mContextActivity.getResources().getString(R.string.all_vendors));
                        } else {
                            binding.partiesTv.setText(mContextActivity.getResources().getString(R.string.all_parties));
                        }
                        Utils.setbackground(binding.partiesLyt, R.drawable.rounded_de000000, mContextActivity);
                    }
                    // Any change to the selection, including clearing it, reloads with the user's
                    // filters.
                    defaultFilterPending = false;
                    getData();
                }
            }, vendorMode);
            selectTimeDialog.show(getSupportFragmentManager(), selectTimeDialog.getTag());
        }
    }


    // Loads the customer list for the party dialog, stores it in customers and opens the dialog on
    // success. Failures only clear the guard and the spinner, so customers stays null and the next
    // press fetches again.
    private void getCustomers() {

        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            Call<AvailableCustomersResponse> availableCustomersResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).customers();

            availableCustomersResponseCall.enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(AvailableCustomersResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The spinner is hidden before the status check so it clears on both
                        // outcomes.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                    if (isOnScreen) {
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        } else {
                            customers = response.getCustomers();

                            openPartySelection();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AvailableCustomersResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    // Loads vendors and turns each one into a Customer with a name and an id. The vendor id fills
    // both id and customerId, so the same party dialog and selectedPartyIds work in vendor mode.
    // No spinner is shown for this request.
    private void getVendors() {

        isOnProcess = true;
        try {
            Call<AvailableCustomersResponse> availableCustomersResponseCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).vendors();

            availableCustomersResponseCall.enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(AvailableCustomersResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() != 200 && response.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        } else {
                            // If the response list is null, customers keeps its old value.
                            // openPartySelection then does nothing, and while customers is still
                            // null the next press fetches again.
                            if (response.getResponse() != null) {
                                customers = new ArrayList<>();
                                for (int i = 0; i < response.getResponse().size(); i++) {
                                    Customer customer = new Customer();
                                    customer.setName(response.getResponse().get(i).getName());
                                    customer.setId(response.getResponse().get(i).getId());
                                    customer.setCustomerId(response.getResponse().get(i).getId());
                                    customers.add(customer);
                                }
                            }
                            openPartySelection();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AvailableCustomersResponse> call, Throwable t) {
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
            });
        } catch (Exception e) {

        }
    }


}
