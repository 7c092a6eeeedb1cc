/*
 * Base bottom sheet that applies the custom bottom-sheet theme in onCreate and fetches the shared
 * preferences helper once its view exists. Subclasses can call scrollAllView to open the sheet at
 * its full content height instead of a partial peek. The order matters: sharedPrefUtils is only
 * set after onViewCreated, and scrollAllView needs both the dialog and the content view to exist.
 */
package com.cydaren.app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

//Base class for bottomsheet fragments. Applies the common styling and provides shared preferences
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null until onViewCreated runs, so subclasses must not read it in onCreate or earlier.
     */
    protected SharedPrefUtils sharedPrefUtils;

    public BaseBottomSheetDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefUtils = SharedPrefUtils.getInstance(view.getContext());
    }

    /**
     * To make all item to come up
     * Scroll depends on the height of view
     */
    protected void scrollAllView() {
        // Both getDialog() and getView() are dereferenced without checks, so call this only after
        // the view is created and the dialog is shown.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // expand bottom sheet
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // WRAP_CONTENT lets the sheet's height follow its content rather than a fixed size.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View v = getView();
        View parent = (View) v.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds the real height. Setting
        // the peek height to the whole content height shows every item without dragging. The cast
        // assumes the parent sits in a CoordinatorLayout with a BottomSheetBehavior.
        v.post(() -> {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            ((BottomSheetBehavior) behavior).setPeekHeight(v.getMeasuredHeight());
        });
    }
}
