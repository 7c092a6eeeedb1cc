/*
 * Shows a monthly profit-and-loss report for trips, split into own and hired trucks, and lets the
 * user filter it, open a PDF view or download it as Excel. Loading is a chain: viewInitialized
 * wires the views and calls getTimes, which fetches the "pnl" filter options and picks the first
 * start-date range as the default filter. That filter goes through setTripFilters, which stores it
 * in filtersApplied and calls getData; the report response is then drawn by setDetails. The Excel
 * path runs from the download button through checkPermissions and getExcel to downloadExcel. Every
 * request, the filter sheet and the PDF screen read the same shared filtersApplied, so they all
 * reflect the same filters.
 */
package com.cydaren.app.ui.activities.reports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.reports.LineItemAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.GetPNLIncomeReport;
import com.cydaren.app.datamodels.reponse.PNLIncomeReport;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityProfitAndLoss;
import com.cydaren.app.ui.activities.party.ActivityWebQRCode;
import com.cydaren.app.ui.base.BaseResponse;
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
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * DeepLinkDispatch routes any of these three URIs, one custom scheme and two web schemes sharing
 * one path, to this activity. Opening it this way starts the same load chain as opening it from
 * inside the app.
 */
@DeepLink({"reportsapp://reports.example/in-app-reports/profit-and-loss", "https://reports.example/in-app-reports/profit-and-loss", "http://reports.example/in-app-reports/profit-and-loss"})
public class ActivityProfitAndLossIncomeReport extends BaseActivity
{
    int loadCount = 0;

    // Sent as the month property of each analytics event this screen sends: the first report load,
    // PDF open, and Excel download or attempt.
    public String timeValue = "";
    // Single holder of the current filter state. setTripFilters writes it; getData, getExcel, the
    // PDF button and the filter sheet read it, which keeps the screen, the PDF and the Excel file
    // on the same filters.
    public TripFilterModel filtersApplied = new TripFilterModel();
    // These view fields are filled by ButterKnife.bind in onCreate; the ids must exist in
    // activity_pnl_reports or binding fails.
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    // Despite its name, this holds the whole scrolling report body. Its visibility is switched by
    // getTimes and setDetails between the empty and the filled states.
    @BindView(R.id.recycler_view)
    NestedScrollView recyclerView;

    @BindView(R.id.overall_profit_tv)
    TextView overallProfitTv;
    @BindView(R.id.overall_profit_amount_tv)
    TextView overallProfitAmountTv;
    @BindView(R.id.profit_from_own_trucks_tv)
    TextView profitFromOwnTrucksTv;
    @BindView(R.id.profit_from_market_trucks_tv)
    TextView profitFromMarketTrucksTv;
    @BindView(R.id.number_of_trips_tv)
    TextView numberOfTripsTv;
    @BindView(R.id.number_of_trips_count_tv)
    TextView numberOfTripsCountTv;
    @BindView(R.id.over_all_profit_layout)
    LinearLayout overAllProfitLayout;
    @BindView(R.id.revenue_from_own_truck_tv)
    TextView revenueFromOwnTruckTv;
    @BindView(R.id.revenue_from_own_truck_recyclerView)
    RecyclerView revenueFromOwnTruckRecyclerView;
    @BindView(R.id.cost_from_own_truck_tv)
    TextView costFromOwnTruckTv;
    @BindView(R.id.cost_from_own_truck_recyclerView)
    RecyclerView costFromOwnTruckRecyclerView;
    @BindView(R.id.card_layoy)
    LinearLayout cardLayoy;
    @BindView(R.id.own_truck_revenue_layout)
    LinearLayout ownTruckRevenueLayout;
    @BindView(R.id.hired_truck_revenue_layout)
    LinearLayout hiredTruckRevenueLayout;
    @BindView(R.id.overall_profit_tv1)
    TextView overallProfitTv1;
    @BindView(R.id.overall_profit_amount_tv1)
    TextView overallProfitAmountTv1;
    @BindView(R.id.over_all_profit_layout_1)
    LinearLayout overAllProfitLayout1;
    @BindView(R.id.own_truck_cost_layout)
    LinearLayout ownTruckCostLayout;
    @BindView(R.id.hired_truck_cost_layout)
    LinearLayout hiredTruckCostLayout;
    @BindView(R.id.over_all_office_cost_layout)
    LinearLayout overAllOfficeCostLayout;
    @BindView(R.id.over_all_truck_cost_layout)
    LinearLayout overAllTruckCostLayout;
    @BindView(R.id.revenue_from_hired_truck_tv)
    TextView revenueFromHiredTruckTv;
    @BindView(R.id.revenue_from_hired_truck_recyclerView)
    RecyclerView revenueFromHiredTruckRecyclerView;
    @BindView(R.id.cost_from_hired_truck_tv)
    TextView costFromHiredTruckTv;
    @BindView(R.id.cost_from_hired_truck_recyclerView)
    RecyclerView costFromHiredTruckRecyclerView;
    // Shows the total of the office cost section; setDetails fills it only when that section has
    // items.
    @BindView(R.id.cost_from_over_all_office_amount_tv)
    TextView costFormOverAllOfficeAmount;
    @BindView(R.id.cost_from_over_all_office_recyclerView)
    RecyclerView costFromOverAllOfficeRecyclerView;
    @BindView(R.id.cost_from_over_all_truck_tv)
    TextView costFromOverAllTruckTv;
    @BindView(R.id.cost_from_over_all_truck_recyclerView)
    RecyclerView costFromOverAllTruckRecyclerView;
    @BindView(R.id.revenue_from_own_truck_amount_tv)
    TextView revenueFromOwnTruckAmountTv;
    @BindView(R.id.cost_from_own_truck_amount_tv)
    TextView costFromOwnTruckAmountTv;
    @BindView(R.id.revenue_from_hired_truck_amount_tv)
    TextView revenueFromHiredTruckAmountTv;
    @BindView(R.id.cost_from_hired_truck_amount_tv)
    TextView costFromHiredTruckAmountTv;
    @BindView(R.id.overall_revenue_amount_tv)
    TextView overallRevenueAmountTv;
    @BindView(R.id.overall_cost_amount_tv)
    TextView overallCostAmountTv;
    @BindView(R.id.overall_revenue_tv)
    TextView overallRevenueTv;
    @BindView(R.id.overall_cost_tv)
    TextView overallCostTv;
    @BindView(R.id.cost_from_over_all_truck_amount_tv)
    TextView costFromOverAllTruckAmountTv;
    @BindView(R.id.fab_view_pdf)
    ExtendedFloatingActionButton fabViewPdf;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.over_all_profit_market_layout)
    LinearLayout overAllProfitMarketLayout;
    @BindView(R.id.over_all_profit_own_layout)
    LinearLayout overAllProfitOwnLayout;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.download_button)
    MaterialRippleLayout downloadButton;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.btn_trip_filter)
    MaterialButton btnTripFilter;
    @BindView(R.id.tv_filters_applied)
    TextView tvFiltersApplied;
    @BindView(R.id.btn_clear_filters)
    MaterialButton btnClearFilters;
    @BindView(R.id.layout_filters_applied)
    LinearLayout layoutFiltersApplied;
    private String[] TIME_ITEMS;

    // Both the download button and the permission result call this method, so getExcel runs only
    // once the permission manager reports read/write access. When access is not yet held, nothing
    // is fetched here, and onRequestPermissionsResult calls back in after the user answers.
    private void checkPermissions()
    {
        // 2325 is the request code for the storage permission of the Excel export
        if(MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325))
        {
            getExcel();
        }
    }

    // Keeps the "In App Reports Profit & Loss Report" event to one per screen instance. Without
    // it, every filter change would log the event again, because each change reloads through
    // getData.
    boolean trackedDefaultMonth = false;

    // Called by the base activity once the layout is set. It hides the report body until data
    // arrives, wires every listener, and ends by calling getTimes, which starts the first load.
    @Override
    protected void viewInitialized()
    {

        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);

        setSupportActionBar(toolbar);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        messageTitle.setText(mContextActivity.getResources().getString(R.string.profit_and_loss_report));
        pageName="in_app_reports";
        messageTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.dark_gray_info,0);

        // All result states start hidden. Either getTimes (no date ranges) or setDetails (report
        // received) reveals the right one, so nothing stale shows while loading.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        // The add-trip button is visible only in the empty state. The report is finished after
        // navigating, so going back from the new trip does not return to an empty report.
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.gotoAddTrip(null, mContextActivity,-1);
                finish();
            }
        });

        fabViewPdf.setVisibility(View.GONE);
        // Hands the live filter map to ActivityProfitAndLoss under "filterArg", so the PDF screen
        // uses what is on screen. The analytics call sits in its own try because JSONObject.put
        // declares JSONException; any failure is dropped so navigation still happens.
        fabViewPdf.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("default-month",timeValue);
                    Utils.trackEvent(mContextActivity,"In App Reports Profit & Loss Report PDF Initiated",jsonObject,null,null,null);

                } catch (Exception e)
                {

                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("filterArg",filtersApplied.getFiltersApplied());
                Intent intent=new Intent(mContextActivity, ActivityProfitAndLoss.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Gated on the SUB_SCRIPTION_STATUS preference equal to "active", ignoring case. A missing
        // preference reads as "" and falls into the else branch, so those users get the
        // FragmentExcelReports dialog instead of a download. Either branch logs its own event
        // first.
        downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(mSharedPrefUtils.getValue("SUB_SCRIPTION_STATUS","").equalsIgnoreCase("active"))
                {
                    try
                    {
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("default_month",timeValue);
                        Utils.trackEvent(mContextActivity,"Profit and Loss Excel Downloaded",jsonObject,null,null,null);
                    }
                    catch (Exception e)
                    {

                    }
                    checkPermissions();
                }
                else
                {
                    try
                    {
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("default_month",timeValue);
                        Utils.trackEvent(mContextActivity,"Profit and Loss Excel Download attempted",jsonObject,null,null,null);
                    }
                    catch (Exception e)
                    {

                    }
                    // The dialog callback ignores its flag and always opens ActivityWebQRCode when
                    // the dialog button is used.
                    FragmentExcelReports reports = new FragmentExcelReports(new CustomDialoInterface()
                    {
                        @Override
                        public void clickonButton(boolean flag)
                        {
                            Intent intent = new Intent(mContextActivity, ActivityWebQRCode.class);

                            startActivity(intent);

                        }
                    });
                    reports.show(getSupportFragmentManager(), reports.getTag());

                }
            }
        });

        // Tapping the title, which carries an info icon, shows a tooltip explaining that amounts
        // are counted by trip start date. It is cancelable, and autoAdjust lets the library move
        // it to fit on screen.
        messageTitle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Inflated with a null parent because the tooltip builder attaches the view itself
                // through content(popupView) into root.
                LayoutInflater layoutInflater
                        = getLayoutInflater();
                View popupView = layoutInflater.inflate(R.layout.party_amount_hint, null);

                TextView hintTv = popupView.findViewById(R.id.hint_tv);
                if(hintTv!=null)
                    hintTv.setText("All Revenues and Expenses are\naccounted on the basis of Trip Start Date");

                new Tooltip.Builder(mContextActivity)
                        .anchor(v, 3)
                        .withTip(new Tooltip.Tip(mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), mContextActivity.getResources().getColor(R.color.colour_336b778c), 4))
                        .autoAdjust(true)
                        .withPadding(10)
                        .content(popupView)
                        .cancelable(true)
                        .into(root) // pass in the root viewgroup into which the tooltip will be added
                        .show();
            }
        });
        // Clearing passes null, which setTripFilters treats as a reset: it reloads the report with
        // no filters and hides the applied-filters strip.
        btnTripFilter.setOnClickListener(view -> openTripFilterBottomSheet());
        btnClearFilters.setOnClickListener(view -> setTripFilters(null));
        // Gives the applied-filters strip a light blue rounded background; the strip stays hidden
        // until a non-empty filter map is set.
        ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"),8,layoutFiltersApplied);
        // Called last, so every listener and view is ready before its response can call
        // setTripFilters and touch them.
        getTimes();
    }

    // Adds the help-video menu item; setHelpVideo uses pageName, which viewInitialized sets to
    // "in_app_reports".
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar navigation icon acts as back and closes the report.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Calls checkPermissions again only when the manager confirms that every requested permission
    // was granted. That call then reaches getExcel, so a granted request resumes the download
    // without another tap; a denial leaves it stopped.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults))
        {
            checkPermissions();
        }
    }

    // Opens the filter sheet for the "pnl" report. It passes a new HashMap copy of the current
    // selections, so changes in the sheet do not touch filtersApplied until the sheet calls back
    // through setTripFilters. The copy duplicates the map only; the ArrayList values stay shared.
    public void openTripFilterBottomSheet() {
        ReportFilterBottomSheet tripFilterBottomSheet = new ReportFilterBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied() == null ? null : new HashMap<>(filtersApplied.getFiltersApplied()));
        bundle.putString("reportFilterArg", "pnl");
        tripFilterBottomSheet.setArguments(bundle);
        tripFilterBottomSheet.setListener(this::setTripFilters);
        tripFilterBottomSheet.show(getSupportFragmentManager(), tripFilterBottomSheet.getTag());
    }

    // Stores the selections and reloads, then updates the filter button. A null or empty map turns
    // the button grey and hides the strip. Otherwise the button turns blue and
    // filtersApplied.size() picks the plural form and fills in the count, e.g. 1 gives the
    // singular text and 2 the plural.
    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> selectedFilters){
        filtersApplied.setFiltersApplied(selectedFilters);
        // getData only queues a network call, so the button and strip update right away while the
        // report loads in the background.
        getData();
        if(selectedFilters==null || selectedFilters.isEmpty()){
            //reset
            layoutFiltersApplied.setVisibility(View.GONE);
            btnTripFilter.setIconTintResource(R.color.ship_grey);
            btnTripFilter.setTextColor(ContextCompat.getColor(this, R.color.ship_grey));
        }
        else{
            btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
            btnTripFilter.setTextColor(ContextCompat.getColor(this, R.color.intl_klein_blue));
            layoutFiltersApplied.setVisibility(View.VISIBLE);
            tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied, filtersApplied.size(),filtersApplied.size()));
        }
    }

    // The base activity inflates this layout; every @BindView id above must come from it.
    @Override
    protected int contentViewId() {
        return R.layout.activity_pnl_reports;
    }
    // ButterKnife.bind runs after super.onCreate so it binds against the content view already set.
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );

    }

    // Builds the Excel request with buildTransactionReport, a different builder from getData's
    // buildReportRequest, and posts it to excel_business_pnl. A 200 or 202 with a body hands the
    // S3 link to downloadExcel; a 200/202 without a body, or any other code, shows the server
    // message as a toast. isOnProcess is set here and cleared in each callback.
    private void getExcel()
    {
        isOnProcess = true;
        try
        {
            HashMap< String, Object > params = new HashMap<>();
            filtersApplied.buildTransactionReport(params);

            Call<GetPNLIncomeReport> getPNLIncomeReportCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).excel_business_pnl(params);
            getPNLIncomeReportCall.enqueue(new RetroCustumCallBack<GetPNLIncomeReport>(mContextActivity, true, true, "", "")
            {
                @Override
                protected void onSuccessStatus200( final GetPNLIncomeReport response )
                {
                    isOnProcess = false;
                    // Response handling is skipped once isOnScreen is false, so no toast or
                    // download starts after the user has left the screen.
                    if (isOnScreen)
                    {
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202))
                        {

                            // Only the S3 link is used from the Excel response; the report figures
                            // in the same type are ignored on this path.
                            if (response.getResponse() != null)
                                downloadExcel(response.getResponse().getS3Link());
                            else
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                        else
                        {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                        }
                    }
                }

                // Each non-success callback calls the base handler first, then clears isOnProcess,
                // so the flag resets on failures too.
                @Override
                public void onFailure( Call<GetPNLIncomeReport> call, Throwable t )
                {
                    super.onFailure(call, t);
                    isOnProcess = false;


                }

                @Override
                protected void onSuccessStatus200Null()
                {
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatusNon200( int code2, String errorMsg2 )
                {
                    super.onSuccessStatusNon200( code2, errorMsg2 );
                    isOnProcess = false;
                }
            });

        }
        catch (Exception e)
        {

        }
    }

    // Loads the filter definitions for "pnl" and picks the entry whose key equals
    // "startDateRange", ignoring case. Its first value becomes the default filter: for values [A,
    // B] the map becomes {"startDateRange": [DateItem(A)]}, which is applied and loaded. An empty
    // list shows the empty state with the add-trip button. A null body or null filter list returns
    // early, leaving the screen in its initial hidden state.
    private void getTimes()
    {
        isOnProcess = true;
        try
        {

            Call<BaseResponse<ReportFilterDTO>> plReportFilters = RetrofitWebConnector.getConnector(mSharedPrefUtils).getReportFilter("pnl");
            plReportFilters.enqueue(new RetroCustumCallBack<BaseResponse<ReportFilterDTO>>(mContextActivity, true, true, "", ""){
                @Override
                protected void onSuccessStatus200(BaseResponse<ReportFilterDTO> response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)) {
                            if(response.getResponse()==null || response.getResponse().getFilters() == null) {
                                return;
                            }
                            // CollectionUtils.find runs the key test on each FilterDTO; the
                            // matching key is "startDateRange".
                            FilterDTO startDateRange = CollectionUtils.find(response.getResponse().getFilters(), filterDTO -> filterDTO.getKey().equalsIgnoreCase("startDateRange"));
                            if(startDateRange.getValues().size()>0){
                                emptyLayout.setVisibility(View.GONE);
                                //set values
                                ValueDTO valueDTO = startDateRange.getValues().get(0);
                                DateItem dateItem = new DateItem(valueDTO.getDisplayText(), valueDTO.getValue(), 0);
                                HashMap<String, ArrayList<ListItem>> selectedFilters = new HashMap<>();
                                // Wrapped as a one-item list because the filter map holds a list
                                // of ListItem per key, the same shape the filter sheet returns.
                                selectedFilters.put("startDateRange", CollectionUtils.arrayListOf(new ListItem[]{dateItem}));
                                // Routed through setTripFilters rather than getData, so the
                                // default month also shows as an applied filter, sets the button
                                // colour and count, and is passed to the sheet when it opens.
                                setTripFilters(selectedFilters); //refresh the filters
                            }
                            else{
                                // No date ranges at all means there is nothing to report, so the
                                // empty view and the add-trip button are shown and the body stays
                                // hidden.
                                emptyLayout.setVisibility(View.VISIBLE);
                                fab.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code2, String errorMsg2) {
                    super.onSuccessStatusNon200(code2, errorMsg2);
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<BaseResponse<ReportFilterDTO>> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        }
        catch (Exception r){
            //ignore
        }
    }

    // Loads the report for the current filters from reports_income_pnl, with the request built by
    // filtersApplied.buildReportRequest. On 200 or 202 it logs the first-load event once and
    // passes any body to setDetails. Other codes show the status message as a toast, and every
    // callback clears isOnProcess.
    private void getData()
    {
        isOnProcess = true;
        try
        {
            HashMap< String, Object > params = new HashMap<>();
           filtersApplied.buildReportRequest(params);
            Call<GetPNLIncomeReport> getPNLIncomeReportCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).reports_income_pnl(params);
            getPNLIncomeReportCall.enqueue(new RetroCustumCallBack<GetPNLIncomeReport>(mContextActivity, true, true, "", "")
            {
                @Override
                protected void onSuccessStatus200( final GetPNLIncomeReport response )
                {
                    isOnProcess = false;
                    if (isOnScreen)
                    {
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202))
                        {

                            // Checked and set before the event is built, so the event is skipped
                            // on later loads even if building the JSON fails.
                            if(!trackedDefaultMonth){
                                trackedDefaultMonth=true;
                                try{
                                    JSONObject jsonObject=new JSONObject();
                                    jsonObject.put("default-month",timeValue);
                                    Utils.trackEvent(mContextActivity,"In App Reports Profit & Loss Report",jsonObject,null,null,null);
                                }
                                catch (Exception r){
                                }
                            }

                            // A success without a body leaves whatever the screen already shows
                            // untouched.
                            if (response.getResponse() != null)
                            {
                                setDetails(response.getResponse());
                            }
                        }
                        else
                        {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);

                        }
                    }
                }

                @Override
                public void onFailure( Call<GetPNLIncomeReport> call, Throwable t )
                {
                    super.onFailure(call, t);
                    isOnProcess = false;


                }

                @Override
                protected void onSuccessStatus200Null()
                {
                    isOnProcess = false;

                }

                @Override
                protected void onSuccessStatusNon200( int code2, String errorMsg2 )
                {
                    super.onSuccessStatusNon200( code2, errorMsg2 );
                    isOnProcess = false;
                }
            });

        }
        catch (Exception e)
        {

        }
    }

    // Creates a PDFDownload for the given link with the "xlsx" type and does not keep a reference.
    // The selection callback is empty, so nothing else happens on this screen once the file is
    // handled.
    private void downloadExcel( String s )
    {
        PDFDownload pdfDownload = new PDFDownload(mContextActivity, s, new ImageSelectInterFace()
        {
            @Override
            public void selectedIage( Attachment attachment )
            {

            }
        }, "xlsx");
    }

    // Draws the report, or the empty state, from one response. Nothing changes when the response
    // or its profit block is null. The empty state needs all three: no trips, no vehicle cost
    // items and no office cost items. For example, 0 trips with one office cost item still shows
    // the full report.
    private void setDetails(PNLIncomeReport response)
    {
        if(response!=null && response.getProfit()!=null){
            // Revenue and own/hired costs are not checked here, so a month with no trips and no
            // vehicle or office costs shows as empty even when those other lists have entries.
            if(response.getNoOfTrips()<=0 && (response.getCost().getVehicleCost() == null || response.getCost().getVehicleCost().getItems() == null || response.getCost().getVehicleCost().getItems().size() <= 0) && (response.getCost().getOfficeCost().getItems() == null || response.getCost().getOfficeCost().getItems().size() <= 0))
            {
                fabViewPdf.setVisibility(View.GONE);
                cardLayoy.setVisibility(View.GONE);
                overAllProfitLayout.setVisibility(View.GONE);
                // The body stays visible in the empty state, while the card, the profit banner and
                // the PDF button are hidden, so only the empty view and the add-trip button show.
                recyclerView.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                cardLayoy.setVisibility(View.VISIBLE);
                overAllProfitLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                fabViewPdf.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                // The overall profit string is parsed to a float to choose the colour of both
                // profit banners: for example "-1500" parses below zero and gives red, while "0"
                // or "2400" gives the royal colour.
                if(Utils.convertStingToFloat(response.getProfit().getOverall()) < 0) {
                    overAllProfitLayout.setBackgroundColor(mContextActivity.getResources().getColor(R.color.red_A700));
                    overAllProfitLayout1.setBackgroundColor(mContextActivity.getResources().getColor(R.color.red_A700));
                }
                else{
                    overAllProfitLayout.setBackgroundColor(mContextActivity.getResources().getColor(R.color.royal));
                    overAllProfitLayout1.setBackgroundColor(mContextActivity.getResources().getColor(R.color.royal));
                }
                // The two banners, overAllProfitLayout and overAllProfitLayout1, always get the
                // same text, amount and colour, so they stay matching.
                overallProfitTv.setText("Overall Profit for "+response.getMonthNameFull());
                overallProfitTv1.setText("Overall Profit for "+response.getMonthNameFull());
                Utils.setPrice(overallProfitAmountTv,response.getProfit().getOverall(),mContextActivity);
                Utils.setPrice(overallProfitAmountTv1,response.getProfit().getOverall(),mContextActivity);
                // Own and hired profits are coloured on their own, so one can be red while the
                // other stays black.
                if(Utils.convertStingToFloat(response.getProfit().getOwn()) < 0) {
                    profitFromOwnTrucksTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
                }
                else{
                    profitFromOwnTrucksTv.setTextColor(mContextActivity.getResources().getColor(R.color.blACK));
                }
                if(Utils.convertStingToFloat(response.getProfit().getHired()) < 0) {
                    profitFromMarketTrucksTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
                }
                else{
                    profitFromMarketTrucksTv.setTextColor(mContextActivity.getResources().getColor(R.color.blACK));
                }
                Utils.setPrice(profitFromOwnTrucksTv,response.getProfit().getOwn(),mContextActivity);
                Utils.setPrice(profitFromMarketTrucksTv,response.getProfit().getHired(),mContextActivity);
                // The count is turned into a string by appending "", since setText with a plain
                // int would be read as a string resource id.
                numberOfTripsTv.setText("Number of Trips started in "+response.getMonthNameFull());
                numberOfTripsCountTv.setText(response.getNoOfTrips()+"");
                overallRevenueTv.setText("Overall Revenue in "+response.getMonthNameFull());
                Utils.setPrice(overallRevenueAmountTv,response.getRevenue().getOverall(),mContextActivity);
                // Each revenue and cost section shows only when its item list is non-null and
                // non-empty. It then sets the section total and attaches a new LineItemAdapter, so
                // a reload with new filters replaces the previous rows.
                if(response.getRevenue().getOwn().getItems()!=null && response.getRevenue().getOwn().getItems().size() > 0){
                    ownTruckRevenueLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(revenueFromOwnTruckAmountTv,response.getRevenue().getOwn().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, revenueFromOwnTruckRecyclerView, new LineItemAdapter(mContextActivity, response.getRevenue().getOwn().getItems()));
                }
                else
                {
                    ownTruckRevenueLayout.setVisibility(View.GONE);
                }
                if(response.getRevenue().getHired().getItems()!=null && response.getRevenue().getHired().getItems().size() > 0){
                    hiredTruckRevenueLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(revenueFromHiredTruckAmountTv,response.getRevenue().getHired().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, revenueFromHiredTruckRecyclerView, new LineItemAdapter(mContextActivity, response.getRevenue().getHired().getItems()));
                }
                else
                {
                    hiredTruckRevenueLayout.setVisibility(View.GONE);
                }

                overallCostTv.setText("Overall Cost in "+response.getMonthNameFull());
                Utils.setPrice(overallCostAmountTv,response.getCost().getOverall(),mContextActivity);

                // Cost sections follow the same rule as revenue: hidden when the list is null or
                // empty, otherwise the total and a fresh adapter.
                if(response.getCost().getOwn().getItems()!=null && response.getCost().getOwn().getItems().size() > 0){
                    ownTruckCostLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(costFromOwnTruckAmountTv,response.getCost().getOwn().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, costFromOwnTruckRecyclerView, new LineItemAdapter(mContextActivity, response.getCost().getOwn().getItems()));

                }
                else
                {
                    ownTruckCostLayout.setVisibility(View.GONE);
                }
                if(response.getCost().getHired().getItems()!=null && response.getCost().getHired().getItems().size() > 0){
                    hiredTruckCostLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(costFromHiredTruckAmountTv,response.getCost().getHired().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, costFromHiredTruckRecyclerView, new LineItemAdapter(mContextActivity, response.getCost().getHired().getItems()));

                }
                else
                {
                    hiredTruckCostLayout.setVisibility(View.GONE);
                }
                if(response.getCost().getOfficeCost().getItems()!=null && response.getCost().getOfficeCost().getItems().size() > 0){
                    overAllOfficeCostLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(costFormOverAllOfficeAmount,response.getCost().getOfficeCost().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, costFromOverAllOfficeRecyclerView, new LineItemAdapter(mContextActivity, response.getCost().getOfficeCost().getItems()));
                }
                else
                {
                    overAllOfficeCostLayout.setVisibility(View.GONE);
                }
                // Vehicle cost is the only block checked for null itself, matching the empty-state
                // test above, which also allows it to be null. The other cost and revenue blocks
                // are read without that check.
                if(response.getCost().getVehicleCost()!=null && response.getCost().getVehicleCost().getItems()!=null && response.getCost().getVehicleCost().getItems().size() > 0){
                    overAllTruckCostLayout.setVisibility(View.VISIBLE);
                    Utils.setPrice(costFromOverAllTruckAmountTv,response.getCost().getVehicleCost().getOverall(),mContextActivity);
                    BaseUtitlity.setVerticalLayoutManager(mContextActivity, costFromOverAllTruckRecyclerView, new LineItemAdapter(mContextActivity, response.getCost().getVehicleCost().getItems()));
                }
                else
                {
                    overAllTruckCostLayout.setVisibility(View.GONE);
                }
            }
        }

    }

}
