/*
 * Lists the copies of one report made before, page by page, and opens any of them as a PDF.
 * firstCall resets to page 1, and getData fetches the page held in pageNo. A scroll listener asks
 * for the next page, while pull-to-refresh and a successful create restart from page 1. The shared
 * isOnProcess flag allows one page request at a time and is released by done on every callback
 * path. Tapping a row asks the server for that report's link, and openPdf hands it to PDFDownload,
 * with the progress bar shown during both steps.
 */
package com.cydaren.app.ui.activities.generic_reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.generic_reports.GenericReportsListAdapter;
import com.cydaren.app.datamodels.AvailableReport;
import com.cydaren.app.datamodels.reponse.GetGenericReportDetailsResponse;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.utility.PaginationScrollListener;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityGenericReportDetailsBinding;

import java.util.ArrayList;

/**
 * One custom report ("reportKey" extra or deep-link value): the copies made before, each opened
 * as its PDF, and the button to fill the form for a new one, whose PDF opens when it is made.
 */
public class ActivityGenericReportDetails extends BaseActivity {

    ActivityGenericReportDetailsBinding binding;
    GenericReportsListAdapter adapter;
    /**
     * Rows gathered across pages; a first-page answer replaces it with a new list.
     */
    ArrayList<AvailableReport> reports = new ArrayList<>();
    String reportKey, reportName;
    /**
     * Number of the next page to request; the server's current page plus one after each answer.
     */
    int pageNo = 1;
    /**
     * Once false, the scroll listener treats the list as complete and stops asking for pages.
     */
    boolean hasMorePages = true;

    /**
     * Registered as a field so it exists before the activity starts, as the AndroidX result API
     * requires. On RESULT_OK, a returned "s3Link" is opened as a PDF and the list reloads from
     * page 1; any other result changes nothing.
     */
    private final ActivityResultLauncher<Intent> createReport = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null && result.getData().getStringExtra("s3Link") != null)
                openPdf(result.getData().getStringExtra("s3Link"));
            firstCall();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenericReportDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            reportKey = intentBundle.getString("reportKey");
            reportName = intentBundle.getString("reportName");
        }
        // reportName may be null here until the server's display text replaces it.
        binding.customToolBar.messageTitle.setText(reportName);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.toolbar.setNavigationOnClickListener(v -> finish());
        // Stays hidden until an answer says new reports may be added.
        binding.fab.setVisibility(View.GONE);
        binding.fab.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityGenericReportCreate.class);
            intent.putExtra("reportType", reportKey);
            intent.putExtra("reportName", reportName);
            createReport.launch(intent);
        });
        adapter = new GenericReportsListAdapter(mContextActivity, (position, view) -> {
            // The position is checked against the current list, since reports can be replaced
            // between drawing a row and tapping it.
            if (reports.size() > position)
                getReportLink(reports.get(position));
        });
        // The cast expects the helper to return the LinearLayoutManager it installed, and the
        // pagination listener is built on it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return !hasMorePages;
            }

            @Override
            public boolean isLoading() {
                // While a page request is running, the listener is told loading is in progress, so
                // it does not ask for more.
                return isOnProcess;
            }

            @Override
            public void loadMoreItems() {
                getData();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this::firstCall);
        firstCall();
    }

    private void firstCall() {
        pageNo = 1;
        // Clearing the flag lets a refresh or create start even while a next-page request is still
        // out.
        isOnProcess = false;
        getData();
    }

    private void getData() {
        // A second call is dropped while a request is running, so scrolling cannot fire duplicate
        // page loads.
        if (isOnProcess)
            return;
        isOnProcess = true;
        // Page 1 uses the pull-to-refresh spinner, and later pages use the progress bar at the
        // bottom.
        binding.swipeRefreshLayout.setRefreshing(pageNo == 1);
        binding.loadMoreProgress.setVisibility(pageNo == 1 ? View.GONE : View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).report_details(reportKey, pageNo)
                .enqueue(new RetroCustumCallBack<GetGenericReportDetailsResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetGenericReportDetailsResponse response) {
                        // done runs before the on-screen check, so the busy flag is released even
                        // when the screen was left.
                        done();
                        if (!isOnScreen)
                            return;
                        // A body whose status is not 200 only shows its message and leaves the
                        // rows and paging state as they were.
                        if (response.getStatus().getCode() != 200) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            return;
                        }
                        if (response.getResponse() == null)
                            return;
                        // The server's page number decides the reset, so a first-page answer
                        // starts a fresh list instead of appending duplicates.
                        if (response.getResponse().getCurrentPageNo() <= 1)
                            reports = new ArrayList<>();
                        if (response.getResponse().getPastReports() != null)
                            reports.addAll(response.getResponse().getPastReports());
                        // With current page 2 and max page 3, the next request asks for page 3 and
                        // hasMorePages stays true. After page 3 arrives, hasMorePages becomes
                        // false.
                        pageNo = response.getResponse().getCurrentPageNo() + 1;
                        hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
                        // A display text from the server replaces the title from the intent and is
                        // kept for the create screen.
                        if (response.getResponse().getDisplayText() != null) {
                            reportName = response.getResponse().getDisplayText();
                            binding.customToolBar.messageTitle.setText(reportName);
                        }
                        binding.fab.setVisibility(response.getResponse().isAddNew() ? View.VISIBLE : View.GONE);
                        binding.emptyLayout.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
                        // The whole accumulated list is passed each time, not only the new page.
                        adapter.setDate(reports);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        done();
                    }

                    // Error statuses keep the base handling from super and then release the busy
                    // flag, so paging is not blocked.
                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetGenericReportDetailsResponse> call, Throwable t) {
                        // A network failure also releases the flag after the base handling, so
                        // scrolling or refreshing can try again.
                        super.onFailure(call, t);
                        done();
                    }
                });
    }

    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    private void getReportLink(AvailableReport report) {
        // The bar stays up while the link is fetched, and each callback path hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).report_download(report.getReportId())
                .enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(PDFResponse response) {
                        if (!isOnScreen)
                            return;
                        binding.progressBar.setVisibility(View.GONE);
                        // On success the bar is left up, because openPdf keeps it visible until
                        // the download callback runs.
                        if (response.getStatus().getCode() == 200 && response.getResponse() != null)
                            openPdf(response.getResponse().getS3Link());
                        else
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        if (isOnScreen)
                            binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PDFResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (isOnScreen)
                            binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void openPdf(String s3Link) {
        // Shown here too for the create path, where no link request came first.
        binding.progressBar.setVisibility(View.VISIBLE);
        new PDFDownload(mContextActivity, s3Link, attachment -> {
            // The bar is hidden only if the screen still exists when the download finishes.
            if (isOnScreen)
                binding.progressBar.setVisibility(View.GONE);
        }, "pdf");
    }
}
