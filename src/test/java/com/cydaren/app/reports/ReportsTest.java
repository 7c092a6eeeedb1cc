package com.cydaren.app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.reports.ActivityPartyReports;
import com.cydaren.app.ui.activities.reports.ActivityProfitAndLossIncomeReport;
import com.cydaren.app.ui.activities.reports.ActivityReports;
import com.cydaren.app.ui.activities.reports.ActivityTruckReport;
import com.cydaren.app.ui.activities.reports.TransactionsReportActivity;
import com.cydaren.app.ui.activities.reports.PassbookReportActivity;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportCreate;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportDetails;
import com.cydaren.app.ui.activities.generic_reports.ActivityGenericReportsList;
import com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceListActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceListActivity;
import com.cydaren.app.ui.activities.reports.tripListing.TripListingActivity;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.FragmentExcelReports;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.reports.tripDetails.TripDetailsBottomSheet;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import in.cydaren.app.R;

/** The reports menu and the reports computed from the books (income, P&L, balances, payments). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppTestBase {

    /**
     * This month's trips: Kaveri Cements 5,000 + 7,000 on own truck MH12AB1234 (fuel 2,000) and
     * Sagar Steels 3,000; Kaveri paid an advance of 1,500 and Sagar a payment of 500.
     */
    @Before
    public void tripsOfThisMonth() {
        synchronized (backend) {
            for (String c : new String[]{"customers", "trips", "trip_transactions", "customer_payments", "opening_balances", "trucks", "expenses", "vendors", "reports"}) {
                backend.state().add(c, new JsonObject());
            }
            customer(910_001, "Kaveri Cements");
            customer(910_002, "Sagar Steels");
            JsonObject truck = new JsonObject();
            truck.addProperty("id", 910_021);
            truck.addProperty("vehicleNumber", "MH12AB1234");
            truck.addProperty("ownershipType", "OWN");
            backend.state().getAsJsonObject("trucks").add("910021", truck);
            trip(910_011, 910_001, 5000).addProperty("vehicleId", 910_021);
            trip(910_012, 910_001, 7000).addProperty("vehicleId", 910_021);
            trip(910_013, 910_002, 3000);
            JsonObject fuel = record("expenses", 910_031);
            fuel.addProperty("vehicleId", 910_021);
            fuel.addProperty("amount", 2000);
            fuel.addProperty("expenseType", "Fuel_Expense");
            fuel.addProperty("expenseParentType", "fuel");
            fuel.addProperty("expenseDate", System.currentTimeMillis() / 1000);
            received(910_041, 910_011, "ADVANCE", 1500);
            received(910_042, 910_013, "PAYMENT", 500);
        }
    }

    @Test
    public void reportsMenuShowsTheMonthsResultAndOpensAReport() {
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://app.freightledger.example/in-app-reports");
        ActivityReports menu = next(home, ActivityReports.class);
        TextView pnl = menu.findViewById(R.id.profit_and_loss_tv);
        // the month's result, which the menu builds from the month and its profit ("No Trips for ..." without trips)
        String month = new java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()).toUpperCase();
        waitFor(() -> pnl.getText().toString().endsWith(" for " + month), () -> "shows " + pnl.getText());
        assertTrue("Other reports comes before Profit and loss", com.cydaren.app.tools.Screens.above(menu.findViewById(R.id.profit_and_loss_button), menu.findViewById(R.id.other_report_button)));

        tap(menu.findViewById(R.id.part_income_button));
        waitForStart(menu, ActivityPartyReports.class);
    }

    @Test
    public void partyIncomeTotalsTheTripsOfTheMonthAndExportsOnlyForSubscribers() {
        synchronized (backend) { // a trip planned for next month: the report still opens on this month (it opened on the latest month)
            trip(910_014, 910_001, 9000).addProperty("tripStartDate", java.time.LocalDate.now().plusMonths(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        }
        ActivityPartyReports report = Robolectric.buildActivity(ActivityPartyReports.class).setup().get();
        RecyclerView list = report.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).stream().anyMatch(t -> t.contains("15,000")), () -> "shows " + texts(list));
        List<String> shown = texts(list);
        // a party's row reads its name, then its trips and income under their captions
        int kaveri = shown.indexOf("Kaveri Cements");
        assertEquals(List.of("Kaveri Cements", "Trips", "Income", "2", "₹12,000"), shown.subList(kaveri, kaveri + 5));
        int sagar = shown.indexOf("Sagar Steels");
        assertEquals(List.of("Sagar Steels", "Trips", "Income", "1", "₹3,000"), shown.subList(sagar, sagar + 5));
        assertFalse("a placeholder box stands under the report's title", report.findViewById(R.id.top_arrow).isShown());

        // the Filter button reads on the report's ground (it read dark blue on a blue fill)
        com.google.android.material.button.MaterialButton filter = list.findViewById(R.id.btn_trip_filter);
        assertEquals(0, android.graphics.Color.alpha(filter.getBackgroundTintList().getColorForState(filter.getDrawableState(), -1)));
        // the Parties filter narrows the report to the party picked
        pick(report, list.findViewById(R.id.btn_trip_filter), "Parties", "Sagar Steels");
        waitFor(() -> !texts(list).contains("Kaveri Cements"), () -> "still shows " + texts(list));
        assertTrue(texts(list).toString(), texts(list).contains("Sagar Steels"));

        tap(list.findViewById(R.id.download_button));
        waitFor(() -> report.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentExcelReports));
        assertFalse(exported("party_income"));
        // the sheet says why and offers the web app, where it read only Close and Save
        View upsell = report.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentExcelReports).findFirst().get().requireView();
        String says = com.cydaren.app.tools.Screens.text(upsell);
        assertTrue(says, says.startsWith("Close\nDownload Excel\nExcel reports come with a premium plan") && says.contains("Transport book web"));

        // the subscription status that the app keeps from subscription_status
        com.cydaren.app.sharedpref.SharedPrefUtils.getInstance(report).saveValue("SUB_SCRIPTION_STATUS", "active");
        tap(list.findViewById(R.id.download_button));
        waitFor(() -> exported("party_income"));
        // the saved workbook opens as one (it was a CSV file named .xlsx) and holds the filtered rows and their total
        String sheet = savedSheet();
        assertTrue(sheet, sheet.contains("Sagar Steels") && !sheet.contains("Kaveri Cements") && sheet.contains("\nTotal|1|Rs. 3000|\n"));

        // a business with no trips: the report says what to do
        synchronized (backend) {
            backend.state().add("trips", new JsonObject());
        }
        ActivityPartyReports none = Robolectric.buildActivity(ActivityPartyReports.class).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_layout).isShown(), () -> "no empty state");
        assertEquals("Add a trip to get the party income report", ((TextView) none.findViewById(R.id.empty_tv)).getText().toString());
    }

    /** The rows (a line each, its cells each ended by |) of the workbook that the app saved last in its Download folder, once it is written whole. */
    private static String savedSheet() {
        java.io.File dir = org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        String[] sheet = new String[1];
        // the download writes the file in the background: it is read once it opens as a workbook
        waitFor(() -> {
            java.io.File[] saved = dir.listFiles((d, n) -> n.endsWith(".xlsx"));
            if (saved == null || saved.length == 0) return false;
            java.io.File last = java.util.Arrays.stream(saved).max(java.util.Comparator.comparing(java.io.File::getName)).get();
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(last)) {
                sheet[0] = new String(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                        .replace("</row>", "\n").replace("</c>", "|").replaceAll("<[^>]+>", "");
                return true;
            } catch (java.io.IOException | NullPointerException e) {
                return false;
            }
        }, () -> "no workbook saved");
        return sheet[0];
    }

    private static boolean exported(String kind) {
        synchronized (backend) {
            JsonElement reports = backend.state().get("reports");
            return reports != null && reports.toString().contains("\"kind\":\"" + kind + "\"");
        }
    }

    @Test
    public void partyBalanceListShowsWhatEachPartyOwes() {
        synchronized (backend) { // Sagar Steels' opening balance, as its party page adds it
            JsonObject opening = record("opening_balances", 910_071);
            opening.addProperty("entityType", "customer");
            opening.addProperty("entityId", "910002");
            opening.addProperty("amount", 1000);
            opening.addProperty("date", System.currentTimeMillis() / 1000);
            backend.state().getAsJsonObject("trips").getAsJsonObject("910011").addProperty("tripStartDate", System.currentTimeMillis() / 1000 - 60);
        }
        PartyBalanceListActivity balances = Robolectric.buildActivity(PartyBalanceListActivity.class).setup().get();
        RecyclerView list = balances.findViewById(R.id.checkable_list);
        waitFor(() -> texts(list).contains("Sagar Steels"), () -> "shows " + texts(list));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Kaveri Cements"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("10,500")));
        // a search that matches no party says there is nothing to show, not that the business has no balances (it read "No balances yet")
        PartyBalanceListActivity searched = Robolectric.buildActivity(PartyBalanceListActivity.class).setup().get();
        waitFor(() -> texts(searched.findViewById(R.id.checkable_list)).contains("Sagar Steels"));
        ((android.widget.EditText) searched.findViewById(R.id.input_search)).setText("Zenith");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // the search waits for typing to pause
        waitFor(() -> searched.findViewById(R.id.tv_empty_title).isShown(), () -> "shows " + texts(searched.findViewById(R.id.checkable_list)));
        assertEquals("No balances to show", ((TextView) searched.findViewById(R.id.tv_empty_title)).getText().toString());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("3,500")));

        // the Trucks filter: Kaveri Cements, whose trips ran on MH12AB1234, alone
        pick(balances, balances.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> !texts(list).contains("Sagar Steels") && texts(list).contains("Kaveri Cements"), () -> "shows " + texts(list));
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.contains("10,500")));
        // its PDF, of the parties picked, names its report and takes the same filter
        tap(balances.findViewById(R.id.btn_select_all));
        tap(balances.findViewById(R.id.btn_view_pdf));
        com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceReportActivity pdf = next(balances, com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceReportActivity.class);
        assertEquals("Party balance report", ((TextView) pdf.findViewById(R.id.message_title)).getText().toString());
        WebView web = pdf.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Total balance: Rs. 10500") && !html.contains("Sagar Steels"));
        assertTrue("a party's rows are not newest first: " + html, html.indexOf("Rs. 7000") < html.indexOf("Rs. 5000"));
        // unfiltered, the PDF totals what the list does: Sagar Steels' opening balance counts in both (the PDF left it out)
        PartyBalanceListActivity all = Robolectric.buildActivity(PartyBalanceListActivity.class).setup().get();
        waitFor(() -> texts(all.findViewById(R.id.checkable_list)).contains("Sagar Steels"));
        tap(all.findViewById(R.id.btn_select_all));
        tap(all.findViewById(R.id.btn_view_pdf));
        WebView both = next(all, com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceReportActivity.class).findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(both).getLastLoadDataWithBaseURL() != null);
        String total = Shadows.shadowOf(both).getLastLoadDataWithBaseURL().data;
        assertTrue(total, total.contains("Opening balance") && total.contains("Total balance: Rs. 14000"));
        // under the Month filter too: Sagar Steels' opening balance of this month counts in the list, as in its PDF (the list read 2,500)
        pick(all, all.findViewById(R.id.btn_trip_filter), "Month", month(0));
        waitFor(() -> all.findViewById(R.id.layout_filters_applied).isShown() && texts(all.findViewById(R.id.checkable_list)).stream().anyMatch(t -> t.contains("3,500")),
                () -> "shows " + texts(all.findViewById(R.id.checkable_list)));
        // Sagar Steels' rows of the month: its trip's balance, then its opening balance, which make up its 3,500 (the opening balance was not listed)
        synchronized (backend) { // on a truck, as the trip form asks for one
            backend.state().getAsJsonObject("trips").getAsJsonObject("910013").addProperty("vehicleId", 910_021);
        }
        RecyclerView parties = all.findViewById(R.id.checkable_list);
        tap(java.util.stream.IntStream.range(0, parties.getChildCount()).mapToObj(parties::getChildAt).filter(r -> texts(r).contains("Sagar Steels")).findFirst().get().findViewById(R.id.details_ripple));
        RecyclerView sagar = next(all, TripListingActivity.class).findViewById(R.id.rv_trips);
        waitFor(() -> texts(sagar).contains("Opening Balance"), () -> "shows " + texts(sagar));
        List<String> rows = texts(sagar);
        assertTrue(rows.toString(), rows.indexOf("₹2,500") < rows.indexOf("Opening Balance") && rows.indexOf("Opening Balance") < rows.indexOf("₹1,000"));
    }

    /** A supplier's trips, opened from the supplier balance report, show what is owed to the supplier on each. */
    @Test
    public void supplierBalanceTripsShowTheSuppliersBalance() {
        synchronized (backend) {
            JsonObject v = record("vendors", 910_051);
            v.addProperty("name", "Om Sai Carriers");
            JsonObject t = trip(910_052, 910_002, 9000);
            t.addProperty("vendorId", 910_051);
            t.addProperty("vehicleId", 910_021);
            t.addProperty("sourceLocation", "Pune");
            t.addProperty("destinationLocation", "Nagpur");
            java.util.Calendar last = java.util.Calendar.getInstance();
            last.add(java.util.Calendar.MONTH, -1);
            t.addProperty("tripStartDate", last.getTimeInMillis() / 1000);
            JsonObject hire = record("trip_transactions", 910_053);
            hire.addProperty("tripId", 910_052);
            hire.addProperty("side", "vendor");
            hire.addProperty("transactionParentType", "FREIGHT");
            hire.addProperty("amount", 6400);
        }
        SupplierBalanceListActivity balances = Robolectric.buildActivity(SupplierBalanceListActivity.class).setup().get();
        RecyclerView list = balances.findViewById(R.id.checkable_list);
        waitFor(() -> texts(list).contains("Om Sai Carriers"), () -> "shows " + texts(list));
        assertFalse("a supplier reads its balance above its name", com.cydaren.app.tools.Screens.above(list.findViewById(R.id.tv_balance), list.findViewById(R.id.tv_name)));
        tap(list.findViewById(R.id.details_ripple));

        TripListingActivity trips = next(balances, TripListingActivity.class);
        RecyclerView rows = trips.findViewById(R.id.rv_trips);
        waitFor(() -> texts(rows).stream().anyMatch(t -> t.contains("6,400")), () -> "shows " + texts(rows));
        assertFalse(texts(rows).toString(), texts(rows).stream().anyMatch(t -> t.contains("9,000")));
        // the trip reads its balance beside its route, date and truck; Clear filters, which nothing shows or handles, is hidden
        int[] route = new int[2], balance = new int[2];
        rows.getChildAt(0).findViewById(R.id.tv_origin).getLocationInWindow(route);
        rows.getChildAt(0).findViewById(R.id.tv_amount).getLocationInWindow(balance);
        assertTrue("the trip's balance is not beside its route", balance[0] > route[0]);
        assertFalse(trips.findViewById(R.id.btn_clear_filters).isShown());

        // The trip opens its details sheet: its title and Close on the window, above the trip's route.
        tap(rows.getChildAt(0));
        waitFor(() -> trips.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TripDetailsBottomSheet), () -> "no trip details");
        View details = trips.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TripDetailsBottomSheet)
                .findFirst().get().requireView();
        waitFor(() -> "Pune".equals(((TextView) details.findViewById(R.id.tv_origin)).getText().toString()), () -> "the trip's route is not shown");
        com.cydaren.app.tools.Screens.frame();
        assertTrue("the title is off the window", com.cydaren.app.tools.Screens.onWindow(details.findViewById(R.id.tv_title)));
        assertTrue("Close is off the window", com.cydaren.app.tools.Screens.onWindow(details.findViewById(R.id.close_button))
                && com.cydaren.app.tools.Screens.onWindow(details.findViewById(R.id.btn_close)));
        assertTrue("the title comes after the route",
                com.cydaren.app.tools.Screens.above(details.findViewById(R.id.tv_title), details.findViewById(R.id.tv_origin)));
        // the supplier's side of the trip: its hire cost, not the party's freight
        String shown = com.cydaren.app.tools.Screens.text(details);
        assertTrue(shown, shown.contains("6,400") && !shown.contains("9,000"));
        // the suppliers' balance PDF names its report
        com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceReportActivity pdf = Robolectric.buildActivity(com.cydaren.app.ui.activities.reports.balanceReport.supplier.SupplierBalanceReportActivity.class,
                new android.content.Intent().putExtra("customerIdArg", new long[]{910_051})).setup().get();
        assertEquals("Supplier balance report", ((TextView) pdf.findViewById(R.id.message_title)).getText().toString());
        // the Month filter: this month alone leaves out Om Sai Carriers, whose trip ran last month
        pick(balances, balances.findViewById(R.id.btn_trip_filter), "Month", month(0));
        waitFor(() -> balances.findViewById(R.id.layout_empty).isShown(), () -> "shows " + texts(list));
    }

    /** A party's trip opened while the server is down: its details sheet stops its spinner (it turned on and on). */
    @Test
    public void tripDetailsTheServerFailsStopTheirSpinner() {
        synchronized (backend) { // on a truck, as the trip form asks for one
            backend.state().getAsJsonObject("trips").getAsJsonObject("910013").addProperty("vehicleId", 910_021);
        }
        PartyBalanceListActivity balances = Robolectric.buildActivity(PartyBalanceListActivity.class).setup().get();
        RecyclerView parties = balances.findViewById(R.id.checkable_list);
        waitFor(() -> texts(parties).contains("Sagar Steels"), () -> "shows " + texts(parties));
        tap(java.util.stream.IntStream.range(0, parties.getChildCount()).mapToObj(parties::getChildAt).filter(r -> texts(r).contains("Sagar Steels")).findFirst().get().findViewById(R.id.details_ripple));
        TripListingActivity trips = next(balances, TripListingActivity.class);
        RecyclerView rows = trips.findViewById(R.id.rv_trips);
        waitFor(() -> texts(rows).contains("₹2,500"), () -> "shows " + texts(rows));
        synchronized (backend) {
            backend.state().getAsJsonObject("settings").addProperty("answerAllWith", 503);
        }
        try {
            tap(rows.getChildAt(0));
            View details = sheet(trips, TripDetailsBottomSheet.class);
            waitFor(() -> details.findViewById(R.id.layout_progress).getVisibility() == View.GONE, () -> "the spinner turns on and on");
        } finally {
            synchronized (backend) {
                backend.state().getAsJsonObject("settings").remove("answerAllWith");
            }
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // amounts measure as on a phone
    public void truckIncomeSetsTheTrucksTripsAgainstItsExpenses() {
        // a second truck, hired, that ran for Sagar Steels last month only: its supplier is owed the hire cost and a charge
        synchronized (backend) {
            JsonObject truck = record("trucks", 910_022);
            truck.addProperty("vehicleNumber", "MH14XY9999");
            truck.addProperty("ownershipType", "HIRED");
            JsonObject t = trip(910_014, 910_002, 4000);
            t.addProperty("vehicleId", 910_022);
            java.util.Calendar last = java.util.Calendar.getInstance();
            last.set(java.util.Calendar.DAY_OF_MONTH, 10);
            last.add(java.util.Calendar.MONTH, -1);
            t.addProperty("tripStartDate", last.getTimeInMillis() / 1000);
            for (String[] owed : new String[][]{{"910015", "FREIGHT", "2500"}, {"910016", "CHARGES", "300"}}) {
                JsonObject x = record("trip_transactions", Long.parseLong(owed[0]));
                x.addProperty("tripId", 910_014);
                x.addProperty("side", "vendor");
                x.addProperty("transactionParentType", owed[1]);
                x.addProperty("amount", Double.parseDouble(owed[2]));
            }
        }
        ActivityTruckReport report = Robolectric.buildActivity(ActivityTruckReport.class).setup().get();
        RecyclerView list = report.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("₹10,000"), () -> "shows " + texts(list));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("₹12,000") && shown.contains("₹2,000"));
        assertTrue(shown.toString(), String.join(" ", shown).contains("1234"));
        // the truck's row reads its number, then each figure under its caption
        String row = com.cydaren.app.tools.Screens.text(list.findViewById(R.id.top_layout));
        assertTrue(row, row.indexOf("1234") < row.indexOf("Revenue") && row.indexOf("Revenue") < row.indexOf("₹12,000"));
        // the totals over and under the trucks read each figure under its caption too
        String header = com.cydaren.app.tools.Screens.text(list.findViewHolderForAdapterPosition(1).itemView);
        String footer = com.cydaren.app.tools.Screens.text(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        assertTrue(header + footer, header.contains("Total revenue") && header.indexOf("Total revenue") < header.indexOf("₹12,000")
                && footer.contains("Profit") && footer.indexOf("Profit") < footer.indexOf("₹10,000"));
        assertFalse("a truck that ran no trip this month is listed: " + shown, String.join(" ", shown).contains("9999"));

        // the Month filter, last month in place of this one: the second truck alone, with its trip's revenue as the total
        pick(report, list.findViewById(R.id.btn_trip_filter), "Month", month(0), month(-1));
        waitFor(() -> String.join(" ", texts(list)).contains("9999"), () -> "shows " + texts(list));
        assertFalse(texts(list).toString(), String.join(" ", texts(list)).contains("1234"));
        String total = com.cydaren.app.tools.Screens.text(list.findViewHolderForAdapterPosition(1).itemView);
        // its expenses, the hire cost with the supplier's charge, as the profit and loss counts them (they read the hire cost alone)
        assertTrue(total, total.contains("₹4,000") && !total.contains("₹12,000") && total.contains("₹2,800"));

        // a month's costs of crores with paise read whole on one line under Total expenses (they broke inside the digits)
        synchronized (backend) {
            backend.state().getAsJsonObject("expenses").getAsJsonObject("910031").addProperty("amount", 115_015_000.75);
        }
        RecyclerView big = Robolectric.buildActivity(ActivityTruckReport.class).setup().get().findViewById(R.id.recycler_view);
        String crores = com.cydaren.app.utility.Utils.getPrice(115_015_000.75, report);
        waitFor(() -> texts(big).contains(crores), () -> "shows " + texts(big));
        com.cydaren.app.tools.Screens.wholeRows(big); // laid out on the phone's window
        TextView expenses = big.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.total_expenses_tv);
        assertEquals(crores + " on " + expenses.getLineCount() + " lines", 1, expenses.getLineCount());
        // the totals under the trucks, a loss, read white on their red ground (they stood on pale pink, 1.2:1)
        TextView loss = big.findViewHolderForAdapterPosition(big.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.profilt_tv);
        double contrast = com.cydaren.app.tools.Screens.contrastOnScreen(loss);
        assertTrue(loss.getText() + " at " + contrast + ":1", contrast >= 4.5);
    }

    @Test
    public void profitAndLossTakesTheCostsFromTheRevenueOfTheMonth() {
        ActivityProfitAndLossIncomeReport report = Robolectric.buildActivity(ActivityProfitAndLossIncomeReport.class).setup().get();
        TextView profit = report.findViewById(R.id.overall_profit_amount_tv);
        waitFor(() -> "₹13,000".contentEquals(profit.getText()), () -> "shows " + profit.getText());
        assertEquals("₹15,000", ((TextView) report.findViewById(R.id.overall_revenue_amount_tv)).getText().toString());
        assertEquals("₹2,000", ((TextView) report.findViewById(R.id.overall_cost_amount_tv)).getText().toString());
        assertEquals("3", ((TextView) report.findViewById(R.id.number_of_trips_count_tv)).getText().toString());
        assertTrue("the trip count reads above its caption", com.cydaren.app.tools.Screens.above(report.findViewById(R.id.number_of_trips_tv), report.findViewById(R.id.number_of_trips_count_tv)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("fab_view_pdf has no height", report.findViewById(R.id.fab_view_pdf).getHeight() > 0);

        // the Trucks filter: MH12AB1234's two trips and its fuel, without Sagar Steels' trip that had no truck
        pick(report, report.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> "₹10,000".contentEquals(profit.getText()), () -> "shows " + profit.getText());
        assertEquals("2", ((TextView) report.findViewById(R.id.number_of_trips_count_tv)).getText().toString());
        // its PDF takes the same filter: the truck's profit, not the month's
        tap(report.findViewById(R.id.fab_view_pdf));
        WebView pdf = next(report, com.cydaren.app.ui.activities.ActivityProfitAndLoss.class).findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL() != null);
        String pnl = Shadows.shadowOf(pdf).getLastLoadDataWithBaseURL().data;
        // with the cost and the trips that the screen totals
        assertTrue(pnl, pnl.contains("Rs. 10000") && pnl.contains("<td>Cost</td><td>Rs. 2000</td>") && pnl.contains("<td>Trips</td><td>2</td>"));
        // and the own trucks' revenue and profit that the screen reads apart from the hired ones' (the PDF had neither)
        assertTrue(pnl, pnl.contains("<td>Revenue from own trucks</td><td>Rs. 12000</td>") && pnl.contains("<td>Profit from own trucks</td><td>Rs. 10000</td>"));
        // opened on last month, as its link /export/pnl-report/{month} opens it, the truck picked keeps that month (it turned to this month's Rs. 12000)
        java.time.LocalDate lastMonth = java.time.LocalDate.now().minusMonths(1);
        synchronized (backend) { // Sagar Steels' trip, on no truck, ran on the 10th of last month
            backend.state().getAsJsonObject("trips").getAsJsonObject("910013").addProperty("tripStartDate", lastMonth.withDayOfMonth(10).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        }
        com.cydaren.app.ui.activities.ActivityProfitAndLoss opened = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityProfitAndLoss.class,
                new android.content.Intent().putExtra("month", lastMonth.getMonthValue() + "-" + lastMonth.getYear())).setup().get();
        WebView monthPdf = opened.findViewById(R.id.web_view);
        String named = "Profit and loss " + lastMonth.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH));
        waitFor(() -> Shadows.shadowOf(monthPdf).getLastLoadDataWithBaseURL() != null && Shadows.shadowOf(monthPdf).getLastLoadDataWithBaseURL().data.contains("<td>Revenue</td><td>Rs. 3000</td>"));
        String unfiltered = Shadows.shadowOf(monthPdf).getLastLoadDataWithBaseURL().data;
        pick(opened, opened.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> !unfiltered.equals(Shadows.shadowOf(monthPdf).getLastLoadDataWithBaseURL().data));
        String truckPdf = Shadows.shadowOf(monthPdf).getLastLoadDataWithBaseURL().data;
        assertTrue(truckPdf, truckPdf.contains(named) && truckPdf.contains("<td>Revenue</td><td>Rs. 0</td>"));
        // a custom range of days, today to today: the report names those days, where it read the month around them
        tap(report.findViewById(R.id.btn_trip_filter));
        View filter = sheet(report, com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet.class);
        RecyclerView months = filter.findViewById(R.id.rv_selection);
        waitFor(() -> months.getChildCount() > 0 && months.getChildAt(0).findViewById(R.id.btn_select_range) != null, () -> "no date range");
        // the open tab, Month, reads apart from Trucks (the tabs looked alike)
        RecyclerView tabs = filter.findViewById(R.id.rv_tabs);
        assertTrue(((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_label)).getCurrentTextColor() != ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_label)).getCurrentTextColor());
        tap(months.getChildAt(0).findViewById(R.id.btn_select_range));
        for (int k = 0; k < 2; k++) {
            View dates = sheet(report, com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet.class);
            tap(dayCell(dates.findViewById(R.id.calendarView), String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH))));
            tap(dates.findViewById(R.id.btn_save));
        }
        tap(filter.findViewById(R.id.btn_apply));
        TextView trips = report.findViewById(R.id.number_of_trips_tv);
        waitFor(() -> trips.getText().toString().equals("Number of Trips started in " + day(System.currentTimeMillis() / 1000)), () -> "shows " + trips.getText());
        assertEquals("₹10,000", profit.getText().toString());

        // a business whose only record is its fuel: the month's report shows that cost (it said "No trips yet")
        synchronized (backend) {
            backend.state().add("trips", new JsonObject());
        }
        ActivityProfitAndLossIncomeReport costs = Robolectric.buildActivity(ActivityProfitAndLossIncomeReport.class).setup().get();
        waitFor(() -> "₹2,000".contentEquals(((TextView) costs.findViewById(R.id.overall_cost_amount_tv)).getText()) && !costs.findViewById(R.id.empty_layout).isShown(), () -> "no cost shown");
        // a business with no trips or costs: the report says so, with no filters bar to clear
        synchronized (backend) {
            backend.state().add("expenses", new JsonObject());
        }
        // filtered again, with nothing left: the figures of the answer before hide with the rest (Truck costs ₹2,000 read under No trips yet)
        pick(costs, costs.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> costs.findViewById(R.id.empty_layout).isShown(), () -> "no empty state");
        assertFalse(com.cydaren.app.tools.Screens.text(costs), com.cydaren.app.tools.Screens.text(costs).contains("₹2,000"));
        ActivityProfitAndLossIncomeReport none = Robolectric.buildActivity(ActivityProfitAndLossIncomeReport.class).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_layout).isShown(), () -> "no empty state");
        assertFalse("Clear filters shows with no filter set", none.findViewById(R.id.layout_filters_applied).isShown());
        assertFalse("a placeholder box stands over the empty state", none.findViewById(R.id.empty_iv).isShown());
    }

    @Test
    public void transactionsReportListsThePaymentsWithTheirTotal() {
        TransactionsReportActivity report = Robolectric.buildActivity(TransactionsReportActivity.class).setup().get();
        WebView web = report.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Kaveri Cements") && html.contains("Sagar Steels"));
        assertTrue(html, html.contains("Received: Rs. 2000") && html.contains("Paid: Rs. 0"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("btn_trip_filter has no width", report.findViewById(R.id.btn_trip_filter).getWidth() > 0);
        // the button names what it opens: the report's filters (month, trucks, parties), not a trip status
        assertEquals("Filter", ((TextView) report.findViewById(R.id.btn_trip_filter)).getText().toString());
        assertFalse("Reset filters shown beside rows", report.findViewById(R.id.btn_reset_filters).isShown());
        assertFalse("Clear filters shown with no filter applied", report.findViewById(R.id.layout_filters_applied).isShown());
        // its toolbar reads the screen's title, not the app's name
        assertEquals("Transaction report", com.cydaren.app.tools.Screens.text(report.findViewById(R.id.custom_tool_bar)).trim());
        // the title reads on the toolbar's own row, with no blank lines or boxes under it
        assertTrue(report.findViewById(R.id.custom_tool_bar).getHeight() < 2 * report.findViewById(R.id.toolbar).getHeight());

        // a supplier is paid on Sagar's trip; the Parties filter then lists Sagar's own entries alone
        synchronized (backend) {
            JsonObject v = record("vendors", 910_061);
            v.addProperty("name", "Om Sai Carriers");
            backend.state().getAsJsonObject("trips").getAsJsonObject("910013").addProperty("vendorId", 910_061);
            JsonObject paid = record("trip_transactions", 910_062);
            paid.addProperty("tripId", 910_013);
            paid.addProperty("side", "vendor");
            paid.addProperty("transactionParentType", "ADVANCE");
            paid.addProperty("amount", 700);
            paid.addProperty("paymentDate", System.currentTimeMillis() / 1000);
            // the supplier's hire cost on that trip, which no one has paid
            JsonObject hire = record("trip_transactions", 910_064);
            hire.addProperty("tripId", 910_013);
            hire.addProperty("side", "vendor");
            hire.addProperty("transactionParentType", "FREIGHT");
            hire.addProperty("amount", 6400);
            // and Sagar pays 300 on its party page, on no one trip
            JsonObject page = record("customer_payments", 910_063);
            page.addProperty("customerId", 910_002);
            page.addProperty("amount", "300");
            page.addProperty("paymentMode", "UPI");
            page.addProperty("paymentDate", System.currentTimeMillis() / 1000);
        }
        pick(report, report.findViewById(R.id.btn_trip_filter), "Parties", "Sagar Steels");
        waitFor(() -> !html.equals(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data));
        String filtered = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(filtered, filtered.contains("Sagar Steels") && !filtered.contains("Kaveri Cements") && !filtered.contains("Om Sai Carriers"));
        assertTrue(filtered, filtered.contains("UPI") && filtered.contains("Received: Rs. 800"));
        // cleared, every party's entries come back, with what was paid to the supplier apart, and no hire cost as if paid
        tap(report.findViewById(R.id.btn_clear_filters));
        waitFor(() -> !filtered.equals(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data));
        String all = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(all, all.contains("Kaveri Cements") && all.contains("Received: Rs. 2300") && all.contains("Paid: Rs. 700") && !all.contains("6400"));
        // Kaveri paid 200 last month, when no trip started: the Month filter offers that month and lists it alone (it offered only the trips' months)
        synchronized (backend) {
            JsonObject early = record("customer_payments", 910_065);
            early.addProperty("customerId", 910_001);
            early.addProperty("amount", "200");
            early.addProperty("paymentDate", java.time.LocalDate.now().withDayOfMonth(1).minusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        }
        pick(report, report.findViewById(R.id.btn_trip_filter), "Month", month(-1));
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Received: Rs. 200<"), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        // the truck too leaves nothing: the page says so with Reset filters, which goes once its rows are back (it stayed beside them)
        pick(report, report.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> report.findViewById(R.id.empty_layout).isShown(), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        tap(report.findViewById(R.id.btn_reset_filters));
        waitFor(() -> web.isShown() && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Received: Rs. 2500<"), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertFalse("Reset filters shown beside rows", report.findViewById(R.id.btn_reset_filters).isShown());
        // Kaveri pays 2,500 on its party page, 2,000 of it on its trip on MH12AB1234: the truck's entries list that part (they left the payment out)
        synchronized (backend) {
            JsonObject split = record("customer_payments", 910_066);
            split.addProperty("customerId", 910_001);
            split.addProperty("amount", "2500");
            split.addProperty("paymentDate", System.currentTimeMillis() / 1000);
            split.add("tripsAttributed", com.google.gson.JsonParser.parseString("[{\"tripId\": 910012, \"attributedAmount\": 2000}]"));
        }
        pick(report, report.findViewById(R.id.btn_trip_filter), "Trucks", "MH12AB1234");
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Received: Rs. 3500<"), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<td>Rs. 2000</td>"));
    }

    /** A business with no payments in the period: the report opens on its empty state. */
    @Test
    public void transactionsReportWithNothingToListShowsItsEmptyState() {
        synchronized (backend) {
            backend.state().add("trip_transactions", new JsonObject());
        }
        TransactionsReportActivity report = Robolectric.buildActivity(TransactionsReportActivity.class).setup().get();
        waitFor(() -> report.findViewById(R.id.empty_layout).isShown(), () -> "no empty state");
        assertEquals("Nothing to show", ((TextView) report.findViewById(R.id.empty_tv)).getText().toString());
        assertTrue("the line under the title reads first", com.cydaren.app.tools.Screens.above(report.findViewById(R.id.empty_tv), report.findViewById(R.id.empty_sub_tv)));
        assertFalse(report.findViewById(R.id.web_view).isShown());
    }

    @Test
    public void partyPassbookRunsTheTripsAndPaymentsToTheClosingBalance() {
        synchronized (backend) { // a billable toll of 400 on Kaveri's first trip, which its balance counts
            JsonObject toll = record("expenses", 910_032);
            toll.addProperty("tripId", 910_011);
            toll.addProperty("amount", 400);
            toll.addProperty("billable", true);
            toll.addProperty("expenseType", "TOLL");
            toll.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        }
        PassbookReportActivity report = Robolectric.buildActivity(PassbookReportActivity.class,
                new android.content.Intent().putExtra(PassbookReportActivity.CUSTOMER_ARG, 910_001L)).setup().get();
        WebView web = report.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Kaveri Cements passbook") && html.contains("Rs. 7000"));
        assertTrue(html, html.contains("Closing balance: Rs. 10900"));
        assertFalse(html, html.contains("Rs. 3000"));
        assertFalse("a trip with no route reads null - null", html.contains("null"));
        // with no trip under the statuses that its filter sends at first, the party ledger export keeps its filters to change them (it read Nothing to show, with none)
        com.cydaren.app.ui.activities.ActivityReports unsettled = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityReports.class).setup().get();
        waitFor(() -> unsettled.findViewById(R.id.trips_button).isShown(), () -> com.cydaren.app.tools.Screens.text(unsettled));
        // the party ledger export reads whose ledger it takes: all parties until some are picked
        synchronized (backend) { // the ledger lists trips under the statuses its filter sends
            for (String t : new String[]{"910011", "910012", "910013"}) backend.state().getAsJsonObject("trips").getAsJsonObject(t).addProperty("status", "STARTED");
        }
        // the tolled trip's details, opened from the party balance list, count the toll among its charges (they read 0 over a balance of 3,900)
        PartyBalanceListActivity balances = Robolectric.buildActivity(PartyBalanceListActivity.class).setup().get();
        waitFor(() -> texts(balances.findViewById(R.id.checkable_list)).contains("Kaveri Cements"));
        tap(balances.findViewById(R.id.checkable_list).findViewById(R.id.details_ripple));
        TripListingActivity tolled = next(balances, TripListingActivity.class);
        RecyclerView tripRows = tolled.findViewById(R.id.rv_trips);
        waitFor(() -> texts(tripRows).contains("₹3,900"), () -> "shows " + texts(tripRows));
        tap(java.util.stream.IntStream.range(0, tripRows.getChildCount()).mapToObj(tripRows::getChildAt).filter(r -> texts(r).contains("₹3,900")).findFirst().get());
        waitFor(() -> tolled.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TripDetailsBottomSheet && f.getView() != null
                && "₹400".contentEquals(((TextView) f.requireView().findViewById(R.id.tv_charges)).getText())), () -> "the trip's charges leave out its toll");
        org.robolectric.android.controller.ActivityController<com.cydaren.app.ui.activities.ActivityReports> ledgerPage = Robolectric.buildActivity(com.cydaren.app.ui.activities.ActivityReports.class).setup();
        com.cydaren.app.ui.activities.ActivityReports ledger = ledgerPage.get();
        assertEquals("All parties", ((TextView) ledger.findViewById(R.id.parties_tv)).getText().toString());
        // the party picker's rows read each party's name in the row's tap target, with no blank box above it
        waitFor(() -> ledger.findViewById(R.id.parties_button).isShown(), () -> "the filters stay hidden"); // shown once the ledger has loaded
        tap(ledger.findViewById(R.id.parties_button));
        RecyclerView parties = sheet(ledger, com.cydaren.app.ui.fragments.FragmentSelectParties.class).findViewById(R.id.recyclerView);
        waitFor(() -> parties.getChildCount() == 2, () -> "shows " + texts(parties));
        assertEquals("Kaveri Cements", ((TextView) parties.getChildAt(0).findViewById(R.id.details_view).findViewById(R.id.name_tv)).getText().toString());
        // turned with the picker open, the ledger opens again without it (put back without the ledger's parties, the app closed); Parties opens it anew
        com.cydaren.app.ui.activities.ActivityReports turned = ledgerPage.recreate().get();
        waitFor(() -> turned.findViewById(R.id.parties_button).isShown(), () -> "the filters stay hidden");
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.FragmentSelectParties.class::isInstance));
        tap(turned.findViewById(R.id.parties_button));
        RecyclerView again = sheet(turned, com.cydaren.app.ui.fragments.FragmentSelectParties.class).findViewById(R.id.recyclerView);
        waitFor(() -> again.getChildCount() == 2, () -> "shows " + texts(again));

        // a trip of Kaveri's last month: the passbook of last month's 1st to 20th closes at its freight, before this month's entries (it read 14,500)
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.set(java.util.Calendar.DAY_OF_MONTH, 10);
        last.add(java.util.Calendar.MONTH, -1);
        synchronized (backend) {
            trip(910_014, 910_001, 4000).addProperty("tripStartDate", last.getTimeInMillis() / 1000);
            // and its opening balance of 1,000, of the month before
            JsonObject opening = record("opening_balances", 910_051);
            opening.addProperty("entityType", "customer");
            opening.addProperty("entityId", "910001");
            opening.addProperty("amount", 1000);
            opening.addProperty("date", last.getTimeInMillis() / 1000 - 40 * 86400L);
        }
        tap(labelled(report.getWindow().getDecorView(), "All months"));
        View range = sheet(report, com.cydaren.app.ui.fragments.DateRangeSelectionBottomSheet.class);
        tap(range.findViewById(R.id.rb_custom));
        for (String day : new String[]{"1", "20"}) {
            View dates = sheet(report, com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet.class);
            tap(labelled(dates, "<"));
            tap(dayCell(dates.findViewById(R.id.calendarView), day));
            tap(dates.findViewById(R.id.btn_save));
        }
        tap(range.findViewById(R.id.btn_apply));
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Rs. 4000</td><td></td><td>Rs. 5000"), () -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
        String period = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(period, period.contains("Closing balance: Rs. 5000") && !period.contains("Rs. 7000"));
        // its rows start from the balance brought into the period, which the trip's balance adds to
        last.set(java.util.Calendar.DAY_OF_MONTH, 1);
        assertTrue(period, period.contains("<td>" + day(last.getTimeInMillis() / 1000) + "</td><td>Brought forward</td><td></td><td></td><td>Rs. 1000</td>"));
        // a range with no entry of its own after some (last month's 11th to 20th) opens on the balance brought into it (it read Rs. 5000 under no row)
        PassbookReportActivity between = Robolectric.buildActivity(PassbookReportActivity.class, report.getIntent()).setup().get();
        WebView betweenWeb = between.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL() != null);
        pickRange(between, 1, "11", "20");
        last.set(java.util.Calendar.DAY_OF_MONTH, 11);
        String brought = "<td>" + day(last.getTimeInMillis() / 1000) + "</td><td>Brought forward</td><td></td><td></td><td>Rs. 5000</td>";
        waitFor(() -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL().data.contains(brought), () -> Shadows.shadowOf(betweenWeb).getLastLoadDataWithBaseURL().data);
        // a range without entries (two months ago) reads an empty passbook under its dates, to pick others (it read Nothing to show and hid them)
        PassbookReportActivity older = Robolectric.buildActivity(PassbookReportActivity.class, report.getIntent()).setup().get();
        WebView olderWeb = older.findViewById(R.id.web_view);
        waitFor(() -> Shadows.shadowOf(olderWeb).getLastLoadDataWithBaseURL() != null);
        pickRange(older, 2, "1", "2");
        waitFor(() -> Shadows.shadowOf(olderWeb).getLastLoadDataWithBaseURL().data.contains("Closing balance: Rs. 1000<") && older.findViewById(R.id.btn_date_filter).isShown(),
                () -> com.cydaren.app.tools.Screens.text(older));
    }

    /** Picks, on a statement's date button as it first reads (All months), the days from and to of the month so many months back, and applies them. */
    public static void pickRange(androidx.fragment.app.FragmentActivity report, int monthsBack, String from, String to) {
        tap(labelled(report.getWindow().getDecorView(), "All months"));
        View range = sheet(report, com.cydaren.app.ui.fragments.DateRangeSelectionBottomSheet.class);
        tap(range.findViewById(R.id.rb_custom));
        for (String day : new String[]{from, to}) {
            View dates = sheet(report, com.cydaren.app.ui.fragments.StartEndDateSelectionBottomSheet.class);
            for (int i = 0; i < monthsBack; i++) tap(labelled(dates, "<"));
            tap(dayCell(dates.findViewById(R.id.calendarView), day));
            tap(dates.findViewById(R.id.btn_save));
        }
        tap(range.findViewById(R.id.btn_apply));
    }

    /** The text view (or button) under v that reads exactly this text, or null. */
    public static View labelled(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The supplier ledger export, opened by its link, names suppliers as the reports list does (it read Export vendor ledger, All vendors). */
    @Test
    public void supplierLedgerExportNamesSuppliers() {
        signInToHome();
        com.cydaren.app.ui.activities.ActivityReports ledger = next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app.freightledger.example/export/vendor-ledger"))).setup().get(),
                com.cydaren.app.ui.activities.ActivityReports.class);
        assertEquals("Export supplier ledger", ((TextView) ledger.findViewById(R.id.message_title)).getText().toString());
        assertEquals("All suppliers", ((TextView) ledger.findViewById(R.id.parties_tv)).getText().toString());
        // under a caption that fits suppliers (it read Parties above All suppliers)
        assertEquals("Ledger of", com.cydaren.app.tools.Screens.text(ledger.findViewById(R.id.parties_button)).trim());
    }

    @Test
    public void customReportsListTheServersReportsAndOpenOne() {
        ActivityGenericReportsList list = Robolectric.buildActivity(ActivityGenericReportsList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains("Trips report"), () -> "shows " + texts(rows));
        assertFalse("a spinner, which nothing shows or hides, stands above the loaded reports", list.findViewById(R.id.load_more_progress).isShown());
        assertEquals("the report's name stands outside its row's tap target", "Trips report",
                ((TextView) rows.getChildAt(0).findViewById(R.id.details_view).findViewById(R.id.name_tv)).getText().toString());
        assertFalse("a blank box, which nothing fills, stands before the report's name", rows.getChildAt(0).findViewById(R.id.icon_iv).isShown());
        tap(rows.getChildAt(0).findViewById(R.id.details_view));
        ActivityGenericReportDetails opened = next(list, ActivityGenericReportDetails.class);
        assertEquals("trips", opened.getIntent().getStringExtra("reportKey"));
        // its title bar offers the way back that its code handles
        assertNotNull("the report has no back button", ((androidx.appcompat.widget.Toolbar) opened.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    /** A custom trips report from today to today: the "to" day counts whole, so today's trips are in it; an expenses report names each expense. */
    @Test
    public void customReportToTodayTakesTodaysTrips() throws Exception {
        String pdf = customReport("trips", "Trips");
        assertTrue(pdf, pdf.contains("Kaveri Cements") && pdf.contains("Sagar Steels"));
        // totalled as the month's party income (15,000) and the parties' balances read them (it listed the trips alone)
        assertTrue(pdf, pdf.contains("(Trips: 3)") && pdf.contains("(Revenue: Rs. 15000)") && pdf.contains("(Balance: Rs. 13000)"));
        // the file names the days it covers, as its row in the report's list does (it read Trips report alone)
        assertTrue(pdf, pdf.contains("(Trips report of " + day(System.currentTimeMillis() / 1000) + ")"));
        // made again for last month, its reports read apart, each by its period (both read Trips report of today's date)
        java.time.LocalDate first = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(1);
        JsonObject lastMonth = new JsonObject();
        lastMonth.addProperty("startDateEpoch", String.valueOf(first.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        lastMonth.addProperty("endDateEpoch", String.valueOf(first.plusMonths(1).minusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        synchronized (backend) {
            JsonObject made = record("report_requests", 910_091);
            made.addProperty("reportKey", "trips");
            made.addProperty("reportId", "910092");
            made.addProperty("createdAt", System.currentTimeMillis()); // made today too
            made.add("inputs", lastMonth);
        }
        ActivityGenericReportDetails past = Robolectric.buildActivity(ActivityGenericReportDetails.class,
                new android.content.Intent().putExtra("reportKey", "trips").putExtra("reportName", "Trips report")).setup().get();
        RecyclerView pastRows = past.findViewById(R.id.recycler_view);
        String month = first.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH));
        waitFor(() -> texts(pastRows).contains("Trips report of " + month) && texts(pastRows).contains("Trips report of " + day(System.currentTimeMillis() / 1000)),
                () -> "shows " + texts(pastRows));
        synchronized (backend) { // an EMI instalment paid today, which the EMI sheet sends without an expense type
            JsonObject emi = record("expenses", 910_033);
            emi.addProperty("vehicleId", 910_021);
            emi.addProperty("amount", 8000);
            emi.addProperty("expenseParentType", "emi");
            emi.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        }
        // Expenses picked as the Entries of the trips report's form: the report holds the expenses (it held the trips)
        pdf = customReport("trips", "Expenses");
        // and its row in the trips report's list names them, as its file does (it read Trips report of today)
        RecyclerView madeRows = Robolectric.buildActivity(ActivityGenericReportDetails.class,
                new android.content.Intent().putExtra("reportKey", "trips").putExtra("reportName", "Trips report")).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> texts(madeRows).contains("Expenses report of " + day(System.currentTimeMillis() / 1000)), () -> "shows " + texts(madeRows));
        // by its book, as the expenses overview names it (it read a blank name)
        assertTrue(pdf, pdf.contains("| Fuel Expense | MH12AB1234 | Rs. 2000)") && pdf.contains("| Emi | MH12AB1234 | Rs. 8000)"));
        // made for days with no expense, its file says it holds none (it read its column heads alone over Total: Rs. 0)
        synchronized (backend) {
            backend.state().add("expenses", new JsonObject());
        }
        pdf = customReport("expenses", "Expenses");
        assertTrue(pdf, pdf.contains("(No entries for the chosen dates and filters)"));
    }

    /** The PDF of a custom report of these entries made from today to today on its form. */
    private static String customReport(String key, String entriesOption) throws Exception {
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityGenericReportCreate.class)
                .putExtra("reportType", key).putExtra("reportName", key);
        ActivityGenericReportCreate create = Robolectric.buildActivity(ActivityGenericReportCreate.class, open).setup().get();
        RecyclerView inputs = create.findViewById(R.id.recycler_view);
        waitFor(() -> texts(inputs).contains("To date"), () -> "shows " + texts(inputs));
        for (int k = 0; k < 2; k++) {
            texts(inputs);
            com.cydaren.app.vehicles.ExpensesTest.clickable(inputs.getChildAt(k).findViewById(R.id.input_filed)).performClick();
            View day = sheet(create, FragmentDateSelection.class);
            assertTrue("the date sheet's Close is not above its calendar", com.cydaren.app.tools.Screens.above(day.findViewById(R.id.close_button), day.findViewById(R.id.calendarView)));
            tap(day.findViewById(R.id.btn_add));
        }
        texts(inputs);
        com.cydaren.app.vehicles.ExpensesTest.clickable(inputs.getChildAt(2).findViewById(R.id.input_filed)).performClick();
        View entries = sheet(create, FragmentListItemSelect.class);
        RecyclerView options = entries.findViewById(R.id.recyclerView);
        waitFor(() -> texts(options).contains(entriesOption));
        for (int k = 0; k < options.getChildCount(); k++) {
            if (texts(options.getChildAt(k)).contains(entriesOption)) tap(options.getChildAt(k).findViewById(R.id.details_view));
        }
        tap(entries.findViewById(R.id.btn_save));
        tap(create.findViewById(R.id.btn_save));

        waitFor(create::isFinishing);
        String link = Shadows.shadowOf(create).getResultIntent().getStringExtra("s3Link");
        try (java.io.InputStream in = new java.net.URL(link).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }

    /** The day of the shown month that reads this number, in a calendar. */
    public static View dayCell(View v, String number) {
        if (v instanceof android.widget.CheckedTextView && number.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dayCell(((ViewGroup) v).getChildAt(i), number);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the report's filter from its button, ticks (or unticks) each value under the tab and applies it. */
    private static void pick(androidx.fragment.app.FragmentActivity report, View filterButton, String tab, String... values) {
        tap(filterButton);
        View filter = sheet(report, com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet.class);
        // the open tab's values load as the sheet opens, on another thread: a tab tapped before they show can get them in place of its own
        waitFor(() -> rowOf(filter, tab) != null && ((RecyclerView) filter.findViewById(R.id.rv_selection)).getChildCount() > 0, () -> "no " + tab + " filter");
        tap(rowOf(filter, tab));
        for (String value : values) {
            waitFor(() -> rowOf(filter, value) != null, () -> value + " not offered");
            tap(rowOf(filter, value).findViewById(R.id.cb_selection));
        }
        tap(filter.findViewById(R.id.btn_apply));
    }

    /** A month as the Month filter names it, this month moved by the given number of months. */
    private static String month(int moved) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 10);
        c.add(java.util.Calendar.MONTH, moved);
        return new java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).format(c.getTime());
    }

    static View sheet(androidx.fragment.app.FragmentActivity screen, Class<? extends androidx.fragment.app.Fragment> type) {
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        idle();
        androidx.fragment.app.Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get();
        grounded(f);
        return f.requireView();
    }


    /** The list row (a RecyclerView's child) that shows exactly this text, or null. */
    private static View rowOf(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject record(String coll, long id) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        backend.state().getAsJsonObject(coll).add(String.valueOf(id), r);
        return r;
    }

    private static void received(long id, long tripId, String type, double amount) {
        JsonObject x = record("trip_transactions", id);
        x.addProperty("tripId", tripId);
        x.addProperty("side", "party");
        x.addProperty("transactionParentType", type);
        x.addProperty("amount", amount);
        x.addProperty("paymentMode", "CASH");
        x.addProperty("paymentDate", System.currentTimeMillis() / 1000);
    }

    private static void customer(long id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        backend.state().getAsJsonObject("customers").add(String.valueOf(id), c);
    }

    private static JsonObject trip(long id, long customerId, double freight) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("customerId", customerId);
        t.addProperty("totalAmount", freight);
        t.addProperty("sourceLocation", "Pune");
        t.addProperty("destinationLocation", "Nashik");
        t.addProperty("tripStartDate", System.currentTimeMillis() / 1000);
        t.addProperty("status", "TRIP_STARTED");
        backend.state().getAsJsonObject("trips").add(String.valueOf(id), t);
        return t;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight() == 0 ? 4000 : root.getMeasuredHeight());
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
