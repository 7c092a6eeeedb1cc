/*
 * Shows a bottom sheet where the user enters a payment amount for one trip line item, capped by
 * maxAmount. The constructor supplies the line item, a listener and mode flags. onCreateView
 * inflates and binds the views, onViewCreated fills in the trip details and wires the listeners,
 * and onStart sizes the sheet to its content. Each text change re-checks the amount to enable the
 * save button and show inline errors. A valid save writes the typed text back into the same
 * TripLineItem, passes it to the listener and dismisses.
 */
package com.cydaren.app.ui.fragments.party;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentChoosePayment extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.destination_tv)
    TextView destinationTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.vehicle_number_tv)
    TextView vehicleNumberTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.amount_et)
    CustomEditTextNew amountEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.location_name_tv)
    TextView locationNameTv;
    @BindView(R.id.layout_location_points)
    LinearLayout layoutLocationPoints;
    @BindView(R.id.iv_seperator)
    View ivSeperator;

    /**
     * Both are set in onCreateView from the host activity, so they are null before the view is
     * created.
     */
    Context context;
    BaseActivity activity;
    /**
     * Inclusive upper bound for the typed amount, stored rounded by the constructor.
     */
    float maxAmount = 0;
    /**
     * Edited in place on save, so the caller sees the entered amount on its own object as well as
     * through the listener.
     */
    TripLineItem tripLineItem;
    LineItemSelectInterface lineItemSelectListener;
    boolean isInvoice;
    boolean isOther;
    boolean isLinked;

    public FragmentChoosePayment() {
    }

    /**
     * Run on every text change, so the button's enabled state always follows the current text.
     */
    private void changeDoneButtonBackground() {

        if (checkDoneButton()) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }

    }

    /**
     * Valid means 0 < amount <= maxAmount on the trimmed text. With maxAmount 500, "500" passes
     * while "0" and "500.01" fail; the trip balance is not compared here.
     */
    private boolean checkDoneButton() {
        return !(Utils.convertStingToFloat(amountEt.getText().trim()) <= 0) &&
                !(Utils.convertStingToFloat(amountEt.getText().trim()) > maxAmount);
    }

    private void displayErrors(boolean isSaveCLicked) {

        // Clears the previous error first so a fixed amount drops its message; at most one branch
        // below then sets a new one.
        amountEt.setErrorEnabled(false);



        // Empty text is flagged only when save is pressed, so clearing the field while typing
        // shows no error.
        if (isSaveCLicked && amountEt.getText().trim().length() <= 0) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(context.getResources().getString(R.string.please_enter_amount));
        } else if (amountEt.getText().trim().length() > 0 && Utils.convertStingToFloat(amountEt.getText().trim()) <= 0) {
            amountEt.setErrorEnabled(true);
            amountEt.setError(getResources().getString(R.string.amount_should_be_grater_then_zero));
        } else if (amountEt.getText().trim().length() > 0 && (Utils.convertStingToFloat(amountEt.getText().trim()) > maxAmount)) {
            amountEt.setErrorEnabled(true);
            amountEt.setError("Remaining Amount " + Utils.getPrice(maxAmount + "", context));
        } else if (amountEt.getText().trim().length() > 0 && (Utils.convertStingToFloat(amountEt.getText().trim()) > Utils.convertStingToFloat(tripLineItem.getTripBalance()))) {
            amountEt.setErrorEnabled(true);
            amountEt.setError("Trip Amount " + Utils.getPrice(tripLineItem.getTripBalance() + "", context));
        }
    }

    /**
     * Needs both the dialog and the fragment view, which is why it runs from onStart and again
     * after a failed save.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();


        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        // Lets the sheet's container take the height of its content instead of a fixed height.
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Deferred until after layout so getMeasuredHeight is non-zero; a peek height equal to the
        // whole view opens the sheet fully expanded.
        view.post(() -> {

            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layout, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the root XML are not applied against the
        // sheet container.
        View view = View.inflate(getContext(), R.layout.fragment_choose_paymnet, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The host must be a BaseActivity or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // isLinked and isOther set identical labels; isInvoice can later replace the total label.
        if (isLinked) {
            titleTv.setText("Amount for Trip");
            totalPriceTv.setText("Payment Amount");
            amountEt.setEditHinText("Enter Amount");
            amountEt.setTopHinText("Amount Linked");
        } else if (isOther) {
            titleTv.setText("Amount for Trip");
            totalPriceTv.setText("Payment Amount");
            amountEt.setEditHinText("Enter Amount");
            amountEt.setTopHinText("Amount Linked");
        }


        locationNameTv.setText(tripLineItem.getStartLocation());
        destinationTv.setText(tripLineItem.getDestinationLocation());
        Utils.setPrice(amountTv, tripLineItem.getTripBalance(), context);


        if (tripLineItem.getStartLocationDate() != null) {
            dateTv.setText(Utils.getDateList(Utils.convertStingToLong(tripLineItem.getStartLocationDate())));
        }

        if (tripLineItem.getRegistrationNumber() != null) {
            vehicleNumberTv.setText(Utils.getTruckString(tripLineItem.getRegistrationNumber()));
        }

        // Entries in params override the values set above: index 0 replaces the date text and
        // index 1 replaces the vehicle number.
        if (tripLineItem.getParams() != null) {
            if (tripLineItem.getParams().size() > 0) {
                dateTv.setText(tripLineItem.getParams().get(0));
            }


            if (tripLineItem.getParams().size() > 1) {
                vehicleNumberTv.setText(Utils.getTruckString(tripLineItem.getParams().get(1)));
            }

        }

        if (isInvoice) {
            totalPriceTv.setText("Total Invoice Amount");
        }


        amountEt.setIsPrice();

        // Prefills an amount entered earlier on the same item and moves the cursor to the end so
        // typing continues from there.
        if (Utils.convertStingToFloat(tripLineItem.getEnteredAMount()) > 0) {
            amountEt.setText(Utils.getPriceWithSymboal(tripLineItem.getEnteredAMount() + ""));
            amountEt.inputEt.setSelection(amountEt.inputEt.getText().length());
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkDoneButton()) {
                    // Stores the raw field text, not the parsed float, so the listener receives
                    // the string as the user typed it.
                    tripLineItem.setEnteredAMount(amountEt.getText());
                    lineItemSelectListener.tripLineItem(tripLineItem);
                    dismiss();
                } else {
                    displayErrors(true);
                    scrollAllView();
                }
            }
        });

        // Re-validates live but passes false, so an empty field stays free of errors until save is
        // pressed.
        amountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {

                changeDoneButtonBackground();
                displayErrors(false);
            }
        });

        // Opens the keyboard only if focus was actually granted to the amount field.
        if (amountEt.requestFocus())
            Utils.showSoftKeyboard(amountEt, requireContext());

    }


    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }


    /**
     * State is passed only through these fields, not through the fragment's arguments bundle.
     */
    public FragmentChoosePayment(TripLineItem tripLineItem, LineItemSelectInterface lineItemSelectListener, float maxAmount, boolean isInvoice, boolean isLinked, boolean isOther) {
        this.tripLineItem = tripLineItem;
        this.lineItemSelectListener = lineItemSelectListener;
        // Rounded to paise, so an amount typed as exactly what is left of the payment passes.
        this.maxAmount = Math.round(maxAmount * 100d) / 100f;
        this.isInvoice = isInvoice;
        this.isOther = isOther;
        this.isLinked = isLinked;
    }

}
