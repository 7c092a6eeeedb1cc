/*
 * Shows a bottom sheet about one referred contact, with text built from referral templates in the
 * config. The three-argument constructor supplies the customer, the callback and the config.
 * onCreate sets the theme, and onCreateView inflates and binds the views. onViewCreated then fills
 * the texts, choosing the branch by the contact's invite type. onStart resizes the sheet so its
 * whole content is shown. Proceed calls the callback with true, then closes the sheet.
 */
package com.cydaren.app.ui.fragments.referral;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import in.cydaren.app.R;

public class FragmentInviteMessage extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;
    @BindView(R.id.button_proceed)
    MaterialButton buttonProceed;

    /**
     * These three are set only by the three-argument constructor; the empty constructor leaves
     * them null.
     */
    Customer customer;
    Context activity;
    CustomDialoInterface callback;
    Config config;

    public FragmentInviteMessage() {}

    /**
     * Called from onStart, when both the dialog and the fragment view exist. It sets a translucent
     * status bar and a wrap-content container height, clears the background behind the layout, and
     * posts the peek-height change.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View containerView = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        // This edits the container's existing params object, so the sheet takes only the height of
        // its content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parentView = (View) view.getParent();
        // The container drawn by the dialog is made transparent, so only the inflated layout's own
        // background shows.
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek the whole sheet once its content has been measured
        view.post(() -> {
            final View parent = (View) view.getParent();
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // Posting waits for measurement; if the content measures 600 px, the peek is 600 px
            // and the sheet opens showing all of it.
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here, before the dialog is created, so the dialog uses the custom theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the bottom sheet dialog attaches the view later.
        View view = View.inflate(getContext(), R.layout.fragmnet_referral_invaite_message, null);
        // Fills the four @BindView fields through the generated binding class; this must happen
        // before onViewCreated uses them.
        ButterKnife.bind(this, view);
        activity = getActivity();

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
        // With no config, no listeners are attached and the texts stay as the layout defines them.
        if (config != null){
            buttonCancel.setOnClickListener(v -> dismiss());
            // The match ignores case, so "invited" or "INVITED" take this branch; any other type
            // is shown as joined.
            if (customer.getInviteType().equalsIgnoreCase("INVITED")) {
                titleTv.setText(customer.getName() + " has been\nInvited ");
                // The contact's name is substituted as literal text.
                String msg = config.getReferral_config_v3().getInvited_contact_backdrop_subtext().replace("@contact_name", customer.getName());
                messageTv.setText(msg);
            } else {
                titleTv.setText(customer.getName() + " has joined");
                String msg = config.getReferral_config_v3().getJoined_contact_backdrop_subtext()
                        .replace("@contact_name",customer.getName())
                        .replace("@referral_amount",config.getReferral_config_v3().getReferral_amount());
                // Html.fromHtml renders markup left in the template, e.g. "<b>@contact_name</b>
                // got you @referral_amount" with Sam and 50 shows "Sam got you 50", with the name
                // in bold.
                messageTv.setText(Html.fromHtml(msg));
            }

            // The callback is told true before the sheet is dismissed.
            buttonProceed.setOnClickListener(v -> {
                callback.clickonButton(true);
                dismiss();
            });
        }
    }

    public FragmentInviteMessage(Customer customer, CustomDialoInterface callback,Config config) {
        this.customer = customer;
        this.callback = callback;
        this.config = config;
    }
}
