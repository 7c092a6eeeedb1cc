/*
 * Bottom sheet that lets the user pick a date range for the SMS expense list and hands it back
 * through FromToDataSelectionInterface. The range lives in fromMillis and toMillis, and filterType
 * names the preset chip in use. The three preset buttons, the two date pickers and Remove Filter
 * all rewrite that shared state, then call setFromToDates to refresh the two date fields and the
 * chip highlight. The listener hears of a change only when Apply or Remove Filter calls onSelect,
 * and the sheet then dismisses itself.
 */
package com.cydaren.app.ui.sms_expenses;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.DataFilter;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.FromToDataSelectionInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentDateFilterSmsBinding;

import java.util.Calendar;

public class DateFilterFragment extends BottomSheetDialogFragment {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null. Every
     * refresh goes through it, so setFromToDates must not run outside that window.
     */
    FragmentDateFilterSmsBinding binding;
    /**
     * Range bounds in epoch milliseconds. A hand-picked start is moved to the start of its day and
     * a hand-picked end to 23:59:59.999, while presets take whatever Utils returns.
     */
    long fromMillis = 0;
    long toMillis = 0;
    /**
     * Unlike the two bounds, this value is in seconds. Remove Filter multiplies it by 1000 to get
     * the start it reports.
     */
    long defaultFromEpochSeconds = 0;
    FromToDataSelectionInterface selectionListener;
    /**
     * Name of the preset chip that matches the range. It is null after a manual date pick or after
     * Remove Filter, and then no chip is highlighted.
     */
    String filterType;

    BaseActivity activity;
    Context context;

    /**
     * This is the only way the range, the listener and the preset reach the sheet. They are held
     * only in fields, so an instance rebuilt through the no-argument constructor starts with zero
     * bounds, no preset and a null listener.
     */
    public DateFilterFragment(long defaultFromEpochSeconds, long fromMillis, long toMillis, FromToDataSelectionInterface fromToDataSelectionInterface, String filterType) {
        this.selectionListener = fromToDataSelectionInterface;
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;
        this.defaultFromEpochSeconds = defaultFromEpochSeconds;
        this.filterType = filterType;
    }

    /**
     * Opens the start-date picker on the current start. The calendar named minDate actually holds
     * the range's end (toMillis). It goes in the argument slot where toDateSelection passes the
     * current time, and null goes in the slot where toDateSelection passes the range start.
     */
    private void fromDateSelection() {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(fromMillis);

        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(toMillis);

        FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(context.getResources().getString(R.string.from_date),
                new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        // Moves the picked day to its start, so a start picked on any day covers
                        // that whole day. Picking a date by hand breaks any preset, so filterType
                        // is cleared before the refresh.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        fromMillis = calendar.getTimeInMillis();
                        filterType = null;
                        setFromToDates();
                    }
                }, selectedDate,
                minDate, null, false);

        // The picker is shown on the host activity's fragment manager, which is why onCreateView
        // needs the host to be a BaseActivity.
        fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
    }

    /**
     * Runs from onStart, when both the dialog and the fragment's view exist, so getDialog and
     * getView return views here.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);

        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // The standard bottom-sheet container is made to wrap its content instead of keeping its
        // default height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The container behind the inflated layout gets a transparent background, so only the
        // layout's own background is drawn.
        final View parentView = getView();
        ((View) parentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real content height.
        // Using that height as the peek height makes the collapsed sheet show the whole layout: a
        // 600 px layout peeks at 600 px instead of the behavior's default.
        parentView.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) ((View) parentView.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(parentView.getMeasuredHeight());
        });
    }

    /**
     * Resets all three chips to the neutral look first, then highlights at most one: the first
     * preset whose equalsName accepts filterType. If filterType is null, or is a name none of them
     * accepts, all three stay neutral, which is the state after a manual pick.
     */
    private void setChipsBackground() {

        binding.last30DaysTv.setBackgroundResource(R.drawable.rounded_f1f3f6_24dp);
        binding.lastMonthTv.setBackgroundResource(R.drawable.rounded_f1f3f6_24dp);
        binding.thisYearTv.setBackgroundResource(R.drawable.rounded_f1f3f6_24dp);

        binding.last30DaysTv.setTextColor(getResources().getColor(R.color.colur_0a142a));
        binding.lastMonthTv.setTextColor(getResources().getColor(R.color.colur_0a142a));
        binding.thisYearTv.setTextColor(getResources().getColor(R.color.colur_0a142a));

        if (Utils.DATE_FILTER_TYPES.LAST_30_DAYS.equalsName(filterType)) {
            binding.last30DaysTv.setBackgroundResource(R.drawable.rounded_intl_klein_blue_24_dp);
            binding.last30DaysTv.setTextColor(getResources().getColor(R.color.white));
        }
        else if(Utils.DATE_FILTER_TYPES.THIS_YEAR.equalsName(filterType)) {
            binding.thisYearTv.setBackgroundResource(R.drawable.rounded_intl_klein_blue_24_dp);
            binding.thisYearTv.setTextColor(getResources().getColor(R.color.white));
        }
        else if (Utils.DATE_FILTER_TYPES.LAST_MONTH.equalsName(filterType)){
            binding.lastMonthTv.setBackgroundResource(R.drawable.rounded_intl_klein_blue_24_dp);
            binding.lastMonthTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Leaves every field at its default. After the system recreates the sheet this way, both
     * bounds are 0, and Apply or Remove Filter only dismiss because selectionListener is null.
     */
    public DateFilterFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created for the sheet to use
        // CustomBottomSheetDialogTheme, which is why it is called in onCreate.
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding=FragmentDateFilterSmsBinding.inflate(inflater, container, false);

        // The host must be a BaseActivity, otherwise this cast throws ClassCastException. Both
        // fields are used later to read strings and to show the pickers.
        context = getActivity();
        activity = (BaseActivity) context;

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the date fields and the chip from the values given to the constructor before any
        // click.
        setFromToDates();

        binding.thisYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset sets filterType to its own name and takes both bounds from the
                // matching Utils range, so its chip lights up on refresh.
                filterType = Utils.DATE_FILTER_TYPES.THIS_YEAR.toString();
                DataFilter filter= Utils.thisYear();
                fromMillis=filter.getFrom();
                toMillis=filter.getTo();
                setFromToDates();
            }
        });

        binding.last30DaysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterType = Utils.DATE_FILTER_TYPES.LAST_30_DAYS.toString();
                DataFilter filter= Utils.last30Days();
                fromMillis=filter.getFrom();
                toMillis=filter.getTo();
                setFromToDates();
            }
        });

        binding.lastMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterType = Utils.DATE_FILTER_TYPES.LAST_MONTH.toString();
                DataFilter filter= Utils.lastMonth();
                fromMillis=filter.getFrom();
                toMillis=filter.getTo();
                setFromToDates();
            }
        });

        binding.fromEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        binding.toEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnRemoveFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the unfiltered range. The start is the given default in seconds times
                // 1000, so 1,700,000,000 s becomes 1,700,000,000,000 ms. The end comes from
                // last30Days, whose start is not used. The result is reported at once, without
                // Apply.
                DataFilter filter = Utils.last30Days();
                fromMillis = defaultFromEpochSeconds*1000l;
                toMillis = filter.getTo();
                filterType = null;

                if (selectionListener != null)
                    selectionListener.onSelect(fromMillis, toMillis, filterType);
                dismiss();
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bounds and the preset as they stand. If the listener is null, as
                // after recreation, the click only dismisses.
                if (selectionListener != null)
                    selectionListener.onSelect(fromMillis, toMillis, filterType);
                dismiss();
            }
        });
    }
    /**
     * Shared refresh step for every change of range. It writes both bounds as text and
     * re-evaluates the chip highlight, so it must follow each update of fromMillis, toMillis or
     * filterType.
     */
    private void setFromToDates() {

        binding.fromEt.setText(Utils.getDateList(fromMillis));
        binding.toEt.setText(Utils.getDateList(toMillis));
        setChipsBackground();
    }
    /**
     * Opens the end-date picker. The current time and the range start (minDate) are passed as the
     * picker's limits.
     */
    private void toDateSelection() {

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(toMillis);
        // the picker keeps the hour it opens on (23:59 of a range's end) and refuses a pick later than now: opened on the day's start, today can end the range
        Utils.setCalenderToStart(selectedDate);

        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(fromMillis);

        FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(context.getResources().getString(R.string.from_date),
                new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        calendar.setTimeInMillis(calendar.getTimeInMillis());
                        // Moves the picked day to 23:59:59.999 so the end bound covers that whole
                        // day. Picking the 10th gives an end 1 ms before midnight into the 11th.
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);

                        filterType = null;
                        toMillis = calendar.getTimeInMillis();
                        setFromToDates();
                    }
                }, selectedDate, Calendar.getInstance(), minDate, false);
        fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());

    }
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }
}
