/*
 * Shows a bottom sheet listing entity details in a vertical RecyclerView; tapping a row passes its
 * position and view to the caller's ListItemSelection and then closes the sheet. On every start it
 * expands to its content height, and its binding lives only between onCreateView and
 * onDestroyView.
 */
package com.cydaren.app.ui.fragments.wallets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.adapters.wallet.WalletEntityDetailsAdapter;
import com.cydaren.app.datamodels.EntityDetails;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentWalletEntityDetailsBinding;

import java.util.ArrayList;

public class FragmentWalletEntityDetails extends BottomSheetDialogFragment {


    FragmentWalletEntityDetailsBinding binding;
    BaseActivity activity;
    Context context;
    /**
     * Starts as an empty list, so a sheet built with the no-arg constructor shows no rows.
     */
    ArrayList<EntityDetails> entityDetails = new ArrayList<>();
    /**
     * Supplied only by the two-argument constructor.
     */
    ListItemSelection itemSelectionListener;
    boolean isActive = true;

    public FragmentWalletEntityDetails() {
    }

    public FragmentWalletEntityDetails(ArrayList<EntityDetails> entityDetails, ListItemSelection itemSelectionListener) {
        this.entityDetails = entityDetails;
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWalletEntityDetailsBinding.inflate(inflater, container, false);
        // Context comes from the host activity, which must be a BaseActivity for the cast to
        // succeed.
        context = getActivity();
        activity = (BaseActivity) context;
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is read only between onCreateView and here.
        binding = null;
    }

    /**
     * Expands the bottom sheet to show its whole content when opened
     */
    private void scrollAllView() {
        final Dialog dialog = FragmentWalletEntityDetails.this.getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // Finds the sheet's container by the design_bottom_sheet id and lets it wrap the list
        // instead of filling the screen.
        final View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = FragmentWalletEntityDetails.this.getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Deferred until after layout so the measured height is real; using it as the peek height
        // opens the sheet at full content height.
        view.post(() -> {
            final View parent = (View) view.getParent();
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final CoordinatorLayout.Behavior behavior = params.getBehavior();
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeated on each start so the sizing holds every time the sheet is shown.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View toReturn, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(toReturn, savedInstanceState);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter is given the list and an inner listener, so a row tap reaches the caller
        // before the sheet dismisses itself.
        BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, new WalletEntityDetailsAdapter(context, entityDetails, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                itemSelectionListener.selectedPosition(position, view);
                dismiss();
            }
        }));
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }
}
