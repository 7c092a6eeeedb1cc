package com.cydaren.app.ui.activities.suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydaren.app.datamodels.Vendor;
import com.cydaren.app.datamodels.reponse.VendorCreateResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.reports.PassbookReportActivity;
import com.cydaren.app.ui.activities.reports.TripBalanceReportActivity;
import com.cydaren.app.ui.fragments.FragmnetAddVendor;
import com.cydaren.app.ui.fragments.party.ReportChooserBottomSheet;
import com.cydaren.app.ui.fragments.suppliers.SupplierPaymentsFragment;
import com.cydaren.app.ui.fragments.suppliers.SupplierTripsFragmnet;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySupplierDetailsBinding;

/**
 * A supplier's khata: balance in the header, a trips tab and a payments (passbook) tab, with
 * buttons to record a payment, pay the supplier, open its passbook or trip balance report and edit
 * the supplier. Takes "vendorId" and "vendorName" ("openPaymnets" opens the payments tab), or the
 * "vendor_id" of a deep link (/passbook opens the payments tab). Returns RESULT_OK when something
 * was changed here.
 */
public class ActivitySupplierDetails extends BaseActivity {

    ActivitySupplierDetailsBinding binding;
    /** Read by the tab fragments. */
    public String vendorId;
    public Vendor vendor;
    SupplierTripsFragmnet tripsFragment;
    SupplierPaymentsFragment paymentsFragment;
    boolean openPayments;
    boolean hasChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // as on the party page: the tabs are built anew after a recreate (the restored ones stayed empty)
        super.onCreate(null);
        binding = ActivitySupplierDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageName = "single_supplier";
        if (intentBundle != null) {
            vendorId = intentBundle.getString("vendorId");
            binding.messageTitle.setText(intentBundle.getString("vendorName"));
            openPayments = intentBundle.getBoolean("openPaymnets");
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                vendorId = intentBundle.getString("vendor_id");
                String uri = intentBundle.getString("deep_link_uri");
                openPayments = uri != null && uri.contains("passbook");
                if (uri != null && uri.contains("help")) {
                    getHelpVideo(pageName, mContextActivity, true);
                }
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.toolbar);
        binding.fabAddPaymnet.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
            intent.putExtra("vendorId", vendorId);
            startActivityForResult(intent, 5656);
        });
        binding.fab.setOnClickListener(v -> Utils.gotoAddTrip(null, mContextActivity, 5656));
        binding.sendMoneyButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivitySupplierSendMoney.class);
            intent.putExtra("vendorId", vendorId);
            intent.putExtra("vendorName", vendor != null ? vendor.getName() : null);
            intent.putExtra("fromDetails", true);
            startActivityForResult(intent, 5656);
        });
        // As on the party page: the passbook or the trip balance report of this supplier.
        binding.viewPdfButton.setOnClickListener(v -> {
            ReportChooserBottomSheet sheet = new ReportChooserBottomSheet();
            sheet.setListener(new ReportChooserBottomSheet.ReportChooserListener() {
                @Override
                public void onPassbook() {
                    startActivity(new Intent(mContextActivity, PassbookReportActivity.class).putExtra(PassbookReportActivity.VENDOR_ARG, Utils.convertStingToLong(vendorId)));
                }

                @Override
                public void onTripBalance() {
                    startActivity(new Intent(mContextActivity, TripBalanceReportActivity.class).putExtra(TripBalanceReportActivity.VENDOR_ARG, Utils.convertStingToLong(vendorId)));
                }
            });
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });
        binding.buttonToolBar.setOnClickListener(v -> {
            if (vendor != null) {
                FragmnetAddVendor fragment = new FragmnetAddVendor(vendor, edited -> refreshBalance(), true, "supplier_details", "");
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });
        getVendor();
    }

    private void getVendor() {
        isOnProcess = true;
        RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendor(vendorId).enqueue(new RetroCustumCallBack<VendorCreateResponse>(mContextActivity, vendor == null, true, "", "") {
            @Override
            protected void onSuccessStatus200(VendorCreateResponse response) {
                isOnProcess = false;
                if (!isOnScreen || response.getStatus().getCode() != 200 || response.getResponse() == null) {
                    return;
                }
                vendor = response.getResponse();
                binding.messageTitle.setText(vendor.getName());
                binding.subMessageTitle.setText(vendor.getMobileNumber());
                Utils.setPrice(binding.balanceAmountTv, vendor.getVendorBalance(), mContextActivity);
                // as on the party page: no payment to add while nothing is owed (the form takes none over the balance)
                binding.fabAddPaymnet.setVisibility(Utils.convertStingToDouble(vendor.getVendorBalance()) > 0 ? View.VISIBLE : View.GONE);
                if (tripsFragment == null) {
                    setTabs();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
            }
        });
    }

    private void setTabs() {
        tripsFragment = SupplierTripsFragmnet.newInstance(vendorId);
        paymentsFragment = SupplierPaymentsFragment.newInstance(vendorId);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 1 ? paymentsFragment : tripsFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(position == 1 ? R.string.payments : R.string.trips);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The payments tab loads when its host asks (firstCall), as on the party page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) paymentsFragment.firstCall();
            }
        });
        if (openPayments) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    /** Reloads the header and the shown tab after a change. */
    public void refreshBalance() {
        hasChanges = true;
        mSharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", true);
        getVendor();
        if (binding.viewPager.getCurrentItem() == 1 && paymentsFragment != null) {
            paymentsFragment.firstCall();
        }
        // a payment added or deleted changes the balances of the trips it was set against
        if (tripsFragment != null) {
            tripsFragment.firstCall();
        }
    }

    public void hideFabLayout(boolean hide) {
        binding.fabLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void hideButtons(boolean hide) {
        binding.buttonsLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void scrollToTop() {
        binding.appbar.setExpanded(true, true);
    }

    public void closeExpanded() {
        binding.appbar.setExpanded(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5656 && resultCode == RESULT_OK) {
            refreshBalance();
        }
    }

    // Back from another screen that may have changed money (a trip's advance or payment, or its hire
    // cost, which the trip page flags nowhere), the balance and the trips are read anew, once.
    @Override
    protected void onRestart() {
        super.onRestart();
        if (vendor != null) {
            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            refreshBalance();
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
