/*
 * Bottom sheet for adding a reminder, with two tabs. The collection tab ties a due date to a party
 * found through a debounced search. The general tab ties it to free text. The due date comes from
 * a preset day list, a custom day count or a date picker. Each path keeps dueOn (days) and
 * dueDateCalender in step, then rechecks whether the set button may be enabled. Requests go
 * through this sheet's own Controller. When its reminderCreated turns true, the sheet logs an
 * analytics event, sets reminderAddedLiveData on the parent screen's controller and closes.
 * setParentController must be called before the sheet is shown.
 */
package com.cydaren.app.ui.reminders.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.ui.fragments.FragmentListItemSelect;
import com.cydaren.app.ui.fragments.invoices.FragmentAddCustomDays;
import com.cydaren.app.ui.reminders.models.GeneralReminderRequestBody;
import com.cydaren.app.ui.reminders.models.ReminderDTO;
import com.cydaren.app.ui.simpleKhata.entityCreation.PartyCreationActivity;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetReminderCreateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CreateReminderBottomSheet extends BaseBottomSheetDialogFragment {

    // Handler for delay search when a short time no more typing
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Days until due; 3 matches the +3 days set on dueDateCalender in onViewCreated.
     */
    private int dueOn = 3;
    /**
     * Index of the chosen preset in TIME_ITEMS; the starting value matches no case in setDueOn.
     */
    private int dueDatePos = TabLayout.Tab.INVALID_POSITION;
    private Calendar dueDateCalender;
    private String reminderType;
    private String partyQuery;
    /**
     * Non-null only while the party field's text equals this party's name; the set button on the
     * collection tab depends on it.
     */
    private Customer selectedCustomer;
    private ArrayAdapter<String> autoCompleteAdapter;
    private String []TIME_ITEMS;
    private BottomSheetReminderCreateBinding mBinding;
    private Controller mController;
    /**
     * Supplied through setParentController; onCreate closes the sheet when it is still null.
     */
    private com.cydaren.app.ui.reminders.Controller parentController;
    private final static int COLLECTION_TAB = 0;
    private final static int PENDING_TAB = 1;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its controller
     * was the reminders screen's, so the sheet closes; the screen's button opens it again.
     */
    public CreateReminderBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (parentController == null) {
            dismiss();
        }
    }

    /**
     * Collection tab: enabled only once a party is picked. General tab: enabled only for non-blank
     * trimmed text. The tint follows the enabled state in both cases.
     */
    private void checkDoneButton() {
        if (mBinding.tabLayout.getSelectedTabPosition() == COLLECTION_TAB) {
            if (selectedCustomer != null) {
                mBinding.btnSetReminder.setEnabled(true);
                mBinding.btnSetReminder.setBackgroundTintList(ColorStateList.valueOf(getResources()
                        .getColor(R.color.royal_b)));
            } else {
                mBinding.btnSetReminder.setEnabled(false);
                mBinding.btnSetReminder.setBackgroundTintList(ColorStateList.valueOf(getResources()
                        .getColor(R.color.card_icons_color)));
            }
        } else {
            if (StringUtils.isValidString(mBinding.outlinedTextField.getEditText().getText().toString().trim())) {
                mBinding.btnSetReminder.setEnabled(true);
                mBinding.btnSetReminder.setBackgroundTintList(ColorStateList.valueOf(getResources()
                        .getColor(R.color.royal_b)));
            } else {
                mBinding.btnSetReminder.setEnabled(false);
                mBinding.btnSetReminder.setBackgroundTintList(ColorStateList.valueOf(getResources()
                        .getColor(R.color.card_icons_color)));
            }
        }
    }

    private void dueDateSelection() {
        Utils.hideSoftKeyboard(getContext());
        // Positions 0–5 match the day values in setDueOn; the last entry, index 6, opens the
        // custom day dialog.
        TIME_ITEMS = new String[]{"3 Days", "7 Days", "15 Days", "30 Days", "45 Days", "60 Days",
                "Custom"};
        FragmentListItemSelect fragment = new FragmentListItemSelect(dueDatePos, (position, label, day) -> {
            if (position == TIME_ITEMS.length - 1) {
                FragmentAddCustomDays fragmentAddCustomDays = new FragmentAddCustomDays(R.string.reminder_custom_due_title,
                        (expenses, days) -> {
                            // A custom pick stores position 6, which setDueOn has no case for, so
                            // the typed days survive; e.g. 10 days gives dueOn 10 and a due date
                            // 10 days from now.
                            dueDatePos = position;
                            dueOn = days;
                            setDueOn();
                            checkDoneButton();
                        });
                fragmentAddCustomDays.show(getChildFragmentManager(), fragmentAddCustomDays.getTag());
            } else {
                // A preset only stores the position; setDueOn turns it into days, e.g. position 2
                // becomes 15.
                dueDatePos = position;
                setDueOn();
            }
        }, TIME_ITEMS, getString(R.string.reminder_custom_due_title), null, false);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    private void setObservers() {

        mController.getPartyList().observe(getViewLifecycleOwner(), parties -> {
            // Names are added in list order, so the adapter position clicked also indexes
            // mController.getPartyList().
            ArrayList<String> customerNames = new ArrayList<>();
            for (Customer p : parties) {
                customerNames.add(p.getName());
            }
            autoCompleteAdapter = new PartySuggestionAdapter(getContext(), partyQuery, customerNames,
                    (position, view) -> {
                        selectedCustomer = mController.getPartyList().getValue().get(position);
                        // setText fires the party TextWatcher at once, which posts a search for
                        // the name; the two lines after it clear partyQuery and cancel that
                        // search.
                        mBinding.etPartyName.getEditText().setText(selectedCustomer.getName());
                        partyQuery = null;
                        mHandler.removeCallbacks(searchRunnable);
                        checkDoneButton();
                    });
            ((AutoCompleteTextView) mBinding.etPartyName.getEditText())
                    .setAdapter(autoCompleteAdapter);
            ((AutoCompleteTextView) mBinding.etPartyName.getEditText()).showDropDown();
        });

        mController.isCustomersEmpty().observe(getViewLifecycleOwner(), isCustomerEmpty -> {
            // Shows the empty state only when the server reports zero parties; otherwise it shows
            // the party field and hides the general text field.
            if (isCustomerEmpty) {
                mBinding.groupContent.setVisibility(View.GONE);
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
            } else {
                mBinding.groupEmptyState.setVisibility(View.GONE);
                mBinding.groupContent.setVisibility(View.VISIBLE);
                mBinding.outlinedTextField.setVisibility(View.GONE);
                mBinding.etPartyName.setVisibility(View.VISIBLE);
            }
        });

        mController.isReminderCreationDone().observe(getViewLifecycleOwner(), isCreated -> {
            // Skips the initial false that MutableLiveData delivers on observe.
            if(!isCreated){
                return;
            }
            // reminderType was set by the button click before the request, and dueOn is the day
            // count shown at that moment.
            JSONObject prop = Utils.getJSONWithProp("reminder_type", reminderType);
            Utils.getJSONWithProp(prop,"reminder_due_days", dueOn);
            Utils.trackEvent(getContext(), "Reminder added", prop);
            parentController.reminderAddedLiveData.setValue(true);
            dismiss();
        });

        mController.isLoading().observe(getViewLifecycleOwner(), isLoading -> ViewUtils.setVisibility(
                mBinding.progressBar2, isLoading));

    }

    private void selectDueDate() {
        // Opens the date picker after a 130 ms delay on the main thread's handler.
        new Handler().postDelayed(() -> {
            Calendar todayCalendar =  Utils.getRealTimeCalender();
            // This calendar is set to the next day and normalised; the picker receives it along
            // with the current selection.
            todayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            todayCalendar.setTimeInMillis(Utils.setCalenderToStart(todayCalendar));
            Calendar todayStartOfDayCalendar = Utils.getRealTimeCalender();
            todayStartOfDayCalendar.setTimeInMillis(Utils.setCalenderToStart(todayStartOfDayCalendar));
            FragmentDateSelection dateFragment = new FragmentDateSelection(
                    getString(R.string.date),
                    calendar -> {
                        dueDateCalender = calendar;
                        mBinding.dueInEt.setText(Utils.getDateList(calendar.getTimeInMillis()));
                        // Whole days between the chosen day and today, both normalised; e.g. a day
                        // five days ahead gives 5 × 86,400,000 ms, which is 5. toDays truncates
                        // any remainder.
                        long duration = Utils.setCalenderToStart(dueDateCalender)
                                - todayStartOfDayCalendar.getTimeInMillis();
                        dueOn = (int) TimeUnit.MILLISECONDS.toDays(duration);
                        mBinding.dueInTv.setText(getResources().getQuantityString(R.plurals.days,
                                dueOn, dueOn));
                        checkDoneButton();
                    }, dueDateCalender, null, todayCalendar,
                    false);
            dateFragment.show(getChildFragmentManager(), dateFragment.getTag());
        },130);
    }

    private void setCollectionTab() {
        mBinding.outlinedTextField.setVisibility(View.GONE);
        // Re-queries the party count, so the empty-state observer decides which views to show for
        // this tab.
        mController.checkCustomersEmpty();
    }

    private void setDueOn() {
        // Preset positions map to the TIME_ITEMS labels; any other position leaves dueOn as the
        // caller set it.
        switch (dueDatePos) {
            case 0: {
                dueOn = 3;
            } break;
            case 1: {
                dueOn = 7;
            } break;
            case 2: {
                dueOn = 15;
            } break;
            case 3: {
                dueOn = 30;
            } break;
            case 4: {
                dueOn = 45;
            } break;
            case 5: {
                dueOn = 60;
            } break;
        }
        // The due date is recomputed from now plus dueOn and normalised, replacing any date picked
        // earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dueOn);
        dueDateCalender.setTimeInMillis(Utils.setCalenderToStart(calendar));
        mBinding.dueInEt.setText(Utils.getDateList(dueDateCalender.getTimeInMillis()));
        mBinding.dueInTv.setText(getResources().getQuantityString(R.plurals.days, dueOn, dueOn));
        checkDoneButton();
    }

    private void setGeneralTab() {
        // Forces the form visible even when there are no parties, since a general reminder needs
        // none.
        mBinding.groupContent.setVisibility(View.VISIBLE);
        mBinding.groupEmptyState.setVisibility(View.GONE);
        mBinding.outlinedTextField.setVisibility(View.VISIBLE);
        mBinding.etPartyName.setVisibility(View.GONE);
        mBinding.outlinedTextField.getEditText().requestFocus();
    }

    private void setViews() {

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                checkDoneButton();
                scrollAllView();
                if (mBinding.tabLayout.getSelectedTabPosition() == COLLECTION_TAB) {
                    setCollectionTab();
                } else {
                    // Assumes the parent's reminder LiveData already holds a value; its due count
                    // goes into the tab-click event.
                    ReminderDTO res = parentController.getReminderLiveData().getValue();
                    Utils.trackEvent(getContext(),
                            "Add reminder initiated - general reminder tab clicked",
                            Utils.getJSONWithProp("count_of_upcoming_reminders",
                                    res.getDueCount()));
                    setGeneralTab();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Reads dueDateCalender, so onViewCreated must set it before calling this method.
        mBinding.dueInEt.setText(Utils.getDateList(dueDateCalender.getTimeInMillis()));
        mBinding.dueInEt.setOnClickListener(view -> selectDueDate());
        mBinding.dueInTv.setText(getResources().getQuantityString(R.plurals.days, dueOn, dueOn));
        mBinding.dueInDaysEt.setOnClickListener(view -> dueDateSelection());

        mBinding.etPartyName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the selection when the field is blank or no longer matches the picked
                // name.
                if (!StringUtils.isValidString(s.toString()) || (selectedCustomer != null && !s.toString().equals(selectedCustomer.getName()))) {
                    partyQuery = null;
                    selectedCustomer = null;
                    checkDoneButton();
                }
                // Always overwrites partyQuery, so even a blank field schedules a search, with the
                // empty string.
                partyQuery = s.toString();
                // Drops the previous suggestions so stale results are not shown while the new
                // search is pending.
                if (autoCompleteAdapter != null) {
                    ((AutoCompleteTextView) mBinding.etPartyName.getEditText()).dismissDropDown();
                    ((AutoCompleteTextView) mBinding.etPartyName.getEditText()).setAdapter(null);
                    autoCompleteAdapter = null;
                }
                // Debounce: each change cancels the pending search and reposts it, so typing "ram"
                // quickly runs one search, 300 ms after the last key.
                mHandler.removeCallbacks(searchRunnable);
                mHandler.postDelayed(searchRunnable, 300);
            }
        });

        mBinding.outlinedTextField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkDoneButton();
            }
        });

        mBinding.btnSetReminder.setOnClickListener(view -> {
            if (mBinding.tabLayout.getSelectedTabPosition() == COLLECTION_TAB) {
                reminderType = "Party collection reminder";
                // The button is enabled on this tab only with a party picked; milliseconds are
                // divided by 1000 to send seconds.
                mController.createPartyReminder(String.valueOf(selectedCustomer.getId()),
                        dueDateCalender.getTimeInMillis()/1000);
            } else {
                reminderType = "Generic reminder";
                GeneralReminderRequestBody p = new GeneralReminderRequestBody(
                        mBinding.outlinedTextField.getEditText().getText().toString().trim(),
                        dueDateCalender.getTimeInMillis()/1000);
                mController.createGeneralReminder(p);
            }
        });

        mBinding.fabAddTrip.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ActivityCreateTrip.class));
            dismiss();
        });

        // A view holds one click listener, so this replaces the trip-creation action with party
        // creation for these users.
        if (Utils.isSimpleKhataUser(getContext())) {
            mBinding.tvEmptyState.setText(R.string.party_balance_empty_state);
            mBinding.fabAddTrip.setText(R.string.add_party);
            mBinding.fabAddTrip.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), PartyCreationActivity.class));
                dismiss();
            });
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetReminderCreateBinding.inflate(inflater);
        // Creating the controller starts the party count request, before onViewCreated attaches
        // its observers.
        mController = new Controller(getContext());
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
        // Waits 500 ms before focusing the party field and showing the keyboard.
        mBinding.etPartyName.postDelayed(() ->{
            mBinding.etPartyName.getEditText().requestFocus();
            Utils.showSoftKeyboard(mBinding.etPartyName.getEditText(), getContext());
        }, 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setViews, which displays this date.
        dueDateCalender = Utils.getRealTimeCalender();
        dueDateCalender.add(Calendar.DAY_OF_MONTH, 3);
        mBinding.closeButton.setOnClickListener(close -> dismiss());
        setViews();
        setObservers();
        // Sets the button's starting state; with no party or text, it is disabled on either tab.
        checkDoneButton();
    }

    private final Runnable searchRunnable = () -> {
        // partyQuery is null right after a party is picked, which stops a search for the chosen
        // name.
        if (partyQuery == null) return;
        mController.fetchParties(partyQuery);
    };

    public void setParentController(com.cydaren.app.ui.reminders.Controller controller){
        parentController = controller;
    }
}
