/*
 * Shows a bottom-sheet calendar where the user picks a span of days up to today, and hands the
 * first and last chosen days back as two Calendar objects. onCreateView inflates the layout and
 * binds the views. onViewCreated caps the calendar at the current date, keeps the save button
 * disabled until a selection event turns it on, and wires the close and save buttons. onStart then
 * sizes the sheet to its content.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.List;

public class FragmentCustomDateRangeSelection extends BottomSheetDialogFragment implements OnDateSelectedListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.clear_b)
    MaterialRippleLayout clearB;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.frame_fragment)
    RelativeLayout frameFragment;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    DateSelectionInterFace dateSelectionListener;

    Context context;


    /**
     * Needs both the dialog and the fragment's view, so it runs from onStart, after onCreateView.
     * It makes the status bar translucent and lets the sheet container wrap its content. It sets
     * the parent's background to transparent and, after layout, sets the peek height to the view's
     * measured height so the collapsed sheet shows the whole view.
     */
    private void scrollAllView() {

        final Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        // Posted so it runs after layout, because getMeasuredHeight is 0 until the view has been
        // measured.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    public FragmentCustomDateRangeSelection() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is created, so the sheet is built with the custom
        // bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = View.inflate(getContext(), R.layout.fragment_custom_date_range_selection, null);
        ButterKnife.bind(this, mainView);

        context = getContext();
        getArguments();
        // Registers the empty onDateSelected below; onViewCreated later sets its own date listener
        // in its place, and that is the one that updates the save button.
        calendarView.setOnDateChangedListener(this);

        return mainView;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only YEAR, MONTH and DAY_OF_MONTH are overwritten, so the time-of-day fields
                // keep whatever Utils.getRealTimeCalender returned.
                Calendar fromCal = Utils.getRealTimeCalender();
                int year = calendarView.getSelectedDates().get(0).getYear();
                // CalendarDay months run 1 to 12 while Calendar.MONTH runs 0 to 11; for example, a
                // March day gives 3 - 1 = 2, which is Calendar.MARCH.
                int month = calendarView.getSelectedDates().get(0).getMonth() - 1;
                int day = calendarView.getSelectedDates().get(0).getDay();

                fromCal.set(Calendar.YEAR, year);
                fromCal.set(Calendar.MONTH, month);
                fromCal.set(Calendar.DAY_OF_MONTH, day);

                Calendar toCal = Utils.getRealTimeCalender();
                // The last entry of getSelectedDates becomes the end; with one selected day, the
                // first and last entries are the same, so from and to fall on that one day.
                year = calendarView.getSelectedDates().get(calendarView.getSelectedDates().size() - 1).getYear();
                month = calendarView.getSelectedDates().get(calendarView.getSelectedDates().size() - 1).getMonth() - 1;
                day = calendarView.getSelectedDates().get(calendarView.getSelectedDates().size() - 1).getDay();
                toCal.set(Calendar.YEAR, year);
                toCal.set(Calendar.MONTH, month);
                toCal.set(Calendar.DAY_OF_MONTH, day);

                // The -1 is passed as given to onSelected. dateSelectionListener is only set by
                // the one-argument constructor, so it is null after recreation and skipped then.
                if (dateSelectionListener != null)
                    dateSelectionListener.onSelected(-1, fromCal, toCal);
                dismiss();

            }
        });

        // Starts disabled; the range and date listeners below switch it on and off as the
        // selection changes.
        btnSave.setEnabled(false);

        Calendar instance = Calendar.getInstance();

        // Calendar.MONTH + 1 converts to CalendarDay's 1-based month; with today as the maximum,
        // later days cannot be picked.
        if (instance != null)
            calendarView.state().edit()
                    .setMaximumDate(CalendarDay.from(
                            instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get(Calendar.DAY_OF_MONTH)))
                    .commit();

        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {

                // A range event enables saving only when it covers more than one day.
                if (dates.size() > 1) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }

            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {


                // Selecting any day enables saving. After a deselection, saving stays enabled only
                // while more than one day remains; for example, deselecting one of two days leaves
                // one, and the button is disabled.
                if (!selected) {
                    if (calendarView.getSelectedDates().size() > 1) {
                        btnSave.setEnabled(true);
                    } else {
                        btnSave.setEnabled(false);
                    }

                } else {
                    btnSave.setEnabled(true);
                }
            }
        });

    }


    /**
     * Required by the OnDateSelectedListener interface the class implements; its body is empty.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }

    public FragmentCustomDateRangeSelection(DateSelectionInterFace dateSelectionListener) {
        this.dateSelectionListener = dateSelectionListener;
    }
}
