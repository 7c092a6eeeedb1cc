/*
 * Shows a truck income report of revenue, expenses and profit per truck, split into own and market
 * trucks, in a RecyclerView, and can export the report as an xlsx file. At setup getTimes fetches
 * the filter options for the truck-revenue report, picks the first start-date range as the default
 * filter and calls getData. getData rebuilds truckArrayList from the server response and notifies
 * truckIncomeAdapter. The filter bottom sheet returns new selections through setTripFilters into
 * filtersApplied, followed by another getData call. Export runs from download through a
 * subscription check and a storage permission check to getExcel, which asks the server for a file
 * link and hands it to downloadExcel.
 */
package com.cydaren.app.ui.activities.reports;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.reports.TruckIncomeReportAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetPNLIncomeReport;
import com.cydaren.app.datamodels.reponse.GetTruckReportResponse;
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
 * Registers the activity as the target of three deep-link addresses with the same in-app report
 * path: one custom scheme, one https and one http.
 */
@DeepLink({"tpbook://app.fleetledger.example/in-app-reports/truck-income",
        "https://app.fleetledger.example/in-app-reports/truck-income",
        "http://app.fleetledger.example/in-app-reports/truck-income"})
public class ActivityTruckReport extends BaseActivity {


    // Bound by ButterKnife in onCreate; the binding treats every one of these ids as required, so
    // each must exist in the layout returned by contentViewId.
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
    // Created in viewInitialized; getData only notifies it after truckArrayList has been replaced.
    TruckIncomeReportAdapter truckIncomeAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    // Scratch reference reused while rows are built. It ends up on the last footer added, or on
    // the leading header row when neither table is built.
    Truck overallTruck;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    // Sent as the month property with each analytics event this activity logs.
    public String timeValue = "";
    // Rows for the report list, replaced by a new list on every successful getData response; the
    // header, table header and table footer flags on each Truck mark its row kind.
    public ArrayList<Truck> truckArrayList = new ArrayList<>();
    // Current filter selection; getData and getExcel build their request maps from it, and the
    // filter sheet starts from a copy of it.
    public TripFilterModel filtersApplied = new TripFilterModel();
    // Limits the report-viewed event to one per activity instance, although getData runs again
    // after every filter change.
    boolean eventTracked = false;

    // Builds the spreadsheet right away when the read/write permission check passes, or after the
    // grant otherwise. 2325 is the request code used to ask for it.
    private void checkPermissions() {
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325))
            getExcel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code used by checkPermissions is handled, and the export starts only
        // when checkAllPermissionInResult accepts the result; otherwise nothing is fetched.
        if (requestCode == 2325 && MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults))
            getExcel();
    }


    // Hands the link to PDFDownload with the xlsx extension; the activity does nothing further
    // once the attachment callback fires.
    private void downloadExcel(String url) {
        new PDFDownload(mContextActivity, url, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {

            }
        }, "xlsx");
    }

    // Requests the truck income report for the current filters and turns the response into list
    // rows; results are applied only while isOnScreen is true.
    private void getData() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            // buildReportRequest writes the report endpoint's parameters; getExcel uses a
            // different builder on the same filters.
            filtersApplied.buildReportRequest(map);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).reports_income_truck(map).enqueue(new RetroCustumCallBack<GetTruckReportResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(final GetTruckReportResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Success means status 200 or 202 inside the body; other codes show the
                        // server's message as a toast and are passed to Utils.onSuccessCode.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Logged after the first successful load only.
                            if (!eventTracked) {
                                eventTracked = true;
                                try {
                                    JSONObject props = new JSONObject();
                                    props.put("default-month", timeValue);
                                    Utils.trackEvent(mContextActivity, "In App Reports Truck Income Report", props, null, null, null);
                                } catch (Exception ignored) {
                                }
                            }
                            if (response.getResponse() != null) {
                                // stays true when neither own nor hired trucks have line items
                                boolean isEmpty = false;
                                // A fresh list on each load, so rows from an earlier filter never
                                // mix with new ones; it always starts with one bare header row.
                                truckArrayList = new ArrayList<>();
                                overallTruck = new Truck();
                                overallTruck.setHeader(true);
                                truckArrayList.add(overallTruck);
                                emptyLayout.setVisibility(View.GONE);
                                // Own block: a table header made from the response's overall
                                // totals and labelled MY TRUCKS, then the numbered own trucks,
                                // then the own subtotal as a footer.
                                if (response.getResponse().getOwn() != null && response.getResponse().getOwn().getLineItems().size() > 0) {
                                    overallTruck = response.getResponse().getOverall();
                                    overallTruck.setTableHeader(true);
                                    overallTruck.setOwnershipType("MY TRUCKS");
                                    truckArrayList.add(overallTruck);
                                    // Positions count from 1 within each block, so three own
                                    // trucks get 1, 2 and 3, and numbering restarts at 1 for
                                    // market trucks.
                                    int count = 0;
                                    for (Truck truck : response.getResponse().getOwn().getLineItems()) {
                                        count++;
                                        truck.setPostion(count);
                                    }
                                    truckArrayList.addAll(response.getResponse().getOwn().getLineItems());
                                    overallTruck = response.getResponse().getOwn().getOverall();
                                    overallTruck.setTableFooter(true);
                                    truckArrayList.add(overallTruck);
                                } else {
                                    isEmpty = true;

                                }
                                // Market block: its header is a new Truck carrying only the
                                // overall revenue, expenses and profit, so the overall object
                                // already used as the MY TRUCKS header is not relabelled.
                                if (response.getResponse().getHired() != null && response.getResponse().getHired().getLineItems().size() > 0) {
                                    overallTruck = new Truck();
                                    overallTruck.setRevenue(response.getResponse().getOverall().getRevenue());
                                    overallTruck.setExpenses(response.getResponse().getOverall().getExpenses());
                                    overallTruck.setProfit(response.getResponse().getOverall().getProfit());
                                    overallTruck.setTableHeader(true);
                                    overallTruck.setOwnershipType("MARKET TRUCKS");
                                    truckArrayList.add(overallTruck);
                                    truckArrayList.addAll(response.getResponse().getHired().getLineItems());
                                    int count = 0;
                                    for (Truck truck : response.getResponse().getHired().getLineItems()) {
                                        count++;
                                        truck.setPostion(count);
                                    }
                                    overallTruck = response.getResponse().getHired().getOverall();
                                    overallTruck.setTableFooter(true);
                                    truckArrayList.add(overallTruck);
                                    // Market trucks alone make the report non-empty. Example:
                                    // three own and two market trucks give 1 + 5 + 4 = 10 rows:
                                    // the header, then own header, trucks and footer, then market
                                    // header, trucks and footer.
                                    isEmpty = false;
                                }

                                // The add-trip button is hidden unless the empty layout is shown
                                // with it.
                                fab.setVisibility(View.GONE);
                                if (isEmpty) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    fab.setVisibility(View.VISIBLE);
                                    emptyIv.setImageResource(R.drawable.reports_empty_truck);
                                    emptyTv.setText("Add a Trip to get\nTruck income Report");
                                    fab.setVisibility(View.VISIBLE);
                                }
                                // Reached for both outcomes; in the empty case the list still
                                // holds the single header row.
                                truckIncomeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                // Each callback path clears isOnProcess, whether the call failed, returned no body
                // or returned a non-200 status.
                @Override
                public void onFailure(Call<GetTruckReportResponse> call, Throwable t) {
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

    // Asks the server for a spreadsheet of the current filters and, on status 200 or 202,
    // downloads the file at the returned link. Its request map comes from buildTransactionReport,
    // not from the builder getData uses.
    private void getExcel() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            filtersApplied.buildTransactionReport(map);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).excel_truck_income(map).enqueue(new RetroCustumCallBack<GetPNLIncomeReport>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPNLIncomeReport response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // Only the link from the response is used; the fetch itself runs in
                            // PDFDownload.
                            downloadExcel(response.getResponse().getS3Link());
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ignored) {
        }
    }

    // Loads the filter options of the truck-revenue report and starts the first data load with a
    // default start-date range. When the server offers no ranges, the list is hidden, the empty
    // layout and add-trip button are shown, and getData is not called.
    private void getTimes() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getReportFilter("truck-revenue").enqueue(new RetroCustumCallBack<BaseResponse<ReportFilterDTO>>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(final BaseResponse<ReportFilterDTO> response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            // A missing body or filter list ends the callback with nothing shown
                            // or loaded.
                            if (response.getResponse() == null || response.getResponse().getFilters() == null)
                                return;
                            // the first start-date range offered by the server becomes the default filter
                            FilterDTO startDateFilter = CollectionUtils.find(response.getResponse().getFilters(), dto -> dto.getKey().equalsIgnoreCase("startDateRange"));
                            if (startDateFilter.getValues().size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                fab.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The chosen range is wrapped as a DateItem with index 0 and
                                // stored under startDateRange. That one-key map becomes the whole
                                // applied filter, replacing any earlier selection.
                                ValueDTO item = startDateFilter.getValues().get(0);
                                DateItem dateItem = new DateItem(item.getDisplayText(), item.getValue(), 0);
                                HashMap<String, ArrayList<ListItem>> map = new HashMap<>();
                                map.put("startDateRange", CollectionUtils.arrayListOf(new ListItem[]{dateItem}));
                                filtersApplied.setFiltersApplied(map);
                                getData();
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                fab.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                emptyIv.setImageResource(R.drawable.reports_empty_truck);
                                emptyTv.setText("Add a Trip to get\nTruck income Report");
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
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
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception ignored) {
        }
    }

    // Exports only when the stored subscription status equals active, ignoring case. Any other or
    // missing status opens FragmentExcelReports, whose button leads to ActivityWebQRCode. Both
    // paths log an analytics event, under different names.
    public void download() {
        if (mSharedPrefUtils.getValue("SUB_SCRIPTION_STATUS", "").equalsIgnoreCase("active")) {
            // The download event is logged even when the permission is not yet granted and the file
            // waits for the grant.
            checkPermissions();
            try {
                JSONObject props = new JSONObject();
                props.put("default_month", timeValue);
                Utils.trackEvent(mContextActivity, "Truck Income Excel Downloaded", props, null, null, null);

            } catch (Exception ignored) {
            }

        } else {
            FragmentExcelReports dialog = new FragmentExcelReports(new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean type) {
                    startActivity(new Intent(mContextActivity, ActivityWebQRCode.class));
                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
            try {
                JSONObject props = new JSONObject();
                props.put("default_month", timeValue);
                Utils.trackEvent(mContextActivity, "Truck Income Excel Download attempted", props, null, null, null);

            } catch (Exception ignored) {
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; all view access in this class relies on this having run.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the help-video action, which setHelpVideo configures for pageName, the
        // value viewInitialized sets.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem YoutoubMenu = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, YoutoubMenu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen; the item is still passed to the base
        // implementation afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Opens the shared report filter sheet for truck-revenue, seeded with a shallow copy of the
    // current selection so the sheet works on its own map. The chosen filters come back through
    // setTripFilters.
    public void openTripFilterBottomSheet() {
        ReportFilterBottomSheet filterBottomSheet = new ReportFilterBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedFilterArg", filtersApplied.getFiltersApplied() == null ? null : new HashMap<>(filtersApplied.getFiltersApplied()));
        bundle.putString("reportFilterArg", "truck-revenue");
        filterBottomSheet.setArguments(bundle);
        filterBottomSheet.setListener(this::setTripFilters);
        filterBottomSheet.show(getSupportFragmentManager(), filterBottomSheet.getTag());
    }

    // Stores the sheet's selection, which may be null, and reloads the report with it.
    public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> data) {
        filtersApplied.setFiltersApplied(data);
        getData();
    }

    // Sets up the toolbar, list and click handlers, then calls getTimes, which starts the first
    // data load. It uses the bound views, so binding must already have happened.
    @Override
    protected void viewInitialized() {
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolbar);
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        messageTitle.setText(mContextActivity.getResources().getString(R.string.truck_income_report));
        pageName = "in_app_reports";
        truckIncomeAdapter = new TruckIncomeReportAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, truckIncomeAdapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));
        messageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dark_gray_info, 0);
        emptyLayout.setVisibility(View.GONE);
        // The add-trip button opens the add-trip flow and closes this report.
        fab.setOnClickListener(view -> {
            Utils.gotoAddTrip(null, mContextActivity, -1);
            finish();
        });
        // Tapping the title shows a cancelable tooltip, drawn into root, saying amounts are
        // counted by trip start date.
        messageTitle.setOnClickListener(view -> {
            View hintLayout = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
            TextView hint = hintLayout.findViewById(R.id.hint_tv);
            if (hint != null) {
                hint.setText("All Revenues and Expenses are\naccounted on the basis of Trip Start Date");
            }
            new Tooltip.Builder(mContextActivity)
                    .anchor(view, 3)
                    .withTip(new Tooltip.Tip(mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                            mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small),
                            mContextActivity.getResources().getColor(R.color.colour_336b778c),
                            4))
                    .autoAdjust(true)
                    .withPadding(10)
                    .content(hintLayout)
                    .cancelable(true)
                    .into(root)
                    .show();
        });

        getTimes();

    }

    @Override
    protected int contentViewId() {
        // This layout must contain every view id bound above.
        return R.layout.activity_party_reports;
    }
}
