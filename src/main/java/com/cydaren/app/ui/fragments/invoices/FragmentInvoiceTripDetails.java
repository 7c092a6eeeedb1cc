/*
 * Displays one trip of an invoice, read-only, in a bottom sheet: start and end location, start
 * date, truck number and four money amounts. The trip arrives through the one-argument
 * constructor. onViewCreated copies its fields into the layout through Utils formatters, and both
 * buttons only close the sheet. onStart fits the sheet's height to its content after the dialog
 * exists.
 */
package com.cydaren.app.ui.fragments.invoices;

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
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentInvoiceTripDetailsBinding;

public class FragmentInvoiceTripDetails extends BottomSheetDialogFragment {
    Context context;

    FragmentInvoiceTripDetailsBinding binding;
    /**
     * Set only by the one-argument constructor; a sheet put back by Android through the empty
     * constructor (the phone turned) has none and closes; the trip's row opens it again.
     */
    InvoiceTrip invoiceTrip;

    public FragmentInvoiceTripDetails() {
    }

    /**
     * Called from onStart, when the dialog and the fragment's view are both available. It makes
     * the sheet container wrap its content and clears the parent's background colour.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The posted block runs after layout, so the measured height is final. Setting the peek
        // height to that height shows the whole trip summary when the sheet opens.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            int bottomSheetHeight = view.getMeasuredHeight();
            bottomSheetBehavior.setPeekHeight(bottomSheetHeight);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (invoiceTrip == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInvoiceTripDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The binding exists between onCreateView and onDestroyView; the fields below all come
        // from invoiceTrip.
        if (binding != null) {
            binding.startLocationTv.setText(invoiceTrip.getStartLocation());
            binding.endLocationTv.setText(invoiceTrip.getDestinationLocation());

            // The start date is held as a string. It is turned into milliseconds by
            // Utils.convertStingToLong, then formatted for display by Utils.getDateList.
            binding.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(invoiceTrip.getStartDate())));
            binding.truckNumberTv.setText(Utils.getTruckString(invoiceTrip.getTruckNumber()));

            // Each amount goes through Utils.setPrice together with its target TextView and the
            // context, so all four use the same formatting: revenue, freight, charges and
            // deductions.
            Utils.setPrice(binding.totalAmountAmountTv, invoiceTrip.getRevenue(), context);
            Utils.setPrice(binding.freightAmountTv, invoiceTrip.getFreight(), context);
            Utils.setPrice(binding.chargesAmountTv, invoiceTrip.getCharges(), context);
            Utils.setPrice(binding.deductionsAmountTv, invoiceTrip.getDeductions(), context);


            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // Nothing on this sheet is editable, so save does the same as close.
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    /**
     * The trip is held in a field, not a Bundle, so it does not survive fragment recreation; the
     * sheet then closes.
     */
    public FragmentInvoiceTripDetails(InvoiceTrip invoiceTrip) {
        this.invoiceTrip = invoiceTrip;
    }
}
