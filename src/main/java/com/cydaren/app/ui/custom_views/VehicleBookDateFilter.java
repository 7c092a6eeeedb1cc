package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.fragments.DateRangeSelectionBottomSheet;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;

/**
 * Date range button of the books and reports. startDateTime and endDateTime hold the chosen range
 * as epoch seconds in strings, from the start of the first day to the end of the last; they start
 * at the default range, all months (1 January 2019 to today).
 */
public class VehicleBookDateFilter extends LinearLayout {

    public final TextView dateRangeButton;
    public String startDateTime = getDefaultStart();
    public String endDateTime = getDefaultEnd();
    private int selectedPosition;
    private Calendar startCalendar;
    private Calendar endCalendar;

    public VehicleBookDateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateRangeButton = new TextView(context);
        dateRangeButton.setText(R.string.all_months);
        addView(dateRangeButton);
    }

    public static String getDefaultStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, Calendar.JANUARY, 1);
        return String.valueOf(startOfDay(calendar));
    }

    public static String getDefaultEnd() {
        return String.valueOf(endOfDay(Calendar.getInstance()));
    }

    /**
     * Lets the user pick a range (all months, last three months or custom), then stores it and
     * calls listener with the picked option's position.
     */
    public void dataRangeSelection(ListItemSelection listener) {
        DateRangeSelectionBottomSheet sheet = new DateRangeSelectionBottomSheet();
        sheet.setSelectedPosition(selectedPosition);
        sheet.setStartCalendar(startCalendar);
        sheet.setEndCalendar(endCalendar);
        sheet.listener = (position, start, end) -> {
            selectedPosition = position;
            startCalendar = start;
            endCalendar = end;
            startDateTime = String.valueOf(startOfDay(start));
            endDateTime = String.valueOf(endOfDay(end));
            if (position == 0) {
                dateRangeButton.setText(R.string.all_months);
            } else if (position == 1) {
                dateRangeButton.setText(R.string.last_three_months);
            } else {
                dateRangeButton.setText(Utils.getDateMonth(start.getTimeInMillis()) + " - " + Utils.getDateMonth(end.getTimeInMillis()));
            }
            listener.selectedPosition(position, this);
        };
        sheet.show(getActivity().getSupportFragmentManager(), sheet.getTag());
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private static long startOfDay(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    private static long endOfDay(Calendar day) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis() / 1000;
    }
}
