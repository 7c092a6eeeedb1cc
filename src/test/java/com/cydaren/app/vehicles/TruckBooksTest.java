package com.cydaren.app.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.tools.Screens;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.ActivityCustomDropDown;
import com.cydaren.app.ui.activities.vehicle.ActivityDriverExpenses;
import com.cydaren.app.ui.activities.vehicle.ActivityEMIBook;
import com.cydaren.app.ui.activities.vehicle.ActivityMaintenanceBook;
import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddDriverExpensesType;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddEmi;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddMaintenane;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddPastEmi;
import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.fragments.vehicle.FragmnetAddDriverExpenses;
import com.cydaren.app.utility.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;
import java.util.List;

import in.cydaren.app.R;

/** The maintenance, driver/other expenses and EMI books of a truck, opened from its hub. */
@RunWith(RobolectricTestRunner.class)
public class TruckBooksTest extends BooksTestBase {

    /** The truck's hub, once it shows the truck, and the book its button opens. */
    static <T extends Activity> T fromHub(long truckId, int button, Class<T> book) {
        ActivityTruckDetails hub = open(ActivityTruckDetails.class, truckId);
        waitFor(() -> !text(hub.getWindow().getDecorView(), R.id.message_title).isEmpty());
        ExpensesTest.clickable(hub.findViewById(button)).performClick();
        return next(hub, book);
    }

    /** Taps the type field of a book's add sheet, picks (or first adds) the type, and hands it back to the sheet. */
    static void pickType(FragmentActivity book, View sheet, String type, boolean addIt) {
        sheet.findViewById(R.id.expenses_type_et).performClick();
        Intent pick = waitForStart(book, ActivitySelectDriverExpenses.class);
        ActivitySelectDriverExpenses picker = Robolectric.buildActivity(ActivitySelectDriverExpenses.class, pick).setup().get();
        RecyclerView types = picker.findViewById(R.id.recyclerView);
        waitFor(() -> types.getChildCount() > 0);
        assertTrue("the type list shows fewer than two rows", Screens.wholeRows(types) >= 2);
        if (addIt) {
            ExpensesTest.clickable(picker.findViewById(R.id.add_button)).performClick();
            FragmentAddDriverExpensesType add = shown(picker, FragmentAddDriverExpensesType.class);
            assertTrue("the name field comes before the sheet's title", Screens.above(add.requireView().findViewById(R.id.title_tv), add.requireView().findViewById(R.id.name_et)));
            type(add.requireView(), R.id.name_et, type);
            add.requireView().findViewById(R.id.btn_save).performClick();
            waitFor(picker::isFinishing);
        } else {
            ExpensesTest.clickable(ExpensesTest.rowWith(types, type)).performClick();
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Shadows.shadowOf(book).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        idle();
    }

    static List<JsonObject> expensesOf(long truckId, String parent) {
        return records("expenses", e -> String.valueOf(truckId).equals(str(e, "vehicleId")) && parent.equals(str(e, "expenseParentType")));
    }

    @Test
    public void maintenanceEntryIsSavedAndAddsToTheBookTotal() {
        signInToHome();
        long truckId = seedTruck("MH04MB2001");
        seedExpense(truckId, "maintenance", "Service", 2500);
        ActivityMaintenanceBook book = fromHub(truckId, R.id.button_maintenance_book, ActivityMaintenanceBook.class);
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor(() -> shows(list, "2,500"));
        assertTrue("the book does not name its truck", book.findViewById(R.id.truck_number_1).isShown());

        book.findViewById(R.id.fab).performClick();
        FragmentAddMaintenane sheet = shown(book, FragmentAddMaintenane.class);
        pickType(book, sheet.requireView(), "Tyre", false);
        // the type's reminder: 15 days, as the type offers it
        assertTrue(sheet.requireView().findViewById(R.id.days_value_tv).isShown());
        assertEquals("15 DAYS", text(sheet.requireView(), R.id.days_value_tv));
        // its choices are days or a month from the entry, which the reminder falls after (they read "15 days before")
        tap(sheet.requireView().findViewById(R.id.days_value_button));
        assertEquals("15 days", org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle().toString());
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().dismiss();
        assertEquals("Remind me", text(sheet.requireView(), R.id.pass_to_party_sw));
        assertTrue("the amount comes before the type", Screens.above(sheet.requireView().findViewById(R.id.expenses_type_et), sheet.requireView().findViewById(R.id.amount_paid_et)));
        type(sheet.requireView(), R.id.amount_paid_et, "4000");
        tap(sheet.requireView().findViewById(R.id.pass_to_party_sw)); // Remind me
        assertTrue("Save has no height", sheet.requireView().findViewById(R.id.btn_save).getHeight() > 0);
        sheet.requireView().findViewById(R.id.btn_save).performClick();

        waitFor(() -> expensesOf(truckId, "maintenance").size() == 2);
        JsonObject added = expensesOf(truckId, "maintenance").stream().filter(e -> "Tyre".equals(str(e, "expenseType"))).findFirst().get();
        assertEquals(4000, added.get("amount").getAsInt());
        waitFor(() -> shows(list, "6,500"));
        assertTrue("the expense type filter does not show its value", shows(list.findViewById(R.id.expenses_type_button), book.getString(R.string.all_expenses)));
        View tyre = ExpensesTest.rowWith(list, "Tyre");
        assertTrue("the entry's date comes before its type", Screens.above(tyre.findViewById(R.id.expenses_type_tv), tyre.findViewById(R.id.date_tv)));
        ExpensesTest.clickable(tyre).performClick();
        View entry = shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewMaintenanceBook.class).requireView();
        Screens.frame();
        assertTrue("the entry's sheet names it last", Screens.above(entry.findViewById(R.id.title_tv), entry.findViewById(R.id.expenses_amount_tv)));
        assertTrue("the entry's amount has no caption", Screens.text(entry).contains("Amount\n₹4,000\n"));
        // its reminder, 15 days on, is among the reminders
        RecyclerView reminders = Robolectric.buildActivity(RemindersActivity.class).setup().get().findViewById(R.id.rv_reminders);
        waitFor(() -> {
            Screens.frame();
            return ExpensesTest.rowWith(reminders, "Tyre due for MH04MB2001") != null;
        }, () -> "no reminder of the tyre: " + Screens.text(reminders));
        // ticked twice before the truck's books answer, it opens its maintenance form (the second tick crashed)
        View tick = ExpensesTest.rowWith(reminders, "Tyre due for MH04MB2001").findViewById(R.id.iv_checkbox);
        tick.performClick();
        tick.performClick();
        tap(shown((RemindersActivity) reminders.getContext(), FragmentAddMaintenane.class).requireView().findViewById(R.id.close_button));
        // with more entries than a page (ten more this month), the month heads them once
        for (int i = 0; i < 10; i++) seedExpense(truckId, "maintenance", "Service", 101 + i);
        RecyclerView longer = open(ActivityMaintenanceBook.class, truckId).findViewById(R.id.recyclerView);
        waitFor(() -> {
            longer.scrollToPosition(longer.getAdapter().getItemCount() - 1);
            Screens.frame();
            return shows(longer, "₹2,500");
        }, () -> "the book leaves out its entries past the first page");
        String month = new java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        int heads = 0;
        for (int i = 0; i < longer.getAdapter().getItemCount(); i++) {
            longer.scrollToPosition(i);
            Screens.frame();
            android.widget.TextView date = longer.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.date_tv);
            heads += date != null && month.contentEquals(date.getText()) ? 1 : 0;
        }
        assertEquals("the month heads the book's entries once", 1, heads);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void driverExpenseWithANewTypeIsSaved() {
        signInToHome();
        long truckId = seedTruck("MH04DX3001");
        // a maintenance entry of the truck belongs to its maintenance book, not to this one
        seedExpense(truckId, "maintenance", "Service", 2500);
        ActivityDriverExpenses book = fromHub(truckId, R.id.button_driver_and_other_expenses, ActivityDriverExpenses.class);
        waitFor(() -> book.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertFalse("the book offers a Recharge that does nothing", book.findViewById(R.id.fab_recharge).isShown());

        book.findViewById(R.id.fab).performClick();
        FragmnetAddDriverExpenses sheet = shown(book, FragmnetAddDriverExpenses.class);
        pickType(book, sheet.requireView(), "LOADING AND UNLOADING LABOUR CHARGES", true);
        assertEquals(1, records("expense_types", t -> "LOADING AND UNLOADING LABOUR CHARGES".equals(str(t, "display"))).size());
        assertTrue(shows(sheet.requireView().findViewById(R.id.expenses_type_et), "LOADING AND UNLOADING LABOUR CHARGES"));
        assertTrue("the amount comes before the type", Screens.above(sheet.requireView().findViewById(R.id.expenses_type_et), sheet.requireView().findViewById(R.id.amount_paid_et)));
        type(sheet.requireView(), R.id.amount_paid_et, "0"); // a zero amount is refused, not sent
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.amount_paid_et).findViewById(R.id.error_tv).getVisibility());
        type(sheet.requireView(), R.id.amount_paid_et, "800");
        Screens.frame(); // the sheet takes its new height before the note is typed
        type(sheet.requireView(), R.id.note_et, "Hamali at Pune");
        Screens.frame();
        assertTrue("Save lies below the window once the note is typed", Screens.onWindow(sheet.requireView().findViewById(R.id.btn_save)));
        sheet.requireView().findViewById(R.id.btn_save).performClick();

        waitFor(() -> expensesOf(truckId, "other").size() == 1);
        JsonObject added = expensesOf(truckId, "other").get(0);
        assertEquals("LOADING_AND_UNLOADING_LABOUR_CHARGES", str(added, "expenseType"));
        assertEquals(800, added.get("amount").getAsInt());
        waitFor(() -> shows(book.findViewById(R.id.recyclerView), "800"));
        assertFalse(shows(book.findViewById(R.id.recyclerView), "2,500"));
        // its row reads the type as typed, in capitals (it read "Loading and unloading labour charges")
        assertTrue("the type typed in capitals reads otherwise on its row", shows(book.findViewById(R.id.recyclerView), "LOADING AND UNLOADING LABOUR CHARGES"));
        // its row reads the long type whole, wrapping under its start (it was cut to one line: "Loading and Unloading Labou…")
        android.widget.TextView typeRead = ExpensesTest.rowWith(book.findViewById(R.id.recyclerView), "LOADING AND UNLOADING LABOUR CHARGES").findViewById(R.id.expenses_type_tv);
        assertEquals(typeRead.getText() + " is cut", 0, typeRead.getLayout().getEllipsisCount(typeRead.getLayout().getLineCount() - 1));
        ExpensesTest.clickable(ExpensesTest.rowWith(book.findViewById(R.id.recyclerView), "LOADING AND UNLOADING LABOUR CHARGES")).performClick();
        View entry = shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewDriverExpenses.class).requireView();
        Screens.frame();
        assertTrue("the entry's sheet names it last", Screens.above(entry.findViewById(R.id.title_tv), entry.findViewById(R.id.expenses_amount_tv)));
        assertTrue("the entry's amount has no caption", Screens.text(entry).contains("Amount\n₹800\n"));
        // a type the truck has no entry of keeps the book's header, whose filter changes it back (the book read "No other expenses yet")
        ((androidx.fragment.app.DialogFragment) shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewDriverExpenses.class)).dismiss();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        tap(list.findViewById(R.id.expenses_type_button));
        RecyclerView types = shown(book, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).requireView().findViewById(R.id.recyclerView);
        Screens.frame();
        tap(ExpensesTest.rowWith(types, "Driver Bhatta").findViewById(R.id.radio_button));
        tap(shown(book, com.cydaren.app.ui.fragments.FragmentListItemSelect.class).requireView().findViewById(R.id.btn_save));
        waitFor(() -> !shows(list, "LOADING AND UNLOADING LABOUR CHARGES") && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) book.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(Screens.text(book), list.findViewById(R.id.expenses_type_button) != null && shows(list.findViewById(R.id.expenses_type_button), "Driver Bhatta"));
    }

    @Test
    public void maintenanceBillDeletedOnItsEditLeavesTheEntry() {
        signInToHome();
        long truckId = seedTruck("MH04MB2003");
        JsonObject tyre = new JsonObject();
        tyre.addProperty("vehicleId", String.valueOf(truckId));
        tyre.addProperty("expenseParentType", "maintenance");
        tyre.addProperty("expenseType", "Tyre");
        tyre.addProperty("amount", 4000);
        tyre.addProperty("expenseDate", System.currentTimeMillis() / 1000);
        tyre.add("attachments", com.google.gson.JsonParser.parseString("[{\"s3Link\": \"https://example.invalid/tyre-bill.jpg\"}]"));
        seed("expenses", tyre);
        ActivityMaintenanceBook book = open(ActivityMaintenanceBook.class, truckId);
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(list, "Tyre") != null);
        ExpensesTest.clickable(ExpensesTest.rowWith(list, "Tyre")).performClick();
        tap(shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewMaintenanceBook.class).requireView().findViewById(R.id.edit_button));
        FragmentAddMaintenane edit = shown(book, FragmentAddMaintenane.class);
        com.cydaren.app.ui.custom_views.CustomImageUploader bills = edit.requireView().findViewById(R.id.image_uploader);
        RecyclerView strip = bills.findViewById(R.id.recyclerView);
        waitFor(() -> { Screens.frame(); return strip.findViewHolderForAdapterPosition(0) != null; }, // the form fills once the maintenance types load
                () -> "the entry's bill is not shown on its edit");
        tap(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_image1_delete));
        androidx.appcompat.app.AlertDialog ask = question(); // a bill kept on the entry is deleted there once confirmed
        if (ask != null) ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> bills.imageArrayList.isEmpty());
        edit.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> !book.getSupportFragmentManager().getFragments().contains(edit));
        // opened again, the entry has no bill (the form sends no bills once none is left, and the stub kept the one without an id)
        waitFor(() -> ExpensesTest.rowWith(list, "Tyre") != null);
        ExpensesTest.clickable(ExpensesTest.rowWith(list, "Tyre")).performClick();
        View entry = shown(book, com.cydaren.app.ui.fragments.vehicle.FragmentViewMaintenanceBook.class).requireView();
        assertEquals("the deleted bill is still on the entry", View.GONE, entry.findViewById(R.id.attachments_tv).getVisibility());
    }

    @Test
    public void maintenanceWithoutTypeOrAmountIsNotSent() {
        signInToHome();
        long truckId = seedTruck("MH04MB2002");
        ActivityMaintenanceBook book = open(ActivityMaintenanceBook.class, truckId);
        waitFor(() -> shows(book.findViewById(R.id.recyclerView), book.getString(R.string.all_expenses)));
        book.findViewById(R.id.fab).performClick();
        FragmentAddMaintenane sheet = shown(book, FragmentAddMaintenane.class);
        waitFor(() -> sheet.requireView().findViewById(R.id.expenses_type_et).getVisibility() == View.VISIBLE);
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.expenses_type_et).findViewById(R.id.error_tv).getVisibility());
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.amount_paid_et).findViewById(R.id.error_tv).getVisibility());
        assertTrue(expensesOf(truckId, "maintenance").isEmpty());
    }

    /** An EMI plan of 25,000 due on the 5th: the book shows the plan, its next dues from the 5th and the instalment paid. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measure as on a device
    public void emiPlanShowsItsDuesAndPayments() {
        signInToHome();
        long truckId = seedTruck("MH04EM4001");
        long paid = seedExpense(truckId, "emi", "EMI", 25000); // paid 40 days ago
        long paidOn = System.currentTimeMillis() / 1000 - 40 * 86400L;
        synchronized (backend) {
            backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(paid)).addProperty("expenseDate", paidOn);
        }
        ActivityEMIBook book = fromHub(truckId, R.id.button_emi_book, ActivityEMIBook.class);
        waitFor(() -> book.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertFalse("the book offers a Recharge that does nothing", book.findViewById(R.id.fab_recharge).isShown());

        book.findViewById(R.id.fab).performClick();
        FragmentAddEmi sheet = shown(book, FragmentAddEmi.class);
        View form = sheet.requireView();
        assertEquals("Add EMI", text(form, R.id.title_tv));
        Screens.frame();
        assertTrue("the sheet's title is not above its fields", Screens.above(form.findViewById(R.id.title_tv), form.findViewById(R.id.document_name_et)));
        // the name asked for is the financier's, and the switch turns the reminder on
        assertEquals("Finance company name", text(form.findViewById(R.id.document_name_et), R.id.hint_tv));
        assertEquals("Remind me", text(form, R.id.pass_to_party_sw));
        type(form, R.id.document_name_et, "Shriram Transport Finance Company Limited");
        type(form, R.id.emi_amount_et, "25000");
        waitFor(() -> {
            ExpensesTest.clickable(form.findViewById(R.id.due_on_et)).performClick();
            return Shadows.shadowOf(book).peekNextStartedActivity() != null;
        });
        Intent pick = waitForStart(book, ActivityCustomDropDown.class);
        ActivityCustomDropDown days = Robolectric.buildActivity(ActivityCustomDropDown.class, pick).setup().get();
        RecyclerView list = days.findViewById(R.id.recyclerView);
        // neither the due day nor its reminder's (3 days before) reached: a reminder due is pending, not upcoming
        int dayNow = Calendar.getInstance().get(Calendar.DAY_OF_MONTH), dueDay = dayNow >= 2 && dayNow <= 6 ? 20 : 5;
        waitFor(() -> ExpensesTest.rowWith(list, dueDay + "th") != null);
        assertTrue(Screens.text(ExpensesTest.clickable(ExpensesTest.rowWith(list, dueDay + "th"))).contains(dueDay + "th")); // the tap target holds the day
        ExpensesTest.clickable(ExpensesTest.rowWith(list, dueDay + "th")).performClick();
        Shadows.shadowOf(book).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(days).getResultIntent());
        // the field's own "Of every month" follows the day picked
        assertEquals(dueDay + "th", ((com.cydaren.app.ui.custom_views.CustomDropDownNew) form.findViewById(R.id.due_on_et)).valueTv.getText().toString());
        Screens.frame();
        assertTrue("the reminder row lies below the window", Screens.onWindow(form.findViewById(R.id.pass_to_party_sw)));
        form.findViewById(R.id.btn_save).performClick();

        waitFor(() -> records("emis", e -> String.valueOf(truckId).equals(str(e, "vehicleId"))).size() == 1);
        JsonObject emi = records("emis", e -> String.valueOf(truckId).equals(str(e, "vehicleId"))).get(0);
        assertEquals("Shriram Transport Finance Company Limited", str(emi, "financierName"));
        assertEquals(25000, emi.get("emiAmount").getAsInt());
        Calendar due = Calendar.getInstance();
        if (due.get(Calendar.DAY_OF_MONTH) >= dueDay) due.add(Calendar.MONTH, 1);
        due.set(Calendar.DAY_OF_MONTH, dueDay);
        String nextDue = Utils.getDateList(due.getTimeInMillis());
        View rows = book.findViewById(R.id.recyclerView);
        waitFor(() -> shows(rows, "Shriram Transport Finance Company Limited") && shows(rows, "Upcoming") && shows(rows, "Past Payments"),
                () -> "EMI book shows no plan");
        assertEquals("one Add past payment", 1, Screens.text(rows).lines().filter("Add past payment"::equals).count());
        assertTrue("next due " + nextDue, shows(rows, nextDue));
        // the plan's card names its next due date
        View plan = ExpensesTest.rowWith((RecyclerView) rows, "Shriram Transport Finance Company Limited");
        assertEquals(nextDue, text(plan, R.id.date_tv));
        assertTrue("the plan's amount comes before its financier", Screens.above(plan.findViewById(R.id.name_tv), plan.findViewById(R.id.amount_tv)));
        // the card reads the financier's long name whole, wrapping beside More (it was cut to one line: "Shriram Transport Finance Compa…")
        android.text.Layout financier = ((android.widget.TextView) plan.findViewById(R.id.name_tv)).getLayout();
        assertEquals("the financier's name is cut", 0, financier.getEllipsisCount(financier.getLineCount() - 1));
        assertTrue(shows(rows, "25,000"));

        // the next due is an upcoming reminder: marked done, it takes the instalment's payment and shows done,
        // and opened again it lists that instalment done and the next month's as the one due
        String title = "EMI of 25000 due for MH04EM4001";
        RemindersActivity reminders = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        RecyclerView upcoming = reminders.findViewById(R.id.rv_reminders);
        waitFor(() -> {
            Screens.frame();
            return ExpensesTest.rowWith(upcoming, title) != null;
        }, () -> Screens.text(reminders));
        // it falls on its reminder's day, 3 days before the due day that it names
        assertEquals(String.format("%02d", dueDay - 3), text(ExpensesTest.rowWith(upcoming, title), R.id.tv_month_day));
        tap(ExpensesTest.rowWith(upcoming, title).findViewById(R.id.iv_checkbox));
        View pay = shown(reminders, FragmentAddPastEmi.class).requireView();
        assertEquals("EMI " + nextDue, text(pay, R.id.title_tv));
        assertTrue("the sheet's title is not above its amount", Screens.above(pay.findViewById(R.id.title_tv), pay.findViewById(R.id.amount_paid_et)));
        pay.findViewById(R.id.btn_save).performClick();
        waitFor(() -> expensesOf(truckId, "emi").size() == 2);
        waitFor(() -> {
            Screens.frame();
            return struck(ExpensesTest.rowWith(upcoming, title));
        }, () -> "the reminder stays undone: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RemindersActivity again = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        RecyclerView listed = again.findViewById(R.id.rv_reminders);
        Calendar following = (Calendar) due.clone();
        following.add(Calendar.MONTH, 1);
        java.text.SimpleDateFormat dayMonth = new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH);
        waitFor(() -> {
            Screens.frame();
            return ExpensesTest.rowWith(listed, dayMonth.format(following.getTime())) != null;
        }, () -> Screens.text(again));
        assertTrue(struck(ExpensesTest.rowWith(listed, dayMonth.format(due.getTime()))));
        assertFalse(struck(ExpensesTest.rowWith(listed, dayMonth.format(following.getTime()))));
        // the paid instalment is not due again: the book's next due is the following month's
        ActivityEMIBook after = fromHub(truckId, R.id.button_emi_book, ActivityEMIBook.class);
        RecyclerView plans = after.findViewById(R.id.recyclerView);
        waitFor(() -> ExpensesTest.rowWith(plans, "Shriram Transport Finance Company Limited") != null);
        assertEquals(Utils.getDateList(following.getTimeInMillis()), text(ExpensesTest.rowWith(plans, "Shriram Transport Finance Company Limited"), R.id.date_tv));
        // a past payment's sheet reads its values before Edit and Delete, and its Edit reads the day it was paid (it read today)
        ExpensesTest.clickable(ExpensesTest.rowWith(plans, Utils.getDateList(paidOn * 1000))).performClick();
        View entry = shown(after, com.cydaren.app.ui.fragments.vehicle.FragmentViewEMI.class).requireView();
        Screens.frame();
        assertTrue("Edit comes before the amount paid", Screens.above(entry.findViewById(R.id.amount_paid_tv), entry.findViewById(R.id.edit_button)));
        tap(entry.findViewById(R.id.edit_button));
        FragmentAddPastEmi editPaid = shown(after, FragmentAddPastEmi.class);
        assertEquals(Utils.getDateList(paidOn * 1000), ((com.cydaren.app.ui.custom_views.CustomDropDownNew) editPaid.requireView().findViewById(R.id.date_et)).valueTv.getText().toString());
        editPaid.dismiss();
        // an EMI made 20 days ago, due today (the 28th from the 29th on) and not paid: its instalment is pending, where it read next month's
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_MONTH, Math.min(today.get(Calendar.DAY_OF_MONTH), 28));
        JsonObject other = new JsonObject();
        other.addProperty("vehicleId", String.valueOf(seedTruck("MH04EM4002")));
        other.addProperty("emiAmount", 700);
        other.addProperty("dueDate", String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        other.addProperty("createdAt", System.currentTimeMillis() - 20 * 86_400_000L);
        other.addProperty("isReminderEnabled", true);
        seed("emis", other);
        // one saved with its Remind me switch off is not listed
        JsonObject silent = other.deepCopy();
        silent.addProperty("vehicleId", String.valueOf(seedTruck("MH04EM4003")));
        silent.addProperty("isReminderEnabled", false);
        seed("emis", silent);
        RemindersActivity pending = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) pending.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> {
            Screens.frame();
            View row = ExpensesTest.rowWith(pending.findViewById(R.id.rv_reminders), "EMI of 700 due for MH04EM4002");
            return row != null && Screens.text(row).contains(dayMonth.format(today.getTime()));
        }, () -> Screens.text(pending));
        assertFalse("an EMI with its reminder off is listed", Screens.text(pending).contains("MH04EM4003"));
        // one made 40 days ago whose last month's instalment is unpaid: marked done, it asks the payment of that instalment (it asked today's)
        JsonObject late = other.deepCopy();
        late.addProperty("vehicleId", String.valueOf(seedTruck("MH04EM4004")));
        late.addProperty("createdAt", System.currentTimeMillis() - 40 * 86_400_000L);
        seed("emis", late);
        Calendar lastMonth = (Calendar) today.clone();
        lastMonth.add(Calendar.MONTH, -1);
        RemindersActivity overdue = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) overdue.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> {
            Screens.frame();
            return ExpensesTest.rowWith(overdue.findViewById(R.id.rv_reminders), "EMI of 700 due for MH04EM4004") != null;
        }, () -> Screens.text(overdue));
        tap(ExpensesTest.rowWith(overdue.findViewById(R.id.rv_reminders), "EMI of 700 due for MH04EM4004").findViewById(R.id.iv_checkbox));
        FragmentAddPastEmi payLate = shown(overdue, FragmentAddPastEmi.class);
        assertEquals("EMI " + Utils.getDateList(lastMonth.getTimeInMillis()), text(payLate.requireView(), R.id.title_tv));
        payLate.dismiss();
        // marked fully paid from the plan's menu, it reads Completed when opened again, with nothing due or to pay
        tap(plans.findViewById(R.id.more_button));
        ((android.widget.ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 1, 1); // Mark EMI completed
        question().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "COMPLETED".equals(str(records("emis", e -> String.valueOf(truckId).equals(str(e, "vehicleId"))).get(0), "status")));
        RecyclerView paidUp = fromHub(truckId, R.id.button_emi_book, ActivityEMIBook.class).findViewById(R.id.recyclerView);
        waitFor(() -> shows(paidUp, "Shriram Transport Finance Company Limited"));
        assertTrue(Screens.text(paidUp), shows(paidUp, "COMPLETED") && !shows(paidUp, "Upcoming") && !shows(paidUp, "Add past payment"));
    }

    /** An instalment paid from Add past payment is not offered again: the sheet opened again reads the book's next due, not the month paid. */
    @Test
    public void pastPaymentOpenedAgainOffersTheNextInstalment() {
        signInToHome();
        long truckId = seedTruck("MH04EM4005");
        Calendar due = Calendar.getInstance(); // due today (the 28th from the 29th on), the EMI made 5 days ago
        due.set(Calendar.DAY_OF_MONTH, Math.min(due.get(Calendar.DAY_OF_MONTH), 28));
        JsonObject emi = new JsonObject();
        emi.addProperty("vehicleId", String.valueOf(truckId));
        emi.addProperty("financierName", "Axis Bank");
        emi.addProperty("emiAmount", 700);
        emi.addProperty("dueDate", String.valueOf(due.get(Calendar.DAY_OF_MONTH)));
        emi.addProperty("createdAt", System.currentTimeMillis() - 5 * 86_400_000L);
        seed("emis", emi);
        Calendar next = (Calendar) due.clone();
        next.add(Calendar.MONTH, 1);
        ActivityEMIBook book = open(ActivityEMIBook.class, truckId);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        String[] offered = {Utils.getDateList(due.getTimeInMillis()), Utils.getDateList(next.getTimeInMillis())};
        for (int n = 0; n < 2; n++) {
            String nextDue = offered[n];
            waitFor(() -> shows(rows, "Next") && text(ExpensesTest.rowWith(rows, "Axis Bank"), R.id.date_tv).equals(nextDue), () -> Screens.text(rows));
            ExpensesTest.tapTarget(VehicleBooksTest.shownText(rows, "Add past payment")).performClick();
            FragmentAddPastEmi sheet = shown(book, FragmentAddPastEmi.class);
            waitFor(() -> FragmentAddPastEmi.count_of_due_dates != null); // the due dates' answer, which may set the date
            assertEquals(nextDue, ((com.cydaren.app.ui.custom_views.CustomDropDownNew) sheet.requireView().findViewById(R.id.emi_date_et)).valueTv.getText().toString());
            if (n == 0) {
                String amount = text(sheet.requireView().findViewById(R.id.amount_paid_et), R.id.input_et);
                type(sheet.requireView(), R.id.amount_paid_et, "0"); // a zero instalment is refused, not sent
                sheet.requireView().findViewById(R.id.btn_save).performClick();
                assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.amount_paid_et).findViewById(R.id.error_tv).getVisibility());
                type(sheet.requireView(), R.id.amount_paid_et, amount);
                sheet.requireView().findViewById(R.id.btn_save).performClick();
                waitFor(() -> expensesOf(truckId, "emi").size() == 1 && !sheet.isAdded());
            } else { // nor is it among the EMI dates to pick (it was, and picked, was recorded twice)
                tap(sheet.requireView().findViewById(R.id.emi_date_et));
                RecyclerView dates = Robolectric.buildActivity(ActivityCustomDropDown.class, waitForStart(book, ActivityCustomDropDown.class)).setup().get().findViewById(R.id.recyclerView);
                waitFor(() -> dates.getChildCount() > 0);
                assertFalse(Screens.text(dates), shows(dates, offered[0]));
            }
        }
    }

    /** The EMI book of a truck with a plan of 25,000 and a payment made 20 days ago, built to be turned. */
    static org.robolectric.android.controller.ActivityController<ActivityEMIBook> emiBookToTurn(String number) {
        long truckId = seedTruck(number);
        JsonObject plan = new JsonObject();
        plan.addProperty("vehicleId", String.valueOf(truckId));
        plan.addProperty("financierName", "Axis Bank");
        plan.addProperty("emiAmount", 25000);
        plan.addProperty("dueDate", "5");
        plan.addProperty("createdAt", System.currentTimeMillis() - 40 * 86_400_000L);
        seed("emis", plan);
        long paid = seedExpense(truckId, "emi", "EMI", 25000);
        synchronized (backend) {
            backend.state().getAsJsonObject("expenses").getAsJsonObject(String.valueOf(paid)).addProperty("expenseDate", System.currentTimeMillis() / 1000 - 20 * 86400L);
        }
        org.robolectric.android.controller.ActivityController<ActivityEMIBook> turned = Robolectric.buildActivity(ActivityEMIBook.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityEMIBook.class).putExtra("truckId", truckId)).setup();
        waitFor(() -> ExpensesTest.rowWith(turned.get().findViewById(R.id.recyclerView), "Axis Bank") != null);
        return turned;
    }

    /** The EMI book turned with its plan's Edit form open opens again without it, and Edit opens it anew, which saves the amount unchanged (the save went to no truck and closed the app: Android put the form back without the book's truck and listener). */
    @Test
    public void emiFormTurnedOpensAgain() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityEMIBook> turned = emiBookToTurn("MH04EM4007");
        for (int n = 0; n < 2; n++) {
            RecyclerView plans = turned.get().findViewById(R.id.recyclerView);
            waitFor(() -> ExpensesTest.rowWith(plans, "Axis Bank") != null);
            tap(plans.findViewById(R.id.more_button));
            ((android.widget.ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                    .performItemClick(null, 0, 0); // Edit
            shown(turned.get(), FragmentAddEmi.class);
            if (n == 0) {
                turned.recreate();
                idle();
                assertTrue("the form put back without the book's listener stays open",
                        turned.get().getSupportFragmentManager().getFragments().stream().noneMatch(FragmentAddEmi.class::isInstance));
            }
        }
        FragmentAddEmi form = shown(turned.get(), FragmentAddEmi.class);
        form.requireView().findViewById(R.id.btn_save).performClick();
        waitFor(() -> !form.isAdded());
        String truckId = String.valueOf(turned.get().getIntent().getLongExtra("truckId", 0));
        JsonObject plan = records("emis", e -> truckId.equals(str(e, "vehicleId"))).get(0);
        assertEquals("25000", str(plan, "emiAmount"));
    }

    /** The EMI plan's Edit form, whose save is answered once the user has left the app, closes, the plan saved with its new amount (the app closed on the form's closing). */
    @Test
    public void emiSavedInTheBackgroundClosesItsForm() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityEMIBook> away = emiBookToTurn("MH04EM4009");
        tap(away.get().findViewById(R.id.recyclerView).findViewById(R.id.more_button));
        ((android.widget.ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0); // Edit
        FragmentAddEmi form = shown(away.get(), FragmentAddEmi.class);
        type(form.requireView(), R.id.emi_amount_et, "30000");
        synchronized (backend) { // the answer comes after the user leaves the app
            form.requireView().findViewById(R.id.btn_save).performClick();
            away.pause().stop();
        }
        waitFor(() -> !form.isAdded());
        String truckId = String.valueOf(away.get().getIntent().getLongExtra("truckId", 0));
        assertEquals("30000", str(records("emis", e -> truckId.equals(str(e, "vehicleId"))).get(0), "emiAmount"));
    }

    /** The EMI book turned with a past payment's sheet open opens again without it, and the payment's row opens it anew, whose Edit opens the payment (the app closed: Android put the sheet back without the payment). */
    @Test
    public void emiPaymentSheetTurnedOpensAgain() {
        signInToHome();
        org.robolectric.android.controller.ActivityController<ActivityEMIBook> turned = emiBookToTurn("MH04EM4008");
        String paidOn = Utils.getDateList(System.currentTimeMillis() - 20 * 86_400_000L);
        for (int n = 0; n < 2; n++) {
            RecyclerView rows = turned.get().findViewById(R.id.recyclerView);
            waitFor(() -> ExpensesTest.rowWith(rows, paidOn) != null, () -> Screens.text(rows));
            ExpensesTest.clickable(ExpensesTest.rowWith(rows, paidOn)).performClick();
            shown(turned.get(), com.cydaren.app.ui.fragments.vehicle.FragmentViewEMI.class);
            if (n == 0) {
                turned.recreate();
                idle();
                assertTrue("the sheet put back without its payment stays open", turned.get().getSupportFragmentManager().getFragments().stream()
                        .noneMatch(com.cydaren.app.ui.fragments.vehicle.FragmentViewEMI.class::isInstance));
            }
        }
        tap(shown(turned.get(), com.cydaren.app.ui.fragments.vehicle.FragmentViewEMI.class).requireView().findViewById(R.id.edit_button));
        FragmentAddPastEmi edit = shown(turned.get(), FragmentAddPastEmi.class);
        assertEquals(paidOn, ((com.cydaren.app.ui.custom_views.CustomDropDownNew) edit.requireView().findViewById(R.id.date_et)).valueTv.getText().toString());
    }

    /** Whether the reminder row shows its title struck through, as a done reminder. */
    static boolean struck(View row) {
        return row != null && (((android.widget.TextView) row.findViewById(R.id.tv_title)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }
}
