/*
 * Robolectric tests for the signed-in user's account screens: the profile hub, settings, log out,
 * reset, the business profile form, the profile photo, the business card and staff management.
 * Each test signs in through the base class's helpers, seeds or reads the fake backend's JSON
 * state while holding its lock, then builds the screens with Robolectric and asserts on shown
 * text, layout, toasts, started intents and the fields saved on the backend user or in
 * SharedPrefUtils. The static helpers addStaff, phone, openProfile, press and userField are shared
 * by the tests, and openProfile is where most tests start. The staff test switches the stored
 * session between phones with phone, so its steps must run in the order written.
 */
package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;


import com.cydaren.app.AppTestBase;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityProfile;
import com.cydaren.app.ui.activities.ActivityProfileSettings;
import com.cydaren.app.ui.activities.ActivityProfileUpdate;
import com.cydaren.app.ui.activities.profile.ActivityBusinessCard;
import com.cydaren.app.ui.fragments.FragmnetAccountResetMessage;
import com.cydaren.app.ui.login.LoginActivity;
import com.cydaren.app.ui.activities.multi_user.ActivityMultiUser;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.multi_user.FragmentAddUser;
import com.cydaren.app.ui.fragments.multi_user.FragmentUserActiveConfirm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

/** Profile and settings, business profile and card, staff. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Opens the add-staff sheet from the list's floating button, fills in the name and mobile,
     * checks the layout, and taps Save. It returns the sheet itself, so a caller can check that a
     * refused entry leaves it open, as the duplicate check further down does.
     */
    static FragmentAddUser addStaff(ActivityMultiUser staff, String name, String mobile) {
        staff.findViewById(R.id.fab).performClick();
        // Runs the main looper for one simulated second, so the sheet's fragment transaction
        // commits and its view exists before the fragment list is searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The filter keeps only added FragmentAddUser fragments, and reduce((a, b) -> b) keeps the
        // last of them, so a sheet left open by an earlier refused save is passed over. If no
        // sheet was added, get() throws and the test fails here.
        FragmentAddUser sheet = (FragmentAddUser) staff.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentAddUser && f.isAdded()).reduce((a, b) -> b).get();
        // requireView throws if the sheet has no view yet, which is why the looper was idled
        // first.
        View form = sheet.requireView();
        // Screens.above compares the two views' placement on the sheet.
        assertTrue("the staff form reads its title before the name", Screens.above(form.findViewById(R.id.title_tv), form.findViewById(R.id.name_et)));
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText(name);
        ((CustomEditTextNew) form.findViewById(R.id.mobile_et)).setText(mobile);
        // the fields' captions show once typed in; Save stays on the window
        Screens.frame();
        // Both checks use Screens.onWindow on views measured after typing, so a caption that
        // pushes Save or the mobile field off the window fails here.
        assertTrue("Save leaves the window after typing", Screens.onWindow(form.findViewById(R.id.btn_save)));
        assertTrue("the typed mobile leaves the window", Screens.onWindow(form.findViewById(R.id.mobile_et)));
        // Save is clicked directly, not through tap.
        form.findViewById(R.id.btn_save).performClick();
        return sheet;
    }

    /**
     * Covers the staff list from start to end: adding a member who already uses the app, the
     * confirm sheet for marking inactive surviving a recreate, what the member sees in the
     * business, the refusals for the member, the effect of marking inactive on the member's phone
     * and sign-in, duplicate adds, and the member joining a second business.
     */
    @Test
    public void staffMemberWhoUsesTheAppJoinsTheBusinessOnceAndOnlyItsUsersAreListed() {
        // Both users are seeded before sign-in, under the backend's lock. Only the first is added
        // later; the second is there to show that the list holds the business's users only.
        synchronized (backend) {
            // both use the app already, each with a business of their own
            backend.user("9822200001").addProperty("name", "Dinesh Munshi");
            backend.user("9822200003").addProperty("name", "Kishore Bhatt");
        }
        // Signs in as the base class's default number (MOBILE), who owns the business in this
        // test.
        Activity home = signInToHome();
        ActivityMultiUser staff = Robolectric.buildActivity(ActivityMultiUser.class, new Intent(home, ActivityMultiUser.class)).setup().get();
        // Each poll runs a frame first, so the RecyclerView binds its rows before its text is
        // read. The second lambda returns the view tree as a description.
        waitFor(() -> {
            Screens.frame();
            return Screens.text(staff).contains("Ramesh Kumar");
        }, () -> Screens.tree(staff.getWindow().getDecorView(), ""));
        // A zero height would mean the floating add button is laid out but cannot be seen.
        assertTrue("Add staff has no height", staff.findViewById(R.id.fab).getHeight() > 0);
        assertFalse("Add staff shows twice", staff.findViewById(R.id.add_staff_button).isShown());
        // Row 0 is taken as the owner's row, who is listed before any added staff.
        View owner = ((androidx.recyclerview.widget.RecyclerView) staff.findViewById(R.id.recycler_view)).getChildAt(0);
        assertTrue("a staff member's mobile comes before the name", Screens.above(owner.findViewById(R.id.name_tv), owner.findViewById(R.id.mobile_number_tv)));
        // The seeded user who was never added must not be listed.
        assertFalse(Screens.text(staff).contains("Kishore Bhatt"));

        addStaff(staff, "Dinesh Munshi", "9822200001");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(staff).contains("Dinesh Munshi");
        }, () -> Screens.tree(staff.getWindow().getDecorView(), ""));
        assertFalse(Screens.text(staff).contains("Kishore Bhatt"));
        // marking a member inactive asks first: Close and what it does, then why
        androidx.recyclerview.widget.RecyclerView members = staff.findViewById(R.id.recycler_view);
        // Searches only the rows bound at this moment. If the member's row is not among them,
        // findFirst().get() throws.
        tap(java.util.stream.IntStream.range(0, members.getChildCount()).mapToObj(members::getChildAt)
                .filter(r -> Screens.text(r).contains("Dinesh Munshi")).findFirst().get().findViewById(R.id.status_button));
        // Waits until the confirm fragment exists and has created its view, because the sheet is
        // shown after the tap.
        waitFor(() -> staff.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentUserActiveConfirm && f.getView() != null));
        View ask = staff.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentUserActiveConfirm).findFirst().get().requireView();
        // Passing the sheet's text as the message shows the whole text if the prefix check fails.
        assertTrue(Screens.text(ask), Screens.text(ask).startsWith("Close\nMark inactive\nThis user will no longer"));
        // turned with the question open, it still asks to mark inactive, and its button closes it
        org.robolectric.android.controller.ActivityController<ActivityMultiUser> turning = Robolectric.buildActivity(ActivityMultiUser.class, new Intent(home, ActivityMultiUser.class)).setup();
        androidx.recyclerview.widget.RecyclerView rows = turning.get().findViewById(R.id.recycler_view);
        waitFor(() -> Screens.text(rows).contains("Dinesh Munshi"));
        tap(java.util.stream.IntStream.range(0, rows.getChildCount()).mapToObj(rows::getChildAt)
                .filter(r -> Screens.text(r).contains("Dinesh Munshi")).findFirst().get().findViewById(R.id.status_button));
        // recreate() destroys the activity and builds a new one. The confirm fragment must come
        // back through the restored fragment manager, since nothing here opens it again.
        ActivityMultiUser turned = turning.recreate().get();
        idle();
        // The fragment is looked up in the recreated activity's manager. get() fails if the sheet
        // did not survive the recreate.
        View asked = turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentUserActiveConfirm).findFirst().get().requireView();
        assertTrue(Screens.text(asked), Screens.text(asked).startsWith("Close\nMark inactive"));
        // This taps inactive on the restored sheet. The member's record is then checked to still
        // hold the STAFF role and the owner's user_org_id, which the add made.
        tap(asked.findViewById(R.id.btn_inactive));
        synchronized (backend) {
            assertEquals("STAFF", backend.user("9822200001").get("role").getAsString());
            // the staff member now works in the owner's books
            assertEquals(backend.user(MOBILE).get("user_org_id"), backend.user("9822200001").get("user_org_id"));
        }
        // Gives the owner's user an active paid subscription, so the member's premium row can be
        // checked against the business's plan.
        synchronized (backend) { // the business has paid for its plan
            backend.user(MOBILE).add("subscription", com.google.gson.JsonParser.parseString("{\"status\":\"active\",\"subscriptionType\":\"PAID\"}"));
        }
        // the member signed in reads the business's name at the top of home, and has the business's plan
        com.cydaren.app.ui.homeV2.ActivityHome2 clerk = signInAs("9822200001");
        // Passing null reads the member's access and refresh tokens without changing them, so they
        // can be put back later.
        String[] clerkPhone = phone(null);
        waitFor(() -> Screens.text(clerk.findViewById(R.id.header_title_layout)).contains("Ramesh Roadlines"), () -> Screens.text(clerk));
        ActivityProfile clerkMore = Robolectric.buildActivity(ActivityProfile.class, new Intent(clerk, ActivityProfile.class)).setup().get();
        assertEquals(View.VISIBLE, clerkMore.findViewById(R.id.button_premium).getVisibility());
        // the member's Reset account is refused: the books are the business's (the stub deleted them for the whole business)
        tap(clerkMore.findViewById(R.id.button_reset));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Only the owner of the business can reset its books".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        // the wallet that the member adds money to is the business's, under its name
        com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge clerkWallet = Robolectric.buildActivity(com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge.class, new Intent(clerk, com.cydaren.app.ui.activities.wallet.ActivityWalletRecharge.class)).setup().get();
        waitFor(() -> "Ramesh Roadlines".equals(((android.widget.TextView) clerkWallet.findViewById(R.id.name_tv)).getText().toString()), () -> Screens.text(clerkWallet));
        // a payment request the member makes for a trip is paid into the business's bank account
        synchronized (backend) {
            // Seeds four records. Each record's id is 7710001 plus its index, so the bank details
            // get 7710001, the customer 7710002, the truck 7710003 and the trip 7710004. The
            // trip's customerId and vehicleId point at the two records before it, and tripId
            // 7710004 is passed below. The bank entry names the owner's id, so the account number
            // shown proves the business's account is used.
            String[][] seed = {{"bank_details", "{\"entity_type\":\"FLEET_OWNER\",\"entity_id\":\"" + backend.user(MOBILE).get("id").getAsString()
                    + "\",\"acc_holder_name\":\"Ramesh Kumar\",\"acc_number\":\"50100777100011\",\"ifsc_code\":\"HDFC0001234\",\"is_default\":true}"},
                    {"customers", "{\"name\":\"Sharma Cargo\"}"}, {"trucks", "{\"vehicleNumber\":\"MH12AB7710\"}"},
                    {"trips", "{\"customerId\":\"7710002\",\"vehicleId\":\"7710003\",\"totalAmount\":45000,\"status\":\"STARTED\"}"}};
            for (int i = 0; i < seed.length; i++) {
                com.google.gson.JsonObject rec = com.google.gson.JsonParser.parseString(seed[i][1]).getAsJsonObject();
                rec.addProperty("id", 7710001 + i);
                // Creates the collection object the first time a collection is seeded, since
                // getAsJsonObject would return null for a missing key.
                if (!backend.state().has(seed[i][0])) backend.state().add(seed[i][0], new com.google.gson.JsonObject());
                backend.state().getAsJsonObject(seed[i][0]).add(String.valueOf(7710001 + i), rec);
            }
        }
        com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink request = Robolectric.buildActivity(com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink.class,
                new Intent(clerk, com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink.class).putExtra("tripId", "7710004")).setup().get();
        // Waits for the owner's seeded account number to appear on the member's payment request
        // screen.
        waitFor(() -> "50100777100011".equals(((android.widget.TextView) request.findViewById(R.id.account_number_tv)).getText().toString()), () -> Screens.text(request));
        // the member's list of the business's users offers to mark the owner inactive too, which is refused: the owner keeps the business
        ActivityMultiUser clerkStaff = Robolectric.buildActivity(ActivityMultiUser.class, new Intent(clerk, ActivityMultiUser.class)).setup().get();
        waitFor(() -> Screens.text(clerkStaff).contains("Ramesh Kumar"), () -> Screens.text(clerkStaff));
        androidx.recyclerview.widget.RecyclerView clerkMembers = clerkStaff.findViewById(R.id.recycler_view);
        tap(java.util.stream.IntStream.range(0, clerkMembers.getChildCount()).mapToObj(clerkMembers::getChildAt)
                .filter(r -> Screens.text(r).contains("Ramesh Kumar")).findFirst().get().findViewById(R.id.status_button));
        waitFor(() -> clerkStaff.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentUserActiveConfirm && f.getView() != null));
        tap(clerkStaff.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentUserActiveConfirm).findFirst().get().requireView().findViewById(R.id.btn_inactive));
        waitFor(() -> "The owner of the business can't be marked inactive".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        // The returned home is discarded. The call is made for its effect on the app's stored
        // sign-in, before the owner's first list is used again.
        signInToHome();
        // once marked inactive, the member signs in to the business no more
        tap(ask.findViewById(R.id.btn_inactive));
        waitFor(() -> {
            Screens.frame();
            return Screens.text(staff).contains("Make Active");
        }, () -> Screens.text(staff));
        // the member's phone, still signed in, is told so as the app opens again (it stayed on the splash: its session was dropped, past the app's renewal)
        String[] ownerPhone = phone(clerkPhone);
        // Opening from the splash with the member's session must reach home, where the removal
        // toast is expected.
        next(Robolectric.buildActivity(com.cydaren.app.ui.activities.SplashActivity.class).setup().get(), com.cydaren.app.ui.homeV2.ActivityHome2.class);
        waitFor(() -> "Your access to this business was removed by its owner".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        // Restores the owner's session taken two steps earlier.
        phone(ownerPhone);
        // Signing in again with the member's number and the OTP the backend issued must end on the
        // sign-in screen with the removal message.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.proceedToPhoneNumberScreen();
        idle();
        ((android.widget.EditText) screen(login, com.cydaren.app.ui.login.MobileNumberFragment.class).findViewById(R.id.input_mobile_number)).setText("9822200001");
        screen(login, com.cydaren.app.ui.login.MobileNumberFragment.class).findViewById(R.id.btn_cta).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof com.cydaren.app.ui.login.VerifyOTPFragment);
        View code = screen(login, com.cydaren.app.ui.login.VerifyOTPFragment.class);
        int[] boxes = {R.id.input_first, R.id.input_second, R.id.input_third, R.id.input_fourth};
        // Box i gets the i-th character of the last OTP for the number. With a code of "4821", the
        // first box gets "4" and the fourth box gets "1".
        for (int i = 0; i < 4; i++) {
            ((android.widget.EditText) code.findViewById(boxes[i])).setText(backend.lastOtp("9822200001").substring(i, i + 1));
        }
        code.findViewById(R.id.btn_cta).performClick();
        waitFor(() -> Screens.text(login).contains("Your access to this business was removed by its owner"), () -> Screens.text(login));

        // Adding the same number again, under a different name, must be refused with a toast and
        // leave the sheet added.
        FragmentAddUser again = addStaff(staff, "Dinesh M", "9822200001");
        waitFor(() -> "This number is already added".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertTrue(again.isAdded());
        // another business takes the member on: its list reads them Active, not their status in the business that let them go
        synchronized (backend) {
            // Seeds the other business's owner, who signs in next.
            backend.user("9822200005").addProperty("name", "Ajay Patil");
        }
        com.cydaren.app.ui.homeV2.ActivityHome2 other = signInAs("9822200005");
        ActivityMultiUser otherStaff = Robolectric.buildActivity(ActivityMultiUser.class, new Intent(other, ActivityMultiUser.class)).setup().get();
        waitFor(() -> Screens.text(otherStaff).contains("Ajay Patil"), () -> Screens.text(otherStaff));
        addStaff(otherStaff, "Dinesh Munshi", "9822200001");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(otherStaff).contains("Dinesh Munshi");
        }, () -> Screens.text(otherStaff));
        // The row text must read name, Active, number and Mark Inactive in that order. This shows
        // the status comes from this business, not from the one that marked the member inactive.
        assertTrue(Screens.text(otherStaff), Screens.text(otherStaff).contains("Dinesh Munshi\nActive\n9822200001\nMark Inactive"));
    }

    /** The session that the app holds (its access and refresh tokens), replaced by another phone's when given one. */
    static String[] phone(String[] other) {
        // The preference store is taken from the application context, so it does not depend on
        // which activity is current.
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Reads both tokens before any write, so the returned pair is always the session held
        // before the call. A missing token reads as "".
        String[] held = {prefs.getValue("ACCESS_TOKEN", ""), prefs.getValue("REFRESH_TOKEN", "")};
        // Writes nothing when other is null. Otherwise index 0 goes to ACCESS_TOKEN and index 1 to
        // REFRESH_TOKEN, so other needs at least two entries.
        for (int i = 0; other != null && i < 2; i++) prefs.saveValue(i == 0 ? "ACCESS_TOKEN" : "REFRESH_TOKEN", other[i]);
        return held;
    }

    /** Signs in and opens the profile hub from the home toolbar's title, as the user does. */
    static ActivityProfile openProfile() {
        // Signs in, then opens the profile screen from the home toolbar.
        Activity home = signInToHome();
        // The click is repeated on each poll until an activity start is recorded.
        // peekNextStartedActivity does not remove the intent, so next() can still read it.
        waitFor(() -> {
            home.findViewById(R.id.header_title_layout).performClick();
            return Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });
        ActivityProfile profile = next(home, ActivityProfile.class);
        // Waits until the profile has loaded the user and shows the company name.
        waitFor(() -> Screens.text(profile).contains("Ramesh Roadlines"), () -> Screens.text(profile));
        return profile;
    }

    /**
     * Waits for the base class's question dialog to appear, clicks the given button, then idles so
     * the click's effects run before the caller goes on.
     */
    static void press(int button) {
        waitFor(() -> question() != null);
        question().getButton(button).performClick();
        idle();
    }

    /**
     * Reads one field of the signed-in user's backend record under the lock. It returns null when
     * the field is absent or JSON null, and the value as a string otherwise, so a stored boolean
     * true reads as "true".
     */
    static String userField(String field) {
        synchronized (backend) {
            com.google.gson.JsonElement v = backend.user(MOBILE).get(field);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        }
    }

    /**
     * Log out must remove the session token both from the backend's session store and from
     * preferences, and must replace the profile with sign-in.
     */
    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        ActivityProfile profile = openProfile();
        // The token is read before logging out, so the same string can be looked for in the
        // sessions object before and after.
        String token = SharedPrefUtils.getInstance(profile).getValue("ACCESS_TOKEN", "");
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("sessions").toString().contains(token));
        }
        assertTrue("Log out has no height", profile.findViewById(R.id.button_logout).getHeight() > 0);
        tap(profile.findViewById(R.id.button_logout));
        // In this dialog the negative button is the one that confirms log out.
        press(DialogInterface.BUTTON_NEGATIVE);

        waitForStart(profile, LoginActivity.class);
        // The profile must be finishing, so Back does not return to it.
        assertTrue(profile.isFinishing());
        assertEquals("", SharedPrefUtils.getInstance(profile).getValue("ACCESS_TOKEN", ""));
        synchronized (backend) {
            assertFalse(backend.state().getAsJsonObject("sessions").toString().contains(token));
        }
    }

    /**
     * The test starts with a paid plan, so the premium row opens the member sheet. It then checks
     * that the alerts switch is saved on the user and kept on the phone, then the Security and
     * Backup FAQ screen.
     */
    @Test
    public void whatsAppAlertsSwitchIsSavedOnTheUser() {
        synchronized (backend) {
            backend.user(MOBILE).add("subscription", com.google.gson.JsonParser.parseString("{\"status\":\"active\",\"subscriptionType\":\"PAID\"}"));
        }
        ActivityProfile profile = openProfile();
        // a paid member's Pro row opens a sheet that says so, Close and its title first
        tap(profile.findViewById(R.id.button_premium));
        waitFor(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentPremiumMember && f.getView() != null));
        View pro = profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentPremiumMember).findFirst().get().requireView();
        // Screens.text joins the sheet's texts with line breaks. The whole text is compared after
        // trimming, so its order is checked too.
        assertEquals("Close\nPro member\nYour premium plan is active. Its Pro features are open to you.", Screens.text(pro).trim());
        // btn_save on this sheet closes it before the settings row is tapped.
        tap(pro.findViewById(R.id.btn_save));
        tap(profile.findViewById(R.id.button_profile_settings));
        ActivityProfileSettings settings = next(profile, ActivityProfileSettings.class);
        assertTrue("the settings screen has no title", Screens.text(settings).startsWith("Settings\n"));
        CompoundButton whatsApp = settings.findViewById(R.id.whats_app_alerts_sw);
        assertFalse(whatsApp.isChecked());
        whatsApp.performClick();
        // userField turns the stored JSON boolean into "true". The next wait checks the copy of
        // the user cached in preferences.
        waitFor(() -> "true".equals(userField("whatsappConsent")));
        waitFor(() -> SharedPrefUtils.getInstance(settings).getValue("USER_OBJECT", "").contains("\"whatsappConsent\":true"));
        // opened again, the screen reads the switch on
        assertTrue(((CompoundButton) Robolectric.buildActivity(ActivityProfileSettings.class, new Intent(profile, ActivityProfileSettings.class)).setup().get().findViewById(R.id.whats_app_alerts_sw)).isChecked());
        assertTrue("the settings screen has no working Close", Screens.closes(settings));
        // Security and backup reads its title in the toolbar, then the config's questions
        tap(profile.findViewById(R.id.button_backup_grid));
        com.cydaren.app.ui.activities.ActivitySetting security = next(profile, com.cydaren.app.ui.activities.ActivitySetting.class);
        waitFor(() -> Screens.text(security).contains("Is my data safe?"), () -> Screens.text(security));
        assertTrue(Screens.text(security.findViewById(R.id.toolbar)).contains("Security & Backup"));
        // Takes the first bound FAQ row and checks the title's place against the description's.
        View faq = ((androidx.recyclerview.widget.RecyclerView) security.findViewById(R.id.recycler_view)).getChildAt(0);
        assertTrue("an answer reads above its question", Screens.above(faq.findViewById(R.id.title_tv), faq.findViewById(R.id.description_tv)));
        // a question opens its answer, which the button closes
        tap(faq.findViewById(R.id.top_layout));
        waitFor(() -> security.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.cydaren.app.ui.fragments.FragmentFaqDetails && f.getView() != null));
        View answer = security.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cydaren.app.ui.fragments.FragmentFaqDetails).findFirst().get().requireView();
        assertEquals("Close", ((android.widget.TextView) answer.findViewById(R.id.btn_save)).getText().toString());
        // Runs a frame so the answer sheet is laid out before positions are compared.
        Screens.frame();
        assertTrue("the answer's Close reads below it", Screens.above(answer.findViewById(R.id.btn_save), answer.findViewById(R.id.message_tv)));
    }

    /**
     * Seeds a trip and a loading slip, confirms reset, and checks that both records are deleted
     * from the backend and that the done message shows OK.
     */
    @Test
    public void resetAccountDeletesTheBooksAfterConfirming() {
        com.google.gson.JsonObject trip = new com.google.gson.JsonObject();
        trip.addProperty("sourceLocation", "Pune");
        trip.addProperty("destinationLocation", "Nagpur");
        ToolsTest.seed("trips", "990701", trip);
        // deepCopy gives the loading slip its own JSON object instead of the same instance the
        // trips collection holds.
        ToolsTest.seed("loading_slips", "990703", trip.deepCopy());
        ActivityProfile profile = openProfile();
        assertTrue("Reset has no height", profile.findViewById(R.id.button_reset).getHeight() > 0);
        tap(profile.findViewById(R.id.button_reset));
        // The negative button is the one that confirms reset.
        press(DialogInterface.BUTTON_NEGATIVE);
        // Only the message fragment's presence is awaited, not its view. requireView below throws
        // if the view is not made yet.
        waitFor(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmnetAccountResetMessage));
        // the message says the account is reset and its button acknowledges it; nothing is saved
        View done = profile.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmnetAccountResetMessage).findFirst().get().requireView();
        assertEquals("OK", ((android.widget.TextView) done.findViewById(R.id.btn_save)).getText().toString());
        synchronized (backend) {
            assertFalse("a trip outlives the reset", backend.state().getAsJsonObject("trips").has("990701"));
            assertFalse("a loading slip outlives the reset", backend.state().getAsJsonObject("loading_slips").has("990703"));
        }
    }

    /**
     * Opens reset through a deep link. In this dialog Cancel is the positive button, and it must
     * keep the seeded trip and never show the reset message.
     */
    @Test
    public void resetAccountLinkAsksFirstAndCancelKeepsTheBooks() {
        com.google.gson.JsonObject trip = new com.google.gson.JsonObject();
        trip.addProperty("sourceLocation", "Pune");
        trip.addProperty("destinationLocation", "Nagpur");
        ToolsTest.seed("trips", "990702", trip);
        com.cydaren.app.ui.homeV2.ActivityHome2 home = signInToHome();
        // The deep link must start the profile screen, which then asks the reset question once the
        // user is loaded.
        home.navigateToDeepLink("https://app.freightledger.example/reset-account");
        ActivityProfile profile = next(home, ActivityProfile.class);
        // The question comes once the user is loaded; Cancel is its positive button.
        waitFor(() -> question() != null);
        assertEquals("Cancel", question().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        synchronized (backend) {
            assertTrue(backend.state().getAsJsonObject("trips").has("990702"));
        }
        assertTrue(profile.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FragmnetAccountResetMessage));
    }

    /**
     * Seeds a registered business under its GST number. It then checks the profile's layout, types
     * an unknown and then the registered number on the edit form, and checks the saved user fields
     * and the profile's refreshed text.
     */
    @Test
    public void businessProfileFilledFromItsGstNumberIsSavedAndShown() {
        com.google.gson.JsonObject registered = new com.google.gson.JsonObject();
        registered.addProperty("name", "Ramesh Roadways");
        registered.addProperty("gst_number", "27ABCDE1234F1Z5");
        registered.addProperty("address_line_1", "12 Transport Nagar");
        registered.addProperty("state", "Maharashtra");
        registered.addProperty("pincode", "440001");
        ToolsTest.seed("consignees", "990801", registered);
        ActivityProfile profile = openProfile();
        assertTrue("the user's name comes after Edit profile", Screens.above(profile.findViewById(R.id.name_tv), profile.findViewById(R.id.button_edit)));
        assertFalse("a placeholder box stands beside the profile's title", profile.findViewById(R.id.top_arrow).isShown());
        // the title stands in the middle of its toolbar, not above two blank lines
        int[] title = new int[2], bar = new int[2];
        profile.findViewById(R.id.message_title).getLocationInWindow(title);
        profile.findViewById(R.id.toolbar).getLocationInWindow(bar);
        assertEquals(bar[1] + profile.findViewById(R.id.toolbar).getHeight() / 2, title[1] + profile.findViewById(R.id.message_title).getHeight() / 2, 2);
        tap(profile.findViewById(R.id.button_edit));
        Intent asked = waitForStart(profile, ActivityProfileUpdate.class);
        ActivityProfileUpdate edit = Robolectric.buildActivity(ActivityProfileUpdate.class, asked).setup().get();
        assertTrue("GST field has no height", edit.findViewById(R.id.gst_number_et).getHeight() > 0);
        assertTrue("the address reads before the company", Screens.above(edit.findViewById(R.id.company_et), edit.findViewById(R.id.company_address_et1)));
        assertTrue("Save not on the window", Screens.onWindow(edit.findViewById(R.id.btn_get_started)));
        // a number the lookup finds no business for fills its PAN and keeps the company typed
        ((CustomEditTextNew) edit.findViewById(R.id.gst_number_et)).setText("27PQRST6789K1Z2");
        waitFor(() -> "PQRST6789K".equals(((CustomEditTextNew) edit.findViewById(R.id.pan_et)).getText()));
        assertEquals("Ramesh Roadlines", ((CustomEditTextNew) edit.findViewById(R.id.company_et)).getText());
        ((CustomEditTextNew) edit.findViewById(R.id.gst_number_et)).setText("27ABCDE1234F1Z5");
        waitFor(() -> "Ramesh Roadways".equals(((CustomEditTextNew) edit.findViewById(R.id.company_et)).getText()));
        CustomEditTextNew address = edit.findViewById(R.id.company_address_et1);
        assertEquals("12 Transport Nagar", address.getText());
        assertEquals("Address line 1", ((android.widget.TextView) address.findViewById(R.id.hint_tv)).getText().toString());
        assertEquals("Address line 2", ((android.widget.TextView) edit.findViewById(R.id.company_address_et2).findViewById(R.id.hint_tv)).getText().toString());
        edit.findViewById(R.id.btn_get_started).performClick();

        // Once the form finishes, the saved fields are read back. The seeded state is stored as
        // state_name, and the PAN is taken from the registered number ("27ABCDE1234F1Z5" gives
        // "ABCDE1234F").
        waitFor(edit::isFinishing);
        assertEquals("Ramesh Roadways", userField("companyName"));
        assertEquals("27ABCDE1234F1Z5", userField("gst_number"));
        assertEquals("ABCDE1234F", userField("pan_number"));
        assertEquals("440001", userField("pincode"));
        assertEquals("Maharashtra", userField("state_name"));
        // Hands the form's result code to the profile by hand, as if the profile received it, so
        // the profile can refresh and show the new company.
        Shadows.shadowOf(profile).receiveResult(asked, Shadows.shadowOf(edit).getResultCode(), null);
        assertTrue(Screens.text(profile).contains("Ramesh Roadways"));
    }

    /**
     * Checks that an empty company is refused on the form and the backend is left unchanged. It
     * then checks that a recreate keeps each field's own value, and that only a PAN of the right
     * length and shape is saved.
     */
    @Test
    public void businessProfileWithoutCompanyNameIsNotSaved() {
        ActivityProfile profile = openProfile();
        org.robolectric.android.controller.ActivityController<ActivityProfileUpdate> shown = Robolectric.buildActivity(ActivityProfileUpdate.class, new Intent(profile, ActivityProfileUpdate.class)).setup();
        ActivityProfileUpdate edit = shown.get();
        ((CustomEditTextNew) edit.findViewById(R.id.company_et)).setText("");
        edit.findViewById(R.id.btn_get_started).performClick();
        idle();
        // The error text is found anywhere on the screen. The form must stay open and the backend
        // must keep its company.
        assertTrue(Screens.text(edit).contains("Please enter company name"));
        assertFalse(edit.isFinishing());
        assertEquals("Ramesh Roadlines", userField("companyName"));
        // turned, the form's fields read their own values, not the last field's text
        ((CustomEditTextNew) edit.findViewById(R.id.pincode_et)).setText("411001");
        shown.recreate();
        assertEquals("Ramesh Roadlines", ((CustomEditTextNew) shown.get().findViewById(R.id.company_et)).getText());
        // a PAN of the wrong shape is refused under its field (it was saved), a right one is saved
        CustomEditTextNew pan = shown.get().findViewById(R.id.pan_et);
        // A 9-character PAN must show its error under the field and must not reach the backend.
        // The 10-character "KLMNO1234P" is then saved.
        pan.setText("ABCDE1234");
        shown.get().findViewById(R.id.btn_get_started).performClick();
        idle();
        assertEquals("Please enter valid PAN ID", Screens.text(pan.findViewById(R.id.error_tv)).trim());
        assertFalse("the wrong PAN was saved", "ABCDE1234".equals(userField("pan_number")));
        pan.setText("KLMNO1234P");
        shown.get().findViewById(R.id.btn_get_started).performClick();
        waitFor(() -> "KLMNO1234P".equals(userField("pan_number")));
    }

    /**
     * Takes a photo with the camera while the screen is rebuilt in between. It checks that the
     * recreated form crops and uploads the photo and then saves a new .jpg link on the user.
     */
    @Test
    public void profilePhotoTakenWithThePhoneTurnedIsSaved() throws Exception {
        ActivityProfile profile = openProfile();
        String before = userField("s3ProfileLink");
        org.robolectric.android.controller.ActivityController<ActivityProfileUpdate> shown = Robolectric.buildActivity(ActivityProfileUpdate.class, new Intent(profile, ActivityProfileUpdate.class)).setup();
        tap(shown.get().findViewById(R.id.profile_iv));
        // Clicks item 0 of the chooser dialog's list, which is the camera.
        question().getListView().performItemClick(null, 0, 0); // Camera
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = Shadows.shadowOf(shown.get()).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera writes its photo where the app asked (the app's FileProvider, its cache root) while the phone is turned
        android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("in.cydaren.app.provider", out.getAuthority());
        // Writes a four-byte file where the URI points. Its path starts with "/cache/", which is
        // cut off and resolved under the activity's cache directory.
        java.nio.file.Files.write(new java.io.File(shown.get().getCacheDir(), out.getPath().substring("/cache/".length())).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Recreates the form after the camera has written its file, so the new instance has to
        // know the output location without the old one's fields.
        shown.recreate();
        // the page, made anew, takes the camera's answer (it lost the camera's file: NullPointerException) and crops it
        ActivityProfileUpdate edit = shown.get();
        // The camera's result is given to the new instance with null data, so the photo can only
        // be found through the output location the app chose.
        Shadows.shadowOf(edit).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent crop = waitForStart(edit, com.cydaren.app.ui.activities.ActivityCropImage.class);
        // Answers the crop screen with the same selectedImage path it was started with.
        Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("selectedImage", crop.getStringExtra("selectedImage")));
        // The progress bar hidden is taken to mean the upload has ended. Save is pressed only
        // after that.
        waitFor(() -> edit.findViewById(R.id.gst_progress_bar).getVisibility() != View.VISIBLE, () -> "the photo is still uploading");
        edit.findViewById(R.id.btn_get_started).performClick();
        waitFor(edit::isFinishing);
        // String.valueOf turns a null link into "null", so a user with no photo before still
        // compares. The new link must differ and end in .jpg.
        assertTrue("the photo taken is not the profile's", !String.valueOf(userField("s3ProfileLink")).equals(String.valueOf(before))
                && userField("s3ProfileLink").endsWith(".jpg"));
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the pixel checks in the card
     * test depend on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the card is drawn into the picture
    public void businessCardIsSavedAndSharedAsAPicture() throws Exception {
        // Adds persona 1 to the user for the card's work line. The finally block removes it again,
        // even if the test fails, so it does not stay in the backend state after this test.
        synchronized (backend) {
            com.google.gson.JsonArray work = new com.google.gson.JsonArray();
            work.add(1);
            backend.user(MOBILE).add("personas", work);
        }
        try {
            cardIsSavedAndShared();
        } finally {
            synchronized (backend) {
                backend.user(MOBILE).remove("personas");
            }
        }
    }

    /**
     * Fills the company on the form, opens the card from it, and edits the name there. It picks
     * the dark design, saves and shares the card as a picture, and checks that the name saved
     * comes back to both the form and the profile.
     */
    private void cardIsSavedAndShared() throws Exception {
        ActivityProfile profile = openProfile();
        // Sets up the list of pictures the profile accepts. Screens.lastPicture reads it after the
        // share.
        java.util.List<java.io.ByteArrayOutputStream> pictures = Screens.acceptPictures(profile);
        tap(profile.findViewById(R.id.button_edit));
        Intent asked = waitForStart(profile, ActivityProfileUpdate.class);
        ActivityProfileUpdate edit = Robolectric.buildActivity(ActivityProfileUpdate.class, asked).setup().get();
        ((CustomEditTextNew) edit.findViewById(R.id.company_et)).setText("Ramesh Roadways");
        edit.findViewById(R.id.businees_card_layout).performClick();
        Intent opened = waitForStart(edit, ActivityBusinessCard.class);
        ActivityBusinessCard card = Robolectric.buildActivity(ActivityBusinessCard.class, opened).setup().get();
        assertTrue("Save not on the window", Screens.onWindow(card.findViewById(R.id.btn_save)));
        // the card reads the work picked at sign-up (Fleet Owner)
        assertEquals("Fleet Owner", ((android.widget.TextView) card.findViewById(R.id.textView_myWork)).getText().toString());
        // the company typed on the form that the card's preview there shows (it read the saved Ramesh Roadlines)
        assertTrue(((android.widget.TextView) card.findViewById(R.id.textView_company)).getText().toString().contains("Ramesh Roadways"));
        ((CustomEditTextNew) card.findViewById(R.id.name_et)).setText("Ramesh K");
        // The preview name follows the name field as soon as it is set.
        assertEquals("Ramesh K", ((android.widget.TextView) card.findViewById(R.id.textView_name)).getText().toString());
        // the config's two designs side by side, each with its picture; the second (dark) one puts its light text on the card
        androidx.recyclerview.widget.RecyclerView designs = card.findViewById(R.id.recycler_view);
        // Waits for the adapter to hold exactly two designs.
        waitFor(() -> designs.getAdapter() != null && designs.getAdapter().getItemCount() == 2, () -> "designs " + designs.getAdapter());
        // Runs a frame on each poll until the second design's row is bound and its image holds a
        // bitmap, meaning its picture has loaded.
        waitFor(() -> {
            Screens.frame();
            androidx.recyclerview.widget.RecyclerView.ViewHolder second = designs.findViewHolderForAdapterPosition(1);
            return second != null && ((android.widget.ImageView) second.itemView.findViewById(R.id.business_iv)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        }, () -> "no picture of the second design");
        // A right edge within the list's width means the second design is laid out beside the
        // first, not off screen.
        assertTrue("the second design is not beside the first", designs.findViewHolderForAdapterPosition(1).itemView.getRight() <= designs.getWidth());
        tap(designs.findViewHolderForAdapterPosition(1).itemView);
        // Picking the dark design must turn the name text white.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) card.findViewById(R.id.textView_name)).getCurrentTextColor());
        // the dark design's picture (the stub's is 0x1A237E right of its accent's eighth) drawn on the card before Save shares it
        View face = card.findViewById(R.id.share_image);
        waitFor(() -> {
            Screens.frame();
            // Draws the card's share view into a bitmap of its own size. It reads the pixel at
            // three quarters of the width on the bottom row, so a 1080-wide card is read at x 810.
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(face.getWidth(), face.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            face.draw(new android.graphics.Canvas(drawn));
            return drawn.getPixel(face.getWidth() * 3 / 4, face.getHeight() - 1) == 0xFF1A237E;
        }, () -> "the dark design's picture is not on the card");
        card.findViewById(R.id.btn_save).performClick();

        // Save must store the name on the backend user and then start a chooser that wraps a JPEG
        // image send.
        waitFor(() -> "Ramesh K".equals(userField("name")));
        Intent chooser = Screens.started(card, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ramesh K"));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        // the shared picture is the card as shown: the design's dark blue where the card shows it (a JPEG of a
        // transparent picture is black there), and the name on it, not one colour
        java.awt.image.BufferedImage shared = Screens.lastPicture(pictures);
        java.awt.Color design = new java.awt.Color(shared.getRGB(shared.getWidth() * 3 / 4, shared.getHeight() - 1));
        // Sums the distances of the three channels from the expected colour and requires a total
        // under 48. A pixel of (0x20, 0x28, 0x80) sums 6 + 5 + 2 = 13 and passes, while black sums
        // 26 + 35 + 126 = 187 and fails.
        assertTrue("the shared card shows " + design + " for the design",
                Math.abs(design.getRed() - 0x1A) + Math.abs(design.getGreen() - 0x23) + Math.abs(design.getBlue() - 0x7E) < 48);
        View name = card.findViewById(R.id.textView_name);
        int[] at = new int[2];
        int[] of = new int[2];
        // The name's place within the shared picture is its window position minus the share view's
        // window position. That region is cut out and must not be all one colour.
        name.getLocationInWindow(at);
        card.findViewById(R.id.share_image).getLocationInWindow(of);
        assertTrue("the shared card's name is one colour",
                Screens.drawn(shared.getSubimage(at[0] - of[0], at[1] - of[1], name.getWidth(), name.getHeight())));
        // back on the profile form, which opened the card, its name reads the name saved (its Save sends it again)
        waitFor(() -> com.cydaren.app.sharedpref.SharedPrefUtils.getInstance(card).getValue("USER_OBJECT", "").contains("\"Ramesh K\""), () -> "the saved user is not kept on the phone yet"); // the card keeps it in the background
        // Gives the card's result code to the form that opened it. The form's name field must then
        // read the saved name.
        Shadows.shadowOf(edit).receiveResult(opened, Shadows.shadowOf(card).getResultCode(), null);
        assertEquals("Ramesh K", ((CustomEditTextNew) edit.findViewById(R.id.name_et)).getText());
        // and the profile, once the form is left without its Save
        edit.onBackPressed();
        Shadows.shadowOf(profile).receiveResult(asked, Shadows.shadowOf(edit).getResultCode(), null);
        assertEquals("Ramesh K", ((android.widget.TextView) profile.findViewById(R.id.name_tv)).getText().toString());
    }
}
