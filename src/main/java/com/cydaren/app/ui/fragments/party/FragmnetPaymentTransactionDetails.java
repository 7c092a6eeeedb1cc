/*
 * Bottom sheet that shows one party payment: its transaction name as the title and its details in
 * a list filled by PartyTransactionDetailsAdapter. The payment, a SearchInterface callback and the
 * editHidden flag come in through the constructor. onCreateView binds the views with ButterKnife,
 * and onViewCreated fills them and wires the buttons. onStart then sizes the sheet so that it
 * opens at its full content height. The sheet deletes or edits nothing itself: it signals the
 * caller through the callback and dismisses.
 */
package com.cydaren.app.ui.fragments.party;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.party.PartyTransactionDetailsAdapter;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

@SuppressLint("ValidFragment")
 public class FragmnetPaymentTransactionDetails extends BottomSheetDialogFragment {
     Context context;
     /**
      * isActive turns false in onDestroy. editHidden hides the edit button when the sheet is
      * shown.
      */
     boolean isActive = true, editHidden;
     @BindView(R.id.title_tv)
     TextView titleTv;
     @BindView(R.id.edit_button)
     MaterialRippleLayout editButton;
     @BindView(R.id.delete_button)
     MaterialRippleLayout deleteButton;
     @BindView(R.id.btn_save)
     MaterialButton btnSave;
     @BindView(R.id.recycler_view)
     RecyclerView recyclerView;
     PartyPayment payment;
 
     SearchInterface searchListener;
     BaseActivity activity;
     SharedPrefUtils sharedPrefUtils;
 
     /**
      * Leaves payment and searchListener null. A sheet built this way closes itself in
      * onViewCreated.
      */
     public FragmnetPaymentTransactionDetails() {
     }
 
     @SuppressLint("ValidFragment")
     public FragmnetPaymentTransactionDetails(SearchInterface searchInterface, PartyPayment payment, boolean editHidden) {
 
         this.payment = payment;
         this.searchListener = searchInterface;
         this.editHidden = editHidden;
     }
 
     /**
      * Runs from onStart, when the dialog and its window exist. It makes the sheet container wrap
      * its content and its background transparent.
      */
     private void scrollAllView() {
         final Dialog d = getDialog();
         Window window = d.getWindow();
         window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
         View bottomSheetScrollable = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
         bottomSheetScrollable.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
 
         View view = getView();
         ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
 
         // Posted so that it runs after layout, when getMeasuredHeight returns the real height.
         // Setting the peek height to that height shows the whole sheet without dragging.
         view.post(() -> {
             View parent = (View) view.getParent();
             CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
             BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
             bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
         });
     }
 
     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
     }
 
     @Nullable
     @Override
     public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Inflated without a parent, and then ButterKnife.bind fills the @BindView fields from
         // this view.
         View v = View.inflate(getContext(), R.layout.fragment_party_transaction_detials, null);
         ButterKnife.bind(this, v);
         context = getActivity();
         // The cast requires the host activity to be a BaseActivity.
         activity = (BaseActivity) context;
         return v;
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
     public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
         super.onViewCreated(view, savedInstanceState);
         if (payment != null)
             titleTv.setText(payment.getTransactionName());
         // INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
         if (editHidden)
             editButton.setVisibility(View.INVISIBLE);
         // A payment without an id (or none, the sheet put back by Android after the phone turned)
         // closes the sheet before any button is wired.
         if (payment == null || payment.getId() == null) {
             dismiss();
             return;
         }
         // Broker-enabled payments get neither edit nor delete, whatever editHidden says.
         if (payment.isIs_broker_enabled()) {
             editButton.setVisibility(View.INVISIBLE);
             deleteButton.setVisibility(View.INVISIBLE);
         }
         sharedPrefUtils = SharedPrefUtils.getInstance(context);
         btnSave.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
             }
         });
         deleteButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Deletion is left to the caller through close(). The sheet only dismisses.
                 searchListener.close();
                 dismiss();
             }
         });
 
         editButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Editing is signalled to the caller as search with an empty string.
                 searchListener.search("");
                 dismiss();
             }
         });
         BaseUtitlity.setVerticalLayoutManager(context, recyclerView, new PartyTransactionDetailsAdapter(context, payment));
     }
 
 
     private void sendEvent(String type) {
     }
 }
