/*
 * Shows a bottom sheet with one text field for an invoice's terms and conditions, filled with the
 * text passed to the constructor. Save hands the current text to the listener's search method and
 * dismisses. The close button dismisses without calling the listener. In onStart the sheet is
 * sized to its content, with the peek height set to the view's measured height.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.interfaces.SearchInterface;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmnetEditTermsAndConditionsBinding;

public class FragmnetEditTermsAndConditions extends BottomSheetDialogFragment {

    Context context;
    FragmnetEditTermsAndConditionsBinding binding;

    SearchInterface listener;
    boolean isActive = true;

    String terms;

    public FragmnetEditTermsAndConditions() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmnetEditTermsAndConditionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }


    /**
     * Keeps the starting text, which may be null, and the listener that receives the edited text
     * on save.
     */
    public FragmnetEditTermsAndConditions(String terms, SearchInterface listener) {
        this.listener = listener;
        this.terms = terms;

    }
    /**
     * Gives the sheet WRAP_CONTENT height and a transparent container background. After layout it
     * sets the peek height to the view's measured height so the whole content shows at once. It
     * needs both the dialog and the view, which exist from onStart.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior1 = params.getBehavior();
            BottomSheetBehavior behavior = (BottomSheetBehavior) behavior1;
            behavior.setPeekHeight(view.getMeasuredHeight());


        });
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


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null terms value leaves the field empty.
        if(terms!=null)
            binding.termsEt.setText(terms);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text as typed, untrimmed and even when empty, then closes the sheet.
                listener.search(binding.termsEt.getText().toString());
                dismiss();
            }
        });
    }


}
