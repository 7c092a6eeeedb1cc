/*
 * Non-cancelable dialog that tells the user how many trucks the FASTag scan covered and lists the
 * vehicles that already carry documents. Everything it shows comes from the ExpenseTrackerResponse
 * handed to its constructor. It logs an analytics event once the view is built. Its single button
 * reports true to the CustomDialoInterface callback and then closes the dialog.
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
import com.cydaren.app.ui.sms_expenses.rcv.FastagVichlesDocumentsAdapter;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FastagVehicleDocumentsInfoDialogBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class FastagVehiclesDocumentsInfoDialog extends DialogFragment {

    /**
     * Set in onCreateView and read by onViewCreated. It is not cleared when the view is destroyed.
     */
    private FastagVehicleDocumentsInfoDialogBinding mBinding;
    private ExpenseTrackerResponse expenseTrackerResponse;
    boolean hasDocumentedVehicles = false;

    CustomDialoInterface dialogCallback;

    /**
     * The one Android uses to put the dialog back after a recreate (the phone turned): its
     * response and callback were the FASTag tab's, so the dialog closes; the tab lists the trucks.
     */
    public FastagVehiclesDocumentsInfoDialog() {
    }

    /**
     * Arguments are kept only in fields, so a dialog recreated by the system through the
     * no-argument constructor has neither and closes in onCreate.
     */
    public FastagVehiclesDocumentsInfoDialog(ExpenseTrackerResponse expenseTrackerResponse, CustomDialoInterface dialoInterface) {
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
        mBinding = FastagVehicleDocumentsInfoDialogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window each time the dialog starts: the screen width less the dp_24 dimension,
        // with the height following the content. If dp_24 resolves to 63 px on a 1080 px wide
        // screen, the window is 1017 px wide.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) is fully transparent, so the window's own background disappears and
            // the corners of the rounded white root drawn in onViewCreated show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches no longer close the dialog, so the user closes it
        // through the button, which calls the callback.
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 8 dp is converted to pixels for the current screen before it is used as the corner
        // radius.
        ViewUtils.setRoundedBg(Color.WHITE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, getResources().getDisplayMetrics()), mBinding.getRoot());

        mBinding.amountTv.setText(Html.fromHtml("We found "+expenseTrackerResponse.getTotalCount()+" trucks." +
                "</br> <font color='#20956f' > All documents are up-to-date</font>"));

        // Keeps only vehicles whose document list is non-null and non-empty, in response order. A
        // vehicle with null or empty details is left out.
        ArrayList<ExpenseTrackerVehicle> vehiclesList = new ArrayList<>();
        for(int i=0;i<expenseTrackerResponse.getVehicleDetails().size();i++){
            if(expenseTrackerResponse.getVehicleDetails().get(i).getDocumentDetails()!=null
                    && expenseTrackerResponse.getVehicleDetails().get(i).getDocumentDetails().size()>0)
                vehiclesList.add(expenseTrackerResponse.getVehicleDetails().get(i));
        }

        BaseUtitlity.setVerticalLayoutManager(getContext(), mBinding.recyclerView,
                new FastagVichlesDocumentsAdapter(getContext(), vehiclesList));

        // The overflow label is based on totalCount, not on the filtered list: 5 trucks show "+ 2
        // More Trucks", and 3 or fewer hide the row.
        if(expenseTrackerResponse.getTotalCount()>3){
            mBinding.moreTrucksLayout.setVisibility(View.VISIBLE);
            mBinding.moreTrucksTv.setText("+ "+(expenseTrackerResponse.getTotalCount()-3)+" More Trucks");
        }
        else mBinding.moreTrucksLayout.setVisibility(View.GONE);

        // JSONObject.put declares JSONException. Any failure while building or sending the event
        // is swallowed, so the dialog still opens.
        try {
            JSONObject data = new JSONObject();
            data.put("count_of_vehicles_analysed", expenseTrackerResponse.getTotalCount());
            Utils.trackEvent(getContext(), "Auto-FASTag documents pop-up opened", data);
        } catch (Exception e) {}

        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports true, unlike the transactions dialog, which reports whether any vehicle
                // has documents.
                dialogCallback.clickonButton(true);
                dismiss();
            }
        });
    }
}
