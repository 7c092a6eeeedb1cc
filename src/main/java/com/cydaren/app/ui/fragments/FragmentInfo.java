/*
 * Shows a static information bottom sheet with one close button. onCreate applies the custom sheet
 * theme, onCreateView inflates the layout and binds closeButton, and onViewCreated makes that
 * button dismiss the sheet. onStart sizes the sheet to its content. It sets the
 * design_bottom_sheet container to wrap content and clears the container's background. After
 * layout it sets the behavior's peek height to the content's measured height, so the sheet opens
 * fully shown.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cydaren.app.R;

public class FragmentInfo extends BottomSheetDialogFragment {

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.fragment_info, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog, its container and the fragment view all exist. The lambda below
        // relies on the view's parent having CoordinatorLayout params that carry a
        // BottomSheetBehavior; otherwise the cast or the call on the behavior fails.
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        //  Init view and set height
        View containerView = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // This waits until after measurement, because a direct read could return a measured height
        // of 0. A content view 480 px tall gives a 480 px peek.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentInfo.this.dismiss();

            }
        });
    }


}
