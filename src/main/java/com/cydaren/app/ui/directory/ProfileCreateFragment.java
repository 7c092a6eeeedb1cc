/*
 * Shows a bottom sheet that prompts the user to complete their profile. Its title, message, button
 * labels and image come from the directory config read through SharedPrefUtils, but only when that
 * config has a bottom-sheet entry. The complete button calls the ListItemSelection given to the
 * constructor with position 0 and a null view, then dismisses. The skip and close buttons only
 * dismiss. Both the complete and skip buttons also record a tracking event that carries the
 * clicked button's text. On start, the sheet is sized to its content and its peek height is set to
 * the view's measured height.
 */
package com.cydaren.app.ui.directory;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.directory.models.DirectoryBottomSheetConfig;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentCompleteYourProfileBinding;

public class ProfileCreateFragment extends BottomSheetDialogFragment {
    FragmentCompleteYourProfileBinding binding;

    /**
     * Receives the complete-button click. It stays null when the no-argument constructor is used,
     * and then that click only dismisses and tracks.
     */
    ListItemSelection selectionListener;

    public ProfileCreateFragment(ListItemSelection listener) {
        selectionListener = listener;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment. An
     * instance recreated this way has no listener.
     */
    public ProfileCreateFragment() {}

    /**
     * Set from getActivity() in onCreateView and used for tracking and image loading in the click
     * handlers and the config callback.
     */
    Context activity;

    /**
     * Called from onStart, when the dialog and the content view both exist. It relies on
     * getDialog() and getView() being non-null at that point.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        View sheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // WRAP_CONTENT lets the sheet container take the height of its content rather than a fixed
        // height.
        sheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // peek height follows the measured content height
        View view = getView();
        View parent = (View) view.getParent();
        // Clearing the container's background leaves only the inflated layout's own background
        // visible.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight returns the real content height
        // instead of 0. The peek height then equals the whole content, so the collapsed state
        // already shows all of it.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            int height = view.getMeasuredHeight();
            behavior.setPeekHeight(height);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the custom bottom-sheet theme is
        // used for it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCompleteYourProfileBinding.inflate(inflater, container, false);
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    selectionListener.selectedPosition(0, null);
                }

                dismiss();
                // The tracked text is whatever the button shows at click time, which may be the
                // config's positive CTA text instead of the layout default.
                Utils.trackEvent(activity, "Directory - Profile Create Popup Viewed", Utils.getJSONWithProp("cta_clicked", ((Button)v).getText()));
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnSkipNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Utils.trackEvent(activity, "Directory - Profile Create Popup Viewed", Utils.getJSONWithProp("cta_clicked", ((Button)v).getText()));
            }
        });

        // The config arrives through a callback. If it has no complete-your-profile entry, the
        // layout's default texts and image stay as they are.
        SharedPrefUtils.getDirectoryConfig(getContext(), new SharedPrefUtils.QueryFinishListener<DirectoryFrontendConfig>() {
            @Override
            public void onFinish(DirectoryFrontendConfig config) {
                DirectoryBottomSheetConfig rp = config.getDirectoryCompleteYourProfileBottomSheet();
                if (rp == null) {
                    return;
                }
                binding.titleTv.setText(rp.getTitle());
                binding.messageTv.setText(rp.getDescription());
                binding.btnSkipNow.setText(rp.getNegativeCtaText());
                binding.btnComplete.setText(rp.getPositiveCtaText());
                ImageUtils.setImage(activity, rp.getImage(), binding.imageIv, 300);
            }
        });

    }
}
