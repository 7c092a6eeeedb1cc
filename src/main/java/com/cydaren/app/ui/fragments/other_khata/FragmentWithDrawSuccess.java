/*
 * Bottom sheet that shows a title and an HTML-formatted message, with a close button. The
 * two-argument constructor gives the message and title. onCreate dismisses the sheet when there is
 * no message. onCreateView binds the views through ButterKnife and onViewCreated fills them.
 * onStart makes the sheet non-cancelable, sizes it to its content, and sets its peek height to the
 * measured view height.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

public class FragmentWithDrawSuccess extends BottomSheetDialogFragment {

    @BindView(R.id.sms_text)
    TextView smsText;

    String message;
    Context context;
    Trip trip = null;
    String title;
    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
    @BindView(R.id.title_tv)
    TextView titleTv;

    public FragmentWithDrawSuccess() {
    }

    /**
     * Runs from onStart, once the dialog and view exist. It sets the sheet to wrap its content and
     * clears the parent's background, so the sheet's own shape shows.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
        // Measured height is known only after layout, so the peek height is set in a posted task,
        // not right away.
        view.post(() -> bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (message == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife.bind then fills the annotated fields from this
        // view.
        View view = View.inflate(getContext(), R.layout.fragmnet_with_draw_success, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    /**
     * Opens the system share flow with plain text. If no app can take it, the error is caught, and
     * the share event is still tracked.
     */
    private void shareMessage(String message) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                String str = e.getMessage();
            }
            Utils.trackEvent(context, "Shared consent link", new JSONObject(), trip, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields set this way are lost if the system recreates the fragment, since only the
     * no-argument constructor is used then; a sheet so put back has no message, and closes.
     */
    public FragmentWithDrawSuccess(String message,String title) {
        this.message = message;
        this.title = title;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonCancel.setOnClickListener(view1 -> dismiss());
        titleTv.setText(title);
        // Html.fromHtml turns the markup in the message into styled text.
        smsText.setText(Html.fromHtml(message));
    }

}
