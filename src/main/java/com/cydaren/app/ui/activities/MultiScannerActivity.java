/*
 * Collects the text of scanned codes from the camera view or from a gallery picture into one list
 * without duplicates, and returns that list to the caller. Both sources feed addCode. In mode 0 it
 * finishes right after the first new code; in any other mode it updates the last-code and count
 * labels. The camera starts in onResume, with this activity as its result handler, and stops in
 * onPause. Done, and mode 0's first code, leave through finishWithCodes, which sets the result.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import in.cydaren.app.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera scanner for QR codes and barcodes. MODE 0 returns the first code read; any other mode
 * collects codes until Done. The codes go back as the string list "Content". "isQrCodeSacn"
 * limits the camera to QR codes. A code can also be read from a picture chosen from the gallery
 * (the toolbar's right title).
 */
public class MultiScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    TextView messageTitle;
    TextView messageRightTitle;
    TextView subMessageTitle;
    Toolbar toolbar;
    ZXingScannerView zbarScannerView;
    TextView textViewAwb;
    TextView textViewAwbCount;
    AppCompatButton btnDone;
    LinearLayout bottomLayout;
    View viewTransperant;
    LinearLayout topLayout;
    LinearLayout webTv;

    /**
     * 0 ends the screen on the first accepted code; any other value keeps scanning and shows the
     * bottom bar.
     */
    int mode = 0;
    boolean isQrCodeScan;
    /**
     * Codes in scan order, with no blanks or repeats; this very list is put into the result
     * bundle.
     */
    final ArrayList<String> codes = new ArrayList<>();

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A null uri means the picker was left without a choice, and nothing
     * happens then.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            String code = decodeImage(uri);
            if (code != null) {
                addCode(code);
            } else {
                // Shown only when no code could be read from the picture; a repeated or blank code
                // is dropped quietly by addCode instead.
                BaseUtitlity.showToast(mContextActivity, "Please scan valid QR");
            }
        }
    });

    @Override
    protected int contentViewId() {
        return R.layout.activity_multi_scanner;
    }

    @Override
    protected void viewInitialized() {
        // Without extras the defaults stay: mode 0 and every format the scanner view reads.
        if (intentBundle != null) {
            mode = intentBundle.getInt("MODE", 0);
            isQrCodeScan = intentBundle.getBoolean("isQrCodeSacn", false);
        }
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);
        messageTitle.setText(isQrCodeScan ? "Scan QR code" : "Scan");
        subMessageTitle.setVisibility(View.GONE);
        messageRightTitle.setText("Gallery");
        messageRightTitle.setOnClickListener(v -> pickImage.launch("image/*"));
        webTv.setVisibility(isQrCodeScan ? View.VISIBLE : View.GONE);
        // In mode 0 the first code closes the screen, so the count bar is not needed.
        bottomLayout.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        if (isQrCodeScan) {
            zbarScannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        btnDone.setOnClickListener(v -> finishWithCodes());
        // With no codes yet this sets an empty last-code label and a count of 0.
        showCodes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again before each camera start, so results after a pause and resume
        // still reach handleResult.
        zbarScannerView.setResultHandler(this);
        zbarScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zbarScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // In mode 0 this finishes the activity, so the preview is not resumed.
        addCode(rawResult.getText());
        if (mode != 0) {
            // The scanner view stops after delivering a result; resuming lets it read the next
            // code, and a repeat of a code already held is ignored by addCode.
            zbarScannerView.resumeCameraPreview(this);
        }
    }

    void addCode(String code) {
        // Only the emptiness check trims; the code is stored as read, so " A" and "A" count as two
        // codes.
        if (code == null || code.trim().isEmpty() || codes.contains(code)) {
            return;
        }
        codes.add(code);
        if (mode == 0) {
            finishWithCodes();
            return;
        }
        showCodes();
    }

    private void showCodes() {
        // Shows the most recent code: after A then B, the label shows B and the count shows 2.
        textViewAwb.setText(codes.isEmpty() ? "" : codes.get(codes.size() - 1));
        textViewAwbCount.setText(String.valueOf(codes.size()));
    }

    private void finishWithCodes() {
        // Done pressed before any code was read ends as canceled, with no data.
        if (codes.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle b = new Bundle();
            b.putStringArrayList("Content", codes);
            setResult(RESULT_OK, new Intent().putExtras(b));
        }
        finish();
    }

    /**
     * The text of the QR code or barcode in the picture, or null when none is found.
     */
    String decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // One ARGB int per pixel, taken at the picture's full size: a 1000×800 image gives
            // 800000 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // MultiFormatReader is not limited to QR here, even when isQrCodeScan is set; decode
            // throws when it finds no code.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // Covers an unreadable uri, a failed stream and a picture without a code alike.
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This path does not go through finishWithCodes, so codes collected in multi mode are
            // not put in the result here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
