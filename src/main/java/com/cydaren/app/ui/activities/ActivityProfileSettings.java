/*
 * Shows three alert switches (SMS, WhatsApp and app notifications) set from the user stored under
 * USER_OBJECT, and saves each change on its own. A toggle calls update, which sends the user id
 * and that one consent key to update_user. A good answer stores the returned user through
 * Utils.saveUserDetails. A rejected or failed one flips the switch back without sending again.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityProfileSettingsBinding;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Account preferences: SMS, WhatsApp and app notification alerts. Each switch is saved on the
 * user at once (update_user) and the returned user is stored.
 */
public class ActivityProfileSettings extends BaseActivity {

    private ActivityProfileSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        setViews();
    }

    private void setViews() {
        String userString = mSharedPrefUtils.getValue("USER_OBJECT", "");
        if (StringUtils.isValidString(userString)) {
            User user = GsonUtility.fromStrToObj(userString, User.class);
            // These are set before the listeners are attached below, so loading the stored state
            // sends no update; with no stored user, all three keep their layout defaults.
            binding.smsAlertsSw.setChecked(user.isSmsConsent());
            binding.whatsAppAlertsSw.setChecked(user.isWhatsappConsent());
            binding.notifiedAlertsSw.setChecked(user.isNotificationConsent());
        }
        binding.smsAlertsSw.setOnCheckedChangeListener((b, checked) -> update(b, "smsConsent", checked));
        binding.whatsAppAlertsSw.setOnCheckedChangeListener((b, checked) -> update(b, "whatsappConsent", checked));
        binding.notifiedAlertsSw.setOnCheckedChangeListener((b, checked) -> update(b, "notificationConsent", checked));
    }

    private void update(CompoundButton button, String key, boolean checked) {
        // The request holds only the user id and the changed key; for example, switching SMS on
        // sends id plus smsConsent true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSharedPrefUtils.getValue("USERID", ""));
        map.put(key, checked);
        Utils.trackEvent(this, "Settings - " + key + " changed", Utils.getJSONWithProp("enabled", checked));
        RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(map).enqueue(new RetroCustumCallBack<GetLoginResponse>(this, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetLoginResponse response) {
                // Either 200 or 202 with a user in the response counts as saved; any other code
                // reverts the switch and shows the server's message.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && response.getResponse() != null && response.getResponse().getUser() != null) {
                    Utils.saveUserDetails(response.getResponse().getUser(), mSharedPrefUtils, mContextActivity, null);
                } else {
                    revert(response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                super.onSuccessStatusNon200(statusCode, message);
                // super handles the non-200 case first, and the revert adds no message of its own.
                revert(null);
            }

            @Override
            public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                super.onFailure(call, t);
                revert(null);
            }

            /**
             * The switch goes back to its old state when the change was not saved.
             */
            private void revert(String message) {
                // Leaves the switch alone once the screen is no longer shown.
                if (!isOnScreen) {
                    return;
                }
                if (message != null) {
                    BaseUtitlity.showToast(mContextActivity, message);
                }
                // The listener is removed before the switch is flipped back; otherwise setChecked
                // would fire it and send the old value as a new update. It is then put back with
                // the same key, so later toggles save as before.
                button.setOnCheckedChangeListener(null);
                button.setChecked(!checked);
                button.setOnCheckedChangeListener((b, c) -> update(b, key, c));
            }
        });
    }
}
