/*
 * Shows a bottom-sheet prompt with a title and a proceed button, and reports the choice through a
 * CustomDialoInterface callback. The title and callback come only through the two-argument
 * constructor, and onCreate closes the sheet at once when the callback is missing. onCreateView
 * inflates the layout and binds the views, onViewCreated fills in the title and wires both
 * buttons, and onStart sizes the sheet to its content. Proceed reports true and closes; the close
 * button closes without calling back.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import in.cydaren.app.R;

public class FragmentWhatsAppGroupMessage extends BottomSheetDialogFragment {

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and may be used only after
     * that call.
     */
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * The title and callback live only in fields, so an instance made again through the
     * no-argument constructor has neither, so it closes.
     */
    public FragmentWhatsAppGroupMessage(String title, CustomDialoInterface callback) {
        this.title = title;
        this.callback = callback;
    }

    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;

    /**
     * Read in onViewCreated; it stays null unless the two-argument constructor was used, and then
     * the title view shows no text.
     */
    String title;
    /**
     * Only the proceed button invokes it.
     */
    CustomDialoInterface callback;
    Context context;

    /**
     * Called from onStart, when the dialog and its content view both exist, so the sheet takes the
     * height of its content. The sheet container is set to WRAP_CONTENT and its parent's
     * background is made transparent. Once layout is done, the peek height becomes the content's
     * measured height, so the collapsed state already shows the whole content. It assumes
     * getDialog() and getView() are non-null.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View contentView = getView();
        View parentView = ((View)contentView.getParent());
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        contentView.post(() -> {
            // the measured height is only known once the view has been laid out
            View parent = (View) contentView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(contentView.getMeasuredHeight());
        });

    }

    /**
     * Default Constructor
     */
    public FragmentWhatsAppGroupMessage() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen here, before the dialog is built, because setStyle affects only
        // dialogs created after it is called.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A null callback leaves the proceed button with nothing to report, so the sheet closes
        // before it is shown.
        if (callback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout parameters are applied to the root.
        View view = View.inflate(getContext(), R.layout.fragment_whatsapp_join_message, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(title);
        // Closing here never reaches the callback, so the caller hears only about the proceed
        // choice.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The callback is told first, and the sheet is dismissed afterwards.
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.clickonButton(true);
                dismiss();
            }
        });
    }
}
