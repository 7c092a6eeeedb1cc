/*
 * Loads upcoming reminders, with done and due ones included, in pages of at least 10, and flattens
 * them into month section rows and reminder rows for UpcomingFragment's list. The constructor
 * fetches the first page. Later calls to fetchUpcomingReminders pass the showAfter cursor from the
 * previous response, and each response is appended to the rows already held. The cursor,
 * end-of-list flag and last month label persist between fetches until resetPagination clears them.
 * updateDoneStatus toggles one held row and returns its position for the adapter.
 */
package com.cydaren.app.ui.reminders.fragments;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.reminders.models.Reminder;
import com.cydaren.app.ui.reminders.models.ReminderDTO;
import com.cydaren.app.ui.reminders.models.ReminderResponse;
import com.cydaren.app.ui.reminders.models.list.EmptyStateItem;
import com.cydaren.app.ui.reminders.models.list.ListItem;
import com.cydaren.app.ui.reminders.models.list.MonthSectionItem;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;
import com.cydaren.app.utility.DateUtils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class UpcomingController extends BaseController {
    private final MutableLiveData<ArrayList<ListItem>> remindersLiveData = new MutableLiveData<>();
    /**
     * Held rows: after each emission this is the LiveData's current value, and updateDoneStatus
     * edits it in place.
     */
    private ArrayList<ListItem> remindersArrayList = new ArrayList<>();
    private final MutableLiveData<ReminderDTO> reminderDTO = new MutableLiveData<>();
    /**
     * lastDate of the latest response; while it is 0 no showAfter is sent, which asks for the
     * first page.
     */
    private long showAfter = 0L;
    private boolean isLastPage = false;
    /**
     * Survives between pages so a month split across two responses keeps a single section row.
     */
    private String lastMonthHeader = null;
    private final Context viewContext;

    public UpcomingController(Context context) {
        // The base gets the application context, while the caller's context goes to the response
        // handler through viewContext.
        super(context.getApplicationContext());

        viewContext = context;
        // Page one is requested at construction; the result waits in the LiveData until the
        // fragment observes it.
        fetchUpcomingReminders();
    }

    private void handleRequestResponse(HashMap<String, Object> query) {
        apiService
                .fetchReminderList(query)
                .enqueue(
                        new RetrofitResponseHandler<ReminderDTO, ReminderResponse>(
                                viewContext, loading) {
                            @Override
                            protected void onDataReceived(ReminderDTO data) {
                                // Published before the null check, so every successful response
                                // reaches getReminderDTO observers.
                                reminderDTO.setValue(data);
                                if (data.getReminders() != null) {
                                    showAfter = data.getLastDate();
                                    // The request asks for 10, so a shorter page (say 4) marks the
                                    // end and stops the scroll listener; exactly 10 allows another
                                    // fetch.
                                    isLastPage = data.getCurrentPageSize() < 10;
                                    ArrayList<ListItem> list = new ArrayList<>();
                                    // Here the held remindersArrayList is appended to, not the
                                    // LiveData value. Both refer to the same list after every
                                    // emission, and resetPagination replaces both with one empty list.
                                    if (!remindersArrayList.isEmpty()) {
                                        list.addAll(remindersArrayList);
                                    }
                                    for (Reminder reminder : data.getReminders()) {
                                        // A reminder with null or no line items contributes
                                        // nothing, not even its month header.
                                        if (reminder.getLineItems() != null
                                                && !reminder.getLineItems().isEmpty()) {
                                            String monthHeader =
                                                    DateUtils.getFormattedDate(
                                                            DateUtils.fromEpoch(reminder.getDate()),
                                                            "MMMM, yyyy");
                                            // Example: dates in January, January and February
                                            // yield a January header, rows, a February header,
                                            // rows. A next page starting in February adds no
                                            // header.
                                            if (lastMonthHeader == null
                                                    || !lastMonthHeader.equals(monthHeader)) {
                                                MonthSectionItem monthSectionItem =
                                                        new MonthSectionItem();
                                                monthSectionItem.setMonthLabel(monthHeader);
                                                list.add(monthSectionItem);
                                                lastMonthHeader = monthHeader;
                                            }

                                            for (int i = 0; i < reminder.getLineItems().size(); i++) {
                                                ReminderItem item =
                                                        ReminderItem.fromLineItem(
                                                                reminder.getLineItems().get(i),
                                                                reminder,
                                                                UpcomingController.this.context);
                                                // The first line item of each reminder carries the
                                                // header flag; the rest are plain rows.
                                                item.setHeader(i == 0);
                                                list.add(item);
                                            }
                                        }
                                    }
                                    // The placeholder uses the upcoming tab label and appears only
                                    // when neither earlier pages nor this one had rows.
                                    if (list.isEmpty()) {
                                        list.add(new EmptyStateItem(R.string.reminder_tab_upcoming));
                                    }
                                    // Each page makes a new instance, so the adapter receives a
                                    // different list when paging.
                                    remindersArrayList = list;
                                    remindersLiveData.setValue(remindersArrayList);
                                }
                            }
                        });
    }

    public void fetchUpcomingReminders() {
        loading.setValue(true);

        HashMap<String, Object> query = new HashMap<>();
        // Both flags are true here, where the pending tab sends false for both.
        query.put("showDone", true);
        query.put("showDue", true);
        // Must agree with the 10 that onDataReceived compares against.
        query.put("minPageSize", 10);
        if (showAfter > 0) {
            query.put("showAfter", showAfter);
        }
        handleRequestResponse(query);
    }

    public LiveData<ReminderDTO> getReminderDTO() {
        return reminderDTO;
    }

    public LiveData<ArrayList<ListItem>> getRemindersLiveData() {
        return remindersLiveData;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void resetPagination() {
        showAfter = 0;
        isLastPage = false;
        lastMonthHeader = null;
        // The cursor fields are always cleared, but the empty list is emitted only if something
        // was shown before.
        if (remindersLiveData.getValue() != null) remindersLiveData.setValue(remindersArrayList = new ArrayList<>());
    }

    public int updateDoneStatus(ReminderItem item) {
        int index = -1;
        // Linear search by id over ReminderItem rows only; the first match wins.
        for (int i = 0; i < remindersArrayList.size(); i++) {
            ListItem listItem = remindersArrayList.get(i);
            if (listItem instanceof ReminderItem && ((ReminderItem) listItem).getId() == item.getId()) {
                index = i;
                break;
            }
        }
        // When no row matches, for example after a reset emptied the list, the method returns -1
        // and emits nothing.
        if (index == -1) return -1;
        ReminderItem updatedItem =
                ReminderItem.clone(((ReminderItem) remindersArrayList.get(index)).setDone(!item.isDone()));
        remindersArrayList.set(index, updatedItem);
        // Re-emits the same list object, so the fragment notifies the adapter itself at the
        // returned index.
        remindersLiveData.setValue(remindersArrayList);
        return index;
    }
}
