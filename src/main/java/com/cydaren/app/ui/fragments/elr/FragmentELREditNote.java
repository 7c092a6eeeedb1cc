/*
 * Shows a bottom sheet with one text field for editing a note, prefilled with the note it was
 * given. On save it passes the text to ActivityLRCreateInsuranceDetails.createNote and closes. The
 * target activity comes from the constructor, or from getActivity when that is null and the host
 * is of that class. If neither is available the text is dropped, though the sheet still closes.
 * onStart runs scrollAllView to fit the sheet to its content, and onViewCreated opens the keyboard
 * on the note field.
 */
package com.cydaren.app.ui.fragments.elr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.android.material.textfield.TextInputEditText;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateInsuranceDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

public class FragmentELREditNote extends BottomSheetDialogFragment
 {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.note_et)
    TextInputEditText noteEt;
    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;

    Context context;
    BaseActivity activity;

    /**
     * Receives the note on save; may be null, which the save listener handles.
     */
    ActivityLRCreateInsuranceDetails insuranceDetailsActivity;
    /**
     * Initial text only; edits live in noteEt, and this field is never updated.
     */
    String note;

    /**
     * Leaves note and activity null; the field then starts with the layout's content.
     */
    public FragmentELREditNote() {}

    /**
     * Note and activity live only in fields, so after recreation they are null; the save button then
     * takes the activity from the host.
     */
    public FragmentELREditNote(String note, ActivityLRCreateInsuranceDetails insuranceDetailsActivity) {
        this.insuranceDetailsActivity = insuranceDetailsActivity;
        this.note = note;
    }

    /**
     * Requires the dialog and view, so it is only called from onStart on. It sets a wrap-content
     * height, clears the container background and sets the peek height after layout.
     */
    private void scrollAllView(){
        Dialog d = getDialog();

        // Full-screen bottom sheet design
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Bottom sheet wraps its content
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Container of the sheet content; WRAP_CONTENT makes the sheet as tall as the form.
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View view2= (View)view.getParent();
        view2.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Peek height matches the content height
        view.post(() -> {
            // Posted so the height is already measured; the casts need CoordinatorLayout params
            // with a BottomSheetBehavior.
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();

            BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior<View>) layoutParams.getBehavior();

            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the dialog is created for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_edit_note_elr, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Throws ClassCastException when the host is not a BaseActivity.
        activity = (BaseActivity) context;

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

        try{

            JSONObject jsonObject = new JSONObject();

            // Tracking errors are dropped so they cannot stop the sheet from opening.
            Utils.trackEvent(context, "Single Trip LR Terms update initiated", jsonObject,null,null,null);
        }
        catch (Exception e){

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentELREditNote.this.dismiss();
            }
        });

        // A null note leaves the field as the layout defines it.
        if(note != null)
            noteEt.setText(note);

        btnGetStarted.setOnClickListener(v -> {

            // Falls back to the host only when it is the insurance details screen; any other host
            // leaves the field null.
            if (insuranceDetailsActivity == null && getActivity() instanceof ActivityLRCreateInsuranceDetails)
                insuranceDetailsActivity = (ActivityLRCreateInsuranceDetails) getActivity();
            if (insuranceDetailsActivity != null)
                insuranceDetailsActivity.createNote(noteEt.getText().toString());
            try{

                JSONObject jsonObject = new JSONObject();

                Utils.trackEvent(context, "Single Trip LR Terms update", jsonObject,null,null,null);
            }
            catch (Exception e){

            }
            // Closes in every case, even when no activity received the text.
            FragmentELREditNote.this.dismiss();

        });

        noteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the keyboard on the note field as soon as the view is ready.
        Utils.showSoftKeyboard( noteEt,context);
    }
}
