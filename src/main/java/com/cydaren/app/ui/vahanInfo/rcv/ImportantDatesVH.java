/*
 * Fills the important dates card from an ImportantDates model. Each expiry date that StringUtils
 * reports valid is parsed as yyyy-MM-dd and coloured by how close it is. An overdue date is red
 * with an expired label. A date accepted by DateUtils.inNearFuture with a window of 14 is tango
 * with an expiring soon label. Any other date is black. Invalid or missing dates show "--", and
 * the registration date is shown as plain text without any expiry check.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.ImportantDates;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemImportantDatesVahanInfoBinding;

import java.util.Calendar;

public class ImportantDatesVH extends RecyclerView.ViewHolder {


    /**
     * Returned by VahanInfoAdapter for ImportantDates items, so it must differ from the other card
     * view types.
     */
    public static final int IMPORTANT_DATES_VIEWTYPE = 86784;
    private final ItemImportantDatesVahanInfoBinding mBinding;

    private ImportantDatesVH(ItemImportantDatesVahanInfoBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static ImportantDatesVH inflate(ViewGroup parent) {
        return new ImportantDatesVH(ItemImportantDatesVahanInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Expects dateStr in yyyy-MM-dd, which ImportantDates.from produces for the pollution and road
     * tax dates; the other dates arrive in whatever form the source data used. Overdue is checked
     * first, so a past date is never labelled expiring soon.
     */
    private void renderDate(String dateStr, TextView tv){
        Calendar date = DateUtils.fromDateString(dateStr, "yyyy-MM-dd");
        if(DateUtils.isOverdue(date)){
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d71e1d));
            tv.setText(dateStr + " (" + getContext().getString(R.string.document_status_label_expired) + ")");
        }
        else if(DateUtils.inNearFuture(date, 14)){
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tango));
            tv.setText(dateStr + " (" + getContext().getString(R.string.document_status_label_expiring_soon) + ")");
        }
        else{
            // Colour is reset here because a recycled view may still carry red or tango from an
            // earlier bind.
            tv.setTextColor(Color.BLACK);
            tv.setText(dateStr);
        }
    }

    public void bind(ImportantDates dates) {
        // Unlike the rows below, the insurance row is never made visible here, so its visibility
        // comes from the layout.
        if (StringUtils.isValidString(dates.getInsuranceExpiry())) {
            renderDate(dates.getInsuranceExpiry(), mBinding.tvInsuranceExpiry);
        }
        else{
            // A missing date shows a dash placeholder instead of leaving the earlier text.
            mBinding.tvInsuranceExpiry.setText("--");
        }

        // These visibility calls only ever show a row and nothing here hides one, so the layout
        // defaults decide visibility when a date is missing.
        if (StringUtils.isValidString(dates.getFitnessExpiry())) {
            mBinding.tvFitnessExpiry.setVisibility(View.VISIBLE);
            mBinding.tvFitnessExpiryLabel.setVisibility(View.VISIBLE);
            renderDate(dates.getFitnessExpiry(), mBinding.tvFitnessExpiry);
        }
        else{
            mBinding.tvFitnessExpiry.setText("--");
        }

        if (StringUtils.isValidString(dates.getRoadTaxUpto())) {
            mBinding.tvRoadTax.setVisibility(View.VISIBLE);
            mBinding.tvRoadTaxLabel.setVisibility(View.VISIBLE);
            renderDate(dates.getRoadTaxUpto(), mBinding.tvRoadTax);
        }
        else{
            mBinding.tvRoadTax.setText("--");
        }

        if (StringUtils.isValidString(dates.getNationalPermitExpiry())) {
            mBinding.tvNationalPermitTax.setVisibility(View.VISIBLE);
            mBinding.tvNationalPermitTaxLabel.setVisibility(View.VISIBLE);
            renderDate(dates.getNationalPermitExpiry(), mBinding.tvNationalPermitTax);
        }
        else{
            mBinding.tvNationalPermitTax.setText("--");
        }

        if (StringUtils.isValidString(dates.getRcPermitExpiry())) {
            mBinding.tvRcPermitTax.setVisibility(View.VISIBLE);
            mBinding.tvRcPermitTaxLabel.setVisibility(View.VISIBLE);
            renderDate(dates.getRcPermitExpiry(), mBinding.tvRcPermitTax);
        }
        else{
            mBinding.tvRcPermitTax.setText("--");
        }

        if (StringUtils.isValidString(dates.getPollutionCertExpiry())) {
            mBinding.tvPollutionCert.setVisibility(View.VISIBLE);
            mBinding.tvPollutionCertLabel.setVisibility(View.VISIBLE);
            renderDate(dates.getPollutionCertExpiry(), mBinding.tvPollutionCert);
        }
        else{
            mBinding.tvPollutionCert.setText("--");
        }

        if (StringUtils.isValidString(dates.getRcDate())) {
            mBinding.tvRcDate.setVisibility(View.VISIBLE);
            mBinding.tvRcDateLabel.setVisibility(View.VISIBLE);
            mBinding.tvRcDate.setText(dates.getRcDate());
        }
        else{
            mBinding.tvRcDate.setText("--");
        }
    }
}
