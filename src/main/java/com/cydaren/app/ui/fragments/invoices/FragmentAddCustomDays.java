/*
 * Shows a bottom sheet that asks for a number of days and passes it to an AddExpensesInterface
 * listener. onCreate applies the sheet theme and closes the sheet at once when no listener was
 * given. onViewCreated wires the close button, the keyboard Done action, text changes and the save
 * button, then focuses the field with the keyboard open. onStart and each failed validation call
 * scrollAllView, which makes the sheet wrap its content and sets its peek height. Both the save
 * button and Done go through clickSave: a value above zero is sent to the listener and the sheet
 * closes, and anything else shows an error on the field.
 */
package com.cydaren.app.ui.fragments.invoices;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.interfaces.AddExpensesInterface;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentAddCustomDaysBinding;

public class FragmentAddCustomDays extends BottomSheetDialogFragment {

      Context context;
      BaseActivity activity;
      boolean isActive = true;
      FragmentAddCustomDaysBinding binding;
      AddExpensesInterface addExpensesInterface;
      /**
       * Zero means no title was given, and onViewCreated then leaves the layout's own title text
       * in place.
       */
      @StringRes
      private int titleStringRes;

    /**
     * Only restyles the save button and returns the same test result; the button stays clickable
     * either way, and clickSave repeats the check before saving. For example, "15" gives white
     * text on royal blue, while "0" gives grey on light grey.
     */
    private boolean checkDoneButton() {
        if (Utils.convertStingToInt(binding.daysEt.getText()) > 0) {
            binding.btnSave.setTextColor(context.getResources().getColor(R.color.white));
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.royal_b)));
            return true;
        }else {
            binding.btnSave.setTextColor(context.getResources().getColor(R.color.dark_blue_grey_60));
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_f3f3f3)));
            return false;
        }
    }

    /**
     * Shared by the save button and the keyboard Done action, so both follow the same validation
     * path.
     */
    private void clickSave() {
        if (Utils.convertStingToInt(binding.daysEt.getText()) > 0) {
            Utils.hideSoftKeyboard(binding.daysEt.inputEt, context);
            // addExpensesInterface is set only by the constructors that take it. If the fragment
            // is recreated through the no-argument constructor, it stays null and the sheet closes
            // as it is put back.
            if (addExpensesInterface != null) {
                // The first argument is always null here and the second is the parsed day count;
                // typing 30 calls onSelect(null, 30).
                addExpensesInterface.onSelect(null,Utils.convertStingToInt(binding.daysEt.getText()));
            }
            this.dismiss();
        } else {
            displayErrors();
        }
    }

    /**
     * Runs only after clickSave has rejected the value, then calls scrollAllView so the sheet is
     * resized and its peek height measured again with the error line added.
     */
    private void displayErrors() {
        if ( Utils.convertStingToInt(binding.daysEt.getText()) <= 0) {
            binding.daysEt.setErrorEnabled(true);
            binding.daysEt.setError("Due in days should be more the zero");
        }
        scrollAllView();
    }

    /**
     * Needs both the dialog and the fragment view to exist, which holds in onStart and later.
     * Forces the sheet to wrap its content and keeps the keyboard visible.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        // WRAP_CONTENT lets the sheet grow or shrink with its form instead of using a fixed
        // height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Peeking at the full measured height means the collapsed sheet already shows the
            // whole form.
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its title and
     * listener were the caller's, so the sheet closes; the caller's field opens it again.
     */
    public FragmentAddCustomDays() {
    }
    /**
     * The title stays 0, so the layout's default title is shown.
     */
    public FragmentAddCustomDays(AddExpensesInterface addExpensesInterface){
        this.addExpensesInterface = addExpensesInterface;
    }

    public FragmentAddCustomDays(@StringRes int titleStringRes,  AddExpensesInterface addExpensesInterface){
        this.titleStringRes = titleStringRes;
        this.addExpensesInterface = addExpensesInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Happens when the fragment is built with the no-argument constructor, which leaves no
        // listener to receive a result.
        if (addExpensesInterface == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCustomDaysBinding.inflate(inflater, container, false);
        context = getActivity();
        // The cast requires the host activity to be a BaseActivity, or creating the view throws
        // ClassCastException.
        activity = (BaseActivity) context;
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
        // Clearing the binding drops the view references after the view is gone; the listeners
        // that use it only fire while the view exists.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and view both exist by onStart, which scrollAllView depends on.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ( titleStringRes != 0){
            binding.titleTv.setText(titleStringRes);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.daysEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clickSave();
                    return true;
                }
                // Returning false for any action other than Done leaves it to the default
                // handling.
                return false;
            }
        });

        binding.daysEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String s) {
                // Each edit restyles the button and clears the error set by displayErrors, so a
                // stale error never stays shown next to a new value.
                checkDoneButton();
                binding.daysEt.setErrorEnabled(false);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               clickSave();
            }
        });

        // The keyboard is opened only if the field actually took focus.
        if (binding.daysEt.requestFocus()) Utils.showSoftKeyboard(binding.daysEt, context);
        // Sets the button's first look from whatever the field holds when the view is created.
        checkDoneButton();
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }
}
