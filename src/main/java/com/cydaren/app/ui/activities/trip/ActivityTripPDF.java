package com.cydaren.app.ui.activities.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydaren.app.datamodels.reponse.PDFResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.PDFDownload;
import com.cydaren.app.ui.custom_views.PDFShare;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityTripPdfBinding;

/**
 * The bill of one trip for its party: the server renders it as HTML for the preview; download and
 * share fetch the PDF link first. Takes "tripId" (or the "trip_id" of a deep link).
 */
public class ActivityTripPDF extends BaseActivity {

    ActivityTripPdfBinding binding;
    String tripId;
    /** Null until the PDF link is fetched by the first download or share. */
    String downloadUrl;
    boolean shareMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBanner = false;
        binding = ActivityTripPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
            if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                tripId = intentBundle.getString("trip_id");
            }
        }
        binding.bottamLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.btnGetStarted.setOnClickListener(v -> download(false));
        binding.btnGetStartedWhatsApp.setOnClickListener(v -> download(true));
        getData();
    }

    private void getData() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_pdf(tripId).enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.getSettings().setBuiltInZoomControls(true);
                    binding.webView.getSettings().setDisplayZoomControls(false);
                    binding.webView.getSettings().setUseWideViewPort(true);
                    binding.webView.loadDataWithBaseURL("", response.getResponse().getRenderTemplate(), "text/html", "UTF-8", "");
                    binding.bottamLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.webViewLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptySubTv.setText(response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void download(boolean share) {
        shareMode = share;
        if (downloadUrl != null) {
            checkPermissions();
            return;
        }
        if (isOnProcess) {
            return;
        }
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).trip_pdf(tripId).enqueue(new RetroCustumCallBack<PDFResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(PDFResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && response.getResponse() != null && response.getResponse().getS3Link() != null) {
                    downloadUrl = response.getResponse().getS3Link();
                    checkPermissions();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /** 2325 is the storage permission request; its grant comes back here. */
    private void checkPermissions() {
        if (!MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 2325)) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        if (shareMode) {
            new PDFShare(mContextActivity, downloadUrl, attachment -> {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, null);
        } else {
            new PDFDownload(mContextActivity, downloadUrl, attachment -> {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, "pdf");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2325 && MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            checkPermissions();
        }
    }
}
