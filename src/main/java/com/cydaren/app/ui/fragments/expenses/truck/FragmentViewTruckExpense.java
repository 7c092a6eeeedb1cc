/*
 * Shows one expense in a read-only bottom sheet: amount, payment method, notes, date, and either
 * its trip or its truck, with buttons to close, delete, edit, or open the trip or truck screen.
 * Delete and edit do no work here; they call the SearchInterface callback (close() and search(""))
 * and dismiss, so the caller acts. The expense and callback come from the two-argument
 * constructor, and the no-argument one leaves them null. onViewCreated dismisses when the expense
 * or its id is null. onStart then sizes the sheet to its content.
 */
package com.cydaren.app.ui.fragments.expenses.truck;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.vehicle.CustomImageUploaderAdapter;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentViewTruckExpenseBinding;

/**
 * To view the truck expense details
 */
public class FragmentViewTruckExpense extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only while the view exists.
     */
    FragmentViewTruckExpenseBinding binding;
    Context context;
    /**
     * Starts true and is set false in onDestroy.
     */
    boolean active = true;

    SearchInterface searchCallback;
    Expenses expense;

    public FragmentViewTruckExpense() {
    }

    /**
     * The callback receives delete and edit requests; the expense supplies every value shown.
     */
    public FragmentViewTruckExpense(SearchInterface callBAckInterface, Expenses expense) {
        this.searchCallback = callBAckInterface;
        this.expense = expense;
    }

    private void sendEvent(String event) {
    }

    /**
     * Runs from onStart, when the dialog and view both exist. It makes the sheet container wrap
     * its content and clears the parent's background. It then sets the peek height to the view's
     * full measured height, so the collapsed sheet shows all of the content.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Finds the sheet container by the design_bottom_sheet id and makes its height follow the
        // content.
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the measured height is read after the next layout pass rather than before
        // measurement.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here so the theme is set before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog hosts the root view.
        binding = FragmentViewTruckExpenseBinding.inflate(inflater, container, false);

        View phaseTabView = binding.getRoot();
        return phaseTabView;
    }

    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases view references once the view is gone while the fragment may still live.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        // Without an expense and its id nothing can be shown, so the sheet closes at once.
        if (expense == null || expense.getId() == null) {
            dismiss();
            return;
        }

        // Case-insensitive, so "FASTag" also matches. INVISIBLE hides edit and delete but keeps
        // their space in the layout.
        if (expense.getExpenseParentType() != null && expense.getExpenseParentType().equalsIgnoreCase("fastag")) {
            binding.deleteButton.setVisibility(View.INVISIBLE);
            binding.editButton.setVisibility(View.INVISIBLE);
        }
        binding.btnSave.setOnClickListener(view1 -> {
            dismiss();
        });
        // Delete is forwarded to the caller through close().
        binding.deleteButton.setOnClickListener(view1 -> {
            searchCallback.close();
            dismiss();
        });
        binding.titleTv.setText(expense.getExpenseName());

        // Edit is forwarded as an empty search("") call.
        binding.editButton.setOnClickListener(view1 -> {
            searchCallback.search("");
            dismiss();
        });
        // The amount is turned into text by string concatenation before formatting.
        if (expense.getAmount() != null) {
            Utils.setPrice(binding.expensesAmountTv, expense.getAmount() + "", context);
        } else {
            binding.expensesAmountTv.setText("--");
        }
        if (expense.getExpenseName() != null && expense.getExpenseName().trim().length() > 0)
            binding.expensesTypeTv.setText(expense.getExpenseName());
        else
            binding.expensesTypeTv.setText("--");

        binding.expensesTypeTv.setText(Utils.capitalize(expense.getPaymentMethod()));
        Utils.setTextWithDash(binding.notesTv, expense.getDescription());
        binding.expensesDateTv.setText(Utils.getDateList(expense.getExpenseDate()));

        CustomImageUploaderAdapter customImageUploaderAdapter
                = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int id, View view) {

            }
        }, false, true);

        // Both start hidden; the branches below reveal whichever one applies.
        binding.truckLayout.setVisibility(View.GONE);
        binding.truckNumberView.setVisibility(View.GONE);

        // Fills the header truck number whether or not there is a trip.
        if (expense.getTruckInfo() != null) {
            Utils.setVehicleNumber(expense.getTruckInfo().getVehicleNumber(),
                    binding.truckNumberTv, binding.truckNumberSubTv);
        }

        // Trip case: the trip row and truck number view appear, and truckLayout stays hidden.
        if (expense.getTripInfo() != null) {
            binding.tripLayout.setVisibility(View.VISIBLE);
            binding.truckNumberView.setVisibility(View.VISIBLE);
            Utils.setTextWithNA(binding.partyNameTv, expense.getTripInfo().getPartyName());
            // Passed through Html.fromHtml, so any markup in the location names is rendered, not
            // shown as text.
            binding.locationTv.setText(Html.fromHtml(expense.getTripInfo().getStartLocation() + " ‣ " +
                    expense.getTripInfo().getDestinationLocation()));

            // The start date is stored as a string, converted to a long, then formatted.
            binding.startDateTv.setText(Utils.getDateList(Utils.convertStingToLong(expense.getTripInfo().getStartDate())));

            // The row is tappable only when the journey id is valid; a tap dismisses first, then
            // opens trip details with code -231.
            if (StringUtils.isValidString(expense.getTripInfo().getJourneyId())) {
                binding.tripLayout.setEnabled(true);
                binding.tripLayout.setOnClickListener(view1 -> {
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("journeyIdArg", expense.getTripInfo().getJourneyId());
                    bundle.putString("loadIdArg", expense.getTripInfo().getId());
                    Utils.gotoTripDetails(bundle, getContext(), -231);
                });
            } else {
                binding.tripLayout.setEnabled(false);
            }
            // Counts the loads beyond the first, e.g. loadCount 3 shows "+2"; with one load or
            // fewer the label is hidden.
            if (expense.getTripInfo().getLoadCount() > 1) {
                binding.tvHiddenLoadCount.setVisibility(View.VISIBLE);
                binding.tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template, "+" + (expense.getTripInfo().getLoadCount() - 1)));
            } else
                binding.tvHiddenLoadCount.setVisibility(View.GONE);
        } else {
            // No trip: show the truck block when truck info exists, filling both its number views
            // and the header.
            binding.tripLayout.setVisibility(View.GONE);

            if (expense.getTruckInfo() != null) {
                binding.truckLayout.setVisibility(View.VISIBLE);
                Utils.setVehicleNumber(expense.getTruckInfo().getVehicleNumber(),
                        binding.truckNumber1, binding.truckNumber2);

                Utils.setVehicleNumber(expense.getTruckInfo().getVehicleNumber(),
                        binding.truckNumberTv, binding.truckNumberSubTv);
            } else {

                binding.truckLayout.setVisibility(View.GONE);
            }
        }

        // Reads the trip info without a null check, then opens trip details with code -1 and
        // dismisses afterwards.
        binding.buttonViewTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("journeyIdArg", expense.getTripInfo().getJourneyId());
                bundle.putString("loadIdArg", expense.getTripInfo().getId());
                Utils.gotoTripDetails(bundle, context, -1);

                dismiss();
            }
        });

        // Passes the truck's id as the long extra "truckId" to the truck details screen, then
        // dismisses.
        binding.buttonViewTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityTruckDetails.class);
                Bundle bundle = new Bundle();
                bundle.putLong("truckId", expense.getTruckInfo().getId());
                intent.putExtras(bundle);
                startActivity(intent);
                dismiss();
            }
        });

    }
}
