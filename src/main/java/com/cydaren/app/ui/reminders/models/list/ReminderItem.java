/*
 * Builds one display row of the reminders list from a LineItem and the date of its parent
 * Reminder. fromLineItem formats the date into English day, month and weekday strings, joins the
 * line item's TransactionParam pieces into a styled subtitle with grey bullet separators, and
 * records today and overdue flags. All fields take part in equals and hashCode; isDone and
 * isHeader are the only mutable ones, and clone copies every field into a new instance so a
 * changed copy can differ from its source.
 */
package com.cydaren.app.ui.reminders.models.list;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.cydaren.app.ui.reminders.models.LineItem;
import com.cydaren.app.ui.reminders.models.Reminder;
import com.cydaren.app.ui.reminders.models.TransactionParam;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class ReminderItem extends ListItem {

    private final String title;
    /**
     * clone passes this same builder reference, so a row and its copy share one subtitle object.
     */
    private final SpannableStringBuilder subtitle;
    private final String month;
    private final long id;
    private final long entityId;
    private final String entityType;
    private final String expenseId;
    private final String dayOfMonth;
    private final String dayOfWeek;
    private final boolean isOverdue;
    private final boolean isToday;
    /**
     * Both mutable flags are part of equals and hashCode, so changing them changes the row's
     * equality and hash.
     */
    private boolean isDone;
    private boolean isHeader;


    public ReminderItem(boolean isDone, boolean isToday, boolean isOverdue, boolean isHeader, String title, SpannableStringBuilder subtitle, String month, String dayOfMonth, String dayOfWeek, long id, String entityType, long entityId, String expenseId) {
        this.isDone = isDone;
        this.isToday = isToday;
        this.isHeader = isHeader;
        this.title = title;
        this.subtitle = subtitle;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
        this.isOverdue = isOverdue;
        this.id = id;
        this.entityType = entityType;
        this.entityId = entityId;
        this.expenseId = expenseId;
    }

    /**
     * Copies every field through the getters; clone(item).setDone(true) gives a new row unequal to
     * item because isDone differs, while item itself keeps its old state.
     */
    public static ReminderItem clone(ReminderItem oldItem) {
        return new ReminderItem(oldItem.isDone(), oldItem.isToday, oldItem.isOverdue(), oldItem.isHeader(), oldItem.getTitle(), oldItem.getSubtitle(), oldItem.getMonth(), oldItem.getDayOfMonth(),
                oldItem.getDayOfWeek(), oldItem.getId(), oldItem.getEntityType(), oldItem.getEntityId(), oldItem.getExpenseId());
    }

    public static ReminderItem fromLineItem(LineItem lineItem, Reminder reminder, Context context) {
        // The reminder date is in epoch seconds and isToday wants milliseconds; the long multiply
        // turns 1700000000 into 1700000000000 without int overflow.
        boolean isToday = DateUtils.isToday(reminder.getDate() * 1000);
        Calendar calendar = com.cydaren.app.utility.DateUtils.fromEpoch(reminder.getDate());
        // Locale.ENGLISH keeps names in English whatever the device locale; the fifth of a month
        // falling on a Tuesday gives "05" here and "Tue" for the weekday, with "MMMM" giving the
        // full month name.
        String dayOfMonth = new SimpleDateFormat("dd", Locale.ENGLISH).format(calendar.getTime());
        String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(calendar.getTime());
        String dayOfWeek = new SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.getTime());

        SpannableStringBuilder subtitle = new SpannableStringBuilder();
        // The null check sits in the loop condition, so a missing list simply skips the loop and
        // leaves the subtitle empty.
        for (int j = 0; lineItem.getTransactionParams() != null && j < lineItem.getTransactionParams().size(); j++) {
            TransactionParam param = lineItem.getTransactionParams().get(j);
            SpannableString itemText = new SpannableString(param.getText());
            // Date pieces replace their raw text: the string is parsed as epoch seconds, scaled to
            // milliseconds and shown as day plus short month.
            if (param.isDate()) {
                itemText = new SpannableString(
                        Utils.getStdFormattedDate(Utils.convertStingToLong(param.getText()) * 1000L, "dd MMM"));
            }
            // Entity pieces get the subtitle text style only on items not yet done; done items
            // show every piece plain.
            if (param.isIsEntity() && !lineItem.isIsDone()) {
                itemText.setSpan(
                        new TextAppearanceSpan(
                                context,
                                R.style.ReminderSubtitleStyle),
                        0,
                        itemText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            subtitle.append(itemText);
            // Separators go between pieces only, so three pieces A, B, C become "A • B • C" with
            // nothing after the last.
            if (j != lineItem.getTransactionParams().size() - 1) {
                SpannableString circledDot = new SpannableString(" \u2022 ");
                // The colour span covers index 1 to 2, only the bullet, leaving the surrounding
                // spaces unstyled.
                circledDot.setSpan(new ForegroundColorSpan(Color.parseColor("#adadad")), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                subtitle.append(circledDot);
            }
        }

        // Rows built here never start as headers; setHeader can mark one afterwards.
        return new ReminderItem(lineItem.isIsDone(), isToday, com.cydaren.app.utility.DateUtils.isOverdue(calendar), false, lineItem.getDisplayTitle(), subtitle, month, dayOfMonth, dayOfWeek, lineItem.getId(), lineItem.getEntityType(), lineItem.getEntityId(), lineItem.getExpenseId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReminderItem that = (ReminderItem) o;
        // title, month and the day strings are compared with equals() and so must be
        // non-null; expenseId, entityType and subtitle may be null.
        return isDone == that.isDone &&
                isToday == that.isToday &&
                isOverdue == that.isOverdue &&
                isHeader == that.isHeader &&
                id == that.id &&
                entityId == that.entityId &&
                Objects.equals(expenseId, that.expenseId) &&
                title.equals(that.title) &&
                Objects.equals(entityType, that.entityType) &&
                Objects.equals(subtitle, that.subtitle) &&
                month.equals(that.month) &&
                dayOfMonth.equals(that.dayOfMonth) &&
                dayOfWeek.equals(that.dayOfWeek);
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public long getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Maps entityType to a readable label with a case-sensitive switch: null gives null, and any
     * unmatched value, including "EMI" in upper case, gives "Generic reminder".
     */
    public String getReminderType() {
        if (entityType == null) return null;
        switch (entityType) {
            case "emi":
                return "Vehicle EMI reminder";
            case "document":
                return "Vehicle document reminder";
            case "maintenance":
                return "Vehicle maintenance reminder";
            case "trip":
                return "Trip collection reminder";
            case "customer":
                return "Party collection reminder";
            default:
                return "Generic reminder";
        }
    }

    public SpannableStringBuilder getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal rows hash alike.
        return Objects.hash(isDone, isToday, isOverdue, isHeader, id, entityId, expenseId, title, entityType, subtitle, month, dayOfMonth, dayOfWeek);
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    public boolean isToday() {
        return isToday;
    }

    /**
     * Changes this row in place and returns it for chaining; a row already stored in a hash-based
     * collection will not be found under its new hash.
     */
    public ReminderItem setDone(boolean done) {
        isDone = done;
        return this;
    }

    /**
     * Unlike setDone this returns nothing, so it cannot be chained.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }
}
