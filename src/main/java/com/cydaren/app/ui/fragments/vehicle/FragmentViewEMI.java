/*
 * Shows one EMI expense as a bottom sheet and hands edit and delete requests back to whoever
 * opened it. The expense and the callback come in through the two-argument constructor and stay in
 * fields. onCreateView inflates and binds the layout, onViewCreated fills the views from the
 * expense and wires the buttons, and onStart, which runs once the dialog exists, sizes the sheet
 * to its content. Delete calls close and edit calls search with an empty string on the callback,
 * and each then closes the sheet, so the caller decides what either action does.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.vehicle.CustomImageUploaderAdapter;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentViewEMI extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;

    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;


    @BindView(R.id.amount_paid_tv)
    TextView amountPaidTv;

    @BindView(R.id.payment_date_tv)
    TextView paymentDateTv;

    @BindView(R.id.attachments_tv)
    TextView attachmentsTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    BaseActivity activity;
    Context context;
    SharedPrefUtils prefUtils;
    /**
     * The EMI on display, set only by the two-argument constructor; onViewCreated reads its EMI
     * date, amount, expense date and attachments from it.
     */
    Expenses expense;
    boolean active = true;
    /**
     * Receives the delete request as close() and the edit request as search(""); set only by the
     * two-argument constructor.
     */
    SearchInterface searchCallback;


    /**
     * No-argument constructor is what the framework calls when it recreates the fragment; on that
     * path expense and searchCallback stay null, and onCreate closes the sheet.
     */
    public FragmentViewEMI() {
    }


    /**
     * Makes the sheet as tall as its content. The window gets a translucent status bar, the
     * standard bottom-sheet frame is set to wrap its content, and the parent behind the layout is
     * made transparent so the layout's own background shows. It needs both the dialog and the
     * fragment's view, so it runs from onStart and not from onCreateView.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set to the measured content height once layout is done
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            // With the peek height equal to the full measured height, the sheet opens at its full
            // height instead of stopping part way.
            int bottomSheetViewHeight = view.getMeasuredHeight();
            behavior.setPeekHeight(bottomSheetViewHeight);
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style passed to setStyle only applies to a dialog created after the call, so it is set
        // here, before onCreateDialog runs.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate without the book's expense: close, and the book's
        // row opens the sheet again.
        if (expense == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle saveInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragmnet_view_emi, null);
        // Fills the @BindView fields through FragmentViewEMI_ViewBinding, which throws if any
        // bound id is absent from this layout.
        ButterKnife.bind(this, v);
        context = getActivity();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        return v;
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
        prefUtils = SharedPrefUtils.getInstance(context);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The EMI date string is converted to a long and formatted by Utils.getMonthYear, and the
        // result follows "EMI " in the title.
        titleTv.setText("EMI " + Utils.getMonthYear(Utils.convertStingToLong(expense.getEmiDate())));


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No delete happens here; the caller's close() gets the request, then the sheet
                // closes.
                searchCallback.close();
                dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit is signalled by search with an empty string; what editing means is up to
                // the caller.
                searchCallback.search("");
                dismiss();
            }
        });
        // A null amount shows as two dashes instead of a formatted price.
        if (expense.getAmount() != null) {
            Utils.setPrice(amountPaidTv, expense.getAmount() + "", context);
        } else {
            amountPaidTv.setText("--");
        }

        // With no expense date, the payment date view keeps the text the layout gives it.
        if (expense.getExpenseDate() != null) {
            paymentDateTv.setText(Utils.getDateList(expense.getExpenseDate()));
        }

        // The selection callback is empty, so tapping an attachment triggers nothing from this
        // class.
        CustomImageUploaderAdapter imageUploaderAdapter = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int postion, View view) {

            }
        }, false, true);
        // The label is shown and the list gets a layout manager and data only when there is at
        // least one attachment; with none, the label is hidden and the RecyclerView is left
        // without an adapter.
        if (expense.getAttachments() != null && expense.getAttachments().size() > 0) {
            attachmentsTv.setVisibility(View.VISIBLE);
            BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, imageUploaderAdapter);
            if (expense.getAttachments() != null) {
                imageUploaderAdapter.setList(expense.getAttachments());
            }
        } else {
            attachmentsTv.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the EMI and the callback as given, with no checks; this is the constructor that
     * supplies the data the sheet shows.
     */
    public FragmentViewEMI(SearchInterface searchInterface, Expenses expenses) {

        this.expense = expenses;
        this.searchCallback = searchInterface;
    }


    private void sendEvent(String event) {
    }

}
