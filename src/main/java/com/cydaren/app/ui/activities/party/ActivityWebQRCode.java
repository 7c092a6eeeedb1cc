/*
 * Shows an intro screen with a button that opens a camera scanner, then sends the scanned QR token
 * to the server for login. The button runs openScan, which starts MultiScannerActivity with
 * request code 3999 when the camera permission check passes; otherwise onRequestPermissionsResult
 * calls openScan again once the check on the result passes. onActivityResult reads the first
 * scanned string as JSON and hands its "token" value to qrCodeVaidation, which posts it and shows
 * the server's message in a toast. The isOnProcess flag is raised while the request runs and
 * cleared by each of the four overridden callbacks.
 */
package com.cydaren.app.ui.activities.party;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.MultiScannerActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityWebQrCodeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Lets the listed custom-scheme, https and http qr-login addresses open this screen directly.
 */
@DeepLink({"ledgerlink://portal.example/profile/qr-login", "https://portal.example/profile/qr-login",
    "http://portal.example/profile/qr-login"})
public class ActivityWebQRCode extends BaseActivity {

    // Inflated in onCreate; its root becomes the content view, and setViews reads its toolbar,
    // button and image from it.
    ActivityWebQrCodeBinding binding;
    // Returns -1 because onCreate sets the content view itself from the binding.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {
    }

    // Logs the scanner view event on every call, even when permission is missing. The scan only
    // starts when the camera permission check returns true, and its result comes back to
    // onActivityResult under request code 3999.
    private void openScan() {
        Utils.trackEvent(mContextActivity, "QR login scanner view", new JSONObject(), null, null, null);

        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(this)) {
            try {
                JSONObject jsonObject = new JSONObject();
                Utils.trackEvent(mContextActivity, "Single Trip LR Ewaybill scanner initiated", jsonObject, null, null, null);
            } catch (Exception e) {

            }
            Bundle b = new Bundle();
            b.putInt("MODE", 0);
            b.putBoolean("isQrCodeSacn", true);
            Intent i = new Intent(mContextActivity, MultiScannerActivity.class);
            i.putExtras(b);
            startActivityForResult(i, 3999);
        }
    }

    // Calls super first, then retries openScan when the helper's check of this result passes; the
    // request code is handed to the helper and is not compared here.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            openScan();
        }
    }


    // Raises isOnProcess before the request is sent and posts the token with an empty map as the
    // extra body; any exception while building the call is swallowed.
    private void qrCodeVaidation(String qrToken) {
        try {

            isOnProcess = true;
            RetrofitWebConnector.getConnector(mSharedPrefUtils)
                .authenticate_qr(qrToken, new HashMap<>())
                .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int status, String message) {
                        super.onSuccessStatusNon200(status, message);
                        isOnProcess = false;
                    }

                    // The body's own status code is checked again: 200 shows a success toast even
                    // if the screen is gone, and any other code shows the message only while the
                    // screen is visible.
                    @Override
                    protected void onSuccessStatus200(GeneralResponse response) {
                        isOnProcess = false;

                        if (response.getStatus().getCode() == 200) {
                            BaseUtitlity.showToastSuccess(context, response.getStatus().getMessage());
                        } else {
                            if (isOnScreen) {
                                BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            }
                        }

                    }


                });
        } catch (Exception e) {
        }
    }

    // Handles only request 3999 with RESULT_OK, so a cancelled scan does nothing. Only the first
    // barcode in the "Content" list is used, and it must be non-blank after trimming.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3999 && resultCode == RESULT_OK) {
            Utils.trackEvent(mContextActivity, "QR login scan success ", new JSONObject(), null, null, null);

            if (data != null && data.getExtras() != null) {
                ArrayList<String> barcodes = data.getExtras().getStringArrayList("Content");
                // Example: a first entry made only of spaces trims to length 0 and is ignored
                // without any toast.
                if (barcodes != null && barcodes.size() > 0 && barcodes.get(0).trim().length() > 0) {
                    try {
                        // The QR content must be JSON with a "token" key; content that is not JSON
                        // shows the same invalid QR message from the catch.
                        JSONObject jsonObject = new JSONObject(barcodes.get(0));
                        if (jsonObject.has("token"))
                            qrCodeVaidation(jsonObject.get("token").toString());
                        else {
                            BaseUtitlity.showToast(mContextActivity,"Please scan valid QR");
                        }
                    } catch (Exception e) {
                        BaseUtitlity.showToast(mContextActivity,"Please scan valid QR");
                    }


                }
            }
        }

    }

    // The home arrow finishes the screen, but the item is still passed on to super.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setViews, which reads its views.
        binding = ActivityWebQrCodeBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        setViews();
    }

    // Installs the toolbar as the action bar with a back arrow, so the home item reaches
    // onOptionsItemSelected. Then it fills the titles and image and wires the button to openScan.
    void setViews() {

        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.transport_book_web));
        binding.customToolBar.subMessageTitle.setText(mContextActivity.getResources().getString(R.string.transport_book_from_your_computer));

        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        binding.customToolBar.subMessageTitle.setVisibility(View.VISIBLE);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openScan();
            }
        });
        binding.imageIv.setImageResource(R.drawable.group_qr);

        Utils.trackEvent(mContextActivity, "Qr login intro view", new JSONObject(), null, null, null);
    }
}
