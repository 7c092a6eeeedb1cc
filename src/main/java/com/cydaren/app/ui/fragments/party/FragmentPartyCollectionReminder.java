/*
 * Shows a collection-reminder bottom sheet with a title, a close button and a save button. Save
 * dismisses the dialog passed to the constructor and then this sheet; close dismisses only this
 * sheet. Sheet sizing follows the same steps as the payment sheet: the theme is set in onCreate,
 * and the height and background are adjusted in onStart.
 */
package com.cydaren.app.ui.fragments.party;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

public class FragmentPartyCollectionReminder extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    Context context;
    BaseActivity activity;
    boolean active = true;
    SharedPrefUtils sharedPrefs;
    /**
     * Set only by the one-argument constructor; the save button dismisses it along with this
     * sheet.
     */
    DialogInterface parentDialog;

    public FragmentPartyCollectionReminder() {}

    public FragmentPartyCollectionReminder(DialogInterface parentDialog) {
        this.parentDialog = parentDialog;
    }

    /**
     * Needs both the dialog and the view to exist, so it is called from onStart. It lets the sheet
     * wrap its content, makes the area behind it transparent, and after layout sets the peek
     * height to the measured content height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet =
                dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        final View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * The theme must be set before the dialog is created for the bottom sheet style to take
     * effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the host activity must be a BaseActivity because of the cast
        // that follows.
        View view = View.inflate(getContext(), R.layout.fragmnet_collection_reminder, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched here because context is only set in onCreateView.
        sharedPrefs = SharedPrefUtils.getInstance(context);

        // The parent dialog is dismissed first, then this sheet, so save closes both at once.
        btnSave.setOnClickListener((v) -> {
            parentDialog.dismiss();
            dismiss();
        });

        closeButton.setOnClickListener((v) -> {
            dismiss();
        });
    }

    private void sendEvent(String name) {
    }
}
