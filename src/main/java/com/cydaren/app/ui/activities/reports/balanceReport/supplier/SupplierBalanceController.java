package com.cydaren.app.ui.activities.reports.balanceReport.supplier;

import android.content.Context;

import androidx.annotation.Nullable;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.reports.balanceReport.BaseController;
import com.cydaren.app.ui.activities.reports.balanceReport.models.BalanceListItem;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.Vendor;
import com.cydaren.app.ui.activities.reports.balanceReport.models.response.VendorBalanceResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Loads supplier balances page by page, as PartyBalanceController does for parties; constructing
 * it starts the first request.
 */
public class SupplierBalanceController extends BaseController {

	public SupplierBalanceController(Context context) {
		super(context);
		loadSuppliers();
	}

	public void loadSuppliers() {
		loading.setValue(true);
		HashMap<String, Object> req = new HashMap<>();
		req.put("pageSize", 10);
		req.put("pageNo", pageNumber);
		req.put("vendorSearchText", searchQuery);
		filterModel.buildReportRequest(req);

		apiService.getVendorsWithBalance(req).enqueue(new RetroCustumCallBack<VendorBalanceResponse>(context, false, false, "", "") {
			@Override
			protected void onSuccessStatus200(VendorBalanceResponse response) {
				loading.setValue(false);
				if (response.getStatus().getCode() == 200) {
					pageNumber = response.getCurrentPageNo() + 1;
					hasRequestedMore = response.getCurrentPageNo() < response.getMaxPage();
					List<BalanceListItem> items = new ArrayList<>();
					if (response.getVendorList() != null)
						for (Vendor v : response.getVendorList())
							items.add(BalanceListItem.fromVendor(v));
					prependItems(items);
				} else {
					BaseUtitlity.showToast(context, response.getStatus().getMessage());
				}
			}

			@Override
			protected void onSuccessStatus200Null() {
				balanceListItems.setValue(new ArrayList<>());
				loading.setValue(false);
			}

			@Override
			public void onFailure(Call<VendorBalanceResponse> call, Throwable t) {
				super.onFailure(call, t);
				balanceListItems.setValue(new ArrayList<>());
				loading.setValue(false);
			}
		});
	}

	private void reload() {
		hasRequestedMore = true;
		pageNumber = 1;
		balanceListItems.getValue().clear();
		loadSuppliers();
	}

	public void refreshData() {
		reload();
	}

	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
		reload();
	}

	public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
		filterModel.setFiltersApplied(filtersApplied);
		filterModified.postValue(true);
		reload();
	}
}
