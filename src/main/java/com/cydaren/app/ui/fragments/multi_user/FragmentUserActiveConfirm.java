/*
 * Shows a confirmation bottom sheet for changing a user's active state; the caller supplies a
 * listener and the user's current status. The layout's own wording is shown by default. When the
 * status is "active", in any letter case, onViewCreated swaps in the mark-inactive title, message,
 * image, button label and colour. The confirm button reports true to the listener, if there is
 * one, and then dismisses; the close button only dismisses. The status is saved in the instance
 * state and read back in onCreate, so the wording survives a recreate.
 */
package com.cydaren.app.ui.fragments.multi_user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentUserActiveConfirmBinding;

public class FragmentUserActiveConfirm extends BottomSheetDialogFragment {
    Context mContext;
    BaseActivity baseActivity;
    FragmentUserActiveConfirmBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared on dismiss; it marks that the sheet has been closed.
     */
    boolean isAlive = true;
    CustomDialoInterface customDialoInterface;
    /**
     * Compared case-insensitively with "active"; null or any other value keeps the layout's
     * default texts and image.
     */
    String status;

    public FragmentUserActiveConfirm() {

    }

    /**
     * The no-argument constructor leaves customDialoInterface null, so a sheet built that way
     * only closes when the confirm button is tapped.
     */
    public FragmentUserActiveConfirm(CustomDialoInterface customDialoInterface, String active) {
        this.customDialoInterface = customDialoInterface;
        this.status = active;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is used only when no status came through the constructor, which is the
        // case when the system rebuilds the sheet with the no-argument constructor.
        if (savedInstanceState != null && status == null) {
            status = savedInstanceState.getString("status");
        }
        // Setting the style before the dialog is created lets the sheet use the custom
        // bottom-sheet theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "status" key that onCreate reads back.
        outState.putString("status", status);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentUserActiveConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; it must not be used after onDestroyView.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isAlive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    /**
     * Makes the sheet wrap its content, clears the parent's background, and, after layout, sets
     * the peek height to the measured content height so the collapsed sheet shows the whole
     * confirmation.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view = getView();

        ((View) view.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent));

        // Runs after the next layout pass, when the measured height is known.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            //Set the peek height
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // The host must be a BaseActivity, or this cast throws.
        baseActivity = (BaseActivity) mContext;
        sharedPrefUtils = SharedPrefUtils.getInstance(mContext);


        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnInactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be null after a recreate, so the sheet still closes without
                // reporting.
                if (customDialoInterface != null) {
                    customDialoInterface.clickonButton(true);
                }
                dismiss();
            }
        });


        // Example: "ACTIVE" or "Active" switches to the mark-inactive texts and the orange-tinted
        // button; "inactive" or null leaves the layout untouched.
        if (this.status != null && this.status.equalsIgnoreCase("active")) {
            binding.titleTv.setText(mContext.getResources().getString(R.string.mark_inactive));
            binding.messageTv.setText(mContext.getResources().getString(R.string.make_inactive_message));
            binding.logoIv.setImageResource(R.drawable.group_7924);
            binding.btnInactive.setText(mContext.getResources().getString(R.string.mark_inactive));
            binding.btnInactive.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_ee8700)));
        }

    }

}
