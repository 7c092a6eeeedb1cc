/*
 * Shows one paged, searchable list for its mode, backed by a Controller whose loading and listing
 * LiveData drive the progress view, the swipe spinner, the list and the empty state. Every fresh
 * fetch goes through getData after a pagination reset. It is started either by the debounced
 * searchRunnable, which onResume and setSearchQuery schedule, or by swipe-to-refresh. Scrolling
 * near the end asks the Controller for the next page instead. The first list delivered after each
 * fresh fetch sends one analytics event, and entityDetails opens the details screen for the
 * current mode.
 */
package com.cydaren.app.ui.simpleKhata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.simpleKhata.entityCreation.DriverCreationActivity;
import com.cydaren.app.ui.simpleKhata.entityCreation.PartyCreationActivity;
import com.cydaren.app.ui.simpleKhata.entityCreation.SupplierCreationActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.DriverDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.PartyDetailsActivity;
import com.cydaren.app.ui.simpleKhata.entityDetails.SupplierDetailsActivity;
import com.cydaren.app.ui.simpleKhata.models.Entity;
import com.cydaren.app.ui.simpleKhata.rcv.EntityListingAdapter;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentTabHomeSimpleKhataBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One listing tab whose data, empty state, add button, details screen and analytics all depend on
 * entityMode: Entity.PARTY_MODE, SUPPLIER_MODE or DRIVER_MODE. Any other value is treated as
 * supplier.
 */
public class TabFragment extends BaseFragment {

    /**
     * Created anew in onViewCreated, so it lives with the view and is not shared between tabs.
     */
    private Controller mController;
    private FragmentTabHomeSimpleKhataBinding mBinding;
    private EntityListingAdapter mAdapter;
    /**
     * Set by getData and cleared by the listing observer, so pages added by loadMoreData never
     * resend the event.
     */
    private boolean shouldSendEvent;
    /**
     * Only entityDetails updates this, so the add button passes 0 until a details screen has been
     * opened.
     */
    private int totalCount;
    /**
     * Main-thread handler used only to debounce searchRunnable.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Null means no filter, because setSearchQuery turns an empty string into null.
     */
    private String query;

    /**
     * Default only; newInstance and the arguments read in onViewCreated overwrite it.
     */
    private int entityMode = Entity.PARTY_MODE;

    /**
     * Resetting pagination first makes a new query load from the first page rather than append to
     * the old results.
     */
    private final Runnable searchRunnable = () -> {
        mController.resetPagination();
        getData();
    };

    private void getData() {
        if (entityMode == Entity.PARTY_MODE) {
            mController.getParties(query);
        } else if (entityMode == Entity.DRIVER_MODE) {
            mController.getDrivers(query);
        } else {
            mController.getSuppliers(query);
        }
        // The next list shown sends the listing-page event once.
        shouldSendEvent = true;
    }

    /**
     * The mode is kept in arguments as well as the field, so a tab re-created by the system keeps
     * its mode.
     */
    public static TabFragment newInstance(int entityMode) {
        TabFragment tabFragment = new TabFragment();
        tabFragment.entityMode = entityMode;
        Bundle args = new Bundle();
        args.putInt("entityMode", entityMode);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTabHomeSimpleKhataBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always clears the adapter's search and schedules an unfiltered reload 500 ms
        // later. This is also how the first load happens, since onResume follows onViewCreated.
        mAdapter.clearSearchQuery();
        setSearchQuery(null);
    }

    @Override
    protected void initViewHere(View view) {

    }

    @Override
    protected int getLayoutid() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments take precedence over the field, so a tab re-created without newInstance
        // still gets its mode. If the key is missing, the current value is kept.
        if (getArguments() != null) entityMode = getArguments().getInt("entityMode", entityMode);
        mController = new Controller(getContext());
        // setViews must run first because the listing observer uses mAdapter.
        setViews();
        setObservers();
    }

    private void setEmptyState() {
        if (entityMode == Entity.PARTY_MODE) {
            mBinding.tvEmptyState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.party_tab_empty_state_home, 0, 0);
            mBinding.tvEmptyState.setText(R.string.parties_tab_empty_state_simple_khata);
        } else if (entityMode == Entity.DRIVER_MODE) {
            mBinding.tvEmptyState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.driver_tab_empty_state_home, 0, 0);
            mBinding.tvEmptyState.setText(R.string.driver_tab_empty_state_simple_khata);
        } else {
            mBinding.tvEmptyState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.supplier_empty_state_home, 0, 0);
            mBinding.tvEmptyState.setText(R.string.supplier_tab_empty_state_simple_khata);
        }
    }

    private void setFab() {
        if (entityMode == Entity.PARTY_MODE) {
            mBinding.fab.setText(R.string.add_party);
            // totalCount is read when the button is clicked, not when the listener is set, so it
            // carries the latest value from entityDetails.
            mBinding.fab.setOnClickListener(view -> startActivity(new Intent(getContext(), PartyCreationActivity.class)
                    .putExtra("countTotal", totalCount)));
        } else if (entityMode == Entity.DRIVER_MODE) {
            mBinding.fab.setText(R.string.add_driver);
            mBinding.fab.setOnClickListener(view -> startActivity(new Intent(getContext(), DriverCreationActivity.class)
                    .putExtra("countTotal", totalCount)));
        } else {
            mBinding.fab.setText(R.string.add_supplier);
            mBinding.fab.setOnClickListener(view -> startActivity(new Intent(getContext(), SupplierCreationActivity.class)
                    .putExtra("countTotal", totalCount)));
        }
    }

    private void setObservers() {
        mController.isLoading().observe(getViewLifecycleOwner(), aBoolean -> {
            ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), aBoolean);
            // The swipe spinner is cleared only when loading ends, whichever fetch started it.
            if (!aBoolean) mBinding.layoutSwipe.setRefreshing(false);
        });

        mController.getEntityListingLiveData().observe(getViewLifecycleOwner(), entities -> {
            // A null value is ignored. An empty list switches to the mode's empty state and
            // reports a placeholder entity built with zero values.
            if (entities == null) return;
            if (entities.isEmpty()) {
                mBinding.rvList.setVisibility(View.GONE);
                mBinding.tvEmptyState.setVisibility(View.VISIBLE);
                setEmptyState();
                if (shouldSendEvent) trackEvent(new Entity(0L, 0, Entity.DRIVER_MODE));
            } else {
                mBinding.rvList.setVisibility(View.VISIBLE);
                mBinding.tvEmptyState.setVisibility(View.GONE);
                mAdapter.setDataList(entities);
                // The event takes its count and balance from the first item of a non-empty list.
                Entity entity = (Entity) entities.get(0);
                if (shouldSendEvent) trackEvent(entity);
            }
            shouldSendEvent = false;
        });
    }

    private void setViews() {
        mAdapter = new EntityListingAdapter(this);
        mBinding.rvList.setAdapter(mAdapter);
        setFab();

        // The cast requires the RecyclerView to already have a LinearLayoutManager from its
        // layout. loadMoreItems passes the current query and mode, so later pages keep the active
        // search.
        mBinding.rvList.addOnScrollListener(new PaginationScrollListener(((LinearLayoutManager) mBinding.rvList.getLayoutManager())) {
            @Override
            public boolean isLastPage() {
                return mController.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return mController.isLoading().getValue();
            }

            @Override
            public void loadMoreItems() {
                mController.loadMoreData(query, entityMode);
            }
        });

        mBinding.layoutSwipe.setOnRefreshListener(() -> {
            // Same reset and fetch as searchRunnable, but immediate and without the debounce.
            mBinding.layoutSwipe.setRefreshing(true);
            mController.resetPagination();
            getData();
        });

        mBinding.rvList.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));
    }

    /**
     * analytics below
     **/

    private void trackEvent(Entity entity) {
        // Only the event name and the two property keys depend on the mode. For example, party
        // mode with a first entity whose total count is 5 sends "SK - Party Listing Page" with
        // count_of_parties 5 and total_party_balance.
        String eventName;
        String finalBalanceKey;
        String countOfEntities;
        if (entityMode == Entity.PARTY_MODE) {
            countOfEntities = "count_of_parties";
            eventName = "SK - Party Listing Page";
            finalBalanceKey = "total_party_balance";
        } else if (entityMode == Entity.DRIVER_MODE) {
            countOfEntities = "count_of_drivers";
            eventName = "SK - Driver Listing Page";
            finalBalanceKey = "total_driver_balance";
        } else {
            countOfEntities = "count_of_suppliers";
            eventName = "SK - Supplier Listing Page";
            finalBalanceKey = "total_supplier_balance";
        }

        JSONObject model = Utils.getJSONWithProp(countOfEntities, entity.getTotalCount());
        // The return value is ignored, so this call adds the balance to the same model built on
        // the line above.
        Utils.getJSONWithProp(model, finalBalanceKey, entity.getBalance());
        Utils.trackEvent(getContext(), eventName, model);

    }

    public void entityDetails(final long entityId) {
        // Count is the current list size minus one. A list of 4 gives 3, an empty list gives -1,
        // and a null value gives 0.
        totalCount = (mController.getEntityListingLiveData().getValue() == null) ? 0 : ((ArrayList) mController.getEntityListingLiveData().getValue()).size() - 1;
        if (entityMode == Entity.PARTY_MODE) {
            Intent intent = new Intent(getContext(), PartyDetailsActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("countTotal", totalCount);
            startActivity(intent);
        } else if (entityMode == Entity.DRIVER_MODE) {
            Intent intent = new Intent(getContext(), DriverDetailsActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("countTotal", totalCount);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), SupplierDetailsActivity.class);
            intent.putExtra("entityId", entityId);
            intent.putExtra("countTotal", totalCount);
            startActivity(intent);
        }
    }

    public void setSearchQuery(String query) {
        // Null and empty input both become null, so an empty search behaves like no search.
        this.query = (StringUtils.isNullOrEmpty(query)) ? null : query;
        // Each call cancels any pending search and posts a new one 500 ms out. Typing "a" then
        // "ab" within that window fetches only once, for "ab".
        uiHandler.removeCallbacks(searchRunnable);
        uiHandler.postDelayed(searchRunnable, 500);
    }
}
