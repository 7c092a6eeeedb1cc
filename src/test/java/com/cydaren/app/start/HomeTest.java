/*
 * Drives the app's home screens under Robolectric against the back end's JSON state, which the
 * tests read and rewrite before and after each user action. Each test signs a user in, often after
 * putting records in place, then walks the home's bottom-navigation tabs, dialogs and sheets. It
 * checks what they show, where they sit, and which activity or link they start. Collections a test
 * needs are built with record and put in place with swap, and those tests put the old collection
 * back in a finally block. Every read or write of the back end's state happens inside a
 * synchronized block on it.
 */
package com.cydaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.ActivityHelpVideo2;
import com.cydaren.app.ui.activities.home.ActivityHome;
import com.cydaren.app.ui.fragments.home.FragmentHome;
import com.cydaren.app.ui.fragments.home.FragmentKhata;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.fragments.home.FragmentHelpMore;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.fragments.KhataFragment;
import com.cydaren.app.ui.homeV2.fragments.PaymentsFragment;
import com.cydaren.app.ui.homeV2.preference.PreferenceOptionDialog;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.TextContent;
import com.moengage.inbox.ui.view.InboxActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.cydaren.app.R;

/** The home screen, its khata and payments tabs, the notification inbox and help; the older home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /** Signs in as a user who has chosen a home tab before (no preference popup) and waits for the tabs. */
    private static ActivityHome2 home() {
        // The user record is changed before signInToHome, so the home sees ACTIVE with no saved
        // primary homepage when it loads.
        userStatus("ACTIVE");
        ActivityHome2 home = signInToHome();
        // The fragment container is empty until the home has placed its first tab, so returning
        // earlier would hand callers a home whose tab is still null.
        waitFor(() -> tab(home) != null);
        return home;
    }

    /**
     * Sets the engagement status on the signed-in number's user record and drops any saved
     * primaryHomepage, so no tab preference is stored; with NEW the preference dialog test below
     * waits for the dialog.
     */
    private static void userStatus(String engagementStatus) {
        synchronized (backend) {
            backend.user(MOBILE).addProperty("engagementStatus", engagementStatus);
            backend.user(MOBILE).remove("primaryHomepage");
        }
    }

    /**
     * The visible tab is whatever fragment occupies fragment_container, and this is null until the
     * home has put one there.
     */
    private static Fragment tab(ActivityHome2 home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Replaces a back-end collection for one test; returns the old one to put back. */
    private static JsonObject swap(String name, JsonObject with) {
        synchronized (backend) {
            // getAsJsonObject gives null for a missing name, and the fallback below turns that
            // into an empty object.
            JsonObject old = backend.state().getAsJsonObject(name);
            backend.state().add(name, with);
            // A missing collection comes back as an empty object, so the swap in a finally block
            // later puts {} in place rather than a JSON null; swapping trips into a state without
            // trips leaves trips as {} afterwards.
            return old == null ? new JsonObject() : old;
        }
    }

    /** The business (user_org_id) of the user of this number, as its records name it. */
    private static String business(String mobile) {
        synchronized (backend) {
            // get returns null for a missing key, so a user record without user_org_id makes
            // getAsString throw a NullPointerException.
            return backend.user(mobile).get("user_org_id").getAsString();
        }
    }

    /** A record of the given business, for a collection put in place with swap. */
    private static JsonObject record(JsonObject collection, long id, String business, Object... fields) {
        // fields alternate names and values, so it must hold an even count. Numbers are stored as
        // JSON numbers and anything else is cast to String, so another type throws. For example,
        // record(openings, 777002, mine, "entityType", "customer", "amount", 7500) yields
        // {id:777002, orgId:mine, entityType:"customer", amount:7500}.
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orgId", business);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) o.addProperty((String) fields[i], (Number) fields[i + 1]);
            else o.addProperty((String) fields[i], (String) fields[i + 1]);
        }
        // Records are keyed by the id written as a string, so a second record with the same id
        // replaces the first.
        collection.add(String.valueOf(id), o);
        return o;
    }

    /**
     * A second number whose user record stands for another business in the tests below.
     */
    static final String OTHER_BUSINESS = "9800000002";

    /**
     * Puts one customer with an opening balance of 7500 under the user's business and one of 90000
     * under the other business. Trips and customer payments are emptied so no other amount changes
     * the totals. It checks the tab titles, the Khata header, cards, list and tiles, the balance
     * report link and each tab's word, and then that the other business sees only 90000.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the tiles' names are measured as drawn
    public void homeShowsTheServerTabsAndTheKhataTabShowsThePartyBalanceOfEachBusiness() {
        // The other number's record gets a name, company and ACTIVE status so it can sign in later
        // without the preference dialog.
        synchronized (backend) {
            JsonObject other = backend.user(OTHER_BUSINESS);
            other.addProperty("name", "Mohan Singh");
            other.addProperty("companyName", "Mohan Carriers");
            other.addProperty("engagementStatus", "ACTIVE");
        }
        // Each record's orgId is its owner's user_org_id, and the test expects the Khata tab to
        // keep the two businesses apart by it.
        String mine = business(MOBILE), theirs = business(OTHER_BUSINESS);
        JsonObject customers = new JsonObject(), openings = new JsonObject();
        record(customers, 777001, mine, "name", "Sharma Traders");
        // An opening balance points at its customer through entityType and entityId, with the id
        // given as a string.
        record(openings, 777002, mine, "entityType", "customer", "entityId", "777001", "amount", 7500);
        record(customers, 777003, theirs, "name", "Patel Agencies");
        record(openings, 777004, theirs, "entityType", "customer", "entityId", "777003", "amount", 90000);
        // Each old collection is kept for the finally block; trips and customer_payments are
        // replaced by empty ones so they add nothing to the expected party balance.
        JsonObject oldCustomers = swap("customers", customers);
        JsonObject oldOpenings = swap("opening_balances", openings);
        JsonObject oldTrips = swap("trips", new JsonObject());
        JsonObject oldPayments = swap("customer_payments", new JsonObject());
        try {
            ActivityHome2 home = home();
            com.google.android.material.bottomnavigation.BottomNavigationView nav = home.findViewById(R.id.nav_view);
            assertEquals("Khata", nav.getMenu().getItem(0).getTitle().toString());
            assertEquals("Payments", nav.getMenu().getItem(1).getTitle().toString());
            assertEquals("Tools", nav.getMenu().getItem(3).getTitle().toString());
            assertEquals("FASTag", nav.getMenu().getItem(4).getTitle().toString());
            assertTrue(tab(home) instanceof KhataFragment);
            // The expected text is formatted by the app's own price formatter with the activity as
            // context, so the check follows whatever symbol and grouping it uses.
            String balance = Utils.getPrice(7500, home);
            waitFor(() -> Views.shows(home, balance), () -> "party balance " + balance + " not shown");
            // the business's name reads on the blue header at 4.5:1 or more (its 70% white read at 3.5:1)
            double title = Screens.contrastOnScreen(home.findViewById(R.id.message_title));
            assertTrue("the header's title reads at " + title + ":1", title >= 4.5);
            // its three cards show their words, with a height
            for (int[] card : new int[][]{{R.id.card_balance_report, R.string.party_balance_report}, {R.id.card_my_trips, R.string.my_trips}, {R.id.card_party_khata, R.string.party_khata}}) {
                assertTrue(home.getString(card[1]), Views.shows(home.findViewById(card[0]), home.getString(card[1])) && home.findViewById(card[0]).getHeight() > 0);
            }
            // Both labels are joined into one string so a single failure shows both texts at once.
            assertEquals("Total party balance / Add trip", Screens.text(home.findViewById(R.id.tv_balance_label)).trim() + " / " + Screens.text(home.findViewById(R.id.btn_add_button)).trim());
            assertFalse("placeholder boxes stand beside the company name", home.findViewById(R.id.upload_button_empty_iv).isShown() || home.findViewById(R.id.top_arrow).isShown());
            // on the phone the header leaves the list room for its first two rows
            assertTrue("the Khata list shows no two whole rows", Screens.wholeRows(home.findViewById(R.id.recyclerView3)) >= 2);
            // the Books tiles, four a row, read their names whole, none broken inside the word
            for (String name : new String[]{"Suppliers", "Expenses", "Reminders"}) {
                // A line count above 1 means the tile wrapped its name; the native graphics mode
                // makes the count come from real text metrics.
                assertEquals(name, 1, shown(home.getWindow().getDecorView(), name).getLineCount());
            }
            // its balance report card opens the party balance list through the app's link
            tap(home.findViewById(R.id.card_balance_report));
            // The card's intent is looked up by its action, then the package manager is asked
            // which activity handles it, and that must be the app's deep link activity.
            Intent report = Screens.started(home, Intent.ACTION_VIEW);
            assertEquals(com.cydaren.app.deeplink.DeepLinkActivity.class.getName(), home.getPackageManager().resolveActivity(report, 0).activityInfo.name);
            // The deep link activity is built from that same intent and handed to next together
            // with the party balance list's class.
            next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, report).setup().get(),
                    com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceListActivity.class);
            // No tab shows a text that only re-spells a view id; each tab shows its word, also while another is chosen.
            for (int i = 0; i < nav.getMenu().size(); i++) {
                // Hidden menu items are skipped; only visible tabs must show their word.
                if (nav.getMenu().getItem(i).isVisible()) {
                    String word = nav.getMenu().getItem(i).getTitle().toString();
                    assertTrue(word, Views.shows(nav.findViewById(nav.getMenu().getItem(i).getItemId()), word));
                    // Each tab is selected in turn and the looper idled so its fragment loads
                    // before the whole window is searched for a text made from a view id; the
                    // assertion message names the tab.
                    nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
                    idle();
                    assertNull(nav.getMenu().getItem(i).getTitle().toString(), Views.idMadeText(home.getWindow().getDecorView()));
                }
            }

            // the other business, signed in next, sees its own party's balance only
            ActivityHome2 other = signInAs(OTHER_BUSINESS);
            // A second sign-in, as the other business, must also open on the Khata tab before its
            // balance is checked.
            waitFor(() -> tab(other) instanceof KhataFragment);
            String theirBalance = Utils.getPrice(90000, other);
            waitFor(() -> Views.shows(other, theirBalance), () -> "party balance " + theirBalance + " not shown");
            // 97500 is 7500 plus 90000, so it would only show if the Khata total counted both
            // businesses' opening balances.
            assertFalse(Views.shows(other, Utils.getPrice(97500, other)));
        } finally {
            // All four collections are put back even when an assertion fails, so later tests see
            // the back end as before.
            swap("customers", oldCustomers);
            swap("opening_balances", oldOpenings);
            swap("trips", oldTrips);
            swap("customer_payments", oldPayments);
        }
    }

    /**
     * Signs in a NEW user, waits for the preference dialog and its two options, and checks their
     * layout. It then picks the second option and expects the user record to store directory as
     * primaryHomepage and the first bottom tab to read Directory.
     */
    @Test
    public void newUserChoosesAPreferredTabWhichComesFirst() {
        userStatus("NEW");
        ActivityHome2 home = signInToHome();
        // The dialog is a fragment added to the home's manager, so it is found by type among the
        // fragments rather than by view id.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PreferenceOptionDialog));
        PreferenceOptionDialog dialog = (PreferenceOptionDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PreferenceOptionDialog).findFirst().get();
        assertTrue(Views.shows(dialog.requireView(), "What do you want to try first?"));
        RecyclerView options = dialog.requireView().findViewById(R.id.rv_options);
        // The options arrive after the dialog opens, so the wait covers both a missing adapter and
        // a count other than 2, and its message reports what was found.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 2,
                () -> "options: " + (options.getAdapter() == null ? null : options.getAdapter().getItemCount()));
        // on the dialog's own ground, both choices side by side, each naming its tab above its line
        waitFor(() -> {
            Screens.frame();
            // findViewByPosition returns null for an item not laid out yet, so the wait keeps
            // calling Screens.frame until the second option has a view.
            return options.getLayoutManager().findViewByPosition(1) != null;
        }, () -> "the second choice is not beside the first");
        // A right edge within the list's width places the second option beside the first rather
        // than past the edge; a null background would leave the dialog without a ground of its
        // own.
        assertTrue(options.getLayoutManager().findViewByPosition(1).getRight() <= options.getWidth() && dialog.requireView().getBackground() != null);
        View first = options.getLayoutManager().findViewByPosition(0);
        // The first option's tab name must sit above its marketing line.
        assertTrue(Screens.above(first.findViewById(R.id.tv_name), first.findViewById(R.id.tv_marketing_text)));
        // The list is scrolled to the second option and the dialog's window made tall, so its view
        // holder exists before the tap.
        options.scrollToPosition(1);
        waitFor(() -> {
            Views.tall(dialog.requireDialog().getWindow().getDecorView());
            return options.findViewHolderForAdapterPosition(1) != null;
        });
        // The second option is the one the later checks tie to the directory tab.
        tap(options.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> {
            // The choice reaches the back end, so the wait reads the user record under its lock
            // until primaryHomepage is directory.
            synchronized (backend) {
                JsonObject user = backend.user(MOBILE);
                return user.has("primaryHomepage") && user.get("primaryHomepage").getAsString().equals("directory");
            }
        });
        // The home places a tab again after the choice, and only then is the first menu item's
        // title read.
        waitFor(() -> tab(home) != null);
        com.google.android.material.bottomnavigation.BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Directory", nav.getMenu().getItem(0).getTitle().toString());
    }

    /** Offline, the Payments tab asks the user to connect (it read "Active the internet and proceed further"). */
    @Test
    public void paymentsTabOfflineAsksToConnect() {
        // Replacing the active network's capabilities with an empty set leaves the device
        // reporting no connectivity; opening the Payments tab must then raise the message as a
        // toast.
        ActivityHome2 home = home();
        android.net.ConnectivityManager cm = home.getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_payments);
        idle();
        // Only the latest toast is read, so an earlier toast with the same text would not satisfy
        // the check.
        assertEquals("Connect to the internet and try again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Puts a 2500 top-up under the user's business and 40000 under the other, then checks the
     * Payments tab shows 2500 under its caption with its section open, and collapses the section.
     * It then adds 1200 and cycles the activity's lifecycle to see 3700, and finally checks that
     * Back returns to Khata.
     */
    @Test
    public void paymentsTabShowsTheWalletBalanceOfTheBusiness() {
        JsonObject wallet = new JsonObject();
        record(wallet, 777010, business(MOBILE), "amount", 2500, "description", "Wallet top-up");
        record(wallet, 777011, business(OTHER_BUSINESS), "amount", 40000, "description", "Wallet top-up");
        JsonObject old = swap("wallet_transactions", wallet);
        try {
            // home() signs in first; a second ActivityHome2 is then built through a controller so
            // the test can drive its lifecycle later.
            home();
            org.robolectric.android.controller.ActivityController<ActivityHome2> shown = Robolectric.buildActivity(ActivityHome2.class).setup();
            ActivityHome2 home = shown.get();
            waitFor(() -> tab(home) != null);
            ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav_view))
                    .setSelectedItemId(R.id.navigation_payments);
            // Idling lets the Payments fragment replace the Khata one before the type check.
            idle();
            assertTrue(tab(home) instanceof PaymentsFragment);
            String balance = Utils.getPrice(2500, home);
            waitFor(() -> Views.shows(home, balance) && Views.shows(home, "Wallet Balance"),
                    () -> "wallet balance " + balance + " not shown");
            // the balance under its caption; the Payments section opens with its items (its config's expand_section);
            // closed, its title stands beside its arrow, not under it
            assertTrue(Screens.above(home.findViewById(R.id.tv_balance_label), home.findViewById(R.id.tv_balance)));
            // Send money is one of the Payments section's items, so showing it means the section
            // opened expanded.
            assertTrue("the Payments section shows none of its items", Views.shows(home, "Send money"));
            // The tap goes to the view three levels above the arrow rather than to the arrow
            // itself, and it closes the section.
            tap((View) home.findViewById(R.id.iv_right).getParent().getParent().getParent());
            Views.tall(home.getWindow().getDecorView());
            View arrow = home.findViewById(R.id.iv_right);
            int[] title = new int[2];
            int[] at = new int[2];
            home.findViewById(R.id.tv_title).getLocationInWindow(title);
            arrow.getLocationInWindow(at);
            // getLocationInWindow fills [x, y], and the title's top must lie above the arrow's
            // bottom: an arrow at y 100 with height 24 passes a title at y 110 and fails one at
            // 124.
            assertTrue("the section's title stands under its arrow", title[1] < at[1] + arrow.getHeight());
            // money added meanwhile (a recharge through the gateway) reads on the tab once the user is back on it
            synchronized (backend) {
                // The top-up is added to the same wallet object swap put in place, so the back end
                // sees it without another swap; 2500 plus 1200 gives the 3700 awaited below.
                record(wallet, 777012, business(MOBILE), "amount", 1200, "description", "Wallet top-up");
            }
            // Pausing, stopping, restarting and resuming stands for the user leaving the tab and
            // coming back, and the tab must then read the balance again.
            shown.pause().stop().restart().start().resume();
            waitFor(() -> Views.shows(home, Utils.getPrice(3700, home)), () -> "the tab keeps the balance from before the recharge");
            // Back on another tab returns to the first tab instead of leaving the app.
            home.onBackPressed();
            // Back from the Payments tab must select Khata and leave the activity running rather
            // than finishing it.
            idle();
            assertTrue(tab(home) instanceof KhataFragment);
            assertFalse(home.isFinishing());
        } finally {
            // The old wallet transactions are put back even when an assertion fails.
            swap("wallet_transactions", old);
        }
    }

    /**
     * Adds one inbox message through the MoEngage helper, checks that the bell counts 1 and opens
     * the inbox, and clicks the message. It then closes the inbox through its up button and hands
     * the home a cancelled result, after which the count must be hidden.
     */
    @Test
    public void bellShowsUnreadCountAndOpensTheInboxWhichMarksMessagesClicked() {
        // The title and body given here are the two texts the inbox row must show in that order.
        InboxMessage message = new InboxMessage(new TextContent("Trip settled", "Your trip payment came in"), "general", "2026-12-01");
        MoEInboxHelper.getInstance().addMessage(null, message);
        try {
            ActivityHome2 home = home();
            TextView count = home.findViewById(R.id.notifications_unread_count_tv);
            assertEquals(View.VISIBLE, count.getVisibility());
            assertEquals("1", count.getText().toString());
            assertTrue(Views.shows(home.findViewById(R.id.notifications_ball_icon), "Notifications"));
            tap(home.findViewById(R.id.notifications_ball_icon));
            // waitForStart gives back the intent the bell started, and the inbox activity is built
            // from it.
            Intent opened = waitForStart(home, InboxActivity.class);
            InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, opened).setup().get();
            waitFor(() -> Views.shows(inbox, "Trip settled"));
            assertTrue("the inbox shows no title", Views.shows(inbox, "Notifications"));
            View root = inbox.getWindow().getDecorView();
            // The inbox's list is the first RecyclerView found depth-first in its window.
            RecyclerView list = find(root, RecyclerView.class);
            // the message's title first, set apart from its body
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            TextView title = row.findViewById(R.id.moeTitle);
            // The row's text, read line by line, must begin with the title and then the body, each
            // followed by a newline.
            assertTrue(Screens.text(row), Screens.text(row).startsWith("Trip settled\nYour trip payment came in\n"));
            // Different text colours are what set the title apart from the body.
            assertNotEquals(((TextView) row.findViewById(R.id.moeMessage)).getCurrentTextColor(), title.getCurrentTextColor());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            assertTrue(message.isClicked());
            // Clicking the row marks the message clicked, so the helper's count of unclicked
            // messages drops from 1 to 0.
            assertEquals(0, MoEInboxHelper.getInstance().getUnClickedMessagesCount(home).getCount());
            // back on home (through the inbox's Close before its title), the bell no longer counts the message read
            java.util.ArrayList<View> close = new java.util.ArrayList<>();
            // The up button is found by its content description, and exactly one such view must
            // exist.
            root.findViewsWithText(close, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(1, close.size());
            assertTrue(Screens.above(close.get(0), inbox.findViewById(R.id.moeTitle)) && close.get(0).isShown());
            tap(close.get(0));
            // The up button must finish the inbox.
            assertTrue(inbox.isFinishing());
            // The home receives a cancelled result for the intent that opened the inbox, as it
            // would when the inbox closes, and must then hide the count.
            org.robolectric.Shadows.shadowOf(home).receiveResult(opened, android.app.Activity.RESULT_CANCELED, null);
            idle();
            assertEquals(View.GONE, count.getVisibility());
        } finally {
            // The message is deleted even when an assertion fails, so later tests start without an
            // unread count from it.
            MoEInboxHelper.getInstance().deleteMessage(null, message, null);
        }
    }

    /**
     * Opens the help sheet from the toolbar, then the videos page and its first video in the
     * player, checking the page's layout along the way. It then checks both thumbs and the
     * language switch, and opens the sheet again to check that chat starts a view intent for the
     * configured chat number.
     */
    @Test
    public void helpButtonOpensTheHelpSheetWithVideos() {
        ActivityHome2 home = home();
        tap(home.findViewById(R.id.button_tool_bar));
        idle();
        // The sheet is found by type among the home's fragments; orElseThrow gives a clear failure
        // when none was added.
        FragmentHelpMore help = (FragmentHelpMore) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentHelpMore).findFirst().orElseThrow(() -> new AssertionError("no help sheet"));
        // The sheet's title must sit above its videos button.
        assertTrue("the help sheet reads its title before its buttons", Screens.above(help.requireView().findViewById(R.id.supplier_title_tv), help.requireView().findViewById(R.id.help_videos_button)));
        tap(help.requireView().findViewById(R.id.help_videos_button));
        // next is handed the home and the class of the page the videos button must open.
        ActivityHelpVideo2 videos = next(home, ActivityHelpVideo2.class);
        // the config's playlist: its category as a tab, its first video on top
        assertTrue(Views.shows(videos, "Add a trip"));
        // Both pairs must read top to bottom: the page's title above Play, and the top video's
        // title above its description.
        assertTrue("the page reads its title, then the video's title above its description", Screens.above(videos.findViewById(R.id.message_title), videos.findViewById(R.id.palay_button))
                && Screens.above(videos.findViewById(R.id.title_tv), videos.findViewById(R.id.description_tv)));
        // Child 0 of the list is the first video row, whose duration and order of texts are
        // checked.
        View video = ((RecyclerView) videos.findViewById(R.id.recycler_view)).getChildAt(0);
        assertTrue("a video reads its title before its description", Screens.above(video.findViewById(R.id.name_tv), video.findViewById(R.id.des_tv)));
        assertEquals("2:10", ((TextView) video.findViewById(R.id.duration_tv)).getText().toString());
        assertEquals("Trips", ((com.google.android.material.tabs.TabLayout) videos.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        // the video on top reads its Play, which opens it in the player
        assertEquals("Play video", Screens.text(videos.findViewById(R.id.palay_button)).trim());
        tap(videos.findViewById(R.id.palay_button));
        // The player is a fragment on the videos page; waiting for its view means requireView
        // below cannot throw.
        waitFor(() -> videos.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentYoutube && f.getView() != null));
        com.cydaren.app.ui.fragments.FragmentYoutube player = (com.cydaren.app.ui.fragments.FragmentYoutube) videos.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentYoutube).findFirst().get();
        assertTrue(Screens.text(player.requireView()), Screens.text(player.requireView()).contains("YouTube video addtrip01"));
        // Dismissing the player returns to the page so the thumbs can be measured.
        player.dismiss();
        idle();
        // a thumb says thanks for it; the other language shows the videos of that language
        // each thumb shows its picture inside its button, where a tap on the picture sends it
        for (int[] thumb : new int[][]{{R.id.thumbs_up_iv, R.id.thumbs_up_button}, {R.id.thumbs_down_iv, R.id.thumbs_down_button}}) {
            android.widget.ImageView picture = videos.findViewById(thumb[0]);
            android.graphics.Rect at = new android.graphics.Rect(), button = new android.graphics.Rect();
            picture.getGlobalVisibleRect(at);
            videos.findViewById(thumb[1]).getGlobalVisibleRect(button);
            assertTrue("a thumb shows a blank box beside its button", picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && button.contains(at));
        }
        tap(videos.findViewById(R.id.thumbs_up_button));
        // The thumb's thanks message appears after the tap, so it is waited for rather than read
        // at once.
        waitFor(() -> Views.shows(videos, "Thanks for your feedback"), () -> "the thumb's answer reads nothing");
        tap(videos.findViewById(R.id.language_button_custom));
        // A new page is built from the current page's intent after the language tap; its whole
        // text is the failure message, and the expected title is written as Unicode escapes.
        ActivityHelpVideo2 hindi = Robolectric.buildActivity(ActivityHelpVideo2.class, videos.getIntent()).setup().get();
        assertTrue(Screens.text(hindi), Views.shows(hindi, "\u091f\u094d\u0930\u093f\u092a \u091c\u094b\u0921\u093c\u0947\u0902"));

        // chat goes to the help centre's WhatsApp number of the config
        tap(home.findViewById(R.id.button_tool_bar));
        // Idling lets the second sheet attach before it is looked up.
        idle();
        // isAdded keeps the earlier sheet out in case the manager still lists it.
        FragmentHelpMore again = (FragmentHelpMore) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentHelpMore && f.isAdded()).findFirst().orElseThrow(() -> new AssertionError("no help sheet"));
        tap(again.requireView().findViewById(R.id.chat_support_button));
        // getNextStartedActivity gives the chat intent and removes it from Robolectric's queue of
        // started activities.
        Intent chat = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=910000000000"));
    }

    /**
     * Back on the first tab opens the exit popup instead of closing the home, and the popup's
     * first recommendation starts a view intent for its link.
     */
    @Test
    public void backOnTheFirstTabOffersTheExitPopupItems() {
        ActivityHome2 home = home();
        home.onBackPressed();
        idle();
        com.cydaren.app.ui.exitPopup.ExitPopupBottomSheet exit = (com.cydaren.app.ui.exitPopup.ExitPopupBottomSheet) home.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.exitPopup.ExitPopupBottomSheet).findFirst()
                .orElseThrow(() -> new AssertionError("no exit popup"));
        // The popup's window is made tall so its list's rows are laid out before they are read.
        Views.tall(exit.requireDialog().getWindow().getDecorView());
        assertTrue(Views.shows(exit.requireView(), "Before you go"));
        assertTrue(Views.shows(exit.requireView(), "Add a trip"));
        assertTrue("the exit popup reads its title first and Exit last", Screens.above(exit.requireView().findViewById(R.id.tv_title), exit.requireView().findViewById(R.id.tv_description))
                && Screens.above(exit.requireView().findViewById(R.id.rv_exit_recommendations), exit.requireView().findViewById(R.id.tv_exit_label)));
        // The popup opens over the home, which must still be running.
        assertFalse(home.isFinishing());
        RecyclerView items = exit.requireView().findViewById(R.id.rv_exit_recommendations);
        // The first item's text must begin with its name and then its line, joined by a newline.
        assertTrue("an item reads its line under its name", Screens.text(items.getChildAt(0)).startsWith("Add a trip\nKeep trip accounts"));
        tap(items.getChildAt(0));
        // The started intent's data must equal the recommendation's link exactly.
        Intent link = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("https://app.freightledger.example/trips", link.getDataString());
    }

    /** A coming-soon banner's sheet, open as the phone turns, closes, and the banner opens it anew, whose Interested is sent (the sheet put back had no feature: its buttons sent nothing and said nothing). */
    @Test
    public void comingSoonSheetTurnedOpensAgainAndSendsInterest() {
        // Builds a banner config with one coming_soon item whose backdrop_details give the sheet's
        // texts and its server_key, the key later looked for in feedback. It then shows the sheet,
        // recreates the activity, shows the sheet again from the banner and taps Interested.
        JsonObject banner = new JsonObject(), item = new JsonObject(), backdrop = new JsonObject();
        backdrop.addProperty("main_text", "Find loads near you");
        backdrop.addProperty("sub_text", "Loads posted by shippers on your routes");
        backdrop.addProperty("server_key", "loads_coming_soon");
        item.addProperty("type", "coming_soon");
        item.addProperty("item_name", "Loads");
        item.add("backdrop_details", backdrop);
        banner.add("items", new com.google.gson.JsonArray());
        banner.getAsJsonArray("items").add(item);
        // A Tools tab section keyed home_page_banner, of type banner and shown through
        // show_section 1, with no items of its own.
        JsonObject section = new JsonObject();
        section.addProperty("section_key", "home_page_banner");
        section.addProperty("section_type", "banner");
        section.addProperty("show_section", 1);
        section.add("items", new com.google.gson.JsonArray());
        JsonObject tools;
        com.google.gson.JsonArray toolsSections = new com.google.gson.JsonArray();
        synchronized (backend) {
            // The banner goes under settings.config, and the Tools entry is found in settings.home
            // by its bottom_tab_key; get throws if no entry has the key tools.
            backend.state().getAsJsonObject("settings").getAsJsonObject("config").add("home_page_banner", banner);
            tools = java.util.stream.StreamSupport.stream(backend.state().getAsJsonObject("settings").getAsJsonArray("home").spliterator(), false)
                    .map(com.google.gson.JsonElement::getAsJsonObject).filter(t -> "tools".equals(t.get("bottom_tab_key").getAsString())).findFirst().get();
            // the banner first on the Tools tab, its sections after it
            toolsSections.add(section);
            // The new array holds the banner section first and then the Tools entry's old
            // sections, and it replaces them.
            toolsSections.addAll(tools.getAsJsonArray("sections"));
            tools.add("sections", toolsSections);
        }
        try {
            home();
            // home() signs in; a separate activity is then built through a controller so it can be
            // recreated, as when the phone turns.
            org.robolectric.android.controller.ActivityController<ActivityHome2> shown = Robolectric.buildActivity(ActivityHome2.class).setup();
            tapComingSoonBanner(shown.get());
            // recreate rebuilds the activity while the sheet is open and returns the new instance,
            // which is idled before being checked.
            ActivityHome2 turned = shown.recreate().get();
            idle();
            // After the rebuild no added FragmentComingSoon may remain.
            assertTrue("the coming-soon sheet put back without its feature stays open", turned.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentComingSoon && f.isAdded()));
            // The banner is tapped anew on the rebuilt home, and the sheet it opens must show the
            // backdrop's main text.
            View sheet = tapComingSoonBanner(turned);
            assertTrue(Views.shows(sheet, "Find loads near you"));
            tap(sheet.findViewById(R.id.interested_button));
            waitFor(() -> {
                synchronized (backend) {
                    // has guards the first check, as feedback may not exist yet; the wait then
                    // scans each feedback entry for the banner's server_key with the value
                    // Interested.
                    return backend.state().has("feedback") && backend.state().getAsJsonObject("feedback").entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                            .anyMatch(f -> "loads_coming_soon".equals(f.get("key").getAsString()) && "Interested".equals(f.get("value").getAsString()));
                }
            }, () -> "the interest is not sent");
        } finally {
            synchronized (backend) {
                // The banner config and the added section are removed even on failure; tools still
                // refers to the Tools entry in state, and remove drops the section by equality.
                backend.state().getAsJsonObject("settings").getAsJsonObject("config").remove("home_page_banner");
                tools.getAsJsonArray("sections").remove(section);
            }
        }
    }

    /** On the home's Tools tab, taps the coming-soon banner and returns the sheet that it opens. */
    private static View tapComingSoonBanner(ActivityHome2 home) {
        // Tapping the coming-soon banner on the home's Tools tab returns the sheet that it opens.
        waitFor(() -> {
            // the tab is picked once the home has its tabs (a home turned loads them anew)
            ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
            // Both the pager and its image are checked, since the pager can exist before a page is
            // bound.
            return home.findViewById(R.id.banner_view_pager) != null && home.findViewById(R.id.banner_view_pager).findViewById(R.id.image) != null;
        }, () -> "no banner on the tools tab");
        tap(home.findViewById(R.id.banner_view_pager).findViewById(R.id.image));
        // The sheet is only taken once it has a view, and the same filter then finds it so
        // requireView cannot throw.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentComingSoon && f.getView() != null));
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentComingSoon && f.getView() != null)
                .findFirst().get().requireView();
    }

    /**
     * Counts the stored demo requests, taps the Request demo item on the Tools tab, and expects a
     * web view whose loadUrl starts with the back end's base URL. Exactly one more demo request
     * must then be stored.
     */
    @Test
    public void demoRequestIsSentAndOpensTheDemoPage() {
        ActivityHome2 home = home();
        int before;
        synchronized (backend) {
            // A missing demo_requests collection counts as 0, so the first request ever made still
            // shows as one more.
            before = backend.state().has("demo_requests") ? backend.state().getAsJsonObject("demo_requests").size() : 0;
        }
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav_view))
                .setSelectedItemId(R.id.navigation_more);
        waitFor(() -> Views.shows(home, "Request demo"), () -> "no demo request item on the tools tab");
        // details_view is looked up in the parent of the Request demo label, so the tap lands on
        // that item's own view.
        tap(((View) shown(home.getWindow().getDecorView(), "Request demo").getParent()).findViewById(R.id.details_view));
        Intent web = waitForStart(home, ActivityWebView.class);
        // loadUrl must begin with the back end's base URL.
        assertTrue(web.getStringExtra("loadUrl").startsWith(backend.baseUrl()));
        synchronized (backend) {
            assertEquals(before + 1, backend.state().getAsJsonObject("demo_requests").size());
        }
    }

    /**
     * Opens the older ActivityHome after signing in, checks its grid and party balance card, and
     * follows Balance report through the deep link. It then opens Suppliers in the khata pager and
     * checks the book tabs and the empty supplier page. Last come the Payments grid's diesel card
     * and FASTag tiles.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the khata tabs' names are measured as drawn
    public void olderHomeGridShowsTheServerItemsAndOpensTheSupplierLedger() {
        // home() signs the user in; the older home is then built directly from an explicit intent.
        home();
        ActivityHome old = Robolectric.buildActivity(ActivityHome.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityHome.class)).setup().get();
        assertTrue(tab(old) instanceof FragmentHome);
        // The grid comes from home_page_config: the sections of the server's home items.
        waitFor(() -> Views.shows(old, "Books") && Views.shows(old, "Suppliers") && Views.shows(old, "Send money"),
                () -> "home grid items not shown");
        // the party balance card names its buttons
        assertTrue(Screens.text(old), Views.shows(old, "Party khata") && Views.shows(old, "My trips") && Views.shows(old, "Balance report"));
        // its Balance report opens the party balance list through the app's link
        tap(old.findViewById(R.id.balance_report_button));
        Intent report = Screens.started(old, Intent.ACTION_VIEW);
        android.content.pm.ResolveInfo opens = old.getPackageManager().resolveActivity(report, 0);
        // resolveActivity can return null when nothing handles the intent, and the message then
        // shows the link's data string.
        assertEquals(report.getDataString(), com.cydaren.app.deeplink.DeepLinkActivity.class.getName(), opens == null ? null : opens.activityInfo.name);
        next(Robolectric.buildActivity(com.cydaren.app.deeplink.DeepLinkActivity.class, report).setup().get(),
                com.cydaren.app.ui.activities.reports.balanceReport.party.PartyBalanceListActivity.class);
        TextView suppliers = shown(old.getWindow().getDecorView(), "Suppliers");
        // details_view is looked up in the parent of the Suppliers label so the tap opens that
        // item.
        tap(((View) suppliers.getParent()).findViewById(R.id.details_view));
        idle();
        assertTrue(tab(old) instanceof FragmentKhata);
        // Page 1 of the khata pager is the one the Suppliers item must open.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) tab(old).requireView().findViewById(R.id.view_pager)).getCurrentItem());
        // its four books' tabs read their names whole, none broken inside the word
        com.google.android.material.tabs.TabLayout books = tab(old).requireView().findViewById(R.id.tab_layout);
        // The window is made tall before the line counts, so each tab's first TextView, found
        // depth-first, is measured as laid out.
        Views.tall(old.getWindow().getDecorView());
        for (int i = 0; i < books.getTabCount(); i++) {
            TextView name = find(books.getTabAt(i).view, TextView.class);
            assertEquals(name.getText().toString(), 1, name.getLineCount());
        }
        // with no supplier balance, the supplier page says how to start
        waitFor(() -> Views.shows(old, "Start tracking your supplier balance"), () -> Screens.text(old));
        // The bottom bar's Khata item stays checked while the khata fragment shows.
        assertTrue(((com.google.android.material.bottomnavigation.BottomNavigationView) old.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.navigation_khata).isChecked());
        // its Payments tab offers the diesel card (fuel_card) and FASTag (fastag_config) after driver, supplier and shop,
        // FASTag a tile of its picture; the diesel card's tile opens its intro
        ((com.google.android.material.bottomnavigation.BottomNavigationView) old.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_payments);
        // A one-element array lets the lambda hand the grid it finds back to the test.
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            // Walks up from the FASTag image to the view whose parent is a RecyclerView, and that
            // parent is taken as the payments grid.
            View tile = old.findViewById(R.id.fast_tag_iv);
            while (tile != null && !(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
            grid[0] = tile == null ? null : (RecyclerView) tile.getParent();
            // The grid must hold 5 tiles with the FASTag image shown in the fifth, at index 4,
            // which leaves the diesel card at index 3.
            return grid[0] != null && grid[0].getChildCount() == 5 && grid[0].getChildAt(4).findViewById(R.id.fast_tag_iv).isShown();
        }, () -> "no diesel card and FASTag among the payments");
        android.widget.ImageView tag = grid[0].getChildAt(4).findViewById(R.id.fast_tag_iv);
        // contentEquals compares the image's content description, a CharSequence, with the tile's
        // name.
        assertTrue("the FASTag tile shows a blank box", tag.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && "FASTag".contentEquals(tag.getContentDescription()));
        // the header's balance and the wallet card's each read under their caption
        waitFor(() -> old.findViewById(R.id.wallet_amount_tv).isShown());
        // The spinner must be gone once the wallet amount shows.
        assertFalse("a spinner turns over the loaded payments", old.findViewById(R.id.load_more_progress).isShown());
        // The parent of amount_tv must contain the wallet balance caption on exactly two lines,
        // one for the header's balance and one for the wallet card.
        assertEquals(2, Screens.text((View) old.findViewById(R.id.amount_tv).getParent()).lines().filter(old.getString(R.string.wallet_balance)::equals).count());
        // Index 3, just before FASTag, must be the diesel card tile.
        assertEquals("Diesel card", ((TextView) grid[0].getChildAt(3).findViewById(R.id.name)).getText().toString());
        // the whole tile is its button, which reads the tile's name and no word of its own
        assertEquals("Diesel card", Screens.text(grid[0].getChildAt(3).findViewById(R.id.button)).trim());
        // The tap goes to the tile's button, whose only text is the tile's name.
        tap(grid[0].getChildAt(3).findViewById(R.id.button));
        // The next started activity must be the fuel card intro.
        assertEquals(com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardIntro.class.getName(),
                org.robolectric.Shadows.shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The same container lookup as the ActivityHome2 overload, on the older home.
     */
    private static Fragment tab(ActivityHome home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The shown text view whose whole text is the given one. */
    private static TextView shown(View v, String text) {
        // A match must be shown and equal the whole text; a TextView holding it among other words
        // does not match.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        // Children are searched depth-first in child order, so the first match found wins.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = shown(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        // null means no shown TextView in the tree has exactly that text.
        return null;
    }

    /**
     * Returns the view itself when it has the type, else the first match found depth-first in
     * child order, or null; unlike shown, hidden views match too.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
