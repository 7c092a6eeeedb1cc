/*
 * Shows a bottom sheet where the user edits a trip's LR number, material, starting kilometre
 * reading and note. It is prefilled from the constructor arguments and, on save, hands the values
 * to a listener as a new Trip, then closes. onCreate sets the sheet theme, onCreateView inflates
 * and binds the views, and onViewCreated wires the close and save buttons plus a keyboard chain
 * from LR number to material to start km to note. onStart then resizes the sheet to fit its
 * content.
 */
package com.cydaren.app.ui.fragments.trip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.Comparator;

public class FragmentAddTripMoreDetails extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.start_km_et)
    CustomEditTextNew startKmEt;
    @BindView(R.id.note_et)
    CustomEditTextNew noteEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.lr_num_et)
    CustomEditTextNew lrNumEt;
    @BindView(R.id.material_et)
    CustomEditTextNew materialEt;

    /**
     * Both fields are set from getActivity in onCreateView. The cast requires the host activity to
     * be a BaseActivity, otherwise a ClassCastException is thrown.
     */
    Context context;
    BaseActivity activity;
    /**
     * Receives the assembled Trip when save is tapped. Only the three-argument constructor sets
     * it.
     */
    PodImageInterFace tripUpdateListener;
    /**
     * Prefill values for the LR number and start km fields. A null value leaves the field as
     * inflated.
     */
    String lrNumber, startKm;

    /**
     * Sizes the sheet to its content. It adds a translucent status bar flag, sets the sheet
     * container's height to WRAP_CONTENT, makes the view's parent transparent, and finally sets
     * the peek height. It depends on getDialog and getView being non-null, which holds when called
     * from onStart.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Wrapping the container's height lets the sheet shrink to its content instead of keeping
        // its default height.
        dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting defers the peek height until after the next layout pass. Read earlier,
        // getMeasuredHeight could still be 0. Using the full measured height lets the sheet open
        // showing all of its content.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Stores the listener and prefill values that onViewCreated and the save button read later.
     */
    public FragmentAddTripMoreDetails(PodImageInterFace tripUpdateListener, String lrNumber, String startKm) {
        this.tripUpdateListener = tripUpdateListener;
        this.lrNumber = lrNumber;
        this.startKm = startKm;
    }

    /**
     * Needed because the fragment framework recreates fragments through a no-argument constructor.
     * An instance made this way has no listener and no prefill values.
     */
    public FragmentAddTripMoreDetails() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style here, before the dialog is created, is what lets the custom bottom
        // sheet theme apply to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent. ButterKnife binding must follow immediately so
        // the @BindView fields are set before onViewCreated uses them.
        View view = View.inflate(getContext(), R.layout.fragment_add_trip_more_details, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, once the dialog window and its sheet container exist, which
        // scrollAllView needs.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        startKmEt.setIsPrice();
        startKmEt.setEditHinText(context.getResources().getString(R.string.start_km_));
        // Each prefill is written only when non-null. The empty-string concatenation passes the
        // value on as text.
        if (startKm != null)
            startKmEt.setText("" + startKm);
        if (lrNumber != null)
            lrNumEt.setText("" + lrNumber);
        // Keeps LR numbers uppercase. setAllCaps changes only how the text is displayed, while the
        // AllCaps filter converts the stored characters as they are typed. setFilters replaces any
        // filters already on the inner EditText.
        lrNumEt.inputEt.setAllCaps(true);
        lrNumEt.inputEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        lrNumEt.inputEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        // Returning true consumes the editor action. NEXT moves focus to the material field and
        // DONE hides the keyboard; other actions return false so the default handling still runs.
        lrNumEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    materialEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(lrNumEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // The second link of the keyboard chain: NEXT from the material field moves focus to start
        // km.
        materialEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    startKmEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(materialEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // NEXT from start km moves focus to the note field, the last link of the chain.
        startKmEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    noteEt.requestFocusM();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(startKmEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Note is the final field, so only DONE is handled. NEXT and other actions fall through to
        // the default behaviour.
        noteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(noteEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // Builds a fresh Trip with only these four values, read as they currently stand. The
        // listener is called before dismiss, so it gets the values while the sheet is still open.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Trip trip = new Trip();
                trip.setStartOdometerReading(startKmEt.getText());
                trip.setMaterial(materialEt.getText());
                trip.setNote(noteEt.getText());
                trip.setElr_number(lrNumEt.getText());
                tripUpdateListener.onTripUpdate(trip);
                dismiss();
            }
        });
    }

    /**
     * Orders ExpensesType items by ascending display order using subtraction. For example, orders
     * 2 and 5 give 2 - 5 = -3, so the item with order 2 sorts first.
     */
    public class CustomComparator implements Comparator<ExpensesType> {
        @Override
        public int compare(ExpensesType o1, ExpensesType o2) {
            return (o1.getDisplay_order() - o2.getDisplay_order());
        }
    }
}
