/*
 * Shows a bottom sheet for writing or editing one note of up to 100 characters, then hands the
 * note to a listener. Given a Note, it fills the box and the counter from that note; without one,
 * the title switches to the add label and a new Note is made on save. Each text change updates the
 * counter, enables or disables the save button, and re-measures the sheet so it grows with the
 * text. Saving calls the listener with the note and then dismisses.
 */
package com.cydaren.app.ui.fragments;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.interfaces.AddNoteInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentEditNote extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.note_et)
    TextInputEditText noteEt;
    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;
    @BindView(R.id.remaining_character_count_tv)
    TextView remainingCharacterCountTv;
    /**
     * Set in onCreateView and used to open the soft keyboard.
     */
    Context hostContext;
    BaseActivity activity;
    AddNoteInterFace addNoteListener;
    /**
     * Edited in place on save, so a caller holding the same Note object sees the new text.
     */
    Note note;

    public FragmentEditNote() {

    }

    /**
     * Note and listener live only in fields; a fragment rebuilt through the empty constructor has
     * a null listener, so it closes in onCreate.
     */
    public FragmentEditNote(Note note, AddNoteInterFace addNoteListener) {
        this.addNoteListener = addNoteListener;
        this.note = note;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate (the phone turned), the sheet has lost its caller's
        // listener, so its save could not keep the note: it closes, and the caller opens it again.
        if (addNoteListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_edit_note, null);
        // Binding must happen here, before onViewCreated, which uses every bound view.
        ButterKnife.bind(this, view);
        hostContext = getActivity();
        activity = (BaseActivity) hostContext;
        return view;
    }

    /**
     * Uses the same sizing steps as the image sheet: content-height sheet, transparent container,
     * and a posted peek-height update once the view is measured; it runs from onStart and after
     * each text change.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = ((View) view.getParent());
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Deferred so getMeasuredHeight reflects the latest layout, for example after the text box
        // grew by a line.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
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
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (note != null) {
            noteEt.setText(note.getNote());
            remainingCharacterCountTv.setVisibility(View.VISIBLE);
            // The counter shows the existing length at once, so a 12-character note shows 12/100.
            remainingCharacterCountTv.setText(noteEt.getText().length() + "/" + 100);
        } else {
            titleTv.setText(R.string.label_add_note);
        }
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save is enabled only for 1 to 100 characters, so the length check below normally
                // passes; an edited note keeps its object, and a new one is created only here.
                if (note == null) {
                    note = new Note();
                }
                if (noteEt.getText().toString().length() > 0) {
                    note.setNote(noteEt.getText().toString());
                }
                addNoteListener.onSelect(note);
                dismiss();

            }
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
                // Visibility depends on the trimmed text, but the number shown counts every
                // character, spaces included.
                if (noteEt.getText().toString().trim().length() > 0) {
                    remainingCharacterCountTv.setVisibility(View.VISIBLE);
                    remainingCharacterCountTv.setText((noteEt.getText().length()) + "/" + 100);
                } else {
                    remainingCharacterCountTv.setVisibility(View.GONE);
                }
                setButtonState();
                // Re-measures the sheet so its peek height follows the new content height.
                scrollAllView();
            }
        });
        // Opens the keyboard at once, so the user can type without tapping the box.
        Utils.showSoftKeyboard(noteEt, hostContext);
        // Sets the button for the starting text, since the watcher fires only on later changes.
        setButtonState();
    }

    private void setButtonState() {
        // A length of 1 to 100 enables save, while 0 or 101 and above disable it, matching the
        // n/100 counter.
        if (noteEt.getText().toString().length() > 0 && noteEt.getText().toString().length() < 101) {
            btnGetStarted.setEnabled(true);
        } else {
            btnGetStarted.setEnabled(false);
        }
    }
}
