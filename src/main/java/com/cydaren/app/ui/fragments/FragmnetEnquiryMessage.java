/*
 * Shows a bottom sheet with an SMS text and a cancel button that closes it. onCreate applies the
 * custom bottom-sheet theme, onCreateView inflates the layout and binds the annotated fields
 * through ButterKnife, and onViewCreated wires the cancel button. onStart then calls scrollAllView
 * to size the sheet once both the dialog and the view exist.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import in.cydaren.app.R;

public class FragmnetEnquiryMessage extends BottomSheetDialogFragment {

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;

    @BindView(R.id.sms_text)
    TextView smsText;

    /**
     * Set to the hosting activity in onCreateView and null before that call.
     */
    Context context;

    /**
     * Lets the bottom sheet wrap its content and peek at its full height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        // Called from onStart, so getDialog() and getView() are already set; neither is
        // null-checked here.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // The container with the Material library's design_bottom_sheet id is told to wrap its
        // content instead of keeping its default height.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the height is read after the next layout pass, when the view has been
        // measured.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            // The behavior comes from the parent's CoordinatorLayout params, which is where the
            // bottom sheet dialog attaches it.
            BottomSheetBehavior bottomSheetBehviour = (BottomSheetBehavior) params.getBehavior();
            bottomSheetBehviour.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the custom theme applies to that dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the sheet container supplies the layout params rather than
        // container.
        View view = View.inflate(getContext(), R.layout.fragment_enquiry_message, null);
        ButterKnife.bind(this, view);
        context = getActivity();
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

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without passing any result back.
                dismiss();
            }
        });

    }


}
