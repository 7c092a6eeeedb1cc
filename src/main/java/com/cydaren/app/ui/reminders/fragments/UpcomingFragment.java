/*
 * Upcoming-reminders tab: shows UpcomingController's rows with swipe-to-refresh and scroll paging,
 * and hands each response DTO to RemindersActivity's controller. Unlike PendingFragment, it
 * attaches the adapter, spacing and scroll listener in onCreateView. Marking a row done only
 * redraws that row, with no reload. The controller is made on attach and starts loading at once,
 * and observers bind to the view lifecycle in onViewCreated.
 */
package com.cydaren.app.ui.reminders.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;
import com.cydaren.app.ui.reminders.rcv.RemindersAdapter;
import com.cydaren.app.utility.PaginationScrollListener;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentRemindersBinding;

public class UpcomingFragment extends BaseFragment implements BaseReminderFragment {
    private FragmentRemindersBinding mBinding;
    private RemindersActivity parentActivity;
    private RemindersAdapter mAdapter;
    private UpcomingController mController;

    @Override
    protected int getLayoutid() {
        // Returns 0 because the view comes from FragmentRemindersBinding.inflate.
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A tab restored by the pager after rotation is not given its activity by createFragment.
        if (parentActivity == null) parentActivity = (RemindersActivity) context;
        // Constructing the controller already fetches page one, before any view exists.
        mController = new UpcomingController(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRemindersBinding.inflate(inflater);
        // Needs parentActivity, supplied by setParentActivity or by the cast in onAttach.
        mAdapter = new RemindersAdapter(parentActivity);

        mBinding.rvReminders.setAdapter(mAdapter);
        // Each onCreateView inflates a new RecyclerView, so this spacing decoration is added once
        // per view.
        mBinding.rvReminders.addItemDecoration(
                new ItemDecorationSpaceBotam(
                        getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));

        // Paging stops once isLastPage is true and waits while a request is loading; otherwise
        // nearing the end fetches the next page by cursor.
        mBinding.rvReminders.addOnScrollListener(
                new PaginationScrollListener(
                        (LinearLayoutManager) mBinding.rvReminders.getLayoutManager()) {
                    @Override
                    public boolean isLastPage() {
                        return mController.isLastPage();
                    }

                    @Override
                    public boolean isLoading() {
                        // Unboxed; fetchUpcomingReminders sets the loading value to true during
                        // the controller's constructor, before this can run.
                        return mController.isLoading().getValue();
                    }

                    @Override
                    public void loadMoreItems() {
                        mController.fetchUpcomingReminders();
                    }
                });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.layoutSwipe.setOnRefreshListener(this::refreshData);

        mController
                .getRemindersLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        listItems -> {
                            // Each emission, including the empty list from resetPagination, ends
                            // the spinner and replaces the adapter's rows.
                            mBinding.layoutSwipe.setRefreshing(false);
                            mBinding.rvReminders.setVisibility(View.VISIBLE);

                            mAdapter.submitList(listItems);
                        });

        // The loading flag also drives the spinner, so a refresh shows it again after the reset's
        // empty emission.
        mController.isLoading().observe(getViewLifecycleOwner(), mBinding.layoutSwipe::setRefreshing);

        mController.getReminderDTO().observe(
                getViewLifecycleOwner(), reminderDTO -> parentActivity.getController().setReminderData(reminderDTO)
        );
    }

    @Override
    protected void initViewHere(View view) {

    }

    @Override
    public void refreshData() {
        // Resetting first drops the cursor and old rows, so the fetch returns page one and builds
        // a fresh list.
        mController.resetPagination();
        mController.fetchUpcomingReminders();
    }

    public void setParentActivity(RemindersActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void updateDoneStatus(ReminderItem item) {
        int index = mController.updateDoneStatus(item);
        if (index == -1) return;
        // The row stays in place with its new state; no reload follows here.
        mAdapter.notifyItemChanged(index);
    }
}
