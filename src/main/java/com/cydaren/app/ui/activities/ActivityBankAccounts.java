/*
 * Shows the fleet owner's saved bank accounts in a list and lets the user add, edit, delete, mark
 * as default and share them. onCreate inflates the view binding and calls setViews, which wires
 * the toolbar, adapter, pull-to-refresh and add button, then starts the first load through
 * getBankDetails. Each change path, whether the add/edit sheet's callback, a successful delete or
 * a successful mark-default, ends by calling getBankDetails again, which replaces bankDetailsList
 * and the adapter data together. The shared isOnProcess flag marks a running load or mark-default
 * request so a pull does not start a second load, and isOnScreen guards view work in callbacks
 * that arrive late.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.adapters.BankAccountAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.reponse.BankDetailsResponse;
import com.cydaren.app.datamodels.reponse.CreateBankDetailsResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.AddBankDetailsInterface;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentAddBankDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityBankAccountsBinding;
import in.cydaren.app.databinding.CustomToolBarWhiteBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers six deep-link URIs: three schemes, each with and without a trailing "new" segment;
 * setViews tells the two forms apart by that last path segment.
 */
@DeepLink({
        "tpbook://app.cargoledger.example/bank-details",
        "https://app.cargoledger.example/bank-details",
        "http://app.cargoledger.example/bank-details",
        "tpbook://app.cargoledger.example/bank-details/new",
        "https://app.cargoledger.example/bank-details/new",
        "http://app.cargoledger.example/bank-details/new"
})
public  class ActivityBankAccounts extends ImageCaptureActivity {
    // Assigned in onCreate before setViews runs; setViews returns early while it or its toolbar is
    // null.
    ActivityBankAccountsBinding binding;
    CustomToolBarWhiteBinding toolBarBinding;

    BankAccountAdapter adapter;

    // The last list returned by the server; menuOptions and editBankAccount index into it by
    // adapter position, so it is replaced together with the adapter's data in getBankDetails.
    ArrayList<BankDetails> bankDetailsList = new ArrayList<>();

    @Override
    protected int contentViewId() {
        // The screen's content comes from the view binding inflated in onCreate rather than from a
        // layout id returned here.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    void setViews() {

        if (binding == null || binding.customToolBar == null) return;
        toolBarBinding = binding.customToolBar;
        toolBarBinding.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolBarBinding.toolbar);
        toolBarBinding.messageTitle.setText(getResources().getString(R.string.bank_accounts));

        // Must be set before getBankDetails, which reads FLEET_OWNER_ID from these preferences to
        // build its request.
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        isCrop = true;

        // Created before the layout manager is attached and before any load, because the load
        // callback calls setData on it.
        adapter = new BankAccountAdapter(mContextActivity);
        
        // A deep link ending in "new" opens the add-account sheet directly
        if(getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)){
            // The URI arrives as a string extra; for example a URI whose path ends in "/new"
            // parses to last segment "new" and opens the sheet, while one ending in
            // "/bank-details" does not.
            String url = getIntent().getExtras().getString("deep_link_uri");
            if(url != null && "new".equals(Uri.parse(url).getLastPathSegment())) {
                openAdd();
            }
        }

        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // First load; its callback may also open the add sheet if the account list comes back
        // empty.
        getBankDetails();
        binding.btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAdd();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                R.color.red_400,
                R.color.dark_blue_grey,
                is.leap.android.aui.R.color.colorPrimary,
                R.color.float_button_selected,
                is.leap.android.aui.R.color.colorPrimary);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load or mark-default request is running is ignored; that running
                // request's callbacks are the ones that stop the spinner.
                if (!isOnProcess) {
                    getBankDetails();
                }
            }
        });
        binding.recyclerView.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.basic_padding)));
    }



    // Loads the account list; the body maps "entity_id" to a one-element string array holding
    // FLEET_OWNER_ID, or "" when unset. Every callback below clears isOnProcess, and the spinner
    // is stopped only while the screen is still shown.
    private void getBankDetails() {
        isOnProcess = true;
        try {
            HashMap<String, Object> accountListRequest = new HashMap<String, Object>();
            accountListRequest.put("entity_id", new String[]{mSharedPrefUtils.getString("FLEET_OWNER_ID", "")});
            RetrofitWebConnector.getConnector(mSharedPrefUtils).
                    getBankDetails(accountListRequest).enqueue(new RetroCustumCallBack<BankDetailsResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(BankDetailsResponse responseModel) {
                            // Cleared before the isOnScreen check so a later refresh is not
                            // blocked even when the reply lands after the screen is gone.
                            isOnProcess = false;
                            if (isOnScreen) {
                                // Both 200 and 202 in the body's status count as success; any
                                // other code leaves the current list untouched but still stops the
                                // spinner below.
                                if (responseModel.getStatus().getCode() == 200 || responseModel.getStatus().getCode() == 202) {
                                    bankDetailsList = responseModel.getResponse();
                                    adapter.setData(bankDetailsList);
                                    // With zero accounts the add sheet opens at once, so the empty
                                    // screen leads straight into creating the first account.
                                    if (bankDetailsList.size() <= 0) openAdd();
                                }
                                if (isOnScreen)
                                    binding.swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                            // The base callback handles the failure first; this override then only
                            // resets the flag and the spinner.
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);

                        }

                        @Override protected void onSuccessStatusNon200(int responseCode, String sMessage) {
                            super.onSuccessStatusNon200(responseCode, sMessage);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);

                        }
                    });
        } catch (Exception ignored) {
            
        }
    }

    // Opens the add/edit sheet with null in place of the account that editBankAccount passes, and
    // reloads the list when the sheet reports a saved account. The sheet is shown only while the
    // screen is on display, and any exception while building or showing it is swallowed.
    private void openAdd() {
        try{
            FragmentAddBankDetails newFragment = new FragmentAddBankDetails(new AddBankDetailsInterface() {
                @Override
                public void onSelect(BankDetails selectedBankDetails) {
                    getBankDetails();
                }
            }, null);
            if (isOnScreen) {
                newFragment.show(getSupportFragmentManager(), newFragment.getTag());
            }
        }catch (Exception ignored){}

    }

    // Builds a text share message for one account and sends it through the system share chooser,
    // attaching the file at path as a JPEG when path is non-blank. Bank lines are added only when
    // an account number exists, and a UPI handle line only when a UPI address exists; an analytics
    // event is tracked after the share starts.
    private void shareMessage(String path, BankDetails spinnertem) {
        if(spinnertem !=null){

        try{

            String msg= "";
            if (spinnertem != null) {
                msg=msg+"Bank Details for : "+mSharedPrefUtils.getValue("COMPANY_NAME","")+"\n";

                if(spinnertem.getAccNumber()!=null && spinnertem.getAccNumber().trim().length()>0){
                    msg=msg+"Account Number : "+spinnertem.getAccNumber() +"\n";
                    msg=msg+"IFSC Code : "+spinnertem.getIfscCode() +"\n";
                    msg=msg+"Account Holder Name : "+spinnertem.getAccHolderName()+"\n";
                }


                if(spinnertem.getUpiAddress()!=null && spinnertem.getUpiAddress().trim().length()>0){
                    if(spinnertem.getAccNumber()== null || spinnertem.getAccNumber().trim().length()<= 0) {
                        // With UPI but no account number the "Bank Details for" header is
                        // replaced, so a UPI-only account shares just "To pay <company> please use
                        // the following payment details" followed by its "UPI Handle" line.
                        msg = "To pay " + mSharedPrefUtils.getValue("COMPANY_NAME", "") + " please use the following payment details\n";
                    }

                    msg=msg+"UPI Handle : "+spinnertem.getUpiAddress() +"\n";
                }

                // The stored image reference goes into the text only when no file is attached, so
                // the image is never sent both as text and as a stream.
                if(( path == null || path.trim().length()<=0 ) && spinnertem.getImage()!=null && spinnertem.getImage().length()>0){
                    msg=msg+"Cheque/Passbook Photo :"+spinnertem.getImage()+"";
                }


            }


            Intent msgIntent = new Intent(android.content.Intent.ACTION_SEND);
            msgIntent.putExtra(Intent.EXTRA_TEXT, msg);

            if(path !=null && path.trim().length()>0) {
                msgIntent.setType("image/jpeg");
                // FileProvider turns the local file into a content URI under this authority, which
                // must match the provider declared for the app or getUriForFile throws.
                msgIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ActivityBankAccounts.this, "in.cydaren.app.provider", new File(path)));
            }else{
                msgIntent.setType("text/plain");
            }

            // Lets the receiving app read the content URI granted above; without it the attached
            // image cannot be opened by the target app.
            msgIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            try {
                startActivity(msgIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                ex.getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the analytics event when building or sending the share failed.
            return;
        }

        try{
            JSONObject eventProperty= new JSONObject();
            Utils.trackEvent(mContextActivity, "Single Trip Share", eventProperty, null, null, null);
        } catch (Exception e) {

        }
    }
    }



@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setViews, which reads the toolbar, list and refresh
        // views from it.
        binding = ActivityBankAccountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow finishes the screen, but every item is reported as handled
        // by returning true.
        if (item.getItemId() == android.R.id.home) {
        this.finish();
        }
        return true;
        }

// Shows a popup menu with icons, anchored to the tapped row view, offering edit and delete for the
// account at position in bankDetailsList.
public void menuOptions(View view, int position){
        MenuBuilder menuBuilder =new MenuBuilder(mContextActivity);
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.bank_account_deatils, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(mContextActivity, menuBuilder, view);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_edit:
                        editBankAccount(position);
                        return true;
                    case R.id.action_delete:
                        final BankDetails selectedForDelete = bankDetailsList.get(position);

                        // Deletion happens only after the user confirms in the custom dialog;
                        // cancelling leaves the account untouched.
                        Utils.showCustomDialog(mContextActivity, "Delete", mContextActivity.getResources().getString(R.string.are_you_sure_you_want_to_delete), getResources().getString(R.string.cancel),
                                getResources().getString(R.string.delete), new CustomDialoInterface() {
                                    @Override
                                    public void clickonButton(boolean isOkclick) {
                                        if (isOkclick) {
                                            // The account is taken when the menu item is chosen,
                                            // so a reload while the dialog is open does not change
                                            // which account is deleted.
                                            deleteBank(selectedForDelete.getId() + "");
                                        }
                                    }
                                });
                        return true;

                    default:
                        // Any other menu id is left unhandled so the menu system can process it.
                        return false;
                }
            }
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        optionsMenu.show();
    }

// Opens the same sheet as openAdd but pre-filled with the account at position, and reloads the
// list once the sheet reports a save.
public void editBankAccount(int position){
        FragmentAddBankDetails newFragment = new FragmentAddBankDetails(new AddBankDetailsInterface() {
            @Override
            public void onSelect(BankDetails selectedBankDetails) {
                getBankDetails();
            }
        }, bankDetailsList.get(position));
        newFragment.show(getSupportFragmentManager(), newFragment.getTag());
    }

// Asks the server to make one account the default, sending FLEET_OWNER_ID as read with a numeric
// default of 0 together with the account id. On a 200 or 202 body status the list is reloaded so
// the default marker updates; otherwise the server's message is shown as a toast.
public void markDefault(BankDetails bankDetails){
        isOnProcess = true;
        try {

            HashMap<String, Object> accountListRequest = new HashMap<String, Object>();
            accountListRequest.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
            accountListRequest.put("id", bankDetails.getId());
            RetrofitWebConnector.getConnector(mSharedPrefUtils).
                    markDefault(accountListRequest).enqueue(new RetroCustumCallBack<CreateBankDetailsResponse>(mContextActivity, true, true, "", "") {
                        @Override
                        protected void onSuccessStatus200(CreateBankDetailsResponse responseModel) {
                            // Cleared before the reload, which sets the flag again for its own
                            // request and clears it in its own callbacks.
                            isOnProcess = false;
                            if (isOnScreen) {
                               if (responseModel.getStatus().getCode() == 200 || responseModel.getStatus().getCode() == 202) {
                                   getBankDetails();
                               }
                                else {
                                    BaseUtitlity.showToast(context, responseModel.getStatus().getMessage());
                                    binding.swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override public void onFailure(Call<CreateBankDetailsResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override protected void onSuccessStatus200Null() {
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);

                        }

                        @Override protected void onSuccessStatusNon200(int responseCode, String sMessage) {
                            super.onSuccessStatusNon200(responseCode, sMessage);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        } catch (Exception ignored) {
            
        }
    }

// Deletes the account whose id is given as a string; callers convert the numeric id by
// concatenating it with "". Unlike the load and mark-default requests this one does not touch
// isOnProcess, and an empty 200 reply does nothing.
final void deleteBank(String deleteId) {
        try {
            HashMap<String, Object> deleteBybankaccount = new HashMap<>();
            RetrofitWebConnector.getConnector(mSharedPrefUtils).deletBankDetails(deleteId).enqueue(
                    new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                        @Override public void onFailure(Call<GeneralResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override protected void onSuccessStatusNon200(int responseCode, String sMessage) {
                            super.onSuccessStatusNon200(responseCode, sMessage);
                        }

                        @Override
                        protected void onSuccessStatus200Null() {

                        }

                        @Override protected void onSuccessStatus200(GeneralResponse responseModel) {
                            if (isOnScreen) {
                                // On a 200 or 202 body status the delete is tracked and the list
                                // reloaded; any other status shows the server's message instead.
                                if (responseModel.getStatus().getCode() == 200 || responseModel.getStatus().getCode() == 202) {

                                    try{
                                        JSONObject eventProperty= new JSONObject();
                                        Utils.trackEvent(mContextActivity, "BankAccount Delete", eventProperty, null, null, null);
                                    }catch (Exception e){

                                    }

                                    // Reloading is what removes the deleted row, since the local
                                    // list and adapter are not edited directly.
                                    getBankDetails();
                                }else {
                                    BaseUtitlity.showToast(context, responseModel.getStatus().getMessage());
                                }
                            }
                        }
                    });
        } catch (Exception ignored) {
            
        }
    }

    // Shares one account's details as text together with its first stored image. The analytics
    // event is tracked before anything else, the message follows the same header and UPI rules as
    // shareMessage, and a progress dialog stays up until ImageShare reports back.
    public void share(BankDetails bankDetail) {

        try{
            JSONObject eventProperty= new JSONObject();
            Utils.trackEvent(mContextActivity, "Bank Details Share", eventProperty, null, null, null);
        } catch (Exception e) {

        }

        String path = null;

        if(bankDetail.getImage() != null && bankDetail.getImage().trim().length() > 0){
             // The image field can hold several comma-separated entries and only the first is
             // shared; for example "a.jpg,b.jpg" gives path "a.jpg".
             path = bankDetail.getImage().split(",")[0];
        }
        String msg= "";
        if (bankDetail != null) {
            msg=msg+"Bank Details for : "+mSharedPrefUtils.getValue("COMPANY_NAME","")+"\n";

            if(bankDetail.getAccNumber()!=null && bankDetail.getAccNumber().trim().length()>0){
                msg=msg+"Account Number : "+bankDetail.getAccNumber() +"\n";
                msg=msg+"IFSC Code : "+bankDetail.getIfscCode() +"\n";
                msg=msg+"Account Holder Name : "+bankDetail.getAccHolderName()+"\n";
            }

            if(bankDetail.getUpiAddress()!=null && bankDetail.getUpiAddress().trim().length()>0){
                if(bankDetail.getAccNumber()== null || bankDetail.getAccNumber().trim().length()<= 0) {
                    msg = "To pay " + mSharedPrefUtils.getValue("COMPANY_NAME", "") + " please use the following payment details\n";
                }

                msg=msg+"UPI Handle : "+bankDetail.getUpiAddress() +"\n";
            }

        }


        // The progress dialog is opened before ImageShare starts and is closed only in its
        // callback, and only while the screen is still shown.
        setDialog();
        ImageShare imageShare = new ImageShare(mContextActivity, path, new ImageSelectInterFace() {
            @Override public void selectedIage(Attachment file) {
                if(isOnScreen){
                    stopDialog();
                }
            }
        }, msg, null);
    }


    @Override
    protected void selectedImage(Attachment file) {

    }
}
