/*
 * Asks the user in a bottom sheet whether they agree to WhatsApp messages and passes the answer
 * on. onCreateView inflates the layout, binds both buttons and keeps the activity as context.
 * onViewCreated then logs that the prompt was shown and wires the buttons. Each button builds a
 * one-entry map under the key whatsappConsent, passes it to CommonWebServices.updateUser, logs an
 * event and closes the sheet. onStart sizes the sheet to its content. Closing the sheet any other
 * way sends no answer.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

public class FragmentWhatsappConsent extends BottomSheetDialogFragment {

    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
    /**
     * Set in onCreateView, before onViewCreated runs, and used by the event tracking and by both
     * click handlers.
     */
    Context context;


    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;

    /**
     * Run from onStart. It makes the sheet wrap its content and clears the parent's background.
     * After layout, it sets the peek height to the content's measured height, so the collapsed
     * sheet shows everything. It needs a non-null dialog and a non-null view.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set here, before the dialog is built, which is when setStyle takes effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_whatsapp_consent, null);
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
        // Logged every time the view is created, so a recreated sheet logs another initiation.
        Utils.trackEvent(context, "Whatsapp Consent Initiated", new JSONObject(), null,null, null);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel still sends an explicit false rather than leaving the stored consent
                // untouched.
                HashMap<String, Object> userMap = new HashMap<>();
                userMap.put("whatsappConsent", false);
                CommonWebServices.updateUser(SharedPrefUtils.getInstance(context), context, userMap);
                Utils.trackEvent(context, "Whatsapp Consent Cancel", new JSONObject(), null,null, null);
                dismiss();
            }
        });

        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors cancel with true, in the same order: update, log, then dismiss.
                HashMap<String, Object> userMap = new HashMap<>();
                userMap.put("whatsappConsent", true);
                CommonWebServices.updateUser(SharedPrefUtils.getInstance(context), context, userMap);
                Utils.trackEvent(context, "Whatsapp Consent Approve", new JSONObject(), null,null, null);
                dismiss();
            }
        });
    }
}
