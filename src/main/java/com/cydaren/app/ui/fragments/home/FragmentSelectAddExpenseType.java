/*
 * Shows a bottom sheet with three expense kinds: trip, truck and office. Each kind's button starts
 * its own add-expense activity with the extra "openDetailsPage" set to true, then closes the
 * sheet. The close and save buttons only dismiss it. When the sheet starts, its window and
 * container are adjusted so the whole layout shows at once. The view binding exists only between
 * onCreateView and onDestroyView, and the host context must be a BaseActivity because
 * onViewCreated casts it.
 */
package com.cydaren.app.ui.fragments.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.expenses.office.ActivityAddOfficeExpense;
import com.cydaren.app.ui.activities.expenses.trip.ActivityAddTripExpense;
import com.cydaren.app.ui.activities.expenses.truck.ActivityAddTruckExpense;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddExpensesTypeSelectBinding;

public class FragmentSelectAddExpenseType extends BottomSheetDialogFragment {
    Context context;
    BaseActivity activity;
    FragmentAddExpensesTypeSelectBinding binding;
    boolean visible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A DialogFragment style must be set before its dialog is built, so the theme is applied
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);


    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attach leaves adding the root to the dialog to the fragment machinery.
        binding = FragmentAddExpensesTypeSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to release the view tree;
        // any later use of binding throws a NullPointerException.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        visible = false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog exists and the fragment view is attached to the sheet
        // container, and scrollAllView needs both.
        scrollAllView();
    }

    // Lets the bottom sheet wrap its content and peek at its full height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The sheet's container is found by its design_bottom_sheet id; WRAP_CONTENT makes the
        // sheet as tall as its content instead of a fixed height.
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting defers the work until after layout; before layout getMeasuredHeight returns 0,
        // which would give a zero peek height.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            // The container must sit in a CoordinatorLayout with a BottomSheetBehavior; peeking at
            // the measured height, for example 600 px, shows the whole sheet without a half-open
            // state.
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // This throws ClassCastException if the fragment is hosted by anything other than a
        // BaseActivity.
        activity = (BaseActivity) context;

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tripExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same flag goes to each expense screen, and the sheet dismisses itself after
                // starting the activity.
                Bundle bn = new Bundle();
                bn.putBoolean("openDetailsPage", true);
                Intent intent = new Intent(context, ActivityAddTripExpense.class);
                intent.putExtras(bn);
                startActivity(intent);
                dismiss();
            }
        });
        binding.truckExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bn = new Bundle();
                bn.putBoolean("openDetailsPage", true);
                Intent intent = new Intent(context, ActivityAddTruckExpense.class);
                intent.putExtras(bn);
                startActivity(intent);
                dismiss();
            }
        });
        binding.officeExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bn = new Bundle();
                bn.putBoolean("openDetailsPage", true);
                Intent intent = new Intent(context, ActivityAddOfficeExpense.class);
                intent.putExtras(bn);
                startActivity(intent);
                dismiss();
            }
        });

        // Each label is built on two lines: the kind's string first, then the shared expense
        // string.
        binding.truckExpensesTv.setText(context.getResources().getString(R.string.truck) + "\n"
                + context.getResources().getString(R.string.expense));

        binding.tripExpensesTv.setText(context.getResources().getString(R.string.trip) + "\n"
                + context.getResources().getString(R.string.expense));

        binding.officeExpensesTv.setText(context.getResources().getString(R.string.office) + "\n"
                + context.getResources().getString(R.string.expense));

    }
}
