/*
 * Shows a bottom sheet with a single-selection calendar. It picks a start date, or an end date no
 * earlier than a start Calendar passed under START_CAL_ARG, and days after today cannot be chosen.
 * Save is enabled only while a day is selected and passes the result to
 * dateSelectionInterFace.onSelected with -1 as the first argument: (start, picked) in end mode or
 * (picked, null) in start mode. The clear button just dismisses the sheet. setDecorator marks the
 * start day with a rounded background and tints the selection highlight according to the mode.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.cydaren.app.interfaces.DateSelectionInterFace;

import in.cydaren.app.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public class StartEndDateSelectionBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.clear_b)
    MaterialRippleLayout clearB;


    /**
     * Bundle key for an optional Calendar; when it is present, the sheet runs in end-date mode.
     */
    public static final String START_CAL_ARG = "startCalArg";

    /**
     * Must be set, directly or through setDateSelectionInterFace, before Save is tapped, because
     * it is called without a null check.
     */
    public DateSelectionInterFace dateSelectionInterFace;

    /**
     * Built from the calendar's last selected day; null until the user picks a day.
     */
    private Calendar selectedDate;
    /**
     * Start date read from the arguments; null means start-date mode.
     */
    private Calendar startCal;

    /**
     * Lets the bottom sheet wrap its content and peek at its full height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        // Called from onStart, when the dialog and the view already exist.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the height is read after the view is measured.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior bottomSheetBehviour = (BottomSheetBehavior) params.getBehavior();
            bottomSheetBehviour.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the custom theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_custom_date_range_selection, null);
        ButterKnife.bind(this, view);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        if (getArguments() != null) {
            // Any value stored under the key is cast to Calendar, so a value of another
            // Serializable type throws here.
            Serializable s = getArguments().getSerializable(START_CAL_ARG);
            if (s != null)
                startCal = (Calendar) s;
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled; the date listener below then enables or disables it as days are
        // selected and cleared.
        btnSave.setEnabled(false);
        clearB.setOnClickListener(v->dismiss());
        btnSave.setOnClickListener(v->{
            // Save can be tapped only after a day has been selected, so by then selectedDate has
            // been set.
            if(startCal != null){
                dateSelectionInterFace.onSelected(-1, startCal, selectedDate);
            }else{
                dateSelectionInterFace.onSelected(-1, selectedDate, null);
            }
            dismiss();
        });

        final Calendar currentCal= Calendar.getInstance();
        // Converts Calendar's zero-based month to the one-based month this code uses for
        // CalendarDay, so January (0) becomes 1; the listener subtracts 1 again. Today itself
        // remains selectable as the maximum date.
        calendarView.state().edit().setMaximumDate(CalendarDay.from(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH)+1, currentCal.get(Calendar.DAY_OF_MONTH))).commit();

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            btnSave.setEnabled(selected);
            if (selected) {
                // Starts from the current moment, so the time of day stays the current time; only
                // the day, month and year are replaced.
                selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.DAY_OF_MONTH, date.getDay());
                selectedDate.set(Calendar.MONTH, date.getMonth() - 1);
                selectedDate.set(Calendar.YEAR, date.getYear());
            }
        });

        if(startCal != null)
            titleTv.setText(R.string.end_date_selection);
        else
            titleTv.setText(R.string.start_date_selection);
        CalendarDay calendarDay = null;
        if(startCal != null) {
            // The minimum date is the start day itself, so an end date on the same day as the
            // start is allowed.
            calendarDay = CalendarDay.from(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH) + 1, startCal.get(Calendar.DATE));
            calendarView.state().edit().setMinimumDate(calendarDay).commit();
        }
        // calendarDay is null in start mode, so no day receives the start background.
        setDecorator(calendarDay);

    }

    /**
     * Adds two decorators and preselects calendarDay when it is given. The first decorator paints
     * that day with a rounded colorSecondary background. The second gives every day the rounded
     * selection drawable tinted for the current mode.
     */
    private void setDecorator(CalendarDay calendarDay){
        float[] radii = new float[8];
        // The eight radii are the x and y values for the four corners; filling all eight with one
        // dimension rounds every corner equally.
        Arrays.fill(radii, getResources().getDimension(R.dimen.activity_horizontal_margin));
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));

        // Tinting needs API 21 or later; below that, both shapes stay untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background.setTint(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        }

        ShapeDrawable selectionDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A checked day takes the first colour of each pair, and an active day takes the
            // transparent second one.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{android.R.attr.state_active}
            };
            // Start mode highlights the picked day with colorSecondary, and end mode uses
            // color_fc7614, so in end mode the picked end day looks different from the start day's
            // background.
            if(startCal == null) {
                int[] colors = new int[]{
                        ContextCompat.getColor(requireContext(), R.color.colorSecondary),
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                };
                selectionDrawable.setTintList(new ColorStateList(states, colors));
            }else{
                int[] colors = new int[]{
                        ContextCompat.getColor(requireContext(), R.color.color_fc7614),
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                };
                selectionDrawable.setTintList(new ColorStateList(states, colors));
            }
        }

        if(calendarDay != null){
            // Shows the start day as selected when the sheet opens in end mode.
            calendarView.setDateSelected(calendarDay, true);
        }

        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Only the start day matches, so in start mode this decorator applies to no day.
                if(calendarDay != null) {
                    return calendarDay.equals(day);
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(background);
            }
        });

        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Applies to every day, so the mode's selection drawable is used on whichever day
                // is selected.
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setSelectionDrawable(selectionDrawable);
            }
        });
    }

    /**
     * Alternative to assigning the public field directly; either way, it must happen before Save
     * is tapped.
     */
    public void setDateSelectionInterFace(DateSelectionInterFace dateSelectionInterFace) {
        this.dateSelectionInterFace = dateSelectionInterFace;
    }
}
