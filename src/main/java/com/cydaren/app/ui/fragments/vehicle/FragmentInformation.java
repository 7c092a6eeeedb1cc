/*
 * Shows a heading and a message in a bottom sheet whose two buttons both just close it. The text
 * arrives only through the two-argument constructor and is kept in the message and heading fields.
 * onCreate sets the theme and closes the sheet when message is null, and onCreateView inflates and
 * binds the views. onViewCreated then copies the text into them and wires the buttons, and onStart
 * sizes the sheet to its content. A null heading with a non-null message still opens the sheet,
 * since only message is checked.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

public class FragmentInformation extends BottomSheetDialogFragment {


    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.heading_tv)
    TextView headingTv;
    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    String message,heading;
    boolean active = true;

    public FragmentInformation() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
        // Put back by Android after a recreate without the caller's message: close rather than
        // show an empty sheet.
        if (message == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the bottom-sheet frame, not the XML root's layout_ attributes,
        // sets the view's size.
        View view = View.inflate(getContext(), R.layout.fragment_info_view, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Throws ClassCastException if the host activity does not extend BaseActivity.
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called here because the dialog and its view both exist by onStart.
        scrollAllView();
    }

    // Wraps the bottom sheet to its content and expands it to the full measured height.
    private void scrollAllView() {
        Dialog dialog = getDialog();
        // Lets the dialog window draw under the status bar.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        setStyle(style, theme);
        // The Material frame that holds the inflated layout, found by its design_bottom_sheet id.
        View bottomSheetView = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        // The frame shrinks to the content's height instead of filling its parent.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        // This parent is the same frame; clearing its background leaves only the layout's own
        // background visible.
        ViewParent parent = view.getParent();
        ((View) parent).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Waits for the layout pass so getMeasuredHeight is no longer 0; a 600 px content height
        // gives a 600 px peek, showing the whole sheet when it opens.
        view.post(() -> {
            ViewParent parent1 = view.getParent();
            // The frame's CoordinatorLayout params carry the BottomSheetBehavior whose peek height
            // is set.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) parent1).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            int measuredHeight = view.getMeasuredHeight();
            behavior.setPeekHeight(measuredHeight);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // A null heading passed to setText leaves that TextView empty.
        messageTv.setText(message);
        headingTv.setText(heading);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close button does the same as the save button: it only dismisses.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Values live only in fields and not in arguments, so after the framework re-creates the
     * fragment both texts are null and the sheet closes.
     */
    public FragmentInformation(String message,String heading) {
        this.message = message;
        this.heading=heading;
    }

    private void sendEvent(String eventName) {
    }
}
