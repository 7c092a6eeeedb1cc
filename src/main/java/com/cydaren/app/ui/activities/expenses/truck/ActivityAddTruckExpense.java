/*
 * Records a truck expense: the user picks a vehicle, an expense type, a payment mode, an optional
 * shop or driver, a date and an amount, then saves it to the server. Picker screens return their
 * choices through activity result launchers, which fill the shared fields `truck`, `expenseType`
 * and `shopContact`; each return re-runs the completeness check that tints the save button.
 * `setViews`, called from `onCreate` after the binding is inflated, must run before any callback
 * fires, because the callbacks read `paymentModeAdapter.paymentMode` and `calendar`, which it
 * creates. Saving posts a create or update request, then hands the chosen date back to the caller
 * and finishes.
 */
package com.cydaren.app.ui.activities.expenses.truck;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.expenses.ExpensesPaymentModeAdapter;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.driver.FragmnetAddignDriverToVehicle;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityAddTruckExpenseBinding;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class ActivityAddTruckExpense extends BaseActivity {

    ActivityAddTruckExpenseBinding binding;
    /**
     * Parsed from the expense-type picker's result; `checkDoneButton` needs it and `createExpense`
     * reads its value and parent type.
     */
    ExpensesType expenseType;
    /**
     * Stays null until a shop is picked; in "credit" mode the form cannot pass `checkDoneButton`
     * without it.
     */
    ShopContactItem shopContact = null;
    ExpensesPaymentModeAdapter paymentModeAdapter;
    Calendar calendar;
    Truck truck;
    /**
     * When this holds an id, `createExpense` sends an update for that id instead of a create.
     */
    Expenses expense;
    /**
     * Read from the "openDetailsPage" extra; when true, a successful save also opens
     * `ActivityExpenses` before finishing.
     */
    boolean openDetails = false;
    /**
     * Shop picker result: the chosen shop arrives as a serializable extra under
     * "shopContactResult", its name fills the field, the error is cleared and the save tint is
     * recomputed.
     */
    private ActivityResultLauncher<Intent> pickShop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        shopContact = (ShopContactItem) data.getSerializableExtra("shopContactResult");
                        binding.shopEt.setText(shopContact.getName());
                        binding.shopEt.setErrorEnabled(false);
                        changeDoneButtonBackground();
                    }
                }
            });

    private ActivityResultLauncher<Intent> pickVehicle = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The vehicle is returned as a JSON string under "vehicle" and turned back
                        // into a `Truck` with Gson.
                        String vehicleTruck = data.getExtras().getString("vehicle");
                        if(vehicleTruck!=null) {
                            truck = GsonUtility.getInstance().fromJson(vehicleTruck, new TypeToken<Truck>() {
                            }.getType());
                            binding.vehicleEt.setText(truck.getVehicleNumber());
                            binding.vehicleEt.setErrorEnabled(false);
                            binding.driverEt.setErrorEnabled(false);
                            // The driver field is cleared first so a driver from an earlier truck
                            // does not stay shown; it is refilled only when the new truck has both
                            // a driver id and a name.
                            binding.driverEt.setText("");
                            if(truck.getDriverId()!=null && truck.getDriverName()!=null){
                                binding.driverEt.setText(truck.getDriverName());
                            }
                        }
                        // Runs whenever result data came back, even if it held no vehicle string.
                        changeDoneButtonBackground();
                    }
                }
            });


    private ActivityResultLauncher<Intent> pickExpense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The expense type also comes back as JSON, under "expenses_type".
                        String expenseString = data.getExtras().getString("expenses_type");
                        if(expenseString!=null){
                            expenseType = GsonUtility.getInstance().fromJson(expenseString,
                                    new TypeToken<ExpensesType>() {}.getType());
                            binding.expenseTypeEt.setText(expenseType.getDisplay());
                            binding.expenseAmountEt.setErrorEnabled(false);
                        }
                        changeDoneButtonBackground();
                    }
                }
            });

    @Override
    protected int contentViewId() {
        // Returns -1 as the layout id; `onCreate` sets the content view from the view binding
        // instead.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTruckExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after the binding is inflated, since `setViews` only wires listeners when
        // `binding` is non-null.
        setViews();
    }

    /**
     * Uses the secondary colour when `checkDoneButton` passes and the grey colour when it fails.
     * The button stays enabled in both cases, so the save click checks again and shows errors
     * rather than doing nothing.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorSecondary)));
        } else {
            binding.btnSave.setEnabled(true);
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_b2b3bb)));
        }
    }


    /**
     * The mode-specific rule is checked first: "credit" needs a shop, and "paid_by_driver" needs a
     * truck that has a driver id. After that, every mode needs a truck, an expense type and an
     * amount above zero. Example: mode "online", truck and type set, amount "0" gives false;
     * amount "250" gives true.
     */
    private boolean checkDoneButton() {
        if(paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && shopContact==null){
            return false;
        }else if(paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver")) {
            if(truck==null || truck.getDriverId()==null) {
                return false;
            }
        }
        return truck!=null && expenseType!=null && Utils.convertStingToDouble(binding.expenseAmountEt.getText())>0;
    }

    /**
     * Builds the request body from the form, picks the update or create endpoint, and handles the
     * server status in the callback.
     */
    private void createExpense(){
        try{
            HashMap<String,Object> map = new HashMap<>();
            HashMap<String,String> headerMap = new HashMap<>();
            map.put("vehicleId",truck.getId());
            map.put("fleetOwnerId",mSharedPrefUtils.getValue("FLEET_OWNER_ID",0));
            // The same amount text is parsed here as an int, while the check above parses it as a
            // double.
            map.put("amount",Utils.convertStingToInt(binding.expenseAmountEt.getText()));
            // Milliseconds are divided by 1000 to send seconds, so 86,400,000 ms becomes 86,400.
            map.put("expenseDate",calendar.getTimeInMillis()/1000);
            map.put("description",binding.noteEt.getText());
            map.put("expenseType",expenseType.getValue());
            map.put("expenseParentType",expenseType.getExpenseParentType());
            // Adds the payment fields for the current mode to the same map.
            setPaymentModeBody(map);
            Call<GetFuelExpenseResponse> call = null;
            // An update needs both an `expense` object and its id; otherwise a new expense is
            // created for the truck.
            if(this.expense!=null && this.expense.getId()!=null) {
                call =  RetrofitWebConnector.getConnector(mSharedPrefUtils).updateVehicleMaintenance(truck.getId(), map, this.expense.getId());
            }else{
                call = RetrofitWebConnector.getConnector(mSharedPrefUtils).createVehicleMaintenance(truck.getId(), map);
            }

            call.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity,true,true,"","") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse listing) {
                    // Skips all UI work if the activity is no longer on screen when the response
                    // arrives.
                    if(isOnScreen){
                        // Treats both 200 and 202 as success. "REFRESH_NEED" is saved so screens
                        // reading that flag can reload; any other code shows the server's message
                        // as a toast.
                        if(listing.getStatus().getCode()==200 || listing.getStatus().getCode()==202){
                            mSharedPrefUtils.saveValue("REFRESH_NEED",true);
                            // Opens the expenses screen on the saved date first; this activity
                            // still finishes afterwards.
                            if(openDetails){
                                Bundle bundle = new Bundle();
                                bundle.putLong("selectedDate", calendar.getTimeInMillis());
                                Intent statsIntent = new Intent(mContextActivity, ActivityExpenses.class);
                                statsIntent.putExtras(bundle);
                                startActivity(statsIntent);
                            }
                            // The result returns the selected date in milliseconds, unlike the
                            // seconds value sent in the request.
                            Bundle bundle = new Bundle();
                            bundle.putLong("selectedDate", calendar.getTimeInMillis());
                            Intent resultIntent = new Intent();
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }else{
                            BaseUtitlity.showToast(context,listing.getStatus().getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                protected void onSuccessStatusNon200(int responseCode, String message) {
                    super.onSuccessStatusNon200(responseCode, message);
                }

            });
        } catch (Exception e) {
        }
    }

    /**
     * Marks only the mode-specific fields, shop for "credit" and driver for "paid_by_driver"; a
     * missing vehicle, type or amount gets no error text here.
     */
    private void displayErrors(){
        if(paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && shopContact==null){
            binding.shopEt.setErrorEnabled(true);
            binding.shopEt.setError(mContextActivity.getResources().getString(R.string.please_select_shop));
        }else if(paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver")) {
            if(truck==null || truck.getDriverId()==null) {
                binding.driverEt.setErrorEnabled(true);
                binding.driverEt.setError(mContextActivity.getResources().getString(R.string.please_select_driver));
            }
        }
    }

    /**
     * Hides all three optional fields first, then shows the one that matches the mode; a mode
     * matching none of the three leaves them all hidden.
     */
    private void setPaymentMode(){
        binding.driverEt.setVisibility(View.GONE);
        binding.shopEt.setVisibility(View.GONE);
        binding.transactionIdEt.setVisibility(View.GONE);
        if(paymentModeAdapter.paymentMode.equalsIgnoreCase("credit")){
            binding.shopEt.setVisibility(View.VISIBLE);
        }else if(paymentModeAdapter.paymentMode.equalsIgnoreCase("paid_by_driver")){
            binding.driverEt.setVisibility(View.VISIBLE);
        }else if(paymentModeAdapter.paymentMode.equalsIgnoreCase("online")){
            binding.transactionIdEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "paidByDriver" defaults to false and becomes true only in driver mode. "shopId" is added
     * only when a shop was chosen, and "paymentData" only when the transaction id text is
     * non-empty. "paymentMethod" is always set to the mode string as the adapter holds it.
     */
    private void setPaymentModeBody(HashMap<String,Object> map){
        map.put("paidByDriver",false);
        switch (paymentModeAdapter.paymentMode){
            case "credit" :
                if(shopContact!=null) {
                    map.put("shopId", shopContact.getId());
                }
                break;
            case "paid_by_driver" :
                map.put("paidByDriver",true);
                break;
            case "online" :
                if(!binding.transactionIdEt.inputEt.getText().toString().isEmpty()) {
                    map.put("paymentData", binding.transactionIdEt.inputEt.getText().toString());
                }
                break;
        }
        map.put("paymentMethod", paymentModeAdapter.paymentMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void viewInitialized() {

    }

    /**
     * Reads the intent flag, sets up the toolbar, the payment-mode list and every field's
     * listener, and starts the date at the start of today.
     */
    void setViews(){
        if(binding!=null && binding.customToolBar!=null){
            if(intentBundle!=null) {
                // If the bundle lacks "openDetailsPage", `getBoolean` returns false.
                openDetails = intentBundle.getBoolean("openDetailsPage");
            }
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.add_truck_expense));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            // Each payment-mode tap updates field visibility, hides the keyboard and recomputes
            // the save tint.
            paymentModeAdapter = new ExpensesPaymentModeAdapter(ActivityAddTruckExpense.this, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    setPaymentMode();
                    Utils.hideSoftKeyboard(mContextActivity);
                    changeDoneButtonBackground();
                }
            });
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, binding.recyclerView,paymentModeAdapter);
            // Applies visibility for the mode the adapter starts with, before the user taps
            // anything.
            setPaymentMode();
            binding.vehicleEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Passes "noNeedMarketVehicles" as true to the vehicle picker.
                    bundle.putBoolean("noNeedMarketVehicles", true);
                    Intent addTruckIntent = new Intent(mContextActivity, ActivityVehicleSelection.class);
                    addTruckIntent.putExtras(bundle);
                    pickVehicle.launch(addTruckIntent);
                }
            });
            binding.expenseTypeEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addTruckTyped = new Intent(mContextActivity,ActivitySelectTruckExpense.class);
                    pickExpense.launch(addTruckTyped);
                }
            });
            // Created here, before the date field is filled below and before any save, and set to
            // the start of the current day through `Utils.setCalenderToStart`.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
            binding.shopEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addShop = new Intent(mContextActivity, ActivityShops.class);
                    Bundle bundle = new Bundle();
                    // The shop picker receives the current amount text and the selected
                    // expense-type value.
                    bundle.putString("expenseAmount",binding.expenseAmountEt.getText());
                    bundle.putString("expenseType",binding.expenseTypeEt.getSelectedValue());
                    addShop.putExtras(bundle);
                    pickShop.launch(addShop);
                }
            });
            binding.driverEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens driver assignment only when a truck is chosen and it has no driver;
                    // with no truck, or a truck that already has a driver, the tap does nothing.
                    if(truck!=null && truck.getDriverId()==null) {
                        FragmnetAddignDriverToVehicle driver = new FragmnetAddignDriverToVehicle(truck, new AddTruckInterFace() {
                            @Override
                            public void onSelect(Truck truck) {
                                // Replaces the stored truck with the one returned, which is what
                                // lets the driver-id rule in `checkDoneButton` pass.
                                ActivityAddTruckExpense.this.truck = truck;
                                binding.driverEt.setHinText(truck.getDriverName());
                                binding.driverEt.setErrorEnabled(false);
                                changeDoneButtonBackground();
                            }
                        });
                        driver.show(getSupportFragmentManager(), driver.getTag());
                    }
                }
            });
            binding.receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
            binding.receiveDateEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                        @Override
                        public void selectedCalender(Calendar cal) {
                            // The picked date is also set to the start of its day before it is
                            // stored and shown.
                            calendar.setTimeInMillis(Utils.setCalenderToStart(cal));
                            binding.receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        }
                    },calendar, Calendar.getInstance(),null,false);
                    fragmentDateSelection.show(getSupportFragmentManager(), fragmentDateSelection.getTag());
                }
            });
            // `setIsPrice` is called on the amount field before its listeners are attached.
            binding.expenseAmountEt.setIsPrice();
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validates again at click time, because the button is enabled even when its
                    // tint shows the form as incomplete.
                    if(checkDoneButton()) {
                        createExpense();
                    }else{
                        displayErrors();
                    }
                }
            });
            // Every amount edit recomputes the tint, since the amount is one of the required
            // fields.
            binding.expenseAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
                @Override
                public void afterTextChanged(String afterTextChanged) {
                    changeDoneButtonBackground();
                }
            });
            // Logs an analytics event once the screen is set up.
            Utils.trackEvent(mContextActivity, "Expenses page - Add Truck Expense initiated",null,null,null,null);
        }
    }
}
