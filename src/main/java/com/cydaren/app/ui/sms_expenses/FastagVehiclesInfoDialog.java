/*
 * Non-cancelable dialog that summarises FASTag expenses found in SMS: the date range, the total
 * consumed amount and a list of every vehicle in the response. While building the view it checks
 * whether any vehicle has document details. That flag decides whether the hint row is shown and
 * the button relabelled. The single button passes it to the CustomDialoInterface callback before
 * the dialog closes.
 */
package com.cydaren.app.ui.sms_expenses;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.datamodels.reponse.ExpenseTrackerResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.sms_expenses.rcv.FastagVehiclesDialogAdapter;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FastagVehiclesInfoDialogBinding;

import org.json.JSONObject;

public class FastagVehiclesInfoDialog extends DialogFragment {

    private FastagVehiclesInfoDialogBinding mBinding;
    private ExpenseTrackerResponse expenseTrackerResponse;
    /**
     * False until onViewCreated finds a vehicle with at least one document. The button handler
     * reads it, so the click reports the result of that scan.
     */
    boolean hasDocumentedVehicles = false;

    CustomDialoInterface dialogCallback;

    /**
     * The one Android uses to put the dialog back after a recreate (the phone turned): its
     * response and callback were the FASTag tab's, so the dialog closes; the tab lists the trucks.
     */
    public FastagVehiclesInfoDialog() {
    }

    /**
     * The response and the callback are held only in fields. An instance the system makes through
     * the no-argument constructor has no callback and closes in onCreate.
     */
    public FastagVehiclesInfoDialog(ExpenseTrackerResponse expenseTrackerResponse, CustomDialoInterface dialoInterface) {
        this.expenseTrackerResponse = expenseTrackerResponse;
        this.dialogCallback = dialoInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogCallback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FastagVehiclesInfoDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The window width is the screen width less the dp_24 dimension, and the height wraps
            // the content.
            int width = metrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A fully transparent window background lets the rounded white root set in
            // onViewCreated show its corners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches no longer close the dialog, so the button, which calls
        // the callback, is the way out.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ViewUtils.setRoundedBg(Color.WHITE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, getResources().getDisplayMetrics()), mBinding.getRoot());

        mBinding.timeTv.setText(expenseTrackerResponse.getExpenseDetailDateRange());
        // The amount is formatted by Utils.getPrice and coloured through Html.fromHtml inside an
        // otherwise plain sentence.
        mBinding.amountTv.setText(Html.fromHtml("FASTag expense of <font color='#e07272' > "+ Utils.getPrice(expenseTrackerResponse.getTotalConsumedAmount(), getContext())+"</font> detected"));

        // Unlike the documents dialog, this lists every vehicle, documented or not.
        BaseUtitlity.setVerticalLayoutManager(getContext(), mBinding.recyclerView,
                new FastagVehiclesDialogAdapter(getContext(), expenseTrackerResponse.getVehicleDetails()));

        // Stops at the first vehicle with a non-null, non-empty document list. For vehicles with
        // no docs, 2 docs and 1 doc, the flag becomes true at the second and the third is never
        // checked. An empty vehicle list leaves the flag false.
        for(int i=0;i<expenseTrackerResponse.getVehicleDetails().size();i++){
            if(expenseTrackerResponse.getVehicleDetails().get(i).getDocumentDetails()!=null
                    && expenseTrackerResponse.getVehicleDetails().get(i).getDocumentDetails().size()>0){
                hasDocumentedVehicles = true;
                break;
            }
        }
        try {
            JSONObject data = new JSONObject();
            data.put("count_of_vehicles_analysed", expenseTrackerResponse.getTotalCount());
            Utils.trackEvent(getContext(), "Auto-FASTag transactions pop-up opened", data);
        } catch (Exception e) {}

        // N is counted from totalCount: 4 trucks show "+ 1 More Trucks", and 3 or fewer hide the
        // row.
        if(expenseTrackerResponse.getTotalCount()>3){
            mBinding.moreTrucksLayout.setVisibility(View.VISIBLE);
            mBinding.moreTrucksTv.setText("+ "+(expenseTrackerResponse.getTotalCount()-3)+" More Trucks");
        }
        else mBinding.moreTrucksLayout.setVisibility(View.GONE);
        // With no documented vehicle, the hint is hidden and the button takes the continue label
        // from the com.cashfree.pg string resources.
        if(!hasDocumentedVehicles){
            mBinding.hintTv.setVisibility(View.GONE);
            mBinding.buttonTv.setText(getResources().getString(com.cashfree.pg.R.string.cf_continue));
        }
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the result of the document scan rather than a fixed value.
                dialogCallback.clickonButton(hasDocumentedVehicles);
                dismiss();
            }
        });
    }
}
