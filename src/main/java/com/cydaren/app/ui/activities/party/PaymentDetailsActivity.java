/*
 * Parses one party payment from JSON and shows it in a FragmnetPaymentTransactionDetails sheet,
 * whose two callbacks lead to edit and delete. The busy flag and a fragment lifecycle callback
 * work together: closing the sheet while busy is false ends the activity, and once edit or delete
 * starts, busy keeps the sheet's teardown from doing so. Edit forwards the edit screen's result
 * code through a launcher. Delete calls the server, and on success sets RESULT_OK and stores
 * REFRESH_NEED in shared preferences.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.party.FragmnetPaymentTransactionDetails;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

/**
 * One party payment ("PartyPayment" as JSON, "customerId") shown in the payment details sheet, with
 * its edit (ActivityAddPayment) and delete. Closes with the sheet; RESULT_OK when the payment was
 * changed or deleted.
 */
public class PaymentDetailsActivity extends BaseActivity {

    PartyPayment payment;
    long customerId;
    /** Set when the sheet hands over to edit or delete, so closing the sheet does not end here. */
    boolean busy;

    /**
     * Registered as a field initializer because an Activity Result launcher must be registered
     * before the activity reaches STARTED. The edit screen's result code is passed on unchanged,
     * and the activity then closes.
     */
    private final ActivityResultLauncher<Intent> editPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        setResult(result.getResultCode());
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intentBundle != null) {
            payment = GsonUtility.fromStrToObj(intentBundle.getString("PartyPayment"), PartyPayment.class);
            customerId = intentBundle.getLong("customerId");
        }
        // A missing or unparsable payment ends the activity at once, and the return skips the
        // sheet setup that would dereference payment.
        if (payment == null) {
            finish();
            return;
        }
        // the sheet put back after a recreate had no payment, and closed the app: it is taken off, and shown anew below
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FragmnetPaymentTransactionDetails) {
                // commitNow removes the restored sheet synchronously, before the lifecycle
                // callback below is registered, so this removal does not finish the activity.
                getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
            }
        }
        // The false argument limits the callback to fragments of this manager and does not watch
        // their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // A sheet dismissed by the user while busy is false closes the activity; a
                // teardown during edit or delete is ignored.
                if (f instanceof FragmnetPaymentTransactionDetails && !busy) {
                    finish();
                }
            }
        }, false);
        // The sheet's search callback starts the edit and its close callback starts the delete;
        // the key argument is not used.
        FragmnetPaymentTransactionDetails sheet = new FragmnetPaymentTransactionDetails(new SearchInterface() {
            @Override
            public void search(String key) {
                // Set before the launch, so a teardown of the sheet from now on does not finish
                // the activity before the edit result returns.
                busy = true;
                Intent intent = new Intent(mContextActivity, ActivityAddPayment.class);
                intent.putExtra("PartyPayment", GsonUtility.fromObjToStr(payment));
                intent.putExtra("customerId", customerId);
                editPayment.launch(intent);
            }

            @Override
            public void realTimeSearch(String key) {
            }

            @Override
            public void close() {
                // busy stays true while the dialog is open, so the cancel path has to call finish
                // itself.
                busy = true;
                Utils.showCustomDialog(mContextActivity, "Delete " + payment.getTransactionName(),
                        getResources().getString(R.string.are_you_sure_you_want_to_delete),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.delete), confirm -> {
                            if (confirm) {
                                deletePayment();
                            } else {
                                finish();
                            }
                        });
            }
        }, payment, false);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void deletePayment() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).delete_customer_payment(payment.getId()).enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                // Both 200 and 202 count as a successful delete.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    mSharedPrefUtils.saveValue("REFRESH_NEED", true);
                    setResult(RESULT_OK);
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
                // The activity closes on both outcomes; after a failure no result is set, so the
                // caller gets RESULT_CANCELED.
                finish();
            }

            @Override
            protected void onSuccessStatus200Null() {
                // A reply with no body closes the activity without setting a result.
                finish();
            }
        });
    }
}
