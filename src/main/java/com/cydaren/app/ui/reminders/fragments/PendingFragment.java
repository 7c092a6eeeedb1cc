/*
 * Pending-reminders tab: shows PendingController's rows in a RecyclerView with swipe-to-refresh
 * and scroll paging, and passes each response DTO up to RemindersActivity's controller. The
 * controller is created on attach, so loading starts before the view exists. Listeners and
 * observers are set up in onViewCreated against the view lifecycle. Marking a row done redraws it
 * at once and, 1.5 seconds later, reloads the tab from page one.
 */
package com.cydaren.app.ui.reminders.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public class PendingFragment extends BaseFragment implements BaseReminderFragment {
    private FragmentRemindersBinding mBinding;
    private RemindersActivity parentActivity;
    private RemindersAdapter mAdapter;
    private PendingController mController;

    @Override
    protected int getLayoutid() {
        // Returns 0 because the layout is inflated through FragmentRemindersBinding in
        // onCreateView.
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A tab restored by the pager after rotation is not given its activity by createFragment.
        if (parentActivity == null) parentActivity = (RemindersActivity) context;
        // Each attach makes a new controller, and its constructor already requests page one.
        mController = new PendingController(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRemindersBinding.inflate(inflater);
        // parentActivity must already be set here, either by setParentActivity or by onAttach.
        mAdapter = new RemindersAdapter(parentActivity);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.rvReminders.setAdapter(mAdapter);
        mBinding.rvReminders.addItemDecoration(
                new ItemDecorationSpaceBotam(
                        getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));

        // Near the end of the list, loadMoreItems fetches the next page by cursor, unless the
        // controller reports the last page or a request in flight.
        mBinding.rvReminders.addOnScrollListener(
                new PaginationScrollListener(
                        (LinearLayoutManager) mBinding.rvReminders.getLayoutManager()) {
                    @Override
                    public boolean isLastPage() {
                        return mController.isLastPage();
                    }

                    @Override
                    public boolean isLoading() {
                        // Unboxes the loading value, which fetchPendingReminders sets to true
                        // before its first request.
                        return mController.isLoading().getValue();
                    }

                    @Override
                    public void loadMoreItems() {
                        mController.fetchPendingReminders();
                    }
                });

        mBinding.layoutSwipe.setOnRefreshListener(this::refreshData);

        mController
                .getRemindersLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        listItems -> {
                            mBinding.layoutSwipe.setRefreshing(false);
                            mBinding.rvReminders.setVisibility(View.VISIBLE);

                            // Both the reset's empty list and each loaded page arrive here, so a
                            // refresh blanks the rows until page one returns.
                            mAdapter.submitList(listItems);
                        });
        // The spinner also follows the loading flag, so it shows again after the reset's emission
        // has turned it off.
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
        // Reset must come first; otherwise the fetch would carry the old showAfter cursor and its
        // rows would be appended to the old list.
        mController.resetPagination();
        mController.fetchPendingReminders();
    }

    public void setParentActivity(RemindersActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void updateDoneStatus(ReminderItem item) {
        int index = mController.updateDoneStatus(item);
        if (index == -1) return;
        mAdapter.notifyItemChanged(index);

        // The delayed refresh refetches with showDone set to false, so the toggled row shows its
        // new state for 1.5 seconds before the list is rebuilt from page one.
        new Handler(Looper.getMainLooper()).postDelayed(this::refreshData, 1500);
    }
}
