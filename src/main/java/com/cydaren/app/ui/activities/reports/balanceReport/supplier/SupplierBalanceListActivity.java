package com.cydaren.app.ui.activities.reports.balanceReport.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.BalanceListAdapter;
import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.ui.activities.reports.tripListing.TripListingActivity;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBalanceReportBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Supplier balance report: suppliers with their balance, searchable and filterable; the checked
 * ones go to the PDF, and a row opens its trips.
 */
public class SupplierBalanceListActivity extends BaseActivity implements BalanceListAdapter.BalanceListListener {

	private SupplierBalanceController mController;
	private ActivityBalanceReportBinding mBinding;
	private BalanceListAdapter mAdapter;
	private Runnable searchRunnable;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean selectAll = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mController = new SupplierBalanceController(this);
		mAdapter = new BalanceListAdapter(this);
		mBinding = ActivityBalanceReportBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		setViews();
		setObservers();
	}

	private void setObservers() {
		mController.getBalanceListItems().observe(this, items -> {
			boolean empty = items == null || items.isEmpty();
			mBinding.checkableList.setVisibility(empty ? View.GONE : View.VISIBLE);
			mBinding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
			mBinding.btnSelectAll.setVisibility(empty ? View.GONE : View.VISIBLE);
			mBinding.tvHeaderLabel.setVisibility(empty ? View.GONE : View.VISIBLE);
			if (!empty) {
				mAdapter.submitList(items);
				mAdapter.notifyDataSetChanged();
			}
		});
		mController.getEnableViewPDF().observe(this, enabled -> mBinding.btnViewPdf.setEnabled(enabled));
		mController.isLoading().observe(this, isLoading -> mBinding.swipeLayout.setRefreshing(isLoading));
		mController.filterModified.observe(this, modified -> {
			if (!modified) return;
			boolean none = mController.getFiltersApplied() == null || mController.getFiltersApplied().isEmpty();
			int colour = none ? R.color.ship_grey : R.color.intl_klein_blue;
			mBinding.btnTripFilter.setIconTintResource(colour);
			mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(this, colour));
			mBinding.layoutFiltersApplied.setVisibility(none ? View.GONE : View.VISIBLE);
			if (!none)
				mBinding.tvFiltersApplied.setText(getResources().getQuantityString(R.plurals.trip_filter_selected_filters_applied,
						mController.getFiltersApplied().size(), mController.getFiltersApplied().size()));
			mController.filterModified.postValue(false);
		});
	}

	private void setViews() {
		mBinding.toolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
		setSupportActionBar(mBinding.toolBar.toolbar);
		mBinding.toolBar.messageTitle.setText(R.string.supplier_balance_report_title_simple_khata);
		mBinding.btnSelectAll.setText(R.string.party_balance_select_all);
		mBinding.inputSearch.setHint(R.string.search_by_supplier_name);
		mBinding.tvHeaderLabel.setText(R.string.suppliers);
		mBinding.checkableList.setAdapter(mAdapter);
		ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 8.0F, mBinding.layoutFiltersApplied);

		mBinding.btnViewPdf.setOnClickListener(v -> {
			Bundle bundle = new Bundle();
			bundle.putLongArray(SupplierBalanceReportActivity.VENDOR_ID_ARG, mController.getSelectedItemIDs());
			bundle.putSerializable(SupplierBalanceReportActivity.FILTER_ARG, mController.getFiltersApplied());
			startActivity(new Intent(this, SupplierBalanceReportActivity.class).putExtras(bundle));
		});
		mBinding.btnTripFilter.setOnClickListener(v -> openTripFilterBottomSheet());
		mBinding.btnClearFilters.setOnClickListener(v -> mController.setTripFilters(null));
		mBinding.btnSelectAll.setOnClickListener(v -> {
			mController.toggleAll(selectAll);
			selectAll = !selectAll;
			mBinding.btnSelectAll.setText(selectAll ? R.string.party_balance_select_all : R.string.de_select_all);
		});
		mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(""));
		mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				boolean empty = s == null || s.toString().isEmpty();
				mBinding.clearB.setVisibility(empty ? View.GONE : View.VISIBLE);
				mBinding.searchIv.setVisibility(empty ? View.VISIBLE : View.GONE);
				// Debounced: the search runs 500 ms after the last keystroke.
				mHandler.removeCallbacks(searchRunnable);
				searchRunnable = () -> mController.setSearchQuery(empty ? null : s.toString());
				mHandler.postDelayed(searchRunnable, 500);
			}
		});
		mBinding.checkableList.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) mBinding.checkableList.getLayoutManager()) {
			@Override
			public boolean isLastPage() {
				return !mController.getHasRequestedMore();
			}

			@Override
			public boolean isLoading() {
				return mController.isLoading().getValue();
			}

			@Override
			public void loadMoreItems() {
				mController.loadSuppliers();
			}
		});
		mBinding.swipeLayout.setOnRefreshListener(() -> mController.refreshData());
	}

	public void openTripFilterBottomSheet() {
		ReportFilterBottomSheet filterBottomSheet = new ReportFilterBottomSheet();
		Bundle args = new Bundle();
		args.putSerializable("selectedFilterArg", mController.getFiltersApplied() == null ? null : new HashMap<>(mController.getFiltersApplied()));
		args.putString("reportFilterArg", "supplier-balance");
		filterBottomSheet.setArguments(args);
		filterBottomSheet.setListener(this::setTripFilters);
		filterBottomSheet.show(getSupportFragmentManager(), filterBottomSheet.getTag());
	}

	public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
		mController.setTripFilters(filtersApplied);
	}

	@Override
	public void toggleItem(Long id) {
		mController.toggleSelection(id);
	}

	@Override
	public void displayDetails(BalanceListItem item) {
		Bundle bundle = new Bundle();
		bundle.putString(TripListingActivity.NAME_ARG, item.getName());
		bundle.putSerializable(TripListingActivity.FILTER_ARG, mController.getFiltersApplied());
		bundle.putString(TripListingActivity.VENDOR_ID_ARG, item.getId().toString());
		bundle.putString(TripListingActivity.AMOUNT_ARG, item.getBalance());
		startActivity(new Intent(this, TripListingActivity.class).putExtras(bundle));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home)
			finish();
		return super.onOptionsItemSelected(item);
	}
}
