/*
 * Requests the party balance PDF for the customers picked on the list screen, and uses the generic
 * report screen for preview and download. viewInitialized reads the selected customer IDs and the
 * trip filters from the intent extras. buildRequestParams merges them with the fleet owner id and
 * fixed flags into one map. The preview call and the download call each send that map to their own
 * endpoint, and a filter change stores the new map and requests the data again.
 */
package com.cydaren.app.ui.activities.reports.balanceReport.party;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.datamodels.TripFilterModel;
import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.reports.GenericReportsActivity;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.reportFilters.ReportFilterBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import in.cydaren.app.R;

public class PartyBalanceReportActivity extends GenericReportsActivity {

	public static final String CUSTOMER_ID_ARG = "customerIdArg";
	public static final String FILTER_ARG = "filterArg";

	/**
	 * Wraps the filter map so buildReportRequest can write the filter entries into the request.
	 */
	public TripFilterModel filtersApplied = new TripFilterModel();

	private long[] customerIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding.customToolBar.messageTitle.setText(R.string.party_balance_report);
	}

	@Override
	protected ViewBinding inflateFilterLayout(ViewGroup root) {
		// This report inflates no filter layout.
		return null;
	}

	@Override
	protected void viewInitialized() {
		super.viewInitialized();
		// These are the IDs the list screen passed under CUSTOMER_ID_ARG. The filter cast is
		// unchecked, and a missing filter extra hands null to the model.
		customerIds = intentBundle.getLongArray(CUSTOMER_ID_ARG);
		filtersApplied.setFiltersApplied((HashMap<String, ArrayList<ListItem>>)
				intentBundle.getSerializable(FILTER_ARG));
	}

	public void openTripFilterBottomSheet() {
		ReportFilterBottomSheet filterBottomSheet = new ReportFilterBottomSheet();
		Bundle args = new Bundle();
		args.putSerializable("selectedFilterArg",
				filtersApplied.getFiltersApplied());
		args.putString("reportFilterArg", "truck-revenue");
		filterBottomSheet.setArguments(args);
		filterBottomSheet.setListener(this::setTripFilters);
		filterBottomSheet.show(getSupportFragmentManager(), filterBottomSheet.getTag());
	}

	public void setTripFilters(@Nullable HashMap<String, ArrayList<ListItem>> filtersApplied) {
		this.filtersApplied.setFiltersApplied(filtersApplied);
		// getData runs the request again with the new filters.
		getData();
	}

	@Override
	protected HashMap<String, Object> buildRequestParams() {
		HashMap<String, Object> map = new HashMap<>();
		// Falls back to 0 when no fleet owner id is stored.
		map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));

		map.put("getTripsOnlyWithBalance", false);
		map.put("getCustomersOnlyWithBalance", false);
		map.put("defaultStatus", false);

		map.put("customer", customerIds);

		// The filter entries are written after the fixed keys and the customer IDs.
		filtersApplied.buildReportRequest(map);

		return map;
	}

	@Override
	protected Call<PDFResponse> createPreviewCall(HashMap<String, Object> map) {
		return RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf(map);
	}

	@Override
	protected Call<PDFResponse> createDownloadCall(HashMap<String, Object> map) {
		return RetrofitWebConnector.getConnector(mSharedPrefUtils).customer_pdf_download(map);
	}
}
