/*
 * Shows a bottom-sheet calendar, with an optional time picker, for picking one date and time and
 * handing it back as a Calendar. The argument constructor stores the title, start value, bounds
 * and callback in fields. onViewCreated applies them to the calendar, seeds the hour and minute
 * from the start value, and wires the add and close buttons. onStart hides the keyboard and, 300
 * ms later if the view still exists, sizes the sheet to its content. When the empty constructor
 * built the fragment, the callback is null and onCreate dismisses it.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Calendar;

import org.threeten.bp.LocalDate;

public class FragmentDateSelection extends BottomSheetDialogFragment implements OnDateSelectedListener {

    @BindView(R.id.text_tital)
    TextView textTital;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.timePicker1)
    TimePicker timePicker1;
    @BindView(R.id.btn_add)
    MaterialButton btnAdd;
    CalenderSelection calenderSelectionListener;
    String title;
    /**
     * Optional bounds: each non-null one limits the calendar, and maxDate also feeds the
     * future-time check on add.
     */
    Calendar maxDate;
    Calendar minDate;
    /**
     * Cleared in onDestroyView so the delayed sizing posted in onStart skips a view that is gone.
     */
    boolean isViewActive = true;
    /**
     * Time sent with the chosen date; seeded from selectedDate and then updated by the time
     * picker.
     */
    int selectedHour, selectedMinute;
    /**
     * Start value; the argument constructor always sets it, falling back to
     * Utils.getRealTimeCalender() when given null.
     */
    Calendar selectedDate;
    boolean showTimePicker;


    Context context;


    /**
     * Makes the status bar translucent, lets the sheet container wrap its content and sets the
     * parent's background to transparent. After the next layout pass, it sets the peek height to
     * the view's measured height.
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

        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its date and
     * listener were the caller's, so the sheet closes; the caller's date field opens it again.
     */
    public FragmentDateSelection() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (calenderSelectionListener == null) {
            dismiss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = View.inflate(getContext(), R.layout.fragment_date_select, null);
        ButterKnife.bind(this, mainView);

        context = getContext();
        getArguments();
        calendarView.setOnDateChangedListener(this);

        return mainView;
    }

    @Override
    public void onDestroyView() {
        // Set before super so a sizing runnable still pending from onStart sees the view as gone.
        isViewActive = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {


        super.onStart();
        try {
            Utils.hideSoftKeyboard(context);
            // Runs the sizing 300 ms later on the current thread's looper; the isViewActive check
            // skips it if the view was destroyed in between.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isViewActive)
                        scrollAllView();
                }
            }, 300);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays disabled unless the else-branch below, which needs a start value, enables it.
        btnAdd.setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -15);

        if (title != null && title.trim().length() > 0) {
            textTital.setText(title);
        }

        // selectedDate is null when the empty constructor built the fragment. In that case the add
        // button is hidden and no bounds, selection or listeners are applied.
        if (selectedDate == null) {
            btnAdd.setVisibility(View.GONE);
        } else {

            if (maxDate != null) {
                // CalendarDay expects a 1-based month, hence MONTH + 1; for example, a maxDate in
                // December (Calendar.MONTH 11) becomes month 12.
                calendarView.state().edit()
                        .setMaximumDate(CalendarDay.from(
                                maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH) + 1, maxDate.get(Calendar.DAY_OF_MONTH)))
                        .commit();
            }
            if (minDate != null) {
                calendarView.state().edit()
                        .setMinimumDate(CalendarDay.from(
                                minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) + 1, minDate.get(Calendar.DAY_OF_MONTH)))
                        .commit();
            }
            btnAdd.setEnabled(true);
            if (selectedDate == null) {
                selectedDate = Calendar.getInstance();
            }
            if (selectedDate != null) {
                calendarView.setSelectedDate(CalendarDay.from(
                        selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH)));
                // Seeding hour and minute here means that, with the time picker hidden, the start
                // value's time is still the one sent.
                selectedHour = selectedDate.get(Calendar.HOUR_OF_DAY);
                selectedMinute = selectedDate.get(Calendar.MINUTE);
            }
            LocalDate today = LocalDate.of(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            calendarView.setDateSelected(CalendarDay.from(today), true);
            // Scrolls the calendar to the month of the start value.
            calendarView.setCurrentDate(CalendarDay.from(today), true);


            timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    selectedHour = hourOfDay;
                    selectedMinute = minute;

                }
            });

            if (showTimePicker) {
                timePicker1.setVisibility(View.VISIBLE);
            } else {
                timePicker1.setVisibility(View.GONE);
            }

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // only the first selected day is used
                    for (CalendarDay day : calendarView.getSelectedDates()) {

                        if (calenderSelectionListener != null) {

                            // The date fields come from the selected day, with the month turned
                            // back to 0-based, and the time comes from selectedHour and
                            // selectedMinute. Seconds and milliseconds keep the values
                            // Utils.getRealTimeCalender() returned.
                            Calendar calendar = Utils.getRealTimeCalender();
                            calendar.set(Calendar.YEAR, day.getYear());
                            calendar.set(Calendar.MONTH, day.getMonth() - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, day.getDay());

                            calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                            calendar.set(Calendar.MINUTE, selectedMinute);
                            // When a max date is given, a pick later than both maxDate and the
                            // current moment is refused with a toast.
                            if (maxDate != null && calendar.getTimeInMillis() > Math.max(maxDate.getTimeInMillis(), Utils.getRealTimeCalender().getTimeInMillis())) {
                                // For example, with maxDate at 09:00 today and the clock at 15:00,
                                // a pick of 14:00 today passes and 16:00 today is refused; the
                                // sheet then stays open.
                                BaseUtitlity.showToast(context, "date cannot be in future.");

                                break;
                            }
                            // The callback gets the combined date and time, then the sheet closes;
                            // with a null callback nothing is sent and the sheet stays open.
                            calenderSelectionListener.selectedCalender(calendar);
                            dismiss();
                        }
                        break;
                    }


                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // TimePicker.setHour and setMinute exist from API 23, which SDK_INT above LOLLIPOP_MR1
            // (22) selects. On older versions the picker keeps its default time, while
            // selectedHour and selectedMinute still hold the start value.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    timePicker1.setHour(selectedDate.get(Calendar.HOUR_OF_DAY));
                    timePicker1.setMinute(selectedDate.get(Calendar.MINUTE));
                } catch (Exception e) {

                } catch (NoSuchMethodError error) {

                }
            }
        }
    }


    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

    }


    /**
     * The bounds may be null, and the title is shown only when it has non-blank text.
     */
    public FragmentDateSelection(String title, CalenderSelection calenderSelectionListener, Calendar calendar, Calendar maxDate, Calendar minDate, boolean showTimePicker) {
        this.calenderSelectionListener = calenderSelectionListener;
        this.title = title;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.showTimePicker = showTimePicker;
        if (calendar != null) {
            selectedDate = calendar;
        } else {
            selectedDate = Utils.getRealTimeCalender();
        }
    }


}
