/*
 * Shows a bottom sheet with a title, a hint-labelled text field and a save button, and passes the
 * entered text back as a Product's material category through an AddProductInterface callback.
 * Title and hint come from the three-argument constructor and are carried across recreation by
 * onSaveInstanceState and onCreate; the listener is not. onCreateView inflates and binds the
 * layout, and onViewCreated fills in the texts and wires the close, save and keyboard-done
 * handlers. onStart, and every failed save, resizes the sheet to wrap its content and sets its
 * peek height to the measured view height.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.interfaces.AddProductInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmnetAddCustomExpenses extends BottomSheetDialogFragment {
    /**
     * Set to false once the fragment is destroyed.
     */
    boolean active = true;
    AddProductInterface addProductListener;
    String hint, title;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    Context activity;
    SharedPrefUtils sharedPrefUtils;
    BaseActivity baseActivity;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    /**
     * The no-arg constructor leaves the listener, title and hint null; title and hint are restored
     * from saved state, and saving without a listener only closes the sheet.
     */
    public FragmnetAddCustomExpenses() {}

    /**
     * Requires at least one non-whitespace character, so "   " trims to length 0 and fails.
     */
    private boolean checkDoneButton() {
        return nameEt.getText().trim().length() > 0;

    }

    /**
     * Only the empty-name error is flagged, then the sheet is sized again after the error text
     * appears.
     */
    private void displayErrors() {
        if (nameEt.getText().trim().length() <= 0) {
            nameEt.setErrorEnabled(true);
            nameEt.setError("Please enter name");
        }
        scrollAllView();
    }

    /**
     * Needs both getDialog() and getView() to be non-null, so it can only run after the view
     * exists, as it does from onStart or a save click.
     */
    private void scrollAllView() {

        Dialog bottomSheetDialog = getDialog();
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = bottomSheetDialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

            // Wrapping content lets the sheet grow or shrink with the form, for example when an
            // error line is added.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View somefragmentView = getView();
        View parentView = (View) somefragmentView.getParent();
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting defers this until after layout, when getMeasuredHeight() holds the real height;
        // a peek height equal to the full content height makes the collapsed sheet show all of it.
        somefragmentView.post(() -> {
            //only do it on the UI thread

            // make the bottom sheet behavior
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) somefragmentView.getParent()).getLayoutParams();
            // The casts assume the fragment's parent sits in a CoordinatorLayout with a
            // BottomSheetBehavior; otherwise they throw.
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)params.getBehavior();
            bottomSheetBehavior.setPeekHeight(somefragmentView.getMeasuredHeight());
        });

    }

    /**
     * Only title and hint are written to saved state; after recreation the listener is gone.
     */
    public FragmnetAddCustomExpenses(AddProductInterface addProductListener, String title, String hint) {
        this.addProductListener = addProductListener;
        this.hint = hint;
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On recreation the no-arg constructor has run, so title and hint are read back from the
        // bundle under the same keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            hint = savedInstanceState.getString("hint");
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params are applied to the root.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_product, null);
        // Fills the @BindView fields, which onViewCreated reads next.
        ButterKnife.bind(this, view);
        activity = getActivity();

        sharedPrefUtils = SharedPrefUtils.getInstance(activity);
        // Throws ClassCastException if the hosting activity is not a BaseActivity.
        baseActivity = (BaseActivity) activity;
        return view;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("hint", hint);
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
        progressBar.setVisibility(View.GONE);
        titleTv.setText(title);
        nameEt.setHinText(hint);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A valid save builds a fresh Product, reports it and closes; an invalid one keeps
                // the sheet open with the error shown.
                if (checkDoneButton()) {
                    Product product=new Product();
                    // The text is stored as typed, untrimmed; trimming is used only for the
                    // emptiness check.
                    product.setMaterial_category(nameEt.getText());
                    // With no listener, as after recreation, saving only closes the sheet.
                    if (addProductListener != null) {
                        addProductListener.onSelect(product);
                    }

                    dismiss();
                } else {
                    displayErrors();
                }
            }
        });
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done hides the keyboard and consumes the event without saving; any other action
                // returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(nameEt.inputEt, activity);
                    return true;
                }
                return false;
            }
        });
    }


}
