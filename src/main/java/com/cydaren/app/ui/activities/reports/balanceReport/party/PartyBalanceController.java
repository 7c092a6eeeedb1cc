/*
 * Fetches the party balance list page by page and holds the paging, search and filter state behind
 * the list screen. Each load builds a request from the page number, search text and filter model.
 * On a 200 status it moves pageNumber past the returned page and hands the converted rows to
 * prependItems. Search, filter and refresh changes reset to page 1, empty the held list and load
 * again.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.party;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.reports.balanceReport.BaseController;
import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.Party;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.PartyBalanceResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class PartyBalanceController extends BaseController {
	public PartyBalanceController(Context context) {
		super(context);
		// The first page is requested as soon as the controller exists, so observers attached
		// later in onCreate receive whatever value that load produces.
		loadParties();
	}

	public void loadParties() {
		loading.setValue(true);

		HashMap<String, Object> req = new HashMap<>();
		req.put("pageSize", 10);
		req.put("pageNo", pageNumber);
		req.put("customerSearchText", searchQuery);
		filterModel.buildReportRequest(req);

		apiService.getCustomersWithBalance(req).enqueue(new RetroCustumCallBack<PartyBalanceResponse>(context, false, false, "", "") {
			@Override
			protected void onSuccessStatus200(PartyBalanceResponse response) {
				loading.setValue(false);
				if (response.getStatus().getCode() == 200) {
					// Example: a reply with currentPageNo 2 and maxPage 3 sets pageNumber to 3 and
					// keeps paging on; a reply with currentPageNo 3 turns further loads off.
					pageNumber = response.getCurrentPageNo() + 1;
					if (response.getCurrentPageNo() >= response.getMaxPage())
						hasRequestedMore = false;
					else
						hasRequestedMore = true;

					List<BalanceListItem> items = new ArrayList<>();
					for (Party p : response.getResponse())
						items.add(BalanceListItem.fromParty(p));
					prependItems(items);
				} else {
					// A non-200 status in the body only shows its message; the list is left as it
					// was, and loading was already cleared above.
					BaseUtitlity.showToast(context, response.getStatus().getMessage());
				}
			}

			@Override
			protected void onSuccessStatus200Null() {
				// An empty body and a failed call both publish an empty list, so the screen
				// switches to its empty state and the spinner stops.
				balanceListItems.setValue(new ArrayList<>());
				loading.setValue(false);
			}

			@Override
			public void onFailure(Call<PartyBalanceResponse> call, Throwable t) {
				super.onFailure(call, t);
				balanceListItems.setValue(new ArrayList<>());
				loading.setValue(false);
			}
		});
	}

	public void refreshData() {
		hasRequestedMore = true;
		pageNumber = 1;
		balanceListItems.getValue().clear();
		loadParties();
	}

	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
		hasRequestedMore = true;
		pageNumber = 1;
		balanceListItems.getValue().clear();
		loadParties();
	}

	public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
		filterModel.setFiltersApplied(filtersApplied);
		filterModified.postValue(true);
		hasRequestedMore = true;
		pageNumber = 1;
		balanceListItems.getValue().clear();
		loadParties();
	}
}
