/*
 * Screen for adding or editing an office expense. It reads an optional JSON-encoded expense from
 * the launch bundle to enter edit mode, gets the expense type and shop from picker screens through
 * result launchers, and lets the user set a date and a payment mode before sending a create or
 * update request. The fields expenseType, shopContact, dateCalendar and the adapter's paymentMode
 * are written by listeners and read by checkDoneButton, setPaymentModeBody and createExpense.
 * setViews has to run after the binding is inflated, because it wires every listener and fills in
 * the edit-mode values. On a 200 or 202 status the screen saves a refresh flag, returns the chosen
 * date as its result and finishes.
 */
package com.cydaren.app.ui.activities.expenses.office;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.expenses.ExpensesPaymentModeAdapter;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.OnTextChangeInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.expenses.ActivityExpenses;
import com.cydaren.app.ui.activities.payouts.shopListing.models.listing.ShopContactItem;
import com.cydaren.app.ui.activities.payouts.shopListing.views.ActivityShops;
import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityAddOfficeExpensesBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityAddOfficeExpense extends BaseActivity {
    ExpensesPaymentModeAdapter paymentModeAdapter;
    Calendar dateCalendar;
    /**
     * Stays null until a shop is picked, or until setPaymentData rebuilds it from an edited credit
     * expense. In credit mode, validation and the request body both depend on it.
     */
    ShopContactItem shopContact = null;
    /**
     * Stays null until a type is picked or rebuilt from the edited expense. checkDoneButton
     * requires it, and createExpense reads its value.
     */
    ExpensesType expenseType;
    /**
     * Set from the launch bundle. After a successful save it also opens the expenses list before
     * this screen returns its result.
     */
    boolean openDetailsPage = false;
    ActivityAddOfficeExpensesBinding binding;
    /**
     * Non-null only in edit mode. It picks the toolbar title, the prefilled values and whether the
     * update or the create endpoint is called.
     */
    Expenses expense;

    @Override
    protected int contentViewId() {
        // The layout comes from view binding in onCreate, so this id is not a layout resource.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, which returns early when the binding is null.
        binding = ActivityAddOfficeExpensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    /**
     * Result launchers are registered as fields, during construction, because
     * registerForActivityResult must be called before the activity is started.
     */
    private final ActivityResultLauncher<Intent> pickShop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK &&
                        result.getData() != null) {
                    // The shop screen returns its choice as a Serializable extra. Storing it
                    // clears the shop field's error and re-checks the save button.
                    shopContact = (ShopContactItem) result.getData().getSerializableExtra("shopContactResult");
                    binding.shopEt.setText(shopContact.getName());
                    binding.shopEt.setErrorEnabled(false);
                    changeDoneButtonBackground();
                }
            });
    private final ActivityResultLauncher<Intent> pickExpense = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK &&
                        result.getData() != null) {
                    // The type picker returns the type as a JSON string. A null string keeps the
                    // previous type, but the button is still re-checked.
                    String expenses = result.getData().getExtras().getString("expenses_type");
                    if (expenses != null) {
                        expenseType = GsonUtility.getInstance().fromJson(expenses, new TypeToken<ExpensesType>() {
                        }.getType());
                        binding.expenseTypeEt.setText(expenseType.getDisplay());
                        binding.expenseTypeEt.setErrorEnabled(false);
                    }
                    changeDoneButtonBackground();
                }
            });

    @Override
    protected void viewInitialized() {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        if (binding == null || binding.customToolBar == null)
            return;
        if (intentBundle != null && intentBundle.getBoolean("openDetailsPage")) {
            openDetailsPage = true;
        }
        binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.add_office_expense));
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        if (intentBundle != null) {
            // A blank or whitespace-only string keeps add mode. The ExpensesType is rebuilt from
            // the stored type value and name, so validation passes without reopening the picker.
            String expenses = intentBundle.getString("expenses");
            if (expenses != null && expenses.trim().length() > 0) {
                expense = GsonUtility.getInstance().fromJson(expenses, new TypeToken<Expenses>() {
                }.getType());
                expenseType = new ExpensesType();
                expenseType.setValue(expense.getExpenseType());
                expenseType.setDisplay(expense.getExpenseName());
            }
        }
        if (expense != null) {
            binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.edit_office_expense));
            Utils.trackEvent(mContextActivity, "Expenses page - Edit Office Expense initiated", null, null, null, null);
        } else {
            Utils.trackEvent(mContextActivity, "Expenses page - Add Office Expense initiated", null, null, null, null);
        }
        // Each tap on a payment mode shows the matching extra field for the adapter's current
        // paymentMode, hides the keyboard and re-checks the save button.
        paymentModeAdapter = new ExpensesPaymentModeAdapter(ActivityAddOfficeExpense.this, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                setPaymentMode();
                Utils.hideSoftKeyboard(mContextActivity);
                changeDoneButtonBackground();
            }
        });
        BaseUtitlity.setHorizontalLayoutManager(mContextActivity, binding.recyclerView, paymentModeAdapter);
        // These three literals are the same strings matched in setPaymentMode, setPaymentData and
        // setPaymentModeBody, so renaming one means changing all of them.
        paymentModeAdapter.setPaymentModeS(new String[]{"cash", "credit", "online"});
        setPaymentMode();

        binding.expenseTypeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker class is launched with pageMode office_expenses, and its reply
                // arrives in pickExpense.
                bundle.putString("pageMode", "office_expenses");
                Intent intent = new Intent(mContextActivity, ActivitySelectDriverExpenses.class);
                intent.putExtras(bundle);
                pickExpense.launch(intent);
            }
        });
        dateCalendar = Calendar.getInstance();
        // Utils.setCalenderToStart returns a millisecond value that replaces the calendar's time.
        // The date dialog applies the same step to each date the user picks.
        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(dateCalendar));
        binding.shopEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContextActivity, ActivityShops.class);
                Bundle bundle = new Bundle();
                // The current amount and selected type are passed along to the shop screen, and
                // the chosen shop comes back through pickShop.
                bundle.putString("expenseAmount", binding.expenseAmountEt.getText());
                bundle.putString("expenseType", binding.expenseTypeEt.getSelectedValue());
                pickShop.launch(intent.putExtras(bundle));
            }
        });
        binding.receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
        binding.receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current dateCalendar and a fresh Calendar for now. Its
                // callback writes the picked day into the shared dateCalendar, which createExpense
                // later sends.
                FragmentDateSelection dateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calender) {
                        dateCalendar.setTimeInMillis(Utils.setCalenderToStart(calender));
                        binding.receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
                    }
                }, dateCalendar, Calendar.getInstance(), null, false);
                dateSelection.show(getSupportFragmentManager(), dateSelection.getTag());
            }
        });
        binding.expenseAmountEt.setIsPrice();
        if (expense != null) {
            // In edit mode the stored expense date replaces the start-of-today value set above,
            // in the field too.
            dateCalendar.setTimeInMillis(expense.getExpenseDate());
            binding.receiveDateEt.setText(Utils.getDateList(dateCalendar.getTimeInMillis()));
            binding.expenseTypeEt.setText(expense.getExpenseName());
            // The amount is shown with a currency symbol. On save the same text is parsed again by
            // the Utils conversion methods.
            binding.expenseAmountEt.setText(Utils.getPriceWithSymboal("" + expense.getAmount()));
            binding.noteEt.setText(expense.getDescription());
            // This must come after the adapter is created, because it writes the adapter's
            // paymentMode and refreshes its rows.
            setPaymentData();
        }
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays enabled, so a tap with invalid input reaches displayErrors
                // instead of sending a request.
                if (checkDoneButton()) {
                    createExpense();
                } else {
                    displayErrors();
                }
            }
        });
        binding.expenseAmountEt.setOnTextChangeInterface(new OnTextChangeInterface() {
            @Override
            public void afterTextChanged(String text) {
                changeDoneButtonBackground();
            }
        });
        // Runs once on open, so the tint reflects any prefilled edit-mode values.
        changeDoneButtonBackground();
    }

    /**
     * Only the tint shows whether the input is valid. Both branches leave the button enabled.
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

    private boolean checkDoneButton() {
        // Credit mode needs a shop. Every mode needs a type and an amount that parses above zero.
        // For example, credit with type set and amount 150 passes only if a shop is chosen, while
        // amount 0 fails in any mode.
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && shopContact == null) {
            return false;
        }
        return expenseType != null && Utils.convertStingToDouble(binding.expenseAmountEt.getText()) > 0;
    }
    private void createExpense() {
        try {
            HashMap<String, Object> body = new HashMap<>();
            HashMap<String, Object> fleetOwnerLastAccess = new HashMap<>();
            // The fleet owner id is read from shared preferences, with a default of 0 when no
            // value is stored.
            body.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            body.put("amount", Utils.convertStingToInt(binding.expenseAmountEt.getText()));
            // The date is sent in seconds. For example, 86,400,000 ms becomes 86,400.
            body.put("expenseDate", dateCalendar.getTimeInMillis() / 1000);
            body.put("description", binding.noteEt.getText());
            body.put("expenseType", expenseType.getValue());
            setPaymentModeBody(body);
            Call<GetFuelExpenseResponse> workCall;
            // Update is used only when the edited expense also has an id. An edited expense
            // without an id is sent as a new expense.
            if (expense != null && expense.getId() != null) {
                workCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).updateExpensesOffice(body, expense.getId());
            } else {
                workCall = RetrofitWebConnector.getConnector(mSharedPrefUtils).createExpensesOffice(body);
            }
            workCall.enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetFuelExpenseResponse fuelExpenseResponse) {
                    // The response is handled only while isOnScreen is true.
                    if (isOnScreen) {
                        // Both 200 and 202 count as success. Any other code shows the server's
                        // status message as a toast.
                        if (fuelExpenseResponse.getStatus().getCode() == 200 || fuelExpenseResponse.getStatus().getCode() == 202) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("amount", binding.expenseAmountEt.getText());
                                jsonObject.put("note", binding.noteEt.getText());
                                jsonObject.put("type", expenseType.getValue());
                                jsonObject.put("expense_payment_method", paymentModeAdapter.paymentMode);
                                // A failure while building the analytics payload is swallowed, so
                                // the save still completes.
                                Utils.trackEvent(context, "Expenses page - Office Expense created", jsonObject, null, null, null);
                            } catch (Exception e) {

                            }
                            // A REFRESH_NEED flag is saved to shared preferences before the screen
                            // leaves.
                            mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                            if (openDetailsPage) {
                                Bundle bundle = new Bundle();
                                bundle.putString("openMode", "office");
                                bundle.putLong("selectedDate", dateCalendar.getTimeInMillis());
                                Intent intent = new Intent(mContextActivity, ActivityExpenses.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putLong("selectedDate", dateCalendar.getTimeInMillis());
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            // The caller receives selectedDate in milliseconds, not in the seconds
                            // sent to the server.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else
                            BaseUtitlity.showToast(context, fuelExpenseResponse.getStatus().getMessage());
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }

                @Override
                public void onFailure(@NonNull Call<GetFuelExpenseResponse> call, @NonNull Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int status, String message) {
                    super.onSuccessStatusNon200(status, message);
                }
            });
        } catch (Exception e) {

        }
    }

    private void displayErrors() {
        // Only the missing shop in credit mode gets an inline error. A missing type or amount
        // shows only through the grey button tint.
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit") && shopContact == null) {
            binding.shopEt.setErrorEnabled(true);
            binding.shopEt.setError(mContextActivity.getResources().getString(R.string.please_select_shop));
        }
    }

    private void setPaymentData() {
        // A null payment method leaves the adapter's current mode unchanged.
        if (expense.getPaymentMethod() == null)
            return;
        paymentModeAdapter.paymentMode = expense.getPaymentMethod();
        // The switch matches exact strings, while setPaymentMode and checkDoneButton compare
        // ignoring case.
        switch (expense.getPaymentMethod()) {
            case "credit":
                if (expense.getShopId() != null) {
                    // The shop is rebuilt from the stored id and name, with an empty third
                    // argument.
                    shopContact = new ShopContactItem(expense.getShopId(), expense.getShopName(), "");
                    binding.shopEt.setText(shopContact.getName());
                }
                break;
            case "online":
                binding.transactionIdEt.setText(expense.getPaymentData());
                break;
            default:
                break;
        }
        // After the mode is restored, the field visibility and the adapter's selected row are
        // refreshed to match it.
        setPaymentMode();
        paymentModeAdapter.notifyDataSetChanged();
    }

    private void setPaymentMode() {
        // Both extra fields are hidden first, then at most one is shown again. Any mode other than
        // credit or online leaves both hidden.
        binding.shopEt.setVisibility(View.GONE);
        binding.transactionIdEt.setVisibility(View.GONE);
        if (paymentModeAdapter.paymentMode.equalsIgnoreCase("credit")) {
            binding.shopEt.setVisibility(View.VISIBLE);
        } else if (paymentModeAdapter.paymentMode.equalsIgnoreCase("online")) {
            binding.transactionIdEt.setVisibility(View.VISIBLE);
        }
    }

    private void setPaymentModeBody(HashMap<String, Object> body) {
        // The transaction id is added only when its field is non-empty, and shopId only when a
        // shop is set. paymentMethod is added in every case.
        switch (paymentModeAdapter.paymentMode) {
            case "online":
                if (!binding.transactionIdEt.inputEt.getText().toString().isEmpty()) {
                    body.put("paymentData", binding.transactionIdEt.inputEt.getText().toString());
                }
                break;
            case "credit":
                if (shopContact != null) {
                    body.put("shopId", shopContact.getId());
                }
                break;
            default:
                break;
        }
        body.put("paymentMethod", paymentModeAdapter.paymentMode);
    }
}
