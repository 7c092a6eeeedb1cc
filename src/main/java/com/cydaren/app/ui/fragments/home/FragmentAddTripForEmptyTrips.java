/*
 * Shows a bottom sheet telling the user that trips must be added first. It has one button that
 * opens the trip-creation screen and two buttons that only close the sheet. The mode string given
 * to the constructor picks the title and HTML message for "invoice", "unpaid_trips" or
 * "request_money", compared ignoring case. Any other value, or null, keeps the layout's own text.
 * Each time the sheet starts, scrollAllView makes it wrap its content and sets the peek height to
 * the content's measured height.
 */
package com.cydaren.app.ui.fragments.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.ActivityCreateTrip;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddTripForEmptyRequestMoneyBinding;

public class FragmentAddTripForEmptyTrips extends BottomSheetDialogFragment {

    Context context;
    BaseActivity activity;
    FragmentAddTripForEmptyRequestMoneyBinding binding;
    String mode;
    /**
     * Starts true and is set to false once the dialog is dismissed.
     */
    boolean isActive = true;

    public FragmentAddTripForEmptyTrips() {
    }

    /**
     * Needs both getDialog and getView to be non-null, which holds from onStart onward.
     * design_bottom_sheet is the frame that the Material bottom sheet dialog puts the content in,
     * and giving it WRAP_CONTENT height lets the sheet shrink to the layout.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View rootView = getView();
        ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Posting waits until the pending layout pass has measured rootView, since
        // getMeasuredHeight could still be zero if read at once. A peek height equal to the full
        // height makes the collapsed state show the whole sheet. The cast relies on the parent
        // being the Material sheet frame, whose behavior is a BottomSheetBehavior.
        rootView.post(() -> {
            View parent = (View) rootView.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            int navHeight = rootView.getMeasuredHeight();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(navHeight);
        });


    }

    /**
     * mode is held only in a field, not in the arguments Bundle, so an instance the framework
     * recreates through the no-arg constructor has a null mode and shows the default text.
     */
    public FragmentAddTripForEmptyTrips(String mode) {
        this.mode = mode;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddTripForEmptyRequestMoneyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // object lives on.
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
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        activity = (BaseActivity) context;
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.buttonAddTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the create-trip screen and then dismisses, so the sheet is gone when the
                // user comes back.
                Intent intent = new Intent(context, ActivityCreateTrip.class);
                startActivity(intent);
                dismiss();
            }
        });

        if (mode != null) {
            if (mode.equalsIgnoreCase("invoice")) {
                binding.titleTv.setText(context.getResources().getString(R.string.digital_invoices_1));
                // The message is HTML: the resource text, a line break, then a bold label, which
                // Html.fromHtml turns into styled text.
                binding.messageTv.setText(Html.fromHtml(context.getResources().getString(R.string.digital_invoies_message_empty) + "<br/><b>" + getResources().getString(R.string.invoices) + "</b>"));
            } else if (mode.equalsIgnoreCase("unpaid_trips")) {
                binding.titleTv.setText(context.getResources().getString(R.string.unpaid_trips));
                binding.messageTv.setText(Html.fromHtml(context.getResources().getString(R.string.unpaid_trips_message_empty) + "<br/><b>" + getResources().getString(R.string.unpaid_trips) + "</b>"));
            } else if (mode.equalsIgnoreCase("request_money")) {
                binding.titleTv.setText(context.getResources().getString(R.string.request_money));
                // The request-money text puts a bold label on the same line as the prompt and a
                // second bold label on the next line.
                binding.messageTv.setText(Html.fromHtml(getString(R.string.you_need_to_add_trips) + "<b> " + getString(R.string.request) + "</b>" + "<br/><b>" + getString(R.string.money_from_party) + "</b>"));
            }
        }
    }


}
