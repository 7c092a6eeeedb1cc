/*
 * Shows a bottom sheet telling the user what they earned for one invited customer, with a single
 * close button. The one-argument constructor stores the customer. onCreate sets the theme, and
 * onCreateView inflates and binds the views. onViewCreated wires the close button and fills three
 * texts from the customer. onStart resizes the sheet so its whole content is visible.
 */
package com.cydaren.app.ui.fragments.referral;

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
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentInvitedMessage extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.message1_tv)
    TextView message1Tv;
    @BindView(R.id.button_cancel)
    MaterialButton buttonCancel;

    /**
     * Set only by the one-argument constructor.
     */
    Customer customer;
    /**
     * Assigned from getActivity() in onCreateView, and used as the context when formatting the
     * amount.
     */
    Context activity;

    public FragmentInvitedMessage() {}

    /**
     * Runs from onStart, once the dialog and view exist. It sets a wrap-content container height,
     * clears the background behind the layout, and posts the peek-height change.
     */
    private void scrollAllView() {

        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View containerView = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parentView = (View) view.getParent();
        // The dialog's container is made transparent, so only the inflated layout's own background
        // shows.
        parentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek the whole sheet once its content has been measured
        view.post(() -> {
            final View parent = (View) view.getParent();
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // Runs after measurement; content measuring 500 px gives a 500 px peek, so the sheet
            // opens fully.
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the dialog attaches the view later.
        View view = View.inflate(getContext(), R.layout.fragmnet_referral_invited_message, null);
        // Fills the four @BindView fields; onViewCreated depends on this having run.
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
        // Attached before the null check, so the button works on every path.
        buttonCancel.setOnClickListener(v -> dismiss());

        // customer must be set through the one-argument constructor; after recreation via the
        // empty constructor it is null, so the sheet is closed instead.
        if (customer == null) {
            dismiss();
            return;
        }
        // The amount is formatted by the app's Utils.getPrice, with the activity as context.
        titleTv.setText("You Earned " + Utils.getPrice(customer.getAmount(), activity));
        messageTv.setText("Thank you for inviting " + customer.getName());
        message1Tv.setText("Invite more friends to earn more");

    }

    public FragmentInvitedMessage(Customer customer) {
        this.customer = customer;
    }
}
