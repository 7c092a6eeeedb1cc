/*
 * Shows a journey's profit breakdown as one vertically scrolling list built in code. Once the view
 * exists, the fragment observes the journey held by the host activity's controller. Each emitted
 * journey is turned into a Profit, and a fresh ConcatAdapter is set that stacks a revenue header,
 * per-party profit rows, an expense header, expense transactions, an add-expense row and a
 * total-profit footer. The host must be a JourneyDetailsActivity, which also handles add-expense
 * requests.
 */
package com.cydaren.app.ui.journey.profit;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.base.LinearLayoutManagerWrapper;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Profit;
import com.cydaren.app.ui.journey.rcv.TransactionAdapter;
import com.cydaren.app.ui.journey.rcv.profit.AddExpenseAdapter;
import com.cydaren.app.ui.journey.rcv.profit.PartyProfitAdapter;
import com.cydaren.app.ui.journey.rcv.profit.SectionHeaderAdapter;
import com.cydaren.app.ui.journey.rcv.profit.TotalProfitFooterAdapter;

import in.cydaren.app.R;

import java.util.ArrayList;

public class ProfitFragment extends BaseFragment {
    /**
     * Set in onAttach by casting the host. It is used for the controller, the expense rows and
     * addExpense.
     */
    private JourneyDetailsActivity parentActivity;
    private RecyclerView mRecyclerView;
    /**
     * Replaced on each journey emission before setAdapters reads it, so setAdapters must not run
     * before the first emission.
     */
    private Profit profitData;


    /**
     * Builds all six adapters anew on each call instead of updating the previous ones, so every
     * journey update replaces the whole list.
     */
    private void setAdapters() {
        SectionHeaderAdapter incomeSection = new SectionHeaderAdapter(R.string.revenue_trip_label, profitData.getRevenueAmount(), R.color.colorSecondary);
        PartyProfitAdapter profitAdapter = new PartyProfitAdapter();
        profitAdapter.setList(profitData.getLoadProfitItems());

        SectionHeaderAdapter expenseSection = new SectionHeaderAdapter(R.string.expenses_trip_label, profitData.getExpensesAmount(), R.color.dark_blue_grey);
        // A null expense list is swapped for an empty one, so the expense section then shows only
        // its header and the add-expense row.
        TransactionAdapter expensesAdapter = new TransactionAdapter(
                (profitData.getExpenseItems() == null ? new ArrayList<>() : profitData.getExpenseItems()),
                parentActivity,
                false
        );
        AddExpenseAdapter addExpenseAdapter = new AddExpenseAdapter(this);
        TotalProfitFooterAdapter footerAdapter = new TotalProfitFooterAdapter(profitData.getProfitAmountLong());


        // ConcatAdapter shows its children in argument order, so reordering these arguments moves
        // the sections on screen.
        ConcatAdapter adapter = new ConcatAdapter(incomeSection, profitAdapter, expenseSection, expensesAdapter, addExpenseAdapter, footerAdapter);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Reached through the add-expense row, which is given this fragment in its constructor. The
     * request is forwarded to the host activity.
     */
    public void addExpense() {
        parentActivity.addExpense();
    }


    @Override
    protected int getLayoutid() {
        return 0;
    }


    @Override
    protected void initViewHere(View view) {

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts getActivity() rather than the context argument. A host of any other type throws
        // ClassCastException here.
        parentActivity = (JourneyDetailsActivity) getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare RecyclerView is the fragment's whole view, so no layout resource is inflated.
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.screen_back_ground_color));
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));

        // Converts 8 dp to pixels for this screen's density, e.g. 16 px at density 2.0, then
        // applies it to all four sides.
        int screenPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mRecyclerView.setPadding(screenPadding, screenPadding, screenPadding, screenPadding);
        // With clipToPadding true, rows are not drawn into the padding area while scrolling.
        mRecyclerView.setClipToPadding(true);

        return mRecyclerView;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // mRecyclerView is not touched afterwards. A new observer is added each time the view is
        // recreated.
        parentActivity.getController().getJourneyDetails().observe(getViewLifecycleOwner(), journey -> {
            profitData = Profit.fromJourney(journey);
            setAdapters();
        });
    }


}
