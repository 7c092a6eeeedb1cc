/*
 * Runs a payment screen for one order. It reads the payee, amount and order from the launching
 * intent, asks the server which payment options to offer, shows them through
 * CashFreePaymentMethodsConfigAdapter, validates the chosen split of wallet and gateway amounts
 * with the server, and hands any gateway part to CFPaymentService. Setup flows onCreate →
 * loadConfig → setViews → the SDK's installed-UPI-app lookup → getPreferedPaymentMethods →
 * setData. The public entry points paymentMethodSelection, selectNetBanking, setPayButton and
 * createWallet then drive the payment. Payment actions funnel into initiatePayment, which may
 * first ask for the device credential, then into pay() and on to openPaymnet or upi. The SDK,
 * net-banking picker, KYC and lock-screen results all come back through onActivityResult, told
 * apart by request code. Shared fields such as selectedMethod, trip, resultIntent and the
 * adapter's remaining amount and selected wallet carry state from one step to the next.
 */
package com.cydaren.app.ui.activities.pg;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.CFPaymentService;
import com.cashfree.pg.ui.gpay.GooglePayStatusListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.pg.CashFreePaymentMethodsConfigAdapter;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.ConvenienceFeeConfig;
import com.cydaren.app.datamodels.CreditCard;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.PayMentMethodConfig;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GetPreferredPaymentMethods;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.PaymentMethodInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAnimation;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardTransactionDetails;
import com.cydaren.app.ui.activities.payouts.ActivityKYCVerfication;
import com.cydaren.app.ui.activities.payouts.ActivityTransactionDetails;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.activities.wallet.ActivityWalletIntro;
import com.cydaren.app.ui.fragments.paymnets.FragmentTestPaymentCreate;
import com.cydaren.app.ui.fragments.payouts.FragmentKYCVerfication;
import com.cydaren.app.ui.fragments.pg.FragmentAddNewApi;
import com.cydaren.app.ui.fragments.pg.FragmentAddNewCC;
import com.cydaren.app.ui.fragments.pg.FragmentPayCreditCardDetails;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCustomPgFlowBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ActivityCustomPGFlow extends BaseActivity {
    ActivityCustomPgFlowBinding binding;
    /**
     * Raw amount string from the "money" extra. It is shown through Utils.getPrice in titles and
     * success messages, sent with tracking events, and compared with the wallet balance after
     * Utils.convertStingToDouble.
     */
    String amount;
    CFPaymentService paymentService;

    ArrayList<PayMentMethodConfig> paymentConfigs;
    String entityType;
    String customerName;
    String customerPhone;
    /**
     * Read from "isBulkPayment". When true, paymentSuccess only increments the payment counter; it
     * does not open the transaction-details or animation screens before finishing.
     */
    boolean bulkPayment=false;
    CashFreePaymentMethodsConfigAdapter adapter;
    /**
     * Ids of installed UPI apps reported by the SDK in setViews. The same list is sent again each
     * time onResume refetches the preferred options.
     */
    ArrayList<String> upiAppIds=new ArrayList<>();
    /**
     * Set in setData when the wallet balance is above zero. While it is true,
     * paymentMethodSelection and selectNetBanking do nothing unless the adapter still reports a
     * remaining amount above zero. This keeps a fully wallet-covered payment from also starting a
     * gateway method.
     */
    public boolean isWalletSelected=false;
    /**
     * Built only when the DRIVER_LIST extra leaves two or more drivers; setData then puts it first
     * as a DRIVER_LIST row.
     */
    PaymentMethod driverListMethod;
    /**
     * True when the payee's bank details, or any listed driver's bank details, have account type
     * UPI. setData then adds the wallet option as a UPI_PAYMENT row instead of a WALLET row.
     */
    boolean upiBankAccount=false;
    BankDetails bankDetails;
    SharedPrefUtils sharedPref;
    ConvenienceFeeConfig convenienceFeeConfig;
    /**
     * Every net-banking option from the latest setData. Only the first three are shown inline, but
     * selectNetBanking hands this whole list to the picker screen.
     */
    ArrayList<PaymentMethod> netBankingOptions= new ArrayList<>();
    /**
     * Order parsed from the "body" extra. Its order id keys the preferred-modes, validate and
     * update requests and is passed as the transaction id to the details screen.
     */
    Trip trip;
    /**
     * Kept from setData. openAddCCCard uses the card methods to swap between the credit and debit
     * forms. walletMethod is the preferred option whose code is "wallet".
     */
    PaymentMethod walletMethod,creditCardMethod,debitCardMethod;
    /**
     * Scratch holder reused for every row setData appends; after setData it refers to the last row
     * added.
     */
    PayMentMethodConfig currentConfig;
    String entityName;
    /**
     * Name of the first preferred option, even when that option is the wallet. It is reported in
     * every tracking event as the default method.
     */
    String defaultPaymentName;
    String entityMessage;
    /**
     * Used only for the fuel-recharge details screen. Whatever that screen returns,
     * onTransactionDetailsResult passes resultIntent back and closes this screen.
     */
    private ActivityResultLauncher<Intent> transactionDetails = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onTransactionDetailsResult(result));
    /**
     * Method behind the current payment. initiatePayment sets it, and sets it to null for
     * wallet-only or pay-button payments. pay, the KYC retry and the lock-screen result read it.
     * setData also uses it as a scratch slot while building the UPI entries.
     */
    PaymentMethod selectedMethod;
    /**
     * Result handed to the caller on success. It is either the intent the SDK returned or one
     * built in pay() with txStatus SUCCESS when no gateway step was needed.
     */
    Intent resultIntent;
    Config config;
    /**
     * Request code for the device-credential screen. The other results handled in onActivityResult
     * are CFPaymentService.REQ_CODE for the SDK, 99 for the net-banking picker and 765 for KYC.
     */
    private static final int LOCK_REQUEST_CODE = 221;
    /**
     * Non-null only while the blocking loader exists. showLoader will not build a second one, and
     * hideLoader sets it back to null.
     */
    AlertDialog loaderDialog;
    @Override
    protected int contentViewId() {
        // The layout is set from the view binding in onCreate, so this returns -1 instead of a
        // layout id.
        return -1;
    }
    /**
     * Runs when the fuel-recharge details screen returns, whatever its result code. It passes
     * resultIntent back as RESULT_OK and finishes, but only when isOnScreen is true.
     */
    private void onTransactionDetailsResult(ActivityResult result) {
        if(isOnScreen) {
            setResult(AppCompatActivity.RESULT_OK, resultIntent);
            finish();
        }
    }
    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner=false;
        binding=ActivityCustomPgFlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The rest of setup happens in the config callback, so the views are filled only after the
        // config has been read.
        loadConfig();
    }
    /**
     * Reads the config asynchronously and continues only if isOnScreen is still true. When a help
     * link is configured, a toolbar Help button is added that opens that link in ActivityWebView.
     * setViews runs whether or not the config or the link is present.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config mConfig) {
                if(isOnScreen){
                    config=mConfig;
                    if(config!=null && config.getPg_page_config()!=null && config.getPg_page_config().getHelp_button_link()!=null){
                        binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
                        binding.customToolBar.buttonToolBarTv.setText(mContextActivity.getResources().getString(R.string.help));
                        binding.customToolBar.buttonToolBarTv.setTextColor(mContextActivity.getResources().getColor(R.color.dark_blue_grey));
                        // Removes the toolbar button's drawables so that only the Help text is
                        // shown.
                        binding.customToolBar.buttonToolBarTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle=new Bundle();
                                // The link is read from config when the button is clicked, so it
                                // uses the config held at that moment.
                                bundle.putString("loadUrl",config.getPg_page_config().getHelp_button_link());
                                Intent intent=new Intent(mContextActivity, ActivityWebView.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                    setViews();
                }

            }
        });
    }
    /**
     * Copies the intent extras into fields, fills the payee header and toolbar title for the
     * entity type, creates the empty adapter, and asks the SDK for installed UPI apps. That last
     * step leads to the preferred-modes request. Nothing runs unless the binding and its toolbar
     * exist.
     */
    void setViews(){
        if(binding!=null && binding.customToolBar!=null){
            sharedPref= SharedPrefUtils.getInstance(mContextActivity);
            if(intentBundle!=null){
                amount=intentBundle.getString("money");
                entityType=intentBundle.getString("entityType");
                 customerName=intentBundle.getString("customerName");
                customerPhone=intentBundle.getString("customerPhone");
                // getBoolean falls back to false when the extra is missing.
                bulkPayment=intentBundle.getBoolean("isBulkPayment");
                entityName=intentBundle.getString("entityName");
                entityMessage=intentBundle.getString("entityMessage");
                String tripStr=intentBundle.getString("body");
                // The JSON extras are parsed only when non-blank; otherwise trip and bankDetails
                // keep their earlier values, which are null on first setup.
                if(tripStr!=null && tripStr.trim().length()>0){
                    trip = GsonUtility.getInstance().fromJson(tripStr, new TypeToken<Trip>() {}.getType());
                }
                String bankDetailsStr=intentBundle.getString("bankDetails");
                if(bankDetailsStr!=null && bankDetailsStr.trim().length()>0){
                    bankDetails = GsonUtility.getInstance().fromJson(bankDetailsStr, new TypeToken<BankDetails>() {}.getType());
                    // A UPI payee account makes setData offer the wallet as a UPI_PAYMENT row.
                    if(bankDetails!=null && bankDetails.getAcc_type()!=null && bankDetails.getAcc_type().equalsIgnoreCase("UPI")){
                        upiBankAccount=true;
                    }
                }
            }
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            binding.customToolBar.messageTitle.setText(Html.fromHtml("Send Money : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
            binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(binding.customToolBar.toolbar);
            binding.entityNameTv.setText(entityName);
            binding.entityMessageTv.setText(entityMessage);
            binding.entityMessageTv1.setVisibility(View.GONE);
            binding.dotView.setVisibility(View.GONE);
            if(bankDetails!=null){
                // A UPI payee with a non-blank address shows that address in the message line. Any
                // other bank account shows its account number there, plus the bank name in the
                // second line with the dot separator made visible.
                if(bankDetails.getAcc_type()!=null && bankDetails.getAcc_type().equalsIgnoreCase("UPI") && bankDetails.getUpiAddress()!=null && bankDetails.getUpiAddress().trim().length()>0 ){
                    binding.entityMessageTv.setText(bankDetails.getUpiAddress());
                }else{
                    binding.entityMessageTv1.setVisibility(View.VISIBLE);
                    binding.dotView.setVisibility(View.VISIBLE);
                    binding.entityMessageTv.setText(bankDetails.getAccNumber());
                    binding.entityMessageTv1.setText(bankDetails.getBankName());
                }
            }


            // Each entity type picks its logo and, for most types, a toolbar title. An
            // unrecognised type gets the party logo and keeps the generic "Send Money" title set
            // above.
            if(entityType.equalsIgnoreCase("DRIVER")){
                binding.logoIv.setImageResource(R.drawable.transction_driver);
                binding.customToolBar.messageTitle.setText(Html.fromHtml(mContextActivity.getResources().getString(R.string.pay_driver)+" : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
                if(intentBundle!=null){
                    // DRIVER_LIST is a JSON array of drivers. The first element is removed after
                    // parsing, and the rest are the drivers scanned and counted below.
                    String driverListStr=intentBundle.getString("DRIVER_LIST");
                    if(driverListStr!=null && driverListStr.trim().length()>0){
                        ArrayList<Driver> driverArrayList = GsonUtility.getInstance().fromJson(driverListStr, new TypeToken<ArrayList<Driver>>() {}.getType());
                        driverArrayList.remove(0);


                        // The first driver with a UPI account sets upiBankAccount, and the scan
                        // stops there.
                        for(int i=0;i<driverArrayList.size();i++){
                            if(driverArrayList.get(i).getBankDetails()!=null&&
                                    driverArrayList.get(i).getBankDetails().getAcc_type()!=null &&
                                    driverArrayList.get(i).getBankDetails().getAcc_type().
                                            equalsIgnoreCase("UPI")){
                                upiBankAccount=true;
                                break;
                            }
                        }
                        // With two or more remaining drivers the title switches to the plural
                        // form, a DRIVER_LIST method is built, and the single-payee header is
                        // hidden. With exactly one remaining driver, the header from entityName
                        // stays.
                        if(driverArrayList.size()>1){
                            binding.customToolBar.messageTitle.setText(Html.fromHtml(mContextActivity.getResources().getString(R.string.pay_drivers)+" : <b>"+ Utils.getPrice(amount,mContextActivity)+"</b>"));
                            driverListMethod=new PaymentMethod();
                            driverListMethod.setDriverList(true);
                            driverListMethod.setDriverArrayList(driverArrayList);
                            // Title shows the first two driver names
                            String name="";
                            // For remaining drivers A, B and C, the first pass sets the name to
                            // "A" and the second appends ", B", giving "A, B". The size check
                            // above guarantees both indexes exist.
                            for(int i=0;i<2;i++){
                                if(name!=null && name.trim().length()>0){
                                    name=name+", "+driverArrayList.get(i).getName();
                                }else{
                                    name=driverArrayList.get(i).getName();
                                }
                            }
                            driverListMethod.setName(name);
                            binding.parentLayout.setVisibility(View.GONE);
                        }

                    }
                }

            }else if(entityType.equalsIgnoreCase("KHATA_SHOP")){
                binding.customToolBar.messageTitle.setText(Html.fromHtml(mContextActivity.getResources().getString(R.string.pay_shop)+" : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
                binding.logoIv.setImageResource(R.drawable.transction_shop);
            }else if(entityType.equalsIgnoreCase("VENDOR")){
                binding.customToolBar.messageTitle.setText(Html.fromHtml(mContextActivity.getResources().getString(R.string.pay_supplier)+" : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
                binding.logoIv.setImageResource(R.drawable.transction_supplier);
            }else if(entityType.equalsIgnoreCase("fastag")){
                binding.logoIv.setImageResource(R.drawable.group_8260);
                binding.entityNameTv.setText(Utils.getTruckString(entityName));
            }else if(entityType.equalsIgnoreCase("SELF")){
                binding.logoIv.setBackground(getDrawable(R.drawable.circle_d9efff));
                binding.logoIv.setImageResource(R.drawable.group_11988);
                binding.entityNameTv.setText(entityName);
                binding.customToolBar.messageTitle.setText(Html.fromHtml("Test Payment : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
            }else if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
                binding.logoIv.setImageResource(R.drawable.transaction_fuel_card);
                if(entityName!=null && entityName.equalsIgnoreCase("Market Truck")){
                    binding.entityNameTv.setText("Market Truck");
                }else{
                    binding.entityNameTv.setText(Utils.getTruckString(entityName));
                }
            }else if(entityType.equalsIgnoreCase("WALLET")){
                binding.logoIv.setImageResource(R.drawable.group_11171);
                binding.messageLayout.setVisibility(View.GONE);
                // The wallet label comes from the "wallet_terminology" preference and defaults to
                // "Wallet". The message layout is hidden because a top-up has no payee account to
                // show.
                binding.entityNameTv.setText("Adding Money to your CargoPay "+mSharedPrefUtils.getValue("wallet_terminology","Wallet"));
                binding.customToolBar.messageTitle.setText(Html.fromHtml(mSharedPrefUtils.getValue("wallet_terminology","Wallet")+" Topup : <b>"+Utils.getPrice(amount,mContextActivity)+"</b>"));
            }else{
                binding.logoIv.setImageResource(R.drawable.transction_party);
            }
            // The adapter starts with no rows; setData fills it once the preferred-modes response
            // arrives.
            adapter=new CashFreePaymentMethodsConfigAdapter(mContextActivity,amount,null);
            BaseUtitlity.setVerticalLayoutManager(mContextActivity,binding.recyclerView,adapter);
            binding.progressBar.setVisibility(View.VISIBLE);
            paymentService= CFPaymentService.getCFPaymentServiceInstance();
            // Installed UPI apps are sent to the server to get the preferred payment modes
            paymentService.getUpiClients(mContextActivity, new CFPaymentService.UPIAppsCallback() {
                @Override
                public void onUPIAppsFetched(ArrayList<HashMap<String, String>> list) {
                    // Collects each entry's "id" value. A null or empty list leaves upiAppIds
                    // empty, and the request below is still sent.
                    if(list!=null && list.size()>0){
                        for(int i=0;i<list.size();i++){
                            upiAppIds.add(list.get(i).get("id"));
                        }
                    }
                    // The follow-up is posted with runOnUiThread because it hides the progress bar
                    // and starts a request whose result updates views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(isOnScreen){
                                getPreferedPaymentMethods(upiAppIds);
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * Posts the installed app ids and the order id to the preferred-modes endpoint. On status 200
     * or 202 it records showTestPopup, builds a convenience-fee config only when the net-banking
     * details ask for the fee to be shown, and calls setData. Any other status shows a toast and
     * goes to Utils.onSuccessCode. onResume calls it again after a wallet refresh.
     */
    private void getPreferedPaymentMethods(ArrayList<String> apps) {
        HashMap<String, Object> body=new HashMap<>();
        body.put("paymentApps",apps);
        body.put("orderId",trip.getOrderId());
        Call<GetPreferredPaymentMethods> call = RetrofitWebConnector.getConnector(sharedPref).preferred_payment_modes(body);
        if (call != null) {
            call.enqueue(new RetroCustumCallBack<GetPreferredPaymentMethods>(mContextActivity,true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetPreferredPaymentMethods response) {
                    // Each callback of this request clears isOnProcess, whatever the outcome.
                    isOnProcess = false;
                    if(isOnScreen){
                        if(response.getStatus().getCode()==200 || response.getStatus().getCode() == 202){
                            showTestPopup=response.getResponse().isShowTestTransactionPopup();
                            if(response.getResponse().getNetBankingDetails()!=null && response.getResponse().getNetBankingDetails().isShow_convenience_fee()){
                                convenienceFeeConfig=new ConvenienceFeeConfig();
                                convenienceFeeConfig.setNet_banking(response.getResponse().getNetBankingDetails());
                            }
                            setData(response);
                        }else{
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetPreferredPaymentMethods> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    isOnProcess=false;
                }
            });
        }
    }
    /**
     * Set from the preferred-modes response and cleared once pay() gets status 200 or 202. While
     * it is true, back and home for any entity type other than SELF show FragmentTestPaymentCreate
     * before closing.
     */
    boolean showTestPopup=false;

    /**
     * Rebuilds the adapter's rows from the response in a fixed order: the driver list if any, then
     * the wallet or UPI_PAYMENT row followed by REMAINING_AMOUNT, or else the wallet-create
     * banner, then the preferred options, net banking, the UPI entries and finally the cards.
     * Fields such as walletMethod, card methods and netBankingOptions are refreshed here for later
     * steps.
     */
    private void setData(GetPreferredPaymentMethods response) {
        // The inline net-banking count is set to 3 here, whatever the server sent.
        response.getResponse().setNetBankingDisplayCount(3);
        paymentConfigs=new ArrayList<>();
        if(driverListMethod!=null){
            currentConfig=new PayMentMethodConfig();
            currentConfig.setPaymentMethod(driverListMethod);
            currentConfig.setName(entityName);
            currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.DRIVER_LIST.toString());
            paymentConfigs.add(currentConfig);
        }

        if(response.getResponse().getPreferredPaymentOptions()!=null && response.getResponse().getPreferredPaymentOptions().size()>0){
            ArrayList<PaymentMethod> paymentMethodArrayList=new ArrayList<>();
            for(int i=0;i<response.getResponse().getPreferredPaymentOptions().size();i++) {
                if(i==0){
                    defaultPaymentName=response.getResponse().getPreferredPaymentOptions().get(i).getName();
                }
                // The wallet option is kept out of the preferred list. It starts selected only if
                // the server marks it enabled. Every other preferred option is flagged as
                // preferred and listed.
                if(response.getResponse().getPreferredPaymentOptions().get(i).getCode()!=null && response.getResponse().getPreferredPaymentOptions().get(i).getCode().equalsIgnoreCase("wallet")){
                    walletMethod=response.getResponse().getPreferredPaymentOptions().get(i);
                    walletMethod.setSelected(response.getResponse().getPreferredPaymentOptions().get(i).isEnabled());
                }else {
                    response.getResponse().getPreferredPaymentOptions().get(i).setPreferrer(true);
                    paymentMethodArrayList.add(response.getResponse().getPreferredPaymentOptions().get(i));
                }
            }
            if(walletMethod!=null) {
                currentConfig = new PayMentMethodConfig();
                if(upiBankAccount){
                    currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.UPI_PAYMENT.toString());
                    currentConfig.setPaymentMethod(walletMethod);
                    paymentConfigs.add(currentConfig);
                }else{
                    currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.WALLET.toString());
                    currentConfig.setPaymentMethod(walletMethod);
                    paymentConfigs.add(currentConfig);
                    // The balance decides two things. For example, a balance of 500 against an
                    // amount of 300 marks the wallet selected and shows the pay button. A balance
                    // of 200 marks it selected but shows no button, so a gateway method must cover
                    // the rest.
                    if(Utils.convertStingToDouble(walletMethod.getBalance())>0){
                        isWalletSelected=true;
                    }
                    if(Utils.convertStingToDouble(walletMethod.getBalance())>=Utils.convertStingToDouble(amount)){
                        setPayButton(true);
                    }
                }
                currentConfig = new PayMentMethodConfig();
                currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.REMAINING_AMOUNT.toString());
                paymentConfigs.add(currentConfig);
            }else{
                // With no wallet option, a wallet-create banner row carrying the server's message
                // is added only when the response asks for it.
                if(response.getResponse().isShowWalletBanner()){
                    currentConfig = new PayMentMethodConfig();
                    currentConfig.setName(response.getResponse().getWalletBannerMsg());
                    currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.toString());
                    paymentConfigs.add(currentConfig);
                }
            }
            if(paymentMethodArrayList.size()>0){
                currentConfig = new PayMentMethodConfig();
                currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.PREFERRED.toString());
                currentConfig.setPreferPaymentMethods(paymentMethodArrayList);
                paymentConfigs.add(currentConfig);
            }
        }else{
            // With no preferred options at all, the wallet-create banner follows the same rule as
            // above.
            if(response.getResponse().isShowWalletBanner()){
                currentConfig = new PayMentMethodConfig();
                currentConfig.setName(response.getResponse().getWalletBannerMsg());
                currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.WALLET_CREATE.toString());
                paymentConfigs.add(currentConfig);
            }
        }
        ArrayList<PaymentMethod> upiArrayList=new ArrayList<>();
        ArrayList<PaymentMethod> ccArrayList=new ArrayList<>();
        netBankingOptions=new ArrayList<>();
        if(response.getResponse().getPaymentOptions()!=null && response.getResponse().getPaymentOptions().size()>0){
            ArrayList<PaymentMethod> upiOptions=new ArrayList<>();
            ArrayList<PaymentMethod> netBankingDisplayList=new ArrayList<>();
            for(int i=0;i<response.getResponse().getPaymentOptions().size();i++) {
                // Options are sorted by type: "upi" options only decide whether the UPI row
                // appears, while "net_banking" options feed both lists. Options of any other type
                // are ignored.
                if(response.getResponse().getPaymentOptions().get(i).getType()!=null && response.getResponse().getPaymentOptions().get(i).getType().equalsIgnoreCase("upi")){
                    upiOptions.add(response.getResponse().getPaymentOptions().get(i));
                }else if(response.getResponse().getPaymentOptions().get(i).getType()!=null && response.getResponse().getPaymentOptions().get(i).getType().equalsIgnoreCase("net_banking")){
                    // The first three net-banking options are shown inline, and every one goes to
                    // netBankingOptions. For example, five options give three inline rows and a
                    // show-more link because 5 > 3; exactly three give no link.
                    if(netBankingDisplayList.size()<response.getResponse().getNetBankingDisplayCount()){
                        netBankingDisplayList.add(response.getResponse().getPaymentOptions().get(i));
                    }
                    netBankingOptions.add(response.getResponse().getPaymentOptions().get(i));
                }
            }
            // The server's UPI options are not listed themselves. The UPI row gets an "Apps" entry
            // only when isShowUpiApps is set and a "UPI ID" entry only when isAddNewUPI is set, so
            // upiOptions alone with both flags off adds nothing.
            if(upiOptions.size()>0 || response.getResponse().isAddNewUPI() || response.getResponse().isShowUpiApps()){
                if(response.getResponse().isShowUpiApps()){
                    selectedMethod=new PaymentMethod();
                    selectedMethod.setType("UPI");
                    // Code "upi" sends this entry to upiPayment in upi(). The "vpa" code of the
                    // next entry sends it to FragmentAddNewApi in paymentMethodSelection.
                    selectedMethod.setCode("upi");
                    selectedMethod.setName("Apps");
                    selectedMethod.setIcon(R.drawable.mask_group_upi);
                    upiArrayList.add(selectedMethod);
                }
                if(response.getResponse().isAddNewUPI()) {
                    selectedMethod=new PaymentMethod();
                    selectedMethod.setType("upi");
                    selectedMethod.setCode("vpa");
                    selectedMethod.setAddNewUPI(true);
                    selectedMethod.setName("UPI ID");
                    selectedMethod.setIcon(R.drawable.mask_group_upi);
                    upiArrayList.add(selectedMethod);
                }
            }
            if(netBankingDisplayList.size()>0) {
                currentConfig = new PayMentMethodConfig();
                currentConfig.setName("Netbanking");
                currentConfig.setBankPaymentMethods(netBankingDisplayList);
                currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.NET_BANK.toString());
                if(netBankingOptions.size()>response.getResponse().getNetBankingDisplayCount()){
                    currentConfig.setShowMore(true);
                }
                paymentConfigs.add(currentConfig);
            }
        }
        // Card entries are built only when the response carries their details. Both are flagged as
        // cards so paymentMethodSelection routes them to the card form.
        if(response.getResponse().getCreditCardDetails()!=null){
            creditCardMethod=new PaymentMethod();
            creditCardMethod.setCC(true);
            creditCardMethod.setCode("CC");
            creditCardMethod.setType("Credit_Card");
            creditCardMethod.setIcon(R.drawable.credit_card_1_1);
            creditCardMethod.setName("Credit Card");
            creditCardMethod.setCreditCardDetails(response.getResponse().getCreditCardDetails());
            ccArrayList.add(creditCardMethod);
        }
        if(response.getResponse().getDebitCardDetails()!=null){
            debitCardMethod=new PaymentMethod();
            debitCardMethod.setCC(true);
            debitCardMethod.setCode("DC");
            debitCardMethod.setIcon(R.drawable.debot_card_h);
            debitCardMethod.setType("Debit_Card");
            debitCardMethod.setName("Debit Card");
            // Marking the details as a debit card is how openAddCCCard later tells the two card
            // types apart.
            response.getResponse().getDebitCardDetails().setDebitCard(true);
            debitCardMethod.setCreditCardDetails(response.getResponse().getDebitCardDetails());
            ccArrayList.add(debitCardMethod);
        }
        if(upiArrayList.size()>0) {
            currentConfig = new PayMentMethodConfig();
            currentConfig.setName("UPI");
            currentConfig.setUpiCardPaymentMethods(upiArrayList);
            currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.UPI.name());
            paymentConfigs.add(currentConfig);
        }
        if(ccArrayList.size()>0) {
            currentConfig = new PayMentMethodConfig();
            // This card row is labelled "UPI & Cards", while the UPI entries above get their own
            // "UPI" row.
            currentConfig.setName("UPI & Cards");
            currentConfig.setUpiCardPaymentMethods(ccArrayList);
            currentConfig.setType(Utils.PAYMENT_METHOD_TYPES.CARD.name());
            paymentConfigs.add(currentConfig);
        }

        trackEvent("Custom PG Page",null,null);
        // The convenience-fee config is passed along with the rows. It stays null unless the
        // net-banking details asked for the fee to be shown.
        adapter.setData(paymentConfigs,convenienceFeeConfig);
    }

    /**
     * Routes a tapped method, but only while a gateway amount remains or the wallet is not
     * selected. A "vpa"-coded method of type upi asks for a new UPI ID first. Type VPA uses its
     * stored value as the VPA. Cards open the card form. The wallet code pays with no gateway
     * method, and anything else pays directly.
     */
    public void paymentMethodSelection(PaymentMethod paymentMethod) {
        if (Utils.convertStingToDouble(adapter.remaingAmount)>0||!isWalletSelected) {
            if (paymentMethod.getCode() != null && paymentMethod.getCode().equalsIgnoreCase("vpa")) {
                if (paymentMethod.getType().equalsIgnoreCase("upi")) {
                    trackEvent("Add UPI ID Initiated", null, null);
                    FragmentAddNewApi addNewApi = new FragmentAddNewApi(new AddDriverInterface() {
                        @Override
                        public void onSelect(Driver driver) {
                            // FragmentAddNewApi reports back through a Driver. A non-blank id
                            // means a UPI ID was created, and its name is used as the VPA for the
                            // payment. Otherwise the flow counts as cancelled, though a returned
                            // name is still copied onto the method.
                            if (driver != null && driver.getId() != null && driver.getId().trim().length() > 0) {
                                paymentMethod.setVpa(driver.getName());
                                trackEvent("New UPI ID created", paymentMethod, null);
                                initiatePayment(paymentMethod);
                            } else {
                                if (driver != null)
                                    paymentMethod.setVpa(driver.getName());
                                trackEvent("Add UPI ID Cancelled", null, null);
                            }
                        }
                    });
                    addNewApi.show(getSupportFragmentManager(), addNewApi.getTag());
                } else if (paymentMethod.getType().equalsIgnoreCase("VPA")) {
                    // A saved UPI ID keeps its address in value, which is copied into vpa for the
                    // payment.
                    paymentMethod.setVpa(paymentMethod.getValue());
                    trackEvent("New UPI ID created", paymentMethod, null);
                    initiatePayment(paymentMethod);
                }
            } else if (paymentMethod.isCC()) {
                openAddCCCard(paymentMethod, null);
            } else {
                if (paymentMethod.getCode() != null && paymentMethod.getCode().equalsIgnoreCase("wallet"))
                    initiatePayment(null);
                else
                    initiatePayment(paymentMethod);
            }
        }
    }

    /**
     * Shows the card form for the given method, prefilled with creditCard when one is passed. If
     * the form reports isSave, it reopens for the other card type and carries the entered card
     * over; nothing happens when that other type was not offered. Otherwise the payment starts
     * with the method the form returned.
     */
    private void openAddCCCard(PaymentMethod paymentMethod, CreditCard creditCard) {
        FragmentAddNewCC addNewCC=new FragmentAddNewCC(new PaymentMethodInterface() {
            @Override
            public void onSelect(PaymentMethod paymentMethod1, boolean isSave) {
                if(isSave){
                    // Reopen the card form with the other card type, keeping the entered card
                    if(paymentMethod1.getCreditCardDetails().isDebitCard()){
                        if(creditCardMethod!=null){
                            openAddCCCard(creditCardMethod,paymentMethod1.getCreditCard());
                        }
                    }else{
                        if(debitCardMethod!=null){
                            openAddCCCard(debitCardMethod,paymentMethod1.getCreditCard());
                        }
                    }
                }else{
                    initiatePayment(paymentMethod1);
                }
            }
        },paymentMethod,adapter.remaingAmount,creditCard);
        addNewCC.show(getSupportFragmentManager(),addNewCC.getTag());
    }

    /**
     * Opens the net-banking picker with the full option list as JSON, under the same
     * remaining-amount and wallet condition as paymentMethodSelection. The choice comes back under
     * request code 99.
     */
    public void selectNetBanking() {
        if (Utils.convertStingToDouble(adapter.remaingAmount)>0||!isWalletSelected) {
            Intent intent = new Intent(mContextActivity, ActivityCustomPGSelectNetBank.class);
            Bundle bundle = new Bundle();
            bundle.putString("list", GsonUtility.fromObjToStr(netBankingOptions));
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread. The label shows the adapter's
     * remaining amount at the moment of the call. Clicking pays with no gateway method, so only
     * the selected wallet part is sent.
     */
    public void setPayButton(boolean b) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(b){
                    binding.btnLyt.setVisibility(View.VISIBLE);
                    binding.btnPay.setText("Pay: "+Utils.getPrice(adapter.remaingAmount,mContextActivity));
                    binding.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initiatePayment(null);
                        }
                    });
                }else{
                    binding.btnLyt.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Builds the SDK parameters from the validate response and starts the gateway flow for the
     * chosen method. Customer name and phone fall back to the stored user values when blank, and
     * the stage defaults to "PROD" when the response leaves it null.
     */
    private void openPaymnet(Trip response,PaymentMethod selectedPaymentMethod) {
        hideLoader();
        HashMap<String, String> inputParams=new HashMap<>();
        paymentService= CFPaymentService.getCFPaymentServiceInstance();
        inputParams.put("appId", response.getAppId());
        inputParams.put("orderId", response.getOrderId());
        inputParams.put("orderAmount", response.getOrderAmount());
        inputParams.put("orderCurrency", "INR");
        inputParams.put("orderNote", response.getOrderNote());
        if(customerName!=null&&customerName.trim().length()>0)
            inputParams.put("customerName", customerName);
        else
            inputParams.put("customerName", mSharedPrefUtils.getValue("USER_NAME",""));

        if(customerPhone!=null&&customerPhone.trim().length()>0)
            inputParams.put("customerPhone", customerPhone);
        else
            inputParams.put("customerPhone", mSharedPrefUtils.getValue("MOBILENUMBER",""));
        inputParams.put("customerEmail", "cashfree-user-default-mail@carrier.example");
        inputParams.put("notifyUrl",response.getNotifyUrl());
        // A positive transaction charge is added to the order amount. For example, "1000" plus
        // "12.5" sends "1012.5", since the double sum is turned into a string.
        if(response.getTransactionCharge()!=null && Utils.convertStingToDouble(response.getTransactionCharge())>0){
            inputParams.put("orderAmount", (Utils.convertStingToDouble(response.getOrderAmount())+Utils.convertStingToDouble(response.getTransactionCharge()))+"");
        }
        if(selectedPaymentMethod.isCC()){
            // Card payments always overwrite the amount with order amount plus charge, and pass
            // the card fields from the card collected by FragmentPayCreditCardDetails with
            // card_save set to "1".
            inputParams.put("orderAmount", (Utils.convertStingToDouble(response.getOrderAmount())+Utils.convertStingToDouble(response.getTransactionCharge()))+"");
            inputParams.put("paymentOption","card");
            inputParams.put("card_number",selectedPaymentMethod.getCreditCard().getCardNumber());
            inputParams.put("card_cvv",selectedPaymentMethod.getCreditCard().getCvv());
            inputParams.put("card_expiryMonth",selectedPaymentMethod.getCreditCard().getMonth());
            inputParams.put("card_expiryYear",selectedPaymentMethod.getCreditCard().getYear());
            inputParams.put("card_holder",selectedPaymentMethod.getCreditCard().getCardHoldrName());
            inputParams.put("card_save","1");
            paymentService.doPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
        }else{
            // Types upi and vpa go through upi(), and net_banking passes the method's code as the
            // bank code. Any other type starts no SDK call.
            if (selectedPaymentMethod.getType().equalsIgnoreCase("upi") || selectedPaymentMethod.getType().equalsIgnoreCase("vpa")) {
                upi(inputParams, selectedPaymentMethod, response);
            }else if (selectedPaymentMethod.getType().equalsIgnoreCase("net_banking")) {
                inputParams.put("paymentOption","nb");
                inputParams.put("paymentCode",selectedPaymentMethod.getCode());
                paymentService.doPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
            }
        }
    }

    /**
     * Picks the SDK call by the method's code. For the two codes served by gPayPayment, readiness
     * is checked first; if the app is not ready, it falls back to doPayment with the VPA only when
     * one exists. The two codes served by phonePePayment follow the same pattern using
     * doesPhonePeExist. Code "upi", the Apps entry, uses upiPayment, and every other code uses
     * doPayment with upi_vpa.
     */
    private void upi(HashMap<String, String> inputParams, PaymentMethod selectedPaymentMethod, Trip response) {
        inputParams.put("paymentOption","upi");
        if (selectedPaymentMethod.getCode() != null && (selectedPaymentMethod.getCode().equalsIgnoreCase("com.google.android.apps.nbu.paisa.user") || selectedPaymentMethod.getCode().equalsIgnoreCase("gpay.sdk"))) {
            paymentService.isGPayReadyForPayment(mContextActivity, new GooglePayStatusListener() {
                @Override
                public void isReady() {
                    paymentService.gPayPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
                }

                @Override
                public void isNotReady() {
                    if (selectedPaymentMethod.getVpa() != null && selectedPaymentMethod.getVpa().trim().length() > 0) {
                        inputParams.put("upi_vpa", selectedPaymentMethod.getVpa());
                        paymentService.doPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
                    }
                }
            });
        } else if (selectedPaymentMethod.getCode() != null && (selectedPaymentMethod.getCode().equalsIgnoreCase("com.phonepe.app") || selectedPaymentMethod.getCode().equalsIgnoreCase("phonepe.sdk"))) {
            if (paymentService.doesPhonePeExist(mContextActivity, response.getStage()!=null?response.getStage():"PROD")) {
                paymentService.phonePePayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
            } else if (selectedPaymentMethod.getVpa() != null && selectedPaymentMethod.getVpa().trim().length() > 0) {
                inputParams.put("upi_vpa", selectedPaymentMethod.getVpa());
                paymentService.doPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
            }
        }else if(selectedPaymentMethod.getCode()!=null && selectedPaymentMethod.getCode().equalsIgnoreCase("upi")){
            paymentService.upiPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
        }else {
            inputParams.put("upi_vpa", selectedPaymentMethod.getVpa());
            paymentService.doPayment(ActivityCustomPGFlow.this, inputParams, response.getCfToken(), response.getStage()!=null?response.getStage():"PROD");
        }
    }

    /**
     * Stores the method for pay() and the later result handlers, then starts the payment. When a
     * wallet part is selected, the device credential is confirmed first, and the lock result then
     * calls pay().
     */
    private void initiatePayment(PaymentMethod paymentMethod) {
        Utils.hideSoftKeyboard(this);
        selectedMethod=paymentMethod;
        // Paying from the wallet needs the device lock to be confirmed first
        if(adapter.selctedWallet!=null){
            KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            // createConfirmDeviceCredentialIntent returns null when no secure lock is set.
            // Starting a null intent throws, so the catch below pays without the check.
            Intent intent = mKeyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.unlock), getResources().getString(R.string.confirm_pattern));
            try{
                startActivityForResult(intent, LOCK_REQUEST_CODE);
            }catch (Exception ex){
                pay();
            }
        }else{
            pay();
        }
    }

    /**
     * Shows one non-cancelable loader. The extra message line appears only for net banking; every
     * other method, or no method, hides it and sets the title to "Processing...".
     */
    private void showLoader(PaymentMethod selectedMethod) {
        if(loaderDialog==null){
            View view = View.inflate(this, R.layout.pg_page_loader, null);
            TextView messageTv=view.findViewById(R.id.message_tv);
            TextView titleTv=view.findViewById(R.id.title_tv);
            if(selectedMethod!=null && selectedMethod.getType()!=null && selectedMethod.getType().equalsIgnoreCase("net_banking")){
                messageTv.setVisibility(View.VISIBLE);
            }else{
                messageTv.setVisibility(View.GONE);
                titleTv.setText("Processing...");
            }
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
            materialAlertDialogBuilder.setView(view);
            materialAlertDialogBuilder.setCancelable(false);
            loaderDialog=materialAlertDialogBuilder.show();
        }
    }
    /**
     * Sends the payment split to the validate endpoint. A gateway part uses the adapter's
     * remaining amount, and a wallet part uses the wallet's selected amount. For example, a
     * remaining 300 by UPI plus 200 from the wallet sends two entries, 300.0 with the method's
     * details and 200.0 as WALLET.
     */
    private void pay() {
        showLoader(selectedMethod);
        HashMap<String ,Object> requestBody=new HashMap<>();
        requestBody.put("orderId",trip.getOrderId());
        ArrayList<HashMap<String ,Object>> multiPaymentDetails=new ArrayList<>();
        HashMap<String ,Object> paymentMethod;
        if(selectedMethod!=null){
            paymentMethod=new HashMap<>();
            paymentMethod.put("paymentMode",selectedMethod.getType());
            paymentMethod.put("returnUrl", "https://www.carrier.example/");
            paymentMethod.put("paymentView", "MOBILE");
            paymentMethod.put("amount",Utils.convertStingToDouble(adapter.remaingAmount));
            HashMap<String ,Object> paymentDetails=new HashMap<>();
            paymentDetails.put("appName",selectedMethod.getName());
            paymentDetails.put("code",selectedMethod.getCode());
            // The upi field is sent only when the method has a non-blank VPA.
            if(selectedMethod.getVpa()!=null && selectedMethod.getVpa().trim().length()>0)
                paymentDetails.put("upi",selectedMethod.getVpa());
            paymentMethod.put("paymentDetails",paymentDetails);
            multiPaymentDetails.add(paymentMethod);
        }
        if(adapter.selctedWallet!=null){
            paymentMethod=new HashMap<>();
            paymentMethod.put("paymentMode","WALLET");
            multiPaymentDetails.add(paymentMethod);
            // The amount is put after the map was added to the list. Because the list holds the
            // same map, the amount is still part of the request.
            paymentMethod.put("amount",Utils.convertStingToDouble(adapter.selctedWallet.getSelectedAmount()));
        }
        requestBody.put("multiPaymentDetails",multiPaymentDetails);
        Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).payment_validate(requestBody);
        if(call!=null) {
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity,false, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    isOnProcess = false;
                    if(isOnScreen) {
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            showTestPopup=false;
                            // A non-blank gateway token means part of the amount goes through the
                            // SDK. For cards the loader is closed and FragmentPayCreditCardDetails
                            // collects the card before openPaymnet; other methods go straight to
                            // openPaymnet.
                            if(response.getResponse()!=null && response.getResponse().getCfToken()!=null && response.getResponse().getCfToken().trim().length()>0) {
                                if (selectedMethod!=null) {
                                    if(selectedMethod.isCC()){
                                        hideLoader();
                                        FragmentPayCreditCardDetails payCreditCardDetails=new FragmentPayCreditCardDetails(new PaymentMethodInterface() {
                                            @Override
                                            public void onSelect(PaymentMethod creditCardRecord, boolean isSave) {
                                                    openPaymnet(response.getResponse(),creditCardRecord);
                                            }
                                        },selectedMethod,response.getResponse());
                                        payCreditCardDetails.show(getSupportFragmentManager(),payCreditCardDetails.getTag());
                                    }else{
                                        openPaymnet(response.getResponse(),selectedMethod);
                                    }
                                }
                            }else{
                                // No gateway token: the payment was fully covered without the gateway
                                hideLoader();
                                // The success status is set both as an intent extra and through a
                                // bundle, so a caller reading either form sees SUCCESS.
                                resultIntent=new Intent();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("txStatus","SUCCESS");
                                resultIntent.putExtra("txStatus","SUCCESS");
                                resultIntent.putExtras(bundle1);
                                paymentSuccess();
                            }
                        } else {
                            hideLoader();
                            // Status 458 opens the KYC sheet, and 461 opens ActivityWebView in
                            // MANUAL_KYC mode. Other statuses show the server message and, for a
                            // newly added UPI ID, record the failure reason.
                            if(response.getStatus().getCode()==458){
                                trackEvent("KYC Flow Initiated",selectedMethod,null);
                                openKyc();
                            }else if(response.getStatus().getCode()==461){
                                trackEvent("KYC Flow Initiated",selectedMethod,null);
                                Bundle bundle=new Bundle();
                                bundle.putString("pageMode","MANUAL_KYC");
                                Intent intent=new Intent(mContextActivity, ActivityWebView.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                                Utils.onSuccessCode(response.getStatus(), mContextActivity);
                                if (selectedMethod != null && selectedMethod.isAddNewUPI()) {
                                    trackEvent("Add UPI ID Failed", selectedMethod, response.getStatus().getMessage());
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    hideLoader();
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    hideLoader();
                }

                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    isOnProcess=false;
                    hideLoader();
                }
            });
        }
    }

    /**
     * Closes and forgets the loader, but only while isOnScreen is true. Setting it to null lets
     * the next showLoader build a fresh dialog with the message suited to its method.
     */
    private void hideLoader() {
        if(isOnScreen){
            if( loaderDialog!=null && loaderDialog.isShowing()){
                loaderDialog.dismiss();
            }
            loaderDialog=null;
        }

    }

    /**
     * Shows the KYC sheet. Its button opens ActivityKYCVerfication with the entity type and amount
     * under request code 765, and on RESULT_OK onActivityResult retries with the same
     * selectedMethod.
     */
    private void openKyc() {
        FragmentKYCVerfication paymentMethodUpdate=new FragmentKYCVerfication(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean isApiNeedToCall) {
                Bundle bundle=new Bundle();
                bundle.putString("mode",entityType);
                bundle.putString("amount",amount);
                Intent intent=new Intent(mContextActivity, ActivityKYCVerfication.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,765);
            }
        },entityType,amount);
        paymentMethodUpdate.show(getSupportFragmentManager(),paymentMethodUpdate.getTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SDK result. RESULT_OK sets REFRESH_NEED. txStatus SUCCESS keeps the returned intent as
        // the result and runs paymentSuccess. A txMsg is shown and passed back as RESULT_OK.
        // Anything else, including a non-OK result, shows "Payment Failed" and closes.
        if(requestCode==CFPaymentService.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mSharedPrefUtils.saveValue("REFRESH_NEED",true);
                if(data!=null) {
                    Bundle bundle=data.getExtras();
                    if(bundle.containsKey("txStatus") && bundle.getString("txStatus").equalsIgnoreCase("SUCCESS")){
                        resultIntent=data;
                        paymentSuccess();
                    }else if(bundle.containsKey("txMsg")){
                        BaseUtitlity.showToast(mContextActivity, bundle.get("txMsg").toString());
                        setResult(AppCompatActivity.RESULT_OK, data);
                        finish();
                    }else{
                        BaseUtitlity.showToast(mContextActivity, "Payment Failed");
                        finish();
                    }
                }else{
                    finish();
                }
            } else {
                BaseUtitlity.showToast(mContextActivity, "Payment Failed");
                finish();
            }
        }else if(requestCode==99){
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null && data.getExtras()!=null){
                    String json = data.getExtras().getString("payment_method");
                    if(json!=null && json.trim().length()>0){
                        PaymentMethod paymentMethod=(PaymentMethod) GsonUtility.getInstance().fromJson(json, new TypeToken<PaymentMethod>() {}.getType());
                        if(paymentMethod!=null){
                            initiatePayment(paymentMethod);
                        }
                    }
                }

            }
        }else if(requestCode==765){
            if (resultCode == Activity.RESULT_OK) {
                if(isOnScreen){
                    initiatePayment(selectedMethod);
                }
            }
        }else if (requestCode == LOCK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if(isOnScreen)
                pay();
            }
        }
    }

    /**
     * Counts the payment and opens the follow-up screens for payee payments other than fastag,
     * fuel recharge and bulk. Bulk payments are only counted. Fastag and fuel recharge get
     * neither. Every case then returns resultIntent as RESULT_OK and finishes. For example, a
     * stored count of 4 becomes 5.
     */
    private void paymentSuccess() {
        if(!(entityType.equalsIgnoreCase("fastag") || entityType.equalsIgnoreCase("FUEL_RECHARGE") || bulkPayment)){
            mSharedPrefUtils.saveValue("P2P_PAYMENTS_COUNT",mSharedPrefUtils.getValue("P2P_PAYMENTS_COUNT",0)+1);
            goToTransactionDetails();
            goToSuccess();
        }else if(bulkPayment){
            mSharedPrefUtils.saveValue("P2P_PAYMENTS_COUNT",mSharedPrefUtils.getValue("P2P_PAYMENTS_COUNT",0)+1);
        }
        setResult(AppCompatActivity.RESULT_OK,resultIntent);
        finish();
    }

    /**
     * Opens the transaction-details screen for the order, with an entity label and success message
     * chosen by type. WALLET and SELF also set refresh flags, WALLET_REFRESH_NEED being the one
     * onResume checks. FUEL_RECHARGE uses the result launcher and returns early, so it never
     * reaches ActivityTransactionDetails.
     */
    private void goToTransactionDetails() {
        Bundle bundle=new Bundle();
        bundle.putString("transactionId",trip.getOrderId());
        bundle.putBoolean("fromPaymentSuccess",true);
        if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
            bundle.putString("successMessage","Payment of  "+Utils.getPrice(amount,mContextActivity)+" successful");
            bundle.putBoolean("isFromOnline",true);
            Intent intent = new Intent(mContextActivity, ActivityFuelCardTransactionDetails.class);
            transactionDetails.launch(intent.putExtras(bundle));
            return;
        }else if(entityType.equalsIgnoreCase("DRIVER")){
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+ entityName+" successful");
            bundle.putString("entityType","Driver");
        }else if(entityType.equalsIgnoreCase("KHATA_SHOP")){
            bundle.putString("entityType", "Shop");
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful");
        }else if(entityType.equalsIgnoreCase("VENDOR")){
            bundle.putString("entityType", "Vendor");
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful");
        }else if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
            bundle.putString("entityType", "Vendor");
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful");
        }else if(entityType.equalsIgnoreCase("WALLET")){
            mSharedPrefUtils.saveValue("REFRESH_NEED",true);
            mSharedPrefUtils.saveValue("WALLET_REFRESH_NEED",true);
            bundle.putString("entityType", "wallet");
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to your wallet successful");
        }else if(entityType.equalsIgnoreCase("SELF")){
            mSharedPrefUtils.saveValue("REFRESH_NEED",true);
            bundle.putString("entityType", "User");
            bundle.putString("successMessage","Payment of "+Utils.getPrice(amount,mContextActivity)+" to your account successful");
        }
        Intent intent = new Intent(mContextActivity, ActivityTransactionDetails.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts the success animation with a message chosen by entity type. Types with no branch,
     * such as SELF or fastag, pass an empty message, and the wallet message uses the stored wallet
     * term.
     */
    private void goToSuccess() {
        String message="";
        if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
            message="Payment of  "+Utils.getPrice(amount,mContextActivity)+" successful";
        }else if(entityType.equalsIgnoreCase("DRIVER")){
            message="Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful";
        }else if(entityType.equalsIgnoreCase("KHATA_SHOP")){
            message="Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful";
        }else if(entityType.equalsIgnoreCase("VENDOR")){
            message="Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful";
        }else if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
            message="Payment of "+Utils.getPrice(amount,mContextActivity)+" to "+entityName+" successful";
        }else if(entityType.equalsIgnoreCase("WALLET")) {
            message="Payment of "+Utils.getPrice(amount,mContextActivity)+" to your "+mSharedPrefUtils.getValue("wallet_terminology","wallet")+" successful";
        }


        Intent intent = new Intent(mContextActivity, ActivityAnimation.class);
        Bundle b=new Bundle();
        b.putString("MESSAGE",message);
        b.putBoolean("isGifCardCheckNeed",true);
        intent.putExtras(b);
        startActivity(intent);
    }



    /**
     * Back goes only through testPaymentCheck; the default back handling is not called.
     */
    @Override
    public void onBackPressed() {
        testPaymentCheck();
    }

    /**
     * Home also goes through testPaymentCheck. The method returns false for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            testPaymentCheck();
        }
        return false;
    }

    /**
     * Closes the screen, but first shows FragmentTestPaymentCreate when showTestPopup is set and
     * the entity type is not null or SELF. That dialog's button closes the screen.
     */
    private void testPaymentCheck(){
        if(entityType!=null && !entityType.equalsIgnoreCase("SELF") && showTestPopup){
            FragmentTestPaymentCreate fragmentTestPaymentCreate=new FragmentTestPaymentCreate(new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isApiNeedToCall) {
                    finish();
                }
            });
            fragmentTestPaymentCreate.show(getSupportFragmentManager(),fragmentTestPaymentCreate.getTag());
        }else{
            finish();
        }
    }
    /**
     * Reports an event with the payee kind, amount and optional failure reason, UPI id, chosen
     * method and default method to both Utils trackers. SELF, WALLET and unknown types get no
     * paid_to field. Any exception is caught and dropped, so tracking cannot stop the payment
     * flow.
     */
    private void trackEvent(String event, PaymentMethod paymentMethod, String error){
        try{
            JSONObject jsonObject=new JSONObject();
            if(entityType.equalsIgnoreCase("DRIVER")){
                jsonObject.put("paid_to","driver");
            }else if(entityType.equalsIgnoreCase("KHATA_SHOP")){
                jsonObject.put("paid_to","shop");
            }else if(entityType.equalsIgnoreCase("VENDOR")){
                jsonObject.put("paid_to", "supplier");
            }else if(entityType.equalsIgnoreCase("fastag")){
                jsonObject.put("paid_to", "fastag recharge");
            }else if(entityType.equalsIgnoreCase("FUEL_RECHARGE")){
                jsonObject.put("paid_to", "diesel card recharge");
            }
            jsonObject.put("payment_amount",amount);
            if(error!=null)
                jsonObject.put("failure_reason",error);
            if(paymentMethod!=null)
                jsonObject.put("upi_id",paymentMethod.getVpa());
            if(paymentMethod!=null)
                jsonObject.put("payment_method_chosen",paymentMethod.getName());
            if(defaultPaymentName!=null )
                jsonObject.put("defualt_payment_method",defaultPaymentName);
            Utils.trackEvent(mContextActivity,event,jsonObject,null,null,null);
            Utils.trackInternalEvent(mContextActivity,event,jsonObject);
        }catch (Exception e){

        }
    }
    /**
     * Posts a payment-success update for the order. On 200 or 202 it opens the transaction-details
     * screen and stays open; any other status, failure or null body closes the screen through
     * closePGPage.
     */
    private void updatePayMnetStatus(){
        HashMap<String ,Object> body=new HashMap<>();
        body.put("orderId",trip.getOrderId());
        body.put("isPaymentSuccess",1);
        Call<CreateTripResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).payment_update(body);
        if(call!=null) {
            call.enqueue(new RetroCustumCallBack<CreateTripResponse>(mContextActivity,true, true, "", "") {
                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    isOnProcess = false;
                    if(isOnScreen){
                        if(response.getStatus().getCode()==200 || response.getStatus().getCode() == 202){
                            goToTransactionDetails();

                        }else{
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                            closePGPage();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    closePGPage();
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                    closePGPage();
                }

                @Override
                protected void onSuccessStatusNon200(int code, String msg) {
                    super.onSuccessStatusNon200(code, msg);
                    isOnProcess=false;
                    closePGPage();
                }
            });
        }
    }

    /**
     * Marks resultIntent with showSuccess when one exists, returns RESULT_OK and finishes, but
     * only while isOnScreen is true.
     */
    private void closePGPage(){
        if(isOnScreen){
            if(resultIntent!=null)
                resultIntent.putExtra("showSuccess",true);
            setResult(AppCompatActivity.RESULT_OK,resultIntent);
            finish();
        }
    }

    /**
     * Opens the wallet intro screen. When WALLET_REFRESH_NEED has been set in the meantime,
     * onResume refetches the options.
     */
    public void createWallet() {
        Bundle bundle=new Bundle();
        Intent intent=new Intent(mContextActivity, ActivityWalletIntro.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refetching, so each time it is set it triggers one refresh of
        // the payment options.
        if(mSharedPrefUtils.getValue("WALLET_REFRESH_NEED",false)){
            mSharedPrefUtils.saveValue("WALLET_REFRESH_NEED",false);
            getPreferedPaymentMethods(upiAppIds);
        }
    }
}
