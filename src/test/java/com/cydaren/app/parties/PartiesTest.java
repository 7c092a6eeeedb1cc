package com.cydaren.app.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityChooseTrips;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.party.CreatePartyActivity;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import in.cydaren.app.R;

/** The party ledger, adding a party, a party's page (delete) and a payment settled against trips. */
@RunWith(RobolectricTestRunner.class)
public class PartiesTest extends LedgerTestBase {

    private static Intent partyPage(String customerId, String name) {
        Bundle b = new Bundle();
        b.putBoolean("isTruckDetails", false);
        b.putString("pageMode", "ledger");
        b.putLong("customerId", Long.parseLong(customerId));
        b.putString("customerName", name);
        return new Intent(Intent.ACTION_MAIN).putExtras(b);
    }

    @Test
    public void partyLedgerListsPartiesAndOpensAParty() {
        // a new business's empty ledger plays its help video, and Back returns to the ledger
        synchronized (backend) {
            backend.user("9811100301").addProperty("name", "Naya Malik");
            backend.user("9811100301").addProperty("companyName", "Naya Transport");
        }
        ActivityHome2 first = signInAs("9811100301");
        first.navigateToDeepLink("https://portal.example/party-ledger");
        ActivityParties empty = next(first, ActivityParties.class);
        waitFor(() -> empty.findViewById(R.id.empty_layout_button).isShown(), () -> "no help video on the empty ledger");
        tap(empty.findViewById(R.id.empty_layout_button));
        com.cydaren.app.ui.fragments.FragmentYoutube video = (com.cydaren.app.ui.fragments.FragmentYoutube) empty.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentYoutube).findFirst().orElseThrow(() -> new AssertionError("no video"));
        assertNotNull(shown(video.requireView(), "YouTube video emptyledger01"));
        video.getDialog().onBackPressed();
        idle();
        assertTrue(!video.isAdded() && empty.findViewById(R.id.empty_layout_button).isShown());

        String id = seed("customers", "name", "Sharma Cement", "contactNumber", "9811100001");
        seedTrip("customerId", id, "totalAmount", 12500, "sourceLocation", "Pune", "destinationLocation", "Nagpur");
        seedTrip("customerId", seed("customers", "name", "Sharma Tiles"), "totalAmount", 800);
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://portal.example/party-ledger");
        ActivityParties ledger = next(home, ActivityParties.class);

        waitFor(() -> shown(ledger.findViewById(R.id.recyclerView), "Sharma Cement") != null);
        // the list shows its header and both parties whole
        androidx.recyclerview.widget.RecyclerView rows = ledger.findViewById(R.id.recyclerView);
        waitFor(() -> shown(rows, "Sharma Tiles") != null);
        // the column headings name the rows' name and amount ("Profit" stood under a blank name heading)
        assertEquals("Party name\nBalance\n", Screens.text(ledger.findViewById(R.id.heding_string_layout)));
        assertTrue("the total balance reads above its caption", Screens.above(ledger.findViewById(R.id.balance_tv), ledger.findViewById(R.id.balance_amount_tv)));
        assertTrue(java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(rows::getChildAt)
                .filter(r -> r.getTop() >= 0 && r.getBottom() <= rows.getHeight()).count() >= 3);
        // Beside a full list, no empty-state text.
        assertTrue(!ledger.findViewById(R.id.empty_sub_text).isShown());
        // the buttons after the list keep their height
        for (int button : new int[]{R.id.fab, R.id.fab_request_money, R.id.fab_top}) {
            waitFor(() -> ledger.findViewById(button).getHeight() > 0, () -> ledger.getResources().getResourceEntryName(button) + " has no height");
        }
        assertTrue("the back-to-top button shows before any scroll", !ledger.findViewById(R.id.fab_top).isShown());
        View badge = inRow(shown(ledger.findViewById(R.id.recyclerView), "Sharma Cement"), R.id.profile_name);
        assertTrue(badge.getWidth() > 0 && badge.getWidth() == badge.getHeight());
        View row = inRow(shown(ledger.findViewById(R.id.recyclerView), "Sharma Cement"), R.id.details_view);
        tap(row);
        Intent opened = waitForStart(ledger, ActivityPartyDetailsPage.class);
        assertEquals(Long.parseLong(id), opened.getLongExtra("customerId", 0));
    }

    @Test
    public void ledgerSearchShowsOnlyMatchingParties() {
        seed("customers", "name", "Zeta & Searchable Foods", "contactNumber", "9822200011");
        seedTrip("customerId", seed("customers", "name", "Omega Hidden Mills"), "totalAmount", 700);
        ActivityHome2 home = signInToHome();
        home.navigateToDeepLink("https://portal.example/party-ledger");
        ActivityParties ledger = next(home, ActivityParties.class);
        View list = ledger.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewById(R.id.input_search) != null && list.findViewById(R.id.input_search).isShown());
        String total = ((android.widget.TextView) list.findViewById(R.id.balance_amount_tv)).getText().toString();

        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("searchable");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shown(list, "Zeta & Searchable Foods") != null && shown(list, "Omega Hidden Mills") == null);
        assertEquals("the badge takes its words' letters", "ZS", ((android.widget.TextView) inRow(shown(list, "Zeta & Searchable Foods"), R.id.profile_name)).getText().toString());
        // the total party balance above the search stays that of every party, as home's khata reads it
        assertEquals(total, ((android.widget.TextView) list.findViewById(R.id.balance_amount_tv)).getText().toString());
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("omega");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shown(list, "Zeta & Searchable Foods") == null && shown(list, "Omega Hidden Mills") != null);
        // a mobile number typed with +91 and a space finds the party too
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("+91 98222 00011");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shown(list, "Zeta & Searchable Foods") != null && shown(list, "Omega Hidden Mills") == null);
        // the cross clears the search: the box empties, its cross goes and every party shows again
        tap(list.findViewById(R.id.clear_b));
        waitFor(() -> shown(list, "Zeta & Searchable Foods") != null && shown(list, "Omega Hidden Mills") != null);
        assertEquals("", ((android.widget.EditText) list.findViewById(R.id.input_search)).getText().toString());
        assertFalse(list.findViewById(R.id.clear_b).isShown());
    }

    @Test
    public void addPartySavesItAndOpensItsPage() {
        signInToHome();
        CreatePartyActivity form = Robolectric.buildActivity(CreatePartyActivity.class).setup().get();
        assertEquals("the form names what it adds", "Add party", ((android.widget.TextView) form.findViewById(R.id.message_title)).getText().toString());
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText("Verma Steels");
        assertFalse("the mobile field shows before Add mobile", form.findViewById(R.id.mobile_et).isShown());
        tap(form.findViewById(R.id.add_mobile_button));
        ((CustomEditTextNew) form.findViewById(R.id.mobile_et)).setText("9822200002");
        form.findViewById(R.id.btn_save).performClick();

        ActivityPartyDetailsPage page = next(form, ActivityPartyDetailsPage.class);
        JsonObject party = find("customers", "name", "Verma Steels");
        assertNotNull(party);
        assertEquals("9822200002", party.get("contactNumber").getAsString());
        assertTrue(form.isFinishing());
        waitFor(() -> shown(page.findViewById(R.id.message_title), "Verma Steels") != null);
    }

    /** A party's Edit to another party's mobile number is refused as adding it is, the sheet keeping what was typed; another number saves. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the toast's colours as drawn
    public void partyEditedToAnotherPartysMobileIsRefused() {
        seed("customers", "name", "Sharma Cement", "contactNumber", "9822200071");
        String id = seed("customers", "name", "Joshi Agro", "contactNumber", "9822200072");
        signInToHome();
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Joshi Agro")).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.message_title), "Joshi Agro") != null);
        org.robolectric.Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        org.robolectric.Shadows.shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_edit));
        idle();
        View sheet = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentAddCustomer)
                .findFirst().get().requireView();
        CustomEditTextNew mobile = sheet.findViewById(R.id.mobile_et);
        waitFor(() -> "9822200072".equals(mobile.getText()));
        mobile.setText("9822200071");
        sheet.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "A party with this mobile number already exists".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        // the reason reads on a backdrop of its own, where its grey words mixed with the screen under them
        View toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        toast.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(toast.getWidth(), toast.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        toast.draw(new android.graphics.Canvas(drawn));
        android.widget.TextView words = toast.findViewById(R.id.toast_text);
        android.graphics.Rect at = new android.graphics.Rect();
        ((android.view.ViewGroup) toast).offsetDescendantRectToMyCoords(words, at);
        int behind = drawn.getPixel(at.left + 1, at.top + 1);
        assertEquals("the toast's words have no backdrop", 255, android.graphics.Color.alpha(behind));
        assertTrue(Screens.contrast(words.getCurrentTextColor(), behind) >= 4.5);
        assertEquals("9822200072", record("customers", id).get("contactNumber").getAsString());
        assertEquals("9822200071", mobile.getText());
        mobile.setText("9822200073");
        sheet.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "9822200073".equals(record("customers", id).get("contactNumber").getAsString()));
    }

    @Test
    public void partyWithABlankNameIsNotSaved() {
        signInToHome();
        CreatePartyActivity form = Robolectric.buildActivity(CreatePartyActivity.class).setup().get();
        CustomEditTextNew name = form.findViewById(R.id.name_et);
        assertTrue("Save has no height", form.findViewById(R.id.btn_save).getHeight() > 0);
        name.setText("   ");
        form.findViewById(R.id.btn_save).performClick();
        idle();
        assertNull(find("customers", "name", "   "));
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
        assertNotNull(shown(name, form.getString(R.string.please_enter_customer_name)));
        assertNotNull("the error names a customer where the form adds a party", shown(name, "Please enter party name"));
    }

    @Test
    public void partyPageShowsBalanceAndDeletesAPartyWithoutTrips() {
        String id = seed("customers", "name", "Gupta Traders");
        seed("opening_balances", "entityType", "customer", "entityId", id, "amount", 4200);
        signInToHome();
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Gupta Traders")).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "4,200") != null);
        // with no trips, the Trips tab reads its empty title
        View[] noTrips = new View[1];
        waitFor(() -> {
            page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.party.FragmentPartyTrips && f.getView() != null)
                    .findFirst().ifPresent(f -> noTrips[0] = f.requireView().findViewById(R.id.empty));
            return noTrips[0] != null && noTrips[0].isShown();
        }, () -> "no empty Trips tab");
        assertNotNull("the empty Trips tab reads nothing", shown(noTrips[0], "No trips yet"));
        // the invoice config gives the party its Invoices tab and, with a balance, Create invoice
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 3, () -> tabs.getTabCount() + " tabs");
        assertEquals(page.getString(R.string.invoices), String.valueOf(tabs.getTabAt(2).getText()));
        waitFor(() -> page.findViewById(R.id.create_invoice_button).isShown(), () -> "no Create invoice");
        // with no invoices yet, the tab reads its empty title above the line under it
        tabs.getTabAt(2).select();
        View[] none = new View[1];
        waitFor(() -> {
            Screens.frame();
            page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.party.FragmentPartyInvoices && f.getView() != null)
                    .findFirst().ifPresent(f -> none[0] = f.requireView().findViewById(R.id.empty));
            return none[0] != null && none[0].isShown();
        }, () -> "no empty Invoices tab");
        assertTrue(Screens.above(none[0].findViewById(R.id.empty_tv), none[0].findViewById(R.id.empty_sub_tv)));

        org.robolectric.Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        ShadowPopupMenu popup = org.robolectric.Shadows.shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(page::isFinishing);
        assertNull(record("customers", id));
        // its opening balance goes with it
        assertNull(find("opening_balances", "entityId", id));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the date's colours as drawn
    public void collectionReminderIsSetForTomorrowAndShownOnThePartyPage() {
        String id = seed("customers", "name", "Nair Spices");
        seedTrip("customerId", id, "totalAmount", 1500);
        signInToHome();
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Nair Spices")).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "1,500") != null);

        tap(page.findViewById(R.id.reminder_button));
        View intro = SuppliersTest.sheet(page, com.cydaren.app.ui.fragments.party.FragmentPartyCollectionReminder.class);
        Screens.frame();
        int[] close = new int[2], title = new int[2];
        intro.findViewById(R.id.close_button).getLocationInWindow(close);
        intro.findViewById(R.id.title_tv).getLocationInWindow(title);
        assertTrue("the intro sheet's title reads on a line of its own under Close", title[1] < close[1] + intro.findViewById(R.id.close_button).getHeight());
        tap(intro.findViewById(R.id.btn_save));
        View dates = SuppliersTest.sheet(page, com.cydaren.app.ui.fragments.FragmentDateSelection.class);
        assertTrue("the date sheet's title reads above its calendar", Screens.above(dates.findViewById(R.id.text_tital), dates.findViewById(R.id.calendarView)));
        tap(dates.findViewById(R.id.btn_add));

        waitFor(() -> record("customers", id).has("reminderDate"));
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        String day = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(tomorrow.getTime());
        waitFor(() -> shown(page.findViewById(R.id.due_on_date_tv), day) != null);
        // the date (in the code's dark colour) reads on the blue header
        double contrast = com.cydaren.app.tools.Screens.contrastOnScreen(page.findViewById(R.id.due_on_date_tv));
        assertTrue("the due date reads at " + contrast + ":1", contrast >= 4.5);
        // the page's Close (up arrow) shows on its blue bar (its grey read at 1.1:1)
        java.util.ArrayList<View> up = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View arrow = up.get(0);
        double shows = androidx.core.graphics.ColorUtils.calculateContrast(Screens.drawnAt(arrow, arrow.getWidth() / 2, arrow.getHeight() / 2), Screens.drawnAt(arrow, 2, 2));
        assertTrue("Close shows at " + shows + ":1", shows >= 3);
    }

    @Test
    public void invoicesLinkOpensThePartysInvoicesLoaded() {
        String id = seed("customers", "name", "Sethi Granites");
        seedTrip("customerId", id, "totalAmount", 2500);
        signInToHome();
        android.app.Activity link = Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.cargoledger.example/parties/" + id + "/invoices"))).setup().get();
        ActivityPartyDetailsPage page = next(link, ActivityPartyDetailsPage.class);
        // the Invoices tab the link picks has loaded: it reads its empty title (it stayed blank: it was picked before it was made)
        waitFor(() -> {
            Screens.frame();
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.view_pager);
            View shownTab = shownPage(pager);
            return pager.getCurrentItem() == 2 && shownTab != null && shownTab.findViewById(R.id.empty) != null && shownTab.findViewById(R.id.empty).isShown();
        }, () -> "the linked Invoices tab is blank");
    }

    @Test
    public void partyPageTurnedOnItsPassbookListsThePayments() {
        String id = seed("customers", "name", "Kohli Spices");
        seedTrip("customerId", id, "totalAmount", 6000);
        seed("customer_payments", "customerId", id, "amount", 1000, "paymentMode", "Cash", "paymentDate", 1_700_100_000L);
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityPartyDetailsPage> turned = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Kohli Spices")).setup();
        waitFor(() -> ((com.google.android.material.tabs.TabLayout) turned.get().findViewById(R.id.tab_layout)).getTabCount() > 1);
        ((com.google.android.material.tabs.TabLayout) turned.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> shown(turned.get().findViewById(R.id.view_pager), "₹1,000") != null);
        turned.recreate();
        // the page it shows lists its entries (the passbook, restored, stayed blank: its tab loads when picked)
        waitFor(() -> {
            Screens.frame();
            androidx.viewpager.widget.ViewPager pager = turned.get().findViewById(R.id.view_pager);
            View page = shownPage(pager);
            return page != null && (shown(page, "₹1,000") != null || shown(page, "6,000") != null);
        }, () -> "the turned page shows a blank tab");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void partyWithTripsIsNotDeleted() {
        String id = seed("customers", "name", "Dubey Bricks");
        seedTrip("customerId", id, "totalAmount", 2000, "sourceLocation", "pune");
        seedTrip("customerId", id, "totalAmount", 1500, "tripStartDate", 1_700_000_000L);
        seedTrip("customerId", id, "totalAmount", 500, "tripStartDate", 1_700_100_000L, "status", "COMPLETED", "completedDate", 1_700_150_000L);
        signInToHome();
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Dubey Bricks")).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "4,000") != null);
        // the trips tab lists the trips, two whole under the list's header
        waitFor(() -> shown(page.findViewById(R.id.view_pager), "2,000") != null);
        View trips = shown(page.findViewById(R.id.view_pager), "2,000");
        while (!(trips instanceof androidx.recyclerview.widget.RecyclerView)) {
            trips = (View) trips.getParent();
        }
        assertTrue("the party's trips show fewer than two whole rows", Screens.wholeRows((androidx.recyclerview.widget.RecyclerView) trips) >= 3);
        // two whole trips on the window under the page's header, which leaves the list the height below it
        assertTrue("fewer than two whole trips on the window", tripRowsOnWindow((androidx.recyclerview.widget.RecyclerView) trips) >= 2);
        // a completed trip's row reads its status on one line beside its two dates, its next step on the line below
        android.widget.TextView completed = (android.widget.TextView) inRow(shown(trips, "₹500"), R.id.status_tv);
        assertEquals(completed.getText() + " reads in " + completed.getLineCount() + " lines", 1, completed.getLineCount());
        // the header's "new" tag sits beside the trip filter, not on a line of its own
        int[] tag = new int[2], filter = new int[2];
        trips.findViewById(R.id.new_tag).getLocationInWindow(tag);
        trips.findViewById(R.id.btn_trip_filter).getLocationInWindow(filter);
        assertTrue("the new tag has a line of its own", tag[1] >= filter[1] && tag[1] < filter[1] + trips.findViewById(R.id.btn_trip_filter).getHeight());
        // the button opens the status and date filter sheet, not a status picker
        assertEquals("Filter", ((android.widget.TextView) trips.findViewById(R.id.btn_trip_filter)).getText().toString());
        // the completed trips picked, the one marked POD received from its row leaves none: the tab keeps its filter, which Clear filters drops
        View list = trips;
        tap(list.findViewById(R.id.btn_trip_filter));
        androidx.fragment.app.Fragment tab = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.party.FragmentPartyTrips).findFirst().get();
        View sheet = tab.getChildFragmentManager().getFragments().get(0).requireView();
        waitFor(() -> shown(sheet, "Completed") != null, () -> "no Completed to pick");
        tap(inRow(shown(sheet, "Completed"), R.id.cb_selection));
        waitFor(() -> sheet.findViewById(R.id.btn_apply).isEnabled());
        tap(sheet.findViewById(R.id.btn_apply));
        waitFor(() -> shown(list, "2,000") == null && shown(list, "₹500") != null);
        tap(inRow(shown(list, "₹500"), R.id.status_button));
        tap(SuppliersTest.sheet(page, com.cydaren.app.ui.fragments.FragmentPODReceived.class).findViewById(R.id.btn_get_started));
        waitFor(() -> shown(list, "₹500") == null && list.findViewById(R.id.btn_clear_filters) != null && list.findViewById(R.id.btn_clear_filters).isShown(),
                () -> "a filter left without trips drops the tab's filters");
        tap(list.findViewById(R.id.btn_clear_filters));
        waitFor(() -> shown(list, "2,000") != null);

        org.robolectric.Shadows.shadowOf(page).clickMenuItem(R.id.action_more);
        ShadowPopupMenu popup = org.robolectric.Shadows.shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
        question().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null && ((android.widget.TextView) toast.getView().findViewById(R.id.toast_text))
                    .getText().toString().equals("This party has trips; delete them first");
        });
        assertNotNull(record("customers", id));
        assertTrue(!page.isFinishing());
        // the trips' search collapses the header under the bar, which covers it: the name reads alone (the header's buttons read through it)
        list.findViewById(R.id.input_search).requestFocus();
        assertFalse("the header's texts read through the collapsed bar", headerShowsThroughBar(page));
        // a trip found by its place reads that place capitalized, as it does unsearched
        ((android.widget.EditText) list.findViewById(R.id.input_search)).setText("pune");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> shown(list, "1,500") == null && shown(list, "2,000") != null);
        assertEquals("Pune", ((android.widget.TextView) inRow(shown(list, "2,000"), R.id.start_location_tv)).getText().toString());
    }

    /** The party-payment sheet over the payment page, turned with it (Android puts it back without its party), closes, where it closed the app. */
    @Test
    public void partyPaymentSheetTurnedWithThePageCloses() {
        String id = seed("customers", "name", "Sheet Turned Cargo");
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityAddPayment> page = Robolectric.buildActivity(ActivityAddPayment.class,
                new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id))).setup();
        com.cydaren.app.datamodels.Customer party = com.cydaren.app.utility.GsonUtility.getInstance().fromJson(
                "{\"customerId\":" + id + ",\"name\":\"Sheet Turned Cargo\",\"balance\":\"5000\"}", com.cydaren.app.datamodels.Customer.class);
        new com.cydaren.app.ui.fragments.party.FragmentCreatePartyPayment((advance, position, data) -> { }, null, party).show(page.get().getSupportFragmentManager(), null);
        assertNotNull(shown(SuppliersTest.sheet(page.get(), com.cydaren.app.ui.fragments.party.FragmentCreatePartyPayment.class), "Sheet Turned Cargo"));
        ActivityAddPayment turned = page.recreate().get();
        waitFor(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(com.cydaren.app.ui.fragments.party.FragmentCreatePartyPayment.class::isInstance));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void paymentOfLakhsReadsWholeInTheTripItPays() {
        String id = seed("customers", "name", "Lakhs Cargo Shree Ganesh Transport Company Pvt Ltd");
        for (long start : new long[]{1_700_000_000L, 1_700_100_000L}) {
            seedTrip("customerId", id, "totalAmount", 1_234_567, "tripStartDate", start, "sourceLocation", "Thiruvananthapuram", "destinationLocation", "Visakhapatnam");
        }
        signInToHome();
        ActivityAddPayment pay = Robolectric.buildActivity(ActivityAddPayment.class, new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id))).setup().get();
        waitFor(() -> shown(pay.findViewById(R.id.total_balance_tv), "24,69,134") != null || shown(pay.findViewById(R.id.total_balance_tv), "2,469,134") != null);
        ((CustomEditTextNew) pay.findViewById(R.id.advance_amount_et)).setText("99999.50");
        ((CustomEditTextNew) pay.findViewById(R.id.note_et)).setText("Paid by NEFT against LR 4521 and LR 4522, balance to follow after unloading at Vizag");
        pay.findViewById(R.id.btn_save).performClick();
        org.robolectric.android.controller.ActivityController<ActivityChooseTrips> page = Robolectric.buildActivity(ActivityChooseTrips.class, waitForStart(pay, ActivityChooseTrips.class)).setup();
        ActivityChooseTrips choose = page.get();
        waitFor(() -> shown(choose.findViewById(R.id.message_tv), "fully allocated") != null);
        Screens.frame();
        // the header's captions read on one line beside the long name and remark, which wrap under their own start (the captions stood a letter a line, or had no width)
        for (int caption : new int[]{R.id.party_tv, R.id.notes_label_tv}) {
            android.widget.TextView c = choose.findViewById(caption);
            assertTrue(c.getText() + " reads on " + c.getLineCount() + " lines", c.getWidth() > 0 && c.getLineCount() == 1);
        }
        // both trips, the one it pays and the other beside its balance, read their route and truck whole, wrapping in the row (Visakhapat…, or no room for the destination and MH 12 AB…)
        androidx.recyclerview.widget.RecyclerView trips = choose.findViewById(R.id.recycler_view);
        waitFor(() -> trips.getChildCount() == 3, () -> trips.getChildCount() + " rows laid out");
        for (int row = 1; row < 3; row++) {
            for (int part : new int[]{R.id.location_name_tv, R.id.destination_location_name_tv, R.id.vehicle_number_tv}) {
                android.widget.TextView t = trips.getChildAt(row).findViewById(part);
                android.text.Layout l = t.getLayout();
                assertTrue(t.getText() + " is cut in row " + row, t.getWidth() > 0 && l.getEllipsisCount(l.getLineCount() - 1) == 0);
            }
        }
        // the amount it puts on the trip reads whole in its box beside the trip's balance (it showed ₹9 and a cut digit)
        android.widget.EditText received = choose.findViewById(R.id.input_amount);
        String amount = received.getText().toString();
        assertTrue(amount, amount.endsWith("99,999.5") && received.getPaint().measureText(amount) <= received.getWidth() - received.getTotalPaddingLeft() - received.getTotalPaddingRight());
        // turned with the trip's amount sheet open, the page allocates the payment to its trip again (the app closed: the sheet put back had no trip)
        tap(received);
        waitFor(() -> choose.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.party.FragmentChoosePayment));
        ActivityChooseTrips turned = page.recreate().get();
        waitFor(() -> shown(turned.findViewById(R.id.message_tv), "fully allocated") != null);
    }

    @Test
    public void paymentSettledAgainstTwoTripsLowersThePartyBalance() {
        String id = seed("customers", "name", "Jain Logistics");
        seedTrip("customerId", id, "totalAmount", 6000, "tripStartDate", 1_700_000_000L);
        String journey = seed("journeys");
        seedTrip("customerId", id, "totalAmount", 5000, "tripStartDate", 1_700_100_000L, "journeyId", journey);
        seed("opening_balances", "entityType", "customer", "entityId", id, "amount", 1000, "date", 1_690_000_000L);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id));
        ActivityAddPayment pay = Robolectric.buildActivity(ActivityAddPayment.class, i).setup().get();
        waitFor(() -> shown(pay.findViewById(R.id.total_balance_tv), "12,000") != null);
        assertTrue("total balance has no height", pay.findViewById(R.id.total_balance_tv).getHeight() > 0);
        assertTrue("Save has no height", pay.findViewById(R.id.btn_save).getHeight() > 0);
        ((CustomEditTextNew) pay.findViewById(R.id.advance_amount_et)).setText("9000");
        pay.findViewById(R.id.btn_save).performClick();

        ActivityChooseTrips choose = next(pay, ActivityChooseTrips.class);
        waitFor(() -> shown(choose.findViewById(R.id.message_tv), "fully allocated") != null);
        assertEquals("₹9,000 has been fully allocated", ((android.widget.TextView) choose.findViewById(R.id.message_tv)).getText().toString());
        // the opening balance is a row of its own, oldest, paid in full before the trips (the stub offered trips only)
        assertNotNull(shown(choose.getWindow().getDecorView(), "Opening Balance"));
        // the payment's header row, the opening balance and both trips lie whole in the list, under the title and the allocation message
        assertTrue("fewer than two whole trips to choose", Screens.wholeRows((androidx.recyclerview.widget.RecyclerView) choose.findViewById(R.id.recycler_view)) >= 4);
        // a part-paid trip reads the amount put on it, then its balance under its caption
        String rows = Screens.text(choose.findViewById(R.id.recycler_view));
        assertTrue(rows, rows.contains("₹2,000\nBalance\n₹5,000\nPart payment"));
        // the header names the payment's party and amount, each with its caption
        String header = Screens.text(choose.findViewById(R.id.header_card));
        assertTrue(header, header.startsWith("Party name\nJain Logistics\nAmount received\n"));
        // each trip is shown with its start date
        assertNotNull(shown(choose.getWindow().getDecorView(), day(1_700_000_000L)));
        assertNotNull(shown(choose.getWindow().getDecorView(), day(1_700_100_000L)));
        choose.findViewById(R.id.btn_save).performClick();
        waitFor(choose::isFinishing);

        JsonObject payment = find("customer_payments", "customerId", id);
        assertNotNull(payment);
        assertEquals(3, payment.getAsJsonArray("tripsAttributed").size());
        ActivityPartyDetailsPage page = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Jain Logistics")).setup().get();
        waitFor(() -> shown(page.findViewById(R.id.balance_amount_tv), "3,000") != null);
        // The older trip is settled in full (6,000), the newer one keeps 3,000 of its 5,000.
        View trips = firstList(page.getWindow().getDecorView());
        waitFor(() -> shown(trips, "3,000") != null);
        assertNull(shown(trips, "5,000"));
        assertNotNull(shown(trips, day(1_700_100_000L)));
        View newer = shown(trips, day(1_700_100_000L));
        assertTrue("the trip's amount reads above its route", Screens.above(inRow(newer, R.id.start_location_tv), inRow(newer, R.id.amount_tv)));
        // on the newer trip's page the payment's row opens it to edit (it had no button: it read as a payment link)
        Intent open = new Intent().putExtra(com.cydaren.app.ui.journey.JourneyDetailsActivity.JOURNEY_ID_ARG, journey);
        View tripPage = Robolectric.buildActivity(com.cydaren.app.ui.journey.JourneyDetailsActivity.class, open).setup().get().getWindow().getDecorView();
        waitFor(() -> tripPage.findViewById(R.id.rv_payments) != null && ((android.view.ViewGroup) tripPage.findViewById(R.id.rv_payments)).getChildCount() > 0);
        View paid = ((android.view.ViewGroup) tripPage.findViewById(R.id.rv_payments)).getChildAt(0);
        assertTrue("the payment's row has no button", paid.findViewById(R.id.iv_more).isShown());
        // a second payment with its trip unticked is saved linked to none, left on the party's account: the balance falls, the trip keeps its 3,000
        ActivityAddPayment more = Robolectric.buildActivity(ActivityAddPayment.class, i).setup().get();
        waitFor(() -> shown(more.findViewById(R.id.total_balance_tv), "3,000") != null);
        ((CustomEditTextNew) more.findViewById(R.id.advance_amount_et)).setText("1000");
        more.findViewById(R.id.btn_save).performClick();
        ActivityChooseTrips onAccount = next(more, ActivityChooseTrips.class);
        waitFor(() -> shown(onAccount.findViewById(R.id.recycler_view), day(1_700_100_000L)) != null);
        tap(inRow(shown(onAccount.findViewById(R.id.recycler_view), day(1_700_100_000L)), R.id.checkbox_view));
        assertEquals("₹0/₹1,000 linked", ((android.widget.TextView) onAccount.findViewById(R.id.message_tv)).getText().toString());
        onAccount.findViewById(R.id.btn_save).performClick();
        waitFor(onAccount::isFinishing);
        ActivityPartyDetailsPage after = Robolectric.buildActivity(ActivityPartyDetailsPage.class, partyPage(id, "Jain Logistics")).setup().get();
        waitFor(() -> shown(after.findViewById(R.id.balance_amount_tv), "2,000") != null && shown(firstList(after.getWindow().getDecorView()), "3,000") != null);
    }

    /** A payment in rupees and paise that its two trips' balances make up exactly is fully allocated, and saved. */
    @Test
    public void paymentInPaiseThatItsTripsMakeUpIsFullyAllocatedAndSaved() {
        String id = seed("customers", "name", "Paise Roadlines");
        seedTrip("customerId", id, "totalAmount", 1243.03, "tripStartDate", 1_700_000_000L);
        seedTrip("customerId", id, "totalAmount", 2899.25, "tripStartDate", 1_700_100_000L);
        signInToHome();
        ActivityAddPayment pay = Robolectric.buildActivity(ActivityAddPayment.class, new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id))).setup().get();
        waitFor(() -> shown(pay.findViewById(R.id.total_balance_tv), "4,142.28") != null);
        ((CustomEditTextNew) pay.findViewById(R.id.advance_amount_et)).setText("4142.28");
        pay.findViewById(R.id.btn_save).performClick();
        ActivityChooseTrips choose = next(pay, ActivityChooseTrips.class);
        // it read "₹4,142.28/₹4,142.28 linked", and Save said the amount was too large
        waitFor(() -> shown(choose.findViewById(R.id.message_tv), "fully allocated") != null, () -> Screens.text(choose.findViewById(R.id.message_tv)));
        choose.findViewById(R.id.btn_save).performClick();
        waitFor(choose::isFinishing);
        assertEquals(2, find("customer_payments", "customerId", id).getAsJsonArray("tripsAttributed").size());
    }

    @Test
    public void paymentOverThePartyBalanceIsRefused() {
        String id = seed("customers", "name", "Bansal Agro");
        seedTrip("customerId", id, "totalAmount", 3000);
        signInToHome();
        Intent i = new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id));
        ActivityAddPayment pay = Robolectric.buildActivity(ActivityAddPayment.class, i).setup().get();
        waitFor(() -> shown(pay.findViewById(R.id.total_balance_tv), "3,000") != null);
        CustomEditTextNew amount = pay.findViewById(R.id.advance_amount_et);
        assertTrue("the title and the party read above the amount", Screens.above(pay.findViewById(R.id.party_name_tv), amount));
        // left blank, the payment's amount is asked for as what it is (its field and error read "advance")
        pay.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("Payment amount: Please enter the amount", ((android.widget.EditText) amount.findViewById(R.id.input_et)).getHint()
                + ": " + ((android.widget.TextView) amount.findViewById(R.id.error_tv)).getText());
        amount.setText("3500");
        pay.findViewById(R.id.btn_save).performClick();
        idle();
        assertNull(org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
        assertNotNull(shown(amount, "3,000"));
    }

    /** A payment put on the third of a party's trips opens for editing with that trip ticked, not the oldest. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its fields drawn as on a device
    public void paymentEditTicksTheTripItWasPutOn() {
        String id = seed("customers", "name", "Sethi Roadlines");
        seedTrip("customerId", id, "totalAmount", 1000, "tripStartDate", 1_700_000_000L, "sourceLocation", "Agra", "destinationLocation", "Aligarh");
        seedTrip("customerId", id, "totalAmount", 1000, "tripStartDate", 1_700_100_000L, "sourceLocation", "Bhopal", "destinationLocation", "Bina");
        String third = seedTrip("customerId", id, "totalAmount", 1000, "tripStartDate", 1_700_200_000L, "sourceLocation", "Chennai", "destinationLocation", "Chittoor");
        String paid = seed("customer_payments", "customerId", id, "amount", 1000, "paymentMode", "Cash", "paymentDate", System.currentTimeMillis() / 1000);
        synchronized (backend) {
            JsonObject put = new JsonObject();
            put.addProperty("tripId", third);
            put.addProperty("attributionAmount", 1000);
            com.google.gson.JsonArray split = new com.google.gson.JsonArray();
            split.add(put);
            backend.state().getAsJsonObject("customer_payments").getAsJsonObject(paid).add("tripsAttributed", split);
        }
        signInToHome();
        ActivityAddPayment edit = Robolectric.buildActivity(ActivityAddPayment.class, new Intent(Intent.ACTION_MAIN).putExtra("customerId", Long.parseLong(id))
                .putExtra("PartyPayment", "{\"id\":" + paid + ",\"amount\":1000,\"paymentMode\":\"Cash\"}")).setup().get();
        View trips = edit.findViewById(R.id.recycler_view);
        waitFor(() -> shown(trips, "Chennai") != null && shown(trips, "Agra") != null, () -> "the edit lists no trips: " + Screens.text(edit));
        // the oldest trip was ticked in its place
        assertTrue(((android.widget.CompoundButton) inRow(shown(trips, "Chennai"), R.id.checkbox_view)).isChecked());
        assertFalse(((android.widget.CompoundButton) inRow(shown(trips, "Agra"), R.id.checkbox_view)).isChecked());
        // its amount, which the edit does not let change, reads on the disabled field at 4.5:1 or more (1.7:1, grey on grey)
        double amount = Screens.contrastOnScreen(((com.cydaren.app.ui.custom_views.CustomEditTextNew) edit.findViewById(R.id.advance_amount_et)).inputEt);
        assertTrue("the amount reads at " + amount + ":1", amount >= 4.5);
        // deleted meanwhile (on another phone of the business), its Save says so and adds no payment in its place
        synchronized (backend) {
            backend.state().getAsJsonObject("customer_payments").remove(paid);
        }
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Payment not found".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertNull(find("customer_payments", "customerId", id));
    }
}
