/*
 * Runs a bottom sheet where a user gathers proof-of-delivery images for a trip and then submits
 * their uploaded URLs to a listener. Images arrive through selectedImage, which hands each file to
 * SingeImageUploader on the main thread. On success the returned URL is stored on the attachment,
 * which is then appended to the shared attachments list that the adapter displays. If the trip
 * already has pods, the date row is hidden and submit reports only the URLs through
 * updatePODStatus. Otherwise submit also sends the chosen day's start through updateStatus. The
 * isActive flag is cleared in onDestroy so that late upload callbacks leave the views alone.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.PODImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.PodUploadInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentPODUpload extends BottomSheetDialogFragment {

    @BindView(R.id.date_et)
    CustomDropDown dateEt;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.date_layout)
    LinearLayout dateLayout;

    PODImagesAdapter podImagesAdapter;
    /**
     * Holds the placeholder entry added in onViewCreated plus each successfully uploaded
     * attachment, and the adapter is handed this list again after every change.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    BaseActivity activity;
    Context context;
    SharedPrefUtils sharedPrefs;

    /**
     * selectedCalendar starts at the beginning of today and changes only through the date picker;
     * receivedDate is the earliest day the picker accepts.
     */
    Calendar selectedCalendar, receivedDate;

    Trip trip;
    /**
     * Set when the trip already had pods on opening, in which case submit stays disabled until
     * some attachment carries a URL.
     */
    boolean hasExistingPods = false;
    boolean isActive = true;
    String uploadPath;
    PodUploadInterface podUploadListener;

    public FragmentPODUpload() {
    }

    /**
     * Callers use this constructor, while a sheet rebuilt through the empty one has trip, listener
     * and receivedDate all null.
     */
    public FragmentPODUpload(Trip trip, PodUploadInterface podUploadListener, Calendar receivedDate) {
        this.trip = trip;
        this.podUploadListener = podUploadListener;
        this.receivedDate = receivedDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Put back by Android after a recreate (the phone turned), the sheet has lost its caller's
        // listener, so its submit could record nothing: it closes, and the caller opens it again.
        if (podUploadListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_pod_upload, null);
        ButterKnife.bind(this, view);
        context = getContext();
        sharedPrefs = SharedPrefUtils.getInstance(context);
        // The host must be a BaseActivity or this cast throws ClassCastException; it is needed
        // later for the fragment manager and runOnUiThread.
        activity = (BaseActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // uploadImages checks this flag so that an upload finishing after the sheet is destroyed
        // does not touch its views.
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Sizes the sheet to its content instead of the default height.
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so that it runs after layout, when the measured height is known, which lets the
        // collapsed peek height show the whole content.
        view.post(() -> {
            View parent1 = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent1).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A placeholder with no URL, so submit never sends it.
        Attachment attachment = new Attachment();
        attachment.setDummy(true);
        attachments.add(attachment);

        // An existing pod set needs no date, and submit stays off until a new upload enables it.
        if (trip != null && trip.getTripPods() != null && trip.getTripPods().size() > 0) {
            dateLayout.setVisibility(View.GONE);
            hasExistingPods = true;
            btnGetStarted.setEnabled(false);
        } else {
            dateLayout.setVisibility(View.VISIBLE);
        }
        podImagesAdapter = new PODImagesAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int i, View v) {
                // This bounds check ignores a position that no longer exists in the list.
                if (attachments.size() > i) {
                    attachments.remove(i);
                    podImagesAdapter.setList(attachments);
                    if (hasExistingPods) {
                        boolean hasUpload = false;
                        // Recomputed after every removal; for example, removing index 1 from
                        // [placeholder, A with URL] leaves no URL, so submit is disabled.
                        for (Attachment a : attachments) {
                            if (a.getUrl() != null) {
                                hasUpload = true;
                            }
                        }
                        btnGetStarted.setEnabled(hasUpload);
                    }
                }
            }
        }, true, false);

        podImagesAdapter.setList(attachments);
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, podImagesAdapter);

        // The default date is the start of the current day, and that value is what updateStatus
        // sends if the user never picks a date.
        selectedCalendar = Utils.getRealTimeCalender();
        long startTime = Utils.setCalenderToStart(selectedCalendar);
        selectedCalendar.setTimeInMillis(startTime);
        dateEt.setText(Utils.getDateList(selectedCalendar.getTimeInMillis()));
        dateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calender) {
                        long time = Utils.setCalenderToStart(calender);
                        calender.setTimeInMillis(time);
                        // Only a day on or after receivedDate is accepted; when receivedDate is
                        // null every pick is rejected with the toast and the previous date stays.
                        if (receivedDate != null && receivedDate.getTimeInMillis() <= calender.getTimeInMillis()) {
                            selectedCalendar = calender;
                            dateEt.setText(Utils.getDateList(selectedCalendar.getTimeInMillis()));
                        } else {
                            BaseUtitlity.showToast(context, context.getResources().getString(R.string.pod_received_date_validation_message));
                        }
                    }
                }, selectedCalendar, Calendar.getInstance(), null, false);

                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());

            }
        });

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only attachments with a URL are collected, in list order, so the placeholder is
                // skipped.
                ArrayList<String> uploadUrl = new ArrayList<>();
                if (attachments.size() > 0) {
                    for (int i = 0; i < attachments.size(); i++) {
                        if (attachments.get(i).getUrl() != null) {
                            uploadUrl.add(attachments.get(i).getUrl());
                        }
                    }
                }
                // A sheet rebuilt through the empty constructor has no listener to tell.
                if (podUploadListener != null && hasExistingPods) {
                    podUploadListener.updatePODStatus(uploadUrl);
                } else if (podUploadListener != null) {
                    // The chosen day is sent as its epoch milliseconds written as a decimal
                    // string.
                    podUploadListener.updateStatus("" + selectedCalendar.getTimeInMillis(), uploadUrl);
                }
                dismiss();
            }
        });
    }

    public void selectedImage(Attachment attachment) {
        // Posting to the main looper lets any thread call this, because uploadImages shows the
        // progress bar and the adapter is later updated on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadImages(attachment);
            }
        });
    }

    private void uploadImages(Attachment attachment) {
        progressBar.setVisibility(View.VISIBLE);
        // The path is built as "Production/" + stored user id + millis + ".jpg" with no separator,
        // so user "42" at millis 1000 gives "Production/421000.jpg".
        uploadPath = System.currentTimeMillis() + ".jpg";
        uploadPath = "Production/" + sharedPrefs.getValue("USERID", "") + uploadPath;
        SingeImageUploader singeImageUploader = new SingeImageUploader(context, attachment.getFile().getPath(), uploadPath, new ImageUploaderInterface() {
            @Override
            public void onComplete(boolean status, String message) {
                try {
                    if (isActive) {
                        // The uploader may call back off the UI thread, so the list, adapter and
                        // views are updated through runOnUiThread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status) {
                                    // On success the message is the uploaded file's URL, and on
                                    // failure it goes to checkUploadMessage instead.
                                    attachment.setUrl(message);
                                    attachments.add(attachment);
                                    podImagesAdapter.setList(attachments);
                                    progressBar.setVisibility(View.GONE);
                                    if (hasExistingPods) {
                                        // Without existing pods the button was never disabled, so
                                        // only the existing-pod case needs to re-enable it here.
                                        btnGetStarted.setEnabled(true);
                                    }
                                } else {
                                    Utils.checkUploadMessage(message, context);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                } catch (Exception e) {

                }
            }
        });
        // The progress bar stays visible until onComplete hides it on either outcome.
        singeImageUploader.startSync();
    }
}
