/*
 * Loads pending reminders page by page and turns them into a flat list of month section rows and
 * reminder rows for a RecyclerView. The constructor starts the first request. Each later
 * fetchPendingReminders call sends the showAfter cursor saved from the previous response, and
 * onDataReceived appends the new page to the rows already emitted. The cursor, isLastPage and
 * lastMonthHeader carry over between fetches until resetPagination clears them, so a reload from
 * the start must call it before fetching. updateDoneStatus flips one row in place and reports its
 * position.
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

public class PendingController extends BaseController {
    /**
     * Each emission is the whole list from the first page on. A new page yields a new ArrayList,
     * while a done toggle re-emits the same instance.
     */
    private final MutableLiveData<ArrayList<ListItem>> remindersLiveData = new MutableLiveData<>();
    /**
     * The list last emitted, or the empty one set by resetPagination; updateDoneStatus searches
     * and edits it.
     */
    private ArrayList<ListItem> remindersArrayList = new ArrayList<>();
    private final MutableLiveData<ReminderDTO> reminderDTO = new MutableLiveData<>();
    /**
     * Cursor taken from the last response's lastDate; while it is 0 the query leaves showAfter out
     * and asks for the first page.
     */
    private long showAfter = 0L;
    private boolean isLastPage = false;
    /**
     * Kept across pages so a month that continues onto the next page gets no second section row.
     */
    private String lastMonthHeader = null;
    private final Context viewContext;

    public PendingController(Context context) {
        // The base controller receives the application context, while viewContext keeps the
        // caller's context for the response handler.
        super(context.getApplicationContext());

        viewContext = context;
        // Page one is requested as soon as the controller exists, before any observer is attached;
        // the LiveData holds the result until one is.
        fetchPendingReminders();
    }

    private void handleRequestResponse(HashMap<String, Object> query) {
        apiService
                .fetchReminderList(query)
                .enqueue(
                        new RetrofitResponseHandler<ReminderDTO, ReminderResponse>(
                                viewContext, loading) {
                            @Override
                            protected void onDataReceived(ReminderDTO data) {
                                // The DTO is published before the null check, so its observer
                                // hears about every successful response, even one without
                                // reminders.
                                reminderDTO.setValue(data);
                                if (data.getReminders() != null) {
                                    showAfter = data.getLastDate();
                                    // The request asks for 10, so a shorter page ends paging: a
                                    // page of 7 sets isLastPage, and a page of exactly 10 allows
                                    // one more fetch.
                                    isLastPage = data.getCurrentPageSize() < 10;

                                    ArrayList<ListItem> list = new ArrayList<>();
                                    // Earlier pages come first, read from the LiveData. After
                                    // resetPagination it holds an empty list, so a refresh starts
                                    // from nothing.
                                    if (remindersLiveData.getValue() != null
                                            && !remindersLiveData.getValue().isEmpty()) {
                                        list.addAll(0, remindersLiveData.getValue());
                                    }

                                    for (Reminder reminder : data.getReminders()) {
                                        // A reminder with null or no line items adds no row and no
                                        // month header.
                                        if (reminder.getLineItems() != null
                                                && !reminder.getLineItems().isEmpty()) {
                                            String monthHeader =
                                                    DateUtils.getFormattedDate(
                                                            DateUtils.fromEpoch(reminder.getDate()),
                                                            "MMMM, yyyy");
                                            // Example: reminders dated March, March and April give
                                            // a March header, two reminders' rows, then an April
                                            // header. A next page that opens in April adds no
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
                                                                PendingController.this.context);
                                                // Only the first line item of each reminder is
                                                // flagged as header, so a reminder with three items
                                                // yields one header row and two plain ones.
                                                item.setHeader(i == 0);
                                                list.add(item);
                                            }
                                        }
                                    }
                                    // The placeholder appears only when no earlier rows exist and
                                    // this page added none.
                                    if (list.isEmpty()) {
                                        list.add(new EmptyStateItem(R.string.pending));
                                    }
                                    // Saving before emitting keeps remindersArrayList and the
                                    // LiveData value the same instance, which updateDoneStatus
                                    // relies on.
                                    remindersArrayList = list;
                                    remindersLiveData.setValue(remindersArrayList);
                                }
                            }
                        });
    }

    public void fetchPendingReminders() {
        // Set before the request so the scroll listener, which reads this flag, does not request
        // the same page twice.
        loading.setValue(true);

        HashMap<String, Object> query = new HashMap<>();
        query.put("showDone", false);
        query.put("showDue", false);
        // Must match the 10 that onDataReceived compares the page size against.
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

    /**
     * Clears the cursor, end flag and month header so the next fetch rebuilds from page one. The
     * held list is replaced by an empty one: the adapter shows the old one, which must not change under it.
     */
    public void resetPagination() {
        showAfter = 0;
        isLastPage = false;
        lastMonthHeader = null;
        // Nothing is emitted if nothing has been shown yet.
        if (remindersLiveData.getValue() != null) remindersLiveData.setValue(remindersArrayList = new ArrayList<>());
    }

    public int updateDoneStatus(ReminderItem item) {
        int index = -1;
        // Finds the first ReminderItem with the same id; the instanceof test skips section and
        // empty-state rows.
        for (int i = 0; i < remindersArrayList.size(); i++) {
            ListItem listItem = remindersArrayList.get(i);
            if (listItem instanceof ReminderItem && ((ReminderItem) listItem).getId() == item.getId()) {
                index = i;
                break;
            }
        }
        // -1 tells the caller there is no such row, for example after a reset replaced the list.
        if (index == -1) return -1;
        ReminderItem updatedItem =
                ReminderItem.clone(((ReminderItem) remindersArrayList.get(index)).setDone(!item.isDone()));
        remindersArrayList.set(index, updatedItem);
        // The same list instance is emitted, so the fragment also notifies the adapter at the
        // returned index.
        remindersLiveData.setValue(remindersArrayList);
        return index;
    }
}
