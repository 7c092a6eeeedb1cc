/*
 * Bottom sheet that collects a submitted date and an optional payment reminder, then hands them as
 * a parameter map to the status listener the caller passed in. When the view is created, it
 * defaults the date and wires the date picker, the reminder popup, the close button and the submit
 * button. It then requests the customer's settings, whose reply fills the reminder choices and may
 * preselect a default reminder. The picker and the popup write into receiveDate and
 * selectedReminder, which the submit button reads to build the map before closing the sheet.
 * onStart sizes the sheet to its content, and isActive stops a late network reply from touching
 * the UI.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.datamodels.ReminderConfig;
import com.cydaren.app.datamodels.ReminderValue;
import com.cydaren.app.datamodels.reponse.GetCustomerSettings;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class FragmentMarkPaymentDue extends BottomSheetDialogFragment {
    /**
     * Set while the view exists; the settings callback checks it before touching views.
     */
    boolean isActive = true;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView(R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;

    @BindView(R.id.btn_get_started)
    MaterialButton btnGetStarted;

    @BindView(R.id.days_value_tv)
    TextView daysValueTv;

    @BindView(R.id.days_value_button)
    MaterialRippleLayout daysValueButton;

    @BindView(R.id.pass_to_party_sw)
    SwitchMaterial passToPartySw;


    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;

    /**
     * Date sent on submit; it starts from Utils.getRealTimeCalender in onViewCreated and is
     * replaced only by a picked date that passes the minDate check.
     */
    Calendar receiveDate;

    /**
     * Reminder sent on submit when the switch is on; it comes either from the settings default
     * (count and unit only) or from a popup choice, and stays null if neither happens.
     */
    ReminderConfig selectedReminder;

    /**
     * Choices for the reminder popup; empty until the settings reply arrives, then replaced by
     * whatever list the reply holds, which may be null.
     */
    ArrayList<ReminderConfig> reminderConfigs = new ArrayList<>();

    Context activityContext;
    BaseActivity activity;

    /**
     * Earliest accepted date; when it is null, every picked date is rejected with a toast.
     */
    Calendar minDate;

    TripStatusUpdateInterFace statusListener;

    String customerId;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * and customer were the caller's, so the sheet closes; the caller's status button opens it again.
     */
    public FragmentMarkPaymentDue() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets minDate, statusListener and customerId; the no-argument one
     * leaves them null, and the sheet closes in onCreate.
     */
    public FragmentMarkPaymentDue(Calendar minDate, TripStatusUpdateInterFace statusListener, String customerId) {
        this.minDate = minDate;
        this.statusListener = statusListener;
        this.customerId = customerId;
        this.prefUtils = SharedPrefUtils.getInstance(activityContext);

    }

    SharedPrefUtils prefUtils;

    /**
     * Fetches this customer's settings asynchronously; the reply fills reminderConfigs and may
     * preselect a reminder and set the reminder label.
     */
    private void getCustomerSettings() {
        try {
            Call<GetCustomerSettings> call = RetrofitWebConnector.getConnector(prefUtils).getCustomerSettings("" + customerId);
            call.enqueue(new RetroCustumCallBack<GetCustomerSettings>(activityContext, false, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetCustomerSettings body) {
                    if (isActive) {
                        // Codes 200 and 202 both count as success; any other code is shown as a
                        // toast and passed to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            reminderConfigs = body.getResponse().getReminderConfig();

                            // A positive default duration preselects a reminder holding only its
                            // count and unit, so submitting without opening the popup still sends
                            // it; e.g. duration 3 with unit "days" shows "3 days". Zero or less
                            // leaves selectedReminder as it was and shows "Select".
                            if (body.getResponse().getReminderDuration() > 0) {
                                selectedReminder = new ReminderConfig();
                                ReminderValue value = new ReminderValue();
                                value.setCount(body.getResponse().getReminderDuration());
                                value.setUnit(body.getResponse().getReminderDurationUnit());
                                selectedReminder.setValue(value);
                                daysValueTv.setText(body.getResponse().getReminderDuration() + " " + body.getResponse().getReminderDurationUnit());
                            } else {
                                daysValueTv.setText("Select");
                            }

                        } else {
                            BaseUtitlity.showToast(context, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), this.context);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                }


                @Override
                protected void onSuccessStatusNon200(int responsecode, String msg) {
                    super.onSuccessStatusNon200(responsecode, msg);
                }

                @Override
                public void onFailure(Call<GetCustomerSettings> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Makes the sheet open at full content height: the sheet container wraps its content, its
     * parent's background becomes transparent, and once the view is laid out the peek height is
     * set to the view's measured height.
     */
    private void scrollAllView() {

        final Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        final View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight holds a real value; reading it
        // before the view is measured would give 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The casts need the view's parent to sit in a CoordinatorLayout with a
                // BottomSheetBehavior, as the material bottom sheet dialog sets up; otherwise a
                // ClassCastException is thrown.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (statusListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the @BindView fields, and the activity
        // context is captured here because getCustomerSettings and every click handler use it.
        View view = View.inflate(getContext(), R.layout.fragment_mark_payment_due, null);
        ButterKnife.bind(this, view);
        activityContext = getActivity();
        // The host activity must be a BaseActivity or this cast throws; its fragment manager is
        // used to show the date picker.
        activity = (BaseActivity) activityContext;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views are torn down, so a settings reply that arrives later changes
        // nothing on screen.
        isActive = false;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isActive = true;
        this.receiveDate = Utils.getRealTimeCalender();
        receiveDateEt.setText(Utils.getDateList(receiveDate.getTimeInMillis()));

        receiveDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(null, new CalenderSelection() {
                    @Override
                    public void selectedCalender(Calendar calendar) {
                        // The picked calendar is rewritten with Utils.setCalenderToStart before
                        // the check, so both the comparison and the stored receiveDate use that
                        // value.
                        calendar.setTimeInMillis(Utils.setCalenderToStart(calendar));
                        // Accept only a date on or after minDate
                        if (minDate != null && minDate.getTimeInMillis() <= calendar.getTimeInMillis()) {
                            receiveDate = calendar;
                            receiveDateEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        } else {

                            BaseUtitlity.showToast(activityContext, activityContext.getResources().getString(R.string.pod_submited_date_validation_message));

                        }
                    }
                }, receiveDate, Calendar.getInstance(), minDate, false);
                fragmentDateSelection.show(activity.getSupportFragmentManager(), fragmentDateSelection.getTag());
            }
        });

        daysValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               final PopupMenu dropDownMenu = new PopupMenu(activityContext, v);
                // A null or empty list, which is the state before the settings reply arrives,
                // shows a toast instead of an empty popup.
                if (reminderConfigs != null && reminderConfigs.size() > 0) {
                    for (int i = 0; i < reminderConfigs.size(); i++) {
                        // Each item's id is its index in reminderConfigs and its order is index +
                        // 1, so the click handler maps an item back with get(id); e.g. the third
                        // config gets id 2.
                        dropDownMenu.getMenu().add(1, i, i + 1, reminderConfigs.get(i).getDisplay());
                    }
                    dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            // Unlike the settings default, this keeps the whole config, including
                            // its display text.
                            selectedReminder = reminderConfigs.get(id);
                            daysValueTv.setText(selectedReminder.getValue().getCount() + " " +
                                    selectedReminder.getValue().getUnit());
                            return false;
                        }
                    });
                    dropDownMenu.show();
                } else {
                    BaseUtitlity.showToast(activityContext, "Config not available");
                }

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> paramMap = new HashMap<>();
                // Sent in whole seconds: the millisecond time is divided by 1000 with integer
                // division, so 1,700,000,000,500 ms becomes 1,700,000,000.
                paramMap.put("podSubmittedDate", receiveDate.getTimeInMillis() / 1000);
                paramMap.put("status", Utils.TRIP_STATUS.POD_SUBMITTED.toString());
                paramMap.put("isReminderEnabled", passToPartySw.isChecked());
                // Duration and unit are sent only when the switch is on and a reminder exists; a
                // checked switch with no reminder sends isReminderEnabled true on its own.
                if (passToPartySw.isChecked()) {
                    if (selectedReminder != null) {
                        paramMap.put("reminderDuration", selectedReminder.getValue().getCount());
                        paramMap.put("reminderDurationUnit", selectedReminder.getValue().getUnit());
                    }
                }
                if (statusListener != null) {
                    statusListener.statusUpdate(paramMap);
                }
                // The sheet closes after every submit, whether or not a listener received the map.
                dismiss();
            }
        });

        // Started last, after every listener is set; until the reply arrives, the reminder popup
        // has no choices.
        getCustomerSettings();
    }
}
