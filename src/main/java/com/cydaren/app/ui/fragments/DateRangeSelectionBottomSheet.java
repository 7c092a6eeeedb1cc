/*
 * Bottom sheet for choosing a date range, either all months, the last three months, or a custom
 * start and end picked through nested StartEndDateSelectionBottomSheet pickers, and for reporting
 * it to listener. Callers seed the choice through the setters before the view is created, and
 * onViewCreated restores it. Radio changes show or hide the date fields, and picker callbacks
 * write the calendars directly. Apply fills in the preset ranges, reports the result and dismisses
 * the sheet.
 */
package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.interfaces.DateSelectionInterFace;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetDateRangeSelectionBinding;

import java.util.Calendar;

public class DateRangeSelectionBottomSheet extends BottomSheetDialogFragment {

  private BottomSheetDateRangeSelectionBinding binding;
  /**
   * Serves as both the state passed in through the setters and the result sent out: 0 is all
   * months, 1 is the last three months and 2 is custom, as mapped in setSelection and getResult.
   */
  private int selectedPosition;
  private Calendar endCalendar;
  private Calendar startCalendar;
  /**
   * Optional callback; when it is null, Apply still computes the result and dismisses without
   * reporting it.
   */
  public DateSelectionInterFace listener;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme must be set before the dialog is built, which DialogFragment does after onCreate.
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.binding = BottomSheetDateRangeSelectionBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.btnApply.setOnClickListener(view1 -> {
      // Preset ranges are recomputed at the moment Apply is pressed, so they end at the current
      // time; for custom, the picked calendars are sent unchanged.
      getResult();
      if (listener != null) {
        listener.onSelected(selectedPosition, startCalendar, endCalendar);
      }
      dismiss();
    });

    binding.closeButton.setOnClickListener(view1 -> dismiss());

    // Runs before the checked-change listener is attached, so restoring a custom selection fills
    // and shows the date fields without opening a picker.
    setSelection();

    binding.rgDateRange.setOnCheckedChangeListener((radioGroup, i) -> {
      binding.btnApply.setEnabled(validateDateInputs());
      if (i == R.id.rb_custom) {
        enableDateDropDowns();
        showDateSelector();
      }else {
        disableDateDropDowns();
      }
    });
  }

  /**
   * Clear date selections
   */
  private void disableDateDropDowns() {
    // Clearing the text makes a later switch back to custom start with empty fields, but
    // startCalendar and endCalendar keep their old values.
    binding.dropDownFromDate.setText(null);
    binding.dropDownToDate.setText(null);
    binding.dropDownFromDate.setVisibility(View.GONE);
    binding.dropDownToDate.setVisibility(View.GONE);
  }

  /**
   * Allow user to select date range from calendar
   */
  private void enableDateDropDowns() {
    binding.dropDownFromDate.setOnClickListener(view -> startDateSelector());
    binding.dropDownToDate.setOnClickListener(view -> endDateSelector());
    binding.dropDownFromDate.setVisibility(View.VISIBLE);
    binding.dropDownToDate.setVisibility(View.VISIBLE);
  }

  private void startDateSelector() {
    StartEndDateSelectionBottomSheet startEndDateSelectionBottomSheet = new StartEndDateSelectionBottomSheet();

    /**
     * Start Date Selection was completed, so only
     * update the start date
     */
    startEndDateSelectionBottomSheet.setDateSelectionInterFace((i, cal, cal2) -> {
      // Only the start changes here; endCalendar keeps whatever value it had, and the To field is
      // left as it is.
      startCalendar = cal;
      binding.dropDownFromDate.setText(Utils.getDetailedDate(cal.getTimeInMillis()));
      binding.btnApply.setEnabled(validateDateInputs());
    });
    startEndDateSelectionBottomSheet.show(getActivity().getSupportFragmentManager(), startEndDateSelectionBottomSheet.getTag());
  }

  /**
   * Calendar date range selection
   */
  private void endDateSelector() {
    StartEndDateSelectionBottomSheet startEndDateSelectionBottomSheet = new StartEndDateSelectionBottomSheet();

    Bundle bundle = new Bundle();
    // Hands the current start to the picker; it may be null if no start has been chosen yet.
    bundle.putSerializable("startCalArg", startCalendar);
    startEndDateSelectionBottomSheet.setArguments(bundle);

    /**
     * Date range selection was completed, so
     * update both dates
     */
    startEndDateSelectionBottomSheet.setDateSelectionInterFace((i, cal, cal2) -> {
      // A pick that lacks either end is ignored, leaving both calendars and both fields unchanged.
      if (cal == null || cal2 == null) {
        return;
      }
      this.startCalendar = cal;
      this.endCalendar = cal2;

      String startDate = Utils.getDetailedDate(cal.getTimeInMillis());
      String endDate = Utils.getDetailedDate(cal2.getTimeInMillis());

      binding.dropDownFromDate.setText(startDate);
      binding.dropDownToDate.setText(endDate);
      binding.btnApply.setEnabled(validateDateInputs());
    });

    startEndDateSelectionBottomSheet.show(getActivity().getSupportFragmentManager(), startEndDateSelectionBottomSheet.getTag());
  }

  private void showDateSelector() {
    StartEndDateSelectionBottomSheet startEndDateSelectionBottomSheet = new StartEndDateSelectionBottomSheet();

    /**
     * Start Date Selection was completed, so open
     * end date picker
     */
    startEndDateSelectionBottomSheet.setDateSelectionInterFace((i, cal, cal2) -> {
      startCalendar = cal;
      binding.dropDownFromDate.setText(Utils.getDetailedDate(cal.getTimeInMillis()));
      binding.btnApply.setEnabled(validateDateInputs());

      // Chains straight into range selection, whose callback then overwrites the start just set
      // along with the end.
      endDateSelector();
    });
    startEndDateSelectionBottomSheet.show(getActivity().getSupportFragmentManager(), startEndDateSelectionBottomSheet.getTag());
  }

  /**
   * Computes the selected position and date range
   */
  private void getResult() {
    int checkedId = binding.rgDateRange.getCheckedRadioButtonId();
    // Any id other than the two named ones falls into the all-months range, including all months
    // itself and -1 when nothing is checked.
    if (checkedId != R.id.rb_last_three_months && checkedId != R.id.rb_custom) {
      selectedPosition = 0;
      startCalendar = Calendar.getInstance();
      // Only the month, day and year are set, so the start keeps the current time of day.
      startCalendar.set(Calendar.MONTH, 0);
      startCalendar.set(Calendar.DATE, 1);
      startCalendar.set(Calendar.YEAR, 2019);
      endCalendar = Calendar.getInstance();
      return;
    }
    if (checkedId == R.id.rb_last_three_months) {
      selectedPosition = 1;
      startCalendar = Calendar.getInstance();
      // Calendar.add clamps the day when the target month is shorter, so starting from the 31st of
      // a month that comes three months after a 30-day month lands on the 30th.
      startCalendar.add(Calendar.MONTH, -3);
      endCalendar = Calendar.getInstance();
      return;
    }
    if (checkedId == R.id.rb_custom) {
      selectedPosition = 2;
    }
  }

  /**
   * Sets default selection on UI
   */
  private void setSelection() {
    int checkedId;
    switch (selectedPosition) {
      case 0:
        checkedId = R.id.rb_all_months;
        break;
      case 1:
        checkedId = R.id.rb_last_three_months;
        break;
      case 2:
        checkedId = R.id.rb_custom;
        break;
      default:
        // Any position outside 0 to 2 is shown as custom but skips filling the date fields below.
        checkedId = R.id.rb_custom;
        break;
    }
    binding.rgDateRange.check(checkedId);
    if (selectedPosition == 2) {
      // Position 2 requires both calendars to be set before the view is created, since they are
      // read here without a null check.
      binding.dropDownFromDate.setText(Utils.getDetailedDate(startCalendar.getTimeInMillis()));
      binding.dropDownToDate.setText(Utils.getDetailedDate(endCalendar.getTimeInMillis()));
      enableDateDropDowns();
    }

    binding.btnApply.setEnabled(validateDateInputs());
  }

  /**
   * Checks for user validations
   * @return true if all validations pass
   */
  private boolean validateDateInputs() {
    int checkedId = binding.rgDateRange.getCheckedRadioButtonId();
    String fromDate = binding.dropDownFromDate.getSelectedValue();
    String toDate = binding.dropDownToDate.getSelectedValue();

    if (checkedId == R.id.rb_all_months || checkedId == R.id.rb_last_three_months) {
      return true;
    }
    // Custom needs both fields to report a selected value; any other checked id, including none,
    // returns false.
    return checkedId == R.id.rb_custom && fromDate != null && toDate != null;
  }

  public void setStartCalendar(Calendar startCalendar) {
    this.startCalendar = startCalendar;
  }

  public void setEndCalendar(Calendar endCalendar) {
    this.endCalendar = endCalendar;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
