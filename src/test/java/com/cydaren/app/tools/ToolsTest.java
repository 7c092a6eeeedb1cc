/*
 * Drives the app's trip cost estimator, reminders and web QR sign-in screens under Robolectric
 * against the in-memory back end the base class exposes as backend. Each test writes its records
 * straight into backend's JSON state through seed (or seedTrip), signs in to home, builds each
 * screen with Robolectric and reads it back through Screens and the base class's helpers.
 * Robolectric records the activities a screen starts without launching them, so the tests take the
 * started intent, build the next screen from it themselves, and hand results back with
 * receiveResult. Every read or write of backend's state in this class locks on backend. Records
 * seeded by one test stay in the state for the class's other tests, and the seeded ids differ from
 * test to test.
 */
package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.MultiScannerActivity;
import com.cydaren.app.ui.activities.party.ActivityWebQRCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;
import com.cydaren.app.ui.reminders.rcv.RemindersAdapter;
import com.cydaren.app.ui.reminders.create.CreateReminderBottomSheet;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.invoices.FragmentAddCustomDays;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddVehicleDocument;
import com.cydaren.app.ui.tripCostEstimator.InputFormActivity;
import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.estimate.EstimateDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import in.cydaren.app.R;

/** Trip cost estimator, reminders, QR log-in to the web app. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTestBase {

    /**
     * Stores record under id in the named collection of backend's state and returns the same
     * record. The id string is also parsed into a numeric "id" property, so it must be a decimal
     * number: "990401" becomes id 990401, while a non-numeric id throws NumberFormatException
     * before anything is stored. Seeding an id that is already present replaces the earlier
     * record, since JsonObject.add overwrites the key.
     */
    static JsonObject seed(String collection, String id, JsonObject record) {
        record.addProperty("id", Long.parseLong(id));
        synchronized (backend) {
            JsonObject c = backend.state().getAsJsonObject(collection);
            // A collection nobody has seeded yet is absent from the state, so it is created empty
            // and attached before the record goes in.
            if (c == null) {
                c = new JsonObject();
                backend.state().add(collection, c);
            }
            c.add(id, record);
        }
        return record;
    }

    /** Opens the city search from the given field, types the query and picks the first city found. */
    static void pickCity(Activity form, View field, String query) {
        // The field's own click is the opening action; pickCityAfter takes a Runnable so a caller
        // can open the search some other way.
        pickCityAfter(form, field::performClick, query);
    }

    /**
     * Runs open, expects the form to start ActivityCitySelection, builds that screen from the
     * started intent, searches for query, taps the first row, then feeds the city screen's result
     * intent back to form as an OK result. query may carry trailing spaces: each comparison
     * against the shown rows uses query.trim(), so "Raipur " still matches a row reading Raipur.
     */
    static void pickCityAfter(Activity form, Runnable open, String query) {
        open.run();
        // The started intent is kept because receiveResult at the end must be given the same
        // intent the form asked with.
        Intent asked = waitForStart(form, ActivityCitySelection.class);
        // setup() takes the city screen through create, start and resume before the list is read.
        ActivityCitySelection cities = Robolectric.buildActivity(ActivityCitySelection.class, asked).setup().get();
        RecyclerView list = cities.findViewById(R.id.rv_cities);
        // the popular cities, loaded at start, come before the search, so they don't replace its answer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, () -> "no popular cities");
        // the search reads its field alone: the clear cross comes with the first letter
        assertTrue(!cities.findViewById(R.id.clear_b).isShown());
        ((EditText) cities.findViewById(R.id.input_search)).setText(query);
        // Moves the main looper's clock 400 ms on after typing, so messages posted to run within
        // that time after the text change are run before the rows are read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The condition draws a frame on each try, since the list binds new rows only while it
        // lays out; it passes only when the first row holds the trimmed query, so a list still
        // showing the popular cities keeps it waiting. The failure text gives the children shown,
        // the adapter's count (-1 with no adapter) and the whole view tree.
        waitFor(() -> {
            Screens.frame();
            return list.getChildCount() > 0 && Screens.text(list.getChildAt(0)).contains(query.trim()); // the found city, not the popular ones
        }, () -> "cities shown: " + list.getChildCount() + " of " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + ": " + Screens.tree(cities.getWindow().getDecorView(), ""));
        // The tap goes to details_view, so that view itself must contain the city's name, not
        // merely sit beside it in the row.
        assertTrue(Screens.text(list.getChildAt(0).findViewById(R.id.details_view)).contains(query.trim())); // the tap target holds the city
        assertTrue("the city has no state under it", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_place)).getText().length() > 0);
        tap(list.getChildAt(0).findViewById(R.id.details_view));
        // Tapping the row must finish the city screen; its result intent, read from the shadow, is
        // what the form then receives as the answer to its request.
        assertTrue(cities.isFinishing());
        Shadows.shadowOf(form).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(cities).getResultIntent());
    }

    /**
     * Seeds one 300 km trip (odometer 10000 to 10300), a fuel fill at Rs 95 on that trip, a newer
     * fill at Rs 91 on no trip, and a toll of 450 on the trip, then estimates at a mileage of 5.
     * Worked: 300 / 5 = 60 l, 60 × 95 = 5,700 diesel, plus 450 = 6,150 total; with the off-route
     * rate it would read 60 × 91 = 5,460, so the figures tell which rate was used.
     */
    @Test
    public void tripCostIsEstimatedFromPastDistanceMileageAndDieselPrice() {
        seedTrip("990401", "Nagpur", "Raipur", 10000, 10300);
        JsonObject fill = new JsonObject();
        fill.addProperty("expenseParentType", "fuel");
        fill.addProperty("ratePerLitre", 95);
        fill.addProperty("bunkName", "Nagpur HP");
        fill.addProperty("expenseDate", 4300000000L);
        fill.addProperty("tripId", 990401); // filled on the trip of this route
        seed("expenses", "990402", fill);
        JsonObject offRoute = new JsonObject();
        offRoute.addProperty("expenseParentType", "fuel");
        offRoute.addProperty("ratePerLitre", 91);
        offRoute.addProperty("bunkName", "Surat IOCL");
        offRoute.addProperty("expenseDate", 4400000000L); // the newest fill of the fuel books, on no trip of this route
        seed("expenses", "990404", offRoute);
        JsonObject toll = new JsonObject();
        toll.addProperty("tripId", 990401);
        toll.addProperty("expenseType", "Toll_Expense");
        toll.addProperty("amount", 450);
        seed("expenses", "990403", toll);
        Activity home = signInToHome();
        InputFormActivity form = Robolectric.buildActivity(InputFormActivity.class, new Intent(home, InputFormActivity.class)).setup().get();

        // The caption is read as the text views under the truck type dropdown's parent, whose
        // collected text must begin with "Truck type" on a line of its own.
        assertTrue("the truck's type has no caption", Screens.text((View) form.findViewById(R.id.drop_down_axles).getParent()).startsWith("Truck type\n"));
        pickCity(form, form.findViewById(R.id.drop_down_from), "Nagpur");
        pickCity(form, form.findViewById(R.id.drop_down_to), "Raipur "); // the keyboard's space after a word it completed
        ((CustomEditTextNew) form.findViewById(R.id.et_mileage)).setText("5");
        // A frame is drawn after the mileage is typed so btn_calculate has a measured height
        // before it is checked and clicked.
        Screens.frame();
        assertTrue("btn_calculate has no height", form.findViewById(R.id.btn_calculate).getHeight() > 0);
        form.findViewById(R.id.btn_calculate).performClick();

        // next, given the form and the estimate's class, yields the estimate screen; its diesel
        // total is then polled until it reads the expected figure.
        EstimateDetailsActivity estimate = next(form, EstimateDetailsActivity.class);
        // 300 km at 5 km/l = 60 l at Rs 95
        waitFor(() -> ((TextView) estimate.findViewById(R.id.tv_diesel_cost_total)).getText().toString().contains("5,700"),
                () -> "diesel cost shown: " + ((TextView) estimate.findViewById(R.id.tv_diesel_cost_total)).getText());
        // at the rate paid on this route, not at the newest pump of another route (it read "Diesel price in Surat IOCL", 5,460)
        assertEquals("Diesel price in Nagpur HP", ((TextView) estimate.findViewById(R.id.tv_price_label)).getText().toString());
        // and the route's tolls: 5,700 + 450
        assertTrue(((TextView) estimate.findViewById(R.id.tv_total_cost)).getText().toString().contains("6,150"));
        // the route from its origin to its destination, and each cost under its caption
        String ends = Screens.text(estimate.findViewById(R.id.card_start_destination));
        // (?s) lets .* cross line breaks, so the card must begin with the origin and have a later
        // line beginning with the destination.
        assertTrue(ends, ends.matches("(?s)Nagpur.*\nRaipur.*"));
        // The route card's texts, one a line, are split so a caption and the line right after it
        // can be paired.
        java.util.List<String> costs = java.util.Arrays.asList(Screens.text(estimate.findViewById(R.id.card_route_details)).split("\n"));
        // "Total cost" must be followed by a line holding 6,150; when the caption is absent
        // indexOf gives -1 and the && stops before get is reached.
        assertTrue(costs.toString(), costs.indexOf("Total cost") >= 0 && costs.get(costs.indexOf("Total cost") + 1).contains("6,150"));
        // the route's card opens its diesel figures, each after its caption
        tap(estimate.findViewById(R.id.card_route_details));
        // The quantity follows from the trip: 300 Km at 5.0 Km/L is 60.0 L, each figure on the
        // line after its caption, in that order.
        String diesel = Screens.text(estimate.findViewById(R.id.card_diesel_cost));
        assertTrue(diesel, diesel.startsWith("Distance\n300 Km\nMileage\n5.0 Km/L\nQty\n60.0 L\n"));
        // each toll reads its name, then its cost (the cost came first)
        assertEquals("Tolls paid on past trips\n₹450", Screens.text(estimate.findViewById(R.id.card_toll_cost)).trim());
        Screens.frame();
        // A frame is drawn first so the routes list has been laid out before its height is
        // checked.
        assertTrue("rv_routes has no height", estimate.findViewById(R.id.rv_routes).getHeight() > 0);
        // the way to the route's diesel prices
        waitFor(() -> estimate.findViewById(R.id.tv_diesel_price).isShown(), () -> "no link to the diesel prices");
        assertEquals("Diesel prices on this route", ((TextView) estimate.findViewById(R.id.tv_diesel_price)).getText().toString());
        tap(estimate.findViewById(R.id.tv_diesel_price));
        Activity prices = next(estimate, com.cydaren.app.ui.tripCostEstimator.dieselPrices.DieselPricesActivity.class);
        // Screens.above compares window tops, so tv_origin must start higher than tv_destination;
        // the quoted text is only what a failure reports.
        assertTrue("the route reads its destination above its origin", Screens.above(prices.findViewById(R.id.tv_origin), prices.findViewById(R.id.tv_destination)));
        // the pumps of this route, where its trips filled, not a pump of another route (it read Surat IOCL, Cheapest)
        waitFor(() -> Screens.text(prices).contains("Nagpur HP"), () -> Screens.text(prices));
        // Once the on-route pump is listed, neither the off-route pump nor the empty-state wording
        // may appear anywhere on the prices screen.
        assertTrue(Screens.text(prices), !Screens.text(prices).contains("Surat IOCL") && !Screens.text(prices).contains("No diesel prices"));
        // estimated again from its Edit (4 km/l), the new estimate takes the first one's place: the first, left under it, read 5,700
        tap(estimate.findViewById(R.id.btn_edit));
        // Edit opens EditInputActivity; recalculating at 4 km/l gives 300 / 4 = 75 l, and 75 × 95
        // = 7,125.
        com.cydaren.app.ui.tripCostEstimator.EditInputActivity edit = next(estimate, com.cydaren.app.ui.tripCostEstimator.EditInputActivity.class);
        ((CustomEditTextNew) edit.findViewById(R.id.et_mileage)).setText("4");
        edit.findViewById(R.id.btn_calculate).performClick();
        // The new estimate is checked through its intent: FLAG_ACTIVITY_CLEAR_TOP must be set, and
        // a fresh EstimateDetailsActivity is built from that same intent to read its diesel total.
        Intent again = waitForStart(edit, EstimateDetailsActivity.class);
        assertTrue("the first estimate stays open under the new one", (again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        TextView newTotal = Robolectric.buildActivity(EstimateDetailsActivity.class, again).setup().get().findViewById(R.id.tv_diesel_cost_total);
        waitFor(() -> newTotal.getText().toString().contains("7,125"), () -> "diesel cost shown: " + newTotal.getText());
        // leaving the estimate asks for feedback: Close and the title first, then the question, then Like and Dislike
        estimate.onBackPressed();
        // The fragment list is polled until a FeedbackBottomFragment with a created view holding
        // "Tell us" is there; no failure text is supplied for this wait.
        waitFor(() -> estimate.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.tripCostEstimator.FeedbackBottomFragment && f.getView() != null
                && Screens.text(f.getView()).contains("Tell us")));
        // requireView throws if the sheet has no view, so the view is read straight after the wait
        // found it present.
        View feedback = estimate.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.tripCostEstimator.FeedbackBottomFragment).findFirst().get().requireView();
        // The expected order is the order Screens.text walks the tree, visible text views depth
        // first, so this checks reading order rather than positions on screen.
        assertEquals("Close\nTrip cost estimate\nWas this estimate useful?\nTell us with Like or Dislike\nLike\nDislike", Screens.text(feedback).trim());
    }

    /**
     * Seeds two 400 km trips of the route, each with its own toll, and one fill at Rs 95 that
     * belongs to no trip. Worked: 400 / 5 = 80 l, 80 × 95 = 7,600 diesel; tolls 300 and 301
     * average 300.5, which must show as the whole 301, so the total reads 7,600 + 301 = 7,901.
     */
    @Test
    public void tripCostAsksForTheCitiesFirst() {
        seedTrip("990411", "Pune", "Surat", 20000, 20400);
        JsonObject fill = new JsonObject();
        fill.addProperty("expenseParentType", "fuel");
        fill.addProperty("ratePerLitre", 95);
        fill.addProperty("bunkName", "Nagpur HP"); // on no trip of this route
        fill.addProperty("expenseDate", 4500000000L); // newer than the fills the class's other tests leave in the back end
        seed("expenses", "990412", fill);
        // a second past trip of the route; their tolls, 300 and 301, average 300.5
        seedTrip("990413", "Pune", "Surat", 30000, 30400);
        // Each row is expense id, trip id, toll amount; the trip id is parsed to a number because
        // seed stored the trips with numeric ids.
        for (String[] t : new String[][]{{"990414", "990411", "300"}, {"990415", "990413", "301"}}) {
            JsonObject toll = new JsonObject();
            toll.addProperty("tripId", Long.parseLong(t[1]));
            toll.addProperty("expenseType", "Toll_Expense");
            toll.addProperty("amount", Integer.parseInt(t[2]));
            seed("expenses", t[0], toll);
        }
        Activity home = signInToHome();
        InputFormActivity form = Robolectric.buildActivity(InputFormActivity.class, new Intent(home, InputFormActivity.class)).setup().get();
        ((CustomEditTextNew) form.findViewById(R.id.et_mileage)).setText("5");
        form.findViewById(R.id.btn_calculate).performClick();
        idle();
        // Calculating before any city is picked must start no activity and ask for the starting
        // city instead.
        assertEquals(null, Shadows.shadowOf(form).getNextStartedActivity());
        assertTrue(Screens.text(form).contains("Select the starting city"));
        // with them, the diesel prices of a route whose trips filled at no pump say so, where the page stood blank
        pickCity(form, form.findViewById(R.id.drop_down_from), "Pune");
        pickCity(form, form.findViewById(R.id.drop_down_to), "Surat");
        form.findViewById(R.id.btn_calculate).performClick();
        EstimateDetailsActivity estimate = next(form, EstimateDetailsActivity.class);
        waitFor(() -> estimate.findViewById(R.id.tv_diesel_price).isShown(), () -> "no link to the diesel prices");
        // its costs add up: diesel 7,600 (400 km at 5 km/l, Rs 95) and tolls in whole rupees (it read 7,600 + 300.5 = 7,900)
        assertEquals("Diesel cost\n₹7,600\nToll cost\n₹301\nTotal cost\n₹7,901", Screens.text(estimate.findViewById(R.id.card_route_details)).replaceFirst("(?s)^.*?(Diesel cost)", "$1").trim());
        tap(estimate.findViewById(R.id.tv_diesel_price));
        Activity prices = next(estimate, com.cydaren.app.ui.tripCostEstimator.dieselPrices.DieselPricesActivity.class);
        // A frame is drawn on each try so the empty state is laid out before its text is read.
        waitFor(() -> {
            Screens.frame();
            return Screens.text(prices).contains("No diesel prices on this route yet");
        }, () -> Screens.text(prices));
        // tv_empty_state must lie whole on the window and must not start above tv_description, so
        // it sits level with or below it.
        assertTrue(Screens.onWindow(prices.findViewById(R.id.tv_empty_state)) && !Screens.above(prices.findViewById(R.id.tv_empty_state), prices.findViewById(R.id.tv_description)));
    }

    /**
     * Creates a general reminder through the create sheet on an empty reminders screen, checking
     * the sheet's layout on the way, then marks it done through its confirmation dialog and
     * reopens the screen to find it listed done.
     */
    @Test
    public void generalReminderIsCreatedAndListedAsUpcoming() {
        Activity home = signInToHome();
        RemindersActivity reminders = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup().get();
        TabLayout tabs = reminders.findViewById(R.id.tab_layout);
        // The tabs count as loaded once there are two and either carries a badge; the empty state
        // is checked only after that.
        waitFor(() -> tabs.getTabCount() == 2 && (tabs.getTabAt(0).getBadge() != null || tabs.getTabAt(1).getBadge() != null));
        // with no reminders yet, the screen reads its empty title above the line under it
        Screens.frame();
        assertTrue("no empty title above its line", reminders.findViewById(R.id.tv_empty_title).isShown() && Screens.above(reminders.findViewById(R.id.tv_empty_title), reminders.findViewById(R.id.tv_empty_description)));
        reminders.findViewById(R.id.fab_reminder).performClick();
        // The sheet is looked up among the activity's fragments after a second of looper time, so
        // the transaction that adds it has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CreateReminderBottomSheet sheet = (CreateReminderBottomSheet) reminders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateReminderBottomSheet).findFirst().get();
        View form = sheet.requireView();
        View title = form.findViewById(R.id.tv_title);
        // The sheet's title must lie whole on the window and start above the party field.
        assertTrue("the sheet's title is not first on the window", Screens.onWindow(title) && Screens.above(title, form.findViewById(R.id.et_party_name)));
        // the sheet asks for the parties; with none, it shows its empty state
        waitFor(() -> {
            Screens.frame();
            return form.findViewById(R.id.tv_empty_state).isShown();
        }, () -> "no empty state: " + Screens.text(form));
        assertTrue("Add trip shows without a word why", Screens.text(form).contains("Add a trip to set a collection reminder for its party\n"));
        Screens.frame();
        // With no party to remind, due_in_et must be hidden.
        assertTrue("the due date shows beside Add trip, with no party to remind", !form.findViewById(R.id.due_in_et).isShown());
        TabLayout kind = form.findViewById(R.id.tab_layout);
        // Tab 1 is the general kind; on it fab_add_trip must be hidden and et_general_reminder
        // takes the reminder's title.
        kind.selectTab(kind.getTabAt(1));
        Screens.frame();
        assertTrue("Add trip shows on the General tab", !form.findViewById(R.id.fab_add_trip).isShown());
        ((EditText) form.findViewById(R.id.et_general_reminder)).setText("Renew truck insurance");
        // Typing the title alone must be enough to enable btn_set_reminder.
        assertTrue(form.findViewById(R.id.btn_set_reminder).isEnabled());
        form.findViewById(R.id.btn_set_reminder).performClick();

        waitFor(() -> {
            Screens.frame();
            return Screens.text(reminders).contains("Renew truck insurance");
        }, () -> {
            // The failure text reports the list's layout manager, its adapter count (-1 with no
            // adapter) and the view tree.
            RecyclerView rv = reminders.findViewById(R.id.rv_reminders);
            return rv.getLayoutManager() + " items " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + Screens.tree(reminders.getWindow().getDecorView(), "");
        });
        // The stored date is in seconds: it is multiplied by 1000 for java.util.Date and formatted
        // as "dd MMM" in English to match the row's subtitle.
        long date;
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("reminders").toString().contains("Renew truck insurance"));
            date = backend.state().getAsJsonObject("reminders").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(r -> "Renew truck insurance".equals(r.get("title").getAsString())).findFirst().get().get("date").getAsLong();
        }
        // a general reminder's subtitle is its date
        assertEquals(new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH).format(new java.util.Date(date * 1000)),
                subtitle(reminders.getWindow().getDecorView(), "Renew truck insurance"));
        // ticking it asks first, its question above its buttons, and Mark done marks it done
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        // The row is found from its title text: parents are climbed until one holds iv_checkbox,
        // the row's tick.
        reminders.getWindow().getDecorView().findViewsWithText(titles, "Renew truck insurance", View.FIND_VIEWS_WITH_TEXT);
        View reminderRow = (View) titles.get(0).getParent();
        while (reminderRow.findViewById(R.id.iv_checkbox) == null) reminderRow = (View) reminderRow.getParent();
        // ticked twice at once, each of the two questions closes by its own No (the first stayed open for good)
        reminderRow.findViewById(R.id.iv_checkbox).performClick();
        // getLatestDialog is read right after each tick, so first and second are the two dialogs
        // in the order they opened.
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(reminderRow.findViewById(R.id.iv_checkbox));
        android.app.Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(first.findViewById(R.id.btn_no));
        tap(second.findViewById(R.id.btn_no));
        assertTrue("a question stays open", !first.isShowing() && !second.isShowing());
        // A third tick opens the question whose text must start with the prompt, the
        // don't-ask-again option and the two buttons, in that order.
        tap(reminderRow.findViewById(R.id.iv_checkbox));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(ask.getWindow().getDecorView()), Screens.text(ask.getWindow().getDecorView()).startsWith("Mark this reminder as done?\nDon't ask again\nNo\nMark done"));
        tap(ask.findViewById(R.id.btn_mark_done));
        // Done is confirmed in the back end: some reminder with that title must have isDone true.
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().getAsJsonObject("reminders").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                        .anyMatch(r -> "Renew truck insurance".equals(r.get("title").getAsString()) && r.get("isDone").getAsBoolean());
            }
        });
        // opened again, the screen lists it among the upcoming, done
        RemindersActivity again = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(again).contains("Renew truck insurance\n");
        }, () -> Screens.text(again));
        // reminderItems reads the adapter's own list, so the item's isDone flag is checked, not
        // only the shown text.
        assertTrue(reminderItems(again.getWindow().getDecorView()).stream().anyMatch(i -> "Renew truck insurance".equals(i.getTitle()) && i.isDone()));
    }

    /** A reminder marked done after the screen is turned shows done (the turned screen crashed on its tabs). */
    @Test
    public void reminderMarkedDoneAfterTheScreenTurnsShowsDone() {
        // Seeds a reminder due three days on (now in seconds + 3 × 86400), waits until the screen
        // lists it, recreates the activity as a configuration change does, and marks the reminder
        // done on the recreated screen.
        String title = "Pay the road tax";
        JsonObject reminder = new JsonObject();
        reminder.addProperty("title", title);
        reminder.addProperty("date", System.currentTimeMillis() / 1000 + 3 * 86400);
        seed("reminders", "990701", reminder);
        Activity home = signInToHome();
        org.robolectric.android.controller.ActivityController<RemindersActivity> screen = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup();
        waitFor(() -> reminderItems(screen.get().getWindow().getDecorView()).stream().anyMatch(i -> title.equals(i.getTitle())));
        // recreate() destroys and rebuilds the activity on the same controller; turned is the new
        // instance and the only one read from here on.
        RemindersActivity turned = screen.recreate().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(turned).contains(title);
        }, () -> Screens.text(turned));
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        turned.getWindow().getDecorView().findViewsWithText(titles, title, View.FIND_VIEWS_WITH_TEXT);
        View row = (View) titles.get(0).getParent();
        while (row.findViewById(R.id.iv_checkbox) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_checkbox));
        // question() gives the confirmation dialog just opened; Mark done on it must make the
        // recreated list show the item done.
        tap(question().findViewById(R.id.btn_mark_done));
        waitFor(() -> reminderItems(turned.getWindow().getDecorView()).stream().anyMatch(i -> title.equals(i.getTitle()) && i.isDone()), () -> Screens.text(turned));
    }

    /** The reminders screen turned with the new reminder's custom days sheet open opens again without the form, and its button opens it anew, whose reminder is due on the custom day (the form put back had no screen to tell, so its Set reminder closed the app, and the days sheet put back handed back no days). */
    @Test
    public void reminderFormTurnedOnItsCustomDaysSetsTheCustomDayAfter() {
        // Opens the create sheet down to its custom days sheet, recreates the screen, then checks
        // that the create sheet was not restored and that opening it anew with 20 custom days
        // stores a reminder dated 20 days from now.
        Activity home = signInToHome();
        org.robolectric.android.controller.ActivityController<RemindersActivity> shown = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup();
        TabLayout tabs = shown.get().findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2 && (tabs.getTabAt(0).getBadge() != null || tabs.getTabAt(1).getBadge() != null));
        // The returned view is not needed here; only the sheets left open before the recreation
        // matter.
        customDays(shown.get());
        RemindersActivity turned = shown.recreate().get();
        TabLayout again = turned.findViewById(R.id.tab_layout);
        waitFor(() -> again.getTabCount() == 2 && (again.getTabAt(0).getBadge() != null || again.getTabAt(1).getBadge() != null));
        idle();
        // noneMatch passes only if no CreateReminderBottomSheet is among the recreated activity's
        // fragments.
        assertTrue("the reminder form was put back", turned.getSupportFragmentManager().getFragments().stream().noneMatch(CreateReminderBottomSheet.class::isInstance));
        View days = customDays(turned);
        ((CustomEditTextNew) days.findViewById(R.id.days_et)).setText("20");
        tap(days.findViewById(R.id.btn_save));
        // The form is looked up in turned's fragment manager, where customDays opened it on the
        // recreated screen.
        View form = turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CreateReminderBottomSheet).findFirst().get().requireView();
        ((EditText) form.findViewById(R.id.et_general_reminder)).setText("Renew the permit");
        form.findViewById(R.id.btn_set_reminder).performClick();
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().has("reminders") && backend.state().getAsJsonObject("reminders").toString().contains("Renew the permit");
            }
        });
        long date;
        synchronized (backend) {
            date = backend.state().getAsJsonObject("reminders").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                    .filter(r -> "Renew the permit".equals(r.get("title").getAsString())).findFirst().get().get("date").getAsLong();
        }
        // Both the stored date (seconds × 1000) and now + 20 × 86400000 ms are formatted to the
        // day, so the time of day drops out of the comparison.
        java.text.SimpleDateFormat dayOf = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH);
        assertEquals(dayOf.format(new java.util.Date(System.currentTimeMillis() + 20 * 86400000L)), dayOf.format(new java.util.Date(date * 1000)));
    }

    /** Opens the new reminder form on its General tab, then its due period's Custom, and returns the custom days sheet. */
    private static View customDays(RemindersActivity reminders) {
        // Clicks the add button, gives the sheet a second of looper time, switches it to tab 1,
        // opens the period list from due_in_days_et and picks the row at adapter position 6, then
        // saves and waits for FragmentAddCustomDays to have a view. Both list sheets are looked up
        // in the create sheet's child fragment manager, not the activity's.
        reminders.findViewById(R.id.fab_reminder).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CreateReminderBottomSheet sheet = (CreateReminderBottomSheet) reminders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateReminderBottomSheet).findFirst().get();
        TabLayout kind = sheet.requireView().findViewById(R.id.tab_layout);
        kind.selectTab(kind.getTabAt(1));
        tap(sheet.requireView().findViewById(R.id.due_in_days_et));
        View periods = sheet.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentListItemSelect).findFirst().get().requireView();
        // findViewHolderForAdapterPosition finds only rows the list has laid out and gives null
        // otherwise, so a frame is drawn first.
        Screens.frame();
        tap(((RecyclerView) periods.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.radio_button));
        tap(periods.findViewById(R.id.btn_save));
        waitFor(() -> sheet.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentAddCustomDays && f.getView() != null));
        return sheet.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentAddCustomDays).findFirst().get().requireView();
    }

    /** A truck document's expiry is listed as a vehicle document reminder, the type the app reports when it is marked. */
    @Test
    public void documentExpiryIsListedAsAVehicleDocumentReminder() {
        // Seeds a truck and three of its documents: a permit expiring in three days with a
        // reminder two days before, an insurance expiring in ten days with one fifteen days
        // before, and a fitness that expired three years back (3 × 365 days in seconds).
        JsonObject truck = new JsonObject();
        truck.addProperty("vehicleNumber", "MH12RD5501");
        seed("trucks", "990651", truck);
        JsonObject permit = new JsonObject();
        permit.addProperty("vehicleId", "990651");
        permit.addProperty("documentType", "PERMIT");
        permit.addProperty("documentName", "Permit");
        permit.addProperty("expiryDate", System.currentTimeMillis() / 1000 + 3 * 86400);
        permit.addProperty("reminderDuration", 2);
        permit.addProperty("reminderDurationUnit", "DAYS");
        seed("documents", "990652", permit);
        // expiring in 10 days, Remind me 15 days before: its reminder is due, pending
        JsonObject insurance = permit.deepCopy();
        insurance.addProperty("documentType", "INSURANCE");
        insurance.addProperty("documentName", "Insurance");
        insurance.addProperty("expiryDate", System.currentTimeMillis() / 1000 + 10 * 86400);
        insurance.addProperty("reminderDuration", 15);
        seed("documents", "990654", insurance);
        JsonObject fitness = new JsonObject();
        fitness.addProperty("vehicleId", "990651");
        fitness.addProperty("documentType", "FITNESS");
        fitness.addProperty("documentName", "Fitness");
        fitness.addProperty("expiryDate", System.currentTimeMillis() / 1000 - 3 * 365 * 86400L);
        seed("documents", "990653", fitness);
        Activity home = signInToHome();
        RemindersActivity reminders = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup().get();
        String title = "Permit expires for MH12RD5501";
        waitFor(() -> {
            Screens.frame();
            return Screens.text(reminders).contains(title);
        }, () -> Screens.text(reminders));
        // The listed item's reminder type must read as the vehicle document kind.
        assertEquals("Vehicle document reminder", reminderItems(reminders.getWindow().getDecorView()).stream()
                .filter(i -> title.equals(i.getTitle())).findFirst().get().getReminderType());
        // marked done, then renewed for a year on the truck's documents, the new expiry is a reminder not yet done
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        reminders.getWindow().getDecorView().findViewsWithText(titles, title, View.FIND_VIEWS_WITH_TEXT);
        View row = (View) titles.get(0).getParent();
        while (row.findViewById(R.id.iv_checkbox) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_checkbox));
        tap(question().findViewById(R.id.btn_mark_done));
        // Marking done must set reminderDone on the permit's stored record.
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().getAsJsonObject("documents").getAsJsonObject("990652").has("reminderDone");
            }
        });
        // an expired document is pending; marked done, it leaves the pending list as the list reloads
        waitFor(() -> reminderItems(reminders.getWindow().getDecorView()).stream().anyMatch(i -> title.equals(i.getTitle()) && i.isDone()));
        TabLayout tabs = reminders.findViewById(R.id.tab_layout);
        // Tab 1 lists the pending reminders, where both the expired fitness and the insurance due
        // soon must show.
        tabs.selectTab(tabs.getTabAt(1));
        String expired = "Fitness expires for MH12RD5501";
        waitFor(() -> {
            Screens.frame();
            return Screens.text(reminders).contains(expired) && Screens.text(reminders).contains("Insurance expires for MH12RD5501");
        }, () -> Screens.text(reminders));
        // findViewsWithText adds to the titles list already filled for the permit, so the fitness
        // title is its last entry.
        reminders.getWindow().getDecorView().findViewsWithText(titles, expired, View.FIND_VIEWS_WITH_TEXT);
        View pending = (View) titles.get(titles.size() - 1).getParent();
        while (pending.findViewById(R.id.iv_checkbox) == null) pending = (View) pending.getParent();
        tap(pending.findViewById(R.id.iv_checkbox));
        tap(question().findViewById(R.id.btn_mark_done));
        // Once marked done, the fitness title must leave the shown text while the screen stays
        // open.
        waitFor(() -> {
            Screens.frame();
            return !Screens.text(reminders).contains(expired);
        }, () -> Screens.text(reminders));
        // The truck's documents screen is opened with truckId 990651; the row reading "Expiring in
        // 3 days" is the permit, the only document of this truck that close to expiry.
        ActivityVehicleDocuments docs = Robolectric.buildActivity(ActivityVehicleDocuments.class, new Intent(home, ActivityVehicleDocuments.class).putExtra("truckId", 990651L)).setup().get();
        RecyclerView list = docs.findViewById(R.id.recyclerView);
        waitFor(() -> Screens.text(list).contains("Expiring in 3 days"));
        // Each row holding that text gets its more button tapped, which opens a popup list.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.text(list.getChildAt(i)).contains("Expiring in 3 days")) tap(list.getChildAt(i).findViewById(R.id.more_button));
        ((android.widget.ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0); // Edit
        idle();
        View sheet = docs.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentAddVehicleDocument).findFirst().get().requireView();
        ((CustomEditTextNew) sheet.findViewById(R.id.expiry_date_et)).setText(java.time.LocalDate.now().plusYears(1).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        sheet.findViewById(R.id.btn_save).performClick();
        waitFor(() -> {
            synchronized (backend) {
                return backend.state().getAsJsonObject("documents").getAsJsonObject("990652").get("expiryDate").getAsLong() > System.currentTimeMillis() / 1000 + 300 * 86400L;
            }
        });
        // A fresh reminders screen must list the permit's reminder as not done.
        RemindersActivity again = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup().get();
        waitFor(() -> {
            Screens.frame();
            return reminderItems(again.getWindow().getDecorView()).stream().anyMatch(i -> title.equals(i.getTitle()) && !i.isDone());
        }, () -> Screens.text(again));
    }

    /**
     * Collects the ReminderItem entries of each RecyclerView with a RemindersAdapter in v's
     * subtree, depth first, reading the adapter's current list rather than the drawn rows, so
     * items scrolled out of view count too. Entries of other types are skipped, and the list comes
     * back empty when no such RecyclerView is found.
     */
    static java.util.List<ReminderItem> reminderItems(View v) {
        java.util.List<ReminderItem> out = new java.util.ArrayList<>();
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof RemindersAdapter) {
            for (Object i : ((RemindersAdapter) ((RecyclerView) v).getAdapter()).getCurrentList()) if (i instanceof ReminderItem) out.add((ReminderItem) i);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) out.addAll(reminderItems(((android.view.ViewGroup) v).getChildAt(k)));
        }
        return out;
    }

    /** The subtitle of the shown reminder row with the given title. */
    static String subtitle(View v, String title) {
        // Depth-first search for a view with id tv_title whose text equals title, cast to
        // TextView; the subtitle is tv_transaction_params under the same parent. The first match
        // wins, and null comes back when none is found.
        if (v.getId() == R.id.tv_title && title.equals(((TextView) v).getText().toString())) {
            return ((TextView) ((View) v.getParent()).findViewById(R.id.tv_transaction_params)).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String s = subtitle(((android.view.ViewGroup) v).getChildAt(i), title);
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * A simple-khata user's collection reminder: the party field suggests the parties that match what
     * is typed, and typing over a picked party's name drops the pick; the reminder set is listed.
     */
    @Test
    public void collectionReminderOfASimpleKhataUserFindsTheTypedParty() {
        // Adds a test variant under settings.config.tests, seeds two parties and a balance of 2500
        // owed by the second, then fills the create sheet: typing part of a name must suggest the
        // match, and editing the text after a pick must disable Set reminder until a suggestion is
        // picked again.
        JsonObject tests = new JsonObject();
        JsonObject variant = new JsonObject();
        variant.addProperty("variantKey", "simple_khata");
        tests.add("simple_khata", variant);
        synchronized (backend) {
            backend.state().getAsJsonObject("settings").getAsJsonObject("config").add("tests", tests);
        }
        // The finally block puts an empty tests object back, so the variant does not reach the
        // class's other tests, which share the back end.
        try {
            // simple-khata parties, as its party tab adds them
            JsonObject first = new JsonObject();
            first.addProperty("name", "Arora Cargo");
            first.addProperty("kind", "party");
            seed("sk_entities", "990501", first);
            JsonObject wanted = new JsonObject();
            wanted.addProperty("name", "Haripriya Fruits");
            wanted.addProperty("kind", "party");
            seed("sk_entities", "990502", wanted);
            JsonObject owed = new JsonObject();
            owed.addProperty("entityId", "990502");
            owed.addProperty("amount", 2500);
            seed("sk_transactions", "990503", owed);
            Activity home = signInToHome();
            RemindersActivity reminders = Robolectric.buildActivity(RemindersActivity.class, new Intent(home, RemindersActivity.class)).setup().get();
            reminders.findViewById(R.id.fab_reminder).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View form = reminders.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreateReminderBottomSheet).findFirst().get().requireView();
            android.widget.AutoCompleteTextView party = (android.widget.AutoCompleteTextView)
                    ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.et_party_name)).getEditText();
            View setReminder = form.findViewById(R.id.btn_set_reminder);
            // Typing a prefix then advancing 400 ms of looper time runs what the text change
            // posted within that time; Set reminder must already lie on the window while the
            // suggestions load.
            party.setText("Hari");
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            Screens.frame();
            assertTrue("Save is off the window while the parties load", Screens.onWindow(setReminder));
            waitFor(() -> party.getAdapter() != null && party.getAdapter().getCount() > 0);
            assertEquals("Haripriya Fruits", party.getAdapter().getItem(0));
            // getView builds the suggestion row for position 0 and its click is the pick, after
            // which Set reminder must turn on.
            party.getAdapter().getView(0, null, (android.view.ViewGroup) form).performClick();
            assertTrue(setReminder.isEnabled());

            party.setText("Haripriya Fr");
            // Any edit after the pick, even one keeping a prefix of the name, must turn Set
            // reminder off at once, before the looper runs.
            assertTrue(!setReminder.isEnabled());
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            waitFor(() -> party.getAdapter() != null && party.getAdapter().getCount() > 0);
            party.getAdapter().getView(0, null, (android.view.ViewGroup) form).performClick();
            // a custom due period: its sheet keeps Save on the window once the days are typed
            CreateReminderBottomSheet sheet = (CreateReminderBottomSheet) reminders.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreateReminderBottomSheet).findFirst().get();
            tap(form.findViewById(R.id.due_in_days_et));
            View periods = sheet.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentListItemSelect).findFirst().get().requireView();
            Screens.frame();
            // As in customDays, a frame comes first so the holder at position 6 exists when it is
            // tapped.
            tap(((RecyclerView) periods.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.radio_button));
            tap(periods.findViewById(R.id.btn_save));
            View days = sheet.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentAddCustomDays).findFirst().get().requireView();
            ((CustomEditTextNew) days.findViewById(R.id.days_et)).setText("20");
            Screens.frame();
            // With 20 days typed, the custom days sheet's Save must still lie whole on the window.
            assertTrue("Save is off the window", Screens.onWindow(days.findViewById(R.id.btn_save)));
            tap(days.findViewById(R.id.btn_save));
            setReminder.performClick();
            waitFor(() -> {
                Screens.frame();
                return Screens.text(reminders).contains("Collect payment from Haripriya Fruits");
            }, () -> Screens.text(reminders));
            // the row names the party, its balance and the reminder's date
            long date;
            // The reminder date is stored in seconds on the party's record as reminderDate; the
            // subtitle must join name, balance and that date with bullets.
            synchronized (backend) {
                date = backend.state().getAsJsonObject("sk_entities").getAsJsonObject("990502").get("reminderDate").getAsLong();
            }
            assertEquals("Haripriya Fruits \u2022 \u20B92,500 \u2022 " + new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH)
                    .format(new java.util.Date(date * 1000)), subtitle(reminders.getWindow().getDecorView(), "Collect payment from Haripriya Fruits"));
        } finally {
            synchronized (backend) {
                backend.state().getAsJsonObject("settings").getAsJsonObject("config").add("tests", new JsonObject());
            }
        }
    }

    /** The web page's QR code, {"token": ...}, saved as a picture the scanner opens from the gallery. */
    static Uri qrPicture(String content) throws Exception {
        // Encodes content into a 300 × 300 QR matrix, paints each set module black and the rest
        // white, writes it as a PNG temp file and returns that file's Uri for use as a gallery
        // result.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningTheWebQrCodeSignsInOnTheWeb() throws Exception {
        Activity home = signInToHome();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityWebQRCode intro = Robolectric.buildActivity(ActivityWebQRCode.class, new Intent(home, ActivityWebQRCode.class)).setup().get();
        // its button says what it does (it opens the scanner)
        assertEquals("Scan QR code", ((TextView) intro.findViewById(R.id.btn_save)).getText().toString());
        // The same flow runs twice with the same token: the first scan must toast the sign-in and
        // the second the refusal.
        for (int i = 0; i < 2; i++) {
            intro.findViewById(R.id.btn_save).performClick();
            Intent scan = waitForStart(intro, MultiScannerActivity.class);
            MultiScannerActivity scanner = Robolectric.buildActivity(MultiScannerActivity.class, scan).setup().get();
            // the scanner's title comes first, with Gallery at the end of its line
            Screens.frame();
            // Gallery must sit to the right of the title and start above the title's bottom edge,
            // so the two share a line.
            int[] title = new int[2], galleryAt = new int[2];
            scanner.findViewById(R.id.message_title).getLocationInWindow(title);
            scanner.findViewById(R.id.message_right_title).getLocationInWindow(galleryAt);
            assertTrue("Gallery is not after the title on its line", galleryAt[0] > title[0] && galleryAt[1] < title[1] + scanner.findViewById(R.id.message_title).getHeight());

            scanner.findViewById(R.id.message_right_title).performClick();
            // The gallery pick is faked: the scanner's start-for-result intent must be
            // ACTION_GET_CONTENT, and it receives the Uri of a generated QR picture as the result.
            Intent gallery = Shadows.shadowOf(scanner).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            Shadows.shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(qrPicture("{\"token\":\"web-session-77\"}")));
            assertTrue(scanner.isFinishing());
            // The scanner's result code and intent, set as it finishes, are forwarded to the intro
            // screen as the answer to its scan request.
            Shadows.shadowOf(intro).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
            // the code signs in once; scanned again, the stub refuses it and the screen says so
            String said = i == 0 ? "Signed in on the web" : "This QR code is not valid. Reload the web page and scan its new code";
            waitFor(() -> said.equals(Screens.toast()), () -> "toast: " + Screens.toast());
        }
        synchronized (backend) {
            // Two scans of one token must leave exactly one qr_logins entry, and it must hold the
            // token.
            assertEquals(1, backend.state().getAsJsonObject("qr_logins").size());
            assertTrue(String.valueOf(backend.state().get("qr_logins")).contains("web-session-77"));
        }
    }

    /** A past trip of the route with its odometer readings, which the estimate takes its distance from. */
    private static void seedTrip(String id, String from, String to, int startKm, int endKm) {
        // Builds a trip record from origin, destination and odometer readings; endKm − startKm is
        // the distance the estimate uses, as 10300 − 10000 = 300 km in the first estimate test.
        JsonObject trip = new JsonObject();
        trip.addProperty("sourceLocation", from);
        trip.addProperty("destinationLocation", to);
        trip.addProperty("startOdometerReading", startKm);
        trip.addProperty("endOdometerReading", endKm);
        seed("trips", id, trip);
    }
}
