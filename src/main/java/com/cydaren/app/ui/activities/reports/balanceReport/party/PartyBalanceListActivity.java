/*
 * Shows the party balance list with search, trip filters, multi-select and PDF export, and routes
 * all data through PartyBalanceController. onCreate creates the controller, which starts the first
 * load, then inflates the binding, wires the views and observes the controller's LiveData. From
 * then on the list, the spinner, the PDF button and the filter badge follow the controller's
 * state. Typing, scrolling to the end, pulling to refresh and changing filters call back into the
 * controller, which resets paging where needed and reloads. Tapping a row opens its trip listing,
 * and the PDF button opens the report for the selected parties.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.party;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.fenchtose.tooltip.Tooltip;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.reports.balanceReport.BalanceListAdapter;
import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.ui.activities.reports.tripListing.TripListingActivity;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBalanceReportBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The deep-link annotation lets the listed URIs open this screen directly; onCreate reads no
 * extras, so it starts the same way either way.
 */
@DeepLink({
		"freightapp://app.freightapp.example/party_balance",
		"https://app.freightapp.example/party_balance",
		"http://app.freightapp.example/party_balance"
})
public class PartyBalanceListActivity extends BaseActivity
		implements BalanceListAdapter.BalanceListListener {
	private PartyBalanceController mController;
	private ActivityBalanceReportBinding mBinding;
	private BalanceListAdapter mAdapter;
	private Runnable searchRunnable;
	// Runs the delayed search on the main thread, where the controller's LiveData setValue calls
	// are allowed.
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	// Holds what the next press of the select-all button will do: true means that press selects
	// every row.
	private boolean selectAll = true;

	@Override
	protected int contentViewId() {
		// Returns -1 because onCreate sets the content view from the view binding itself.
		return -1;
	}

	@Override
	protected void viewInitialized() {
		// Intentionally empty: the views are set up in setViews once the binding exists.
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The controller is created first and starts loading page 1 at once; the adapter gets this
		// activity as listener for row toggles and taps.
		mController = new PartyBalanceController(this);
		mAdapter = new BalanceListAdapter(this);
		// onCreateOptionsMenu uses this name to choose the help video.
		pageName = "party_balance";

		mBinding = ActivityBalanceReportBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());

		setViews();
		// Observers are attached after the views are wired, so every callback finds its views
		// ready.
		setObservers();
	}

	private void setObservers() {
		mController.getBalanceListItems().observe(this, items -> {
			// A null or empty list hides the list, the select-all button and the header. The
			// search box stays visible while a query is typed, so a search with no matches can
			// still be edited.
			if (items == null || items.isEmpty()) {
				mBinding.checkableList.setVisibility(View.GONE);
				mBinding.layoutEmpty.setVisibility(View.VISIBLE);
				mBinding.btnSelectAll.setVisibility(View.GONE);
				mBinding.tvHeaderLabel.setVisibility(View.GONE);
				if (mBinding.inputSearch.getText().toString().trim().isEmpty())
					mBinding.searchLayout.setVisibility(View.GONE);
			} else {
				mBinding.searchLayout.setVisibility(View.VISIBLE);
				mBinding.btnSelectAll.setVisibility(View.VISIBLE);
				mBinding.tvHeaderLabel.setVisibility(View.VISIBLE);
				mBinding.layoutEmpty.setVisibility(View.GONE);
				mBinding.checkableList.setVisibility(View.VISIBLE);
				mAdapter.submitList(items);
				mAdapter.notifyDataSetChanged();
			}
		});

		mController.getEnableViewPDF().observe(this, enabled ->
				mBinding.btnViewPdf.setEnabled(enabled));

		mController.isLoading().observe(this,
				isLoading -> mBinding.swipeLayout.setRefreshing(isLoading));

		mController.filterModified.observe(this, modified -> {
			// This observer posts false itself at the end; returning early here keeps that reset
			// from running the badge update again.
			if (!modified) return;

			if (mController.getFiltersApplied() == null || mController.getFiltersApplied().isEmpty()) {
				mBinding.btnTripFilter.setIconTintResource(R.color.ship_grey);
				mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(PartyBalanceListActivity.this,
						R.color.ship_grey));
				mBinding.layoutFiltersApplied.setVisibility(View.GONE);
			} else {
				mBinding.btnTripFilter.setIconTintResource(R.color.intl_klein_blue);
				mBinding.btnTripFilter.setTextColor(ContextCompat.getColor(PartyBalanceListActivity.this,
						R.color.intl_klein_blue));
				mBinding.layoutFiltersApplied.setVisibility(View.VISIBLE);
				// The count is the number of keys in the filter map; for example two filter groups
				// give the plural text with 2.
				mBinding.tvFiltersApplied.setText(
						getResources().getQuantityString(
								R.plurals.trip_filter_selected_filters_applied,
								mController.getFiltersApplied().size(),
								mController.getFiltersApplied().size()));
			}
			// Resets the flag, so the badge is redrawn only when the next filter change posts
			// true.
			mController.filterModified.postValue(false);
		});
	}

	private void setViews() {
		mBinding.toolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
		setSupportActionBar(mBinding.toolBar.toolbar);
		mBinding.toolBar.messageTitle.setText(R.string.party_balance_report);
		mBinding.toolBar.messageTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dark_gray_info, 0);
		mBinding.toolBar.messageTitle.setOnClickListener(v -> {
			View hint = getLayoutInflater().inflate(R.layout.party_amount_hint, null);
			TextView tv = hint.findViewById(R.id.hint_tv);
			if (tv != null) tv.setText(R.string.balance_report_hint_toolbar);
			new Tooltip.Builder(mContextActivity)
					.anchor(v, 3)
					.withTip(new Tooltip.Tip(
							mContextActivity.getResources()
									.getDimensionPixelSize(R.dimen.tip_dimen_small),
							mContextActivity.getResources()
									.getDimensionPixelSize(R.dimen.tip_dimen_small),
							mContextActivity.getResources().getColor(R.color.colour_336b778c),
							4))
					.autoAdjust(true)
					.withPadding(10)
					.content(hint)
					.cancelable(true)
					.into(mBinding.getRoot())
					.show();
		});

		mBinding.btnSelectAll.setText(R.string.party_balance_select_all);
		mBinding.inputSearch.setHint(R.string.search_for_a_party);

		mBinding.tvHeaderLabel.setText(R.string.party_balance_list_header);

		mBinding.checkableList.setAdapter(mAdapter);

		// Uses the controller's current selection. The IDs and the filter map go under the keys
		// that PartyBalanceReportActivity reads in viewInitialized.
		mBinding.btnViewPdf.setOnClickListener(v -> {
			Utils.trackEvent(this, "In App Reports Party Balance View PDF Clicked",
					Utils.getJSONWithProp("count_of_parties_selected",
							mController.getSelectedItemIDs().length));

			Bundle bundle = new Bundle();
			bundle.putLongArray(PartyBalanceReportActivity.CUSTOMER_ID_ARG, mController.getSelectedItemIDs());
			bundle.putSerializable(PartyBalanceReportActivity.FILTER_ARG, mController.getFiltersApplied());

			Intent intent = new Intent(this, PartyBalanceReportActivity.class).putExtras(bundle);
			startActivity(intent);
		});

		ViewUtils.setRoundedBg(Color.parseColor("#cdd9fe"), 8.0F, mBinding.layoutFiltersApplied);

		mBinding.btnTripFilter.setOnClickListener(v -> {
			openTripFilterBottomSheet();
		});

		mBinding.btnClearFilters.setOnClickListener(v -> {
			// Clearing passes null filters, which the controller stores before reloading from page
			// 1.
			setTripFilters(null);
		});

		mBinding.btnSelectAll.setOnClickListener(v -> {
			// Example: the first press calls toggleAll(true), flips the flag to false and relabels
			// the button as deselect; the second press calls toggleAll(false) and restores the
			// label.
			mController.toggleAll(selectAll);
			selectAll = !selectAll;

			mBinding.btnSelectAll.setText(selectAll ?
					R.string.party_balance_select_all : R.string.de_select_all);
		});

		mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null || s.toString().isEmpty()) {
					mBinding.clearB.setVisibility(View.GONE);
					mBinding.searchIv.setVisibility(View.VISIBLE);
				} else {
					mBinding.clearB.setVisibility(View.VISIBLE);
					mBinding.searchIv.setVisibility(View.GONE);

					// Setting the text to empty fires afterTextChanged again, which takes the
					// empty branch and schedules a search with a null query.
					mBinding.clearB.setOnClickListener(v -> {
						mBinding.inputSearch.setText("");
					});
				}

				// Debounce the search so typing does not fire a request per keystroke
				mHandler.removeCallbacks(searchRunnable);
				// The lambda reads s when it runs, 500 ms after the last change, and empty text
				// becomes a null query. Typing three letters quickly cancels the first two pending
				// runs, so only one search is sent, for the whole word.
				searchRunnable = () -> {
					if (s.toString().isEmpty())
						mController.setSearchQuery(null);
					else mController.setSearchQuery(s.toString());
				};

				mHandler.postDelayed(searchRunnable, 500);
			}
		});

		mBinding.checkableList.addOnScrollListener(
				new PaginationScrollListener((LinearLayoutManager) mBinding.checkableList.getLayoutManager()) {
					@Override
					public boolean isLastPage() {
						// Paging stops once the controller has seen a reply whose page reached
						// maxPage.
						return !mController.getHasRequestedMore();
					}

					@Override
					public boolean isLoading() {
						// Stops a second page load from starting while one is still running.
						return mController.isLoading().getValue();
					}

					@Override
					public void loadMoreItems() {
						// loadParties sends the pageNumber advanced by the previous reply, so each
						// call asks for the next page.
						mController.loadParties();
					}
				});

		mBinding.swipeLayout.setOnRefreshListener(() -> {
			// Resets to page 1, empties the list and reloads; the spinner stops when the
			// controller sets loading back to false.
			mController.refreshData();
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
		MenuItem helpItem = menu.findItem(R.id.action_yt_video);
		// pageName was set in onCreate before the menu is built.
		setHelpVideo(pageName, mContextActivity, helpItem);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				// After finish the call still falls through to the superclass handler.
				finish();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public void openTripFilterBottomSheet() {
		ReportFilterBottomSheet filterBottomSheet = new ReportFilterBottomSheet();
		Bundle args = new Bundle();
		// A shallow copy is passed, so the sheet's arguments do not hold the controller's own map
		// instance; a null filter stays null.
		args.putSerializable("selectedFilterArg",
				mController.getFiltersApplied() == null ? null :
						new HashMap<>(mController.getFiltersApplied()));
		args.putString("reportFilterArg", "party-balance");
		filterBottomSheet.setArguments(args);
		// The sheet reports the chosen filters back through setTripFilters, which forwards them to
		// the controller.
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
		Intent intent = new Intent(this, TripListingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("nameArg", item.getName());
		bundle.putSerializable("filterArg", mController.getFiltersApplied());
		// The id is sent as a string and the balance as the row's text, together with the current
		// filters.
		bundle.putString("customerIdArg", item.getId().toString());
		bundle.putString("amountArg", item.getBalance());

		intent.putExtras(bundle);

		startActivity(intent);
	}
}
