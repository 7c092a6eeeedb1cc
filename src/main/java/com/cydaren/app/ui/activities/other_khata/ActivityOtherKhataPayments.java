/*
 * Loads the shop's ledger ten entries at a time. firstCall resets to page 1 and calls getData,
 * which fetches one page; setPage rebuilds or extends the list, and done clears the busy flag and
 * the spinners whatever the outcome. Row taps arrive through the adapter callback, which opens the
 * pay screen or the report screen, or passes an entry to openTransaction to open the screen or
 * sheet for its kind. The purchase and payment sheets report back through transactionListener,
 * which reloads the ledger or deletes an entry. The balance, contact number and name taken from
 * page 1 are shared by getShop, payShop and viewReport.
 */
package com.cydaren.app.ui.activities.other_khata;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydaren.app.adapters.other_khata.ShopTransactionsAdapter;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.ShopTransaction;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetShopTransactionsResponse;
import com.cydaren.app.interfaces.AddShopTransactionInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.payouts.ActivityEntityPayment;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.reports.ShopReportActivity;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddPayment;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddPurchage;
import com.cydaren.app.ui.fragments.other_khata.FragmentAddShop;
import com.cydaren.app.ui.fragments.other_khata.expenseDetails.BottomSheetExpenseDetails;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityOtherKhataPaymentsBinding;

import java.util.ArrayList;

/**
 * Ledger of one shop ("shopId"/"shopName" extras, or the shop_id deep-link value): its balance,
 * purchases (negative amounts) and payments. Entries are added or edited in the purchase and
 * payment sheets; an entry made from an expense opens its details sheet, whose delete button comes
 * back to deleteTransaction.
 */
public class ActivityOtherKhataPayments extends BaseActivity {

    ActivityOtherKhataPaymentsBinding binding;
    ShopTransactionsAdapter adapter;
    /**
     * Once page 1 has loaded, index 0 is the header row built in setPage and real entries follow
     * across the loaded pages, so adapter positions index straight into this list.
     */
    ArrayList<ShopTransaction> transactions = new ArrayList<>();
    /**
     * contactNumber and balance stay null until page 1 arrives, and at that point shopName may be
     * replaced by the name the server sends.
     */
    String shopId, shopName, contactNumber, balance;
    /** The entry whose sheet is open; deleteTransaction removes it. */
    ShopTransaction selectedTransaction;
    /**
     * Next page to request; setPage sets it to the server's current page plus one.
     */
    int pageNo = 1;
    /**
     * Stays true until a response reports its current page at or past maxPage; once it is false
     * the scroll listener stops asking for pages.
     */
    boolean hasMorePages = true;
    /**
     * Set by a deep link whose URI contains "shop-payout". setPage clears it after the first
     * successful load, so the pay screen opens once and already has the loaded balance and contact
     * number.
     */
    boolean openPayOnLoad = false;

    /**
     * Passed to the purchase and payment sheets. onSelect reloads the ledger from page 1 after a
     * save; ondelete records the entry first, because deleteTransaction acts only on
     * selectedTransaction.
     */
    private final AddShopTransactionInterface transactionListener = new AddShopTransactionInterface() {
        @Override
        public void onSelect(ShopTransaction shopTransaction) {
            firstCall();
        }

        @Override
        public void ondelete(ShopTransaction shopTransaction) {
            selectedTransaction = shopTransaction;
            deleteTransaction();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherKhataPaymentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With the deep-link flag set, shop_id replaces any shopId extra, and shopName stays as
        // passed (possibly null) until page 1 supplies the name.
        if (intentBundle != null) {
            shopId = intentBundle.getString("shopId");
            shopName = intentBundle.getString("shopName");
            if (intentBundle.getBoolean("is_deep_link_flag", false)) {
                shopId = intentBundle.getString("shop_id");
                String uri = intentBundle.getString("deep_link_uri");
                openPayOnLoad = uri != null && uri.contains("shop-payout");
            }
        }
        // A null name shows an empty title until setPage sets the name from the server.
        setTitle(shopName != null ? shopName : "");
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter reports -1 for the header's pay button and -2 for its statement button.
        // Other positions index transactions, and the size check drops taps on positions the
        // current list no longer has.
        adapter = new ShopTransactionsAdapter(mContextActivity, (position, view) -> {
            if (position == -1) {
                payShop();
            } else if (position == -2) {
                viewReport();
            } else if (transactions.size() > position) {
                openTransaction(transactions.get(position));
            }
        });
        adapter.setConfig(SharedPrefUtils.getConfig());
        LinearLayoutManager layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // Paging stops once hasMorePages is false. isOnProcess also serves as the loading flag, so
        // scrolling cannot start a second request while one is pending.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return !hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return isOnProcess;
            }

            @Override
            public void loadMoreItems() {
                getData();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this::firstCall);
        binding.fabPurchase.setOnClickListener(v -> {
            // A null entry opens the sheet for a new purchase; openTransaction passes an existing
            // entry so it can be edited.
            FragmentAddPurchage fragment = new FragmentAddPurchage(null, transactionListener, shopId, getShop());
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        binding.fabPayment.setOnClickListener(v -> {
            FragmentAddPayment fragment = new FragmentAddPayment(null, transactionListener, shopId, getShop());
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
        firstCall();
    }

    /**
     * Builds a new Shop from the fields on every call, so it carries the balance and contact
     * number from the last page-1 response, or nulls before one has arrived.
     */
    private Shop getShop() {
        Shop shop = new Shop();
        shop.setId(shopId);
        shop.setName(shopName);
        shop.setNumber(contactNumber);
        shop.setBalance(balance);
        return shop;
    }

    public void firstCall() {
        // Clearing isOnProcess lets a refresh start even while a page request is still pending;
        // otherwise getData would refuse it.
        pageNo = 1;
        isOnProcess = false;
        getData();
    }

    private void getData() {
        if (isOnProcess)
            return;
        // When offline, done() stops any spinner the swipe gesture started, and the load is
        // dropped.
        if (!Utils.checkInternet(mContextActivity)) {
            done();
            return;
        }
        isOnProcess = true;
        // Page 1 shows the pull-to-refresh spinner and later pages show the footer spinner; done
        // hides both.
        if (pageNo == 1)
            binding.swipeRefreshLayout.setRefreshing(true);
        else
            binding.loadMoreProgress.setVisibility(View.VISIBLE);
        // Requests page pageNo with 10 entries per page.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).shop_transactions(shopId, pageNo, 10)
                .enqueue(new RetroCustumCallBack<GetShopTransactionsResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetShopTransactionsResponse response) {
                        // done runs before the screen check so the busy flag is cleared even if
                        // the activity has gone, which keeps later loads possible.
                        done();
                        if (!isOnScreen)
                            return;
                        // If the status is not 200 or the body has no response, only the server's
                        // message is shown and the list stays as it was.
                        if (response.getStatus().getCode() != 200 || response.getResponse() == null) {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            return;
                        }
                        setPage(response);
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        done();
                    }

                    @Override
                    protected void onSuccessStatusNon200(int statusCode, String message) {
                        super.onSuccessStatusNon200(statusCode, message);
                        done();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetShopTransactionsResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        done();
                    }
                });
    }

    private void setPage(GetShopTransactionsResponse response) {
        // A page number of 1 or less replaces the list, so a refresh drops entries from earlier
        // pages instead of appending to them.
        if (response.getResponse().getCurrentPageNo() <= 1) {
            transactions = new ArrayList<>();
            // The header row carries the balance, the pay button and the statement button.
            ShopTransaction header = new ShopTransaction();
            header.setHeader(true);
            // The header's amount is the balance, or "0" when the server sends none.
            header.setAmount(response.getResponse().getBalance() != null ? response.getResponse().getBalance() : "0");
            transactions.add(header);
            balance = response.getResponse().getBalance();
            contactNumber = response.getResponse().getContactNumber();
            if (response.getResponse().getName() != null) {
                shopName = response.getResponse().getName();
                setTitle(shopName);
            }
        }
        // Entries from later pages are appended after those already loaded.
        if (response.getResponse().getTransactions() != null)
            transactions.addAll(response.getResponse().getTransactions());
        // Example: currentPageNo 2 with maxPage 3 sets pageNo to 3 and hasMorePages to true;
        // currentPageNo 3 sets pageNo to 4 and hasMorePages to false.
        pageNo = response.getResponse().getCurrentPageNo() + 1;
        hasMorePages = response.getResponse().getCurrentPageNo() < response.getResponse().getMaxPage();
        // More than one row means at least one entry besides the header, so the empty view shows
        // only when the header is alone.
        binding.emptyLayout.setVisibility(transactions.size() > 1 ? View.GONE : View.VISIBLE);
        adapter.setData(transactions);
        if (openPayOnLoad) {
            openPayOnLoad = false;
            payShop();
        }
    }

    /**
     * Called on every outcome of getData, including the offline case; views are touched only while
     * the activity is on screen.
     */
    private void done() {
        isOnProcess = false;
        if (isOnScreen) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first match wins. A header is ignored, and a broker-enabled
     * entry opens its details screen. An entry with an expense description opens the expense
     * sheet, a negative amount such as "-250" opens the purchase sheet for editing, and anything
     * else, zero included, opens the payment sheet.
     */
    private void openTransaction(ShopTransaction transaction) {
        if (transaction.isHeader())
            return;
        // Remembered so that deleteTransaction knows which entry to remove if the opened sheet
        // asks for it.
        selectedTransaction = transaction;
        if (transaction.isIs_broker_enabled()) {
            // a payment made in the app opens its details, as the other khatas' paid entries do
            startActivity(new Intent(mContextActivity, ActivityTransactionDetails.class).putExtra("entityType", "Shop")
                    .putExtra("transactionId", transaction.getId()));
        } else if (transaction.getExpenseDescription() != null) {
            BottomSheetExpenseDetails sheet = BottomSheetExpenseDetails.newInstance(shopId, transaction.getId());
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        } else if (Utils.convertStingToFloat(transaction.getAmount()) < 0) {
            FragmentAddPurchage fragment = new FragmentAddPurchage(transaction, transactionListener, shopId, getShop());
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        } else {
            FragmentAddPayment fragment = new FragmentAddPayment(transaction, transactionListener, shopId, getShop());
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Deletes the entry whose sheet was opened last and reloads the ledger.
     */
    public void deleteTransaction() {
        // Nothing is asked or sent unless an entry has been remembered.
        if (selectedTransaction == null)
            return;
        // asked first, as the app's other books ask before an entry is deleted
        Utils.showCustomDialog(mContextActivity, getString(R.string.delete), getString(R.string.are_you_sure_you_want_to_delete),
                getString(R.string.cancel), getString(R.string.delete), ok -> {
                    if (ok)
                        sendDelete();
                });
    }

    private void sendDelete() {
        // selectedTransaction is read only here, once the user has confirmed.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_shop_transaction(shopId, selectedTransaction.getId())
                .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GeneralResponse response) {
                        if (!isOnScreen)
                            return;
                        if (response.getStatus().getCode() == 200) {
                            // Cleared only on success, so after a failed delete the same entry can
                            // be confirmed again.
                            selectedTransaction = null;
                            firstCall();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    // An empty body is ignored and the list is not reloaded.
                    @Override
                    protected void onSuccessStatus200Null() {
                    }
                });
    }

    /**
     * Opens the payment screen in its shop mode, passing this shop as JSON built from the fields
     * of the last page-1 load.
     */
    private void payShop() {
        Bundle bundle = new Bundle();
        bundle.putString("MODE", "KHATA_SHOP");
        bundle.putBoolean("openEntityDetails", false);
        bundle.putString("KHATA_SHOP", GsonUtility.fromObjToStr(getShop()));
        Intent intent = new Intent(mContextActivity, ActivityEntityPayment.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void viewReport() {
        Bundle bundle = new Bundle();
        bundle.putString(ShopReportActivity.SHOP_ARG, shopId);
        bundle.putString(ShopReportActivity.SHOP_NAME_ARG, shopName);
        bundle.putString(ShopReportActivity.SHOP_CONTACT_NUMBER_ARG, contactNumber);
        // The count leaves out the header row and covers only the pages loaded so far.
        bundle.putInt(ShopReportActivity.COUNT_TRANSACTIONS_ARG, transactions.size() - 1);
        // The report gets the bucket that Utils.getBalanceBucket derives from the balance, not the
        // raw amount.
        bundle.putString(ShopReportActivity.SHOP_BALANCE_BUCKET_ARG, Utils.getBalanceBucket(balance));
        startActivity(new Intent(mContextActivity, ShopReportActivity.class).putExtras(bundle));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item is added in code and always shown as an action.
        menu.add(Menu.NONE, R.id.action_edit, Menu.NONE, R.string.edit_shop).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** Edit opens the shop form with this shop, which saves it through update_shop. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_edit) {
            // The shop form gets this shop as getShop builds it; after a save the ledger reloads
            // so the header and title reflect the changes.
            FragmentAddShop fragment = new FragmentAddShop(getShop(), shop -> firstCall());
            fragment.show(getSupportFragmentManager(), fragment.getTag());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload so it causes only one refresh; ActivityChooseTrips
        // sets it after saving a payment.
        if (mSharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE)) {
            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            firstCall();
        }
    }
}
