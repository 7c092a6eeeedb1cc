package com.cydaren.app.ui.activities.reports.balanceReport.supplier;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.reports.GenericReportsActivity;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;

import java.util.ArrayList;
import java.util.HashMap;

import in.cydaren.app.R;

/**
 * PDF of the balances of the suppliers picked on the list screen (their ids under
 * "customerIdArg", as the trip listing sends them), with the same trip filters.
 */
public class SupplierBalanceReportActivity extends GenericReportsActivity {

	public static final String VENDOR_ID_ARG = "customerIdArg";
	public static final String FILTER_ARG = "filterArg";

	private final TripFilterModel filtersApplied = new TripFilterModel();
	private long[] vendorIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding.customToolBar.messageTitle.setText(R.string.supplier_balance_report_title_simple_khata);
	}

	@Override
	protected ViewBinding inflateFilterLayout(ViewGroup root) {
		return null;
	}

	@Override
	protected void viewInitialized() {
		super.viewInitialized();
		vendorIds = intentBundle.getLongArray(VENDOR_ID_ARG);
		filtersApplied.setFiltersApplied((HashMap<String, ArrayList<ListItem>>) intentBundle.getSerializable(FILTER_ARG));
	}

	@Override
	protected HashMap<String, Object> buildRequestParams() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
		map.put("getTripsOnlyWithBalance", false);
		map.put("getCustomersOnlyWithBalance", false);
		map.put("defaultStatus", false);
		map.put("vendors", vendorIds);
		filtersApplied.buildReportRequest(map);
		return map;
	}

	@Override
	protected retrofit2.Call<PDFResponse> createPreviewCall(HashMap<String, Object> map) {
		return RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf(map);
	}

	@Override
	protected retrofit2.Call<PDFResponse> createDownloadCall(HashMap<String, Object> map) {
		return RetrofitWebConnector.getConnector(mSharedPrefUtils).vendor_pdf_download(map);
	}
}
