/*
 * Shows one month of expenses: a month picker, the month's total fetched from the server, and
 * three tabs (truck, trip, office), each an ExpensesFragment. onCreate inflates the binding and
 * calls setViews, which sets the month and starting tab from intent extras or a deep link and then
 * calls getSparkLine. The first successful sparkline response builds the tabs through setTabs, and
 * each later response reloads the visible tab through refreshData, which passes the shared
 * calendar to that fragment's getFirstCall. The month arrows, a result from an add-expense screen,
 * and a REFRESH_NEED preference seen on resume all lead back to getSparkLine.
 */
package com.cydaren.app.ui.activities.expenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.reponse.GetExpensesSparklineData;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityProfitAndLoss;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.expenses.office.ActivityAddOfficeExpense;
import com.cydaren.app.ui.activities.expenses.trip.ActivityAddTripExpense;
import com.cydaren.app.ui.activities.expenses.truck.ActivityAddTruckExpense;
import com.cydaren.app.ui.fragments.expenses.ExpensesFragment;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityExpensesBinding;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each of the four paths is accepted under three schemes; setViews maps trip-expenses and
 * office-expenses to a tab, while truck-expenses and plain expenses leave openMode unchanged, so
 * the truck tab opens unless the intent bundle picked another.
 */
@DeepLink({
        "fleetapp://app.fleetledger.example/expenses/trip-expenses",
        "https://app.fleetledger.example/expenses/trip-expenses",
        "http://app.fleetledger.example/expenses/trip-expenses",
        "fleetapp://app.fleetledger.example/expenses/truck-expenses",
        "https://app.fleetledger.example/expenses/truck-expenses",
        "http://app.fleetledger.example/expenses/truck-expenses",
        "fleetapp://app.fleetledger.example/expenses/office-expenses",
        "https://app.fleetledger.example/expenses/office-expenses",
        "http://app.fleetledger.example/expenses/office-expenses",
        "fleetapp://app.fleetledger.example/expenses/expenses",
        "https://app.fleetledger.example/expenses/expenses",
        "http://app.fleetledger.example/expenses/expenses",
})
public class ActivityExpenses extends ImageCaptureActivity {
    // The month on screen, compared only by month and year; the arrows, the sparkline request, the
    // report button and every tab's getFirstCall all use this one instance.
    Calendar calendar;
    // Each stays null until the pager adapter creates or restores that page, which is why
    // refreshData checks for null before loading.
    ExpensesFragment truckFragment, tripFragment, officeFragment;
    ActivityExpensesBinding binding;
    // Total from the last sparkline response that matched the shown month, "0" when that response
    // had no body; it is sent in the View Report analytics event and is null before the first such
    // response.
    String monthTotal;
    SectionsPagerAdapter pagerAdapter;
    // Values are matched without regard to case: "trips" selects tab 1 and "office" selects tab 2;
    // setTabs clears it after use so later refreshes do not jump tabs.
    String openMode;//trips, office
    String query;
    // Set by both month arrows and by clickedRightArrow, then cleared by the next sparkline
    // response that matches the shown month.
    boolean monthChanged = false;
    // Launcher for the three add-expense screens, registered as a field initializer because the
    // Activity Result API requires registration before the activity is started.
    private ActivityResultLauncher<Intent> pickCreateExpense = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A returned selectedDate moves the view to that expense's month;
                    // clickedRightArrow only redraws the label, refetches and sets the right arrow
                    // from the new month, so it also works when the date is earlier.
                    if (result.getData() != null && result.getData().getExtras() != null && result.getData().getExtras().containsKey("selectedDate")) {
                        calendar.setTimeInMillis(result.getData().getExtras().getLong("selectedDate"));
                        clickedRightArrow();
                    }
                    // This runs for every RESULT_OK, so when a date is returned the sparkline is
                    // requested twice, and only responses for the shown month update the screen.
                    getSparkLine();
                }
            });
    // Assigned in setViews during onCreate, which runs before onResume uses it in
    // checkRefreshNeed.
    SharedPrefUtils prefUtils;

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which reads its views throughout.
        binding = ActivityExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkRefreshNeed();
    }

    public void scrollToTop() {
        binding.appbar.setExpanded(true, true);
    }

    // Handles a one-time REFRESH_NEED flag: it is cleared so the next resume skips the refresh,
    // HOME_GRID_REFRESH_NEED is raised instead, and the new sparkline fetch goes on to reload the
    // visible tab.
    private void checkRefreshNeed() {
        if (isOnScreen && prefUtils.getValue("REFRESH_NEED", false)) {
            prefUtils.saveValue("REFRESH_NEED", false);
            prefUtils.saveValue("HOME_GRID_REFRESH_NEED", true);
            getSparkLine();
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    void setViews() {
        if (binding != null) {
            calendar = Calendar.getInstance();
            if (this.intentBundle != null) {
                this.openMode = this.intentBundle.getString("openMode");
                // A missing or zero selectedDate keeps the current time, so the screen opens on
                // the current month.
                if (this.intentBundle.containsKey("selectedDate") && this.intentBundle.getLong("selectedDate") > 0) {
                    calendar.setTimeInMillis(this.intentBundle.getLong("selectedDate"));
                }
            }
            // Deep link extras take priority over openMode from the intent bundle, but only for
            // the trip and office paths.
            if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                Bundle myExtrabundle = getIntent().getExtras();
                String linkStr = myExtrabundle.getString("deep_link_uri");
                if (linkStr != null && linkStr.contains("trip-expenses"))
                    openMode = "trips";
                else if (linkStr != null && linkStr.contains("office-expenses"))
                    openMode = "office";
            }
            isCrop = true;
            // prefUtils must be assigned before getSparkLine below, because the request connector
            // is built from it.
            prefUtils = SharedPrefUtils.getInstance(mContextActivity);
            binding.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.toolbar);
            this.pageName = "expenses";
            getSparkLine();
            binding.monthNameTv.setText(Utils.getApiMonth(calendar.getTimeInMillis()));
            // The right arrow is hidden only when the screen opens on the current month.
            binding.rightArrowButton.setVisibility(calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? View.INVISIBLE : View.VISIBLE);
            binding.leftArrowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calendar.add clamps the day of month, so from day 31 a move to a 30-day
                    // month lands on day 30; only month and year are used later, so this does not
                    // matter. There is no lower limit on going back.
                    calendar.add(Calendar.MONTH, -1);
                    monthChanged = true;
                    binding.monthNameTv.setText(Utils.getApiMonth(calendar.getTimeInMillis()));
                    getSparkLine();
                    // Any earlier month lies before the current one, so the right arrow is always
                    // shown after moving back.
                    binding.rightArrowButton.setVisibility(View.VISIBLE);
                }
            });
            binding.rightArrowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard stops the view from moving past the current month; when the shown
                    // month and year equal today's, the click does nothing.
                    if (!(calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR))) {
                        calendar.add(Calendar.MONTH, 1);
                        clickedRightArrow();
                    }
                }
            });
        }
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FAB follows the page order: 0 opens the truck form, 1 the trip form, and any
                // other page the office form in create mode.
                if (binding.viewPager.getCurrentItem() == 0) {
                    pickCreateExpense.launch(new Intent(mContextActivity, ActivityAddTruckExpense.class));
                } else if (binding.viewPager.getCurrentItem() == 1) {
                    pickCreateExpense.launch(new Intent(mContextActivity, ActivityAddTripExpense.class));
                } else {
                    addOrEditOfficeExpenses(null);
                }
            }
        });

        binding.viewPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failure building or sending the analytics event is swallowed so that the
                // report still opens.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("month_expense_amount", monthTotal);
                    jsonObject.put("month", Utils.getApiMonth(calendar.getTimeInMillis()));
                    Utils.trackEvent(mContextActivity, "Expenses page - View Report clicked", jsonObject, null, null, null);
                } catch (Exception ignored) {
                }
                Bundle bundle = new Bundle();
                Map<String, Serializable> args = new HashMap<>();
                // A copy is used so the shown calendar is not changed; for a 30-day month, start
                // is day 1 and end is day 30 of that month, both as yyyy-MM-dd.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(calendar.getTimeInMillis());
                // The day is set to 1 before getActualMaximum is read, so the maximum comes from
                // the shown month even if the clamped day would otherwise drift.
                calendar1.set(Calendar.DAY_OF_MONTH, 1);
                String startDate = DateUtils.getFormattedDate(calendar1, "yyyy-MM-dd");
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                String endDate = DateUtils.getFormattedDate(calendar1, "yyyy-MM-dd");
                // The report receives a startDateRange filter with one DateItem whose value is
                // "start/end", plus the month label sent with the analytics event.
                args.put("startDateRange", CollectionUtils.arrayListOf(new ListItem[]{new DateItem("", startDate + "/" + endDate, 0)}));
                bundle.putSerializable("filterArg", (Serializable) args);
                bundle.putString("month", Utils.getApiMonth(calendar.getTimeInMillis()));
                Intent intent = new Intent(mContextActivity, ActivityProfitAndLoss.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    // Shared by the right arrow, after it has moved the calendar, and by the add-expense result,
    // after it has set the calendar; it never moves the calendar itself.
    private void clickedRightArrow() {
        monthChanged = true;
        binding.monthNameTv.setText(Utils.getApiMonth(calendar.getTimeInMillis()));
        getSparkLine();
        // The arrow is hidden once the current month is reached, so the view cannot move into
        // future months.
        if (calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR))
            binding.rightArrowButton.setVisibility(View.INVISIBLE);
        else
            binding.rightArrowButton.setVisibility(View.VISIBLE);
    }

    // Position 1 is trip and 2 is office; any other value, including 0, is handled as truck.
    // A tab selected before the pager has built its fragment (as openMode does) gets the fragment
    // made here; it then loads once its view exists.
    private void refreshData(int position) {
        pagerAdapter.getItem(position);
        if (position == 1) {
            binding.fab.setText(mContextActivity.getResources().getString(R.string.add) + " " + mContextActivity.getResources().getString(R.string.trip_expense));
            if (this.tripFragment != null)
                this.tripFragment.getFirstCall(calendar, query);
        } else if (position == 2) {
            binding.fab.setText(mContextActivity.getResources().getString(R.string.add) + " " + mContextActivity.getResources().getString(R.string.office_expense));
            if (this.officeFragment != null)
                this.officeFragment.getFirstCall(calendar, query);
        } else {
            binding.fab.setText(mContextActivity.getResources().getString(R.string.add) + " " + mContextActivity.getResources().getString(R.string.truck_expense));
            if (this.truckFragment != null)
                this.truckFragment.getFirstCall(calendar, query);
        }
    }

    // Called only from the first sparkline response that matches the shown month, while
    // pagerAdapter is still null, so tab content loads only after the header total has arrived.
    private void setTabs() {
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The TabLayout sync listener joins ViewPager's listener list, while
        // setOnPageChangeListener sets a separate single listener; both receive every page change.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Utils.hideSoftKeyboard(mContextActivity);
                refreshData(i);
                checkFabs();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setCurrentItem to 1 or 2 triggers onPageSelected, and that call reaches refreshData; any
        // other openMode value is cleared without selecting or loading a tab.
        if (this.openMode != null && this.openMode.trim().length() > 0) {
            if (this.openMode.equalsIgnoreCase("trips"))
                binding.viewPager.setCurrentItem(1);
            else if (this.openMode.equalsIgnoreCase("office"))
                binding.viewPager.setCurrentItem(2);
            this.openMode = null;
        } else {
            // Page 0 is already current, so no selection event fires; the truck tab is loaded
            // directly.
            refreshData(0);
        }

    }

    private void checkFabs() {
    }

    // With null the form opens in create mode with an empty bundle; otherwise the expense travels
    // as a Gson JSON string under "expenses". Both go through pickCreateExpense, so a successful
    // save refetches the month.
    public void addOrEditOfficeExpenses(Expenses expenses) {
        Intent intent = new Intent(mContextActivity, ActivityAddOfficeExpense.class);
        Bundle bundle = new Bundle();
        if (expenses != null)
            bundle.putString("expenses", GsonUtility.fromObjToStr(expenses));
        intent.putExtras(bundle);
        pickCreateExpense.launch(intent);
    }

    // Fetches the month total for the shown month. Only a 200 response with a body can update the
    // header and tabs, and every outcome clears isOnProcess; any exception thrown while building
    // the request is swallowed.
    public void getSparkLine() {
        isOnProcess = true;
        // The month label is captured when the request is made, so a late response for a month the
        // user has since left is told apart from the current one.
        final String requestedMonth = Utils.getApiMonth(calendar.getTimeInMillis());
        try {
            RetrofitWebConnector.getConnector(prefUtils).getExpensesSparkLine(Utils.getApiMonth(calendar.getTimeInMillis())).enqueue(new RetroCustumCallBack<GetExpensesSparklineData>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetExpensesSparklineData data) {
                    isOnProcess = false;
                    // Responses that arrive after the screen is left, or for a month no longer
                    // shown, are ignored for the UI, but isOnProcess is still cleared above.
                    if (isOnScreen && requestedMonth.equals(Utils.getApiMonth(calendar.getTimeInMillis()))) {
                        // Defaults to "0" so a body without a response object still shows a zero
                        // total.
                        monthTotal = "0";
                        if (data.getResponse() != null) {
                            monthTotal = data.getResponse().getTotalAmount();
                        }
                        if (monthChanged) {
                            monthChanged = false;
                        }
                        binding.headerLayout.setVisibility(View.VISIBLE);
                        Utils.setPrice(binding.balanceTv, monthTotal, mContextActivity);
                        // The first valid response builds the pager; later ones reload only the
                        // visible tab, using the calendar as it is now.
                        if (pagerAdapter == null)
                            setTabs();
                        else
                            refreshData(binding.viewPager.getCurrentItem());
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    // A 200 response with no body leaves the header as it was and does not build
                    // tabs.
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int statusCode, String message) {
                    super.onSuccessStatusNon200(statusCode, message);
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetExpensesSparklineData> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    // Keeps the three page fragments in the activity fields, so refreshData can call getItem to
    // get the fragment for a tab, creating it if it is missing. Positions 0, 1 and 2 are truck,
    // trip and office, matching the FAB and the page titles.
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creation is lazy and cached, so a later getItem call for the same position returns
            // the same instance.
            if (position == 1) {
                if (tripFragment == null) {
                    tripFragment = ExpensesFragment.newInstance("trip");
                }
                return tripFragment;
            } else if (position == 2) {
                if (officeFragment == null) {
                    officeFragment = ExpensesFragment.newInstance("office");
                }
                return officeFragment;
            } else {
                if (truckFragment == null) {
                    truckFragment = ExpensesFragment.newInstance("truck");
                }
                return truckFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page fragment does not pass through getItem, so the fields are set here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 1) {
                tripFragment = (ExpensesFragment) fragment;
            } else if (position == 2) {
                officeFragment = (ExpensesFragment) fragment;
            } else {
                truckFragment = (ExpensesFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the getItem order, and getCount of 3 keeps the position within this
            // array.
            String[] titles = new String[]{mContextActivity.getResources().getString(R.string.truck_expense),
                    mContextActivity.getResources().getString(R.string.trip_expense),
                    mContextActivity.getResources().getString(R.string.office_expense),
            };
            return titles[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }


}
