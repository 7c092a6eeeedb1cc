/*
 * Stand-in for material-calendarview 2.x (com.prolificinteractive:material-calendarview; the
 * registry serves only the 1.x API). It shows one month at a time (arrows move between months) and
 * selects days by tapping, one day in single mode, or a first and a last day in range mode, which
 * the layout asks for with app:mcv_selectionMode="range". Days outside the minimum and maximum
 * dates can't be tapped; decorators set a day's background and selection drawables.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library view, this stub saves no instance state, so the selection, limits and shown
 * month are lost when the activity is recreated.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_SINGLE = 1;
    /**
     * Only single and range modes exist here: any other mode value, the library's none (0) and
     * multiple (2) included, acts as single selection in onDayClicked.
     */
    public static final int SELECTION_MODE_RANGE = 3;

    private final TextView title;
    private final LinearLayout weeks;
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private LocalDate month;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int modeAttr = getResources().getIdentifier("mcv_selectionMode", "attr", context.getPackageName());
        if (attrs != null && modeAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{modeAttr});
            selectionMode = a.getInt(0, SELECTION_MODE_SINGLE);
            a.recycle();
        }
        Calendar today = Calendar.getInstance();
        month = LocalDate.of(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);

        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        // These arrows move to any month, while the library only pages between the months of the
        // minimum and maximum dates.
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        // Both this weekday row and the grid built in refresh always start on Sunday in this stub,
        // whereas the library starts them on the locale's first day of the week unless the layout
        // sets another.
        LocalDate sunday = LocalDate.of(2023, 1, 1);
        for (int i = 0; i < 7; i++) {
            weekDays.addView(cell(sunday.plusDays(i).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault())));
        }
        addView(weekDays);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        refresh();
    }

    private TextView cell(String text) {
        TextView view = new CheckedTextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private void showMonth(LocalDate firstDay) {
        month = firstDay;
        refresh();
    }

    /** Lays out the shown month: its weeks from Sunday, each day with its drawables and state. */
    private void refresh() {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        weeks.removeAllViews();
        LocalDate day = month.minusDays(month.getDayOfWeek().getValue() % 7);
        while (day.getMonthValue() == month.getMonthValue() || day.isBefore(month)) {
            LinearLayout week = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                CheckedTextView view = (CheckedTextView) cell("");
                if (day.getMonthValue() == month.getMonthValue()) {
                    CalendarDay calendarDay = CalendarDay.from(day);
                    view.setText(String.valueOf(day.getDayOfMonth()));
                    view.setEnabled(isInRange(calendarDay));
                    view.setChecked(selectedDates.contains(calendarDay));
                    view.setBackground(dayBackground(calendarDay));
                    view.setOnClickListener(v -> onDayClicked(calendarDay));
                }
                week.addView(view);
            }
            weeks.addView(week);
        }
    }

    private Drawable dayBackground(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        Drawable selection = facade.selectionDrawable != null ? copy(facade.selectionDrawable) : defaultSelection();
        if (facade.backgroundDrawable == null) {
            return selection;
        }
        return new LayerDrawable(new Drawable[]{copy(facade.backgroundDrawable), selection});
    }

    /** Each day gets its own copy, so that one day's checked state doesn't show on another. */
    private Drawable copy(Drawable drawable) {
        return drawable.getConstantState() != null ? drawable.getConstantState().newDrawable(getResources()).mutate() : drawable;
    }

    private Drawable defaultSelection() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.GRAY);
        a.recycle();
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(color));
        return drawable;
    }

    private boolean isInRange(CalendarDay day) {
        return (minimumDate == null || !day.date.isBefore(minimumDate.date))
                && (maximumDate == null || !day.date.isAfter(maximumDate.date));
    }

    private void onDayClicked(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_RANGE && selectedDates.size() == 1 && !selectedDates.contains(day)) {
            LocalDate first = selectedDates.get(0).date;
            LocalDate from = first.isBefore(day.date) ? first : day.date;
            LocalDate to = first.isBefore(day.date) ? day.date : first;
            selectedDates.clear();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                selectedDates.add(CalendarDay.from(d));
            }
            refresh();
            if (rangeListener != null) {
                rangeListener.onRangeSelected(this, getSelectedDates());
            }
            return;
        }
        // In range mode a second tap on the one selected day unselects it.
        boolean selected = !(selectionMode == SELECTION_MODE_RANGE && selectedDates.size() == 1 && selectedDates.contains(day));
        selectedDates.clear();
        if (selected) {
            selectedDates.add(day);
        }
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, selected);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        selectedDates.clear();
        refresh();
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        return Collections.unmodifiableList(new ArrayList<>(selectedDates));
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        selectedDates.remove(day);
        if (selected) {
            selectedDates.add(day);
            Collections.sort(selectedDates, (a, b) -> a.date.compareTo(b.date));
        }
        refresh();
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        setDateSelected(day, true);
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        // useSmoothScroll is ignored here and the month is swapped at once, whereas the library
        // can scroll its pager to it.
        showMonth(day.date.withDayOfMonth(1));
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            refresh();
        }
    }
}
