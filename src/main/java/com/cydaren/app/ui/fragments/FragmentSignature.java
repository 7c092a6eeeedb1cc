/*
 * Shows a bottom-sheet dialog in which the user draws a signature on an InkView, saves it as a
 * JPEG file and uploads that file. onCreate sets the sheet theme, onCreateView inflates and binds
 * the views and captures context, preferences and the host activity, and onViewCreated sizes the
 * pad and wires the touch, Clear and Save handlers. onStart and every global layout pass call
 * scrollAllView, which keeps the sheet non-cancelable and sets its peek height to the full content
 * height. Save writes the bitmap to a file and hands the path to uploadImages, whose result is
 * applied on the UI thread only while the fragment is still alive.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.signature.InkView;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * The host must be a BaseActivity, because onCreateView casts the context to it.
 */
public class FragmentSignature extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.clear_button_button)
    MaterialRippleLayout clearButtonButton;
    @BindView(R.id.signature_pad)
    InkView signaturePad;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.draw_signature_tv)
    TextView drawSignatureTv;
    /**
     * Captured in onCreateView and null before it; the Save handler and the upload callback both
     * read it.
     */
    Context context;
    /**
     * Set true by any touch on the pad and false by Clear; Save decides by
     * signaturePad.isViewEmpty() instead of this flag.
     */
    boolean hasSignature = false;

    SharedPrefUtils sharedPrefUtils;
    /**
     * Remote name of the uploaded file, rebuilt on each call to uploadImages.
     */
    String imagePath;
    ImageUploaderInterface uploadCallback;
    BaseActivity activity;
    /**
     * Cleared in onDestroy so an upload result arriving later no longer touches views or dismisses
     * the sheet.
     */
    boolean active = true;

    public FragmentSignature() {
    }

    /**
     * Only this constructor sets uploadCallback. A sheet built with the no-arg constructor skips
     * the callback on a successful upload.
     */
    public FragmentSignature(ImageUploaderInterface uploaded) {
        uploadCallback = uploaded;
    }

    /**
     * Runs from onStart and from every global layout pass, so each step here must tolerate being
     * repeated; getDialog() is non-null by onStart.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setCancelable(false) stops Back from closing the dialog on its own, so this listener
        // restores Back as an explicit dismiss.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // design_bottom_sheet is the Material sheet container; WRAP_CONTENT makes it only as tall
        // as the layout.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posting defers the read until after layout, when getMeasuredHeight() holds the real
        // height; a peek equal to that height shows the whole sheet on open.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // The cast assumes the parent is the Material sheet container, whose behavior is a
            // BottomSheetBehavior.
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Swaps Save for the progress bar so the upload cannot be started twice, and restores Save
     * when the result comes back.
     */
    private void uploadImages(String path) {
        progressBar.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        imagePath = System.currentTimeMillis() + ".jpg";
        // With USERID "7" and a time of 123 ms the remote name is "Production/7123.jpg"; a missing
        // USERID leaves just the time.
        imagePath = "Production/" + sharedPrefUtils.getValue("USERID", "") + imagePath;
        new SingeImageUploader(context, path, imagePath, new ImageUploaderInterface() {
            @Override
            public void onComplete(boolean success, String message) {
                try {
                    if (active) {
                        // The uploader may call back off the main thread, and views may only be
                        // changed on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                btnSave.setVisibility(View.VISIBLE);
                                // On success the optional callback runs before dismiss; on failure
                                // the message goes to Utils.checkUploadMessage and the sheet stays
                                // open with Save shown again for a retry.
                                if (success) {
                                    if (uploadCallback != null)
                                        uploadCallback.onComplete(true, message);
                                    dismiss();
                                } else {
                                    Utils.checkUploadMessage(message, context);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }).startSync();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife fills the @BindView fields, which onViewCreated
        // needs.
        View rootView = View.inflate(getContext(), R.layout.fragmnet_signature, null);
        ButterKnife.bind(this, rootView);
        context = getContext();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme has to be set before the dialog is created, which is why it happens
        // here and not in onStart.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Never removed, so scrollAllView reruns whenever the content changes size, for example
        // when Clear or the progress bar appears.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollAllView();
            }
        });

        try {
            JSONObject loadParams = new JSONObject();
            Utils.trackEvent(context, "Single Trip LR Signature initiated", loadParams, null, null, null);
        } catch (Exception e) {

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Clear stays hidden until the first touch on the pad.
        clearButtonButton.setVisibility(View.GONE);

        int width = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;

        // The pad is two thirds of the screen width tall: 1080 px wide gives (int)(1080 / 1.5) =
        // 720 px.
        signaturePad.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / 1.5)));
        // Returning false leaves the event unconsumed by this listener, so InkView still receives
        // the touch and draws it.
        signaturePad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawSignatureTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                hasSignature = true;
                btnSave.setEnabled(true);
                btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.royal_b)));
                btnSave.setTextColor(Color.WHITE);
                clearButtonButton.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Starts enabled but with the grey tint; an empty pad is caught in the click handler, not
        // by disabling the button.
        btnSave.setEnabled(true);
        btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_331a1a1a)));
        btnSave.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));

        // Returns the sheet to its initial look and empties the pad.
        clearButtonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawSignatureTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                hasSignature = false;
                btnSave.setEnabled(true);
                btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_331a1a1a)));
                btnSave.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                clearButtonButton.setVisibility(View.GONE);
                signaturePad.clear();

                try {
                    JSONObject loadParams = new JSONObject();
                    Utils.trackEvent(context, "Single Trip LR Signature cleared", loadParams, null, null, null);
                } catch (Exception e) {

                }
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad only turns the hint red; nothing is saved or uploaded.
                if (signaturePad.isViewEmpty()) {
                    drawSignatureTv.setTextColor(context.getResources().getColor(R.color.red_A700));
                } else {
                    // Request code 103; when this returns false the tap does nothing more, and
                    // Save has to be tapped again.
                    if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(activity, 103)) {
                        try {
                            JSONObject loadParams = new JSONObject();
                            Utils.trackEvent(context, "Single Trip LR Signature added", loadParams, null, null, null);
                        } catch (Exception e) {

                        }
                        // The bitmap is compressed as JPEG, which has no alpha channel.
                        Bitmap bitmap = signaturePad.getBitmap(Color.WHITE);
                        String signature = "";
                        // On Android Q and later the image is saved through Utils.saveBitmap to a
                        // Uri and then copied to a file whose path the uploader takes; the file is
                        // named in seconds, so 5500 ms gives "5.jpg".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Uri uri = Utils.saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", System.currentTimeMillis() + "");
                            File file = Utils.writeintoDumyFile(uri, Calendar.getInstance().getTimeInMillis() / 1000 + ".jpg", context);
                            // A copy that failed is not uploaded; Save stays for another try.
                            if (file == null) {
                                Utils.checkUploadMessage(null, context);
                                return;
                            }
                            uploadImages(file.getPath());
                        } else {
                            // Before Q the bitmap is written directly and the returned path is
                            // uploaded.
                            signature = Utils.saveSignatureTOSD(bitmap, context);
                            uploadImages(signature);
                        }


                    }

                }
            }
        });

    }
}
