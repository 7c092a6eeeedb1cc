/*
 * Shows and edits one party's profile settings. The content is hidden at start, the customer
 * record is loaded, and only when that succeeds are the customer's settings loaded and the layout
 * revealed. Toggling either switch or picking a reminder duration sends just the changed keys plus
 * customerId to the update endpoint. The server's reply then re-sets both switches and the
 * duration label. The options menu appears only once a customer has loaded, and saving an edit
 * reloads the customer and, through it, the settings.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.reponse.CustomerCreateResponse;
import com.cydaren.app.datamodels.reponse.GetCustomerSettings;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.FragmentAddCustomer;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Profile and profile/help URLs on three schemes open this screen; the library passes the
 * {customer_id} path value, the "is_deep_link_flag" marker and the "deep_link_uri" string as
 * intent extras, which viewInitialized reads back.
 */
@DeepLink({
        "sampleapp://app.sample.example/parties/{customer_id}/profile",
        "https://app.sample.example/parties/{customer_id}/profile",
        "http://app.sample.example/parties/{customer_id}/profile",
        "sampleapp://app.sample.example/parties/{customer_id}/profile/help",
        "http://app.sample.example/parties/{customer_id}/profile/help",
        "https://app.sample.example/parties/{customer_id}/profile/help"})
  public class ActivityCustomerSettings extends BaseActivity {

     // Party id used in every request and passed to the details screen; set from the launch bundle
     // and overwritten by the deep-link path value when present.
     Long customerId;
     @BindView(R.id.message_title)
     TextView messageTitle;
     @BindView(R.id.message_right_title)
      TextView messageRightTitle;
      @BindView(R.id.sub_message_title)
       TextView subMessageTitle;
     // Filled only by a successful getCustomer; until then it is null, which hides the options
     // menu and is what the tracking calls receive.
     Customer customer;
     @BindView(R.id.toolbar)
     Toolbar toolbar;
      @BindView(R.id.details_view)
     MaterialRippleLayout detailsView;

      @BindView(R.id.send_sms_sw)
     SwitchMaterial sendSmsSw;
           @BindView(R.id.include_bank_account_details_sw)
           SwitchMaterial includeBankAccountDetailsSw;
    @BindView(R.id.days_value_tv)
    TextView daysValueTv;
    @BindView(R.id.days_value_button)
    MaterialRippleLayout daysValueButton;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    // Choices for the reminder popup, replaced on each settings load; while empty, tapping the
    // days button only shows a toast.
    ArrayList<ReminderConfig>reminderConfigs=new ArrayList<>();
    // Launch-bundle value sent with the SMS toggle update and the profile view event.
    String mode;
    // Keeps the profile view event to one send, because getCustomerSettings runs again every time
    // an edit reloads the customer.
    boolean viewTracked=false;

    @Override
      protected void viewInitialized() {
        // Stays hidden until settings load successfully, so the switches are never shown in their
        // default unchecked state.
        topLayout.setVisibility(View.INVISIBLE);
          messageTitle.setText(mContextActivity.getResources().getString(R.string.party_details));
           // Changes are saved one at a time as they happen, so the save button is not needed
           // here; its click only closes the screen.
           btnSave.setVisibility(View.GONE);
          pageName="party_profile";
          setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
          if (intentBundle!=null){
            customerId=intentBundle.getLong("customerId");
            mode=intentBundle.getString("mode");
            // For a deep-link launch the id in the URL replaces any bundle id; the "" + prefix
            // always hands the parser a non-null string, "null" if the extra is missing.
            if (getIntent()!=null&&getIntent().getBooleanExtra("is_deep_link_flag",false)){
                Bundle extras = getIntent().getExtras();
                customerId=Utils.convertStingToLong(""+extras.getString("customer_id"));
                String deepLinkUri = extras.getString("deep_link_uri");
                // Only the profile/help links contain "help", so plain profile links never open
                // the help video.
                if (deepLinkUri!=null&&deepLinkUri.contains("help")){
                    getHelpVideo(pageName,mContextActivity,true);
                }
            }

        }
        toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        // A click listener, not a checked-change listener, so the setChecked calls made from
        // server replies do not send another update.
        sendSmsSw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A switch toggles before click listeners run, so isChecked here is already the
                // state the user just chose.
                HashMap<String, Object> map = new HashMap<>();
                map.put("sendSMSToParty",sendSmsSw.isChecked());
                map.put("mode",mode);
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (sendSmsSw.isChecked()){
                        // The event name follows the new state; any tracking exception is
                        // swallowed so the update below is still sent.
                        Utils.trackEvent(mContextActivity,"Single Party Profile Send SMS On",jsonObject,null,customer,null);
                    }else {
                        Utils.trackEvent(mContextActivity,"Single Party Profile Send SMS Off",jsonObject,null,customer,null);
                    }
                }catch (Exception e){}
                updateSettings(map);
            }
        });

        includeBankAccountDetailsSw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("shareBankDetails",includeBankAccountDetailsSw.isChecked());
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (includeBankAccountDetailsSw.isChecked()){
                        Utils.trackEvent(mContextActivity,"Single Party Profile Include Bank Details On",jsonObject,null,customer,null);
                    }else {
                        Utils.trackEvent(mContextActivity,"Single Party Profile Include Bank Details Off",jsonObject,null,customer,null);
                    }
                }catch (Exception e){}
                updateSettings(map);
            }
        });

        detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("customerId",customerId);
                Intent intent = new Intent(mContextActivity, ActivityPartyGSTDetails.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        daysValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(mContextActivity,view);
                // A null or empty list falls through to the toast instead of an empty popup.
                if (reminderConfigs!=null&&reminderConfigs.size()>0) {
                    // menu item ids are the indices into reminderConfigs
                    for (int i = 0; i < reminderConfigs.size(); i++) {
                        // Item id i and order i + 1 keep the menu in list order; e.g. tapping the
                        // third entry gives id 2 and so reminderConfigs.get(2).
                        menu.getMenu().add(1, i, i + 1, reminderConfigs.get(i).getDisplay());
                    }
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            HashMap<String, Object> map = new HashMap<>();
                            // Only count and unit are sent; the label is not changed here but is
                            // rewritten from the server reply in updateSettings.
                            map.put("reminderDuration", reminderConfigs.get(menuItem.getItemId()).getValue().getCount());
                            map.put("reminderDurationUnit", reminderConfigs.get(menuItem.getItemId()).getValue().getUnit());
                            updateSettings(map);
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("remind_me_value",reminderConfigs.get(menuItem.getItemId()).getValue().getCount());
                                Utils.trackEvent(mContextActivity,"Single Party Profile Remind Me Duration Changed",jsonObject,null,customer,null);

                            }catch (Exception e){}
                            return false;
                        }
                    });
                    menu.show();
                }else {
                    // Reached before settings have loaded or when the server returned no reminder
                    // options.
                    BaseUtitlity.showToast(mContextActivity,"Config not available");

                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    // The toolbar becomes the action bar before the load starts, so the menu rebuild after a
    // successful load has a bar to go into.
    setSupportActionBar(toolbar);
        // Starts the chain customer, then settings, that fills and reveals the screen.
        getCustomer();

    }



    @Override
      protected int contentViewId() {
          return R.layout.activity_customer_settings;
      }

     // Flags the screen busy and requests the customer by id. A status code of 200 or 2002 stores
     // the customer, fills the title and phone line, rebuilds the menu and chains to
     // getCustomerSettings. Any other code shows the server message and passes the status to
     // Utils.onSuccessCode. Each callback clears isOnProcess, and the views are only touched while
     // isOnScreen is set.
     private void getCustomer() {
          isOnProcess=true;
          try {
              RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomer(customerId+"").enqueue(new RetroCustumCallBack<CustomerCreateResponse>(mContextActivity,false,true,
                      "","") {
                  @Override
                  public void onFailure(Call<CustomerCreateResponse> call, Throwable t) {
                      super.onFailure(call, t);
                      isOnProcess=false;
                  }

                  @Override
                  protected void onSuccessStatus200Null() {
                      isOnProcess=false;
                  }

                  @Override
                  protected void onSuccessStatusNon200(int code, String message) {
                      super.onSuccessStatusNon200(code, message);
                      isOnProcess=false;
                  }

                  @Override
                  protected void onSuccessStatus200(CustomerCreateResponse response) {
                      isOnProcess=false;
                      if (isOnScreen) {
                          if (response.getStatus().getCode() == 200||response.getStatus().getCode() == 2002){
                              customer =response.getResponse();
                              messageTitle.setText(customer.getName());
                              // The phone subtitle is shown only for a non-blank number and is
                              // never hidden again here.
                              if (customer.getMobileNumber() != null && customer.getMobileNumber().trim().length() > 0) {
                                  Utils.setMobileNumber(subMessageTitle, customer.getMobileNumber());
                                  subMessageTitle.setVisibility(View.VISIBLE);
                              }

                              // Makes onCreateOptionsMenu run again now that customer is set, so
                              // the call and edit items appear.
                              invalidateOptionsMenu();
                              // Settings are requested only after the customer succeeds, so the
                              // view event below can carry the customer.
                              getCustomerSettings();
                          } else {
                              BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                              Utils.onSuccessCode(response.getStatus(),mContextActivity);
                          }
                      }
                  }
              });
          }catch (Exception e){}


      }




    // Loads the party's settings; on a status code of 200 or 202 it sets both switches, the
    // duration label and the popup choices, sends the view event once and reveals the content.
    // Other codes show the server message. Each callback clears isOnProcess.
    private void getCustomerSettings() {
        isOnProcess=true;
        try {
            RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerSettings(customerId+"").enqueue(new RetroCustumCallBack<GetCustomerSettings>(mContextActivity,false,true,
                    "","") {

                @Override
                protected void onSuccessStatus200(GetCustomerSettings response) {
                    isOnProcess=false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200 ||response.getStatus().getCode() == 202){
                            sendSmsSw.setChecked(response.getResponse().isSendSMSToParty());
                            includeBankAccountDetailsSw.setChecked(response.getResponse().isShareBankDetails());
                            // A positive duration shows "count unit", e.g. 7 with unit U gives "7
                            // U"; zero or below shows "Select".
                            if (response.getResponse().getReminderDuration()>0) {
                                daysValueTv.setText(response.getResponse().getReminderDuration() + " " + response.getResponse().getReminderDurationUnit());
                            }else {
                                daysValueTv.setText("Select");
                            }
                            // Only the load replaces the popup choices; update replies leave them
                            // as they are.
                            reminderConfigs=response.getResponse().getReminderConfig();
                            if (!viewTracked){
                                viewTracked=true;
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("send_sms_flag",response.getResponse().isSendSMSToParty());
                                    jsonObject.put("include_bank_details_flag",response.getResponse().isShareBankDetails());
                                    jsonObject.put("mode",mode);
                                    jsonObject.put("remind_me_value",response.getResponse().getReminderDuration());
                                    Utils.trackEvent(mContextActivity,"Single Party Profile View",jsonObject,null,customer,null);

                                }catch (Exception e){}
                            }
                            // First point where the content becomes visible; failed loads leave it
                            // hidden.
                            topLayout.setVisibility(View.VISIBLE);
                            btnSave.setVisibility(View.GONE);
                        }else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(),mContextActivity);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCustomerSettings> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess=false;
                }
            });
        }catch (Exception e){}


    }


    // Sends the caller's changed keys with customerId added and applies the reply the same way a
    // load does, so both switches and the label match the server after every change. A reply with
    // another code shows the server message, and each callback clears isOnProcess.
    private void updateSettings(HashMap<String,Object>map) {
        isOnProcess=true;
        try {
            // Adds the id to the caller's map in place; callers build a fresh map on each click.
            map.put("customerId",customerId);
            RetrofitWebConnector.getConnector(mSharedPrefUtils).updateCustomerSettings(map).enqueue(new RetroCustumCallBack<GetCustomerSettings>(mContextActivity,true,true,
                    "","") {

                @Override
                protected void onSuccessStatus200(GetCustomerSettings response) {
                    isOnProcess=false;
                    if (isOnScreen) {
                        // Accepts the same 200 and 202 codes as the settings load.
                        if (response.getStatus().getCode() == 200||response.getStatus().getCode() == 202) {
                            sendSmsSw.setChecked(response.getResponse().isSendSMSToParty());
                            includeBankAccountDetailsSw.setChecked(response.getResponse().isShareBankDetails());
                            if (response.getResponse().getReminderDuration()>0) {
                                daysValueTv.setText(response.getResponse().getReminderDuration() + " " + response.getResponse().getReminderDurationUnit());
                            }else {
                                daysValueTv.setText("Select");
                            }
                            // Also reveals the content if an update finishes first.
                            topLayout.setVisibility(View.VISIBLE);
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(),mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCustomerSettings> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess=false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess=false;
                }
            });
        }catch (Exception e){}

    }


    // ButterKnife.bind fills every @BindView field from this activity's layout.
    @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          ButterKnife.bind(this);
      }
        // Nothing is inflated while customer is null; once loaded, the call item is visible only
        // for a non-blank number. Returning true lets the menu be shown.
        @Override
              public boolean onCreateOptionsMenu(Menu menu) {
                if (customer!=null) {
                    getMenuInflater().inflate(R.menu.customer_settings_menu, menu);
                    MenuItem callItem=menu.findItem(R.id.action_call);
                    if (callItem!=null){
                        if (customer!=null&&customer.getMobileNumber()!=null&&customer.getMobileNumber().trim().length()>0) {
                            callItem.setVisible(true);
                        }else {
                           callItem.setVisible(false);
                        }
                    }
                }

            return true;
        }

    @Override
      public boolean onOptionsItemSelected(MenuItem item) {
          switch (item.getItemId()){
              case R.id.action_call:
                  if (customer!=null) {
                      // Calls the party's saved number; the menu hides this item when the number
                      // is blank.
                      openDailer(mContextActivity, customer.getMobileNumber(), "single-party", "party");

                  }
                  break;
              case R.id.action_edit:
                  // Opens the edit sheet for the loaded customer; after a save it sets the
                  // REFRESH_NEED flag and reloads the customer, which also reloads the settings.
                  FragmentAddCustomer fragment=new FragmentAddCustomer(customer, new AddCustomerInterface() {
                      @Override
                      public void onSelect(Customer customer) {
                          mSharedPrefUtils.saveValue("REFRESH_NEED",Boolean.TRUE);
                          getCustomer();
                      }
                  },false);
                  fragment.show(getSupportFragmentManager(),fragment.getTag());
                  break;
              // Back arrow closes the screen; as the last case it needs no break.
              case android.R.id.home:
                  finish();
          }
            // Every item, handled or not, is also passed to the superclass.
            return super.onOptionsItemSelected(item);
        }
}
