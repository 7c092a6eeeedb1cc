/*
 * Shows a truck's document dates in a bottom sheet, coloured by how near each date is to expiry,
 * with a button that passes control back to the parent fragment. The host supplies the dates with
 * setData and the parent with setParentFragment, and the truck number comes in the arguments.
 * onViewCreated first wires the buttons. It then builds the title from the truck number and fills
 * the dates block from the stored data, using renderDate for each expiry date.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment;
import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTruckCreatedDocumentsBinding;

import java.util.Calendar;

/**
 * Bottom sheet listing a truck's key document dates, with a button that hands control back to the
 * parent fragment to add the truck. setData and setParentFragment must be called before the view
 * is created; a sheet that Android puts back after a recreate (the phone turned) has neither and
 * closes.
 */
public class TruckWithDocumentsBottomSheet extends BaseBottomSheetDialogFragment {

  /**
   * Key for the raw truck number in the arguments; setTitleString reads it once the view exists.
   */
  public static final String TRUCK_NUMBER_ARG = "truckNumberArg";

  private BottomSheetTruckCreatedDocumentsBinding mBinding;
  /**
   * May be null; setImportantDates then shows the empty state instead of the dates.
   */
  private ImportantDates data;
  private VehicleDocumentsFragment parentFragment;

  /**
   * Parses the string as yyyy-MM-dd and picks one of three styles. Overdue is tested first, so an
   * expired date gets the red colour and the expired label whatever inNearFuture would return for
   * it. Otherwise a date that inNearFuture places within 14 days gets the tango colour and the
   * expiring-soon label, and any other date is plain black. The raw string is kept as given and
   * the label is appended after it in brackets.
   */
  private void renderDate(String datetime, TextView textView) {
    Calendar calendar = DateUtils.fromDateString(datetime, "yyyy-MM-dd");
    if (DateUtils.isOverdue(calendar)) {
      textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d71e1d));
      textView.setText(datetime + " (" + getContext().getString(R.string.document_status_label_expired) + ")");
    } else {
      if (DateUtils.inNearFuture(calendar, 14)) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tango));
        textView.setText(datetime + " (" + getContext().getString(R.string.document_status_label_expiring_soon) + ")");
      } else {
        textView.setTextColor(Color.BLACK);
        textView.setText(datetime);
      }
    }
  }

  /**
   * Each of the seven dates is handled alike: a string that StringUtils.isValidString accepts is
   * shown, and anything else gets "--". Six of them go through renderDate and get expiry
   * colouring; the RC date is set as plain text in the layout's colour.
   */
  private void setImportantDates() {
    if (data == null) {
      mBinding.layoutImportantDates.setVisibility(View.GONE);
      mBinding.tvEmptyState.setVisibility(View.VISIBLE);

    } else {
      mBinding.layoutImportantDates.setVisibility(View.VISIBLE);
      mBinding.tvEmptyState.setVisibility(View.GONE);

      if (StringUtils.isValidString(data.getInsuranceExpiry())) {
        // Render Insurance Expiry
        renderDate(data.getInsuranceExpiry(), mBinding.tvInsuranceExpiry);
      } else {
        // The placeholder branches change only the text; the view keeps whatever visibility the
        // layout gives it.
        mBinding.tvInsuranceExpiry.setText("--");
      }

      if (StringUtils.isValidString(data.getFitnessExpiry())) {
        // Render Fitness Expiry
        mBinding.tvFitnessExpiry.setVisibility(View.VISIBLE);
        mBinding.tvFitnessExpiryLabel.setVisibility(View.VISIBLE);
        renderDate(data.getFitnessExpiry(), mBinding.tvFitnessExpiry);
      } else {
        mBinding.tvFitnessExpiry.setText("--");
      }

      if (StringUtils.isValidString(data.getRoadTaxUpto())) {
        // Render RoadTax Date
        mBinding.tvRoadTax.setVisibility(View.VISIBLE);
        mBinding.tvRoadTaxLabel.setVisibility(View.VISIBLE);
        renderDate(data.getRoadTaxUpto(), mBinding.tvRoadTax);
      } else {
        mBinding.tvRoadTax.setText("--");
      }
      if (StringUtils.isValidString(data.getNationalPermitExpiry())) {
        // Render National Permit Date
        mBinding.tvNationalPermitTax.setVisibility(View.VISIBLE);
        mBinding.tvNationalPermitTaxLabel.setVisibility(View.VISIBLE);
        renderDate(data.getNationalPermitExpiry(), mBinding.tvNationalPermitTax);
      } else {
        mBinding.tvNationalPermitTax.setText("--");
      }

      if (StringUtils.isValidString(data.getRcPermitExpiry())) {
        // Render RC Permit Date
        mBinding.tvRcPermitTax.setVisibility(View.VISIBLE);
        mBinding.tvRcPermitTaxLabel.setVisibility(View.VISIBLE);
        renderDate(data.getRcPermitExpiry(), mBinding.tvRcPermitTax);
      } else {
        mBinding.tvRcPermitTax.setText("--");
      }

      if (StringUtils.isValidString(data.getPollutionCertExpiry())) {
        // Render Pollution Cert Date
        mBinding.tvPollutionCert.setVisibility(View.VISIBLE);
        mBinding.tvPollutionCertLabel.setVisibility(View.VISIBLE);
        renderDate(data.getPollutionCertExpiry(), mBinding.tvPollutionCert);
      } else {
        mBinding.tvPollutionCert.setText("--");
      }

      if (StringUtils.isValidString(data.getRcDate())) {
        // RC Date
        mBinding.tvRcDate.setVisibility(View.VISIBLE);
        mBinding.tvRcDateLabel.setVisibility(View.VISIBLE);
        mBinding.tvRcDate.setText(data.getRcDate());
      } else {
        mBinding.tvRcDate.setText("--");
      }
    }
  }

  /**
   * Colours the last five characters of the formatted truck number; for a 10-character result the
   * span covers indices 5 to 10. A result shorter than five characters gives a negative start,
   * which setSpan rejects with an exception. Null arguments fail at getArguments().getString.
   */
  private void setTitleString() {
    String truckNumber = getArguments().getString(TRUCK_NUMBER_ARG);
    String formatedNumber = Utils.getFormatedVehicleNumber(truckNumber);
    SpannableString string = new SpannableString(formatedNumber);
    string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSecondary)), formatedNumber.length() - 5, formatedNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mBinding.tvTitle.setText(string);
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the parent is required here; missing data is allowed and is handled by the empty state
    // in setImportantDates.
    if (parentFragment == null) {
      dismiss();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned root itself.
    mBinding = BottomSheetTruckCreatedDocumentsBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding.btnClose.setOnClickListener(v -> dismiss());
    mBinding.closeButton.setOnClickListener(v -> dismiss());

    mBinding.btnAddTruck.setOnClickListener(v -> {
      // Closes the sheet before asking the parent for the add-truck dialog; this relies on the
      // null check in onCreate.
      dismiss();
      parentFragment.addTruckDialog();
    });
    ViewUtils.setRoundedBg(Color.parseColor("#f5f5f5"), 8.0F, mBinding.layoutImportantDates);

    setTitleString();
    setImportantDates();
  }

  public void setData(ImportantDates data) {
    this.data = data;
  }

  public void setParentFragment(VehicleDocumentsFragment parentFragment) {
    this.parentFragment = parentFragment;
  }
}
