package com.cydaren.app.ui.homeV2.fragments.sms_expenses;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.reponse.ExpenseTrackerResponse;
import com.cydaren.app.datamodels.reponse.GetExpenseTrackerLastSyncTimeResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.truckDocuments.VehicleDocumentsFragment;
import com.cydaren.app.ui.homeV2.fragments.BaseHomeFragment;
import com.cydaren.app.ui.sms_expenses.FastagVehiclesDocumentsInfoDialog;
import com.cydaren.app.ui.sms_expenses.FastagVehiclesInfoDialog;
import com.cydaren.app.ui.sms_expenses.ForceSMSPermissionDialog;
import com.cydaren.app.ui.sms_expenses.UploadSMSProgressDialog;
import com.cydaren.app.ui.sms_expenses.reports.TruckFastagReportsFragment;
import com.cydaren.app.ui.sms_expenses.trucks.TruckFastagExpensesFragment;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.workers.SMSUploadWorker;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSmsExpensesBinding;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class SMSExpensesFragment extends BaseHomeFragment {

    // Request code for the READ_SMS / RECEIVE_SMS permission request
    private static final int SAMPLE_CONTACTS = 914;

    FragmentSmsExpensesBinding binding3;
    SharedPrefUtils sharedPrefs;
    boolean reRunBulkUpload = false;
    private UploadSMSProgressDialog dialog;
    long timeAfterMillis = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding3 = FragmentSmsExpensesBinding.inflate(inflater);
        return binding3.getRoot();
    }


    private void forceContactPermission() {
        ForceSMSPermissionDialog dialog = new ForceSMSPermissionDialog();
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }


    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles are resolved when the adapter is constructed, so the fragment must be attached at
         * that point.
         */
        private final String[] pageTitles = {getString(R.string.trucks),
                getString(R.string.documents),
                getString(R.string.reports)};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return new TruckFastagExpensesFragment();
            } else {
                if (position == 1) {
                    return new VehicleDocumentsFragment();
                } else {
                    return new TruckFastagReportsFragment();
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPrefs = SharedPrefUtils.getInstance(contextActivity);

        binding3.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This clears the rerun flag, so the worker performs the first full upload and the
                // result dialog follows.
                reRunBulkUpload = false;
                Utils.trackEvent(contextActivity, "Auto-FASTag empty state Grant Permission CTA clicked", null);
                if (verifyReadSmsPermissions() == 0) {
                    startUploadWoker(true);

                }
            }
        });


        Utils.trackEvent(contextActivity, "Auto-FASTag tab opened", null);
        binding3.emptyLayout.setVisibility(View.GONE);
        binding3.tabLayout.setVisibility(View.GONE);
        binding3.btnGrantSmsPermissionLyt.setVisibility(View.GONE);
        // When the server has already processed SMS, tabs are shown straight away and an
        // incremental upload runs. Otherwise the server is asked first, and the cached flag stays
        // false until it reports a processed timestamp.
        if (sharedPrefs.getValue("SMS_SYNCED_TO_BE", Boolean.FALSE)) {
            checkEmptyState();
            getLastSynCTime(true);

        } else {
            getLastSynCTime(false);
        }

        binding3.btnGrantSmsPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is shown only when data already exists, so this upload is a rerun and
                // opens no vehicles dialog on completion.
                reRunBulkUpload = true;
                if (verifyReadSmsPermissions() == 0) {
                    startUploadWoker(true);
                }
            }
        });
        binding3.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                trackTabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    private void checkEmptyState() {

        binding3.btnGrantSmsPermissionLyt.setVisibility(View.GONE);
        if (sharedPrefs.getValue("SMS_SYNCED_TO_BE", Boolean.FALSE)) {
            // The cast assumes the host context is a BaseActivity.
            int verifyPermission = MarshMelloPermissionManager.isGrantedSmsPermissions((BaseActivity) getContext());
            // Tabs still show without permission. The banner offers a way to grant it again and
            // resume syncing.
            if (verifyPermission != 0) {
                binding3.btnGrantSmsPermissionLyt.setVisibility(View.VISIBLE);
            }
            binding3.tabLayout.setVisibility(View.VISIBLE);
            binding3.emptyLayout.setVisibility(View.GONE);
            // Page 0 is logged by hand because setting the adapter does not fire onPageSelected
            // for the initial page.
            trackTabChanged(0);
            // The adapter is recreated on every call, so each refresh rebuilds the three pages.
            SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
            binding3.viewPager.setAdapter(sectionsPagerAdapter);
            // Keeping all three pages in memory avoids reloading them when swiping between tabs.
            binding3.viewPager.setOffscreenPageLimit(3);
            binding3.layoutTab.setupWithViewPager(binding3.viewPager);
        } else {
            binding3.tabLayout.setVisibility(View.GONE);
            binding3.emptyLayout.setVisibility(View.VISIBLE);
            Utils.trackEvent(contextActivity, "Auto-FASTag empty state page opened", null);
        }
    }

    private void getLastSynCTime(boolean callBulkUpload) {
        RetrofitWebConnector.getConnector(sharedPrefs).get_fastag_expense_tracker()
                .enqueue(new RetroCustumCallBack<GetExpenseTrackerLastSyncTimeResponse>(getContext(), !callBulkUpload, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetExpenseTrackerLastSyncTimeResponse responseBody) {
                if (responseBody != null && responseBody.getStatus().getCode() == 200) {
                    if (callBulkUpload) {
                        // server timestamp is in seconds
                        timeAfterMillis = Utils.convertStingToLong(responseBody.getResponse().getLastReceivedTimeStamp()) * 1000L;
                        reRunBulkUpload = true;
                        int verifyPermission = MarshMelloPermissionManager.isGrantedSmsPermissions((BaseActivity) getContext());
                        if (verifyPermission == 0) {
                            startUploadWoker(false);
                        }
                    } else {
                        // The synced flag is set only when a processed timestamp exists. A null
                        // value keeps the user on the empty layout.
                        if (responseBody.getResponse().getLastProcessedTimeStamp() != null) {
                            sharedPrefs.saveValue("SMS_SYNCED_TO_BE", Boolean.TRUE);
                        }
                        sharedPrefs.saveValue("count_of_vehicles_analysed", responseBody.getResponse().getTotalVehicleCount());
                        checkEmptyState();
                    }
                } else {
                    // responseBody itself may be null on this branch, and getStatus() is then
                    // called on null.
                    if (isOnScreen && responseBody.getStatus() != null) {
                        BaseUtitlity.showToast(context, responseBody.getStatus().getMessage());
                    }
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }

            @Override
            protected void onSuccessStatusNon200(final int code, final String message) {
                super.onSuccessStatusNon200(code, message);

            }
        });


    }

    private void openDocumnetsDialog(ExpenseTrackerResponse responseDocs) {
        FastagVehiclesDocumentsInfoDialog dialog = new FastagVehiclesDocumentsInfoDialog(responseDocs, new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean value) {


            }
        });
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Confirming with true chains into the documents dialog, which gets the same response.
     */
    private void openTrucksDialog(ExpenseTrackerResponse responseDocs) {
        FastagVehiclesInfoDialog dialog = new FastagVehiclesInfoDialog(responseDocs, new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean value) {
                if (value) {
                    openDocumnetsDialog(responseDocs);
                }

            }
        });
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * With show true a progress dialog is created and the full upload runs from time 0. With show
     * false the field is nulled so that no earlier dialog gets dismissed, and the current
     * timeAfterMillis is kept.
     */
    private void startUploadWoker(boolean show) {
        if (show) {
            // A user-started upload always resets the lower bound to 0. An earlier incremental
            // sync could have left a value here, and that value would otherwise limit a full
            // upload.
            timeAfterMillis = 0;
            dialog = new UploadSMSProgressDialog();
            dialog.show(getChildFragmentManager(), dialog.getTag());
        } else {
            dialog = null;
        }

        Data.Builder builder = new Data.Builder();
        builder.putBoolean("isReRunBulkUpload", reRunBulkUpload);
        builder.putLong("timeAfter", timeAfterMillis);
        Data input = builder.build();
        OneTimeWorkRequest onTimeRequest = new OneTimeWorkRequest.Builder(SMSUploadWorker.class)
                .setInputData(input)
                .build();

        WorkManager mWorkManager = WorkManager.getInstance(contextActivity);
        mWorkManager.enqueue(onTimeRequest);
        // The observer is tied to this fragment's lifecycle and stops once the fragment is
        // destroyed, so a result that arrives later gets no UI handling.
        mWorkManager.getWorkInfoByIdLiveData(onTimeRequest.getId())
                .observe(this, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {

                        // Both terminal states close the progress dialog; CANCELLED is not handled
                        // here, so a cancelled run leaves the dialog open and triggers no
                        // follow-up fetch.
                        if (workInfo != null && (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED)) {
                            if (dialog != null && dialog.isVisible()) {
                                dialog.dismiss();
                            }
                            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                Data output = workInfo.getOutputData();
                                String data = output.getString("data");
                                Type listType = new TypeToken<ExpenseTrackerResponse>() {
                                }.getType();
                                ExpenseTrackerResponse responseDocs = GsonUtility.getInstance().fromJson(data, listType);
                                // The vehicles dialog appears only after the first upload from the
                                // empty state. Reruns from the grant banner or from automatic sync
                                // stay silent.
                                if (!reRunBulkUpload) {
                                    if (responseDocs != null) {
                                        sharedPrefs.saveValue("count_of_vehicles_analysed", responseDocs.getTotalCount());
                                        openTrucksDialog(responseDocs);
                                    }
                                }
                            }
                            // In the rerun path the UI is rebuilt only when no lower bound was set
                            // (a full upload). After an incremental upload (timeAfterMillis > 0)
                            // the tabs are already showing, so nothing is refreshed.
                            if (reRunBulkUpload) {
                                if (timeAfterMillis <= 0) {
                                    checkEmptyState();
                                }
                            } else {
                                getLastSynCTime(false);
                            }

                        }
                    }
                });
    }

    private void trackTabChanged(int position) {
        // Tracking failures, including JSON errors, are swallowed so that analytics never disrupts
        // tab switching.
        try {
            if (position == 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("count_of_vehicles_analysed", sharedPrefs.getValue("count_of_vehicles_analysed", 0));
                Utils.trackEvent(contextActivity, "Auto-FASTag Trucks tab opened", jsonObject);
            } else {
                if (position == 1) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("count_of_vehicles_analysed", sharedPrefs.getValue("count_of_vehicles_analysed", 0));
                    Utils.trackEvent(contextActivity, "Auto-FASTag Documents tab opened", jsonObject);
                } else {
                    if (position == 2) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("count_of_vehicles_analysed", sharedPrefs.getValue("count_of_vehicles_analysed", 0));
                        Utils.trackEvent(contextActivity, "Auto-FASTag Report tab opened", jsonObject);
                    }
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Returns 0 when both SMS permissions are already granted and 1 otherwise.
     */
    private int verifyReadSmsPermissions() {
        MarshMelloPermissionManager.askDenied = false;
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_SMS);
        int permissionCheckReceiver = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECEIVE_SMS);
        // Both READ_SMS and RECEIVE_SMS must be granted. If either is missing, both are requested
        // again and 1 is returned, so the caller waits for onRequestPermissionsResult before
        // uploading.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheckReceiver != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, SAMPLE_CONTACTS);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheckReceiver != PackageManager.PERMISSION_GRANTED) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == SAMPLE_CONTACTS) {
            // Only the first result (READ_SMS) is checked. The upload can start even if
            // RECEIVE_SMS was refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUploadWoker(true);
            } else {
                // A refusal leads to a dialog that insists on the permission instead of silently
                // staying on the empty state.
                forceContactPermission();
            }
        }
    }
}
