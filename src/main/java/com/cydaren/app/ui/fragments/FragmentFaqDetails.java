/*
 * Shows one FAQ entry in a bottom sheet. The two-argument constructor stores the message and the
 * heading. onCreateView inflates and binds the layout, and onViewCreated fills the two text views,
 * makes the button dismiss the sheet and sends an analytics event holding both strings. onStart
 * then calls scrollAllView, which makes the sheet wrap its content and, once layout has run, sets
 * the peek height to the content's measured height, so the sheet opens fully shown instead of
 * partly collapsed. The host activity must be a BaseActivity, because onCreateView casts it to
 * that type.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import org.json.JSONObject;

public class FragmentFaqDetails extends BottomSheetDialogFragment {

    @BindView(R.id.message_tv)
    TextView messageTv;
    /**
     * Only the two-argument constructor sets this; after the no-arg constructor it stays null, and
     * so does heading.
     */
    String message;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    BaseActivity activity;
    Context context;
    boolean isActive = true;
    SharedPrefUtils sharedPrefUtils;
    String heading;

    @BindView(R.id.heading_tv)
    TextView headingTv;

    public FragmentFaqDetails() {
    }

    /**
     * Called from onStart, when the dialog, its design_bottom_sheet container and this fragment's
     * view all exist; before onCreateView, getView would return null.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        //  Init view and set height
        View containerView = dialog.findViewById(R.id.design_bottom_sheet);
        // WRAP_CONTENT lets the sheet's height follow the length of the FAQ text instead of a
        // fixed size.
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = getView();
        View parent = (View) view.getParent();
        // Clearing the container's background leaves only the inflated layout's own background
        // drawn.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that it runs after measurement; read directly here, getMeasuredHeight could
        // still be 0 and the sheet would peek at zero height. If the content measures 600 px, the
        // peek is 600 px and all of it shows on open.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the view takes no layout params from a container; the dialog
        // attaches it afterwards.
        View contentView = View.inflate(getContext(), R.layout.fragment_faq_deatils, null);
        ButterKnife.bind(this, contentView);
        context = getActivity();
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // context is the activity stored in onCreateView, which runs before this method.
        sharedPrefUtils = SharedPrefUtils.getInstance(context);

        messageTv.setText(message);
        headingTv.setText(heading);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentFaqDetails.this.dismiss();
            }
        });
        // org.json's put removes the key when given a null value, so a null message or heading is
        // left out of the event rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("faq_message", message);
            jsonObject.put("faq_title", heading);
        } catch (Exception e) {

        }

        Utils.trackEvent(context, "Profile Secutity FAQ Opened", jsonObject, null, null, null);
    }


    public FragmentFaqDetails(String message, String heading) {
        this.message = message;
        this.heading = heading;
    }


    private void sendEvent(String label) {
    }


}
