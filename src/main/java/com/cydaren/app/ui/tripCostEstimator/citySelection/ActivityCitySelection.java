/*
 * Shows a searchable list of places and hands the tapped one back to the calling screen as an
 * activity result. Each edit to the search box cancels any pending search and schedules a new one
 * 300 ms later on a main-thread handler. The search loads history for an empty query and
 * autocomplete results otherwise, both through the Controller. The controller's LiveData then
 * switches between the list and the empty state and toggles the progress overlay. Each row tap
 * reaches setPlace through the adapter, and setPlace ends the screen.
 */
package com.cydaren.app.ui.tripCostEstimator.citySelection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.custom_views.VerticalSpaceDecorator;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.ui.tripCostEstimator.citySelection.rcv.PlacesAdapter;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCitySelectionTripCostBinding;

public class ActivityCitySelection extends BaseActivity {
    /**
     * Intent extra key for a string resource id shown as the toolbar title; it is read with a
     * default of 0 and passed with R.string.trip_cost_title to Utils.getValueOrDefault.
     */
    public static final String TITLE_STRING_RES = "titleStringRes";
    /**
     * Result extra key; the chosen PlaceDTO is stored under it as a Serializable.
     */
    public static final String RESULT = "result";
    private ActivityCitySelectionTripCostBinding mBinding;
    private PlacesAdapter mAdapter;
    private Controller mController;
    private Handler uiHandler;
    /**
     * Latest text from the search box, read when searchRunnable fires rather than when it is
     * posted, so a delayed run always searches the newest text.
     */
    private String query;
    /**
     * Kept as one instance so removeCallbacks can cancel the pending run; the query is sent
     * untrimmed, so "  " goes to autocomplete while "" goes to history.
     */
    private final Runnable searchRunnable = () -> {
        if (query == null || query.isEmpty())
            mController.getPlaceHistory();
        else
            mController.getPlaceAutocomplete(query);
    };

    private void setObservers() {
        // A null or empty list only swaps visibility and leaves the adapter's old rows in place,
        // hidden.
        mController.getPlaceListLiveData().observe(this, places -> {
            if (places == null || places.isEmpty()) {
                mBinding.rvCities.setVisibility(View.GONE);
                mBinding.tvEmptyState.setVisibility(View.VISIBLE);
            } else {
                mBinding.rvCities.setVisibility(View.VISIBLE);
                mBinding.tvEmptyState.setVisibility(View.GONE);
                mAdapter.setData(places);
                // The keyboard is shown only when the search box actually gains focus.
                if (mBinding.inputSearch.requestFocus()) Utils.showSoftKeyboard(mBinding.inputSearch);
            }
        });

        // The progress overlay follows the controller's loading flag.
        mController.isLoading().observe(this, isLoading ->
                ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), isLoading));
    }

    private void setViews() {
        mBinding.customToolBar.messageTitle.setText(Utils.getValueOrDefault(getIntent().getIntExtra(TITLE_STRING_RES, 0), R.string.trip_cost_title));
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.customToolBar.toolbar);

        // Read by onCreateOptionsMenu to pick the help video for this page.
        pageName = "city_selection";

        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s == null ? null : s.toString();
                // Debounce: typing "pune" with under 300 ms between keys cancels three pending
                // runs, so only one autocomplete call is made, for "pune".
                uiHandler.removeCallbacks(searchRunnable);
                uiHandler.postDelayed(searchRunnable, 300);
                if (s == null) return;
                String trimmedText = s.toString().trim();
                // The clear button appears only for text with non-blank characters;
                // whitespace-only input keeps the search icon.
                if (trimmedText.trim().length() > 0) {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.searchIv.setVisibility(View.GONE);
                } else {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.searchIv.setVisibility(View.VISIBLE);
                }
            }
        });

        // Emptying the box fires afterTextChanged with "", which reloads history after the 300 ms
        // delay.
        mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(""));

        mAdapter = new PlacesAdapter(this);
        mBinding.rvCities.setAdapter(mAdapter);

        // Converts 8 dp to pixels for the row gap; at a display density of 2.0 this gives 16 px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        mBinding.rvCities.addItemDecoration(new VerticalSpaceDecorator(space));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCitySelectionTripCostBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Bound to the main looper so searchRunnable runs on the UI thread and can safely call the
        // controller.
        uiHandler = new Handler(Looper.getMainLooper());
        // Created before setViews because the text watcher and the observers both use mController;
        // its constructor already requests the place history.
        mController = new Controller(this);
        setViews();
        // Runs after setViews so that mAdapter exists when the first list arrives; the value the
        // constructor posted is delivered once the observer becomes active.
        setObservers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.red_youtub_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_yt_video);
        // Uses the pageName set in setViews.
        setHelpVideo(pageName, mContextActivity, menuItem);
        return true;
    }

    /**
     * Called by PlacesAdapter when a row is tapped; it returns the item under RESULT with
     * RESULT_OK and closes the screen.
     */
    public void setPlace(PlaceDTO item) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putSerializable(RESULT, item);
        intent.putExtras(args);
        setResult(RESULT_OK, intent);
        finish();
    }
}
