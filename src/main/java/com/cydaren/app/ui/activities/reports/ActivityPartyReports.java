/*
 * Shows an income report grouped by party. On start it fetches the filter options for
 * "party-revenue", takes the first start-date range as the default filter, and then loads the
 * report. Choices made in ReportFilterBottomSheet replace filtersApplied and trigger a reload
 * through setTripFilters. Each successful load rebuilds customerArrayList as a header marker, then
 * an optional table header, the parties and a totals footer, and notifies the adapter. download
 * either fetches an Excel link once storage permission is held, or shows a dialog when the stored
 * subscription status is not active. Each network call sets isOnProcess, and each of its four
 * overridden callbacks clears it.
 */
package com.cydaren.app.ui.activities.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.reports.PartyIncomeReports;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.GetPartyIncomeReport;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.GetPNLIncomeReport;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.party.ActivityWebQRCode;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.fragments.FragmentExcelReports;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.ui.reportFilters.models.FilterDTO;
import com.cydaren.app.ui.reportFilters.models.ReportFilterDTO;
import com.cydaren.app.ui.reportFilters.models.ValueDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;


/**
 * Registers this screen for three deep-link URIs that share one path: a custom scheme, https and
 * http. Any of them opens this report.
 */
@DeepLink(value = {"tpbook://host.example/in-app-reports/party-income",
        "https://host.example/in-app-reports/party-income",
        "http://host.example/in-app-reports/party-income"})
public class ActivityPartyReports extends BaseActivity {

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.root)
    RelativeLayout root;
    // Created once in viewInitialized and attached to recyclerView; getData calls
    // notifyDataSetChanged on it after rebuilding the rows.
    PartyIncomeReports partyIncomeAdapter;
    // Scratch reference reused in getData for each synthetic row it builds (header marker, table
    // header and footer); it ends up pointing at the last row created.
    Customer currentCustomerRow;
    // Sent as the default-month property in the report-view and Excel analytics events; it starts
    // empty.
    public String timeValue = "";
    // Replaced with a fresh list on every successful report load, so rows from an earlier filter
    // never remain.
    public ArrayList<Customer> customerArrayList = new ArrayList<>();
    // Current filter selection, keyed by filter name; it builds the request maps for both the
    // report call and the Excel call.
    public TripFilterModel filtersApplied = new TripFilterModel();
    // Makes the report-view analytics event fire only on the first successful load of this
    // activity instance, not on later filter changes.
    boolean defaultMonthTracked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through ActivityPartyReports_ViewBinding, which looks the
        // views up in the window's decor view; each binding is required, so the layout must
        // already be set.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.red_youtub_menu, menu);
        MenuItem shareItem = menu.findItem(R.id.action_yt_video);
        // Hooks the inflated help-video item to the page identified by pageName, which
        // viewInitialized sets to "in_app_reports".
        setHelpVideo(pageName, mContextActivity, shareItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen; the item is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Opens the filter sheet for the "party-revenue" report, preselected with the current filters;
    // the sheet's result comes back through setTripFilters.
    public void openTripFilterBottomSheet() {

        ReportFilterBottomSheet reportFilterBottomSheet = new ReportFilterBottomSheet();

        Bundle bundle = new Bundle();
        // Passes a shallow copy of the map, so changes the sheet makes to the map itself do not
        // reach filtersApplied until the listener returns; with no filters it passes null.
        bundle.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied() == null ? null : new HashMap<>(filtersApplied.getFiltersApplied()));
        bundle.putString("reportFilterArg", "party-revenue");
        reportFilterBottomSheet.setArguments(bundle);

        reportFilterBottomSheet.setListener(this::setTripFilters);

        reportFilterBottomSheet.show(getSupportFragmentManager(), reportFilterBottomSheet.getTag());

    }

    // Replaces the whole filter map (null is accepted) and reloads the report with it.
    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> hashMap) {
        filtersApplied.setFiltersApplied(hashMap);
        getData();
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_party_reports;
    }

    // Runs after the views are bound; sets up the toolbar, title and list, then starts the filter
    // fetch, which in turn loads the first report.
    @Override
    protected void viewInitialized() {
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        pageName = "in_app_reports";
        messageTitle.setText(mContextActivity.getResources().getString(R.string.party_income_report));
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        messageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dark_gray_info, 0);
        partyIncomeAdapter = new PartyIncomeReports(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, partyIncomeAdapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));


        // Stays hidden until getTimes or getData knows whether there is anything to show.
        emptyLayout.setVisibility(View.GONE);
        getTimes();

        // The empty-state button opens the add-trip flow and closes this report, so returning does
        // not land on the stale empty screen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoAddTrip(null, mContextActivity, -1);
                finish();
            }
        });

        // Tapping the title shows a cancelable tooltip inside root explaining that amounts are
        // counted by trip start date.
        messageTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View tipView = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
                TextView clickText = tipView.findViewById(R.id.hint_tv);
                if (clickText != null) {
                    clickText.setText("All Revenues and Expenses are\n" +
                            "accounted on the basis of Trip Start Date");
                }


                new Tooltip.Builder(mContextActivity)
                        .anchor(view, 3)
                        .withTip(new Tooltip.Tip(mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), mContextActivity.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(tipView)
                        .cancelable(true)
                        .into(root)
                        .show();
            }
        });

    }


    // Requests the report with the current filters. A status code other than 200 or 202 shows the
    // server message. Otherwise the rows are rebuilt, but only while the screen is still showing
    // (isOnScreen). For example, three parties give six rows: header marker, table header, three
    // parties and footer. No parties gives only the header marker, with the empty layout and
    // button shown.
    private void getData() {


        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Adds the request parameters derived from filtersApplied into map.
            filtersApplied.buildReportRequest(map);

            RetrofitWebConnector.getConnector(mSharedPrefUtils).reports_income_party(map).enqueue(
                    new RetroCustumCallBack<GetPartyIncomeReport>(mContextActivity, true, true, "", "") {
                        @ Override
                        protected void onSuccessStatus200(GetPartyIncomeReport getPartyIncomeReport) {
                            isOnProcess = false;
                            if (isOnScreen) {

                                if (getPartyIncomeReport.getStatus().getCode() != 200 &&
                                        getPartyIncomeReport.getStatus().getCode() != 202) {
                                    BaseUtitlity.showToast(mContextActivity, getPartyIncomeReport.getStatus().getMessage());
                                    Utils.onSuccessCode(getPartyIncomeReport.getStatus(), context);
                                } else {

                                    // Set before tracking so that the event is not retried on
                                    // later loads, even if building the event fails.
                                    if (!defaultMonthTracked){
                                        defaultMonthTracked = true;
                                        try {
                                            JSONObject propObj = new JSONObject();
                                            propObj.put("default-month", timeValue);
                                            Utils.trackEvent(mContextActivity,
                                                    "In App Reports Party Income Report",
                                                    propObj, null, null, null);
                                        } catch (Exception e) {

                                        }
                                    }
                                    // The header marker row is always added first, so the list is
                                    // never empty, even when there are no parties.
                                    customerArrayList = new ArrayList<>();
                                    currentCustomerRow = new Customer();
                                    currentCustomerRow.setHeader(true);
                                    customerArrayList.add(currentCustomerRow);
                                    // The response, its party list and a non-zero size are all
                                    // checked before the table rows are added.
                                    if (getPartyIncomeReport.getResponse() != null && getPartyIncomeReport.getResponse().getParties() != null && getPartyIncomeReport.getResponse().getParties().size() > 0) {
                                        currentCustomerRow = new Customer();
                                        currentCustomerRow.setTableHeader(true);
                                        customerArrayList.add(currentCustomerRow);
                                        customerArrayList.addAll(getPartyIncomeReport.getResponse().getParties());
                                        // The footer carries the overall trip count and income
                                        // from the response rather than totals summed on the
                                        // device.
                                        currentCustomerRow = new Customer();
                                        currentCustomerRow.setTableFooter(true);
                                        currentCustomerRow.setTripCount(getPartyIncomeReport.getResponse().getOverallTripCount());
                                        currentCustomerRow.setAmount(getPartyIncomeReport.getResponse().getOverallIncome());
                                        customerArrayList.add(currentCustomerRow);
                                        emptyLayout.setVisibility(View.GONE);
                                        fab.setVisibility(View.GONE);
                                    } else {
                                        fab.setVisibility(View.VISIBLE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }

                                    partyIncomeAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetPartyIncomeReport> call, Throwable t) {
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
                    }
            );

        } catch (Exception e) {
        }

    }

    // Asks the server for an Excel export of the same filters. It uses buildTransactionReport
    // instead of buildReportRequest to form the request. A 200 or 202 status passes the returned
    // file link to downloadExcel; any other status shows the server message.
    private void getExcel() {


        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            filtersApplied.buildTransactionReport(map);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).excel_party_income(map).enqueue(
                    new RetroCustumCallBack<GetPNLIncomeReport>(mContextActivity, true, true, "", "") {
                        @ Override
                        protected void onSuccessStatus200(GetPNLIncomeReport getPartyIncomeReport) {
                            isOnProcess = false;
                            if (isOnScreen) {

                                if (getPartyIncomeReport.getStatus().getCode() != 200 &&
                                        getPartyIncomeReport.getStatus().getCode() != 202) {
                                    BaseUtitlity.showToast(mContextActivity, getPartyIncomeReport.getStatus().getMessage());
                                    Utils.onSuccessCode(getPartyIncomeReport.getStatus(), context);
                                } else {
                                    downloadExcel(getPartyIncomeReport.getResponse().getS3Link());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetPNLIncomeReport> call, Throwable t) {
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
                    }
            );

        } catch (Exception e) {
        }

    }

    // Fetches the available filters for "party-revenue" and takes the first start-date value as
    // the default. For example, values [A, B] produce the filter {"startDateRange": [DateItem(A's
    // display text, A's value, 0)]}, followed by getData. If the response or its filter list is
    // null, nothing on screen changes.
    private void getTimes() {


        isOnProcess = true;
        try {


            RetrofitWebConnector.getConnector(mSharedPrefUtils).getReportFilter("party-revenue").enqueue(
                    new RetroCustumCallBack<BaseResponse<ReportFilterDTO>>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(BaseResponse<ReportFilterDTO> reportChartFilters) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (reportChartFilters.getStatus().getCode() != 200 &&
                                        reportChartFilters.getStatus().getCode() != 202) {
                                    BaseUtitlity.showToast(mContextActivity, reportChartFilters.getStatus().getMessage());
                                    Utils.onSuccessCode(reportChartFilters.getStatus(), context);
                                } else {

                                    if (reportChartFilters.getResponse() != null && reportChartFilters.getResponse().getFilters() != null) {


                                        // Matches the filter key case-insensitively.
                                        FilterDTO startDateRange = CollectionUtils.find(reportChartFilters.getResponse().getFilters(), dto -> dto.getKey().equalsIgnoreCase("startDateRange"));

                                        // An empty list of date ranges means there is nothing to
                                        // report on, so the empty state is shown and no report
                                        // request is made.
                                        if (startDateRange.getValues().size() > 0) {
                                            emptyLayout.setVisibility(View.GONE);
                                            fab.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            ValueDTO value = startDateRange.getValues().get(0);
                                            DateItem dateItem = new DateItem(value.getDisplayText(), value.getValue(), 0);
                                            HashMap<String, ArrayList<ListItem>> map = new HashMap<>();
                                            map.put("startDateRange", CollectionUtils.arrayListOf(dateItem));
                                            // Overwrites any earlier selection with just the
                                            // default date range before loading.
                                            filtersApplied.setFiltersApplied(map);
                                            getData();

                                        } else {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            fab.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ReportFilterDTO>> call, Throwable t) {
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
                    }
            );
        } catch (Exception e) {
        }

    }

    // Downloads the file at url and saves it with the "xlsx" type; the completion callback does
    // nothing.
    private void downloadExcel(String url) {


        new PDFDownload(mContextActivity, url, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment image) {

            }
        }, "xlsx");
    }


    // Active subscribers go through the permission check to the Excel request. Any other stored
    // status, including the empty default, shows the upsell dialog instead. Each branch logs its
    // own analytics event with the same default_month property.
    public void download() {
        if (mSharedPrefUtils.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active")) {

            checkPermissions();

            try {
                JSONObject propObj = new JSONObject();
                propObj.put("default_month", timeValue);
                Utils.trackEvent(mContextActivity,
                        "Party Income Excel Downloaded",
                        propObj, null, null, null);
            } catch (Exception e) {

            }

        } else {
            // The dialog's button opens ActivityWebQRCode; the isOKClick flag is not checked.
            FragmentExcelReports fragmentPNLReports = new FragmentExcelReports(new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isOKClick) {
                    Intent intent = new Intent(mContextActivity, ActivityWebQRCode.class);
                    startActivity(intent);
                }
            });
            fragmentPNLReports.show(getSupportFragmentManager(), fragmentPNLReports.getTag());

            try {
                JSONObject propObj = new JSONObject();
                propObj.put("default_month", timeValue);
                Utils.trackEvent(mContextActivity,
                        "Party Income Excel Download attempted",
                        propObj, null, null, null);
            } catch (Exception e) {

            }
        }

    }

    private void checkPermissions() {


        // 2325 is the request code for the read/write permission request. When permission is not
        // yet granted, getExcel is not called here; onRequestPermissionsResult calls it once the
        // permission is granted.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {

            getExcel();
        }
    }

    // Resumes the Excel request after the user answers the permission prompt that checkPermissions
    // started, but only for request code 2325 and only when every permission was granted.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2325 && MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            getExcel();
        }
    }


}
