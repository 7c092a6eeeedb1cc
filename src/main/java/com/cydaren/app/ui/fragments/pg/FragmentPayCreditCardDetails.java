/*
 * Bottom sheet that confirms a payment with a card already entered. onViewCreated shows the number
 * masked through CreditCardValidation.maskNumber with a brand icon, then the trip's order amount,
 * its transaction charge and their sum. Pay passes the unchanged payment method to the listener
 * with false and then dismisses the sheet. The listener, method and trip arrive only through the
 * three-argument constructor, and onCreate dismisses the sheet when the listener is absent.
 */
package com.cydaren.app.ui.fragments.pg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.PaymentMethodInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.CreditCardValidation;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPayCreditCardDetailsBinding;

public class FragmentPayCreditCardDetails extends BottomSheetDialogFragment {

    Context context;
    BaseActivity activity;

    FragmentPayCreditCardDetailsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    boolean isActive = true;
    String cvv = "";
    PaymentMethodInterface paymentListener;
    PaymentMethod paymentMethod;
    Trip trip;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener,
     * card and trip were the caller's, so the sheet closes; the card's Pay opens it again.
     */
    public FragmentPayCreditCardDetails() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPayCreditCardDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding must not outlive the view.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing needs both the dialog and the fragment view, which are present by onStart.
        scrollAllView();
    }


    /**
     * Makes the bottom-sheet container wrap its content with a transparent background and keeps
     * the keyboard shown. Once the sheet is laid out, it sets the peek height to the content's
     * measured height so the whole summary is visible.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = height;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent1.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });

    }

    /**
     * Needs a listener, payment method and trip. The no-argument constructor leaves them null, and
     * the sheet then closes in onCreate.
     */
    public FragmentPayCreditCardDetails(PaymentMethodInterface paymentListener, PaymentMethod paymentMethod, Trip trip) {
        this.paymentListener = paymentListener;
        this.paymentMethod = paymentMethod;
        this.trip = trip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the sheet theme before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (paymentListener == null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // Debit methods get the debit title; others keep the layout's title.
        if (paymentMethod.getCreditCardDetails().isDebitCard()) {
            binding.titleTv.setText(context.getResources().getString(R.string.pay_via_debit_card));
        }

        binding.cardNumberTv.setText(CreditCardValidation.maskNumber(paymentMethod.getCreditCard().getCardNumber(),"xxxx-xxxx-xxxx-####"));

        // The first check that matches decides the icon, tried in the order isValidVisa,
        // isValidMasterCard, isRupyCard, isValidDiscover, isValidAmex. A number that matches none
        // gets no icon.
        if (CreditCardValidation.isValidVisa(paymentMethod.getCreditCard().getCardNumber())) {
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.visa_icons, 0, 0, 0);
        }else if(CreditCardValidation.isValidMasterCard(paymentMethod.getCreditCard().getCardNumber())){
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mastercard_icon, 0, 0, 0);
        }else if(CreditCardValidation.isRupyCard(paymentMethod.getCreditCard().getCardNumber())){
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupay, 0, 0, 0);
        }else if(CreditCardValidation.isValidDiscover(paymentMethod.getCreditCard().getCardNumber())){
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.discover_icon, 0, 0, 0);
        }else if(CreditCardValidation.isValidAmex(paymentMethod.getCreditCard().getCardNumber())){
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.american_icon, 0, 0, 0);
        }else{
            binding.cardNumberTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        // Amounts arrive as text from the trip. The charge is taken from the trip as given, not
        // computed from a percentage as in the add-card sheet.
        Utils.setPrice(binding.paymnetAmountTv, trip.getOrderAmount(), context);
        Utils.setPrice(binding.chargesAmountTv, trip.getTransactionCharge(), context);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, with false as the second argument.
                paymentListener.onSelect(paymentMethod, false);
                dismiss();
            }
        });

        // The total is the parsed order amount plus the parsed charge: 500 and 10 give 510.0,
        // which Utils formats for both the total row and the Pay button.
        Utils.setPrice(binding.totalAmountTv, "" + (Utils.convertStingToDouble(trip.getOrderAmount()) + Utils.convertStingToDouble(trip.getTransactionCharge())), context);
        binding.btnSave.setText("Pay " + Utils.getPrice("" + (Utils.convertStingToDouble(trip.getOrderAmount()) + Utils.convertStingToDouble(trip.getTransactionCharge())), context));

    }

}
