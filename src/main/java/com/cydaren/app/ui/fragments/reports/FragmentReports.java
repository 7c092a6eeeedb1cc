/*
 * Shows the reports menu: initViewHere hides the scrolling layout, calls getData to fetch a
 * monthly organisation summary, and gives each button a click handler that starts a report
 * activity, some of them also logging an analytics event. getData is guarded by the isOnProcess
 * flag. That flag is set before the request is queued and cleared in every callback, so a call
 * made while a request is in flight does nothing. The success callback writes the profit-and-loss
 * label and only then makes the layout visible. Views are injected into the annotated fields by
 * FragmentReports_ViewBinding.
 */
package com.cydaren.app.ui.fragments.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.reponse.GetUserOrgReports;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityProfitAndLoss;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportsList;
import com.cydaren.app.ui.activities.reports.ActivityPartyReports;
import com.cydaren.app.ui.activities.reports.ActivityProfitAndLossIncomeReport;
import com.cydaren.app.ui.activities.reports.ActivityTruckReport;
import com.cydaren.app.ui.activities.reports.TransactionsReportActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceListActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceListActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentReports extends BaseFragment {

    @BindView(R.id.profit_and_loss_button)
    MaterialRippleLayout profitAndLossButton;
    @BindView(R.id.truck_income_button)
    MaterialRippleLayout truckIncomeButton;
    @BindView(R.id.part_income_button)
    MaterialRippleLayout partIncomeButton;
    @BindView(R.id.party_balance_button)
    MaterialRippleLayout partyBalanceButton;
    @BindView(R.id.supplier_balance_button)
    MaterialRippleLayout supplierBalanceButton;
    @BindView(R.id.transactions_report_button)
    MaterialRippleLayout transactionsReportButton;
    @BindView(R.id.other_report_button)
    MaterialRippleLayout other_report_button;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.profit_and_loss_tv)
    TextView profitAndLossTv;
    @BindView(R.id.button_open_web_site)
    ImageView button_open_web_site;

    /**
     * Assigned at the start of initViewHere, before getData runs, because getData passes it to
     * RetrofitWebConnector.getConnector; calling getData earlier would hand that method null.
     */
    SharedPrefUtils sharedPrefUtils;


    /**
     * Sends the summary request only when no request is pending and Utils.checkInternet passes.
     * Otherwise it returns silently, with no message and no retry, and the layout stays invisible.
     */
    private void getData() {

        if (!isOnProcess) {
            if (Utils.checkInternet(contextActivity)) {
                // Set before enqueue so that repeated calls are skipped until one of the callbacks
                // below clears the flag.
                isOnProcess = true;
                try {


                    Call<GetUserOrgReports> call = RetrofitWebConnector.getConnector(sharedPrefUtils).user_org_reports();

                    call.enqueue(new RetroCustumCallBack<GetUserOrgReports>(contextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(GetUserOrgReports signinResponse) {
                            isOnProcess = false;

                            // When the fragment has left the screen the views are not touched, but
                            // isOnProcess has already been cleared above, so a later getData can
                            // still run.
                            if (isOnScreen) {


                                // Both 200 and 202 count as success. Any other code shows the
                                // server message and hands the status object to
                                // Utils.onSuccessCode.
                                if (signinResponse.getStatus().getCode() == 200 || signinResponse.getStatus().getCode() == 202) {
                                    if (signinResponse.getResponse() != null) {

                                        // Label precedence: a non-blank display name wins.
                                        // Otherwise the pnl value is used, but only when a month
                                        // name exists; if the month name is null the label keeps
                                        // its layout text while the layout is still revealed.
                                        if (signinResponse.getResponse().getPnlDisplayName() != null && signinResponse.getResponse().getPnlDisplayName().trim().length() > 0) {
                                            profitAndLossTv.setText(signinResponse.getResponse().getPnlDisplayName());
                                        } else {
                                            if (signinResponse.getResponse().getMonthNameFull() != null) {

                                                // A pnl that converts to exactly 0.0f means no
                                                // trips: with pnl "0" and month "March" the label
                                                // reads "No Trips for MARCH". With pnl "1500" it
                                                // reads Utils.getPrice("1500") followed by " for
                                                // MARCH".
                                                if (Utils.convertStingToFloat(signinResponse.getResponse().getPnl()) == 0.0f) {
                                                    profitAndLossTv
                                                            .setText("No Trips for " + signinResponse.getResponse().getMonthNameFull().toUpperCase());
                                                } else {
                                                    profitAndLossTv
                                                            .setText(Utils.getPrice(signinResponse.getResponse().getPnl(), contextActivity) + " for " + signinResponse.getResponse().getMonthNameFull().toUpperCase());
                                                }

                                            }
                                        }

                                        // This is the only place the layout becomes visible, so
                                        // after a failure, a null response or a non-success code
                                        // it stays invisible.
                                        topLayout.setVisibility(View.VISIBLE);

                                    } else {
                                        BaseUtitlity.showToast(context, "Response Object null");
                                    }
                                } else {
                                    BaseUtitlity.showToast(context, signinResponse.getStatus().getMessage());
                                    Utils.onSuccessCode(signinResponse.getStatus(), context);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetUserOrgReports> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;

                        }

                        @Override
                        protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onSuccessStatusNon200(int responseCode, String responseMsg) {
                            super.onSuccessStatusNon200(responseCode, responseMsg);
                            boolean isNoInternet = isOnScreen;


                            // Every callback path clears the flag, so a failed or rejected request
                            // never blocks the next getData call.
                            isOnProcess = false;

                        }
                    });

                } catch (Exception e) {
                    // An exception thrown while building or queuing the call is caught here and
                    // not reported.
                    e.getMessage();
                }

            }
        }
    }

    public FragmentReports() {
        // Required empty public constructor
    }


    /**
     * Arguments are attached only for a non-null bundle, so getArguments() on the result stays
     * null when null is passed.
     */
    public static FragmentReports newInstance(Bundle bundle) {
        FragmentReports fragment = new FragmentReports();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }


        return fragment;
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_reports;
    }

    /**
     * Compares type case-insensitively. "ProfitAndLoss" logs an event and opens
     * ActivityProfitAndLoss with an empty extras bundle, and "Party" opens the party balance list.
     * Every other string, including the "Vendor" passed by the supplier button, falls through to
     * the supplier balance list. A null type throws before any branch is taken.
     */
    private void selectReportType(String type) {
        if (type.equalsIgnoreCase("ProfitAndLoss")) {
            try {
                // A failure while tracking is swallowed so that the activity below is still
                // started.
                Utils.trackEvent(contextActivity, "Profit And Loss Report Initiated", new JSONObject(), null, null, null);

            } catch (Exception e) {
            }
            Intent intent = new Intent(contextActivity, ActivityProfitAndLoss.class);
            intent.putExtras(new Bundle());
            startActivity(intent);
        } else if (type.equalsIgnoreCase("Party")) {

            startActivity(new Intent(getContext(), PartyBalanceListActivity.class));
        } else {
            startActivity(new Intent(getContext(), SupplierBalanceListActivity.class));
        }
    }

    @Override
    protected void initViewHere(View view) {
        // Order matters: preferences must be loaded before getData, and the layout is hidden until
        // a successful response reveals it.
        sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);
        topLayout.setVisibility(View.INVISIBLE);

        getData();

        try {
            Utils.trackEvent(contextActivity, "In App Reports", new JSONObject(), null, null, null);

        } catch (Exception e) {
        }

        partyBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler navigates first and logs afterwards; the supplier handler below
                // does the reverse.
                selectReportType("Party");
                try {
                    Utils.trackEvent(contextActivity, "In App Reports Party Balance Report", new JSONObject(), null, null, null);

                } catch (Exception e) {
                }

            }
        });

        button_open_web_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openWebisteLink(contextActivity);
            }
        });

        supplierBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Utils.trackEvent(contextActivity, "In App Reports Supplier Balance Report", new JSONObject(), null, null, null);

                } catch (Exception e) {
                }
                // "Vendor" matches neither named branch, so selectReportType opens
                // SupplierBalanceListActivity.
                selectReportType("Vendor");
            }
        });

        other_report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(contextActivity, ActivityGenericReportsList.class));
            }
        });
        partIncomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(contextActivity, ActivityPartyReports.class));
            }
        });

        truckIncomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(contextActivity, ActivityTruckReport.class));
            }
        });

        profitAndLossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(contextActivity, ActivityProfitAndLossIncomeReport.class));
            }
        });

        // Uses the three-argument trackEvent overload with null data and no try/catch, unlike the
        // other handlers, so an exception from it would keep the activity from starting.
        transactionsReportButton.setOnClickListener(v -> {
            Utils.trackEvent(requireContext(), "In App Reports Transaction Report", null);
            startActivity(new Intent(contextActivity, TransactionsReportActivity.class));
        });

    }

}
