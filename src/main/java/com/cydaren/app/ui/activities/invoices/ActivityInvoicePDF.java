/*
 * Loads an invoice's rendered HTML and its PDF link in one request and shows the HTML in a
 * WebView. The loaded invoice and the config feed the edit sheets. Edit opens
 * FragmentEditInvoiceDetails, whose chosen section number reaches edit, which opens the matching
 * sheet with a callback that calls load again after a save. Share needs both the PDF link from
 * load and the storage permission check, and it runs again once that permission is granted.
 */
package com.cydaren.app.ui.activities.invoices;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.reponse.GetInvoicePDFResponse;
import com.cydaren.app.interfaces.AddCustomerInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.PDFShare;
import com.cydaren.app.ui.fragments.invoices.FragmentAddBankDetailsToInvoice;
import com.cydaren.app.ui.fragments.invoices.FragmentAddGSTToInvoice;
import com.cydaren.app.ui.fragments.invoices.FragmentAddUserInfoToInvoice;
import com.cydaren.app.ui.fragments.invoices.FragmentEditInvoiceDetails;
import com.cydaren.app.ui.fragments.invoices.FragmentUpdateInvoiceBasicDetails;
import com.cydaren.app.ui.fragments.invoices.FragmentUpdateInvoiceOtherDetails;
import com.cydaren.app.ui.fragments.invoices.FragmnetAddCutomerInfoToInvoice;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityInvoicePdfBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Preview of an invoice ("invoiceId" or deep link /invoices/{invoice_id}/preview) rendered from
 * the server's template. Edit offers the invoice sections (FragmentEditInvoiceDetails) and opens
 * the chosen edit sheet; every saved change reloads the preview. Share sends the PDF.
 */
public class ActivityInvoicePDF extends BaseActivity {

    ActivityInvoicePdfBinding binding;
    String invoiceId;
    Invoice invoice;
    /**
     * PDF address from the last load; share does nothing while it is null.
     */
    String pdfLink;
    Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Its edit sheets are not put back after a recreate (each had the invoice from this page, and closed
        // the app without it): the page loads the invoice anew from its extras.
        super.onCreate(null);
        binding = ActivityInvoicePdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.invoices);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        invoiceId = intentBundle != null ? intentBundle.getString("invoiceId") : null;
        // A deep-link launch takes its id from invoice_id instead.
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            invoiceId = getIntent().getStringExtra("invoice_id");
        }
        // The in-memory config is used first; otherwise it is parsed from the CONFIG_RESPONSE
        // preference, falling back to "{}" when that is absent.
        config = SharedPrefUtils.getConfig();
        if (config == null) {
            config = GsonUtility.fromStrToObj(mSharedPrefUtils.getValue("CONFIG_RESPONSE", "{}"), Config.class);
        }
        binding.btnEdit.setOnClickListener(v -> {
            // Edit is ignored until the invoice has loaded, since every edit sheet is given it.
            if (invoice != null) {
                FragmentEditInvoiceDetails sheet = new FragmentEditInvoiceDetails(false, this::edit, config);
                sheet.show(getSupportFragmentManager(), sheet.getTag());
            }
        });
        binding.btnShare.setOnClickListener(v -> share());
        // JavaScript is enabled for the loaded template. The wide viewport with an initial scale
        // of 1 lets a wide page open zoomed out to fit the screen.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setInitialScale(1);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar set in load is hidden here, once the page has rendered, rather
                // than when the reply arrives.
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        load();
    }

    private void load() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitWebConnector.getConnector(mSharedPrefUtils).invoice_pdf(invoiceId).enqueue(new RetroCustumCallBack<GetInvoicePDFResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetInvoicePDFResponse response) {
                if (!isOnScreen) {
                    return;
                }
                if (response.getResponse() != null) {
                    // The invoice and the toolbar number are refreshed on every load, so edit
                    // sheets opened later get the saved version.
                    invoice = response.getResponse().getInvoiceData();
                    if (invoice != null && invoice.getInvoiceDetails() != null) {
                        binding.customToolBar.messageTitle.setText(invoice.getInvoiceDetails().getInvoiceNumber());
                    }
                    pdfLink = response.getResponse().getS3Link();
                    // The template is taken from inside the response first, and from the top level
                    // of the reply otherwise.
                    String template = response.getResponse().getRenderTemplate() != null ? response.getResponse().getRenderTemplate() : response.getRenderTemplate();
                    // With no template the empty image shows and an empty page is loaded, which
                    // still ends in onPageFinished and hides the progress bar.
                    binding.emptyIv.setVisibility(template == null ? View.VISIBLE : View.GONE);
                    binding.webView.loadDataWithBaseURL("", template != null ? template : "", "text/html", "UTF-8", "");
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.emptyIv.setVisibility(View.VISIBLE);
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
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

    /**
     * Opens the edit sheet of the section chosen in FragmentEditInvoiceDetails: 1 invoice info,
     * 2 party, 3 your info, 4 bank, 5 more info, 6 GST.
     */
    private void edit(int section) {
        // Every sheet gets this same callback, which ignores its argument, sets REFRESH_NEED and
        // reloads this preview.
        AddCustomerInterface reload = customer -> {
            mSharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE); // the party's page reloads its invoices
            load();
        };
        BottomSheetDialogFragment sheet;
        if (section == 1) {
            sheet = new FragmentUpdateInvoiceBasicDetails(invoice, reload);
        } else if (section == 2) {
            sheet = new FragmnetAddCutomerInfoToInvoice(invoice, reload);
        } else if (section == 3) {
            sheet = new FragmentAddUserInfoToInvoice(invoice, reload);
        } else if (section == 4) {
            sheet = new FragmentAddBankDetailsToInvoice(invoice, reload);
        } else if (section == 5) {
            sheet = new FragmentUpdateInvoiceOtherDetails(invoice, reload);
        } else {
            // Any section other than 1 to 5 falls through to the GST sheet, the only one also
            // given the config.
            sheet = new FragmentAddGSTToInvoice(invoice, reload, config);
        }
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void share() {
        // Nothing is shared before load has set a link, or while the storage permission check
        // fails.
        if (pdfLink != null && MarshMelloPermissionManager.marshMellowPermissionReadWrite(mContextActivity, 2325)) {
            ActivityInvoiceDetails.sendEvent(mContextActivity, invoice, "Invoice PDF shared", null);
            binding.progressBar.setVisibility(View.VISIBLE);
            // The progress bar stays up until PDFShare reports back through this callback.
            new PDFShare(mContextActivity, pdfLink, attachment -> {
                if (isOnScreen) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the result shows every permission granted, share runs again so the original tap
        // still completes.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(mContextActivity, requestCode, permissions, grantResults)) {
            share();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
